/*
 * Shows the localized plain-text rules on a form whose only command goes back to the screen passed
 * in by the caller.
 */
package unnamed;

import javax.microedition.lcdui.Form;

//HILFETEXT
public final class RulesForm extends Form implements javax.microedition.lcdui.CommandListener {
	
	private AppManager app;
	private javax.microedition.lcdui.Displayable previous;
	private javax.microedition.lcdui.Command backCommand;

	public RulesForm(AppManager manager, javax.microedition.lcdui.Displayable previousForm) {
		super(manager.getConfig().getStrings().helpTitle);
		this.app = manager;
		// The earlier screen is kept so that back returns to wherever the rules were opened from.
		this.previous = previousForm;
		this.backCommand = new javax.microedition.lcdui.Command(this.app.getConfig().getStrings().back,javax.microedition.lcdui.Command.EXIT,0);
		this.addCommand(backCommand);
		this.setCommandListener(this);
		this.append(this.app.getConfig().getStrings().rulesText);
	}

	public final void commandAction(javax.microedition.lcdui.Command c, javax.microedition.lcdui.Displayable d) {
		// Commands other than back are ignored.
		if (c == backCommand) {
			this.app.showScreen(previous);
		}
	}
	
}
