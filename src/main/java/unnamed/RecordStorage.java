/*
 * Stores byte arrays in two named RMS record stores, one for settings and one for saved Sudokus.
 * Each call opens its store, creating it if absent, and closes it again. Reads wrap every record
 * with its id in a DataBlock. Creates return the new record id, deletes return a boolean, and
 * clearSettings removes the whole settings store. Failures are caught and become an empty or
 * partial list, -1 or false instead of exceptions.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class RecordStorage
{
	public final Vector listSettings() 
	{
		return readRecords("sk_Settings");
	}
	
	public final Vector listSudokus() 
	{
		return readRecords("sk_ssudoku");
	}
	
	private static Vector readRecords(String store) 
	{
		Vector result = new Vector();
		try {
		    // Passing true creates a missing store, so the first read returns an empty vector
		    // rather than an error.
		    RecordStore rs = RecordStore.openRecordStore(store, true);
		    // No filter and no comparator are given, so every record is returned in an order RMS
		    // does not define; false means later changes are not tracked.
		    RecordEnumeration re = rs.enumerateRecords(null, null, false);
		    while (re.hasNextElement()) 
		    {
		        int id = re.nextRecordId(); 
		        byte[] buf = rs.getRecord(id);
		        
		        result.addElement(new DataBlock(id,buf));
		    }
		    rs.closeRecordStore();
		  }
		  catch (Exception e) {
		  }
		  // After an exception, whatever records were read before it are returned.
		  return result;
	}
	
	public final int saveSettings(byte[] data) 
	{
		return manageRecord("sk_Settings",CREATE_OPERATION,-1,data);
	}
	
	public final int saveSudoku(byte[] data) 
	{
		return manageRecord("sk_ssudoku",CREATE_OPERATION,-1,data);
	}
	
	public final boolean deleteSudoku(int index) 
	{
		int result = manageRecord("sk_ssudoku",DELETE_OPERATION,index,null);

		// manageRecord returns 1 for a delete that ran and -1 for one that failed, so only a
		// completed delete gives true.
		if (result > 0) 
		{
			return true;
		}
		
		return false;
	}
	
	private static int manageRecord(String store, int operation, int index, byte[] data) 
	{
		int result = -1;
		RecordStore rs = null;

		try 
		{
			rs = RecordStore.openRecordStore(store, true);
			switch(operation) 
			{
				case CREATE_OPERATION:
					// addRecord returns the new record id, and RMS numbers ids from 1, so a
					// successful create returns a positive value.
					result = rs.addRecord(data,0,data.length);
					break;
				case UPDATE_OPERATION:
					rs.setRecord(index, data, 0, data.length);
					result = 1;
					break;
				case DELETE_OPERATION:
					rs.deleteRecord(index);
					result = 1;
					break;
			}
			rs.closeRecordStore();
		}
		catch (Exception e) 
		{
			result = -1;
			// A failed operation still closes the store it opened.
			try { if (rs != null) rs.closeRecordStore(); } catch (Exception x) { }
		}

		return result;
	}
	
	public final boolean clearSettings() 
	{
		return deleteStore("sk_Settings");
	}
	
	private static boolean deleteStore(String store) 
	{
		// The whole store and all its settings records are removed. RMS throws, giving false, when
		// the store does not exist or is still open.
		boolean result = true;
		
		try {
		    RecordStore.deleteRecordStore(store);
		}
		catch (Exception e)
		{
		   result = false;
		}
		
		return result;
	}
	
	/**
	 * These codes only choose a branch of the switch in manageRecord.
	 */
	private static final int CREATE_OPERATION = 1;
	private static final int UPDATE_OPERATION = 2;
	private static final int DELETE_OPERATION = 3;
	
}
