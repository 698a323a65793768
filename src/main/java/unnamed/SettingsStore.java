package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/* 
 * This class keeps the chosen language code in the phone's record store
 */

final public class SettingsStore  {
	private   boolean                           firstStart = false;
	private   int							    language;
	private   AppManager                                app;
	private   RecordStorage                             store;
	
	/*
	 * Initializes the Settings Store
	 * a - Application Objects
	 * This would initialize the application core variables and automatically
	 * load any saved language code in the same time.
	 */
	public SettingsStore( AppManager a ) {
		app = a;
		store = app.getStore();
		load();
	}

	/*
	 * Return the language code
	 *@return the language code as int.
	 */
	public final int getLanguage() { 
		return language;
	}
	
	/*
	 * Set the new language code
	 * v - new language code
	 */
	public final void setLanguage( int v ) { 
		language = v;
	}
	
	/*
	 * Tells whether a fresh language code had to be created and saved while loading.
	 * @return true if no valid language code was stored and a new one was saved, false otherwise
	 */
	public final boolean isFirstStart(  ) {
		return firstStart;
	}

	/*
	 * Saves the current language code as a settings file
	 * @return - true if the save is successful, false otherwise
	 */
	public final boolean save(  ) {
		boolean result = false;
		try {
			ByteArrayOutputStream outBS = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream( outBS );
			out.writeInt( language );
			byte[] oldData = outBS.toByteArray();
			// The old records are cleared before the write so only one settings record exists. load()
			// lets the last record it reads win.
			store.clearSettings();
			// Counts as a success only when saveSettings returns a non-negative value.
			result = store.saveSettings(oldData) >= 0;			
		} catch ( Exception e ) {
			return false;
		}
		return result;
	}
	
	/*
	 * Load the language code from the record store
	 * Reset the value to 0 and save it if nothing is stored or a serious exception happens
	 */
	private void load() {
		boolean error = false;
    	Vector  settings = store.listSettings();
    	// Each record overwrites language, so the last readable record decides the value.
    	for ( int i = 0 ; i < settings.size() ; i++ ) {
    		DataBlock data = (DataBlock) settings.elementAt( i );
   	         try {
		        ByteArrayInputStream BS = new ByteArrayInputStream( data.getData() );
		        DataInputStream in = new DataInputStream( BS );
		        try{
		        	language = in.readInt();
		        } catch ( Exception e ) {
		        	// A record shorter than four bytes gives 0 but does not set error, so it is
		        	// not written back.
		        	language = 0;
		        }   	 
   	         } catch ( Exception e ) {
   	        	  error = true;
   	         }
       }	
		
        // A missing or unreadable store is reset to 0 and saved, so the next launch finds a
        // record. loaded marks that this happened.
        if ( settings.size() == 0 || error ) {	
    		language  = 0;
    		save();
    		firstStart = true;
        }		
    }
}
