/*
 * Shows practice statistics for one player, passed in through the launching Intent, in a single
 * screen built during onCreate. init reads every stored score row for that player through
 * My_SQLite_Tools and makes four passes over the same list: one counts distinct dates, one counts
 * distinct drills, one counts non-empty scores, and one maps each score to a 1 to 10 level against
 * its row's maximum. The average of those levels is then turned into a label and a coloured button
 * by skillLevel. In projector mode the window goes immersive and the main layout is inset by
 * per-table margins read from the shared settings by getMargins. The toolbar menu offers a help
 * dialog and a close action.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every view and statistic is filled once in init, so the screen shows a snapshot taken when the
 * activity is created and is not refreshed afterwards.
 */
public class Player_Performance_Activity extends AppCompatActivity {

    // Declare variables
    String currentActivity = "Player_Performance_Activity";

    /**
     * Built with this activity as its context at field initialisation, before onCreate runs; it is
     * only queried later, inside init.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    LinearLayout mainLinearLayout;

    Toolbar toolbar;
    String activityTitle = "Player Performance";
    String toolbarTitle;
    String Player;
    TextView nbDatesTitle,nbDrillsTitle,nbScoresTitle;
    TextView nbDates,nbDrills,nbScores;
    Button averageSkillLevel;
    TextView comment;

    /**
     * Holds each distinct date value in order of first appearance; only its size is displayed, and
     * it stays null when the player has no rows.
     */
    private List<String> myDatesArray;
    /**
     * Same pattern as the date list, keyed on the drill number string, so "3" and "03" would count
     * as two drills.
     */
    private List<String> myDrillsArray;
    /**
     * Reused by two passes: first as the displayed count of non-empty scores, then reset to zero
     * and recounted as the divisor for the average level.
     */
    private int myNbScores;
    /**
     * Sum of per-score levels, each between 1 and 10, so it is always at least myNbScores once any
     * score has been graded.
     */
    private double mySkillLevelsTotal;
    /**
     * mySkillLevelsTotal divided by myNbScores, for example 17 over 2 scores gives 8.5, which
     * skillLevel later labels "9".
     */
    private double myAverageSkillLevel;

    String CR = "\n";
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";
    /**
     * Shown under the statistics whatever the results are; no branch changes it.
     */
    String commentText = "Continue training to improve your skill." + CR + "Practice makes perfect.";
    SharedPreferences preferencesSettings;
    SharedPreferences defaultPreferencesSettings;
    /**
     * Overwritten in init by the Intent extra, so this initial value is never the one tested.
     */
    private String fullScreenMode = "Original";

    //Add Table margins
    String projectorLocationActive = "Table #1";
    /**
     * Name of the private settings file; the key validity flag, the last activity and all table
     * margins are read from or written to it.
     */
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    /**
     * Loaded once in init and only used to choose the dialog icon.
     */
    private Boolean key_valid;
    String LAST_ACTIVITY = "LAST_ACTIVITY";
    String FULL_SCREEN_MODE = "FULL_SCREEN_MODE";
    String PROJECTOR_LOCATION_ACTIVE = "PROJECTOR_LOCATION_ACTIVE";
    String TOP_MARGIN = "TOP_MARGIN";
    String BOTTOM_MARGIN = "BOTTOM_MARGIN";
    String LEFT_MARGIN = "LEFT_MARGIN";
    String RIGHT_MARGIN = "RIGHT_MARGIN";
    String TOP_MARGIN_2 = "TOP_MARGIN_2";
    String BOTTOM_MARGIN_2 = "BOTTOM_MARGIN_2";
    String LEFT_MARGIN_2 = "LEFT_MARGIN_2";
    String RIGHT_MARGIN_2 = "RIGHT_MARGIN_2";
    String TOP_MARGIN_3 = "TOP_MARGIN_3";
    String BOTTOM_MARGIN_3 = "BOTTOM_MARGIN_3";
    String LEFT_MARGIN_3 = "LEFT_MARGIN_3";
    String RIGHT_MARGIN_3 = "RIGHT_MARGIN_3";
    String TOP_MARGIN_4 = "TOP_MARGIN_4";
    String BOTTOM_MARGIN_4 = "BOTTOM_MARGIN_4";
    String LEFT_MARGIN_4 = "LEFT_MARGIN_4";
    String RIGHT_MARGIN_4 = "RIGHT_MARGIN_4";

    /**
     * The String fields hold the raw stored text and the int fields the parsed pixel offset;
     * getMargins fills both, and ajustMainLinearLayoutMargins reads only the ints.
     */
    String topMargin;
    int topMarginValue;
    String bottomMargin;
    int bottomMarginValue;
    String leftMargin;
    int leftMarginValue;
    String rightMargin;
    int rightMarginValue;



    // Build Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here, before init, because init looks up every view by id
        // and would get null views otherwise.
        setContentView(R.layout.activity_player_performance);
        // Keeps the soft keyboard closed when the screen opens, since nothing on it takes text
        // input.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        // Get all views
        init();
    }

    /**
     * Order matters: the settings object is loaded first because
     * updateLastActivityPreferencesSettings and getMargins both read it, and the views are found
     * before the database passes write text into them.
     */
    private void init() {
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        // Defaults to false when the key was never stored, which gives the grey dialog icon.
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

        // Loaded but not read anywhere in this class.
        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Records this screen's name under LAST_ACTIVITY as soon as it opens.
        updateLastActivityPreferencesSettings();

        // Retrieve Intent information from previous activity
        Intent previousActivityIntent = getIntent();
        // Both the database query and the toolbar title use this name, so a player passed as null
        // gives "Player Performance - null" as the title.
        Player = previousActivityIntent.getStringExtra("PLAYER");
        // The extra is compared case-insensitively, so "projector" and "PROJECTOR" both enable
        // full screen mode.
        fullScreenMode = previousActivityIntent.getStringExtra(FULL_SCREEN_MODE);

        mainLinearLayout = findViewById(R.id.mainLinearLayout);
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            setFullScreen();// Full screen
            // Runs only in projector mode, so the normal layout keeps its XML margins.
            ajustMainLinearLayoutMargins(); // Adjust margins depending on selected table
        }

        toolbar = findViewById(R.id.toolbar_player_performance);
        setSupportActionBar(toolbar);
        // Example: player "Ann" gives the title "Player Performance - Ann".
        toolbarTitle = activityTitle + " - " + Player;
        toolbar.setTitle(toolbarTitle);

        nbDatesTitle = findViewById(R.id.textViewNbDatesTitle);
        nbDates = findViewById(R.id.textViewNbDates);
        nbDrillsTitle = findViewById(R.id.textViewNbDrillsTitle);
        nbDrills = findViewById(R.id.textViewNbDrills);
        nbScoresTitle = findViewById(R.id.textViewnbAttemptsScoredTitle);
        nbScores = findViewById(R.id.textViewnbAttemptsScored);
        averageSkillLevel = findViewById(R.id.btnAverageSkillLevel);
        comment = findViewById(R.id.textViewComment);

        // Get initial set data from db
        ArrayList<HashMap<String, String>> myList = mySQLiteTools.getAllScoresByOnePlayerAscOrder(Player);

        // Dates
        if (myList.size() != 0) {
            // Distinct values are found by a linear contains check, so the pass costs time
            // proportional to rows times distinct dates; a missing date counts once as its own
            // distinct value.
            myDatesArray = new ArrayList<>();
            for (int i = 0; i < myList.size();i++) {
                HashMap<String, String> map = myList.get(i);
                // Values are compared as stored strings, so two spellings of the same day count as
                // different dates.
                String date = map.get("date");

                // Count distinct dates
                if (!myDatesArray.contains(date)) {
                    // Example: rows dated A, B, A, C leave [A, B, C] and show 3.
                    myDatesArray.add(date);
                }
            }
            // Display nb dates
            nbDates.setText(String.valueOf(myDatesArray.size()));

        } else {
            nbDates.setText("0");
        }

        // Drills
        if (myList.size() != 0) {
            // Same distinct counting as the dates, applied to the drillnumber column of the same
            // rows.
            myDrillsArray = new ArrayList<>();
            for (int i = 0; i < myList.size(); i++) {
                HashMap<String, String> map = myList.get(i);
                String drillnumber = map.get("drillnumber");

                // Count distinct drills
                if (!myDrillsArray.contains(drillnumber)) {
                    // Example: drills 1, 1, 2 across three rows leave [1, 2] and show 2.
                    myDrillsArray.add(drillnumber);
                }
            }
            // Display nb drills
            nbDrills.setText(String.valueOf(myDrillsArray.size()));

        } else {
            nbDrills.setText("0");
        }

        // Scores
        if (myList.size() != 0) {
            // Each row holds up to five score columns, and an attempt counts only when
            // My_Functions.isEmptyString says its column is not empty.
            myNbScores = 0;
            for (int i = 0; i < myList.size(); i++) {
                HashMap<String, String> map = myList.get(i);
                String score1 = map.get("score1");
                String score2 = map.get("score2");
                String score3 = map.get("score3");
                String score4 = map.get("score4");
                String score5 = map.get("score5");

                // Count non-empty scores
                if (!My_Functions.isEmptyString(score1)) {
                    // Example: a row with score1 and score2 filled and score3 to score5 empty adds
                    // 2 to the count.
                    myNbScores = myNbScores + 1;
                }
                if (!My_Functions.isEmptyString(score2)) {
                    myNbScores = myNbScores + 1;
                }
                if (!My_Functions.isEmptyString(score3)) {
                    myNbScores = myNbScores + 1;
                }
                if (!My_Functions.isEmptyString(score4)) {
                    myNbScores = myNbScores + 1;
                }
                if (!My_Functions.isEmptyString(score5)) {
                    myNbScores = myNbScores + 1;
                }
            }
            // Display nb scores
            nbScores.setText(String.valueOf(myNbScores));

        } else {
            nbScores.setText("0");
        }

        // Averages
        if (myList.size() != 0) {
            // Both accumulators are reset because myNbScores still holds the previous pass's
            // total; without the reset every score would be counted twice in the divisor.
            myNbScores = 0;
            mySkillLevelsTotal = 0;

            for (int i = 0; i < myList.size(); i++) {
                HashMap<String, String> map = myList.get(i);
                String score1 = map.get("score1");
                String score2 = map.get("score2");
                String score3 = map.get("score3");
                String score4 = map.get("score4");
                String score5 = map.get("score5");
                // Parsed for every row, even one with no scores, so this column must always hold a
                // numeric string or parseFloat throws.
                float scoreMax = Float.parseFloat(map.get("scoremax"));
                Float.parseFloat(map.get("scoretarget"));

                // Skill Level
                if (!My_Functions.isEmptyString(score1)) {
                    // The count is raised before grading, so every non-empty score contributes
                    // exactly one level between 1 and 10 to the total.
                    myNbScores++;
                    // The first threshold met wins, giving 10 at 90 percent of scoreMax and one
                    // less per lower 10 percent band. Example: scoreMax 20 and a score of 15 fail
                    // 18 and 16 but pass 14, so 8 is added; a score of 1 passes no band and adds
                    // 1.
                    if (Float.parseFloat(score1) >= (scoreMax * 0.9)) {
                        mySkillLevelsTotal += 10;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.8)) {
                        mySkillLevelsTotal += 9;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.7)) {
                        mySkillLevelsTotal += 8;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.6)) {
                        mySkillLevelsTotal += 7;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.5)) {
                        mySkillLevelsTotal += 6;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.4)) {
                        mySkillLevelsTotal += 5;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.3)) {
                        mySkillLevelsTotal += 4;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.2)) {
                        mySkillLevelsTotal += 3;
                    } else if (Float.parseFloat(score1) >= (scoreMax * 0.1)) {
                        mySkillLevelsTotal += 2;
                    } else {
                        mySkillLevelsTotal += 1;
                    }
                }

                // The same ten-band grading is repeated unchanged for score2 to score5, so any
                // change to the bands must be made in all five blocks.
                if (!My_Functions.isEmptyString(score2)) {
                    myNbScores++;
                    if (Float.parseFloat(score2) >= (scoreMax * 0.9)) {
                        mySkillLevelsTotal += 10;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.8)) {
                        mySkillLevelsTotal += 9;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.7)) {
                        mySkillLevelsTotal += 8;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.6)) {
                        mySkillLevelsTotal += 7;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.5)) {
                        mySkillLevelsTotal += 6;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.4)) {
                        mySkillLevelsTotal += 5;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.3)) {
                        mySkillLevelsTotal += 4;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.2)) {
                        mySkillLevelsTotal += 3;
                    } else if (Float.parseFloat(score2) >= (scoreMax * 0.1)) {
                        mySkillLevelsTotal += 2;
                    } else {
                        mySkillLevelsTotal += 1;
                    }
                }

                if (!My_Functions.isEmptyString(score3)) {
                    myNbScores++;
                    if (Float.parseFloat(score3) >= (scoreMax * 0.9)) {
                        mySkillLevelsTotal += 10;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.8)) {
                        mySkillLevelsTotal += 9;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.7)) {
                        mySkillLevelsTotal += 8;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.6)) {
                        mySkillLevelsTotal += 7;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.5)) {
                        mySkillLevelsTotal += 6;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.4)) {
                        mySkillLevelsTotal += 5;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.3)) {
                        mySkillLevelsTotal += 4;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.2)) {
                        mySkillLevelsTotal += 3;
                    } else if (Float.parseFloat(score3) >= (scoreMax * 0.1)) {
                        mySkillLevelsTotal += 2;
                    } else {
                        mySkillLevelsTotal += 1;
                    }
                }

                if (!My_Functions.isEmptyString(score4)) {
                    myNbScores++;
                    if (Float.parseFloat(score4) >= (scoreMax * 0.9)) {
                        mySkillLevelsTotal += 10;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.8)) {
                        mySkillLevelsTotal += 9;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.7)) {
                        mySkillLevelsTotal += 8;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.6)) {
                        mySkillLevelsTotal += 7;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.5)) {
                        mySkillLevelsTotal += 6;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.4)) {
                        mySkillLevelsTotal += 5;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.3)) {
                        mySkillLevelsTotal += 4;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.2)) {
                        mySkillLevelsTotal += 3;
                    } else if (Float.parseFloat(score4) >= (scoreMax * 0.1)) {
                        mySkillLevelsTotal += 2;
                    } else {
                        mySkillLevelsTotal += 1;
                    }
                }

                if (!My_Functions.isEmptyString(score5)) {
                    myNbScores++;
                    if (Float.parseFloat(score5) >= (scoreMax * 0.9)) {
                        mySkillLevelsTotal += 10;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.8)) {
                        mySkillLevelsTotal += 9;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.7)) {
                        mySkillLevelsTotal += 8;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.6)) {
                        mySkillLevelsTotal += 7;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.5)) {
                        mySkillLevelsTotal += 6;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.4)) {
                        mySkillLevelsTotal += 5;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.3)) {
                        mySkillLevelsTotal += 4;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.2)) {
                        mySkillLevelsTotal += 3;
                    } else if (Float.parseFloat(score5) >= (scoreMax * 0.1)) {
                        mySkillLevelsTotal += 2;
                    } else {
                        mySkillLevelsTotal += 1;
                    }
                }
            }

            // Display skill level
            myAverageSkillLevel = mySkillLevelsTotal / myNbScores;
            // The label is computed here and again for the text, and each pair of levels shares a
            // colour: 10 and 9 light blue, 8 and 7 light green, 6 and 5 yellow, 4 and 3 light
            // orange, 2 and 1 light red.
            switch (skillLevel(myAverageSkillLevel)) {
                case "10":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
                    break;
                case "9":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));
                    break;
                case "8":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                    break;
                case "7":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                    break;
                case "6":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                    break;
                case "5":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));
                    break;
                case "4":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
                    break;
                case "3":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));
                    break;
                case "2":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
                    break;
                case "1":
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));
                    break;
                // Reached when skillLevel returns "0". If rows exist but every score is empty,
                // myNbScores is 0 and the division gives NaN, every comparison in skillLevel
                // fails, and this grey branch is taken.
                default:
                    averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
            }
            // The text is white in every case so it stays readable on each coloured background.
            averageSkillLevel.setTextColor(getResources().getColor(R.color.white));
            // The button text is the same label used to choose the colour, for example "9" for an
            // average of 8.5.
            averageSkillLevel.setText(skillLevel((double) myAverageSkillLevel));



        } else {
            // No rows for the player: grey button with "0", matching the zero counts shown above.
            averageSkillLevel.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            averageSkillLevel.setTextColor(getResources().getColor(R.color.white));
            averageSkillLevel.setText("0");
        }

        // Comments
        comment.setText(commentText);

    }

    // Update Last Activity in Preferences Settings database
    public void updateLastActivityPreferencesSettings() {
        // Writes to the private settings file, not to the default preferences loaded in init.
        SharedPreferences.Editor prefEditor = preferencesSettings.edit();
        prefEditor.putString(LAST_ACTIVITY,currentActivity);
        // commit writes synchronously and blocks until the value is stored, so the saved screen
        // name is on disk before init continues.
        prefEditor.commit();
    }

    // Toolbar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the help and close entries; the super call keeps the default menu handling.
        getMenuInflater().inflate(R.menu.menu_toolbar_player_performance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Toolbar menu event listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returning true for the handled ids stops further processing; any other id falls through
        // to the default handling.
        if (id == R.id.toolbar_player_performance_help) {
            //Display help
            title = "Help";
            // The shared title and message fields are overwritten here, so they hold the help text
            // after the first time the menu is used.
            message = "Player Performance." + CR + CR + "Please report any bug or comment with Screenshot to support@drills.example";
            // An empty negative label is passed, so the help dialog is meant to show only the OK
            // button.
            textNegativeButton = "";
            textPositiveButton = "OK";
            // The icon depends on key_valid, the flag read from settings in init.
            openDialog(title,message,textNegativeButton,textPositiveButton,key_valid);

            return true;
        } else if (id == R.id.toolbar_player_performance_close) {
            // Closes this screen and returns to whichever activity launched it.
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Dialog builder
    private void openDialog(String p_title, String p_message, String p_textNegativeButton, String p_textPositiveButton, Boolean key) {
        // Shows a two-button dialog whose buttons behave differently: the positive button just
        // dismisses it, while the negative button also finishes the whole activity.
        AlertDialog.Builder myAlertDialogBuilder = new AlertDialog.Builder(this);

        // Change icon to grey if key is not valid
        if (key == true) {
            myAlertDialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            myAlertDialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }

        myAlertDialogBuilder.setTitle(p_title);
        myAlertDialogBuilder.setMessage(p_message);

        // An empty listener still needs to be passed so the button exists; the dialog closes
        // itself after any button click.
        myAlertDialogBuilder.setPositiveButton(p_textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface myDialog, int which) {

                // Nothing to do. Exit this dialog.

            }
        });

        // Finishing the activity here means choosing the negative button on any dialog built by
        // this method leaves the screen.
        myAlertDialogBuilder.setNegativeButton(p_textNegativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface myDialog, int which) {

                // Close this activity.
                finish();
            }
        });

        // Display dialog
        AlertDialog myAlertDialog = myAlertDialogBuilder.create();
        myAlertDialog.show();
    }

    // Function Skill Level
    private String skillLevel(Double average) {
        // Stays "0" when no branch matches, which happens for a negative value or NaN, since every
        // comparison with NaN is false.
        String skill = "0";
        if (average > (double) 9)       skill = "10";
        else if (average > (double) 8)  skill = "9";
        else if (average > (double) 7)  skill = "8";
        else if (average > (double) 6)  skill = "7";
        else if (average > (double) 5)  skill = "6";
        else if (average > (double) 4)  skill = "5";
        else if (average > (double) 3)  skill = "4";
        else if (average > (double) 2)  skill = "3";
        else if (average > (double) 1)  skill = "2";
        else if (average >= (double) 0) skill = "1";

        return skill;
    }

    // Function for full screen mode
    private void setFullScreen() {
        // Hides the status and navigation bars; with the sticky immersive flag a swipe shows them
        // only briefly, and the layout flags keep content drawn as if the bars were absent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Function Get Table Margins
    public void getMargins() {
        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        // Only the exact strings "Table #1" to "Table #4" match; any other value leaves all margin
        // fields unchanged, so the int values stay 0 on a first call.
        switch (projectorLocationActive) {

            case "Table #1":
                topMargin = preferencesSettings.getString(TOP_MARGIN, "0");
                // Each stored margin defaults to "0" and is parsed with Integer.parseInt, which
                // throws if the stored text is not a whole number.
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;

            case "Table #2":
                // Table #2 uses the _2 suffixed keys; tables #3 and #4 follow the same pattern
                // with their own suffixes.
                topMargin = preferencesSettings.getString(TOP_MARGIN_2, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_2, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_2, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_2, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;

            case "Table #3":
                topMargin = preferencesSettings.getString(TOP_MARGIN_3, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_3, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_3, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_3, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;

            case "Table #4":
                topMargin = preferencesSettings.getString(TOP_MARGIN_4, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_4, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_4, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_4, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;

        }


    }

    // Function to adjust margins
    private void ajustMainLinearLayoutMargins() {
        // Must run first, because the setMargins call below reads the int fields that getMargins
        // fills.
        getMargins();
        // The cast assumes the parent layout gives this view margin-capable layout parameters;
        // otherwise it throws ClassCastException.
        ViewGroup.MarginLayoutParams table_lp = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        // Adds a fixed 30 pixels to every side on top of the stored value. Example: a stored top
        // margin of 12 becomes 42 pixels, and an unset table gives 30 on each side.
        table_lp.setMargins(leftMarginValue + 30, topMarginValue + 30, rightMarginValue + 30, bottomMarginValue + 30);
        // Setting the parameters back on the view requests a new layout so the margins take
        // effect.
        mainLinearLayout.setLayoutParams(table_lp);
    }

}
