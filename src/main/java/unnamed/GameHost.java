package unnamed;

/**
 * Host of the game. InputManager.mapKey asks getSoftKeyAction when a GameHost is set as its listener.
 */
public interface GameHost extends Container {

    public void showDialog(String header, String text, Widget o);

    public void hideDialog();

    public int getSoftKeyAction(int keyCode);

    public void setSide(int side);
}
