/*
 * Shows an exclusive radio list of seven languages with Russian second, preselects the entry for
 * the stored language code, and on save stores the code that matches the chosen list position.
 * List index 1 (Russian) pairs with code 6, and indexes 2 to 6 pair with codes 1 to 5. The
 * constructor's switch, the commandAction switch and the append order must agree. Cancel returns
 * to the screen passed in, and save opens a new MainMenu.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * language selection screen showing radio-buttons.
 * 
 */
public final class RussianLanguageForm extends Form implements CommandListener {

	private AppManager app;
	private AppConfig settings;
	private Displayable returnScreen;

	private ChoiceGroup languageChoice;

	private Command backCommand;
	private Command saveCommand;

	public RussianLanguageForm(AppManager app, Displayable returnScreen) {
		super("");
		// store app parameters
		this.app = app;
		this.returnScreen = returnScreen;
		settings = this.app.getConfig();
		// init UI labels
		backCommand = new Command(settings.getStrings().cancel,
				Command.CANCEL, 1);
		saveCommand = new Command(settings.getStrings().save, Command.OK, 0);
		languageChoice = new ChoiceGroup(
				settings.getStrings().chooseLanguagePrompt, ChoiceGroup.EXCLUSIVE);

		// init selectable languages
		languageChoice.append(settings.getStrings().langEnglish, null);
		// The indexes here are 0 English, 1 Russian, 2 German, 3 French, 4 Italian, 5 Spanish, 6
		// Portuguese.
		languageChoice.append(settings.getStrings().langRussian, null);
		languageChoice.append(settings.getStrings().langGerman, null);
		languageChoice.append(settings.getStrings().langFrench, null);
		languageChoice.append(settings.getStrings().langItalian, null);
		languageChoice.append(settings.getStrings().langSpanish, null);
		languageChoice.append(settings.getStrings().langPortuguese, null);

		// init langugage selection
		switch (this.app.getSettings().getLanguage()) {
		// The list index is the code plus one for codes 1 to 5, for example code 3 gives index 4
		// (Italian).
		case 1: {
			languageChoice.setSelectedIndex(2, true);
			break;
		}
		case 2: {
			languageChoice.setSelectedIndex(3, true);
			break;
		}
		case 3: {
			languageChoice.setSelectedIndex(4, true);
			break;
		}
		case 4: {
			languageChoice.setSelectedIndex(5, true);
			break;
		}
		case 5: {
			languageChoice.setSelectedIndex(6, true);
			break;
		}
		case 6: {
			languageChoice.setSelectedIndex(1, true);
			break;
		}
		// Code 0 and any code with no case here, such as 7 or 8, select English.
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

	public final void commandAction(Command c, Displayable d) {
		// go back from language selection to previous screen
		if (c == backCommand) {
			app.showScreen(returnScreen);
		} else if (c == saveCommand) {
			// Starts at English, so the default branch also covers a selected index of -1.
			int selectedIndex = 0;

			switch (languageChoice.getSelectedIndex()) {
			// This is the inverse of the constructor's mapping, for example index 5 (Spanish)
			// gives code 4.
			case 1: {
				selectedIndex = 6;
				break;
			}
			case 2: {
				selectedIndex = 1;
				break;
			}
			case 3: {
				selectedIndex = 2;
				break;
			}
			case 4: {
				selectedIndex = 3;
				break;
			}
			case 5: {
				selectedIndex = 4;
				break;
			}
			case 6: {
				selectedIndex = 5;
				break;
			}
			case 0:
			default: {
				selectedIndex = 0;
				break;
			}
			}

			// The code is written through the AppConfig from getConfig() before the main menu is
			// built.
			settings.setLanguage(selectedIndex);
			// show main menu

			app.showScreen(new MainMenu(app));
		}
	}
}
