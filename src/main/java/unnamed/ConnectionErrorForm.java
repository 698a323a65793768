/*
 * Shows a form titled and filled with localized text from the manager's configuration. Its one
 * command, labelled with the quit string, ends the application through the manager.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

// Hinweis mit Beenden-Kommando
public final class ConnectionErrorForm extends Form implements CommandListener
{
	private AppManager app;
	private Command okCommand;

	public ConnectionErrorForm(AppManager manager) 
	{
		super(manager.getConfig().getStrings().internetRequired);
		this.app = manager;
		this.okCommand = new Command(this.app.getConfig().getStrings().quit,Command.EXIT,0);
		this.addCommand(okCommand);
		this.setCommandListener(this);
		this.append(this.app.getConfig().getStrings().connectivityError);
	}

	/**
	 * Only the form's own quit command is acted on; any other command reaching this listener is
	 * ignored.
	 */
	public final void commandAction(Command c, Displayable d) 
	{
		if(c==this.okCommand)
		{
			app.exit();
		}
	}

}
