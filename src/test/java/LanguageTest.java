/*
 * Checks that the chosen language reaches every screen: the picker's Save rebuilds the main menu
 * and Cancel returns the same one, and the new strings show in the size and level menus, the
 * game's side bar, its dialogs and in-game menu, and the ad screen's sponsor message. Some tests
 * set a language code directly through AppConfig on the event thread and reset code 0 in a finally
 * block, so a failure does not leave later tests in another language. The MIDlet runs once for the
 * class, so the tests share its configuration.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AppConfig;
import unnamed.SizeMenu;
import unnamed.EnglishStrings;
import unnamed.GameMenu;
import unnamed.GameScreen;
import unnamed.GermanStrings;
import unnamed.GraphicsUtil;
import unnamed.ItemListPanel;
import unnamed.LevelMenu;
import unnamed.AdScreen;
import unnamed.MainMenu;

/** Job 10: the language picker; Save switches every screen, Cancel returns to the opener. */
public class LanguageTest {

    @BeforeClass
    public static void start() throws Exception {
        // One emulator for the class; each test rebuilds the main menu itself.
        Emulator.startAtMainMenu();
    }

    @Test
    public void savedLanguageRebuildsMenusGameAndAdScreenCancelReturns() throws Exception {
        // Cancel must give back the very MainMenu that opened the picker, not a rebuilt one.
        MainMenu english = Emulator.showMainMenu();
        Emulator.choose(english, "Language settings");
        Form picker = (Form) Emulator.waitForTitle("Languages");
        Emulator.command(picker, "Cancel");
        assertSame(english, Emulator.waitFor(MainMenu.class));

        Emulator.choose(english, "Language settings");
        picker = (Form) Emulator.waitForTitle("Languages");
        ChoiceGroup languages = (ChoiceGroup) picker.get(0);
        assertEquals("Choose your language:", languages.getLabel());
        assertEquals("Deutsch", languages.getString(1));
        // The ChoiceGroup is changed on the event thread, as a player's selection would be, before
        // Save reads it.
        Emulator.onEventThread(() -> languages.setSelectedIndex(1, true));
        Emulator.command(picker, "Save");
        // Save builds a new main menu, so the wait skips the English instance that may still be
        // showing.
        MainMenu german = Emulator.waitFor(MainMenu.class, menu -> menu != english);
        assertEquals(Arrays.asList("Neues Sudoku", "Sudoku Solver", "Hilfe", "Sprachen", "Gratis Spiele",
                "weitere Software", "About"), Emulator.entries(german));
        assertEquals(Arrays.asList("Beenden"), Emulator.commandLabels(german));

        Emulator.choose(german, "Neues Sudoku");
        SizeMenu sizes = Emulator.waitFor(SizeMenu.class);
        assertEquals("Sudokugrösse", sizes.getTitle());
        Emulator.choose(sizes, "9 x 9");
        LevelMenu levels = Emulator.waitFor(LevelMenu.class);
        assertEquals(Arrays.asList("einfach", "mittel", "anspruchsvoll", "knifflig"), Emulator.entries(levels));
        Emulator.choose(levels, "einfach");
        GameScreen game = Emulator.waitFor(GameScreen.class);
        Emulator.settle();
        // The side panel holds the soft key labels: first for the menu, second for the check.
        GameMenu bar = (GameMenu) Emulator.field(game, "sidePanel");
        assertEquals("Menü", Emulator.field(bar, "firstLabel"));
        assertEquals("Prüfen", Emulator.field(bar, "secondLabel"));

        // The new game has no entries yet, so checking opens the all-correct dialog, here in
        // German.
        Emulator.key(game, Emulator.RIGHT_SOFT);
        Emulator.settle();
        assertEquals("Alle eingesetzten Zahlen sind korrekt.", GameTest.dialogText(game));
        // The first left soft key closes that dialog, the second opens the in-game menu, the last
        // of the screen's dialogs.
        Emulator.key(game, Emulator.LEFT_SOFT);
        Emulator.key(game, Emulator.LEFT_SOFT);
        ItemListPanel menu = (ItemListPanel) ((java.util.Vector<?>) Emulator.field(game, "dialogs")).lastElement();
        assertEquals(Arrays.asList("Lösbare Felder", "Feld aufdecken", "Sudoku aufdecken", "Hilfe", "Schliessen"),
                Arrays.asList((String[]) Emulator.field(menu, "items")));
        // The right soft key closes the menu before entry 4 leaves the game for the ad screen.
        Emulator.key(game, Emulator.RIGHT_SOFT);
        Emulator.settle();
        GameTest.menu(game, 4);
        AdScreen ad = Emulator.waitFor(AdScreen.class);
        assertEquals(new GermanStrings().sponsorMessage, ad.getSponsorMessage());
    }

    /** Spanish "Comprobar" is too wide for the bar's own font but fits the small one, on every redraw. */
    @Test
    public void softKeyLabelKeepsTheFontItFitsAcrossRedraws() throws Exception {
        // Code 4 is set straight on the config, so the picker is not needed.
        Emulator.onEventThread(() -> Emulator.app().getConfig().setLanguage(4));
        try {
            Emulator.showMainMenu();
            // showMainMenu may return as soon as any MainMenu shows; this wait holds until one is
            // built with the Spanish entries.
            Emulator.choose(Emulator.waitFor(MainMenu.class, menu -> Emulator.entries(menu).contains("Nuevo sudoku")),
                    "Nuevo sudoku");
            Emulator.choose(Emulator.waitFor(SizeMenu.class), "9 x 9");
            Emulator.choose(Emulator.waitFor(LevelMenu.class), "f\u00e1cil");
            GameScreen game = Emulator.waitFor(GameScreen.class);
            Emulator.settle();
            GameMenu bar = (GameMenu) Emulator.field(game, "sidePanel");
            assertEquals("Comprobar", Emulator.field(bar, "secondLabel"));
            // Opening and closing the menu redraws the bar; after each of the two rounds the label
            // must still use font 4.
            for (int i = 0; i < 2; i++) {
                Emulator.key(game, Emulator.LEFT_SOFT);
                Emulator.key(game, Emulator.RIGHT_SOFT);
                Emulator.settle();
                assertSame("menu opened and closed " + (i + 1) + " times", GraphicsUtil.getFont(4),
                        Emulator.field(bar, "currentFont"));
            }
        } finally {
            Emulator.onEventThread(() -> Emulator.app().getConfig().setLanguage(0));
        }
    }

    @Test
    public void portugueseSolverMenuNamesSolve() throws Exception {
        // Code 5 gives the Portuguese strings.
        Emulator.onEventThread(() -> Emulator.app().getConfig().setLanguage(5));
        try {
            Emulator.showMainMenu();
            Emulator.choose(Emulator.waitFor(MainMenu.class,
                    menu -> Emulator.entries(menu).contains("Solucionador do Sudoku")), "Solucionador do Sudoku");
            // The solver goes from the size menu straight to its GameScreen with no level menu.
            Emulator.choose(Emulator.waitFor(SizeMenu.class), "4 x 4");
            GameScreen solver = Emulator.waitFor(GameScreen.class);
            Emulator.settle();
            Emulator.key(solver, Emulator.LEFT_SOFT);
            ItemListPanel menu = (ItemListPanel) ((java.util.Vector<?>) Emulator.field(solver, "dialogs")).lastElement();
            // The solver's in-game menu shows "Resolver" as its second entry.
            assertEquals("Resolver", ((String[]) Emulator.field(menu, "items"))[1]);
        } finally {
            Emulator.onEventThread(() -> Emulator.app().getConfig().setLanguage(0));
        }
    }

    /** Region 100 offers neither Russian (6) nor Chinese (7, 8): the strings fall back to English. */
    @Test
    public void regionWithoutRussianOrChineseFallsBackToEnglish() {
        AppConfig config = Emulator.app().getConfig();
        // Each of codes 6, 7 and 8 must yield EnglishStrings while the settings keep the code as
        // set; code 0 is restored afterwards.
        for (int mode : new int[] {6, 7, 8}) {
            Emulator.onEventThread(() -> config.setLanguage(mode));
            assertEquals(EnglishStrings.class, config.getStrings().getClass());
            assertEquals("the stored code stays as chosen", mode, Emulator.app().getSettings().getLanguage());
        }
        Emulator.onEventThread(() -> config.setLanguage(0));
    }
}
