/*
 * Supplies German texts by assigning LocalizedStrings fields in the constructor. Any field it
 * leaves unassigned, such as the store links, the download links and the language names, keeps the
 * value set in the base class.
 */
package unnamed;

public final class GermanStrings extends LocalizedStrings {

    public GermanStrings() {
        // The base field initializers run first, so the assignments below replace the English
        // defaults of fields such as download, freeDownloads and connectivityError.
        super();

        // general actions
        close = "Schliessen";
        quit = "Beenden";
        choose = "Wählen";
        back = "Zurück";
        ok = "Ok";
        // This is the label LanguageForm puts on its cancel command.
        cancel = "Abbr.";
        save = "Speichern";
        delete = "Löschen";

        // general menu items
        helpLabel = "Hilfe";
        languages = "Sprachen";
        menu = "Menü";
        about = "About";
        moreSoftware = "weitere Software";
        openUrl = "Url öffnen";
        download = "Herunterladen";
        freeDownloads = "Gratis Spiele";

        // soduko actions
        solvableCells = "Lösbare Felder";
        revealCell = "Feld aufdecken";
        check = "Prüfen";
        revealSudoku = "Sudoku aufdecken";
        checkSolvability = "Lösbarkeit prüfen";
        solve = "Lösen";

        // soduko items
        sudokuTitle = "Sudoku";
        newSudoku = "Neues Sudoku";
        sudokuSolver = "Sudoku Solver";
        solverLabel = "Solver";
        sudokuName = "Sudoku";
        // savedSudokusLabel and savedSudokus hold the same text; MainMenu shows savedSudokus as
        // its entry.
        savedSudokusLabel = "gesp. Sudokus";
        savedSudokus = "gesp. Sudokus";

        size9x9 = "9 x 9";
        size6x6 = "6 x 6";
        size4x4 = "4 x 4";
        sizeLabel = "Sudokugrösse";

        easy = "einfach";
        medium = "mittel";
        hard = "anspruchsvoll";
        tricky = "knifflig";
        difficultyLabel = "Sudoku Schwierigkeitsgrad";

        // about
        aboutTitle = "About";
        // Built once when the object is constructed, so the text includes AppConfig.versionInfo as
        // it stands then; AboutForm appends it as its body.
        aboutText = "Software Release:\n" + AppConfig.versionInfo + "\n\n"
                + "Copyright by Example Studio 2010\n"
                + "Alle Rechte vorbehalten.";

        // help
        helpTitle = "Hilfe";
        // Uses newline characters for plain-text display, while rulesHtml below carries the same
        // rules with <br /> tags in place of the line breaks.
        rulesText = "Sudoku Regeln:\n\n"
                + "Setzen Sie die Ziffern (1-9/1-6/1-4) so in das Sudoku ein, dass jede Ziffer je einmal in jeder Zeile, jeder Spalte und jedem Block vorkommt.\n\n\n"
                + "Steuerung:\n\n"
                + "Die Ziffern können mit den Tasten 1-9 eingetragen werden. Eine gesetzte Ziffer kann mit der Taste 0 wieder gelöscht werden. Mit der Stern-Taste (*) machen Sie Ihre letzten Aktionen rückgängig, mit der Raute-Taste (#) stellen Sie den letzten Zustand wieder her.";
        rulesHtml = "Sudoku Regeln: <br /> Setzen Sie die Ziffern (1-9/1-6/1-4) so"
                + " in das Sudoku ein, dass jede Ziffer je einmal in jeder Zeile,"
                + " jeder Spalte und jedem Block vorkommt. <br /> <br /> Steuerung:"
                + " <br /> Die Ziffern können mit den Tasten 1-9 eingetragen werden."
                + " Eine gesetzte Ziffer kann mit der Taste 0 wieder gelöscht werden."
                + " Mit der Stern-Taste (*) machen Sie Ihre letzten Aktionen rückgängig,"
                + " mit der Raute-Taste (#) stellen Sie den letzten Zustand wieder her.";

        moreSoftwareHint = "weitere Software";
        downloadIntro = "Laden Sie diese Software werbefrei sowie weitere "
                + "Applikationen über den folgenden Link herunter:";

        sponsorMessage = "Bitte helfen Sie uns, weiterhin Gratis-Spiele "
                + "entwickeln zu können, indem Sie dem Angebot unseres Sponsors folgen.";
        // Replaces the longer English default from the base class.
        connectivityError = "Bitte starten Sie die App neu und erlauben Sie der "
                + "App den Internet-Zugang (Fragen oder Probleme: support@vendor.example).";
        internetRequired = "Internet-Zugang notwendig";
        loadingText = "wird geladen...";

        freeDownloadsTitle = "Gratis Spiele";
        kakuroTitle = "Kakuro Rätsel";
        snakeTitle = "Snake";
        pyramidsTitle = "Zahlenpyramiden-Rätsel";

        // generatingText and the message fields after it have no default in the base class, so
        // they would stay null if this constructor did not set them.
        generatingText = "Sudoku generieren...";

        congratulations = "Gratulation";
        solvedMessage = "Sie haben das Sudoku erfolgreich gelöst.";
        allCorrectMessage = "Alle eingesetzten Zahlen sind korrekt.";
        notSolvableMessage = "Sudoku ist nicht lösbar.";
        solvableMessage = "Sudoku ist lösbar.";
        noSolvableCellsMessage = "Keine lösbaren Felder gefunden.";
        noSavedFound = "Keine gesp. Sudokus gefunden";
        noSavedAvailable = "Es sind keine gespeicherten Sudokus verfügbar.";

        // languages
        languagesTitle = "Sprachen";
        // LanguageForm uses chooseLanguagePrompt as the label of its choice group and
        // languagesTitle as its title.
        chooseLanguagePrompt = "Wählen Sie Ihre Sprache:";
    }
}
