package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * Turns a key code and its game action into the codes the widgets test: -201 and -202 the left
 * and right soft key, 200 to 209 the keys 0 to 9, 211 '#', 212 '*', 221 up, 222 down, 223 left,
 * 224 right, 225 fire and 254 any other key. Digits are mapped before game actions, since 2, 4, 6
 * and 8 also carry game actions.
 */
public final class KeyMapper {

    /** Soft key codes of the phone, -6 and -7 as most phones and the emulator send them. */
    private static final int LEFT_SOFT_KEY = -6;
    private static final int RIGHT_SOFT_KEY = -7;

    public KeyMapper(Canvas canvas) {
    }

    public final int map(int keyCode, int gameAction) {
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return 200 + keyCode - Canvas.KEY_NUM0;
        }
        if (keyCode == Canvas.KEY_POUND) {
            return 211;
        }
        if (keyCode == Canvas.KEY_STAR) {
            return 212;
        }
        if (keyCode == LEFT_SOFT_KEY) {
            return -201;
        }
        if (keyCode == RIGHT_SOFT_KEY) {
            return -202;
        }
        switch (gameAction) {
            case Canvas.UP:
                return 221;
            case Canvas.DOWN:
                return 222;
            case Canvas.LEFT:
                return 223;
            case Canvas.RIGHT:
                return 224;
            case Canvas.FIRE:
                return 225;
            default:
                return 254;
        }
    }

    public final int getLeftSoftKey() {
        return LEFT_SOFT_KEY;
    }

    public final int getRightSoftKey() {
        return RIGHT_SOFT_KEY;
    }
}
