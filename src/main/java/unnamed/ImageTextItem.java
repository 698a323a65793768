package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageTextItem extends Component implements Container
{
    private boolean selected = false;
    private String text;
    private int imageType;
    private int scrollOffset = 0;
    private int textHeight = 0;
    private Image icon;
    private InputManager keys = null;
    private ItemListener model = null;
    private boolean wrapText = false;
    private Font font;
    
    /**
     * availWidth, availHeight, itemOpaque and imageType are ignored. The minimum size starts at
     * 20x20 until layout or update runs.
     */
    public ImageTextItem(int availWidth, int availHeight, boolean itemOpaque, ItemListener itemListener, String itemText, int imageType, Font font, boolean wrapText)
    {
    	super(true);
        this.font = font;
        this.model = itemListener;
        // always without icon
        init(20, 20, itemText, 3, wrapText);
    }

    /**
     * Uses GraphicsUtil font 4 and honours imageType. The size arguments are ignored here as well.
     */
    public ImageTextItem(int availWidth, int availHeight, boolean itemOpaque, ItemListener itemListener, String itemText, int imageType, boolean wrapText)
    {
    	super(true);
        this.font = GraphicsUtil.getFont(4);
        this.model = itemListener;
        init(20, 20, itemText, imageType, wrapText);
    }

    private void init(int availWidth, int availHeight, String itemText, int imageType, boolean wrapText)
    {
        setMinimumSize(availWidth, availHeight);
        this.text = itemText;
        this.imageType = imageType;
        this.wrapText = wrapText;
 
        keys = InputManager.getInstance();

        try
        {
            // Type 3 means no icon. 0 and 1 pick their own images, and any other type gets the
            // information image. A failed load leaves icon null, which layout, update and render
            // treat as no icon.
            switch(this.imageType)
            {
                case 3:
                    icon = null;
                    break;
                case 0:
                {
                    icon = Image.createImage(AppConfig.trueIconImage);
                    break;
                }
                case 1:
                {
                    icon = Image.createImage(AppConfig.failureIconImage);
                    break;
                }
                default:
                {
                    icon = Image.createImage(AppConfig.informationIconImage);
                    break;
                }
            }
        }
        catch(Exception ioEx)
        {
        }
    }

    public final boolean isVisible()
    {
        return false;
    }

    public final boolean isFocused()
    {
        return false;
    }

    public final void setFocused(boolean val)
    {
        selected = val;
    }

    public final void setSelected(boolean val)
    {
        selected = val;
    }

    public final boolean isSelected()
    {
        return true;
    }

    /**
     * selected is written by setFocused, setSelected and invalidate, and read only here.
     * isSelected always reports true.
     */
    public final boolean isOpaque()
    {
        return selected;
    }

    public final void invalidate()
    {
        selected = false;
    }

    public final int getDrawWidth()
    {
        return scrollOffset;
    }

    public final int getDrawHeight()
    {
        return scrollOffset + getScrollLimit();
    }

    /**
     * Gives the smaller of the model's count and getHeight(). It bounds scrollOffset in scrollBy.
     */
    private int getScrollLimit()
    {
        if(model.getCount() > getHeight())
            return getHeight();

        return model.getCount();
    }

    /**
     * Handles the key and always returns true. -201/-202 are mapped to action 1 or 2, 225 sends
     * action 2, and 221 and 222 scroll by -20 and +20.
     */
    public final boolean handleKeyPress(int key)
    {
        if(keys.isGameActionIn(key, new int[]{ -201, -202 }))
        {
            switch(keys.mapKey(key))
            {
                case 1:
                    itemListener.onItemAction(new CloseRequest(), this, 1);
                    break;
                case 2:
                    itemListener.onItemAction(new CloseRequest(), this, 2);
                    break;
            }
        }
        else if(keys.isGameActionIn(key, new int[]{ 225 }))
        {
            itemListener.onItemAction(new CloseRequest(), this, 2);
        }
        else if(keys.isGameActionIn(key, new int[]{ 221 }))
        {
            scrollBy(-20);
        }
        else if(keys.isGameActionIn(key, new int[]{ 222 }))
        {
            scrollBy(20);
        }
        
        return true;
    }

    public final Object selectItem(int i)
    {
        return null;
    }

    private void scrollBy(int val)
    {
        // Offsets of 4 or less snap to 0. The upper clamp runs last, so it wins when getHeight()
        // minus the limit is below 0. Example: height 100 and count 30 give a maximum of 70, so 60
        // + 20 clamps to 70.
        scrollOffset += val;

        if(scrollOffset <= 4)
            scrollOffset = 0;

        if(scrollOffset >= (getHeight() - getScrollLimit()))
            scrollOffset = getHeight() - getScrollLimit();
    }

    public final boolean handlePointer(int key, int eventMode, int direction)
    {
        return false;
    }

    /**
     * Text width leaves a 3-pixel left column, plus icon width + 6 when there is an icon. A
     * 16-pixel icon with w=120 leaves 95. render uses the same offsets, so keep them in step.
     */
    public final void layout(int w, int h)
    {
        int WIDTH_LEFT_ITEM = 3;

        if(icon != null)
            WIDTH_LEFT_ITEM += icon.getWidth() + 6;

        TextSize size = GraphicsUtil.measureText(text, font, w - WIDTH_LEFT_ITEM, wrapText);
        setMinimumSize(w, size.height);
    }

    public final void update()
    {
        int WIDTH_LEFT_ITEM = 3;

        if(icon != null)
            WIDTH_LEFT_ITEM += icon.getWidth() + 6;

        TextSize size = GraphicsUtil.measureText(text, font, getWidth() - WIDTH_LEFT_ITEM, wrapText);
        // textHeight is set only here, not in layout. render centres the text with it.
        textHeight = size.height;
        setMinimumSize(getWidth(), size.height);
    }

    public final Image render()
    {
        Image img = Image.createImage(drawWidth, drawHeight);

        Graphics gr = img.getGraphics();

        // Fill background
        GraphicsUtil.setPaletteColor(1, gr);

        gr.fillRect(0, 0, drawWidth, drawHeight);

        int LEFT_ITEMS_OFFS = 3;

        if(icon != null)
        {
            // Draw icon
            int x = LEFT_ITEMS_OFFS;
            int y = (drawHeight - icon.getHeight()) / 2;

            if(y < 0)
                y = 0;

            gr.drawImage(icon, x, y, Graphics.TOP | Graphics.LEFT);
            LEFT_ITEMS_OFFS += icon.getWidth() + 6;
        }

        // Center vertically
        int textYPos = (drawHeight - textHeight) / 2;

        if(textYPos < 0)
            textYPos = 0;

        GraphicsUtil.setPaletteColor(2, gr);
        GraphicsUtil.drawTextAt(text, font, drawWidth - LEFT_ITEMS_OFFS, gr, LEFT_ITEMS_OFFS, textYPos, wrapText);
        
        return img;
    }
}
