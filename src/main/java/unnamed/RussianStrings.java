/*
 * Supplies the Russian wording by assigning the inherited LocalizedStrings fields in the
 * constructor, so an instance is complete as soon as it is built. Fields it does not assign keep
 * the values LocalizedStrings gives them, such as freeDownloadsTitle, loadingText and the language
 * names shown in the language form.
 */
package unnamed;

/**
 * Russian text set, filled by assigning the inherited string fields of LocalizedStrings.
 */
public final class RussianStrings extends LocalizedStrings {
    public RussianStrings() {
        close = "Закрыть";
        // ConnectionErrorForm labels its only command with quit, and choosing that command exits
        // the app.
        quit = "Выход";
        // GeneratorThread passes choose and cancel as the two title strings of each new
        // GameScreen, and FreeDownloadsMenu labels its select command with choose.
        choose = "Выбрать";
        back = "Назад";
        ok = "ОК";
        cancel = "Отмена";
        save = "Сохранить";
        delete = "Удалить";
        helpLabel = "Справка";
        languages = "Языковые";
        menu = "Меню";
        about = "Информация";
        moreSoftware = "Дополнительное программное обеспечение";
        openUrl = "Чтобы открыть адрес";
        solvableCells = "показать решаемые клетки";
        revealCell = "Раскрыть клетку";
        check = "Проверить";
        revealSudoku = "раскрыть судоку";
        checkSolvability = "проверить судоку на возможность решения";
        solve = "раскрыть судоку";
        sudokuTitle = "Судоку";
        newSudoku = "Новая задача";
        sudokuSolver = "Решатель судоку";
        solverLabel = "Решатель";
        sudokuName = "Судоку";
        savedSudokus = "Сохраненные игры";
        savedSudokusLabel = "Сохраненные игры";
        // The board sizes use the Latin letter x, the same as the French set.
        size9x9 = "9 x 9";
        size6x6 = "6 x 6";
        size4x4 = "4 x 4";
        sizeLabel = "Размер судоку";
        easy = "простой";
        medium = "средней сложности";
        hard = "сложный";
        tricky = "очень сложный";
        difficultyLabel = "Уровень сложности судоку";
        aboutTitle = "Информация";
        // AppConfig.versionInfo is read once, when this object is constructed, so the text
        // keeps whatever value it held then.
        aboutText = "Версия программы:\n" +
                    AppConfig.versionInfo +
                    "\n\nCopyright by Example Studio 2010\nВсе права защищены.";
        helpTitle = "Справка";
        // Plain-text form of the rules, with line breaks as newlines. Keep its wording in step
        // with rulesHtml.
        rulesText = "Правила судоку:\n\n" +
                    "цифры (1-9/1-6/1-4) вносятся в клетки таким образом, чтобы каждая цифра " +
                    "встречалась по одному разу в каждой строке, каждом столбце и каждом блоке.\n\n\n" +
                    "Управление:\n\n" +
                    "цифры можно вводить клавишами цифр 1-9. Введенную цифру можно удалить клавишей 0. " +
                    "Клавишей «Звездочка» (*) можно отменять свои последние действия, а клавишей " +
                    "«Решетка» (#) – восстановить последнее состояние.";
        // Same rules as rulesText, with line breaks as <br /> tags.
        rulesHtml = "Правила судоку:<br />" +
                    "цифры (1-9/1-6/1-4) вносятся в клетки таким образом, чтобы каждая цифра " +
                    "встреча" + "лась по одному разу в каждой строке, каждом столбце и каждом " +
                    "блоке.<br /><br />Управление:<br />цифры можно вводить клавишами цифр 1-9. " +
                    "Введенную цифру можно удалить клавишей 0. Клавишей «Звездочка» (*) можно " +
                    "отменять свои последние действия, а клавишей «Решетка» (#) – восстановить " +
                    "последнее состояние.";
        // This assigns moreSoftwareHint rather than freeDownloadsTitle, so the title
        // FreeDownloadsMenu shows keeps its LocalizedStrings value.
        moreSoftwareHint = "Дополнительное программное обеспечение";
        downloadIntro = "Узнать больше программного обеспечения НАЖАВ ССЫЛКУ ниже:";
        // LogoSplashCanvas reads loadingText, not this field, and loadingText is not assigned
        // here.
        generatingText = "Создать игру...";
        congratulations = "Поздравляем!";
        solvedMessage = "Вы успешно решили судоку.";
        allCorrectMessage = "Все введенные числа правильные.";
        notSolvableMessage = "Задачу решить невозможно.";
        solvableMessage = "Задача решаема..";
        noSolvableCellsMessage = "Не найдено решаемых клеток.";
        noSavedFound = "Не найдено сохраненных игр.";
        noSavedAvailable = "Нет сохраненных игр судоку.";
        // RussianLanguageForm takes its title from languagesTitle and the label of its choice
        // group from chooseLanguagePrompt.
        languagesTitle = "Языки";
        chooseLanguagePrompt = "Выберите ваш язык:";
    }
}
