/*
 * Base class for drawable elements that holds a position, an assigned size, a minimum size and
 * flags for selectability, repaint and enabled state. setBounds stores the assigned box and
 * derives a draw size that never falls below the minimum, so setMinimumSize has to come before
 * setBounds to affect the drawn size. layout, update and handleEvent are empty hooks that
 * subclasses override.
 */
package unnamed;

public abstract class Component {

    private int x;
    private int y;
    private int height;
    private int width;
    /**
     * Set only in setBounds, and always at least the minimum size; getWidth and getHeight keep
     * returning the assigned values.
     */
    protected int drawWidth;
    protected int drawHeight;
    private int minWidth;
    private int minHeight;
    private boolean selectable;
    private boolean dirty;
    private boolean enabled = true;
    protected ItemListener itemListener;

    /**
     * A new component starts dirty, so it is painted on its first pass, and b fixes its
     * selectability for its lifetime.
     */
    public Component(boolean b) {
        selectable = b;
        dirty = true;
        minWidth = 0;
        minHeight = 0;
    }

    public final void setMinimumSize(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public final void setListener(ItemListener listener) {
        itemListener = listener;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getMinWidth() {
        return minWidth;
    }

    public final int getMinHeight() {
        return minHeight;
    }

    public final boolean isSelectable() {
        return selectable;
    }

    public final boolean needsRepaint() {
        return dirty;
    }

    /**
     * The argument is ignored and the flag always becomes false; nothing in this class sets it
     * back to true.
     */
    public final void clearDirty(boolean b) {
        dirty = false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean b) {
        enabled = b;
    }

    public final void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        // Example: with minWidth 40, a width of 30 gives drawWidth 40 while getWidth still returns
        // 30, and a width of 50 gives 50 for both.
        drawWidth = width < minWidth ? minWidth : width;
        drawHeight = height < minHeight ? minHeight : height;
    }

    public void layout(int w, int h) {
    }

    public void update() {
    }

    public void handleEvent(RoundedPanel e) {
    }
}
