package unnamed;

/* 
 * SimplifiedChineseStrings is an extension of LocalizedStrings. It provides the target language strings for the application.
 */

public final class SimplifiedChineseStrings extends LocalizedStrings {
	
	/**
	 * Fills every inherited text field for this language; the escapes keep the source ASCII-only
	 * whatever the file encoding.
	 */
	public SimplifiedChineseStrings() {

	/*
	 * User Interface Strings
	 */
	
	// Common Labels
	close = "\u7ed3\u675f";
	quit = "\u9000\u51fa";
	choose = "\u9009\u62e9";	
	back = "\u8fd4\u56de";
	ok = "\u786e\u8ba4";
	cancel = "\u6682\u505c";
	save = "\u4fdd\u5b58";
	delete = "\u5220\u9664";
	
	// Menu Labels
	helpLabel = "\u5e2e\u52a9";
	languages = "\u8bed\u8a00\u8bbe\u7f6e";
	menu = "\u83dc\u5355";
	about = "About us";
	moreSoftware = "\u66f4\u591a\u7684\u8f6f\u4ef6";
	openUrl = "\u516c\u5f00\u7f51\u5740";
	solvableCells = "\u663e\u793a\u53ef\u89e3\u7a7a\u683c";
	revealCell = "\u7ffb\u770b\u7a7a\u683c";
	check = "\u68c0\u67e5";
	revealSudoku = "\u7ffb\u770b\u6570\u72ec";
	checkSolvability = "\u68c0\u67e5\u6570\u72ec\u7684\u53ef\u89e3\u6027";
	// Same text as revealSudoku; both fields exist, so a change to one may belong in the other.
	solve = "\u7ffb\u770b\u6570\u72ec";
	sudokuTitle = "\u6570\u72ec";
	newSudoku = "\u65b0\u6570\u72ec\u6e38\u620f";
	sudokuSolver = "\u6570\u72ec\u89e3\u7b54\u5668";
	solverLabel = "\u89e3\u7b54\u5668";
	
	// Titles
	sudokuName = "\u6570\u72ec";
	savedSudokus = "\u5df2\u4fdd\u5b58\u6570\u72ec";	
	// Same text as savedSudokus above.
	savedSudokusLabel = "\u5df2\u4fdd\u5b58\u6570\u72ec";
	
	// Select Size
	size9x9 = "9 x 9";
	size6x6 = "6 x 6";
	size4x4 = "4 x 4";
	sizeLabel = "\u6570\u72ec\u5927\u5c0f";
	
	// Select Difficulty
	easy = "\u5bb9\u6613";
	medium = "\u4e2d\u7b49";
	hard = "\u96be";
	tricky = "\u8d85\u96be";
	difficultyLabel = "\u6570\u72ec\u96be\u5ea6";
	
	// About Dialog
	aboutTitle = "About us";
	// aboutText is built from the version information defined in AppConfig class.
	aboutText = "Software Release:\n" + AppConfig.versionInfo + "\n\nExamplesoft\u6709\u9650\u516c\u53f8\u7248\u6743\u6240\u6709\u3002";
	
	// Help Dialog (single screen only)
	helpTitle = "\u5e2e\u52a9";
	// rulesText: plain text with line breaks; rulesHtml: the same text with HTML line breaks.
	rulesText = "\u6570\u72ec\u89c4\u5219\uff1a\n\n\u7528\u6570\u5b57\uff081-9\u30011-6\u30011-4\uff09\u586b\u6ee1\u7a7a\u683c\uff0c\u4ee5\u4f7f\u6bcf\u4e2a\u6570\u5b57\u5728\u6bcf\u4e00\u884c\u3001\u6bcf\u4e00\u5217\u548c\u6bcf\u4e00\u533a\u5747\u53ea\u51fa\u73b0\u4e00\u6b21\u3002\n\n\n\u64cd\u4f5c\u65b9\u6cd5\uff1a\n\n\u6309\u6570\u5b57\u952e1-9\u8f93\u5165\u6570\u5b57\u3002\u6309\uff10\u952e\u5220\u9664\u5df2\u7ecf\u586b\u5199\u7684\u6570\u5b57\u3002\u6309\uff0a\u952e\u64a4\u9500\u4e0a\u4e00\u64cd\u4f5c\u3002\u6309\uff03\u952e\u6062\u590d\u6700\u7ec8\u72b6\u6001\u3002";
	// Keep in step with rulesText. Each newline there becomes a <br /> here, and the triple
	// break becomes a double one.
	rulesHtml = "\u6570\u72ec\u89c4\u5219\uff1a<br />\u7528\u6570\u5b57\uff081-9\u30011-6\u30011-4\uff09\u586b\u6ee1\u7a7a\u683c\uff0c\u4ee5\u4f7f\u6bcf\u4e2a\u6570\u5b57\u5728\u6bcf\u4e00\u884c\u3001\u6bcf\u4e00\u5217\u548c\u6bcf\u4e00\u533a\u5747\u53ea\u51fa\u73b0\u4e00\u6b21\u3002<br /><br />\u64cd\u4f5c\u65b9\u6cd5\uff1a<br />\u6309\u6570\u5b57\u952e1-9\u8f93\u5165\u6570\u5b57\u3002\u6309\uff10\u952e\u5220\u9664\u5df2\u7ecf\u586b\u5199\u7684\u6570\u5b57\u3002\u6309\uff0a\u952e\u64a4\u9500\u4e0a\u4e00\u64cd\u4f5c\u3002\u6309\uff03\u952e\u6062\u590d\u6700\u7ec8\u72b6\u6001\u3002";
	
	// More Software Dialog
	downloadIntro = "\u627e\u5230\u66f4\u591a\u8f6f\u4ef6\u901a\u8fc7\u70b9\u51fb\u4e0b\u9762\u7684\u94fe\u63a5:";
	
	// Messages
	generatingText = "\u751f\u6210\u6570\u72ec";
	congratulations = "\u795d\u8d3a\u60a8";
	solvedMessage = "\u60a8\u6210\u529f\u5730\u89e3\u7b54\u4e86\u8fd9\u4e2a\u6570\u72ec\u3002";
	allCorrectMessage = "\u6240\u6709\u7a7a\u683c\u586b\u5199\u6570\u5b57\u5747\u6b63\u786e\u3002";
	notSolvableMessage = "\u6b64\u6570\u72ec\u4e0d\u53ef\u89e3\u3002";
	solvableMessage = "\u6b64\u6570\u72ec\u53ef\u89e3\u3002";
	noSolvableCellsMessage = "\u672a\u627e\u5230\u53ef\u89e3\u7a7a\u683c\u3002";
	noSavedFound = "\u672a\u627e\u5230\u5df2\u4fdd\u5b58\u6570\u72ec\u3002";
	// A separate text from noSavedFound; the two fields are not interchangeable.
	noSavedAvailable = "\u65e0\u5df2\u4fdd\u5b58\u6570\u72ec\u3002";
	
	// ChooseLanguage
	languagesTitle = "\u8bed\u8a00";
	chooseLanguagePrompt = "\u8bf7\u9009\u62e9\u8bed\u8a00\uff1a";
	}
}
