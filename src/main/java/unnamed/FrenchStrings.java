/*
 * Fills every text field inherited from LocalizedStrings with French wording when the object is
 * constructed: command labels, menu entries, board sizes, difficulty names, help and about texts,
 * status messages and the language-screen labels. The help rules are held twice, once as plain
 * text with newlines and once as markup with break tags, so a change to one must be copied to the
 * other.
 */
package unnamed;

public final class FrenchStrings extends LocalizedStrings {
    /**
     * Every value is assigned in the constructor, so each new instance carries the complete French
     * set.
     */
    public FrenchStrings() {
        close = "Fermer";
        quit = "Quitter";
        choose = "Choisir";
        back = "Retour";
        ok = "Ok";
        cancel = "Annuler";
        save = "Enregistrer";
        delete = "Effacer";

        helpLabel = "Aide";

        languages = "Langage";
        menu = "Menu";

        about = "Information";

        moreSoftware = "Plus de logiciels";
        openUrl = "Ouvrir l'url";

        solvableCells = "Cases déchiffrables";
        revealCell = "Case à découvrir";

        check = "Vérifier";
        revealSudoku = "Solution Sudoku";
        checkSolvability = "Vérifiez la solubilité";
        solve = "Résoudre";

        sudokuTitle = "Sudoku";
        newSudoku = "Nouveau Sudoku";
        sudokuSolver = "Sudoku solveur";
        savedSudokus = "Sudoku enregistrer";

        solverLabel = "Solveur";
        sudokuName = "Sudoku";
        savedSudokusLabel = "Sudoku enregistrer";

        // The size labels use only digits and an x, so they read the same as in other languages.
        size9x9 = "9 x 9";
        size6x6 = "6 x 6";
        size4x4 = "4 x 4";

        sizeLabel = "Dimension du Sudoku";

        // The difficulty names start in lowercase, unlike the other labels.
        easy = "facile";
        medium = "normal";
        hard = "difficile";
        tricky = "très difficile";

        difficultyLabel = "Niveau du Sudoku";

        aboutTitle = "Information";
        // The version text is read from AppConfig.versionInfo when this object is built, so it is
        // part of the string from then on.
        aboutText = "Version du logiciel:\n" + AppConfig.versionInfo
                + "\n\nCopyright by Example Studio 2010"
                + "\nTous droits d'auteur réservés";

        helpTitle = "Aide";
        // The plain-text rules break lines with newlines and give the key layout: 1 to 9 enter
        // digits, 0 clears a cell, star undoes and hash redoes.
        rulesText = "Règles de Sudoku:\n\nPlacez les numéros (1-9/1-6/1-4) dans le Sudoku, chaque nombre apparaît une fois dans chaque ligne, chaque colonne et chaque bloc.\n\n\nCommande:"
                + "\n\nLes chiffres peuvent enregistrer avec les touches 1 à 9. Un chiffre encastré peut annuler avec la touche 0. Vous pouvez annuler les derniers chiffres avec la touche étoile (*)=retour, pour continuer à votre dernier état poussez la touche dièse (#)=avant.";

        // This holds the same content as rulesText, but with break tags in place of newlines for
        // display as markup.
        rulesHtml = "Règles de Sudoku:<br />"
                + "Placez les numéros (1-9/1-6/1-4) dans le Sudoku, chaque nombre apparaît une fois dans chaque ligne, chaque colonne et chaque bloc.<br /><br />"
                + "Commande:<br />" + "Les chiffres peuvent enregistrer avec les touches 1 à 9. Un chiffre encastré peut annuler avec la touche 0. Vous pouvez annuler les derniers chiffres avec la touche étoile (*)=retour, pour continuer à votre dernier état poussez la touche dièse (#)=avant.";

        freeDownloadsTitle = "Plus de logiciels";
        downloadIntro = "Découvrez plus de logiciels en cliquant le lien ci-dessous:";

        generatingText = "Générer Sudoku...";
        congratulations = "Félicitation";
        solvedMessage = "Vous avez résolu le Sudoku avec succès.";
        allCorrectMessage = "Tous les chiffres remplis sont corrects.";
        notSolvableMessage = "Sudoku n'est pas être résolu.";
        solvableMessage = "Sudoku est résolu.";
        noSolvableCellsMessage = "Il n'y a pas de case déchiffrable.";
        noSavedFound = "Ne trouvé aucun Sudoku";
        noSavedAvailable = "Il n'y a pas de Sudoku enregistré.";

        // Both labels are read by the language forms for the form title and the choice prompt.
        languagesTitle = "Langages";
        chooseLanguagePrompt = "Choissisez votre langage:";
    }
}
