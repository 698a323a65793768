/*
 * Fills the inherited localized string fields with Portuguese text when constructed: command
 * labels, menu and size or difficulty names, help and about texts, and status messages. Screens
 * read these fields through the configuration, so the choice of this instance decides the language
 * they show. Many words are built by joining literal pieces around Unicode escapes, and each
 * joined result is one ordinary String. Fields not assigned here, such as publisherUrl and
 * storeUrl, keep whatever LocalizedStrings gives them.
 */
package unnamed;

public final class PortugueseStrings extends LocalizedStrings
{
	public PortugueseStrings()
	{
	close = "Fechar"; quit = "Terminar"; choose = "Seleccionar"; back="Retroceder"; 
	ok = "Ok"; cancel= "Cancelar"; save = "Guardar"; delete = "Apagar";
	// The about label is assigned again to aboutTitle further down, so the command and the screen
	// title can be changed separately.
	helpLabel = "Ajuda"; languages = "Idiomas"; menu = "Menu"; about = "Informa" + "\u00e7\u00f5es"; 
	moreSoftware = "mais software"; openUrl = "aberto url";
	// Splitting a word around an escape, as here, keeps the accented character independent of the
	// source file's encoding.
	solvableCells = "Mostrar campos solucion" + "\u00e1" + "veis"; revealCell = "Revelar campo"; 
	check = "Verificar"; revealSudoku = "Revelar Sudoku"; checkSolvability = "Verif. se " + "\u00e9" + " poss. solucionar";
	solve = "Resolver"; 
	sudokuTitle = "Sudoku"; newSudoku = "Novo Sudoku"; sudokuSolver = "Solucionador do Sudoku"; solverLabel = "Solucionador"; sudokuName = "Sudoku"; 
	savedSudokus = "Sudokus guardados"; savedSudokusLabel = "Sudokus quardados"; size9x9 = "9 x 9"; size6x6 = "6 x 6"; 
	size4x4 = "4 x 4"; sizeLabel = "Tamanho do Sudoku";
	// The four difficulty names follow the same easy-to-tricky order as the other language
	// classes.
	easy = "f" + "\u00e1" + "cil";
	medium = "m" + "\u00e9" + "dio";
	hard = "avan" + "\u00e7" + "ado";
	tricky = "dif" + "\u00ed" + "cil";
	// The trailing space belongs to the string and is shown wherever difficultyLabel appears.
	difficultyLabel = "Grau de dificuldade ";
	aboutTitle = "Informa" + "\u00e7\u00f5es"; 
	// The about text is built once, at construction, joining AppConfig.versionInfo between fixed
	// lines.
	aboutText = (new StringBuffer()).append("Vers" + "\u00e3" + "o do software:\n").append(AppConfig.versionInfo).append("\n\nCopyright by Example Software. Todos os direitos reservados.").toString();
	helpTitle = "Ajuda"; 
	// This plain version uses newline characters. rulesHtml below holds the same rules with <br />
	// tags, so both must be edited together to stay in step.
	rulesText = "Regras do Sudoku:\n\nInsira os algarismos de (1 a 9/1 a 6/1 a 4) no Sudoku, de modo a que cada algarismo apare" + "\u00e7" + "a s" + "\u00f3" + " uma vez em cada linha, cada coluna e cada bloco.\n\n\nControlo:\n\nOs n" + "\u00fa" + "meros s" + "\u00e3" + "o inseridos atrav" + "\u00e9" + "s das teclas num" + "\u00e9" + "ricas de 1 a 9. Um n" + "\u00fa" + "mero inserido pode ser eliminado novamente atrav" + "\u00e9" + "s da tecla 0. A tecla asterisco (*) anula as " + "\u00fa" + "ltimas ac" + "\u00e7\u00f5" + "es. A tecla cardinal (#) restaura o estado anterior.";
	rulesHtml = "Regras do Sudoku:<br />Insira os algarismos de (1 a 9/1 a 6/1 a 4) no Sudoku, de modo a que cada algarismo apare" + "\u00e7" + "a s" + "\u00f3" + " uma vez em cada linha, cada coluna e cada bloco.<br /><br />Controlo:<br />Os n" + "\u00fa" + "meros s" + "\u00e3" + "o inseridos atrav" + "\u00e9" + "s das teclas num" + "\u00e9" + "ricas de 1 a 9. Um n" + "\u00fa" + "mero inserido pode ser eliminado novamente atrav" + "\u00e9" + "s da tecla 0. A tecla asterisco (*) anula as " + "\u00fa" + "ltimas ac" + "\u00e7\u00f5" + "es. A tecla cardinal (#) restaura o estado anterior.";
	moreSoftwareHint = "mais software"; 
	// The empty piece adds nothing to the joined string.
	downloadIntro = "Descobre mais software clicando a liga" + "\u00e7" + "" + "\u00e3" + "o infra:";
	generatingText = "Criar Sudoku...";
	congratulations = "Parab" + "\u00e9" + "ns"; 
	solvedMessage = "Resolveu com sucesso o Sudoku."; 
	allCorrectMessage = "Tudo introduziu n" + "\u00fa" + "meros est" + "\u00e3" + "o corretos."; 
	notSolvableMessage = "Este Sudoku n" + "\u00e3" + "o " + "\u00e9" + " solucion" + "\u00e1" + "vel."; 
	solvableMessage = "Este Sudoku " + "\u00e9" + " solucion" + "\u00e1" + "vel."; 
	noSolvableCellsMessage = "N" + "\u00e3" + "o foram encontrados campos solucion" + "\u00e1" + "veis."; 
	noSavedFound = "N" + "\u00e3" + "o foram encontrados Sudokus guardados."; 
	noSavedAvailable = "N" + "\u00e3" + "o existem Sudokus guardados.";
	// The language screen's title and prompt are the last fields this constructor sets.
	languagesTitle = "Idiomas"; 
	chooseLanguagePrompt = "Escolha o idioma:";
	
	}
}
