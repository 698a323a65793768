package unnamed;

/**
 * Class that holds a puzzle and its solution.
 */
final public class PuzzleData
{
    // Puzzle as integers
    private int[][] grid = null;
    /**
     * The solution, kept alongside the grid.
     */
    private int[][] solution = null;

    /**
     * Constructor; the three int arguments are not stored.
     *
     * @param grid
     * @param solution
     * @param level
     * @param symmetry
     * @param size
     */
    public PuzzleData(final int[][] grid, final int[][] solution,
                  final int level, final int symmetry, final int size)
    {
        // Both arrays are stored by reference, so the caller and this object share them.
        this.grid = grid;
        this.solution = solution;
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
     * Get the solution
     *
     * @return
     */
    public final int[][] getSolution()
    {
        return this.solution;
    }
}
