package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Rounded panel widget for UI layout.
 */
public class RoundedPanel
{
    private int kind;
    public int offsetX = 0;
    public int offsetY = 0;
    public int alignment = 1;
    public Font font = null;
    public int paddingX = 4;
    public int paddingY = 4;
    public int arcWidth = 8;
    public int arcHeight = 8;
    public int[] colors = {0,0,0};
    public int baseOffset = 0;
    public int[] shadowColors = {0,0,0};

    public boolean[][] maskTopLeft = null;
    public boolean[][] maskTopRight = null;
    public boolean[][] maskBottomLeft = null;
    public boolean[][] maskBottomRight = null;

    public int outerWidth = 0;
    public int outerHeight = 0;
    public boolean visible = false;
    public boolean focused = false;
    public boolean selected = false;
    public boolean pressed = false;
    public boolean hidden = false;
    public boolean dirty = false;

    public int minWidth = 0;
    public int minHeight = 0;
    public int width = 0;
    public int height = 0;
    public int edgeSideA = 0;
    public int edgeSideB = 0;
    public int edgeSideC = 0;

    public int anchor = 0;
    /**
     * Mode, value and flag each have their own lock, so a thread waiting on one does not block the
     * others.
     */
    private final Object modeLock;
    private int mode = 0;
    private final Object valueLock;
    private int value = 0;
    private final Object flagLock;
    private boolean flag = false;

    protected InputManager theme = null;
    protected int offsetXAdjust = 0;
    protected int offsetYAdjust = 0;
    protected boolean enabled = true;

    protected ItemListener listener = null;
    protected Widget owner = null;

    /**
     * Constructor
     *
     * @param kind
     */
    public RoundedPanel(final int kind)
    {
        this.kind = kind;

        this.colors = GraphicsUtil.getDarkGreyRgb(6);
        this.shadowColors = GraphicsUtil.getDarkGreyRgb(6);

        this.modeLock = new Object();
        this.flagLock = new Object();
        this.valueLock = new Object();

        this.theme = InputManager.getInstance();
    }

    /**
     * Sets layout values. Only the colour arrays are taken over; padding,
     * arcs and base offset get fixed values.
     *
     * @param paddingX
     * @param paddingY
     * @param arcWidth
     * @param arcHeight
     * @param colors
     * @param baseOffset
     * @param shadowColors
     */
    public final void setLayout(int paddingX, int paddingY, int arcWidth, int arcHeight,
                                   int[] colors, int baseOffset, int[] shadowColors)
    {
        this.paddingX = 4;
        this.paddingY = 4;
        this.arcWidth = 4;
        this.arcHeight = 4;
        // The arrays are kept by reference, not copied.
        this.colors = colors;
        this.baseOffset = 0;
        this.shadowColors = shadowColors;
    }

    /**
     * Places the panel and gives the mask for each rounded corner of the panel.
     *
     * @param clickX
     * @param clickY
     * @param defaultWidth
     * @param defaultHeight
     * @param anchor
     */
    protected final void layout(int clickX, int clickY, int defaultWidth, int defaultHeight, int anchor)
    {
        this.anchor = anchor;

        // The outer size is the content plus padding on both sides. For example, clickX 40 with
        // paddingX 4 gives outerWidth 48.
        this.outerWidth = clickX + 2 * this.paddingX;
        this.outerHeight = clickY + 2 * this.paddingY;

        // Throughout this method offsetX pairs with outerHeight and defaultHeight, and offsetY
        // pairs with outerWidth and defaultWidth. Alignments 2, 3 and 4 move the panel back by its
        // own extent on one or both axes.
        switch (this.alignment)
        {
            case 2:
                this.offsetY -= this.outerWidth;
                break;
            case 3:
                this.offsetX -= this.outerHeight;
                break;
            case 4:
                this.offsetX -= this.outerHeight;
                this.offsetY -= this.outerWidth;
                break;
            default:
        }

        // A negative offset shrinks the panel by the overflow and records it in offsetXAdjust. For
        // example, offsetX -5 with outerHeight 30 gives adjust -5, outerHeight 25, offsetX 0.
        if (this.offsetX < 0)
        {
            this.offsetXAdjust += this.offsetX;
            this.outerHeight += this.offsetX;
            this.offsetX = 0;
        }

        // This shifts the panel back so that its end meets defaultHeight. For example, 90 + 20 >
        // 100 gives offsetX 80. The clamp to zero runs before this, so a panel taller than
        // defaultHeight ends with a negative offset.
        if (this.offsetX + this.outerHeight > defaultHeight)
        {
            this.offsetX += defaultHeight - (this.offsetX + this.outerHeight);
        }

        if (this.offsetY < 0)
        {
            this.offsetYAdjust += this.offsetY;
            this.outerWidth += this.offsetY;
            this.offsetY = 0;
        }

        if (this.offsetY + this.outerWidth > defaultWidth)
        {
            this.offsetY += defaultWidth - (this.offsetY + this.outerWidth);
        }

        // Alignment 5 replaces the offsets found above with centred ones, clamped at 0. For
        // example, defaultHeight 100 with outerHeight 40 gives offsetX 30.
        if (this.alignment == 5)
        {
            this.offsetX = (defaultHeight - this.outerHeight) / 2;
            this.offsetY = (defaultWidth - this.outerWidth) / 2;

            if (this.offsetX < 0)
                this.offsetX = 0;

            if (this.offsetY < 0)
                this.offsetY = 0;
        }

        // Width -1 means "derive". Anchor 1, 2 or 3 picks edgeSideA, B or C. Sides 1 to 4 take
        // outerWidth and sides 5 to 8 take outerHeight. Any other value leaves width at -1.
        if (this.width == -1)
        {
            int side = 0;

            switch (anchor)
            {
                case 1:
                    side = this.edgeSideA;
                    break;
                case 2:
                    side = this.edgeSideB;
                    break;
                case 3:
                    side = this.edgeSideC;
                    break;
            }

            switch (side)
            {
                case 1:
                case 2:
                case 3:
                case 4:
                    this.width = this.outerWidth;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    this.width = this.outerHeight;
                    break;
            }
        }

        // This runs after width is resolved, so height copies the derived width, and it can still
        // be -1.
        if (this.height == -1)
        {
            this.height = this.width;
        }

        // The corner masks are rebuilt only when an arc is set. With both arcs 0 the previous
        // masks, null at first, stay in place.
        if (this.arcWidth > 0 || this.arcHeight > 0)
        {
            // createImage rejects a zero size, so both arcs must be positive when either is. Each
            // quarter of the image is one corner. For example, arcs of 4 give an 8x8 image and
            // four 4x4 corners.
            final Image image = Image.createImage(2 * this.arcWidth, 2 * this.arcHeight);
            final Graphics g = image.getGraphics();
            // A white background with a black rounded rectangle on top leaves only the cut-off
            // corner pixels white.
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(0, 0, 0);
            g.fillRoundRect(0, 0, image.getWidth(), image.getHeight(), this.arcWidth, this.arcHeight);

            final int[] imageMask = new int[image.getWidth() * image.getHeight()];
            image.getRGB(imageMask, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());

            final boolean[] xm = new boolean[image.getWidth() * image.getHeight()];

            for (int i = 0; i < image.getWidth() * image.getHeight(); i++)
            {
                // getRGB returns ARGB, and opaque white is 0xFFFFFFFF, which is -1. So true marks
                // a pixel outside the rounded shape.
                xm[i] = imageMask[i] == -1;
            }

            // Each mask is allocated at full image size, but only its first half-height rows and
            // half-width columns are filled.
            this.maskBottomLeft = new boolean[image.getHeight()][image.getWidth()];
            this.maskBottomRight = new boolean[image.getHeight()][image.getWidth()];
            this.maskTopLeft = new boolean[image.getHeight()][image.getWidth()];
            this.maskTopRight = new boolean[image.getHeight()][image.getWidth()];

            for (int j = 0; j < image.getHeight(); j++)
            {
                for (int k = 0; k < image.getWidth(); k++)
                {
                    // Each quadrant is copied with indices relative to its own top-left corner.
                    if (j < image.getHeight() / 2 && k < image.getWidth() / 2)
                    {
                        this.maskTopLeft[j][k] = xm[j * image.getWidth() + k];
                    }

                    if (j < image.getHeight() / 2 && k >= image.getWidth() / 2)
                    {
                        this.maskTopRight[j][k
                                - image.getWidth() / 2] = xm[j
                                * image.getWidth() + k];
                    }

                    if (j >= image.getHeight() / 2 && k < image.getWidth() / 2)
                    {
                        this.maskBottomLeft[j
                                - image.getHeight() / 2][k] = xm[j
                                * image.getWidth() + k];
                    }

                    if (j >= image.getHeight() / 2 && k >= image.getWidth() / 2)
                    {
                        this.maskBottomRight[j
                                - image.getHeight() / 2][k
                                - image.getWidth() / 2] = xm[j
                                * image.getWidth() + k];
                    }
                }
            }
        }
    }

    /**
     * Sets the owner for this panel.
     *
     * @param owner
     */
    public final void setOwner(Widget owner)
    {
        this.owner = owner;
    }

    /**
     * Sets the item listener for the panel.
     * 
     * @param listener
     */
    public final void setListener(ItemListener listener)
    {
        this.listener = listener;
    }

    /**
     * Sets the mode.
     * @param mode
     */
    public final void setMode(int mode)
    {
        synchronized(this.modeLock)
        {
            this.mode = mode;
        }
    }

    /**
     * Returns the mode.
     * @return
     */
    public final int getMode()
    {
        synchronized(this.modeLock)
        {
            return this.mode;
        }
    }

    /**
     * Value
     * @param value
     */
    public final void setValue(int value)
    {
        synchronized(this.valueLock)
        {
            this.value = value;
        }
    }

    /**
     * Value
     * @return
     */
    public final int getValue()
    {
        synchronized(this.valueLock)
        {
            return this.value;
        }
    }

    /**
     * Sets the item's flag.
     *
     * @param flag
     */
    public final void setFlag(boolean flag)
    {
        synchronized(this.flagLock)
        {
            this.flag = flag;
        }
    }

    /**
     * Retrieves the item's flag.
     *
     * @return boolean
     */
    public final boolean isFlag()
    {
        synchronized(this.flagLock)
        {
            return this.flag;
        }
    }

    /**
     * Gets the kind of RoundedPanel
     *
     * @return int
     */
    public final int getKind()
    {
        return this.kind;
    }
}
