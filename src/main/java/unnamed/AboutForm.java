/*
 * Shows a read-only about screen, a Form whose title and body text come from the current localized
 * strings, with one back command that returns to the screen the caller passed in.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class AboutForm extends Form implements CommandListener {

    private AppManager game;
    private Displayable returnScreen;
    private Command backCommand;

    public AboutForm(AppManager game, Displayable returnScreen) {
        super(game.getConfig().getStrings().aboutTitle);

        this.game = game;
        this.returnScreen = returnScreen;

        // create the UI
        this.backCommand = new Command(game.getConfig().getStrings().back, Command.EXIT, 0);
        this.addCommand(backCommand);
        // The form is its own listener, so a press of the back command arrives in commandAction
        // below.
        this.setCommandListener(this);

        this.append(game.getConfig().getStrings().aboutText);
    }

    @Override
    public final void commandAction(Command c, Displayable d) {
        // The check is by identity, so only this form's own back command navigates and any other
        // command is ignored.
        if (c == backCommand) {
            game.showScreen(returnScreen);
        }
    }
}
