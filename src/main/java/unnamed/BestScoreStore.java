package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/* 
 * This class is used to get the best score in the phone's record store
 */

final public class BestScoreStore  {
	private   boolean                           loaded = false;
	private   int							    score;
	private   AppManager                                app;
	private   RecordStorage                             store;
	
	/*
	 * Initializes the Score Store
	 * a - Application Objects
	 * This would initialize the application core variables and automatically
	 * load any saved score in the same time.
	 */
	public BestScoreStore( AppManager a ) {
		app = a;
		store = app.getStore();
		load();
	}

	/*
	 * Return the score
	 *@return the score as int.
	 */
	public final int getScore() { 
		return score;
	}
	
	/*
	 * Set the new score
	 * v - new score
	 */
	public final void setScore( int v ) { 
		score = v;
	}
	
	/*
	 * Tells whether a fresh score had to be created and saved while loading.
	 * @return true if no valid score was stored and a new one was saved, false otherwise
	 */
	public final boolean isLoaded(  ) {
		return loaded;
	}

	/*
	 * Saves the current score as a settings file
	 * @return - true if the save is successful, false otherwise
	 */
	public final boolean save(  ) {
		boolean result = false;
		try {
			ByteArrayOutputStream outBS = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream( outBS );
			out.writeInt( score );
			byte[] oldData = outBS.toByteArray();
			// The old records are cleared before the write so only one score record exists. load()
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
	 * Load the best score from the record store
	 * Reset the value to 0 and save it if nothing is stored or a serious exception happens
	 */
	private void load() {
		boolean error = false;
    	Vector  settings = store.listSettings();
    	// Each record overwrites score, so the last readable record decides the value.
    	for ( int i = 0 ; i < settings.size() ; i++ ) {
    		DataBlock data = (DataBlock) settings.elementAt( i );
   	         try {
		        ByteArrayInputStream BS = new ByteArrayInputStream( data.getData() );
		        DataInputStream in = new DataInputStream( BS );
		        try{
		        	score = in.readInt();
		        } catch ( Exception e ) {
		        	// A record shorter than four bytes gives 0 but does not set error, so it is
		        	// not written back.
		        	score = 0;
		        }   	 
   	         } catch ( Exception e ) {
   	        	  error = true;
   	         }
       }	
		
        // A missing or unreadable store is reset to 0 and saved, so the next launch finds a
        // record. loaded marks that this happened.
        if ( settings.size() == 0 || error ) {	
    		score  = 0;
    		save();
    		loaded = true;
        }		
    }
}
