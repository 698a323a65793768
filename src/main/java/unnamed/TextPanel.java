package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading panel with two soft-button images. Keys and pointer taps are forwarded to the AdScreen
 * listener as go or skip.
 */
public final class TextPanel extends Component implements GameHost {

	/** Receives the actions of the command buttons. */
	private AdScreen listener = null;

	private boolean active = false;

	/** Image to draw in the left command button position. */
	private Image leftButtonImage = null;

	/** Image to draw in the right command button position. */
	private Image rightButtonImage = null;

	/** True to reverse handed display of keys and soft-buttons. */
	private boolean handedFlipped;

	private InputManager keyMapper;

	public TextPanel(
		int drawWidth,
		int drawHeight,
		boolean handedFlipped,
		AdScreen listener
	)
	{
		super(true);
		this.setMinimumSize(20, 20);
		this.listener = listener;
		// Always starts unflipped; only setSide(1) flips the layout.
		this.handedFlipped = false;

		this.keyMapper = InputManager.getInstance();

		// A failed load leaves the image null. render and handlePointer read both images, so both
		// must load.
		try {
			this.leftButtonImage = Image.createImage(
				AppConfig.goActiveImage
			);
		} catch (Exception ex2) {
			this.leftButtonImage = null;
		}

		try {
			this.rightButtonImage = Image.createImage(
				AppConfig.skipActiveImage
			);
		} catch (Exception ex3) {
			this.rightButtonImage = null;
		}
	}

	public final void showDialog(String title, String message, Widget parent) {}

	public final void hideDialog() {}

	/**
	 * Returns 1 when settingId maps to game action -201, otherwise 2.
	 */
	public final int getSoftKeyAction(int settingId) {
		if (
			this.keyMapper.isGameActionIn(
				settingId,
				new int[] { -201 }
			)
		) {
			return 1;
		}

		return 2;
	}

	public final void setSide(int settingId) {
		if (settingId == 1) {
			this.handedFlipped = true;
		} else {
			this.handedFlipped = false;
		}
	}

	public final boolean isVisible()
	{
		return this.active;
	}

	public final boolean isFocused()
	{
		return this.active;
	}

	public final void setFocused(boolean value)
	{
		this.active = value;
	}

	public final void setSelected(boolean value)
	{
		this.active = value;
	}

	public final boolean isSelected()
	{
		return true;
	}

	public final boolean isOpaque() {
		return this.active;
	}

	public final void invalidate()
	{
		this.active = false;
	}

	public final int getDrawWidth()
	{
		return 0;
	}

	public final int getDrawHeight()
	{
		return this.getHeight();
	}

	public final Object selectItem(int index)
	{
		return null;
	}

	/**
	 * Works as the key handler: -201 and 225 call go, and -202 calls skip. Always
	 * returns false, whether handled or not.
	 */
	public final boolean handleKeyPress(int keyCode) {
		if (this.keyMapper.isGameActionIn(
			keyCode,
			new int[] { -201 }
		)) {
			this.listener.go();

			return false;
		} else if (this.keyMapper.isGameActionIn(
			keyCode,
			new int[] { -202 }
		)) {
			this.listener.skip();

			return false;
		} else if (this.keyMapper.isGameActionIn(
			keyCode,
			new int[] { 225 }
		)) {
			this.listener.go();

			return false;
		}

		return false;
	}

	/**
	 * Only eventType 1 acts. Flipped, a tap in the top half within the right image width plus 30
	 * px of the right edge calls skip. Unflipped, the same happens for a tap in the right
	 * half within the image height plus 30 px of the bottom. Any other tap calls go.
	 */
	public final boolean handlePointer(int x, int y, int eventType) {
		if (eventType == 1) {
			if (this.handedFlipped) {
				if (
					y < (this.drawHeight / 2) &&
					x > (this.drawWidth - (this.rightButtonImage.getWidth() + 30))
				) {
					this.listener.skip();
				} else {
					this.listener.go();
				}
			} else {
				if (
					x > (this.drawWidth / 2) &&
					y > (this.drawHeight - (this.rightButtonImage.getHeight() + 30))
				) {
					this.listener.skip();
				} else {
					this.listener.go();
				}
			}
		}

		return false;
	}

	/**
	 * Renders the whole panel: a black background and the wrapped white message from (10, 10). The
	 * left image sits bottom left (bottom right when flipped), the right image bottom right (top
	 * right when flipped), the splash centered and the status text under it.
	 */
	public final Image render() {
		Image output = Image.createImage(this.drawWidth, this.drawHeight);
		Graphics paintArea = output.getGraphics();

		int offsetX = 5;
		int offsetY = this.drawHeight - this.leftButtonImage.getHeight() - 5;
		int lastUsedPos = 0;

		paintArea.setColor(0, 0, 0);

		// clear background
		paintArea.fillRect(0, 0, this.drawWidth, this.drawHeight);

		paintArea.setColor(0xff, 0xff, 0xff);
		paintArea.setFont(GraphicsUtil.getFont(4));

		// draw lines
		GraphicsUtil.drawTextAt(
			listener.getSponsorMessage(),
			paintArea.getFont(),
			this.drawWidth - 20,
			paintArea,
			10,
			10,
			false
		);

		// draw left label
		if(this.handedFlipped) {
			offsetX = this.drawWidth - this.leftButtonImage.getWidth() - 5;
			offsetY = this.drawHeight - this.leftButtonImage.getHeight() - 5;
		}
		paintArea.drawImage(
			this.leftButtonImage,
			offsetX,
			offsetY,
			Graphics.TOP | Graphics.LEFT
		);
		offsetX = this.drawWidth - this.rightButtonImage.getWidth() - 5;
		offsetY = this.drawHeight - this.rightButtonImage.getHeight() - 5;
		if(this.handedFlipped) {
			offsetX = this.drawWidth - this.rightButtonImage.getWidth() - 5;
			offsetY = 5;
		}
		// draw right label
		paintArea.drawImage(
			this.rightButtonImage,
			offsetX,
			offsetY,
			Graphics.TOP | Graphics.LEFT
		);

		if (this.listener.adImage != null) {
			// Bottom edge of the centered splash, e.g. drawHeight 320 and splash height 100 give
			// 210. Without a splash the status text starts at the top.
			lastUsedPos = ((this.drawHeight - this.listener.adImage.getHeight()) / 2) + this.listener.adImage.getHeight();
			paintArea.drawImage(
				this.listener.adImage,
				(this.drawWidth - this.listener.adImage.getWidth()) / 2,
				(this.drawHeight - this.listener.adImage.getHeight()) / 2,
				Graphics.TOP | Graphics.LEFT
			);
		}

		if (this.listener.adText.length() > 0) {
			TextSize x2 = GraphicsUtil.measureText(
				this.listener.adText,
				paintArea.getFont(),
				this.drawWidth,
				false
			);

			// Right-aligned by its widest line: drawWidth 240 and text 90 wide give x 150.
			GraphicsUtil.drawTextAt(
				this.listener.adText,
				paintArea.getFont(),
				this.drawWidth,
				paintArea,
				this.drawWidth - x2.width,
				lastUsedPos,
				false
			);
		}

		return output;
	}
}
