/*
 * Runs the MIDlet with file-backed record stores, so saved games and the chosen language outlast
 * Exit and a second launch. It picks the second language, giving German labels. It closes two
 * unfinished boards, a 4x4 game with one wrong entry and a 6x6 solver board, each through the
 * in-game menu and the ad screen, then exits. After relaunch it checks that the menu skips the
 * picker and lists both saves. It then loads the 4x4 save and compares it with what was recorded,
 * and deletes the other until none is left.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.SizeMenu;
import unnamed.Cell;
import unnamed.GameScreen;
import unnamed.LevelMenu;
import unnamed.AdScreen;
import unnamed.MainMenu;
import unnamed.SavedSudokuList;

/**
 * Jobs 8, 10 and 14 across a restart: saved games and the chosen language stay in the record
 * store, Exit ends the MIDlet, and the next start goes straight to the main menu.
 */
public class SavedGamesTest {

    @BeforeClass
    public static void start() throws Exception {
        // This is set before start so the stores are kept in files across the restart below.
        Emulator.recordStores = "file";
        Emulator.start(true);
    }

    @Test
    public void savesAndLanguageOutliveRestartThenLoadAndDelete() throws Exception {
        Form picker = (Form) Emulator.waitForTitle("Languages");
        Emulator.onEventThread(() -> ((javax.microedition.lcdui.ChoiceGroup) picker.get(0)).setSelectedIndex(1, true));
        Emulator.command(picker, "Save");
        MainMenu menu = Emulator.waitFor(MainMenu.class);
        // There are no saves yet, so the main menu has no saved-games entry.
        assertFalse(Emulator.entries(menu).contains("gesp. Sudokus"));

        // a game with a wrong, red entry and a solver board, both closed unfinished
        Emulator.choose(menu, "Neues Sudoku");
        Emulator.choose(Emulator.waitFor(SizeMenu.class), "4 x 4");
        Emulator.choose(Emulator.waitFor(LevelMenu.class), "einfach");
        GameScreen game = Emulator.waitFor(GameScreen.class);
        Emulator.settle();
        Cell[][] cells = Emulator.cells(game);
        int[] empty = GameTest.find(cells, false);
        GameTest.moveTo(game, empty[0], empty[1]);
        // For any solution value, this key gives a digit from 1 to 4 that is not that cell's right
        // digit, so the cell holds a wrong entry.
        Emulator.key(game, Canvas.KEY_NUM0 + (GameTest.solution(game)[empty[0]][empty[1]] + 1) % 4 + 1);
        // The right soft key runs the check, and the labels and levels below are recorded after it
        // settles, so the check's effect is part of what must survive.
        Emulator.key(game, Emulator.RIGHT_SOFT);
        Emulator.settle();
        String[][] labels = new String[4][4];
        int[][] levels = new int[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                labels[i][j] = cells[i][j].getLabel();
                levels[i][j] = cells[i][j].getLevel();
            }
        }
        int[][] solution = GameTest.solution(game);
        // Menu item 4 leads to the ad screen, and the right soft key there returns to the main
        // menu.
        GameTest.menu(game, 4);
        Emulator.key(Emulator.waitFor(AdScreen.class), Emulator.RIGHT_SOFT);

        Emulator.choose(Emulator.waitFor(MainMenu.class), "Sudoku Solver");
        Emulator.choose(Emulator.waitFor(SizeMenu.class), "6 x 6");
        GameScreen solver = Emulator.waitFor(GameScreen.class);
        Emulator.settle();
        Emulator.key(solver, Canvas.KEY_NUM6);
        // On the solver board, item 3 leads to the ad screen as well.
        GameTest.menu(solver, 3);
        Emulator.key(Emulator.waitFor(AdScreen.class), Emulator.RIGHT_SOFT);

        Emulator.command(Emulator.waitFor(MainMenu.class), "Beenden");
        assertTrue("Exit ends the MIDlet", Emulator.midletEnded());

        Emulator.launch();
        // The filter waits until the new run's app exists, so this takes the relaunched menu.
        menu = Emulator.waitFor(MainMenu.class, shown -> Emulator.app() != null);
        assertEquals("Neues Sudoku", menu.getString(0));
        // The relaunched app goes straight to the menu, still in German, with the saved-games
        // entry second.
        assertEquals("gesp. Sudokus", menu.getString(1));

        Emulator.choose(menu, "gesp. Sudokus");
        SavedSudokuList saved = Emulator.waitFor(SavedSudokuList.class);
        assertEquals("gesp. Sudokus", saved.getTitle());
        assertEquals(2, saved.size());
        // The test does not fix the order of the two saves, so the 4x4 save's position is found
        // from its name prefix.
        int gameIndex = saved.getString(0).startsWith("4 x 4") ? 0 : 1;
        assertTrue(saved.getString(gameIndex).matches("4 x 4, Sudoku \\(\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d\\)"));
        assertTrue(saved.getString(1 - gameIndex).matches("6 x 6, Solver \\(.*\\)"));
        Emulator.command(saved, "Zurück");
        Emulator.choose(Emulator.waitFor(MainMenu.class), "gesp. Sudokus");
        saved = Emulator.waitFor(SavedSudokuList.class);

        Emulator.choose(saved, saved.getString(gameIndex));
        GameScreen loaded = Emulator.waitFor(GameScreen.class);
        Emulator.settle();
        assertFalse((Boolean) Emulator.field(Emulator.board(loaded), "solverMode"));
        assertTrue(Arrays.deepEquals(solution, GameTest.solution(loaded)));
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                assertEquals(labels[i][j], Emulator.cells(loaded)[i][j].getLabel());
                assertEquals(levels[i][j], Emulator.cells(loaded)[i][j].getLevel());
            }
        }
        // Loading a save removes it from the store, leaving only the solver save.
        assertEquals("choosing a save drops it", 1, Emulator.app().getSaveStore().entries().size());

        Emulator.choose(Emulator.showMainMenu(), "gesp. Sudokus");
        saved = Emulator.waitFor(SavedSudokuList.class);
        assertTrue(saved.getString(0).startsWith("6 x 6, Solver"));
        // Löschen removes the remaining save. With none left, an alert says so, and its first
        // command leads back to a menu without the saved-games entry.
        Emulator.command(saved, "Löschen");
        Alert none = Emulator.waitFor(Alert.class);
        assertEquals("Keine gesp. Sudokus gefunden", none.getTitle());
        assertEquals("Es sind keine gespeicherten Sudokus verfügbar.", none.getString());
        Emulator.command(none, Emulator.commandLabels(none).get(0));
        menu = Emulator.waitFor(MainMenu.class);
        assertFalse(Emulator.entries(menu).contains("gesp. Sudokus"));
    }
}
