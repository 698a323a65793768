package run;

import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import unnamed.ConnectionErrorForm;
import unnamed.AdFetcher;
import unnamed.AppConfig;
import unnamed.AppManager;
import unnamed.ExtendedLanguageForm;
import unnamed.LanguageForm;
import unnamed.RussianLanguageForm;
import unnamed.AdScreen;
import unnamed.MainMenu;
import unnamed.LogoSplashCanvas;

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
            LogoSplashCanvas splash = new LogoSplashCanvas(this.appManager);
            this.appManager.showScreen(splash);
            // Keeps the splash on screen for at least half a second before the blocking server
            // check.
            try { Thread.sleep(500); }
            catch (Exception ex) { }

            // This call does not return until the shared lock is notified, so startApp blocks
            // until then.
            if (isServerReachable()) {
                MainMenu mainMenu = new MainMenu(appManager);
                
                // Goes straight to the main menu after the first start; otherwise a language form
                // chosen by region is shown and receives the menu.
                if (!appManager.getSettings().isFirstStart()) {
                    appManager.showScreen(mainMenu);
                }
                else {
                    Form languageForm;                    
                    if (AppConfig.regionCode == 102)
                        languageForm = new ExtendedLanguageForm(appManager, mainMenu);
                    else if (AppConfig.regionCode == 101)
                        languageForm = new RussianLanguageForm(appManager, mainMenu);
                    else languageForm = new LanguageForm(appManager, mainMenu);
                    appManager.showScreen(languageForm);
                }
            }
            else {
            	appManager.showScreen(new ConnectionErrorForm(appManager));
            }
        }
    }

    private boolean isServerReachable() {
        // The ad screen must exist before AdFetcher is created, because the fetcher is given it.
        appManager.adScreen = new AdScreen(appManager.getConfig().getStrings().download,
                                       appManager.getConfig().getStrings().close,
                                       appManager.getScreenProportion());

        appManager.adScreen.init(appManager);
        
        // Blocks until the fetcher notifies the shared lock. The fetcher starts while the lock is
        // held, so it cannot notify before this thread waits.
        synchronized (appManager.lock) {
           new AdFetcher(appManager, appManager.adScreen);
           try {
                // No timeout: this returns only on notify or interrupt, and an interrupt is
                // swallowed before the adUrl check.
                appManager.lock.wait();
            } catch (InterruptedException ex) {  }
        }
        // An empty adUrl counts as unreachable and leads to ConnectionErrorForm.
        if (appManager.adScreen.adUrl.length() > 0) return true;
        return false;
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        this.notifyDestroyed();
    }
}
