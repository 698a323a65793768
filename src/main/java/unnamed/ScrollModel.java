package unnamed;

/**
 * Scroll contract: the bar's thickness, its range (the whole extent and the visible part) and the
 * scroll position.
 */
public interface ScrollModel {

    public int getThickness();

    public void setRange(int max, int visibleAmount);

    public int getPosition();

    public int getMax();

    public int getVisibleAmount();

    public void setPosition(int position);
}
