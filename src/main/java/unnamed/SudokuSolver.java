package unnamed;

import java.util.Vector;

public final class SudokuSolver
{
	/**
	 * Values are kept zero-based. Input v becomes v-1, so a blank (0) is -1 and 1..size become
	 * 0..size-1.
	 */
	private int[][] grid = null;
	/**
	 * A true flag means the value is still free in that row. Loading or placing a value clears it.
	 * colUsed and boxUsed follow the same rule.
	 */
	private boolean[][] rowUsed = null;
	private boolean[][] colUsed = null;
	private boolean[][] boxUsed = null;
	/**
	 * candidates[row][col][v] is narrowed by the three flag tables in recomputeCandidates, and a
	 * candidate cleared by eliminatePairs stays cleared. It is only meaningful for blank cells.
	 */
	private boolean[][][] candidates = null;
	private int size;
	private int blankCount;
	private boolean solved;
	// 1: values are written to the grid, 2: only the cells are collected
	private int mode;
	private Vector cellList;
	private Vector groups;
	private int boxWidth,boxHeight;

	public SudokuSolver(int[][] x, int s)
	{

		size=s;

		// Any size other than 4, 6 or 9 falls back to a 9x9 grid with 3x3 boxes.
		switch(size)
		{
			case 9:
				boxWidth=3;
				boxHeight=3;
				break;

			case 4:
				boxWidth=2;
				boxHeight=2;
				break;
				
			case 6:
				boxWidth=3;
				boxHeight=2;
				break;
				
				
			default:
				size=9;
				boxWidth=3;
				boxHeight=3;
		}

		solved = false;
		mode = -1;
		cellList = new Vector();
		groups = new Vector();

		// Load grid and calculate how many blanks on the grid
		loadGrid(x);
		// loadGrid must run first. countBlanks reads the flags it sets to true and clears them for
		// each given.
		blankCount = countBlanks();
	}

	// identifies how many blanks are on the board.
	// while it does that it records given cells whose value
	// already appears in the same row, column or box

	private int countBlanks()
	{
		int cs=0;

		int row,col;

		for(col=0; col<size; col++)
			for(row=0; row<size; row++)
				if (grid[row][col]!=-1) // if not blank
				{
					// value already used in this row, column or box
					if(!(rowUsed[row][grid[row][col]] && colUsed[col][grid[row][col]] && boxUsed[boxOf(row,col)][grid[row][col]]))
					{
						// Reached when any flag is already false, so an earlier given shares this
						// value. The cell is kept as a one-cell group.
						Vector eg = new Vector();
						eg.addElement(new Point(row,col));
						groups.addElement(eg);
					}

					rowUsed[row][grid[row][col]]=false;
					colUsed[col][grid[row][col]]=false;
					boxUsed[boxOf(row,col)][grid[row][col]]=false;
				}
				else cs++;

		return cs;
	}

	// loads grid and fills up the candidate lists
	// with all possible candidates per cell

	private void loadGrid(int[][] data)
	{
		int i,row,col;

		blankCount=0;

		// candidate buffers
		boxUsed=new boolean[size][size];
		colUsed=new boolean[size][size];
		rowUsed=new boolean[size][size];

		grid=new int[size][size];
		candidates=new boolean[size][size][size];

		// data must be at least size x size. Values outside 0..size later index past the flag
		// tables and throw.
		for(col=0; col<size; col++)
			for(row=0; row<size; row++)
			{
				boxUsed[col][row]=true;
				colUsed[col][row]=true;
				rowUsed[col][row]=true;

				for(i=0; i<size; i++)
					candidates[row][col][i]=true;

				// assign blanks as -1
				grid[row][col]=data[row][col]-1;
			}
	}

	/**
	 * Index is the row band plus the column band times the number of row bands. For 9: row 4, col
	 * 7 gives 1 + 6 = 7. For 6, rows split at 3 and columns go in pairs: row 4, col 5 gives 1 + 4
	 * = 5. Any size not 4 or 6 uses the 9x9 layout.
	 */
	private int boxOf(int row, int col)
	{
		int ret=0;

		switch(size)
		{

			default:
				if(row>=3)
				{
					if(row<6)
						ret++;
					else
						ret+=2;
				}

				if(col<3)
					break;

				if(col<6)
					ret+=3;
				else
					ret+=6;

				break;

			case 6:
				if(row>=3)
					ret++;

				if(col<2)
					break;

				if(col<4)
					ret+=2;
				else
					ret+=4;

				break;

			case 4:
				if(row>=2)
					ret++;

				if(col<2)
					break;

				ret+=2;
				break;
		}

		return ret;
	}

	private void recomputeCandidates()
	{
		int row,col,i;

		for(col=0; col<size; col++)
			for(row=0; row<size; row++)

				if(grid[row][col]==-1)

					for(i=0; i<size; i++)
						if(candidates[row][col][i] && rowUsed[row][i] && colUsed[col][i] && boxUsed[boxOf(row,col)][i])
							candidates[row][col][i]=true;
						else
							candidates[row][col][i]=false;

	}

	/**
	 * Candidates are recomputed after each placement, so later cells in the same scan see it. The
	 * return value counts placements, which in mode 2 are only recorded cells.
	 */
	private int placeNakedSingles()
	{
		int d,cs,ret=0,row,col,i;

		for(col=0; col<size; col++)

			for(row=0; row<size; row++)

				if(grid[row][col]==-1)
				{
					cs=0;
					d=0;

					for(i=0; i<size; i++)
						if(candidates[row][col][i])
						{
							d=i;
							cs++;
						}

					if(cs==1)
					{
						setValue(row,col,d);
						recomputeCandidates();
						ret++;
					}
				}

		return ret;
	}

	/**
	 * b counts how many blank cells allow each value, and c holds the last such row or column. A
	 * count of 1 means that value fits only one cell of the line.
	 */
	private int placeHiddenSinglesRowCol()
	{

		int row, col, i, ret=0;

		int[] b,c;
		b = new int[size];
		c = new int[size];

		// scan by columns first

		for(col=0; col<size; col++)
		{
			for(i=0; i<size; i++)
				b[i]=0;
			for(i=0; i<size; i++)
				c[i]=-1;

			// take counts on cells that are blank

			for(row=0; row<size; row++)
			{
				if(grid[row][col]==-1)
				{
					for(i=0; i<size; i++)
						if(candidates[row][col][i])
						{
							b[i]++;
							c[i]=row;
						}
				}
			}

			// if found a candidate that is lone in the column, add it on board

			for(i=0; i<size; i++)
				if (b[i]==1)
				{
					setValue(c[i],col,i);
					recomputeCandidates();
					ret++;
				}
		}

		// scan by rows

		for(row=0; row<size; row++)
		{
			for(i=0; i<size; i++)    b[i]=0;
			for(i=0; i<size; i++)    c[i]=-1;

			// take counts on cells that are blank

			for(col=0; col<size; col++)
			{
				if(grid[row][col]==-1) // if blank
				{
					for(i=0; i<size; i++)
						if(candidates[row][col][i])
						{
							b[i]++;
							c[i]=col;
						}
				}
			}

			// if found a candidate that is lone in the row, add it on board

			for(i=0; i<size; i++)
				if (b[i]==1)
				{
					setValue(row,c[i],i);
					recomputeCandidates();
					ret++;
				}
		}

		return ret;
	}

	private int placeHiddenSinglesBox()
	{
		int x,box,row,col,r,c,i,rr,ret=0;

		int[] b,d,e;
		b = new int[size];
		d = new int[size];
		e = new int[size];

		for(box=0; box<size; box++)
		{
			for(x=0; x<size; x++)		b[x]=0;
			for(x=0; x<size; x++)		e[x]=-1;
			for(x=0; x<size; x++)		d[x]=-1;

			// derive the first cell of the box;
			// rr keeps the starting row while row and col move

			row=rr=(box%boxHeight)*boxWidth;
			col=(box/boxHeight)*boxHeight;

			for(r=0; r<boxHeight; r++)
			{
				for(c=0; c<boxWidth; c++)
				{
					// take count of blanks in the box cell

					if(grid[row][col]==-1 ) // if blank
					{
						for(x=0; x<size; x++)
							if(candidates[row][col][x])
							{
								b[x]++;
								d[x]=col;
								e[x]=row;
							}

					}

					// next row

					row++;
				}

				// next column, back to the first row

				col++;
				row=rr;
			}

			// a candidate that fits only one cell of the box goes there

			for(i=0; i<size; i++)

				if (b[i]==1)
				{
					setValue(e[i],d[i],i);
					recomputeCandidates();
					ret++;
				}
		}

		return ret;
	}

	/**
	 * A two-candidate cell is matched with later cells of the same line whose candidate flags all
	 * equal it (r reaches size). Those values are then cleared in the line's other blank cells.
	 * Always returns 0, so it never counts as progress in solve.
	 */
	private int eliminatePairs()
	{
		// function that goes through and reduces
		// duplicate pairs, left as generic as possible
		// for all sizes

		int[] bb;
		bb = new int[size];

		int col,row,i,x,cs,r;

		// scan columns

		for(col=0; col<size; col++)
			for(row=0; row<size; row++)
			{
				if(grid[row][col]==-1) // if is blank
				{
					cs=0;

					// count candidates of this cell

					for(i=0; i<size; i++)
						if(candidates[row][col][i])
						{
							bb[i]=1;
							cs++;
						}
						else
							bb[i]=0;

					// cell with exactly two candidates

					if(cs==2)
					{
						// find pair

						for(x=row+1; x<size; x++)
						{
							r=0;

							if (grid[x][col]==-1)
							{
								for(i=0; i<size; i++)
									if (candidates[x][col][i]==candidates[row][col][i])
										r++;

							}

							if(r==size)
							{
								// r is reused as the loop index once the match count has been
								// checked.
								for(r=0; r<size; r++)
									if(grid[r][col]==-1 && x!=r && row!=r)

										for(i=0; i<size; i++)

											if(candidates[row][col][i])
												candidates[r][col][i]=false;


								recomputeCandidates();
							}
						}
					}
				}
			}

		// scan rows

		for(row=0; row<size; row++)

			for(col=0; col<size; col++)
			{

				cs=0;

				if(grid[row][col]==-1) // if blank
				{
					// count candidates of this cell

					for(i=0; i<size; i++)
						if(candidates[row][col][i])
						{
							bb[i]=1;
							cs++;
						}
						else
							bb[i]=0;

					// for found pair

					if(cs==2)
					{

						for(x=col+1; x<size; x++)
						{
							r=0;

							if (grid[row][x]==-1)
							{
								// compare candidate lists

								for(i=0; i<size; i++)
									if (candidates[row][x][i]==candidates[row][col][i])
										r++;
							}

							if(r==size)
							{
								// remove specified pair

								for(r=0; r<size; r++)
									if(grid[row][r]==-1 && x!=r && col!=r)
									{
										for(i=0; i<size; i++)
											if(candidates[row][col][i])
												candidates[row][r][i]=false;
									}

								recomputeCandidates();
							}
						}
					}
				}
			}

		return 0;
	}

	// set value at the coordinates specified (mode 1),
	// or only record the cell (mode 2)

	private void setValue(int row, int col, int val)
	{
		// In mode -1, set by the constructor, nothing is written or recorded.
		if(mode==1)
		{
			grid[row][col]=val;
			rowUsed[row][val]=false;
			colUsed[col][val]=false;
			boxUsed[boxOf(row,col)][val]=false;
		}
		else if(mode==2)
			cellList.addElement(new Point(row,col));
	}

	// applies the strategies repeatedly until no more cells
	// are filled; solved is set when every blank was filled
	// and no given repeats a digit

	public final int[][] solve()
	{

		// t sums all placements. solved is set only when t equals the blanks counted at load and
		// countBlanks found no repeated given. The returned array is the solver's own grid, zero-based, with -1 for cells left blank.
		int ret;
		int t;
		mode=1;

		ret=0;
		t=0;

		recomputeCandidates();

		while(true)
		{
			ret=0;

			// four passes of all strategies before checking for progress
			for(int pass=0; pass<4; pass++)
			{
				ret+=placeNakedSingles();
				ret+=placeHiddenSinglesRowCol();
				ret+=placeHiddenSinglesBox();
				ret+=eliminatePairs();
			}

			// The loop ends after a round of four passes places nothing.
			if(ret!=0)
				t+=ret;
			else
				break;
		}

		if(t==blankCount && groups.isEmpty())
			solved=true;
		else
			solved=false;

		return grid;
	}

	public final boolean isSolved()
	{
		return solved;
	}

	// collects the cells the strategies would fill,
	// without changing the grid

	public final Vector getSolvableCells()
	{
		// cellList is never cleared and the grid stays unchanged in mode 2. A cell may therefore
		// be listed by several strategies, and again on each call.
		mode=2;
		recomputeCandidates();
		eliminatePairs();
		placeNakedSingles();
		placeHiddenSinglesRowCol();
		placeHiddenSinglesBox();
		return cellList;
	}
}
