/*
 * Abstract holder of every user-visible text as a public mutable field, read directly by forms and
 * menus through getStrings(). Fields with an initializer act as English defaults that a subclass
 * may overwrite in its constructor. Fields without one stay null unless a subclass assigns them.
 */
package unnamed;

public abstract class LocalizedStrings {

    // general actions
    public String close;
    /**
     * These serve as command labels: back in AboutForm, cancel and save in LanguageForm, quit and
     * choose in MainMenu.
     */
    public String quit;
    public String choose;
    public String back;
    public String ok;
    public String cancel;
    public String save;
    public String delete;

    // general menu items
    public String helpLabel;
    public String languages;
    public String menu;
    public String about;
    public String moreSoftware;
    public String openUrl;
    /**
     * Among the menu items, only download and freeDownloads have defaults; GermanStrings replaces
     * both.
     */
    public String download = "Download";
    public String freeDownloads = "Free Downloads";

    // soduko actions
    public String solvableCells;
    public String revealCell;
    public String check;
    public String revealSudoku;
    public String checkSolvability;
    public String solve;

    // soduko items
    public String sudokuTitle;
    /**
     * MainMenu shows sudokuTitle as its title and newSudoku, savedSudokus and sudokuSolver as
     * entries.
     */
    public String newSudoku;
    public String sudokuSolver;
    public String savedSudokus;
    public String savedSudokusLabel;
    public String solverLabel;
    public String sudokuName;

    public String size9x9;
    public String size6x6;
    public String size4x4;
    public String sizeLabel;

    public String easy;
    public String medium;
    public String hard;
    public String tricky;
    public String difficultyLabel;

    // about
    public String aboutTitle;
    /**
     * Read by AboutForm together with aboutTitle; neither has a default here.
     */
    public String aboutText;

    // help
    public String helpTitle;
    public String rulesText;
    public String rulesHtml;

    public String moreSoftwareHint;
    public String downloadIntro;

    /**
     * GermanStrings does not assign these links, so the German texts keep them as set here.
     */
    public String storeUrl = "http://store.vendor.example/mobile/";
    public String publisherUrl = "http://store.ovi.com/publisher/Example+Studio/";

    public String freeDownloadsTitle = "Free Downloads";
    public String kakuroTitle = "Kakuro Puzzle";
    public String kakuroUrl = "http://www.vendor.example/dlfree.php?id=kakurofree";
    public String kakuroStoreUrl = "http://store.ovi.com/content/49050";
    public String snakeTitle = "Snake Game";
    public String snakeUrl = "http://www.vendor.example/dlfree.php?id=snakefree";
    public String snakeStoreUrl = "http://store.ovi.com/content/47921";
    public String pyramidsTitle = "Number Pyramids Puzzle";
    public String pyramidsUrl = "http://www.vendor.example/dlfree.php?id=npyramidsfree";
    public String pyramidsStoreUrl = "http://store.ovi.com/content/40267";
    
    public String sponsorMessage = "Please help us to keep this game free by following the offer from our sponsor. Thanks a lot!";
    public String connectivityError = "Oops... There has been a connectivity error and the application will exit now. Please check the connectivity setting and try again. (Support-Email: support@vendor.example)";
    public String internetRequired = "Internet-Connection required";
    public String loadingText = "loading...";
    /**
     * Like the result messages below, this has no default and stays null until a subclass sets it.
     */
    public String generatingText;

    public String congratulations;
    public String solvedMessage;
    public String allCorrectMessage;
    public String notSolvableMessage;
    public String solvableMessage;
    public String noSolvableCellsMessage;
    public String noSavedFound;
    public String noSavedAvailable;

    // languages
    public String languagesTitle;
    public String chooseLanguagePrompt;
    /**
     * Each language name is written in its own language and has a default, so the same names
     * appear whatever language is active unless a subclass overrides them.
     */
    public String langGerman = "Deutsch";
    public String langEnglish = "English";
    public String langFrench = "Français";
    public String langItalian = "Italiano";
    public String langSpanish = "Español";
    public String langPortuguese = "Português";
    public String langRussian = "Русский";
    public String langTraditionalChinese = "繁體中文";
    public String langSimplifiedChinese = "简体中文";

}
