/*
 * Shows an implicit list of three entries whose labels, like the title and the command labels,
 * come from the app config strings. Back returns to the screen passed to the constructor. Choosing
 * an entry picks a URL for it, asks the platform to open that URL, and calls app.exit() when the
 * request reports success. Which set of URLs is used depends on getPublishedStore().
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class FreeDownloadsMenu extends List implements CommandListener
{
    private AppManager app;
    private Displayable previousScreen;
    private Command backCommand, selectCommand;
    
    public FreeDownloadsMenu(AppManager app, Displayable previousScreen)
    {
        // The title starts empty and is set only after the three entries are appended.
        super("", List.IMPLICIT);
        this.app = app;
        this.previousScreen = previousScreen;
        backCommand = new Command(this.app.getConfig().getStrings().back, Command.EXIT, 0);
        selectCommand = new Command(this.app.getConfig().getStrings().choose, Command.OK, 1);
        
        // Registering selectCommand as the select command routes a tap or fire on an entry to
        // commandAction, which matches commands by identity.
        setSelectCommand(selectCommand);
        addCommand(backCommand);
        setCommandListener(this);
        
        append(this.app.getConfig().getStrings().kakuroTitle, null);
        append(this.app.getConfig().getStrings().snakeTitle, null);
        append(this.app.getConfig().getStrings().pyramidsTitle, null);
        setTitle(this.app.getConfig().getStrings().freeDownloadsTitle);
        
        setSelectedIndex(0, true);
    }
    
    public final void commandAction(Command command, Displayable displayable)
    {
    	if(command == backCommand)
    	{
    		app.showScreen(previousScreen);
    	}
    	else if (command == selectCommand)
    	{
    		int selectedIndex = getSelectedIndex();
    		
    		// getSelectedIndex gives -1 when nothing is selected, which is then treated as the
    		// first entry.
    		if(selectedIndex < 0)
    			selectedIndex = 0;
    		
    		// The empty string stays for any index outside 0 to 2, and the length check below then
    		// skips the request.
    		String platformRequestURL = "";
    		
    		// store 1 uses its own set of links
    		switch(selectedIndex)
    		{
		        case 0:
		        	if (app.getPublishedStore()==1)
		        		platformRequestURL = app.getConfig().getStrings().kakuroStoreUrl;
		        	else
		        		platformRequestURL = app.getConfig().getStrings().kakuroUrl;
		        		
		        	break;
		        case 1:
		        	if (app.getPublishedStore()==1)
		        		platformRequestURL = app.getConfig().getStrings().snakeStoreUrl;
		        	else
		        		platformRequestURL = app.getConfig().getStrings().snakeUrl;
		        	
		        	break;
		        case 2:
		        	if (app.getPublishedStore()==1)
		        		platformRequestURL = app.getConfig().getStrings().pyramidsStoreUrl;
		        	else
		        		platformRequestURL = app.getConfig().getStrings().pyramidsUrl;
		        	
		        	break;
		        
    		}
    		
    		if (platformRequestURL.length()>0)
    		{
    			try
    			{
    				// If the request reports false or throws, the menu stays on screen with no
    				// message.
    				boolean requestSucceeded = app.requestPlatform(platformRequestURL);
    				
    				if(requestSucceeded)
    					app.exit();
    			}
    			catch(Exception ex)
    			{
    			}
    		}
    	}
    }
}
