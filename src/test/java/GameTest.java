/*
 * Drives the Sudoku MIDlet through the shared Emulator harness, as a player would, across a new
 * game's generation, cell entry, undo and redo, checking, the in-game menu, the help window and
 * the ad screen that follows a game. The MIDlet starts once for the class at the main menu, and
 * each test builds its own game through Emulator.newGame. State is read through reflection on
 * private fields such as the board's solution, its cells and the screen's window stack. Input goes
 * through the event thread as key codes or taps. Cells are indexed [i][j]: right and left move i,
 * down and up move j.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Cell;
import unnamed.GameScreen;
import unnamed.LevelMenu;
import unnamed.AdScreen;
import unnamed.MainMenu;
import unnamed.Point;
import unnamed.SplashCanvas;
import unnamed.TitledListPanel;

/** Jobs 2 to 6: a new Sudoku, play, check, the in-game menu and the ad screen after a game. */
public class GameTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once for the class, because the emulator holds a single MIDlet per JVM; every test
        // then starts from whatever screen the previous one left.
        Emulator.startAtMainMenu();
    }

    @Test
    public void newSudokuShowsGeneratingScreenThenValidPuzzle() throws Exception {
        GameScreen screen = Emulator.newGame("9 x 9", "Medium");

        // The last LevelMenu is taken because earlier tests may have shown one too; the screen
        // recorded right after it is the generating splash, which the 2 ms poll catches even if it
        // shows only briefly.
        int levelMenu = lastIndexOf(LevelMenu.class);
        SplashCanvas generating = (SplashCanvas) Emulator.screensShown.get(levelMenu + 1);
        assertEquals("Generating Sudoku...", Emulator.field(generating, "message"));

        int[][] solution = solution(screen);
        Cell[][] cells = Emulator.cells(screen);
        int givens = 0;
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                // Level 3 marks a given cell. The solution stores digits from 0, so a stored 4
                // shows as "5"; any other cell must show "0", which means empty.
                if (cells[i][j].getLevel() == 3) {
                    assertEquals(String.valueOf(solution[i][j] + 1), cells[i][j].getLabel());
                    givens++;
                } else {
                    assertEquals("0", cells[i][j].getLabel());
                }
            }
        }
        // A 9x9 board has 81 cells, so the upper bound rules out a puzzle that is already
        // complete.
        assertTrue(givens > 16 && givens < 81);
        assertValidSolution(solution, 3, 3);
    }

    @Test
    public void playMovesEntersClearsUndoesAndRedoes() throws Exception {
        GameScreen screen = Emulator.newGame("4 x 4", "Easy");
        Cell[][] cells = Emulator.cells(screen);

        // the cursor wraps at the edges
        Emulator.key(screen, screen.getKeyCode(Canvas.LEFT));
        // Starting at the top-left cell, left wraps the first index from 0 to 3 and up wraps the
        // second, landing on [3][3] of the 4x4 board.
        Emulator.key(screen, screen.getKeyCode(Canvas.UP));
        assertTrue(cells[3][3].focused);
        assertFalse(cells[0][0].focused);

        int[] empty = find(cells, false);
        moveTo(screen, empty[0], empty[1]);
        Cell cell = cells[empty[0]][empty[1]];
        // 5 lies outside the digits 1 to 4, so the key is ignored and the cell stays empty.
        Emulator.key(screen, Canvas.KEY_NUM5);
        assertEquals("a 4x4 board takes no 5", "0", cell.getLabel());
        // Each digit replaces the cell's value rather than appending, so 3 then 2 leaves "2".
        Emulator.key(screen, Canvas.KEY_NUM3);
        Emulator.key(screen, Canvas.KEY_NUM2);
        assertEquals("2", cell.getLabel());
        Emulator.key(screen, Canvas.KEY_NUM0);
        assertEquals("0", cell.getLabel());
        // Star undoes one step at a time: the first restores the "2" that 0 cleared, the second
        // the earlier "3"; pound then redoes back to "2".
        Emulator.key(screen, Canvas.KEY_STAR);
        assertEquals("2", cell.getLabel());
        Emulator.key(screen, Canvas.KEY_STAR);
        assertEquals("3", cell.getLabel());
        Emulator.key(screen, Canvas.KEY_POUND);
        assertEquals("2", cell.getLabel());

        // A given ignores both a digit and the clearing 0.
        int[] given = find(cells, true);
        moveTo(screen, given[0], given[1]);
        String shown = cells[given[0]][given[1]].getLabel();
        Emulator.key(screen, Canvas.KEY_NUM1);
        Emulator.key(screen, Canvas.KEY_NUM0);
        assertEquals(shown, cells[given[0]][given[1]].getLabel());

        // a revealed solution is one step for undo and redo
        menu(screen, 2);
        // Entry 2 reveals the whole Sudoku.
        assertSolved(screen);
        // Entry 0 looks for solvable fields; on a full board it opens a dialog instead of marking
        // cells.
        menu(screen, 0);
        assertEquals("a full board has no solvable fields", "No solvable fields found.", dialogText(screen));
        // The left soft key closes the dialog; settle lets the repaint finish before the undo.
        Emulator.key(screen, Emulator.LEFT_SOFT);
        Emulator.settle();
        // One undo takes back the whole reveal: the entered cell is "2" again and empty cells
        // reappear.
        Emulator.key(screen, Canvas.KEY_STAR);
        assertEquals("2", cell.getLabel());
        assertTrue(count(cells, "0") > 0);
        Emulator.key(screen, Canvas.KEY_POUND);
        assertSolved(screen);
    }

    @Test
    public void checkMarksWrongCellsThenConfirmsThenCongratulates() throws Exception {
        GameScreen screen = Emulator.newGame("4 x 4", "Easy");
        Cell[][] cells = Emulator.cells(screen);
        int[][] solution = solution(screen);
        int[] empty = find(cells, false);
        moveTo(screen, empty[0], empty[1]);
        // right is the correct digit counted from 1; right % 4 + 1 gives a different digit in 1 to
        // 4, e.g. 4 becomes 1 and 2 becomes 3. KEY_NUM0 plus a digit is that digit's key, since
        // the MIDP number key codes are consecutive.
        int right = solution[empty[0]][empty[1]] + 1;
        Emulator.key(screen, Canvas.KEY_NUM0 + right % 4 + 1);

        // The right soft key checks; a wrong entry only turns the cell to level 1 and opens no
        // dialog.
        Emulator.key(screen, Emulator.RIGHT_SOFT);
        Emulator.settle();
        assertEquals("a wrong entry turns red", 1, cells[empty[0]][empty[1]].getLevel());
        assertTrue(windows(screen).isEmpty());

        Emulator.key(screen, Canvas.KEY_NUM0 + right);
        Emulator.key(screen, Emulator.RIGHT_SOFT);
        Emulator.settle();
        assertEquals("All entered numbers are correct.", dialogText(screen));
        Emulator.key(screen, Emulator.LEFT_SOFT);
        Emulator.settle();
        assertTrue(windows(screen).isEmpty());

        // Revealing the solution and checking again brings the congratulations window, whose title
        // sits in its header.
        menu(screen, 2);
        Emulator.key(screen, Emulator.RIGHT_SOFT);
        Emulator.settle();
        TitledListPanel congratulations = (TitledListPanel) windows(screen).lastElement();
        assertEquals("You've solved the Sudoku successful.", dialogText(screen));
        assertEquals("Congratulation", Emulator.field(Emulator.field(congratulations, "header"), "title"));
        Emulator.key(screen, Emulator.LEFT_SOFT);
        Emulator.settle();

        // a solved board takes no more digits, undo or redo; the left key ends the game
        Emulator.key(screen, Canvas.KEY_NUM1);
        Emulator.key(screen, Canvas.KEY_STAR);
        Emulator.key(screen, Canvas.KEY_POUND);
        assertSolved(screen);
        // Once solved, the left soft key no longer opens the menu but leaves the game for the ad
        // screen.
        Emulator.key(screen, Emulator.LEFT_SOFT);
        Emulator.waitFor(AdScreen.class);
    }

    @Test
    public void inGameMenuMarksSolvesHelpsAndClosesWithSave() throws Exception {
        GameScreen screen = Emulator.newGame("9 x 9", "Easy");
        Cell[][] cells = Emulator.cells(screen);
        int[][] solution = solution(screen);

        menu(screen, 0);
        // Entry 0 switches marking on and fills solvableCells with Points; a Point's column is the
        // first cell index and its row the second.
        assertTrue((Boolean) Emulator.field(Emulator.board(screen), "showSolvableCells"));
        Vector<?> solvable = (Vector<?>) Emulator.field(Emulator.board(screen), "solvableCells");
        Point marked = (Point) solvable.firstElement();
        Cell cell = cells[marked.getColumn()][marked.getRow()];
        assertTrue(cell.solvable);

        moveTo(screen, marked.getColumn(), marked.getRow());
        // Entry 1 reveals the focused cell, here the marked one.
        menu(screen, 1);
        assertEquals(String.valueOf(solution[marked.getColumn()][marked.getRow()] + 1), cell.getLabel());
        // Marking again recomputes the set, so the now-filled cell loses its mark.
        menu(screen, 0);
        assertFalse("a filled field is no longer marked", cell.solvable);

        menu(screen, 3);
        assertTrue(dialogText(screen).startsWith("Sudoku Rules:<br />"));
        TitledListPanel help = (TitledListPanel) windows(screen).lastElement();
        // One press of down scrolls the help text by 20 pixels.
        Emulator.key(screen, screen.getKeyCode(Canvas.DOWN));
        assertEquals(20, Emulator.field(item(help), "scrollOffset"));
        // the close mark at the right end of the title bar
        Object bar = Emulator.field(help, "header");
        // The tap lands at the centre of a barHeight-wide square at the title bar's right end: x
        // is the panel's left edge plus padding plus width minus half the bar height, y its top
        // plus padding plus half the bar height.
        int barHeight = (Integer) Emulator.field(bar, "barHeight");
        Emulator.tap(screen, help.offsetX + help.paddingX + help.width - barHeight / 2,
                help.offsetY + help.paddingY + barHeight / 2);
        Emulator.settle();
        assertTrue(windows(screen).isEmpty());

        int[] empty = find(cells, false);
        moveTo(screen, empty[0], empty[1]);
        // After a digit is entered, entry 4 closes the game, adds exactly one save and shows the
        // ad screen, which returns to a MainMenu.
        Emulator.key(screen, Canvas.KEY_NUM1);
        int saves = Emulator.app().getSaveStore().entries().size();
        menu(screen, 4);
        AdScreen ad = Emulator.waitFor(AdScreen.class);
        assertEquals(saves + 1, Emulator.app().getSaveStore().entries().size());
        assertTrue(Emulator.field(ad, "returnScreen") instanceof MainMenu);
    }

    @Test
    public void adScreenGoOpensAdAndSkipFetchesNext() throws Exception {
        GameScreen screen = Emulator.newGame("4 x 4", "Easy");
        Emulator.key(screen, Canvas.KEY_NUM1);
        menu(screen, 4);
        AdScreen ad = Emulator.waitFor(AdScreen.class);
        assertEquals("Sponsor offer for your 176x220 screen", ad.adText);
        assertTrue(ad.adImage != null);
        assertEquals("Please help us to keep this game free by following the offer from our sponsor. Thanks a lot!",
                ad.getSponsorMessage());

        // Cleared so the Go press below is the first URL recorded.
        Emulator.openedUrls.clear();
        // The left soft key is Go: the MIDlet asks the device to open adUrl, which the harness
        // captures from the emulator's message, and then returns to the main menu.
        Emulator.key(ad, Emulator.LEFT_SOFT);
        Emulator.waitFor(MainMenu.class);
        assertEquals(ad.adUrl, Emulator.openedUrls.get(0));
        assertTrue(ad.adUrl.matches("http://127.0.0.1:\\d+/landing\\?w=176&h=220"));

        // Blanking the text lets the assertion after skip show that a new ad was fetched.
        ad.adText = "";
        screen = Emulator.newGame("4 x 4", "Easy");
        menu(screen, 4);
        // The same AdScreen instance comes back for the next game.
        assertEquals(ad, Emulator.waitFor(AdScreen.class));
        Emulator.key(ad, Emulator.RIGHT_SOFT);
        Emulator.waitFor(MainMenu.class);
        // The next ad is fetched after the main menu shows, so the test waits before reading the
        // text.
        Thread.sleep(500);
        assertEquals("skip fetches the next ad", "Sponsor offer for your 176x220 screen", ad.adText);
        // Skip opens no URL, so the count stays at the single Go.
        assertEquals(1, Emulator.openedUrls.size());

        screen = Emulator.newGame("4 x 4", "Easy");
        menu(screen, 4);
        Emulator.key(Emulator.waitFor(AdScreen.class), ad.getKeyCode(Canvas.FIRE));
        Emulator.waitFor(MainMenu.class);
        assertEquals("fire is go too", 2, Emulator.openedUrls.size());
    }

    // --- helpers ---

    static int lastIndexOf(Class<?> type) {
        // Searches from the end, so the most recent appearance of the type counts.
        for (int i = Emulator.screensShown.size() - 1; i >= 0; i--) {
            if (type.isInstance(Emulator.screensShown.get(i))) {
                return i;
            }
        }
        throw new AssertionError("never shown: " + type);
    }

    static int[][] solution(GameScreen screen) {
        // Values run from 0 to size minus 1; a shown label is the value plus 1.
        return (int[][]) Emulator.field(Emulator.board(screen), "solution");
    }

    static Vector<?> windows(GameScreen screen) {
        // Open dialogs are stacked in this Vector, with the topmost last.
        return (Vector<?>) Emulator.field(screen, "windows");
    }

    static Object item(TitledListPanel window) {
        // A window's text lives in the first item of its content panel.
        return ((Vector<?>) Emulator.field(Emulator.field(window, "content"), "items")).elementAt(0);
    }

    /** The text of the topmost dialog window. */
    static String dialogText(GameScreen screen) {
        Vector<?> windows = windows(screen);
        assertFalse("no dialog open", windows.isEmpty());
        return (String) Emulator.field(item((TitledListPanel) windows.lastElement()), "text");
    }

    /** Opens the in-game menu with the left soft key and chooses its entry at this index. */
    static void menu(GameScreen screen, int index) throws InterruptedException {
        // The left soft key opens the menu with entry 0 selected, each down moves one entry, fire
        // chooses, and settle waits for the result to paint.
        Emulator.key(screen, Emulator.LEFT_SOFT);
        for (int i = 0; i < index; i++) {
            Emulator.key(screen, screen.getKeyCode(Canvas.DOWN));
        }
        Emulator.key(screen, screen.getKeyCode(Canvas.FIRE));
        Emulator.settle();
    }

    /** The first cell, scanning the first index fastest, that is a given (or an empty cell). */
    static int[] find(Cell[][] cells, boolean given) {
        // Returns {i, j}; the inner loop runs over i, so cells sharing the same j are scanned
        // first.
        for (int j = 0; j < cells.length; j++) {
            for (int i = 0; i < cells.length; i++) {
                // A given has level 3; an empty cell shows "0".
                if (given ? cells[i][j].getLevel() == 3 : cells[i][j].getLabel().equals("0")) {
                    return new int[] {i, j};
                }
            }
        }
        throw new AssertionError("no such cell");
    }

    static int count(Cell[][] cells, String label) {
        int n = 0;
        for (Cell[] column : cells) {
            for (Cell cell : column) {
                n += cell.getLabel().equals(label) ? 1 : 0;
            }
        }
        return n;
    }

    /** Arrow keys: right and left walk the first index, down and up the second. */
    static void moveTo(GameScreen screen, int i, int j) {
        // The board's selRow follows the first index and selCol the second.
        int size = Emulator.cells(screen).length;
        int row = (Integer) Emulator.field(Emulator.board(screen), "selRow");
        int col = (Integer) Emulator.field(Emulator.board(screen), "selCol");
        // Only right and down are pressed, relying on wrap: the step count is (target minus
        // current plus size) mod size, e.g. on 4x4 from 3 to 1 it is 2, passing through 0.
        for (int k = 0; k < (i - row + size) % size; k++) {
            Emulator.key(screen, screen.getKeyCode(Canvas.RIGHT));
        }
        for (int k = 0; k < (j - col + size) % size; k++) {
            Emulator.key(screen, screen.getKeyCode(Canvas.DOWN));
        }
        assertTrue(Emulator.cells(screen)[i][j].focused);
    }

    static void assertSolved(GameScreen screen) {
        int[][] solution = solution(screen);
        Cell[][] cells = Emulator.cells(screen);
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells.length; j++) {
                assertEquals(String.valueOf(solution[i][j] + 1), cells[i][j].getLabel());
            }
        }
    }

    /** Every row, column and box holds each digit once. */
    static void assertValidSolution(int[][] grid, int boxWidth, int boxHeight) {
        // For each a, row a is grid[b][a] over b, column a is grid[a][b], and box a is traced by
        // boxI and boxJ.
        int size = grid.length;
        for (int a = 0; a < size; a++) {
            boolean[] inRow = new boolean[size];
            boolean[] inColumn = new boolean[size];
            boolean[] inBox = new boolean[size];
            for (int b = 0; b < size; b++) {
                // On 9x9 with 3x3 boxes, a = 4 and b = 5 give boxI = 1*3 + 2 = 5 and boxJ = 1*3 +
                // 1 = 4, a cell of the centre box.
                int boxI = a % (size / boxWidth) * boxWidth + b % boxWidth;
                int boxJ = a / (size / boxWidth) * boxHeight + b / boxWidth;
                // Values are 0-based and index the flags directly, so any digit seen twice in a
                // row, column or box fails here.
                assertFalse(inRow[grid[b][a]]);
                assertFalse(inColumn[grid[a][b]]);
                assertFalse(inBox[grid[boxI][boxJ]]);
                inRow[grid[b][a]] = inColumn[grid[a][b]] = inBox[grid[boxI][boxJ]] = true;
            }
        }
    }
}
