package unnamed;

public final class ItalianStrings extends LocalizedStrings
{
	public ItalianStrings()
	{
	//Kommandos:
	close = "Chiudi"; quit = "Esci"; choose = "Scegli"; back="Indietro"; 
	ok = "Ok"; cancel= "Abbandona"; save = "Salva"; delete = "Elimina"; 
	// These labels name commands and menu entries, so they share screen space with other commands
	// and are kept short.
	helpLabel = "Aiuto"; languages = "Lingua"; menu = "Menu";      
	about = "Informazione"; moreSoftware = "Più software"; openUrl = "Apri URL";
	solvableCells = "Mostra campi risolvibili"; revealCell = "Scopri campo"; 
	check = "Esamina"; revealSudoku = "Risolvi Sudoku"; checkSolvability = "Esamina risolvibilità del Sudoku"; solve = "Risolvere";
	//MainMenu:
	sudokuTitle = "Sudoku"; newSudoku = "Nuovo Sudoku";
	sudokuSolver = "Sudoku solver"; solverLabel = "Solver"; sudokuName = "Sudoku";
    savedSudokus = "Sudoku salvati"; savedSudokusLabel = "Sudoku salvati"; 
    size9x9 = "9 x 9"; size6x6 = "6 x 6"; size4x4 = "4 x 4"; sizeLabel = "Misura Sudoku";
    // The four difficulty names follow the same easy-to-tricky order as the other language
    // classes.
    easy = "semplice"; medium = "medio"; hard = "impegnativo"; tricky= "difficile"; difficultyLabel = "Difficoltà Sudoku";
    //Info:
    aboutTitle = "Informazione";
    // The about text is built once, at construction, so it holds the version information present
    // when this object was created.
    aboutText = (new StringBuffer()).append("Release del software:\n").append(AppConfig.versionInfo).append("\n\nCopyright by Example Software 2010\nTutti i diritti riservati.").toString();
    helpTitle = "Aiuto";
    // rulesText uses newline characters for plain form text. rulesHtml below holds the same rules
    // with <br /> tags, so a change to one leaves the two differing unless both are edited.
    rulesText = "Regole Sudoku:\n\nInserisci i numeri (1-9/1-6/1-4) nel Sudoku, in modo che ogni numero non sia ripetuto più di una volta in ogni riga, in ogni colonna e in ogni quadratino.\n\n\nComandi:\n\nI numeri possono essere inseriti tramite i tasti da 1 a 9. Un numero inserito può essere eliminato con il tasto 0. Con il tasto asterisco (*) puoi tornare indietro, con il tasto cancelletto (#) puoi andare avanti.";
    rulesHtml = "Regole Sudoku:<br />Inserisci i numeri (1-9/1-6/1-4) nel Sudoku, in modo che ogni numero non sia ripetuto più di una volta in ogni riga, in ogni colonna e in ogni quadratino.<br /><br />Comandi:<br />I numeri possono essere inseriti tramite i tasti da 1 a 9. Un numero inserito pu" + "\u00f2" + " essere eliminato con il tasto 0. Con il tasto asterisco (*) puoi tornare indietro, con il tasto cancelletto (#) puoi andare avanti.";
    moreSoftwareHint = "Più software";
    downloadIntro = "Per saperne di più software cliccando sul link qui sotto:";
    generatingText = "Genera Sudoku...";
    congratulations = "Complimenti";
    solvedMessage = "Hai risolto il Sudoku con successo.";
    allCorrectMessage = "Tutte le cifre introdotte sono corrette.";
    notSolvableMessage = "Sudoku non risolvibile.";
    solvableMessage = "Sudoku risolvibile.";
    noSolvableCellsMessage = "Nessun campo risolvibile trovato.";
    // The Unicode escape puts that character into the string no matter how the source file is
    // encoded.
    noSavedFound = "Non \u00e9 stato trovato nessun Sudoku salvato.";
    noSavedAvailable = "Nessun Sudoku salvato disponibile.";
    languagesTitle = "Lingua";
    chooseLanguagePrompt = "Scegli la tua lingua:";
	}
}
