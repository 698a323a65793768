package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Spash screen canvas for showing the logo and a text below it.
 * 
 */
public final class LogoSplashCanvas extends Canvas {
	/** The image drawn on the canvas.
	 * 
	 */
	private Image logo;
	
	/** The text displayed below the logo.
	 * 
	 */
	private String versionText = "";
	
	/** Application manager instance.
	 * 
	 */
	private AppManager app;
	
	/** Instantiates the SplashCanvas.
	 * 
	 */
	public LogoSplashCanvas(AppManager applicationReference) {
		this.app = applicationReference;
		
		// Fetch and prepare the text
		versionText = app.getConfig().getStrings().loadingText;
		
		// Attempt to load the image
		try {
			// Without a logo paint() puts the text at half the screen height.
			logo = Image.createImage(AppConfig.logoImage);
		}
		catch (Exception e) {}
		
		// Register the Input handler instance
		InputManager.attach(this);
		
		// Use the whole screen
		this.setFullScreenMode(true);
		
		// Set the size defined by the Canvas object
		app.setViewSize(getWidth(), getHeight());
	}
	
	/** Main draw call for the Canvas.
	 * 
	 * The image is drawn first, the text follows below it.
	 */
	protected final void paint(Graphics g) {
		
		// Clear the screen on each frame
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		int textY = getHeight()/2;
		
		// Draw the Image
		if (logo != null) {
			int imageWidth = logo.getWidth();
			int imageHeight = logo.getHeight();
			
			g.drawImage(logo, (getWidth() - imageWidth)/2, (getHeight() - imageHeight)/2,
					Graphics.LEFT | Graphics.TOP);
			
			// The text starts 15 px below the logo's bottom edge.
			textY = (getHeight() - imageHeight)/2 + imageHeight + 15;
		}
		// end draw
		
		// Set the color for the information text
		g.setColor(0x000000);
		
		// Compute the Width .. Height
		Font font = GraphicsUtil.getFont(1);
		int textWidth = font.stringWidth(versionText);
		
		// Capping the width to the screen makes longer text wrap instead of running off the
		// screen.
		if (textWidth > getWidth()) {
			textWidth = getWidth();
		}
		
		// Create the text image
		Image text = GraphicsUtil.createTextImage(versionText, font, textWidth, false);
		
		// Adjust the text Y .. when needed
		if (textY + text.getHeight() > getHeight()) {
			// Text that would run past the bottom is moved up to end at the bottom edge.
			textY = getHeight() - text.getHeight();
		}
		
		g.drawImage(text, (getWidth() - text.getWidth())/2, textY, Graphics.LEFT | Graphics.TOP);
	}
}
// LogoSplashCanvas
