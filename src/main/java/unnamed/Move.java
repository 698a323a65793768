package unnamed;

//Zug-Objekt (für rückgängig/wiederholen, history, etc...)
public class Move 
{	
	//Alte und neue Ziffer (Werden nicht als Ziffer gespeichert, sondern als STRING)
	public String oldText;
	/**
	 * Cell contents are kept as text, not digits, so an empty cell can be stored too.
	 */
	public String newText;
	
	//Koordinaten
	public int row, column;
	
	public int getState() 
	{
		return state;
	}

	public void setState(int state) 
	{
		this.state = state;
	}

	/**
	 * Set only through MoveHistory: 0 single move, 1 group end, 2 group start, 3 inside a group.
	 */
	public int state = 0;
	
	public Move(String oldText, String newText, int row, int column) 
	{
		this.oldText = oldText;
		this.newText = newText;
		this.row = row;
		this.column = column;
	}
}
