/*
 * Implicit List that serves as the main menu, with entries labelled from the current localized
 * strings and an extra saved-sudokus entry only when the save store has entries at construction.
 * Icons are loaded from AppConfig resource paths, and any that fail to load stay null, leaving
 * that entry without an icon. Selecting an entry maps its index to the next screen, and since the
 * optional entry shifts the later indices, commandAction keeps two switch tables. The back command
 * exits the application.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class MainMenu extends List implements CommandListener {

    private AppManager game;
    private Command backCommand;
    private Command selectCommand;
    /**
     * Computed once in the constructor; saves added or deleted later change the menu only when a
     * new MainMenu is created.
     */
    private boolean hasSavedGames = false;

    public MainMenu(AppManager game) {
        super("", List.IMPLICIT);

        this.game = game;
        this.backCommand = new Command(game.getConfig().getStrings().quit, Command.EXIT, 0);
        // Installed as the select command, so activating an item in this implicit list delivers
        // selectCommand, which commandAction compares against.
        this.selectCommand = new Command(game.getConfig().getStrings().choose, Command.OK, 1);

        if (game.getSaveStore().entries().size() > 0) {
            hasSavedGames = true;
        }

        this.setSelectCommand(selectCommand);
        this.addCommand(backCommand);

        this.setCommandListener(this);

        Image newSudokuIcon = null;
        Image savedSudokuIcon = null;
        Image solverIcon = null;
        Image helpIcon = null;
        Image settingsIcon = null;
        Image aboutIcon = null;
        Image moreAppsIcon = null;
        Image freeDownloadIcon = null;

        // Each icon loads in its own try block, so a missing image affects only its own entry; a
        // null icon is passed to append as is.
        try {
            newSudokuIcon = Image.createImage(AppConfig.newSudokuImage);
        } catch (Exception e) {
        }
        try {
            savedSudokuIcon = Image.createImage(AppConfig.savedSudokuImage);
        } catch (Exception e) {
        }
        try {
            solverIcon = Image.createImage(AppConfig.solverImage);
        } catch (Exception e) {
        }
        try {
            helpIcon = Image.createImage(AppConfig.helpImage);
        } catch (Exception e) {
        }
        try {
            settingsIcon = Image.createImage(AppConfig.settingsImage);
        } catch (Exception e) {
        }
        try {
            aboutIcon = Image.createImage(AppConfig.aboutImage);
        } catch (Exception e) {
        }
        try {
            moreAppsIcon = Image.createImage(AppConfig.moreAppsImage);
        } catch (Exception e) {
        }
        try {
            freeDownloadIcon = Image.createImage(AppConfig.freeDownloadImage);
        } catch (Exception e) {
        }

        // The append order must match the case numbers in commandAction, so adding or moving an
        // entry means updating both switches.
        this.append(game.getConfig().getStrings().newSudoku, newSudokuIcon);

        // With saves the indices run from 0 for new Sudoku and 1 for saved Sudokus up to 7 for
        // About; without saves About is 6.
        if (hasSavedGames) {
            this.append(game.getConfig().getStrings().savedSudokus, savedSudokuIcon);
        }

        this.append(game.getConfig().getStrings().sudokuSolver, solverIcon);
        this.append(game.getConfig().getStrings().helpLabel, helpIcon);
        this.append(game.getConfig().getStrings().languages, settingsIcon);
        this.append(game.getConfig().getStrings().freeDownloads, freeDownloadIcon);
        this.append(game.getConfig().getStrings().moreSoftware, moreAppsIcon);
        this.append(game.getConfig().getStrings().about, aboutIcon);

        this.setTitle(game.getConfig().getStrings().sudokuTitle);
        // The first entry is preselected so that getSelectedIndex normally has an entry to report.
        this.setSelectedIndex(0, true);
    }

    @Override
    public final void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            game.exit();
        } else if (c == selectCommand) {
            int selectedIndex = this.getSelectedIndex();
            
            // A negative index, meaning no selection, is treated as 0 and opens a new Sudoku.
            if (selectedIndex < 0) {
                selectedIndex = 0;
            }

            // Example: Help is index 3 with saves and 2 without, and both lead to RulesForm; an
            // index matching no case does nothing.
            if (hasSavedGames) {
                switch (selectedIndex) {
                    // New game and solver both open SizeMenu. The setSolverMode flag set just
                    // before it, false here and true for the solver, tells them apart.
                    case 0:
                        // new Sudoku
                        game.setSolverMode(false);
                        // SizeMenu receives this list as its return screen.
                        game.showScreen(new SizeMenu(game, this));
                        break;
                    case 1:
                        // Saved Sudokus
                        game.showScreen(new SavedSudokuList(game));
                        break;
                    case 2:
                        // Solve Sudoku
                        game.setSolverMode(true);
                        game.showScreen(new SizeMenu(game, this));
                        break;
                    case 3:
                        // Help
                        game.showScreen(new RulesForm(game, this));
                        break;
                    case 4:
                        // Languages (form depends on the region)
                        game.showScreen(
                                (AppConfig.regionCode == 102)
                                ? new ExtendedLanguageForm(game, this)
                                : ((AppConfig.regionCode == 101)
                                ? new RussianLanguageForm(game, this)
                                : new LanguageForm(game, this)));
                        break;
                    case 5:
                        // Free Downloads
                        game.showScreen(new FreeDownloadsMenu(game, this));
                        break;
                    case 6:
                        // Download/More Software
                        game.showScreen(new MoreSoftwareForm(game, this));
                        break;
                    case 7:
                        // About
                        game.showScreen(new AboutForm(game, this));
                        break;
                }
            } else {
                switch (selectedIndex) {
                    case 0:
                        // new Sudoku
                        game.setSolverMode(false);
                        game.showScreen(new SizeMenu(game, this));
                        break;
                    case 1:
                        // solve Sudoku
                        game.setSolverMode(true);
                        game.showScreen(new SizeMenu(game, this));
                        break;
                    case 2:
                        // Help
                        game.showScreen(new RulesForm(game, this));
                        break;
                    case 3:
                        // Languages (form depends on the region)
                        game.showScreen(
                                (AppConfig.regionCode == 102)
                                ? new ExtendedLanguageForm(game, this)
                                : ((AppConfig.regionCode == 101)
                                ? new RussianLanguageForm(game, this)
                                : new LanguageForm(game, this)));
                        break;
                    case 4:
                        // Free Downloads
                        game.showScreen(new FreeDownloadsMenu(game, this));
                        break;
                    case 5:
                        // Download/More Software
                        game.showScreen(new MoreSoftwareForm(game, this));
                        break;
                    case 6:
                        // About
                        game.showScreen(new AboutForm(game, this));
                        break;
                }
            }
        }
    }
}
