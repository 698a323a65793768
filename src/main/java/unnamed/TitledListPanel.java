package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * title bar and scrollable is arranged in vertically extendable
 * frame. used for dialog-box with title
 */
public class TitledListPanel extends RoundedPanel implements Widget, ItemListener {

    private boolean contentChanged = false;
    /**
     * These are the lower bounds for width and height in scrollBy. A maximum of 0 or less turns
     * off the upper check, so size has no upper limit here.
     */
    private int[] minPosition = new int[]{15, 15};
    private int[] maxPosition = new int[]{0, 0};

    /**
     * separate scroll container for item layout at form body
     */
    private ScrollPanel content;

    /**
     * bar with the title
     */
    private TitleBar header;

    /** whether the title bar is shown */
    private boolean headerVisible = true;

    /**
     * form / page title and subtitle.
     */
    private String title = "";
    private String subtitle = "";

    /**
     * create new scrollable list with header.
     *
     * @param x        x-position
     * @param y        y-position
     * @param width    width
     * @param height   height
     * @param alig     unused, alignment is set to 5
     * @param font     text-font
     * @param tabTitle screen tab-title
     * @param title    title string
     * @param subtitle subtitle
     * @param itemsLen passed to the base panel
     */
    public TitledListPanel(int x, int y, int width, int height, int alig,
             Font font, String tabTitle, String title, String subtitle, int itemsLen) {
        super(itemsLen);
        offsetX = x;
        offsetY = y;
        this.width = width;
        this.height = height;
        // The alignment argument is ignored; the constructor always uses 5, while resize() uses 1.
        this.alignment = 5;
        this.font = font;
        this.title = title;
        this.subtitle = subtitle;

        header = new TitleBar(this.font, GraphicsUtil.getDarkGreyRgb(6), this);
        header.setBounds(0, 0, this.width, header.getMinHeight());
        header.setListener(this);

        // content fills the space below the header
        content = new ScrollPanel(this.width, this.height - header.getMinHeight(), this);

        header.setTitle(tabTitle);
    }

    /**
     * trigger layout when view size changed
     *
     * @param x            x-position
     * @param y            y-position
     * @param width        width
     * @param height       height
     * @param alig         unused, alignment is set to 1
     */
    public final void resize(int x, int y, int width, int height, int alig) {
        offsetX = x;
        offsetY = y;
        this.width = width;
        this.height = height;
        alignment = 1;

        header.setBounds(0, 0, this.width, header.getMinHeight());

        if (headerVisible) {
            // This changes only the parameter; this.height keeps the full height including the
            // header.
            height -= header.getMinHeight();
        }

        content.setSize(this.width, height);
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
     * check if list content changed and needs layout update
     *
     * @return true if list changed
     */
    public final boolean hasContentChanged() {
        return contentChanged;
    }

    /**
     * mark content changed flag for layout-update detection
     *
     * @param changed ignored, the flag is always set
     */
    public final void markContentChanged(boolean changed) {
        // Nothing in this class ever resets the flag, so once set, hasContentChanged keeps
        // returning true.
        contentChanged = true;
    }

    /**
     * show the title-bar
     *
     * @param visible ignored, the header is always shown
     */
    public final void showHeader(boolean visible) {
        if (!headerVisible) {
            // adjust container size to leave room for the header
            content.setSize(width, height - header.getMinHeight());
        }

        headerVisible = true;
    }

    /**
     * @return number of items
     */
    public final int getCount() {
        return content.getCount();
    }

    /**
     * trigger layout when view size changed
     *
     * @param maxHeight available height
     * @param maxWidth  available width
     * @param alig      alignment inside parent container
     */
    public final void layout(int maxHeight, int maxWidth, int alig) {
        // The base frame is laid out with the current width and height, not with the maximums.
        this.layout(height, width, maxHeight, maxWidth, alig);
    }

    /**
     * move by specified sizes
     *
     * @param dx delta x
     * @param dy delta y
     */
    public final void translate(int dx, int dy) {
        // update location
        offsetX += dx;
        offsetY += dy;
    }

    /**
     * change component size
     *
     * @param directionX x dimension change
     * @param directionY y dimension change
     */
    public final void scrollBy(int directionX, int directionY) {
        // keep size within min/max limits
        if ((width + directionX >= minPosition[0])
                && ((width + directionX <= maxPosition[0]) || (maxPosition[0] <= 0))) {
            width += directionX;
            outerWidth += directionX;
        }

        if ((height + directionY >= minPosition[1])
                && ((height + directionY <= maxPosition[1]) || (maxPosition[1] <= 0))) {
            height += directionY;
            outerHeight += directionY;
        }

        // The content always gets the height left under the header, so the two never overlap.
        int bottom = height;
        header.setBounds(0, 0, width, header.getMinHeight());

        if (headerVisible) {
            bottom -= header.getMinHeight();
        }

        content.setSize(width, bottom);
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
     * @return result of the content's key handling
     */
    public final boolean handleKeyPress(int keyCode) {
        return content.handleKeyPress(keyCode);
    }

    /**
     * pass key and pointer event to header or content
     *
     * @param localX x coordinate
     * @param localY y coordinate
     * @param key    key or pointer-event code
     */
    public final boolean handlePointer(int localX, int localY, int key) {
        // pass x,y offset to scroll container and child items
        int offsetX = localX - this.offsetX - paddingX;
        int offsetY = localY - this.offsetY - paddingY;
        boolean keyClicked;

        // A y equal to the header height still goes to the header; the content receives y measured
        // from its own top.
        if ((headerVisible) && (offsetY <= header.getMinHeight())) {
            keyClicked = header.handlePointer(offsetX, offsetY, key);
        } else {
            if (headerVisible) {
                offsetY -= header.getMinHeight();
            }

            keyClicked = content.handlePointer(offsetX, offsetY, key);
        }

        return keyClicked;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * include child layout item to listing
     *
     * @param item layout data
     */
    public final void addChild(Container item) {
        content.addItem(item);
    }

    /**
     * get panel image
     *
     * @return header and content image
     */
    public final Image render() {
        Image icon = Image.createImage(width, height);
        Graphics g = icon.getGraphics();
        int offset = 0;

        if (headerVisible) {
            g.drawImage(header.render(), 0, 0, Graphics.TOP | Graphics.LEFT);
            // The content image is drawn directly below the header image.
            offset += header.getMinHeight();
        }

        g.drawImage(content.render(), 0, offset, Graphics.TOP | Graphics.LEFT);

        return icon;
    }


    public static Class getSelfClass() {
        try {
            return Class.forName("unnamed.TitledListPanel");
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * translate location on layout data commands
     *
     * @param cmd    layout data or other data object
     * @param sender sender widget
     * @param type   event type
     */
    public final void onItemAction(Object cmd, Widget sender, int type) {
        // CloseRequest events are only re-sent with this panel as the sender. LayoutData is also moved
        // into parent coordinates, and any other payload passes through unchanged.
        if (cmd.getClass().equals(CloseRequest.loadSelf())) {
            sender = this;
        } else if (cmd.getClass().equals(LayoutData.loadSelf())) {
            // translate location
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
