/*
 * Drives solver mode on a 4x4 board that starts with sixteen "0" cells. Two equal digits in one
 * row must be reported unsolvable, both through the right soft key and through menu item 1. Seven
 * cells taken from SOLVED must be reported solvable. Menu item 0 then fills solvableCells, item 1
 * writes the full solution into the cells, and item 3 leaves through the ad screen with a save
 * marked as solver mode.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.SizeMenu;
import unnamed.Cell;
import unnamed.GameMenu;
import unnamed.GameScreen;
import unnamed.AdScreen;
import unnamed.PuzzleSave;

/** Job 7: the Sudoku solver on a 4x4 board the player fills in. */
public class SolverTest {

    /** A 4x4 Sudoku as cells[i][j], i across and j down. */
    static final int[][] SOLVED = {{1, 3, 2, 4}, {2, 4, 1, 3}, {3, 1, 4, 2}, {4, 2, 3, 1}};

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startAtMainMenu();
    }

    @Test
    public void solverChecksSolvesAndSavesWhatThePlayerEnters() throws Exception {
        Emulator.choose(Emulator.showMainMenu(), "Sudoku solver");
        Emulator.choose(Emulator.waitFor(SizeMenu.class), "4 x 4");
        GameScreen screen = Emulator.waitFor(GameScreen.class);
        Emulator.settle();
        Cell[][] cells = Emulator.cells(screen);
        // An empty solver board has every cell labelled "0".
        assertEquals(16, GameTest.count(cells, "0"));
        GameMenu bar = (GameMenu) Emulator.field(screen, "sidePanel");
        assertEquals("Check if solvable", Emulator.field(bar, "secondLabel"));

        // two equal digits in the first row: not solvable
        enter(screen, 0, 0, 1);
        // Cells (0,0) and (1,0) share row j = 0, since j runs down, so two 1s there make the board
        // unsolvable.
        enter(screen, 1, 0, 1);
        Emulator.key(screen, Emulator.RIGHT_SOFT);
        Emulator.settle();
        assertEquals("Sudoku isn't solvable.", GameTest.dialogText(screen));
        Emulator.key(screen, Emulator.LEFT_SOFT);
        // For the unsolvable board, menu item 1 shows the same message as the check; on the
        // solvable board below, it fills in the cells.
        GameTest.menu(screen, 1);
        assertEquals("Sudoku isn't solvable.", GameTest.dialogText(screen));
        Emulator.key(screen, Emulator.LEFT_SOFT);
        Emulator.settle();

        // Overwriting (1,0) with its SOLVED digit 2 removes the clash. With (0,0) still 1, seven
        // cells now match SOLVED.
        enter(screen, 1, 0, SOLVED[1][0]);
        enter(screen, 2, 1, SOLVED[2][1]);
        enter(screen, 3, 2, SOLVED[3][2]);
        enter(screen, 0, 3, SOLVED[0][3]);
        enter(screen, 2, 2, SOLVED[2][2]);
        enter(screen, 1, 3, SOLVED[1][3]);
        Emulator.key(screen, Emulator.RIGHT_SOFT);
        Emulator.settle();
        assertEquals("Sudoku is solvable.", GameTest.dialogText(screen));
        Emulator.key(screen, Emulator.LEFT_SOFT);
        Emulator.settle();

        GameTest.menu(screen, 0);
        // Menu item 0 must leave solvableCells non-empty on the board.
        assertFalse(((Vector<?>) Emulator.field(Emulator.board(screen), "solvableCells")).isEmpty());
        GameTest.menu(screen, 1);
        // Every cell, the seven entered ones included, must now hold its SOLVED digit.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                assertEquals(String.valueOf(SOLVED[i][j]), cells[i][j].getLabel());
            }
        }

        GameTest.menu(screen, 3);
        Emulator.waitFor(AdScreen.class);
        // The newest save is the last element of the store's entries.
        PuzzleSave save = (PuzzleSave) Emulator.app().getSaveStore().entries().lastElement();
        assertTrue(save.solverMode);
        assertTrue(save.name.startsWith("4 x 4, Solver ("));
    }

    /**
     * Moves to cell (i, j), presses the digit key and checks the label at once, so an ignored key
     * fails here rather than in a later assertion.
     */
    static void enter(GameScreen screen, int i, int j, int digit) {
        GameTest.moveTo(screen, i, j);
        Emulator.key(screen, Canvas.KEY_NUM0 + digit);
        assertEquals(String.valueOf(digit), Emulator.cells(screen)[i][j].getLabel());
    }
}
