/*
 * Holds one board cell as a Tile. Position, size and the enabled flag come from the base class.
 * The cell adds a text label, a level number, a public solvable flag, and foreground and
 * background colours kept as three-element red, green, blue arrays.
 */
package unnamed;

public final class Cell extends Tile {
	/**
	 * Each array has exactly three entries, in the order red, green, blue.
	 */
	private int[] foregroundRgb;
	private int[] backgroundRgb;
	private String label;
	private int level = 0;
	public boolean solvable = false;

	/**
	 * Defaults: a 20 by 20 tile at the origin, disabled, label "0" in black on white, level 0, not
	 * selected.
	 */
	public Cell()
	{
		this.x = 0;
		this.y = 0;
		this.width = 20;
		this.height = 20;
		this.enabled = false;
		this.foregroundRgb = new int[3];
		this.foregroundRgb[0] = 0;
		this.foregroundRgb[1] = 0;
		this.foregroundRgb[2] = 0;
		this.backgroundRgb = new int[3];
		this.backgroundRgb[0] = 255;
		this.backgroundRgb[1] = 255;
		this.backgroundRgb[2] = 255;
		this.label = "0";
		this.level = 0;
		this.solvable = false;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	/**
	 * The label is stored as given with no check, so a null passed here is what getLabel returns.
	 */
	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return this.label;
	}

	public final int getLevel() {
		return this.level;
	}

	public final void setLevel(int level) {
		this.level = level;
	}
}
