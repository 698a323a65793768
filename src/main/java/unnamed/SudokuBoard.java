/*
 * Draws and drives a Sudoku grid of 4, 6 or 9 cells a side inside the app's component framework.
 * startGame or loadGame must run first: setUp takes size, mode and the solution from the
 * AppManager or the saved data, and builds the Cell matrix. update then computes cell size and
 * pixel positions, and render paints the cells, box lines and focus onto a fresh image. Key and
 * pointer input move the focus, write digits into cell labels (one-based, with "0" for empty) and
 * record changes in a MoveHistory for undo and redo. checkBoard, the hint and solve methods
 * compare labels with the solution or a SudokuSolver, and report results through dialogs handed to
 * itemListener; saveGame pushes a named PuzzleSave.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//Component showing the Sudoku board
public final class SudokuBoard 
    extends Component 
    implements Container, KeyListener
{
    /**
     * Supplies board size, solver flag, configuration and the save store; assigned in setUp, so it
     * is null until startGame or loadGame runs.
     */
    private AppManager game;
    //size of game (9x9, 6x6, 4x4)
    private int size = 9;
    //Solver mode
    public boolean solverMode = false;
    //Numbers in solution
    private int[][] solution;
    //Cells on screen
    private Cell[][] cells;
    //Solved dialog shown
    private boolean solved = false;
    //User played something
    private boolean modified = false;
    //Size of cell
    private int cellSize;
    /**
     * Pixel origin of the grid, set by update: offsetX centres the grid horizontally, and offsetY
     * is 25 when the height leaves room for the header image, otherwise 5.
     */
    private int offsetX, offsetY;
    //Currently selected cell
    private int selRow = 0, selCol = 0;
    
    //Solvable cells on screen
    private Vector solvableCells;
    //Solvable cells shown
    private boolean showSolvableCells = false;
    //Draw header with image file
    private boolean showHeader = false;
    /**
     * Title image picked by solverMode in setUp; render draws it only while showHeader is true and
     * the load succeeded.
     */
    private Image headerImage;
    //Input Manager
    private InputManager keys = null;
    //Localized strings
    private AppConfig config;
    //Move History
    private MoveHistory history = null;
    
    //Initializes a SudokuBoard component
    public SudokuBoard(int width, int height, boolean preview) {
        // Cells, solution and input manager stay unset here; startGame or loadGame must run before
        // update, render or any key or pointer event, since each of those indexes cells.
        super(true);    
        setMinimumSize(20, 20);
    }
    
    //Creates new Sudoku game from PuzzleData
    public final void startGame(AppManager game, PuzzleData map) {
        // With no saved matrix or values, setUp builds fresh cells from the puzzle's grid and
        // solution.
        setUp(game, map, null, null);
    }
    
    //Load saved Sudoku game
    public final void loadGame(AppManager game, Cell[][] savedCells, int[][] values) {
        // With no PuzzleData, setUp reuses savedCells and takes values as the solution unless the
        // app is in solver mode.
        setUp(game, null, savedCells, values);
    }
    
    //SetUp initializes board
    private void setUp(AppManager midlet, PuzzleData map, 
                       Cell[][] savedCells, int[][] values) 
    {
        this.game = midlet;
        keys = InputManager.getInstance();
        config = game.getConfig();
        // A new history for each setup, so undo cannot reach moves of a previous game on this
        // board.
        history = new MoveHistory();
        
        //Get Sudoku settings from this game instance
        size = game.getBoardSize();
        solverMode = game.isSolverMode();
        
        solution = null;
        // Only the PuzzleData branch reads data, and it first replaces it with the puzzle grid.
        int[][] data = new int[9][9];

        //Get title image
        try {
            // A failed load is swallowed. headerImage keeps its previous value (null on first
            // setup), and render skips a null image.
            if (solverMode)
                headerImage = Image.createImage(AppConfig.solverTitleImage);
            else 
                headerImage = Image.createImage(AppConfig.sudokuTitleImage);
        } catch (Exception e)
        { }
        
        //Reseting selected cell to [0][0]
        selRow = selCol = 0;
        //Reseting the state of a previous game on this board
        solved = false;
        modified = false;
        // Solvable marks of a previous game must not show on the new board.
        showSolvableCells = false;
        
        //Are we generating new Sudoku game from PuzzleData
        if (map != null) {
            // The solution comes from the puzzle; checkBoard compares it with label minus one, so
            // its digits are zero-based like the grid.
            solution = map.getSolution();
            data = map.getGrid();
        } //Are we loading previous game
        else {
            // In solver mode the user enters the puzzle, so the solution starts as a zero matrix
            // of the board size; in game mode the saved values serve as the solution for
            // checkBoard and hints.
            if ((values != null) && !solverMode)
                solution = values;
            else
                solution = new int[size][size];
            
            // A restored game counts as modified, so saveGame stores it again even if the player
            // makes no further move.
            if ((savedCells!= null) && (values!= null))
                modified = true;
        }
        
        // The matrix is size by size; update places cells horizontally by the first index and
        // vertically by the second.
        cells = new Cell[size][size];
        
        //Fill puzzle
        for (int row = 0; row < size; row++) {
            for (int col = 0; col < size; col++) {
                // A fresh Cell is created for loaded games too, and is then replaced by the saved
                // object in the branch below.
                cells[row][col] = new Cell();
                
                if (map != null) {
                    // Grid and solution values are zero-based, while labels are one-based. A -1 in
                    // data becomes the label "0", which every method treats as an empty cell.
                    cells[row][col].setLabel(
                        Integer.toString(data[row][col] + 1));
                    
                    //Disable cells we didn't clear
                    if (data[row][col] == -1)
                        cells[row][col].setLevel(0); //No color
                    else 
                        cells[row][col].setLevel(3); //Disabled
                } else if (savedCells != null) {
                    // The saved Cell objects are used as they are, so edits on the board
                    // change the same objects the caller passed in.
                    cells[row][col] = savedCells [row][col];
                }
            }
        }
        
        // render draws the focused cell it finds last, after the others; focus starts at [0][0] to
        // match the reset selRow and selCol.
        cells[0][0].focused = true;
    }

    //Check if game is finished
    public final int checkBoard() {
        // Set when any editable cell holds a wrong digit; it suppresses the all-correct dialog.
        boolean inactive = false;
        //Number of free cells in puzzle
        int free = 0;
        //Validate all cells
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                //Current value in cell
                int val = Integer.parseInt(cells[i][j].getLabel());
                //Skip given cells
                if (cells[i][j].getLevel() != 3) {
                    //Validate value with Sudoku solution
                    if (solution[i][j] ==  (val - 1)) {
                        //Correct number
                        cells[i][j].setLevel(2);
                    } else if (cells[i][j].getLabel().equals("0")) {
                        //Mark cell as empty
                        cells[i][j].setLevel(0); //No color
                        // Empty cells count as free but do not mark the board wrong.
                        free++;
                    } else {
                        // A wrong digit counts as free as well, so free is the number of empty
                        // plus wrong editable cells; for example 3 empty and 1 wrong give 4, and
                        // no dialog is shown.
                        cells[i][j].setLevel(1); //Red
                        free++;
                        inactive = true;
                    }
                }
            }
        }
        
        // Reached only when every editable cell matched the solution; setting solved then blocks
        // digit entry, undo and redo in handleKey and makes saveGame store nothing.
        if (free == 0) {
            //Setup confirm-message dialog
            int width = drawWidth / 2 + drawWidth / 4;
            // Message dialogs are three quarters of the draw width and half its height, centred:
            // for a 240 by 320 area, width 120 + 60 = 180 at x 30 and height 160 at y 80.
            // handleEvent repeats this geometry on resize.
            int height = drawHeight / 2;
            
            TitledListPanel message = new TitledListPanel( 
                    (drawWidth - width) / 2, (drawHeight - height) / 2, 
                    width, height, 5, GraphicsUtil.getFont(4), config.getStrings().congratulations,
                    config.getStrings().ok, "", 1);
            message.setLayout(4, 4, 4, 4, GraphicsUtil.getDarkGreyRgb(6), 0, 
                              new int[] {0,0,0});
            message.showHeader(true);
            message.markContentChanged(true);
            
            ImageTextItem congrats = new ImageTextItem( 20, 20, true, message, config.getStrings().solvedMessage, 
                              0, config.isExtendedMode());
            message.addChild(congrats);
            // The dialog goes to itemListener; render never paints it.
            itemListener.onItemAction(message, this, 1);
            
            solved = true;
        } else if (!inactive) {
            //Setup confirm-message dialog
            int width = drawWidth / 2 + drawWidth / 4;
            int height = drawHeight / 2;
            
            // Reached when some cells are still empty but none is wrong: the untitled dialog
            // confirms the entries so far without setting solved.
            TitledListPanel message = new TitledListPanel( 
                    (drawWidth - width) / 2, (drawHeight - height) / 2, 
                    width, height, 5, GraphicsUtil.getFont(4), "",
                    config.getStrings().ok, "", 1);
            message.setLayout(4, 4, 4, 4, GraphicsUtil.getDarkGreyRgb(6), 0, 
                              new int[] {0,0,0});
            message.showHeader(true);
            message.markContentChanged(true);
            
            ImageTextItem congrats = new ImageTextItem( 20, 20, true, message, config.getStrings().allCorrectMessage, 
                              2, config.isExtendedMode());
            message.addChild(congrats);
            
            itemListener.onItemAction(message, this, 1);
        }
        
        // Callers get the count of empty plus wrong editable cells; 0 means the board is solved.
        return free;
    }
    
    //Solve sudoku for player
    public final void showSolution() {
        // Moves added between startGroup and endGroup belong to one group; handleKey's undo
        // applies every Move in the vector it gets back.
        history.startGroup();
        
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                // Given cells (level 3) are never overwritten.
                if (cells[i][j].getLevel() != 3) {
                    String oldText = cells[i][j].getLabel();
                    cells[i][j].setLabel(Integer.toString(solution[i][j] + 1));
                    // Level 0 clears any red or correct marking from an earlier checkBoard.
                    cells[i][j].setLevel(0);
                    // Only cells whose text changes become moves, so cells that were already right
                    // add nothing to the history.
                    if (!oldText.equals(cells[i][j].getLabel()))
                        history.addMove(new Move(oldText, cells[i][j].getLabel(), i, j));
                }
            }
        }
        
        history.endGroup();
    }
    
    //Solve selected cell
    public final void hintCell() {
        // Fills only the selected editable cell; the solution is zero-based, so a stored 4 shows
        // as label 5. The move is added outside any group, and modified is not set.
        if (cells[selRow][selCol].getLevel() != 3) {
            String oldText = cells[selRow][selCol].getLabel();
            String result = Integer.toString(solution[selRow][selCol] + 1);
            
            cells[selRow][selCol].setLabel(result);
            cells[selRow][selCol].setLevel(0);
            if (!oldText.equals(cells[selRow][selCol].getLabel()))
                history.addMove(new Move(oldText, cells[selRow][selCol].getLabel(), selRow, selCol));
        }
    }
    
    //Read values from cells
    private int[][] readValues() {
        // Values keep the labels' one-based digits with 0 for empty, unlike the zero-based
        // solution array; both loops cover every cell, so the column-first order does not change
        // the result.
        int[][] values = new int[size][size];
        for (int j = 0; j < size; j++) {
            for (int i = 0; i < size; i++) {
                int val = Integer.parseInt(cells[i][j].getLabel());
                values[i][j] = val;
            }
        }
        
        return values;
    }
    
    //Show dialog telling whether the sudoku can be solved
    public final void showResultDialog() {
        //Create new Sudoku solver
        SudokuSolver solver = new SudokuSolver(readValues(), size);
        // Only isSolved is read afterwards; the returned grid is not used here.
        solver.solve();
        
        //Setup confirm-message dialog
        int width = drawWidth / 2 + drawWidth / 4;
        int height = drawHeight / 2;

        TitledListPanel message = new TitledListPanel( 
            (drawWidth - width) / 2, (drawHeight - height) / 2, 
            width, height, 5, GraphicsUtil.getFont(4), "", 
            config.getStrings().ok, "", 1);
        message.setLayout(4, 4, 4, 4, GraphicsUtil.getDarkGreyRgb(6), 0, 
                          new int[] {0,0,0});
        message.showHeader(true);
        message.markContentChanged(true);

        //Message is different depending on solution result
        ImageTextItem msg;
        // Solvability decides both the message text and the numeric argument, 0 or 1, passed to
        // ImageTextItem.
        if (solver.isSolved())
            msg = new ImageTextItem(20, 20, true, message, config.getStrings().solvableMessage, 0,
                                    config.isExtendedMode());
        else 
            msg = new ImageTextItem(20, 20, true, message, config.getStrings().notSolvableMessage, 1, 
                                    config.isExtendedMode());
        
        //Show dialog
        message.addChild(msg);
        itemListener.onItemAction(message, this, 1);
    }

    
    //Solve Sudoku for the user
    public final void solveBoard() {
        SudokuSolver solver = new SudokuSolver(readValues(), size);
        // This local solution shadows the field, so solving leaves the stored solution array
        // unchanged.
        int[][] solution = solver.solve();
        //If game is solved then paint solution or show error
        if (solver.isSolved()) {
            // Given cells keep their labels, and every other cell gets the solver's zero-based
            // digit plus one. These writes add no moves to history and leave levels and modified
            // as they were.
            for (int j = 0; j < size; j++) {
                for (int i = 0; i < size; i++) {
                    if (cells[i][j].getLevel() != 3)
                        cells[i][j].setLabel(
                            String.valueOf(solution[i][j] + 1));
                }
            }
        } else {
            //Setup confirm-message dialog
            int width = drawWidth / 2 + drawWidth / 4;
            int height = drawHeight / 2;
            
            TitledListPanel message = new TitledListPanel( 
                    (drawWidth - width) / 2, (drawHeight - height) / 2, 
                    width, height, 5, GraphicsUtil.getFont(4), "", 
                    config.getStrings().ok, "", 1);
            message.setLayout(4, 4, 4, 4, GraphicsUtil.getDarkGreyRgb(6), 0, 
                              new int[] {0,0,0});
            message.showHeader(true);
            message.markContentChanged(true);
            
            ImageTextItem msg = new ImageTextItem(20, 20, true, message, config.getStrings().notSolvableMessage, 1, 
                    config.isExtendedMode());
            
            
            message.addChild(msg);
            
            itemListener.onItemAction(message, this, 1);
        }
    }

    //Find the cells that can be solved now
    public final void findSolvableCells() {
        //Get currently entered puzzle
        int[][] values = readValues();

        //Create new Sudoku solver
        SudokuSolver checker = new SudokuSolver(values, size);
        solvableCells = null;
        // The marks of an earlier search are cleared, so only the cells found now are marked.
        for (int i = 0; i < size; i++)
            for (int j = 0; j < size; j++)
                cells[i][j].solvable = false;
        // The marks stay visible until the next digit entry clears showSolvableCells.
        solvableCells = checker.getSolvableCells();
        //Show user, if we found any solvable cells
        if (solvableCells.size() > 0) {
            // render reads this flag and marks each listed position on its next paint.
            showSolvableCells = true;
        } else {
            //Setup confirm-message dialog
            int width = drawWidth / 2 + drawWidth / 4;
            int height = drawHeight / 2;
            
            TitledListPanel message = new TitledListPanel( 
                    (drawWidth - width) / 2, (drawHeight - height) / 2, 
                    width, height, 5, GraphicsUtil.getFont(4), "", 
                    config.getStrings().ok, "", 1);
            message.setLayout(4, 4, 4, 4, GraphicsUtil.getDarkGreyRgb(6), 0, 
                              new int[] {0,0,0});
            message.showHeader(true);
            message.markContentChanged(true);
            
            ImageTextItem error = new ImageTextItem(20, 20, true, message, config.getStrings().noSolvableCellsMessage, 1, 
                    config.isExtendedMode());
            
            message.addChild(error);
            
            itemListener.onItemAction(message, this, 1);
        }
    }
    
    //Show help dialog to user
    public final void showHelpDialog() {
        //Setup help dialog
        int width = drawWidth - 12;
        // The help dialog leaves 6 pixels on each side and takes five sixths of the height: for
        // 240 by 320, width 228 at x 6 and height 160 + 106 = 266 at y 27.
        int height = drawHeight / 2 + drawHeight / 3;
        
        TitledListPanel helpDialog = new TitledListPanel(
             (drawWidth - width) / 2, (drawHeight - height) / 2, 
             width, height, 5, GraphicsUtil.getFont(4), config.getStrings().helpTitle,
             config.getStrings().ok, "", 2);
        helpDialog.setLayout(4, 4, 4, 4, GraphicsUtil.getDarkGreyRgb(6), 0, 
                          new int[] {0,0,0});
        helpDialog.showHeader(true);
        helpDialog.markContentChanged(true);
        
        ImageTextItem help = new ImageTextItem(20, 20, true, helpDialog, config.getStrings().rulesHtml, 3,
                                               GraphicsUtil.getFont(1), config.isExtendedMode());

        helpDialog.addChild(help);
        //Show dialog to user
        itemListener.onItemAction(helpDialog, this, 1);
    }
    
    //Dialog request resize
    public final void handleEvent(RoundedPanel dialog) {
        //Help dialog
        if (dialog.getKind() == 2) {
            // Recomputes showHelpDialog's geometry from the current draw size, so the panel stays
            // centred after a size change; dialogs of other kinds are left as they are.
            TitledListPanel panel = (TitledListPanel)dialog;
            //Setup help dialog
            int width = drawWidth - 12;
            int height = drawHeight / 2 + drawHeight / 3;
            panel.resize((drawWidth - width) / 2, (drawHeight - height) / 2, 
                        width, height, 1);
        //Message dialog
        } else if (dialog.getKind() == 1) {
            TitledListPanel panel = (TitledListPanel)dialog;
            // Same three-quarter by half geometry as the message dialogs built in checkBoard and
            // the solver methods.
            int width = drawWidth / 2 + drawWidth / 4;
            int height = drawHeight / 2;
            
            panel.resize( (drawWidth - width) / 2, (drawHeight - height) / 2, 
                          width, height, 1);
        }
    }
    
    //Save game state
    public final void saveGame() {
        //If game is running (! solved) 
        //and User played something modified
        if (!solved && modified) {
            //Build name of the saved game
            String name = "";
            // Any size other than 4 or 6 is labelled as 9x9.
            switch (size) {
                case 4: name = config.getStrings().size4x4 + ", ";  break;
                case 6: name = config.getStrings().size6x6 + ", "; break;
                default: name = config.getStrings().size9x9 + ", "; break;
            }
            
            //Check if game is Solver
            if (solverMode) {
                name = name + config.getStrings().solverLabel;
            } else
                name = name + config.getStrings().sudokuName;

            //Add date to name
            Date now = new Date(System.currentTimeMillis());
            // The date part reads day, month and year in the default time zone and pads day and
            // month to two digits; for example a day of 5 becomes 05.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            cal.setTime(now);
            name = name +  " (";
            String dateTime = "";
            if ( cal.get(Calendar.DAY_OF_MONTH) < 10) 
                dateTime = dateTime + "0"; 
            dateTime = dateTime + cal.get(Calendar.DAY_OF_MONTH) + ".";
            // Calendar.MONTH is zero-based, hence the + 1 before padding and printing.
            if ((cal.get(Calendar.MONTH) + 1) < 10) 
                dateTime = dateTime + "0";
            dateTime = dateTime + (cal.get(Calendar.MONTH) + 1) +
                        "." + cal.get(Calendar.YEAR);
            name = name + dateTime + " ";
            
            now = new Date(System.currentTimeMillis());
            // The time part comes from a second Calendar read; hour 9 and minute 7 give 09:07, so
            // the name ends like (dd.MM.yyyy 09:07).
            cal = Calendar.getInstance(TimeZone.getDefault());
            cal.setTime(now);
            dateTime = "";
            if ( cal.get(Calendar.HOUR_OF_DAY) < 10) 
                dateTime = dateTime + "0"; 
            dateTime = dateTime + cal.get(Calendar.HOUR_OF_DAY) + ":";
            if (cal.get(Calendar.MINUTE) < 10) 
                dateTime = dateTime + "0";
            dateTime = dateTime + (cal.get(Calendar.MINUTE));
            // The name is now the size label, a comma, the mode label and the time stamp in
            // parentheses; PuzzleSave receives the live cells and solution arrays.
            name = name + dateTime + ")";
            
            //Create save game object with all values
            PuzzleSave state = new PuzzleSave(size, cells, 
                solution, name, solverMode);
            //Save game
            game.getSaveStore().push(state);
        } 
    }
    
    /**
     * Container methods: the board reports itself as neither visible nor focused, ignores focus
     * and selection changes and always reports selected; getDrawWidth gives 0 while getDrawHeight
     * gives the component height.
     */
    public final boolean isVisible() { return false; }
    public final boolean isFocused() { return false; }
    public final void setFocused(boolean value) { }
    public final void setSelected(boolean value) { }
    public final boolean isSelected() { return true; }
    public final boolean isOpaque() { return true; }
    public final void invalidate() { }
    public final int getDrawWidth() { return 0; }
    public final int getDrawHeight() { return getHeight(); }
    public final Object selectItem(int index) { return null; }
    //Handle key events
    public final boolean handleKeyPress(int index) {
        // Every key is consumed: true is returned whether or not the key matched a board action.
        handleKey(index);
        return true;
    }
    
    //Handle Keys
    private void handleKey(int keyCode) {
        // The old position is kept so that focus can be taken off the previous cell after
        // navigation.
        int oldX = selCol;
        int oldY = selRow;
        
        boolean movedFocus = false;
        //Navigate between cells
        if (keys.isGameActionIn(keyCode, 
            new int[] {222})) 
        {
            // Navigation wraps: moving past the last index returns to 0, for example from 8 to 0
            // on 9x9.
            if (selCol ==  (size - 1)) 
                selCol = 0;
            else 
                selCol++;
            
            movedFocus = true;
        } else if (keys.isGameActionIn(keyCode, 
            new int[] {221})) 
        {
            if (selCol == 0) {
                selCol =  (size - 1);
            }
            else 
                selCol--;
            
            movedFocus = true;
        } else if (keys.isGameActionIn(keyCode, 
            new int[] {223})) 
        {
            // 223 lowers selRow by one and 224 raises it, both wrapping; because selRow is the
            // first cells index, update lays these moves out horizontally on screen.
            if (selRow == 0) 
                selRow =  (size - 1);
            else 
                selRow--;
            
            movedFocus = true;
        } else if (keys.isGameActionIn(keyCode, 
            new int[] {224})) 
        {
            if (selRow ==  (size - 1))
                selRow = 0;
            else 
                selRow++;
            
            movedFocus = true;
        }

        //Remove and put new focus
        if (movedFocus) {
            // Only navigation reaches here, so a navigation key never also edits a cell, undoes or
            // redoes.
            cells[oldY][oldX].focused = false;
            cells[selRow][selCol].focused = true;
        } //Solving
        else if (!solved){
            // Once checkBoard has set solved, no digit, undo or redo key has any effect; free
            // records that a digit or clear key was applied.
            boolean free = false;
            
            // Captured before the edit, so a history Move can hold both texts.
            String oldText = cells[selRow][selCol].getLabel();
            
            //Cell is not disabled and we try to enter valid number
            if (cells[selRow][selCol].getLevel() != 3) {
                //Update cell with new value
                if (keys.isGameActionIn(keyCode, 
                    new int[] {201})) 
                {
                    cells[selRow][selCol].setLabel("1");
                    free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {202})) 
                { 
                    cells[selRow][selCol].setLabel("2");
                    free = true;  
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {203})) 
                { 
                     cells[selRow][selCol].setLabel("3");
                     free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {204})) 
                {
                    cells[selRow][selCol].setLabel("4");
                    free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {205}) && (size > 4)) 
                { 
                    // The size guards refuse digits above the board size: 5 and 6 need size over
                    // 4, and 7 to 9 need size over 6, so a 4x4 board accepts only 1 to 4.
                    cells[selRow][selCol].setLabel("5");
                    free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {206}) && (size > 4)) 
                { 
                    cells[selRow][selCol].setLabel("6");
                    free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {207}) && (size > 6)) 
                { 
                    cells[selRow][selCol].setLabel("7");
                    free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {208}) && (size > 6)) 
                { 
                    cells[selRow][selCol].setLabel("8");
                    free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {209}) && (size > 6)) 
                { 
                    cells[selRow][selCol].setLabel("9");
                    free = true;
                }
                else if (keys.isGameActionIn(keyCode, 
                    new int[] {200})) 
                { 
                    // Key 200 writes 0, the empty label, which drawCell leaves blank and
                    // checkBoard counts as free.
                    cells[selRow][selCol].setLabel("0");
                    free = true;
                }
            }
            // Undo and redo also work when a given cell is selected, since they act on each Move's
            // recorded position rather than on the selection.
            if (keys.isGameActionIn(keyCode, 
                new int[] {212})) 
            {
                //Undo last move
                Vector actions = history.undo();

                for (int i = 0; i < actions.size(); i++) {
                    Move action = (Move)actions.elementAt(i);
                    // Each undone Move restores its old text at its own position and clears the
                    // level, so colour marks from checkBoard disappear on those cells.
                    cells[action.row][action.column].setLabel(action.oldText);
                    cells[action.row][action.column].setLevel(0);
                }
            } else if (keys.isGameActionIn(keyCode, 
                new int[] {211})) 
            {
                //Redo last undo-move
                Vector actions = history.redo();
                
                for (int i = 0; i < actions.size(); i++) {
                    Move action = (Move)actions.elementAt(i);
                    // Redo reapplies the new text of each Move in the returned vector, again with
                    // level 0.
                    cells[action.row][action.column].setLabel(action.newText);
                    cells[action.row][action.column].setLevel(0);
                }
            }
            
            // free is set even when the same digit is typed again; the level still resets and the
            // marks hide, but no Move is added.
            if (free) {
                //Set cell undefined
                cells[selRow][selCol].setLevel(0);
                // Any entry hides the solvable marks and flags the game for saving.
                showSolvableCells = false;
                modified = true;
                
                if (!oldText.equals(cells[selRow][selCol].getLabel())) {
                String newText = cells[selRow][selCol].getLabel();
            
                    history.addMove(new Move(oldText, newText, selRow, selCol));
                }
            }
        }
    }
    
    //Handle touch events on board
    public final boolean handlePointer(int x, int y, int buttonID) {
        // Only buttons 1 and 2 select cells; every pointer event is reported as handled.
        if ((buttonID == 1) || (buttonID == 2)) {
            boolean free = false;
            int oldX = selCol;
            int oldY = selRow;
            
            for (int i = 0; i < size; i++) {
                for (int j = 0; j < size; j++) {
                    // Bounds are exclusive on both sides, so a tap on a cell's top or left outline
                    // or in a 2-pixel box gap matches no cell and focus stays put.
                    if (((x > cells[i][j].getX()) && (x < (cells[i][j].getX() + cellSize))) && 
                         ((y > cells[i][j].getY()) && (y < cells[i][j].getY() + cellSize))) 
                    {
                        selRow = i;
                        selCol = j;
                        free = true;
                    }
                }
            }
            
            // Focus moves only when some cell contained the point.
            if (free) {
                cells[oldY][oldX].focused = false;
                cells[selRow][selCol].focused = true;
            }
        }
        return true;
    }
    
    //Lays out the cells before painting
    public final void update() {
        int width = getWidth();
        int height = getHeight();
        
        if (width < height) {
            // Cells are square and sized from the shorter side after 4 pixels for the box gaps:
            // width 240 and size 9 give 236 / 9 - 1 = 25.
            cellSize = (width - 4) / size - 1;
        } else {
            cellSize = (height - 4) / size - 1;
        }
        
        //Calculate puzzle offset
        offsetX =  (width - 4 - cellSize * size) / 2;
        offsetY = 5;
        showHeader = false;
        
        // The header shows only when at least 25 pixels remain below the grid; for example height
        // 300 leaves 300 - 4 - 225 = 71, so the grid starts at y 25.
        if ( (height - 4 - cellSize * size) >= 25) {
            offsetY = 25;
            showHeader = true;
        }
        
        //Changing line height
        int lX = offsetX;
        int lY = offsetY;
        // h1 is the extra vertical gap within a column and h2 the extra horizontal gap built up
        // across columns; each box boundary adds 2 pixels.
        int h1 = 0, h2 = 0;

        //Fill puzzle
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                //Space cells first
                if (size == 9) {
                    // On 9x9 the gaps open before second indexes 3 and 6, so with cellSize 25 and
                    // offsetY 25 the cell at j 3 sits at 25 + 75 + 2 = 102.
                    if ((j == 3) || (j == 6)) 
                        h1 =  h1 + 2;
                    else if (j == 0) 
                        h1 = 0;
                } else if (size == 6) {
                    // On 6x6 the second index splits into bands of 2 cells vertically.
                    if ((j == 2) || (j == 4)) 
                        h1 =  h1 + 2;
                    else if (j == 0) 
                        h1 = 0;
                } else {
                    // On 4x4 one gap opens before index 2 in each direction, giving 2 by 2 boxes.
                    if ((j == 2)) 
                        h1 =  h1 + 2;
                    else if (j == 0) 
                        h1 = 0;
                }
                cells[i][j].setY(lY + h1);
                cells[i][j].setX(lX + h2);
                	
                // The second index advances downward by one cell.
                lY =  lY + cellSize;
            }
            //Space lines
            	
            if (size == 9) {
                if ((i == 2) || (i == 5)) 
                h2 =  h2 + 2;
                else if (i == 0) h2 = 0;
            } else if (size == 6) {
                // On 6x6, h2 grows only after first index 2, so columns form bands of 3 and boxes
                // are three cells wide and two tall.
                if ((i == 2)) 
                    h2 =  h2 + 2;
                else if (i == 0) 
                    h2 = 0;
            } else {
                if ((i == 1)) 
                    h2 =  h2 + 2;
                else if (i == 0) 
                    h2 = 0;
            }
            // Each new first index restarts at the top and moves one cell to the right.
            lY = offsetY;
            lX =  lX + cellSize;
        }
    }

    //Draw on image
    public final Image render() {
        // A new image is built at the current draw size on each call and filled white before
        // anything else.
        Image image = Image.createImage(drawWidth, drawHeight);
        Graphics g = image.getGraphics();
        
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, drawWidth, drawHeight);
        
        if (showHeader) {
            //Draw header image
            if (headerImage != null)
                g.drawImage(headerImage, (drawWidth - headerImage.getWidth()) / 2,
                            1, Graphics.LEFT | Graphics.TOP);
        }
        
        //Selected cell
        Cell focused = null;
        //Show solvable cells in board
        if (showSolvableCells) {
            // Marks are set on every paint and cleared only by the next findSolvableCells. drawCell
            // honours solvable only while showSolvableCells is true, so the marks stop showing once a
            // digit is typed.
            for (int i = 0; i < solvableCells.size(); i++) {
                //Get a solvable cell position
                Point pos = (Point)solvableCells.elementAt(i);
                //Mark cell as solvable
                cells[pos.getColumn()][pos.getRow()].solvable = true;

            }

        }
        //Draw all cells except the focused one
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                Cell cell = cells[y][x];
                
                // The focused cell is held back and drawn after the box lines, so its blue frame
                // lies on top of its neighbours and the lines.
                if (cell.focused) {
                    focused = cells[y][x];
                } else 
                    drawCell(g, cells[y][x]);
            }
        }

        //Draw board
        g.setColor(0, 0, 0);
        
        //Draw lines
        if (size == 9) {
            // Box lines are drawn only for 9x9; each is two pixels thick and shifted by 0 and 2 to
            // match the 2-pixel gaps update inserts before indexes 3 and 6. Smaller boards show
            // only cell outlines and gaps.
            g.drawLine(offsetX, +offsetY + 3 * cellSize, offsetX + 9 * cellSize+ 4, 
                    offsetY + 3 * cellSize);
            g.drawLine(offsetX, +offsetY + 3 * cellSize + 1, offsetX + 9 * cellSize+ 4, 
                    offsetY + 3 * cellSize + 1);

            g.drawLine(offsetX, +offsetY + 6 * cellSize + 2, offsetX + 9 * cellSize+ 4, 
                    offsetY + 6 * cellSize + 2);
            g.drawLine(offsetX, +offsetY + 6 * cellSize + 3, offsetX + 9 * cellSize+ 4, 
                    offsetY + 6 * cellSize + 3);

            g.drawLine(offsetX + 3 * cellSize, offsetY, offsetX + 3 * cellSize, 
                    offsetY + 9 * cellSize+ 4);
            g.drawLine(offsetX + 3 * cellSize + 1, offsetY, offsetX + 3 * cellSize + 1, 
                    offsetY + 9 * cellSize+ 4);

            g.drawLine(offsetX + 6 * cellSize + 2, offsetY, offsetX + 6 * cellSize + 2, 
                    offsetY + 9 * cellSize+ 4);
            g.drawLine(offsetX + 6 * cellSize + 3, offsetY, offsetX + 6 * cellSize + 3, 
                    offsetY + 9 * cellSize+ 4);
            
            g.setColor(0, 0, 0);
            // The outer frame spans nine cells plus the 4 pixels of gaps.
            g.drawRect(offsetX, offsetY, 9 * cellSize+ 4, 9 * cellSize+ 4);
        }
        //Draw focus on cell
        drawCell(g, focused);
        
        return image;
    }

    //Draw one cell
    private void drawCell(Graphics g, Cell cell) {
        //Choose color for cell
        if (cell.getLevel() == 1) 
            g.setColor(255, 178, 147);
        else if (showSolvableCells && cell.solvable)   
            g.setColor(181, 194, 255);
        else if (cell.getLevel() == 3)
        	//Save-Disabled (Base Puzzle data)
            g.setColor(220, 220, 220);
        else 
            g.setColor(255, 255, 255);

        // The fill colour is chosen in order: a wrong entry (level 1) stays red even when marked
        // solvable, solvable marks override the grey of given cells, and correct (level 2) and
        // empty cells share white.
        g.fillRect(cell.getX(), cell.getY(), cellSize, cellSize);
        
        if (cell.focused) {
            //Focused cell
            g.setColor(0, 0, 255);
            // Three nested rounded rectangles, one pixel apart, give the focused cell a 3-pixel
            // blue frame in place of the black outline.
            g.drawRoundRect(cell.getX() - 1, cell.getY() - 1, cellSize+ 2, 
                            cellSize+ 2, 2, 2);
            g.drawRoundRect(cell.getX(), cell.getY(), cellSize, cellSize, 
                            2, 2);
            g.drawRoundRect(cell.getX() + 1, cell.getY() + 1, cellSize- 2, 
                            cellSize- 2, 2, 2);
        } else {
            //Normal cell
            g.setColor(0, 0, 0);
            g.drawRect(cell.getX(), cell.getY(), cellSize, cellSize);
        }

        // Given digits are drawn dark grey and entered ones black.
        if (cell.getLevel() == 3)
            g.setColor(70, 70, 70);
        else
            g.setColor(0, 0, 0);
        
        Font f1, f2, f3;
        //Choose font style
        f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        f2 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        f3 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
        
        // Picks the largest of the three bold system fonts whose height is less than the cell size
        // minus 4, falling back to small.
        if ( f3.getHeight() < (cellSize - 4))
            g.setFont(f3);
        else if ( f2.getHeight() < (cellSize - 4))
            g.setFont(f2);
        else 
            g.setFont(f1);
        
        //Don't draw empty cells
        if (!cell.getLabel().equals("0")) {
            //find central positions of cell
            Point startPos = new Point(cell.getX() + 
                (cellSize - g.getFont().stringWidth(cell.getLabel())) / 2, 
                cell.getY() + (cellSize - g.getFont().getHeight()) / 2);
            //Display value in cell
            g.drawString(cell.getLabel(), startPos.getColumn(), 
                         startPos.getRow(), Graphics.TOP | Graphics.LEFT);
        }
    }
    
    /**
     * Key events from the listener interface go through the same handleKey path as handleKeyPress.
     */
    public final void keyPressed(int keyCode) {
        handleKey(keyCode);
    }
}
