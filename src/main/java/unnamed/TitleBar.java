/*
 * Draws a one-line title bar with an optional close button, and lets the pointer drag the host
 * panel. render fills the bar, draws the title in fgColor, and draws a close icon, or a two-line
 * cross when no icon loaded, in a square of side barHeight at the right edge. In handlePointer,
 * type 1 records where the pointer is, type 2 moves the host by the distance since the last
 * recorded position, and type 3 sends a CloseRequest through itemListener when the tap lands in
 * the close square.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TitleBar extends Component implements Container
{
    private String title;
    private Font font;
    private TitledListPanel host;
    private int barHeight = 0;
    private int padding = 2;
    private int[] fgColor = { 0xff, 0xff, 0xff };
    private int[] bgColor = { 0, 0, 0xff };
    private int[] dragOrigin = { 0, 0 };
    private boolean showClose = true;
    private Image closeIcon;

    /**
     * bgColor is kept by reference, so later changes to the caller's array show on the next
     * render.
     */
    public TitleBar(Font font, int[] bgColor, TitledListPanel host)
    {
    	super(false);
        this.font = font;
        this.bgColor = bgColor;
        this.host = host;

        // A failed load leaves closeIcon null, and render then draws the close mark as two lines.
        closeIcon = null;
 
        try
        {
            closeIcon = Image.createImage("/v_gui_framework_img/closeIcon.png");
        }
        catch(Exception ioEx)
        {
        }

        // With a font height of 12 and padding 2, barHeight is 16 and the minimum size is 4 by 16.
        barHeight = this.font.getHeight() + (2 * padding);
        setMinimumSize(2 * padding, barHeight);
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final boolean isVisible()
    {
        return true;
    }

    public final boolean isFocused()
    {
        return true;
    }

    public final void setFocused(boolean val)
    {
    }

    public final void setSelected(boolean val)
    {
    }

    public final boolean isSelected()
    {
        return false;
    }

    public final boolean isOpaque()
    {
        return false;
    }

    public final void invalidate()
    {
    }

    public final int getDrawWidth()
    {
        return 0;
    }

    public final int getDrawHeight()
    {
        return getHeight();
    }

    public final Object selectItem(int i)
    {
        return null;
    }

    /**
     * Returns false for every key, so no key press is consumed here.
     */
    public final boolean handleKeyPress(int cmd)
    {
        return false;
    }
  
	public final boolean handlePointer(int x, int y, int pointerEventType)
	{
		int pX = x + host.offsetX;
		int pY = y + host.offsetY;
			
		switch(pointerEventType)
		{
			case 3:
	            {
					// tap on the close button
					if(showClose == true)
					{
						// The hit box is the close square inset by padding and uses the raw x and
						// y. With drawWidth 100 and barHeight 16, x runs from 86 to 97 and y from
						// 2 to 13.
						if(
						x >= (drawWidth - barHeight) + padding && x <= drawWidth - padding - 1 &&
						y >= padding && y <= barHeight - padding - 1
						)
						{
							itemListener.onItemAction(new CloseRequest(), this, 2);
						}
					}
				}
				break;
			case 2:
	            {
					// If the last recorded pX was 50 and the current one is 58, the host moves by
					// 8.
					host.translate(pX - dragOrigin[0], pY - dragOrigin[1]);
				}
				// fall through: remember the new pointer position
	        case 1:
	        	{
	        		dragOrigin[0] = pX;
	        		dragOrigin[1] = pY;
	        	}
				break;
	    	default:
	    		break;
		}
		// Returns true for every event type.
		return true;
	}
	
	public final Image render()
	{
		Image img = null;
        img = Image.createImage(drawWidth, drawHeight);
		Graphics gr = img.getGraphics();

		int bgcolor[] = { bgColor[0], bgColor[1], bgColor[2] };

		// Fill title bar background
		gr.setColor(bgcolor[0], bgcolor[1], bgcolor[2]);
		gr.fillRect(0, 0, drawWidth, barHeight);
		gr.setColor(fgColor[0], fgColor[1], fgColor[2]);
		// Draw title
		gr.setFont(font);
 		gr.drawString(title, padding, padding, Graphics.TOP | Graphics.LEFT);

		// Repainting the right-hand square covers any title text that runs under the close button.
		gr.setColor(bgcolor[0], bgcolor[1], bgcolor[2]); 
		// Draw close button
		gr.fillRect(drawWidth - barHeight, (int)0, (int)barHeight, (int)barHeight);

		if(showClose == true)
		{
			if(closeIcon != null)
			{
				// The icon is centred on drawHeight, not barHeight.
				int closeY = (drawHeight - closeIcon.getHeight()) / 2;

				if(closeY < 0)
					closeY = 0;

				gr.drawImage(closeIcon, drawWidth - closeIcon.getWidth() - padding, closeY,  Graphics.TOP | Graphics.LEFT);
			}
			else
			{
				gr.setColor(fgColor[0], fgColor[1], fgColor[2]); 
	        	// With drawWidth 100, barHeight 16 and padding 2, the first line runs from (88,4)
	        	// to (95,11) and the second from (96,4) to (87,11).
	        	gr.drawLine(drawWidth - barHeight + (2 * padding), 2 * padding, drawWidth - (2 * padding) - 1, barHeight - (2 * padding) - 1);
	        	gr.drawLine(drawWidth - (2 * padding), 2 * padding, drawWidth - barHeight  + (2 * padding) - 1, barHeight - (2 * padding) - 1);
			}
		}

		return img;
	}
}
