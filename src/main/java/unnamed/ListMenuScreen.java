package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ListMenuScreen extends List implements CommandListener
{
    private AppManager app;
    private Displayable previousScreen;
    private Command backCommand, selectCommand;
    
    public ListMenuScreen(AppManager app, Displayable previousScreen)
    {
        // In an IMPLICIT list, selecting an item fires the select command. setSelectCommand below
        // makes that selectCommand.
        super("", List.IMPLICIT);
        this.app = app;
        this.previousScreen = previousScreen;
        backCommand = new Command(this.app.getMenu().getHandler().back, Command.EXIT, 0);
        selectCommand = new Command(this.app.getMenu().getHandler().choose, Command.OK, 1);
        
        setSelectCommand(selectCommand);
        addCommand(backCommand);
        setCommandListener(this);
        
        // Entry order must match indices 0..2 in commandAction.
        append(this.app.getMenu().getHandler().kakuroTitle, null);
        append(this.app.getMenu().getHandler().snakeTitle, null);
        append(this.app.getMenu().getHandler().pyramidsTitle, null);
        setTitle(this.app.getMenu().getHandler().freeDownloadsTitle);
        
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
    		
    		// getSelectedIndex gives -1 when nothing is selected. That case is treated as the
    		// first link.
    		if(selectedIndex < 0)
    			selectedIndex = 0;
    		
    		String platformRequestURL = "";
    		
    		// store 1 uses its own set of links
    		switch(selectedIndex)
    		{
		        case 0:
		        	if (app.getPublishedStore()==1)
		        		platformRequestURL = app.getMenu().getHandler().kakuroStoreUrl;
		        	else
		        		platformRequestURL = app.getMenu().getHandler().kakuroUrl;
		        		
		        	break;
		        case 1:
		        	if (app.getPublishedStore()==1)
		        		platformRequestURL = app.getMenu().getHandler().snakeStoreUrl;
		        	else
		        		platformRequestURL = app.getMenu().getHandler().snakeUrl;
		        	
		        	break;
		        case 2:
		        	if (app.getPublishedStore()==1)
		        		platformRequestURL = app.getMenu().getHandler().pyramidsStoreUrl;
		        	else
		        		platformRequestURL = app.getMenu().getHandler().pyramidsUrl;
		        	
		        	break;
		        
    		}
    		
    		// An empty URL does nothing, and so does any index outside 0..2.
    		if (platformRequestURL.length()>0)
    		{
    			try
    			{
    				// The app exits only when the request returns true. On false or any exception
    				// the list stays on screen.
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
