/*
 * Stacks Container items vertically in a fixed width and height and renders them into one image.
 * layoutItems runs after every add, enable change and resize. If the items fit, spare height is
 * shared among selectable items. If not, items are narrowed, the head item is pinned at the
 * bottom, and a scroll bar joins the item list. Keys move focus with wraparound or pass to the
 * focused item, pointers reach the item hit, and item actions go to the listener.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * ScrollPanel view
 */
final public class ScrollPanel implements Widget, ItemListener
{
    /**
     * Items in display order. This order sets the vertical stacking, the focus traversal and the
     * pointer hit priority, and it holds the scroll bar while one is shown.
     */
    private Vector items = null;

    /**
     * The head is also stored in items. While scrolling it sits at the bottom of the panel,
     * outside the scrolled window. render never draws it.
     */
    private GameHost headItem = null;

    /**
     * Set only by pointer events 1 and 2 and kept between calls, so other event codes go to the
     * item hit last.
     */
    private Container hitItem = null;

    private int width = 0;
    private int height = 0;

    private InputManager keys = null;

    /**
     * Maps the String form of a game action to an item, which then gets that action before any
     * focus handling.
     */
    private Hashtable itemsByKey = null;

    private Container scrollBar = null;

    /**
     * True exactly while scrollBar is an element of items; layoutItems adds and removes them
     * together.
     */
    private boolean scrollBarShown = false;

    /**
     * Set by focus moves from keys and cleared by a pointer on the scroll bar. While it is set,
     * render moves the scroll position so the focused item is visible.
     */
    private boolean scrollToFocus = false;

    private ItemListener listener = null;

    /**
     * Constructor
     *
     * @param width
     * @param height
     * @param listener
     */
    public ScrollPanel(final int width, final int height,
                       final ItemListener listener)
    {
        this.width = width;
        this.height = height;

        this.items = new Vector();

        this.keys = InputManager.getInstance();

        this.listener = listener;

        this.itemsByKey = new Hashtable();
        // The scroll bar is cast to ScrollModel wherever its size or offset is read. It is in items only
        // while scrollBarShown is true.
        this.scrollBar = new ScrollBar(this.keys.supportsPointer());

        this.scrollToFocus = false;
    }

    /**
     * Adds an item.
     *
     * @param item
     */
    public final void addItem(final Container item)
    {
        this.items.addElement(item);


        // The panel becomes each item's listener, so item actions pass through onItemAction before
        // reaching this panel's own listener.
        item.setListener(this);

        // Focus goes to a new selected item only when no item yet reports isOpaque, which
        // findFocusedItem treats as holding the focus.
        if ((this.findFocusedItem() == null) && item.isSelected())
        {
            item.setFocused(true);
        }

        // Layout reruns on each addition and may add or remove the scroll bar.
        this.layoutItems();
    }

    /**
     * Set head
     *
     * @param item
     */
    public final void setHeadItem(GameHost item)
    {
        this.headItem = item;
        // The head is kept in its own field and also added as an ordinary item, so layout and
        // pointer code can single it out.
        this.addItem((Container) item);
    }

    /**
     * Sets the selected index
     *
     * @param index
     */
    public final void selectIndex(final int index)
    {
        // The index counts only items that are both selected and enabled. For example, with items
        // [label, A, B] where only A and B count, index 1 focuses B. An index out of range does
        // nothing.
        if ((index >= 0) && index < this.items.size())
        {
            final Container containerFocus;

            if ((containerFocus = this.findFocusedItem()) != null)
            {
                // The item now holding the focus is invalidated before another item is focused.
                containerFocus.invalidate();
            }

            for (int sel = 0, i = 0; i < this.items.size(); i++)
            {
                if (((Container) this.items.elementAt(i)).isSelected() &&
                        ((Container) this.items.elementAt(i)).isEnabled())
                {
                    if (sel == index)
                    {
                        ((Container) this.items.elementAt(i)).setFocused(true);

                        // Setting i to the size ends the loop after the first match.
                        i = this.items.size();
                    }

                    sel++;
                }
            }
        }
    }

    /**
     * Enables or disables an item; a disabled item that holds the focus
     * passes it on to a neighbouring item.
     *
     * @param item
     * @param enabled
     */
    public final void setItemEnabled(final Container item, final boolean enabled)
    {
        // Focus moves away only when the item being disabled reports isOpaque.
        if (enabled == false && item.isOpaque())
        {
            Container lastFocusedItem = null;
            boolean canRemoveFocus = false;
            // 1 moves forward through the items, 2 moves back
            int moveMode = 1;

            // Scans backwards for the last item that is both selected and enabled.
            for (int i = this.items.size() - 1; i >= 0; i--)
            {
                if (((Container) this.items.elementAt(i)).isSelected() &&
                        ((Container) this.items.elementAt(i)).isEnabled())
                {
                    lastFocusedItem = (Container) this.items.elementAt(i);

                    i = -1;
                }
            }

            if (lastFocusedItem != null && lastFocusedItem.isFocused())
                canRemoveFocus = true;

            // When that last item holds the focus, the search runs backwards instead of forwards,
            // so focus goes to the item above rather than wrapping to the top.
            if (canRemoveFocus)
                moveMode = 2;

            item.invalidate();

            // The search starts from the item being disabled, which is still enabled at this
            // point.
            this.findNextItem(moveMode, item).setFocused(true);
        }

        item.setEnabled(enabled);

        this.layoutItems();
    }

    /**
     * Sets the display's size.
     *
     * @param minor
     * @param major
     */
    public final void setSize(final int minor, final int major)
    {
        // minor becomes the width and major the height.
        this.width = minor;
        this.height = major;

        this.layoutItems();
    }

    /**
     * Returns the scrolled content height, or the panel height when no
     * scroll bar is shown.
     *
     * @return int
     */
    public final int getCount()
    {
        if (this.scrollBarShown)
        {
            // While scrolling, this is the scroll model's visible amount rather than the panel
            // height.
            return ((ScrollModel) this.scrollBar).getVisibleAmount();
        }

        return this.height;
    }

    /**
     * Lays out the items
     */
    private void layoutItems()
    {
        final int numberOfItems = this.items.size();
        int totalItemHeight = 0;
        // Counts the enabled selectable items, which share any spare height later on.
        int c = 0;

        for (int i = 0; i < numberOfItems; i++)
        {
            final Container item = (Container) this.items.elementAt(i);

            if (item.isEnabled() && !item.equals(this.scrollBar))
            {
                if (item.isSelectable())
                {
                    c++;
                }

                // First pass: each enabled item except the scroll bar gets the full width and its
                // minimum height, stacked from y 0.
                item.layout(this.width, item.getMinHeight());
                item.setBounds(0, totalItemHeight, this.width, item.getMinHeight());

                if (!item.isSelectable())
                {
                    // Non-selectable items are updated here; selectable ones are updated in a
                    // later pass that changes their size.
                    item.update();
                }

                totalItemHeight += item.getMinHeight();
            }
        }

        // The content is taller than the panel, so it is laid out again with room for the scroll
        // bar.
        if ((this.height - totalItemHeight) < 0)
        {
            totalItemHeight = 0;

            for (int j = 0; j < numberOfItems; j++)
            {
                final Container item = (Container) this.items.elementAt(j);

                if (item == this.headItem)
                {
                    if (item.isEnabled())
                    {
                        // The head keeps its x position and moves to the bottom edge of the panel.
                        item.setBounds(item.getX(), this.height - item.getHeight(), item.getWidth(),
                                item.getHeight());

                        totalItemHeight += item.getHeight();
                    }
                } else
                {
                    if (item.isEnabled() && !item.equals(this.scrollBar))
                    {
                        // The other items are narrowed by the scroll bar thickness and keep the y
                        // positions from the first pass.
                        item.layout(this.width - ((ScrollModel) this.scrollBar).getThickness(), item.getMinHeight());
                        item.setBounds(item.getX(), item.getY(), this.width - ((ScrollModel) this.scrollBar).getThickness(), item.getMinHeight());
                        item.update();

                        totalItemHeight += item.getHeight();
                    }
                }
            }

            // Narrowing can change item heights, so the total is tested again before a scroll bar
            // is used.
            if (this.height - totalItemHeight < 0)
            {
                if (this.headItem != null && this.headItem.isEnabled())
                {
                    // The visible window ends where the head begins. For example, height 200, head
                    // 30 and total 330 give a range of 300 with a visible window of 170.
                    int y = this.height - this.headItem.getHeight();

                    totalItemHeight -= this.headItem.getHeight();

                    ((ScrollModel) this.scrollBar).setRange(totalItemHeight, y);

                    // The bar sits on the right edge and runs from the top of the panel to the
                    // bottom of the visible window.
                    this.scrollBar.setBounds(this.width - ((ScrollModel) this.scrollBar).getThickness(), 0, ((ScrollModel) this.scrollBar).getThickness(), y);
                } else
                {
                    ((ScrollModel) this.scrollBar).setRange(totalItemHeight, this.height);

                    this.scrollBar.setBounds(this.width - ((ScrollModel) this.scrollBar).getThickness(), 0, ((ScrollModel) this.scrollBar).getThickness(),
                            this.height);
                }

                // The flag keeps the bar from being added twice on repeated layouts.
                if (!this.scrollBarShown)
                {
                    this.scrollBarShown = true;

                    this.items.addElement(this.scrollBar);
                    this.scrollBar.setListener(this);
                }

                // Returning here skips the spare-height pass, since there is no spare height.
                return;
            }

            // Narrowing made the content fit, so any shown scroll bar is removed.
            if (this.scrollBarShown)
            {
                this.items.removeElement(this.scrollBar);

                this.scrollBarShown = false;
            }

            for (int j = 0; j < this.items.size(); j++)
            {
                final Container item = (Container) this.items.elementAt(j);

                if (item.isEnabled() && !item.equals(this.scrollBar) && (item != this.headItem))
                {
                    // Each narrowed item shifts right by half the bar thickness, centring it in
                    // the full width. For example, a thickness of 6 moves x by 3.
                    item.setBounds(item.getX() + ((ScrollModel) this.scrollBar).getThickness() / 2, item.getY(), item.getWidth(), item.getHeight());
                }
            }

            return;
        }

        // Spare height is split evenly among the selectable items, and the first one also gets the
        // remainder. For example, 10 spare pixels and 3 items give 3 each, with 4 for the first.
        if ((c > 0) && (this.height - totalItemHeight > 0))
        {
            final int quot = (this.height - totalItemHeight) / c;
            final int rem = (this.height - totalItemHeight) % c;
            // Items are restacked from the top. Non-selectable items keep their height and only
            // move.
            int y = 0;
            boolean isFirstItem = true;

            for (int j = 0; j < numberOfItems; j++)
            {
                final Container item = (Container) this.items.elementAt(j);

                if (item.isEnabled())
                {
                    if (item.isSelectable())
                    {
                        if (isFirstItem)
                        {
                            item.layout(item.getWidth(), item.getHeight() + quot + rem);
                            item.setBounds(0, y, item.getWidth(), item.getHeight() + quot + rem);
                            item.update();
                        } else
                        {
                            item.layout(item.getWidth(), item.getHeight() + quot);
                            item.setBounds(0, y, item.getWidth(), item.getHeight() + quot);
                            item.update();
                        }

                        isFirstItem = false;
                    } else
                    {
                        item.setBounds(0, y, item.getWidth(), item.getHeight());
                    }

                    y += item.getHeight();
                }
            }
        }

        // The content fits in this case, so any shown scroll bar is taken out.
        if (this.scrollBarShown)
        {
            this.items.removeElement(this.scrollBar);

            this.scrollBarShown = false;
        }
    }

    /**
     * Find the opaque item
     *
     * @return Container
     */
    private Container findFocusedItem()
    {
        // Returns the first item in order that reports isOpaque, or null if there is none.
        Container container = null;
        final int numberOfItems = this.items.size();

        for (int i = 0; i < numberOfItems; i++)
        {
            if (((Container) this.items.elementAt(i)).isOpaque())
            {
                container = (Container) this.items.elementAt(i);

                i = numberOfItems;
            }
        }

        return container;
    }

    /**
     * Retrieves the selected item's index.
     *
     * @return int
     */
    public final int getSelectableIndex()
    {
        // Counts positions the same way as selectIndex. The result is -1 when no selected, enabled
        // item reports isOpaque.
        int index = -1;

        for (int i = 0, c = 0; i < this.items.size(); i++)
        {
            if (((Container) this.items.elementAt(i)).isSelected() &&
                    ((Container) this.items.elementAt(i)).isEnabled())
            {
                if (((Container) this.items.elementAt(i)).isOpaque())
                {
                    index = c;

                    i = this.items.size();
                }

                c++;
            }
        }

        return index;
    }

    /**
     * Finds the next selected and enabled item after startItem, wrapping
     * around; moveMode 1 goes forward, 2 goes back.
     */
    private Container findNextItem(final int moveMode, final Widget startItem)
    {
        // Starts from startItem's position and steps in the given direction with wraparound. For
        // example, going forward from index 3 of 4 gives index 0.
        int index = this.items.indexOf(startItem);
        Container nextItem = null;

        while (nextItem == null)
        {
            if (moveMode == 1)
            {
                if (index == (this.items.size() - 1))
                {
                    index = 0;
                } else
                {
                    index++;
                }
            } else if (moveMode == 2)
            {
                if (index == 0)
                {
                    index = this.items.size() - 1;
                } else
                {
                    index--;
                }
            }

            // The item at index qualifies only if it is both selected and enabled.
            if (((Container) this.items.elementAt(index)).isSelected() &&
                    ((Container) this.items.elementAt(index)).isEnabled())
            {
                nextItem = (Container) this.items.elementAt(index);
            }
        }

        return nextItem;
    }

    // Always null
    public final Object selectItem(final int index)
    {
        return null;
    }

    // Game action 222 moves the focus forward, 221 back; the rest goes to the focused item
    public final boolean handleKeyPress(final int action)
    {
        // canFocus stays true unless some item handles the action and returns otherwise.
        boolean canFocus = true;
        boolean done = false;

        final String key = String.valueOf(action);
        // An item mapped to this action handles it, and all focus routing is skipped.
        if (this.itemsByKey.containsKey(key) && ((Container) this.itemsByKey.get(key)) != null)
        {
            canFocus = ((Container) this.itemsByKey.get(key)).handleKeyPress(action);

            done = true;
        }

        if (!done)
        {
            final Container c;

            if ((c = this.findFocusedItem()) != null)
            {
                if (this.keys.isGameActionIn(action, new int[]{222}))
                {
                    // The next render call scrolls the focused item into view.
                    this.scrollToFocus = true;

                    // If the item holds the focus, the focus moves forward. Otherwise the item
                    // handles the action and its result is returned.
                    if (c.isFocused())
                    {
                        c.setFocused(false);

                        Container nextItemContainer = null;
                        nextItemContainer = this.findNextItem(1, c);

                        nextItemContainer.setFocused(true);
                    } else
                    {
                        canFocus = c.handleKeyPress(action);
                    }
                } else
                {
                    if (this.keys.isGameActionIn(action, new int[]{221}))
                    {
                        this.scrollToFocus = true;

                        if (c.isVisible())
                        {
                            c.setFocused(false);

                            Container nextItemContainer = null;
                            nextItemContainer = this.findNextItem(2, c);

                            nextItemContainer.setFocused(true);
                        } else
                        {
                            canFocus = c.handleKeyPress(action);
                        }
                    } else
                    {
                        // Actions -201 and -202 go to the head item when there is one, even if
                        // another item has the focus.
                        if (this.keys.isGameActionIn(action, new int[]{-201, -202}))
                        {
                            if (this.headItem != null)
                            {
                                canFocus = this.headItem.handleKeyPress(action);
                            } else
                            {
                                canFocus = c.handleKeyPress(action);
                            }
                        } else
                        {
                            canFocus = c.handleKeyPress(action);
                        }
                    }
                }
            }
        }

        return canFocus;
    }

    // Events 1 and 2 pick the item under the point; the event then goes to that item
    public final boolean handlePointer(final int x, final int y, final int event)
    {
        boolean keyHandled = true;

        // Only events 1 and 2 choose a new hitItem. Other events go to the item chosen earlier, or
        // to none if no item has been hit yet.
        if (event == 1 || event == 2)
        {
            // The search runs from last to first, so a later item, such as the scroll bar, wins
            // where items overlap.
            for (int i = this.items.size() - 1; i >= 0; i--)
            {
                final Container item = (Container) this.items.elementAt(i);

                // The head counts even when it is disabled. The bounds include both edges.
                if ((item.isEnabled() || (item == this.headItem)) && (y >= item.getY()) &&
                        (y <= item.getY() + item.getHeight()) && (x >= item.getX()) && (x <= item.getX() +
                        item.getWidth()))
                {
                    this.hitItem = item;

                    i = -1;
                }
            }
        }

        // The focused item is invalidated when a different selected item is hit.
        if (this.findFocusedItem() != this.hitItem && this.findFocusedItem() != null && this.hitItem != null && this.hitItem.isSelected())
        {
            this.findFocusedItem().invalidate();
        }

        if (this.hitItem == this.scrollBar)
        {
            // The scroll bar gets y relative to its own top, without the scroll position. Clearing
            // scrollToFocus keeps render from snapping back to the focused item.
            keyHandled = this.hitItem.handlePointer(x, y - this.hitItem.getY(), event);

            this.scrollToFocus = false;
        } else if (this.hitItem != null)
        {
            // Other items get y in content coordinates: the point plus the scroll position minus
            // the item's top. For example, y 50, position 120 and item top 150 give 20.
            keyHandled = this.hitItem.handlePointer(x,
                    y + (this.scrollBarShown ? ((ScrollModel) this.scrollBar).getPosition() : 0) -
                            this.hitItem.getY(), event);
        }

        return keyHandled;
    }

    public final boolean isOnHead(final int x, final int y)
    {
        // A panel without a head has no head to hit.
        if (this.headItem != null && (y >= this.headItem.getY()) && (y <= this.headItem.getY() +
                this.headItem.getHeight()) && (x >= this.headItem.getX()) && (x <= this.headItem.getX() +
                this.headItem.getWidth()))
        {
            return true;
        }

        return false;
    }

    public final Image render()
    {
        final int imgWidth = this.width;
        int imgHeight = this.height;

        // While scrolling, the image covers the full content height given by the scroll model's
        // max.
        if (this.scrollBarShown)
            imgHeight = ((ScrollModel) this.scrollBar).getMax();

        final Image combinedPanelImage = Image.createImage(imgWidth, imgHeight);
        final Graphics g = combinedPanelImage.getGraphics();

        GraphicsUtil.setPaletteColor(1, g);
        // The background is filled with palette colour 1 before any item is drawn.
        g.fillRect(0, 0, imgWidth + 1, imgHeight + 1);

        try
        {
            for (int i = 0; i < this.items.size(); i++)
            {
                final Container panel = (Container) this.items.elementAt(i);

                // The head and the scroll bar are left out of the content image.
                if (panel.isEnabled() && !panel.equals(this.headItem) && !panel.equals(this.scrollBar))
                {
                    g.drawRegion(panel.render(), 0, 0, panel.getWidth(), panel.getHeight(), 0, panel.getX(), panel.getY(), Graphics.TOP | Graphics.LEFT);
                }
            }

            if (this.scrollBarShown)
            {
                final Image smallerImage = Image.createImage(this.width, this.height);
                final Graphics g2 = smallerImage.getGraphics();

                // The visible window height excludes the head when the head is enabled.
                int h = this.height;

                if (this.headItem != null && this.headItem.isEnabled())
                    h -= this.headItem.getHeight();

                // The focused item is brought into view with a 5 pixel margin. For example,
                // position 100, window 170 and item end 300 give a new position of 135.
                if (this.scrollToFocus)
                {
                    final Container focused = this.findFocusedItem();
                    final int start = focused.getY() + focused.getDrawWidth();
                    final int end = focused.getY() + focused.getDrawHeight();
                    final int y = ((ScrollModel) this.scrollBar).getPosition();

                    if (start < y)
                    {
                        ((ScrollModel) this.scrollBar).setPosition(start - 5);
                    } else
                    {
                        if (end > (y + h))
                            ((ScrollModel) this.scrollBar).setPosition(end - h + 5);
                    }
                }

                // Copies the visible window out of the content image at the current scroll
                // position, then draws the bar over it.
                g2.drawRegion(combinedPanelImage, 0, ((ScrollModel) this.scrollBar).getPosition(), this.width, h, 0, 0, 0, Graphics.TOP | Graphics.LEFT);
                g2.drawRegion(this.scrollBar.render(), 0, 0, this.scrollBar.getWidth(), this.scrollBar.getHeight(), 0, this.scrollBar.getX(), this.scrollBar.getY(), Graphics.TOP | Graphics.LEFT);

                return smallerImage;
            }
        }
        catch (final Exception e)
        {
        }

        // This is returned when nothing scrolls, and also when drawing throws, in which case the
        // content image is only partly drawn.
        return combinedPanelImage;
    }

    public final boolean isEnabled()
    {
        // The panel always reports itself enabled, and setEnabled has no effect.
        return true;
    }

    public final void setEnabled(boolean value)
    {
    }

    public final int getScrollBarWidth()
    {
        return ((ScrollModel) this.scrollBar).getThickness();
    }

    // Fills in missing layout bounds before passing the action on to the listener
    public final void onItemAction(final Object item,
                                   Widget owner,
                                   final int action)
    {
        // A null item only triggers a re-layout, and the listener is not told.
        if (item == null)
        {
            this.layoutItems();
            return;
        } else if (item.getClass().equals(LayoutData.loadSelf()))
        {
            final LayoutData data = (LayoutData) item;

            // For data that isn't fixed, negative positions are clamped to 0 and sizes of zero or
            // less take the panel's size. For example, width 0 becomes this.width.
            if (!data.fixed)
            {
                if (data.x < 0)
                    data.x = 0;
                if (data.y < 0)
                    data.y = 0;

                if (data.width <= 0)
                    data.width = this.width;
                if (data.height <= 0)
                    data.height = this.height;
            }

            // The panel reports itself as the owner of layout data.
            owner = this;
        }

        // Every non-null item reaches the listener set in the constructor or by setListener.
        this.listener.onItemAction(item, owner, action);
    }

    public final void setListener(ItemListener listener)
    {
        this.listener = listener;
    }

    public final void handleEvent(RoundedPanel event)
    {
    }
}
