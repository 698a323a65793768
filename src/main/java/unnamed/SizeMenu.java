/*
 * Lists three board sizes. Choosing one sets the size to 9, 6 or 4. In solver mode a game screen
 * starts at once. Otherwise a LevelMenu opens with this menu as its previous screen, so its back
 * command returns here. The back command here returns to the screen passed in.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Menu for choosing the board size.
 */
final public class SizeMenu extends List implements CommandListener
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
    public SizeMenu(final AppManager game,
                              final Displayable previousScreen)
    {
        // The title starts empty and is set from the config strings once the entries are appended.
        super("", Choice.IMPLICIT);

        this.game = game;

        this.previousScreen = previousScreen;
        this.backCommand = new Command(this.game.getConfig().getStrings().back, Command.BACK, 0);
        this.selectCommand = new Command(this.game.getConfig().getStrings().choose, Command.OK, 1);

        // Choosing an entry sends selectCommand itself to commandAction, which the identity check
        // there relies on.
        this.setSelectCommand(this.selectCommand);
        this.addCommand(this.backCommand);
        this.setCommandListener(this);

        this.append(this.game.getConfig().getStrings().size9x9, null);
        this.append(this.game.getConfig().getStrings().size6x6, null);
        this.append(this.game.getConfig().getStrings().size4x4, null);

        this.setTitle(this.game.getConfig().getStrings().sizeLabel);
        // The first entry, size 9, is the default.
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
                // A selected index of -1 falls back to the first entry.
                if ((i = this.getSelectedIndex()) < 0)
                    i = 0;

                // Entry indices 0, 1 and 2 map to sizes 9, 6 and 4, in the order appended in the
                // constructor. Any other index leaves the size unchanged.
                switch (i)
                {
                    case 0:
                        this.game.setBoardSize(9);
                        break;
                    case 1:
                        this.game.setBoardSize(6);
                        break;
                    case 2:
                        this.game.setBoardSize(4);
                        break;
                }

                if(this.game.isSolverMode())
                {
                    final GameScreen gameScreen =
                            new GameScreen(this.game.getConfig().getStrings().choose, this.game.getConfig().getStrings().cancel, this.game.getScreenProportion());
                    // In solver mode the game starts with two null arguments, and the level menu
                    // is skipped.
                    gameScreen.startGame(this.game, null, null);

                    this.game.showScreen(gameScreen);
                }
                else
                {
                    // Passing this menu as the previous screen lets the level menu's back command
                    // return here.
                    this.game.showScreen(new LevelMenu(this.game, this));
                }
            }
        }
    }
}
