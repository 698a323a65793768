/*
 * Keeps cell edits in a list with a cursor so undo and redo can step backward and forward. Edits
 * made between startGroup and endGroup are undone or redone as one unit. Each Move is tagged with
 * a state: 0 for a single move, 2 for a group start, 3 for a group middle and 1 for a group end.
 * Adding a move after an undo drops everything past the cursor. undo and redo return vectors of
 * moves for the caller to revert or reapply.
 */
package unnamed;

import java.util.Vector;

//Zugverwaltung für Undo/Redo
public final class MoveHistory
{	
	private java.util.Vector moves;
	/**
	 * Index of the last applied move; -1 means nothing has been applied yet.
	 */
	private int position;
	private boolean grouping = false;
	/**
	 * Stays true from startGroup until the group's first move is added, so that move alone is
	 * tagged as the group start.
	 */
	private boolean groupPending = false;
	
	public MoveHistory() 
	{
		this.moves = new java.util.Vector();
		this.position = -1;
	}
	
	//Kleine Batch-Verwaltung
	public final void startGroup() 
	{
		this.grouping = true;
		this.groupPending = true;
	}
	
	public final void endGroup() 
	{
		// A group that received no moves changes nothing. A one-move group was tagged 2 and
		// becomes 0, a single move. Otherwise the last move, tagged 3, becomes 1 to close the
		// group.
		if (this.grouping && !this.groupPending) 
		{
			Move lastMove = (Move)moves.elementAt(this.position);
			
			if (lastMove.getState() == 2) 
			{
				lastMove.setState(0);
			} 
			else 
			{
				lastMove.setState(1);
			}
		}
		
		this.grouping = false;
		this.groupPending = false;
	}
	
	//Zug einfügen
	public final void addMove(Move move) 
	{
		//Ungültige zukünftige Moves entfernen
		if (this.position < this.moves.size() - 1) 
		{
			// Example: with five moves and position 2, the moves at indices 4 and 3 are removed,
			// leaving indices 0 to 2.
			while(moves.size() - 1 > this.position) 
			{
				moves.removeElementAt(this.position+1);
			}
		}
		
		if (this.grouping) 
		{
			if (this.groupPending) 
			{
				//Group start
				move.setState(2);
				this.groupPending = false;
			} 
			else 
			{
				//Middle group
				move.setState(3);
			}
		} 
		else 
		{
			//Single move
			move.setState(0);
		}
		
		//MoveHistory an Ende einfügen, und Position aktualisieren
		this.moves.insertElementAt(move,this.moves.size());
		// Move does not override equals, so this looks the object up by identity; a Move not
		// already in the list is found at the last index.
		this.position = this.moves.indexOf(move);
	}
	
	//UNDO
	public final Vector undo() 
	{
		java.util.Vector currentMoves = new java.util.Vector();
		Move move = null;
		// With nothing left to undo, an empty vector is returned and position stays unchanged.
		if (this.moves.size() <= 0 || this.position < 0 || this.position >= this.moves.size()) 
		{
			return currentMoves;
		}
		
		//Zurück bis Group-Start oder Einzelzug
		do 
		{
			// Walks backward, newest first, until it has taken a move tagged 0 or 2. Example: a
			// group tagged 2, 3, 1 at indices 3 to 5 with position 5 returns moves 5, 4, 3 and
			// leaves position at 2.
			if (this.moves.size() > 0 && this.position >= 0 && this.position < this.moves.size()) 
			{
				move = (Move)moves.elementAt(this.position);
				currentMoves.addElement(move);
				this.position--;
			}
		} while(!(move.getState() == 0 || move.getState() == 2));
		
		return currentMoves;	
	} 
	
	//REDO
	public final Vector redo() 
	{
		java.util.Vector movesToRedo = new java.util.Vector();
		Move move = null;
		if ((this.position + 1) >= this.moves.size()) 
		{
			return movesToRedo;
		}
		
		//Vorwärts bis Group-End oder Einzelzug
		do 
		{
			// Walks forward until it has taken a move tagged 0 or 1. Redoing the group above from
			// position 2 returns moves 3, 4, 5 in the order they are applied.
			if ((this.position + 1) < this.moves.size()) 
			{
				this.position++;
				move = (Move)moves.elementAt(this.position);
				movesToRedo.addElement(move);
			}
		} while(!(move.getState() == 0 || move.getState() == 1));
		
		return movesToRedo;	
	}
}
