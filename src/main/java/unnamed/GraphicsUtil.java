/*
 * Caches the six system fonts, maps small palette indexes to colours, and wraps text to a width.
 * All text helpers go through layoutText, which splits the message into lines and then either
 * returns only its size, renders it into a new image, or draws it onto a supplied Graphics.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GraphicsUtil {
	/**
	 * Each font is created once, when the class loads, and then shared by every caller.
	 */
	private static Font fontSmall = Font.getFont(
		Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL
	);

	private static Font fontSmallBold = Font.getFont(
		Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL
	);

	private static Font fontDefault = Font.getFont(
		Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM
	);

	private static Font fontDefaultBold = Font.getFont(
		Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM
	);

	private static Font fontLarge = Font.getFont(
		Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE
	);

	private static Font fontLargeBold = Font.getFont(
		Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE
	);

	/**
	 * Types 1 to 3 give plain small, medium and large, 4 to 6 the bold versions, and any other
	 * value falls back to plain medium.
	 */
	public static Font getFont(int type) {
		Font ft = GraphicsUtil.fontDefault;

		switch(type) {
		case 1:
			ft = GraphicsUtil.fontSmall;
			break;
		case 2:
			ft = GraphicsUtil.fontDefault;
			break;
		case 3:
			ft = GraphicsUtil.fontLarge;
			break;
		case 4:
			ft = GraphicsUtil.fontSmallBold;
			break;
		case 5:
			ft = GraphicsUtil.fontDefaultBold;
			break;
		case 6:
			ft = GraphicsUtil.fontLargeBold;
			break;
		}

		return ft;
	}

	/**
	 * Indexes 2, 3 and any unlisted index all end as black, because the components start at 0 and
	 * only the listed cases change them.
	 */
	public static void setPaletteColor(int index, Graphics g) {
		int red = 0;
		int green = 0;
		int blue = 0;

		switch (index) {
		case 1:
			// white
			red = 255;
			green = 255;
			blue = 255;
			break;
		case 2:
			red = 0;
			green = 0;
			blue = 0;
			break;
		case 3:
			// black
			red = 0;
			green = 0;
			blue = 0;
			break;
		case 4:
			// blue
			red = 0;
			green = 0x66;
			blue = 0xff;
			break;
		case 5:
			// light
			red = 210;
			green = 210;
			blue = 210;
			break;
		case 6:
			// dark
			red = 0x33;
			green = 0x33;
			blue = 0x33;
			break;
		case 7:
			// very light
			red = 204;
			green = 204;
			blue = 204;
			break;
		}

		g.setColor(red, green, blue);
	}

	/**
	 * Returns the same grey whatever the index, as a new array on each call.
	 */
	public static int[] getDarkGreyRgb(int index) {
		return new int[] { 51, 51, 51 };
	}

	public static Image createTextImage(
		String message,
		Font font,
		int maxWidth,
		boolean charWrap
	) {
		return GraphicsUtil.createWrappedTextImage(
			message,
			font,
			null,
			null,
			maxWidth,
			null,
			0,
			0,
			0,
			charWrap
		);
	}

	/**
	 * Draws onto gr at x, y. The result is null, because layoutText creates an image only when it
	 * has no Graphics to draw on.
	 */
	public static Image drawTextAt(
		String message,
		Font font,
		int maxWidth,
		Graphics gr,
		int x,
		int y,
		boolean charWrap
	) {
		return GraphicsUtil.createWrappedTextImage(
			message,
			font,
			null,
			null,
			maxWidth,
			gr,
			x,
			y,
			0,
			charWrap
		);
	}

	public static Image createWrappedTextImage(
		String message,
		Font font,
		int[] bgRgb,
		int[] fgRgb,
		int contentWidth,
		Graphics gr,
		int x,
		int y,
		int align,
		boolean charWrap
	) {
		return (Image)GraphicsUtil.layoutText(
			message,
			font,
			null,
			null,
			contentWidth,
			gr,
			x,
			y,
			align,
			charWrap,
			false
		);
	}

	/**
	 * Runs the same line splitting with measureOnly set, so nothing is drawn and the result is the
	 * widest line width and the total height.
	 */
	public static TextSize measureText(
		String message,
		Font font,
		int contentWidth,
		boolean charWrap
	) {
		return (TextSize)GraphicsUtil.layoutText(
			message,
			font,
			null, 
			null,
			contentWidth, 
			null, 
			0,
			0,
			0,
			charWrap, 
			true
		);
	}

	/**
	 * Returns a TextSize when measureOnly is true and otherwise an Image, or null when drawing
	 * onto screenGraphics. message must not be null because it is trimmed first, and contentWidth
	 * can grow during the call when a single word is wider than it.
	 */
	private static Object layoutText(
		String message,
		Font font,
		int[] bgRgb,
		int[] fgRgb,
		int contentWidth,
		Graphics screenGraphics,
		int x,
		int y,
		int align,
		boolean charWrap,
		boolean measureOnly
	) {
		// divide lines
		Vector lines = new Vector();
		String remainingText = message.trim();
		int currentSpacePos = 0;
		int lastSpacePos = 0;
		int nextBreakPos;

		// Each pass moves currentSpacePos to the next break candidate and emits a line when the
		// text up to it overflows, fills the width exactly, reaches a <br />, or reaches the end.
		while (remainingText.length() > 0) {
			int sub;
			int subWidth;
			lastSpacePos = currentSpacePos;
			nextBreakPos = remainingText.indexOf("<br />", currentSpacePos);

			if (charWrap) {
				// With charWrap every character position is a candidate, and -1 past the end sends
				// the next pass to the final-line branch.
				currentSpacePos++;

				if (currentSpacePos >= remainingText.length()) {
					currentSpacePos = -1;
				}
			} else {
				// indexOf gives -1 when no space remains, which selects the final-line branch.
				currentSpacePos = remainingText.indexOf(" ", currentSpacePos + 1);
			}

			// there is a newline before next space
			if (nextBreakPos >= 0 && nextBreakPos < currentSpacePos) {
				subWidth = font.stringWidth(
					remainingText.substring(0, nextBreakPos)
				);
				// When the text before the break is already too wide, the words up to the last
				// space are emitted first.
				if (subWidth > contentWidth) {
					// add part including last space
					lines.addElement(
						remainingText.substring(0, lastSpacePos).trim()
					);
					remainingText = remainingText.substring(lastSpacePos)
						.trim();
					lastSpacePos = 0;
					// find the newline again in the shortened text
					nextBreakPos = remainingText.indexOf("<br />", 1);
				}

				// a first line without break point widens the limit
				subWidth = font.stringWidth(
					remainingText.substring(0, nextBreakPos)
				);
				// If the overflowing run has no earlier space to split at, the width limit is
				// raised to its width. For example, with a limit of 100 and a 120 px first word,
				// the limit becomes 120 for the rest of the call.
				if (subWidth > contentWidth) {
					if (lastSpacePos == 0) {
						contentWidth = subWidth;
					}
				}

				// add part until newline and drop the newline
				lines.addElement(
					remainingText.substring(0, nextBreakPos).trim()
				);
				// set start position to after newline
				remainingText = remainingText.substring(
					nextBreakPos + 6//"<br />".length()
				).trim();
				// reset space search
				currentSpacePos = 0;
			} else if (currentSpacePos >= 0) {
				// is wordwrap
				// read new line with additional words 
				subWidth = font.stringWidth(
					remainingText.substring(0, currentSpacePos)
				);
				if (subWidth > contentWidth) {
					if (lastSpacePos == 0) {
						contentWidth = subWidth;
					}
				}

				// Example: in "aa bb cc dd", with a width that fits "aa bb" but not "aa bb cc",
				// the overflow is found at the space after cc. lastSpacePos is then 5, so "aa bb"
				// is emitted and "cc dd" is laid out next.
				if (subWidth > contentWidth) {
					// add part including last space
					lines.addElement(
						remainingText.substring(0, lastSpacePos).trim()
					);
					remainingText = remainingText.substring(lastSpacePos)
						.trim();
					currentSpacePos = 0;
				} else if (subWidth == contentWidth) {
					// line is exactly full
					lines.addElement(
						remainingText.substring(0, currentSpacePos).trim()
					);
					remainingText = remainingText.substring(currentSpacePos)
						.trim();
					// reset space search
					currentSpacePos = 0;
				}
			} else {
				// final line
				subWidth = font.stringWidth(remainingText.trim());
				// Example: in "aa bb cc" the last space found is at 5. If the whole text is too
				// wide, "aa bb" is emitted here and "cc" becomes the last line.
				if (subWidth > contentWidth && lastSpacePos > 0) {
					// new line required
					lines.addElement(
						remainingText.substring(0, lastSpacePos).trim()
					);
					remainingText = remainingText.substring(lastSpacePos)
						.trim();
				}

				// add the rest as last line
				lines.addElement(remainingText.trim());

				// trigger exit of while
				remainingText = "";
				// reset space search
				currentSpacePos = 0;
			}
		}

		// get widest line
		int maxWidth = 1;
		int lineWidth = 0;
		for (int i = 0; i < lines.size(); i++) {
			lineWidth = font.stringWidth(
				(String)lines.elementAt(i)
			);
			if (lineWidth > maxWidth) {
				maxWidth = lineWidth;
			}
		}

		int allheight = font.getHeight() * lines.size();
		Image output = null;

		// early exit
		if (measureOnly) {
			return new TextSize(maxWidth, allheight);
		}

		// Without a target Graphics, an image sized to the text is created, cleared with palette
		// colour 1 and drawn in palette colour 2, unless RGB arrays are given.
		if (screenGraphics == null) {
			output = Image.createImage(
				maxWidth,
				allheight
			);
			screenGraphics = output.getGraphics();

			if(bgRgb == null) {
				GraphicsUtil.setPaletteColor(1, screenGraphics);
			} else {
				screenGraphics.setColor(bgRgb[0], bgRgb[1], bgRgb[2]);
			}

			// clear background
			screenGraphics.fillRect(0, 0, maxWidth, allheight);

			// set draw color
			if(fgRgb == null) {
				GraphicsUtil.setPaletteColor(2, screenGraphics);
			} else {
				screenGraphics.setColor(fgRgb[0], fgRgb[1], fgRgb[2]);
			}
		} else {
			// align 1 right-aligns the block within the possibly widened contentWidth. For
			// example, with a width of 120 and lines at most 80 wide, x moves right by 40.
			if (maxWidth < contentWidth && align == 1) {
				x += (contentWidth - maxWidth);
			}
		}

		screenGraphics.setFont(font);

		// Each line is anchored at its top-left corner, one font height below the line before it.
		for (int i = 0; i < lines.size(); i++) {
			screenGraphics.drawString(
				(String)lines.elementAt(i),
				x,
				y + (font.getHeight() * i),
				Graphics.TOP | Graphics.LEFT
			);
		}

		return output;
	}
}
