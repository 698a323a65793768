package unnamed;

/**
 * Layout contract. In Component, getWidth and getHeight return the assigned bounds, while
 * drawWidth and drawHeight are raised to the minimum size.
 */
public interface Container extends Widget {

    public int getX();

    public int getY();

    public int getHeight();

    public int getWidth();

    public void setBounds(int x, int y, int w, int h);

    public void layout(int w, int h);

    public void update();

    public int getMinWidth();

    public int getMinHeight();

    public boolean isSelectable();

    public boolean needsRepaint();

    public boolean isVisible();

    public boolean isFocused();

    public void setFocused(boolean focused);

    public void setSelected(boolean selected);

    public boolean isSelected();

    public boolean isOpaque();

    public void invalidate();

    public int getDrawWidth();

    public int getDrawHeight();
}
