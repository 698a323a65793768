/*
 * With AppPublishedStore set to 1, the free download and more apps links must open store
 * addresses. The test opens one download link and the more apps link, then compares both addresses
 * in the order they were opened.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 11 and 12 with AppPublishedStore 1: the links go to the store's addresses. */
public class StoreLinksTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startAtMainMenu("AppPublishedStore", "1");
    }

    @Test
    public void downloadsAndMoreAppsOpenStoreAddresses() throws Exception {
        Emulator.choose(Emulator.showMainMenu(), "Free Downloads");
        List links = (List) Emulator.waitForTitle("Free Downloads");
        Emulator.choose(links, "Kakuro Puzzle");
        Emulator.choose(Emulator.showMainMenu(), "more Apps");
        Form more = (Form) Emulator.waitForTitle("more Apps");
        assertEquals("http://store.ovi.com/publisher/Example+Studio/", ((StringItem) more.get(1)).getText());
        Emulator.command(more, "open url");
        Thread.sleep(300);
        // openedUrls is not cleared in this class, so these two must be its only entries since the
        // start.
        assertEquals(Arrays.asList("http://store.ovi.com/content/49050", "http://store.ovi.com/publisher/Example+Studio/"),
                Emulator.openedUrls);
    }
}
