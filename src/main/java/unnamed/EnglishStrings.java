/*
 * Supplies the English text for the label, title and message fields inherited from
 * LocalizedStrings; the constructor assigns them once, so an instance is ready to use as soon as
 * it is built.
 */
package unnamed;

/**
 * Translations for english language.
 */
public final class EnglishStrings extends LocalizedStrings {

	/**
	 * Load all English translations into parent fields.
	 */
	public EnglishStrings() {
		// SavedSudokuList builds its commands from back, choose and delete, and choose and cancel
		// are passed to GameScreen as its soft key labels.
		this.close = "Close";
		this.quit = "Exit";
		this.choose = "Choose";
		this.back = "Back";
		this.ok = "Ok";
		// cancel is also the right soft key label passed to GameScreen.
		this.cancel = "Cancel";
		this.save = "Save";
		this.delete = "Delete";
		this.helpLabel = "Help";
		this.languages = "Language settings";
		this.menu = "Menu";
		this.about = "About";
		this.moreSoftware = "more Apps";
		this.openUrl = "open url";

		this.solvableCells = "Solvable fields";
		this.revealCell = "Solve field";
		this.check = "Check";
		this.revealSudoku = "Solve Sudoku";
		this.checkSolvability = "Check if solvable";
		this.solve = "Solve";
		this.sudokuTitle = "Sudoku";
		this.newSudoku = "New Sudoku";
		this.sudokuSolver = "Sudoku solver";
		this.solverLabel = "Solver";
		this.sudokuName = "Sudoku";
		this.savedSudokus = "Load saved Sudoku";
		// Becomes the title that SavedSudokuList sets each time it reloads its entries.
		this.savedSudokusLabel = "Saved Sudokus";
		this.size9x9 = "9 x 9";
		this.size6x6 = "6 x 6";
		this.size4x4 = "4 x 4";
		this.sizeLabel = "Sudoku size";
		this.easy = "Easy";
		this.medium = "Medium";
		this.hard = "Difficult";
		this.tricky = "Tricky";
		this.difficultyLabel = "Sudoku level";

		this.aboutTitle = "About";
		// AppConfig.versionInfo is read when this constructor runs and is fixed into the string
		// from then on.
		this.aboutText = "Software Release:\n"
			+ AppConfig.versionInfo +
			"\n\n"
			+ "Copyright by Sample Apps Ltd 2010\n"
			+ "All rights reserved."
		;

		this.helpTitle = "Help";
		this.rulesText = "Sudoku Rules:\n\n"
			+ "Set all numbers (1-9/1-6/1-4) in the Sudoku that every number occurs only once in every block, row and line.\n\n\n"
			+ "Control:\n\n"
			+ "Numbers can be inserted by pressing the keys 1 to 9 on your phone. "
			+ "A number can be deleted by pressing the key 0. "
			+ "If you want to undo an action, press the star key (*) to redo an action, press the pound key (#)."
		;
		// Same text as rulesText, but with <br /> in place of newlines, because
		// GraphicsUtil.layoutText breaks lines only at that token or at spaces and does not split
		// on a plain newline.
		this.rulesHtml = "Sudoku Rules:<br />"
			+ "Set all numbers (1-9/1-6/1-4) in the Sudoku that every number occurs only once in every block, row and line.<br />"
			+ "<br />"
			+ "Control:<br />"
			+ "Numbers can be inserted by pressing the keys 1 to 9 on your phone. "
			+ "A number can be deleted by pressing the key 0. "
			+ "If you want to undo an action, press the star key (*) to redo an action, press the pound key (#)."
		;

		this.moreSoftwareHint = "more Apps";
		this.downloadIntro = "Download this app without advertisement and other apps by clicking the link below:";

		this.generatingText = "Generating Sudoku...";
		this.congratulations = "Congratulation";
		this.solvedMessage = "You've solved the Sudoku successful.";
		this.allCorrectMessage = "All entered numbers are correct.";
		this.notSolvableMessage = "Sudoku isn't solvable.";
		this.solvableMessage = "Sudoku is solvable.";
		this.noSolvableCellsMessage = "No solvable fields found.";
		// Title and body of the alert SavedSudokuList shows after the last saved Sudoku has been
		// deleted.
		this.noSavedFound = "No saved Sudokus found";
		this.noSavedAvailable = "No saved Sudokus are available.";

		this.languagesTitle = "Languages";
		this.chooseLanguagePrompt = "Choose your language:";
	}
}
