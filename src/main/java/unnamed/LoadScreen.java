package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public final class LoadScreen extends ScreenCanvas {
    private AppManager app = null;
    public Image splashImage = null;
    public String statusText = "";

    public String fileName = "";

    private Displayable returnDisplay = null;

    public LoadScreen(String xOffset, String yOffset, int paddingX) {
        super(xOffset, yOffset, paddingX);
    }

    public final void init(AppManager o) {
        app = o;
        setRootLayer(new TextPanel(20, 20, true, this));
    }

    public final void show(Displayable returnDisplayable) {
        this.returnDisplay = returnDisplayable;
        app.showScreen(this);
    }

    /**
     * request 'fileName' from the platform. if a file name is set and
     * no exception occurred return to 'returnDisplay'
     */
    public final void tryLoad() {
        boolean requestDone = false;

        try {
            // An empty fileName does nothing and leaves this screen shown.
            if (fileName.length() > 0) {
                // Even after app.exit() the request counts as done, so the return screen is still
                // shown.
                if (app.requestPlatform(fileName)) {
                    // finish current app
                    app.exit();
                }
                requestDone = true;
            }
        } catch (Exception ex) {
            requestDone = false;
        }

        if (requestDone) {
            gcIfNeeded();
        }
    }

    public final void gcIfNeeded() {
        // return to originating screen and start an AdFetcher
        app.showScreen(returnDisplay);
        new AdFetcher(app, app.session);
    }

    public final String hasOpenWindows() {
        return app.getMenu().getHandler().sponsorMessage;
    }
}
