package unnamed;

/**
 * Position and size passed up through the panels' onItemAction. Each panel on the way moves a
 * LayoutData that is not fixed into its own coordinates and gives it a missing size.
 */
public final class LayoutData {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean fixed;

    public static Class loadSelf() {
        return LayoutData.class;
    }
}
