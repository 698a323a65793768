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
    public int paddingY = 4;
    public int paddingX = 4;
    public int arcWidth = 8;
    public int arcHeight = 8;
    public int[] colors = {0,0,0};
    public int baseOffset = 0;
    public int[] shadowColors = {0,0,0};

    public boolean[][] maskTopLeft = null;
    public boolean[][] maskTopRight = null;
    public boolean[][] maskBottomLeft = null;
    public boolean[][] maskBottomRight = null;

    public int outerHeight = 0;
    public int outerWidth = 0;
    public boolean openFade = false;
    public boolean openSlide = false;
    public boolean closeFade = false;
    public boolean closeSlide = false;
    public boolean cancelFade = false;
    public boolean cancelSlide = false;

    public int openDuration = 0;
    public int closeDuration = 0;
    public int width = 0;
    public int height = 0;
    public int openEdge = 0;
    public int closeEdge = 0;
    public int cancelEdge = 0;

    public int transition = 0;
    /**
     * Fade mask, slide offset and animating flag each have their own lock, so a thread waiting on one does not block the
     * others.
     */
    private final Object fadeMaskLock;
    private int fadeMask = 0;
    private final Object slideOffsetLock;
    private int slideOffset = 0;
    private final Object animatingLock;
    private boolean animating = false;

    protected InputManager keys = null;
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

        this.fadeMaskLock = new Object();
        this.animatingLock = new Object();
        this.slideOffsetLock = new Object();

        this.keys = InputManager.getInstance();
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
        this.paddingY = 4;
        this.paddingX = 4;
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
     * @param contentHeight
     * @param contentWidth
     * @param maxHeight
     * @param maxWidth
     * @param transition
     */
    protected final void layout(int contentHeight, int contentWidth, int maxHeight, int maxWidth, int transition)
    {
        this.transition = transition;

        // The outer size is the content plus padding on both sides. For example, contentHeight 40
        // with paddingY 4 gives outerHeight 48.
        this.outerHeight = contentHeight + 2 * this.paddingY;
        this.outerWidth = contentWidth + 2 * this.paddingX;

        // Throughout this method offsetX pairs with outerWidth and maxWidth, and offsetY
        // pairs with outerHeight and maxHeight. Alignments 2, 3 and 4 move the panel back by its
        // own extent on one or both axes.
        switch (this.alignment)
        {
            case 2:
                this.offsetY -= this.outerHeight;
                break;
            case 3:
                this.offsetX -= this.outerWidth;
                break;
            case 4:
                this.offsetX -= this.outerWidth;
                this.offsetY -= this.outerHeight;
                break;
            default:
        }

        // A negative offset shrinks the panel by the overflow and records it in offsetXAdjust. For
        // example, offsetX -5 with outerWidth 30 gives adjust -5, outerWidth 25, offsetX 0.
        if (this.offsetX < 0)
        {
            this.offsetXAdjust += this.offsetX;
            this.outerWidth += this.offsetX;
            this.offsetX = 0;
        }

        // This shifts the panel back so that its end meets maxWidth. For example, 90 + 20 >
        // 100 gives offsetX 80. The clamp to zero runs before this, so a panel wider than
        // maxWidth ends with a negative offset.
        if (this.offsetX + this.outerWidth > maxWidth)
        {
            this.offsetX += maxWidth - (this.offsetX + this.outerWidth);
        }

        if (this.offsetY < 0)
        {
            this.offsetYAdjust += this.offsetY;
            this.outerHeight += this.offsetY;
            this.offsetY = 0;
        }

        if (this.offsetY + this.outerHeight > maxHeight)
        {
            this.offsetY += maxHeight - (this.offsetY + this.outerHeight);
        }

        // Alignment 5 replaces the offsets found above with centred ones, clamped at 0. For
        // example, maxWidth 100 with outerWidth 40 gives offsetX 30.
        if (this.alignment == 5)
        {
            this.offsetX = (maxWidth - this.outerWidth) / 2;
            this.offsetY = (maxHeight - this.outerHeight) / 2;

            if (this.offsetX < 0)
                this.offsetX = 0;

            if (this.offsetY < 0)
                this.offsetY = 0;
        }

        // Width -1 means "derive". Transition 1, 2 or 3 picks openEdge, closeEdge or cancelEdge.
        // Sides 1 to 4 take outerHeight and sides 5 to 8 take outerWidth. Any other value leaves width at -1.
        if (this.width == -1)
        {
            int side = 0;

            switch (transition)
            {
                case 1:
                    side = this.openEdge;
                    break;
                case 2:
                    side = this.closeEdge;
                    break;
                case 3:
                    side = this.cancelEdge;
                    break;
            }

            switch (side)
            {
                case 1:
                case 2:
                case 3:
                case 4:
                    this.width = this.outerHeight;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    this.width = this.outerWidth;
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
     * Sets the fade mask, XORed into the pixels while animating.
     * @param fadeMask
     */
    public final void setFadeMask(int fadeMask)
    {
        synchronized(this.fadeMaskLock)
        {
            this.fadeMask = fadeMask;
        }
    }

    /**
     * Returns the fade mask.
     * @return
     */
    public final int getFadeMask()
    {
        synchronized(this.fadeMaskLock)
        {
            return this.fadeMask;
        }
    }

    /**
     * Slide offset
     * @param slideOffset
     */
    public final void setSlideOffset(int slideOffset)
    {
        synchronized(this.slideOffsetLock)
        {
            this.slideOffset = slideOffset;
        }
    }

    /**
     * Slide offset
     * @return
     */
    public final int getSlideOffset()
    {
        synchronized(this.slideOffsetLock)
        {
            return this.slideOffset;
        }
    }

    /**
     * Sets whether the panel is animating.
     *
     * @param animating
     */
    public final void setAnimating(boolean animating)
    {
        synchronized(this.animatingLock)
        {
            this.animating = animating;
        }
    }

    /**
     * Tells whether the panel is animating.
     *
     * @return boolean
     */
    public final boolean isAnimating()
    {
        synchronized(this.animatingLock)
        {
            return this.animating;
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
