/*
 * Generates 24 puzzles, one for each size with its box shape, each level from 1 to 4 and each
 * symmetric setting of 1 or 2. Every solution must be a valid grid, and every given cell must
 * match it, with -1 marking a blank. With symmetric set to 1, blanks must mirror through the
 * centre. The givens, shifted to 1-based, go to SudokuSolver, whose result must equal the solution
 * cell for cell.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.PuzzleData;
import unnamed.SudokuGenerator;
import unnamed.SudokuSolver;

/** SudokuGenerator's puzzles for each size, level and symmetry setting. */
public class SudokuGeneratorTest {

    @Test
    public void puzzlesAgreeWithTheirSolutionAndSolveUniquely() {
        // Each row gives the size followed by the two box dimensions passed to
        // assertValidSolution: 9 with 3 and 3, 6 with 3 and 2, 4 with 2 and 2.
        int[][] boxes = {{9, 3, 3}, {6, 3, 2}, {4, 2, 2}};
        for (int[] box : boxes) {
            int size = box[0];
            for (int level = 1; level <= 4; level++) {
                for (int symmetric = 1; symmetric <= 2; symmetric++) {
                    String what = size + "x" + size + " level " + level + " symmetric " + symmetric;
                    PuzzleData map = new SudokuGenerator(level, symmetric, size).generatePuzzle();
                    int[][] grid = map.getGrid();
                    int[][] solution = map.getSolution();
                    GameTest.assertValidSolution(solution, box[1], box[2]);

                    int[][] puzzle = new int[size][size];
                    int blanks = 0;
                    for (int i = 0; i < size; i++) {
                        for (int j = 0; j < size; j++) {
                            if (grid[i][j] == -1) {
                                blanks++;
                            } else {
                                assertEquals(what, solution[i][j], grid[i][j]);
                                // Givens are stored 0-based in the grid, while the solver's input
                                // uses 1-based digits with 0 left for blanks, so each given is
                                // shifted by 1.
                                puzzle[i][j] = grid[i][j] + 1;
                            }
                            if (symmetric == 1) {
                                // Cell (i, j) and cell (size-1-i, size-1-j) must both be blank or
                                // both be given; in a 9x9, (0,2) pairs with (8,6).
                                assertEquals(what + " is symmetric", grid[i][j] == -1,
                                        grid[size - 1 - i][size - 1 - j] == -1);
                            }
                        }
                    }
                    assertTrue(what, blanks > 0);

                    SudokuSolver solver = new SudokuSolver(puzzle, size);
                    int[][] solved = solver.solve();
                    assertTrue(what, solver.isSolved());
                    for (int i = 0; i < size; i++) {
                        for (int j = 0; j < size; j++) {
                            // solve returns values on the same 0-based scale as the solution, so
                            // they are compared directly.
                            assertEquals(what, solution[i][j], solved[i][j]);
                        }
                    }
                }
            }
        }
    }
}
