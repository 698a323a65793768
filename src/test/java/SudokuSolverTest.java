import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import unnamed.Point;
import unnamed.SudokuSolver;

/** SudokuSolver on 9x9, 6x6 (boxes 3 along the first index, 2 along the second) and 4x4. */
public class SudokuSolverTest {

    static final int[][] SOLUTION_9 = {
        {3, 9, 1, 4, 7, 6, 5, 2, 8}, {5, 8, 6, 9, 2, 1, 4, 3, 7}, {4, 7, 2, 3, 5, 8, 9, 1, 6},
        {6, 5, 8, 1, 4, 2, 7, 9, 3}, {1, 2, 9, 6, 3, 7, 8, 4, 5}, {7, 3, 4, 5, 8, 9, 2, 6, 1},
        {8, 1, 7, 2, 6, 4, 3, 5, 9}, {9, 4, 5, 7, 1, 3, 6, 8, 2}, {2, 6, 3, 8, 9, 5, 1, 7, 4}};
    static final int[][] SOLUTION_6 = {
        {2, 4, 5, 6, 3, 1}, {5, 1, 3, 4, 6, 2}, {6, 3, 2, 1, 4, 5},
        {4, 6, 1, 5, 2, 3}, {1, 2, 4, 3, 5, 6}, {3, 5, 6, 2, 1, 4}};
    static final int[][] SOLUTION_4 = {{3, 1, 4, 2}, {2, 4, 3, 1}, {1, 3, 2, 4}, {4, 2, 1, 3}};

    /** The solution with every cell blank (0) where (3i + 5j) mod 7 is below the given count. */
    static int[][] puzzle(int[][] solution, int blanks) {
        int[][] puzzle = new int[solution.length][];
        for (int i = 0; i < solution.length; i++) {
            puzzle[i] = solution[i].clone();
            for (int j = 0; j < solution.length; j++) {
                if ((3 * i + 5 * j) % 7 < blanks) {
                    puzzle[i][j] = 0;
                }
            }
        }
        return puzzle;
    }

    static void assertSolves(int[][] solution, int blanks) {
        SudokuSolver solver = new SudokuSolver(puzzle(solution, blanks), solution.length);
        int[][] solved = solver.solve();
        assertTrue(solver.isSolved());
        for (int i = 0; i < solution.length; i++) {
            for (int j = 0; j < solution.length; j++) {
                assertEquals("zero-based result", solution[i][j] - 1, solved[i][j]);
            }
        }
    }

    @Test
    public void solvesEachSize() {
        assertSolves(SOLUTION_9, 3);
        assertSolves(SOLUTION_6, 3);
        assertSolves(SOLUTION_4, 3);
    }

    /** The singles stall until two cells of a line, left with the same two digits, clear them from the rest. */
    @Test
    public void solvesPuzzleThatNeedsANakedPair() {
        int[][] puzzle = {
            {6, 0, 4, 0, 0, 8, 5, 0, 0}, {0, 8, 0, 0, 0, 0, 0, 0, 0}, {5, 7, 0, 0, 0, 0, 0, 8, 6},
            {0, 0, 0, 4, 0, 3, 0, 0, 5}, {0, 0, 0, 0, 0, 0, 4, 3, 0}, {7, 0, 0, 0, 0, 6, 0, 0, 0},
            {0, 0, 0, 5, 0, 1, 0, 0, 9}, {0, 5, 0, 0, 9, 0, 0, 2, 1}, {0, 2, 0, 0, 6, 0, 0, 0, 0}};
        SudokuSolver solver = new SudokuSolver(puzzle, 9);
        int[][] solved = solver.solve();
        assertTrue(solver.isSolved());
        GameTest.assertValidSolution(solved, 3, 3);
    }

    @Test
    public void gridWithRepeatedDigitIsNotSolved() {
        for (int[][] solution : new int[][][] {SOLUTION_9, SOLUTION_6, SOLUTION_4}) {
            int[][] puzzle = puzzle(solution, 3);
            int size = solution.length;
            // a blank in line 0 gets the digit a neighbour in that line already holds
            for (int i = 0; i < size; i++) {
                if (puzzle[i][0] == 0) {
                    puzzle[i][0] = puzzle[(i + 1) % size][0] != 0 ? puzzle[(i + 1) % size][0] : puzzle[(i + size - 1) % size][0];
                    break;
                }
            }
            SudokuSolver solver = new SudokuSolver(puzzle, size);
            solver.solve();
            assertFalse("size " + size, solver.isSolved());
        }
    }

    @Test
    public void blankCellsListsFillableCellsAndLeavesGridAlone() {
        for (int[][] solution : new int[][][] {SOLUTION_9, SOLUTION_6, SOLUTION_4}) {
            int size = solution.length;
            int[][] puzzle = puzzle(solution, 0);
            puzzle[1][2] = 0;
            SudokuSolver solver = new SudokuSolver(puzzle, size);
            Vector<?> cells = solver.getSolvableCells();
            assertFalse(cells.isEmpty());
            for (Object cell : cells) {
                assertEquals(1, ((Point) cell).getColumn());
                assertEquals(2, ((Point) cell).getRow());
            }
            assertEquals("the blank is still there to solve", solution[1][2] - 1, solver.solve()[1][2]);
            assertTrue(solver.isSolved());

            assertTrue("nothing to fill on a full grid",
                    new SudokuSolver(puzzle(solution, 0), size).getSolvableCells().isEmpty());
        }
    }
}
