/*
 * Process-wide singleton that links one Canvas to a KeyMapper and an optional GameHost. attach has
 * to run before isGameActionIn, getSoftKey or supportsPointer, because they use canvas and
 * keyMapper, which are null until then. mapKey works without attach and either delegates to the
 * host or answers 2.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public final class InputManager {

    private static InputManager instance = null;
    private GameHost listener = null;
    private Canvas canvas;
    private KeyMapper keyMapper = null;

    public static InputManager attach(Canvas c) {

        getInstance();

        instance.canvas = c;
        // The mapper is built only on the first attach; later calls replace the canvas but keep
        // the mapper made from the first one.
        if (instance.keyMapper == null) {
            instance.keyMapper = new KeyMapper(instance.canvas);
        }
        return instance;
    }

    public static InputManager getInstance() {
        if (instance == null) {
            instance = new InputManager();
        }
        return instance;
    }

    public final void setListener(GameHost o) {
        listener = o;
    }

    public final boolean isGameActionIn(int i, int[] gameAction) {

        // The key code is first turned into a Canvas game action, then the mapper refines it using
        // both the raw code and that action.
        final int ga = canvas.getGameAction(i);
        final int gmapped = keyMapper.map(i, ga);

        boolean res = false;
        // 254 marks a key the mapper does not handle
        if (gmapped != 254) {
            // The loop does not stop at the first match: the result is true if any entry equals
            // the mapped value, and false for an empty array.
            for (int j = 0; j < gameAction.length; ++j) {
                if (gameAction[j] == gmapped) {
                    res = true;
                }
            }
        }
        return res;
    }

    public final int mapKey(int i) {
        // With no listener set, every key code maps to 2.
        return ((listener != null) ? listener.getSoftKeyAction(i) : 2);
    }

    public final int getSoftKey(int i) {
        // Codes -201 and -202 are answered by the KeyMapper, so their result depends on the
        // device; the other two cases are fixed, and any other code yields 0.
        switch (i) {
            case -201:
                return keyMapper.getLeftSoftKey();
            case -202:
                return keyMapper.getRightSoftKey();
            case 221:
                return 1;
            case 222:
                return 6;
            default:
                return 0;
        }
    }

    public final boolean supportsPointer() {
        return canvas.hasPointerEvents();
    }
}
