/*
 * Runs as a thread, started by its own constructor, that asks an ad server for an ad sized to the
 * application's view. It sends the parameters as key-value pairs and copies the text and link
 * found in the reply into the AdScreen. It then wakes every thread waiting on the application's
 * lock, and only after that parses and stores the image.
 */
package unnamed;

import java.util.Vector;

final public class AdFetcher extends Thread {
	
	private AppManager app;
	private AdScreen slot;
	private int width = 240;
	private int height = 320;

	public AdFetcher(AppManager a, AdScreen s) {
		app = a;
		slot = s;
		width = app.getViewWidth();
		height = app.getViewHeight();
		// Starting here means run can begin at once, so the width and height must already be set
		// above.
		start();
	}

	public final void run() {
		String url = app.getAdServerUrl("http://m2m1.inner-active.com/simpleM2M/clientRequestAd");
		Vector header = new Vector();
		header.addElement(new KeyValue("aid", "YOUR_AD_APP_ID"));			
		header.addElement(new KeyValue("po", "551"));	
		header.addElement(new KeyValue("v", "Sm2m-" + "1.5.1"));
		header.addElement(new KeyValue("w", "" + width));
		header.addElement(new KeyValue("h", "" + height));
		RemoteRequest remote = new RemoteRequest(url, header);
		remote.execute();
 
		// Process the result
		String result = remote.getResult();
		// An empty reply skips parsing but still wakes the waiters below.
		if (result.length() > 0) {
			String temp;
			//Get Text and URL information
			if (result.indexOf("<tns:Text>") >= 0 && result.indexOf("</tns:Text>", result.indexOf("<tns:Text>")) >= 0) {
				// The offset 10 is the length of the opening tag; the closing tag is searched from
				// the opening one so an earlier closing tag is not matched.
				temp = result.substring(result.indexOf("<tns:Text>") + 10, result.indexOf("</tns:Text>", result.indexOf("<tns:Text>")));
				slot.adText = temp;
			}
			if (result.indexOf("<tns:URL>") >= 0 && result.indexOf("</tns:URL>", result.indexOf("<tns:URL>")) >= 0) {
				temp = result.substring(result.indexOf("<tns:URL>") + 9, result.indexOf("</tns:URL>", result.indexOf("<tns:URL>")));
				slot.adUrl = temp;
			}
		}
		// Waiters are woken once text and URL are set, before adImage is assigned below.
		synchronized (app.lock) {
			try {	
				app.lock.notifyAll();
			} catch (Exception e) {
			}
		}
		
		remote.parseImage(result);
		slot.adImage = remote.getImage();
	}
}
