/*
 * Lets the user pick one of six languages in an exclusive ChoiceGroup that starts at the current
 * setting. Cancel goes back to the caller's screen with nothing changed. Save stores the chosen
 * position as the language code in the config and then opens a new MainMenu instead of the stored
 * return screen.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Language picker used when AppConfig.regionCode is neither 102 nor 101. The position of each
 * entry in the choice is its language code.
 */
public final class LanguageForm extends Form implements CommandListener {

    private AppManager game;
    private AppConfig settings;
    private Command saveCommand;
    private Command cancelCommand;
    private ChoiceGroup languageChoice;
    private Displayable returnScreen;

    public LanguageForm(AppManager game, Displayable returnScreen) {
        super("");
        this.game = game;
        this.returnScreen = returnScreen;
        this.settings = game.getConfig();

        // Cancel uses the cancel label. Save gets priority 0, so it ranks ahead of cancel.
        cancelCommand = new Command(settings.getStrings().cancel, Command.CANCEL, 1);
        saveCommand = new Command(settings.getStrings().save, Command.OK, 0);

        languageChoice = new ChoiceGroup(settings.getStrings().chooseLanguagePrompt,
                Choice.EXCLUSIVE);

        // The append order fixes the code saved for each entry: English 0, German 1, French 2,
        // Italian 3, Spanish 4, Portuguese 5. Moving an entry changes both the preselection and
        // the saved code.
        languageChoice.append(settings.getStrings().langEnglish, null);
        languageChoice.append(settings.getStrings().langGerman, null);
        languageChoice.append(settings.getStrings().langFrench, null);
        languageChoice.append(settings.getStrings().langItalian, null);
        languageChoice.append(settings.getStrings().langSpanish, null);
        languageChoice.append(settings.getStrings().langPortuguese, null);

        // Any stored code outside 0 to 5, for example 7, falls to the default and preselects
        // English, so the exclusive choice always starts with one entry selected.
        switch (game.getSettings().getLanguage()) {
            case 0:
                languageChoice.setSelectedIndex(0, true);
                break;

            case 1:
                languageChoice.setSelectedIndex(1, true);
                break;

            case 2:
                languageChoice.setSelectedIndex(2, true);
                break;

            case 3:
                languageChoice.setSelectedIndex(3, true);
                break;

            case 4:
                languageChoice.setSelectedIndex(4, true);
                break;
    
            case 5:
                languageChoice.setSelectedIndex(5, true);
                break;

            default:
                languageChoice.setSelectedIndex(0, true);
                break;
        }

        // The title is set here because the constructor had to pass one to super before the
        // strings were read.
        this.setTitle(settings.getStrings().languagesTitle);

        this.append(languageChoice);

        this.addCommand(cancelCommand);
        this.addCommand(saveCommand);
        this.setCommandListener(this);
    }

    @Override
    public final void commandAction(Command c, Displayable d) {
        if (c == cancelCommand) {
            game.showScreen(returnScreen);
        } else if (c == saveCommand) {
            int language;
            // The index maps straight to the language code; -1, meaning nothing is selected, goes
            // to the default and saves 0.
            switch (languageChoice.getSelectedIndex()) {
                case 0:
                    language = 0;
                    break;

                case 1:
                    language = 1;
                    break;

                case 2:
                    language = 2;
                    break;

                case 3:
                    language = 3;
                    break;

                case 4:
                    language = 4;
                    break;

                case 5:
                    language = 5;
                    break;

                default:
                    language = 0;
                    break;
            }
            // The code is written through the config object, while the initial selection was read
            // from game.getSettings().
            settings.setLanguage(language);
            // MainMenu reads all its labels and the saved-game count in its constructor, so
            // showing a new instance rather than returnScreen makes those reads happen again after
            // the change.
            game.showScreen(new MainMenu(game));
        }
    }
}
