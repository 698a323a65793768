/*
 * Callback that a Component stores through setListener; onItemAction receives an object, the
 * source widget and a key action.
 */
package unnamed;

public interface ItemListener {

    public void onItemAction(Object obj, Widget s, int keyAction);

    public int getCount();
}
