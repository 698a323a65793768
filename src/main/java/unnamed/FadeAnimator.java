package unnamed;

/**
 * transition blend-in and out animator thread for panel fading
 */
public final class FadeAnimator extends Thread {

    private boolean fadeIn = true;
    private int interval = 80;
    private int frameCount = 10;
    private ScreenCanvas targetScreen = null;
    private boolean updateColor = false;
    private int colorStep = 0;
    private int currentColor = 0xff << 24;
    private boolean updateOffset = false;
    private int currentOffset = 0;
    private int offsetStep = 0;
    private RoundedPanel target = null;

    /**
     * create new thread to run panel fading effects
     *
     * @param screen        unused
     * @param fadeIn        show or hide panel animation flag
     * @param target        panel to animate
     * @param targetScreen  panel owner to trigger screen refresh event
     * @param updateColor   update panel colors during rendering
     * @param updateOffset  update panel offset during rendering
     */
    public FadeAnimator(ScreenCanvas screen, boolean fadeIn, RoundedPanel target, ScreenCanvas targetScreen, boolean updateColor, boolean updateOffset) {
        super();
        this.fadeIn = fadeIn;
        this.targetScreen = targetScreen;
        // set frame steps
        this.frameCount = (fadeIn ? target.openDuration : target.closeDuration) / interval;
        this.updateColor = updateColor;
        this.updateOffset = updateOffset;
        this.currentOffset = target.width;
        this.target = target;

        // animation includes color and offset animation
        if (this.updateColor) {
            // This is an alpha step in the top byte. With 10 frames it is 255 / 11 = 23 per frame:
            // fade-in goes from 0xff down to 25, fade-out from 0 up to 230. An int overflow only
            // flips the sign; the top byte stays correct.
            colorStep = -((255 / (frameCount + 1)) << 24);

            if (!this.fadeIn) {
                currentColor = 0;
                colorStep = -colorStep;
            }
        }

        if (this.updateOffset) {
            // With slideOffset 110 and 10 frames the step is -10: fade-in moves 110 toward 10,
            // fade-out moves 0 toward -100.
            offsetStep = -(currentOffset / (frameCount + 1));

            if (!this.fadeIn) {
                offsetStep = -offsetStep;
                currentOffset = 0;
            }
        }

        // The start state is applied before the thread starts, so the first repaint shows it. When
        // nothing animates, no thread runs and the flag is never set.
        if (this.updateColor || this.updateOffset) {
            this.target.setAnimating(true);
            this.target.setFadeMask(currentColor);
            this.target.setSlideOffset(currentOffset);

            start();
        }
    }

    public final void run() {
        try {
            for (int i = 0; i < frameCount; i++) {
                if (updateColor) {
                    currentColor += colorStep;
                    target.setFadeMask(currentColor);
                }

                if (updateOffset) {
                    this.currentOffset += offsetStep;
                    target.setSlideOffset(this.currentOffset);
                }

                targetScreen.repaintIfNeeded(false);
                Thread.sleep(interval);
            }
        } catch (Exception ex) {
            // stop the animation
        } finally {
            this.target.setAnimating(false);

            // A faded-out panel is removed from the screen lists only after its last frame; a
            // forced repaint follows in both directions.
            if (!fadeIn) {
                this.targetScreen.removeFromLists(this.target);
            }

            this.targetScreen.repaintIfNeeded(true);
        }
    }
}
