package org.selvolia.poolshotcaromchallenge;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class Full_Screen_Activity extends AppCompatActivity {

    private          Button         buttonPlayer1,   buttonPlayer2,   buttonPlayer3,   buttonPlayer4;
    private          Button         buttonPlayer5,   buttonPlayer6,   buttonPlayer7,   buttonPlayer8;
    private          Button         buttonScorePlayer;
    private          Button         buttonScore1,    buttonScore2,    buttonScore3,    buttonScore4,    buttonScore5;
    private          Button         buttonScoreDate;
    private          Button         buttonScoreSave;

    String           playerFullName;
    String           playerFullName1, playerFullName2, playerFullName3, playerFullName5;
    String           playerFullName6, playerFullName7, playerFullName8;
    SharedPreferences preferencesSettings;

    int              DrillNumber;
    int              DrillPart;
    int              lastDrillNumber;
    int              lastDrillPart;

    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;

// Preferences names
    String           PLAYER_FULL_NAME;
    String           PLAYER_NAME1;
    String           PLAYER_FULL_NAME1;
    String           PLAYER_NAME2;
    String           PLAYER_FULL_NAME2;
    String           PLAYER_NAME3;
    String           PLAYER_FULL_NAME3;
    String           PLAYER_NAME4;
    String           PLAYER_FULL_NAME4;
    String           PLAYER_NAME5;
    String           PLAYER_FULL_NAME5;
    String           PLAYER_NAME6;
    String           PLAYER_FULL_NAME6;
    String           PLAYER_NAME7;
    String           PLAYER_FULL_NAME7;
    String           PLAYER_NAME8;
    String           PLAYER_FULL_NAME8;

    String           SCORE1;
    String           SCORE2;
    String           SCORE3;
    String           SCORE4;
    String           SCORE5;

    String           STATSAVE;
    String           DRILL_NUMBER;
    String           DRILL_PART;
    String           LAST_DRILL_NUMBER;
    String           LAST_DRILL_PART;
    My_SQLite_Tools  mySQLiteTools;
    boolean          ScoreChanged;
    int              SelectionId;

    private void setScore2Color(int scoreMax, int scoreTarget) {
        String str_score = buttonScore2.getText().toString();
        int score2;

        // An empty field returns early and keeps whatever background the button already had.
        if (My_Functions.isEmptyString(str_score))
            return;

        // Text that is not an integer, such as the "Score2" placeholder, throws here and leaves
        // the background unchanged.
        try {
            score2 = Integer.parseInt(str_score);
            // Target is tested first, so reaching scoreTarget gives light blue even when the
            // target is under 60% of scoreMax. With scoreMax 10 and target 8: 8 or more is blue,
            // 6-7 green, 4-5 yellow, 2-3 orange, 0-1 red.
            if      (score2 >= scoreTarget) buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
            else if (score2 >= (0.6 * scoreMax)) buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
            else if (score2 >= (0.4 * scoreMax)) buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
            else if (score2 >= (0.2 * scoreMax)) buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
            else                                 buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScore3Color(int scoreMax, int scoreTarget) {
        String str_score = buttonScore3.getText().toString();
        int score3;

        if (My_Functions.isEmptyString(str_score))
            return;

        try {
            score3 = Integer.parseInt(str_score);
            // Same bands as the other score buttons. The target check comes first, so with
            // scoreMax 10 and target 5 a score of 5 is blue, not yellow.
            if      (score3 >= scoreTarget) buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
            else if (score3 >= (0.6 * scoreMax)) buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
            else if (score3 >= (0.4 * scoreMax)) buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
            else if (score3 >= (0.2 * scoreMax)) buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
            else                                 buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScore4Color(int scoreMax, int scoreTarget) {
        String str_score = buttonScore4.getText().toString();
        int score4;

        if (My_Functions.isEmptyString(str_score))
            return;

        try {
            score4 = Integer.parseInt(str_score);
            // Bands compare against fractions of scoreMax as doubles. With scoreMax 7, 0.6 * 7 =
            // 4.2, so the green band starts at 5.
            if      (score4 >= scoreTarget) buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
            else if (score4 >= (0.6 * scoreMax)) buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
            else if (score4 >= (0.4 * scoreMax)) buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
            else if (score4 >= (0.2 * scoreMax)) buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
            else                                 buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScore5Color(int scoreMax, int scoreTarget) {
        String str_score = buttonScore5.getText().toString();
        int score5;

        if (My_Functions.isEmptyString(str_score))
            return;

        try {
            score5 = Integer.parseInt(str_score);
            // Same colour bands as the other score buttons. Keep the five methods in step when the
            // thresholds change.
            if      (score5 >= scoreTarget) buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
            else if (score5 >= (0.6 * scoreMax)) buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
            else if (score5 >= (0.4 * scoreMax)) buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
            else if (score5 >= (0.2 * scoreMax)) buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
            else                                 buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveNewScore() {
        // drillScoreMax and drillScoreTarget are indexed by DrillNumber, so both lists must hold
        // an entry at that index or get() throws.
        int scoreMax    = drillScoreMax.get(DrillNumber);
        int scoreTarget = drillScoreTarget.get(DrillNumber);
        HashMap<String, String> queryValuesMap;

        // Keys must match the column names expected by My_SQLite_Tools. Button text is trimmed
        // before storing, so surrounding spaces never reach the database.
        queryValuesMap = new HashMap<>();
        queryValuesMap.put("drillnumber",    Integer.toString(DrillNumber));
        queryValuesMap.put("name",           buttonScorePlayer.getText().toString().trim());
        queryValuesMap.put("date",           buttonScoreDate.getText().toString().trim());
        queryValuesMap.put("score1",         buttonScore1.getText().toString().trim());
        queryValuesMap.put("score2",         buttonScore2.getText().toString().trim());
        queryValuesMap.put("score3",         buttonScore3.getText().toString().trim());
        queryValuesMap.put("score4",         buttonScore4.getText().toString().trim());
        queryValuesMap.put("score5",         buttonScore5.getText().toString().trim());
        queryValuesMap.put("scoremax",       Integer.toString(scoreMax));
        queryValuesMap.put("scoretarget",    Integer.toString(scoreTarget));
        // New rows are always written with selectionId 0.
        queryValuesMap.put("selectionId",    Integer.toString(0));
        mySQLiteTools.insertScore(queryValuesMap);
    }

    public void updateScore(int scoreID) {
        int scoreMax    = drillScoreMax.get(DrillNumber);
        int scoreTarget = drillScoreTarget.get(DrillNumber);
        HashMap<String, String> queryValuesMap;

        queryValuesMap = new HashMap<>();
        // scoreId picks the row to overwrite. The other values mirror saveNewScore, including
        // selectionId reset to 0.
        queryValuesMap.put("scoreId",        Integer.toString(scoreID));
        queryValuesMap.put("drillnumber",    Integer.toString(DrillNumber));
        queryValuesMap.put("name",           buttonScorePlayer.getText().toString().trim());
        queryValuesMap.put("date",           buttonScoreDate.getText().toString().trim());
        queryValuesMap.put("score1",         buttonScore1.getText().toString().trim());
        queryValuesMap.put("score2",         buttonScore2.getText().toString().trim());
        queryValuesMap.put("score3",         buttonScore3.getText().toString().trim());
        queryValuesMap.put("score4",         buttonScore4.getText().toString().trim());
        queryValuesMap.put("score5",         buttonScore5.getText().toString().trim());
        queryValuesMap.put("scoremax",       Integer.toString(scoreMax));
        queryValuesMap.put("scoretarget",    Integer.toString(scoreTarget));
        queryValuesMap.put("selectionId",    Integer.toString(0));
        mySQLiteTools.updateScore(queryValuesMap);
    }

    public void updateScoresPreferencesSettings() {
        // write shared preferences
        SharedPreferences.Editor ed = preferencesSettings.edit();

        // Raw button text is stored untrimmed, including placeholder text when nothing was
        // entered. It is read back as is by showScoreSavedInPreferencesSettings.
        ed.putString(SCORE1, buttonScore1.getText().toString());
        ed.putString(SCORE2, buttonScore2.getText().toString());
        ed.putString(SCORE3, buttonScore3.getText().toString());
        ed.putString(SCORE4, buttonScore4.getText().toString());
        ed.putString(SCORE5, buttonScore5.getText().toString());
        // The save button label doubles as a saved or unsaved flag that is restored later.
        ed.putString(STATSAVE, buttonScoreSave.getText().toString());

        // commit() writes synchronously, so the values are on disk before this method returns.
        ed.commit();
    }

    public String getShortPlayerName(String player_full_name) {
        String playerName;

        // Null or empty input yields "Player".
        playerName = "Player";
        if (!TextUtils.isEmpty(player_full_name)) {
            // The name is cut to 20 characters before trimming, so the result can be shorter than
            // 20. "Alexander Montgomery Smith" becomes "Alexander Montgomery".
            if (player_full_name.length() > 20) playerName = player_full_name.substring(0, 20).trim();
            else                                playerName = player_full_name.trim();
        }
        return playerName;
    }

    public void updatePlayerNamePreferencesSettings() {
        // write shared preferences
        SharedPreferences.Editor ed = preferencesSettings.edit();

        // The field and button values are written together so the short and full names stay paired
        // under each slot's keys.
        ed.putString(PLAYER_FULL_NAME,  playerFullName);

        ed.putString(PLAYER_NAME1,      buttonPlayer1.getText().toString());
        ed.putString(PLAYER_FULL_NAME1, playerFullName1);

        ed.putString(PLAYER_NAME2,      buttonPlayer2.getText().toString());
        ed.putString(PLAYER_FULL_NAME2, playerFullName2);

        ed.putString(PLAYER_NAME3,      buttonPlayer3.getText().toString());
        ed.putString(PLAYER_FULL_NAME3, playerFullName3);

        ed.putString(PLAYER_NAME4,      buttonPlayer4.getText().toString());
        ed.putString(PLAYER_FULL_NAME4, playerFullName1);

        ed.putString(PLAYER_NAME5,      buttonPlayer5.getText().toString());
        ed.putString(PLAYER_FULL_NAME5, playerFullName5);

        ed.putString(PLAYER_NAME6,      buttonPlayer6.getText().toString());
        ed.putString(PLAYER_FULL_NAME6, playerFullName6);

        ed.putString(PLAYER_NAME7,      buttonPlayer7.getText().toString());
        ed.putString(PLAYER_FULL_NAME7, playerFullName7);

        ed.putString(PLAYER_NAME8,      buttonPlayer8.getText().toString());
        ed.putString(PLAYER_FULL_NAME8, playerFullName8);

        // Synchronous write, as in the other preference updaters.
        ed.commit();
    }

    public void showScoreSaved(String sdrill, String splayer, String sdate) {
        ArrayList <HashMap<String, String>> scoreList;
        String sScore1, sScore2, sScore3, sScore4, sScore5, sSelectionId;
        int scoreMax, scoreTarget;
        HashMap<String, String> hashmap;

        // Drill 0 has no max or target lookup. It shows placeholder labels instead.
        if (DrillNumber != 0) {
            scoreMax    = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            scoreList = mySQLiteTools.getScoresByDrillPlayerDate(sdrill, splayer, sdate);
            // When no row matches, the buttons keep their current text, size and colour, and
            // SelectionId is left unchanged.
            if (scoreList.size() != 0) {
                // The larger text size is set for numeric scores. setScoreTextDrill0 restores 14sp
                // for the placeholders.
                buttonScore1.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore2.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore3.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore4.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore5.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);

                // When several rows match drill, player and date, the last one in the returned
                // list is shown.
                hashmap = scoreList.get(scoreList.size()-1);

                sScore1 = hashmap.get("score1");
                // Empty stored scores do not overwrite the button, so an earlier value or
                // placeholder stays visible.
                if (!My_Functions.isEmptyString(sScore1)) {
                    buttonScore1.setText (sScore1);
                    setScore1Color (scoreMax, scoreTarget);
                }
                sScore2 = hashmap.get("score2");
                if (!My_Functions.isEmptyString(sScore2)) {
                    buttonScore2.setText (sScore2);
                    setScore2Color (scoreMax, scoreTarget);
                }
                sScore3 = hashmap.get("score3");
                if (!My_Functions.isEmptyString(sScore3)) {
                    buttonScore3.setText (sScore3);
                    setScore3Color (scoreMax, scoreTarget);
                }
                sScore4 = hashmap.get("score4");
                if (!My_Functions.isEmptyString(sScore4)) {
                    buttonScore4.setText (sScore4);
                    setScore4Color (scoreMax, scoreTarget);
                }
                sScore5 = hashmap.get("score5");
                if (!My_Functions.isEmptyString(sScore5)) {
                    buttonScore5.setText (sScore5);
                    setScore5Color (scoreMax, scoreTarget);
                }

                sSelectionId = hashmap.get("selectionId");
                // A missing selectionId counts as 0.
                if (TextUtils.isEmpty(sSelectionId)) SelectionId = 0;
                else SelectionId = Integer.parseInt(sSelectionId);
            }
        }
        else {
            setScoreTextDrill0();
            SelectionId = 0;
        }
    }

    public void showScoreSavedInPreferencesSettings(String sdrill, String splayer, String sdate) {
        String sScore1, sScore2, sScore3, sScore4, sScore5, sStatSave;
        Boolean flagStatSaved;
        int scoreMax, scoreTarget;

        if (DrillNumber != 0) {
            scoreMax    = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            // All five buttons are set first so that empty stored scores also clear the previous
            // text. The checks below then only add colour.
            buttonScore1.setText (preferencesSettings.getString(SCORE1, ""));
            buttonScore2.setText (preferencesSettings.getString(SCORE2, ""));
            buttonScore3.setText (preferencesSettings.getString(SCORE3, ""));
            buttonScore4.setText (preferencesSettings.getString(SCORE4, ""));
            buttonScore5.setText (preferencesSettings.getString(SCORE5, ""));

            flagStatSaved = false;

            sScore1 = preferencesSettings.getString(SCORE1, "");
            if (!My_Functions.isEmptyString(sScore1)) {
                buttonScore1.setText (sScore1);
                setScore1Color (scoreMax, scoreTarget);
                flagStatSaved = true;
            }

            sScore2 = preferencesSettings.getString(SCORE2, "");
            if (!My_Functions.isEmptyString(sScore2)) {
                buttonScore2.setText (sScore2);
                setScore2Color (scoreMax, scoreTarget);
                flagStatSaved = true;
            }

            sScore3 = preferencesSettings.getString(SCORE3, "");
            if (!My_Functions.isEmptyString(sScore3)) {
                buttonScore3.setText (sScore3);
                setScore3Color (scoreMax, scoreTarget);
                flagStatSaved = true;
            }

            sScore4 = preferencesSettings.getString(SCORE4, "");
            if (!My_Functions.isEmptyString(sScore4)) {
                buttonScore4.setText (sScore4);
                setScore4Color (scoreMax, scoreTarget);
                flagStatSaved = true;
            }

            sScore5 = preferencesSettings.getString(SCORE5, "");
            if (!My_Functions.isEmptyString(sScore5)) {
                buttonScore5.setText (sScore5);
                setScore5Color (scoreMax, scoreTarget);
                flagStatSaved = true;
            }

            sStatSave = preferencesSettings.getString(STATSAVE, "");
            if (!My_Functions.isEmptyString(sStatSave)) {
                buttonScoreSave.setText(sStatSave);
                // "Save" and "Sauve" are the labels meaning unsaved changes. They restore the red
                // button and ScoreChanged. Any other label leaves ScoreChanged as it was.
                if (sStatSave.equalsIgnoreCase("Save") || sStatSave.equalsIgnoreCase("Sauve")){
                    buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_red);
                    ScoreChanged = true;
                }
            }
        }
        else {
            // Drill 0 ignores the stored scores and shows the placeholders.
            setScoreTextDrill0();
            SelectionId = 0;
        }
    }

    /**
     * The placeholder labels here are the non-numeric text that the colour methods skip when
     * parsing fails.
     */
    private void setScoreTextDrill0() {
        buttonScore1.setTextSize (TypedValue.COMPLEX_UNIT_SP, 14);
        buttonScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        buttonScore3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        buttonScore4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        buttonScore5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        buttonScore1.setText("Score1");
        buttonScore2.setText("Score2");
        buttonScore3.setText("Score3");
        buttonScore4.setText("Score4");
        buttonScore5.setText("Score5");
    }

    public void updateDrillPreferencesSettings() {
        // write shared preferences
        SharedPreferences.Editor ed = preferencesSettings.edit();

        // The current and last drill and part are saved together so a restart restores both
        // positions.
        ed.putInt(DRILL_NUMBER,      DrillNumber);
        ed.putInt(DRILL_PART,        DrillPart);
        ed.putInt(LAST_DRILL_NUMBER, lastDrillNumber);
        ed.putInt(LAST_DRILL_PART,   lastDrillPart);

        ed.commit();
    }

    private boolean drillExists(String drillName) {
        // Drawable names are gathered by reflection over the generated R.drawable class.
        final Field[] drawables = R.drawable.class.getFields();

        boolean found = false;
        for (Field drawable : drawables) {
            // Only names containing "drill_" are compared, and a match must be exact and
            // case-sensitive. The loop scans every field and returns true if any one matches.
            if (drawable.getName().contains("drill_"))
                if (drillName.equals(drawable.getName())) {
                    found = true;
                }
        }
        return found;
    }
}
