package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Displays a scroll thumb for user notice and interaction
 */
public final class ScrollBar extends Component implements ScrollModel, Container {
	private boolean pressed = false;
	private int max = 0;
	/**
	 * position stays within 0 to max - visibleAmount. visibleAmount is also the bar's height in
	 * pixels.
	 */
	private int visibleAmount = 0;
	/**
	 * Holds the current position within {@link #max}. This is not
	 * the same as {@link #thumbOffset}.
	 */
	private int position = 0;
	/**
	 * The length of the scroll path in pixel.
	 */
	private int trackLength = 0;
	private int thumbLength = 0;
	private int thumbOffset = 0;
	private int[] lastPointer = { 0, 0 };
	private int thickness = 12;
	private int thumbWidth = 8;
	private int margin = 1;
	private boolean vertical = false;

	public ScrollBar(boolean vertical)
	{
		super(false);

		this.vertical = vertical;

		if(this.vertical) {
			this.thickness = 25;
			this.thumbWidth = 15;
		} else {
			this.thickness = 12;
			this.thumbWidth = 8;
		}
	}

	/**
	 * A negative argument keeps the current value; position is clamped again to the new range,
	 * and stays 0 when max is below visibleAmount.
	 */
	public final void setRange(int max, int visibleAmount)
	{
		if(max >= 0) {
			this.max = max;
		}

		if(visibleAmount >= 0) {
			this.visibleAmount = visibleAmount;
		}

		if(this.position < 0) {
			this.position = 0;
		}

		if(this.position > (this.max - this.visibleAmount)) {
			this.position = Math.max(this.max - this.visibleAmount, 0);
		}
	}

	public final int getPosition()
	{
		return this.position;
	}
	public final int getMax()
	{
		return this.max;
	}
	public final int getVisibleAmount()
	{
		return this.visibleAmount;
	}
	public final void setPosition(int currentPosition)
	{
		this.position = currentPosition;

		if(this.position < 0) {
			this.position = 0;
		}

		if(this.position > (this.max - this.visibleAmount)) {
			this.position = Math.max(this.max - this.visibleAmount, 0);
		}
	}
	public final int getThickness()
	{
		return this.thickness;
	}
	public final boolean handleKeyPress(int keyCode)
	{
		return false;
	}
	/**
	 * Type 2 drags by the pointer movement since the last event. Type 1 outside the thumb moves it
	 * so its near edge lands on the tap. Every event is consumed and its point stored for the next
	 * drag.
	 */
	public final boolean handlePointer(int x, int y, int eventType)
	{
		if(eventType == 2) {
			// move thumb by drag
			this.scrollBy(y - this.lastPointer[1]);
		} else if(eventType == 1) {
			if(y < (this.thumbOffset + this.margin)) {
				// page up
				this.scrollBy((y - this.margin) - this.thumbOffset);
			} else if(y > (
				this.thumbOffset + this.thumbLength + this.margin
			)) {
				// page down
				this.scrollBy(
					(y - this.margin - this.thumbLength) - this.thumbOffset
				);
			}
		}

		this.lastPointer[0] = x;
		this.lastPointer[1] = y;

		return true;
	}

	/**
	 * The first step applies the scaled drag to position. After that, position moves by one until
	 * the thumb reaches the target pixel offset or position is clamped at either end.
	 */
	private void scrollBy(int dragAmount) {
		// abort when nothing to scroll
		if(dragAmount != 0) {
			int delta;
			boolean clipped = false;
			boolean reachedTarget = false;
			int targetOffset = this.thumbOffset + dragAmount;

			delta = ScreenCanvas.scaleRound(
				this.max,
				this.visibleAmount,
				dragAmount
			);

			// step until the thumb reaches the target or the position is clipped
			while(clipped == false && reachedTarget == false) {
				
				this.position += delta;

				if(this.position < 0) {
					this.position = 0;
					clipped = true;
				}

				if(this.position > (this.max - this.visibleAmount)) {
					this.position = Math.max(this.max - this.visibleAmount, 0);
					clipped = true;
				}

				this.updateThumb();

				if(dragAmount > 0) {
					if(this.thumbOffset >= targetOffset) {
						reachedTarget = true;
					}
					delta = 1;
				} else {
					if(this.thumbOffset <= targetOffset) {
						reachedTarget = true;
					}
					delta = -1;
				}
			}
		}
	}

	private void updateThumb()
	{
		int factor = 100;

		// Needs visibleAmount > 0 and max * 100 >= visibleAmount, or the divisions below throw
		// ArithmeticException. Example: visibleAmount 200 and max 500 give trackLength 198 and
		// ratio 250.
		this.trackLength = this.visibleAmount - (2 * this.margin);

		/**
		 * Ratio of max to visible amount in hundredths.
		 */
		int ratio = (this.max / this.visibleAmount) * factor
			+ ((this.max * factor) / this.visibleAmount) % factor;

		/**
		 * compute required size to draw visible area on single page
		 */
		this.thumbLength = (this.trackLength * factor) / ratio;

		// Rounds half up on the hundredths: 198 * 100 / 250 = 79.2 keeps 79.
		if((((this.trackLength * factor) * factor) / ratio) % factor >= 50) {
			this.thumbLength += 1;
		}

		this.thumbOffset = ScreenCanvas.scaleRound(
			this.trackLength,
			this.max,
			this.position
		);

		// correct rounding overflow (normal scroll possible without)
		if(this.position == this.max - this.visibleAmount) {
			// At the last position the thumb is pinned to the track end, so rounding leaves no
			// gap.
			this.thumbOffset = this.trackLength - this.thumbLength;
		}
	}

	/**
	 * Renders the scroll bar with its track and thumb.
	 *
	 * @return image
	 */
	public final Image render()
	{
		// Recomputed here so changes made by setValue or setMode show without a separate call.
		this.updateThumb();

		int width = this.thickness;
		int height = this.visibleAmount;
		Image scroll = Image.createImage(width, height);

		Graphics paintArea = scroll.getGraphics();

		// white background
		GraphicsUtil.setPaletteColor(1, paintArea);

		paintArea.fillRect(0, 0, width, height);

		paintArea.setColor(0, 0, 0);

		// Centers the thumb across the bar; a thumb wider than the bar starts at 0.
		int x = (width - this.thumbWidth) / 2;

		if(x < 0) {
			x = 0;
		}
		// draw track
		paintArea.drawRoundRect(
			x,
			this.margin,
			this.thumbWidth - 1,
			height - 1 - (2 * this.margin),
			this.thumbWidth / 2,
			this.thumbWidth / 2
		);
		paintArea.setColor(195, 195, 195);
		// draw thumb
		paintArea.fillRoundRect(
			x,
			this.thumbOffset + this.margin,
			this.thumbWidth,
			this.thumbLength,
			this.thumbWidth / 2,
			this.thumbWidth / 2
		);
		paintArea.setColor(0, 0, 0);
		// draw thumb outline
		paintArea.drawRoundRect(
			x,
			this.thumbOffset + this.margin,
			this.thumbWidth - 1,
			this.thumbLength - 1,
			this.thumbWidth / 2,
			this.thumbWidth / 2
		);

		return scroll;
	}

	public final boolean isVisible()
	{
		return false;
	}

	public final boolean isFocused()
	{
		return false;
	}

	public final void setFocused(boolean value)
	{
	}

	public final void setSelected(boolean value)
	{
	}

	public final boolean isSelected()
	{
		return false;
	}

	public final boolean isOpaque()
	{
		return false;
	}

	public final void invalidate()
	{
	}

	public final Object selectItem(int index)
	{
		return null;
	}

	public final int getDrawWidth()
	{
		return 0;
	}

	public final int getDrawHeight()
	{
		return this.getHeight();
	}
}
