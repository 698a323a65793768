/*
 * Shows an introduction and a hyperlink whose target depends on the manager's published-store
 * flag. The back command returns to the screen given to the constructor. The open command passes
 * the link to requestPlatform and ends the application when that call returns true.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

//More Software
public final class MoreSoftwareForm extends Form implements CommandListener
{
	private AppManager app;
	private Displayable previous;
	private Command backCommand, linkCommand;
	private String body = "";
	
	public MoreSoftwareForm(AppManager manager, Displayable previousForm)
	{
		super(manager.getConfig().getStrings().moreSoftwareHint);
		this.app = manager;
		this.previous = previousForm;
		// Only a flag value of exactly 1 picks the publisher URL; any other value, 0 included,
		// picks the store URL.
		if(this.app.getPublishedStore()==1)
		{
			body = this.app.getConfig().getStrings().publisherUrl;
		}else
		{
			body = this.app.getConfig().getStrings().storeUrl;
		}
		
		this.backCommand = new Command(this.app.getConfig().getStrings().back,Command.EXIT,0);
		this.linkCommand = new Command(this.app.getConfig().getStrings().openUrl, Command.OK, 1);
		this.addCommand(backCommand);
		this.addCommand(linkCommand);
		this.setCommandListener(this);
		this.append(this.app.getConfig().getStrings().downloadIntro);
		// The empty label leaves only the URL visible, drawn in hyperlink appearance.
		StringItem s = new StringItem("",body,StringItem.HYPERLINK);
		this.append(s);
	}
	
	public final void commandAction(Command c, Displayable d) 
    {
		if(c==this.backCommand)
		{
			app.showScreen(previous);
		}
		else if(c==this.linkCommand)
		{
			// Any exception from the request is swallowed, so a failed open leaves this form on
			// screen with no message.
			try 
	    	{
				boolean establish = this.app.requestPlatform(body);
				if(establish)
				{
					this.app.exit();
				}
			}catch (Exception e)
			{
			}
		}
    }	
	
}
