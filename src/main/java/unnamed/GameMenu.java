package unnamed;

import javax.microedition.lcdui.Font;

// Softkey menu in-game
public final class GameMenu extends SoftKeyBar {
    private SudokuBoard board;
    private GameScreen gameScreen;
    private boolean solverMode = false;
    private String[] mainItems; // Main menu list
    private String[] altItems; // Alternative menu list
    private boolean finished = false; // Game finished flag

    public GameMenu(int x, int y, boolean fullWidth, Font font, AppManager context, SudokuBoard board, GameScreen gameScreen) {
        super(20, 28, false, font, context);
        this.board = board;
        this.gameScreen = gameScreen;
        // Read once here; later changes to the board's solverMode do not switch the menus, labels or
        // index mapping.
        this.solverMode = board.solverMode;

        // Main menu items
        this.mainItems = new String[5];
        this.mainItems[0] = this.config.getStrings().solvableCells;  // Show solvable blanks
        this.mainItems[1] = this.config.getStrings().revealCell;          // Peek at blanks
        this.mainItems[2] = this.config.getStrings().revealSudoku;          // View Sudoku
        this.mainItems[3] = this.config.getStrings().helpLabel;                // Help
        this.mainItems[4] = this.config.getStrings().close;                 // End

        // Alternative menu items
        this.altItems = new String[4];
        this.altItems[0] = this.config.getStrings().solvableCells;   // Show solvable blanks
        this.altItems[1] = this.config.getStrings().solve;               // Solve
        this.altItems[2] = this.config.getStrings().helpLabel;                 // Help
        this.altItems[3] = this.config.getStrings().close;                  // End

        // Set right softkey label based on solverMode
        if (this.solverMode)
            this.setSecondLabel(this.config.getStrings().checkSolvability);
        else
            this.setSecondLabel(this.config.getStrings().check);

        // The left key opens the menu until the board is finished, then becomes the end key.
        this.setFirstLabel(this.config.getStrings().menu);
        this.finished = false;

        String[] menuItems = new String[5];
        menuItems[0] = this.config.getStrings().menu;     // Menu
        menuItems[1] = this.config.getStrings().choose;   // Select
        menuItems[2] = this.config.getStrings().cancel;    // Cancel
        menuItems[3] = this.config.getStrings().check;    // Check
        // Replace check with solvability check if solverMode
        if (this.solverMode)
            menuItems[3] = this.config.getStrings().checkSolvability;
        menuItems[4] = this.config.getStrings().ok;  // Confirm
        this.setItems(menuItems);
    }

    // Handle menu selection
    public final Object selectItem(int index) {
        CloseRequest result = new CloseRequest();

        // Index meaning depends on which list onLeftSoftKey shows: altItems when solverMode,
        // mainItems otherwise, so reordering either array needs a matching change in the switch
        // below.
        if (this.solverMode) {
            switch (index) {
            case 0: // Show solvable blanks
                this.board.findSolvableCells();
                break;
            case 1: // Solve
                this.board.solveBoard();
                break;
            case 2: // Show help
                this.board.showHelpDialog();
                break;
            case 3: // End
                // Both end paths save before replacing the screen with a new MainMenu.
                this.board.saveGame();
                this.context.adScreen.show(new MainMenu(this.context));
                break;
            }
        } else {
            switch (index) {
            case 0: // Show solvable blanks
                this.board.findSolvableCells();
                break;
            case 1: // Peek at blanks
                this.board.hintCell();
                break;
            case 2: // View Sudoku
                this.board.showSolution();
                break;
            case 3: // Show help
                this.board.showHelpDialog();
                break;
            case 4: // End
                this.board.saveGame();
                this.context.adScreen.show(new MainMenu(this.context));
                break;
            }
        }
        // A new CloseRequest is returned for every index, including ones no case handles.
        return result;
    }

    // Handle right softkey: check completion
    public final void onRightSoftKey() {
        if (!this.finished) {
            // In this mode finished is never set, so the right key keeps showing the result
            // dialog.
            if (this.solverMode)
                this.board.showResultDialog();
            else if (this.board.checkBoard() == 0) {
                this.finished = true;
                this.setFirstLabel(this.config.getStrings().close);
                this.setSecondLabel("");
            }
        }
    }

    // Handle left softkey: show menu or save and exit
    public final void onLeftSoftKey() {
        int x;
        int y;
        int columns;
        
        if (!this.finished) {
            x = 0;
            y = this.getY();
            columns = 2;
            // Portrait places the list at x = 0 in two columns; landscape moves it to the menu's
            // left edge, below the menu, in four columns. handleEvent repeats this placement and
            // must stay in step.
            if (this.landscape) {
                x = this.getX();
                y = this.getY() + this.getHeight();
                columns = 4;
            }
            String[] items = this.mainItems;
            if (this.solverMode)
                items = this.altItems;
            ItemListPanel list = new ItemListPanel(
                x, y, columns, this.font, items, 5, 0, this.config.isExtendedMode(), 1);
            // Transition settings: open and close durations, fade and slide flags, slide edges and
            // the slide distance (-1 derives it from the list's size).
            list.openDuration = 100;
            list.closeDuration = 100;
            list.openFade = false;
            list.openSlide = false;
            list.closeFade = true;
            list.closeSlide = true;
            list.cancelFade = true;
            list.cancelSlide = false;
            list.openEdge = 3;
            list.closeEdge = 4;
            list.cancelEdge = 0;
            list.width = -1;
            list.height = 0;
            
            this.itemListener.onItemAction(list, this, 1);
        } else {
            this.board.saveGame();
            this.context.adScreen.show(new MainMenu(this.context));
        }
    }

    // Handle center softkey
    public final void onCenterKey() {
        this.gameScreen.toggleKeyPads();
    }

    // Handle modal panel events: adjust list position
    public final void handleEvent(RoundedPanel eventSource) {
        int columns;
        int x;
        int y;

        // Only kind 1 panels, the item lists opened by onLeftSoftKey, are repositioned; the column
        // count is stored in alignment.
        if (eventSource.getKind() == 1) {
            ItemListPanel list = (ItemListPanel) eventSource;
            x = 0;
            y = this.getY();
            columns = 2;
            if (this.landscape) {
                x = this.getX();
                y = this.getY() + this.getHeight();
                columns = 4;
            }

            list.offsetX = x;
            list.offsetY = y;
            list.alignment = columns;
        }
    }
}
