package unnamed;

/**
 * Class that holds the map data.
 */
final public class MapData
{
    // Map as integers
    private int[][] grid = null;
    /**
     * Second layer, kept alongside the grid.
     */
    private int[][] overlay = null;

    /**
     * Constructor; the three int arguments are not stored.
     *
     * @param grid
     * @param overlay
     * @param integer3
     * @param easyLevel
     * @param mediumLevel
     */
    public MapData(final int[][] grid, final int[][] overlay,
                  final int integer3, final int easyLevel, final int mediumLevel)
    {
        // Both arrays are stored by reference, so the caller and this object share them.
        this.grid = grid;
        this.overlay = overlay;
    }

    /**
     * Get map of numbers
     *
     * @return datamap
     */
    public final int[][] getGrid()
    {
        // The stored array itself is returned, so writes through it change this map.
        return this.grid;
    }

    /**
     * Get map of numbers for second layer
     *
     * @return
     */
    public final int[][] getOverlay()
    {
        return this.overlay;
    }
}
