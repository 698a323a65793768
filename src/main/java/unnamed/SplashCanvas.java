/*
 * Shows a loading screen: a logo, a message line, and a 30-pixel block that slides back and forth
 * inside a 170-pixel bar. The animation advances only while some thread executes run(), which
 * repaints, moves the block 5 pixels per step between 0 and 140, then sleeps 90 ms. stop() clears
 * the running flag under the object's lock, so the loop ends after its current sleep.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Loading progress bar
public final class SplashCanvas extends Canvas implements Runnable {
    private Image logo;
    private int barWidth;
    private int barHeight;
    private int progress;
    private boolean reversing;
    private boolean running;
    private String message;
    private Font font;

    public SplashCanvas(String message) {
        this.setFullScreenMode(true);
        this.barWidth = 170;
        this.barHeight = 15;
        this.progress = 0;
        this.reversing = false;
        this.running = true;
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        try {
            // If the image cannot be loaded, the exception is swallowed, logo stays null, and
            // paint simply skips the logo.
            this.logo = Image.createImage(AppConfig.loadImage);
        } catch (Exception e) {
        }
        this.message = message;
    }

    public final void run() {
        boolean shouldRun;

        try {
            while (true) {
                this.repaint();

                // Animate progress bar: ping-pong effect
                if (!this.reversing) {
                    // The block stops at 140 because 140 + 30 = 170 = barWidth, so it never passes
                    // the bar's right end; reaching 0 or 140 only flips direction, so each end
                    // holds for one extra frame.
                    if (this.progress < 140)
                        this.progress += 5;
                    else
                        this.reversing = true;
                } else {
                    if (this.progress > 0)
                        this.progress -= 5;
                    else
                        this.reversing = false;
                }

                Thread.sleep(90);

                // Check termination flag
                synchronized (this) {
                    // Reading the flag under the same lock that stop() uses makes the write from
                    // another thread visible here.
                    shouldRun = this.running;
                }

                if (!shouldRun)
                    return;
            }
        } catch (InterruptedException e) {
            return;
        }
    }

    // Signal the thread to stop
    public final void stop() {
        synchronized (this) {
            this.running = false;
        }
    }

    // Draw logo, message, and animated progress bar with border
    protected final void paint(Graphics g) {
        // White screen background
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());

        // Draw message text
        g.setColor(0, 0, 0);
        g.setFont(this.font);
        // Text and logo are placed relative to a 176-pixel square centred on screen; on a 240x320
        // screen its corner is (32,72) and the message sits at y 182.
        g.drawString(this.message, (this.getWidth() - 176) / 2,
                    (this.getHeight() - 176) / 2 + 110, Graphics.TOP | Graphics.LEFT);

        // Draw logo image (centered)
        if (this.logo != null) {
            g.drawImage(this.logo, (this.getWidth() - 176) / 2,
                    (this.getHeight() - 176) / 2, Graphics.TOP | Graphics.LEFT);
        }

        // Clear and draw bar region
        g.setColor(0, 0, 0);
        g.fillRect((getWidth() - barWidth) / 2, (getHeight() - barHeight) / 2,
                barWidth + 1, barHeight);

        // White border around bar
        g.setColor(255, 255, 255);
        g.drawRect((getWidth() - barWidth) / 2, (getHeight() - barHeight) / 2,
                barWidth + 1, barHeight);

        // Blue progress indicator
        g.setColor(0, 0, 240);
        g.fillRect((getWidth() - barWidth) / 2 + progress, (getHeight() - barHeight) / 2 + 1,
                30, 14);
    }
}
