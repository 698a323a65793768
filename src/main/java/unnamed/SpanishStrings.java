/*
 * Fills the inherited localized string fields with Spanish text when constructed: command labels,
 * menu and size or difficulty names, help and about texts, and status messages. Screens read these
 * fields through the configuration, so they show Spanish while this instance is in use. Accented
 * characters come either as Unicode escapes joined to literal pieces or written directly in the
 * literals. Fields not assigned here, such as publisherUrl and storeUrl, keep whatever
 * LocalizedStrings gives them.
 */
package unnamed;

public final class SpanishStrings extends LocalizedStrings
{
	public SpanishStrings()
	{
	//Kommandos:
	close = "Cerrar"; quit = "Salir"; choose = "Seleccionar"; back = "Atr" + "\u00E1" + "s";
	    
	// cancel holds the label of the cancel commands.
	ok = "Ok"; cancel = "Cancelar"; save = "Guardar"; delete = "Borrar";
	    
	//Ubersicht:
	helpLabel = "Ayuda"; languages = "Idiomas"; menu="Men" + "\u00FA"; about = "Informaci" + "\u00F3n";   
    // moreSoftware labels the command, and moreSoftwareHint further down titles the screen; both
    // are given the same text here.
    moreSoftware = "M" + "\u00E1" + "s software"; openUrl = "Abrir url";
    
    //Workspace:
    solvableCells = "mostrando campos solucionables"; revealCell = "Desvelar campo"; 
    // The escaped punctuation at the start makes the label read as a question.
    check = "Comprobar"; revealSudoku = "Desvelar sudoku"; checkSolvability = "\u00BFSudoku resoluble?";
    solve = "Resolver";
    
    //Menu:
    sudokuTitle = "Sudoku"; newSudoku = "Nuevo sudoku";
    sudokuSolver = "Sudoku solver"; solverLabel = "Solver"; sudokuName = "Sudoku";
    savedSudokus = "Sudokus guardados"; savedSudokusLabel = "Sudokus guardados"; 
    size9x9 = "9 x 9"; size6x6 = "6 x 6"; size4x4 = "4 x 4"; sizeLabel = "Tama" + "\u00F1" + "o de sudoku";
    // The four difficulty names follow the same easy-to-tricky order as the other language
    // classes.
    easy = "f" + "\u00E1" + "cil";
	medium = "medio";
	hard = "dif" + "\u00ED" + "cil";
	tricky = "muy dif" + "\u00ED" + "cil";
	// The trailing space is part of the label.
	difficultyLabel = "Grado de dificultad ";
	
    //Info:
    aboutTitle = "Informaci" + "\u00F3n";
    // The about text is built once, at construction, so it holds the version information present
    // when this object was created.
    aboutText = (new StringBuffer()).append("(es) Software Release:\n").append(AppConfig.versionInfo).append("\n\nCopyright by Example Software 2010\nTodos los derechos reservados.").toString();
    
    //Help:
    helpTitle = "Ayuda"; rulesText = "Reglas de sudoku:\n\ncoloque las cifras (1-9/1-6/1-4) en el sudoku de forma que cada cifra aparezca una sola vez en cada fila, columna y bloque.\n\n\nControl:\n\nlas cifras se pueden introducir con los botones numéricos 1-9. Una cifra ya colocada se puede borrar con el botón 0. Con el asterisco (*) podrá deshacer sus últimas acciones, mientras que con la almohadilla (#) podrá rehacerlas.";
    // rulesHtml holds the same rules as rulesText, with <br /> tags in place of newlines, so the
    // two must be edited together.
    rulesHtml = "Reglas de sudoku:<br />coloque las cifras (1-9/1-6/1-4) en el sudoku de forma que cada cifra aparezca una sola vez en cada fila, columna y bloque.<br /><br />Control:<br />las cifras se pueden introducir con los botones numéricos 1-9. Una cifra ya colocada se puede borrar con el botón 0. Con el asterisco (*) podrá deshacer sus últimas acciones, mientras que con la almohadilla (#) podrá rehacerlas.";
    
  	//More-Software:
    moreSoftwareHint = "M" + "\u00E1" + "s software";
  	// This sentence is shown above the hyperlink on the more-software form.
  	downloadIntro = "Descubra m" + "\u00E1" + "s software pulsando el enlace de abajo:";
  	
    //Text queries:
    generatingText = "Generar Sudoku...";
    // Several assignments share one line; each field is still set independently.
    congratulations = "Felicidades"; solvedMessage = "Ha resuelto correctamente el sudoku..";
    allCorrectMessage = "Todos los introducidos cifras son correctas."; notSolvableMessage = "El sudoku no se puede resolver."; 
    solvableMessage = "El sudoku se puede resolver."; noSolvableCellsMessage = "No se han encontrado campos solucionables.";
    // noSavedFound and noSavedAvailable are separate messages and can be reworded independently.
    noSavedFound = "No se han encontrado sudokus guardados."; noSavedAvailable = "No hay sudokus guardados disponibles.";
    
    //Languages:
    languagesTitle = "Idiomas"; chooseLanguagePrompt = "Elija su idioma:";
	}
}
