/*
 * Checks SaveStore and SettingsStore against the record store of a MIDlet started at the main
 * menu. SaveStore must keep at most 21 saves however many are pushed. SettingsStore must create
 * code 0 when nothing is stored, and a new instance must read back a saved language.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.SettingsStore;
import unnamed.Cell;
import unnamed.PuzzleSave;
import unnamed.SaveStore;

/** The record store rules: how many saves SaveStore keeps, and the stored language code. */
public class StoreTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startAtMainMenu();
    }

    @Test
    public void undoHistoryKeepsAtMostTwentyOneSaves() {
        SaveStore saves = Emulator.app().getSaveStore();
        Cell[][] cells = {{new Cell()}};
        for (int n = 0; n < 25; n++) {
            saves.push(new PuzzleSave(1, cells, new int[][] {{0}}, "save " + n, false));
            // After push n the count is n + 1, capped at 21, so pushes 20 to 24 all leave 21.
            assertEquals(Math.min(n + 1, 21), saves.entries().size());
        }
        PuzzleSave first = (PuzzleSave) saves.entries().firstElement();
        // An index above 0 shows the save was given a record.
        assertTrue("each save knows its record", first.getIndex() > 0);
        // Discarding one save leaves 20.
        saves.discard(first);
        assertEquals(20, saves.entries().size());
    }

    @Test
    public void languageCodeIsCreatedOnFirstStartAndReadLater() {
        // Clearing the settings first makes the new SettingsStore see a first start.
        Emulator.app().getStore().clearSettings();
        SettingsStore fresh = new SettingsStore(Emulator.app());
        assertTrue("nothing stored: a new code 0 is saved", fresh.isFirstStart());
        assertEquals(0, fresh.getLanguage());

        fresh.setLanguage(4);
        assertTrue(fresh.save());
        // A new instance reads from the store, so getting 4 back shows the save reached it.
        SettingsStore later = new SettingsStore(Emulator.app());
        assertFalse(later.isFirstStart());
        assertEquals(4, later.getLanguage());
    }
}
