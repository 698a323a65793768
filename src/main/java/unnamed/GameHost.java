package unnamed;

/**
 * Host of the game. InputManager.mapKey asks getSetting when a GameHost is set as its listener.
 */
public interface GameHost extends Container {

    public void showDialog(String header, String text, Widget o);

    public void restart();

    public int getSetting(int i);

    public void setSetting(int i);
}
