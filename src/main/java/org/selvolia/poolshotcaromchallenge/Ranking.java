/*
 * Holds one ranking row as an int id plus six text fields: rank, player, dates, drills, scores and
 * skill. Every value is stored as given, with no checks or conversion. Each field has a getter and
 * a setter, so a row can be changed after it is created.
 */
package org.selvolia.poolshotcaromchallenge;

/**
 * Ranking Class
 * Holds one ranking entry
 */
public class Ranking {
    private int id;
    private String rank;
    private String player;
    private String dates;
    private String drills;
    private String scores;
    private String skill;

    /**
     * Arguments map one-to-one onto the fields in this order; swapping two String arguments still
     * compiles, so callers must keep that order.
     */
    public Ranking(int id, String rank, String player, String dates, String drills, String scores, String skill) {
        this.id=id;
        this.rank=rank;
        this.player=player;
        this.dates=dates;
        this.drills=drills;
        this.scores=scores;
        this.skill=skill;
    }

    public int getId() {
        return id;
    }

    public String getRank() { return rank; }

    public String getPlayer() {
        return player;
    }

    public String getDates() {
        return dates;
    }

    public String getDrills() {
        return drills;
    }

    public String getScores() {
        return scores;
    }

    public String getSkill() {
        return skill;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRank(String rank) {this.rank = rank; }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setDrills(String drills) {
        this.drills = drills;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }
}
