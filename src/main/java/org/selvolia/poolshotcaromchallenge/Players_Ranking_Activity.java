/*
 * Shows the players ranking screen: when Android creates the activity, it inflates the
 * activity_players_ranking layout, keeps the soft keyboard hidden, paints the window black and
 * then hands the remaining setup to init(). The fields hold the state that setup works with:
 * SharedPreferences handles and key names, default ranking and display settings, toolbar and
 * button references, per-player lists and numeric arrays, and margin values kept both as strings
 * and as ints.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields without initializers start at Java defaults: null for objects and arrays, 0 for ints and
 * doubles, until code assigns them.
 */
public class Players_Ranking_Activity extends AppCompatActivity {
    String currentActivity  = "Players_Ranking_Activity";

    /**
     * Built during field initialization with the activity as its argument, so it exists before
     * onCreate runs.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);  // Class m√©thodes & variables

    Toolbar toolbar;
    String toolbarTitle;  // Toolbar stuff

    String activityTitle  = "Players Ranking";
    String activeCollection;

    TextView comment;
    int nbScores;

    SharedPreferences defaultPreferencesSettings;
    SharedPreferences preferencesSettings;

    /**
     * Newline string, available for joining lines of text.
     */
    String CR               = "\n";
    String title            = "Title";
    String message          = "Message";
    /**
     * The button labels start as NO and YES until something assigns other text.
     */
    String textNegativeButton = "NO";    // Default value
    String textPositiveButton = "YES";   // Default value

    ArrayList<HashMap<String, String>> allScores;

    private String resultRanking;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter myAdapter;
    private GridLayoutManager layoutManager;

    /**
     * Ranking starts ascending, in saving order, with none of the three grouping flags set.
     */
    String rankingOrder     = "ASC";
    String rankingMode      = "Saving Chronologic Order";
    /**
     * These are boxed Booleans, set to false here so they are never null before first use.
     */
    private Boolean rankingByDate              = false;
    private Boolean rankingByDateAndCollection = false;
    private Boolean rankingByCollection        = false;

    int DrillQty        = 0;
    String commentText  = "Practice smarter. Play better.";

    private String fullScreenMode = "Original";
    String projectorLocationActive = "Table #1";

    Button btnRankingPlayer;
    Button btnRankingRank;
    Button btnRankingScores;
    Button btnRankingSkill;
    Button btnRankingDates;
    Button btnRankingDrills;

    LinearLayout mainLinearLayout;

    private List<String> myPlayersArray;
    private int playerNbScores;

    private List<String> playerDatesArray;
    private List<String> playerDrillsArray;

    // Ranking
    private int[]       myScoresArray;
    private double[]    mySkillsArray;
    private double[]    myPointsArray;
    private int[]       myDatesArray;
    private int[]       myDrillsArray;

    private List<Ranking> myRankingList;

    private double playerAverageSkillLevel;
    private double playerSkillLevelsTotal;

    /**
     * Unlike the ranking flags, this has no initializer, so it stays null until assigned; unboxing
     * it before then throws a NullPointerException.
     */
    private Boolean key_valid;

    String selectedDateScore;
    String topMargin;
    String bottomMargin;
    String leftMargin;
    String rightMargin;

    /**
     * The int margins start at 0, separate from the string margins above them.
     */
    int topMarginValue;
    int bottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;

    /******************
     * Preferences keys
     ******************/
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    /**
     * These strings are SharedPreferences key names; a value can only be read back under the exact
     * spelling it was saved with.
     */
    String KEY_VALID                = "KEY_VALID";
    String DRILL_QTY                = "DRILL_QTY";
    String LAST_ACTIVITY            = "LAST_ACTIVITY";
    String RANKING_ORDER            = "RANKING_ORDER";
    String RANKING_MODE             = "RANKING_MODE";
    String RANKING_BY_DATE              = "RANKING_BY_DATE";
    String RANKING_BY_DATE_AND_COLLECTION = "RANKING_BY_DATE_AND_COLLECTION";
    String RANKING_BY_COLLECTION        = "RANKING_BY_COLLECTION";
    String SELECTED_DATESCORE       = "SELECTED_DATESCORE";
    String COLLECTION_DRILLS        = "COLLECTION_DRILLS";
    String FULL_SCREEN_MODE         = "FULL_SCREEN_MODE";
    String PROJECTOR_LOCATION_ACTIVE= "PROJECTOR_LOCATION_ACTIVE";
    String TOP_MARGIN               = "TOP_MARGIN";
    String BOTTOM_MARGIN            = "BOTTOM_MARGIN";
    String LEFT_MARGIN              = "LEFT_MARGIN";
    String RIGHT_MARGIN             = "RIGHT_MARGIN";

    /**
     * A second margin key set, following the same pattern as the _3 and _4 sets below.
     */
    String TOP_MARGIN_2             = "TOP_MARGIN_2";
    String BOTTOM_MARGIN_2          = "BOTTOM_MARGIN_2";
    String LEFT_MARGIN_2            = "LEFT_MARGIN_2";
    String RIGHT_MARGIN_2           = "RIGHT_MARGIN_2";

    String TOP_MARGIN_3             = "TOP_MARGIN_3";
    String BOTTOM_MARGIN_3          = "BOTTOM_MARGIN_3";
    String LEFT_MARGIN_3            = "LEFT_MARGIN_3";
    String RIGHT_MARGIN_3           = "RIGHT_MARGIN_3";

    String TOP_MARGIN_4             = "TOP_MARGIN_4";
    String BOTTOM_MARGIN_4          = "BOTTOM_MARGIN_4";
    String LEFT_MARGIN_4            = "LEFT_MARGIN_4";
    String RIGHT_MARGIN_4           = "RIGHT_MARGIN_4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup must run first, as Android requires for activities.
        super.onCreate(savedInstanceState);
        // The layout is inflated before init() runs, so its views exist for any later lookup.
        setContentView(R.layout.activity_players_ranking);

        // Keeps the keyboard from opening on its own when the window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // Called last, after the content view and window settings are in place.
        init();
    }
}
