package unnamed;

public final class CellPosition {
    public int row = 0;
    public int column = 0;


    /**
     * Fields stay public and mutable after construction.
     */
    public CellPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
