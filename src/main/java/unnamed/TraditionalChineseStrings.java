package unnamed;

/**
 * Overwrites the label fields inherited from LocalizedStrings after super(), so any field not
 * assigned here keeps the base class value.
 */
public final class TraditionalChineseStrings extends LocalizedStrings {
    public TraditionalChineseStrings() {
        super();
        this.close = "\u7d50\u675f"; //"結束"
        this.quit = "\u9000\u51fa"; //"退出"
        this.choose = "\u9078\u64c7"; //"選擇"
        this.back = "\u8fd4\u56de"; //"返回"
        this.ok = "\u78ba\u8a8d"; //"確認"
        this.cancel = "\u66ab\u505c"; //"暫停"
        this.save = "\u4fdd\u5b58"; //"保存"
        this.delete = "\u522a\u9664"; //"刪除"
        this.helpLabel = "\u5e6b\u52a9"; //"幫助"
        this.languages = "\u8a9e\u8a00\u8a2d\u7f6e"; //"語言設置"
        this.menu = "\u83dc\u55ae"; //"菜單"
        // This label and aboutTitle stay in English even though most neighbouring labels do not.
        this.about = "About us"; //"About us"
        this.moreSoftware = "\u66f4\u591a\u8edf\u4ef6"; //"更多軟件"
        this.openUrl = "\u6253\u958burl"; //"打開url"
        this.solvableCells = "\u986f\u793a\u53ef\u89e3\u7a7a\u683c"; //"顯示可解空格"
        this.revealCell = "\u7ffb\u770b\u7a7a\u683c"; //"翻看空格"
        this.check = "\u6aa2\u67e5"; //"檢查"
        this.revealSudoku = "\u7ffb\u770bSudoku"; //"翻看Sudoku"
        this.checkSolvability = "\u6aa2\u67e5Sudoku\u7684\u53ef\u89e3\u6027"; //"檢查Sudoku的可解性"
        this.solve = "\u53d6\u6d88"; //"取消"
        this.sudokuTitle = "Sudoku"; //"Sudoku"
        this.newSudoku = "\u65b0Sudoku\u904a\u6232"; //"新Sudoku遊戲"
        this.sudokuSolver = "Sudoku\u89e3\u7b54\u5668"; //"Sudoku解答器"
        this.solverLabel = "\u89e3\u7b54\u5668"; //"解答器"
        this.sudokuName = "Sudoku"; //"Sudoku"
        this.savedSudokus = "\u5df2\u4fdd\u5b58Sudoku"; //"已保存Sudoku"
        // Kept as a separate field from savedSudokus even with identical text, so a title and
        // a menu label can be changed independently; helpTitle and moreSoftwareHint follow the
        // same pattern.
        this.savedSudokusLabel = "\u5df2\u4fdd\u5b58Sudoku"; //"已保存Sudoku"
        this.size9x9 = "9 x 9"; //"9 x 9"
        this.size6x6 = "6 x 6"; //"6 x 6"
        this.size4x4 = "4 x 4"; //"4 x 4"
        this.sizeLabel = "Sudoku\u5927\u5c0f"; //"Sudoku大小"
        this.easy = "\u5bb9\u6613"; //"容易"
        this.medium = "\u4e2d\u7b49"; //"中等"
        this.hard = "\u56f0\u96e3"; //"困難"
        this.tricky = "\u8d85\u96e3"; //"超難"
        this.difficultyLabel = "Sudoku\u96e3\u5ea6"; //"Sudoku難度"
        this.aboutTitle = "About us"; //"About us"
        // Built once per instance, so AppConfig.versionInfo is read when this object is
        // constructed and later changes to it are not picked up.
        this.aboutText = new StringBuffer().append("Software Release:\n")
                                                .append(AppConfig.versionInfo)
                                                .append("\n\nExamplesoft\u6709\u9650\u516c\u53f8\u7248\u6b0a\u6240\u6709\u3002").toString();
        this.helpTitle = "\u5e6b\u52a9"; //"幫助"
        // Plain-text form of the rules, with "\n" line breaks; rulesHtml holds the same wording
        // with "<br />" breaks, so an edit to one needs the same edit to the other.
        this.rulesText = "Sudoku\u898f\u5247\uff1a\n\n\u7528\u6578\u5b57\uff081-9\u30011-6\u30011-4\uff09\u586b\u6eff\u7a7a\u683c\uff0c\u4ee5\u4f7f\u6bcf\u500b\u6578\u5b57\u5728\u6bcf\u4e00\u884c\u3001\u6bcf\u4e00\u5217\u548c\u6bcf\u4e00\u5340\u5747\u53ea\u51fa\u73fe\u4e00\u6b21\u3002\n\n\n\u64cd\u4f5c\u65b9\u6cd5:\n\n\u6309\u6578\u5b57\u93751-9\u8f38\u5165\u6578\u4f4d\u3002\u6309\uff10\u9375\u522a\u9664\u5df2\u7d93\u586b\u5beb\u7684\u6578\u4f4d\u3002\u6309\uff0a\u9375\u64a4\u92b7\u4e0a\u4e00\u64cd\u4f5c\u3002\u6309\uff03\u9375\u6062\u5fa9\u5148\u524d\u72c0\u614b\u3002"; //"Sudoku規則：\n\n用數字（1-9、1-6、1-4）填滿空格，以使每個數字在每一行、每一列和每一區均只出現一次。\n\n\n操作方法:\n\n按數字鍵1-9輸入數位。按０鍵刪除已經填寫的數位。按＊鍵撤銷上一操作。按＃鍵恢復先前狀態。"
        // The HTML form drops one of the three blank lines used in the plain-text form before the
        // second heading.
        this.rulesHtml = "Sudoku\u898f\u5247\uff1a<br />\u7528\u6578\u5b57\uff081-9\u30011-6\u30011-4\uff09\u586b\u6eff\u7a7a\u683c\uff0c\u4ee5\u4f7f\u6bcf\u500b\u6578\u5b57\u5728\u6bcf\u4e00\u884c\u3001\u6bcf\u4e00\u5217\u548c\u6bcf\u4e00\u5340\u5747\u53ea\u51fa\u73fe\u4e00\u6b21\u3002<br /><br />\u64cd\u4f5c\u65b9\u6cd5:<br />\u6309\u6578\u5b57\u93751-9\u8f38\u5165\u6578\u4f4d\u3002\u6309\uff10\u9375\u522a\u9664\u5df2\u7d93\u586b\u5beb\u7684\u6578\u4f4d\u3002\u6309\uff0a\u9375\u64a4\u92b7\u4e0a\u4e00\u64cd\u4f5c\u3002\u6309\uff03\u9375\u6062\u5fa9\u5148\u524d\u72c0\u614b\u3002"; //"Sudoku規則：<br />用數字（1-9、1-6、1-4）填滿空格，以使每個數字在每一行、每一列和每一區均只出現一次。<br /><br />操作方法:<br />按數字鍵1-9輸入數位。按０鍵刪除已經填寫的數位。按＊鍵撤銷上一操作。按＃鍵恢復先前狀態。"
        this.moreSoftwareHint = "\u66f4\u591a\u8edf\u4ef6"; //"更多軟件"
        this.downloadIntro = "\u67e5\u627e\u66f4\u591a\u8edf\u4ef6\u901a\u904e\u55ae\u64ca\u4e0b\u9762\u7684\u93c8\u63a5:"; //"查找更多軟件通過單擊下面的鏈接:"
        this.generatingText = "\u751f\u6210Sudoku"; //"生成Sudoku"
        this.congratulations = "\u795d\u8cc0\u60a8"; //"祝賀您"
        this.solvedMessage = "\u60a8\u6210\u529f\u5730\u89e3\u7b54\u4e86\u9019\u500bSudoku\u3002"; //"您成功地解答了這個Sudoku。"
        this.allCorrectMessage = "\u6240\u6709\u7a7a\u683c\u586b\u5beb\u6578\u5b57\u5747\u6b63\u78ba\u3002"; //"所有空格填寫數字均正確。"
        this.notSolvableMessage = "\u6b64Sudoku\u4e0d\u53ef\u89e3\u3002"; //"此Sudoku不可解。"
        this.solvableMessage = "\u6b64Sudoku\u53ef\u89e3\u3002"; //"此Sudoku可解。"
        this.noSolvableCellsMessage = "\u672a\u627e\u5230\u53ef\u89e3\u7a7a\u683c\u3002"; //"未找到可解空格。"
        this.noSavedFound = "\u672a\u627e\u5230\u5df2\u4fdd\u5b58Sudoku\u3002"; //"未找到已保存Sudoku。"
        this.noSavedAvailable = "\u6c92\u6709\u5df2\u4fdd\u5b58Sudoku\u3002"; //"沒有已保存Sudoku。"
        this.languagesTitle = "\u8a9e\u8a00"; //"語言"
        this.chooseLanguagePrompt = "\u8acb\u9078\u64c7\u8a9e\u8a00\uff1a"; //"請選擇語言："
    }
}
