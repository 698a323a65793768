/*
 * Contract for UI elements that render into an Image and take key and pointer input. Component has
 * matching isEnabled, setEnabled, setListener and handleEvent without declaring this interface.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public interface Widget {

    public boolean isEnabled();

    public void setEnabled(boolean b);

    public Object selectItem(int index);

    public void handleEvent(RoundedPanel e);

    public boolean handleKeyPress(int keyCode);

    public boolean handlePointer(int x, int y, int action);

    public Image render();

    public void setListener(ItemListener listener);
}
