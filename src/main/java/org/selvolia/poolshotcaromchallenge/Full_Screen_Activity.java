/*
 * Shows one drill image at a time on a full-screen table view, lets the user step through drills
 * and their pages, and keeps up to five scores per drill, player and date. Each navigation handler
 * first lets checkScoreChanged snapshot any unsaved score, then changes DrillNumber and DrillPart.
 * It then calls displayDrillPart, which shows either a bundled drawable or a PNG from the custom
 * drills folder, and then calls showScoreSaved, which reloads stored scores through the SQLite
 * helper. Shared preferences carry the current drill, the scores being typed, player slots, search
 * and collection filters, and per-table projector margins between screens and runs.
 */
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
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import java.io.File;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.widget.NumberPicker;
import android.text.TextUtils;
import java.lang.reflect.Field;
import android.net.Uri;
import android.widget.ImageButton;
import android.view.Gravity;
import android.widget.EditText;
import android.util.DisplayMetrics;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;
import java.util.Random;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;

@SuppressWarnings("ALL")
/**
 * Full-screen drill display: wires up the navigation, light, player and
 * scoring buttons, and reads the saved state on creation.
 */
/**
 * A full-screen activity that shows and hides its UI controls
 * with user interaction.
 */
public class Full_Screen_Activity extends AppCompatActivity {
    /**
     * Written under LAST_ACTIVITY by updateLastActivityPreferencesSettings. onResume reads the
     * same key before rewriting it, so it can tell which screen the user has just returned from.
     */
    String currentActivity = "Full_Screen_Activity";


    
    
    


    
    

    

    

    


    /**
     * Whether the controls are currently visible.
     */
    private boolean mVisible;

    /**
     * Container that mShowPart2Runnable makes visible and hide() sets to GONE. onCreate looks it
     * up, and the first delayed hide is only posted from onPostCreate, so the runnables never meet
     * it unset.
     */
    private View mControlsView;

    // Full-Screen Activity Buttons

    private ImageView imageViewShortCushionsMarks;
    /**
     * The mask and the two marks overlays sit on top of the table image in projector mode. They
     * start INVISIBLE, and only displayMarks changes their visibility.
     */
    private ImageView imageViewLongCushionsMarks;
    private ImageView imageViewCushionsMask;

    
    

    private LinearLayout frontLinearLayout;

    


    
    
    
    
    
    
    

    

    
    


    /**
     * A click turns the table image 180 degrees and a long click mirrors it vertically. The two
     * states live in slideshowRotation and imageTableFlip, and the two can be combined.
     */
    private Button buttonRotate;

    /**
     * setMargins gives this button bar the same margins as the table image, so the controls line
     * up with the projected table.
     */
    LinearLayout linearLayoutButtons;

    /**
     * True while the Light On button has replaced the drill with a white marks drawable. The next
     * press restores the drill through displayDrillPart, using the DrillFilename that is current
     * at that moment.
     */
    Boolean whiteScreenMarksDisplayed;
    Boolean lighted_on;

    /**
     * Lets one spinner selection keep the random flags restored from preferences.
     * openMyGotoCustomDialog clears this flag when it reapplies a saved collection, and the
     * spinner listener sets it back to true after skipping one clear.
     */
    boolean clearRandomArrayEnabled;

    private int STORAGE_PERMISSION_CODE;
    /**
     * Second half of hide(). It is posted UI_ANIMATION_DELAY ms after the bars were hidden and
     * only reapplies the immersive flags.
     */
    private final Runnable mHidePart2Runnable;

    /**
     * Second half of show(). It runs after UI_ANIMATION_DELAY ms so the action bar and controls
     * appear after the system UI change has begun.
     */
    private final Runnable mShowPart2Runnable;

    /**
     * Posted by delayedHide. Because delayedHide removes it before posting it again, each touch on
     * a control restarts the countdown instead of adding a second hide.
     */
    private final Runnable mHideRunnable;

    /**
     * Made VISIBLE or INVISIBLE, never GONE, according to DISPLAY_SCORING, so the layout keeps its
     * space either way. Both onCreate and show() reread the preference.
     */
    LinearLayout linearLayoutScoring;
    private Button buttonLightOn;
    private Button buttonLightOff;
    /**
     * Five score slots whose text is the score itself. An empty text means no score, and the raw
     * text is what goes to the database and to SCORE1..SCORE5.
     */
    private Button buttonScore1;
    private Button buttonScore2;
    private Button buttonScore3;
    private Button buttonScore4;
    private Button buttonScore5;
    /**
     * Eight quick-pick player slots. Each mirrors playerFullNameN, is INVISIBLE while its slot is
     * empty, and a long click on it frees the slot.
     */
    private Button buttonPlayer1;
    private Button buttonPlayer2;
    private Button buttonPlayer3;
    private Button buttonPlayer4;
    private Button buttonPlayer5;
    private Button buttonPlayer6;
    private Button buttonPlayer7;
    private Button buttonPlayer8;
    /**
     * Its MM.dd.yyyy text is used directly as the date key for looking up and saving scores.
     * Changing the format would stop old rows from matching.
     */
    private Button buttonScoreDate;
    private Button buttonScoreDrill;
    private Button buttonScorePlayer;
    /**
     * Its label doubles as state. "Stat" opens statistics, while "Save" or "Sauve" writes the
     * score. The label is persisted under STATSAVE and restored in
     * showScoreSavedInPreferencesSettings.
     */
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

    /**
     * Same view as imageview_table. A tap on it toggles between hide() and show().
     */
    private View mContentView;
    private Button buttonInfos;
    private Button buttonPrevious;
    private Button buttonNext;
    private Button buttonHome;
    private Button buttonPreviousPage;
    private Button buttonNextPage;
    /**
     * A third reference to imageview_table, next to imageViewTable and mContentView. Images, tint,
     * rotation and flip go through this field, margins through imageViewTable, and all of them
     * reach the same view.
     */
    private ImageView ImageTable;
    private Button buttonGotoDrill;
    /**
     * Index into the drill* lists. 0 is the home page, 1..originalDrillQty are bundled drills, and
     * numbers up to DrillQty beyond that are custom drills read from files.
     */
    int DrillNumber;
    /**
     * Page of the current drill, 0..drillPageNumMax.get(DrillNumber). Together with DrillNumber it
     * forms the drawable or file name drill_<number>_<part>.
     */
    int DrillPart;
    /**
     * Last drill other than home that displayDrillPart showed, with its page in lastDrillPart. A
     * long press on Goto returns to it, and both are saved to preferences.
     */
    int lastDrillNumber;
    int lastDrillPart;
    /**
     * The *Changed fields hold a copy of an unsaved score taken by checkScoreChanged. The save
     * dialog writes this copy, because by the time the user answers the buttons already show the
     * next drill or player.
     */
    String DateScoreChanged;
    String PlayerChanged;
    String Score1Changed;
    String Score2Changed;
    String Score3Changed;
    String Score4Changed;
    String Score5Changed;
    int DrillNumberChanged;
    /**
     * Row id returned by IdScoreExists. Any value above -1 means a row for that drill, player and
     * date exists and gets updated instead of inserted.
     */
    int ScoreId;

    /**
     * The private APP_PREFERENCES_SETTINGS file holds almost every key used here. Only the
     * random-selection flags go to defaultPreferencesSettings instead.
     */
    SharedPreferences preferencesSettings;

    private ImageView imageViewTable;

    /**
     * Short name last shown on buttonScorePlayer. Player handlers compare against it to decide
     * whether switching player should clear the score and load the new player's stored one.
     */
    String lastPlayerSelected;

    /**
     * Shared by every control button so that any touch postpones the auto-hide. See the
     * constructor for its behaviour.
     */
    private final View.OnTouchListener mDelayHideTouchListener;


    String date;


    /**
     * The default shared preferences, used only for the RANDOMARRAY flags and their size.
     */
    SharedPreferences defaultPreferencesSettings;


    /**
     * Pixel offset of the first visible row in the Goto list. It is saved with lastViewedPosition
     * so that reopening the dialog scrolls back to the same spot through setSelectionFromTop.
     */
    int topOffset;


    
    

    

    

    

    int PreviousDrillNumber;

    /**
     * selectionId of the stored score row last loaded. clearScore and the home page reset it to 0.
     */
    int SelectionId;

    int SelectionIdChanged;

    
    
    

    
    
    
    
    /**
     * Full names behind the eight player slots. An empty string marks a free slot, which
     * setButtonPlayer fills in order from 1 to 8. The names are persisted by
     * updatePlayerNamePreferencesSettings.
     */
    String playerFullName1;
    String playerFullName2;
    String playerFullName3;
    String playerFullName4;
    String playerFullName5;
    String playerFullName6;
    String playerFullName7;
    String playerFullName8;
    
    /**
     * Filled by screenDimensions in onCreate. Dialogs are sized as fractions of these values and
     * cannot be sized correctly before they are set.
     */
    int screenHeightPixels;
    int screenWidthPixels;
    double screenInches;
    double screenRatio;
    /**
     * String forms of the active table's margins as read from preferences. The matching *Value
     * ints hold the parsed pixel values that setMargins and the dialogs use.
     */
    String rightMargin;
    String leftMargin;
    String topMargin;
    String bottomMargin;
    int topMarginValue;
    int bottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;

    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    /**
     * Names of preference keys and intent extras. They are assigned in the constructor, and every
     * screen that reads or writes the same data must use identical strings.
     */
    String LANGUAGE;
    
    
    String SLIDESHOW_OF_COLLECTION;
    String SELECT_DRILL_TITLE;
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    /**
     * Keys ending in _2, _3 and _4 hold the settings for "Table #2" to "Table #4". The keys
     * without a suffix serve "Table #1".
     */
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2;

    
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


    /**
     * Extra naming the display mode. "Projector" enables margins, marks, tint and the _white drill
     * images, and any other value uses the plain images.
     */
    String FULL_SCREEN_MODE;
    /**
     * Count of bundled drills. Drill numbers above it are treated as custom drills stored as PNG
     * files.
     */
    String ORIGINAL_DRILL_QTY;
    String DRILL_QTY;
    String DRILL_NUMBER;
    String DRILL_PART;
    String LAST_DRILL_NUMBER;
    String LAST_DRILL_PART;
    /**
     * Per-drill list of the highest page index, which the page buttons use for wrapping.
     */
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
    
    /**
     * Colour string for Color.parseColor. The default "#00000000" has zero alpha, so the filter it
     * produces changes nothing.
     */
    String fullScreenTintColor;
    /**
     * Selects which of the four per-table preference sets getMargins and setCushionsMarks read.
     * Only "Table #1" to "Table #4" match a case.
     */
    String projectorLocationActive;
    /**
     * A value from "1" to "5" picks the long_cushions_marks_N and short_cushions_marks_N
     * drawables.
     */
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
     * Parsed pixel margins for the two marks overlays. setMargins applies them independently of
     * the table margins.
     */
    int longCushionsMarksTopMarginValue;
    int longCushionsMarksBottomMarginValue;
    int longCushionsMarksLeftMarginValue;
    int longCushionsMarksRightMarginValue;
    int shortCushionsMarksTopMarginValue;
    int shortCushionsMarksBottomMarginValue;
    int shortCushionsMarksLeftMarginValue;
    int shortCushionsMarksRightMarginValue;
    /**
     * Assigned in onCreate after the date button's listener is set. That listener reads the field
     * only when the button is clicked, by which time it holds the listener.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    /**
     * Drills above this number are custom, so displayDrillPart reads them from files and the infos
     * dialog hides its edit button for them.
     */
    int originalDrillQty;
    

    Boolean displayScoring;
    /**
     * When true, the Light On button swaps the drill for a white marks image inside this screen.
     * When false, it opens White_Screen_Activity instead.
     */
    Boolean whiteScreenMarks;
    Boolean slideshowRotation;
    Boolean imageTableFlip;
    /**
     * Per-table switches read in setCushionsMarks. Together with projector mode they decide the
     * overlay visibility in displayMarks.
     */
    Boolean displayCushionsMarks;
    Boolean enableMarksMarginsAdjustment;

    


    /**
     * Total number of drills, bundled plus custom. The drill lists from the intent are indexed
     * 0..DrillQty, and index 0 is the home page.
     */
    int DrillQty;

    /**
     * Index of the first visible row in the Goto list, kept in preferences with topOffset.
     */
    int lastViewedPosition;



    final String appExternalFolder = "SelvoLiaCaromChallenge";

    // Folder holding the Custom Drills
    String customDrillsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder + File.separator + "CustomDrills";

    /**
     * Optional subfolder read from CUSTOM_DRILLS_SUB_DIRECTORY. onCreate appends it to
     * customDrillsFolder when it is not empty.
     */
    String customDrillsSubDirectory = "";

    /**
     * Without a valid key, navigation is limited to these drill numbers. Previous and Next move
     * TrialIndex around this array in a circle and jump to the drill stored at the new index.
     */
    int[] TrialNumbers = new int[]{0, 1, 21};
    /**
     * Position in TrialNumbers. Previous decrements it and wraps from 0 to the last index, and
     * Next increments it and wraps past the end back to 0.
     */
    int TrialIndex = 0;

    
    /**
     * A handler created with the activity on the main thread. The posted hide and show runnables
     * therefore run on the UI thread and may touch views.
     */
    private final Handler mHideHandler = new Handler();

    

    /**
     * Licence flag cached from KEY_VALID. Most handlers reread it from preferences before using
     * it, so a key entered on another screen takes effect without recreating this one.
     */
    private Boolean key_valid = false;
    boolean permissionOk;

    /**
     * Holds "Player", "Coach" or "Admin". Rights checks reread USER_STATUS at click time rather
     * than trusting this cached copy.
     */
    String userStatus = "Player";

    /**
     * Overwritten in onCreate from the FULL_SCREEN_MODE extra, so this initial value is used only
     * before that.
     */
    private String fullScreenMode = "Original";
    
    /**
     * Built while DrillNumber and DrillPart still hold 0. Handlers rebuild it as "drill_<n>_<p>"
     * before each display, and the Light On toggle reuses it to restore the image.
     */
    String DrillFilename = "Drill_" + DrillNumber + "_" + DrillPart;
    String CR = "\n";
    /**
     * Scratch fields for openDialog. Each caller fills all four just before the call, and
     * openDialog receives them as arguments.
     */
    String title = "Title", message = "Message", textNegativeButton = "NO", textPositiveButton = "YES";
    String messageLimit = "The access to the drills is limited because the application is not activated with a licence key.\nPlease navigate using Previous Drill or Next Drill buttons.";
    String getLicenseKey = "Get License Key", noThanks = "No thanks";
    /**
     * Replaced in onCreate by the VERSION extra. It is shown in the About dialog and forwarded to
     * the activation screen.
     */
    String version = "**.**.****";
    String messageLogin = "Please Login as Coach or Admin" + CR + "Go to Home - Infos - Login";
    String messageLoginAdmin = "Please Login as Admin" + CR + "Go to Home - Infos - Login";

    /**
     * Replaced in onCreate by the lists passed in the intent, where index 0 is the home page. A
     * title starts with its drill number followed by a space, and the Goto dialog parses that
     * number back out.
     */
    ArrayList<String> drillTitle = new ArrayList<>();
    ArrayList<String> drillRule = new ArrayList<>();
    /**
     * A max of -1 marks a drill without scoring, and its score buttons then only show a toast. The
     * target sets the blue band in the colouring methods.
     */
    ArrayList<Integer> drillScoreMax = new ArrayList<>();
    ArrayList<Integer> drillScoreTarget = new ArrayList<>();
    ArrayList<String> drillVideoLink = new ArrayList<>();
    ArrayList<Integer> drillPageNumMax = new ArrayList<>();
    /**
     * Database helper created with this activity as context. It is used for players, scores, notes
     * and collections.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(Full_Screen_Activity.this);

    // Random Drill
    Boolean[] randomArray = new Boolean[DrillQty];
    /**
     * Set when at least one flag in randomArray for the current list is still false. The Random
     * button is enabled only in that case.
     */
    Boolean randomPossible = false;
    boolean searchEnabled = false;

    /**
     * Titles shown in the Goto list after filtering by search text or collection. The adapter
     * receives this very list, so it is cleared and refilled in place and then refreshed with
     * notifyDataSetChanged.
     */
    ArrayList<String> selectDrillTitle = new ArrayList();
    /**
     * True while the score buttons hold values not yet written to the database. checkScoreChanged
     * uses it to offer a save before the drill, player or date changes.
     */
    boolean ScoreChanged = false;
    
    /**
     * collectionSelected is set only by the spinner. lastCollectionSelected decides whether a new
     * selection scrolls the list back to the top.
     */
    String collectionSelected = "", lastCollectionSelected = "";
    /**
     * Makes the spinner listener skip one selection event. Running a search, or restoring a saved
     * search, resets the spinner, and the callback this causes must not replace the search results
     * with all drills.
     */
    Boolean searchDrillExistsAtStart = false;
    String messageLimitStatistics = "The access to the Statistics is disabled because the application is not activated with a licence key.";
    String messageLimitSave = "The access to the Save function is disabled because the application is not activated with a licence key.";
    String messageScoreChanged = "The Score changed." + CR + "Do you want to save the score ?";

    String playerFullName = "Player";

    /**
     * Negative-button label that openDialog maps to List_Player_Activity.
     */
    String addPlayer = "Add a Player";
    /**
     * openDialog compares the button labels with these strings to pick its action, so the label
     * text also serves as the action key.
     */
    String saveScore = "Save Score", doNotSaveScore = "Don't save";

    /**
     * True after the edit button opened MyInfos_Activity. The next press of that button refreshes
     * the notes instead of opening the editor again.
     */
    boolean myInfosEdited = false;
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    String COACH_PASSWORD = "COACH_PASSWORD";
    String ADMIN_PASSWORD = "ADMIN_PASSWORD";
    String USER_STATUS = "USER_STATUS";
    String LAST_ACTIVITY = "LAST_ACTIVITY";
    String SEARCH_DRILL = "SEARCH_DRILL";
    String COLLECTION_DRILLS = "COLLECTION_DRILLS";
    String CUSTOM_DRILLS_SUB_DIRECTORY = "CUSTOM_DRILLS_SUB_DIRECTORY";
    /**
     * Random flags are stored as RANDOMARRAY_<i> booleans, with their count under
     * RANDOMARRAY_SIZE.
     */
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
    /**
     * Keys for the slot texts and the save button label that persist an unsaved score across
     * restarts.
     */
    String SCORE1 = "SCORE1", SCORE2 = "SCORE2", SCORE3 = "SCORE3", SCORE4 = "SCORE4", SCORE5 = "SCORE5";
    String STATSAVE = "STATSAVE";
    String DISPLAY_SCORING = "DISPLAY_SCORING";
    String WHITE_SCREEN_MARKS = "WHITE_SCREEN_MARKS";
    /**
     * Stored as a string and parsed with Integer.parseInt in onCreate and onResume, so it must
     * hold a decimal integer.
     */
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
    /**
     * "French" in any case selects the French layout and labels, and any other value keeps
     * English. The LANGUAGE preference read in onCreate replaces this default.
     */
    String language = "EN";

    /**
     * Runs before onCreate, so it only sets keys, defaults and the runnables. The runnables reach
     * views through fields that onCreate fills later.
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
        // Extra and preference key names continue here. They must match the names used by the
        // screens that start this one.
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

        fullScreenTintColor = "#00000000";

        // Defaults that apply until onCreate or the settings readers replace them with stored
        // values.
        displayScoring = true;
        whiteScreenMarks = true;
        slideshowRotation = false;
        imageTableFlip = false;
        projectorLocationActive = "Table #1";
        cushionsMarksStyle = "1";
        displayCushionsMarks = true;
        enableMarksMarginsAdjustment = true;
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
        clearRandomArrayEnabled = true;

        STORAGE_PERMISSION_CODE = 1;

        permissionOk = false;

        // Creating the runnables here lets them stay final and be reused by every hide() call.
        mHidePart2Runnable = new Runnable() {
            @Override
            public void run() {
                setFullScreen();
            }
        };

        mShowPart2Runnable = new Runnable() {
            @Override
            public void run() {
                // Delayed display of UI elements
                ActionBar actionBar = getSupportActionBar();

                // getSupportActionBar returns null when the theme has no action bar, so it is
                // checked first.
                if (actionBar != null) {
                    actionBar.show();
                }

                // The controls are shown only after the delay, matching hide(), which removes them
                // at once.
                mControlsView.setVisibility(View.VISIBLE);

                // Keeps the system bars hidden even while the in-app controls are visible.
                setFullScreen();
            }
        };

        mHideRunnable = new Runnable() {
            @Override
            public void run() {
                hide();
            }
        };

        // Touch listener for in-layout UI controls: delays hiding the
        // system UI while the user interacts with the activity UI.
        mDelayHideTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching any control postpones the hide by the configured delay, which starts at
                // 3000 ms and can come from preferences.
                delayedHide(AUTO_HIDE_DELAY_MILLIS);
                // Returning false leaves the touch unconsumed, so the button still receives it and
                // its click and long-click listeners fire.
                return false;
            }
        };
    }


    

    
    
    

    
    
    
    
    
    

    

    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    

    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    //Drill numbers offered in trial
    //Index for TrialNumbers

    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    

    
    

    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the previous session, reads the intent, draws the first drill and then wires
        // every button. Order matters here: preferences are read before views are touched, and
        // views are looked up only after the final setContentView.
        super.onCreate(savedInstanceState);

        // This first layout is replaced below once the language is known. The lookups that follow
        // that second call therefore find the views of the layout actually shown.
        setContentView(R.layout.activity_full_screen);
        setFullScreen();
        // The pixel size is needed before any dialog is sized.
        screenDimensions();
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);


        // The LANGUAGE preference defaults to "English". Only "French", in any case, switches to
        // the _fr layout.
        language = preferencesSettings.getString(LANGUAGE, "English");
        if(language.equalsIgnoreCase("French")) {
            setContentView(R.layout.activity_full_screen_fr);
        }
        else {
            setContentView(R.layout.activity_full_screen);
        }

        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
        // The auto-hide delay is read here and again in onResume after Settings_Activity.
        AUTO_HIDE_DELAY_MILLIS = Integer.parseInt(preferencesSettings.getString(AUTO_HIDE_DELAY_MILLISECONDS, "3000"));

        customDrillsSubDirectory = preferencesSettings.getString(CUSTOM_DRILLS_SUB_DIRECTORY, "");
        // With subfolder value S the folder becomes CustomDrills followed by a separator and S,
        // and custom drill images are then looked for in that folder.
        if(!My_Functions.isEmptyString(customDrillsSubDirectory)) {
            customDrillsFolder += File.separator + customDrillsSubDirectory;
        }
        // Records this screen as the last one before any other screen opens.
        updateLastActivityPreferencesSettings();
        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent previousActivityIntent = getIntent();
        version = previousActivityIntent.getStringExtra("VERSION");

        // The intent must carry FULL_SCREEN_MODE, since the value is dereferenced below with
        // equalsIgnoreCase.
        fullScreenMode = previousActivityIntent.getStringExtra(FULL_SCREEN_MODE);
        playerFullName = previousActivityIntent.getStringExtra(PLAYER_FULL_NAME);

        // Missing extras give 0, which starts on the home page.
        DrillNumber = previousActivityIntent.getIntExtra(DRILL_NUMBER, 0);
        DrillPart = previousActivityIntent.getIntExtra(DRILL_PART, 0);
        originalDrillQty = previousActivityIntent.getIntExtra(ORIGINAL_DRILL_QTY, 0);
        DrillQty = previousActivityIntent.getIntExtra(DRILL_QTY, 0);

        // These lists must cover indexes 0..DrillQty, because handlers index them by DrillNumber.
        drillTitle = previousActivityIntent.getStringArrayListExtra(DRILL_TITLE);
        drillRule = previousActivityIntent.getStringArrayListExtra(DRILL_RULE);
        drillScoreMax = previousActivityIntent.getIntegerArrayListExtra(DRILL_SCORE_MAX);
        drillScoreTarget = previousActivityIntent.getIntegerArrayListExtra(DRILL_SCORE_TARGET);
        drillVideoLink = previousActivityIntent.getStringArrayListExtra(DRILL_VIDEO_LINK);
        drillPageNumMax = previousActivityIntent.getIntegerArrayListExtra(DRILL_PAGENUM_MAX);

        lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
        lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);
        // The random array starts with DrillQty entries, all false. It is then replaced from
        // preferences only if the stored size equals DrillQty.
        randomArray = new Boolean[DrillQty];
        clearRandomArray(DrillQty);
        getRandomArrayPreferencesSettings();

        // The controls start visible. onPostCreate's delayed hide then takes them away after 100
        // ms.
        mVisible = true;
        mControlsView = findViewById(R.id.fullscreen_content_controls);
        mContentView = findViewById(R.id.imageview_table);

        // Set up the user interaction to manually show or hide the system UI.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });


        frameLayoutImageTable = (FrameLayout) findViewById(R.id.frameLayoutImageTable);
        imageViewTable = (ImageView) findViewById(R.id.imageview_table);

        // Overlays start hidden. setCushionsMarks ends with displayMarks, which decides their
        // visibility in projector mode.
        imageViewCushionsMask = (ImageView) findViewById(R.id.imageview_cushions_mask);
        imageViewCushionsMask.setVisibility(View.INVISIBLE);
        imageViewLongCushionsMarks = (ImageView) findViewById(R.id.imageview_long_cushions_marks);
        imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
        imageViewShortCushionsMarks = (ImageView) findViewById(R.id.imageview_short_cushions_marks);
        imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);

        frontLinearLayout = (LinearLayout) findViewById(R.id.frontLinearLayout);
        linearLayoutButtons = (LinearLayout) findViewById(R.id.linearLayoutButtons);

        // Projector mode loads the marks style and the per-table margins before the first image is
        // drawn.
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            setCushionsMarks();
            setMargins();
        }


        ImageTable = (ImageView) findViewById(R.id.imageview_table);
        // The tint is applied only in projector mode.
        setTintColor();

        // May replace DrillPart with a starting page taken from the user's notes for this drill.
        checkStartingPage();

        // If the requested page is not among the bundled drawables, page 0 is used. For drill 5
        // page 3 with no drawable drill_5_3 the name becomes drill_5_0. Custom drills have no
        // drawables, so they also fall back to page 0 here.
        DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
        if (!drillExists(DrillFilename)) {
            DrillPart = 0;
            DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
        }


        buttonPreviousPage = (Button) findViewById(R.id.buttonPreviousPage);
        buttonHome = (Button) findViewById(R.id.buttonHome);
        buttonInfos = (Button) findViewById(R.id.buttonInfos);
        buttonPrevious = (Button) findViewById(R.id.buttonPrevious);
        buttonNext = (Button) findViewById(R.id.buttonNext);
        buttonGotoDrill = (Button) findViewById(R.id.buttonGotoDrill);
        buttonLightOn = (Button) findViewById(R.id.buttonLightOn);
        buttonLightOff = (Button) findViewById(R.id.buttonLightOff);

        linearLayoutScoring = (LinearLayout) findViewById(R.id.linearLayoutScoring);
        buttonScoreDrill = (Button) findViewById(R.id.buttonScoreDrill);


        buttonScorePlayer = (Button) findViewById(R.id.buttonScorePlayer);

        // The saved player is kept only if it still exists in the database. Otherwise the generic
        // name "Player" is used.
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME, "Player");
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }
        buttonScorePlayer.setText(getShortPlayerName(playerFullName));
        // The comparison baseline for later player switches.
        lastPlayerSelected = buttonScorePlayer.getText().toString();


        buttonPlayer1 = (Button) findViewById(R.id.buttonPlayer1);
        buttonPlayer2 = (Button) findViewById(R.id.buttonPlayer2);
        buttonPlayer3 = (Button) findViewById(R.id.buttonPlayer3);
        buttonPlayer4 = (Button) findViewById(R.id.buttonPlayer4);
        buttonPlayer5 = (Button) findViewById(R.id.buttonPlayer5);
        buttonPlayer6 = (Button) findViewById(R.id.buttonPlayer6);
        buttonPlayer7 = (Button) findViewById(R.id.buttonPlayer7);
        buttonPlayer8 = (Button) findViewById(R.id.buttonPlayer8);
        // Fills the eight quick slots from preferences, showing only players that still exist.
        setButtonsPlayerName();

        buttonScoreDate = (Button) findViewById(R.id.buttonScoreDate);
        buttonScore1 = (Button) findViewById(R.id.buttonScore1);
        buttonScore2 = (Button) findViewById(R.id.buttonScore2);
        buttonScore3 = (Button) findViewById(R.id.buttonScore3);
        buttonScore4 = (Button) findViewById(R.id.buttonScore4);
        buttonScore5 = (Button) findViewById(R.id.buttonScore5);
        buttonScoreSave = (Button) findViewById(R.id.buttonScoreSave);
        buttonRotate = (Button) findViewById(R.id.buttonRotate);
        buttonNextPage = (Button) findViewById(R.id.buttonNextPage);

        // Every control listed here restarts the auto-hide countdown when touched.
        buttonPreviousPage.setOnTouchListener(mDelayHideTouchListener);
        buttonHome.setOnTouchListener(mDelayHideTouchListener);
        buttonInfos.setOnTouchListener(mDelayHideTouchListener);
        buttonPrevious.setOnTouchListener(mDelayHideTouchListener);
        buttonNext.setOnTouchListener(mDelayHideTouchListener);
        buttonGotoDrill.setOnTouchListener(mDelayHideTouchListener);
        buttonLightOn.setOnTouchListener(mDelayHideTouchListener);
        buttonLightOff.setOnTouchListener(mDelayHideTouchListener);
        buttonScoreSave.setOnTouchListener(mDelayHideTouchListener);
        buttonRotate.setOnTouchListener(mDelayHideTouchListener);
        buttonNextPage.setOnTouchListener(mDelayHideTouchListener);

        // The slots are blanked before the drill is drawn, and the two show* calls below refill
        // them.
        clearScore();
        displayDrillPart(DrillFilename);

        if (My_Functions.isEmptyString(buttonScorePlayer.getText().toString())) {
            buttonScorePlayer.setText("Player");
        }

        SimpleDateFormat df = new SimpleDateFormat("MM.dd.yyyy");


        // Today's date, formatted month first, becomes the default score date.
        date = df.format(new Date());
        buttonScoreDate.setText(date);
        // Values left unsaved from the last session are restored from preferences first.
        // showScoreSaved then overlays any row stored for the same drill, player and date, so a
        // stored value wins in every slot the row fills.
        showScoreSavedInPreferencesSettings("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
        showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());

        buttonScore1.requestFocus();

        displayScoring = preferencesSettings.getBoolean(DISPLAY_SCORING, true);

        // Both branches focus Home; only the visibility of the scoring bar differs.
        if (displayScoring) {
            linearLayoutScoring.setVisibility(View.VISIBLE);
            buttonHome.requestFocus();
        } else {
            linearLayoutScoring.setVisibility(View.INVISIBLE);
            buttonHome.requestFocus();
        }


        buttonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers to save a pending score before the drill number changes. The dialog does
                // not block, so the copy taken inside checkScoreChanged is what a later Save
                // writes.
                checkScoreChanged();
                DrillNumber = 0;
                DrillPart = 0;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                clearScore();
                // Drill 0 shows the placeholder labels Score1..Score5 instead of blank slots.
                setScoreTextDrill0();
                displayDrillPart(DrillFilename);
                // Stores the placeholder labels as the current slot texts.
                updateScoresPreferencesSettings();
            }
        });

        buttonHome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on Home closes this screen instead of showing the home page.
                finish();
                return true;
            }
        });


        buttonGotoDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reread so that a licence activated on another screen applies to the Goto dialog.
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                openMyGotoCustomDialog();
            }
        });

        buttonGotoDrill.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns to the last drill other than home, on the page last viewed there. There
                // is no score check and no starting-page lookup.
                DrillNumber = lastDrillNumber;
                DrillPart = lastDrillPart;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                buttonScore1.requestFocus();
                return true;
            }
        });

        buttonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                // Stored before the check, as in the other navigation handlers.
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();

                DrillNumber--;

                // Going below 0 wraps to the last drill only for a licensed user.
                if (DrillNumber < 0) {
                    if (key_valid) {
                        DrillNumber = DrillQty;
                    }
                }

                // Without a key, landing on the last drill resets to home and shows the licence
                // warning.
                if (DrillNumber == DrillQty) {
                    if (!key_valid) {
                        DrillNumber = 0;
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }
                }
                // Without a key, a number outside TrialNumbers is replaced by the previous trial
                // drill. For example, with TrialIndex 2 on drill 21, Previous gives 20, which is
                // not a trial number, so TrialIndex becomes 1 and the drill becomes 1.
                if (!key_valid) {
                    if (!isTrialNumber(DrillNumber)) {
                        TrialIndex--;
                        if (TrialIndex < 0) {
                            TrialIndex = TrialNumbers.length - 1;
                        }
                        DrillNumber = TrialNumbers[TrialIndex];
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }
                }

                // Each drill change starts on page 0 unless checkStartingPage finds a starting
                // page in the notes.
                DrillPart = 0;
                checkStartingPage();

                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                // After the new drill is drawn, the slots are blanked and any stored score for the
                // new drill, player and date is loaded. The resulting texts are then written to
                // preferences, so a restart does not bring back the previous drill's values.
                clearScore();
                showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                updateScoresPreferencesSettings();
                buttonScore1.requestFocus();
            }
        });

        buttonPrevious.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();
                // Same as a plain Previous except for the target. If a collection filter is
                // active, it is the nearest earlier drill in that collection, wrapping around.
                findPreviousDrillInActiveCollection();

                if (DrillNumber < 0) {
                    if (key_valid) {
                        DrillNumber = DrillQty;
                    }
                }

                if (DrillNumber == DrillQty) {
                    if (!key_valid) {
                        DrillNumber = 0;
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }
                }
                if (!key_valid) {
                    if (!isTrialNumber(DrillNumber)) {
                        TrialIndex--;
                        if (TrialIndex < 0) {
                            TrialIndex = TrialNumbers.length - 1;
                        }
                        DrillNumber = TrialNumbers[TrialIndex];
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }
                }

                DrillPart = 0;
                checkStartingPage();

                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                updateScoresPreferencesSettings();
                buttonScore1.requestFocus();
                return true;

            }
        });

        buttonPreviousPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages wrap at both ends. With drillPageNumMax 3, repeated presses go 0, 3, 2, 1,
                // 0.
                DrillPart--;
                if (DrillPart < 0) {
                    DrillPart = drillPageNumMax.get(DrillNumber);
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                // Changing the page keeps the scores, which belong to the drill and not to a page.
                displayDrillPart(DrillFilename);
            }
        });
        buttonNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With drillPageNumMax 2, repeated presses go 0, 1, 2, 0.
                DrillPart++;
                if (DrillPart > drillPageNumMax.get(DrillNumber)) {
                    DrillPart = 0;
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
            }
        });


        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();

                DrillNumber++;
                // Without a key, stepping onto a number outside the trial list advances TrialIndex
                // instead and wraps after the last entry. From index 2 it goes back to index 0,
                // which is drill 0.
                if (!key_valid) {
                    if (!isTrialNumber(DrillNumber)) {
                        TrialIndex++;
                        if (TrialIndex > TrialNumbers.length - 1) {
                            TrialIndex = 0;
                        }
                        DrillNumber = TrialNumbers[TrialIndex];
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }
                }
                // Checked after the trial remap, so stepping past DrillQty wraps to home.
                if (DrillNumber > DrillQty) {
                    DrillNumber = 0;
                }

                DrillPart = 0;
                checkStartingPage();

                DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                updateScoresPreferencesSettings();
                buttonScore1.requestFocus();
            }
        });
        buttonNext.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();
                // Moves to the next drill in the active collection, wrapping around, or by one
                // when no collection is active.
                findNextDrillInActiveCollection();

                if (!key_valid) {
                    if (!isTrialNumber(DrillNumber)) {
                        TrialIndex++;
                        if (TrialIndex > TrialNumbers.length - 1) {
                            TrialIndex = 0;
                        }
                        DrillNumber = TrialNumbers[TrialIndex];
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }
                }
                if (DrillNumber > DrillQty) {
                    DrillNumber = 0;
                }

                DrillPart = 0;
                checkStartingPage();

                DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                updateScoresPreferencesSettings();
                buttonScore1.requestFocus();
                return true;
            }
        });


        buttonInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                textNegativeButton = "";
                // The home page opens the About dialog. Any other drill opens its notes with the
                // title, rule and video link from the lists indexed by DrillNumber.
                if (DrillNumber == 0) {

                    openMyAboutCustomDialog();
                } else {
                    openMyInfosCustomDialog("drill_" + DrillNumber + "_" + DrillPart, "Drill #" + drillTitle.get(DrillNumber), drillRule.get(DrillNumber), drillVideoLink.get(DrillNumber));
                }

            }
        });
        buttonInfos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                // A long press always opens About, whatever drill is shown.
                textNegativeButton = "";
                openMyAboutCustomDialog();
                return true;
            }
        });

        buttonLightOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are fetched again so that a WHITE_SCREEN_MARKS change made in
                // settings is seen.
                preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
                whiteScreenMarks = preferencesSettings.getBoolean(WHITE_SCREEN_MARKS, true);
                if (whiteScreenMarks) {
                    // The second press restores the drill image and the original label.
                    if (whiteScreenMarksDisplayed) {
                        whiteScreenMarksDisplayed = false;
                        displayDrillPart(DrillFilename);
                        buttonLightOn.setText("Light On");
                        if(language.equalsIgnoreCase("French")) {
                            buttonLightOn.setText("Grille");
                        }
                    } else {
                        // The resource is looked up by name at run time. The long-press version
                        // below uses the double marks drawable instead.
                        String imgName = "@drawable/white_screen_marks";
                        int imageResource = getResources().getIdentifier(imgName, null, getPackageName());
                        @SuppressWarnings("deprecation")
                        Drawable res = getResources().getDrawable(imageResource);
                        ImageTable.setImageDrawable(res);
                        whiteScreenMarksDisplayed = true;
                        buttonLightOn.setText("Display");
                        if(language.equalsIgnoreCase("French")) {
                            buttonLightOn.setText("Affiche");
                        }
                    }
                } else {
                    // With white marks turned off, a separate screen provides the light.
                    Intent activityIntent = new Intent(getApplication(), White_Screen_Activity.class);
                    startActivity(activityIntent);
                }
            }
        });

        buttonLightOn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
                whiteScreenMarks = preferencesSettings.getBoolean(WHITE_SCREEN_MARKS, true);
                if (whiteScreenMarks) {
                    if (whiteScreenMarksDisplayed) {
                        whiteScreenMarksDisplayed = false;
                        displayDrillPart(DrillFilename);
                        buttonLightOn.setText("Light On");
                        if(language.equalsIgnoreCase("French")) {
                            buttonLightOn.setText("Grille");
                        }
                    } else {
                        // Same toggle as a click, but showing the double marks image.
                        String imgName = "@drawable/white_screen_double_marks";
                        int imageResource = getResources().getIdentifier(imgName, null, getPackageName());
                        @SuppressWarnings("deprecation")
                        Drawable res = getResources().getDrawable(imageResource);
                        ImageTable.setImageDrawable(res);
                        whiteScreenMarksDisplayed = true;
                        buttonLightOn.setText("Display");
                        if(language.equalsIgnoreCase("French")) {
                            buttonLightOn.setText("Affiche");
                        }
                    }
                } else {
                    Intent activityIntent = new Intent(getApplication(), White_Screen_Activity.class);
                    startActivity(activityIntent);
                }
                return true;
            }
        });

        buttonLightOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a separate black screen, leaving this screen's state unchanged.
                Intent activityIntent = new Intent(getApplication(), Black_Screen_Activity.class);
                startActivity(activityIntent);


            }
        });

        buttonScoreDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                // The drill label on the scoring bar opens the same Goto dialog as
                // buttonGotoDrill.
                openMyGotoCustomDialog();
            }
        });

        buttonScorePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                // Builds the name array from the "name" key of each player row, keeping the
                // database order.
                ArrayList<HashMap<String, String>> playerList = mySQLiteTools.getAllPlayers();
                final String[] player_list = new String[playerList.size()];
                for (int i = 0; i < playerList.size(); i++) {
                    player_list[i] = playerList.get(i).get("name");
                }
                // With no players, only Coach or Admin are taken to the player list. Others get a
                // login hint.
                if (playerList.size() == 0) {
                    if (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin")) {
                        Intent activityIntent = new Intent(getApplication(), List_Player_Activity.class);
                        startActivity(activityIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    AlertDialog.Builder myBuilder = new AlertDialog.Builder(Full_Screen_Activity.this);
                    View mySelectPlayerCustomDialogView = getLayoutInflater().inflate(R.layout.my_players_custom_dialog, null);
                    final ImageView logo = (ImageView) mySelectPlayerCustomDialogView.findViewById(R.id.imageViewLogo);
                    final TextView textViewTitle = (TextView) mySelectPlayerCustomDialogView.findViewById(R.id.textViewTitle);

                    ListView myVideoListView = (ListView) mySelectPlayerCustomDialogView.findViewById(R.id.playersListView);
                    Button buttonDismiss = (Button) mySelectPlayerCustomDialogView.findViewById(R.id.buttonDismiss);
                    Button buttonEditPlayersList = (Button) mySelectPlayerCustomDialogView.findViewById(R.id.buttonEditPlayersList);

                    // Uses the cached licence flag to pick the coloured or grey logo.
                    if (key_valid)
                    {
                        @SuppressWarnings("deprecation")
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
                        logo.setImageDrawable(res);
                    } else {
                        @SuppressWarnings("deprecation")
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
                        logo.setImageDrawable(res);
                    }

                    myBuilder.setView(mySelectPlayerCustomDialogView);
                    final AlertDialog selectPlayerDialog = myBuilder.create();
                    selectPlayerDialog.show();
                    Window window = selectPlayerDialog.getWindow();
                    // The dialog takes 80% of the screen in each direction. The window exists only
                    // after show(), so the size is set after that call.
                    window.setLayout((int) (screenWidthPixels * 0.80), (int) (screenHeightPixels * 0.80));

                    if (playerList.size() != 0)
                    {
                        // The title shows the player count, and the adapter gets the array of full
                        // names.
                        textViewTitle.setText("Select a Player (" + player_list.length + ")");
                        final Custom_Select_Player_ListView_Adapter selectPlayersListAdapter = new Custom_Select_Player_ListView_Adapter(getApplicationContext(), player_list);
                        myVideoListView.setAdapter(selectPlayersListAdapter);
                        myVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                // Runs before the player changes, so the copy still carries the
                                // previous player's name.
                                checkScoreChanged();
                                playerFullName = player_list[position];
                                if (!playerFullName.trim().equalsIgnoreCase("")) {
                                    // A player not already on a quick slot takes the first free
                                    // slot. When all eight are taken, no slot changes.
                                    if (!isOnButtonPlayer(playerFullName)) {
                                        setButtonPlayer(playerFullName);
                                    }
                                    buttonScorePlayer.setText(getShortPlayerName(playerFullName));
                                    updatePlayerNamePreferencesSettings();
                                    // Only a real change of player clears the score and loads the
                                    // new player's stored score, while picking the same player
                                    // keeps what is typed. The comparison uses short names, so two
                                    // names sharing their first 20 characters count as the same
                                    // player.
                                    if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString()))
                                    {
                                        clearScore();
                                        updateScoresPreferencesSettings();
                                        showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                                    }
                                    lastPlayerSelected = buttonScorePlayer.getText().toString();
                                }
                                selectPlayerDialog.dismiss();
                                buttonScore1.requestFocus();
                            }
                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "The list of Players is empty." + CR + "Please add a player.", Toast.LENGTH_LONG).show();
                    }

                    buttonDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectPlayerDialog.dismiss();
                            buttonScore1.requestFocus();
                        }
                    });

                    // Editing the list is reserved for Coach and Admin, checked at click time.
                    buttonEditPlayersList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!userStatus.equalsIgnoreCase("Coach") && !userStatus.equalsIgnoreCase("Admin"))
                            {
                                Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                            }
                            else {
                                selectPlayerDialog.dismiss();
                                buttonScore1.requestFocus();
                                Intent activityIntent = new Intent(getApplication(), List_Player_Activity.class);
                                startActivity(activityIntent);
                            }
                        }
                    });

                }
            }
        });

        buttonPlayer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                // A slot button switches the player directly. The score is cleared only when the
                // short name differs from the last one.
                buttonScorePlayer.setText(getShortPlayerName(playerFullName1));
                playerFullName = playerFullName1;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press frees slot 1 and persists the empty slot. The player stays in the
                // database and can be placed again.
                playerFullName1 = "";
                buttonPlayer1.setText("");
                buttonPlayer1.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonPlayer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                // Slots 2 to 8 repeat slot 1's click logic with their own field.
                buttonScorePlayer.setText(getShortPlayerName(playerFullName2));
                playerFullName = playerFullName2;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Frees slot 2. The same long-press rule applies to every slot.
                playerFullName2 = "";
                buttonPlayer2.setText("");
                buttonPlayer2.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonPlayer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                buttonScorePlayer.setText(getShortPlayerName(playerFullName3));
                playerFullName = playerFullName3;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                playerFullName3 = "";
                buttonPlayer3.setText("");
                buttonPlayer3.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonPlayer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                buttonScorePlayer.setText(getShortPlayerName(playerFullName4));
                playerFullName = playerFullName4;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                playerFullName4 = "";
                buttonPlayer4.setText("");
                buttonPlayer4.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonPlayer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                buttonScorePlayer.setText(getShortPlayerName(playerFullName5));
                playerFullName = playerFullName5;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                playerFullName5 = "";
                buttonPlayer5.setText("");
                buttonPlayer5.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonPlayer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                buttonScorePlayer.setText(getShortPlayerName(playerFullName6));
                playerFullName = playerFullName6;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer6.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                playerFullName6 = "";
                buttonPlayer6.setText("");
                buttonPlayer6.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonPlayer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                buttonScorePlayer.setText(getShortPlayerName(playerFullName7));
                playerFullName = playerFullName7;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer7.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                playerFullName7 = "";
                buttonPlayer7.setText("");
                buttonPlayer7.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonPlayer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                buttonScorePlayer.setText(getShortPlayerName(playerFullName8));
                playerFullName = playerFullName8;
                updatePlayerNamePreferencesSettings();
                if (!lastPlayerSelected.equalsIgnoreCase(buttonScorePlayer.getText().toString())) {
                    clearScore();
                    updateScoresPreferencesSettings();
                    showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                }
                lastPlayerSelected = buttonScorePlayer.getText().toString();
            }
        });
        buttonPlayer8.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                playerFullName8 = "";
                buttonPlayer8.setText("");
                buttonPlayer8.setVisibility(View.INVISIBLE);
                updatePlayerNamePreferencesSettings();
                return true;
            }
        });

        buttonScoreDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens at today's date, not at the date shown on the button.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(
                        Full_Screen_Activity.this,
                        android.R.style.Theme_Material_Light_Dialog_MinWidth,
                        mDateSetListener,
                        year, month, day);
                // The dialog window needs a background here because the theme passed above is a
                // material light dialog.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
                dialog.show();
            }
        });

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                checkScoreChanged();
                // The picker's month is zero-based, hence +1, and both parts are padded to two
                // digits to match MM.dd.yyyy. Month index 2 and day 5 give "03.05." followed by
                // the year.
                String date = String.format("%1$02d", (month + 1)) + "." + String.format("%1$02d", dayOfMonth) + "." + year;
                buttonScoreDate.setText(date);
                // A new date clears the slots but does not load a stored score for that date. The
                // previous unsaved score was already copied by the check above.
                clearScore();
                buttonScore1.requestFocus();
            }
        };


        buttonScore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A max of -1 marks a drill without scoring, so no picker is shown.
                if (drillScoreMax.get(DrillNumber) != -1) {
                    scorePickerDialog(1);
                } else {
                    Toast.makeText(getApplicationContext(), "Scoring is not available here.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonScore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drillScoreMax.get(DrillNumber) != -1) {
                    scorePickerDialog(2);
                } else {
                    Toast.makeText(getApplicationContext(), "Scoring is not available here.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonScore3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drillScoreMax.get(DrillNumber) != -1) {
                    scorePickerDialog(3);
                } else {
                    Toast.makeText(getApplicationContext(), "Scoring is not available here.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonScore4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drillScoreMax.get(DrillNumber) != -1) {
                    scorePickerDialog(4);
                } else {
                    Toast.makeText(getApplicationContext(), "Scoring is not available here.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonScore5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drillScoreMax.get(DrillNumber) != -1) {
                    scorePickerDialog(5);
                } else {
                    Toast.makeText(getApplicationContext(), "Scoring is not available here.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonScoreSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                // The label decides the action: "Save" or "Sauve" writes to the database, and
                // anything else falls through to the statistics check below.
                if (buttonScoreSave.getText().toString().equalsIgnoreCase("Save") || buttonScoreSave.getText().toString().equalsIgnoreCase("Sauve")) {
                    if (!key_valid) {
                        title = "Warning";
                        message = messageLimitSave;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    } else {
                        // Scores are keyed by drill number, short player name and date string. An
                        // existing row is updated, otherwise a new row is inserted.
                        ScoreId = mySQLiteTools.IdScoreExists("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                        if (ScoreId > -1) {
                            updateScore(ScoreId);
                        } else {
                            saveNewScore();
                        }
                        // After saving, the button returns to Stat and the stored label is updated
                        // so a restart does not prompt again.
                        buttonScoreSave.setText("Stat");
                        buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
                        ScoreChanged = false;
                        updateScoresPreferencesSettings();
                    }
                } else {
                    // Only the untranslated label "Stat", in any case, reaches statistics.
                    if (buttonScoreSave.getText().toString().equalsIgnoreCase("Stat")) {
                        if (!key_valid) {
                            title = "Warning";
                            message = messageLimitStatistics;
                            textNegativeButton = getLicenseKey;
                            textPositiveButton = noThanks;
                            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                        } else {
                            Intent activityIntent = new Intent(getApplication(), Stat_Activity.class);
                            // Statistics receives the bundled drill count and the current mode.
                            activityIntent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);

                            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                                activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                            }
                            else {
                                activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                            }
                            startActivity(activityIntent);

                        }
                    }
                }
            }
        });


        buttonRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation toggles between 0 and 180 degrees and ignores the flip state.
                if (slideshowRotation) {
                    ImageTable.setRotation(0);
                    slideshowRotation = false;
                } else {
                    ImageTable.setRotation(180);
                    slideshowRotation = true;
                }
            }
        });

        buttonRotate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                // setScaleY(-1) mirrors the image top to bottom, and 1 restores it.
                if (imageTableFlip) {
                    ImageTable.setScaleY(1);
                    imageTableFlip = false;
                } else {
                    ImageTable.setScaleY(-1);
                    imageTableFlip = true;
                }
                return true;
            }
        });
    }

    /**
     * Some older devices needs a small delay between UI widget updates
     * and a change of the status and navigation bar.
     */
    
    
    
    

    

    
    

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // The delayed hide is posted only after creation has finished, so the controls show
        // briefly first.
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100);
    }

    /**
     * Called from taps on the table image. mVisible, set by hide() and show(), decides the
     * direction.
     */
    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Compares case-insensitively against the names in the eight slots.
     */
    private Boolean isOnButtonPlayer(String fullname) {
        // A slot holding null never matches, since equalsIgnoreCase(null) returns false.
        Boolean result = false;
        if (fullname.equalsIgnoreCase(playerFullName1) || fullname.equalsIgnoreCase(playerFullName2)
                || fullname.equalsIgnoreCase(playerFullName3) || fullname.equalsIgnoreCase(playerFullName4)
                || fullname.equalsIgnoreCase(playerFullName5) || fullname.equalsIgnoreCase(playerFullName6)
                || fullname.equalsIgnoreCase(playerFullName7) || fullname.equalsIgnoreCase(playerFullName8)) {
            result = true;
        }
        return result;
    }

    // Puts the player on the first free player button
    private void setButtonPlayer(String fullname) {
        // Slots are tested in order and only the first free one is filled. A slot counts as free
        // when My_Functions.isEmptyString says so.
        if (My_Functions.isEmptyString(playerFullName1)) {
            playerFullName1 = fullname;
            buttonPlayer1.setText(getShortPlayerName(fullname));
            buttonPlayer1.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName2)) {
            playerFullName2 = fullname;
            buttonPlayer2.setText(getShortPlayerName(fullname));
            buttonPlayer2.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName3)) {
            playerFullName3 = fullname;
            buttonPlayer3.setText(getShortPlayerName(fullname));
            buttonPlayer3.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName4)) {
            playerFullName4 = fullname;
            buttonPlayer4.setText(getShortPlayerName(fullname));
            buttonPlayer4.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName5)) {
            playerFullName5 = fullname;
            buttonPlayer5.setText(getShortPlayerName(fullname));
            buttonPlayer5.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName6)) {
            playerFullName6 = fullname;
            buttonPlayer6.setText(getShortPlayerName(fullname));
            buttonPlayer6.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName7)) {
            playerFullName7 = fullname;
            buttonPlayer7.setText(getShortPlayerName(fullname));
            buttonPlayer7.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName8)) {
            playerFullName8 = fullname;
            buttonPlayer8.setText(getShortPlayerName(fullname));
            buttonPlayer8.setVisibility(View.VISIBLE);
        }
    }

    private void hide() {
        // Hide UI first
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can be null when the theme has no action bar.
        if (actionBar != null) {
            actionBar.hide();
        }
        // GONE rather than INVISIBLE frees the space the controls used.
        mControlsView.setVisibility(View.GONE);

        // Read by toggle() to decide the next action.
        mVisible = false;

        // Schedule a runnable to finish hiding the UI after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        // Cancels a pending show so the two delayed runnables cannot undo each other.
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);

        // The immersive flags are applied at once, and again by the runnable after the delay.
        setFullScreen();
    }

    private void show() {
        // Show the scoring bar if enabled in the settings

        displayScoring = preferencesSettings.getBoolean(DISPLAY_SCORING, true);
        // The scoring bar follows the current DISPLAY_SCORING preference each time the controls
        // appear.
        if (displayScoring) {
            linearLayoutScoring.setVisibility(View.VISIBLE);
            buttonHome.requestFocus();
        }
        else {
            linearLayoutScoring.setVisibility(View.INVISIBLE);
            buttonHome.requestFocus();
        }

        mVisible = true;

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        // Cancels a pending hide before scheduling the delayed show.
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);

        setFullScreen();
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        // Removing the pending runnable first means only the latest delay counts. The 100 ms call
        // from onPostCreate and touch-driven calls replace each other.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

//******************************************************************************************

    
    
    //Drill
    
    //Score overview
    
    
    
    
    
    
    
    
    
    //Buttons for player selection
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    private void displayDrillPart(String drillName) {

        // Draws the drill page named by drillName and updates the drill label and its colour. Home
        // (0) is never recorded as the last drill, so the Goto long press always returns to a real
        // drill.
        if (DrillNumber != 0) {
            lastDrillNumber = DrillNumber;
            lastDrillPart = DrillPart;
        }

        // Numbers above the bundled count are read as PNG files from customDrillsFolder. Projector
        // mode looks only for the "_white" file here and does not fall back to the plain one.
        if (DrillNumber > originalDrillQty) { // Custom drill

            //Display file located in the custom drills folder
            String drillImageFilename;
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                drillImageFilename = "drill_" + DrillNumber + "_" + DrillPart + "_white.png";
            }
            else {
                drillImageFilename = "drill_" + DrillNumber + "_" + DrillPart + ".png";
            }

            // For drill 120 page 1 in plain mode the path ends in drill_120_1.png.
            String drillImageFilePath = customDrillsFolder + File.separator + drillImageFilename;
            File fileImage = new File(drillImageFilePath);
            if (fileImage.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
                ImageTable.setImageBitmap(myBitmap);
                // The drill label reads "number_part", for example "120_1".
                buttonScoreDrill.setText(String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart));
                updateDrillPreferencesSettings();
                //Check if button next must be coloured or not
                File fileImageNextPart = new File(customDrillsFolder + File.separator + "drill_" + DrillNumber + "_" + (DrillPart + 1) + ".png");
                // Green label text means another page exists after this one, and white means it is
                // the last page.
                if (fileImageNextPart.exists()) {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.greenlight));
                }
                else {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else {
                // A missing file shows a placeholder image and a toast. The drill and last-drill
                // values are not written to preferences in that case.
                ImageTable.setImageDrawable(getResources().getDrawable(R.drawable.drill_missing));
                Toast.makeText(getApplicationContext(), "The file " + drillImageFilename + " does not exist", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            //Display file included inside Apk
            String uri;
            // drillName arrives as drill_<n>_<p>. Projector mode first tries the same name with
            // "_white" appended.
            String drillFilename = drillName;
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                drillFilename = drillName + "_white";
            }

            //Check if _white drill exists
            if (!drillExists(drillFilename)) {
                drillFilename = drillName;
            }

            if (drillExists(drillFilename)) {
                uri = "@drawable/" + drillFilename;
                // getIdentifier resolves "@drawable/name" in this package. drillExists above has
                // already found a drawable field with that name.
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                @SuppressWarnings("deprecation") Drawable res = getResources().getDrawable(imageResource);
                ImageTable.setImageDrawable(res);
                // Turns a name such as "drill_12_0_white" into "12_0" for the label.
                drillFilename = drillFilename.replace("drill_", "");
                drillFilename = drillFilename.replace("_white", "");
                buttonScoreDrill.setText(drillFilename);
                // The drill and page are stored only after an image was actually found.
                updateDrillPreferencesSettings();
                //Check if button next must be coloured or not
                String nextDrill = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart + 1);
                // The next-page check uses the plain name, which projector mode shares with its
                // white variant when the white one exists.
                if (drillExists(nextDrill)) {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.greenlight));
                }
                else {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else {
                Toast.makeText(this, "The Drill file " + drillFilename + " does not exist", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Resets all five slots to blank grey at normal size and the save button to Stat. Preferences
     * and the database are not touched.
     */
    private void clearScore() {
        buttonScore1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore1.setText("");
        buttonScore2.setText("");
        buttonScore3.setText("");
        buttonScore4.setText("");
        buttonScore5.setText("");
        buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScoreSave.setText("Stat");
        buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
        // No stored row is loaded at this point, so the selection id returns to 0.
        SelectionId = 0;
        // Clearing counts as nothing to save, so later navigation will not prompt.
        ScoreChanged = false;
    }

    /**
     * Sets the drill label, reloads the saved player and today's date, and resets the slots. Drill
     * 0 gets the smaller placeholder labels and the other drills get blank slots.
     */
    private void displayScore() {
        buttonScoreDrill.setText(String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart));

        //Load the last selected player in the player button
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME, "Player");
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }
        buttonScorePlayer.setText(getShortPlayerName(playerFullName));
        lastPlayerSelected =  buttonScorePlayer.getText().toString();
        SimpleDateFormat df = new SimpleDateFormat("MM.dd.yyyy");
        date = df.format(new Date());
        buttonScoreDate.setText(date);
        if (DrillNumber != 0) {
            buttonScore1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore1.setText("");
            buttonScore2.setText("");
            buttonScore3.setText("");
            buttonScore4.setText("");
            buttonScore5.setText("");
            buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScoreSave.setText("Stat");
            buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
        }
        else {
            buttonScore1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore1.setText("Score1");
            buttonScore2.setText("Score2");
            buttonScore3.setText("Score3");
            buttonScore4.setText("Score4");
            buttonScore5.setText("Score5");
            buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScoreSave.setText("Stat");
            buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
        }
    }

    /**
     * Opens a number picker for slot ScoreNumber, 1 to 5. Any other value leaves every slot
     * unchanged but still marks the score changed on OK.
     */
    private void scorePickerDialog(final int ScoreNumber) {

//NumberPicker
        final NumberPicker myScorePicker = new NumberPicker(Full_Screen_Activity.this);
        // The picker range is 0..scoreMax for the current drill. The target is used only for
        // colouring.
        final int scoreMax = drillScoreMax.get(DrillNumber);
        final int scoreTarget = drillScoreTarget.get(DrillNumber);
        myScorePicker.setMaxValue(scoreMax);
        myScorePicker.setMinValue(0);
        NumberPicker.OnValueChangeListener myScoreChangedListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        };
        myScorePicker.setOnValueChangedListener(myScoreChangedListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(myScorePicker);
        builder.setTitle("Enter Score " + ScoreNumber);
        // Uses the cached licence flag to pick the coloured or grey icon.
        if (key_valid) {
            builder.setIcon(R.mipmap.ic_selvolia);
        }
        else {
            builder.setIcon(R.mipmap.ic_selvolia_grey);
        }

        // OK writes the picked value into the chosen slot, colours it and marks the score as
        // changed.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            switch (ScoreNumber) {
                case 1:
                    buttonScore1.setText("" + myScorePicker.getValue());
                    setScore1Color(scoreMax, scoreTarget);
                    break;
                case 2:
                    buttonScore2.setText("" + myScorePicker.getValue());
                    setScore2Color(scoreMax, scoreTarget);
                    break;
                case 3:
                    buttonScore3.setText("" + myScorePicker.getValue());
                    setScore3Color(scoreMax, scoreTarget);
                    break;
                case 4:
                    buttonScore4.setText("" + myScorePicker.getValue());
                    setScore4Color(scoreMax, scoreTarget);
                    break;
                case 5:
                    buttonScore5.setText("" + myScorePicker.getValue());
                    setScore5Color(scoreMax, scoreTarget);
                    break;
            }

                // The label switches to the save action in the current language. The click handler
                // accepts both spellings.
                buttonScoreSave.setText("Save");
                if (language.equalsIgnoreCase("French")) {
                    buttonScoreSave.setText("Sauve");
                }
            buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_red);
            // Makes the next drill or player change prompt for a save.
            ScoreChanged = true;
            // Persists the unsaved values so they survive a restart, where
            // showScoreSavedInPreferencesSettings restores them.
            updateScoresPreferencesSettings();
            // Dialogs can bring back the system bars, so immersive mode is applied again.
            setFullScreen();
            }
        });
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Cancel changes nothing except restoring full screen.
            setFullScreen();
        }
    });
    builder.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Clear empties one slot. The save state is then worked out again from all five slots.
            switch (ScoreNumber) {
                case 1:
                    buttonScore1.setText("");
                    buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 2:
                    buttonScore2.setText("");
                    buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 3:
                    buttonScore3.setText("");
                    buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 4:
                    buttonScore4.setText("");
                    buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 5:
                    buttonScore5.setText("");
                    buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
            }

            // After clearing, all slots empty means nothing is left to save. Otherwise the score
            // still counts as changed.
            String scoreText1 = buttonScore1.getText().toString().trim();
            String scoreText2 = buttonScore2.getText().toString().trim();
            String scoreText3 = buttonScore3.getText().toString().trim();
            String scoreText4 = buttonScore4.getText().toString().trim();
            String scoreText5 = buttonScore5.getText().toString().trim();
            String allScoreText = scoreText1 + scoreText2 + scoreText3 + scoreText4 + scoreText5;

            // With every slot empty, the button returns to Stat and the change flag is dropped.
            if (My_Functions.isEmptyString(allScoreText)) {
                buttonScoreSave.setText("Stat");
                buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
                ScoreChanged = false;
            }
            else {
                buttonScoreSave.setText("Save");
                if (language.equalsIgnoreCase("French")) {
                    buttonScoreSave.setText("Sauve");
                }
                buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_red);
                ScoreChanged = true;
            }
            updateScoresPreferencesSettings();
            setFullScreen();
        }
    });
    builder.show();
    }
    /**
     * Colours slot 1 by band. At or above scoreTarget it is light blue, then at least 60%, 40% and
     * 20% of scoreMax give green, yellow and orange, and anything lower is red. For example, with
     * max 10 and target 8, a score of 9 is blue, 7 green, 5 yellow, 2 orange and 1 red.
     */
    private void setScore1Color(int scoreMax, int scoreTarget) {

        String str_score = buttonScore1.getText().toString();

        // An empty slot keeps its current background.
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                // The target test comes first, so a target below 60% of max still produces blue.
                int score = Integer.parseInt(str_score);
                if (score >= scoreTarget) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));}
                else if  (score >= scoreMax * 0.6) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));}
                else if  (score >= scoreMax * 0.4) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));}
                else if  (score >= scoreMax * 0.2) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));}
                else {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));}
            }
            catch (Exception error){
                // Text that does not parse as a number leaves the background unchanged.
                error.printStackTrace();
            }
        }
    }


    
    
    
    
    
    

    
    
    
    

    
    
    
    

    
    

// Preferences names
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    

    
    
    
    
    
    
    
    

    private void setScore2Color(int scoreMax, int scoreTarget) {
        // Same bands as slot 1, applied to slot 2.
        String str_score = buttonScore2.getText().toString();
        int score2;

        if (My_Functions.isEmptyString(str_score))
            return;

        try {
            score2 = Integer.parseInt(str_score);
            // The target test comes first, followed by the 60%, 40% and 20% thresholds of
            // scoreMax.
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
        // Same bands as slot 1, applied to slot 3.
        String str_score = buttonScore3.getText().toString();
        int score3;

        if (My_Functions.isEmptyString(str_score))
            return;

        try {
            score3 = Integer.parseInt(str_score);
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
        // Same bands as slot 1, applied to slot 4.
        String str_score = buttonScore4.getText().toString();
        int score4;

        if (My_Functions.isEmptyString(str_score))
            return;

        try {
            score4 = Integer.parseInt(str_score);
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
        // Same bands as slot 1, applied to slot 5.
        String str_score = buttonScore5.getText().toString();
        int score5;

        if (My_Functions.isEmptyString(str_score))
            return;

        try {
            score5 = Integer.parseInt(str_score);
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

    /**
     * Inserts a row built from what the buttons show now, including empty strings for unused
     * slots. The drill's score max and target are stored with the row.
     */
    public void saveNewScore() {
        int scoreMax    = drillScoreMax.get(DrillNumber);
        int scoreTarget = drillScoreTarget.get(DrillNumber);
        HashMap<String, String> queryValuesMap;

        queryValuesMap = new HashMap<>();
        queryValuesMap.put("drillnumber",    Integer.toString(DrillNumber));
        // The short player name, at most 20 characters and trimmed, is stored as the player key.
        // IdScoreExists and the lookups use the same text.
        queryValuesMap.put("name",           buttonScorePlayer.getText().toString().trim());
        queryValuesMap.put("date",           buttonScoreDate.getText().toString().trim());
        queryValuesMap.put("score1",         buttonScore1.getText().toString().trim());
        queryValuesMap.put("score2",         buttonScore2.getText().toString().trim());
        queryValuesMap.put("score3",         buttonScore3.getText().toString().trim());
        queryValuesMap.put("score4",         buttonScore4.getText().toString().trim());
        queryValuesMap.put("score5",         buttonScore5.getText().toString().trim());
        queryValuesMap.put("scoremax",       Integer.toString(scoreMax));
        queryValuesMap.put("scoretarget",    Integer.toString(scoreTarget));
        // New rows get selection id 0.
        queryValuesMap.put("selectionId",    Integer.toString(0));
        mySQLiteTools.insertScore(queryValuesMap);
    }

    /**
     * Same field set as saveNewScore plus the row id. The helper's updateScore uses that id to
     * pick the row.
     */
    public void updateScore(int scoreID) {
        int scoreMax    = drillScoreMax.get(DrillNumber);
        int scoreTarget = drillScoreTarget.get(DrillNumber);
        HashMap<String, String> queryValuesMap;

        queryValuesMap = new HashMap<>();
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

    /**
     * Mirrors the five slot texts and the save button label into preferences. commit() writes
     * synchronously before returning.
     */
    public void updateScoresPreferencesSettings() {
        // write shared preferences
        SharedPreferences.Editor ed = preferencesSettings.edit();

        ed.putString(SCORE1, buttonScore1.getText().toString());
        ed.putString(SCORE2, buttonScore2.getText().toString());
        ed.putString(SCORE3, buttonScore3.getText().toString());
        ed.putString(SCORE4, buttonScore4.getText().toString());
        ed.putString(SCORE5, buttonScore5.getText().toString());
        ed.putString(STATSAVE, buttonScoreSave.getText().toString());

        ed.commit();
    }

    /**
     * A null or empty name gives "Player". Otherwise it keeps the first 20 characters, trimmed. A
     * 25-character name keeps characters 0..19, and "  abc " becomes "abc".
     */
    public String getShortPlayerName(String player_full_name) {
        String playerName;

        playerName = "Player";
        if (!TextUtils.isEmpty(player_full_name)) {
            if (player_full_name.length() > 20) playerName = player_full_name.substring(0, 20).trim();
            else                                playerName = player_full_name.trim();
        }
        return playerName;
    }

    /**
     * Saves the current player and all eight slots, with both the short button text and the full
     * name of each.
     */
    public void updatePlayerNamePreferencesSettings() {
        // write shared preferences
        SharedPreferences.Editor ed = preferencesSettings.edit();

        ed.putString(PLAYER_FULL_NAME,  playerFullName);

        ed.putString(PLAYER_NAME1,      buttonPlayer1.getText().toString());
        ed.putString(PLAYER_FULL_NAME1, playerFullName1);

        ed.putString(PLAYER_NAME2,      buttonPlayer2.getText().toString());
        ed.putString(PLAYER_FULL_NAME2, playerFullName2);

        ed.putString(PLAYER_NAME3,      buttonPlayer3.getText().toString());
        ed.putString(PLAYER_FULL_NAME3, playerFullName3);

        ed.putString(PLAYER_NAME4,      buttonPlayer4.getText().toString());
        ed.putString(PLAYER_FULL_NAME4, playerFullName4);

        ed.putString(PLAYER_NAME5,      buttonPlayer5.getText().toString());
        ed.putString(PLAYER_FULL_NAME5, playerFullName5);

        ed.putString(PLAYER_NAME6,      buttonPlayer6.getText().toString());
        ed.putString(PLAYER_FULL_NAME6, playerFullName6);

        ed.putString(PLAYER_NAME7,      buttonPlayer7.getText().toString());
        ed.putString(PLAYER_FULL_NAME7, playerFullName7);

        ed.putString(PLAYER_NAME8,      buttonPlayer8.getText().toString());
        ed.putString(PLAYER_FULL_NAME8, playerFullName8);

        ed.commit();
    }

    /**
     * Loads the stored score for the given drill, player and date and fills only the slots that
     * are non-empty in the row. Slots empty in the row keep what they show, so callers run
     * clearScore first.
     */
    public void showScoreSaved(String sdrill, String splayer, String sdate) {
        ArrayList <HashMap<String, String>> scoreList;
        String sScore1, sScore2, sScore3, sScore4, sScore5, sSelectionId;
        int scoreMax, scoreTarget;
        HashMap<String, String> hashmap;

        if (DrillNumber != 0) {
            scoreMax    = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            // The drill number is passed as a string, so it must be formatted the same way as when
            // the row was saved.
            scoreList = mySQLiteTools.getScoresByDrillPlayerDate(sdrill, splayer, sdate);
            if (scoreList.size() != 0) {
                buttonScore1.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore2.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore3.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore4.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);
                buttonScore5.setTextSize (TypedValue.COMPLEX_UNIT_SP, 16);

                // When several rows match, the last one in the returned list is used.
                hashmap = scoreList.get(scoreList.size()-1);

                sScore1 = hashmap.get("score1");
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

                // A missing selectionId counts as 0. Any other value must parse as an integer.
                sSelectionId = hashmap.get("selectionId");
                if (TextUtils.isEmpty(sSelectionId)) SelectionId = 0;
                else SelectionId = Integer.parseInt(sSelectionId);
            }
        }
        else {
            // The home page has no stored scores and shows the placeholder labels.
            setScoreTextDrill0();
            SelectionId = 0;
        }
    }

    /**
     * Restores the slot texts and the save label typed in an earlier session from preferences. It
     * ignores its arguments and uses the current DrillNumber only to pick the colour bands.
     */
    public void showScoreSavedInPreferencesSettings(String sdrill, String splayer, String sdate) {
        String sScore1, sScore2, sScore3, sScore4, sScore5, sStatSave;
        Boolean flagStatSaved;
        int scoreMax, scoreTarget;

        if (DrillNumber != 0) {
            scoreMax    = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            // Slots are filled even when empty, which blanks any stale text. Non-empty ones are
            // then set again and coloured below.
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

            // A stored Save or Sauve label restores the red button and ScoreChanged, so leaving
            // the drill still prompts for a save.
            sStatSave = preferencesSettings.getString(STATSAVE, "");
            if (!My_Functions.isEmptyString(sStatSave)) {
                buttonScoreSave.setText(sStatSave);
                if (sStatSave.equalsIgnoreCase("Save") || sStatSave.equalsIgnoreCase("Sauve")){
                    buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_red);
                    ScoreChanged = true;
                }
            }
        }
        else {
            // On the home page, the stored slot values are not shown.
            setScoreTextDrill0();
            SelectionId = 0;
        }
    }

    /**
     * Sets the smaller text size and the Score1..Score5 placeholders. Backgrounds and the save
     * button stay as they are.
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

    /**
     * Stores the current and last drill and page. Only displayDrillPart calls this, and only after
     * an image was found.
     */
    public void updateDrillPreferencesSettings() {
        // write shared preferences
        SharedPreferences.Editor ed = preferencesSettings.edit();

        ed.putInt(DRILL_NUMBER,      DrillNumber);
        ed.putInt(DRILL_PART,        DrillPart);
        ed.putInt(LAST_DRILL_NUMBER, lastDrillNumber);
        ed.putInt(LAST_DRILL_PART,   lastDrillPart);

        ed.commit();
    }

    /**
     * Scans the generated R.drawable fields by reflection. Only names containing "drill_" are
     * compared, with exact case, and the scan continues to the end even after a match.
     */
    private boolean drillExists(String drillName) {
        final Field[] drawables = R.drawable.class.getFields();

        boolean found = false;
        for (Field drawable : drawables) {
            if (drawable.getName().contains("drill_"))
                if (drillName.equals(drawable.getName())) {
                    found = true;
                }
        }
        return found;
    }

    

    

    
    

    

    
    
    
    
    
    
    
    
    
    

    
    

    

    
    

    

    
    

    /**
     * A two-button dialog whose actions depend on the label text. A positive label equal to
     * saveScore saves the copy made by checkScoreChanged, and a negative label equal to
     * getLicenseKey or addPlayer opens activation or the player list. Any other label just closes
     * the dialog.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key){
        final String negativeButton = textNegativeButton;
        final String positiveButton = textPositiveButton;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if(key){
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (positiveButton.equals(saveScore)) {
                    // Without a key, the save is refused with a nested licence warning built from
                    // local strings, leaving the shared title fields alone.
                    if (!key_valid) {
                        String title = "Warning";
                        String message = messageLimitSave;
                        String textNegativeButton = getLicenseKey;
                        String textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    } else {
                        // Uses the *Changed copy rather than the buttons, because the buttons may
                        // already show another drill, player or date.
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
                // The label text picks the action, so these strings must match the ones callers
                // pass in.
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
     * Inserts the copy taken by checkScoreChanged. Max and target come from the copied drill
     * number, not the current one.
     */
    public void saveNewScoreChanged() {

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

    public void updateScoreChanged(int scoreID) {

        // Looks up max and target for the copied drill so the row matches the drill that was
        // scored.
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
        // Rows rewritten from the copy get selection id 0, like new rows.
        queryValues.put("selectionId", Integer.toString(0));

        mySQLiteTools.updateScore(queryValues);
    }

    /**
     * commit() writes synchronously, so the key is stored before any other screen reads it.
     */
    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        // Storing current activity
        editor.putString(LAST_ACTIVITY, currentActivity);
        editor.commit();
    }


    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    // Builds the About dialog and wires each button and image to a link or another screen.
    private void openMyAboutCustomDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myAboutCustomDialogView = getLayoutInflater().inflate(R.layout.my_about_custom_dialog_full_screen, null);

        // The logo is coloured with a licence and grey without one.
        final ImageView logo           = myAboutCustomDialogView.findViewById(R.id.imageViewLogo);
        if(key_valid){
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        final TextView tvVersion       = myAboutCustomDialogView.findViewById(R.id.textViewVersion);
        final ImageButton imgbtnLogin  = myAboutCustomDialogView.findViewById(R.id.imageButtonLogin);
        final ImageButton imgbtnSettings  = myAboutCustomDialogView.findViewById(R.id.imageButtonSettings);
        final ImageButton imgbtnReadLog  = myAboutCustomDialogView.findViewById(R.id.imageButtonReadLog);
        final ImageButton imgbtnSlideShow  = myAboutCustomDialogView.findViewById(R.id.imageButtonSlideShow);
        final ImageButton imageButtonVideoPlayer  = myAboutCustomDialogView.findViewById(R.id.imageButtonVideoPlayer);
        final ImageButton imgbtnProjector  = myAboutCustomDialogView.findViewById(R.id.imageButtonProjector);
        final ImageButton imgbtnPVSFile  = myAboutCustomDialogView.findViewById(R.id.imageButtonPVSFile);
        final ImageButton imgbtnWeblink  = myAboutCustomDialogView.findViewById(R.id.imageButtonWeblink);
        final ImageButton imgbtnFacebook  = myAboutCustomDialogView.findViewById(R.id.imageButtonFacebook);
        final ImageButton imgbtnYoutube  = myAboutCustomDialogView.findViewById(R.id.imageButtonYoutube);

        final ImageButton imgbtnOK     = myAboutCustomDialogView.findViewById(R.id.imageButtonOK);

        ImageView imageViewPDF103 = myAboutCustomDialogView.findViewById(R.id.imageViewpdf103);
        ImageView imageViewProtractor = myAboutCustomDialogView.findViewById(R.id.imageViewProtractor);
        ImageView imageViewPDF104 = myAboutCustomDialogView.findViewById(R.id.imageViewpdf104);
        ImageView imageViewPAC = myAboutCustomDialogView.findViewById(R.id.imageViewPAC);
        ImageView imageViewPDF109 = myAboutCustomDialogView.findViewById(R.id.imageViewpdf109);
        ImageView imageViewPA1US = myAboutCustomDialogView.findViewById(R.id.imageViewPA1US);
        ImageView imageViewPA1BB = myAboutCustomDialogView.findViewById(R.id.imageViewPA1BB);
        ImageView imageViewPA2US = myAboutCustomDialogView.findViewById(R.id.imageViewPA2US);
        ImageView imageViewPA2BB = myAboutCustomDialogView.findViewById(R.id.imageViewPA2BB);
        ImageView imageViewPAPUS = myAboutCustomDialogView.findViewById(R.id.imageViewPAPUS);
        ImageView imageViewPAPBB = myAboutCustomDialogView.findViewById(R.id.imageViewPAPBB);
        ImageView imageViewPUSC = myAboutCustomDialogView.findViewById(R.id.imageViewPUSC);
        ImageView imageViewPBC = myAboutCustomDialogView.findViewById(R.id.imageViewPBC);
        ImageView imageViewPCT = myAboutCustomDialogView.findViewById(R.id.imageViewPCT);
        ImageView imageViewPCB = myAboutCustomDialogView.findViewById(R.id.imageViewPCB);
        ImageView imageViewPCC = myAboutCustomDialogView.findViewById(R.id.imageViewPCC);
        ImageView imageViewP3C = myAboutCustomDialogView.findViewById(R.id.imageViewP3C);
        ImageView imageViewP5S = myAboutCustomDialogView.findViewById(R.id.imageViewP5S);
        ImageView imageViewP5P = myAboutCustomDialogView.findViewById(R.id.imageViewP5P);
        ImageView imageViewPCG = myAboutCustomDialogView.findViewById(R.id.imageViewPCG);
        ImageView imageViewP120TS = myAboutCustomDialogView.findViewById(R.id.imageViewP120TS);
        ImageView imageViewPSA1 = myAboutCustomDialogView.findViewById(R.id.imageViewPSA1);
        ImageView imageViewPBG = myAboutCustomDialogView.findViewById(R.id.imageViewPBG);
        ImageView imageViewMCD = myAboutCustomDialogView.findViewById(R.id.imageViewMCD);
        ImageView imageViewMPD = myAboutCustomDialogView.findViewById(R.id.imageViewMPD);

        // version comes from the intent extra and may be null if the caller did not send it.
        tvVersion.setText("Version "+version);

        userStatus = preferencesSettings.getString(USER_STATUS, "Player");

        // Settings and the log reader are shown only to Admin when the dialog opens.
        if (userStatus.equalsIgnoreCase("Admin")) {
            imgbtnSettings.setVisibility(View.VISIBLE);
            imgbtnReadLog.setVisibility(View.VISIBLE);
        }
        else {
            imgbtnSettings.setVisibility(View.INVISIBLE);
            imgbtnReadLog.setVisibility(View.INVISIBLE);
        }

        imgbtnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openMyLoginCustomDialog();
            }
        });

        imgbtnReadLog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Status is checked again at click time. A user who is no longer Admin sees the
                // button hidden and a login hint.
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                if (userStatus.equalsIgnoreCase(("Admin"))) {
                    Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Read_Log_Activity.class);
                    Full_Screen_Activity.this.startActivity(activityIntent);
                }
                else {
                    imgbtnReadLog.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLoginAdmin, Toast.LENGTH_SHORT).show();
                }
            }
        });

        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The slideshow of all drills starts at drill 0 and needs the cached licence flag.
                if(key_valid){
                    Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Slideshow_Activity.class);
                    activityIntent.putExtra(FULL_SCREEN_MODE,fullScreenMode);
                    activityIntent.putExtra(DRILL_NUMBER,0);
                    activityIntent.putExtra(DRILL_PART,0);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY,originalDrillQty);
                    activityIntent.putExtra(DRILL_QTY,DrillQty);
                    activityIntent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX,drillPageNumMax);
                    activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, false);
                    Full_Screen_Activity.this.startActivity(activityIntent);
                }
                else Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated " +
                        "with a licence key.", Toast.LENGTH_LONG).show();
            }
        });

        imageButtonVideoPlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The video player and projector screens open without any rights check.
                Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), VideoPlayer_Activity.class);
                Full_Screen_Activity.this.startActivity(activityIntent);
            }
        });

        imgbtnProjector.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Projector_Activity.class);
                Full_Screen_Activity.this.startActivity(activityIntent);
            }
        });

        imgbtnPVSFile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://www.cuesports-drills.example/pvs/videoprojecteurbillard.pdf";

                // Links open through a chooser so the user picks the browser. The image and button
                // listeners that follow use the same pattern, each with its own link.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imgbtnWeblink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://www.cuesports-drills.example";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imgbtnFacebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "https://www.facebook.com/cuesportsdrills/";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "https://www.youtube.com/user/CueSportsDrills";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPDF103.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#103_PDF";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewProtractor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#PAP_US";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPDF104.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#104_PDF";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPAC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#PAC";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPDF109.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/books_and_tools.php#109_PDF";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA1BB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pa1bb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA1US.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pa1us.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA2BB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pa2bb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPA2US.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pa2us.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPAPBB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/papbb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPAPUS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/papus.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPBC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pbc.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPUSC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pusc.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP120TS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p120ts.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPBG.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pbg.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewMPD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/mpd.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCG.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pcg.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pcb.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pct.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP3C.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p3c.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPCC.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/pcc.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP5P.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p5p.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewP5S.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/p5s.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewMCD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/mcd.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        imageViewPSA1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String url = "http://cuesports-drills.example/android/psa1.apk";

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // The view is attached before create(), as AlertDialog.Builder requires.
        dialogBuilder.setView(myAboutCustomDialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // The dialog takes 90% of the screen in each direction, set after show() once the window
        // exists.
        Window window = alertDialog.getWindow();
        // Set the width and height
        window.setLayout((int)(screenWidthPixels* 0.9), (int)(screenHeightPixels* 0.9));

        imgbtnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        imgbtnSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                // Coach and Admin may open settings at click time, even though the button is shown
                // only to Admin.
                if (userStatus.equalsIgnoreCase("Coach")||userStatus.equalsIgnoreCase(("Admin"))) {
                    Intent activityIntent = new Intent(Full_Screen_Activity.this.getApplication(), Settings_Activity.class);
                    Full_Screen_Activity.this.startActivity(activityIntent);
                    alertDialog.dismiss();
                }
                else {
                    // Hides the button again for a user whose status changed.
                    imgbtnSettings.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    
    
    
    
    

    
    
    
    

    
    
    

    /**
     * Login dialog with three roles. Each successful login writes USER_STATUS at once, and every
     * rights check in this screen reads that key.
     */
    private void openMyLoginCustomDialog() {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myLoginCustomDialogView = getLayoutInflater().inflate(R.layout.my_login_custom_dialog, null);

        final ImageView logo = myLoginCustomDialogView.findViewById(R.id.imageViewLogo);

        final TextView textViewLoggedAs = myLoginCustomDialogView.findViewById(R.id.textViewLoggedAs);
        final Button buttonPlayerLogin = myLoginCustomDialogView.findViewById(R.id.buttonPlayerLogin);
        final EditText editTextCoachPassword = myLoginCustomDialogView.findViewById(R.id.editTextCoachPassword);
        final Button buttonCoachLogin = myLoginCustomDialogView.findViewById(R.id.buttonCoachLogin);
        final Button buttonChangeCoachPassword = myLoginCustomDialogView.findViewById(R.id.buttonChangeCoachPassword);
        final EditText editTextAdminPassword = myLoginCustomDialogView.findViewById(R.id.editTextAdminPassword);
        final Button buttonAdminLogin = myLoginCustomDialogView.findViewById(R.id.buttonAdminLogin);
        final Button buttonChangeAdminPassword = myLoginCustomDialogView.findViewById(R.id.buttonChangeAdminPassword);
        final Button buttonClose = myLoginCustomDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        // Shows the role currently stored in preferences. Tapping the text refreshes it after the
        // password dialogs change it.
        userStatus = preferencesSettings.getString(USER_STATUS,"Player");
        textViewLoggedAs.setText("Logged-in as "+userStatus);

        dialogBuilder.setView(myLoginCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        // The login dialog takes 90% of the screen in each direction.
        window.setLayout((int)(screenWidthPixels*0.90), (int)(screenHeightPixels*0.90)); //set according to screen definition

        // OnClick-Listener refreshing the logged-in status
        textViewLoggedAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStatus = preferencesSettings.getString(USER_STATUS,"Player");
                textViewLoggedAs.setText("Logged-in as "+userStatus);
            }
        });

        buttonPlayerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Player login needs no password.
                SharedPreferences.Editor editor = preferencesSettings.edit();
                editor.putString(USER_STATUS,"Player");
                editor.commit();
                Toast.makeText(getApplicationContext(), "You are logged-in as Player", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });

        buttonChangeCoachPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyChangeCoachPasswordDialog();
            }
        });

        buttonCoachLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coach password defaults to "Coach" until one is saved. The comparison is
                // exact and case-sensitive.
                String coachpassword= preferencesSettings.getString(COACH_PASSWORD,"Coach");
                if (editTextCoachPassword.getText().toString().equals(coachpassword)) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS,"Coach");
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonChangeAdminPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyChangeAdminPasswordDialog();
            }
        });

        buttonAdminLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The admin password defaults to "Admin" until one is saved, and is compared the
                // same way.
                String adminpassword= preferencesSettings.getString(ADMIN_PASSWORD,"Admin");
                if (editTextAdminPassword.getText().toString().equals(adminpassword)) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS,"Admin");
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // OnClick-Listener on Close in my custom alert dialog
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });
    }

//Open my - Change Coach password Dialog -------------------------------------------------------------------

    private void openMyChangeCoachPasswordDialog() {

        // Changing a password also logs in with that role.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeCoachPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_coach_password_dialog, null);

        final ImageView logo = myChangeCoachPasswordDialogView.findViewById(R.id.imageViewLogo);

        final EditText editTextCurrentCoachPassword = myChangeCoachPasswordDialogView.findViewById(R.id.editTextCurrentCoachPassword);
        final EditText editTextNewCoachPassword = myChangeCoachPasswordDialogView.findViewById(R.id.editTextNewCoachPassword);
        final Button buttonSaveCoachPassword = myChangeCoachPasswordDialogView.findViewById(R.id.buttonSaveCoachPassword);
        final Button buttonClose = myChangeCoachPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeCoachPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // OnClick-Listener saving the new coach password
        buttonSaveCoachPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coachpassword= preferencesSettings.getString(COACH_PASSWORD,"Coach");
                // The change fails when the new password is empty, or when the current entry
                // matches neither the stored password nor the fixed string in this condition.
                // Because && binds tighter than ||, an empty new password fails on its own.
                if (!editTextCurrentCoachPassword.getText().toString().equals(coachpassword) && !editTextCurrentCoachPassword.getText().toString().equals("COACH_MASTER_PASSWORD_PLACEHOLDER")
                        || My_Functions.isEmptyString(editTextNewCoachPassword.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Change Coach Password failed", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    // Success stores the role and the new password in one commit.
                    editor.putString(USER_STATUS,"Coach");
                    editor.putString(COACH_PASSWORD, editTextNewCoachPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });

        // OnClick-Listener on Close in my custom alert dialog
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });
    }

//Open my - Change Admin password Dialog -------------------------------------------------------------------

    private void openMyChangeAdminPasswordDialog() {

        // Same flow as the coach dialog, using the admin keys.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeAdminPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_admin_password_dialog, null);

        final ImageView logo = myChangeAdminPasswordDialogView.findViewById(R.id.imageViewLogo);

        final EditText editTextCurrentAdminPassword = myChangeAdminPasswordDialogView.findViewById(R.id.editTextCurrentAdminPassword);
        final EditText editTextNewAdminPassword = myChangeAdminPasswordDialogView.findViewById(R.id.editTextNewAdminPassword);
        final Button buttonSaveAdminPassword = myChangeAdminPasswordDialogView.findViewById(R.id.buttonSaveAdminPassword);
        final Button buttonClose = myChangeAdminPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeAdminPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // OnClick-Listener saving the new admin password
        buttonSaveAdminPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adminpassword= preferencesSettings.getString(ADMIN_PASSWORD,"Admin");
                // The same failure rule as for the coach password, with the admin key and its own
                // fixed string.
                if (!editTextCurrentAdminPassword.getText().toString().equals(adminpassword) && !editTextCurrentAdminPassword.getText().toString().equals("ADMIN_MASTER_PASSWORD_PLACEHOLDER")
                        || My_Functions.isEmptyString(editTextNewAdminPassword.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Change Admin Password failed", Toast.LENGTH_SHORT).show();
                } else {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS,"Admin");
                    editor.putString(ADMIN_PASSWORD, editTextNewAdminPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                }
            }
        });

        // OnClick-Listener on Close in my custom alert dialog
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });
    }

//Open my - Infos Dialog -------------------------------------------------------------------

    private void openMyInfosCustomDialog(String drill_number_page, String drill_name, String infos, final String videolink) {
        //My box dialog
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // Shows the drill text for the current page merged with the user's own notes, plus video,
        // PDF and edit buttons.
        final View myInfosCustomDialogView = getLayoutInflater().inflate(R.layout.my_infos_custom_dialog, null);

        final ImageView logo = myInfosCustomDialogView.findViewById(R.id.imageViewLogo);
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else { //Boolean.FALSE
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        //----------------------------------------------------

        final TextView tvDrillName = myInfosCustomDialogView.findViewById(R.id.textViewDrillName);
        final ImageButton imgbtnYoutubeTop = myInfosCustomDialogView.findViewById(R.id.imageButtonYoutubeTop);
        final TextView tvDrillInfos = myInfosCustomDialogView.findViewById(R.id.textViewInfos);
        final ImageButton imgbtnYoutube = myInfosCustomDialogView.findViewById(R.id.imageButtonYoutube);
        final ImageButton imgbtnEditInfos = myInfosCustomDialogView.findViewById(R.id.imageButtonEditInfos);
        if(DrillNumber > originalDrillQty) { //Drills beyond the original ones ==> we hide the Edit button!
            imgbtnEditInfos.setVisibility(View.INVISIBLE);
        }
        final ImageButton imageButtonUpdateInfos = myInfosCustomDialogView.findViewById(R.id.imageButtonUpdateInfos);
        // The refresh button appears only after the editor has been opened.
        imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
        final ImageButton imgbtnPDF = myInfosCustomDialogView.findViewById(R.id.imageButtonPDF);
        imgbtnPDF.setVisibility(View.INVISIBLE);
        // Lines of the merged text that mention ".pdf". The PDF button hands them to PDF_Activity
        // through preferences.
        final ArrayList<String> pdfList = new ArrayList<>();
        final ImageButton imgbtnOK = myInfosCustomDialogView.findViewById(R.id.imageButtonOK);

        //----------------------------------------------------

        tvDrillName.setText(drill_name);

        //------------------ Infos -----------------------------------------------------------------------

        String textInfos = getDrillInfos(drill_number_page, infos);

        // Obtain my founded infos
        HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        // User notes go before the drill text when their position is "0" and after it otherwise,
        // separated by a blank line.
        if(HMInfos.size() != 0) {
            String myInfos = HMInfos.get("texte");
            String myInfosPosition = HMInfos.get("position");
            if (!My_Functions.isEmptyString(myInfos)) {
                if (myInfosPosition.equalsIgnoreCase("0")) {
                    textInfos = myInfos + CR + CR + textInfos;
                } else {
                    textInfos = textInfos + CR + CR + myInfos;
                }
            }
        }
        //---------------------------------------------------
        tvDrillInfos.setText(textInfos);

        //Obtain PDF in the pdfList
        pdfList.clear();
        // Each line containing ".pdf" in any case is kept whole and trimmed. The PDF button
        // appears only when at least one such line exists.
        if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
            imgbtnPDF.setVisibility(View.VISIBLE);
            String[] linesArray = textInfos.split(CR);
            for (int i=0; i<linesArray.length; i++){
                if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                    pdfList.add(linesArray[i].trim());
                }
            }
        }

        //Show PDF in the PDFViewer
        imgbtnPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Used in Storage to show the PDFViewer
                SharedPreferences.Editor editor = preferencesSettings.edit();
                // Stores ArrayPDF_SIZE plus ArrayPDF_0..n-1 in one commit before starting the
                // viewer.
                editor.putInt("ArrayPDF_SIZE", pdfList.size());
                for (int i=0; i<pdfList.size(); i++)
                {
                    editor.remove("ArrayPDF_" + i);
                    editor.putString("ArrayPDF_" + i, pdfList.get(i));
                }
                editor.commit();

                //In order to Call (Show) the Full Screen Activity of PDF
                Intent activityIntent = new Intent(getApplication(), PDF_Activity.class);
                startActivity(activityIntent);
            }
        });


        //--------------------------------------------------------------------------------------

        final boolean emptystringVideolink = TextUtils.isEmpty(videolink); // When a string is null or empty the function will return true

        // Without a link, both video buttons are hidden.
        if(emptystringVideolink) {
            imgbtnYoutubeTop.setVisibility(View.INVISIBLE);
            imgbtnYoutube.setVisibility(View.INVISIBLE);
        }

        // OnClick-Listener imgbtnYoutubeTop
        imgbtnYoutubeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is opened as given, through a browser chooser.
                String url = videolink;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));;
            }
        });

        // OnClick-Listener imgbtnYoutube
        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = videolink;
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));;
            }
        });

        // OnClick-Listener imgbtnEditInfos
        imgbtnEditInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit button alternates. The first press opens MyInfos_Activity and shows the
                // refresh button, and the next press rebuilds the text from the database.
                if (myInfosEdited) {
                    //Refresh of infos
                    String textInfos = getDrillInfos(drill_number_page, infos);

                    // Obtain my founded infos
                    HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                    if(HMInfos.size() != 0) {
                        String myInfos = HMInfos.get("texte");
                        String myInfosPosition = HMInfos.get("position");
                        if (!My_Functions.isEmptyString(myInfos)) {
                            if (myInfosPosition.equalsIgnoreCase("0")) {
                                textInfos = myInfos + CR + CR + textInfos;
                            } else {
                                textInfos = textInfos + CR + CR + myInfos;
                            }
                        }
                    }
                    tvDrillInfos.setText(textInfos);
                    imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
                    myInfosEdited = false;
                } else {
                    //Edit and update my infos
                    //In order to Call (Show) the Full Screen Activity of MyInfos
                    Intent activityIntent = new Intent(getApplication(), MyInfos_Activity.class);
                    // The editor gets the drill number only, and its notes are stored per drill,
                    // not per page.
                    activityIntent.putExtra(DRILL_NUMBER, DrillNumber); //Drill whose infos are edited
                    startActivity(activityIntent);
                    imageButtonUpdateInfos.setVisibility(View.VISIBLE);
                    myInfosEdited = true;
                }
            }
        });

        // OnClick-Listener imageButtonUpdateInfos
        imageButtonUpdateInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Refresh Infos
                String textInfos = getDrillInfos(drill_number_page, infos);

                // Obtain my founded infos
                HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                // Rebuilds the notes and the PDF list after editing. The PDF button is hidden when
                // no line mentions ".pdf".
                if(HMInfos.size() != 0) {
                    String myInfos = HMInfos.get("texte");
                    String myInfosPosition = HMInfos.get("position");
                    if (!My_Functions.isEmptyString(myInfos)) {
                        if (myInfosPosition.equalsIgnoreCase("0")) {
                            textInfos = myInfos + CR + CR + textInfos;
                        } else {
                            textInfos = textInfos + CR + CR + myInfos;
                        }
                    }
                }
                tvDrillInfos.setText(textInfos);
                imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
                myInfosEdited = false;

                //Refresh the pdfList --> opening in PDFViewer
                pdfList.clear();
                if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
                    imgbtnPDF.setVisibility(View.VISIBLE);
                    String[] linesArray = textInfos.split(CR);
                    for (int i=0; i<linesArray.length; i++){
                        if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                            pdfList.add(linesArray[i].trim());
                        }
                    }
                } else {
                    imgbtnPDF.setVisibility(View.INVISIBLE);
                }
            }
        });

        //--------------------------------------------------------------------------------------

        getMargins();
        // getMargins has just run, so the size below subtracts the active table's margins.
        dialogBuilder.setView(myInfosCustomDialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        // For example, a width of 1920 with left margin 100 and right margin 60 gives
        // (1920-160)*0.9 = 1584 pixels.
        window.setLayout((int)((screenWidthPixels - leftMarginValue - rightMarginValue)*0.90), (int)((screenHeightPixels - topMarginValue - bottomMarginValue)*0.90));

        alertDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        alertDialog.getWindow().isFloating();

        // Focus starts on the edit button.
        imgbtnEditInfos.requestFocus();

        // OnClick-Listener on my OK custom alert dialog
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss(); //close my custom alert dialog
            }
        });

    }



    
    

    // Returns the text for the drill selected by drill_number_page and also removes drills marks
    // from non-specific drill texts.
    private String getDrillInfos(String drill_number_page, String text) {
        String result, common_part_before, specific_part, common_part_after;
        int start_specific, end_specific;
        String start_mark, end_mark;

        common_part_before = "";
        specific_part = "";
        common_part_after = "";

        // Looks for <drill_number_page>text</drill_number_page> marks
        start_mark = "<" + drill_number_page + ">";
        // The marks look like <drill_3_0> and </drill_3_0>, built from the page name passed in.
        end_mark = "</" + drill_number_page + ">";
        // indexOf returns -1 when the mark is missing, which makes this one less than the mark
        // length so the test below fails. When found, it points just past the start mark. In
        // "ab<drill_3_0>X</drill_3_0>cd" the mark is at 2 with length 11, so this gives 13, and
        // the result is "abXcd".
        start_specific = text.indexOf(start_mark) + start_mark.length();
        // Adding 0 changes nothing, so the test amounts to indexOf(start_mark) >= 0.
        if (start_specific >= start_mark.length() + 0) {
            // Specific mark found: returns the text inside specific marks and common parts before
            //  and after
            end_specific = text.indexOf(end_mark);
            // Without a closing mark after the opening one, the specific part stays empty.
            if (end_specific > start_specific) {
                specific_part = text.substring(start_specific, end_specific);
            }
            if (start_specific > 0) {
                // Takes the common part before <drill_i> mark
                common_part_before = text.substring(0, start_specific - start_mark.length());
            }
            // A missing closing mark (-1) keeps nothing after it. Otherwise the text after the
            // closing mark becomes the common part.
            if (end_specific >= 0 && end_specific < text.length() - 1) {
                // Takes the common part after </drill_i> mark
                common_part_after = text.substring(end_specific + end_mark.length());
            }
            // Removes non-specific drill marks and complete non-specific drill infos
            result = clean_infos_text(common_part_before)
                + specific_part
                + clean_infos_text(common_part_after);
        } else {
            // No specific mark found: takes the whole text after cleaning any '<drill_i>...</drill_i>' block.
            result = clean_infos_text(text);
        }

        // Marks for other pages are removed from the common parts, so only this page's block and
        // shared text remain.
        return result;
    }

    // Removes any sequence corresponding to non-specific drills.
    private String clean_infos_text(String text) {
        // Removes every <drill_...> block, marks included, until none is left.
        String clean_text, new_text;
        String start_mark, drill_mark_start, drill_mark_end;
        int start_specific, end_start, end_specific;
        boolean specific_found = true;

        clean_text = text;
        new_text = text;
        while (specific_found) {
            start_mark = "<drill_";
            start_specific = clean_text.indexOf(start_mark);
            if (start_specific >= 0) {
                // end_start is counted from start_specific and is the offset of the first ">"
                // after it.
                end_start = clean_text.substring(start_specific).indexOf(">");
                if (end_start >= 0) {
                    drill_mark_start = clean_text.substring(start_specific, start_specific + end_start + 1);
                    // Builds the matching closing tag from the opening one, so "<drill_5_1>" gives
                    // "</drill_5_1>".
                    drill_mark_end = "</" + drill_mark_start.substring(1);
                    end_specific = clean_text.indexOf(drill_mark_end);
                    // A closing tag found before the opening one, or none at all (-1), cuts only
                    // the opening tag.
                    if (end_specific < start_specific) {
                        end_specific = start_specific + end_start + 1;
                    } else {
                        end_specific += drill_mark_end.length();
                    }
                    // Cuts one whole block, marks included, or only an unclosed opening mark. The
                    // loop repeats until no "<drill_" remains.
                    new_text = clean_text.substring(0, start_specific) + clean_text.substring(end_specific);
                    clean_text = new_text;
                } else {
                    // An opening "<drill_" without any ">" ends the loop and stays in the text.
                    specific_found = false;
                }
            } else {
                specific_found = false;
            }
        }

        // With no mark at all, the original text comes back unchanged, since new_text starts as
        // text.
        return new_text;
    }

    // Computes the screen size in pixels, its diagonal in inches and its width/height ratio.
    private void screenDimensions() {
        DisplayMetrics myDisplayMetrics = new DisplayMetrics();
        // Uses the default display's metrics in pixels.
        getWindowManager().getDefaultDisplay().getMetrics(myDisplayMetrics);
        screenWidthPixels = myDisplayMetrics.widthPixels;
        screenHeightPixels = myDisplayMetrics.heightPixels;
        double widthInches = Math.pow((screenWidthPixels / myDisplayMetrics.xdpi), 2);
        double heightInches = Math.pow((screenHeightPixels / myDisplayMetrics.xdpi), 2);
        screenInches = Math.sqrt(widthInches + heightInches);
        // For example, a 1920x1080 screen gives a ratio of about 1.78.
        screenRatio = ((double) screenWidthPixels) / screenHeightPixels;
    }



     // Display mode, e.g. Projector

    

    
     
    // Drill Data Input Variables
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    // Dialog texts
    
    

    // LABELS FOR PREFERENCES SETTINGS
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    private void openMyGotoCustomDialog() {
        // Initialize playerFullName
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }

        // Create array of booleans for all drills to reflect Random selections already done
        getRandomArrayPreferencesSettings();

        // The search text and collection name persist between openings. A saved collection takes
        // priority over a saved search when the list is rebuilt below.
        String searchDrill = preferencesSettings.getString(SEARCH_DRILL, "");
        searchDrillExistsAtStart = false;
         String searchCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");

        //Instantiate builder variable for custom dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get Layout Inflater
        View myGotoCustomDialogView = getLayoutInflater().inflate(R.layout.my_goto_custom_dialog,null);

        // Get xml Linear Layout
        LinearLayout gotoLinearLayout = myGotoCustomDialogView.findViewById(R.id.gotoLinearLayout);

        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            // In projector mode the content is padded by the table margins plus 10 pixels, with 50
            // taken off the bottom.
            gotoLinearLayout.setPadding(leftMarginValue + 10, topMarginValue + 10 , rightMarginValue + 10, bottomMarginValue - 50);
        }
        // Get xml Dialog Layout Views
        ImageView logo = myGotoCustomDialogView.findViewById(R.id.imageViewLogo);
        TextView textViewTitle = myGotoCustomDialogView.findViewById(R.id.textViewTitle);
        ImageButton imgbtnSlideShow = myGotoCustomDialogView.findViewById(R.id.imageButtonSlideShow);
        EditText searchDrillEditText = myGotoCustomDialogView.findViewById(R.id.searchDrillEditText);
        ImageView searchImageView = myGotoCustomDialogView.findViewById(R.id.searchImageView);
        ListView myDrillListView = myGotoCustomDialogView.findViewById(R.id.drillListView);
        Button btnDismiss = myGotoCustomDialogView.findViewById(R.id.buttonDismissGoto);
        Button btnClear = myGotoCustomDialogView.findViewById(R.id.buttonClearGoto);
        Button btnAll = myGotoCustomDialogView.findViewById(R.id.buttonAllGoto);
        Button btnRandom = myGotoCustomDialogView.findViewById(R.id.buttonRandomGoto);
        Button btnSearchDrill = myGotoCustomDialogView.findViewById(R.id.buttonSearchGoto);
        ImageView imageViewCollections = myGotoCustomDialogView.findViewById(R.id.imageViewCollections);

        ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresByOnePlayerAscOrder(buttonScorePlayer.getText().toString());//Order of drills in Best Score Icon list
        ArrayList<HashMap<String, String>> infosList;
        infosList = mySQLiteTools.getAllInfos(); //Order of drills in infos list

        // The adapter is given selectDrillTitle, which this method then clears and refills in
        // place before the list is shown.
        ListAdapter myDrillListAdapter = new Custom_Goto_ListView_Adapter(this, getPackageName(),
                getResources(), customDrillsSubDirectory, originalDrillQty, selectDrillTitle,
                scoreList, infosList, randomArray);
        // GET the lastViewedPosition and topOffset
        lastViewedPosition  = preferencesSettings.getInt(LAST_VIEWED_POSITION, 0);
        // Restores the scroll position saved when the dialog was last closed.
        topOffset = preferencesSettings.getInt(TOP_OFFSET, 0);
        //GET last collection selected
        lastCollectionSelected = preferencesSettings.getString(LAST_COLLECTION_SELECTED, "");

        //Setup icon in dialog title
        //Display Selvolia logo icon
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }//END icon display

        //Validate if searchDrill value exists
        if (!My_Functions.isEmptyString(searchDrill))
            searchDrillExistsAtStart = true;

        // Setup collections spinners
        Spinner spinnerCollections = myGotoCustomDialogView.findViewById(R.id.spinnerListCollections);

        // Get All Collections details from Database table Collection
        ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();

        // Initiate Collection Spinner
        String [] collections_List = new String[collectionsList.size() + 1];
        // Define the first empty entry
        collections_List[0] = ""; // Not part of the exisiting list

        // Fill Collection List with existing collections
        for (int i = 1; i < collectionsList.size() + 1; i++) {
            // Index 0 is a blank entry meaning no collection, and collection i sits at spinner
            // index i.
            collections_List[i] = collectionsList.get(i - 1).get("collection");
        }

        // Spinner Definition for Collections
        if (collectionsList.size() > 0) {
            // Without any collection the spinner gets no adapter, and the name lookups in
            // setSpinnerText find nothing.
            ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, collections_List);
            collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCollections.setAdapter(collections_spinner_adapter);
        }

        searchDrillEditText.setText(searchDrill);
        searchDrillEditText.setSelection(searchDrillEditText.getText().length());//Put text cursor at the end of existing text

        // Activate or not Buttons
        if (!TextUtils.isEmpty(searchDrill)) {
            // A non-empty saved search enables Search and Clear at once.
            btnSearchDrill.setEnabled(true);
            btnClear.setEnabled(true);
        }

        int color = getResources().getColor(android.R.color.darker_gray);
        myDrillListView.setBackgroundColor(color);
        // Force selectDrillTilte to be at the right dimension
        selectDrillTitle.clear();
        // A saved collection rebuilds the list from its "liste" flags. The spinner selection this
        // triggers must keep the restored random flags, hence clearRandomArrayEnabled is set to
        // false.
        if (!My_Functions.isEmptyString(searchCollection) ) { // Search collection if not null
            clearRandomArrayEnabled = false;
            searchDrillExistsAtStart = false;
            setSpinnerText(spinnerCollections, searchCollection);
            selectDrillTitle.clear();
            boolean[] collectionsDrillsListArray = new boolean[DrillQty];
            // Get One Collection details from Database table CollectionsDrills (according to selection)
            HashMap<String, String> oneColectionDrillsList = mySQLiteTools.getOneCollectionDrillsByCollection(
                    searchCollection);
            if (oneColectionDrillsList.size() != 0) {
                String listCollectionDrills = oneColectionDrillsList.get("liste");
                // Flag i stands for drill i+1, so "true,false,true" lists drills 1 and 3.
                collectionsDrillsListArray = stringToBooleanArray(listCollectionDrills);
                for (int i = 0; i < collectionsDrillsListArray.length; i++) {
                    if (collectionsDrillsListArray[i])
                        selectDrillTitle.add(drillTitle.get(i + 1));
                }
                btnAll.setEnabled(true);
                // Writes the collection name back to preferences unchanged.
                updateCollectionDrillsPreferencesSettings(searchCollection); // Save in memory
            } //END oneColectionDrillsList exists
        } else if(!My_Functions.isEmptyString(searchDrill)) {
            // A saved search matches the lowercased title plus rule text against the saved query,
            // which the search buttons store already lowercased.
            selectDrillTitle.clear();
            for (int i = 1; i < DrillQty + 1; i++) {
                String titleRule = drillTitle.get(i) + drillRule.get(i);
                if (titleRule.toLowerCase().contains(searchDrill)) selectDrillTitle.add(drillTitle.get(i));
            }
    } else {
            // With no filter, the list holds every drill from 1 to DrillQty, without the home
            // page.
            searchDrillExistsAtStart = false;
            selectDrillTitle.clear();
            for (int i = 1; i < DrillQty + 1; i++) {
                selectDrillTitle.add(drillTitle.get(i));
            }
        }//END searchdDrill and Collection validation
        // Update title
        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

        // The adapter is attached after the list was filled, so the first draw shows the filtered
        // titles.
        myDrillListView.setAdapter(myDrillListAdapter);
        //Savedinstance -- Scroll last viewed position on top at that offset
        myDrillListView.setSelectionFromTop(lastViewedPosition, topOffset);

        builder.setView(myGotoCustomDialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        //Update dialog width and height NOTE: Mainwindow and dialog have same width and height variables
        alertDialog.getWindow().setLayout(screenWidthPixels, screenHeightPixels); //Controlling width and height.
        // Full-screen size with a dark background drawable.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark); //Remove Border
        // Verify if random drill still available
        if(selectDrillTitle.size() > 1) {
            // Random is offered only when the list has more than one entry and some entry is still
            // unflagged. Flags follow list positions, not drill numbers.
            Boolean randomPossible = false;
            for (int i = 0; i < selectDrillTitle.size(); i++) {
                if(!randomArray[i]) randomPossible = true;
            }
            if(randomPossible) {
                btnRandom.setEnabled(true);
            } else {
                btnRandom.setEnabled(false);
            }
        } else {
            btnRandom.setEnabled(false);
        }

        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only activate if valid key in trial exists
                if(key_valid) {
                    Intent activityIntent = new Intent(getApplication(), Slideshow_Activity.class);
                    activityIntent.putExtra(FULL_SCREEN_MODE, fullScreenMode);
                    activityIntent.putExtra(DRILL_NUMBER, 0);
                    activityIntent.putExtra(DRILL_PART, 0);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    activityIntent.putExtra(DRILL_QTY, DrillQty);
                    // Tells the slideshow whether to use the filtered list. collectionSelected is
                    // set only through the spinner.
                    if (!TextUtils.isEmpty(collectionSelected)) {
                        activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, true);
                    } else{
                        activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, false);
                    }
                    activityIntent.putStringArrayListExtra(SELECT_DRILL_TITLE, selectDrillTitle);
                    activityIntent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                    startActivity(activityIntent);
                } else{
                    Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated with a licence key.", Toast.LENGTH_LONG).show();
                }
            }
        }); //ENDslideShow Onclick listener

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Save position (item and top offset) of list view 
                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                View myView = myDrillListView.getChildAt(0);
                // Offset of the first visible row's top edge, negative when it is partly scrolled
                // off, and 0 for an empty list.
                topOffset = (myView == null) ? 0 : myView.getTop();
                updateListDrillsInfosPreferencesSettings();
                alertDialog.dismiss();
            }
        }); //ENDdismiss OnClick listener

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear drops the search, the collection and the random flags, then shows every
                // drill from the top.
                searchDrillExistsAtStart = false;
                updateCollectionDrillsPreferencesSettings("");
                // Update display of spinner Collections
                setSpinnerText(spinnerCollections, "");
                searchDrillEditText.setText("");
                updateSearchDrillPreferencesSettings("");
                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) {
                    selectDrillTitle.add(drillTitle.get(i));
                }
                // Update title
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                // Initialize the random array
                clearRandomArray(selectDrillTitle.size());
                // Persists the reset flags.
                updateRandomArrayPreferencesSettings();
                ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                //Scroll to position O at top
                myDrillListView.setSelectionFromTop(0, 0);
                // Both filters are gone, so Clear and All become inactive.
                btnClear.setEnabled(false);
                btnAll.setEnabled(false);
                if(selectDrillTitle.size() > 1) {
                    btnRandom.setEnabled(true);
                } else {
                    btnRandom.setEnabled(false);
                }
            }
        }); //END btnClear OnClick listener

        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All drops only the collection filter. The search text stays in the box and in
                // preferences.
                updateCollectionDrillsPreferencesSettings("");
                // Update display of spinner Collection
                setSpinnerText(spinnerCollections, "");
                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) {
                    selectDrillTitle.add(drillTitle.get(i));
                }
                // Update title
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                // Initialize the random array
                clearRandomArray(selectDrillTitle.size());
                updateRandomArrayPreferencesSettings();
                ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                //Scroll to position 0 at top
                myDrillListView.setSelectionFromTop(0, 0);
                btnAll.setEnabled(false);
                if(selectDrillTitle.size() > 1) {
                    btnRandom.setEnabled(true);
                } else {
                    btnRandom.setEnabled(false);
                }
            }
        }); //END btnAll OnClick listener

        btnRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Random rndNumber = new Random();
                // Get selectedDrillTitle at random position
                int indexRandom = rndNumber.nextInt(selectDrillTitle.size());
                // Draws again while the drawn position is already flagged. The button is disabled
                // once no free position remains.
                while (randomArray[indexRandom]) {
                    indexRandom = rndNumber.nextInt(selectDrillTitle.size());
                }
                //Mark in random array as selected
                randomArray[indexRandom] = true;
                // Persists the new flag before navigating.
                updateRandomArrayPreferencesSettings(); // Save in memory

                //Verify if last random
                randomPossible = false;
                for (int i = 0; i < selectDrillTitle.size(); i++) {
                    if(!randomArray[i]) randomPossible = true;
                }
                if(randomPossible) {
                    btnRandom.setEnabled(true);
                } else {
                    btnRandom.setEnabled(false);
                }

                // The title at the drawn position decides the drill. Empty titles only close the
                // dialog.
                String selectStringTitle = selectDrillTitle.get(indexRandom);
                if(!selectStringTitle.equalsIgnoreCase("")) {
                    // Check to see if score changed
                    checkScoreChanged();
                    //Get Drill number
                    String[] strSplit = selectStringTitle.split(" ");
                    // The drill number is the title text before the first space.
                    DrillNumber = Integer.parseInt(strSplit[0].toString());
                    if (DrillNumber > DrillQty) {
                        DrillNumber = 0;
                    }
                    if (DrillNumber < 0) {
                        DrillNumber = DrillQty;
                    }
                    // Without a key, a number outside the trial list falls back to home with a
                    // warning.
                    if (!key_valid) {
                        if (!isTrialNumber(DrillNumber)) {
                            DrillNumber = 0;
                            title = "Warning";
                            message = messageLimit;
                            textNegativeButton = getLicenseKey;
                            textPositiveButton = noThanks;
                            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                        }
                    } //END isTrial
                    //Save position (item and top offset) of list view
                    lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                    View myView = myDrillListView.getChildAt(0);
                    topOffset = (myView == null) ? 0 : myView.getTop();
                    updateListDrillsInfosPreferencesSettings();
                    //Reset score and diplay page zero (Deafult Part 0))
                    DrillPart = 0;
                    // The drill starts on page 0 unless the notes give a starting page.
                    checkStartingPage();
                    //Build the filename of the drill part to display
                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                    // Display Saved Drill Part and display score
                    displayDrillPart(DrillFilename);
                    clearScore();
                    showScoreSaved(String.valueOf(DrillNumber), buttonScorePlayer.getText().toString(),
                            buttonScoreDate.getText().toString());
                    // Save Drills Infos
                    updateScoresPreferencesSettings();
                }
                // The dialog closes whether or not a drill was chosen.
                alertDialog.dismiss();
                buttonScore1.requestFocus();
            }
        });//End btnRandom onClick

        myDrillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long l) {
                // Get select item title
                String selectStringTitle = myDrillListView.getItemAtPosition(pos).toString();
                // The clicked title decides the drill, just as with Random.
                if(!selectStringTitle.equalsIgnoreCase("")) {
                    // Check to see if score changed
                    checkScoreChanged();
                    //Get Drill number
                    String[] strSplit = selectStringTitle.split(" ");
                    // The drill number is the text before the first space, as for Random.
                    DrillNumber = Integer.parseInt(strSplit[0].toString());
                    if (DrillNumber > DrillQty) {
                        DrillNumber = 0;
                    }
                    if (DrillNumber < 0) {
                        DrillNumber = DrillQty;
                    }
                    if (!key_valid) {
                        if (!isTrialNumber(DrillNumber)) {
                            DrillNumber = 0;
                            title = "Warning";
                            message = messageLimit;
                            textNegativeButton = getLicenseKey;
                            textPositiveButton = noThanks;
                            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                        } //END isTrial
                    }
                    //Reset score and display page zero (Default Part 0))
                    DrillPart = 0;
                    checkStartingPage();
                    //Build the filename of the drill part to display
                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                    // Mark that drill has been viewed if not already marked
                    randomArray[pos] = true;
                    // The opened entry is flagged at its list position and persisted.
                    updateRandomArrayPreferencesSettings(); // Save in memory
                    // Display Saved Drill Part and display score
                    displayDrillPart(DrillFilename);
                    clearScore();
                    showScoreSaved(String.valueOf(DrillNumber), buttonScorePlayer.getText().toString(),
                            buttonScoreDate.getText().toString());
                    // Save Drills Infos
                    updateScoresPreferencesSettings();
                }
                //Save position (item and top offset) of list view
                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                View myView = myDrillListView.getChildAt(0);
                topOffset = (myView == null) ? 0 : myView.getTop();
                updateListDrillsInfosPreferencesSettings();
                alertDialog.dismiss();
                buttonScore1.requestFocus();
            }
        });//ENDMydrillListView onClick

        searchDrillEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not used, but must be implemented
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables Search and Clear only for non-blank text. The search itself waits for a
                // button press.
                String searchDrill = searchDrillEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(searchDrill)) {
                    btnSearchDrill.setEnabled(true);
                    btnClear.setEnabled(true);
                } else {
                    btnSearchDrill.setEnabled(false);
                    btnClear.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //Not used, but must be implemented
            }
        });//ENDsearchDrillET onTextChange

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                // Lowercases the query to match the lowercased title plus rule text.
                String searchDrill = searchDrillEditText.getText().toString().toLowerCase();
                if (!TextUtils.isEmpty(searchDrill)) {
                    // Setting the spinner to blank below fires its listener, which would otherwise
                    // replace the search results with all drills.
                    searchDrillExistsAtStart = true;
                    updateCollectionDrillsPreferencesSettings("");
                    // Set spinner to blank
                    setSpinnerText(spinnerCollections, "");
                    // Searches every drill from 1 to DrillQty, not only those of a collection,
                    // since the collection filter is dropped just above.
                    selectDrillTitle.clear();
                    for (int i = 1; i < DrillQty + 1; i++) {
                        String titleRule = drillTitle.get(i) + drillRule.get(i);
                         if(titleRule.toLowerCase().contains(searchDrill)) selectDrillTitle.add(drillTitle.get(i));
                    }
                    // Initialize the random array
                    clearRandomArray(selectDrillTitle.size());
                    // A new result list starts with no random flags set.
                    updateRandomArrayPreferencesSettings();
                    if(selectDrillTitle.size() > 1) {
                        randomPossible = false;
                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if(!randomArray[i]) randomPossible = true;
                        }
                        if(randomPossible) {
                            btnRandom.setEnabled(true);
                        } else {
                            btnRandom.setEnabled(false);
                        }
                    } else {
                        btnRandom.setEnabled(false);
                    }
                    ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                    //Scroll to position 0 at top
                    myDrillListView.setSelectionFromTop(0, 0);
                    // Update title
                    btnAll.setEnabled(true);
                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                    // Stores the lowercased query so that reopening the dialog repeats the same
                    // search.
                    updateSearchDrillPreferencesSettings(searchDrill);
                } //END Not searchDrill entered
            }
        });//ENDsearchImageView onClick

        btnSearchDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                // Same search as the magnifier image: lowercased query, then title plus rule
                // matched against it.
                String searchDrill = searchDrillEditText.getText().toString().toLowerCase();
                if (!TextUtils.isEmpty(searchDrill)) {
                    searchDrillExistsAtStart = true;
                    updateCollectionDrillsPreferencesSettings("");
                    // Set spinner to blank
                    setSpinnerText(spinnerCollections, "");
                    selectDrillTitle.clear();
                    for (int i = 1; i < DrillQty + 1; i++) {
                        String titleRule = drillTitle.get(i) + drillRule.get(i);
                         if(titleRule.toLowerCase().contains(searchDrill)) selectDrillTitle.add(drillTitle.get(i));
                    }
                    // Initialize the random array
                    clearRandomArray(selectDrillTitle.size());
                    updateRandomArrayPreferencesSettings();
                    if(selectDrillTitle.size() > 1) {
                        randomPossible = false;
                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if(!randomArray[i]) randomPossible = true;
                        }
                        if(randomPossible) {
                            btnRandom.setEnabled(true);
                        } else {
                            btnRandom.setEnabled(false);
                        }
                    } else {
                        btnRandom.setEnabled(false);
                    }
                    ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                    //Scroll to position 0 at top
                    myDrillListView.setSelectionFromTop(0, 0);
                    // Update title
                    btnAll.setEnabled(true);
                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                    updateSearchDrillPreferencesSettings(searchDrill);
                } //END Not searchDrill entered
            }
        }); //ENDbtnSearchDrill onClick

        spinnerCollections.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // User is about to select a collection in Spinner
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // When COLLECTIONS_GENERATED is true, the touch clears it and reloads the
                    // collection names into the spinner. Otherwise the touch passes through
                    // unchanged.
                    Boolean collectionsGenerated = preferencesSettings.
                                    getBoolean("COLLECTIONS_GENERATED", false);
                    if (collectionsGenerated) {
                        collectionsGenerated = false;
                        SharedPreferences.Editor editor = preferencesSettings.edit();
                        editor.putBoolean("COLLECTIONS_GENERATED", collectionsGenerated);
                        editor.commit();
                    } else {
                        // No filesCollections generated (do nothing)
                        return false;
                    }
                    // Get All Collections details from Database table CollectionsDrills
                    ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();
                    // Initiate Collection Spinner
                    String [] collections_List = new String[collectionsList.size() + 1];
                    // Define the first empty entry
                    collections_List[0] = ""; // Not part of the exisiting list

                    // Fill Collection List with existing collections
                    for (int i = 1; i < collectionsList.size() + 1; i++) {
                        // Rebuilt exactly like the first fill, with a blank entry at index 0.
                        collections_List[i] = collectionsList.get(i - 1).get("collection");
                    }
                    // Spinner Definition for Collections
                    if (collectionsList.size() > 0) {
                        ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<>(Full_Screen_Activity.this,
                                android.R.layout.simple_spinner_item, collections_List);
                        collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerCollections.setAdapter(collections_spinner_adapter);
                    }
                }
                // Let the spinner handle the touch as well
                return false;
            }
        }); //ENDspinnerCollections OnTouch Listener

        spinnerCollections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Skips exactly one event after a search set the spinner. The flag is reset at the
                // end either way.
                if(!searchDrillExistsAtStart) {
                    // Reads the picked collection name. The blank entry yields an empty string,
                    // handled in the else branch below.
                    collectionSelected = spinnerCollections.getSelectedItem().toString();
                    if (!TextUtils.isEmpty(collectionSelected)) {
                        selectDrillTitle.clear();
                        boolean[] collectionsDrillsListArray = new boolean[DrillQty];
                        // Get One Colection details from Database table CollectionsDrills
                        HashMap<String, String> oneColectionDrillsList = mySQLiteTools.getOneCollectionDrillsByCollection(collectionSelected);
                        if (oneColectionDrillsList.size() != 0) {
                            String listCollectionDrills = oneColectionDrillsList.get("liste");
                            // With no drills, the flags are not parsed and the list stays empty.
                            if (DrillQty > 0) {
                                collectionsDrillsListArray = stringToBooleanArray(listCollectionDrills);
                                if (collectionsDrillsListArray.length > 0) {
                                    for (int i2 = 0; i2 < collectionsDrillsListArray.length; i2++) {
                                        if (collectionsDrillsListArray[i2])
                                            selectDrillTitle.add(drillTitle.get(i2 + 1));
                                    }
                                }
                            }
                            ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();
                            // Scroll list to position 0 at top only when new collection selected
                            if (!collectionSelected.equalsIgnoreCase(lastCollectionSelected)) {
                                // Keeps the scroll position when the same collection is chosen
                                // again.
                                myDrillListView.setSelectionFromTop(0, 0);
                            }
                            lastCollectionSelected = collectionSelected;
                            btnAll.setEnabled(true);
                            // Update title
                            textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                            // Save in memory
                            updateCollectionDrillsPreferencesSettings(collectionSelected);
                        }//End if else&equals
                        // Initialize the random array after afirst selection is done
                        if(clearRandomArrayEnabled) clearRandomArray(selectDrillTitle.size());
                        // Arms clearing again after the one skipped clear that follows restoring a
                        // saved collection.
                        clearRandomArrayEnabled = true;
                        // Activate or not Buttons
                        if(selectDrillTitle.size() > 1) {
                            randomPossible = false;
                            for (int i2 = 0; i2 < selectDrillTitle.size(); i2++) {
                                if(!randomArray[i2]) randomPossible = true;
                            }
                            if(randomPossible) {
                                btnRandom.setEnabled(true);
                            } else {
                                btnRandom.setEnabled(false);
                            }
                        } else {
                            btnRandom.setEnabled(false);
                        }

                    } else {
                        // The blank entry restores all drills. The random flags are not cleared
                        // here.
                        updateCollectionDrillsPreferencesSettings("");
                        // Update display of spinner Collection
                        setSpinnerText(spinnerCollections, "");
                        selectDrillTitle.clear();
                        for (int i2 = 1; i2 < DrillQty + 1; i2++) {
                            selectDrillTitle.add(drillTitle.get(i2));
                        }
                        // Update title
                        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                        ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();
                        btnAll.setEnabled(false);

                        // Activate or not Buttons
                        if(selectDrillTitle.size() > 1) {
                            btnRandom.setEnabled(true);
                        } else {
                            btnRandom.setEnabled(false);
                        }
                    } //END Blank Selected to start a new collection
                } // End if not searchDrillExists
                // Only one event is ever skipped.
                searchDrillExistsAtStart = false;
            } // End OnItemSelected

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Not used, but must be implemented
            } // End OnNothingSelected
        });//ENDspinner OnItemSelectedListener

        imageViewCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                // Only Coach and Admin may edit collections, checked at click time.
                if ((userStatus.equalsIgnoreCase("Coach")) || (userStatus.equalsIgnoreCase("Admin"))) {
                    // Save scroll position of listView list drills before going in List collection drills
                    lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                    View myView = myDrillListView.getChildAt(0);
                    topOffset = (myView == null) ? 0 : myView.getTop();
                    updateListDrillsInfosPreferencesSettings();

                    // The scroll position was saved first, so the list reopens where it was left.
                    Intent activityIntent = new Intent(getApplication(), List_Collection_Drills_Activity.class);
                    activityIntent.putStringArrayListExtra(DRILL_TITLE, drillTitle);
                    activityIntent.putExtra(DRILL_QTY, DrillQty);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    startActivity(activityIntent);
                } else {
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }
            }
        }); //END imageViewCollections OnClick listner

    }//ENDopenMyGotoCustomDialog


    
    

    

    
    
    

    
    

    
    
    
    
    
    

    

    
    
    

    
    
    

    
    
    

    
    
    

    
    
    

    /**
     * Hides the soft keyboard for the given view. Any exception is swallowed, so a missing service
     * or window token has no effect.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignore) {
        }
    }

    //region List Height & Drills
    public void updateListDrillsInfosPreferencesSettings() {
        // Saves the list scroll position and the last collection in one commit.
        SharedPreferences.Editor ed = preferencesSettings.edit();

        ed.putInt(LAST_VIEWED_POSITION, lastViewedPosition);
        ed.putInt(TOP_OFFSET, topOffset);
        ed.putString(LAST_COLLECTION_SELECTED, lastCollectionSelected);

        ed.commit();
    }

    //region Spinner Set & Search Value
    public void setSpinnerText(Spinner spin, String text) {

        // Empty text selects the blank entry 0. Otherwise the search starts at 1, so the blank
        // entry never matches a name.
        if (My_Functions.isEmptyString(text)) {
            spin.setSelection(0);
        } else {
            if (spin.getAdapter() != null) {
                for (int i = 1; i < spin.getAdapter().getCount(); i++) {
                    // No break follows a match, so when several items equal the text, the last
                    // matching index is the one left selected.
                    if (spin.getAdapter().getItem(i).toString().equals(text)) {
                        spin.setSelection(i);
                    }

                }
            }
        }
    }
    //endregion

    //region Random Array
    private void clearRandomArray(int size) {
        // Resets only the first size flags. Flags beyond size keep their values, and size must not
        // exceed the array length.
        for (int i = 0; i < size; i++) {
            randomArray[i] = false;
        }
    }

    public void updateRandomArrayPreferencesSettings() {
        SharedPreferences.Editor ed = defaultPreferencesSettings.edit();

        // Writes every flag of the array, not just the visible list, along with the array length.
        int k = randomArray.length;
        ed.putInt(RANDOMARRAY_SIZE, k);

        for (int i = 0; i < k; i++) {
            ed.putBoolean(RANDOMARRAY + "_" + i, randomArray[i]);
        }

        ed.commit();
    }

    public void getRandomArrayPreferencesSettings() {
        int k = defaultPreferencesSettings.getInt(RANDOMARRAY_SIZE, 0);
        // Stored flags are used only when their count equals DrillQty. If DrillQty has changed
        // since they were saved, the current array is kept.
        if (k == DrillQty) {
            randomArray = new Boolean[k];
            for (int i = 0; i < k; i++) {
                randomArray[i] = defaultPreferencesSettings.getBoolean(RANDOMARRAY + "_" + i, false);
            }
        }
    }

    /**
     * Parses a comma-separated list where "false", in any case, is false and any other word is
     * true. Words past DrillQty are ignored and missing ones stay false. With DrillQty 4,
     * "true,false,x" gives true, false, true, false.
     */
    public boolean[] stringToBooleanArray(String s) {
        boolean[] arr = new boolean[DrillQty];

        String[] words = s.split(",");
        for (int i = 0; i < words.length; i++) {
            if (i < DrillQty) {
                if (words[i].equalsIgnoreCase("false")) {
                    arr[i] = false;
                } else {
                    arr[i] = true;
                }
            }
        }

        return arr;
    }
    //endregion

    public void updateCollectionDrillsPreferencesSettings(String value) {
        // Stores the active collection name. An empty value means no collection filter.
        SharedPreferences.Editor ed = preferencesSettings.edit();
        ed.putString(COLLECTION_DRILLS, value);
        ed.commit();
    }

    public void updateSearchDrillPreferencesSettings(String value) {
        // Stores the search query. An empty value means no search.
        SharedPreferences.Editor ed = preferencesSettings.edit();
        ed.putString(SEARCH_DRILL, value);
        ed.commit();
    }

    //region Trials Numbers
    public boolean isTrialNumber(final int drillNumber) {

        // Linear scan of TrialNumbers. With {0, 1, 21}, only those three numbers pass.
        boolean isTrial = false;

        for (int i = 0; i < TrialNumbers.length; i++) {
            if (drillNumber == TrialNumbers[i]) {
                isTrial = true;
            }
        }

        return isTrial;
    }
    //endregion

    public void getMargins() {
        // Reads the four table margins and eight marks margins of the active table. Each stored
        // value must be a decimal integer string for Integer.parseInt, and an unknown location
        // leaves every previous value in place.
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

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
            case "Table #2":
                // "Table #2" reads the _2 keys with the same parsing.
                topMargin = preferencesSettings.getString(TOP_MARGIN_2, "0");
                topMarginValue = Integer.parseInt(topMargin);

                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_2, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);

                leftMargin = preferencesSettings.getString(LEFT_MARGIN_2, "0");
                leftMarginValue = Integer.parseInt(leftMargin);

                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_2, "0");
                rightMarginValue = Integer.parseInt(rightMargin);

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_2, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_2, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_2, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
            case "Table #3":
                // "Table #3" reads the _3 keys with the same parsing.
                topMargin = preferencesSettings.getString(TOP_MARGIN_3, "0");
                topMarginValue = Integer.parseInt(topMargin);

                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_3, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);

                leftMargin = preferencesSettings.getString(LEFT_MARGIN_3, "0");
                leftMarginValue = Integer.parseInt(leftMargin);

                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_3, "0");
                rightMarginValue = Integer.parseInt(rightMargin);

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_3, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_3, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_3, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
            case "Table #4":
                // "Table #4" reads the _4 keys with the same parsing.
                topMargin = preferencesSettings.getString(TOP_MARGIN_4, "0");
                topMarginValue = Integer.parseInt(topMargin);

                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_4, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);

                leftMargin = preferencesSettings.getString(LEFT_MARGIN_4, "0");
                leftMarginValue = Integer.parseInt(leftMargin);

                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_4, "0");
                rightMarginValue = Integer.parseInt(rightMargin);

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_4, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_4, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_4, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
        }
    }

    public void displayMarks(Boolean displayMarks) {
        // The overlays appear only when requested and in projector mode. With marks on, the mask
        // and both marks images follow enableMarksMarginsAdjustment together. With marks off, only
        // the mask shows.
        if (displayMarks && fullScreenMode.equalsIgnoreCase("Projector")) {
            if (displayCushionsMarks) {
                if (enableMarksMarginsAdjustment) {
                    imageViewCushionsMask.setVisibility(View.VISIBLE);
                    imageViewLongCushionsMarks.setVisibility(View.VISIBLE);
                    imageViewShortCushionsMarks.setVisibility(View.VISIBLE);
                } else {
                    imageViewCushionsMask.setVisibility(View.INVISIBLE);
                    imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
                    imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);
                }
            } else {
                imageViewCushionsMask.setVisibility(View.VISIBLE);
                imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
                imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);
            }
        } else {
            imageViewCushionsMask.setVisibility(View.INVISIBLE);
            imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
            imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);
        }
    }
    //endregion


     // 3 seconds

    

    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    

    

    
    
    
    

    

    

    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    
    

    public void setCushionsMarks(){

        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        // Only the four "Table #n" values set the marks settings; any other value leaves
        // displayCushionsMarks, enableMarksMarginsAdjustment and
        // cushionsMarksStyle as they were, and cushionsMarksStyle must already be non-null or the
        // next switch throws.
        switch (projectorLocationActive) {
            case "Table #1":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_1, "1");
                break;
            case "Table #2":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_2, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_2, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_2, "1");
                break;
            case "Table #3":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_3, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_3, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_3, "1");
                break;
            case "Table #4":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_4, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_4, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_4, "1");
                break;
        }

        // A style outside "1" to "5" matches no case and leaves the current images.
        switch (cushionsMarksStyle) {
            case "1": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_1";
                // Each style pairs a long and a short image with the same number, both looked up
                // by name at run time.
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_1";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "2": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_2";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_2";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "3": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_3";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_3";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "4": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_4";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_4";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "5": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_5";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_5";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
        }
        // Always asks for the overlays to show. displayMarks still requires projector mode and
        // applies the per-table switches.
        displayMarks(true);
    }

    /**
     * The table image, the mask and the button bar share the table margins, and each marks image
     * gets its own. Each view's layout params must be MarginLayoutParams for these casts to
     * succeed.
     */
    public void setMargins() {
        // Margins are read again for the active table before they are applied.
        getMargins();
        // Set the margins for the Table
        ViewGroup.MarginLayoutParams tableMarginsParams = (ViewGroup.MarginLayoutParams) imageViewTable.getLayoutParams();
        tableMarginsParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        imageViewTable.setLayoutParams(tableMarginsParams);
        // Set the margins for the Cushions Mask
        ViewGroup.MarginLayoutParams maskMarginsParams = (ViewGroup.MarginLayoutParams) imageViewCushionsMask.getLayoutParams();
        maskMarginsParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        imageViewCushionsMask.setLayoutParams(maskMarginsParams);
        // Set the margins for the Long Cushions Marks
        ViewGroup.MarginLayoutParams longCushionsMarksMarginsParams = (ViewGroup.MarginLayoutParams) imageViewLongCushionsMarks.getLayoutParams();
        longCushionsMarksMarginsParams.setMargins(longCushionsMarksLeftMarginValue, longCushionsMarksTopMarginValue, longCushionsMarksRightMarginValue, longCushionsMarksBottomMarginValue);
        imageViewLongCushionsMarks.setLayoutParams(longCushionsMarksMarginsParams);
        // Set the margins for the Short Cushions Marks
        ViewGroup.MarginLayoutParams shortCushionsMarksMarginsParams = (ViewGroup.MarginLayoutParams) imageViewShortCushionsMarks.getLayoutParams();
        shortCushionsMarksMarginsParams.setMargins(shortCushionsMarksLeftMarginValue, shortCushionsMarksTopMarginValue, shortCushionsMarksRightMarginValue, shortCushionsMarksBottomMarginValue);
        imageViewShortCushionsMarks.setLayoutParams(shortCushionsMarksMarginsParams);
        // Set the margins for the Buttons
        ViewGroup.MarginLayoutParams buttonsMarginsParams = (ViewGroup.MarginLayoutParams) linearLayoutButtons.getLayoutParams();
        buttonsMarginsParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        linearLayoutButtons.setLayoutParams(buttonsMarginsParams);
    }

    public void setTintColor() {
        // Color.parseColor accepts #RRGGBB or #AARRGGBB. A malformed stored string throws
        // IllegalArgumentException.
        fullScreenTintColor = preferencesSettings.getString(FULL_SCREEN_TINT_COLOR, "#00000000");
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            ImageTable.setColorFilter(Color.parseColor(fullScreenTintColor));
        }
    }

    /**
     * Refreshes state that other screens may have changed, based on which screen ran last, then
     * restores full screen.
     */
    @Override
    public void onResume(){
        super.onResume();

        // The saved player is checked against the database on every resume.
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME,"Player");
        if (!mySQLiteTools.playerExists(playerFullName))
            playerFullName = "Player";
        buttonScorePlayer.setText(getShortPlayerName(playerFullName));
        lastPlayerSelected = buttonScorePlayer.getText().toString();

        // LAST_ACTIVITY holds the name stored by the previously active screen, and each branch
        // below refreshes one kind of state.
        String lastActivity = preferencesSettings.getString(LAST_ACTIVITY, "");

        if (lastActivity.equalsIgnoreCase("Settings_Activity"))
        {
            // After settings, the auto-hide delay, marks, margins and tint are read again.
            AUTO_HIDE_DELAY_MILLIS = Integer.parseInt(preferencesSettings.getString(AUTO_HIDE_DELAY_MILLISECONDS, "3000"));
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                setCushionsMarks();
                setMargins();
            }

            setTintColor();
        }

        if (lastActivity.equalsIgnoreCase("Margins_Setup_Activity"))
        {
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                setCushionsMarks();
                setMargins();
            }

            setTintColor();
        }

        if (lastActivity.equalsIgnoreCase("Add_Player_Activity"))
        {
            // Reopens the player picker after a player was added.
            buttonScorePlayer.callOnClick();
        }

        if (lastActivity.equalsIgnoreCase("Edit_Player_Activity"))
        {
            // The slots are rebuilt first so that players no longer present disappear from them.
            setButtonsPlayerName();
            buttonScorePlayer.callOnClick();
        }

        if (lastActivity.equalsIgnoreCase("Stat_Activity"))
        {
            // After statistics, the drill and page are reloaded from preferences, redrawn and
            // their stored score shown.
            DrillNumber = preferencesSettings.getInt(DRILL_NUMBER, 0);
            DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
            lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
            lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);

            checkStartingPage();

            DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
            displayDrillPart(DrillFilename);
            clearScore();
            String sdrill = String.valueOf(DrillNumber);
            String splayer = buttonScorePlayer.getText().toString();
            String sdate = buttonScoreDate.getText().toString();
            showScoreSaved(sdrill, splayer, sdate);
            buttonScore1.requestFocus();
        }
        // Marks this screen as last again, so none of the branches above repeat on the next
        // resume.
        updateLastActivityPreferencesSettings();
        setFullScreen();
    }

    private void setFullScreen() {

        // Immersive sticky mode keeps the bars hidden, and a swipe shows them only briefly. It is
        // reapplied after dialogs and in hide and show because the flags can be cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void checkScoreChanged() {
        // Acts only while ScoreChanged is true. It copies drill, player, date, scores and
        // selection id into the *Changed fields and then opens the save prompt. The flag is left
        // as it is, and callers reset it through clearScore.
        if (ScoreChanged){
            DrillNumberChanged = DrillNumber;
            PlayerChanged = buttonScorePlayer.getText().toString().trim();
            DateScoreChanged = buttonScoreDate.getText().toString().trim();
            Score1Changed = buttonScore1.getText().toString().trim();
            Score2Changed = buttonScore2.getText().toString().trim();
            Score3Changed = buttonScore3.getText().toString().trim();
            Score4Changed = buttonScore4.getText().toString().trim();
            Score5Changed = buttonScore5.getText().toString().trim();
            SelectionIdChanged = SelectionId;
            // The prompt title names the player whose score would be lost.
            title = "Warning - " + PlayerChanged;
            message = messageScoreChanged;
            textNegativeButton = doNotSaveScore;
            textPositiveButton = saveScore;
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
        }
    }

    private void checkStartingPage() {
        // Looks in the user's notes for "Starting page #" followed by a number up to the end of
        // that line. Notes ending in "Starting page #2" set DrillPart to 2 when the drill has at
        // least three pages (max index 2). The last occurrence wins.
        HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        int startPart;
        if (HMInfos.size() != 0) {
            String myInfos = HMInfos.get("texte");
            if (My_Functions.containsIgnoreCase(myInfos, "Starting page #")) {
                // Adding 15 skips the 15 characters of "Starting page #".
                String startingPagetext = myInfos.substring(myInfos.lastIndexOf("Starting page #") + 15);
                String[] segments = startingPagetext.split(CR);
                if (!My_Functions.isEmptyString(segments[0])) {
                    try {
                        // Text that is not a number resets to page 0.
                        DrillPart = Integer.parseInt(segments[0]);
                    } catch (Exception e) {
                        DrillPart = 0;
                    }
                }
                startPart = DrillPart;
                // A page outside 0..drillPageNumMax resets to page 0.
                if ((startPart < 0) || (startPart > drillPageNumMax.get(DrillNumber))) {
                    DrillPart = 0;
                }
            }
        }
    }

    private void findPreviousDrillInActiveCollection() {
        // Without an active collection, this only steps back by one. With one, it walks backwards
        // from the current drill, wrapping from 1 to DrillQty, and stops at the first drill in the
        // collection. If none matches, the plain step back stays.
        int previousDrillNumber = DrillNumber;
        DrillNumber -= 1;
        String activeCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");
        if (!My_Functions.isEmptyString(activeCollection)) {
            for (int i = 0; i < DrillQty + 1; i++) {
                previousDrillNumber -= 1;
                // Drill 0 is skipped, so the walk never lands on home.
                if (previousDrillNumber < 1) previousDrillNumber = DrillQty;
                if (isDrillNumberInActiveCollection(String.valueOf(previousDrillNumber), activeCollection)) {
                    DrillNumber = previousDrillNumber;
                    break;
                }
            }
        }
    }

    private void findNextDrillInActiveCollection() {
        // Walks forward and wraps from DrillQty to 1. For example, with DrillQty 10, collection
        // {3, 9} and current drill 9, it tries 10, then 1, 2 and 3, and stops at 3.
        int nextDrillNumber = DrillNumber;
        DrillNumber += 1;
        String activeCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");
        if (!My_Functions.isEmptyString(activeCollection)) {
            for (int i = 0; i < DrillQty + 1; i++) {
                nextDrillNumber += 1;
                // DrillQty+1 steps reach every drill, including the current one last.
                if (nextDrillNumber > DrillQty) nextDrillNumber = 1;
                if (isDrillNumberInActiveCollection(String.valueOf(nextDrillNumber), activeCollection)) {
                    DrillNumber = nextDrillNumber;
                    break;
                }
            }
        }
    }

    private Boolean isDrillNumberInActiveCollection(String number, String activeCollection) {
        Boolean inActiveCollection = false;
        // Loads the collection from the database on every call, so one search can run up to
        // DrillQty+1 queries.
        boolean[] drillsOfCollection = new boolean[DrillQty];
        HashMap<String, String>  myHashMap_1 = mySQLiteTools.getOneCollectionDrillsByCollection(activeCollection);
        if (myHashMap_1.size() != 0) {
            String myCollectionDrills = myHashMap_1.get("liste");
            drillsOfCollection = stringToBooleanArray(myCollectionDrills);
            // Drill n maps to flag n-1. An unknown collection returns false.
            if  (drillsOfCollection[Integer.parseInt(number)-1]) {
                inActiveCollection = true;
            }
        }
        return  inActiveCollection;
    }

    private void setButtonsPlayerName(){
        // A stored slot name is shown only if it is non-empty and still in the database. Otherwise
        // the button is blanked and hidden, but the field keeps the stored name, so
        // setButtonPlayer still sees that slot as taken.
        playerFullName1 = preferencesSettings.getString(PLAYER_FULL_NAME1,"");
        if (mySQLiteTools.playerExists(playerFullName1) &&
                !My_Functions.isEmptyString(playerFullName1))
        {
            buttonPlayer1.setText(getShortPlayerName(playerFullName1));
            buttonPlayer1.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer1.setText("");
            buttonPlayer1.setVisibility(View.INVISIBLE);
        }

        // Slots 2 to 8 follow the same rule with their own keys.
        playerFullName2 = preferencesSettings.getString(PLAYER_FULL_NAME2,"");
        if (mySQLiteTools.playerExists(playerFullName2) &&
                !My_Functions.isEmptyString(playerFullName2))
        {
            buttonPlayer2.setText(getShortPlayerName(playerFullName2));
            buttonPlayer2.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer2.setText("");
            buttonPlayer2.setVisibility(View.INVISIBLE);
        }

        playerFullName3 = preferencesSettings.getString(PLAYER_FULL_NAME3,"");
        if (mySQLiteTools.playerExists(playerFullName3) &&
                !My_Functions.isEmptyString(playerFullName3))
        {
            buttonPlayer3.setText(getShortPlayerName(playerFullName3));
            buttonPlayer3.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer3.setText("");
            buttonPlayer3.setVisibility(View.INVISIBLE);
        }

        playerFullName4 = preferencesSettings.getString(PLAYER_FULL_NAME4,"");
        if (mySQLiteTools.playerExists(playerFullName4) &&
                !My_Functions.isEmptyString(playerFullName4))
        {
            buttonPlayer4.setText(getShortPlayerName(playerFullName4));
            buttonPlayer4.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer4.setText("");
            buttonPlayer4.setVisibility(View.INVISIBLE);
        }

        playerFullName5 = preferencesSettings.getString(PLAYER_FULL_NAME5,"");
        if (mySQLiteTools.playerExists(playerFullName5) &&
                !My_Functions.isEmptyString(playerFullName5))
        {
            buttonPlayer5.setText(getShortPlayerName(playerFullName5));
            buttonPlayer5.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer5.setText("");
            buttonPlayer5.setVisibility(View.INVISIBLE);
        }

        playerFullName6 = preferencesSettings.getString(PLAYER_FULL_NAME6,"");
        if (mySQLiteTools.playerExists(playerFullName6) &&
                !My_Functions.isEmptyString(playerFullName6))
        {
            buttonPlayer6.setText(getShortPlayerName(playerFullName6));
            buttonPlayer6.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer6.setText("");
            buttonPlayer6.setVisibility(View.INVISIBLE);
        }

        playerFullName7 = preferencesSettings.getString(PLAYER_FULL_NAME7,"");
        if (mySQLiteTools.playerExists(playerFullName7) &&
                !My_Functions.isEmptyString(playerFullName7))
        {
            buttonPlayer7.setText(getShortPlayerName(playerFullName7));
            buttonPlayer7.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer7.setText("");
            buttonPlayer7.setVisibility(View.INVISIBLE);
        }

        playerFullName8 = preferencesSettings.getString(PLAYER_FULL_NAME8,"");
        if (mySQLiteTools.playerExists(playerFullName8) &&
                !My_Functions.isEmptyString(playerFullName8))
        {
            buttonPlayer8.setText(getShortPlayerName(playerFullName8));
            buttonPlayer8.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer8.setText("");
            buttonPlayer8.setVisibility(View.INVISIBLE);
        }
    }

}
