/*
 * Starts the MIDlet with AppVnxRegionCode set to 101, where the first start shows
 * RussianLanguageForm as the picker. Both tests share one run. The first picks the second choice,
 * Russian, and checks the translated menu and the stored code 6. The second switches AppConfig
 * between codes 7 and 6 on the event thread and checks which strings class answers.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AppConfig;
import unnamed.EnglishStrings;
import unnamed.RussianLanguageForm;
import unnamed.MainMenu;
import unnamed.RussianStrings;

/** Job 10 in region 101: the first start's picker adds Russian; Chinese falls back to English. */
public class Region101Test {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start(true, "AppVnxRegionCode", "101");
        Emulator.waitFor(RussianLanguageForm.class);
    }

    @Test
    public void pickerOffersRussianAndSavesIt() throws Exception {
        RussianLanguageForm picker = Emulator.waitFor(RussianLanguageForm.class);
        ChoiceGroup languages = (ChoiceGroup) ((Form) picker).get(0);
        assertEquals(7, languages.size());
        assertEquals("Русский", languages.getString(1));
        // Selection changes are made on the event thread, as other UI actions in these tests are.
        Emulator.onEventThread(() -> languages.setSelectedIndex(1, true));
        Emulator.command(picker, "Save");
        MainMenu menu = Emulator.waitFor(MainMenu.class);
        assertEquals(Arrays.asList("Новая задача", "Решатель судоку", "Справка", "Языковые", "Free Downloads",
                "Дополнительное программное обеспечение", "Информация"), Emulator.entries(menu));
        // The picker's second entry is stored as code 6, not as its index 1.
        assertEquals(6, Emulator.app().getSettings().getLanguage());
    }

    @Test
    public void chineseFallsBackToEnglish() {
        AppConfig config = Emulator.app().getConfig();
        Emulator.onEventThread(() -> config.setLanguage(7));
        // In this region, code 7 gives EnglishStrings from getStrings, while code 6 below gives
        // RussianStrings.
        assertEquals(EnglishStrings.class, config.getStrings().getClass());
        Emulator.onEventThread(() -> config.setLanguage(6));
        assertEquals(RussianStrings.class, config.getStrings().getClass());
    }
}
