package org.selvolia.poolshotcaromchallenge;

import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

/**
 * All compiler and lint warnings for this class are suppressed, so none of them are reported here.
 */
@SuppressWarnings("ALL")
public class Full_Screen_Activity extends AppCompatActivity {

    final String appExternalFolder = "SelvoLiaCaromChallenge";

    // Folder holding the Custom Drills
    String customDrillsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder + File.separator + "CustomDrills";

    /**
     * An empty value means no sub-folder under customDrillsFolder is selected.
     */
    String customDrillsSubDirectory = "";

    /**
     * TrialIndex selects one of these three values. It must stay within 0 to 2, or reading this
     * array throws.
     */
    int[] TrialNumbers = new int[]{0, 1, 21};
    int TrialIndex = 0;

    /**
     * This is static and not final, so one value is shared by every instance of this activity. The
     * touch listener reads it at the moment of each touch, so a change applies to the next
     * delayedHide call.
     */
    private static int AUTO_HIDE_DELAY_MILLIS = 3000;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs it. For an
     * activity that is the main thread, so posted runnables may touch views.
     */
    private final Handler mHideHandler = new Handler();

    private View mControlsView;

    private Boolean key_valid = false;

    String userStatus = "Player";

    private String fullScreenMode = "Original";
    /**
     * These ints all start at 0 until assigned. Anything derived from them in a field initializer
     * sees 0, not the saved values.
     */
    int DrillQty, DrillNumber, DrillPart, lastDrillNumber, lastDrillPart, originalDrillQty;
    /**
     * Built once during field initialization, while DrillNumber and DrillPart still hold their
     * default 0, so this is "Drill_0_0". It does not follow later changes to either number and
     * must be rebuilt wherever the drill changes.
     */
    String DrillFilename = "Drill_" + DrillNumber + "_" + DrillPart;
    String CR = "\n";
    String title = "Title", message = "Message", textNegativeButton = "NO", textPositiveButton = "YES";
    String messageLimit = "The access to the drills is limited because the application is not activated with a licence key.\nPlease navigate using Previous Drill or Next Drill buttons.";
    String getLicenseKey = "Get License Key", noThanks = "No thanks";
    /**
     * A placeholder pattern that stays as shown until replaced with a real version string.
     */
    String version = "**.**.****";
    String messageLogin = "Please Login as Coach or Admin" + CR + "Go to Home - Infos - Login";
    String messageLoginAdmin = "Please Login as Admin" + CR + "Go to Home - Infos - Login";

    ArrayList<String> drillTitle = new ArrayList<>();
    ArrayList<String> drillRule = new ArrayList<>();
    ArrayList<Integer> drillScoreMax = new ArrayList<>();
    ArrayList<Integer> drillScoreTarget = new ArrayList<>();
    ArrayList<String> drillVideoLink = new ArrayList<>();
    ArrayList<Integer> drillPageNumMax = new ArrayList<>();
    /**
     * Created while the activity object is being constructed, before any lifecycle callback has
     * run. It receives the activity itself as its argument.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(Full_Screen_Activity.this);

    // Random Drill
    Boolean[] randomArray = new Boolean[DrillQty];
    /**
     * Random drill selection starts disabled until this is set true.
     */
    Boolean randomPossible = false;
    boolean searchEnabled = false;

    ArrayList<String> selectDrillTitle = new ArrayList();
    boolean ScoreChanged = false;
    int PreviousDrillNumber, SelectionId, SelectionIdChanged, lastViewedPosition, topOffset;
    String collectionSelected = "", lastCollectionSelected = "";
    Boolean searchDrillExistsAtStart = false;
    String messageLimitStatistics = "The access to the Statistics is disabled because the application is not activated with a licence key.";
    String messageLimitSave = "The access to the Save function is disabled because the application is not activated with a licence key.";
    String messageScoreChanged = "The Score changed." + CR + "Do you want to save the score ?";

    String playerFullName = "Player";

    String addPlayer = "Add a Player";
    String saveScore = "Save Score", doNotSaveScore = "Don't save";

    boolean myInfosEdited = false;
    /**
     * These strings are used as lookup keys. Changing a value strands any data already stored
     * under the old key.
     */
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    String COACH_PASSWORD = "COACH_PASSWORD";
    String ADMIN_PASSWORD = "ADMIN_PASSWORD";
    String USER_STATUS = "USER_STATUS";
    String LAST_ACTIVITY = "LAST_ACTIVITY";
    String SEARCH_DRILL = "SEARCH_DRILL";
    String COLLECTION_DRILLS = "COLLECTION_DRILLS";
    String CUSTOM_DRILLS_SUB_DIRECTORY = "CUSTOM_DRILLS_SUB_DIRECTORY";
    String RANDOMARRAY = "RANDOMARRAY";
    String RANDOMARRAY_SIZE = "RANDOMARRAY_SIZE";
    String PLAYER_FULL_NAME = "PLAYER_FULL_NAME";
    String PLAYER_NAME1 = "PLAYER_NAME1", PLAYER_FULL_NAME1 = "PLAYER_FULL_NAME1";
    String PLAYER_NAME2 = "PLAYER_NAME2", PLAYER_FULL_NAME2 = "PLAYER_FULL_NAME2";
    String PLAYER_NAME3 = "PLAYER_NAME3", PLAYER_FULL_NAME3 = "PLAYER_FULL_NAME3";
    String PLAYER_NAME4 = "PLAYER_NAME4", PLAYER_FULL_NAME4 = "PLAYER_FULL_NAME4";
    String PLAYER_NAME5 = "PLAYER_NAME5", PLAYER_FULL_NAME5 = "PLAYER_FULL_NAME5";
    String PLAYER_NAME6 = "PLAYER_NAME6", PLAYER_FULL_NAME6 = "PLAYER_FULL_NAME6";
    String PLAYER_NAME7 = "PLAYER_NAME7", PLAYER_FULL_NAME7 = "PLAYER_FULL_NAME7";
    String PLAYER_NAME8 = "PLAYER_NAME8", PLAYER_FULL_NAME8 = "PLAYER_FULL_NAME8";
    String SCORE1 = "SCORE1", SCORE2 = "SCORE2", SCORE3 = "SCORE3", SCORE4 = "SCORE4", SCORE5 = "SCORE5";
    String STATSAVE = "STATSAVE";
    String DISPLAY_SCORING = "DISPLAY_SCORING";
    String WHITE_SCREEN_MARKS = "WHITE_SCREEN_MARKS";
    String AUTO_HIDE_DELAY_MILLISECONDS = "AUTO_HIDE_DELAY_MILLISECONDS";
    String PROJECTOR_LOCATION_ACTIVE = "PROJECTOR_LOCATION_ACTIVE", CUSHIONS_MARKS_STYLE_1 = "CUSHIONS_MARKS_STYLE_1";
    String TOP_MARGIN = "TOP_MARGIN";
    String BOTTOM_MARGIN = "BOTTOM_MARGIN";
    String LEFT_MARGIN = "LEFT_MARGIN";
    String RIGHT_MARGIN = "RIGHT_MARGIN";
    String DISPLAY_CUSHIONS_MARKS = "DISPLAY_CUSHIONS_MARKS";
    String ENABLE_MARKS_MARGINS_ADJUSTMENT = "ENABLE_MARKS_MARGINS_ADJUSTMENT";
    String LONG_CUSHIONS_MARKS_TOP_MARGIN = "LONG_CUSHIONS_MARKS_TOP_MARGIN";
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN = "LONG_CUSHIONS_MARKS_BOTTOM_MARGIN";
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN = "LONG_CUSHIONS_MARKS_LEFT_MARGIN";
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN = "LONG_CUSHIONS_MARKS_RIGHT_MARGIN";
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN = "SHORT_CUSHIONS_MARKS_TOP_MARGIN";
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN = "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN";
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN = "SHORT_CUSHIONS_MARKS_LEFT_MARGIN";
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN = "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN";
    String CUSHIONS_MARKS_STYLE_2 = "CUSHIONS_MARKS_STYLE_2";
    String TOP_MARGIN_2 = "TOP_MARGIN_2";
    String BOTTOM_MARGIN_2 = "BOTTOM_MARGIN_2";
    String LEFT_MARGIN_2 = "LEFT_MARGIN_2";
    String RIGHT_MARGIN_2 = "RIGHT_MARGIN_2";
    String DISPLAY_CUSHIONS_MARKS_2 = "DISPLAY_CUSHIONS_MARKS_2";
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_2 = "ENABLE_MARKS_MARGINS_ADJUSTMENT_2";
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_2 = "LONG_CUSHIONS_MARKS_TOP_MARGIN_2";
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2 = "LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2";
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN_2 = "LONG_CUSHIONS_MARKS_LEFT_MARGIN_2";
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2 = "LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2";
    String CUSHIONS_MARKS_STYLE_3 = "CUSHIONS_MARKS_STYLE_3";
    String language = "EN";

    /**
     * Field initializers have already run when this body starts, so the values set here override
     * any initial values declared with those fields.
     */
    public Full_Screen_Activity() {
        SHORT_CUSHIONS_MARKS_TOP_MARGIN_2 = "SHORT_CUSHIONS_MARKS_TOP_MARGIN_2";
        SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2 = "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2";
        SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2 = "SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2";
        SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2 = "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2";
        TOP_MARGIN_3 = "TOP_MARGIN_3";
        BOTTOM_MARGIN_3 = "BOTTOM_MARGIN_3";
        LEFT_MARGIN_3 = "LEFT_MARGIN_3";
        RIGHT_MARGIN_3 = "RIGHT_MARGIN_3";
        DISPLAY_CUSHIONS_MARKS_3 = "DISPLAY_CUSHIONS_MARKS_3";
        ENABLE_MARKS_MARGINS_ADJUSTMENT_3 = "ENABLE_MARKS_MARGINS_ADJUSTMENT_3";
        LONG_CUSHIONS_MARKS_TOP_MARGIN_3 = "LONG_CUSHIONS_MARKS_TOP_MARGIN_3";
        LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3 = "LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3";
        LONG_CUSHIONS_MARKS_LEFT_MARGIN_3 = "LONG_CUSHIONS_MARKS_LEFT_MARGIN_3";
        LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3 = "LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3";
        SHORT_CUSHIONS_MARKS_TOP_MARGIN_3 = "SHORT_CUSHIONS_MARKS_TOP_MARGIN_3";
        SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3 = "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3";
        SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3 = "SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3";
        SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3 = "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3";
        CUSHIONS_MARKS_STYLE_4 = "CUSHIONS_MARKS_STYLE_4";
        TOP_MARGIN_4 = "TOP_MARGIN_4";
        BOTTOM_MARGIN_4 = "BOTTOM_MARGIN_4";
        LEFT_MARGIN_4 = "LEFT_MARGIN_4";
        RIGHT_MARGIN_4 = "RIGHT_MARGIN_4";
        DISPLAY_CUSHIONS_MARKS_4 = "DISPLAY_CUSHIONS_MARKS_4";
        ENABLE_MARKS_MARGINS_ADJUSTMENT_4 = "ENABLE_MARKS_MARGINS_ADJUSTMENT_4";
        LONG_CUSHIONS_MARKS_TOP_MARGIN_4 = "LONG_CUSHIONS_MARKS_TOP_MARGIN_4";
        LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4 = "LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4";
        LONG_CUSHIONS_MARKS_LEFT_MARGIN_4 = "LONG_CUSHIONS_MARKS_LEFT_MARGIN_4";
        LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4 = "LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4";
        SHORT_CUSHIONS_MARKS_TOP_MARGIN_4 = "SHORT_CUSHIONS_MARKS_TOP_MARGIN_4";
        SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4 = "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4";
        SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4 = "SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4";
        SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4 = "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4";
        FULL_SCREEN_MODE = "FULL_SCREEN_MODE";
        ORIGINAL_DRILL_QTY = "ORIGINAL_DRILL_QTY";
        DRILL_QTY = "DRILL_QTY";
        DRILL_NUMBER = "DRILL_NUMBER";
        DRILL_PART = "DRILL_PART";
        LAST_DRILL_NUMBER = "LAST_DRILL_NUMBER";
        LAST_DRILL_PART = "LAST_DRILL_PART";
        DRILL_PAGENUM_MAX = "DRILL_PAGENUM_MAX";
        DRILL_TITLE = "DRILL_TITLE";
        DRILL_RULE = "DRILL_RULE";
        DRILL_SCORE_MAX = "DRILL_SCORE_MAX";
        DRILL_SCORE_TARGET = "DRILL_SCORE_TARGET";
        DRILL_VIDEO_LINK = "DRILL_VIDEO_LINK";
        FULL_SCREEN_TINT_COLOR = "FULL_SCREEN_TINT_COLOR";
        LAST_VIEWED_POSITION = "LAST_VIEWED_POSITION";
        TOP_OFFSET = "TOP_OFFSET";
        LAST_COLLECTION_SELECTED = "LAST_COLLECTION_SELECTED";
        SLIDESHOW_OF_COLLECTION = "SLIDESHOW_OF_COLLECTION";
        SELECT_DRILL_TITLE = "SELECT_DRILL_TITLE";
        LANGUAGE = "LANGUAGE";

        // ARGB with alpha 00, i.e. a fully transparent tint, so by default no tint is visible.
        fullScreenTintColor = "#00000000";

        displayScoring = true;
        whiteScreenMarks = true;
        slideshowRotation = false;
        imageTableFlip = false;
        // Default projector location; "Table #1" is the value used before any other is chosen.
        projectorLocationActive = "Table #1";
        // The style is kept as a string, "1", matching the numbered CUSHIONS_MARKS_STYLE_n keys.
        cushionsMarksStyle = "1";
        displayCushionsMarks = true;
        enableMarksMarginsAdjustment = true;
        // Empty margin strings are the initial state, so any code parsing them as numbers must
        // handle "".
        longCushionsMarksTopMargin = "";
        longCushionsMarksBottomMargin = "";
        longCushionsMarksLeftMargin = "";
        longCushionsMarksRightMargin = "";
        shortCushionsMarksTopMargin = "";
        shortCushionsMarksBottomMargin = "";
        shortCushionsMarksLeftMargin = "";
        shortCushionsMarksRightMargin = "";
        whiteScreenMarksDisplayed = false;
        lighted_on = false;
        // Defaults to true, so clearing the random array is allowed until a setting turns it off.
        clearRandomArrayEnabled = true;

        // Request code for the storage permission. A permission result is matched to its request
        // only by this value, so it must stay distinct from any other request code.
        STORAGE_PERMISSION_CODE = 1;

        // Starts false, so storage is treated as not granted until a permission check sets this.
        permissionOk = false;

        mHidePart2Runnable = new Runnable() {
            @Override
            public void run() {
                // Hiding amounts to reapplying full-screen mode.
                setFullScreen();
            }
        };

        mShowPart2Runnable = new Runnable() {
            @Override
            public void run() {
                // Delayed display of UI elements
                ActionBar actionBar = getSupportActionBar();

                // getSupportActionBar returns null when the theme provides no action bar, so the
                // show call is guarded.
                if (actionBar != null) {
                    actionBar.show();
                }

                // mControlsView is not assigned here. It must be set before this runnable is
                // posted, or this line throws a NullPointerException.
                mControlsView.setVisibility(View.VISIBLE);

                // Full-screen mode is reapplied after the controls are shown, so showing the
                // controls does not leave the screen out of full-screen mode.
                setFullScreen();
            }
        };

        mHideRunnable = new Runnable() {
            @Override
            public void run() {
                // The delayed hide does its work through hide(), so any timing logic there still
                // applies.
                hide();
            }
        };

        // Touch listener for in-layout UI controls: delays hiding the
        // system UI while the user interacts with the activity UI.
        mDelayHideTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each touch on a control restarts the hide countdown, so the UI stays visible
                // while the user keeps interacting.
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
                // Returning false leaves the event unconsumed, so the touched view still gets its
                // normal click and touch handling.
                return false;
            }
        };
    }

}
