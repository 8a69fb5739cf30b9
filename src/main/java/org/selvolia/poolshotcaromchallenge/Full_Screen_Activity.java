package org.selvolia.poolshotcaromchallenge;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class Full_Screen_Activity extends AppCompatActivity {
    String currentActivity = "Full_Screen_Activity";


    /**
     * This is final with no initializer, so every constructor must assign it exactly once.
     * Assigning it anywhere else, such as in onCreate, will not compile.
     */
    final String appExternalFolder;
    String customDrillsFolder;
    String customDrillsSubDirectory;


    int TrialNumbers[];
    int TrialIndex;

    /**
     * This is final and not initialized here, so every constructor must assign it. The Runnables
     * and touch listener below follow the same rule.
     */
    private final Handler mHideHandler;

    /**
     * This is a boxed Boolean, so it starts as null rather than false. Unboxing it in a condition
     * before it is assigned throws NullPointerException. Do not confuse it with the String field
     * KEY_VALID, whose name differs only in case.
     */
    private Boolean key_valid;

    String userStatus;


    /**
     * Whether the controls are currently visible.
     */
    private boolean mVisible;

    private View mControlsView;

    // Full-Screen Activity Buttons

    private ImageView imageViewShortCushionsMarks;
    private ImageView imageViewLongCushionsMarks;
    private ImageView imageViewCushionsMask;

    /**
     * Each element of a new Boolean array is null, not false. Every slot must be filled before its
     * value is unboxed.
     */
    Boolean[] randomArray;
    /**
     * This is boxed and starts as null, like the other Boolean fields. Test it with
     * Boolean.TRUE.equals(...) or assign it before reading it as a primitive.
     */
    Boolean randomPossible;

    private LinearLayout frontLinearLayout;

    String DrillFilename;


    String title;
    String message;
    String textNegativeButton;
    String textPositiveButton;
    String messageLimit;
    String getLicenseKey;
    String noThanks;

    String version;

    String messageLogin;
    String messageLoginAdmin;


    private Button buttonRotate;

    LinearLayout linearLayoutButtons;

    /**
     * This is boxed, so it is null until assigned. A plain if on it before assignment throws
     * NullPointerException.
     */
    Boolean whiteScreenMarksDisplayed;
    Boolean lighted_on;

    /**
     * This is a primitive boolean, so it defaults to false. That differs from the boxed Boolean
     * fields nearby, which default to null.
     */
    boolean clearRandomArrayEnabled;

    /**
     * This int defaults to 0 until something assigns it.
     */
    private int STORAGE_PERMISSION_CODE;
    /**
     * This is final, so the constructor must set it. It cannot be replaced later, so the same
     * instance is the one posted to mHideHandler and the one removed from it.
     */
    private final Runnable mHidePart2Runnable;

    private final Runnable mShowPart2Runnable;

    private final Runnable mHideRunnable;

    LinearLayout linearLayoutScoring;
    private Button buttonLightOn;
    private Button buttonLightOff;
    private Button buttonScore1;
    private Button buttonScore2;
    private Button buttonScore3;
    private Button buttonScore4;
    private Button buttonScore5;
    private Button buttonPlayer1;
    private Button buttonPlayer2;
    private Button buttonPlayer3;
    private Button buttonPlayer4;
    private Button buttonPlayer5;
    private Button buttonPlayer6;
    private Button buttonPlayer7;
    private Button buttonPlayer8;
    private Button buttonScoreDate;
    private Button buttonScoreDrill;
    private Button buttonScorePlayer;
    private Button buttonScoreSave;
    FrameLayout frameLayoutImageTable;


    /**
     * If set, will toggle the system UI visibility upon interaction. Otherwise,
     * will show the system UI visibility upon interaction.
     */
    private static final boolean AUTO_HIDE = true;

    /**
     * If {@link #AUTO_HIDE} is set, the number of milliseconds to wait after
     * user interaction before hiding the system UI.
     */
    private static int AUTO_HIDE_DELAY_MILLIS = 3000;

    /**
     * Some older devices needs a small delay between UI widget updates
     * and a change of the status and navigation bar.
     */
    private static final int UI_ANIMATION_DELAY = 300;

    private View mContentView;
    private Button buttonInfos;
    private Button buttonPrevious;
    private Button buttonNext;
    private Button buttonHome;
    private Button buttonPreviousPage;
    private Button buttonNextPage;
    private ImageView ImageTable;
    private Button buttonGotoDrill;
    int DrillNumber;
    int DrillPart;
    int lastDrillNumber;
    int lastDrillPart;
    String DateScoreChanged;
    String PlayerChanged;
    String Score1Changed;
    String Score2Changed;
    String Score3Changed;
    String Score4Changed;
    String Score5Changed;
    int DrillNumberChanged;
    int ScoreId;

    SharedPreferences preferencesSettings;

    private ImageView imageViewTable;

    String lastPlayerSelected;

    /**
     * This is final and must be assigned in the constructor. The same listener instance is what
     * gets attached to views.
     */
    private final View.OnTouchListener mDelayHideTouchListener;


    String date;


    SharedPreferences defaultPreferencesSettings;


    /**
     * This defaults to 0, so any code that reads it before assignment gets no offset.
     */
    int topOffset;


    String collectionSelected;
    String lastCollectionSelected;

    boolean searchEnabled;

    Boolean searchDrillExistsAtStart;

    /**
     * This primitive defaults to false, so a new instance starts with no change recorded.
     */
    boolean ScoreChanged;

    int PreviousDrillNumber;

    int SelectionId;

    int SelectionIdChanged;

    String messageLimitStatistics;
    String messageLimitSave;
    String messageScoreChanged;

    String playerFullName;
    String addPlayer;
    String saveScore;
    String doNotSaveScore;
    String playerFullName1;
    String playerFullName2;
    String playerFullName3;
    String playerFullName4;
    String playerFullName5;
    String playerFullName6;
    String playerFullName7;
    String playerFullName8;
    boolean myInfosEdited;
    int screenHeightPixels;
    int screenWidthPixels;
    double screenInches;
    double screenRatio;
    String rightMargin;
    String leftMargin;
    String topMargin;
    String bottomMargin;
    /**
     * These int margins start at 0. They are separate from the String margins above and do not
     * update when those strings change.
     */
    int topMarginValue;
    int bottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;

    ArrayList<String> drillTitle;
    ArrayList<String> drillRule;
    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;
    ArrayList<String> drillVideoLink;
    ArrayList<Integer> drillPageNumMax;
    My_SQLite_Tools mySQLiteTools;
    ArrayList<String> selectDrillTitle;

    /**
     * None of these String fields is assigned in this class body, so each is null until something
     * sets it.
     */
    String APP_PREFERENCES_SETTINGS;
    String KEY_VALID;
    String COACH_PASSWORD;
    String ADMIN_PASSWORD;
    String USER_STATUS;
    String LAST_ACTIVITY;
    String SEARCH_DRILL;
    String LANGUAGE;
    String COLLECTION_DRILLS;
    String CUSTOM_DRILLS_SUB_DIRECTORY;
    String SLIDESHOW_OF_COLLECTION;
    String SELECT_DRILL_TITLE;
    String RANDOMARRAY;
    String RANDOMARRAY_SIZE;
    String PLAYER_FULL_NAME;
    String PLAYER_NAME1;
    String PLAYER_FULL_NAME1;
    String PLAYER_NAME2;
    String PLAYER_FULL_NAME2;
    String PLAYER_NAME3;
    String PLAYER_FULL_NAME3;
    String PLAYER_NAME4;
    String PLAYER_FULL_NAME4;
    String PLAYER_NAME5;
    String PLAYER_FULL_NAME5;
    String PLAYER_NAME6;
    String PLAYER_FULL_NAME6;
    String PLAYER_NAME7;
    String PLAYER_FULL_NAME7;
    String PLAYER_NAME8;
    String PLAYER_FULL_NAME8;
    String SCORE1;
    String SCORE2;
    String SCORE3;
    String SCORE4;
    String SCORE5;
    String STATSAVE;

    String DISPLAY_SCORING;
    String WHITE_SCREEN_MARKS;
    /**
     * This String is a different field from the int AUTO_HIDE_DELAY_MILLIS. The names differ only
     * by the suffix, so check which one a line refers to before editing.
     */
    String AUTO_HIDE_DELAY_MILLISECONDS;
    String PROJECTOR_LOCATION_ACTIVE;
    String CUSHIONS_MARKS_STYLE_1;
    String TOP_MARGIN;
    String BOTTOM_MARGIN;
    String LEFT_MARGIN;
    String RIGHT_MARGIN;
    String DISPLAY_CUSHIONS_MARKS;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN;
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN;
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN;
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN;
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN;
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN;
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN;

    String CUSHIONS_MARKS_STYLE_2;
    String TOP_MARGIN_2;
    String BOTTOM_MARGIN_2;
    String LEFT_MARGIN_2;
    String RIGHT_MARGIN_2;
    String DISPLAY_CUSHIONS_MARKS_2;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_2;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_2;
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2;
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN_2;
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2;

    String CUSHIONS_MARKS_STYLE_3;
    String TOP_MARGIN_3;
    String BOTTOM_MARGIN_3;
    String LEFT_MARGIN_3;
    String RIGHT_MARGIN_3;
    String DISPLAY_CUSHIONS_MARKS_3;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_3;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_3;
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3;
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN_3;
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_3;
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3;
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3;
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3;

    String CUSHIONS_MARKS_STYLE_4;
    String TOP_MARGIN_4;
    String BOTTOM_MARGIN_4;
    String LEFT_MARGIN_4;
    String RIGHT_MARGIN_4;
    String DISPLAY_CUSHIONS_MARKS_4;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_4;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_4;
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4;
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN_4;
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_4;
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4;
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4;
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4;


    String FULL_SCREEN_MODE;
    String ORIGINAL_DRILL_QTY;
    String DRILL_QTY;
    String DRILL_NUMBER;
    String DRILL_PART;
    String LAST_DRILL_NUMBER;
    String LAST_DRILL_PART;
    String DRILL_PAGENUM_MAX;
    String DRILL_TITLE;
    String DRILL_RULE;
    String DRILL_SCORE_MAX;
    String DRILL_SCORE_TARGET;
    String DRILL_VIDEO_LINK;
    String FULL_SCREEN_TINT_COLOR;
    String LAST_VIEWED_POSITION;
    String TOP_OFFSET;
    String LAST_COLLECTION_SELECTED;
    String language;
    String fullScreenTintColor;
    String projectorLocationActive;
    String cushionsMarksStyle;
    String longCushionsMarksTopMargin;
    String longCushionsMarksBottomMargin;
    String longCushionsMarksLeftMargin;
    String longCushionsMarksRightMargin;
    String shortCushionsMarksTopMargin;
    String shortCushionsMarksBottomMargin;
    String shortCushionsMarksLeftMargin;
    String shortCushionsMarksRightMargin;
    /**
     * These ints start at 0 and are independent of the String margins of the same name. Each one
     * holds only what was last assigned to it.
     */
    int longCushionsMarksTopMarginValue;
    int longCushionsMarksBottomMarginValue;
    int longCushionsMarksLeftMarginValue;
    int longCushionsMarksRightMarginValue;
    int shortCushionsMarksTopMarginValue;
    int shortCushionsMarksBottomMarginValue;
    int shortCushionsMarksLeftMarginValue;
    int shortCushionsMarksRightMarginValue;
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    /**
     * This defaults to 0 and is separate from DrillQty. Code that divides by or indexes with
     * either value gets 0 until it is assigned.
     */
    int originalDrillQty;
    String CR;

    /**
     * All of these are boxed Booleans, so each is null until assigned. Unboxing any of them before
     * that throws NullPointerException.
     */
    Boolean displayScoring;
    Boolean whiteScreenMarks;
    Boolean slideshowRotation;
    Boolean imageTableFlip;
    Boolean displayCushionsMarks;
    Boolean enableMarksMarginsAdjustment;

    private String fullScreenMode;


    /**
     * This defaults to 0. Any loop bounded by it runs zero times until it is set.
     */
    int DrillQty;

    int lastViewedPosition;

}
