/*
 * Holds one score row as plain values: the constructor sets all twelve fields once and there are
 * only getters, so a Score never changes after it is built. Every value except id is kept as text,
 * the scores and the drill's maximum and target included.
 */
package org.selvolia.poolshotcaromchallenge;

/**
 * Score Class
 * Holds one saved score row: the drill, the player, the date, the five attempts, the drill's
 * maximum and target, and the selection id.
 */
public class Score {
    private int id;
    private String drill;
    private String player;
    private String date;
    /**
     * Five attempt slots; nothing here checks that they hold numbers or are filled.
     */
    private String score1;
    private String score2;
    private String score3;
    private String score4;
    private String score5;
    private String drillscoremax;
    private String drillscoretarget;
    private String selectionId;

    /**
     * All arguments after id are Strings, so swapped arguments still compile; they must follow the
     * order of the fields above.
     */
    public Score(int id, String drill, String player, String date, String score1, String score2, String score3, String score4, String score5, String drillscoremax, String drillscoretarget, String selectionId) {
        this.id=id;
        this.drill=drill;
        this.player=player;
        this.date=date;
        this.score1=score1;
        this.score2=score2;
        this.score3=score3;
        this.score4=score4;
        this.score5=score5;
        this.drillscoremax=drillscoremax;
        this.drillscoretarget=drillscoretarget;
        this.selectionId=selectionId;
    }

    public int getId() { return id; }
    public String getDrill() { return drill; }
    public String getPlayer() { return player; }
    public String getDate() { return date; }
    public String getScore1() { return score1; }
    public String getScore2() { return score2; }
    public String getScore3() { return score3; }
    public String getScore4() { return score4; }
    public String getScore5() { return score5; }
    public String getDrillscoremax() { return drillscoremax; }
    public String getDrillscoretarget() { return drillscoretarget; }
    public String getSelectionId() { return selectionId; }
}
