/*
 * Drives the help, free downloads, more apps and about entries of the main menu through the
 * Emulator harness, which is started once at the main menu for the whole class. Each test picks an
 * entry from a freshly shown main menu, waits for the screen with that title, and checks its text
 * or links. It then leaves through Back and waits for MainMenu again, so the next test starts from
 * the same place. The link tests clear Emulator.openedUrls before acting, so only their own
 * openings are compared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.MainMenu;

/** Jobs 9, 11, 12 and 13 from the main menu: help, free downloads, more apps, about. */
public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startAtMainMenu();
    }

    @Test
    public void helpShowsRulesAndBackReturns() throws Exception {
        Emulator.choose(Emulator.showMainMenu(), "Help");
        Form help = (Form) Emulator.waitForTitle("Help");
        // startsWith checks only the first words of the rules; the rest of the help text is not
        // compared.
        assertTrue(((StringItem) help.get(0)).getText().startsWith("Sudoku Rules:\n\nSet all numbers (1-9/1-6/1-4)"));
        Emulator.command(help, "Back");
        Emulator.waitFor(MainMenu.class);
    }

    @Test
    public void freeDownloadsOpenVendorAddresses() throws Exception {
        Emulator.choose(Emulator.showMainMenu(), "Free Downloads");
        List links = (List) Emulator.waitForTitle("Free Downloads");
        // The order of the list is checked as well as the names.
        assertEquals(Arrays.asList("Kakuro Puzzle", "Snake Game", "Number Pyramids Puzzle"), Emulator.entries(links));
        Emulator.openedUrls.clear();
        Emulator.choose(links, "Snake Game");
        Emulator.choose(links, "Number Pyramids Puzzle");
        // openedUrls is read after a fixed 300 ms pause rather than after waiting for a screen.
        // Entries come in the order chosen, and the unchosen first link adds none.
        Thread.sleep(300);
        assertEquals(Arrays.asList("http://www.vendor.example/dlfree.php?id=snakefree",
                "http://www.vendor.example/dlfree.php?id=npyramidsfree"), Emulator.openedUrls);
        Emulator.command(links, "Back");
        Emulator.waitFor(MainMenu.class);
    }

    @Test
    public void moreAppsShowsIntroAndOpensStoreAddress() throws Exception {
        Emulator.choose(Emulator.showMainMenu(), "more Apps");
        Form more = (Form) Emulator.waitForTitle("more Apps");
        assertEquals("Download this app without advertisement and other apps by clicking the link below:",
                ((StringItem) more.get(0)).getText());
        assertEquals("http://store.vendor.example/mobile/", ((StringItem) more.get(1)).getText());
        Emulator.openedUrls.clear();
        // The "open url" command must open the same address that item 1 of the form shows.
        Emulator.command(more, "open url");
        Thread.sleep(300);
        assertEquals(Arrays.asList("http://store.vendor.example/mobile/"), Emulator.openedUrls);
        Emulator.command(more, "Back");
        Emulator.waitFor(MainMenu.class);
    }

    @Test
    public void aboutShowsVersionAndCopyright() throws Exception {
        Emulator.choose(Emulator.showMainMenu(), "About");
        Form about = (Form) Emulator.waitForTitle("About");
        assertEquals("Software Release:\nSW: 110223_1345 - V: 2.0.0 - C: 100\n\n"
                + "Copyright by Sample Apps Ltd 2010\nAll rights reserved.", ((StringItem) about.get(0)).getText());
        Emulator.command(about, "Back");
        Emulator.waitFor(MainMenu.class);
    }
}
