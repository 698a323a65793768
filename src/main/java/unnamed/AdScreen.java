package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public final class AdScreen extends ScreenCanvas {
    private AppManager app = null;
    public Image adImage = null;
    public String adText = "";

    public String adUrl = "";

    private Displayable returnScreen = null;

    public AdScreen(String title, String subtitle, int orientation) {
        super(title, subtitle, orientation);
    }

    public final void init(AppManager o) {
        app = o;
        setRootLayer(new TextPanel(20, 20, true, this));
    }

    public final void show(Displayable returnDisplayable) {
        this.returnScreen = returnDisplayable;
        app.showScreen(this);
    }

    /**
     * request 'adUrl' from the platform. if an address is set and
     * no exception occurred return to 'returnScreen'
     */
    public final void go() {
        boolean requestDone = false;

        try {
            // An empty adUrl does nothing and leaves this screen shown.
            if (adUrl.length() > 0) {
                // Even after app.exit() the request counts as done, so the return screen is still
                // shown.
                if (app.requestPlatform(adUrl)) {
                    // finish current app
                    app.exit();
                }
                requestDone = true;
            }
        } catch (Exception ex) {
            requestDone = false;
        }

        if (requestDone) {
            skip();
        }
    }

    public final void skip() {
        // return to originating screen and start an AdFetcher
        app.showScreen(returnScreen);
        new AdFetcher(app, app.adScreen);
    }

    public final String getSponsorMessage() {
        return app.getConfig().getStrings().sponsorMessage;
    }
}
