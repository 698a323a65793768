/*
 * With AppVnxScrProportion set to 1, the game screen's sidePanel bar runs the full screen height
 * along its right edge. The test taps the top and the bottom of the bar to see which soft key each
 * end stands for. It then calls sizeChanged with a wider-than-tall size, after which the bar
 * leaves side mode and the side key pad replaces the bottom one. Finally it ends the game through
 * the ad screen, taps the ad's bottom-right corner, and expects the main menu with no opened
 * address.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.GameMenu;
import unnamed.GameScreen;
import unnamed.KeyPad;
import unnamed.AdScreen;
import unnamed.MainMenu;
import unnamed.TextPanel;

/** Job 15: AppVnxScrProportion 1 puts the soft key bar at the side of a tall screen. */
public class SideBarTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startAtMainMenu("AppVnxScrProportion", "1");
    }

    @Test
    public void sideBarTakesTapsTopToBottomAndWideScreenMovesKeyPad() throws Exception {
        GameScreen screen = Emulator.newGame("6 x 6", "Easy");
        GameMenu bar = (GameMenu) Emulator.field(screen, "sidePanel");
        assertTrue((Boolean) Emulator.field(bar, "landscape"));
        // The bar's right edge meets the screen's right edge, and its height is the whole screen
        // height.
        assertEquals(screen.getWidth(), bar.getX() + bar.getWidth());
        assertEquals(screen.getHeight(), bar.getHeight());

        // Both taps go to the bar's middle column, 2 pixels from its top and 2 pixels from its
        // bottom.
        int x = bar.getX() + bar.getWidth() / 2;
        Emulator.tap(screen, x, 2);
        Emulator.settle();
        assertEquals("top is the right soft key", "All entered numbers are correct.", GameTest.dialogText(screen));
        Emulator.key(screen, Emulator.LEFT_SOFT);
        Emulator.settle();
        Emulator.tap(screen, x, bar.getHeight() - 2);
        Emulator.settle();
        // The bottom tap leaves one entry in dialogs, which the right soft key then closes.
        assertEquals("bottom is the left soft key", 1, ((Vector<?>) Emulator.field(screen, "dialogs")).size());
        Emulator.key(screen, Emulator.RIGHT_SOFT);
        Emulator.settle();

        // turned wider than tall: with proportion 1 the bar goes under the board, the key pad beside it
        Emulator.onEventThread(() -> Emulator.call(screen, GameScreen.class, "sizeChanged", 220, 176));
        assertFalse((Boolean) Emulator.field(bar, "landscape"));
        assertFalse(((KeyPad) Emulator.field(screen, "bottomKeyPad")).isEnabled());
        assertTrue(((KeyPad) Emulator.field(screen, "sideKeyPad")).isEnabled());

        // the ad screen after the game covers the screen, and skip sits at its bottom right
        GameTest.menu(screen, 4);
        AdScreen ad = Emulator.waitFor(AdScreen.class);
        // The first item of the ad screen's root must fill the whole ad screen.
        TextPanel panel = (TextPanel) ((Vector<?>) Emulator.field(Emulator.field(ad, "root"), "items")).elementAt(0);
        assertEquals(ad.getWidth(), panel.getWidth());
        assertEquals(ad.getHeight(), panel.getHeight());
        Emulator.openedUrls.clear();
        Emulator.tap(ad, ad.getWidth() - 10, ad.getHeight() - 10);
        Emulator.waitFor(MainMenu.class);
        assertTrue("skip opens nothing", Emulator.openedUrls.isEmpty());
    }
}
