/*
 * Starts the MIDlet with the ad server unreachable. It checks that the connectivity notice appears
 * with Exit as its only command, and that choosing Exit ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 1, ad server unreachable: the connection notice, whose Exit ends the MIDlet. */
public class NoAdServerTest {

    @BeforeClass
    public static void startWithoutAdServer() throws Exception {
        Emulator.start(false);
    }

    @Test
    public void unreachableAdServerShowsConnectionNoticeAndExitEndsMidlet() throws Exception {
        Form notice = (Form) Emulator.waitForTitle("Internet-Connection required");
        assertTrue(((StringItem) notice.get(0)).getText().startsWith("Oops... There has been a connectivity error"));
        // The list must equal exactly ["Exit"], so any extra command on the notice fails the test.
        assertEquals(java.util.Arrays.asList("Exit"), Emulator.commandLabels(notice));

        Emulator.command(notice, "Exit");
        assertTrue(Emulator.midletEnded());
    }
}
