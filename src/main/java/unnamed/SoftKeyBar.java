package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** A custom component used to display and work with the Soft Keys.
 * 
 */
public class SoftKeyBar extends Component implements GameHost {
	/** Horizontal size.
	 * 
	 */
	private int preferredWidth = 10;
	
	/** Vertical size.
	 * 
	 */
	private int preferredHeight = 10;
	
	/** Default labels for the soft keys.
	 * 
	 */
	private String firstLabel = "", secondLabel = "";
	
	/** Displayed soft key labels.
	 * 
	 */
	private String displayedFirst = "", displayedSecond = "";
	
	/** Input handler.
	 * 
	 */
	private InputManager keys;
	
	/** Font used for the soft key labels.
	 * 
	 */
	protected Font font;
	
	/** The currently used font.
	 * 
	 */
	private Font currentFont;
	
	/** The default font for the soft keys.
	 * 
	 */
	private Font defaultFont;
	
	/** Label texts used to compute the minimum size.
	 * 
	 */
	private String [] items = null;
	
	/** Height of the first key label.
	 * 
	 */
	private int firstLabelHeight = 5;
	
	/** Height of the second key label.
	 * 
	 */
	private int secondLabelHeight = 5;
	
	/** Application manager.
	 * 
	 */
	protected AppManager context;
	
	/** Application configuration.
	 * 
	 */
	protected AppConfig config;
	
	/** Landscape layout flag.
	 * 
	 */
	protected boolean landscape;
	
	/** Margin width for the key labels.
	 * 
	 */
	private int margin = 5;
	
	/** The image used as the background of the soft key bar.
	 * 
	 */
	private Image backgroundTile = null;
	
	/** The displayed event listener.
	 * 
	 */
	private Widget listener;
	
	/** Custom dialog selector.
	 * 
	 */
	private boolean customMode = false;
	
	/** Horizontal location of the text labels - broken line X position.
	 * 
	 */
	private int textX = 10;
	
	/** The image used to display the number pad touch icon.
	 * 
	 */
	private Image numberPadImage = null;
	
	/** The width of the icon area for number pad (broken line width).
	 * 
	 */
	private int iconWidth = 0;
	
	/** Left-right padding of the icon area.
	 * 
	 */
	private int iconPadding = 5;
	
	/** Instantiates the soft key bar.
	 * @param context An AppManager instance - the main application interace.
	 */
	public SoftKeyBar(int preferredWidth, int preferredHeight, boolean customMode, Font font, AppManager context) {
		// The constructor's sizes become the minimum size, and layout() later restores the minimum
		// to them before growing it.
		super(customMode);
		this.setMinimumSize(preferredWidth, preferredHeight);
		
		this.preferredWidth = preferredWidth;
		this.preferredHeight = preferredHeight;
		
		// AppManager
		this.context = context;
		this.config = this.context.getConfig();
		
		// Font
		this.font = font;
		this.currentFont = this.font;
		this.defaultFont = this.currentFont;
		
		// Input and layout handler
		this.keys = InputManager.getInstance();
		this.landscape = false;
		
		// Load the background image
		try {
			// On failure backgroundTile stays null, and render() then paints only the flat
			// background colour.
			backgroundTile = Image.createImage("/v_gui_framework_img/bg_buttom.png");
		}
		catch (Exception e) {}
		
		// Check if the device has touch support
		if (keys.supportsPointer() == true) {
			// Load the number pad icon
			try {
				// The icon is only loaded on pointer devices. Without it iconWidth stays 0, so the
				// centre touch band in handlePointer() has no width.
				numberPadImage = Image.createImage("/v_gui_framework_img/number_pad.png");
			}
			catch (Exception e) {}
			
			if(numberPadImage != null) {
				// Icon width plus padding on both sides, e.g. a 24 px image with padding 5 gives
				// 34.
				iconWidth = numberPadImage.getWidth() + 2*iconPadding;
			}
			// end loading number pad icon
		}
		// end touch check
	}
	
	/** Method used to modify the soft key functions during runtime.
	 * 
	 * Also used for starting the component outside of its normal operating scope.
	 * @param first The new function label for the left soft key.
	 * @param second The new function label for the right soft key.
	 * @param listener A Widget instance which will receive the touch events while in custom mode.
	 */
	public final void showDialog(String first, String second, Widget listener) {
		// In custom mode keys and touches go to the listener. firstLabel and secondLabel are left
		// alone so hideDialog() can bring them back.
		displayedFirst = first;
		displayedSecond = second;
		
		this.listener = listener;
		customMode = true;
		
		// Redraw the soft key bar
		update();
	}
	
	/** Used the reset the component to regular function.
	 * 
	 */
	public final void hideDialog() {
		displayedFirst = firstLabel;
		displayedSecond = secondLabel;
		customMode = false;
		
		update();
	}
	
	/** Display label for the first key label.
	 * 
	 */
	public final void setFirstLabel(String label) {
		// While a dialog is shown only the default changes; it becomes visible on hideDialog().
		firstLabel = label;
		
		if(customMode == false) {
			displayedFirst = firstLabel;
		}
		
		// layout() loops over items, so this gives it one entry when setItems() was never called.
		if (items == null) {
			items = new String[1];
			items[0] = label;
		}
	}
	
	/** Display label for the second key label.
	 * 
	 */
	public final void setSecondLabel(String label) {
		secondLabel = label;
		
		if(customMode == false) {
			displayedSecond = secondLabel;
		}
	}
	
	/** Sets the label texts used for the layout.
	 * 
	 */
	public final void setItems(String [] newItems) {
		items = newItems;
	}
	
	/** Switches between the landscape and the portrait layout.
	 * 
	 * @param orientation 1 for the landscape layout.
	 */
	public final void setSide(int orientation) {
		// Any value other than 1 selects the portrait layout.
		if (orientation == 1) {
			landscape = true;
		}
		else {
			landscape = false;
		}
	}
	
	/*----------------------------------------------*
	 * Effectively delegating methods.
	 *----------------------------------------------*/
	
	public final boolean isVisible() {
		// Fixed answers: the bar always counts as visible and focused, and never as selected or
		// opaque.
		return true;
	}
	
	public final boolean isFocused() {
		return true;
	}
	
	public final void setFocused(boolean selected) {}
	
	public final void setSelected(boolean selected) {}
	
	public final boolean isSelected() {
		return false;
	}
	
	public final boolean isOpaque() {
		return false;
	}
	
	public final void invalidate() {}
	
	public final int getDrawWidth() {
		return 0;
	}
	
	public final int getDrawHeight() {
		return getHeight();
	}
	
	public Object selectItem(int index) {
		return null;
	}
	
	/*----------------------------------------------*
	 * Event handling.
	 *----------------------------------------------*/
	
	public final boolean handleKeyPress(int keyCode) {
		// Outside custom mode the result is always true; in custom mode the listener's answer is
		// returned.
		boolean result = true;
		
		if (customMode == false) {
			// -201 triggers the left soft key and -202 the right one.
			if (keys.isGameActionIn(keyCode, new int[]{-201})) {
				onLeftSoftKey();
			}
			else if (keys.isGameActionIn(keyCode, new int[]{-202})) {
				onRightSoftKey();
			}
		}
		else {
			// Forward the key event to the event handler
			result = listener.handleKeyPress(keyCode);
		}
		
		return result;
	}
	
	public void onLeftSoftKey() {}
	
	public void onRightSoftKey() {}

	public void onCenterKey() {}
	
	public void handleEvent(RoundedPanel event) {}
	
	public final boolean handlePointer(int x, int y, int type) {
		
		// Only type 3 is handled; any other type returns true and does nothing.
		boolean result = true;
		
		// On touch events, detect the target key
		if (type == 3) {
			
			// In custom mode the soft key events go to the listener
			if(customMode == true) {
				
				// For landscape the touch pad location is centered
				if(landscape == true) {
					// The bar is split vertically: the top goes to the right key, a centred band
					// iconWidth high to the centre key, the rest to the left key. With height 100
					// and iconWidth 34, padY is 33: y below 33 is right, 33 to 66 is centre, 67
					// and up is left.
					int padY = ((getHeight()/2)-(iconWidth/2));
					
					if(y < padY) {
						result = listener.handleKeyPress(keys.getSoftKey(-202));
					}
					else if (y < padY + iconWidth) {
						onCenterKey();
					}
					else {
						result = listener.handleKeyPress(keys.getSoftKey(-201));
					}
				}
				else {
					
					// Portrait split: left label area up to textX, then the icon band, then the
					// right label area.
					if (x < textX) {
						result = listener.handleKeyPress(keys.getSoftKey(-201));
					}
					else if (x < textX + iconWidth) {
						onCenterKey();
					}
					else {
						result = listener.handleKeyPress(keys.getSoftKey(-202));
					}
				}
			}
			
			// Regular mode handles the soft keys itself
			else {
				// For landscape the touch pad location is centered
				if(landscape == true) {
					int padY = ((getHeight()/2)-(iconWidth/2));
					
					if(y < padY) {
						this.onRightSoftKey();
					}
					else if (y < padY + iconWidth) {
						onCenterKey();
					}
					else {
						this.onLeftSoftKey();
					}
					
				}
				else {
					if(x < textX) {
						this.onLeftSoftKey();
					}
					else if (x < textX + iconWidth) {
						onCenterKey();
					}
					else {
						this.onRightSoftKey();
					}
				}
			}
		}
		
		return result;
	}
	
	/*----------------------------------------------*
	 * Layout and draw methods.
	 *----------------------------------------------*/
	
	public final void layout(int maxWidth, int maxHeight) {
		
		// The width of a single text label
		int textWidth = ((maxWidth - iconAreaWidth())/2);
		Font font = this.chooseFont(textWidth);
		
		// Resetting to the preferred size first lets the bar shrink again when labels get shorter.
		setMinimumSize(preferredWidth, preferredHeight);
		
		// Wrap width without the side margins. Landscape forces a 10 px wrap, so labels there are
		// wrapped at that width.
		int realWidth = textWidth - 2*margin;
		
		if (landscape == true) {
			realWidth = 10;
		}
		
		for (int i = 0; i < items.length; i++) {
			String text = items[i];
			
			// Empty texts do not affect the size.
			if (text.length() > 0) {
				
				// Create a temporary Image to check the wrapped text size
				Image image = GraphicsUtil.createTextImage(text, font, realWidth, config.isExtendedMode());
				
				// Check for a height change
				if (image.getHeight() > getMinHeight()) {
					setMinimumSize(getMinWidth(), image.getHeight());
				}
				
				// Check for single lined text, which may be too wide
				if (image.getWidth() > getMinWidth() - 2*margin) {
					setMinimumSize(image.getWidth() + 2*margin, getMinHeight());
					
					// Adjust the width to fit the lines too
					if (image.getWidth() > realWidth && landscape == false) {
						realWidth = image.getWidth();
					}
				}
			}
		}
	}
	
	/** Methods needed for a proper layout.
	 * 
	 */
	private int iconAreaWidth() {
		int result = 0;
		
		// Check if the device has touch support
		if (numberPadImage != null) {
			// Same formula as in the constructor; 0 when there is no number pad image.
			result = numberPadImage.getWidth() + 2*iconPadding;
		}
		// end touch check
		
		return result;
	}
	
	private Font chooseFont(int textWidth) {
		Font result = this.defaultFont;
		
		// Widths are measured with defaultFont, so the choice does not depend on the previous one.
		// Landscape always uses GraphicsUtil.getFont(4).
		if (defaultFont.stringWidth(displayedSecond) > textWidth - 2*margin ||
			defaultFont.stringWidth(displayedFirst) > textWidth - 2*margin || landscape == true) {
			
			result = GraphicsUtil.getFont(4);
		}
		
		return result;
	}
	
	public final void update() {
		// Re-calculate the broken line location
		iconWidth = iconAreaWidth();
		
		if (landscape == true) {
			// In landscape textX is the full width, so each label may wrap to the whole bar width.
			textX = getWidth();
		}
		else {
			// Align the labels to the center between them
			textX = (getWidth() - iconWidth) / 2;
			
			// Give the rounding remainder to the icon area
			if (2*textX + iconWidth < getWidth()) {
				if (numberPadImage != null) {
					iconWidth++;
				}
			}
		}
		// end textX calc
		
		// Adjust the font size if required
		currentFont = chooseFont(textX);
		
		// Calculate the Label heights
		if(displayedFirst.length() > 0) {
			// Heights are only recomputed for non-empty labels; an empty label keeps its old
			// height, but it is never drawn.
			firstLabelHeight = GraphicsUtil.createTextImage(displayedFirst, currentFont, textX - 2*margin,
					config.isExtendedMode()).getHeight();
		}
		
		if(displayedSecond.length() > 0) {
			secondLabelHeight = GraphicsUtil.createTextImage(displayedSecond, currentFont, textX - 2*margin,
					config.isExtendedMode()).getHeight();
		}
	}
	
	public final Image render() {
		Image result = Image.createImage(drawWidth, drawHeight);
		
		Graphics g = result.getGraphics();
		
		// Set the background color
		GraphicsUtil.setPaletteColor(1, g);
		
		if(landscape == true) {
			// Landscape replaces the portrait background colour set just above.
			GraphicsUtil.setPaletteColor(7, g);
		}
		
		g.fillRect(0, 0, this.drawWidth, this.drawHeight);
		
		// The background image is tiled in portrait only
		if (backgroundTile != null && landscape == false) {
			// Target variables for tiling the background image
			int count = 0, x = 0, y = 0;
			int iterations = 0;
			int transform = Sprite.TRANS_NONE;
			
			// For landscape adjust the tiling direction and location
			if(landscape == true) {
				x = this.drawWidth - backgroundTile.getHeight();
				iterations = this.drawHeight;
				transform = Sprite.TRANS_ROT270;
			}
			else {
				y = this.drawHeight - backgroundTile.getHeight();
				iterations = this.drawWidth;
			}
			

			// Tile the background image
			while (count < iterations) {
				
				// Change the update and draw coordinate based on the tiling state
				if(landscape == true) {
					y = count;
				}
				else {
					x = count;
				}
				
				// The draw call
				g.drawRegion(
						// The image object used for the drawing
						backgroundTile,
						// The location from where to cut the drawable image area (x,y,w,h)
						0, 0, backgroundTile.getWidth(), backgroundTile.getHeight(),
						// Transformation - None, Flip, 90 rotate, ...
						transform,
						// Image placement on the canvas (or other drawable)
						x, y,
						// Alignment of the drawn image
						Graphics.LEFT | Graphics.TOP);
				
				// Advance the counter
				if(landscape == true) {
					count += backgroundTile.getHeight();
				}
				else {
					count += backgroundTile.getWidth();
				}
				// end adjustment
			}
		}
		// End background image tiling
		
		// Load the Divider color
		GraphicsUtil.setPaletteColor(2, g);
		
		// Draw the vertical line
		if(landscape == true) {
			// The divider sits on the left edge in landscape and on the top edge in portrait.
			g.drawLine(0, 0, 0, this.drawHeight);
		}
		else {
			g.drawLine(0, 0, this.drawWidth, 0);
		}
		// end Divider draw
		
		g.setFont(currentFont);
		
		// Y Coordinate start
		
		if(displayedFirst.length() > 0) {
			// Centred vertically in portrait; in landscape it sits at the bottom, one margin above
			// the edge.
			int textY = (drawHeight -  firstLabelHeight)/2;
			
			int align = 0;
			
			if(landscape == true) {
				textY = drawHeight - firstLabelHeight - margin;
				align = 1;
			}
			
			// A label taller than the bar is pinned to the top instead of starting above it.
			if(textY < 0) {
				textY = 0;
			}
			
			// Get the label width and adjust the align
			int width = currentFont.stringWidth(displayedFirst);
			int x = margin;
			
			// Text wider than its area is drawn wrapped from the left margin; otherwise it is
			// drawn as one line, right-aligned in landscape.
			if(currentFont.stringWidth(displayedFirst) > textX - 2*margin) {
					GraphicsUtil.createWrappedTextImage(displayedFirst, currentFont, null,
						null, textX - 2*margin, g, x, textY, align, config.isExtendedMode());
			}
			else {
				if(landscape == true) {
					x = drawWidth - width - margin;
				}
				
				if(x < 0) {
					x = 0;
				}
				
				g.drawString(displayedFirst, x, textY, Graphics.LEFT | Graphics.TOP);
			}
		}
		
		if(displayedSecond.length() > 0) {
			int textY = (drawHeight -  secondLabelHeight)/2;
			
			if(landscape == true) {
				// In landscape the second label sits at the top, matching the touch split where
				// the top band is the right key.
				textY = margin;
			}
			
			if(textY < 0) {
				textY = 0;
			}
			
			int width = currentFont.stringWidth(displayedSecond);
			
			if(width > textX - 2*margin) {
				// The wrapped text starts inside the right label area, e.g. drawWidth 240, textX
				// 103 and margin 5 give 142.
				int secondX = this.drawWidth - textX + margin;
				int secondAlign = 1;
				
				if(landscape == true) {
					secondX = margin;
				}
				
				if(secondX < 0) {
					secondX = 0;
				}
				
				GraphicsUtil.createWrappedTextImage(displayedSecond, currentFont, null,
						null, textX - 2*margin, g, secondX, textY, secondAlign, config.isExtendedMode());
			}
			else {
				// A single line is right-aligned with one margin; the landscape formula gives the
				// same value.
				int secondX = this.drawWidth - (width + margin);
				
				if(landscape == true) {
					secondX = this.drawWidth - width - margin;
				}
				
				if(secondX < 0) {
					secondX = 0;
				}
				
				g.drawString(displayedSecond, secondX, textY, Graphics.LEFT | Graphics.TOP);
			}
		}
		
		// Draw the touch pad icon, if the device has touch support
		if(numberPadImage != null) {
			// The touch pad Y is centered
			int padY = (drawHeight - numberPadImage.getHeight())/2;
			// The touch pad X is right after the left label
			int padX = textX + iconPadding;
			
			// When in landscape, the touch pad is centered
			if(landscape == true) {
				padX = (drawWidth - numberPadImage.getWidth())/2;
			}
			
			// Bound check
			if (padY < 0) {
				padY = 0;
			}
			
			g.drawImage(numberPadImage, padX, padY, Graphics.LEFT | Graphics.TOP);
		}
		// Touch pad icon draw
		
		return result;
	}
	
	/** Helper method for the back and forward buttons.
	 * 
	 * @param keyCode The pressed key; 1 is returned for the left soft key, else 2.
	 */
	public final int getSoftKeyAction(int keyCode) {
		// Any key that is not the left soft key, including non soft keys, gives 2.
		int result = 2;
		
		if(keys.isGameActionIn(keyCode, new int[]{-201})) {
			result = 1;
		}
		
		return result;
	}
}
// SoftKeyBar
