package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.NumberPicker;
import java.util.ArrayList;

/**
 * Screen that records up to five scores for one drill, colours each against the drill's target and
 * maximum, and saves them.
 */
public class Main_Activity extends AppCompatActivity {

    //======================================================================================
    // GLOBAL VARIABLE
    //======================================================================================
    My_SQLite_Tools mySQLiteTools;

    Button Stat;
    Button Score1, Score2, Score3, Score4, Score5;

    /**
     * True while the shown scores hold edits not yet saved. The Stat button then reads Save (or
     * Sauve) on a red background.
     */
    boolean ScoreChanged;

    //------------------------------------------------------------------------------
    // Preferences for Activity
    //------------------------------------------------------------------------------
    String language;
    /**
     * Unboxed in if tests, so it must be set before any dialog opens, or Java throws a
     * NullPointerException.
     */
    private Boolean key_valid;

    /**
     * Both lists are indexed by DrillNumber, so each needs an entry at every drill number in use.
     */
    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;
    String PlayerChanged;
    String DateScoreChanged;
    int DrillNumber;
    int DrillNumberChanged;
    int ScoreId;
    String messageLimitSave;
    String noThanks;
    String saveScore;
    String getLicenseKey;
    String addPlayer;

    //======================================================================================
    // UTILITIES Methods
    //======================================================================================


    private void scorePickerDialog(final int ScoreNumber) {
        // create new NumberPicker
        final NumberPicker myScorePicker = new NumberPicker(this);

        // maximum possible score value
        final int scoreMax = drillScoreMax.get(DrillNumber);

        // target score value
        final int scoreTarget = drillScoreTarget.get(DrillNumber);

        // Set Max and Min Values for Score maximum and minimum
        myScorePicker.setMaxValue(scoreMax);
        // The picker covers 0 to the drill's maximum inclusive, so a chosen value can never exceed
        // scoreMax.
        myScorePicker.setMinValue(0);

        // When Value Change is observed
        NumberPicker.OnValueChangeListener myScoreChangedListener = new NumberPicker.OnValueChangeListener() {
            // Nothing happens while the wheel turns. The value is read only when OK is pressed.
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        };

        // Set the score picker to listen for changes
        myScorePicker.setOnValueChangedListener(myScoreChangedListener);

        // Declare Alert to display Number Picker
        // create new instance of builder and set new NumberPicker as its contentView
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setView(myScorePicker);

        // ScoreNumber should be 1 to 5. Any other value leaves every score button unchanged, but
        // OK still marks the scores as changed.
        builder.setTitle("Enter Score " + ScoreNumber);
        // A grey icon shows when no valid key is present.
        if (key_valid) {
            builder.setIcon(R.mipmap.ic_selvolia);
        }
        else {
            builder.setIcon(R.mipmap.ic_selvolia_grey);
        }

        //Positive button on alert (OK)
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // The colour rule reads the button's text back, so the text must be set before the
            // matching setScoreNColor call.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retrieve the newly selected score
                switch (ScoreNumber) {
                    case 1:
                        Score1.setText("" + myScorePicker.getValue());
                        setScore1Color(scoreMax,scoreTarget);
                        break;
                    case 2:
                        Score2.setText("" + myScorePicker.getValue());
                        setScore2Color(scoreMax, scoreTarget);
                        break;
                    case 3:
                        Score3.setText("" + myScorePicker.getValue());
                        setScore3Color(scoreMax, scoreTarget);
                        break;
                    case 4:
                        Score4.setText("" + myScorePicker.getValue());
                        setScore4Color(scoreMax, scoreTarget);
                        break;
                    case 5:
                        Score5.setText("" + myScorePicker.getValue());
                        setScore5Color(scoreMax, scoreTarget);
                        break;
                }
                // The English label is set first and then replaced when the language is French.
                // Moving the override above it would undo the translation.
                Stat.setText("Save");
                if (language.equalsIgnoreCase("French")) {
                    Stat.setText("Sauve");
                    }
                Stat.setBackgroundResource(R.drawable.custom_btn_red);
                ScoreChanged = true;

                // Stored after every OK, so the entered scores survive leaving the screen even
                // before they are saved.
                updateScoresPreferencesSettings();
            }
        });

        // Negative button on alert (CANCEL)
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Do nothing
            }
        });

        // Neutral button on alert (CLEAR)
        builder.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clear empties the text and resets that button to grey. No colour rule runs
                // because the score is empty.
                switch (ScoreNumber) {
                    case 1:
                        Score1.setText("");
                        Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        break;
                    case 2:
                        Score2.setText("");
                        Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        break;
                    case 3:
                        Score3.setText("");
                        Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        break;
                    case 4:
                        Score4.setText("");
                        Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        break;
                    case 5:
                        Score5.setText("");
                        Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        break;
                }
                String str_all1 = Score1.getText().toString().trim();
                String str_all2 = Score2.getText().toString().trim();
                String str_all3 = Score3.getText().toString().trim();
                String str_all4 = Score4.getText().toString().trim();
                String str_all5 = Score5.getText().toString().trim();

                // Concatenating the five trimmed texts gives an empty string only when all five
                // scores are empty. Example: "", "", "7", "", "" gives "7", so the scores still
                // count as changed.
                String str_all = str_all1 + str_all2 + str_all3 + str_all4 + str_all5;

                // With no score left, the button goes back to Stat and there is nothing to save.
                // Otherwise at least one score remains and still needs saving.
                if (My_Functions.isEmptyString(str_all)) {
                    Stat.setText("Stat");
                    Stat.setBackgroundResource(R.drawable.custom_btn_grey);
                    ScoreChanged = false;
                }
                else
                {
                    Stat.setText("Save");
                    if (language.equalsIgnoreCase("French")) {
                        Stat.setText("Sauve");
                    }
                    Stat.setBackgroundResource(R.drawable.custom_btn_red);
                    ScoreChanged = true;
                }
                updateScoresPreferencesSettings();
            }
        });

        // Display Alert
        builder.show();
    }

    /**
     * Colours Score1 by the first band it reaches, checked from the top down. The target is tested
     * first, so the blue band wins even when the target is below 60% of the maximum. The
     * percentage bands are compared as doubles. Example: with max 10 and target 8, 8 to 10 is
     * blue, 6 to 7 green, 4 to 5 yellow, 2 to 3 orange, and 0 to 1 red.
     */
    private void setScore1Color(int scoreMax, int scoreTarget) {
        String str_score = Score1.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                // Only reached for non-empty text. If the text is not a number, the exception is
                // caught and the background keeps its previous colour.
                int score = Integer.parseInt(str_score);

                if (score >= scoreTarget) {
                    //Set to blue (Performance exceeding +)
                    Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
                }
                else
                if (score >= (0.6 * scoreMax)) {
                    //Set to green (Good Performance)
                    Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                }
                else
                if (score >= (0.4 * scoreMax)) {
                    //Set to yellow (Mixed Performance)
                    Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
                else
                if (score >= (0.2 * scoreMax)) {
                    //Set to orange (Poor Performance)
                    Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
                }
                else {
                    //Set to red (Very Poor Performance)
                    Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            } catch (Exception e) {
                // The failure is only printed, and the score text is left as entered.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same banding as setScore1Color, applied to Score2.
     */
    private void setScore2Color(int scoreMax, int scoreTarget) {
        String str_score = Score2.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                int score = Integer.parseInt(str_score);

                if (score >= scoreTarget) {
                    //Set to blue (Performance exceeding +)
                    Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
                }
                else
                if (score >= (0.6 * scoreMax)) {
                    //Set to green (Good Performance)
                    Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                }
                else
                if (score >= (0.4 * scoreMax)) {
                    //Set to yellow (Mixed Performance)
                    Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
                else
                if (score >= (0.2 * scoreMax)) {
                    //Set to orange (Poor Performance)
                    Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
                }
                else {
                    //Set to red (Very Poor Performance)
                    Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same banding as setScore1Color, applied to Score3.
     */
    private void setScore3Color(int scoreMax, int scoreTarget) {
        String str_score = Score3.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                int score = Integer.parseInt(str_score);

                if (score >= scoreTarget) {
                    //Set to blue (Performance exceeding +)
                    Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
                }
                else
                if (score >= (0.6 * scoreMax)) {
                    //Set to green (Good Performance)
                    Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                }
                else
                if (score >= (0.4 * scoreMax)) {
                    //Set to yellow (Mixed Performance)
                    Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
                else
                if (score >= (0.2 * scoreMax)) {
                    //Set to orange (Poor Performance)
                    Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
                }
                else {
                    //Set to red (Very Poor Performance)
                    Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same banding as setScore1Color, applied to Score4.
     */
    private void setScore4Color(int scoreMax, int scoreTarget) {
        String str_score = Score4.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                int score = Integer.parseInt(str_score);

                if (score >= scoreTarget) {
                    //Set to blue (Performance exceeding +)
                    Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
                }
                else
                if (score >= (0.6 * scoreMax)) {
                    //Set to green (Good Performance)
                    Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                }
                else
                if (score >= (0.4 * scoreMax)) {
                    //Set to yellow (Mixed Performance)
                    Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
                else
                if (score >= (0.2 * scoreMax)) {
                    //Set to orange (Poor Performance)
                    Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
                }
                else {
                    //Set to red (Very Poor Performance)
                    Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same banding as setScore1Color, applied to Score5.
     */
    private void setScore5Color(int scoreMax, int scoreTarget) {
        String str_score = Score5.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                int score = Integer.parseInt(str_score);

                if (score >= scoreTarget) {
                    //Set to blue (Performance exceeding +)
                    Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
                }
                else
                if (score >= (0.6 *scoreMax)) {
                    //Set to green (Good Performance)
                    Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                }
                else
                if (score >= (0.4 *scoreMax)) {
                    //Set to yellow (Mixed Performance)
                    Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                }
                else
                if (score >= (0.2 *scoreMax)) {
                    //Set to orange (Poor Performance)
                    Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
                }
                else {
                    //Set to red (Very Poor Performance)
                    Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //======================================================================================
    //                              GET LICENSE KEY
    //======================================================================================

    private void openDialog(String title, String message, final String textNegativeButton, final String textPositiveButton, Boolean key) {
        // One dialog serves several purposes. Each button acts according to its label text, so
        // saveScore, getLicenseKey, noThanks and addPlayer must be distinct strings for the
        // correct branch to run.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        }
        else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // Only a positive label equal to saveScore does anything. Any other positive label, such
        // as noThanks in the warning dialog, just closes the dialog.
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (textPositiveButton.equals(saveScore)) {
                    // Without a valid key nothing is written. Instead a warning reopens this same
                    // method, with getLicenseKey on the negative button and noThanks on the
                    // positive one.
                    if (!key_valid) {
                        String title = "Warning";
                        String message = messageLimitSave;
                        String textNo = getLicenseKey;
                        String textYES = noThanks;
                        // The current key_valid is passed so the icon matches the licence state.
                        // It is false here, so the icon is grey.
                        openDialog(title, message, textNo, textYES, key_valid);

                    }
                    else {
                        // Looks up an existing row for this drill, player and date. The drill
                        // number is passed as text.
                        ScoreId = mySQLiteTools.IdScoreExists(Integer.toString(DrillNumberChanged), PlayerChanged, DateScoreChanged);
                        // Any id of 0 or more means a row exists and is updated. -1 means none
                        // exists, so a new row is inserted. This keeps one score row per drill,
                        // player and date.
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
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button either opens key activation or the player list, depending on
                // its label. Any other label only closes the dialog.
                if (textNegativeButton.equals(getLicenseKey)) {
                    Intent activityIntent = new Intent(getApplication(), Activation_Activity.class);
                    // Activation_Activity receives this under the extra name "VERSION", so the key
                    // name must match what that activity reads.
                    activityIntent.putExtra("VERSION", "2024.05.05");
                    startActivity(activityIntent);
                }
                else
                if (textNegativeButton.equals(addPlayer)) {
                    Intent activityIntent = new Intent(getApplication(), List_Player_Activity.class);
                    startActivity(activityIntent);
                }
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

}
