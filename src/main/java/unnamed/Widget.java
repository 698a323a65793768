package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Contract for interactive items. Component has matching isEnabled, setEnabled and setListener.
 */
public interface Widget {

    public boolean isEnabled();

    public void setEnabled(boolean b);

    public Object getItem(int i);

    public void handleEvent(RoundedPanel e);

    public boolean isFocusable(int i);

    public boolean handleKey(int i, int keyAction, int keyValue);

    public Image getIcon();

    public void setListener(ItemListener listener);
}
