package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.HashMap;

public class Full_Screen_Activity extends AppCompatActivity {
    SharedPreferences preferencesSettings;

    String version;

    String currentActivity = "Full_Screen_Activity";
    String LAST_ACTIVITY;

    private Boolean key_valid;

    int DrillNumberChanged;
    String PlayerChanged;
    int SelectionIdChanged;
    String DateScoreChanged;
    String Score1Changed;
    String Score2Changed;
    String Score3Changed;
    String Score4Changed;
    String Score5Changed;
    int ScoreId;

    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;

    My_SQLite_Tools mySQLiteTools;

    String getLicenseKey;
    String noThanks;

    String addPlayer;

    String messageLimitSave;
    String saveScore;

    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key){
        // Copied into finals so the anonymous click listeners can read the labels after this
        // method returns.
        final String negativeButton = textNegativeButton;
        final String positiveButton = textPositiveButton;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The colour icon marks a valid key and the grey one its absence.
        if(key){
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Buttons are told apart by comparing their label text with saveScore,
                // getLicenseKey and addPlayer, so those strings must differ from each other and
                // from any other label passed in.
                if (positiveButton.equals(saveScore)) {
                    // key_valid is unboxed here, so it must be set before a save button can be
                    // pressed. Without a valid key, saving opens a second dialog whose negative
                    // button leads to activation.
                    if (!key_valid) {
                        String title = "Warning";
                        String message = messageLimitSave;
                        String textNegativeButton = getLicenseKey;
                        String textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    } else {
                        // A score row is keyed by drill number, player and date; an existing id
                        // (-1 when none) turns the save into an update, so each drill, player and
                        // date keeps one row.
                        ScoreId = mySQLiteTools.IdScoreExists(Integer.toString(DrillNumberChanged), PlayerChanged, DateScoreChanged);
                        if (ScoreId > -1) {
                            updateScoreChanged(ScoreId);
                        } else {
                            saveNewScoreChanged();
                        }
                    }
                }
            }
        });
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(negativeButton.equals(getLicenseKey)) {
                    Intent activation_Intent = new Intent(getApplication(), Activation_Activity.class);
                    activation_Intent.putExtra("VERSION", version);
                    startActivity(activation_Intent);
                } else if(negativeButton.equals(addPlayer)) {
                    Intent list_Intent = new Intent(getApplication(), List_Player_Activity.class);
                    startActivity(list_Intent);
                }
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Inserts a new score row built from the *Changed fields, storing the drill's maximum and
     * target alongside the five scores.
     */
    public void saveNewScoreChanged() {

        // DrillNumberChanged is used directly as a list index, so it must be within both
        // drillScoreMax and drillScoreTarget, or get throws.
        int countLocal = drillScoreMax.get(DrillNumberChanged);
        int targetLocal = drillScoreTarget.get(DrillNumberChanged);

        HashMap<String, String> queryValues = new HashMap<String, String>();

        queryValues.put("drillnumber", Integer.toString(DrillNumberChanged));
        queryValues.put("name", PlayerChanged);
        queryValues.put("date", DateScoreChanged);
        queryValues.put("score1", Score1Changed);
        queryValues.put("score2", Score2Changed);
        queryValues.put("score3", Score3Changed);
        queryValues.put("score4", Score4Changed);
        queryValues.put("score5", Score5Changed);
        queryValues.put("scoremax", Integer.toString(countLocal));
        queryValues.put("scoretarget", Integer.toString(targetLocal));
        queryValues.put("selectionId", Integer.toString(0));

        mySQLiteTools.insertScore(queryValues);
    }

    /**
     * Rewrites the row with the given id using the same fields as an insert, plus scoreId to
     * locate it.
     */
    public void updateScoreChanged(int scoreID) {

        int countLocal = drillScoreMax.get(DrillNumberChanged);
        int targetLocal = drillScoreTarget.get(DrillNumberChanged);
        int selectionIdChange = SelectionIdChanged;

        HashMap<String, String> queryValues = new HashMap<String, String>();

        queryValues.put("scoreId", Integer.toString(scoreID));
        queryValues.put("drillnumber", Integer.toString(DrillNumberChanged));
        queryValues.put("name", PlayerChanged);
        queryValues.put("date", DateScoreChanged);
        queryValues.put("score1", Score1Changed);
        queryValues.put("score2", Score2Changed);
        queryValues.put("score3", Score3Changed);
        queryValues.put("score4", Score4Changed);
        queryValues.put("score5", Score5Changed);
        queryValues.put("scoremax", Integer.toString(countLocal));
        queryValues.put("scoretarget", Integer.toString(targetLocal));
        queryValues.put("selectionId", Integer.toString(0));

        mySQLiteTools.updateScore(queryValues);
    }

    /**
     * Records this activity under the LAST_ACTIVITY key.
     */
    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        // Storing current activity
        editor.putString(LAST_ACTIVITY, currentActivity);
        // commit writes synchronously, so the value is stored before the next screen reads it.
        editor.commit();
    }
}
