import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.TextSize;
import unnamed.GraphicsUtil;

/** GraphicsUtil's text layout, which every dialog and soft key label rests on. */
public class TextLayoutTest {

    static Font font;

    @BeforeClass
    public static void start() throws Exception {
        Emulator.startAtMainMenu();
        font = GraphicsUtil.getFont(1);
    }

    @Test
    public void breakMarkersEndLinesAndEmptyLinesCount() {
        TextSize size = GraphicsUtil.measureText("one<br />two<br /><br />three", font, 500, false);
        assertEquals(font.stringWidth("three"), size.width);
        assertEquals(4 * font.getHeight(), size.height);
    }

    @Test
    public void wordsWrapWithinTheWidthAndAnOverlongWordWidensIt() {
        String text = "Set all numbers in the Sudoku that every number occurs only once";
        TextSize wrapped = GraphicsUtil.measureText(text, font, 80, false);
        assertTrue(wrapped.width <= 80);
        assertTrue(wrapped.height >= 3 * font.getHeight());

        TextSize overlong = GraphicsUtil.measureText("Schwierigkeitsgrad", font, 10, false);
        assertEquals(font.stringWidth("Schwierigkeitsgrad"), overlong.width);
        assertEquals(font.getHeight(), overlong.height);

        TextSize characters = GraphicsUtil.measureText("Schwierigkeitsgrad", font, 30, true);
        assertTrue("with character wrap a word breaks", characters.height > font.getHeight());
    }
}
