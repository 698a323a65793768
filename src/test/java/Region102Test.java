/*
 * With region code 102, the picker is ExtendedLanguageForm with eight entries, including the two
 * Chinese ones at indexes 1 and 2. The test saves the first Chinese entry, reopens the picker from
 * the translated menu and saves the second. Each later waitFor must therefore skip the earlier
 * form or menu by identity. The last test sets code 6 and expects English strings.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AppConfig;
import unnamed.EnglishStrings;
import unnamed.ExtendedLanguageForm;
import unnamed.MainMenu;

/** Job 10 in region 102: the picker adds Traditional and Simplified Chinese; Russian falls back. */
public class Region102Test {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start(true, "AppVnxRegionCode", "102");
        Emulator.waitFor(ExtendedLanguageForm.class);
    }

    @Test
    public void pickerOffersBothChineseAndSwitchesBetweenThem() throws Exception {
        ExtendedLanguageForm picker = Emulator.waitFor(ExtendedLanguageForm.class);
        ChoiceGroup languages = (ChoiceGroup) ((Form) picker).get(0);
        assertEquals(8, languages.size());
        assertEquals("繁體中文", languages.getString(1));
        assertEquals("简体中文", languages.getString(2));
        Emulator.onEventThread(() -> languages.setSelectedIndex(1, true));
        Emulator.command(picker, "Save");
        MainMenu traditional = Emulator.waitFor(MainMenu.class);
        assertEquals("新Sudoku遊戲", traditional.getString(0));

        Emulator.choose(traditional, "語言設置");
        // The filter skips the first picker, so this waits for the newly opened form.
        ExtendedLanguageForm again = Emulator.waitFor(ExtendedLanguageForm.class, form -> form != picker);
        ChoiceGroup choice = (ChoiceGroup) ((Form) again).get(0);
        // The reopened picker must preselect the stored language, which is at index 1.
        assertEquals("the stored language is preselected", 1, choice.getSelectedIndex());
        Emulator.onEventThread(() -> choice.setSelectedIndex(2, true));
        // The Save command is now labelled in the chosen language.
        Emulator.command(again, "保存");
        MainMenu simplified = Emulator.waitFor(MainMenu.class, menu -> menu != traditional);
        assertEquals("新数独游戏", simplified.getString(0));
        // Index 2 in this picker is stored as code 8.
        assertEquals(8, Emulator.app().getSettings().getLanguage());
    }

    @Test
    public void russianFallsBackToEnglish() {
        AppConfig config = Emulator.app().getConfig();
        Emulator.onEventThread(() -> config.setLanguage(6));
        assertEquals(EnglishStrings.class, config.getStrings().getClass());
    }
}
