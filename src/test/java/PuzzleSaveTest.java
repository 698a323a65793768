/*
 * Checks PuzzleSave's byte format by writing a save with toBytes and reading it back through the
 * byte-array constructor, whose second argument becomes the index. A second test builds by hand a
 * record that stops after the size and the name, and also reads an empty array. Together these pin
 * what the reader falls back to when the bytes run out.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.Test;

import unnamed.Cell;
import unnamed.PuzzleSave;

/** PuzzleSave's record bytes: a full round trip, and what a short record reads as. */
public class PuzzleSaveTest {

    @Test
    public void bytesRoundTripEveryCellAndField() {
        Cell[][] cells = new Cell[4][4];
        int[][] values = new int[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                cells[i][j] = new Cell();
                // Each field takes a different formula of i and j, so a swapped row and column or
                // a mixed-up field shows as a mismatch. For example, cell [1][3] gets label "4",
                // level 3, x 10, y 30 and value (1 + 6) % 4 = 3.
                cells[i][j].setLabel(String.valueOf((i + j) % 5));
                cells[i][j].setLevel((i * j) % 4);
                cells[i][j].setX(10 * i);
                cells[i][j].setY(10 * j);
                cells[i][j].tileType = i;
                cells[i][j].tileState = j;
                values[i][j] = (i + 2 * j) % 4;
            }
        }
        // The index passed to the reading constructor, 7, is what getIndex must return.
        PuzzleSave read = new PuzzleSave(new PuzzleSave(4, cells, values, "4 x 4, Solver (17.12.2026 21:40)", true).toBytes(), 7);

        assertEquals(7, read.getIndex());
        assertEquals(4, read.size);
        assertEquals("4 x 4, Solver (17.12.2026 21:40)", read.name);
        assertTrue(read.solverMode);
        assertArrayEquals(values, read.cellValues);
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                assertEquals(cells[i][j].getLabel(), read.cells[i][j].getLabel());
                assertEquals(cells[i][j].getLevel(), read.cells[i][j].getLevel());
                assertEquals(cells[i][j].getX(), read.cells[i][j].getX());
                assertEquals(cells[i][j].getY(), read.cells[i][j].getY());
                assertEquals(i, read.cells[i][j].tileType);
                assertEquals(j, read.cells[i][j].tileState);
            }
        }
    }

    @Test
    public void shortRecordKeepsWhatItHasAndDefaultsTheRest() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Only the leading int size and the UTF name are written, in the order the reader takes
        // them; nothing else follows.
        out.writeInt(4);
        out.writeUTF("cut off");
        PuzzleSave read = new PuzzleSave(bytes.toByteArray(), 3);

        assertEquals(4, read.size);
        assertEquals("cut off", read.name);
        assertEquals(false, read.solverMode);
        // Data missing past the name reads as cell label "0", level 0, cell value 0 and solverMode
        // false, on a board whose size is still 4.
        assertEquals("0", read.cells[3][3].getLabel());
        assertEquals(0, read.cells[3][3].getLevel());
        assertEquals(0, read.cellValues[3][3]);

        // With no bytes at all even the size is missing, so size is 0 and the name is "undefined".
        PuzzleSave empty = new PuzzleSave(new byte[0], 1);
        assertEquals(0, empty.size);
        assertEquals("undefined", empty.name);
    }
}
