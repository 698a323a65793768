/*
 * Lists four difficulty entries and, when one is chosen, starts puzzle generation for it. The
 * chosen entry maps to levels 1 to 4, a random symmetry is drawn, and a splash canvas is shown. A
 * generator thread then gets that same canvas. The back command returns to the screen passed in.
 * Every label comes from the AppManager's config strings.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Menu for choosing the difficulty level; the symmetry is drawn at random.
 */
final public class LevelMenu extends List implements CommandListener
{
    private AppManager game = null;
    private Command backCommand = null;
    private Command selectCommand = null;

    private Displayable previousScreen = null;

    /**
     * Constructor
     *
     * @param game
     * @param previousScreen
     */
    public LevelMenu(final AppManager game,
                              final Displayable previousScreen)
    {
        // The title starts empty and is set from the config strings once the entries are appended.
        super("", Choice.IMPLICIT);

        this.game = game;

        this.previousScreen = previousScreen;
        this.backCommand = new Command(this.game.getConfig().getStrings().back, Command.BACK, 0);
        this.selectCommand = new Command(this.game.getConfig().getStrings().choose, Command.OK, 1);

        // Making selectCommand the list's select command means choosing an entry in this implicit
        // list sends that object to commandAction, so the identity check there matches.
        this.setSelectCommand(this.selectCommand);
        this.addCommand(this.backCommand);
        this.setCommandListener(this);

        this.append(this.game.getConfig().getStrings().easy, null);
        this.append(this.game.getConfig().getStrings().medium, null);
        this.append(this.game.getConfig().getStrings().hard, null);
        this.append(this.game.getConfig().getStrings().tricky, null);

        this.setTitle(this.game.getConfig().getStrings().difficultyLabel);
        // Preselecting index 0 makes the first entry the default.
        this.setSelectedIndex(0, true);
    }

    /**
     * Handles command actions
     *
     * @param command
     * @param displayable
     */
    public final void commandAction(final Command command, final Displayable displayable)
    {
        if (command == this.backCommand)
        {
            this.game.showScreen(this.previousScreen);
        } else
        {
            if (command == this.selectCommand)
            {
                int i = 0;
                // getSelectedIndex returns -1 when nothing is selected, so that case falls back to
                // the first entry and level 1.
                if ((i = this.getSelectedIndex()) < 0)
                    i = 0;

                // The level is the entry index plus one, so this switch and the append order in
                // the constructor must change together. For example, the third entry has index 2
                // and sets level 3. An index outside 0 to 3 leaves the level unchanged.
                switch (i)
                {
                    case 0:
                        this.game.setLevel(1);
                        break;
                    case 1:
                        this.game.setLevel(2);
                        break;
                    case 2:
                        this.game.setLevel(3);
                        break;
                    case 3:
                        this.game.setLevel(4);
                        break;
                }

                // The symmetry is drawn at random with bounds 1 and 3, whichever level was
                // chosen.
                this.game.setSymmetry(RandomUtil.randomInt(1, 3));

                final SplashCanvas splashCanvas = new SplashCanvas(this.game.getConfig().getStrings().generatingText);
                // The splash screen is shown before the generator thread is created, and the same
                // canvas is handed to it.
                this.game.showScreen(splashCanvas);

                // No reference to the thread object is kept; the game and the shown splash canvas
                // are passed to it.
                new GeneratorThread(this.game, splashCanvas);
            }
        }
    }
}
