/*
 * Runs a full-screen canvas that stacks a root scroll panel, movable windows, dialogs and an
 * optional side panel, and routes pointer and key input among them. Windows and dialogs live in
 * Vectors whose last element is the top one. onItemAction opens panels into these Vectors, closes
 * them through startTransition and moves focus. Closing panels that have fade or slide flags move
 * to fading lists until removeFromLists takes them out, and each fading list has its own lock.
 * paint composes the layers bottom to top, and gcIfNeeded forces garbage collection by elapsed
 * time or frame count.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class ScreenCanvas extends Canvas implements ItemListener {
	/**
	 * Receives key input and, unless a window edge drag or the root head takes it, pointer input.
	 * It starts as root.
	 */
	private Widget focused;
	/**
	 * Open windows and dialogs in stacking order: the last element is drawn on top and hit-tested
	 * first.
	 */
	private Vector windows;
	private Vector dialogs;
	/**
	 * Panels still animating their close. paint reads these lists and startTransition and
	 * removeFromLists change them, under dialogLock or windowLock.
	 */
	private Vector fadingDialogs;
	private final Object dialogLock = new Object();
	private Vector fadingWindows;
	private final Object windowLock = new Object();
	private InputManager navigator;
	private String title = "";
	private String subtitle = "";
	private ScrollPanel root;
	private GameHost sidePanel;
	private int orientation = 0;
	private int sidePanelSide = 0;
	/**
	 * [0] is the edge being dragged on the focused window, [1] and [2] the last pointer x and y.
	 * Each drag step therefore applies only the change since the previous event.
	 */
	private int[] dragState;
	/**
	 * 1 skips drawing the root image on the next paint only.
	 */
	private int redrawMode = 0;
	/**
	 * Counts paints since the last forced collection.
	 */
	private long frameCount = 0L;
	private long lastGcTime = 0L;

	public ScreenCanvas(String title, String subtitle, int orientation) {
		this.navigator = InputManager.attach(this);
		this.root = new ScrollPanel(this.getWidth(), this.getHeight(), this);
		this.windows = new Vector();
		this.dialogs = new Vector();
		this.fadingDialogs = new Vector();
		this.fadingWindows = new Vector();
		this.sidePanel = null;
		this.setFocused(this.root);
		this.dragState = new int[3];
		this.title = title;
		this.subtitle = subtitle;
		// Only orientation 1 is kept; every other value becomes 0.
		switch(orientation) {
		case 1:
			this.orientation = 1;
			break;
		default:
			this.orientation = 0;
		}

		this.dragState[0] = 0;
		this.setFullScreenMode(true);
		// Sizes the root before any paint. With no side panel yet, this just sets the root to the
		// screen size.
		this.relayout(this.getWidth(), this.getHeight());
	}

	private void relayout(int width, int height) {
		if (this.sidePanel != null) {
			int side = 0;
			// Side 1 puts the panel beside the root on the right: a wide screen with orientation
			// 0, or a tall one with orientation 1. Example: 320 x 240 with orientation 0 gives
			// side 1.
			if (width > height && this.orientation == 0 || width < height && this.orientation == 1) {
				side = 1;
			}

			// Only a change of side calls setSide and flips the panel's selection in the root,
			// so repeated relayouts on the same side skip this.
			if (this.sidePanelSide != side) {
				this.sidePanel.setSide(side);
				if (this.sidePanelSide == 0) {
					this.root.setItemEnabled(this.sidePanel, false);
				} else {
					this.root.setItemEnabled(this.sidePanel, true);
				}

				this.sidePanelSide = side;
			}

			// On side 1 the panel takes its minimum width from the right edge. Width 320 with a
			// minimum of 60 gives bounds (260, 0, 60, 240) and a root 260 wide. On side 0 the root
			// keeps the full size.
			if (this.sidePanelSide == 1) {
				this.sidePanel.layout(this.sidePanel.getMinWidth(), height);
				width -= this.sidePanel.getMinWidth();
				this.sidePanel.setBounds(width, 0, this.sidePanel.getMinWidth(), height);
				this.sidePanel.update();
			}
		}

		this.root.setSize(width, height);
	}

	public final void setRootLayer(Container layer) {
		this.root.addItem(layer);
	}

	public final void setSidePanel(GameHost panel) {
		this.sidePanel = panel;
		this.navigator.setListener(panel);
		this.root.setHeadItem(panel);
		this.relayout(this.getWidth(), this.getHeight());
	}

	public final void setLayerEnabled(Container layer, boolean enabled) {
		this.root.setItemEnabled(layer, enabled);
	}

	/**
	 * Checks windows, dialogs and fading dialogs; with none of them and force false, nothing is
	 * repainted.
	 */
	public final void repaintIfNeeded(boolean force) {
		if (this.dialogs.size() > 0 || this.windows.size() > 0 || this.fadingDialogs.size() > 0 || force) {
			this.repaint();
		}

	}

	private void gcIfNeeded() {
		// Collects when more than 12 seconds have passed or more than 20 frames were painted since
		// the last collection. Both counters restart here.
		if (System.currentTimeMillis() - this.lastGcTime > 12000L || this.frameCount > 20L) {
			Runtime.getRuntime().gc();
			this.lastGcTime = System.currentTimeMillis();
			this.frameCount = 0L;
		}

	}

	public final void removeFromLists(RoundedPanel panel) {
		// Matches the exact class, so the panel leaves only the fading list that startTransition
		// added its type to.
		if (panel.getClass().equals(ItemListPanel.getSelfClass())) {
			synchronized(this.dialogLock) {
				this.fadingDialogs.removeElement(panel);
			}
		}

		if (panel.getClass().equals(TitledListPanel.getSelfClass())) {
			synchronized(this.windowLock) {
				this.fadingWindows.removeElement(panel);
			}
		}

	}

	public void pointerPressed(int x, int y) {
		this.handlePointer(x, y, 1);
	}

	public void pointerDragged(int x, int y) {
		this.handlePointer(x, y, 2);
	}

	public void pointerReleased(int x, int y) {
		this.handlePointer(x, y, 3);
	}

	private void handlePointer(int x, int y, int action) {
		// action is 1 press, 2 drag or 3 release, as sent by the pointer callbacks. A press picks
		// the top panel under the point, may start an edge drag and moves focus. Later steps send
		// the event to the drag, the root head or the focused widget.
		boolean repaintNeeded = true;
		boolean blocked = false;
		if (action == 1) {
			Widget target = null;

			// dragState[0]: 0 none, 1 bottom, 2 top, 3 left, 4 right, 5-8 corners
			for(int index = this.windows.size() - 1; index >= 0; --index) {
				TitledListPanel window;
				if (x >= (window = (TitledListPanel)this.windows.elementAt(index)).offsetX && x <= window.offsetX + window.outerWidth && y >= window.offsetY && y <= window.offsetY + window.outerHeight) {
					target = window;
					this.dragState[0] = 0;
					// Being within paddingY of the bottom or top edge picks 1 or 2. The left and
					// right checks below combine it into a corner, so bottom plus left gives 8.
					if (y > window.offsetY + window.outerHeight - window.paddingY) {
						this.dragState[0] = 1;
					}

					if (y < window.offsetY + window.paddingY) {
						this.dragState[0] = 2;
					}

					if (x < window.offsetX + window.paddingX) {
						switch(this.dragState[0]) {
						case 0:
							this.dragState[0] = 3;
							break;
						case 1:
							this.dragState[0] = 8;
							break;
						case 2:
							this.dragState[0] = 6;
						}
					}

					if (x > window.offsetX + window.outerWidth - window.paddingX) {
						switch(this.dragState[0]) {
						case 0:
							this.dragState[0] = 4;
							break;
						case 1:
							this.dragState[0] = 5;
							break;
						case 2:
							this.dragState[0] = 7;
						}
					}

					// Only an edge press records the start point. A press inside the body leaves
					// dragState[0] at 0, so no drag follows.
					if (this.dragState[0] != 0) {
						this.dragState[1] = x;
						this.dragState[2] = y;
					}

					// Ends the loop at the first, topmost hit.
					index = -1;
				}
			}

			// Dialogs are checked after windows and, being drawn above them, replace any window
			// hit.
			for(int index = this.dialogs.size() - 1; index >= 0; --index) {
				ItemListPanel dialog;
				if (x >= (dialog = (ItemListPanel)this.dialogs.elementAt(index)).offsetX && x <= dialog.offsetX + dialog.outerWidth && y >= dialog.offsetY && y <= dialog.offsetY + dialog.outerHeight) {
					target = dialog;
					index = -1;
				}
			}

			// While hasContentChanged is true, leaving a focused window for empty space or another
			// window is blocked; moving to a dialog is not.
			if (target != this.focused && this.focused != null && this.focused.getClass().equals(TitledListPanel.getSelfClass())) {
				int leaving = 0;
				if (target == null) {
					leaving = 1;
				} else if (target.getClass().equals(TitledListPanel.getSelfClass())) {
					leaving = 1;
				}

				if (leaving != 0 && ((TitledListPanel)this.focused).hasContentChanged()) {
					blocked = true;
				}
			}

			// A blocked press still reaches the root head area.
			if (!blocked || this.root.isOnHead(x, y)) {
				int closeDialog = 0;
				// A press on empty space targets the root, and a press on a different panel raises
				// it to the end of its Vector. In both cases a focused dialog is marked to close.
				if (target == null) {
					target = this.root;
					if (this.focused.getClass().equals(ItemListPanel.getSelfClass())) {
						closeDialog = 1;
					}
				} else if (!target.equals(this.focused)) {
					if (target.getClass().equals(ItemListPanel.getSelfClass())) {
						this.dialogs.removeElement(target);
						this.dialogs.addElement(target);
					} else {
						this.windows.removeElement(target);
						this.windows.addElement(target);
					}

					if (this.focused.getClass().equals(ItemListPanel.getSelfClass())) {
						closeDialog = 1;
					}
				}

				// Presses on the root head leave focus and dialogs unchanged. The close uses mode
				// 2, which through closeDialogs removes only the top dialog with its cancel
				// transition.
				if (!this.root.isOnHead(x, y)) {
					if (closeDialog != 0) {
						((ItemListPanel)this.focused).onItemAction(new CloseRequest(), this.focused, 2);
					}

					this.setFocused(target);
				}
			}
		}

		// Top and left edges move the window by the pointer change and shrink it by the same
		// amount, so the opposite edge stays put. Example: top-left (6) from (50, 40) to (45, 30)
		// gives moveX -5, moveY -10, growX 5, growY 10.
		if (this.focused.getClass().equals(TitledListPanel.getSelfClass()) && this.dragState[0] > 0) {
			if (action == 3) {
				this.dragState[0] = 0;
			} else {
				int moveX = 0;
				int moveY = 0;
				int growX = 0;
				int growY = 0;
				switch(this.dragState[0]) {
				case 1:
				case 5:
				case 8:
					growY = y - this.dragState[2];
					break;
				case 2:
				case 6:
				case 7:
					growY = -(moveY = y - this.dragState[2]);
				}

				switch(this.dragState[0]) {
				case 3:
				case 6:
				case 8:
					growX = -(moveX = x - this.dragState[1]);
					break;
				case 4:
				case 5:
				case 7:
					growX = x - this.dragState[1];
				}

				((TitledListPanel)this.focused).scrollBy(growX, growY);
				((TitledListPanel)this.focused).translate(moveX, moveY);
				this.dragState[1] = x;
				this.dragState[2] = y;
			}
		} else if (this.root.isOnHead(x, y)) {
			repaintNeeded = this.root.handlePointer(x, y, action);
		} else if (!blocked) {
			repaintNeeded = this.focused.handlePointer(x, y, action);
		}

		// Only events the receiver reports as handled cause a repaint and a collection check; drag
		// steps always do.
		if (repaintNeeded) {
			this.repaint();
			this.gcIfNeeded();
		}

	}

	public void keyPressed(int keyCode) {
		this.handleKey(keyCode);
	}

	public void keyRepeated(int keyCode) {
		this.handleKey(keyCode);
	}

	/**
	 * redrawMode 1 makes the next paint skip the root image. A repaint happens only when the
	 * focused widget's handleKeyPress accepts the key.
	 */
	private void handleKey(int keyCode) {
		if (!this.focused.equals(this.root)) {
			this.redrawMode = 1;
		}

		if (this.focused.handleKeyPress(keyCode)) {
			this.gcIfNeeded();
			this.repaint();
		}

	}

	protected void sizeChanged(int width, int height) {
		this.relayout(width, height);
		int availableWidth = width;
		int availableHeight = height;
		// Windows get the screen minus the side panel's width on side 1 or its height on side 0,
		// while dialogs get the whole screen. layout takes height before width.
		if (this.sidePanel != null) {
			if (this.sidePanelSide == 1) {
				availableWidth = width - this.sidePanel.getWidth();
			} else {
				availableHeight = height - this.sidePanel.getHeight();
			}
		}

		int index;
		for(index = 0; index < this.windows.size(); ++index) {
			// Each panel's owner is told about the panel before it is laid out again with its
			// current transition.
			TitledListPanel window;
			(window = (TitledListPanel)this.windows.elementAt(index)).owner.handleEvent(window);
			window.layout(availableHeight, availableWidth, window.transition);
		}

		for(index = 0; index < this.dialogs.size(); ++index) {
			ItemListPanel dialog;
			(dialog = (ItemListPanel)this.dialogs.elementAt(index)).owner.handleEvent(dialog);
			dialog.layout(height, width, dialog.transition);
		}

		// Resets redrawMode so the next paint draws the root in full, then collects at once.
		this.redrawMode = 0;
		this.repaint();
		Runtime.getRuntime().gc();
	}

	public final int getCount() {
		return this.root.getCount();
	}

	/**
	 * A null item only triggers a relayout. A CloseRequest item closes the source, and a LayoutData
	 * item requests a redraw. Any other item is a RoundedPanel to open, with source as its owner.
	 */
	public final void onItemAction(Object item, Widget source, int mode) {
		// Captured before any change, so the end can tell when the last open panel has closed.
		boolean hadWindows = this.hasOpenWindows();
		this.redrawMode = 0;
		boolean flush = false;
		if (item != null) {
			if (item.getClass().equals(CloseRequest.loadSelf())) {
				if (source.getClass().equals(ItemListPanel.getSelfClass())) {
					// A dialog source closes the top dialog in mode 2, or all dialogs otherwise. A
					// window source is animated out and removed from windows.
					this.closeDialogs(mode);
				} else if (source.getClass().equals(TitledListPanel.getSelfClass())) {
					TitledListPanel window = (TitledListPanel)source;
					this.startTransition(window, mode);
					this.windows.removeElement(window);
				}

				// Focus goes to the top window, or to root when no window is left; remaining
				// dialogs are not focused here.
				if (this.windows.isEmpty()) {
					this.setFocused(this.root);
				} else {
					this.setFocused((Widget)this.windows.lastElement());
				}
			} else if (item.getClass().equals(LayoutData.loadSelf())) {
				// A non-fixed layout change from a panel skips the root on the next paint. flush
				// makes serviceRepaints paint before this method returns.
				if (!((LayoutData)item).fixed && !source.equals(this.root)) {
					this.redrawMode = 1;
				}

				flush = true;
			} else {
				((RoundedPanel)item).setListener(this);
				((RoundedPanel)item).setOwner(source);
				// Dialogs lay out against the full screen with open transition 1, then go on top
				// and take focus.
				if (item.getClass().equals(ItemListPanel.getSelfClass())) {
					((ItemListPanel)item).layout(this.getHeight(), this.getWidth(), 1);
					this.dialogs.addElement(item);
					this.setFocused((ItemListPanel)item);
				}

				if (item.getClass().equals(TitledListPanel.getSelfClass())) {
					// Windows lay out in the space the side panel leaves. Example: 240 x 320 with
					// a side-0 panel 40 high gives height 280 and width 240. Opening a window also
					// closes dialogs with the same mode.
					int width = this.getWidth();
					int height = this.getHeight();
					if (this.sidePanel != null) {
						if (this.sidePanelSide == 1) {
							width -= this.sidePanel.getWidth();
						} else {
							height -= this.sidePanel.getHeight();
						}
					}

					((TitledListPanel)item).layout(height, width, 1);
					this.windows.addElement(item);
					this.setFocused((TitledListPanel)item);
					this.closeDialogs(mode);
				}

				// Starts FadeAnimator with true here, where startTransition passes false, and only
				// when openFade or openSlide is set.
				if (((RoundedPanel)item).openFade || ((RoundedPanel)item).openSlide) {
					new FadeAnimator(this, true, (RoundedPanel)item, this, ((RoundedPanel)item).openFade, ((RoundedPanel)item).openSlide);
				}
			}
		} else {
			this.relayout(this.getWidth(), this.getHeight());
		}

		boolean hasWindows = this.hasOpenWindows();
		// Runs only when the last window or dialog has just closed, on a canvas with a side panel.
		if (hadWindows != hasWindows && hadWindows && this.sidePanel != null) {
			this.sidePanel.hideDialog();
		}

		// While any panel is open, the side panel shows the focused window's titles, or the canvas
		// titles when focus is not a window.
		if (hasWindows && this.sidePanel != null) {
			if (this.focused.getClass().equals(TitledListPanel.getSelfClass())) {
				TitledListPanel window = (TitledListPanel)this.focused;
				this.sidePanel.showDialog(window.getTitle(), window.getSubtitle(), this.focused);
			} else {
				this.sidePanel.showDialog(this.title, this.subtitle, this.focused);
			}
		}

		this.repaint();
		if (flush) {
			this.serviceRepaints();
		}

		this.gcIfNeeded();
	}

	private boolean hasOpenWindows() {
		boolean open = false;
		if (this.dialogs.size() > 0 || this.windows.size() > 0) {
			open = true;
		}

		return open;
	}

	private void closeDialogs(int mode) {
		if (this.dialogs.size() > 0) {
			// Mode 2 removes only the top dialog. Any other mode removes them all, top first, each
			// through startTransition.
			if (mode == 2) {
				this.startTransition((ItemListPanel)this.dialogs.lastElement(), mode);
				this.dialogs.removeElement(this.dialogs.lastElement());
			} else {
				while(this.dialogs.size() > 0) {
					this.startTransition((ItemListPanel)this.dialogs.lastElement(), mode);
					this.dialogs.removeElement(this.dialogs.lastElement());
				}
			}

		}
	}

	/**
	 * Mode 1 animates from the closeFade and closeSlide flags with transition 2, and mode 2 from
	 * cancelFade and cancelSlide with transition 3. Other modes, or unset flags, drop the panel with no fade. The panel
	 * joins its fading list before the animator starts so paint keeps drawing it, and
	 * removeFromLists takes it out.
	 */
	private void startTransition(RoundedPanel panel, int mode) {
		boolean animate = false;
		boolean invert = false;
		boolean slide = false;
		byte anchor = 0;
		switch(mode) {
		case 1:
			if (panel.closeFade || panel.closeSlide) {
				animate = true;
				invert = panel.closeFade;
				slide = panel.closeSlide;
				anchor = 2;
			}
			break;
		case 2:
			if (panel.cancelFade || panel.cancelSlide) {
				animate = true;
				invert = panel.cancelFade;
				slide = panel.cancelSlide;
				anchor = 3;
			}
		}

		if (animate) {
			if (panel.getClass().equals(ItemListPanel.getSelfClass())) {
				synchronized(this.dialogLock) {
					this.fadingDialogs.addElement(panel);
				}
			}

			if (panel.getClass().equals(TitledListPanel.getSelfClass())) {
				synchronized(this.windowLock) {
					this.fadingWindows.addElement(panel);
				}
			}

			// drawMasked reads transition to choose the close or cancel edge, slide and fade
			// flags.
			panel.transition = anchor;
			new FadeAnimator(this, false, panel, this, invert, slide);
		}

	}

	/**
	 * Paint order, bottom to top: root, fading windows, windows, fading dialogs, side panel,
	 * dialogs. redrawMode 1 skips the root for one frame only, since it is reset at the end.
	 */
	protected void paint(Graphics g) {
		if (this.redrawMode == 0) {
			g.drawImage(this.root.render(), 0, 0, Graphics.TOP | Graphics.LEFT);
		}

		int index;
		TitledListPanel window;
		synchronized(this.windowLock) {
			// Fading lists are read under the same locks that removeFromLists takes.
			for(index = 0; index < this.fadingWindows.size(); ++index) {
				if ((window = (TitledListPanel)this.fadingWindows.elementAt(index)).isEnabled()) {
					drawWindow(g, window);
				}
			}
		}

		for(index = 0; index < this.windows.size(); ++index) {
			if ((window = (TitledListPanel)this.windows.elementAt(index)).isEnabled()) {
				drawWindow(g, window);
			}
		}

		synchronized(this.dialogLock) {
			// Fading dialogs are drawn without the isEnabled check used for windows.
			for(index = 0; index < this.fadingDialogs.size(); ++index) {
				ItemListPanel dialog = (ItemListPanel)this.fadingDialogs.elementAt(index);
				drawDialog(g, dialog);
			}
		}

		if (this.sidePanel != null) {
			Image panelImage = this.sidePanel.render();
			g.drawRegion(panelImage, 0, 0, this.sidePanel.getWidth(), this.sidePanel.getHeight(), 0, this.sidePanel.getX(), this.sidePanel.getY(), Graphics.TOP | Graphics.LEFT);
		}

		for(index = 0; index < this.dialogs.size(); ++index) {
			drawDialog(g, (ItemListPanel)this.dialogs.elementAt(index));
		}

		this.redrawMode = 0;
		// Feeds the frame limit in gcIfNeeded.
		++this.frameCount;
	}

	private static void drawWidget(Graphics g, RoundedPanel panel) {
		g.setFont(panel.font);
		// A baseOffset of 1 draws a one-pixel outline and above 1 a filled shadow. The body is
		// inset by baseOffset on every side, so outerWidth 100 with baseOffset 2 gives a body 96
		// wide at x = 2.
		if (panel.baseOffset > 0) {
			g.setColor(panel.shadowColors[0], panel.shadowColors[1], panel.shadowColors[2]);
			if (panel.baseOffset > 1) {
				g.fillRoundRect(0, 0, panel.outerWidth, panel.outerHeight, panel.arcWidth, panel.arcHeight);
			} else {
				g.drawRoundRect(0, 0, panel.outerWidth - 1, panel.outerHeight - 1, panel.arcWidth, panel.arcHeight);
			}
		}

		g.setColor(panel.colors[0], panel.colors[1], panel.colors[2]);
		g.fillRoundRect(panel.baseOffset, panel.baseOffset, panel.outerWidth - 2 * panel.baseOffset, panel.outerHeight - 2 * panel.baseOffset, panel.arcWidth, panel.arcHeight);
	}

	private void drawDialog(Graphics g, ItemListPanel dialog) {
		// Draws the frame and content into an offscreen image of outerWidth x outerHeight, with
		// the content at the padding offset, such as (4, 4) for padding 4, and hands it to
		// drawMasked.
		Image image = Image.createImage(dialog.outerWidth, dialog.outerHeight);
		Graphics imageGraphics = image.getGraphics();
		drawWidget(imageGraphics, dialog);
		imageGraphics.drawImage(dialog.render(), dialog.paddingX, dialog.paddingY, Graphics.TOP | Graphics.LEFT);
		drawMasked(g, dialog, image);
	}

	private void drawWindow(Graphics g, TitledListPanel window) {
		Image image = Image.createImage(window.outerWidth, window.outerHeight);
		Graphics imageGraphics;
		drawWidget(imageGraphics = image.getGraphics(), window);
		imageGraphics.drawImage(window.render(), window.paddingX, window.paddingY, Graphics.TOP | Graphics.LEFT);
		drawMasked(g, window, image);
	}

	/**
	 * Draws the panel image at its offset. While isAnimating is true, the image slides by
	 * getSlideOffset along its edge and its pixels may be XORed with the fade mask.
	 */
	private static void drawMasked(Graphics g, RoundedPanel panel, Image image) {
		int x = panel.offsetX;
		int y = panel.offsetY;
		int srcX = 0;
		int srcY = 0;
		int width = panel.outerWidth;
		int height = panel.outerHeight;
		if (panel.isAnimating()) {
			boolean slide = false;
			int edge = panel.openEdge;
			switch(panel.transition) {
			case 1:
				slide = panel.openSlide;
				break;
			case 2:
				edge = panel.closeEdge;
				slide = panel.closeSlide;
				break;
			case 3:
				edge = panel.cancelEdge;
				slide = panel.cancelSlide;
			}

			if (slide) {
				int offset = panel.getSlideOffset();
				// Once the slide offset passes panel.height, the part beyond is cut off. Example
				// for edge 1: offsetY 100, offset 70, height 60, outerHeight 66 gives overflow 10,
				// y = 100 - 70 + 10 = 40, srcY 10 and 56 rows drawn.
				int overflow = offset - panel.height;
				switch(edge) {
				case 1:
				case 2:
					y -= offset;
					if (overflow > 0) {
						y += overflow;
						srcY = 0 + overflow;
						height -= overflow;
					}
					break;
				case 3:
				case 4:
					// Downward and rightward slides trim the far rows or columns instead, so no
					// source offset is needed.
					y += offset;
					if (overflow > 0) {
						height -= overflow;
					}
					break;
				case 5:
				case 6:
					x -= offset;
					if (overflow > 0) {
						x += overflow;
						srcX = 0 + overflow;
						width -= overflow;
					}
					break;
				case 7:
				case 8:
					x += offset;
					if (overflow > 0) {
						width -= overflow;
					}
				}
			}
		}

		// Skips drawing when clipping has left no area.
		if (width * height > 0) {
			int[] pixels = new int[width * height];
			image.getRGB(pixels, 0, width, srcX, srcY, width, height);
			if (panel.isAnimating()) {
				boolean invert = false;
				switch(panel.transition) {
				case 1:
					invert = panel.openFade;
					break;
				case 2:
					invert = panel.closeFade;
					break;
				case 3:
					invert = panel.cancelFade;
				}

				if (invert) {
					for(int index = 0; index < pixels.length; ++index) {
						// Every pixel is XORed with getFadeMask, and only while the current
						// transition's fade flag is set.
						pixels[index] ^= panel.getFadeMask();
					}
				}
			}

			// Toggle the alpha of pixels outside the rounded corners
			if (panel.arcWidth > 0 || panel.arcHeight > 0) {
				for(int row = 0; row < height; ++row) {
					for(int column = 0; column < width; ++column) {
						int masked = 0;
						// Corner masks are indexed from each corner's own origin, using the
						// clipped width and height.
						if (row < panel.arcHeight && column < panel.arcWidth) {
							if (panel.maskTopLeft[row][column]) {
								masked = 1;
							}
						} else if (row < panel.arcHeight && column >= width - panel.arcWidth) {
							if (panel.maskTopRight[row][column - (width - panel.arcWidth)]) {
								masked = 1;
							}
						} else if (row >= height - panel.arcHeight && column < panel.arcWidth) {
							if (panel.maskBottomLeft[row - (height - panel.arcHeight)][column]) {
								masked = 1;
							}
						} else if (row >= height - panel.arcHeight && column >= width - panel.arcWidth && panel.maskBottomRight[row - (height - panel.arcHeight)][column - (width - panel.arcWidth)]) {
							masked = 1;
						}

						if (masked != 0) {
							// A mutable offscreen image reads back opaque, so this turns alpha
							// 0xff into 0 and hides the corner pixel when drawRGB processes alpha.
							pixels[row * width + column] ^= 0xff000000;
						}
					}
				}
			}

			g.drawRGB(pixels, 0, width, x, y, width, height, true);
		}
	}

	private void updateFocus(boolean gained) {
		if (this.focused != null) {
			this.focused.getClass().equals(TitledListPanel.getSelfClass());
		}
	}

	private void setFocused(Widget widget) {
		this.updateFocus(false);
		this.focused = widget;
		this.updateFocus(true);
	}

	// Scales value by factor / divisor, rounding on the first two decimals of the quotient
	public static int scaleRound(int value, int divisor, int factor) {
		int quotient = value / divisor;
		int scaled = quotient * factor;
		// Example: value 7, divisor 3, factor 5 gives quotient 2, scaled 10 and 700 / 3 % 100 =
		// 33, so 33 * 5 / 100 = 1 and result 11.
		int result = scaled + value * 100 / divisor % 100 * factor / 100;
		// In the example, 165 % 100 = 65 rounds up to 12, close to 35 / 3. A divisor of 0 throws
		// ArithmeticException.
		if (value * 100 / divisor % 100 * factor % 100 >= 50) {
			++result;
		}

		return result;
	}
}
