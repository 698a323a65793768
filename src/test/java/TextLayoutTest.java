import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.CellPosition;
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
        CellPosition size = GraphicsUtil.measureText("one<br />two<br /><br />three", font, 500, false);
        assertEquals(font.stringWidth("three"), size.row);
        assertEquals(4 * font.getHeight(), size.column);
    }

    @Test
    public void wordsWrapWithinTheWidthAndAnOverlongWordWidensIt() {
        String text = "Set all numbers in the Sudoku that every number occurs only once";
        CellPosition wrapped = GraphicsUtil.measureText(text, font, 80, false);
        assertTrue(wrapped.row <= 80);
        assertTrue(wrapped.column >= 3 * font.getHeight());

        CellPosition overlong = GraphicsUtil.measureText("Schwierigkeitsgrad", font, 10, false);
        assertEquals(font.stringWidth("Schwierigkeitsgrad"), overlong.row);
        assertEquals(font.getHeight(), overlong.column);

        CellPosition characters = GraphicsUtil.measureText("Schwierigkeitsgrad", font, 30, true);
        assertTrue("with character wrap a word breaks", characters.column > font.getHeight());
    }
}
