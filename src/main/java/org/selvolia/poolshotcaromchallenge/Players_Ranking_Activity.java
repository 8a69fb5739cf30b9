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
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import java.util.Arrays;
import java.util.Collections;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

/*
 * Shows the players ranking screen: when Android creates the activity, it inflates the
 * activity_players_ranking layout, keeps the soft keyboard hidden, paints the window black and
 * then hands the remaining setup to init(). The fields hold the state that setup works with:
 * SharedPreferences handles and key names, default ranking and display settings, toolbar and
 * button references, per-player lists and numeric arrays, and margin values kept both as strings
 * and as ints.
 */



/**
 * Fields without initializers start at Java defaults: null for objects and arrays, 0 for ints and
 * doubles, until code assigns them.
 */
/*
 * Builds a per-player ranking table from saved drill scores and lets the user reorder it with a
 * row of header buttons. init reads preferences and intent extras to pick one of four score
 * sources: all scores, one date, one date limited to the active collection, or the active
 * collection. It collects the distinct player names, then re-queries each player's rows to fill
 * five parallel arrays indexed by that player's position: distinct dates, distinct drills, filled
 * score slots, summed points and average skill level. Every view of the table is rebuilt from
 * those arrays into Ranking rows passed to afficheListe. The click handlers share rankingMode
 * (which column sorts) and rankingOrder (which way), and init ends by clicking the skill button so
 * the screen opens sorted by skill.
 */



/**
 * Keeps all screen state in fields so the anonymous click listeners created in init can read and
 * change it. The per-player arrays are filled only once, inside init. Every later reordering
 * reshuffles indexes into those arrays and never queries the database again, so counts shown after
 * a click are the same numbers computed when the screen opened.
 */
/*
 * Shows a list of player scores in a RecyclerView and sets the toolbar title from the active
 * filter and sort mode. It also fits the main layout to margins stored for the active table
 * location. afficheListe builds the title from three filter flags and installs an adapter, or
 * clears it when the list is empty. The collection filter replaces allScores with only the rows
 * whose drill is enabled in the active collection, which is read from SQLite as a comma-separated
 * list of booleans. getMargins and ajustMainLinearLayoutMargins share the margin fields and the
 * preference-key fields, and those keys, the flags and DrillQty must be assigned before these
 * methods run.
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


    /**
     * Created during field initialization with the activity as its argument, but only used inside
     * init for the score queries, once the activity is running.
     */
    
    
    /**
     * Named preference store from which init reads KEY_VALID, DRILL_QTY and COLLECTION_DRILLS; it
     * is opened before any of those reads.
     */
    
    /**
     * Default preference store, fetched in init just before updateLastActivityPreferencesSettings
     * is called; nothing else in the shown code reads it.
     */
    
    
    
    /**
     * Holds whatever the latest query returned. It first holds every row used to find the distinct
     * players, then, inside the per-player loop, only the current player's rows. Each row is a map
     * from column names such as name, date, drillnumber, score1 to score5 and scoremax to their
     * text values.
     */
    
    /**
     * Distinct player names in first-seen order. A player's position here is the index used in all
     * five parallel arrays and the number written after CR in every sort key, so this list must
     * not be reordered once the arrays are filled.
     */
    
    /**
     * Running sum of the 1-to-10 level given to each filled score slot of the player being
     * processed; reset for each player before the summing pass.
     */
    
    /**
     * Sum divided by slot count for the current player, then copied into mySkillsArray; it only
     * carries a value between those two steps.
     */
    
    /**
     * Number of filled score slots for the current player, used as the divisor of the average;
     * reset per player together with the sum.
     */
    
    /**
     * Rows of the unsorted saving-order view. The sorted views build a local list instead and
     * leave this field as it was, so it only changes when a saving-order view is shown.
     */
    
    /**
     * Counter of non-empty score slots, reset per player and then copied into myScoresArray; it
     * counts the same slots as playerNbScores but in a separate pass.
     */
    
    /**
     * Per-player counts, indexed like myPlayersArray: distinct date strings, distinct drill
     * numbers, and non-empty score slots across all of that player's rows.
     */
    
    /**
     * Per-player average skill level, which can be fractional, and the sum of every filled raw
     * score value. Points are cast to int wherever they are shown or put into a sort key, so 12.7
     * appears as 12.
     */
    
    
    
    
    
    /**
     * Scratch sort key, rebuilt for every player inside each sorting loop; only the value of the
     * current iteration matters, since it is appended to the list straight away.
     */
    
    /**
     * Separator placed between a sort key and the player index, so split(CR) can recover the index
     * after sorting. A newline has a lower code than any digit or letter, so a key that is a
     * prefix of another sorts first: "Ann" plus CR comes before "Anna" plus CR.
     */
    
    /**
     * ASC means sorted views put rank 1 at the top and the saving-order view runs forward; DESC
     * reverses both. Only btnRankingRank changes it, and the column buttons only read it to choose
     * their reading direction.
     */
     //ASC or DESC
    /**
     * Names which column drives the order: Saving Chronologic Order, Player Alphabetic Order,
     * Dates, Drills, Scores or Skill Level, always compared with equalsIgnoreCase. The column
     * buttons set it; the rank button only reads it to know which view to rebuild.
     */
     //Alphabetic Order / Dates / Scores etc.
    /**
     * Header buttons. A column button shows the verylightgrey drawable with black text while its
     * mode is active and the grey drawable with white text otherwise; btnRankingRank uses the
     * light look to show DESC.
     */
    
    
    /**
     * Scratch lists rebuilt for each player to de-duplicate dates and drill numbers; only their
     * sizes are kept in the arrays.
     */
    

    /**
     * Text taken from the intent; only the value Projector, in any letter case, switches the
     * screen to full-screen layout.
     */
    
    
    
    
    /**
     * key_valid comes from preferences, the three ranking flags from the intent. The flags are
     * always tested in the same order, so if more than one is true the first wins: by date, then
     * by date and collection, then by collection.
     */
    
    /**
     * Key names used to read the intent extras in init; their values decide which extra each flag
     * or string is taken from.
     */
    
    
    /**
     * Date passed by the launching intent; only the two date-based queries use it, for the overall
     * rows and for each player's rows.
     */
    
    
    /**
     * Collection name read from preferences, empty text when none is saved; it is set before any
     * filterAllScoresByActiveCollection call further down.
     */
    

    

    /**
     * Does the whole screen in one pass: reads settings, loads and aggregates scores, shows a
     * first list, wires the six header buttons, then fires the skill button. Every findViewById
     * here expects the views of the current layout, so the content view must be set before this
     * runs.
     */
    private void init() {

    	/*
         * PREFERENCES INIT
		 */

        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
        // Missing keys fall back to false and 0; neither key_valid nor DrillQty is read again
        // anywhere in init.
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
        DrillQty = preferencesSettings.getInt(DRILL_QTY, 0);
        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        updateLastActivityPreferencesSettings();

        // The extras decide the data source. Boolean extras default to false, so an intent that
        // carries none of them gets the ranking over all stored scores.
        Intent pre_activity = getIntent();
        rankingByDate = pre_activity.getBooleanExtra(RANKING_BY_DATE, false);
        rankingByDateAndCollection = pre_activity.getBooleanExtra(RANKING_BY_DATE_AND_COLLECTION, false);
        rankingByCollection = pre_activity.getBooleanExtra(RANKING_BY_COLLECTION, false);
        // May be null when the intent has no such extra; it is only passed on in the two
        // date-based branches below.
        selectedDateScore = pre_activity.getStringExtra(SELECTED_DATESCORE);
        fullScreenMode = pre_activity.getStringExtra(FULL_SCREEN_MODE);

        mainLinearLayout = (LinearLayout) findViewById(R.id.mainLinearLayout);

        // The comparison calls equalsIgnoreCase on the extra itself, so the launching intent is
        // expected to carry FULL_SCREEN_MODE. Any value other than Projector keeps the normal
        // layout and margins.
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            setFullScreen();
            ajustMainLinearLayoutMargins();
        }

        // Read here, before the branch below calls filterAllScoresByActiveCollection, so the
        // collection name is already in place when that call runs.
        activeCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");
        toolbar = (Toolbar) findViewById(R.id.toolbar_players_ranking);
        // The toolbar becomes the action bar first, and the title is set on it right after.
        setSupportActionBar(toolbar);
    	/*
         * End of PREFERENCES INIT
		 */

        toolbarTitle = activityTitle;
        toolbar.setTitle(toolbarTitle);

        // All six buttons are looked up before the source branch below, which relabels
        // btnRankingDates and must find it already bound.
        btnRankingRank = (Button) findViewById(R.id.btnRankingRank);
        btnRankingPlayer = (Button) findViewById(R.id.btnRankingPlayer);
        btnRankingDates = (Button) findViewById(R.id.btnRankingDates);
        btnRankingDrills = (Button) findViewById(R.id.btnRankingDrills);
        btnRankingScores = (Button) findViewById(R.id.btnRankingScores);
        btnRankingSkill = (Button) findViewById(R.id.btnRankingSkill);

        // Exactly one branch runs, chosen in flag order. The three filtered branches relabel the
        // Dates button as Points, because in those views that column shows summed points rather
        // than a count of dates, and they start rankingMode at Dates. The plain branch keeps the
        // Dates label and the Saving Chronologic Order mode.
        if (rankingByDate) {
            allScores = mySQLiteTools.getAllScoresByOneDateAscOrder(selectedDateScore);
            btnRankingDates.setText("Points");
            rankingMode = "Dates";
        } else if (rankingByDateAndCollection) {
            // Same one-date query as the branch above, followed by the collection filter, which is
            // called before the distinct players are gathered from allScores.
            allScores = mySQLiteTools.getAllScoresByOneDateAscOrder(selectedDateScore);
            filterAllScoresByActiveCollection();
            btnRankingDates.setText("Points");
            rankingMode = "Dates";
        } else if (rankingByCollection) {
            // Starts from every stored row, then calls the collection filter before the players
            // are gathered.
            allScores = mySQLiteTools.getAllScores();
            filterAllScoresByActiveCollection();
            btnRankingDates.setText("Points");
            rankingMode = "Dates";
        } else {
            // Unfiltered source: every stored row. The column keeps its Dates meaning and later
            // counts distinct dates per player.
            allScores = mySQLiteTools.getAllScores();
            btnRankingDates.setText("Dates");
        }

        // Always created, even for an empty result, so the size check and loops below simply run
        // zero times instead of touching a null list.
        myPlayersArray = new ArrayList<String>();

        // collect the distinct players
        if (allScores.size() != 0) {
            // Keeps names in the order of their first appearance in allScores, using List.contains
            // so each name is stored once. Rows named B, A, B give [B, A], and that order is what
            // the Saving Chronologic Order view shows.
            for (int i = 0; i < allScores.size(); i++) {
                String sPlayer = allScores.get(i).get("name");
                if (!myPlayersArray.contains(sPlayer)) {
                    myPlayersArray.add(sPlayer);
                }
            }
        } else { //allScores.size() == 0
            // Only set when nothing was found; otherwise commentText stays null and the TextView
            // further down shows no text.
            commentText = "No Score found";
        }

        // Skipped when there are no players, leaving the five arrays null. Every later loop is
        // bounded by the player count, so with no players those arrays are never read.
        if (myPlayersArray.size() != 0) {

            // Each of the five arrays has exactly one slot per player, in myPlayersArray order,
            // and every slot starts at zero, so a player whose own query returns nothing keeps
            // zero counts.
            myDatesArray = new int[myPlayersArray.size()];
            Arrays.fill(myDatesArray, 0);

            myDrillsArray = new int[myPlayersArray.size()];
            Arrays.fill(myDrillsArray, 0);

            myScoresArray = new int[myPlayersArray.size()];
            Arrays.fill(myScoresArray, 0);

            mySkillsArray = new double[myPlayersArray.size()];
            Arrays.fill(mySkillsArray, 0);

            myPointsArray = new double[myPlayersArray.size()];
            Arrays.fill(myPointsArray, 0);

            // Per-player pass. allScores is overwritten with this player's own rows each time, so
            // after the loop it no longer holds the full result used to find the players.
            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {

                //get all scores history
                if (rankingByDate) {
                    allScores = mySQLiteTools.getAllScoresByOnePlayerByDateAscOrder(myPlayersArray.get(iMyPlayers), selectedDateScore);
                } else if (rankingByDateAndCollection) {
                    allScores = mySQLiteTools.getAllScoresByOnePlayerByDateAscOrder(myPlayersArray.get(iMyPlayers), selectedDateScore);
                    // The filter is called right after the fetch and before any counting below
                    // reads allScores.
                    filterAllScoresByActiveCollection();
                } else if (rankingByCollection) {
                    // Collection scope: all of this player's rows, followed by the collection
                    // filter before counting.
                    allScores = mySQLiteTools.getAllScoresByOnePlayerAscOrder(myPlayersArray.get(iMyPlayers));
                    filterAllScoresByActiveCollection();
                } else {
                    allScores = mySQLiteTools.getAllScoresByOnePlayerAscOrder(myPlayersArray.get(iMyPlayers));
                }

                // Distinct dates, compared as exact strings. A player with three rows on each of
                // two dates gets 2; the list is only used for its size.
                if (allScores.size() != 0) {
                    playerDatesArray = new ArrayList<String>();
                    for (int i = 0; i < allScores.size(); i++) {
                        String sDate = allScores.get(i).get("date");
                        if (!playerDatesArray.contains(sDate)) {
                            playerDatesArray.add(sDate);
                        }
                    }

                    myDatesArray[iMyPlayers] = playerDatesArray.size();
                } else {
                    myDatesArray[iMyPlayers] = 0;
                }

                // Distinct drill numbers, counted the same way as the dates: rows for drills 3, 3
                // and 7 give 2.
                if (allScores.size() != 0) {
                    playerDrillsArray = new ArrayList<String>();
                    for (int i = 0; i < allScores.size(); i++) {
                        String sDrillNumber = allScores.get(i).get("drillnumber");
                        if (!playerDrillsArray.contains(sDrillNumber)) {
                            playerDrillsArray.add(sDrillNumber);
                        }
                    }

                    myDrillsArray[iMyPlayers] = playerDrillsArray.size();
                } else {
                    myDrillsArray[iMyPlayers] = 0;
                }

                // Counts filled score slots across all of this player's rows. Each row has up to
                // five, so two rows with three and five filled slots give 8.
                if (allScores.size() != 0) {
                    nbScores = 0;
                    for (int i = 0; i < allScores.size(); i++) {
                        HashMap<String, String> map = allScores.get(i);

                        String sScore1 = map.get("score1");
                        String sScore2 = map.get("score2");
                        String sScore3 = map.get("score3");
                        String sScore4 = map.get("score4");
                        String sScore5 = map.get("score5");

                        // Each slot is checked on its own, so an empty slot in the middle does not
                        // stop later slots from counting; a slot is counted only when
                        // My_Functions.isEmptyString rejects its text.
                        if (!My_Functions.isEmptyString(sScore1)) {
                            nbScores = nbScores + 1;
                        }
                        if (!My_Functions.isEmptyString(sScore2)) {
                            nbScores = nbScores + 1;
                        }
                        if (!My_Functions.isEmptyString(sScore3)) {
                            nbScores = nbScores + 1;
                        }
                        if (!My_Functions.isEmptyString(sScore4)) {
                            nbScores = nbScores + 1;
                        }
                        if (!My_Functions.isEmptyString(sScore5)) {
                            nbScores = nbScores + 1;
                        }
                    }
                    myScoresArray[iMyPlayers] = nbScores;
                } else {
                    myScoresArray[iMyPlayers] = 0;
                }

                // Second pass over the same rows: adds every filled raw value to myPointsArray and
                // gives each filled slot a level from 1 to 10. The sum and slot count are reset
                // per player, while this player's points slot already starts at zero from the fill
                // above.
                if (allScores.size() != 0) {
                    playerNbScores = 0;
                    playerSkillLevelsTotal = 0;

                    for (int i = 0; i < allScores.size(); i++) {
                        HashMap<String, String> map = allScores.get(i);

                        String sScore1 = map.get("score1");
                        String sScore2 = map.get("score2");
                        String sScore3 = map.get("score3");
                        String sScore4 = map.get("score4");
                        String sScore5 = map.get("score5");
                        // scoremax is parsed for every row, even a row with no filled slots, so
                        // every row needs number text there; Float.parseFloat throws on text that
                        // is not a number.
                        float sScoremax = Float.parseFloat(map.get("scoremax"));
                        float sScoretarget = Float.parseFloat(map.get("scoretarget"));

                        // A slot counts only when it is not empty, and its text must then parse as
                        // a float. The same test decides both the point total and the divisor of
                        // the average.
                        if (!My_Functions.isEmptyString(sScore1)) {
                            playerNbScores = playerNbScores + 1;
                            float value = Float.parseFloat(sScore1);
                            // The raw value is added to the points before its level is chosen, so
                            // points always include every filled slot, whatever band it falls in.
                            myPointsArray[iMyPlayers] = myPointsArray[iMyPlayers] + value;

                            // The level is the first band the value reaches, testing 90 % of
                            // scoremax and going down in steps of 10 %. With scoremax 20, 18 or
                            // more gives 10, 16 gives 9, 15 gives 8 (at least 14 but under 16), 3
                            // gives 2, and anything under 2, including 0, gives 1. Values above
                            // scoremax still give 10.
                            if (value >= (0.9 * sScoremax)) {
                                //10
                                playerSkillLevelsTotal = playerSkillLevelsTotal + 10;
                            } else {
                                // Each nested else tests the next lower band. The tests use >=, so
                                // a value exactly on a boundary lands in the higher band: with
                                // scoremax 20, a value of 16 is 9, not 8.
                                if (value >= (0.8 * sScoremax)) {
                                    //9
                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 9;
                                } else {
                                    if (value >= (0.7 * sScoremax)) {
                                        //8
                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 8;
                                    } else {
                                        if (value >= (0.6 * sScoremax)) {
                                            //7
                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 7;
                                        } else {
                                            if (value >= (0.5 * sScoremax)) {
                                                //6
                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 6;
                                            } else {
                                                if (value >= (0.4 * sScoremax)) {
                                                    //5
                                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 5;
                                                } else {
                                                    if (value >= (0.3 * sScoremax)) {
                                                        //4
                                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 4;
                                                    } else {
                                                        if (value >= (0.2 * sScoremax)) {
                                                            //3
                                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 3;
                                                        } else {
                                                            // Lowest tested band. Anything under 10 % of
                                                            // scoremax, including negative values, falls through
                                                            // to 1, so every filled slot adds at least 1 to the
                                                            // sum.
                                                            if (value >= (0.1 * sScoremax)) {
                                                                //2
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 2;
                                                            } else {
                                                                //1
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Slot 2 uses the slot-1 bands exactly. The five slot blocks are separate
                        // copies, so a change to the bands has to be made in all five for the
                        // slots to keep equal weight.
                        if (!My_Functions.isEmptyString(sScore2)) {
                            playerNbScores = playerNbScores + 1;
                            float value = Float.parseFloat(sScore2);
                            myPointsArray[iMyPlayers] = myPointsArray[iMyPlayers] + value;

                            // With scoremax 0 every threshold is 0, so any value of 0 or more
                            // scores 10 here, as in every other slot.
                            if (value >= (0.9 * sScoremax)) {
                                //10
                                playerSkillLevelsTotal = playerSkillLevelsTotal + 10;
                            } else {
                                if (value >= (0.8 * sScoremax)) {
                                    //9
                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 9;
                                } else {
                                    if (value >= (0.7 * sScoremax)) {
                                        //8
                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 8;
                                    } else {
                                        if (value >= (0.6 * sScoremax)) {
                                            //7
                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 7;
                                        } else {
                                            if (value >= (0.5 * sScoremax)) {
                                                //6
                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 6;
                                            } else {
                                                if (value >= (0.4 * sScoremax)) {
                                                    //5
                                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 5;
                                                } else {
                                                    if (value >= (0.3 * sScoremax)) {
                                                        //4
                                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 4;
                                                    } else {
                                                        if (value >= (0.2 * sScoremax)) {
                                                            //3
                                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 3;
                                                        } else {
                                                            if (value >= (0.1 * sScoremax)) {
                                                                //2
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 2;
                                                            } else {
                                                                //1
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Slot 3, same counting, point sum and banding as the first two slots.
                        if (!My_Functions.isEmptyString(sScore3)) {
                            playerNbScores = playerNbScores + 1;
                            float value = Float.parseFloat(sScore3);
                            myPointsArray[iMyPlayers] = myPointsArray[iMyPlayers] + value;

                            // Example with scoremax 50: a value of 24 fails 25 (50 %) but passes
                            // 20 (40 %), so it adds 5.
                            if (value >= (0.9 * sScoremax)) {
                                //10
                                playerSkillLevelsTotal = playerSkillLevelsTotal + 10;
                            } else {
                                if (value >= (0.8 * sScoremax)) {
                                    //9
                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 9;
                                } else {
                                    if (value >= (0.7 * sScoremax)) {
                                        //8
                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 8;
                                    } else {
                                        if (value >= (0.6 * sScoremax)) {
                                            //7
                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 7;
                                        } else {
                                            if (value >= (0.5 * sScoremax)) {
                                                //6
                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 6;
                                            } else {
                                                if (value >= (0.4 * sScoremax)) {
                                                    //5
                                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 5;
                                                } else {
                                                    if (value >= (0.3 * sScoremax)) {
                                                        //4
                                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 4;
                                                    } else {
                                                        if (value >= (0.2 * sScoremax)) {
                                                            //3
                                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 3;
                                                        } else {
                                                            if (value >= (0.1 * sScoremax)) {
                                                                //2
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 2;
                                                            } else {
                                                                //1
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Slot 4, same rules; the level is added to the same running sum shared by
                        // all five slots of all of this player's rows.
                        if (!My_Functions.isEmptyString(sScore4)) {
                            playerNbScores = playerNbScores + 1;
                            float value = Float.parseFloat(sScore4);
                            myPointsArray[iMyPlayers] = myPointsArray[iMyPlayers] + value;

                            // Example with scoremax 10: a value of 6.5 fails 7 but passes 6, so it
                            // adds 7.
                            if (value >= (0.9 * sScoremax)) {
                                //10
                                playerSkillLevelsTotal = playerSkillLevelsTotal + 10;
                            } else {
                                if (value >= (0.8 * sScoremax)) {
                                    //9
                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 9;
                                } else {
                                    if (value >= (0.7 * sScoremax)) {
                                        //8
                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 8;
                                    } else {
                                        if (value >= (0.6 * sScoremax)) {
                                            //7
                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 7;
                                        } else {
                                            if (value >= (0.5 * sScoremax)) {
                                                //6
                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 6;
                                            } else {
                                                if (value >= (0.4 * sScoremax)) {
                                                    //5
                                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 5;
                                                } else {
                                                    if (value >= (0.3 * sScoremax)) {
                                                        //4
                                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 4;
                                                    } else {
                                                        if (value >= (0.2 * sScoremax)) {
                                                            //3
                                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 3;
                                                        } else {
                                                            if (value >= (0.1 * sScoremax)) {
                                                                //2
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 2;
                                                            } else {
                                                                //1
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Slot 5, last of the row; after it the loop moves on to the player's next
                        // row.
                        if (!My_Functions.isEmptyString(sScore5)) {
                            playerNbScores = playerNbScores + 1;
                            float value = Float.parseFloat(sScore5);
                            myPointsArray[iMyPlayers] = myPointsArray[iMyPlayers] + value;

                            // Example with scoremax 30: a value of 9 exactly reaches 9 (30 %), so
                            // it adds 4.
                            if (value >= (0.9 * sScoremax)) {
                                //10
                                playerSkillLevelsTotal = playerSkillLevelsTotal + 10;
                            } else {
                                if (value >= (0.8 * sScoremax)) {
                                    //9
                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 9;
                                } else {
                                    if (value >= (0.7 * sScoremax)) {
                                        //8
                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 8;
                                    } else {
                                        if (value >= (0.6 * sScoremax)) {
                                            //7
                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 7;
                                        } else {
                                            if (value >= (0.5 * sScoremax)) {
                                                //6
                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 6;
                                            } else {
                                                if (value >= (0.4 * sScoremax)) {
                                                    //5
                                                    playerSkillLevelsTotal = playerSkillLevelsTotal + 5;
                                                } else {
                                                    if (value >= (0.3 * sScoremax)) {
                                                        //4
                                                        playerSkillLevelsTotal = playerSkillLevelsTotal + 4;
                                                    } else {
                                                        if (value >= (0.2 * sScoremax)) {
                                                            //3
                                                            playerSkillLevelsTotal = playerSkillLevelsTotal + 3;
                                                        } else {
                                                            if (value >= (0.1 * sScoremax)) {
                                                                //2
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 2;
                                                            } else {
                                                                //1
                                                                playerSkillLevelsTotal = playerSkillLevelsTotal + 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Average level per filled slot: slots at levels 10, 8 and 6 give 24 / 3 =
                    // 8.0. The division is done in double, so a player whose rows have only empty
                    // slots divides 0 by 0 and gets NaN instead of an exception.
                    playerAverageSkillLevel = playerSkillLevelsTotal / playerNbScores;

                    mySkillsArray[iMyPlayers] = playerAverageSkillLevel;
                } else {
                    // A player with no rows gets zero skill and zero points; the date, drill and
                    // score counts were already set to zero in the blocks above.
                    playerAverageSkillLevel = 0;
                    mySkillsArray[iMyPlayers] = playerAverageSkillLevel;
                    myPointsArray[iMyPlayers] = 0;
                }
            }


        }
    	
/*
 *  RECYCLERVIEW
 */

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewRanking);
        // Tells the RecyclerView that content changes do not alter its own size, so it can skip a
        // full relayout when the list is replaced.
        recyclerView.setHasFixedSize(true);

        // A span count of 1 makes the grid a single column, one row per player.
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // First display uses saving order: each row's rank is simply its position in
        // myPlayersArray, counted from 1.
        myRankingList = new ArrayList<>();

        // In the three filtered modes the fourth value is the player's points cast to int;
        // otherwise it is the count of distinct dates. Every list built below repeats this same
        // choice.
        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                myRankingList.add(
                        new Ranking(
                                iMyPlayers + 1, //to access the list
                                Integer.toString(iMyPlayers + 1), //to display
                                myPlayersArray.get(iMyPlayers),
                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                Integer.toString(myDrillsArray[iMyPlayers]),
                                Integer.toString(myScoresArray[iMyPlayers]),
                                skillLevel(mySkillsArray[iMyPlayers])));
            }
        } else {
            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                myRankingList.add(
                        new Ranking(
                                iMyPlayers + 1, //to access the list
                                Integer.toString(iMyPlayers + 1), //to display
                                myPlayersArray.get(iMyPlayers),
                                Integer.toString(myDatesArray[iMyPlayers]),
                                Integer.toString(myDrillsArray[iMyPlayers]),
                                Integer.toString(myScoresArray[iMyPlayers]),
                                skillLevel(mySkillsArray[iMyPlayers])));
            }
        }

        // This list is replaced almost at once by the skill-sorted list that the click at the end
        // of init shows.
        afficheListe(myRankingList);
		
/*
 * END OF RECYCLERVIEW
 */

        // textViewComment
        comment = (TextView) findViewById(R.id.textViewComment);
        // commentText is null whenever scores exist, so the TextView is left empty in that case
        // and only shows the message when nothing was found.
        comment.setText(commentText);

/*
 * BUTTONS CLICK HANDLING
 */

        btnRankingRank.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Unsorted view: DESC reads myPlayersArray backwards, ASC forwards, and each row
                // keeps its own position as its rank.
                if (rankingMode.equalsIgnoreCase("Saving Chronologic Order")) {
                    if (rankingOrder.equalsIgnoreCase("ASC")) {
                        // The order is updated before the list is rebuilt, so the next click takes
                        // the other branch and goes back.
                        rankingOrder = "DESC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.black));

                        // Stored back into myRankingList, so while DESC is active the saving-order
                        // field holds the reversed rows.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Walks from the last player down, so with three players the rows show
                            // ranks 3, 2, 1 from the top.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered counterpart: the dates count fills the fourth column,
                            // same backward walk.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // The reversed rows replace whatever list was shown before.
                        afficheListe(myRankingList);

                    } else { // DESC
                        // Back to ASC: the same rows rebuilt by a forward walk, ranks 1 to n from
                        // the top.
                        rankingOrder = "ASC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.white));

                        // A fresh list again, so myRankingList once more holds the forward saving
                        // order.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Filtered sources: points in the fourth column, forward order.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered forward order with the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        afficheListe(myRankingList);
                    }
                }

/*
 * Player case
 */

                if (rankingMode.equalsIgnoreCase("Player Alphabetic Order")) {
                    // Alphabetic mode. Names are sorted with their index appended, so each sorted
                    // name can be matched back to its slot in the parallel arrays.
                    if (rankingOrder.equalsIgnoreCase("ASC")) {
                        rankingOrder = "DESC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.black));

                        // Rebuilt on every click from myPlayersArray; nothing from an earlier sort
                        // is kept.
                        List<String> arrayListToSort = new ArrayList<String>();
                        for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                            // The key is name, newline, index: Bob at index 2 gives Bob followed
                            // by CR and 2. Natural String order compares UTF-16 values, so it is
                            // case sensitive and Zed sorts before adam.
                            arrayListToSort.add(myPlayersArray.get(iMyPlayers) + CR + Integer.toString(iMyPlayers));
                        }
                        // Names are already distinct, so the appended index never decides the
                        // order here; it only carries the array slot through the sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads the sorted list backwards, Z to A, but keeps each row's
                            // sorted position as its rank, so the top row shows rank n.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                // split(CR) gives the name and the index text; the index text is
                                // parsed back to an int and used to read every parallel array for
                                // that row.
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart: dates count in the fourth column, same
                            // backward walk over the sorted names.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // A local list is shown, so myRankingList keeps the saving-order rows
                        // untouched.
                        afficheListe(myNewRankingList);

                    } else { // DESC
                        // Back to ASC: the sorted names are read forwards, A first with rank 1.
                        rankingOrder = "ASC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.white));

                        // Same key construction as the DESC branch, rebuilt from scratch.
                        List<String> arrayListToSort = new ArrayList<String>();
                        for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                            arrayListToSort.add(myPlayersArray.get(iMyPlayers) + CR + Integer.toString(iMyPlayers));
                        }
                        // Ascending text sort, case sensitive as above.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Forward walk over the sorted names, rank equal to position plus one.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered forward walk with the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Shown as a local list; myRankingList is not touched.
                        afficheListe(myNewRankingList);
                    }
                }

/*
 * Date case
 */

                if (rankingMode.equalsIgnoreCase("Dates")) {
                    // Dates mode, which is the Points column in filtered views. Each player gets a
                    // text sort key, the keys are sorted, and the list is read back in the
                    // direction the new order needs.
                    if (rankingOrder.equalsIgnoreCase("ASC")) {
                        rankingOrder = "DESC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.black));

                        // Holds one key per player, each ending with CR and that player's index.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Key fields in priority order: points, skill text, drills, filled
                                // scores. Each goes through addZeros before being joined. The sort
                                // compares text, so the fields compare like numbers only as far as
                                // addZeros gives each of them the same width; later fields break
                                // ties in earlier ones.
                                resultRanking = addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                // On a full key tie the index text decides, and it is compared as
                                // text, so index 10 sorts before index 2.
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key leads with the distinct-date count in place of
                                // points; skill, drills and scores follow in the same order.
                                resultRanking = addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort: the lowest key comes first.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Switching to DESC reads the ascending list forwards, so the lowest
                            // player comes first. Rank is size minus position, so with 4 players
                            // the rows read 4, 3, 2, 1 from the top.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // separated[1] is the original index of the player behind this
                                // key; every column is read through it.
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart, with the dates count in the fourth column.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Shown as a local list; the saving-order rows in myRankingList are left
                        // as they were.
                        afficheListe(myNewRankingList);

                    } else { // DESC
                        // Back to ASC: same keys, read from the other end.
                        rankingOrder = "ASC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        // Filtered key again: points, skill text, drills, scores.
                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                resultRanking = addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            // Unfiltered key: dates, skill text, drills, scores.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                resultRanking = addZeros(Integer.toString(myDatesArray[iMyPlayers])) +
                                        addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDrillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort, so the last entry holds the highest key.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // ASC reads the sorted list from the end, so the highest key is added
                            // first and gets rank size minus (size minus 1), which is 1.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart, same backward read.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // The highest player now heads the list with rank 1.
                        afficheListe(myNewRankingList);
                    }
                }

/*
 * Drill case
 */

                if (rankingMode.equalsIgnoreCase("Drills")) {
                    // Drills mode, same key-and-sort scheme with the distinct drill count leading
                    // the key.
                    if (rankingOrder.equalsIgnoreCase("ASC")) {
                        rankingOrder = "DESC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.black));

                        // One key per player, rebuilt on every click.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Filtered key priority: drills, skill text, points, filled
                                // scores, so players with equal drill counts are separated by
                                // skill first.
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key priority: drills, skill text, dates, filled
                                // scores.
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort, lowest drill count first.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads forwards: fewest drills on top, shown with rank n.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart of the forward read.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // A local list is shown; myRankingList is not changed.
                        afficheListe(myNewRankingList);

                    } else { // DESC
                        // Back to ASC: same keys, read from the end.
                        rankingOrder = "ASC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        // Filtered key rebuilt exactly as in the DESC branch.
                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            // Unfiltered key: drills, skill text, dates, scores.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers])) +
                                        addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDatesArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward read: most drills first, rank 1 on top.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart of the backward read.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown; the saving-order rows stay as they were.
                        afficheListe(myNewRankingList);
                    }
                }

/*
 * Scores case
 */

                if (rankingMode.equalsIgnoreCase("Scores")) {
                    // Scores mode, same scheme with the filled-slot count leading the key.
                    if (rankingOrder.equalsIgnoreCase("ASC")) {
                        rankingOrder = "DESC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.black));

                        // One key per player, ending with CR and the player's index.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Filtered key priority: filled scores, skill text, points,
                                // drills.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key priority: filled scores, skill text, dates,
                                // drills.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort, fewest filled slots first.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads forwards: fewest scores on top with rank n.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown, myRankingList left alone.
                        afficheListe(myNewRankingList);

                    } else { // DESC
                        // Back to ASC: keys rebuilt and read from the end.
                        rankingOrder = "ASC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same filtered key as the DESC branch.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same unfiltered key as the DESC branch.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers])) +
                                        addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDatesArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward read: most filled slots first, rank 1 on top.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart of the backward read.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                }

/*
 * Skill Level case
 */

                if (rankingMode.equalsIgnoreCase("Skill Level")) {
                    // Skill Level mode, same scheme with the skill text leading the key.
                    if (rankingOrder.equalsIgnoreCase("ASC")) {
                        rankingOrder = "DESC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.black));

                        // One key per player, rebuilt from the stored arrays.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Whatever text skillLevel returns for the average is what gets
                                // compared, so two averages that give the same text tie on this
                                // field and fall through to points, drills, then scores.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key: skill text, dates, drills, scores.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort, lowest skill first.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads forwards: lowest skill on top with rank n.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);

                    } else { // DESC
                        // Back to ASC: the same keys read from the end.
                        rankingOrder = "ASC";
                        btnRankingRank.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingRank.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same filtered key as the DESC branch.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same unfiltered key as the DESC branch.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDatesArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDrillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward read: highest skill first, rank 1 on top.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart of the backward read.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                }
            }
        });

        // Player button. Clicking it while alphabetic mode is active returns to saving order;
        // otherwise it makes alphabetic order active and greys the other sort buttons. The
        // direction always follows the current rankingOrder, which this button never changes.
        btnRankingPlayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The outer branch only picks the reading direction; both halves toggle the mode
                // the same way.
                if (rankingOrder.equalsIgnoreCase("ASC")) {
                    // Leaving alphabetic mode: only this button is greyed, since the other column
                    // buttons are already inactive while this mode is active.
                    if (rankingMode.equalsIgnoreCase("Player Alphabetic Order")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));

                        // Saving order rebuilt forwards because the order is ASC, ranks 1 to n.
                        myRankingList = new ArrayList<>();

                        // Filtered sources show points in the fourth column.
                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered sources show the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // The forward saving-order list is shown again.
                        afficheListe(myRankingList);

                    } else {
                        // Entering alphabetic mode from any other mode, so a different column can
                        // be switched to directly without deactivating it first.
                        rankingMode = "Player Alphabetic Order";
                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        // Same name-plus-index keys as in the rank button handler.
                        List<String> arrayListToSort = new ArrayList<String>();
                        for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                            arrayListToSort.add(myPlayersArray.get(iMyPlayers) + CR + Integer.toString(iMyPlayers));
                        }
                        // Case-sensitive ascending text sort of the keys.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // ASC reads the sorted names forwards, A first with rank 1.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart with the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown; myRankingList is left as it was.
                        afficheListe(myNewRankingList);
                    }

                } else { // DESC
                    // DESC and alphabetic mode active: go back to saving order, reversed.
                    if (rankingMode.equalsIgnoreCase("Player Alphabetic Order")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));

                        // Rebuilt backwards, so myRankingList now holds the reversed saving order.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward walk: the last saved player comes first, shown with rank n.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered counterpart of the backward walk.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // The reversed saving-order list is shown.
                        afficheListe(myRankingList);
                    } else {
                        // DESC and another mode active: switch to alphabetic order and grey the
                        // others.
                        rankingMode = "Player Alphabetic Order";
                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        // Keys rebuilt from myPlayersArray.
                        List<String> arrayListToSort = new ArrayList<String>();
                        for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                            arrayListToSort.add(myPlayersArray.get(iMyPlayers) + CR + Integer.toString(iMyPlayers));
                        }
                        // Case-sensitive ascending sort of the keys.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads the sorted names backwards: Z first, shown with rank n.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart of the backward read.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                }
            }
        });

        // Dates button, labelled Points in filtered views. It follows the Player button's pattern:
        // clicking while its mode is active returns to saving order, any other click makes it
        // active and sorts by the Dates key, read in the direction of rankingOrder.
        btnRankingDates.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (rankingOrder.equalsIgnoreCase("ASC")) {
                    // Dates mode already active under ASC: drop back to forward saving order.
                    if (rankingMode.equalsIgnoreCase("Dates")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));

                        // Forward saving order stored back into myRankingList.
                        myRankingList = new ArrayList<>();

                        // Filtered sources show points in the fourth column.
                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered sources show the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Forward saving-order list shown.
                        afficheListe(myRankingList);
                    } else {
                        // Entering Dates mode; the three filtered sources already start in this
                        // mode, so there a first click here goes back to saving order rather than
                        // sorting.
                        rankingMode = "Dates";
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        // One key per player, built as in the rank button handler.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Filtered key priority: points, skill text, drills, scores.
                                resultRanking = addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key priority: dates, skill text, drills, scores.
                                resultRanking = addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // ASC reads from the end: highest key first, rank 1 on top.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart of the backward read.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                } else {
                    // DESC and Dates active: return to reversed saving order.
                    if (rankingMode.equalsIgnoreCase("Dates")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));

                        // Rebuilt backwards into myRankingList.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward walk: last saved player first, rank n.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Reversed saving-order list shown.
                        afficheListe(myRankingList);

                    } else {
                        // DESC and another mode active: switch to Dates and grey the others.
                        rankingMode = "Dates";
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same filtered key as the ASC branch.
                                resultRanking = addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same unfiltered key as the ASC branch.
                                resultRanking = addZeros(Integer.toString(myDatesArray[iMyPlayers])) +
                                        addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDrillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads forwards: lowest key first, shown with rank n.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart of the forward read.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                }
            }
        });

        // Drills button, same toggle pattern: an active click returns to saving order, any other
        // click activates Drills and sorts by the drills-led key in the current direction.
        btnRankingDrills.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (rankingOrder.equalsIgnoreCase("ASC")) {
                    // Drills active under ASC: back to forward saving order.
                    if (rankingMode.equalsIgnoreCase("Drills")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));

                        // Forward saving order stored into myRankingList.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Filtered sources show points.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered sources show the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Forward saving-order list shown.
                        afficheListe(myRankingList);

                    } else {
                        // Entering Drills mode from any other mode.
                        rankingMode = "Drills";
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        // One key per player.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Filtered key priority: drills, skill text, points, scores.
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key priority: drills, skill text, dates, scores.
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // ASC reads from the end: most drills first, rank 1.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                } else {
                    // DESC and Drills active: reversed saving order.
                    if (rankingMode.equalsIgnoreCase("Drills")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));

                        // Rebuilt backwards into myRankingList.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward walk, last saved player first with rank n.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Reversed saving-order list shown.
                        afficheListe(myRankingList);

                    } else {
                        // DESC and another mode active: switch to Drills.
                        rankingMode = "Drills";
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same filtered key as the ASC branch.
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same unfiltered key as the ASC branch.
                                resultRanking = addZeros(Integer.toString(myDrillsArray[iMyPlayers])) +
                                        addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDatesArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads forwards: fewest drills first, rank n on top.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                }
            }
        });

        // Scores button, same toggle pattern, sorting by the key led by the count of filled score
        // slots.
        btnRankingScores.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (rankingOrder.equalsIgnoreCase("ASC")) {
                    // Scores active under ASC: back to forward saving order.
                    if (rankingMode.equalsIgnoreCase("Scores")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));

                        // Forward saving order stored into myRankingList.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Filtered sources show points.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered sources show the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Forward saving-order list shown.
                        afficheListe(myRankingList);

                    } else {
                        // Entering Scores mode from any other mode.
                        rankingMode = "Scores";
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        // One key per player.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Filtered key priority: scores, skill text, points, drills.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key priority: scores, skill text, dates, drills.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // ASC reads from the end: most filled slots first, rank 1.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                } else {
                    // DESC and Scores active: reversed saving order.
                    if (rankingMode.equalsIgnoreCase("Scores")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));

                        // Rebuilt backwards into myRankingList.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward walk, rank n on top.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Reversed saving-order list shown.
                        afficheListe(myRankingList);

                    } else {
                        // DESC and another mode active: switch to Scores.
                        rankingMode = "Scores";
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same filtered key as the ASC branch.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same unfiltered key as the ASC branch.
                                resultRanking = addZeros(Integer.toString(myScoresArray[iMyPlayers]))
                                        + addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads forwards: fewest filled slots first, rank n on top.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                }
            }
        });

        // Skill button, same toggle pattern, sorting by the key led by the skill text. It is also
        // the button clicked from code at the end of init.
        btnRankingSkill.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (rankingOrder.equalsIgnoreCase("ASC")) {
                    // Skill Level active under ASC: back to forward saving order.
                    if (rankingMode.equalsIgnoreCase("Skill Level")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        // Forward saving order stored into myRankingList.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Filtered sources show points.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered sources show the dates count.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Forward saving-order list shown.
                        afficheListe(myRankingList);

                    } else {
                        // Entering Skill Level mode; this is the branch the click at the end of
                        // init takes.
                        rankingMode = "Skill Level";
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));

                        // One key per player.
                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Filtered key priority: skill text, points, drills, scores.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString((int) myPointsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Unfiltered key priority: skill text, dates, drills, scores.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDatesArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myDrillsArray[iMyPlayers]))
                                        + addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // ASC reads from the end: highest skill first with rank 1, which is
                            // the view the screen opens on.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                } else {
                    // DESC and Skill Level active: reversed saving order.
                    if (rankingMode.equalsIgnoreCase("Skill Level")) { // swap
                        rankingMode = "Saving Chronologic Order";
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.white));

                        // Rebuilt backwards into myRankingList.
                        myRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // Backward walk, rank n on top.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString((int) myPointsArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = myPlayersArray.size() - 1; iMyPlayers > -1; iMyPlayers--) {
                                myRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1, //to access the list
                                                Integer.toString(iMyPlayers + 1), //to display
                                                myPlayersArray.get(iMyPlayers),
                                                Integer.toString(myDatesArray[iMyPlayers]),
                                                Integer.toString(myDrillsArray[iMyPlayers]),
                                                Integer.toString(myScoresArray[iMyPlayers]),
                                                skillLevel(mySkillsArray[iMyPlayers])));
                            }
                        }

                        // Reversed saving-order list shown.
                        afficheListe(myRankingList);
                    } else {
                        // DESC and another mode active: switch to Skill Level.
                        rankingMode = "Skill Level";
                        btnRankingSkill.setBackground(getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                        btnRankingSkill.setTextColor(getResources().getColor(R.color.black));
						
						/*
						 * SETTING OFF
						 */

                        btnRankingPlayer.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingPlayer.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDates.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDates.setTextColor(getResources().getColor(R.color.white));
                        btnRankingDrills.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingDrills.setTextColor(getResources().getColor(R.color.white));
                        btnRankingScores.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                        btnRankingScores.setTextColor(getResources().getColor(R.color.white));

                        List<String> arrayListToSort = new ArrayList<String>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same filtered key as the ASC branch.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString((int) myPointsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDrillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        } else {
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                // Same unfiltered key as the ASC branch.
                                resultRanking = addZeros(skillLevel(mySkillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDatesArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myDrillsArray[iMyPlayers])) +
                                        addZeros(Integer.toString(myScoresArray[iMyPlayers]));
                                arrayListToSort.add(resultRanking + CR + Integer.toString(iMyPlayers));
                            }
                        }

                        // Ascending text sort.
                        Collections.sort(arrayListToSort);
                        String[] separated;
                        List<Ranking> myNewRankingList = new ArrayList<>();

                        if (rankingByDate || rankingByDateAndCollection || rankingByCollection) {
                            // DESC reads forwards: lowest skill first, rank n on top.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString((int) myPointsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        } else {
                            // Unfiltered counterpart.
                            for (int iMyPlayers = 0; iMyPlayers < myPlayersArray.size(); iMyPlayers++) {
                                separated = arrayListToSort.get(iMyPlayers).split(CR);
                                myNewRankingList.add(
                                        new Ranking(
                                                iMyPlayers + 1,  //to access the list
                                                Integer.toString(myPlayersArray.size() - iMyPlayers), //to display
                                                myPlayersArray.get(Integer.valueOf(separated[1])),
                                                Integer.toString(myDatesArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myDrillsArray[Integer.valueOf(separated[1])]),
                                                Integer.toString(myScoresArray[Integer.valueOf(separated[1])]),
                                                skillLevel(mySkillsArray[Integer.valueOf(separated[1])])));
                            }
                        }
                        // Local list shown.
                        afficheListe(myNewRankingList);
                    }
                }
            }
        });

        // Programmatic click. rankingOrder is still ASC and rankingMode is either Saving
        // Chronologic Order or, for the filtered sources, Dates; neither is Skill Level, so this
        // always takes the enter branch. The skill button is highlighted, the others greyed, and
        // the list is replaced by highest skill first at rank 1.
        btnRankingSkill.callOnClick();

/*
 * END OF BUTTONS CLICK HANDLING
 */

    }


    /**
     * Stored under the LAST_ACTIVITY key by updateLastActivityPreferencesSettings.
     */
    
    /**
     * Chooses the colored or grey dialog icon; openDialog unboxes it, so a null value throws
     * NullPointerException.
     */
    

    
    
    
    
    
    

    /**
     * The help handler overwrites these dialog texts before passing them to openDialog, and the
     * new values stay in the fields afterwards.
     */
    
    
    
    
    
    /**
     * Rows are maps that must hold a "drillnumber" key for the collection filter, which replaces
     * this list with a new filtered one.
     */
    

    

    /**
     * Appears verbatim in the toolbar title, except that the value "Dates" (any case) is shown as
     * "Points".
     */
    

    /**
     * afficheListe tests these flags in order: date, then date with collection, then collection;
     * the first true one decides the title, and unboxing a null throws.
     */
    
    
    
    
    /**
     * Sizes the drill boolean arrays, so a drill number above it cannot be looked up.
     */
    

    

    /**
     * Preference key names; the numbered groups belong to table locations #2 to #4 in getMargins,
     * and the unnumbered group to #1.
     */
    
    
    
    
    
    

    
    
    
    

    
    
    
    

    
    
    
    

    



    
    
    
    



    



    /**
     * The title always begins with the list size, e.g. 12 rows, rankingByDate true and rankingMode
     * "Player" give "Players Ranking (12) - Player - " followed by selectedDateScore.
     */
    public void afficheListe(final List<Ranking> rankingList) {
        if (rankingByDate) {
            // Give only the date
            if (rankingMode.equalsIgnoreCase("Dates")) {
                toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - Points" + " - " + selectedDateScore);
            } else {
                toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode + " - " + selectedDateScore);
            }
        } else {
            if (rankingByDateAndCollection) {
                // Give Date + Collection
                if (rankingMode.equalsIgnoreCase("Dates")) {
                    toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - Points" + " - " + selectedDateScore + " - " + activeCollection + " (Collection)");
                } else {
                    toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode + " - " + selectedDateScore + " - " + activeCollection + " (Collection)");
                }
            } else {
                if(rankingByCollection){
                    // Give Collection
                    if (rankingMode.equalsIgnoreCase("Dates")) {
                        toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - Points" + " - " + activeCollection + " (Collection)");
                    } else {
                        toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode + " - " + activeCollection + " (Collection)");
                    }
                } else {
                    // Nothing to give
                    toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode);
                }


            }
        }
        // An empty list also removes the old adapter so earlier rows don't stay visible, and shows
        // "0 Ranking found".
        if (rankingList.size() != 0) {
            myAdapter = new My_Ranking_RecyclerView_Adapter(getApplicationContext(), rankingList);
            recyclerView.setAdapter(myAdapter);
        } else {
            recyclerView.setAdapter(null);
            My_Functions.message(this, Integer.toString(rankingList.size()) + " Ranking found");
        }

    }

    /**
     * commit writes synchronously, so the stored activity name is on disk when this returns.
     */
    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        editor.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_players_ranking, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The help dialog sets the negative text to empty and the positive text to "OK"; the
        // negative listener in openDialog would close the activity.
        if (id == R.id.toolbar_players_ranking_help) {
            title = "Help";

            message = "Players Ranking may be displayed in many ways." + CR +
                    "Rank: Toggles between ascending order and descending order." + CR +
                    "Player: Sort the list by Player alphabetic order." + CR +
                    "Dates: Sort the list by Dates, Skill Level, Drills, Scores." + CR +
                    "Points: Sort the list by Points, Skill Level, Drills, Scores." + CR +
                    "Drills: Sort the list by Drills, Skill Level, Dates, Scores." + CR +
                    "Scores: Sort the list by Scores, Skill Level, Dates, Drills." + CR +
                    "Skill Level: Sort the list by Skill Level, Dates, Drills, Scores." + CR + CR +
                    "Please report any bug or comment with Screenshot to support@mail.example";

            textNegativeButton = "";
            textPositiveButton = "OK";
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);

            return true;
        }


        // The close item ends the activity directly, with no confirmation.
        if (id == R.id.toolbar_players_ranking_close) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The positive button only dismisses the dialog, while the negative button also finishes the
     * activity.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        if (key) {
            alertDialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            alertDialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }

        alertDialogBuilder.setTitle(title);

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Left-pads to exactly 10 characters: "42" becomes "0000000042". A longer input keeps only its
     * last 10 characters, so "123456789012" becomes "3456789012".
     */
    private String addZeros(String mData) {
        String mResult = "0000000000" + mData;
        return mResult.substring(mResult.length() - 10);
    }

    /**
     * Every bound is strict, so 9.0 gives "9", 9.01 gives "10", and 1.0 gives "1". Anything above
     * 10 still gives "10". Negative values and NaN fail every test and return "0", and a null
     * argument throws on unboxing.
     */
    private String skillLevel(Double skill) {
        // Transform a calculated skill (0.0 to 10.0) to a skill level from 1 to 10
        String result = "0";
        if (skill > 9.0) {
            result = "10";
        } else if (skill > 8.0) {
            result = "9";
        } else if (skill > 7.0) {
            result = "8";
        } else if (skill > 6.0) {
            result = "7";
        } else if (skill > 5.0) {
            result = "6";
        } else if (skill > 4.0) {
            result = "5";
        } else if (skill > 3.0) {
            result = "4";
        } else if (skill > 2.0) {
            result = "3";
        } else if (skill > 1.0) {
            result = "2";
        } else if (skill >= 0.0) {
            result = "1";
        }
        return result;
    }

    /**
     * Queries the collection again on every call, so filtering n scores runs n lookups. Drill
     * numbers are 1-based: "3" reads index 2. A non-numeric number throws NumberFormatException,
     * and one above DrillQty or below 1 throws ArrayIndexOutOfBoundsException.
     */
    private Boolean isDrillNumberInActiveCollection(String drillnumber, String activeCollection) {
        Boolean result = false;
        boolean[] collectionDrillsArray = new boolean[DrillQty];
        HashMap<String, String> oneCollection = mySQLiteTools.getOneCollectionDrillsByCollection(activeCollection);

        // An empty result, meaning no such collection, treats the drill as outside it.
        if (oneCollection.size() != 0) {
            String listDrillsInCollection = oneCollection.get("liste");
            collectionDrillsArray = stringToBooleanArray(listDrillsInCollection);
            if (collectionDrillsArray[Integer.parseInt(drillnumber) - 1]) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Only the token "false" (any case) gives false; any other token, including "" or "0", gives
     * true. Tokens past DrillQty are ignored and missing ones stay false, e.g. DrillQty 4 and
     * "true,false,x" give [true, false, true, false].
     */
    public boolean[] stringToBooleanArray(String mBooleans) {
        boolean mResult[] = new boolean[DrillQty];
        String[] mTabStrings = mBooleans.split(",");
        for (int j = 0; j < mTabStrings.length; j++) {
            if (j < DrillQty) {
                if (mTabStrings[j].equalsIgnoreCase("false")) {
                    mResult[j] = false;
                } else {
                    mResult[j] = true;
                }
            }
        }
        return mResult;
    }

    /**
     * Keeps the original order and the same map objects; if the active collection is not found,
     * every score is dropped.
     */
    private void filterAllScoresByActiveCollection() {
        ArrayList<HashMap<String, String>> allScoresInActiveCollection = new ArrayList<HashMap<String, String>>();
        if (allScores.size() != 0) {
            for (int i = 0; i < allScores.size(); i++) {
                HashMap<String, String> map = allScores.get(i);
                String playersDrillNumber = map.get("drillnumber");
                if (isDrillNumberInActiveCollection(playersDrillNumber, activeCollection)) {
                    allScoresInActiveCollection.add(map);
                }
            }
        }
        allScores = allScoresInActiveCollection;
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode, so a swipe shows them only
     * for a moment. The layout flags keep content sized as if the bars were absent.
     */
    private void setFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Defaults to "Table #1" when no location is stored. A location that matches no case leaves
     * the margin fields as they were (0 if never set). parseInt throws NumberFormatException on
     * stored text that is not an integer.
     */
    public void getMargins() {

        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");

        switch (projectorLocationActive) {
            case "Table #1":
                topMargin = preferencesSettings.getString(TOP_MARGIN, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
            case "Table #2":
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

    /**
     * Adds 30 pixels to each stored margin, e.g. a stored left margin of "15" becomes 45. The cast
     * requires the layout's parent to supply MarginLayoutParams.
     */
    private void ajustMainLinearLayoutMargins() {
        getMargins();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        params.setMargins(leftMarginValue + 30, topMarginValue + 30, rightMarginValue + 30, bottomMarginValue + 30);
        mainLinearLayout.setLayoutParams(params);
    }

}
