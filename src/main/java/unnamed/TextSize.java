package unnamed;

public final class TextSize {
    public int width = 0;
    public int height = 0;


    /**
     * Fields stay public and mutable after construction.
     */
    public TextSize(int row, int column) {
        this.width = row;
        this.height = column;
    }
}
