/*
 * Immutable column and row pair for a board cell, plus a static helper that builds information
 * alerts.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;

public class Point {
    
    private int column;
    private int row;

    public Point(int paramColumn, int paramRow) {
      this.column = paramColumn;
      this.row = paramRow;
    }

    public final int getColumn() {
      return this.column;
    }

    public final int getRow() {
      return this.row;
    }

	/**
	 * Leaves column and row at 0.
	 */
	public Point() {
		super();		
	}
	
    /**
     * The alert stays up until the user dismisses it; if the information icon fails to load, the
     * exception is swallowed and the alert has no image.
     */
    public static Alert createAlert(String tittle, String text, int messageType, int timeout) {
        Alert alert = new Alert(tittle);
        alert.setTimeout(Alert.FOREVER);
        alert.setString(text);
        
        Image image = null;
        try { image = Image.createImage(AppConfig.informationIconImage); }
        catch (Exception e) { }
        if (image != null)
         alert.setImage(image);
       
        return alert;
    } 	
}
