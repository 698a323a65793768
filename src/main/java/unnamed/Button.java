/*
 * An on-screen button whose position and size are set by callers; contains hit-tests a point and
 * paint draws it with an icon or, without one, its centred label.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final public class Button {
	public int  posX, posY, width, height;
	public int  type;
	public boolean selected = false;
	private String label;
	private Image icon = null;
	
	public Button(String label, int type) {
		this.label = label;
		this.type = type;
		// Types 42, 35 and 48 each load an icon; a failed load leaves it null, so the label is
		// drawn instead.
		if (this.type == 42) {
			try {
				icon = Image.createImage(AppConfig.backwardImage);
			} catch (Exception e) {
				icon = null;
			}
		} else if (this.type == 35) {
			try {
				icon = Image.createImage(AppConfig.forwardImage);
			} catch (Exception e) {
				icon = null;
			}
		} else if (this.type == 48) {
			try {
				icon = Image.createImage(AppConfig.cleanFieldImage);
			} catch (Exception e) {
				icon = null;
			}
		}
	}
	
	public final boolean contains(int left, int top) {
		// Edges are inclusive, so a button at posX 0 with width 10 accepts x from 0 to 10.
		if (left >= posX && left <= posX + width && top >= posY
				&& top <= posY + height) {
			return true;
		}
		return false;
	}
	
	public final void paint(Graphics g, Font f) {
		if (selected) {
			// The background is filled in palette colour 5, then colour 2 is set for the outline
			// and content.
			GraphicsUtil.setPaletteColor(5, g);
			g.fillRoundRect(posX, posY, width, height, 4, 4);
			GraphicsUtil.setPaletteColor(2, g);
		}
		g.drawRoundRect(posX, posY, width, height, 4, 4);
		if (icon != null) {
			int posX2 = this.posX + (width - icon.getWidth()) / 2;
			int posY2 = this.posY + (height - icon.getHeight()) / 2;
			// Clamping keeps an icon larger than the button at its top-left corner: width 20 with
			// a 30-wide icon gives offset -5, clamped to 0.
			if (posX2 < this.posX) {
				posX2 = this.posX;
			}
			if (posY2 < this.posY) {
				posY2 = this.posY;
			}
			g.drawImage(icon, posX2, posY2, Graphics.TOP | Graphics.LEFT);
		} else {
			// The label is not clamped, so a wide label may start left of the button.
			int posX2 = this.posX + (width - f.stringWidth(label)) / 2;
			int posY2 = this.posY + (height - f.getHeight()) / 2;
			g.drawString(label, posX2, posY2, Graphics.TOP | Graphics.LEFT);
		}
	}
}
