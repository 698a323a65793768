/*
 * Holds the app-wide state that screens share: the MIDlet, the record-backed stores, the config,
 * the chosen board size, level, symmetry and solver mode, and the view size. Every screen change
 * goes through the MIDlet's Display via showScreen or showAlert. JAD properties are read here with
 * fallbacks: the published store and screen proportion are clamped to 0 or 1, the region code
 * falls back to 100, and the ad server URL falls back to the caller's default. The startup code in
 * Sudoku also parks the ad screen and waits on the lock here.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;

import run.Sudoku;

public final class AppManager {

    private Sudoku midlet;
    private AppConfig config = null;
    private RecordStorage store = null;
    private SettingsStore settings = null;
    private SaveStore saveStore = null;
    private int boardSize = 0;
    private int level = 0;
    private int symmetry = 0;
    private boolean solverMode = false;
    /**
     * Starts at 1 but the constructor replaces it with readPublishedStore's result, which is only
     * ever 0 or 1.
     */
    private int publishedStore = 1;

    private int viewWidth = 0;
    private int viewHeight = 0;

    public AdScreen adScreen = null;
    /**
     * Monitor that the startup thread in Sudoku waits on while ads are fetched; final, so every
     * holder of this manager sees the same object.
     */
    public final Object lock;

    public AppManager(Sudoku midlet) {
        this.midlet = midlet;
        store = new RecordStorage();
        // SettingsStore and AppConfig get this while lock is still null and publishedStore still
        // holds 1, so any use of them inside their constructors sees those values.
        settings = new SettingsStore(this);
        config = new AppConfig(this);
        // SaveStore is built on the store, so the store must be created first.
        saveStore = new SaveStore(store);
        publishedStore = readPublishedStore();
        lock = new Object();
    }


    public final int getViewWidth() {
        return viewWidth;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public final int getBoardSize() {
        return boardSize;
    }

    public final void setBoardSize(int value) {
        boardSize = value;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int i) {
        level = i;
    }

    public final int getSymmetry() {
        return symmetry;
    }

    public final void setSymmetry(int i) {
        symmetry = i;
    }

    public final boolean isSolverMode() {
        return solverMode;
    }

    public final void setSolverMode(boolean ready) {
        this.solverMode = ready;
    }

    public final SettingsStore getSettings() {
        return settings;
    }

    public final AppConfig getConfig() {
        return config;
    }

    public final RecordStorage getStore() {
        return store;
    }

    public final SaveStore getSaveStore() {
        return saveStore;
    }

    public final void showScreen(Displayable screen) {
        Display.getDisplay(midlet).setCurrent(screen);
    }

    /**
     * The alert is shown first and the given displayable becomes current once the alert is
     * dismissed.
     */
    public final void showAlert(Alert alert, Displayable resource) {
        Display.getDisplay(midlet).setCurrent(alert, resource);
    }
    
    public final void exit() {
        midlet.notifyDestroyed();
    }

    public final int getPublishedStore() {
        return publishedStore;
    }

    /**
     * A missing property makes parseInt throw, so the result is 0; "1" gives 1, while "2" or "-1"
     * fall outside the range and also give 0.
     */
    private int readPublishedStore() {
        int value = 0;
        try {
            value = Integer.parseInt(midlet.getAppProperty("AppPublishedStore"));
            if (value < 0 || value > 1) value = 0;
        }
        catch (Exception e) { value = 0; }
        return value;
    }

    /**
     * Unlike the other readers there is no range check: "7" returns 7, while a missing or
     * non-numeric property returns 100.
     */
    public final int getRegionCode() {
        int value = 0;
        try { value = Integer.parseInt(midlet.getAppProperty("AppVnxRegionCode")); }
        catch (Exception e) { value = 100;  }
        return value;
    }

    public final String getAdServerUrl(String defaultUrl) {
        // The JAD may name the ad server; without the property the given address is used.
        String value = midlet.getAppProperty("AppAdServerUrl");
        return (value != null) ? value : defaultUrl;
    }

    /**
     * Same rule as readPublishedStore: anything but a parsed 0 or 1 becomes 0.
     */
    public final int getScreenProportion() {
        int value = 0;
        try {
            value = Integer.parseInt(midlet.getAppProperty("AppVnxScrProportion"));
            if (value < 0 || value > 1) value = 0;
        }
        catch (Exception e) { value = 0; }
        return value;
    }

    public final boolean requestPlatform(String appURL) throws ConnectionNotFoundException {
        return midlet.platformRequest(appURL);
    }

    /**
     * Uses font 5 when its height is at most 28 pixels, otherwise font 4; a font 5 of height 30,
     * for example, falls back to font 4.
     */
    public final GameMenu createGameMenu(SudokuBoard screen, GameScreen parent) {
        Font primaryFont = GraphicsUtil.getFont(4);
        Font backupFont = GraphicsUtil.getFont(5);
        Font tempFont = (backupFont.getHeight() <= 28) ? backupFont : primaryFont;
        return new GameMenu(20, 28, false, tempFont, this, screen, parent);
    }
}
