package org.selvolia.poolshotcaromchallenge;

import android.support.v7.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Each drill is stored as one index across six parallel lists: title, rule, max score, target
 * score, video link and page count. Every block below adds exactly one element to each list, so an
 * index picks the same drill in all of them.
 */
public class Main_Activity extends AppCompatActivity {
    /**
     * Line separator placed between the lines of the first entry's text. It must be set before
     * drillRuleDefinition runs, or string concatenation inserts the text "null".
     */
    String CR;
    ArrayList<String> drillTitle;
    ArrayList<String> drillRule;
    /**
     * Page count per drill, from 1 to 8 in the values below. It varies even within a series, for
     * example 3 for most series C drills and 1 for drill 20.
     */
    ArrayList<Integer> drillPageNumMax;
    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;
    ArrayList<String> drillVideoLink;
    /**
     * Overwritten by every block in drillRuleDefinition. After the method it holds the values of
     * the last drill added (30 and 24), not of any drill being shown.
     */
    int ScoreMax;
    int ScoreTarget;

    // Fills the drill lists (title, rule text, max score, target score, video link, page count), one entry per drill.
    private void drillRuleDefinition() {
        // Index 0 is an information entry, not a drill. Its title is empty and its rule holds
        // version and credit text. Because it takes index 0, each drill's index equals the number
        // at the start of its title, for example index 21 for "21 - Défi 1/50".
        drillTitle.add("");
        String drillRuleTemp = "Version 2024.05.05" + CR + CR
                + "Copyright 2023" + CR + CR
                + "Jean Dupont" + CR + CR
                + "www.drills.example";
        drillRule.add(drillRuleTemp);
        // -1 is a sentinel meaning "no score" for the information entry. Code that computes with
        // scores must skip index 0; a ratio against a max of -1 would give a negative result.
        drillScoreMax.add(-1);
        ScoreMax = -1;
        drillScoreTarget.add(-1);
        ScoreTarget = -1;
        drillVideoLink.add("https://www.youtube.com/user/ExampleChannel");
        // This entry is the only one with 8 pages.
        drillPageNumMax.add(8);


        // Series A point drills 1 to 8 share max 8 and target 6, so the target is 75% of the max.
        // The max matches the rule text: 4 points for the first try plus a 4-point bonus.
        drillTitle.add("1 - Challenge des Jeunes - Eclatement naturel - Figure 1 - Série A");
        // Drill 1 carries the full rulebook for series A, B and C. Drills 2 to 20 repeat only the
        // section for their own series, so editing a rule means changing drill 1 and the matching
        // later blocks.
        drillRuleTemp = "Instructions :\n" +
                "CHALLENGE DES JEUNES\n" +
                "RÈGLEMENT DES POINTS IMPOSÉS\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Enchaînements imposés de la série A (numérotés de 9 et 10) :\n" +
                "Ces enchaînements comportent deux points: Un placement suivi d'un rappel dans la zone du coin droit du billard.\n" +
                "Comme pour les points précédents, les trois billes doivent rentrer dans la zone de rappel.\n" +
                "Si le placement des billes sur la première figure donne leur positionnement exact, la deuxième figure donne seulement une indication sur le point escompté.\n" +
                "Quelle que soit la position obtenue, le joueur peut essayer le rappel dès que le point est réussi.\n" +
                "Il n'y a pas de zone réduite suivant la catégorie des joueurs mais les joueurs de la catégorie 1 disposent de 3 essais,\n" +
                "les joueurs de catégorie 2 disposent de 2 essais et les joueurs de catégorie 3 ne disposent que d'un essai.\n" +
                "Les points marqués dépendent aussi de la catégorie:\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 4 points + 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points + 2 points de bonus éventuel\n" +
                "Pour la catégorie 2:\n" +
                "1er essai réussi : 3 points + 2 points + 1 point de bonus éventuel\n" +
                "2ème essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Remarques sur le positionnement des billes\n" +
                "- Elles sont toujours positionnées par rapport aux repères sur les bandes, aux demi-repères,\n" +
                "  aux lignes du cadre, aux cinq mouches placés sur tous les billards.\n" +
                "- Les écarts à partir de ces repères sont précisés par des billes au contour en pointillés, si nécessaire.\n" +
                "- On joue toujours avec la bille blanche. La bille numéro deux est toujours la rouge.\n" +
                "- En cas de collage pendant l’exécution d’une série, on peut remettre sur mouches.\n\n" +
                "Remarques sur la réalisation des points\n" +
                "- Les trajets indiqués sont ceux du point idéal.\n" +
                "- Le type de point est à respecter obligatoirement mais à l’arrivée, le carambolage de la «3» peut s’effectuer\n" +
                "  directement (trajet idéal) ou en une bande voir deux.\n" +
                "- Les «bosses» avant la réalisation du point ne le remette pas en cause s’il est réussi.\n\n" +
                "Remarques sur les zones de rappel\n" +
                "- Pour ce programme, les zones de rappel sont toujours dans les coins du billard.\n" +
                "  La zone la plus large correspond à la zone du cadre soit 42 cm, la zone intérmédiaire est tracée à 31 cm,\n" +
                "  la zone la plus restreinte étant à 20.5 cm (la ligne du petit coin sur 2.80m).\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        // The field is set here as well as in the list. Keep both values equal when changing a
        // score.
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        // Series A point drills use 3 pages each.
        drillPageNumMax.add(3);

        drillTitle.add("2 - Challenge des Jeunes - Rétro - Figure 2 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("3 - Challenge des Jeunes - Eclatement naturel - Figure 3 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("4 - Challenge des Jeunes - Point de réglage - Rappel 3 bandes - Figure 4 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("5 - Challenge des Jeunes - Coulé rappel par doublé de la 2 - Figure 5 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("6 - Challenge des Jeunes - Coup naturel 3 bandes avec rappel - Figure 6 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("7 - Challenge des Jeunes - Coup naturel par 2 bandes - Figure 7 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("8 - Challenge des Jeunes - Coup de réglage - Figure 8 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Drills 9 and 10 are two-shot sequences: placement then recall. Their max is 12, which is
        // 4 + 4 + 4 bonus for category 1 on the first try, and the target is 10.
        drillTitle.add("9 - Challenge des Jeunes - Placement puis rappel dans la longueur - Figure 9 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Enchaînements imposés de la série A (numérotés de 9 et 10) :\n" +
                "Ces enchaînements comportent deux points: Un placement suivi d'un rappel dans la zone du coin droit du billard.\n" +
                "Comme pour les points précédents, les trois billes doivent rentrer dans la zone de rappel.\n" +
                "Si le placement des billes sur la première figure donne leur positionnement exact, la deuxième figure donne seulement une indication sur le point escompté.\n" +
                "Quelle que soit la position obtenue, le joueur peut essayer le rappel dès que le point est réussi.\n" +
                "Il n'y a pas de zone réduite suivant la catégorie des joueurs mais les joueurs de la catégorie 1 disposent de 3 essais,\n" +
                "les joueurs de catégorie 2 disposent de 2 essais et les joueurs de catégorie 3 ne disposent que d'un essai.\n" +
                "Les points marqués dépendent aussi de la catégorie:\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 4 points + 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points + 2 points de bonus éventuel\n" +
                "Pour la catégorie 2:\n" +
                "1er essai réussi : 3 points + 2 points + 1 point de bonus éventuel\n" +
                "2ème essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n\n" +
                "Score maximum : 12 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 12;
        drillScoreMax.add(12);
        ScoreTarget = 10;
        drillScoreTarget.add(10);
        drillVideoLink.add("");
        // The two-shot drills use 5 pages, more than the single point drills.
        drillPageNumMax.add(5);

        drillTitle.add("10 - Challenge des Jeunes - Placement puis rappel dans la largeur - Figure 10 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Enchaînements imposés de la série A (numérotés de 9 et 10) :\n" +
                "Ces enchaînements comportent deux points: Un placement suivi d'un rappel dans la zone du coin droit du billard.\n" +
                "Comme pour les points précédents, les trois billes doivent rentrer dans la zone de rappel.\n" +
                "Si le placement des billes sur la première figure donne leur positionnement exact, la deuxième figure donne seulement une indication sur le point escompté.\n" +
                "Quelle que soit la position obtenue, le joueur peut essayer le rappel dès que le point est réussi.\n" +
                "Il n'y a pas de zone réduite suivant la catégorie des joueurs mais les joueurs de la catégorie 1 disposent de 3 essais,\n" +
                "les joueurs de catégorie 2 disposent de 2 essais et les joueurs de catégorie 3 ne disposent que d'un essai.\n" +
                "Les points marqués dépendent aussi de la catégorie:\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 4 points + 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points + 2 points de bonus éventuel\n" +
                "Pour la catégorie 2:\n" +
                "1er essai réussi : 3 points + 2 points + 1 point de bonus éventuel\n" +
                "2ème essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n\n" +
                "Score maximum : 12 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 12;
        drillScoreMax.add(12);
        ScoreTarget = 10;
        drillScoreTarget.add(10);
        drillVideoLink.add("");
        drillPageNumMax.add(5);

        // Series B drills 11 to 15 use max 30, the series cap stated in the rule text, with target
        // 24, which is 80%.
        drillTitle.add("11 - Challenge des Jeunes - Point d'entrée - Figure 11 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("12 - Challenge des Jeunes - Point d'équerre - Rappel par 2 bandes - Figure 12 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("13 - Challenge des Jeunes - Rencontre - Figure 13 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("14 - Challenge des Jeunes - 2 bandes avant - Figure 14 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("15 - Challenge des Jeunes - 2 bandes - Figure 15 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Series C drills 16 to 20 keep the same 30 cap and 24 target as series B, because the
        // rule text says series C works like B.
        drillTitle.add("16 - Challenge des Jeunes - Placement - Conservation de la dominante - Figure 16 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("17 - Challenge des Jeunes - Rétro avec rappel - Figure 17 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("18 - Challenge des Jeunes - Coup naturel - Figure 18 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("19 - Challenge des Jeunes - 5 bandes avec rappel - Figure 19 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        drillTitle.add("20 - Challenge des Jeunes - Petit point préparation de passage - Figure 20 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        // Drill 20 has 1 page, unlike the other series C drills.
        drillPageNumMax.add(1);

        // From here on, entries 21 to 43 are numbered challenges. Each has its own video link
        // instead of an empty string, so an empty link marks the drills with no video.
        drillTitle.add("21 - Défi 1/50 - Quantités de bille - BillardCC");
        drillRuleTemp = "Défi 1/50 - Quantités de bille - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point direct.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 4 x 5 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        // The max is repetitions times figures: 5 figures × 4 tries = 20. The target is 16, which
        // is 80%. Changing the counts in the text means changing these numbers too.
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=PUsr5o7bM_4");
        // Page count here equals the figure count, 5. The 2-figure drills below mostly use 3
        // pages, so the pages are not derived from the figure count.
        drillPageNumMax.add(5);

        // The rule text heading says "Défi 1/50" while the title says 2/50. Only the title is used
        // as the drill's name in the list.
        drillTitle.add("22 - Défi 2/50 - Rappel de long dans le coin - BillardCC");
        drillRuleTemp = "Défi 1/50 - Rappel de long dans le coin - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point direct avec rappel de long en une bande.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        // 2 figures × 10 tries = 20, with the same 80% target of 16.
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=u5PdTWGR_Lc");
        drillPageNumMax.add(3);

        drillTitle.add("23 - Défi 3/50 - Une bande avec ou sans effet - BillardCC");
        drillRuleTemp = "Défi 3/50 - Une bande avec ou sans effet - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec une bande avec ou sans effet.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 5 x 4 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=fem-oywrzeI");
        drillPageNumMax.add(5);

        drillTitle.add("24 - Défi 4/50 - Tiers: Reprendre la dominante - BillardCC");
        drillRuleTemp = "Défi 4/50 - Tiers: Reprendre la dominante - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point direct et débordez la 3 pour reprendre la dominante.\n" +
                "L'exercice est considéré réussi si la 1 déborde la 3 pour obtenir un biais vers la grande bande et avoir une position de rappel par 1, 2 ou 3 bandes.\n" +
                "Score : 1 point si le point est fait et que la position finale favorable est obtenue.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=tKzs3yUr2WQ");
        drillPageNumMax.add(3);

        drillTitle.add("25 - Défi 5/50 - Rétro & Rappel de long - BillardCC");
        drillRuleTemp = "Défi 5/50 - Rétro & Rappel de long - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=6V08OtHYV3w&t=3s");
        drillPageNumMax.add(3);

        drillTitle.add("26 - Défi 6/50 - Deux bandes: Quels paramètres ? - BillardCC");
        drillRuleTemp = "Défi 6/50 - Deux bandes: Quels paramètres ? - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point par deux bandes.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 4 x 5 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=BrAuX4PocY0");
        drillPageNumMax.add(5);

        drillTitle.add("27 - Défi 7/50 - Rétro amorti & Rappel de large - BillardCC");
        drillRuleTemp = "Défi 7/50 - Rétro amorti & Rappel de large - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de large en 1 ou 2 bandes.\n" +
                "L'exercice est considéré réussi si la bille 1 a touché la bille 3 directement et si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait directement et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=rIfT1LeDfN4");
        drillPageNumMax.add(3);

        drillTitle.add("28 - Défi 8/50 - Rétro & Rappel de long - BillardCC");
        drillRuleTemp = "Défi 8/50 - Rétro & Rappel de long - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec une ou deux bandes en variant la hauteur d'attaque en fonction de la distance 1-2.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 5 x 4 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=qLhYyFoqg-0");
        drillPageNumMax.add(5);

        drillTitle.add("29 - Défi 9/50 - Rétro sur bande avec effet & Rappel de long en 2 bandes - BillardCC");
        drillRuleTemp = "Défi 9/50 - Rétro sur bande avec effet & Rappel de long en 2 bandes - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=cBCuPmi7o-c");
        drillPageNumMax.add(2);

        drillTitle.add("30 - Défi 10/50 - Rétro direct & Rappel de long en 3 bandes - BillardCC");
        drillRuleTemp = "Défi 10/50 - Rétro direct & Rappel de long en 3 bandes - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=cW-7iDe9LUo");
        drillPageNumMax.add(3);

        // Drills 31 and 32 draw 10 figures at random from 6. The max is the 10 draws, not 6 × 10,
        // and the target is 8.
        drillTitle.add("31 - Défi 11/50 - Rétro & Rappel - BillardCC");
        drillRuleTemp = "Défi 11/50 - Rétro & Rappel - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 6 figures différentes. Tirer au sort la figure à exécuter.\n" +
                "Vous avez 10 figures à exécuter.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=KvhDqaQJglA");
        // Seven pages, one more than the 6 figures. This matches the 5-figure drills, which use 5
        // pages, so it is not figures + 1 across the board.
        drillPageNumMax.add(7);

        drillTitle.add("32 - Défi 12/50 - Une bande dans la largeur avec ou sans effet - BillardCC");
        drillRuleTemp = "Défi 12/50 -  Une bande dans la largeur avec ou sans effet - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 6 figures différentes. Tirer au sort la figure à exécuter.\n" +
                "Vous avez 10 figures à exécuter.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=koJGPAKM2LE");
        drillPageNumMax.add(7);

        // Drills 33 to 42 are a single exercise repeated 10 times: max 10, target 8.
        drillTitle.add("33 - Défi 13/50 - Choisir la bonne quantité pour optimiser le rappel - BillardCC");
        drillRuleTemp = "Défi 13/50 - Choisir la bonne quantité pour optimiser le rappel - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point avec un coulé et un rappel de large.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=vyspVfzTlls");
        drillPageNumMax.add(2);

        drillTitle.add("34 - Défi 14/50 - Billes de près - Epuiser une position - BillardCC");
        drillRuleTemp = "Défi 14/50 - Billes de près - Epuiser une position - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites une série de 5 points en gardant les billes de près.\n" +
                "L'exercice est considéré réussi si la série de 5 points est réalisée.\n" +
                "Score : 1 point si l'exercice est réussi avec une série de 5 points.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=nkF_2TI7NLg");
        drillPageNumMax.add(1);

        drillTitle.add("35 - Défi 15/50 - Billes de près - Se placer puis rappeler - BillardCC");
        drillRuleTemp = "Défi 15/50 - Billes de près - Se placer puis rappeler - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Epuiser la position. Se placer. Faire un rappel.\n" +
                "L'exercice est considéré réussi si les 3 billes sont regroupées après la réalisation des différentes phases.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=4sC0zZjZpg8");
        drillPageNumMax.add(2);

        drillTitle.add("36 - Défi 16/50 - Mécanique de la série - Rappel, placement, rappel - BillardCC");
        drillRuleTemp = "Défi 16/50 - Mécanique de la série - Rappel, placement, rappel - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Epuiser la position. Se placer. Faire un rappel pour rassembler les billes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont regroupées après la réalisation des différentes phases.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=fm9u3ssC9L4");
        drillPageNumMax.add(1);

        drillTitle.add("37 - Défi 17/50 - Billes à 90 degrés - Rappeler en amorti par le plein - BillardCC");
        drillRuleTemp = "Défi 17/50 - Billes à 90 degrés - Rappeler en amorti par le plein - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point avec un coup en angle droit et un rappel de long en une bande.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans une position favorable ou regroupées.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=9qt5HLyd1Ss");
        drillPageNumMax.add(1);

        drillTitle.add("38 - Défi 18/50 - Billes à 90 degrés - Rappeler par le demi-bille - BillardCC");
        drillRuleTemp = "Défi 18/50 - Billes à 90 degrés - Rappeler par le demi-bille - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point avec un coup en angle droit et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement dans le coin ou si on est en dominante en direction du coin.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=Bsz6_1Eu1u0");
        drillPageNumMax.add(2);

        drillTitle.add("39 - Défi 19/50 - Jouer l'américaine - BillardCC");
        drillRuleTemp = "Défi 19/50 - Jouer l'américaine - BillardCC\n" +
                "Instructions :\n" +
                "Les billes sont positionnées en situation d'américaine.\n" +
                "Vous avez la bille blanche. Faites une série de 5 points et valider par un sixième point.\n" +
                "Vous réaliserez plusieurs types de points d'américaine: coup de report ou coup de rail, point de placement, point avec effet d'engrenage, point avec contre.\n" +
                "L'exercice est considéré réussi si la série de 5 points d'américaine est réalisée et validée par un sixième point.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=F0J_KrHRFzo");
        drillPageNumMax.add(2);

        drillTitle.add("40 - Défi 20/50 - Prendre l'américaine - BillardCC");
        drillRuleTemp = "Défi 20/50 - Prendre l'américaine - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point pour réaliser une prise d'américaine en jouant un rétro et un rappel en une bande.\n" +
                "Continuez par une série de 5 points minimum.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans une position d'américaine et qu'ensuite une série de 5 points est réalisée.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=sSARBD1fRsA");
        drillPageNumMax.add(2);

        drillTitle.add("41 - Défi 21/50 - Chercher la prise d'américaine - BillardCC");
        drillRuleTemp = "Défi 21/50 - Chercher la prise d'américaine - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche et les billes en lunette. Faites une série pour retrouver une prise d'américaine.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans une position d'américaine.\n" +
                "Score : 1 point si après une série de points, les 3 billes sont dans une position d'américaine.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=sr3vPza-tVk");
        drillPageNumMax.add(2);

        drillTitle.add("42 - Défi 22/50 - Perdre la dominante... Pour la reprendre ! - BillardCC");
        drillRuleTemp = "Défi 22/50 - Perdre la dominante... Pour la reprendre ! - BillardCC\n" +
                "Instructions :\n" +
                "Jouez un passage et ainsi perdre la dominante. Vous avez deux points maximum pour reprendre la dominante.\n" +
                "L'exercice est considéré réussi si vous avez perdu la dominante et qu'ensuite vous l'avez reprise.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=MZZm5oKlX0s");
        drillPageNumMax.add(5);

        // The last drill returns to max 30: 3 figures × 10 tries, with target 24, again 80%. Being
        // last, it also leaves ScoreMax at 30 and ScoreTarget at 24 when the method ends.
        drillTitle.add("43 - Défi 23/50 - Petite ligne: Obtenir le contre sur notre bille - BillardCC");
        drillRuleTemp = "Défi 23/50 - Petite ligne: Obtenir le contre sur notre bille - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez trois figures différentes pour cet exercice.\n" +
                "L'exercice est considéré réussi si vous avez obtenu le contre sur votre bille et que la dominante est reprise.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez chaque figure 10 fois.\n\n" +
                "Score maximum : 3 x 10 = 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("https://www.youtube.com/watch?v=BORjhu_spe4");
        drillPageNumMax.add(5);
    }
}
