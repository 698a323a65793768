package unnamed;

/**
 * Position, size and state of one board cell. Cell adds the label and colours.
 */
public class Tile {
	public int x, y, width, height;
	public boolean enabled = false;
	public boolean focused = false;
	public int tileType = 0;
	public int tileState = 0;
}
