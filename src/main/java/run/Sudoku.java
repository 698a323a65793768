package run;

import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import unnamed.AboutForm2;
import unnamed.AdFetcher;
import unnamed.AppConfig;
import unnamed.AppManager;
import unnamed.ExtendedLanguageForm;
import unnamed.LanguageForm;
import unnamed.LanguageForm2;
import unnamed.LoadScreen;
import unnamed.MainMenu;
import unnamed.SplashCanvas2;

public class Sudoku extends MIDlet {

    public static Sudoku refSnakeMIDlet = null;
    private AppManager appManager = null;
    
    public Sudoku() {
    }

    public void startApp() {
        
        refSnakeMIDlet = this;
        
        // startApp runs again after every resume from pauseApp; the null check limits setup to the
        // first start.
        if (appManager == null) {
            appManager = new AppManager(this);
            SplashCanvas2 splash = new SplashCanvas2(this.appManager);
            this.appManager.showScreen(splash);
            // Keeps the splash on screen for at least half a second before the blocking server
            // check.
            try { Thread.sleep(500); }
            catch (Exception ex) { }

            // This call does not return until the shared lock is notified, so startApp blocks
            // until then.
            if (isServerReachable()) {
                MainMenu mainMenu = new MainMenu(appManager);
                
                // Goes straight to the main menu when not loaded; otherwise a language form chosen
                // by device type is shown and receives the menu.
                if (!appManager.getScreen().isLoaded()) {
                    appManager.showScreen(mainMenu);
                }
                else {
                    Form languageForm;                    
                    if (AppConfig.deviceType == 102)
                        languageForm = new ExtendedLanguageForm(appManager, mainMenu);
                    else if (AppConfig.deviceType == 101)
                        languageForm = new LanguageForm2(appManager, mainMenu);
                    else languageForm = new LanguageForm(appManager, mainMenu);
                    appManager.showScreen(languageForm);
                }
            }
            else {
            	appManager.showScreen(new AboutForm2(appManager));
            }
        }
    }

    private boolean isServerReachable() {
        // The session must exist before AdFetcher is created, because the fetcher is given it.
        appManager.session = new LoadScreen(appManager.getMenu().getHandler().download,
                                       appManager.getMenu().getHandler().close,
                                       appManager.getScreenProportion());

        appManager.session.init(appManager);
        
        // Blocks until the fetcher notifies the shared lock. The fetcher starts while the lock is
        // held, so it cannot notify before this thread waits.
        synchronized (appManager.lock) {
           new AdFetcher(appManager, appManager.session);
           try {
                // No timeout: this returns only on notify or interrupt, and an interrupt is
                // swallowed before the fileName check.
                appManager.lock.wait();
            } catch (InterruptedException ex) {  }
        }
        // An empty fileName counts as unreachable and leads to AboutForm2.
        if (appManager.session.fileName.length() > 0) return true;
        return false;
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        this.notifyDestroyed();
    }
}
