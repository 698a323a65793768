package unnamed;

/**
 * Receives the key codes of the touch key pad's buttons, the same codes the phone keys send.
 */
public interface KeyListener {

    public void keyPressed(int keyCode);
}
