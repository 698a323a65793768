package unnamed;

/**
 * Grid contract. The int arguments of setValue and setMode carry codes defined by the
 * implementers.
 */
public interface Board {

    public int getRows();

    public void setValue(int x, int y);

    public int getX2();

    public int getY2();

    public int getValue();

    public void setMode(int mode);
}
