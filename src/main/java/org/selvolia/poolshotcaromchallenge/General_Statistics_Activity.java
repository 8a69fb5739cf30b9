/*
 * Shows a summary of all stored scores: total records, distinct players, distinct dates with the
 * first and last date seen, distinct drills, and filled attempt slots. onCreate calls init, which
 * reads preferences, records this screen as the last activity, and reads the display mode from the
 * launching intent. In projector mode it also goes full screen and insets the main layout by
 * per-table margins. init then loads every score row from My_SQLite_Tools and fills each counter
 * with its own pass over that list. Toolbar items open a help dialog or close the screen, and the
 * date helpers can reformat dates or measure the gap between two of them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Single statistics screen whose counters are computed once, in init, each time the activity is
 * created.
 */
public class General_Statistics_Activity extends AppCompatActivity {

    String currentActivity = "General_Statistics_Activity";
    LinearLayout mainLinearLayout;
    Toolbar toolbar;
    /**
     * Built with the activity as its context; init calls getAllScores on it to get one map per
     * stored score row.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(General_Statistics_Activity.this);
    SharedPreferences preferencesSettings;
    SharedPreferences defaultPreferencesSettings;

    String activityTitle = "General Statistics";			                // Activity title
    String toolbarTitle;
    TextView nbScoresTitle;
    TextView nbScores;
    TextView nbPlayersTitle;
    TextView nbPlayers;
    TextView nbDatesTitle;
    TextView nbDates;
    TextView nbDrillsTitle;
    TextView nbDrills;
    TextView nbAttemptsScoredTitle;
    TextView nbAttemptsScored;
    TextView comment;

    String CR = "\n";
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";

    /**
     * Read from preferences in init, defaulting to false; openDialog uses it to choose between the
     * colored and grey icon.
     */
    private Boolean key_valid;

    /**
     * First and last date as they appear in the row order from getAllScores, not the earliest and
     * latest by value.
     */
    private String dateOfBeginning;
    private String dateOfEnd;

    private List<String> myPlayersArray;
    private List<String> myDatesArray;
    private List<String> myDrillsArray;
    /**
     * Counts score1..score5 fields that My_Functions.isEmptyString does not reject, over all rows.
     */
    private int myNbAttemptsScored;

    private String dateOfToday;
    /**
     * Set by datesDifference, each one a whole total of its unit rather than a remainder, so
     * 90,061,000 ms gives 1 day, 25 hours, 1501 minutes and 90061 seconds.
     */
    int numberOfDays;
    int numberOfHours;
    int numberOfMinutes;
    int numberOfSeconds;
    String commentText = "Continue training to improve your skill.\n" + "Practice makes perfect.";

    /**
     * Overwritten in init by the intent extra FULL_SCREEN_MODE, which init then dereferences, so
     * every launching intent must carry that extra.
     */
    private String fullScreenMode = "Original";
    /**
     * Picks which table's margin keys getMargins reads; "Table #1" is also the fallback when
     * nothing is stored.
     */
    String projectorLocationActive = "Table #1";

    // projector settings
    String topMargin;
    String bottomMargin;
    String leftMargin;
    String rightMargin;
    int topMarginValue; // offset: screen border => View border
    int bottomMarginValue; // offset: screen border => View border
    int leftMarginValue; // offset: screen border => View border
    int rightMarginValue; // offset: screen border => View border

    //-- settings names
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    String LAST_ACTIVITY = "LAST_ACTIVITY";
    String FULL_SCREEN_MODE = "FULL_SCREEN_MODE";
    String PROJECTOR_LOCATION_ACTIVE = "PROJECTOR_LOCATION_ACTIVE";
    // Projector settings for table 1 - table 4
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
     * setContentView has to run before init, because init looks up views with findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_statistics);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        init();
    }

    private void init(){
        //-- get settings
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        // Defaults to false when the key was never written.
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //-- record last activity
        updateLastActivityPreferencesSettings();
        //-- Retrieve info from last activity Intent
        Intent intent = getIntent();
        fullScreenMode = intent.getStringExtra(FULL_SCREEN_MODE);
        //-- load resources
        mainLinearLayout = (android.widget.LinearLayout) findViewById(R.id.mainLinearLayout);
        //-- adjust activity layout if FullScreenMode (Projector mode) is set to true
        if (fullScreenMode.equalsIgnoreCase("Projector")){
            // mainLinearLayout was looked up just before, which ajustMainLinearLayoutMargins needs
            // in order to change its layout params.
            setFullScreen();
            ajustMainLinearLayoutMargins();
        }
        //-- Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar_general_statistics);
        setSupportActionBar(toolbar);
        toolbarTitle = activityTitle;
        toolbar.setTitle(toolbarTitle);
        // update General Statistics fields
        nbScoresTitle = (TextView)findViewById(R.id.textViewNbScoresTitle);
        nbScores = (TextView)findViewById(R.id.textViewNbScores);
        nbPlayersTitle = (TextView)findViewById(R.id.textViewNbPlayersTitle);
        nbPlayers = (TextView)findViewById(R.id.textViewNbPlayers);
        nbDatesTitle = (TextView)findViewById(R.id.textViewNbDatesTitle);
        nbDates = (TextView)findViewById(R.id.textViewNbDates);
        nbDrillsTitle = (TextView)findViewById(R.id.textViewNbDrillsTitle);
        nbDrills = (TextView)findViewById(R.id.textViewNbDrills);
        nbAttemptsScoredTitle = (TextView)findViewById(R.id.textViewnbAttemptsScoredTitle);
        nbAttemptsScored = (TextView)findViewById(R.id.textViewnbAttemptsScored);
        comment = (TextView)findViewById(R.id.textViewComment);
        // update nbScores
        ArrayList<HashMap<String, String>> scoresList = mySQLiteTools.getAllScores();
        // The score count is the number of rows, so it shows 0 for an empty table; the branches
        // below only fill their lists when rows exist.
        nbScores.setText(String.valueOf(scoresList.size()));
        // update nbPlayers
        if (scoresList.size() != 0) {
            // Distinct names are found with contains on a list, so names A, B, A give 2; the cost
            // grows with the square of the row count.
            myPlayersArray = new ArrayList<String>();
            String myName;
            for (int i=0; i < scoresList.size(); i++) {
                myName = scoresList.get(i).get("name");
                // Add player name into list if not exist
                if (!myPlayersArray.contains(myName)) {
                    myPlayersArray.add(myName);
                }
            }
            nbPlayers.setText(String.valueOf(myPlayersArray.size()));
        } else {
            nbPlayers.setText("0");
        }
        // update nbDates & dateOfBeginning & dateOfEnd
        if (scoresList.size() != 0) {
            myDatesArray = new ArrayList<String>();
            String myDate;
            // Cleared before the loop so the first row's date becomes the beginning; dateOfEnd is
            // overwritten each pass and ends as the last row's date.
            dateOfBeginning = "";
            for (int i=0; i < scoresList.size(); i++) {
                myDate = scoresList.get(i).get("date");
                // Get date of beginning
                if (My_Functions.isEmptyString(dateOfBeginning)) {
                    dateOfBeginning = myDate;
                }
                // Get date of end
                dateOfEnd = myDate;
                // Add date into list if not exist
                if (!myDatesArray.contains(myDate)) {
                    myDatesArray.add(myDate);
                }
            }
            // Shows the distinct date count followed by the first and last dates, for example
            // three distinct dates give "3" then the range in brackets.
            nbDates.setText(String.valueOf(myDatesArray.size())+ "          (" +dateOfBeginning+" to "+dateOfEnd+")");
        } else {
            nbDates.setText("0");
        }
        // update nbDrills
        if (scoresList.size() != 0) {
            // Distinct drills are counted by the exact "drillnumber" string, so two spellings of
            // one drill count twice.
            myDrillsArray = new ArrayList<String>();
            String myDrill;
            for (int i=0; i < scoresList.size(); i++) {
                myDrill = scoresList.get(i).get("drillnumber");
                // Add drill number into list if not exist
                if (!myDrillsArray.contains(myDrill)) {
                    myDrillsArray.add(myDrill);
                }
            }
            nbDrills.setText(String.valueOf(myDrillsArray.size()));
        } else {
            nbDrills.setText("0");
        }
        // update nbAttemptsScored
        if (scoresList.size() != 0) {
            // Reset before counting, so the total holds only for this pass; two rows with five and
            // three filled score fields give 8.
            myNbAttemptsScored = 0;
            HashMap<String, String> scoresEntry;
            String scoreEntry1;
            String scoreEntry2;
            String scoreEntry3;
            String scoreEntry4;
            String scoreEntry5;
            for (int i=0; i < scoresList.size(); i++) {
                scoresEntry = scoresList.get(i);
                scoreEntry1 = scoresEntry.get("score1");
                scoreEntry2 = scoresEntry.get("score2");
                scoreEntry3 = scoresEntry.get("score3");
                scoreEntry4 = scoresEntry.get("score4");
                scoreEntry5 = scoresEntry.get("score5");
                if (!My_Functions.isEmptyString(scoreEntry1)) {
                    myNbAttemptsScored++;
                }
                if (!My_Functions.isEmptyString(scoreEntry2)) {
                    myNbAttemptsScored++;
                }
                if (!My_Functions.isEmptyString(scoreEntry3)) {
                    myNbAttemptsScored++;
                }
                if (!My_Functions.isEmptyString(scoreEntry4)) {
                    myNbAttemptsScored++;
                }
                if (!My_Functions.isEmptyString(scoreEntry5)) {
                    myNbAttemptsScored++;
                }
            }
            nbAttemptsScored.setText(String.valueOf(myNbAttemptsScored));
        } else {
            // With no rows the count is shown as 0 without touching myNbAttemptsScored.
            nbAttemptsScored.setText("0");
        }
        // update comment
        comment.setText(commentText);
    }

    // compute number of Days/Hours/minutes/Seconds among 2 dates
    public void datesDifference(Date dateOfStart, Date dateOfEnd){
        // Negative when dateOfEnd is before dateOfStart. The divisors are int products; one day is
        // 86,400,000 ms, which fits an int.
        long diff = (dateOfEnd.getTime() - dateOfStart.getTime());
        // calculate difference
        numberOfDays = (int) (diff / (1000 * 60 * 60 * 24));
        numberOfHours = (int) (diff / (1000 * 60 * 60));
        numberOfMinutes = (int) (diff / (1000 * 60));
        numberOfSeconds = (int) (diff / (1000));
    }

    // return number of Days among 2 dates
    public int datesDaysDifference(Date dateOfStart, Date dateOfEnd){
        // Integer division truncates toward zero, so a gap of 23 hours 59 minutes gives 0 days,
        // and a reversed pair gives a negative count.
        long diff = (dateOfEnd.getTime() - dateOfStart.getTime());
        // calculate difference
        numberOfDays = (int) (diff / (1000 * 60 * 60 * 24));
        return numberOfDays;
    }

    /**
     * Turns a month.day.year string into year-month-day. SimpleDateFormat parses leniently by
     * default, so an out-of-range month rolls over into the next year instead of failing.
     */
    public String dateReformat(String date) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("MM.dd.yyyy");
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateFormatted;
        try {
            dateFormatted = originalFormat.parse(date);
            date = newFormat.format(dateFormatted);
            return date;
        } catch (ParseException e) {
            // Input that cannot be parsed returns this placeholder instead of throwing.
            return "0000-00-00";
        }
    }

    /**
     * Same parsing as dateReformat, but the output is day-month-year. A parse failure still
     * returns the year-first placeholder.
     */
    public String dateReformatDMY(String date) {
        SimpleDateFormat originalFormat = new SimpleDateFormat("MM.dd.yyyy");
        SimpleDateFormat newFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date dateFormatted;
        try {
            dateFormatted = originalFormat.parse(date);
            date = newFormat.format(dateFormatted);
            return date;
        } catch (ParseException e) {
            return "0000-00-00";
        }
    }

    //-- write last activity into APP Preferences Settings
    public void updateLastActivityPreferencesSettings(){

        // Called from init before the intent is read. commit writes synchronously, so the
        // last-activity value is saved before the screen draws.
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        editor.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_general_statistics, menu);
        // The inflated menu supplies the help and close items handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; other ids go to the superclass.
        int id = item.getItemId();
        //-- open help text
        if (id == R.id.toolbar_general_statistics_help) {
            title = "Help";
            message = "General Statistics." + CR + CR + "Please report any bug or comment with Screenshot to admin@app-support.example";
            textNegativeButton = "";
            textPositiveButton = "OK";
            // open help dialog
            openDialog(title, message, "", "OK", key_valid);
            return true;
        }
        //-- Close "Statistics" activity
        if (id == R.id.toolbar_general_statistics_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // open dialog box
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set icon
        if (key) {
            alertDialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            alertDialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        // set title
        alertDialogBuilder.setTitle(title);
        // set dialog message
        alertDialogBuilder.setMessage(message);
        // positive button: just close the dialog
        alertDialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            // Empty handler: the dialog dismisses itself after the click, and the activity stays
            // open.
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        // negative button: close this activity
        alertDialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            // Unlike the positive button, this one also ends the activity, taking the user back to
            // the previous screen.
            public void onClick(DialogInterface dialog, int id) {
                General_Statistics_Activity.this.finish();
            }
        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show dialog
        alertDialog.show();
    }

    private void setFullScreen() {
        // The flags go on the decor view, so they cover the whole window.
        View decorView = getWindow().getDecorView();
        // Set full screen mode / Hide navigation bar / Full sticky
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        //-- apply settings
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Loads the four margins of the active table into the String and int fields. The values are
     * stored as text, so Integer.parseInt throws NumberFormatException on any non-numeric entry. A
     * location other than the four table names matches no case and leaves the earlier values,
     * which start at 0.
     */
    public void getMargins(){
        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        // A switch on a String compares with equals, so the stored value must match the case label
        // exactly, including case and the space.
        switch (projectorLocationActive){
            case "Table #1":{
                topMargin = preferencesSettings.getString(TOP_MARGIN, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
            }
            break;
            case "Table #2":{
                topMargin = preferencesSettings.getString(TOP_MARGIN_2, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_2, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_2, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_2, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
            }
            break;
            case "Table #3":{
                topMargin = preferencesSettings.getString(TOP_MARGIN_3, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_3, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_3, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_3, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
            }
            break;
            case "Table #4":{
                topMargin = preferencesSettings.getString(TOP_MARGIN_4, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_4, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_4, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_4, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
            }
            break;
        }

    }

    /**
     * getMargins must run first to fill the int margin fields.
     */
    private void ajustMainLinearLayoutMargins(){
        getMargins();
        // add a fixed 30px offset to the projector margins
        ViewGroup.MarginLayoutParams tableMarginsParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        // Each side gets its table margin plus 30 px, so a stored left margin of "20" gives 50 and
        // an unset one gives 30.
        tableMarginsParams.setMargins(leftMarginValue+30, topMarginValue+30, rightMarginValue+30, bottomMarginValue+30);
        mainLinearLayout.setLayoutParams(tableMarginsParams);
    }
}
