/*
 * Shows an exclusive radio list of eight languages, preselects the entry that matches the stored
 * language code, and on save converts the chosen list position back to a code and stores it. The
 * list order set in the constructor and the two switch statements must stay in step, because the
 * list position and the stored code differ for every language except English (index 0, code 0).
 * Cancel returns to the screen passed in, and save opens a new MainMenu. The current code is read
 * through getSettings(), but the new one is written through the AppConfig from getConfig().
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * MIDP-Form displaying language selection for current application language.
 */
public final class ExtendedLanguageForm extends Form implements CommandListener {
    /**
     * The caller supplies the manager and the return screen, and the form keeps them only to
     * navigate away from itself.
     */
    private AppManager app;
    private AppConfig settings;
    private Displayable returnScreen;

    private ChoiceGroup languageChoice;

    private Command backCommand;
    private Command saveCommand;

    public ExtendedLanguageForm(AppManager app, Displayable returnScreen) {
        super("");
        // store app parameters
        this.app = app;
        this.returnScreen = returnScreen;
        settings = this.app.getConfig();
        // init UI labels
        backCommand = new Command(settings.getStrings().cancel,
                Command.CANCEL, 1);
        // Save gets priority 0 and cancel gets 1, so save ranks ahead when the device orders the
        // two commands.
        saveCommand = new Command(settings.getStrings().save, Command.OK, 0);
        languageChoice = new ChoiceGroup(
                settings.getStrings().chooseLanguagePrompt, ChoiceGroup.EXCLUSIVE);

        // init selectable languages
        languageChoice.append(settings.getStrings().langEnglish, null);
        // The order of these appends fixes the list indexes: 0 English, 1 Traditional Chinese, 2
        // Simplified Chinese, 3 German, 4 French, 5 Italian, 6 Spanish, 7 Portuguese.
        languageChoice.append(settings.getStrings().langTraditionalChinese,
                null);
        languageChoice.append(settings.getStrings().langSimplifiedChinese, null);
        languageChoice.append(settings.getStrings().langGerman, null);
        languageChoice.append(settings.getStrings().langFrench, null);
        languageChoice.append(settings.getStrings().langItalian, null);
        languageChoice.append(settings.getStrings().langSpanish, null);
        languageChoice.append(settings.getStrings().langPortuguese, null);

        // init langugage selection
        switch (this.app.getSettings().getLanguage()) {
            // Maps the stored code to a list index, for example code 7 gives index 1 (Traditional
            // Chinese) and code 1 gives index 3 (German).
            case 1: {
                languageChoice.setSelectedIndex(3, true);
                break;
            }
            case 2: {
                languageChoice.setSelectedIndex(4, true);
                break;
            }
            case 3: {
                languageChoice.setSelectedIndex(5, true);
                break;
            }
            case 4: {
                languageChoice.setSelectedIndex(6, true);
                break;
            }
            case 5: {
                languageChoice.setSelectedIndex(7, true);
                break;
            }
            case 7: {
                languageChoice.setSelectedIndex(1, true);
                break;
            }
            case 8: {
                languageChoice.setSelectedIndex(2, true);
                break;
            }
            // Code 0 and any code without a case, including 6, select English at index 0.
            case 0:

            default: {
                languageChoice.setSelectedIndex(0, true);
                break;
            }
        }

        setTitle(settings.getStrings().languagesTitle);
        append(languageChoice);

        addCommand(backCommand);
        addCommand(saveCommand);
        setCommandListener(this);
    }

    /**
     * Only the two commands added in the constructor are handled, and any other command does
     * nothing.
     */
    public final void commandAction(Command c, Displayable d) {
        // go back from language selection to previous screen
        if (c == backCommand) {
            app.showScreen(returnScreen);
        } else if (c == saveCommand) {
            // Starts at English, so the default branch also covers a selected index of -1.
            int selectedExtendedLanguageIndex = 0;

            // map list index to language code
            switch (languageChoice.getSelectedIndex()) {
                // This is the inverse of the constructor's switch, for example index 4 (French)
                // gives code 2, and the constructor's case 2 selects index 4 again.
                case 1: {
                    selectedExtendedLanguageIndex = 7;
                    break;
                }
                case 2: {
                    selectedExtendedLanguageIndex = 8;
                    break;
                }
                case 3: {
                    selectedExtendedLanguageIndex = 1;
                    break;
                }
                case 4: {
                    selectedExtendedLanguageIndex = 2;
                    break;
                }
                case 5: {
                    selectedExtendedLanguageIndex = 3;
                    break;
                }
                case 6: {
                    selectedExtendedLanguageIndex = 4;
                    break;
                }
                case 7: {
                    selectedExtendedLanguageIndex = 5;
                    break;
                }
                case 0:

                default: {
                    selectedExtendedLanguageIndex = 0;
                    break;
                }
            }

            // The code is stored before the MainMenu is built.
            settings.setLanguage(selectedExtendedLanguageIndex);
            // show main menu

            app.showScreen(new MainMenu(app));
        }
    }
}
