package unnamed;

import java.util.Vector;

/** Class implementation used to manage the undo history.
 * 
 */
public final class SaveStore {
	private RecordStorage store;
	
	public SaveStore(RecordStorage store) {
		this.store = store;
	}
	
	/** Push - store the save to the stack.
	 * 
	 * @param save The PuzzleSave instance containing the current state of the Puzzle.
	 */
	public final void push(PuzzleSave save) {
		Vector v = entries();
		
		// Above 20 entries one entry, the last in store order, is deleted before the new one is
		// saved, so the store holds at most one more than this limit.
		if (v.size() > 20) {
			discard((PuzzleSave) v.lastElement());
		}
		
		// The store's return value is read back into save.
		save.setIndex(store.saveSudoku(save.toBytes()));
	}
	
	/** Pop - remove a PuzzleSave instance from the stack.
	 * 
	 * @param save The PuzzleSave instance to remove.
	 */
	public final void discard(PuzzleSave save) {
		store.deleteSudoku(save.getIndex());
	}
	
	/** entries - get a list of all the current history entries.
	 * 
	 */
	public final Vector entries() {
		Vector toReturn = new Vector();
		// Each call reads the store again and builds new PuzzleSave objects.
		Vector all = store.listSudokus();
		
		for (int i = 0; i < all.size(); i++) {
			DataBlock block = (DataBlock) all.elementAt(i);
			PuzzleSave entry = new PuzzleSave(block.getData(), block.getValue());
			toReturn.addElement(entry);
		}
		
		return toReturn;
	}
}
// SaveStore
