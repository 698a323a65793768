package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/** LayoutPanel class.
 * 
 * Lays out its children side by side in a row.
 */
public final class LayoutPanel extends Component implements Container, ItemListener {
	/** The children of the LayoutPanel.
	 * 
	 */
	private Vector children;
	
	/** The currently visible and focused child.
	 * 
	 */
	private Container activeChild = null;
	
	/** The child that receieved the last PRESS event.
	 * 
	 */
	private Container pressedChild = null;
	
	/** Set when more than one child is selected by default.
	 * 
	 */
	private boolean hasConflict = false;
	
	/** Component constructor.
	 * 
	 */
	public LayoutPanel(boolean closeMenu) {
		super(true);
		
		// Create the dynamic storage structure for the children
		children = new Vector();
	}
	
	/** Adds a child.
	 * 
	 */
	public final void addChild(Container c) {
		// Children are kept in insertion order, which is also their left-to-right order in
		// update().
		children.addElement(c);
		
		// Register as the event listener of the child
		c.setListener(this);
		
		// The first selected and enabled child becomes the active one
		if (c.isSelected() == true && c.isEnabled() == true) {
			
			// Only the first selected and enabled child becomes active. Later ones only set
			// hasConflict, which matters only when the active child is deselected.
			if (activeChild == null) {
				activeChild = c;
				children.indexOf(activeChild);
			}
			// Else, there is a "conflict" where two children are defined as selected-by-default.
			else {
				hasConflict = true;
			}
		}
		
		// Adjust the childs size and location
		update();
	}
	
	/**
	 * Disabling the active child picks a new active child only after a conflict; otherwise
	 * activeChild becomes null and the delegating methods return their defaults.
	 */
	public final void setChildEnabled(Container c, boolean enabled) {
		
		// Adjust the active child
		if (enabled == false && c.equals(activeChild)) {
			
			// Select the next valid candidate
			Container candidate = null;
			
			// Select a candidate only if there was more than one child defined by selected
			if (hasConflict == true) {
				
				// Find a new _selected_ child item
				for (int i = 0; i < children.size(); i++) {
					Container item = (Container) children.elementAt(i);
					
					// If the child is not the active one, and its selected and enabled, then we have a candidate
					if (item.equals(activeChild) == false && item.isEnabled() == true && item.isSelected() == true) {
						
						// We have a candidate
						candidate = item;
						// Break from the loop
						i = children.size();
					}
				}
			}
			
			// Have a proper candidate for the new active child
			switchActive(candidate);
		}
		
		// The flag is stored as the child's enabled state, which decides whether it is
		// laid out and drawn.
		c.setEnabled(enabled);
		
		// The layout needs to be re-calculated
		update();
	}
	
	/** Switches the active child.
	 * 
	 */
	private void switchActive(Container newActive) {
		// Needs a non-null activeChild; both callers check this first.
		activeChild.invalidate();
		activeChild = newActive;
		children.indexOf(activeChild);
	}
	
	/*----------------------------------------------*
	 * Delegating methods.
	 *----------------------------------------------*/
	
	public final boolean isVisible() {
		if (activeChild != null) {
			return activeChild.isVisible();
		}
		return false;
	}
	
	public final boolean isFocused() {
		if (activeChild != null) {
			return activeChild.isFocused();
		}
		return false;
	}
	
	public final void setFocused(boolean focused) {
		if (activeChild != null) {
			activeChild.setFocused(focused);
		}
	}
	
	public final void setSelected(boolean selected) {
		if (activeChild != null) {
			activeChild.setSelected(selected);
		}
	}
	
	public final boolean isSelected() {
		if (activeChild != null) {
			return activeChild.isSelected();
		}
		return false;
	}
	
	public final boolean isOpaque() {
		if (activeChild != null) {
			return activeChild.isOpaque();
		}
		return false;
	}
	
	public final void invalidate() {
		if (activeChild != null) {
			activeChild.invalidate();
		}
	}
	
	public final int getDrawWidth() {
		if (activeChild != null) {
			return activeChild.getDrawWidth();
		}
		return 0;
	}
	
	public final int getDrawHeight() {
		if (activeChild != null) {
			return activeChild.getDrawHeight();
		}
		return getHeight();
	}
	
	public final Object selectItem(int key) {
		if (activeChild != null) {
			return activeChild.selectItem(key);
		}
		return null;
	}
	
	// end Effectively delegating methods
	
	/*----------------------------------------------*
	 * Event handling.
	 *----------------------------------------------*/
	
	public final boolean handleKeyPress(int key) {
		boolean result = true;
		
		if (activeChild != null) {
			result = activeChild.handleKeyPress(key);
		}
		
		return result;
	}
	
	public final boolean handlePointer(int x, int y, int type) {
		boolean result = true;
		
		// On touch events, detect the target child item.
		if (type == 1) {
			// A press outside every child reaches none of them
			pressedChild = null;
			// Detect the touched item
			for (int i = children.size()-1; i >= 0; i--) {
				// Get the current child item
				Container item = (Container) children.elementAt(i);
				
				// Check if the item is enabled, i.e. visible and active
				if (item.isEnabled()) {
					// Check the X and Y values
					if (y >= item.getY() && y <= item.getY() + item.getHeight() &&
						x >= item.getX() && x <= item.getX() + item.getWidth()) {
						
						// We have found the the active item
						pressedChild = item;
						// Break from the loop
						i = -1;
					}
				}
			}
		}
		// end touch action
		
		// Switch to the pressed child, if it is selected
		if (activeChild != pressedChild && activeChild != null && pressedChild != null && pressedChild.isSelected() == true) {
			switchActive(pressedChild);
		}
		// end selection
		
		// Offset the X, so the active child can translate correctly from widget to component space
		if (pressedChild != null) {
			// Only x is offset; y is passed unchanged because update() places every child at y =
			// 0.
			result = pressedChild.handlePointer(x - pressedChild.getX(), y, type);
		}
		// end Forward the event
		
		return result;
	}
	
	public final void onItemAction(Object sender, Widget parent, int eventId) {
		
		// Reset the layout when a child selects itself as visible/hidden
		if (sender == null) {
			// A null sender is a show or hide notice and triggers a new layout.
			update();
		}
		
		// Fill in the missing layout data
		if (sender != null && sender.getClass().equals(LayoutData.loadSelf())) {
			// Take the data in the Object
			LayoutData sett = (LayoutData) sender;
			
			// Clamp the values of non-explicit layout data
			if (sett.fixed == false) {
				// Only non-explicit data is clamped: negative positions become 0, and empty sizes
				// take this panel's size.
				if (sett.x < 0)			{ sett.x = 0; }
				if (sett.y < 0)			{ sett.y = 0; }
				if (sett.width <= 0)	{ sett.width = this.getWidth(); }
				if (sett.height <= 0) 	{ sett.height = this.getHeight(); }
			}
			
			// The listener sees this panel as the parent, not the original one.
			parent = this;
		}
		
		// Notify the event listener
		itemListener.onItemAction(sender, parent, eventId);
	}
	
	/*----------------------------------------------*
	 * Layout and draw methods.
	 *----------------------------------------------*/
	
	public final int getCount() {
		// Returns the height, not the number of children.
		return getHeight();
	}
	
	public final void layout(int maxWidth, int maxHeight) {
		
		// The width to spare outside of the minimum widths
		int spare = 0;
		int count = 0;
		
		// Perform the layout of all the child items
		for (int i = 0; i < children.size(); i++) {
			
			// Get the child
			Container item = (Container) children.elementAt(i);
			
			// Adjust, only if the child is visible
			if (item.isEnabled()) {
				// Check if the item needs to be re-laid out
				if (item.needsRepaint()) {
					count++;
				}
				else {
					// Children that do not need a repaint keep their minimum width. spare adds up
					// the minimum widths of all enabled children.
					item.layout(item.getMinWidth(), maxHeight);
				}
				
				spare += item.getMinWidth();
			}
		}
		// Layout
		
		// Some more adjustment is required, so we "fill" the width; without width to spare the
		// "growable" children get their minimum width
		if (count > 0) {
			// The amount of width we have to spare around the "growable" children
			int part = Math.max(maxWidth - spare, 0) / count;
			// Extra width is split evenly and the first growing child also gets the remainder.
			// With 100 wide, 70 used and 4 growing children, part is 7 and remainder is 2, so the
			// first gets +9 and the others +7.
			int remainder = Math.max(maxWidth - spare, 0) % count;
			
			// The number of children that already have received the extra minimum space
			int done = 0;
			
			// Layout the recomputed child sizes
			for (int i = 0; i < children.size(); i++) {
				
				Container item = (Container) children.elementAt(i);
				
				if (item.isEnabled()) {
					if (item.needsRepaint()) {
						if (done == 0) {
							item.layout(item.getMinWidth() + part + remainder, maxHeight);
						}
						else {
							item.layout(item.getMinWidth() + part, maxHeight);
						}
						done++;
					}
				}
			}
		}
	}
	
	public final void update() {
		LayoutPanel self = this;
		
		// The width to spare outside of the minimum widths
		int spare = 0;
		int count = 0;
		
		// The first layout pass: position the non-repaint children
		for (int i = 0; i < self.children.size(); i++) {
			
			// Get the child
			Container item = (Container) self.children.elementAt(i);
			
			// Adjust, only if the child is visible
			if (item.isEnabled()) {
				// Check if the item needs to be re-laid out
				if (item.needsRepaint()) {
					count++;
				}
				else {
					// Non-repaint items are laid out on this (first) pass
					item.setBounds(spare, 0, item.getMinWidth(), self.getHeight());
				}
				
				spare += item.getMinWidth();
			}
		}
		// End 1st Layout pass
		
		// Some more adjustment is required, so we "fill" the width; without width to spare the
		// "growable" children get their minimum width
		if (count > 0) {
			// The amount of width we have to spare around the "growable" children
			int part = Math.max(self.getWidth() - spare, 0) / count;
			int remainder = Math.max(self.getWidth() - spare, 0) % count;
			
			int coord = 0;
			int done = 0;
			
			// Layout the recomputed child sizes
			for (int i = 0; i < self.children.size(); i++) {
				
				Container item = (Container) self.children.elementAt(i);
				
				if (item.isEnabled()) {
					if (item.needsRepaint()) {
						int width = item.getMinWidth();
						
						if (done == 0) {
							item.setBounds(coord, 0, item.getMinWidth() + part + remainder, self.getHeight());
							coord += width + part + remainder;
						}
						else {
							item.setBounds(coord, 0, item.getMinWidth() + part, self.getHeight());
							coord += width + part;
						}
						
						done++;
					}
					else {
						// Fixed-width children are moved to follow the widened ones, keeping their
						// size.
						int width = item.getWidth();
						
						// Yet, "update" the other properties
						item.setBounds(coord, 0, item.getWidth(), item.getHeight());
						
						coord += width;
					}
				}
			}
		}
		// End 2nd Layout pass
		
		// Update all the children
		for (int i = 0; i < children.size(); i++) {
			Container item = (Container) children.elementAt(i);
			item.update();
		}
	}
	
	public final Image render() {
		Image result = Image.createImage(drawWidth, drawHeight);
		Graphics g = result.getGraphics();
		
		// Children are drawn in order, so later children paint over earlier ones.
		for (int i = 0; i < children.size(); i++) {
			
			Container item = (Container) children.elementAt(i);
			
			if (item.isEnabled()) {
				g.drawRegion(item.render(), 0,0, item.getWidth(), item.getHeight(),
						Sprite.TRANS_NONE, item.getX(), item.getY(), Graphics.LEFT | Graphics.TOP);
			}
		}
		
		return result;
	}
}
// LayoutPanel
