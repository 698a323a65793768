import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Button;
import unnamed.Component;
import unnamed.Cell;
import unnamed.GameMenu;
import unnamed.GameScreen;
import unnamed.KeyPad;
import unnamed.LayoutPanel;
import unnamed.AdScreen;
import unnamed.MainMenu;
import unnamed.SudokuBoard;

/** Job 15 on a portrait touch screen: cells, the key pad and the soft key bar by taps. */
public class TouchTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startAtMainMenu();
    }

    @Test
    public void tapsSelectCellsEnterDigitsAndWorkTheSoftKeyBar() throws Exception {
        GameScreen screen = Emulator.newGame("9 x 9", "Easy");
        Cell[][] cells = Emulator.cells(screen);
        int[] empty = GameTest.find(cells, false);
        tapCell(screen, empty[0], empty[1]);
        assertTrue(cells[empty[0]][empty[1]].focused);
        assertEquals("the cursor left the first cell", empty[0] == 0 && empty[1] == 0, cells[0][0].focused);

        KeyPad pad = (KeyPad) Emulator.field(screen, "bottomKeyPad");
        assertTrue("portrait shows the key pad under the board", pad.isEnabled());
        Cell cell = cells[empty[0]][empty[1]];
        tapKey(screen, pad, "7");
        assertEquals("7", cell.getLabel());
        tapKey(screen, pad, "0");
        assertEquals("0", cell.getLabel());
        tapKey(screen, pad, "<");
        assertEquals("7", cell.getLabel());
        tapKey(screen, pad, ">");
        assertEquals("0", cell.getLabel());

        GameMenu bar = (GameMenu) Emulator.field(screen, "sidePanel");
        int textX = (Integer) Emulator.field(bar, "textX");
        int iconWidth = (Integer) Emulator.field(bar, "iconWidth");
        int barY = bar.getY() + bar.getHeight() / 2;
        Emulator.tap(screen, textX + iconWidth / 2, barY);
        Emulator.settle();
        assertFalse("the centre hides the key pad", pad.isEnabled());
        Emulator.tap(screen, textX + iconWidth / 2, barY);
        Emulator.settle();
        assertTrue("and shows it again", pad.isEnabled());

        Emulator.tap(screen, 2, barY);
        Emulator.settle();
        assertEquals("left opens the menu", 1, ((Vector<?>) Emulator.field(screen, "dialogs")).size());
        Emulator.tap(screen, 2, barY);
        Emulator.settle();
        assertTrue(((Vector<?>) Emulator.field(screen, "dialogs")).isEmpty());
        assertTrue("its first entry marks the solvable fields",
                (Boolean) Emulator.field(Emulator.board(screen), "showSolvableCells"));

        Emulator.tap(screen, bar.getWidth() - 2, barY);
        Emulator.settle();
        assertEquals("right checks: nothing wrong yet", "All entered numbers are correct.",
                GameTest.dialogText(screen));
    }

    @Test
    public void adScreenTapsOnSkipAndGo() throws Exception {
        GameScreen screen = Emulator.newGame("4 x 4", "Easy");
        GameTest.menu(screen, 4);
        AdScreen ad = Emulator.waitFor(AdScreen.class);
        Emulator.settle();
        Emulator.openedUrls.clear();
        Emulator.tap(ad, ad.getWidth() - 10, ad.getHeight() - 10);
        Emulator.waitFor(MainMenu.class);
        assertTrue("skip opens nothing", Emulator.openedUrls.isEmpty());

        screen = Emulator.newGame("4 x 4", "Easy");
        GameTest.menu(screen, 4);
        Emulator.waitFor(AdScreen.class);
        Emulator.settle();
        Emulator.tap(ad, 10, ad.getHeight() - 10);
        Emulator.waitFor(MainMenu.class);
        assertEquals(ad.adUrl, Emulator.openedUrls.get(0));
    }

    /** Taps the middle of the cell; the board sits in the grid at the top of the screen. */
    static void tapCell(GameScreen screen, int i, int j) {
        SudokuBoard board = Emulator.board(screen);
        LayoutPanel grid = (LayoutPanel) Emulator.field(screen, "grid");
        int half = (Integer) Emulator.field(board, "cellSize") / 2;
        Cell cell = Emulator.cells(screen)[i][j];
        Emulator.tap(screen, grid.getX() + board.getX() + cell.getX() + half, grid.getY() + cell.getY() + half);
    }

    static void tapKey(GameScreen screen, KeyPad pad, String label) {
        for (Object key : (Vector<?>) Emulator.field(pad, "keys")) {
            Button button = (Button) key;
            if (Emulator.field(button, "label").equals(label)) {
                Emulator.tap(screen, ((Component) pad).getX() + button.posX + button.width / 2,
                        pad.getY() + button.posY + button.height / 2);
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }
}
