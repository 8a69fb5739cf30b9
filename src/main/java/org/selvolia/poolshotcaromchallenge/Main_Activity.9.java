package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.HashMap;

public class Main_Activity extends AppCompatActivity {

	// Views
	Button Player, DateScore;
	Button Stat;
	Button Score1, Score2, Score3, Score4, Score5;

    My_SQLite_Tools mySQLiteTools;

    public int userNbLaunch;

    String playerFullName;

    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;

    String date;

    int lastViewedPosition;
    int topOffset;

	int DrillNumber;
    int PreviousDrillNumber;
    int DrillPart;
    int lastDrillNumber;
	int lastDrillPart;

    // SharedPreferences
    SharedPreferences preferencesSettings;
    String USER_NB_LAUNCH;
    String LAUNCH_DATE;
    String USE_PAGE_BUTTONS;
    String USE_PAGE_BUTTONS_MARKS;
    String COLLECTION_DRILLS;
    String PLAYER_FULL_NAME;
    String DRILL_NUMBER;
    String PREVIOUS_DRILL_NUMBER;
    String DRILL_PART;
    String LAST_DRILL_NUMBER;
    String LAST_DRILL_PART;
    String SEARCH_DRILL;
    String SCORE1;
    String SCORE2;
    String SCORE3;
    String SCORE4;
    String SCORE5;
    String STATSAVE;
    String LAST_VIEWED_POSITION;
    String TOP_OFFSET;
    String LAST_COLLECTION_SELECTED;
    String lastCollectionSelected;

    private void openDialogScreenshot(Boolean key) {

        String title = "Photo";
        String message = "You can make or share a Screenshot.\n"
                + "The picture will be saved in Device Storage\n"
                + "/Documents/SelvoLiaCaromChallenge/Screenshots\n"
                + "Then you will be able to view it or share it via choosen application.";
        String textNegativeButton = "Cancel";
        String textNeutralButton = "Screenshot";
        String textPositiveButton = "Share";

        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(Main_Activity.this);

        // key only chooses between the coloured and grey icon. The buttons act the same either
        // way.
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }

        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        // AlertDialog Button(s)
        dialogBuilder.setNeutralButton(textNeutralButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // click on Screenshot
                screenShot();
            }
        });

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // click on Share
                shareDrill();
            }
        });

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //click on Cancel
            }
        });

        // Creating AlertDialog, and showing it
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    public void hideKeyboard(View view) {
        // Any failure, including a null view or a missing service, is swallowed, so hiding the
        // keyboard is best effort.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    public void updateListDrillsInfosPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putInt(LAST_VIEWED_POSITION, lastViewedPosition);
        editor.putInt(TOP_OFFSET, topOffset);
        editor.putString(LAST_COLLECTION_SELECTED, lastCollectionSelected);
        // commit() writes synchronously on the calling thread, and its boolean result is ignored
        // here.
        editor.commit();

    }

    /**
     * Index 0 is treated as the "nothing chosen" entry, so empty text selects it and the search
     * below starts at 1.
     */
    public void setSpinnerText(Spinner spin, String text) {
        if (My_Functions.isEmptyString(text)) {
            spin.setSelection(0);
        } else {
            if (!(spin.getAdapter() == null)) {
                // The loop has no break, so when several items contain the text, the last match
                // wins. A null adapter leaves the current selection as it is.
                for (int i = 1; i < spin.getAdapter().getCount(); i++) {
                    // This is a substring match, not equality: "3" would also match "13" or "30".
                    if (spin.getAdapter().getItem(i).toString().contains(text)) {
                        spin.setSelection(i);
                    }
                }
            }
        }
    }

    public void resetUsePageButtonPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        // Both page-button flags are reset together.
        editor.putBoolean(USE_PAGE_BUTTONS, false);
        editor.putBoolean(USE_PAGE_BUTTONS_MARKS, false);
        editor.commit();

    }

    public void updateSearchDrillPreferencesSettings(String searchDrill) {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(SEARCH_DRILL, searchDrill);
        editor.commit();

    }

    public void updateCollectionDrillsPreferencesSettings(String collectionDrills) {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(COLLECTION_DRILLS, collectionDrills);
        editor.commit();

    }

    /**
     * The score limits come from DrillNumber, so the same index bound applies as in
     * showScoreSaved.
     */
    public void saveNewScore() {

        // Pass parameters to HashMap
        int scoreMax, scoreTarget;
        scoreMax = drillScoreMax.get(DrillNumber);
        scoreTarget = drillScoreTarget.get(DrillNumber);

        HashMap<String, String> queryValuesMap = new HashMap<String, String>();

        queryValuesMap.put("drillnumber", Integer.toString(DrillNumber));
        // Values are trimmed before storage, unlike updateScoresPreferencesSettings, which saves
        // the raw button text.
        queryValuesMap.put("name", Player.getText().toString().trim());
        queryValuesMap.put("date", DateScore.getText().toString().trim());
        queryValuesMap.put("score1", Score1.getText().toString().trim());
        queryValuesMap.put("score2", Score2.getText().toString().trim());
        queryValuesMap.put("score3", Score3.getText().toString().trim());
        queryValuesMap.put("score4", Score4.getText().toString().trim());
        queryValuesMap.put("score5", Score5.getText().toString().trim());

        queryValuesMap.put("scoremax", Integer.toString(scoreMax));
        queryValuesMap.put("scoretarget", Integer.toString(scoreTarget));

        // New records are always stored with selectionId "0".
        queryValuesMap.put("selectionId", Integer.toString(0));
        // Insert record
        mySQLiteTools.insertScore(queryValuesMap);
    }

    /**
     * This has the same fields as saveNewScore plus scoreId, which selects the record to update.
     */
    public void updateScore(int scoreID) {

        // Pass parameters to HashMap
        int scoreMax, scoreTarget;
        scoreMax = drillScoreMax.get(DrillNumber);
        scoreTarget = drillScoreTarget.get(DrillNumber);

        HashMap<String, String> queryValuesMap = new HashMap<String, String>();

        queryValuesMap.put("scoreId", Integer.toString(scoreID));
        queryValuesMap.put("drillnumber", Integer.toString(DrillNumber));
        queryValuesMap.put("name", Player.getText().toString().trim());
        queryValuesMap.put("date", DateScore.getText().toString().trim());
        queryValuesMap.put("score1", Score1.getText().toString().trim());
        queryValuesMap.put("score2", Score2.getText().toString().trim());
        queryValuesMap.put("score3", Score3.getText().toString().trim());
        queryValuesMap.put("score4", Score4.getText().toString().trim());
        queryValuesMap.put("score5", Score5.getText().toString().trim());

        queryValuesMap.put("scoremax", Integer.toString(scoreMax));
        queryValuesMap.put("scoretarget", Integer.toString(scoreTarget));

        queryValuesMap.put("selectionId", Integer.toString(0));
        // Update record
        mySQLiteTools.updateScore(queryValuesMap);
    }

    // Score values kept for a changed drill
    int DrillNumberChanged;
    String PlayerChanged, DateScoreChanged;
    String Score1Changed, Score2Changed, Score3Changed, Score4Changed, Score5Changed;
    int SelectionIdChanged;
    boolean ScoreChanged;

    public void saveNewScoreChanged() {

        // Pass parameters to HashMap
        int scoreMax, scoreTarget;
        // Limits are looked up for the snapshot drill, not the current DrillNumber.
        scoreMax = drillScoreMax.get(DrillNumberChanged);
        scoreTarget = drillScoreTarget.get(DrillNumberChanged);

        HashMap<String, String> queryValuesMap = new HashMap<String, String>();

        queryValuesMap.put("drillnumber", Integer.toString(DrillNumberChanged));
        queryValuesMap.put("name", PlayerChanged);
        queryValuesMap.put("date", DateScoreChanged);
        queryValuesMap.put("score1", Score1Changed);
        queryValuesMap.put("score2", Score2Changed);
        queryValuesMap.put("score3", Score3Changed);
        queryValuesMap.put("score4", Score4Changed);
        queryValuesMap.put("score5", Score5Changed);

        queryValuesMap.put("scoremax", Integer.toString(scoreMax));
        queryValuesMap.put("scoretarget", Integer.toString(scoreTarget));

        queryValuesMap.put("selectionId", Integer.toString(0));
        // Insert record
        mySQLiteTools.insertScore(queryValuesMap);
    }

    public void updateScoreChanged(int scoreID) {

        // Pass parameters to HashMap
        int scoreMax, scoreTarget, selectionId;
        scoreMax = drillScoreMax.get(DrillNumberChanged);
        scoreTarget = drillScoreTarget.get(DrillNumberChanged);
        selectionId = SelectionIdChanged;

        HashMap<String, String> queryValuesMap = new HashMap<String, String>();

        queryValuesMap.put("scoreId", Integer.toString(scoreID));
        queryValuesMap.put("drillnumber", Integer.toString(DrillNumberChanged));
        queryValuesMap.put("name", PlayerChanged);
        queryValuesMap.put("date", DateScoreChanged);
        queryValuesMap.put("score1", Score1Changed);
        queryValuesMap.put("score2", Score2Changed);
        queryValuesMap.put("score3", Score3Changed);
        queryValuesMap.put("score4", Score4Changed);
        queryValuesMap.put("score5", Score5Changed);

        queryValuesMap.put("scoremax", Integer.toString(scoreMax));
        queryValuesMap.put("scoretarget", Integer.toString(scoreTarget));

        // The record is written with selectionId "0", whatever SelectionIdChanged holds.
        queryValuesMap.put("selectionId", Integer.toString(0));
        // Update record
        mySQLiteTools.updateScore(queryValuesMap);
    }

    public void updateUserNbLaunchPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putInt(USER_NB_LAUNCH, userNbLaunch);
        editor.putString(LAUNCH_DATE, date);
        editor.commit();

    }

    public void updatePlayerNamePreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(PLAYER_FULL_NAME, playerFullName);
        editor.commit();

    }

    public void updateDrillPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        // All five drill position values are written in one commit, so they are never stored
        // partly updated.
        editor.putInt(DRILL_NUMBER, DrillNumber);
        editor.putInt(PREVIOUS_DRILL_NUMBER, PreviousDrillNumber);
        editor.putInt(DRILL_PART, DrillPart);
        editor.putInt(LAST_DRILL_NUMBER, lastDrillNumber);
        editor.putInt(LAST_DRILL_PART, lastDrillPart);
        editor.commit();

    }

    // Save scores and Stat button text in preferences
    public void updateScoresPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        // The button text is stored unchanged, including drill 0 placeholders.
        // showScoreSavedInPreferencesSettings filters those out on reload.
        editor.putString(SCORE1, Score1.getText().toString());
        editor.putString(SCORE2, Score2.getText().toString());
        editor.putString(SCORE3, Score3.getText().toString());
        editor.putString(SCORE4, Score4.getText().toString());
        editor.putString(SCORE5, Score5.getText().toString());
        editor.putString(STATSAVE, Stat.getText().toString());
        editor.commit();

    }

    int SelectionId;

    //--- get Score from DB ---//
    public void showScoreSaved(String sdrill, String splayer, String sdate) {

        // Set some values when DrillNumber != 0
        if (DrillNumber != 0) {

            int scoreMax, scoreTarget;
            // DrillNumber is used directly as a list index, so it must be below the size of
            // drillScoreMax and drillScoreTarget, or get() throws.
            scoreMax = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            ArrayList<HashMap<String, String>> scoreList =
                    mySQLiteTools.getScoresByDrillPlayerDate(sdrill, splayer, sdate);

            if (scoreList.size() != 0)   {

                // Real scores use 16sp, while drill 0 placeholders use 14sp in setScoreTextDrill0.
                Score1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                // Only the last row returned is shown. An empty list leaves the score buttons with
                // whatever text and size they already had.
                HashMap<String, String> hashmap = scoreList.get(scoreList.size() - 1);

                String sScore1 = hashmap.get("score1");
                if (!(My_Functions.isEmptyString(sScore1))) {
                    Score1.setText(sScore1);
                    setScore1Color(scoreMax, scoreTarget);
                }
                String sScore2 = hashmap.get("score2");
                if (!(My_Functions.isEmptyString(sScore2))) {
                    Score2.setText(sScore2);
                    setScore2Color(scoreMax, scoreTarget);
                }
                String sScore3 = hashmap.get("score3");
                if (!(My_Functions.isEmptyString(sScore3))) {
                    Score3.setText(sScore3);
                    setScore3Color(scoreMax, scoreTarget);
                }
                String sScore4 = hashmap.get("score4");
                if (!(My_Functions.isEmptyString(sScore4))) {
                    Score4.setText(sScore4);
                    setScore4Color(scoreMax, scoreTarget);
                }
                String sScore5 = hashmap.get("score5");
                if (!(My_Functions.isEmptyString(sScore5))) {
                    Score5.setText(sScore5);
                    setScore5Color(scoreMax, scoreTarget);
                }
                String sSelectionId = hashmap.get("selectionId");
                if (TextUtils.isEmpty(sSelectionId)) {
                    SelectionId = 0;
                } else {
                    // A non-numeric selectionId throws NumberFormatException here. Only null or
                    // empty falls back to 0.
                    SelectionId = Integer.parseInt(sSelectionId);
                }
            }
        } else {
            // Set Score TextViews when DrillNumber = 0
            setScoreTextDrill0();
            SelectionId = 0;
        }
    }

    //--- get Score from Preferences Settings ---//
    public void showScoreSavedInPreferencesSettings(String sdrill, String splayer, String sdate) {

        // Set some values when DrillNumber != 0
        if (DrillNumber != 0) {

            int scoreMax, scoreTarget;
            scoreMax = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            // The raw stored values are shown first. The blocks below then overwrite any that hold
            // a placeholder.
            Score1.setText(preferencesSettings.getString(SCORE1, ""));
            Score2.setText(preferencesSettings.getString(SCORE2, ""));
            Score3.setText(preferencesSettings.getString(SCORE3, ""));
            Score4.setText(preferencesSettings.getString(SCORE4, ""));
            Score5.setText(preferencesSettings.getString(SCORE5, ""));
            // Reset to the default label first, so an empty stored STATSAVE leaves "Stat".
            Stat.setText("Stat");

            Boolean preff_score = false;

            String sScore1 = preferencesSettings.getString(SCORE1, "");
            if (!(My_Functions.isEmptyString(sScore1))) {
                // updateScoresPreferencesSettings stores the button text as it is, so drill 0
                // placeholders ("Score1".."Score5") may be saved. They are mapped back to an empty
                // score here.
                if (sScore1.equalsIgnoreCase("Score1")) {
                    sScore1 = "";
                }
                Score1.setText(sScore1);
                setScore1Color(scoreMax, scoreTarget);
                preff_score = true;
            }
            String sScore2 = preferencesSettings.getString(SCORE2, "");
            if (!(My_Functions.isEmptyString(sScore2))) {
                if (sScore2.equalsIgnoreCase("Score2")) {
                    sScore2 = "";
                }
                Score2.setText(sScore2);
                setScore2Color(scoreMax, scoreTarget);
                preff_score = true;
            }
            String sScore3 = preferencesSettings.getString(SCORE3, "");
            if (!(My_Functions.isEmptyString(sScore3))) {
                if (sScore3.equalsIgnoreCase("Score3")) {
                    sScore3 = "";
                }
                Score3.setText(sScore3);
                setScore3Color(scoreMax, scoreTarget);
                preff_score = true;
            }
            String sScore4 = preferencesSettings.getString(SCORE4, "");
            if (!(My_Functions.isEmptyString(sScore4))) {
                if (sScore4.equalsIgnoreCase("Score4")) {
                    sScore4 = "";
                }
                Score4.setText(sScore4);
                setScore4Color(scoreMax, scoreTarget);
                preff_score = true;
            }
            String sScore5 = preferencesSettings.getString(SCORE5, "");
            if (!(My_Functions.isEmptyString(sScore5))) {
                if (sScore5.equalsIgnoreCase("Score5")) {
                    sScore5 = "";
                }
                Score5.setText(sScore5);
                setScore5Color(scoreMax, scoreTarget);
                preff_score = true;
            }
            String sStatSave = preferencesSettings.getString(STATSAVE, "");
            if (!(My_Functions.isEmptyString(sStatSave))) {
                Stat.setText(sStatSave);
                // A stored "Save" (or "Sauve") label means edits were pending when the state was
                // saved. The red button and ScoreChanged flag restore that pending-save state.
                if (sStatSave.equalsIgnoreCase("Save") || sStatSave.equalsIgnoreCase("Sauve")) {
                    Stat.setBackgroundResource(R.drawable.custom_btn_red);
                    ScoreChanged = true;
                }
            }
        } else {
            // Drill 0 has no score limits, so placeholders are shown and no score lists are read.
            setScoreTextDrill0();
            SelectionId = 0;
        }
    }

    //--- set size and text of Score TextViews when DrillNumber = 0 ---//
    private void setScoreTextDrill0() {
        Score1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Score2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Score3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Score4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Score5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Score1.setText("Score1");
        Score2.setText("Score2");
        Score3.setText("Score3");
        Score4.setText("Score4");
        Score5.setText("Score5");
    }
}
