/*
 * Starts with the ad server reachable and expects the logo splash as the first screen shown. It
 * then expects the Languages picker with six entries and English preselected. Saving leads to the
 * main menu, whose title, seven entries and Exit command are checked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.MainMenu;
import unnamed.LogoSplashCanvas;

/** Job 1, ad server reachable: splash, then the language picker on the first start. */
public class StartTest {

    @BeforeClass
    public static void startWithAdServer() throws Exception {
        Emulator.start(true);
    }

    @Test
    public void firstStartShowsSplashThenLanguagePickerThenMainMenu() throws Exception {
        Form picker = (Form) Emulator.waitForTitle("Languages");
        // The first screen shown must be the splash, even though the test first waited for the
        // picker.
        assertTrue(Emulator.screensShown.get(0) instanceof LogoSplashCanvas);
        ChoiceGroup languages = (ChoiceGroup) picker.get(0);
        assertEquals(6, languages.size());
        assertEquals("English", languages.getString(languages.getSelectedIndex()));

        Emulator.command(picker, "Save");
        MainMenu menu = Emulator.waitFor(MainMenu.class);
        assertEquals("Sudoku", menu.getTitle());
        assertEquals(Arrays.asList("New Sudoku", "Sudoku solver", "Help", "Language settings",
                "Free Downloads", "more Apps", "About"), Emulator.entries(menu));
        assertTrue(Emulator.commandLabels(menu).contains("Exit"));
    }
}
