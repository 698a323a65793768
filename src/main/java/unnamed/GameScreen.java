package unnamed;

/**
 * Game canvas with the board grid as root layer. On touch screens it adds two KeyPads whose
 * placement follows the orientation.
 */
public final class GameScreen extends ScreenCanvas {

    private KeyPad bottomKeyPad;
    private boolean toggled;
    private LayoutPanel grid;
    private KeyPad sideKeyPad;

    public GameScreen(String title, String footer, int initialOrientation) {
        super(title, footer, initialOrientation);
        // The key pads start shown, so the first toggle hides them.
        toggled = true;
    }

    @Override
    protected final void sizeChanged(int w, int h) {
        // The panels are rearranged before the superclass handles the new size.
        relayout(w, h);
        super.sizeChanged(w, h);
    }

    /**
     * Acts only with pointer events. Landscape (w > h) passes false for bottomKeyPad and enables
     * sideKeyPad in grid. Portrait swaps both flags.
     */
    private void relayout(int w, int h) {
        if (hasPointerEvents()) {
            if (w > h) {
                setLayerEnabled(bottomKeyPad, false);
                grid.setChildEnabled(sideKeyPad, true);
            } else {
                setLayerEnabled(bottomKeyPad, true);
                grid.setChildEnabled(sideKeyPad, false);
            }
        }
    }

    /**
     * Alternates on each call. When toggled is false it reapplies the orientation layout. When
     * true it sets both panels to false. Without pointer events it does nothing.
     */
    public final void toggleKeyPads() {
        if (hasPointerEvents()) {
            if (toggled) {
                setLayerEnabled(bottomKeyPad, false);
                grid.setChildEnabled(sideKeyPad, false);
                toggled = false;
            } else {
                relayout(getWidth(), getHeight());
                toggled = true;
            }
        }
    }

    /**
     * grid must already exist because sideKeyPad is added to it. Both KeyPads start disabled.
     */
    private void buildPanels(AppManager ref, SudokuBoard c) {
        if (hasPointerEvents()) {
            sideKeyPad = new KeyPad(ref.getBoardSize(), true, c);
            sideKeyPad.clearDirty(false);
            sideKeyPad.setEnabled(false);
            grid.addChild(sideKeyPad);

            bottomKeyPad = new KeyPad(ref.getBoardSize(), false, c);
            bottomKeyPad.setEnabled(false);
            setRootLayer(bottomKeyPad);

            relayout(getWidth(), getHeight());
        }
    }

    public final void startGame(AppManager ref, Cell[][] p, int[][] v) {
        SudokuBoard c = new SudokuBoard(20, 20, true);
        c.loadGame(ref, p, v);

        // grid is built before buildPanels, which adds sideKeyPad into it.
        grid = new LayoutPanel(true);
        grid.addChild(c);
        setRootLayer(grid);
        buildPanels(ref, c);
        setSidePanel(ref.createGameMenu(c, this));
    }

    public final void startGame(AppManager ref, PuzzleData c) {
        SudokuBoard s = new SudokuBoard(20, 20, true);
        s.startGame(ref, c);

        grid = new LayoutPanel(true);
        grid.addChild(s);
        setRootLayer(grid);
        buildPanels(ref, s);
        setSidePanel(ref.createGameMenu(s, this));
    }
}
