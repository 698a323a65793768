/*
 * Builds a new Sudoku on a background thread while the splash task runs on a second thread, then
 * starts a GameScreen with the puzzle, shows it and stops the splash.
 */
package unnamed;

public final class GeneratorThread extends Thread {
	private AppManager game;
	private SplashCanvas task;

	public GeneratorThread(AppManager game, SplashCanvas task) {
		this.game = game;
		this.task = task;

		// Construction already starts the thread, so callers must not call start again.
		this.start();
	}

	public final void run() {
		Thread showTask = new Thread(this.task);

		showTask.start();
		RandomUtil.consumeRandomSeed();

		// prepare sudoku
		SudokuGenerator sudokuBuilder = new SudokuGenerator(
			this.game.getLevel(),
			this.game.getSymmetry(),
			this.game.getBoardSize()
		);

		PuzzleData sudokuData = sudokuBuilder.generatePuzzle(); 
		GameScreen sudokuScreen = new GameScreen(
			this.game.getConfig().getStrings().choose,
			this.game.getConfig().getStrings().cancel,
			this.game.getScreenProportion()
		);

		sudokuScreen.startGame(
			this.game,
			sudokuData
		);

		// show new sudoku
		this.game.showScreen(sudokuScreen);
		this.task.stop();
		this.task = null;
	}
}
