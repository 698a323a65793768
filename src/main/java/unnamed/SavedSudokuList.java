/*
 * Lists the names of the saves returned by the app's save store. Choosing one loads it into a new
 * GameScreen and removes it from the store. Delete removes it and rebuilds the list, and back
 * returns to MainMenu. The entries Vector is filled in the same order as the list items, so a list
 * index selects the matching PuzzleSave.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class SavedSudokuList 
	extends List
	implements CommandListener
  {

	/** 
	 * Application to display and communicate between 
	 * with midlet state.
	 */
	private AppManager app;

	/**
	 * Despite its name, this is the Back command that opens MainMenu.
	 */
	private Command newCommand;
	private Command selectCommand;
	private Command deleteCommand;
	private Vector entries;

	public SavedSudokuList(AppManager app)
	{
		// The title is left empty here because reloadEntries sets it.
		super ("", List.IMPLICIT);

		this.app = app;

		this.newCommand = new Command (
			this.app.getConfig().getStrings().back,
			Command.BACK,
			0
		);

		this.selectCommand = new Command (
			this.app.getConfig().getStrings().choose,
			Command.OK,
			1
		);

		this.deleteCommand = new Command (
			this.app.getConfig().getStrings().delete,
			Command.ITEM,
			0
		);

		// As the select command, it also fires when an item of this implicit list is activated.
		this.setSelectCommand(this.selectCommand);
		this.addCommand(this.deleteCommand);
		this.addCommand(this.newCommand);
		this.setCommandListener (this);

		this.reloadEntries();
	}

	/**
	 * Clears and rebuilds the list from a fresh entries snapshot. When the snapshot is empty,
	 * select and delete are removed so that only back remains, and this method never adds them
	 * back.
	 */
	private void reloadEntries()
	{
		this.deleteAll();
		this.entries = this.app.getSaveStore().entries();

		if(this.entries.size() > 0) {
			for (int i = 0; i < this.entries.size(); i++) {
				this.append(((PuzzleSave)this.entries.elementAt(i)).name, null);
			}
			this.setSelectedIndex(0, true);
		} else {
			this.removeCommand(this.selectCommand);
			this.removeCommand(this.deleteCommand);
		}

		this.setTitle(this.app.getConfig().getStrings().savedSudokusLabel);
	}

	/**
	 * Called when the user executes an Command.
	 *
	 * @param cmd
	 * @param displayable
	 */
	public final void commandAction (Command cmd, Displayable displayable)
	{
		if (cmd == this.newCommand) {
			this.app.showScreen(
				new MainMenu(
					this.app
				)
			);
		} else if (cmd == this.selectCommand || cmd == this.deleteCommand) {
			// getSelectedIndex returns -1 when nothing is selected, which is treated as the first
			// item. The check below then guards against an empty list.
			int selected = this.getSelectedIndex();
			if(selected < 0) {
				selected = 0;
			}

			if (selected < this.entries.size()) {
				// Sudoku is found
				PuzzleSave loadedData = (PuzzleSave)this.entries.elementAt(selected);

				if (cmd == this.selectCommand) {
					// The save's board size and solver mode are copied into the app before the
					// screen is created and started with the saved cells.
					this.app.setBoardSize(loadedData.size);
					this.app.setSolverMode(loadedData.solverMode);

					GameScreen sudokuScreen = new GameScreen(
						this.app.getConfig().getStrings().choose,
						this.app.getConfig().getStrings().cancel,
						this.app.getScreenProportion()
					);
					sudokuScreen.startGame(
						this.app,
						loadedData.cells,
						loadedData.cellValues
					);

					// The save is removed from the store as soon as it is loaded, so it no longer
					// appears in the list.
					this.app.getSaveStore().discard(loadedData);

					// show screen
					this.app.showScreen(sudokuScreen);
				} else if (cmd == this.deleteCommand) {
					this.app.getSaveStore().discard(loadedData);

					// Rebuilds the list and entries before checking the size, so the check sees
					// the store after the deletion.
					this.reloadEntries();

					// may have deleted last Sudoku
					if(this.entries.size() <= 0) {

						// switch to selection screen
						Alert nothingLoaded = Point.createAlert(
							this.app.getConfig().getStrings().noSavedFound,
							this.app.getConfig().getStrings().noSavedAvailable,
							2,
							-1
						);
						this.app.showAlert(
							nothingLoaded,
							new MainMenu(this.app)
						);
					}
				}
			}
		}
	}
}
