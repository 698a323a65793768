package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Menu for choosing the board size.
 */
final public class DifficultyMenu extends List implements CommandListener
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
    public DifficultyMenu(final AppManager game,
                              final Displayable previousScreen)
    {
        super("", Choice.IMPLICIT);

        this.game = game;

        this.previousScreen = previousScreen;
        this.backCommand = new Command(this.game.getMenu().getHandler().back, Command.BACK, 0);
        this.selectCommand = new Command(this.game.getMenu().getHandler().choose, Command.OK, 1);

        this.setSelectCommand(this.selectCommand);
        this.addCommand(this.backCommand);
        this.setCommandListener(this);

        this.append(this.game.getMenu().getHandler().size9x9, null);
        this.append(this.game.getMenu().getHandler().size6x6, null);
        this.append(this.game.getMenu().getHandler().size4x4, null);

        this.setTitle(this.game.getMenu().getHandler().sizeLabel);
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
                // getSelectedIndex gives -1 when nothing is selected, so the first entry is used
                // in that case.
                if ((i = this.getSelectedIndex()) < 0)
                    i = 0;

                // The case numbers follow the append order above: index 0, 1, 2 become sizes 9, 6,
                // 4. Reordering the appends changes which size each label sets.
                switch (i)
                {
                    case 0:
                        this.game.setState(9);
                        break;
                    case 1:
                        this.game.setState(6);
                        break;
                    case 2:
                        this.game.setState(4);
                        break;
                }

                // When the game reports ready, play starts at once. Otherwise the level menu comes
                // first.
                if(this.game.isReady())
                {
                    final GameScreen gameScreen =
                            new GameScreen(this.game.getMenu().getHandler().choose, this.game.getMenu().getHandler().abbreviate, this.game.getScreenProportion());
                    gameScreen.startGame(this.game, null, null);

                    this.game.showScreen(gameScreen);
                }
                else
                {
                    // This menu is passed as the previous screen, so Back on the level menu
                    // returns here.
                    this.game.showScreen(new LevelMenu(this.game, this));
                }
            }
        }
    }
}
