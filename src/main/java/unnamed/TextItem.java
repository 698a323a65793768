package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * text table-cell layout component
 */
public final class TextItem extends Component implements Container {

    private boolean selected = false;
    private String text;
    private Font font;
    private int itemWidth = 30;
    private int verticalPadding = 3;
    private int horizontalPadding = 8;
    private boolean wrapText = false;

    /**
     * create new text cell component
     *
     * @param text            text to display
     * @param font            text font
     * @param verticalPadding vertical text margin
     * @param horizontalPadding horizontal text margin
     * @param wrapText        wrap text longer than the width
     */
    public TextItem(String text, Font font,
                    int verticalPadding, int horizontalPadding, boolean wrapText) {
        super(false);
        this.text = text;
        this.font = font;
        this.verticalPadding = verticalPadding;
        this.horizontalPadding = horizontalPadding;
        this.wrapText = wrapText;

        // The starting minimum is 30 wide and one text line plus top and bottom padding; for
        // example, font height 14 with padding 3 gives 20.
        setMinimumSize(itemWidth, this.font.getHeight() + 2 * this.verticalPadding);
    }

    /**
     * @return true if item is selected
     */
    public final boolean isVisible() {
        return selected;
    }

    /**
     * @return true if item is selected
     */
    public final boolean isFocused() {
        return selected;
    }

    /**
     * set selection state
     *
     * @param set new focus state
     */
    public final void setFocused(boolean set) {
        selected = set;
    }

    /**
     * set selection state
     *
     * @param selected is the item selected
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return always true
     */
    public final boolean isSelected() {
        return true;
    }

    /**
     * @return true if item is selected
     */
    public final boolean isOpaque() {
        return selected;
    }

    /**
     * Invalidating clears the selection, which also makes isVisible, isFocused and isOpaque return
     * false.
     */
    public final void invalidate() {
        selected = false;
    }

    public final int getDrawWidth() {
        return 0;
    }

    public final int getDrawHeight() {
        return getHeight();
    }

    /**
     * @param index row-index to retrieve
     * @return always null
     */
    public final Object selectItem(int index) {
        return null; // no child item support
    }

    /**
     * @param keyCode game-key or finger-click
     * @return always true
     */
    public final boolean handleKeyPress(int keyCode) {
        return true;
    }

    /**
     * select the item on any key or pointer event
     *
     * @param localX x coordinate
     * @param localY y coordinate
     * @param key    key or pointer-event code
     */
    public final boolean handlePointer(int localX, int localY, int key) {
        // Any key or pointer event selects the item; this method never deselects it.
        selected = true;

        return true;
    }

    /** @return preferred width of the text with padding*/
    public final int getPreferredWidth() {
        // For example, text 50 pixels wide with padding 8 gives 66.
        return font.stringWidth(text) + 2 * horizontalPadding;
    }

    /** @return minimum row height*/
    public final int getRowHeight() {
        return font.getHeight() + 2 * verticalPadding;
    }

    /** trigger layout when width changed*/
    public final void updateSize() {
        // Events fire only when the width really changes. render calls this on every draw, so
        // without the check every draw would notify the listener.
        if (itemWidth != drawWidth) {
            itemWidth = drawWidth;
            setMinimumSize(getMinWidth(), getContentHeight());
            // trigger layout change:
            itemListener.onItemAction(null, this, 1);
        }
    }

    /**
     * get sub-component content image
     *
     * @return item image
     */
    public final Image render() {
        // Sizing comes first so the text is laid out for the current drawWidth.
        updateSize();

        Image icon = Image.createImage(drawWidth, drawHeight);
        Graphics g = icon.getGraphics();

        // clear background
        GraphicsUtil.setPaletteColor(1, g);
        g.fillRect(0, 0, drawWidth, drawHeight);

        if (selected) {
            // draw selected-background
            GraphicsUtil.setPaletteColor(4, g);
            g.fillRoundRect(0, 0, drawWidth, drawHeight, 8, 8);

            // set selected text color
            GraphicsUtil.setPaletteColor(1, g);
        } else {
            GraphicsUtil.setPaletteColor(3, g);
        }

        // draw text
        GraphicsUtil.drawTextAt(text, font, itemWidth - 2 * horizontalPadding, g, horizontalPadding, verticalPadding, wrapText);

        return icon;
    }

    /** @return required drawing height*/
    public final int getContentHeight() {
        // The column value of measureText serves as the text height, and the vertical padding is
        // added for the top and bottom.
        return GraphicsUtil.measureText(text, font, itemWidth - 2 * horizontalPadding, wrapText).height
                + 2 * verticalPadding;
    }
}
