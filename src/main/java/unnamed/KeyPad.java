/*
 * Builds an on-screen number pad with keyCount digit buttons plus zero, back and forward buttons,
 * places them in one or two rows or columns, and reports taps to a KeyListener. layout must run
 * before update, since it picks cellSize and columns from the space it is given. update then
 * places every Button, and render paints them into an image of the component's draw size. Pointer
 * presses and drags highlight the button under the point, and a release fires the listener.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class KeyPad extends Component implements Container {
	/**
	 * Buttons in creation order: keyCount digits, then zero, back and forward. update relies on
	 * this order to split them across two columns.
	 */
	private Vector keys;
	private Font font;
	private KeyListener listener;
	private int keyCount;
	/**
	 * cellSize is the side of each square button in pixels and columns is the number of rows or
	 * columns (1 or 2). layout chooses both; the constructor values hold only until it runs.
	 */
	private int cellSize;
	private int columns;
	/**
	 * True places buttons down a column and false along a row, and layout measures height or width
	 * to match.
	 */
	private boolean horizontal;

	public KeyPad(int keyCount, boolean horizontal, KeyListener listener) {
		super(false);

		this.keyCount = 9;
		this.cellSize = 20;
		this.horizontal = false;
		this.columns = 1;

		this.keyCount = keyCount;
		this.horizontal = horizontal;
		this.listener = listener;
		this.font = GraphicsUtil.getFont(4);
		this.keys = new Vector();

		// Runs keyCount + 3 times. With keyCount 9 this makes twelve buttons, and digits 1 to 9
		// take their label from the index.
		for(int index = 1; index <= this.keyCount + 3; ++index) {
			String label = String.valueOf(index);
			int keyCode = '0';
			// An index up to keyCount takes the matching digit character as its key code; an index
			// above 9 keeps '0'.
			if (index <= this.keyCount) {
				switch(index) {
				case 1:
					keyCode = '1';
					break;
				case 2:
					keyCode = '2';
					break;
				case 3:
					keyCode = '3';
					break;
				case 4:
					keyCode = '4';
					break;
				case 5:
					keyCode = '5';
					break;
				case 6:
					keyCode = '6';
					break;
				case 7:
					keyCode = '7';
					break;
				case 8:
					keyCode = '8';
					break;
				case 9:
					keyCode = '9';
				}
			}

			// The three extra keys: zero, back and forward
			if (index == this.keyCount + 1) {
				keyCode = '0';
				label = "0";
			} else if (index == this.keyCount + 2) {
				keyCode = '*';
				label = "<";
			} else if (index == this.keyCount + 3) {
				keyCode = '#';
				label = ">";
			}

			this.keys.addElement(new Button(label, keyCode));
		}

	}

	public final boolean isVisible() {
		return false;
	}

	public final boolean isFocused() {
		return false;
	}

	public final void setFocused(boolean focused) {
	}

	public final void setSelected(boolean selected) {
	}

	public final boolean isSelected() {
		return false;
	}

	public final boolean isOpaque() {
		return false;
	}

	public final void invalidate() {
	}

	public final int getDrawWidth() {
		return 0;
	}

	public final int getDrawHeight() {
		return this.getHeight();
	}

	public final Object selectItem(int index) {
		return null;
	}

	public final boolean handleKeyPress(int keyCode) {
		return false;
	}

	public final boolean handlePointer(int x, int y, int action) {
		// A press (1) or drag (2) selects only the button under the point, so dragging off a
		// button deselects it.
		if (action == 1 || action == 2) {
			int index = 0;

			Button button;
			for(index = 0; index < this.keys.size(); ++index) {
				button = (Button)this.keys.elementAt(index);
				if (button.contains(x, y)) {
					button.selected = true;
				} else {
					button.selected = false;
				}
			}
		}

		// A release (3) fires the listener with the type of the button under the point and then
		// clears every selection, so a release outside all buttons fires nothing.
		if (action == 3) {
			for(int index = 0; index < this.keys.size(); ++index) {
				Button button = (Button)this.keys.elementAt(index);
				if (button.contains(x, y)) {
					this.listener.keyPressed(button.type);
				}

				button.selected = false;
			}
		}

		// Always true, so the caller repaints after each pointer event.
		return true;
	}

	public final void update() {
		if (this.horizontal) {
			int y = 2;

			// In two-column mode only the first nine buttons go in this first column. Example:
			// cellSize 32 puts them at y = 2, 34, ... 258.
			for(int index = 0; index < this.keys.size() && (this.columns == 1 || this.columns == 2 && index < 9); ++index) {
				Button button = (Button)this.keys.elementAt(index);
				button.posX = 2;
				button.posY = y;
				button.width = this.cellSize;
				button.height = this.cellSize;
				y += this.cellSize;
			}

			// Zero, back and forward (indexes 9 to 11) form a second column at x = 2 + cellSize,
			// starting again at y = 2.
			if (this.keyCount == 9 && this.columns == 2) {
				int x = 2 + this.cellSize;
				y = 2;

				for(int index = 9; index < this.keys.size(); ++index) {
					Button button = (Button)this.keys.elementAt(index);
					button.posX = x;
					button.posY = y;
					button.width = this.cellSize;
					button.height = this.cellSize;
					y += this.cellSize;
				}
			}
		} else {
			int x = 2;

			for(int index = 0; index < this.keys.size() && (this.columns == 1 || this.columns == 2 && index < 9); ++index) {
				Button button = (Button)this.keys.elementAt(index);
				button.posX = x;
				button.posY = 2;
				button.width = this.cellSize;
				button.height = this.cellSize;
				x += this.cellSize;
			}

			if (this.keyCount == 9 && this.columns == 2) {
				x = 2;
				int y = 2 + this.cellSize;

				for(int index = 9; index < this.keys.size(); ++index) {
					Button button = (Button)this.keys.elementAt(index);
					button.posX = x;
					button.posY = y;
					button.width = this.cellSize;
					button.height = this.cellSize;
					x += this.cellSize;
				}
			}
		}

	}

	public final void layout(int width, int height) {
		if (this.horizontal) {
			// Twelve cells in one column are used only when each can be at least 33 pixels. Height
			// 400 gives 396 / 12 = 33, so one column of 33-pixel cells. Height 300 gives 24, so
			// the cell becomes 296 / 9 = 32 in two columns.
			if ((height - 4) / 12 >= 33 && this.keyCount == 9) {
				this.cellSize = (height - 4) / 12;
				this.columns = 1;
			} else {
				this.cellSize = (height - 4) / 9;
				if (this.keyCount == 9) {
					this.columns = 2;
				} else {
					this.columns = 1;
				}
			}

			// Width is the cells plus an 8-pixel margin, so 32 * 2 + 8 = 72 in the two-column
			// example.
			this.setMinimumSize(this.cellSize * this.columns + 8, height);
		} else {
			if ((width - 4) / 12 >= 33 && this.keyCount == 9) {
				this.cellSize = (width - 4) / 12;
				this.columns = 1;
			} else {
				this.cellSize = (width - 4) / 9;
				if (this.keyCount == 9) {
					this.columns = 2;
				} else {
					this.columns = 1;
				}
			}

			this.setMinimumSize(width, this.cellSize * this.columns + 8);
		}

	}

	public final Image render() {
		// drawWidth and drawHeight come from Component and must be positive, or createImage
		// throws.
		Image image = Image.createImage(this.drawWidth, this.drawHeight);
		Graphics graphics = image.getGraphics();
		GraphicsUtil.setPaletteColor(2, graphics);
		graphics.setFont(this.font);

		for(int index = 0; index < this.keys.size(); ++index) {
			Button button = (Button)this.keys.elementAt(index);
			button.paint(graphics, this.font);
		}

		return image;
	}
}
