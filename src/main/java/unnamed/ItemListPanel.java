package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * header-less scrollable list container
 */
public class ItemListPanel extends RoundedPanel implements Widget, ItemListener {

    private String[] items;
    private int visibleCount = 4;
    private int topIndex = 0;
    private int verticalPadding = 3;
    private int horizontalPadding = 8;
    private ScrollPanel itemList;
    private boolean wrapText = false;

    /**
     * create new scrollable list without header.
     *
     * @param x             x-position
     * @param y             y-position
     * @param alignment     alignment inside parent container
     * @param font          text-font
     * @param items         list of items
     * @param visibleCount  unused, five items are visible
     * @param topIndex      unused, the first item is selected
     * @param wrapText      wrap rows longer than width
     * @param preferredSize unused
     */
    public ItemListPanel(int x, int y, int alignment, Font font, String[] items, int visibleCount, int topIndex, boolean wrapText, int preferredSize) {
        super(1);
        this.offsetX = x;
        this.offsetY = y;
        this.alignment = alignment;
        this.font = font;
        this.items = items;
        // visibleCount is always 5 whatever is passed, so layout() measures and adds at most the
        // first five items.
        this.visibleCount = 5;
        this.topIndex = 0;
        // width and height are still the base panel's values here; layout() gives the list its
        // real size through setSize.
        this.itemList = new ScrollPanel(width, height, this);
        this.wrapText = wrapText;
    }

    /**
     * Measures one TextItem per entry, sizes the panel to the widest item plus the scrollbar and
     * to the first visibleCount rows, then adds only those rows to the list.
     */
    public final void layout(int maxHeight, int maxWidth, int alig) {
        Vector componentVectors = new Vector();
        int scrollBarWidth = 0;

        // recreate the list if an item is selected
        if (itemList.getSelectableIndex() >= 0)
            itemList = new ScrollPanel(width, height, this);

        // reserve scrollbar width if not all items are visible
        if (items.length > visibleCount) {
            scrollBarWidth = itemList.getScrollBarWidth();
        }

        int widthSum = 0;
        int heightPlusSlider = 0;

        for (int n = 0; n < items.length; n++) {
            TextItem titleItem = new TextItem(items[n], font, verticalPadding, horizontalPadding, wrapText);
            int itemWidth = titleItem.getPreferredWidth();

            // The limit is maxWidth minus paddingY on both sides and the scrollbar. For example,
            // with maxWidth 176, paddingY 4 and no scrollbar the limit is 168; an item of 170
            // reserves a scrollbar of, say, 6 and clamps widthSum to 176 - 8 - 6 = 162.
            if ((itemWidth > widthSum) && (itemWidth < maxWidth - paddingX * 2 - scrollBarWidth))
                widthSum = itemWidth;
            else if (itemWidth >= maxWidth - paddingX * 2 - scrollBarWidth) {
                scrollBarWidth = itemList.getScrollBarWidth();
                widthSum = maxWidth - paddingX * 2 - scrollBarWidth;
            }

            // Only the first visibleCount rows count toward the starting height; later items are
            // measured for width only.
            if (n < visibleCount) {
                heightPlusSlider += titleItem.getRowHeight();
            }

            componentVectors.addElement(titleItem);
        }

        width = widthSum + scrollBarWidth;
        itemList.setSize(width, heightPlusSlider);

        int heightSum = 0;

        // add the visible items to the list
        for (int n = 0; n < componentVectors.size() && n < visibleCount; n++) {
            TextItem titledItem = (TextItem) componentVectors.elementAt(n);
            itemList.addItem(titledItem);
            // getContentHeight depends on the width that updateSize copies from drawWidth, so it
            // must come after updateSize.
            titledItem.updateSize();
            heightSum += titledItem.getContentHeight();
        }

        if (heightSum > maxHeight - paddingY * 2) {
            // shrink view if list is too big
            heightSum = maxHeight - paddingY * 2;
        }

        this.height = heightSum;

        // layout rounded rectangle frame
        layout(height, width, maxHeight, maxWidth, alig);

        // set scrollable list size and selection
        itemList.setSize(width, height);
        // topIndex is always 0, so the first row starts selected.
        itemList.selectIndex(topIndex);
        itemList.setListener(this);
    }

    /**
     * @return number of items
     */
    public final int getCount() {
        return itemList.getCount();
    }

    /**
     * Prints the stack trace and returns null if the class lookup fails.
     */
    public static Class getSelfClass() {
        try {
            return Class.forName("unnamed.ItemListPanel");
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * @return true if component able to receive user input
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * set component to enabled focusable state
     *
     * @param enabled true if component is active
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param index row-index to retrieve
     * @return always null
     */
    public final Object selectItem(int index) {
        return null;
    }

    /**
     * @param keyCode game-key or finger-click
     * @return result of the list's key handling, true for other keys
     */
    public final boolean handleKeyPress(int keyCode) {
        boolean itemFocusable = true;
        boolean isSelectCommand = false;
        boolean isLeftCommand = false;

        // check commands
        if (keys.isGameActionIn(keyCode, new int[]{-201, -202})) {
            switch (keys.mapKey(keyCode)) {

                case 1:
                    isSelectCommand = true;
                    break;

                case 2:
                    isLeftCommand = true;
                    break;
            }
        }

        // check focused
        if (keys.isGameActionIn(keyCode, new int[]{222}))
            itemFocusable = itemList.handleKeyPress(keyCode);
        else if (keys.isGameActionIn(keyCode, new int[]{221}))
            itemFocusable = itemList.handleKeyPress(keyCode);
        else if (keys.isGameActionIn(keyCode, new int[]{224, 225}) || isSelectCommand) {
            int focusIndex;
            if ((focusIndex = itemList.getSelectableIndex()) >= 0) {
                // pass the selected item to the listener
                Object item = owner.selectItem(focusIndex);
                listener.onItemAction(item, this, 1);
            }
        } else if (keys.isGameActionIn(keyCode, new int[]{223}) || isLeftCommand) {
            // emit click
            listener.onItemAction(new CloseRequest(), this, 2);
        }

        return itemFocusable;
    }

    /**
     * pass key and pointer event to scrollable list
     *
     * @param localX x coordinate
     * @param localY y coordinate
     * @param key    key or pointer-event code
     */
    public final boolean handlePointer(int localX, int localY, int key) {
        // pass x,y offset to list
        int offsetX = localX - this.offsetX - paddingX;
        int offsetY = localY - this.offsetY - paddingY;
        boolean keyClicked = itemList.handlePointer(offsetX, offsetY, key);

        // event code 3 also passes the selected item to the listener
        if (key == 3) {
            int selectedIndex = itemList.getSelectableIndex();
            if (selectedIndex >= 0) {
                Object item = owner.selectItem(selectedIndex);
                listener.onItemAction(item, this, 1);
            }
        }

        return keyClicked;
    }

    /**
     * get list image
     *
     * @return list image
     */
    public final Image render() {
        Image icon = Image.createImage(width, height);
        Graphics g = icon.getGraphics();
        g.drawImage(itemList.render(), 0, 0, Graphics.TOP | Graphics.LEFT);
        return icon;
    }

    public final void onItemAction(Object cmd, Widget sender, int type) {
        // Turns a LayoutData position from list-local into this panel's parent coordinates unless
        // it is fixed, and reports this panel as the sender.
        if (cmd.getClass().equals(LayoutData.loadSelf())) {
            LayoutData layoutData = (LayoutData) cmd;
            if (!layoutData.fixed) {
                layoutData.x += offsetX + paddingX;
                layoutData.y += offsetY + paddingY;
            }
            sender = this;
        }
        listener.onItemAction(cmd, sender, type);
    }

    public final void handleEvent(RoundedPanel roundedPanelTo) {
    }
}
