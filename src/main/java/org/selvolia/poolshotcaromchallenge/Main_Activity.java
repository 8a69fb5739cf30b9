/*
 * Runs the main screen of a carom billiards drill trainer. It shows one page image of the current
 * drill, moves between drills and pages, records up to five scores per drill, player and date, and
 * opens the other screens. Drill data sits in parallel lists indexed by drill number:
 * drillRuleDefinition fills them for the built-in drills, and checkCustomDrills extends them from
 * PNG and XML files in external storage. The current drill, page, on-screen scores, search text,
 * collection and random-pick flags go into SharedPreferences so that init and onResume can restore
 * them. Without a valid licence flag, navigation is held to TrialNumbers, and save and statistics
 * are refused. Before any change of drill, player or date, checkScoreChanged snapshots unsaved
 * scores so the save prompt can still store the old values.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.TypedValue;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.net.Uri;
import android.widget.ImageButton;
import java.text.DecimalFormat;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.os.Environment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;
import java.util.Random;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.ClipboardManager;
import android.text.format.DateFormat;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Main_Activity extends AppCompatActivity {
	/**
	 * Preference and intent-extra key names. The constructor sets each one to its own text, so the
	 * same spelling reaches SharedPreferences and the extras read by the other screens.
	 */
	String LANGUAGE;
	String KEY_VALID;
	String APP_PREFERENCES_SETTINGS;
	String PLAYER_FULL_NAME;
	String DRILL_NUMBER;
	String LAST_DRILL_NUMBER;
	String LAST_DRILL_PART;
	String PREVIOUS_DRILL_NUMBER;
	String DRILL_PART;

	String USER_STATUS;
	String CUSTOM_DRILLS_SUB_DIRECTORY;
	String FULL_SCREEN_MODE;

	String ORIGINAL_DRILL_QTY;
	String DRILL_QTY;
	String DRILL_TITLE;
	String DRILL_RULE;
	String DRILL_SCORE_MAX;
	String DRILL_SCORE_TARGET;
	String DRILL_VIDEO_LINK;
	String DRILL_PAGENUM_MAX;
	/**
	 * Parallel per-drill lists indexed by drill number. Index 0 is the home entry, 1 to
	 * originalDrillQty are the built-in drills, and higher indexes are custom drills appended by
	 * checkCustomDrills. Every list must get exactly one entry per drill, in the same order, or
	 * lookups by DrillNumber return another drill's data.
	 */
	ArrayList<String> drillTitle;
	ArrayList<String> drillRule;
	ArrayList<Integer> drillScoreMax;
	ArrayList<Integer> drillScoreTarget;
	ArrayList<String> drillVideoLink;
	ArrayList<Integer> drillPageNumMax;

	/**
	 * Holds "EN" until init replaces it with the stored LANGUAGE preference, whose default is
	 * "English". Only "French" changes anything: the layout chosen in init and the Save label text
	 * ("Sauve").
	 */
	String language;
	/**
	 * These texts double as action identifiers: openDialog compares its button labels with
	 * noThanks, getLicenseKey, saveScore and addPlayer to decide what a click does, so changing
	 * one text here changes which branch runs.
	 */
	String noThanks;
	String getLicenseKey;
	String messageLimit;
	String messageLimitStatistics;
	String messageLimitSave;
	String messageLogin;
	String logText;
	/**
	 * Newline used to build multi-line messages and log lines, and as the separator when info
	 * texts are split into lines to find PDF entries and the starting page.
	 */
	String CR;


	/**
	 * Created in the constructor, so every database call made from init onward can use it.
	 */
	My_SQLite_Tools mySQLiteTools;
	
	/**
	 * Assigned in init after the DateScore click listener. Because the picker is built at click
	 * time, it reads the listener that is already assigned by then.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener;

	/**
	 * Sound id returned by soundPool.load in init and played when a screenshot is written.
	 */
	private int soundPhoto;
    private SoundPool soundPool;

	/**
	 * Text returned by the update check; shown in the about dialog when lastVersionUsed is false.
	 */
	String NewVersion;
	/**
	 * Starts true in init and turns false only when the update check reports a different version
	 * string; it selects the update icon in the about dialog.
	 */
	boolean lastVersionUsed;

	LinearLayout linearLayoutImageTable;
	LinearLayout linearLayoutButtons;
	/**
	 * Display size in pixels from screenDimensions. Dialogs are sized as fractions of it: 0.8 for
	 * the player list, 0.9 for login and infos, 0.95 for about, full size for Goto.
	 */
	int screenWidthPixels;
	int screenHeightPixels;

	/**
	 * One of "Player", "Coach" or "Admin". It is re-read from the USER_STATUS preference before
	 * each rights check, because the login dialog can change it while other dialogs are open.
	 */
	String userStatus;
	String customDrillsFolder;

	String customDrillsSubDirectory;

	String playerFullName;

	/**
	 * DrillNumber indexes every per-drill list. 0 is the home page, which has no scoring, and
	 * DrillNumber must stay between 0 and DrillQty.
	 */
	int PreviousDrillNumber;
	int DrillNumber;
	/**
	 * Last non-zero drill and page shown, kept by displayDrillPart; a long press on Goto returns
	 * to them after a visit to the home drill.
	 */
	int lastDrillNumber;
	int lastDrillPart;

	int originalDrillQty; // static Drill Qty
	int DrillQty; // Current Drill Qty
	/**
	 * Zero-based page of the current drill, valid from 0 to drillPageNumMax.get(DrillNumber). Page
	 * buttons wrap around at both ends.
	 */
	int DrillPart;
	/**
	 * Resource or file base name in the form "drill_<number>_<page>", for example "drill_9_2".
	 */
	String DrillFilename;

	/**
	 * Scratch values that callers fill just before calling openDialog.
	 */
	String title, message, textPositiveButton, textNegativeButton;

	/**
	 * One flag per row of the Goto list, marking rows already picked by the random button or by a
	 * tap. It is sized DrillQty, and any filtered list must be no longer than that.
	 */
	Boolean[] randomArray;
	/**
	 * Drill numbers reachable without a licence. TrialIndex is the position in this array that the
	 * previous and next buttons step from when the next drill is locked.
	 */
	int[] TrialNumbers;
	int TrialIndex;


    /**
     * Short name last shown on the Player button. The chooser compares it with the new choice to
     * decide whether the scores must be reloaded.
     */
    String lastPlayerSelected;
    /**
     * Today's date in MM.dd.yyyy. The update-check thread also overwrites it with today's date
     * before it is stored as LAUNCH_DATE.
     */
    String date;

    ImageView ImageTable;
    Button DrillNum;
    Button Score1, Score2, Score3, Score4, Score5;
    Button Goto, NextDrill, PagePrevious, PageNext, PreviousDrill, Photo, FullScreen;
    Button Player, DateScore, Stat, Home, Infos;
    /**
     * Database id of the score row for the current drill, player and date, or -1 when
     * IdScoreExists finds none; this decides between update and insert.
     */
    int ScoreId;

    // Storing data into SharedPreferences

    SharedPreferences preferencesSettings;

    /**
     * The app's default preferences file, separate from APP_PREFERENCES_SETTINGS. It holds the
     * random-pick flags and the selection keys.
     */
    SharedPreferences defaultPreferencesSettings;

    /**
     * Set when the version check ran. The about dialog then shows the version text in dark green.
     */
    boolean versionChecked;
	/**
	 * True while the score boxes hold values not yet written to the database. The picker and
	 * restored preferences set it; clearScore and a completed save clear it.
	 */
	boolean ScoreChanged;

    /**
     * Only plain values are set here, because the activity has no window or preferences yet;
     * everything that needs them waits for init.
     */
    public Main_Activity() {
        // Each preference and extra key is its own name, as the other screens spell it.
        LANGUAGE = "LANGUAGE";
        KEY_VALID = "KEY_VALID";
        APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
        PLAYER_FULL_NAME = "PLAYER_FULL_NAME";
        DRILL_NUMBER = "DRILL_NUMBER";
        LAST_DRILL_NUMBER = "LAST_DRILL_NUMBER";
        LAST_DRILL_PART = "LAST_DRILL_PART";
        PREVIOUS_DRILL_NUMBER = "PREVIOUS_DRILL_NUMBER";
        DRILL_PART = "DRILL_PART";
        USER_STATUS = "USER_STATUS";
        CUSTOM_DRILLS_SUB_DIRECTORY = "CUSTOM_DRILLS_SUB_DIRECTORY";
        FULL_SCREEN_MODE = "FULL_SCREEN_MODE";
        ORIGINAL_DRILL_QTY = "ORIGINAL_DRILL_QTY";
        DRILL_QTY = "DRILL_QTY";
        DRILL_TITLE = "DRILL_TITLE";
        DRILL_RULE = "DRILL_RULE";
        DRILL_SCORE_MAX = "DRILL_SCORE_MAX";
        DRILL_SCORE_TARGET = "DRILL_SCORE_TARGET";
        DRILL_VIDEO_LINK = "DRILL_VIDEO_LINK";
        DRILL_PAGENUM_MAX = "DRILL_PAGENUM_MAX";
        USER_STATUS_AT_START = "USER_STATUS_AT_START";
        USER_NB_LAUNCH = "USER_NB_LAUNCH";
        LAUNCH_DATE = "LAUNCH_DATE";
        CHECK_UPDATE = "CHECK_UPDATE";
        SLIDESHOW_OF_COLLECTION = "SLIDESHOW_OF_COLLECTION";
        IMAGE_TABLE_WEIGHT = "IMAGE_TABLE_WEIGHT";
        COACH_PASSWORD = "COACH_PASSWORD";
        ADMIN_PASSWORD = "ADMIN_PASSWORD";
        COLLECTION_DRILLS = "COLLECTION_DRILLS";
        SEARCH_DRILL = "SEARCH_DRILL";
        LAST_VIEWED_POSITION = "LAST_VIEWED_POSITION";
        TOP_OFFSET = "TOP_OFFSET";
        LAST_COLLECTION_SELECTED = "LAST_COLLECTION_SELECTED";
        SELECT_DRILL_TITLE = "SELECT_DRILL_TITLE";
        USE_PAGE_BUTTONS = "USE_PAGE_BUTTONS";
        USE_PAGE_BUTTONS_MARKS = "USE_PAGE_BUTTONS_MARKS";
        SCORE1 = "SCORE1";
        SCORE2 = "SCORE2";
        SCORE3 = "SCORE3";
        SCORE4 = "SCORE4";
        SCORE5 = "SCORE5";
        STATSAVE = "STATSAVE";
        LAST_ACTIVITY = "LAST_ACTIVITY";
        SELECTED_DRILL = "SELECTED_DRILL";
        SELECTED_PLAYER = "SELECTED_PLAYER";
        SELECTED_DATESCORE = "SELECTED_DATESCORE";
        SELECTED_SCORE_ID = "SELECTED_SCORE_ID";
        SELECTION_ID = "SELECTION_ID";
        PROJECTOR_LOCATION_ACTIVE = "PROJECTOR_LOCATION_ACTIVE";
        RANDOMARRAY_SIZE = "RANDOMARRAY_SIZE";
        RANDOMARRAY = "RANDOMARRAY";

        // Line break used throughout the messages.
        CR = "\n";
        title = "Title";
        message = "Message";
        textPositiveButton = "YES";
        textNegativeButton = "NO";
        language = "EN";
        noThanks = "No thanks";
        getLicenseKey = "Get License Key";
        messageLimit = "The access to the drills is limited because the application is not activated with a licence key.\nPlease navigate using Previous Drill or Next Drill buttons.";
        messageLimitStatistics = "The access to the Statistics is disabled because the application is not activated with a licence key.";
        messageLimitSave = "The access to the Save function is disabled because the application is not activated with a licence key.";
        messageLogin = "Please Login as Coach or Admin" + CR + "Go to Home - Infos - Login";
        messageLoginAdmin = "Please Login as Admin" + CR + "Go to Home - Infos - Login";
        messageScoreChanged = "The Score changed." + CR + "Do you want to save the score ?";
        addPlayer = "Add a Player";
        saveScore = "Save Score";
        doNotSaveScore = "Don't save";

        // Lists are created empty and filled in init. drillRuleDefinition must run before
        // checkCustomDrills so that custom entries land after the built-in ones.
        drillTitle = new ArrayList<>();
        drillRule = new ArrayList<>();
        drillScoreMax = new ArrayList<>();
        drillScoreTarget = new ArrayList<>();
        drillVideoLink = new ArrayList<>();
        drillPageNumMax = new ArrayList<>();
        drillListId = new ArrayList<>();
        selectDrillTitle = new ArrayList<>();

        // Passes this activity as the context for database access.
        mySQLiteTools = new My_SQLite_Tools(Main_Activity.this);

        // Trial drills are 0 (home), 1 and 21. TrialIndex starts at the home entry.
        TrialNumbers = new int[]{0, 1, 21};
        TrialIndex = 0;
        // Built-in drills 0 to 43; custom drills are counted after them.
        originalDrillQty = 43;
        // DrillQty starts equal to the built-in count and grows by one for each custom drill found
        // at startup.
        DrillQty = originalDrillQty;
        // Base folder for custom drill images and XML, under the public Documents directory. init
        // may append a subfolder named in CUSTOM_DRILLS_SUB_DIRECTORY.
        customDrillsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + "SelvoLiaCaromChallenge" + File.separator + "CustomDrills";
        customDrillsSubDirectory = "";
        userStatus = "Player";
        playerFullName = "Player";
        collectionSelected = "";
        lastCollectionSelected = "";
        searchDrillExistsAtStart = false;
        // randomPossible is reused by several Goto handlers to record whether any list row is
        // still unpicked.
        randomPossible = false;
        // When false, the next collection selection in the Goto dialog keeps the current random
        // flags instead of clearing them; the dialog sets it false when it reopens on a saved
        // collection.
        clearRandomArrayEnabled = true;
        // Request code passed to requestPermissions and matched in onRequestPermissionsResult.
        STORAGE_PERMISSION_CODE = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup is in init.
        init();
    }

    /**
     * The order of steps matters. Preferences are read before the layout is chosen, views exist
     * only after setContentView, custom drills are appended after the built-in lists, and
     * randomArray is sized only once DrillQty is final.
     */
    private void init(){
        // Runs first so the pixel sizes used by dialogs are ready.
        screenDimensions();

        // Getting data from SharedPreferences
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        // Licence flag. Click handlers read it again before acting, since another screen can
        // change it.
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

        // Chooses between the French and English layouts. Any stored value other than "French"
        // gets the English one.
        language = preferencesSettings.getString(LANGUAGE,"English");
        if (language.equalsIgnoreCase("French")){
            setContentView(R.layout.activity_main_fr);
        }else {
            // Default language is English
            setContentView(R.layout.activity_main);
        }

        // Resets the login status for this session before anything reads USER_STATUS.
        initUserStatus();
        resetUsePageButtonPreferencesSettings();

        // Save log file
        Date dateToBeStored = new Date();
        // Log time format, for example "Mon, 3 Jun 2024 14:05:09"; the same format is used at
        // login and in onDestroy.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
        String strDate = formatter.format(dateToBeStored);
        logText = strDate + " - " + userStatus + CR;
        writeLogFile(logText);


        // Marks this screen as the last activity, so the first onResume after init runs none of
        // its return-from branches.
        updateLastActivityPreferencesSettings();

        // Check table infos in SQLite.
        checkTableInfos();

        // Check whether the projector location is active
        checkProjectorLocationActive();

        // These two layouts share one row by weight; the table takes linearLayoutImagetableWeight
        // parts and the buttons the rest of 100.
        linearLayoutImageTable = findViewById(R.id.linearLayoutImageTable);
        linearLayoutButtons = findViewById(R.id.linearLayoutButtons);
        // Applies the weight stored by an earlier run. The layout is not measured yet, so it
        // cannot be computed here.
        setImageTableWeight();

        // Ajust image table weight in linearLayoutImageTable
        final Handler handler = new Handler();
        // After three seconds the layout has been measured, so ajustImageTableWeight can compute
        // the weight from real sizes. With zero sizes it would do nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Do something after 3000ms
                ajustImageTableWeight();
            }
        }, 3000);

        // Define drill titles, rules and levels
        drillRuleDefinition();

        // Check storage permission
        storagePermission();

		// Set customDrillsFolder to customDrillsFolder + customDrillsSubFolder if customDrillsSubFolder is not empty
		customDrillsSubDirectory = preferencesSettings.getString(CUSTOM_DRILLS_SUB_DIRECTORY, "");
		// With a subfolder named "Club", for example, custom drills are read from
		// CustomDrills/Club instead of CustomDrills.
		if(!My_Functions.isEmptyString(customDrillsSubDirectory)){
			customDrillsFolder = customDrillsFolder + File.separator + customDrillsSubDirectory;
		}

		// Load custom drills if the custom drills directory is available.
		if(checkDirectoryCustomDrills()){
			// Appends the custom drills to every per-drill list and raises DrillQty. It must run
			// before randomArray is sized and before the stored drill number is checked against
			// DrillQty.
			checkCustomDrills();
		}

		// Initialize the randomArray
		int arraySize = DrillQty;
		// A new Boolean[] holds nulls. clearRandomArray sets each element to false, because the
		// "!randomArray[i]" tests in the Goto dialog would throw on a null.
		randomArray = new Boolean[arraySize];
		clearRandomArray(arraySize);

        //set defaultPreferencesSettings.
        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Replaces the cleared array with the saved flags only when the saved size equals
        // DrillQty, so a changed number of custom drills discards the old flags.
        getRandomArrayPreferencesSettings();

        ImageTable = findViewById(R.id.imageview_table);
        DrillNum = findViewById(R.id.buttonDrill);
        Player = findViewById(R.id.buttonPlayer);
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME,"Player");
        // Falls back to the generic name when the saved player no longer exists in the database.
        if(!mySQLiteTools.playerExists(playerFullName)){
            playerFullName = "Player";
        }
        Player.setText(getShortPlayerName(playerFullName));
        // Keeps the short name, the same text used as the player key in score lookups.
        lastPlayerSelected = Player.getText().toString();

        DateScore = findViewById(R.id.buttonDateScore);
        Score1 = findViewById(R.id.buttonScore1);
        Score2 = findViewById(R.id.buttonScore2);
        Score3 = findViewById(R.id.buttonScore3);
        Score4 = findViewById(R.id.buttonScore4);
        Score5 = findViewById(R.id.buttonScore5);
        Stat = findViewById(R.id.buttonStat);
        Home = findViewById(R.id.buttonHome);
        Infos = findViewById(R.id.buttonInfos);
        Photo = findViewById(R.id.buttonPhoto);
        FullScreen = findViewById(R.id.buttonFullScreen);
        Goto = findViewById(R.id.buttonGoto);
        NextDrill = findViewById(R.id.buttonNextDrill);
        PagePrevious = findViewById(R.id.buttonPagePrevious);
        PageNext = findViewById(R.id.buttonPageNext);
        PreviousDrill = findViewById(R.id.buttonPreviousDrill);

		// Load Drill from preferences settings
        DrillNumber = preferencesSettings.getInt(DRILL_NUMBER, 0);
		// Restores the drill and page shown in the previous session.
		PreviousDrillNumber = preferencesSettings.getInt(PREVIOUS_DRILL_NUMBER, 0);
        DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
        lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
        lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);
        // A drill number above DrillQty can be stored when custom drills have since been removed:
        // with 47 stored and DrillQty 45, the screen reopens on the home drill, page 0.
        if(DrillNumber > DrillQty){
            PreviousDrillNumber = 0;
            DrillNumber = 0;
            DrillPart = 0;
        }

        // Assumed true until the worker thread reports a different version.
        lastVersionUsed = true;
		// The update check and the launch stats run on a worker thread, so a slow or stalled
		// network cannot freeze startup; the answer is applied on the UI thread. An IOException
		// leaves versionChecked false and lastVersionUsed true, so startup continues without the
		// update notice.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The blocking network work runs here, off the UI thread.
					final String version = getUpdateVersion();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							NewVersion = version;
							// Any answer other than the built-in version string or the sentinel
							// "NoCheckUpdate" means a newer version, so the about dialog opens
							// with the update icon lit.
							if (!NewVersion.equalsIgnoreCase("2024.05.05") && !NewVersion.equalsIgnoreCase("NoCheckUpdate")){
								lastVersionUsed = false;
								openMyAboutCustomDialog();
							}else{
								versionChecked = true;
							}
						}
					});
				} catch (IOException e) {}
			}
		}).start();

		// Set Current Page
		checkStartingPage();

        // For a built-in drill whose page resource is missing, the home image is used instead. For
        // custom drills displayDrillPart builds the path from DrillNumber and DrillPart, so this
        // fallback name does not change which file is loaded.
        DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
        
        // Resets the score boxes to empty grey before any restore, so values from another drill
        // cannot remain.
        clearScore();
        
        if(!drillExists(DrillFilename)){
            DrillFilename = "drill_0_0";
        }
        displayDrillPart(DrillFilename);
        
        //Check if Player field is empty
        if (My_Functions.isEmptyString(Player.getText().toString())){
            // Falls back to the generic name if the short name came out empty.
            Player.setText("Player");
        }

        //Get date
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy");
        // Uses the same MM.dd.yyyy form as the date picker, so database lookups by date match rows
        // saved from either path.
        date = sdf.format(new Date());
        DateScore.setText(date);

        // Load showScoreSaved
        showScoreSavedInPreferencesSettings(String.valueOf(DrillNumber),
                Player.getText().toString(),
                DateScore.getText().toString());
        // Preferences are restored first, bringing back unsaved values and the Save state. The
        // database row then overwrites each box it has a non-empty value for.
        showScoreSaved(String.valueOf(DrillNumber),
                Player.getText().toString(),
                DateScore.getText().toString());

        // Put focus on Score1 Button
        Score1.requestFocus();

        // Set up the SoundPool
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// LOLLIPOP (API 21) and over
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build();
			// Six streams allow overlapping clicks. Devices below API 21 use the older constructor
			// below.
			soundPool = new SoundPool.Builder()
					.setMaxStreams(6)
					.setAudioAttributes(audioAttributes)
					.build();
		}
		else
		{
			// < LOLLIPOP (API 21)
			soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
		}
        // Loads the shutter sound now so it is ready when a screenshot is taken.
        soundPhoto = soundPool.load(this, R.raw.clickphoto, 1);


        // Home shows drill 0, whose score boxes display placeholder labels instead of values.
        Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Recomputes the table weight, for example after a rotation or a change of window
				// size.
				ajustImageTableWeight();

				// Check if Score have been changed since the last PreviousDrill, NextDrill or Player
				checkScoreChanged();

                // Load Home Drill
                DrillNumber = 0;
                // The page is reset too, so the home drill always opens on page 0.
                DrillPart = 0;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                clearScore();
                setScoreTextDrill0();
                displayDrillPart(DrillFilename);
                // Stores the placeholder texts. When they are restored later,
                // showScoreSavedInPreferencesSettings turns them back into empty values.
                updateScoresPreferencesSettings();
                Score1.requestFocus();
            }
        });

        // A long press on Home closes this screen.
        Home.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Quit Main_Activity
                finish();
                return true;
        }
        });

        // On the home drill this shows the about dialog; on any other drill it shows that drill's
        // rules.
        Infos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-read because the activation screen may have changed the licence flag.
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                // Clears the shared negative-button text.
                textNegativeButton = "";
				if (DrillNumber == 0){
					openMyAboutCustomDialog();
				} else{
					// Display Drill description
					openMyInfosCustomDialog(
							"drill_" + DrillNumber + "_" + DrillPart,
							"Drill #" + drillTitle.get(DrillNumber),
							drillRule.get(DrillNumber),
							drillVideoLink.get(DrillNumber));
				}
            }
        });

        // A long press always opens the about dialog, whatever the current drill.
        Infos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                textNegativeButton = "";
				// Display about Dialog
				openMyAboutCustomDialog();
                return true;
            }
        });

        // Offers screenshot or share; the flag only chooses the dialog icon.
        Photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Sharing Photo Dialog
                openDialogScreenshot(key_valid);
            }
        });

        FullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open Full Screen Dialog
                openDialogFullScreen(key_valid);
            }
        });

        // Opens the full-screen viewer directly in projector mode with the same extras as the
        // Projector/Table button of the full-screen dialog. All per-drill lists are passed, so
        // custom drills can be shown there as well.
        FullScreen.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
				// Open Full_Screen Activity in Projector mode
				Intent intent = new Intent(getApplication(), Full_Screen_Activity.class);
				intent.putExtra("VERSION", "2024.05.05");
				intent.putExtra(PLAYER_FULL_NAME, playerFullName);
				intent.putExtra(FULL_SCREEN_MODE, "Projector");
				intent.putExtra(DRILL_NUMBER, DrillNumber);
				intent.putExtra(DRILL_PART, DrillPart);
				intent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
				intent.putExtra(DRILL_QTY, DrillQty);

				intent.putStringArrayListExtra(DRILL_TITLE, drillTitle);
				intent.putStringArrayListExtra(DRILL_RULE, drillRule);
				intent.putIntegerArrayListExtra(DRILL_SCORE_MAX, drillScoreMax);
				intent.putIntegerArrayListExtra(DRILL_SCORE_TARGET, drillScoreTarget);
				intent.putStringArrayListExtra(DRILL_VIDEO_LINK, drillVideoLink);
				intent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);

                startActivity(intent);
                return true;
            }
        });

        // Tapping the image moves forward one page and wraps: on drill 9, whose last page is 5,
        // page 5 becomes page 0.
        ImageTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goto next page
                DrillPart++;
                // The last page index comes from the drill's entry in drillPageNumMax.
                if (DrillPart > drillPageNumMax.get(DrillNumber)){
                    DrillPart = 0;
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();
            }
        });

        // A long press moves back one page; from page 0 it goes to the last page.
        ImageTable.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Goto previous page
                DrillPart--;
                if (DrillPart < 0){
                    DrillPart = drillPageNumMax.get(DrillNumber);
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();

                // Returning true stops a normal click from also firing after the long press.
                return true;
            }
        });

        Goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh License key validity
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
				// Opens the searchable drill list.
				openMyGotoCustomDialog();
            }
        });

        // Jumps back to the last non-zero drill and page shown. The scores are not reloaded here.
        Goto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DrillNumber = lastDrillNumber;
                DrillPart = lastDrillPart;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();
                return true;
            }
        });

        // Steps back one drill, wrapping to the last drill only when licensed. It then applies the
        // trial limits, resets to the drill's starting page and reloads that drill's saved scores.
        PreviousDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the current version key
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                // Recorded before the change and stored with the drill preferences.
                PreviousDrillNumber = DrillNumber;

				// Check if Score have been changed since the last PreviousDrill or NextDrill
				checkScoreChanged();

				// Go to the previous drill number
				DrillNumber--;
                // From drill 0, a licensed user wraps to DrillQty. An unlicensed user stays at -1,
                // which the trial check below replaces.
                if(DrillNumber < 0){
                    if(key_valid){
                        DrillNumber = DrillQty;
                    }
                }

                // If not validated and DrillNumber == DrillQty, return to Home drill and display Warning.
                if (DrillNumber == DrillQty  && !key_valid){
                    // Sends the user to the home drill with a licence warning.
                    DrillNumber = 0;
                    title = "Warning";
                    message = messageLimit;
                    textNegativeButton = getLicenseKey;
                    textPositiveButton = noThanks;
                    openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                }

                // If not validated and DrillNumber is not a trial number, go to the previous trial number
                if (!key_valid && !isTrialNumber(DrillNumber)) {
                    // For an unlicensed user at drill 0 with TrialIndex 0, the number becomes -1,
                    // which is not a trial number, so TrialIndex wraps to 2 and the screen shows
                    // drill 21.
                    TrialIndex--;
                    // If negative TrialIndex, wrap to the last index of TrialNumbers
                    if (TrialIndex < 0){
                        TrialIndex = TrialNumbers.length - 1;
                    }
                    DrillNumber = TrialNumbers[TrialIndex];

                    title = "Warning";
                    message = messageLimit;
                    textNegativeButton = getLicenseKey;
                    textPositiveButton = noThanks;
                    openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                }

                // Loop to DrillPart 0 on each new Drill Number
                DrillPart = 0;
				// Reads a "Starting page #n" line from the drill's info text to pick the first
				// page shown.
				checkStartingPage();
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                clearScore();
                // Reloads the saved scores for the new drill, the current player and the date
                // shown.
                showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                updateScoresPreferencesSettings();

                Score1.requestFocus();
            }
        });

        // Like the short press, but with an active collection it moves to the previous drill in
        // that collection.
        PreviousDrill.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Get the current version key
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                PreviousDrillNumber = DrillNumber;

				// Check if Score have been changed since the last PreviousDrill or NextDrill
				checkScoreChanged();

                // Previous choice
                findPreviousDrillInActiveCollection();

                // With no active collection, findPreviousDrillInActiveCollection only subtracts
                // one, so the same wrap and trial rules apply as for the short press.
                if(DrillNumber < 0){
                    if(key_valid){
                        DrillNumber = DrillQty;
                    }
                }

                // If not validated and DrillNumber == DrillQty, return to Home drill and display Warning.
                if (DrillNumber == DrillQty  && !key_valid){
                    DrillNumber = 0;
                    title = "Warning";
                    message = messageLimit;
                    textNegativeButton = getLicenseKey;
                    textPositiveButton = noThanks;
                    openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                }

                // If not validated and DrillNumber is not a trial number, go to the previous trial number
                if (!key_valid && !isTrialNumber(DrillNumber)) {
                    TrialIndex--;
                    // If negative TrialIndex, wrap to the last index of TrialNumbers
                    if (TrialIndex < 0){
                        TrialIndex = TrialNumbers.length - 1;
                    }
                    DrillNumber = TrialNumbers[TrialIndex];

                    title = "Warning";
                    message = messageLimit;
                    textNegativeButton = getLicenseKey;
                    textPositiveButton = noThanks;
                    openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                }

                // Loop to DrillPart 0 on each new DrillNumber
                DrillPart = 0;
				checkStartingPage();
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                updateScoresPreferencesSettings();
                Score1.requestFocus();

                return true;
            }
        });

        // The previous-page button works the same way as a long press on the image.
        PagePrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrillPart--;
                if (DrillPart < 0){
                    DrillPart = drillPageNumMax.get(DrillNumber);
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();
            }
        });

        // The next-page button works the same way as a tap on the image.
        PageNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goto next page
                DrillPart++;
                if (DrillPart > drillPageNumMax.get(DrillNumber)){
                    DrillPart = 0;
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();
            }
        });

        // Steps forward one drill. An unlicensed user is moved along TrialNumbers instead, and
        // past the last drill the number returns to 0.
        NextDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the current version key
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                PreviousDrillNumber = DrillNumber;

				// Check if Score have been changed since the last PreviousDrill or NextDrill
				checkScoreChanged();

				// Advance to next Drill number
				DrillNumber++;

                // If not validated and DrillNumber is not a trial number, go to the next trial number
                if (!key_valid && !isTrialNumber(DrillNumber)) {
                    // Unlicensed at drill 1 with TrialIndex 1: 2 is not a trial number, so the
                    // index becomes 2 and drill 21 is shown. From 21, 22 pushes the index to 3,
                    // which wraps to 0, the home drill.
                    TrialIndex++;

                    // The end of the array has been reached, and the trial index returns to 0.
                    if (TrialIndex > TrialNumbers.length - 1){
                        TrialIndex = 0;
                    }
                    DrillNumber = TrialNumbers[TrialIndex];

                    title = "Warning";
                    message = messageLimit;
                    textNegativeButton = getLicenseKey;
                    textPositiveButton = noThanks;
                    openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                }

                // Past the last drill, return to Home drill 0
                if(DrillNumber > DrillQty){
                    // Licensed with no custom drills: drill 43 plus one is 44, above DrillQty 43,
                    // so the screen returns to the home drill.
                    DrillNumber = 0;
                }

                // Loop to DrillPart 0 on each new Drill Number
                DrillPart = 0;
				checkStartingPage();
                DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                updateScoresPreferencesSettings();
                Score1.requestFocus();
            }
        });

        // Like the short press, but it moves to the next drill of the active collection when one
        // is set.
        NextDrill.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Get the current version key
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                PreviousDrillNumber = DrillNumber;

				// Check if Score have been changed since the last PreviousDrill or NextDrill
				checkScoreChanged();

                // Next choice
                findNextDrillInActiveCollection();

                // If not validated and DrillNumber is not a trial number, go to the next trial number
                if (!key_valid && !isTrialNumber(DrillNumber)) {
                    TrialIndex++;

                    // The end of the array has been reached, and the trial index returns to 0.
                    if (TrialIndex > TrialNumbers.length - 1){
                        TrialIndex = 0;
                    }
                    DrillNumber = TrialNumbers[TrialIndex];

                    title = "Warning";
                    message = messageLimit;
                    textNegativeButton = getLicenseKey;
                    textPositiveButton = noThanks;
                    openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                }

                // Past the last drill, return to Home drill 0
                if(DrillNumber > DrillQty){
                    DrillNumber = 0;
                }

                // Loop to DrillPart 0 on each new Drill Number
                DrillPart = 0;
				checkStartingPage();
                DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                updateScoresPreferencesSettings();
                Score1.requestFocus();
                return true;
            }
        });

        // Tapping the drill label opens the same drill list as the Goto button.
        DrillNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh License key validity
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
				openMyGotoCustomDialog();
            }
        });
        
        // Lists the players stored in the database. Choosing one changes the player used as the
        // score key.
        Player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Re-read because the login dialog may have changed the status since startup.
                userStatus = preferencesSettings.getString(USER_STATUS,"Player");

                // Get an ArrayList of HashMap objects describing the players.
                ArrayList<HashMap<String, String>> playerList = mySQLiteTools.getAllPlayers();

                // Build the array of selectable player names
                final String[] player_list = new String[playerList.size()];
                // Each entry's "name" value becomes one row of the chooser, in the order the
                // database returns them.
                for (int i = 0; i < playerList.size(); i++) {
                    player_list[i] = playerList.get(i).get("name");
                }

                // With no players stored, a coach or admin is sent to the player list and anyone
                // else gets a login hint.
                if(playerList.size() == 0){
                    if (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin") ) {
						Intent intent = new Intent(getApplication(), List_Player_Activity.class);
						startActivity(intent);
                    }
                    else{
                        // Login only available for Coach or Admin.
                        Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    AlertDialog.Builder myBuilder = new AlertDialog.Builder(Main_Activity.this);
                    View mySelectPlayerCustomDialogView = getLayoutInflater().inflate(R.layout.my_players_custom_dialog,null);

                    ImageView logo = mySelectPlayerCustomDialogView.findViewById(R.id.imageViewLogo);
                    TextView textViewTitle = mySelectPlayerCustomDialogView.findViewById(R.id.textViewTitle);
                    ListView myVideoListView = mySelectPlayerCustomDialogView.findViewById(R.id.playersListView);
                    Button buttonDismiss = mySelectPlayerCustomDialogView.findViewById(R.id.buttonDismiss);
                    Button buttonEditPlayersList = mySelectPlayerCustomDialogView.findViewById(R.id.buttonEditPlayersList);

                    // Load grey logo if no license key
                    if(key_valid){
                        // The coloured logo shows a valid licence; the grey one shows none.
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
                        logo.setImageDrawable(res);
                    }else{
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
                        logo.setImageDrawable(res);
                    }

                    myBuilder.setView(mySelectPlayerCustomDialogView);
                    final AlertDialog selectPlayerDialog = myBuilder.create();
                    // The window is sized after show(), when it exists.
                    selectPlayerDialog.show();

                    // Set dialog size
                    Window window = selectPlayerDialog.getWindow();
                    window.setLayout((int) (screenWidthPixels * 0.8), (int) (screenHeightPixels * 0.8));

                    if (playerList.size() != 0) {
                        textViewTitle.setText("Select a Player (" + player_list.length + ")");

                        // Set a custom adapter
                        Custom_Select_Player_ListView_Adapter selectPlayersListAdapter = new Custom_Select_Player_ListView_Adapter(getApplicationContext(), player_list);
                        // The adapter receives the full names, and a tap returns the name at that
                        // position.
                        myVideoListView.setAdapter(selectPlayersListAdapter);
                        myVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick (AdapterView < ? > adapterView, View view,int position, long id){

								// Check if Score have been changed since the last PreviousDrill, NextDrill or Player
								checkScoreChanged();

                                // A tap takes the full name; the button shows its short form.
                                playerFullName = player_list[position];
                                if (!playerFullName.trim().equalsIgnoreCase("")) {
                                    // The name is saved in preferences, so the next launch and
                                    // onResume start with it.
                                    Player.setText(getShortPlayerName(playerFullName));
                                    updatePlayerNamePreferencesSettings();

                                    // Clear and Update Score with the new Player
                                    if (!lastPlayerSelected.equalsIgnoreCase(Player.getText().toString())){
                                        // Scores are reloaded only when the short name actually
                                        // changed, so choosing the same player keeps the values
                                        // being typed.
                                        clearScore();
                                        updateScoresPreferencesSettings();
                                        showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                                    }
                                    lastPlayerSelected = Player.getText().toString();
                                }
								// Close myDialog
								selectPlayerDialog.dismiss();
								Score1.requestFocus();
						    }
                        });
                    }else {
                        Toast.makeText(getApplicationContext(), "The list of Players is empty." + CR + "Please add a player.",
                                Toast.LENGTH_LONG).show();
                    }

                    buttonDismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectPlayerDialog.dismiss();
                            Score1.requestFocus();
                        }
                    });

					buttonEditPlayersList.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Only a coach or admin may open the player editor. A player gets a
							// login hint and the dialog stays open.
							if (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin") ) {
								selectPlayerDialog.dismiss();
								Score1.requestFocus();
								// Open the players list
								Intent intent = new Intent(getApplication(), List_Player_Activity.class);
								startActivity(intent);
							}
							else{
								// Login only available for Coach or Admin.
								Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
            }
        });


        // Date picker
        DateScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, not on the date shown on the button.
                Calendar cal = Calendar.getInstance();
                int Year = cal.get(Calendar.YEAR);
                int Month = cal.get(Calendar.MONTH);
                int Day = cal.get(Calendar.DAY_OF_MONTH);

                // Uses the platform's light dialog theme.
                DatePickerDialog dialog = new DatePickerDialog(
                        Main_Activity.this,
                        android.R.style.Theme_Material_Light_Dialog_MinWidth,
                        mDateSetListener,
                        Year,Month,Day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
                dialog.show();
            }
        });

        // The month comes zero-based. Month 2 and day 7 give "03.07." followed by the year, the
        // same layout as the date set in init.
        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Snapshots unsaved scores under the old date before the label changes.
                checkScoreChanged();
                String date = String.format("%1$02d", (month+1)) + '.' + String.format("%1$02d", day)+ '.' + year;
                DateScore.setText(date);
                clearScore();
                // Loads any scores saved for the new date.
                showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                Score1.requestFocus();
            }
        };

        // Score buttons
        Score1.setOnClickListener(new View.OnClickListener() {
            // A maximum score of -1 marks a drill without scoring, such as the home drill.
            @Override
            public void onClick(View v) {
				// Custom drills without XML have a maximum of 0, so the picker then offers only 0.
				if(drillScoreMax.get(DrillNumber) != -1){
					scorePickerDialog(1);
				}else{
					Toast.makeText(getApplicationContext(),  "Scoring is not available here.", Toast.LENGTH_SHORT).show();
				}
            }
        });

        Score2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(drillScoreMax.get(DrillNumber) != -1){
					scorePickerDialog(2);
				}else{
					Toast.makeText(getApplicationContext(),  "Scoring is not available here.", Toast.LENGTH_SHORT).show();
				}
            }
        });

        Score3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(drillScoreMax.get(DrillNumber) != -1){
					scorePickerDialog(3);
				}else{
					Toast.makeText(getApplicationContext(),  "Scoring is not available here.", Toast.LENGTH_SHORT).show();
				}
            }
        });

        Score4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(drillScoreMax.get(DrillNumber) != -1){
					scorePickerDialog(4);
				}else{
					Toast.makeText(getApplicationContext(),  "Scoring is not available here.", Toast.LENGTH_SHORT).show();
				}
            }
        });

        Score5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(drillScoreMax.get(DrillNumber) != -1){
					scorePickerDialog(5);
				}else{
					Toast.makeText(getApplicationContext(),  "Scoring is not available here.", Toast.LENGTH_SHORT).show();
				}
            }
        });

        // The button has two roles, chosen by its text. "Save" or "Sauve" means unsaved scores and
        // stores them; "Stat" opens the statistics screen. Both need a valid licence.
        Stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userStatus = preferencesSettings.getString(USER_STATUS,"Player");
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                // Both the English and French labels are accepted because the score picker sets
                // the label by language.
                if (Stat.getText().toString().equalsIgnoreCase("Save") || Stat.getText().toString().equalsIgnoreCase("Sauve") ) {
                    // Save Score
                    // Check License key validity
                    if(!key_valid) {
                        title = "Warning";
                        message = messageLimitSave;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }else {
                        // Check if it is a Save or an Update
                        ScoreId = mySQLiteTools.IdScoreExists(Integer.toString(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                        // An existing row for this drill, player and date is updated, so each
                        // combination keeps at most one row from this path.
                        if (ScoreId > -1) { // Update score!
                            updateScore(ScoreId);
                        }else{ // New score!
                            saveNewScore();
                        }
                        // Set stat at Stat
                        Stat.setText("Stat");
                        // Back to the grey Stat state; the stored label is refreshed below so a
                        // restart does not show Save again.
                        Stat.setBackgroundResource(R.drawable.custom_btn_grey);
						ScoreChanged = false;
						updateScoresPreferencesSettings();
                    }
                } else  if (Stat.getText().toString().equalsIgnoreCase("Stat")) {
                    if(!key_valid){
                        title = "Warning";
                        message = messageLimitStatistics;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }else{
                        // Load Statistics
                        Intent intent = new Intent(getApplication(), Stat_Activity.class);
                        // Pass the original drill qty to Stat_Activity
                        intent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
						// Set the full screen mode
						intent.putExtra(FULL_SCREEN_MODE, "Original");

                        // Only the built-in count and the display mode are passed.
                        startActivity(intent);
                    }
                }
            }
        });

        // Update the drill quantity
        updateDrillQty();
    }




    //global variables
    
    public int userNbLaunch;
    
    /**
     * Status applied to USER_STATUS at every start.
     */
    String userStatusAtStart;
    

    
    

    
    

    
    
    
    
    
    
    
    
    /**
     * drillExists appends the resource id of every "drill_" drawable to this list each time it
     * runs.
     */
    ArrayList<Integer> drillListId;
    
    
    
    
    
    /**
     * Selection id read from the stored score row. clearScore resets it to 0.
     */
    int SelectionId;
    

    // preference keys
    
    String USER_STATUS_AT_START;
    String USER_NB_LAUNCH;
    String LAUNCH_DATE;
    
    String CHECK_UPDATE;

    /**
     * Stores the final drill count, built-in plus custom, under DRILL_QTY.
     */
    private void updateDrillQty() {
        SharedPreferences.Editor preferencesSettingsEditor = preferencesSettings.edit();
        preferencesSettingsEditor.putInt(DRILL_QTY, DrillQty);
        preferencesSettingsEditor.commit();
    }

    /**
     * Every start resets USER_STATUS to USER_STATUS_AT_START, which defaults to "Admin" when
     * unset, so the previous session's login does not carry over.
     */
    private void initUserStatus() {
        SharedPreferences.Editor preferencesSettingsEditor = preferencesSettings.edit();
        userStatusAtStart = preferencesSettings.getString(USER_STATUS_AT_START, "Admin");
        preferencesSettingsEditor.putString(USER_STATUS, userStatusAtStart);
        preferencesSettingsEditor.commit();
        // Read back from preferences right after the commit.
        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
    }

    /**
     * Shortens a full player name to at most 20 characters and trims it; a null or empty name
     * gives "Player".
     */
    public String getShortPlayerName(String player_full_name){

        String player_short_name;
        player_short_name = "Player";

        if(!TextUtils.isEmpty(player_full_name)) {
            // A 25-character name keeps its first 20 characters, trimmed. Scores are keyed by this
            // shortened text, not the full name.
            if (player_full_name.length() > 20)
                player_short_name = player_full_name.substring(0, 20).trim();
            else
                player_short_name = player_full_name.trim();
        }

        return player_short_name;
    }

    /**
     * True when the system reports any active network; it does not test that a server is
     * reachable.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Runs on the worker thread started in init. It may fetch the version page, then always sends
     * the launch statistics and stores the incremented launch counter. Read errors are caught
     * inside; errors from building the URLs or opening the connections escape as IOException to
     * the caller, which then skips the update notice.
     */
    public String getUpdateVersion() throws IOException {
        String netDynUpdateText;
        netDynUpdateText = "NoCheckUpdate";
        // Set CHECK_UPDATE to false to skip the version request. The statistics request below
        // still runs.
        Boolean checkUpdate = preferencesSettings.getBoolean(CHECK_UPDATE, true);

        // Handle the network exception to avoid the app crashing
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        // The thread policy applies only to the calling thread, here the worker thread.
        StrictMode.setThreadPolicy(policy);

        StringBuilder stringBuilder = new StringBuilder();
        URL url = new URL("http://www.stats-host.example/android/version_pcc.htm");
        HttpURLConnection urlConnection;

        // The version page is read only with the option on and a network present.
        if (checkUpdate && isNetworkConnected()) {

            urlConnection = (HttpURLConnection) url.openConnection();
            // Each request waits at most 10 seconds to connect and 10 seconds per read.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                //read the input stream
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "utf8"));
                String line;
                // Lines are appended without separators.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

            } catch (Exception e) {

            } finally {
                // The connection is closed in finally, whatever the read did.
                urlConnection.disconnect();
            }
            // Set once the request was attempted, even if reading failed inside the try.
            versionChecked = true;
        }

        // get and increment the launch number and update the stats on the server
        userNbLaunch = preferencesSettings.getInt(USER_NB_LAUNCH, 0);
        // The previous launch date is read here; LAUNCH_DATE is overwritten just below with
        // today's date.
        String prevLaunchDate = preferencesSettings.getString(LAUNCH_DATE, "01.01.2019");

        // get the actual date
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd.yyyy");
        // Overwrites the shared date field with today's date, the value stored as LAUNCH_DATE.
        date = simpleDateFormat.format(new Date());

        // increment the launch counter
        userNbLaunch += 1;

        // update userNbLaunch in preferencesSettings
        updateUserNbLaunchPreferencesSettings();

        date.equalsIgnoreCase(prevLaunchDate);

        // update userStat on the server
        String keyValid = "no";
        // The query reports the licence state as "yes" or "no", together with the version string
        // and the launch count.
        if (key_valid == true) keyValid = "yes";
        String StringUrl = "http://www.stats-host.example/stat/update_userstat.php?name=SelvoLiaCaromChallenge&key="
                + keyValid + "&version=2024.05.05&nblaunch=" + String.valueOf(userNbLaunch);
        url = new URL(StringUrl);

        // Unlike the version request, this one does not check the network first. A failed open
        // throws to the caller; read errors are ignored.
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(10000);
        urlConnection.setReadTimeout(10000);
        try {
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            //read the input stream
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "utf8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (Exception e) {

        } finally {
            urlConnection.disconnect();
        }

        return netDynUpdateText;
    }

    /**
     * Shows the page for the current DrillNumber and DrillPart. It sets the label, stores the
     * drill in preferences and colours the label green when a next page exists. Custom drills come
     * from files; built-in drills come from drawables found by name.
     */
    private void displayDrillPart(String drillFileName) {

        // save the actual drill before changing it
        if (DrillNumber != 0) {
            // Remembers this drill for the Goto long press. The home drill is never stored here.
            lastDrillNumber = DrillNumber;
            lastDrillPart = DrillPart;
        }

        // Numbers above the built-in count are custom drills: with 43 built in, drill 44 page 1
        // loads "drill_44_1.png" from the custom folder.
        if (DrillNumber > originalDrillQty) {
            String drillImageFileName = "drill_" + DrillNumber + "_" + DrillPart + ".png";
            String drillImageFilePath = customDrillsFolder + File.separator + drillImageFileName;
            File fileImage = new File(drillImageFilePath);

            if (fileImage.exists()) {
                // Decode the original image and display it
                Bitmap myBitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
                // The label reads "44_1" style, number then page.
                ImageTable.setImageBitmap(myBitmap);
                DrillNum.setText(DrillNumber + "_" + DrillPart);

                // update the Drill preferences
                updateDrillPreferencesSettings();

                // check if the next part exists
                File fileImageNextPart = new File(customDrillsFolder + File.separator + "drill_" + DrillNumber + "_" + (DrillPart + 1) + ".png");
                // Green tells the user that another page follows; white marks the last page.
                boolean customDrillNextPartExists = fileImageNextPart.exists();

                if (customDrillNextPartExists)
                    DrillNum.setTextColor(getResources().getColor(R.color.greenlight));
                else {
                    DrillNum.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                // A missing file shows a placeholder image. The label and stored drill are left
                // unchanged.
                ImageTable.setImageDrawable(getResources().getDrawable(R.drawable.drill_missing));
                Toast.makeText(getApplicationContext(), "The file " + drillImageFileName + " does not exist", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                String drillFilename = "@drawable/" + drillFileName;
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0) then
                // throws, which the catch turns into a toast.
                int imageResource = getResources().getIdentifier(drillFilename, null, getPackageName());
                Drawable res = getResources().getDrawable(imageResource);
                ImageTable.setImageDrawable(res);
                // "drill_12_3" is shown as "12_3".
                String drillDisplayed = drillFileName.replace("drill_", ""); // display correctly
                DrillNum.setText(drillDisplayed);

                // update the Drill preferences
                updateDrillPreferencesSettings();

                // check whether the next part exists
                boolean drillNextPartExists = drillExists("drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart + 1));

                // set the color of the next part
                if (drillNextPartExists)
                    DrillNum.setTextColor(getResources().getColor(R.color.greenlight));
                else {
                    // A white label means this is the drill's last page.
                    DrillNum.setTextColor(getResources().getColor(R.color.white));
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "The file " + drillFileName + " does not exist", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Puts the five boxes back to empty grey at 16sp. The home drill uses 14sp labels instead.
     */
    private void clearScore() {
        Score1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score1.setText("");
        Score2.setText("");
        Score3.setText("");
        Score4.setText("");
        Score5.setText("");
        Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        // The Stat label returns to the grey Stat state with no pending changes.
        Stat.setText("Stat");
        SelectionId = 0;
        Stat.setBackgroundResource(R.drawable.custom_btn_grey);
        ScoreChanged = false;
    }

    /**
     * Finds out by reflection whether a drawable with exactly this name is bundled. Each call
     * scans every drawable field.
     */
    private boolean drillExists(String drillname){

        // check whether the drill is part of the local drill set or not
        boolean drillExists =false;

        // Reads the generated R.drawable class of this package.
        Field[] drawables = org.selvolia.poolshotcaromchallenge.R.drawable.class.getFields();
        for (Field f : drawables) {
            // Only names containing "drill_" are considered.
            if (f.getName().contains("drill_")) {

                // add the id of each local R.drawable.drill_X_Y image to the list
                drillListId.add(getResources().getIdentifier(f.getName(), "drawable", getPackageName()));

                // check whether the actual drill is part of the local drill set or not
                if(drillname.equals(f.getName()))
                    drillExists = true;
            }
        }
        // The match is exact, so "drill_1_1" does not match "drill_1_10".
        return drillExists;
    }


    
    
    
    
    
    
    
    /**
     * drillRuleDefinition overwrites these for every drill, so after it runs they hold the values
     * of drill 43.
     */
    int ScoreMax;
    int ScoreTarget;

    // Fills the drill lists (title, rule text, max score, target score, video link, page count), one entry per drill.
    private void drillRuleDefinition() {
        // Entry 0 is the home page: empty title, an about text as its rule, and -1 for both scores
        // so score buttons refuse input.
        drillTitle.add("");
        String drillRuleTemp = "Version 2024.05.05" + CR + CR
                + "Copyright 2023" + CR + CR
                + "Jean Dupont" + CR + CR
                + "www.drills.example";
        drillRule.add(drillRuleTemp);
        // Score buttons test for exactly -1 to refuse scoring.
        drillScoreMax.add(-1);
        ScoreMax = -1;
        drillScoreTarget.add(-1);
        ScoreTarget = -1;
        drillVideoLink.add("https://www.youtube.com/user/ExampleChannel");
        // The home drill has pages 0 to 8.
        drillPageNumMax.add(8);


        // Drills 1 to 8 form the first series. Each allows at most 8 points, has a target of 6 and
        // pages 0 to 3; drill 1 carries the full rule text in French.
        drillTitle.add("1 - Challenge des Jeunes - Eclatement naturel - Figure 1 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "CHALLENGE DES JEUNES\n" +
                "RÈGLEMENT DES POINTS IMPOSÉS\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Enchaînements imposés de la série A (numérotés de 9 et 10) :\n" +
                "Ces enchaînements comportent deux points: Un placement suivi d'un rappel dans la zone du coin droit du billard.\n" +
                "Comme pour les points précédents, les trois billes doivent rentrer dans la zone de rappel.\n" +
                "Si le placement des billes sur la première figure donne leur positionnement exact, la deuxième figure donne seulement une indication sur le point escompté.\n" +
                "Quelle que soit la position obtenue, le joueur peut essayer le rappel dès que le point est réussi.\n" +
                "Il n'y a pas de zone réduite suivant la catégorie des joueurs mais les joueurs de la catégorie 1 disposent de 3 essais,\n" +
                "les joueurs de catégorie 2 disposent de 2 essais et les joueurs de catégorie 3 ne disposent que d'un essai.\n" +
                "Les points marqués dépendent aussi de la catégorie:\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 4 points + 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points + 2 points de bonus éventuel\n" +
                "Pour la catégorie 2:\n" +
                "1er essai réussi : 3 points + 2 points + 1 point de bonus éventuel\n" +
                "2ème essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Remarques sur le positionnement des billes\n" +
                "- Elles sont toujours positionnées par rapport aux repères sur les bandes, aux demi-repères,\n" +
                "  aux lignes du cadre, aux cinq mouches placés sur tous les billards.\n" +
                "- Les écarts à partir de ces repères sont précisés par des billes au contour en pointillés, si nécessaire.\n" +
                "- On joue toujours avec la bille blanche. La bille numéro deux est toujours la rouge.\n" +
                "- En cas de collage pendant l’exécution d’une série, on peut remettre sur mouches.\n\n" +
                "Remarques sur la réalisation des points\n" +
                "- Les trajets indiqués sont ceux du point idéal.\n" +
                "- Le type de point est à respecter obligatoirement mais à l’arrivée, le carambolage de la «3» peut s’effectuer\n" +
                "  directement (trajet idéal) ou en une bande voir deux.\n" +
                "- Les «bosses» avant la réalisation du point ne le remette pas en cause s’il est réussi.\n\n" +
                "Remarques sur les zones de rappel\n" +
                "- Pour ce programme, les zones de rappel sont toujours dans les coins du billard.\n" +
                "  La zone la plus large correspond à la zone du cadre soit 42 cm, la zone intérmédiaire est tracée à 31 cm,\n" +
                "  la zone la plus restreinte étant à 20.5 cm (la ligne du petit coin sur 2.80m).\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        // Maximum and target feed the score colours: 6 or more of 8 shows blue.
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        // Page indexes 0 to 3, so four images from drill_1_0 to drill_1_3.
        drillPageNumMax.add(3);

        // Same scoring and page range as drill 1, with only the rules of this series.
        drillTitle.add("2 - Challenge des Jeunes - Rétro - Figure 2 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Drills 3 to 8 repeat the same rule block and the values 8, 6 and pages 0 to 3.
        drillTitle.add("3 - Challenge des Jeunes - Eclatement naturel - Figure 3 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Fourth figure of the first series.
        drillTitle.add("4 - Challenge des Jeunes - Point de réglage - Rappel 3 bandes - Figure 4 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Fifth figure of the first series.
        drillTitle.add("5 - Challenge des Jeunes - Coulé rappel par doublé de la 2 - Figure 5 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Sixth figure of the first series.
        drillTitle.add("6 - Challenge des Jeunes - Coup naturel 3 bandes avec rappel - Figure 6 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Seventh figure of the first series.
        drillTitle.add("7 - Challenge des Jeunes - Coup naturel par 2 bandes - Figure 7 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Last figure of the first series.
        drillTitle.add("8 - Challenge des Jeunes - Coup de réglage - Figure 8 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série A (numérotés de 1 à 8) :\n" +
                "Le joueur dispose de trois essais, pour d’une part réussir le point et, d’autre part faire en sorte que les billes,\n" +
                "après immobilisation, soient dans la zone de rappel matérialisée sur le billard.\n" +
                "1er essai réussi : 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points de bonus éventuel\n\n" +
                "Zone de rappel\n" +
                "La zone de rappel pour obtenir le bonus diffère selon la catégorie du joueur.\n" +
                "Sur le billard, sont matérialisées 3 zones emboîtées.\n" +
                "Dans tous les cas, la bille du joueur doit être immobilisée dans la zone la plus large.\n" +
                "Selon la catégorie du joueur, les 2 autres billes doivent être immobilisées\n" +
                "soit dans la zone la plus large pour les joueurs de la catégorie 1,\n" +
                "soit dans la zone médiane pour les joueurs de la catégorie 2,\n" +
                "ou enfin dans la zone la plus petite pour les joueurs de la catégorie 3.\n\n" +
                "Catégories des joueurs:\n" +
                "Catégorie 1 : joueurs débutants ou disposant du Billard de Bronze, d’Argent, ou enfin classés en R4\n" +
                "Catégorie 2 : joueurs disposant du Billard d’Or ou classés en R3/R2\n" +
                "Catégorie 3 : joueurs classés en R1 ou +\n\n" +
                "Score maximum : 8 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 8;
        drillScoreMax.add(8);
        ScoreTarget = 6;
        drillScoreTarget.add(6);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Drills 9 and 10 chain two shots; they allow 12 points with a target of 10 and have pages
        // 0 to 5.
        drillTitle.add("9 - Challenge des Jeunes - Placement puis rappel dans la longueur - Figure 9 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Enchaînements imposés de la série A (numérotés de 9 et 10) :\n" +
                "Ces enchaînements comportent deux points: Un placement suivi d'un rappel dans la zone du coin droit du billard.\n" +
                "Comme pour les points précédents, les trois billes doivent rentrer dans la zone de rappel.\n" +
                "Si le placement des billes sur la première figure donne leur positionnement exact, la deuxième figure donne seulement une indication sur le point escompté.\n" +
                "Quelle que soit la position obtenue, le joueur peut essayer le rappel dès que le point est réussi.\n" +
                "Il n'y a pas de zone réduite suivant la catégorie des joueurs mais les joueurs de la catégorie 1 disposent de 3 essais,\n" +
                "les joueurs de catégorie 2 disposent de 2 essais et les joueurs de catégorie 3 ne disposent que d'un essai.\n" +
                "Les points marqués dépendent aussi de la catégorie:\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 4 points + 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points + 2 points de bonus éventuel\n" +
                "Pour la catégorie 2:\n" +
                "1er essai réussi : 3 points + 2 points + 1 point de bonus éventuel\n" +
                "2ème essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n\n" +
                "Score maximum : 12 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 12;
        drillScoreMax.add(12);
        ScoreTarget = 10;
        drillScoreTarget.add(10);
        drillVideoLink.add("");
        // Six pages, drill_9_0 to drill_9_5.
        drillPageNumMax.add(5);

        // Same values as drill 9: maximum 12, target 10, pages 0 to 5.
        drillTitle.add("10 - Challenge des Jeunes - Placement puis rappel dans la largeur - Figure 10 - Série A");
        drillRuleTemp = "Instructions :\n" +
                "Enchaînements imposés de la série A (numérotés de 9 et 10) :\n" +
                "Ces enchaînements comportent deux points: Un placement suivi d'un rappel dans la zone du coin droit du billard.\n" +
                "Comme pour les points précédents, les trois billes doivent rentrer dans la zone de rappel.\n" +
                "Si le placement des billes sur la première figure donne leur positionnement exact, la deuxième figure donne seulement une indication sur le point escompté.\n" +
                "Quelle que soit la position obtenue, le joueur peut essayer le rappel dès que le point est réussi.\n" +
                "Il n'y a pas de zone réduite suivant la catégorie des joueurs mais les joueurs de la catégorie 1 disposent de 3 essais,\n" +
                "les joueurs de catégorie 2 disposent de 2 essais et les joueurs de catégorie 3 ne disposent que d'un essai.\n" +
                "Les points marqués dépendent aussi de la catégorie:\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 4 points + 4 points + 4 points de bonus éventuel\n" +
                "2ème essai réussi : 3 points + 3 points + 3 points de bonus éventuel\n" +
                "3ème essai réussi : 2 points + 2 points + 2 points de bonus éventuel\n" +
                "Pour la catégorie 2:\n" +
                "1er essai réussi : 3 points + 2 points + 1 point de bonus éventuel\n" +
                "2ème essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n" +
                "Pour la catégorie 1:\n" +
                "1er essai réussi : 2 points + 1 point + 1 point de bonus éventuel\n\n" +
                "Score maximum : 12 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 12;
        drillScoreMax.add(12);
        ScoreTarget = 10;
        drillScoreTarget.add(10);
        drillVideoLink.add("");
        drillPageNumMax.add(5);

        // Drills 11 to 20 allow 30 points with a target of 24; most have pages 0 to 3.
        drillTitle.add("11 - Challenge des Jeunes - Point d'entrée - Figure 11 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        // Pages 0 to 3.
        drillPageNumMax.add(3);

        // Same values as drill 11.
        drillTitle.add("12 - Challenge des Jeunes - Point d'équerre - Rappel par 2 bandes - Figure 12 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Same values as drill 11.
        drillTitle.add("13 - Challenge des Jeunes - Rencontre - Figure 13 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Same values as drill 11.
        drillTitle.add("14 - Challenge des Jeunes - 2 bandes avant - Figure 14 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Last drill of the second series, same values as drill 11.
        drillTitle.add("15 - Challenge des Jeunes - 2 bandes - Figure 15 - Série B");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série B (numérotés de 11 à 15) :\n" +
                "Le joueur dispose de deux essais pour réussir le point. Sa valeur dépend de la catégorie du joueur.\n" +
                "Lorsque le point est réussi, le joueur enchaîne la série, chaque point supplémentaire ajoutant 1 point à la marque initiale.\n" +
                "Si le premier essai est réussi, le joueur peut soit enchainer la série, soit demander d’exécuter le deuxième essai.\n" +
                "Dans ce cas, si le deuxième essai est manqué, le joueur marque tout de même la valeur du point du premier essai.\n" +
                "Le total des points marqués (y compris bonus) est limité à 30.\n" +
                "Catégorie 1 : 1er essai réussi : 5 points + série / 2e essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 3 points + série / 2e essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 2 points + série / 2e essai réussi : 1 point + série\n\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Drills 16 to 20 use the third series rules with the same 30 and 24.
        drillTitle.add("16 - Challenge des Jeunes - Placement - Conservation de la dominante - Figure 16 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Same values as drill 16.
        drillTitle.add("17 - Challenge des Jeunes - Rétro avec rappel - Figure 17 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Same values as drill 16.
        drillTitle.add("18 - Challenge des Jeunes - Coup naturel - Figure 18 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Same values as drill 16.
        drillTitle.add("19 - Challenge des Jeunes - 5 bandes avec rappel - Figure 19 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        drillPageNumMax.add(3);

        // Same scoring as drill 16, but with only two pages.
        drillTitle.add("20 - Challenge des Jeunes - Petit point préparation de passage - Figure 20 - Série C");
        drillRuleTemp = "Instructions :\n" +
                "Points imposés de la série C (numérotés de 16 à 20) :\n" +
                "La série C fonctionne comme la série B à l’exception de la valeur du premier point et de la limitation à 1 essai.\n" +
                "Catégorie 1 : 1er essai réussi : 3 points + série\n" +
                "Catégorie 2 : 1er essai réussi : 2 points + série\n" +
                "Catégorie 3 : 1er essai réussi : 1 point + série\n\n" +
                "Score maximum : 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("");
        // Pages 0 and 1 only; ImageTable wraps from page 1 back to 0.
        drillPageNumMax.add(1);

        // Drill 21 is the other non-home trial drill. Drills 21 to 30 allow 20 points with a
        // target of 16, and each has a video link.
        drillTitle.add("21 - Défi 1/50 - Quantités de bille - BillardCC");
        drillRuleTemp = "Défi 1/50 - Quantités de bille - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point direct.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 4 x 5 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=PUsr5o7bM_4");
        // Pages 0 to 5.
        drillPageNumMax.add(5);

        // Two figures done ten times each, so 20 points; pages 0 to 3.
        drillTitle.add("22 - Défi 2/50 - Rappel de long dans le coin - BillardCC");
        drillRuleTemp = "Défi 1/50 - Rappel de long dans le coin - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point direct avec rappel de long en une bande.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=u5PdTWGR_Lc");
        drillPageNumMax.add(3);

        // Five figures done four times each; pages 0 to 5.
        drillTitle.add("23 - Défi 3/50 - Une bande avec ou sans effet - BillardCC");
        drillRuleTemp = "Défi 3/50 - Une bande avec ou sans effet - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec une bande avec ou sans effet.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 5 x 4 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=fem-oywrzeI");
        drillPageNumMax.add(5);

        // 20 points, target 16, pages 0 to 3.
        drillTitle.add("24 - Défi 4/50 - Tiers: Reprendre la dominante - BillardCC");
        drillRuleTemp = "Défi 4/50 - Tiers: Reprendre la dominante - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point direct et débordez la 3 pour reprendre la dominante.\n" +
                "L'exercice est considéré réussi si la 1 déborde la 3 pour obtenir un biais vers la grande bande et avoir une position de rappel par 1, 2 ou 3 bandes.\n" +
                "Score : 1 point si le point est fait et que la position finale favorable est obtenue.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=tKzs3yUr2WQ");
        drillPageNumMax.add(3);

        // 20 points, target 16, pages 0 to 3.
        drillTitle.add("25 - Défi 5/50 - Rétro & Rappel de long - BillardCC");
        drillRuleTemp = "Défi 5/50 - Rétro & Rappel de long - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=6V08OtHYV3w&t=3s");
        drillPageNumMax.add(3);

        // 20 points, target 16, pages 0 to 5.
        drillTitle.add("26 - Défi 6/50 - Deux bandes: Quels paramètres ? - BillardCC");
        drillRuleTemp = "Défi 6/50 - Deux bandes: Quels paramètres ? - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point par deux bandes.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 4 x 5 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=BrAuX4PocY0");
        drillPageNumMax.add(5);

        // 20 points, target 16, pages 0 to 3.
        drillTitle.add("27 - Défi 7/50 - Rétro amorti & Rappel de large - BillardCC");
        drillRuleTemp = "Défi 7/50 - Rétro amorti & Rappel de large - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de large en 1 ou 2 bandes.\n" +
                "L'exercice est considéré réussi si la bille 1 a touché la bille 3 directement et si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait directement et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=rIfT1LeDfN4");
        drillPageNumMax.add(3);

        // 20 points, target 16, pages 0 to 5.
        drillTitle.add("28 - Défi 8/50 - Rétro & Rappel de long - BillardCC");
        drillRuleTemp = "Défi 8/50 - Rétro & Rappel de long - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 5 figures différentes. Réalisez chaque figure 4 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec une ou deux bandes en variant la hauteur d'attaque en fonction de la distance 1-2.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 5 x 4 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=qLhYyFoqg-0");
        drillPageNumMax.add(5);

        // 20 points, target 16.
        drillTitle.add("29 - Défi 9/50 - Rétro sur bande avec effet & Rappel de long en 2 bandes - BillardCC");
        drillRuleTemp = "Défi 9/50 - Rétro sur bande avec effet & Rappel de long en 2 bandes - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=cBCuPmi7o-c");
        // Pages 0 to 2 only.
        drillPageNumMax.add(2);

        // Last drill scored out of 20; pages 0 to 3.
        drillTitle.add("30 - Défi 10/50 - Rétro direct & Rappel de long en 3 bandes - BillardCC");
        drillRuleTemp = "Défi 10/50 - Rétro direct & Rappel de long en 3 bandes - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 2 figures différentes. Réalisez chaque figure 10 fois.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 2 x 10 = 20 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 20;
        drillScoreMax.add(20);
        ScoreTarget = 16;
        drillScoreTarget.add(16);
        drillVideoLink.add("https://www.youtube.com/watch?v=cW-7iDe9LUo");
        drillPageNumMax.add(3);

        // Drills 31 to 42 allow 10 points with a target of 8. This one has pages 0 to 7, the most
        // of any drill.
        drillTitle.add("31 - Défi 11/50 - Rétro & Rappel - BillardCC");
        drillRuleTemp = "Défi 11/50 - Rétro & Rappel - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 6 figures différentes. Tirer au sort la figure à exécuter.\n" +
                "Vous avez 10 figures à exécuter.\n" +
                "Vous avez la bille blanche. Faites le point avec un rétro et un rappel.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        // With a maximum of 10 the colour thresholds are 8 (target), 6, 4 and 2.
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=KvhDqaQJglA");
        drillPageNumMax.add(7);

        // Same values as drill 31, also with pages 0 to 7.
        drillTitle.add("32 - Défi 12/50 - Une bande dans la largeur avec ou sans effet - BillardCC");
        drillRuleTemp = "Défi 12/50 -  Une bande dans la largeur avec ou sans effet - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez 6 figures différentes. Tirer au sort la figure à exécuter.\n" +
                "Vous avez 10 figures à exécuter.\n" +
                "Score : 1 point si le point est fait.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=koJGPAKM2LE");
        drillPageNumMax.add(7);

        // 10 points, target 8, pages 0 to 2.
        drillTitle.add("33 - Défi 13/50 - Choisir la bonne quantité pour optimiser le rappel - BillardCC");
        drillRuleTemp = "Défi 13/50 - Choisir la bonne quantité pour optimiser le rappel - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point avec un coulé et un rappel de large.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement.\n" +
                "Score : 1 point si le point est fait et que les 3 billes sont dans la zone de regroupement.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=vyspVfzTlls");
        drillPageNumMax.add(2);

        // 10 points, target 8.
        drillTitle.add("34 - Défi 14/50 - Billes de près - Epuiser une position - BillardCC");
        drillRuleTemp = "Défi 14/50 - Billes de près - Epuiser une position - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites une série de 5 points en gardant les billes de près.\n" +
                "L'exercice est considéré réussi si la série de 5 points est réalisée.\n" +
                "Score : 1 point si l'exercice est réussi avec une série de 5 points.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=nkF_2TI7NLg");
        // Pages 0 and 1.
        drillPageNumMax.add(1);

        // 10 points, target 8, pages 0 to 2.
        drillTitle.add("35 - Défi 15/50 - Billes de près - Se placer puis rappeler - BillardCC");
        drillRuleTemp = "Défi 15/50 - Billes de près - Se placer puis rappeler - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Epuiser la position. Se placer. Faire un rappel.\n" +
                "L'exercice est considéré réussi si les 3 billes sont regroupées après la réalisation des différentes phases.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=4sC0zZjZpg8");
        drillPageNumMax.add(2);

        // 10 points, target 8, pages 0 and 1.
        drillTitle.add("36 - Défi 16/50 - Mécanique de la série - Rappel, placement, rappel - BillardCC");
        drillRuleTemp = "Défi 16/50 - Mécanique de la série - Rappel, placement, rappel - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Epuiser la position. Se placer. Faire un rappel pour rassembler les billes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont regroupées après la réalisation des différentes phases.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=fm9u3ssC9L4");
        drillPageNumMax.add(1);

        // 10 points, target 8, pages 0 and 1.
        drillTitle.add("37 - Défi 17/50 - Billes à 90 degrés - Rappeler en amorti par le plein - BillardCC");
        drillRuleTemp = "Défi 17/50 - Billes à 90 degrés - Rappeler en amorti par le plein - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point avec un coup en angle droit et un rappel de long en une bande.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans une position favorable ou regroupées.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=9qt5HLyd1Ss");
        drillPageNumMax.add(1);

        // 10 points, target 8, pages 0 to 2.
        drillTitle.add("38 - Défi 18/50 - Billes à 90 degrés - Rappeler par le demi-bille - BillardCC");
        drillRuleTemp = "Défi 18/50 - Billes à 90 degrés - Rappeler par le demi-bille - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point avec un coup en angle droit et un rappel de long en 2 ou 3 bandes.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans la zone de regroupement dans le coin ou si on est en dominante en direction du coin.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=Bsz6_1Eu1u0");
        drillPageNumMax.add(2);

        // 10 points, target 8, pages 0 to 2.
        drillTitle.add("39 - Défi 19/50 - Jouer l'américaine - BillardCC");
        drillRuleTemp = "Défi 19/50 - Jouer l'américaine - BillardCC\n" +
                "Instructions :\n" +
                "Les billes sont positionnées en situation d'américaine.\n" +
                "Vous avez la bille blanche. Faites une série de 5 points et valider par un sixième point.\n" +
                "Vous réaliserez plusieurs types de points d'américaine: coup de report ou coup de rail, point de placement, point avec effet d'engrenage, point avec contre.\n" +
                "L'exercice est considéré réussi si la série de 5 points d'américaine est réalisée et validée par un sixième point.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=F0J_KrHRFzo");
        drillPageNumMax.add(2);

        // 10 points, target 8, pages 0 to 2.
        drillTitle.add("40 - Défi 20/50 - Prendre l'américaine - BillardCC");
        drillRuleTemp = "Défi 20/50 - Prendre l'américaine - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche. Faites le point pour réaliser une prise d'américaine en jouant un rétro et un rappel en une bande.\n" +
                "Continuez par une série de 5 points minimum.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans une position d'américaine et qu'ensuite une série de 5 points est réalisée.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=sSARBD1fRsA");
        drillPageNumMax.add(2);

        // 10 points, target 8, pages 0 to 2.
        drillTitle.add("41 - Défi 21/50 - Chercher la prise d'américaine - BillardCC");
        drillRuleTemp = "Défi 21/50 - Chercher la prise d'américaine - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez la bille blanche et les billes en lunette. Faites une série pour retrouver une prise d'américaine.\n" +
                "L'exercice est considéré réussi si les 3 billes sont dans une position d'américaine.\n" +
                "Score : 1 point si après une série de points, les 3 billes sont dans une position d'américaine.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=sr3vPza-tVk");
        drillPageNumMax.add(2);

        // 10 points, target 8, pages 0 to 5.
        drillTitle.add("42 - Défi 22/50 - Perdre la dominante... Pour la reprendre ! - BillardCC");
        drillRuleTemp = "Défi 22/50 - Perdre la dominante... Pour la reprendre ! - BillardCC\n" +
                "Instructions :\n" +
                "Jouez un passage et ainsi perdre la dominante. Vous avez deux points maximum pour reprendre la dominante.\n" +
                "L'exercice est considéré réussi si vous avez perdu la dominante et qu'ensuite vous l'avez reprise.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez l'exercice 10 fois.\n\n" +
                "Score maximum : 10 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 10;
        drillScoreMax.add(10);
        ScoreTarget = 8;
        drillScoreTarget.add(8);
        drillVideoLink.add("https://www.youtube.com/watch?v=MZZm5oKlX0s");
        drillPageNumMax.add(5);

        // The last built-in drill, number 43, matching originalDrillQty. Three figures done ten
        // times each allow 30 points with a target of 24.
        drillTitle.add("43 - Défi 23/50 - Petite ligne: Obtenir le contre sur notre bille - BillardCC");
        drillRuleTemp = "Défi 23/50 - Petite ligne: Obtenir le contre sur notre bille - BillardCC\n" +
                "Instructions :\n" +
                "Vous avez trois figures différentes pour cet exercice.\n" +
                "L'exercice est considéré réussi si vous avez obtenu le contre sur votre bille et que la dominante est reprise.\n" +
                "Score : 1 point si l'exercice est réussi.\n" +
                "Réalisez chaque figure 10 fois.\n\n" +
                "Score maximum : 3 x 10 = 30 points.\n\n\n";
        drillRule.add(drillRuleTemp);
        ScoreMax = 30;
        drillScoreMax.add(30);
        ScoreTarget = 24;
        drillScoreTarget.add(24);
        drillVideoLink.add("https://www.youtube.com/watch?v=BORjhu_spe4");
        // After this line each list holds 44 entries, indexes 0 to 43, and checkCustomDrills
        // appends from index 44.
        drillPageNumMax.add(5);
    }


    //======================================================================================
    // GLOBAL VARIABLE
    //======================================================================================
    

    
    

    

    //------------------------------------------------------------------------------
    // Preferences for Activity
    //------------------------------------------------------------------------------
    
    

    
    
    String PlayerChanged;
    /**
     * Snapshot fields filled by checkScoreChanged. The save prompt writes these values, not the
     * screen, which has already moved on.
     */
    String DateScoreChanged;
    
    /**
     * Drill number in the snapshot, used to pick the maximum and target when saving.
     */
    int DrillNumberChanged;
    
    
    
    /**
     * Label of the save-prompt button; openDialog matches it to run the save.
     */
    String saveScore;
    
    /**
     * Label matched in openDialog to open the player list.
     */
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
        // Picker range is 0 to the drill's maximum, for example 0 to 30 for drill 11.
        myScorePicker.setMinValue(0);

        // When Value Change is observed
        NumberPicker.OnValueChangeListener myScoreChangedListener = new NumberPicker.OnValueChangeListener() {
            // Nothing happens on scroll; the value is read only when OK is pressed.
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

        // The title names the box being set, for example "Enter Score 3".
        builder.setTitle("Enter Score " + ScoreNumber);
        if (key_valid) {
            // The coloured icon shows a valid licence; the grey one shows none.
            builder.setIcon(R.mipmap.ic_selvolia);
        }
        else {
            builder.setIcon(R.mipmap.ic_selvolia_grey);
        }

        //Positive button on alert (OK)
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            // OK writes the value into the chosen box, colours it, switches Stat to the red Save
            // state and stores the boxes in preferences.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retrieve the newly selected score
                switch (ScoreNumber) {
                    // Only box numbers 1 to 5 are handled; any other number changes no box.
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
                // The label follows the language. The Stat click handler accepts both texts.
                Stat.setText("Save");
                if (language.equalsIgnoreCase("French")) {
                    Stat.setText("Sauve");
                    }
                Stat.setBackgroundResource(R.drawable.custom_btn_red);
                // Marks the scores as unsaved, so leaving the drill will prompt.
                ScoreChanged = true;

                // Stored at once, so an app restart brings back the unsaved values.
                updateScoresPreferencesSettings();
            }
        });

        // Negative button on alert (CANCEL)
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel closes the picker and changes nothing.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Do nothing
            }
        });

        // Neutral button on alert (CLEAR)
        builder.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
            // Clear empties one box. The Save state stays only if another box still holds a value.
            @Override
            public void onClick(DialogInterface dialog, int which) {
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

                // Concatenating the five trimmed texts gives an empty string only when every box
                // is empty: with Score1 "5" and Score2 just cleared, the result is "5", so Save
                // stays.
                String str_all = str_all1 + str_all2 + str_all3 + str_all4 + str_all5;

                // All boxes empty: back to grey Stat with nothing pending.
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
                // Also stores the cleared state in preferences.
                updateScoresPreferencesSettings();
            }
        });

        // Display Alert
        builder.show();
    }

    /**
     * Colours box 1 by its score. Reaching the target gives blue; otherwise the bands are at least
     * 60, 40 and 20 percent of the maximum, and red is below that. For maximum 20 and target 16:
     * 16 and up blue, 12 to 15 green, 8 to 11 yellow, 4 to 7 orange, 0 to 3 red.
     */
    private void setScore1Color(int scoreMax, int scoreTarget) {
        String str_score = Score1.getText().toString();
        // An empty box keeps its current background.
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                // Non-numeric text, such as a home-drill placeholder label, makes parseInt throw.
                // The catch then leaves the background unchanged.
                int score = Integer.parseInt(str_score);

                // The target is tested first, so any score at or above it is blue whatever its
                // percentage.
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
                // Errors are only printed; the box keeps its colour.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same rule as setScore1Color, for box 2.
     */
    private void setScore2Color(int scoreMax, int scoreTarget) {
        String str_score = Score2.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                int score = Integer.parseInt(str_score);

                // For maximum 8 and target 6: 6 to 8 blue, 5 green, 4 yellow, 2 and 3 orange, 0
                // and 1 red.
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
     * Same rule as setScore1Color, for box 3.
     */
    private void setScore3Color(int scoreMax, int scoreTarget) {
        String str_score = Score3.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                int score = Integer.parseInt(str_score);

                // The percentage bands are compared as doubles, so 0.6 × 12 = 7.2 means 8 or more
                // is green.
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
     * Same rule as setScore1Color, for box 4.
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
     * Same rule as setScore1Color, for box 5.
     */
    private void setScore5Color(int scoreMax, int scoreTarget) {
        String str_score = Score5.getText().toString();
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                int score = Integer.parseInt(str_score);

                // Target test first, then the 60, 40 and 20 percent bands.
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
        // Generic two-button dialog. Each button's action is chosen by comparing its label with
        // the known texts. Other labels just close the dialog. The key argument only picks the
        // icon.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        }
        else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // The positive button acts only when its label is the save text; noThanks and other labels
        // just close.
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Saving reads the field key_valid, not the key argument, to decide whether to
                // save or warn.
                if (textPositiveButton.equals(saveScore)) {
                    if (!key_valid) {
                        String title = "Warning";
                        String message = messageLimitSave;
                        String textNo = getLicenseKey;
                        String textYES = noThanks;
                        // Unlicensed: a second warning opens whose negative button leads to
                        // activation.
                        openDialog(title, message, textNo, textYES, key_valid);

                    }
                    else {
                        // Looks up the row from the snapshot of drill, player and date taken when
                        // the change was detected, not from the current screen.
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
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button opens activation or the player list, depending on its label.
                if (textNegativeButton.equals(getLicenseKey)) {
                    Intent activityIntent = new Intent(getApplication(), Activation_Activity.class);
                    activityIntent.putExtra("VERSION", "2024.05.05");
                    // The activation screen receives the version string.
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



    
    
    /**
     * Diagonal size in inches, shown in the about dialog.
     */
    double screenInches;

    /**
     * Measured size of the table layout, filled by ajustImageTableWeight; it stays 0 until the
     * first measurement.
     */
    int linearLayoutImageTableWidth;
    int linearLayoutImageTableHeight;
    double ratiolinearLayoutImageTable;

    
    
    
    /**
     * Shown when the log reader is opened without admin rights.
     */
    String messageLoginAdmin;

    
    

    
    
    

    

    

    // SharedPreferences Static Settings
    

    // Static string
    

    

    

    String SLIDESHOW_OF_COLLECTION;

    

    

    

    /**
     * Builds the about dialog: licence state, version and update state, device and screen data,
     * tools shown according to the user's rights, and links. Its OK button is wired after show()
     * because it needs the created dialog.
     */
    private void openMyAboutCustomDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View myAboutCustomDialogView = getLayoutInflater().inflate(R.layout.my_about_custom_dialog, null);

        ImageView logo = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewLogo);
        ImageButton imgbtnkey = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonKey);
        // The key button to activation is shown only without a licence.
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
            imgbtnkey.setVisibility(View.GONE);
        } else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
            imgbtnkey.setVisibility(View.VISIBLE);
        }

        TextView tvVersion = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewVersion);
        TextView buildVersionSDK_INT = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewBuildVERSIONSDKINT);
        TextView screenInfos = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewScreenInfos);

        ImageButton imgbtnLogin = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonLogin);
        ImageButton imgbtnSettings = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonSettings);
        ImageButton imgbtnReadLog = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonReadLog);
        ImageButton imgbtnSlideShow = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonSlideShow);
        ImageButton imageButtonVideoPlayer = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonVideoPlayer);
        ImageButton imgbtnProjector = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonProjector);
        ImageButton imgbtnPVSFile = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonPVSFile);
        ImageButton imgbtnWeblink = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonWeblink);
        ImageButton imgbtnFacebook = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonFacebook);
        ImageButton imgbtnYoutube = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonYoutube);
        ImageButton imgbtnUpdate = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonUpdate);
        ImageButton imgbtnOK = (ImageButton) myAboutCustomDialogView.findViewById(R.id.imageButtonOK);

        ImageView imageViewPDF103 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewpdf103);
        ImageView imageViewProtractor = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewProtractor);
        ImageView imageViewPDF104 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewpdf104);
        ImageView imageViewPAC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPAC);
        ImageView imageViewPDF109 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewpdf109);
        ImageView imageViewPA1BB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA1BB);
        ImageView imageViewPA1US = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA1US);
        ImageView imageViewPA2BB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA2BB);
        ImageView imageViewPA2US = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPA2US);
        ImageView imageViewPAPBB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPAPBB);
        ImageView imageViewPAPUS = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPAPUS);
        ImageView imageViewPBC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPBC);
        ImageView imageViewPUSC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPUSC);
        ImageView imageViewPCB = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCB);
        ImageView imageViewPCT = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCT);
        ImageView imageViewP3C = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP3C);
        ImageView imageViewPCC = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCC);
        ImageView imageViewP5P = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP5P);
        ImageView imageViewP5S = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP5S);
        ImageView imageViewP120TS = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewP120TS);
        ImageView imageViewPSA1 = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPSA1);

        ImageView imageViewPCG = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPCG);
        ImageView imageViewPBG = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewPBG);
        ImageView imageViewMPD = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewMPD);
        ImageView imageViewMCD = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewMCD);

        tvVersion.setText("Version 2024.05.05");
        // Device text: maker, model, API level and release.
        String buildVERSIONSDKINT = Build.MANUFACTURER + " " + Build.MODEL + " API-" + Integer.toString(Build.VERSION.SDK_INT) + " Android " + Build.VERSION.RELEASE;
        buildVersionSDK_INT.setText("Device " + buildVERSIONSDKINT);

        double screenRatio = (double) screenWidthPixels / (double) screenHeightPixels;
        // "#.##" prints a ratio of 1920/1080 as "1.78"; "#.#" prints the size to one decimal.
        DecimalFormat formater0d = new DecimalFormat("#");
        DecimalFormat formater1d = new DecimalFormat("#.#");
        DecimalFormat formater2d = new DecimalFormat("#.##");

        String linearLayoutImageTableInfo = "Table Layout: " + (linearLayoutImageTableWidth) + " x " + (linearLayoutImageTableHeight) + ". Ratio: " + formater2d.format(ratiolinearLayoutImageTable);
        // Example: "Screen: 1920 x 1080. Ratio: 1.78. Size: 5.5"" for a display of about 4.8 by
        // 2.7 inches.
        String screenInfo = "Screen: " + (screenWidthPixels) + " x " + (screenHeightPixels) + ". Ratio: " + formater2d.format(screenRatio) + ". Size: " + formater1d.format(screenInches) + "\"";
        screenInfos.setText(screenInfo);

        // Dark green version text means the check ran.
        if (versionChecked) {
            tvVersion.setTextColor(getResources().getColor(R.color.greendark));
        }
        if (lastVersionUsed) {
            Drawable res = getResources().getDrawable(R.mipmap.ic_update_grey);
            imgbtnUpdate.setImageDrawable(res);
        } else {
            // An available update adds the version returned by the check to the label.
            tvVersion.setText("Version 2024.05.05 (Update available " + NewVersion + ")");
            Drawable res = getResources().getDrawable(R.mipmap.ic_update);
            imgbtnUpdate.setImageDrawable(res);
        }

        // Restore preferences, set rights
        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
        // Settings and log buttons are visible only to an admin.
        if (userStatus.equalsIgnoreCase("Admin")) {
            imgbtnSettings.setVisibility(View.VISIBLE);
            imgbtnReadLog.setVisibility(View.VISIBLE);
        } else {
            imgbtnSettings.setVisibility(View.INVISIBLE);
            imgbtnReadLog.setVisibility(View.INVISIBLE);
        }

        // Activation button
        imgbtnkey.setOnClickListener(new View.OnClickListener() {
            // Opens activation with the version string.
            @Override
            public void onClick(View v) {

                Intent activityIntent;
                activityIntent = new Intent(getApplication(), Activation_Activity.class);
                activityIntent.putExtra("VERSION", "2024.05.05");
                startActivity(activityIntent);

            }
        });

        // Settings button
        imgbtnSettings.setOnClickListener(new View.OnClickListener() {
            // Rights are checked again on click, since the login dialog can change the status
            // while this dialog stays open.
            @Override
            public void onClick(View v) {

                // Restore preferences, set rights
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                // The settings screen also accepts a coach.
                if (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin")) {
                    Intent activityIntent;
                    activityIntent = new Intent(getApplication(), Settings_Activity.class);
                    startActivity(activityIntent);
                } else {
                    // Hides the button when the rights are gone and shows a login hint.
                    imgbtnSettings.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Login button
        imgbtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Login opens on top of this dialog.
                openMyLoginCustomDialog();

            }
        });

        // Read log button
        imgbtnReadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restore preferences
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                // Reading the log needs admin rights.
                if (userStatus.equalsIgnoreCase("Admin")) {
                    Intent activityIntent;
                    activityIntent = new Intent(getApplication(), Read_Log_Activity.class);
                    startActivity(activityIntent);
                } else {
                    imgbtnReadLog.setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), messageLoginAdmin, Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Activate Slide Show
        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The slideshow needs a licence and starts at drill 0, page 0, over all drills.
                if (key_valid) {
                    Intent activityIntent;
                    activityIntent = new Intent(getApplication(), Slideshow_Activity.class);
                    activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                    activityIntent.putExtra(DRILL_NUMBER, 0);
                    activityIntent.putExtra(DRILL_PART, 0);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    activityIntent.putExtra(DRILL_QTY, DrillQty);
                    activityIntent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                    // False: the slideshow is not limited to a collection here.
                    activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, false);
                    startActivity(activityIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated with a licence key.", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Activate Video Player
        imageButtonVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the video player screen with no extras.
                Intent activityIntent;
                activityIntent = new Intent(getApplication(), VideoPlayer_Activity.class);
                startActivity(activityIntent);

            }
        });

        // Projector button
        imgbtnProjector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the projector screen with no extras.
                Intent activityIntent;
                activityIntent = new Intent(getApplication(), Projector_Activity.class);
                startActivity(activityIntent);

            }
        });

        // Weblink to PVS File download button
        imgbtnPVSFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each link button opens a fixed address in a browser picked through the system
                // chooser.
                String url = "http://www.drills-site.example/pvs/videoprojecteurbillard.pdf";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to the organization site
        imgbtnWeblink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the site address in a chosen browser.
                String url = "http://www.drills-site.example";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to facebook page
        imgbtnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the social page address in a chosen browser.
                String url = "https://www.facebook.com/example.page/";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to youtube channel
        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the channel address in a chosen browser.
                String url = "https://www.youtube.com/user/ExampleChannel";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Update button
        imgbtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Offers a database backup before opening the download page.
                backupDatabaseThenUpdate();

            }
        });

        // Weblink to book PDF
        imageViewPDF103.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each book or tool image opens its own anchor on the tools page.
                String url = "http://drills-site.example/books_and_tools.php#103_PDF";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to PAPUS
        imageViewProtractor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#PAP_US";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to book PDF 104
        imageViewPDF104.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#104_PDF";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to PAC
        imageViewPAC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#PAC";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Weblink to book PDF 109
        imageViewPDF109.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/books_and_tools.php#109_PDF";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA1BB
        imageViewPA1BB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From here on, each image opens a fixed download address in a chosen browser.
                String url = "http://drills-site.example/android/pa1bb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA1US
        imageViewPA1US.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pa1us.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA2BB
        imageViewPA2BB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pa2bb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PA2US
        imageViewPA2US.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pa2us.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PAPBB
        imageViewPAPBB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/papbb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PAPUS
        imageViewPAPUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/papus.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PBC
        imageViewPBC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pbc.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PUSC
        imageViewPUSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pusc.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P120TS
        imageViewP120TS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p120ts.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PBG
        imageViewPBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pbg.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download MPD
        imageViewMPD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/mpd.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCG
        imageViewPCG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pcg.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCB
        imageViewPCB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pcb.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCT
        imageViewPCT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pct.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P3C
        imageViewP3C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p3c.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PCC
        imageViewPCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/pcc.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P5P
        imageViewP5P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p5p.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download P5S
        imageViewP5S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/p5s.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download MCD
        imageViewMCD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/mcd.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // Download PSA1
        imageViewPSA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://drills-site.example/android/psa1.apk";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        // The view is attached before create(), and the window is resized after show().
        dialogBuilder.setView(myAboutCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // Takes 95 percent of each screen dimension.
        window.setLayout((int) (screenWidthPixels * 0.95), (int) (screenHeightPixels * 0.95));

        // OK button
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // OK only closes the dialog.
                alertDialog.dismiss();

            }
        });
    }


    
    
    
    /**
     * Share of 100 weight parts given to the table image; the buttons get the rest. It is capped
     * at 93.
     */
    int linearLayoutImagetableWeight;
    
    
    
    
    
    String IMAGE_TABLE_WEIGHT;
    String COACH_PASSWORD;
    String ADMIN_PASSWORD;

    /**
     * Display size re-read by ajustImageTableWeight.
     */
    int screenHeight;
    int screenWidth;
    
    

    
    
    

    /**
     * Login dialog. Each role button stores a new USER_STATUS, logs the change and closes; a wrong
     * password keeps the dialog open with a toast.
     */
    private void openMyLoginCustomDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myLoginCustomDialogView = getLayoutInflater().inflate(R.layout.my_login_custom_dialog, null);

        final ImageView logo = (ImageView) myLoginCustomDialogView.findViewById(R.id.imageViewLogo);
        final TextView textViewLoggedAs = (TextView) myLoginCustomDialogView.findViewById(R.id.textViewLoggedAs);
        final Button buttonPlayerLogin = (Button) myLoginCustomDialogView.findViewById(R.id.buttonPlayerLogin);
        final EditText editTextCoachPassword = (EditText) myLoginCustomDialogView.findViewById(R.id.editTextCoachPassword);
        final Button buttonCoachLogin = (Button) myLoginCustomDialogView.findViewById(R.id.buttonCoachLogin);
        final Button buttonChangeCoachPassword = (Button) myLoginCustomDialogView.findViewById(R.id.buttonChangeCoachPassword);
        final EditText editTextAdminPassword = (EditText) myLoginCustomDialogView.findViewById(R.id.editTextAdminPassword);
        final Button buttonAdminLogin = (Button) myLoginCustomDialogView.findViewById(R.id.buttonAdminLogin);
        final Button buttonChangeAdminPassword = (Button) myLoginCustomDialogView.findViewById(R.id.buttonChangeAdminPassword);
        final Button buttonClose = (Button) myLoginCustomDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        // Shows the status currently stored.
        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
        textViewLoggedAs.setText("Logged-in as " + userStatus);

        dialogBuilder.setView(myLoginCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        android.view.Window window = alertDialog.getWindow();
        window.setLayout((int) (screenWidthPixels * 0.9), (int) (screenHeightPixels * 0.9));

        // Tapping the label refreshes it, for example after a password change set a new status.
        textViewLoggedAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                textViewLoggedAs.setText("Logged-in as " + userStatus);
            }
        });

        // Logging in as Player needs no password.
        buttonPlayerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the dialog closes.
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                SharedPreferences.Editor editor = preferencesSettings.edit();
                userStatus = "Player";
                editor.putString(USER_STATUS, userStatus);
                // commit writes the new status synchronously, so the next rights check sees it.
                editor.commit();
                Toast.makeText(getApplicationContext(),"You are logged-in as Player", Toast.LENGTH_SHORT).show();
                Date dateToBeStored = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                String dateString = formatter.format( dateToBeStored );
                // The log line records time and role, in the same format as at startup.
                logText = dateString + " - " + userStatus + CR;
                writeLogFile(logText);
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
                // Compares with the stored coach password, or with the preference default when
                // none has been saved.
                String coachPassword = preferencesSettings.getString(COACH_PASSWORD, "Coach");
                // Exact, case-sensitive comparison.
                if (editTextCoachPassword.getText().toString().equals(coachPassword)) {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    userStatus = "Coach";
                    editor.putString(USER_STATUS, userStatus);
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
                    Date dateToBeStored = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                    String dateString = formatter.format(dateToBeStored);
                    logText = dateString + " - " + userStatus + CR;
                    writeLogFile(logText);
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
                // Same check for the admin role.
                String adminPassword = preferencesSettings.getString(ADMIN_PASSWORD, "Admin");
                if (editTextAdminPassword.getText().toString().equals(adminPassword)) {
                    InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    userStatus = "Admin";
                    editor.putString(USER_STATUS, userStatus);
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    Date dateToBeStored = new Date();
                    SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                    String dateString = formatter.format(dateToBeStored);
                    logText = dateString + " - " + userStatus + CR;
                    writeLogFile(logText);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Login failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });


    }


    /**
     * Coach password change. On success it also sets USER_STATUS to Coach.
     */
    private void openMyChangeCoachPasswordDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeCoachPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_coach_password_dialog, null);
        final ImageView logo = (ImageView) myChangeCoachPasswordDialogView.findViewById(R.id.imageViewLogo);
        final EditText editTextCurrentCoachPassword = (EditText) myChangeCoachPasswordDialogView.findViewById(R.id.editTextCurrentCoachPassword);
        final EditText editTextNewCoachPassword = (EditText) myChangeCoachPasswordDialogView.findViewById(R.id.editTextNewCoachPassword);
        final Button buttonSaveCoachPassword = (Button) myChangeCoachPasswordDialogView.findViewById(R.id.buttonSaveCoachPassword);
        final Button buttonClose = (Button) myChangeCoachPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeCoachPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        buttonSaveCoachPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coachPassword = preferencesSettings.getString(COACH_PASSWORD, "Coach");
                // Accepts the current password or the fixed string written in the code. The new
                // password must not be empty.
                if ((editTextCurrentCoachPassword.getText().toString().equals(coachPassword) || editTextCurrentCoachPassword.getText().toString().equals("<COACH_MASTER_PASSWORD>")) &&
                        !My_Functions.isEmptyString(editTextNewCoachPassword.getText().toString())) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS, "Coach");
                    // The new password is stored as entered, untrimmed.
                    editor.putString(COACH_PASSWORD, editTextNewCoachPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Coach", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Change Coach Password failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Admin password change. On success it also sets USER_STATUS to Admin.
     */
    private void openMyChangeAdminPasswordDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myChangeAdminPasswordDialogView = getLayoutInflater().inflate(R.layout.my_change_admin_password_dialog, null);
        final ImageView logo = (ImageView) myChangeAdminPasswordDialogView.findViewById(R.id.imageViewLogo);
        final EditText editTextCurrentAdminPassword = (EditText) myChangeAdminPasswordDialogView.findViewById(R.id.editTextCurrentAdminPassword);
        final EditText editTextNewAdminPassword = (EditText) myChangeAdminPasswordDialogView.findViewById(R.id.editTextNewAdminPassword);
        final Button buttonSaveAdminPassword = (Button) myChangeAdminPasswordDialogView.findViewById(R.id.buttonSaveAdminPassword);
        final Button buttonClose = (Button) myChangeAdminPasswordDialogView.findViewById(R.id.buttonClose);

        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        dialogBuilder.setView(myChangeAdminPasswordDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        buttonSaveAdminPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String adminPassword = preferencesSettings.getString(ADMIN_PASSWORD, "Admin");
                // Same rules as the coach change: current or fixed string, and a non-empty new
                // value.
                if ((editTextCurrentAdminPassword.getText().toString().equals(adminPassword) || editTextCurrentAdminPassword.getText().toString().equals("<ADMIN_MASTER_PASSWORD>")) &&
                        !My_Functions.isEmptyString(editTextNewAdminPassword.getText().toString())) {
                    SharedPreferences.Editor editor = preferencesSettings.edit();
                    editor.putString(USER_STATUS, "Admin");
                    editor.putString(ADMIN_PASSWORD, editTextNewAdminPassword.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(), "You are logged-in as Admin", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getApplicationContext(), "Change Admin Password failed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Sizes the table image from its measured height. The weight is round(height × 1.81 × 100 /
     * screen width), capped at 93. With height 900 and width 1920 this gives 84.84, so 85 for the
     * table and 15 for the buttons.
     */
    private void ajustImageTableWeight() {
        linearLayoutImageTableWidth = linearLayoutImageTable.getMeasuredWidth();
        linearLayoutImageTableHeight = linearLayoutImageTable.getMeasuredHeight();
        // Before layout both sizes are 0, and nothing changes.
        if (linearLayoutImageTableWidth != 0 && linearLayoutImageTableHeight != 0) {
            ratiolinearLayoutImageTable = (double) linearLayoutImageTableWidth / linearLayoutImageTableHeight;
            DisplayMetrics myDisplayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(myDisplayMetrics);
            screenWidth = myDisplayMetrics.widthPixels;
            screenHeight = myDisplayMetrics.heightPixels;
            // Both axes are divided by xdpi.
            screenInches = Math.sqrt(Math.pow((screenWidth / myDisplayMetrics.xdpi), 2) + Math.pow((screenHeight / myDisplayMetrics.xdpi), 2));
            linearLayoutImagetableWeight = Long.valueOf(Math.round((double) linearLayoutImageTableHeight * 1.81 * 100 / (double) screenWidth)).intValue();
            // The cap keeps at least 7 weight parts for the button column.
            if (linearLayoutImagetableWeight > 93) {
                linearLayoutImagetableWeight = 93;
            }

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, linearLayoutImagetableWeight);
            linearLayoutImageTable.setLayoutParams(param);

            param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - linearLayoutImagetableWeight);
            linearLayoutButtons.setLayoutParams(param);

            // Stored so that setImageTableWeight can apply it at the next start, before
            // measurement.
            updateImageTableWeightPreferencesSettings();
        }
    }

    public void updateImageTableWeightPreferencesSettings(){
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putInt(IMAGE_TABLE_WEIGHT, linearLayoutImagetableWeight);
        editor.commit();
    }

    public void setImageTableWeight() {
        // 0 means no weight has been computed yet, and the layout's own weights stay in place.
        linearLayoutImagetableWeight = preferencesSettings.getInt(IMAGE_TABLE_WEIGHT, 0);
        if (linearLayoutImagetableWeight > 0) {
            if (linearLayoutImagetableWeight > 93) {
                linearLayoutImagetableWeight = 93;
            }
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, linearLayoutImagetableWeight);
            linearLayoutImageTable.setLayoutParams(param);

            param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 - linearLayoutImagetableWeight);
            linearLayoutButtons.setLayoutParams(param);
        }
    }

    /**
     * Sets permissionOk when write access to external storage is granted. From API 23 it otherwise
     * asks for it; the answer arrives later in onRequestPermissionsResult.
     */
    public void storagePermission() {
        // code to manage the storage permission for Android >= 6.0
        if (Build.VERSION.SDK_INT >= 23) {
            // The permission is requested at runtime only from API 23.
            if (ContextCompat.checkSelfPermission(Main_Activity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionOk = true;
            } else {
                requestStoragePermission();
            }
        }
        else {
            // Below API 23 the permission comes with installation.
            permissionOk = true;
        }
    }




    
    
    /**
     * Toggles the infos dialog's edit button between opening the editor and reloading the text.
     */
    boolean myInfosEdited = false;
    
    
    
    
    

    /**
     * Licence flag read from KEY_VALID, false by default.
     */
    private Boolean key_valid = false;
    
    
    /**
     * Gates the custom-drill folder, backups and screenshots.
     */
    boolean permissionOk = false;

    /**
     * With permission: creates the backup folder and asks whether to export the database. Both
     * answers then open the download page. Without permission it asks for it.
     */
    private void backupDatabaseThenUpdate() {
        if (permissionOk)
    {
        // to backup the database to external storage
        final String AppFolder = "SelvoLiaCaromChallenge" + File.separator + "Database";
        // Folder Documents/<app>/Database under public storage.
        final File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + AppFolder);

        if (!myDir.exists())
            if (!myDir.mkdirs()) {
                // A failed mkdirs only shows a toast; the dialog still opens.
                Toast.makeText(this, "Failed to create Directory " + myDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }

        final String destination = myDir.getAbsolutePath();
        // build the dialog
        String title = "Backup App Database\nto " + destination;
        String message = "After installing the updated application,\n" +
                  "you will be able to restore the database\n" +
                  "Stat - Restore Scores\n\n" +
                  "Click YES if you want to backup the database";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.ic_export);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            // browse to home page
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            // NO skips the backup and opens the download page.
            browserIntent.setData(Uri.parse("https://www.billiard-drills.example/android/pcc.apk"));
            startActivity(Intent.createChooser(browserIntent, "Select a Browser"));

            }
        });
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // to backup the database to external storage
                Context context = getApplicationContext();
                String packageName = context.getPackageName();
                // Relative path of the app database inside the data directory, passed to
                // My_Functions.ExportFileToExternalStorage.
                String FullRelFileName = "//data//" + packageName + "//databases//poolshotcaromchallenge.db";
                String Extension = "db";
                String message;
                Integer myGreenColor = getResources().getColor(R.color.greenlight);
                message = "Backup App Database poolshotcaromchallenge.db\nto " + destination + "\nin progress...";
                // Green toast before the export, and a second one after it naming the folder.
                showCustomToast(R.drawable.ic_export, myGreenColor, message, Toast.LENGTH_SHORT);
                My_Functions.ExportFileToExternalStorage(context, FullRelFileName, AppFolder, "poolshotcaromchallenge.db", Extension);
                message = "You can copy the directory '" + destination + "' to your PC";
                showCustomToast(R.drawable.ic_export, myGreenColor, message, Toast.LENGTH_LONG);
                // browse to home page
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://www.billiard-drills.example/android/pcc.apk"));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
        else
    {
        // Without permission a toast is shown and the request is made again; the user must press
        // update once more after granting.
        Toast.makeText(getApplicationContext(), "Permission missing for BackupDatabase", Toast.LENGTH_LONG).show();
        requestStoragePermission();
    }
    }

    /**
     * Shows a toast with a custom icon, background colour and message, centred vertically.
     */
    public void showCustomToast(int icon, Integer colorBackGround, String message, int duration) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the custom toast layout.
        View layout = inflater.inflate(R.layout.my_custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
        // set background
        layout.setBackgroundColor(colorBackGround);
        // set icon
        ImageView custom_toast_image = (ImageView) layout.findViewById(R.id.custom_toast_image);
        custom_toast_image.setImageResource(icon);
        // set text
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_text);
        text.setText(message);
        // show the toast
        Toast toast = new Toast(getApplicationContext());
        // Centred vertically instead of the default bottom position.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Drill rules dialog. The text is the page part of the rules from getDrillInfos plus the
     * user's own note from the infos table. Lines naming PDF files feed a PDF button, and the edit
     * and update buttons refresh the text after MyInfos_Activity.
     */
    private void openMyInfosCustomDialog(final String drill_number_page, final String drill_name, final String infos, final String videolink) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myInfosCustomDialogView = getLayoutInflater().inflate(R.layout.my_infos_custom_dialog, null);
        ImageView logo = (ImageView) myInfosCustomDialogView.findViewById(R.id.imageViewLogo);
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            // greyed logo icon if not validated
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }
        final TextView tvDrillName = (TextView) myInfosCustomDialogView.findViewById(R.id.textViewDrillName);
        final ImageButton imgbtnYoutubeTop = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonYoutubeTop);
        final TextView tvDrillInfos = (TextView) myInfosCustomDialogView.findViewById(R.id.textViewInfos);
        final ImageButton imgbtnYoutube = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonYoutube);
        final ImageButton imgbtnEditInfos = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonEditInfos);
        // Custom drills cannot be edited here.
        if (DrillNumber > originalDrillQty) {
            imgbtnEditInfos.setVisibility(View.INVISIBLE);
        }
        final ImageButton imageButtonUpdateInfos = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonUpdateInfos);
        // The update button appears only after the editor has been opened.
        imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
        final ImageButton imgbtnPDF = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonPDF);
        imgbtnPDF.setVisibility(View.INVISIBLE);
        final ArrayList<String> pdfList = new ArrayList<>();
        final ImageButton imgbtnOK = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonOK);
        tvDrillName.setText(drill_name);
        // drill_number_page, such as "drill_9_2", picks the page-specific block from the rules.
        String temp = getDrillInfos(drill_number_page, infos);
        String textInfos = temp;
        // update info
        HashMap<String, String> HMInfos;
        HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        // An empty map means no note row exists for this drill.
        if (!(HMInfos.size() == 0)) {
            String myInfos = HMInfos.get("texte");
            String myInfosPosition = HMInfos.get("position");
            if (!My_Functions.isEmptyString(myInfos)) {
                // Position "0" puts the note above the rules; any other value puts it below.
                if (myInfosPosition.equalsIgnoreCase("0")) {
                    textInfos = myInfos + CR + CR + textInfos;
                } else {
                    textInfos = textInfos + CR + CR + myInfos;
                }
            }
        }
        tvDrillInfos.setText(textInfos);
        pdfList.clear();
        // Each line containing ".pdf", in any case, becomes one trimmed entry in pdfList.
        if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
            imgbtnPDF.setVisibility(View.VISIBLE);
            String[] linesArray = textInfos.split(CR);
            for (int i = 0; i < linesArray.length; i++) {
                if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                    pdfList.add(linesArray[i].trim());
                }
            }
        }
        // To show list of PDF files
        imgbtnPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PDF list is passed through preferences: a size under "ArrayPDF_SIZE" and one
                // string per index under "ArrayPDF_i".
                SharedPreferences.Editor preferencesEditor = preferencesSettings.edit();
                preferencesEditor.putInt("ArrayPDF_SIZE", pdfList.size());
                for (int i = 0; i < pdfList.size(); i++) {
                    preferencesEditor.remove("ArrayPDF_" + i);
                    preferencesEditor.putString("ArrayPDF_" + i, pdfList.get(i));
                }
                preferencesEditor.commit();
                Intent newActivity = new Intent(getApplication(), PDF_Activity.class);
                startActivity(newActivity);
            }
        });
        // With no video link both video buttons are hidden.
        if (TextUtils.isEmpty(videolink)) {
            imgbtnYoutubeTop.setVisibility(View.INVISIBLE);
            imgbtnYoutube.setVisibility(View.INVISIBLE);
        }
        imgbtnYoutubeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            String url = videolink;
            // open youtube video
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });
        // Final aliases so the click listeners below can use these objects.
        final ImageButton updateInfosCopy = imageButtonUpdateInfos;
        final ArrayList<String> pdfListCopy = pdfList;
        final ImageButton imgbtnPDFCopy = imgbtnPDF;
        imgbtnEditInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second press: re-read the text after the editor has returned.
                if (myInfosEdited) {
                    // get info after refresh of table infos in database
                    String temp = getDrillInfos(drill_number_page, infos);
                    String textInfos = temp;
                    // update info
                    HashMap<String, String> HMInfos;
                    HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                    if (!(HMInfos.size() == 0)) {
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
                    updateInfosCopy.setVisibility(View.INVISIBLE);
                    myInfosEdited = false;
                }
                else {
                    // First press: open the editor and show the update button.
                    Intent newActivity = new Intent(getApplication(), MyInfos_Activity.class);
                    newActivity.putExtra(DRILL_NUMBER, DrillNumber);
                    startActivity(newActivity);
                    updateInfosCopy.setVisibility(View.VISIBLE);
                    myInfosEdited = true;
                }
            }
        });
        // The update button rebuilds the text and the PDF list, and hides the PDF button when no
        // PDF line remains.
        updateInfosCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get info after refresh of table infos in database
                String temp = getDrillInfos(drill_number_page, infos);
                String textInfos = temp;
                // update info
                HashMap<String, String> HMInfos;
                HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                if (!(HMInfos.size() == 0)) {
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
                updateInfosCopy.setVisibility(View.INVISIBLE);
                myInfosEdited = false;
                pdfListCopy.clear();
                if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
                    imgbtnPDFCopy.setVisibility(View.VISIBLE);
                    String[] linesArray = textInfos.split(CR);
                    for (int i = 0; i < linesArray.length; i++) {
                        if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                            pdfListCopy.add(linesArray[i].trim());
                        }
                    }
                }
                else
                imgbtnPDFCopy.setVisibility(View.INVISIBLE);
            }
        });
        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            String url = videolink;
            // open youtube video
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });
        dialogBuilder.setView(myInfosCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // Resized after show(), when the window exists.
        alertDialog.getWindow().setLayout((int) (screenWidthPixels * 0.90), (int) (screenHeightPixels * 0.90));
        imgbtnEditInfos.requestFocus();
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

     /**
      * Returns the common text plus the block between "<drill_N_P>" and "</drill_N_P>" for this
      * page, with other pages' blocks removed. For "drill_9_2" and "Intro<drill_9_2>Page
      * two</drill_9_2>Tail" the start index 5 + 11 = 16 passes the test, giving "Intro" + "Page
      * two" + "Tail".
      */
     private String getDrillInfos(String drill_number_page, String text) {
        String common_part_before = "";
        String specific_part = "";
        String common_part_after = "";
        String start_mark = "<" + drill_number_page + ">";
        String end_mark = "</" + drill_number_page + ">";
        int start_specific = text.indexOf(start_mark);
        // indexOf gives -1 when the mark is absent, so the sum falls below the mark length and the
        // else branch runs.
        start_specific += start_mark.length();
        if (start_specific >= start_mark.length()) {
            // there is a specific part that should be displayed
            int end_specific = text.indexOf(end_mark);
            // Without a closing mark after the opening one, no specific text is kept.
            if (end_specific > start_specific) {
                specific_part = text.substring(start_specific, end_specific);
            }
            if (start_specific > 0) {
                // there is a common part before the specific part that should always be displayed
                common_part_before = text.substring(0, start_specific - start_mark.length());
            }
            // With no closing mark end_specific is -1, and no common part after is taken.
            if (end_specific >= 0 && end_specific < (text.length() - 1)) {
                // there is a common part after the specific part that should always be displayed
                common_part_after = text.substring(end_specific + end_mark.length());
            }
            // Blocks for other pages are removed from both common parts.
            text = clean_infos_text(common_part_before) + specific_part + clean_infos_text(common_part_after);
        } else {
            // text does not have any specific part for this drill
            text = clean_infos_text(text);
        }
        return text;
    }

    // removes every <drill_...>...</drill_...> block from the text
    private String clean_infos_text(String text) {
        // Removes every "<drill_...>...</drill_...>" block in turn: "A<drill_1_0>x</drill_1_0>B"
        // becomes "AB". Text without blocks comes back unchanged.
        boolean specific_found = true;
        String new_text = text;
        while (specific_found){
            String start_mark = "<drill_";
            int start_specific = text.indexOf(start_mark);
            if (start_specific >= 0){
                specific_found = true;
                // The closing ">" is searched from the block start, so the mark is read whole,
                // such as "<drill_1_0>".
                int end_start = text.substring(start_specific).indexOf(">");
                if (end_start >= 0){
                    String drill_mark_start = text.substring(start_specific, start_specific+end_start+1);
                    // The matching end mark is built from the start mark, so only blocks closed
                    // with the same name are removed.
                    String drill_mark_end = "</" + drill_mark_start.substring(1);
                    int end_mark_index = text.indexOf(drill_mark_end, start_specific);
                    if (end_mark_index >= 0) {
                        int end_specific = end_mark_index + drill_mark_end.length();
                        new_text = text.substring(0, start_specific) + text.substring(end_specific);
                        text = new_text;
                    } else {
                        // no closing mark: stop to avoid an endless loop
                        specific_found = false;
                    }
                } else {
                    // unterminated opening mark: stop to avoid an endless loop
                    specific_found = false;
                }
            }
            else {
                specific_found = false;
            }
        }
        // new_text holds the text after the last removal, or the input when none was made.
        text = new_text;
        return text;
    }



    
    
    

    

    
    

    
    
    

    

    

    
    
    
    

    

    
    
    
    /**
     * Titles shown in the Goto list. The adapter holds this same list object, so clearing and
     * refilling it followed by notifyDataSetChanged updates the rows.
     */
    ArrayList<String> selectDrillTitle;

    
    
    
    

    
    
    
    

    /**
     * Scroll position and top offset of the Goto list, saved on close and restored on the next
     * open.
     */
    int lastViewedPosition;
    int topOffset;

    /**
     * Collection chosen in the spinner. lastCollectionSelected is compared with it to decide
     * whether to scroll back to the top.
     */
    String collectionSelected;
    String lastCollectionSelected;
    /**
     * True when the dialog opens with search text. It makes the spinner's first selection callback
     * do nothing, so the search result is not replaced by all drills.
     */
    Boolean searchDrillExistsAtStart;
    
    Boolean randomPossible;
    boolean clearRandomArrayEnabled;

    
    String COLLECTION_DRILLS;
    
    
    String SEARCH_DRILL;
    
    
    
    
    
    String LAST_VIEWED_POSITION;
    String TOP_OFFSET;
    String LAST_COLLECTION_SELECTED;
    
    String SELECT_DRILL_TITLE;

    /**
     * Builds the Goto dialog. The list starts from the saved collection, else the saved search,
     * else all drills. It can be refiltered by search, collection or Clear/All, and a drill is
     * picked by tap or at random. Each pick runs the same licence, starting-page and score-reload
     * steps as the drill buttons.
     */
    private void openMyGotoCustomDialog() {



        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }

        // Reloads the random flags so picks made in an earlier session stay marked.
        getRandomArrayPreferencesSettings();

        final String searchDrill = preferencesSettings.getString(SEARCH_DRILL, "");

        searchDrillExistsAtStart = false;

        String searchCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");

        AlertDialog.Builder mydialogBuilder = new AlertDialog.Builder(this);

        final View myGotoCustomDialogView = getLayoutInflater().inflate(R.layout.my_goto_custom_dialog, null);

        final ImageView logo = (ImageView) myGotoCustomDialogView.findViewById(R.id.imageViewLogo);

        final TextView textViewTitle = (TextView) myGotoCustomDialogView.findViewById(R.id.textViewTitle);

        final ImageButton imgbtnSlideShow = (ImageButton) myGotoCustomDialogView.findViewById(R.id.imageButtonSlideShow);

        final EditText searchDrillEditText = (EditText) myGotoCustomDialogView.findViewById(R.id.searchDrillEditText);
        final ImageView searchImageView = (ImageView) myGotoCustomDialogView.findViewById(R.id.searchImageView);

        final ListView myDrillListView = (ListView) myGotoCustomDialogView.findViewById(R.id.drillListView);

        final Button btnDismiss = (Button) myGotoCustomDialogView.findViewById(R.id.buttonDismissGoto);

        final Button btnClear = (Button) myGotoCustomDialogView.findViewById(R.id.buttonClearGoto);

        final Button btnAll = (Button) myGotoCustomDialogView.findViewById(R.id.buttonAllGoto);

        final Button btnRandom = (Button) myGotoCustomDialogView.findViewById(R.id.buttonRandomGoto);

        final Button btnSearchDrill = (Button) myGotoCustomDialogView.findViewById(R.id.buttonSearchGoto);

        final ImageView imageViewCollections = (ImageView) myGotoCustomDialogView.findViewById(R.id.imageViewCollections);

        // Scores of the current player and all info rows are loaded once and given to the adapter.
        final ArrayList<HashMap<String, String>> scoreList1 = mySQLiteTools.getAllScoresByOnePlayerAscOrder(Player.getText().toString());

        final ArrayList<HashMap<String, String>> myInfosList = mySQLiteTools.getAllInfos();



        // The adapter receives the live selectDrillTitle list and randomArray, so later changes to
        // them show after notifyDataSetChanged.
        ListAdapter myDrillListAdapter = new Custom_Goto_ListView_Adapter(this, getPackageName(), getResources(), customDrillsSubDirectory, originalDrillQty, selectDrillTitle, scoreList1, myInfosList, randomArray);


        lastViewedPosition = preferencesSettings.getInt(LAST_VIEWED_POSITION, 0);
        topOffset = preferencesSettings.getInt(TOP_OFFSET, 0);
        lastCollectionSelected = preferencesSettings.getString(LAST_COLLECTION_SELECTED, "");


        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        if (!My_Functions.isEmptyString(searchDrill)) searchDrillExistsAtStart = true;

        final Spinner spinnerCollections = (Spinner) myGotoCustomDialogView.findViewById(R.id.spinnerListCollections);

        ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();

        // Slot 0 is an empty entry meaning "no collection", and database collections follow from
        // slot 1.
        String[] collections_List = new String[collectionsList.size() + 1];
        collections_List[0] = "";
        for (int i = 1; i < collectionsList.size() + 1; i++) {
            collections_List[i] = collectionsList.get(i - 1).get("collection");
        }

        // Spinner collections
        if (collectionsList.size() > 0) {
            ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, collections_List);

            // Specify the layout to use when the list of choices appears
            collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCollections.setAdapter(collections_spinner_adapter);
        }

        searchDrillEditText.setText(searchDrill);
        // Puts the cursor at the end of the restored search text.
        searchDrillEditText.setSelection(searchDrillEditText.getText().length());

        if (!TextUtils.isEmpty(searchDrill)) {
            btnSearchDrill.setEnabled(true);
            btnClear.setEnabled(true);
        }


        int color = getResources().getColor(android.R.color.darker_gray);
        myDrillListView.setBackgroundColor(color);


        selectDrillTitle.clear();

        // A saved collection wins over a saved search when both exist.
        if (!My_Functions.isEmptyString(searchCollection)) {

            // The spinner callback that follows keeps the saved random flags instead of clearing
            // them.
            clearRandomArrayEnabled = false;
            searchDrillExistsAtStart = false;

            setSpinnerText(spinnerCollections, searchCollection);

            selectDrillTitle.clear();

            boolean[] myCollectionsArray = new boolean[DrillQty];
            HashMap<String, String> myCollection = mySQLiteTools.getOneCollectionDrillsByCollection(searchCollection);
            if (myCollection.size() != 0) {
                String listDrillsOfCollection = myCollection.get("liste");
                // Flag index i stands for drill i + 1, so "false,true,true" lists drills 2 and 3.
                myCollectionsArray = stringToBooleanArray(listDrillsOfCollection);

                for (int index = 0; index < myCollectionsArray.length; index++) {

                    if (myCollectionsArray[index])
                        selectDrillTitle.add(drillTitle.get(index + 1));

                }

                btnAll.setEnabled(true);
                // Stores the collection again.
                updateCollectionDrillsPreferencesSettings(searchCollection);
            }

        }
        else if (!My_Functions.isEmptyString(searchDrill)) {

            selectDrillTitle.clear();

            for (int i = 1; i < DrillQty + 1; i++) {

                // The search text is already lower case when saved and is matched against title
                // plus rules in lower case; "rappel" finds every drill with that word.
                if ((drillTitle.get(i) + drillRule.get(i)).toLowerCase().contains(searchDrill))
                    selectDrillTitle.add(drillTitle.get(i));
            }

        }
        else {

            searchDrillExistsAtStart = false;

            selectDrillTitle.clear();
            // No filter: every drill from 1 to DrillQty; the home drill is never listed.
            for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));
        }

        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);


        myDrillListView.setAdapter(myDrillListAdapter);
        // Restores the scroll position saved when the dialog last closed.
        myDrillListView.setSelectionFromTop(lastViewedPosition, topOffset);


        mydialogBuilder.setView(myGotoCustomDialogView);

        final AlertDialog dialog = mydialogBuilder.create();

        dialog.show();

        // The Goto dialog fills the whole screen.
        dialog.getWindow().setLayout(screenWidthPixels, screenHeightPixels);


        // Random is enabled only when at least two drills are listed and one of them is still
        // unpicked.
        if (selectDrillTitle.size() > 1) {

            Boolean randomPossible = false;
            for (int i = 0; i < selectDrillTitle.size(); i++) {
                if (!randomArray[i]) {
                    randomPossible = true;
                    break;
                }
            }

            if (randomPossible)  btnRandom.setEnabled(true);
            else btnRandom.setEnabled(false);

        }
        else {
            btnRandom.setEnabled(false);
        }

        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Slideshow needs a licence and receives the titles currently listed.
                if (key_valid) {

                    Intent intent = new Intent(getApplication(), Slideshow_Activity.class);

                    intent.putExtra(FULL_SCREEN_MODE, "Original");

                    intent.putExtra(DRILL_NUMBER, 0);
                    intent.putExtra(DRILL_PART, 0);

                    intent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    intent.putExtra(DRILL_QTY, DrillQty);

                    // Marks the slideshow as a collection one when a collection is chosen.
                    if (!TextUtils.isEmpty(collectionSelected)) {
                        intent.putExtra(SLIDESHOW_OF_COLLECTION, true);
                    }
                    else
                        intent.putExtra(SLIDESHOW_OF_COLLECTION, false);

                    intent.putStringArrayListExtra(SELECT_DRILL_TITLE, selectDrillTitle);
                    intent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);

                    startActivity(intent);

                }
                 else {
                        Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated with a licence key.", Toast.LENGTH_LONG).show();
                }

            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                        // Saves scroll position and offset so the next open returns to the same
                        // place.
                        lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                        View myView = myDrillListView.getChildAt(0);
                        topOffset = (myView == null) ? 0 : myView.getTop();

                        updateListDrillsInfosPreferencesSettings();

                        dialog.dismiss();

            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Clear drops both the collection and the search, lists all drills and resets the
                // random flags.
                searchDrillExistsAtStart = false;

                updateCollectionDrillsPreferencesSettings("");
                setSpinnerText(spinnerCollections, "");

                searchDrillEditText.setText("");
                updateSearchDrillPreferencesSettings("");

                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                // Only the flags for the rows now listed are reset.
                clearRandomArray(selectDrillTitle.size());
                updateRandomArrayPreferencesSettings();

                ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                // Scrolls back to the top.
                myDrillListView.setSelectionFromTop(0, 0);

                btnClear.setEnabled(false);
                btnAll.setEnabled(false);

                if (selectDrillTitle.size() > 1) btnRandom.setEnabled(true);
                else btnRandom.setEnabled(false);
            }
        });

        // All drops the collection but keeps the search text in the box.
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                updateCollectionDrillsPreferencesSettings("");
                setSpinnerText(spinnerCollections, "");

                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                clearRandomArray(selectDrillTitle.size());
                updateRandomArrayPreferencesSettings();

                ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                btnAll.setEnabled(false);

                myDrillListView.setSelectionFromTop(0, 0);

                if (selectDrillTitle.size() > 1) btnRandom.setEnabled(true);
                else btnRandom.setEnabled(false);
            }
        });

        btnRandom.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // Draws random rows until one not yet picked comes up. The button is enabled only
                // while such a row exists, so the loop ends.
                int indexRandom;

                Random rand = new Random();

                // Draw until a drill not yet picked is found
                indexRandom = rand.nextInt(selectDrillTitle.size());

                while (randomArray[indexRandom]) {

                    indexRandom = rand.nextInt(selectDrillTitle.size());

                }


                // Marks the row and stores the flags at once.
                randomArray[indexRandom] = true;
                updateRandomArrayPreferencesSettings();

                // Disables the button once every listed row has been picked.
                randomPossible = false;
                for (int i = 0; i < selectDrillTitle.size(); i++) {
                    if (!randomArray[i]) {
                        randomPossible = true;
                    }
                }

                if (randomPossible)  btnRandom.setEnabled(true);
                else btnRandom.setEnabled(false);


                String selection = selectDrillTitle.get(indexRandom);

                if (!selection.equalsIgnoreCase("")) {

                    checkScoreChanged();

                    String[] words = selection.split(" ");
                    // Titles start with the drill number followed by a space: "21 - ..." gives 21.
                    DrillNumber = Integer.parseInt(words[0].toString());

                    if (DrillNumber > DrillQty)
                        DrillNumber = 0;

                    if (DrillNumber < 0)
                        DrillNumber = DrillQty;



                    // An unlicensed pick of a locked drill goes to the home drill with a warning.
                    if (!key_valid && !isTrialNumber(DrillNumber))  {

                        DrillNumber = 0;
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;


                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);


                    }

                    lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                    View myView = myDrillListView.getChildAt(0);
                    topOffset = (myView == null) ? 0 : myView.getTop();

                    updateListDrillsInfosPreferencesSettings();

                    DrillPart = 0;

                    // Starting page from the drill's info note, as with the drill buttons.
                    checkStartingPage();

                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);

                    displayDrillPart(DrillFilename);

                    clearScore();

                    showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());

                    updateScoresPreferencesSettings();

                }

                dialog.dismiss();
                Score1.requestFocus();

            }
        });

        myDrillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same steps as the random pick, but the row's position is marked as picked.
                String selection = myDrillListView.getItemAtPosition(position).toString();

                if (!selection.equalsIgnoreCase("")) {

                    checkScoreChanged();

                    String[] words = selection.split(" ");
                    DrillNumber = Integer.parseInt(words[0].toString());

                    if (DrillNumber > DrillQty)
                        DrillNumber = 0;

                    if (DrillNumber < 0)
                        DrillNumber = DrillQty;



                    if (!key_valid && !isTrialNumber(DrillNumber)) {

                        DrillNumber = 0;
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;


                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }


                    DrillPart = 0;

                    checkStartingPage();

                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);

                    // Marks the tapped row as picked, so Random will not choose it again.
                    randomArray[position] = true;
                    updateRandomArrayPreferencesSettings();


                    displayDrillPart(DrillFilename);

                    clearScore();

                    showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());

                    updateScoresPreferencesSettings();

                }

                // Saved even when the row text was empty.
                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                View myView = myDrillListView.getChildAt(0);
                topOffset = (myView == null) ? 0 : myView.getTop();

                updateListDrillsInfosPreferencesSettings();

                dialog.dismiss();
                Score1.requestFocus();

            }
        });

        searchDrillEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Search and Clear are enabled only while the box holds non-blank text.
                String drillToSearch = searchDrillEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(drillToSearch)) {
                    btnSearchDrill.setEnabled(true);
                    btnClear.setEnabled(true);
                }
                else {
                    btnSearchDrill.setEnabled(false);
                    btnClear.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search icon and the Search button run the same filter.
                hideKeyboard(view);

                String drillToSearch = searchDrillEditText.getText().toString().toLowerCase();

                if (!TextUtils.isEmpty(drillToSearch)) {

                    // Keeps the spinner callback caused by the reset below from relisting all
                    // drills.
                    searchDrillExistsAtStart = true;

                    updateCollectionDrillsPreferencesSettings("");
                    setSpinnerText(spinnerCollections, "");

                    selectDrillTitle.clear();

                    for (int i = 1; i < DrillQty + 1; i++) {

                        String currentDrill = drillTitle.get(i) + drillRule.get(i);
                        if (currentDrill.toLowerCase().contains(drillToSearch))
                            selectDrillTitle.add(drillTitle.get(i));

                    }


                    // A new filter starts with no rows picked.
                    clearRandomArray(selectDrillTitle.size());
                    updateRandomArrayPreferencesSettings();

                    if (selectDrillTitle.size() > 1) {

                        randomPossible = false;

                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if (!randomArray[i]) {
                                randomPossible = true;
                            }
                        }

                        if (randomPossible) btnRandom.setEnabled(true);
                        else btnRandom.setEnabled(false);

                    } else {
                        btnRandom.setEnabled(false);
                    }

                    ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                    myDrillListView.setSelectionFromTop(0, 0);

                    btnAll.setEnabled(true);

                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                    // Saved in lower case, matching how the Goto dialog filters when it reopens.
                    updateSearchDrillPreferencesSettings(drillToSearch);

                }



            }
        });

        btnSearchDrill.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                hideKeyboard(view);

                // Search button: same filter as the search icon.
                String drillToSearch = searchDrillEditText.getText().toString().toLowerCase();

                if (!TextUtils.isEmpty(drillToSearch)) {

                    searchDrillExistsAtStart = true;

                    updateCollectionDrillsPreferencesSettings("");
                    setSpinnerText(spinnerCollections, "");

                    selectDrillTitle.clear();

                    for (int i = 1; i < DrillQty + 1; i++) {

                        String currentDrill = drillTitle.get(i) + drillRule.get(i);
                        if (currentDrill.toLowerCase().contains(drillToSearch))
                            selectDrillTitle.add(drillTitle.get(i));

                    }

                    clearRandomArray(selectDrillTitle.size());
                    updateRandomArrayPreferencesSettings();


                    if (selectDrillTitle.size() > 1) {

                        randomPossible = false;

                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if (!randomArray[i]) {
                                randomPossible = true;
                            }
                        }

                        if (randomPossible) btnRandom.setEnabled(true);
                        else btnRandom.setEnabled(false);

                    } else {
                        btnRandom.setEnabled(false);
                    }

                    ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                    myDrillListView.setSelectionFromTop(0, 0);

                    btnAll.setEnabled(true);

                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                    updateSearchDrillPreferencesSettings(drillToSearch);

                }


            }
        });

        // Before the spinner opens, it rebuilds its entries when COLLECTIONS_GENERATED is set in
        // preferences, then clears that flag.
        spinnerCollections.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Reload the collections when they were regenerated elsewhere
                    Boolean collections_generated = preferencesSettings.getBoolean("COLLECTIONS_GENERATED", false);

                    if (collections_generated) {

                        collections_generated = false;
                        SharedPreferences.Editor editor = preferencesSettings.edit();
                        editor.putBoolean("COLLECTIONS_GENERATED", collections_generated);
                        editor.commit();

                        ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();

                        String[] collections_List = new String[collectionsList.size() + 1];
                        collections_List[0] = "";
                        for (int i = 1; i < collectionsList.size() + 1; i++) {
                            collections_List[i] = collectionsList.get(i - 1).get("collection");
                        }

                        // Spinner collections
                        if (collectionsList.size() > 0) {
                            ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<String>(Main_Activity.this, android.R.layout.simple_spinner_item, collections_List);

                            // Specify the layout to use when the list of choices appears
                            collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCollections.setAdapter(collections_spinner_adapter);

                        }


                    }

                }
                // Returning false lets the spinner handle the touch and open its list.
                return false;
            }
        });

        spinnerCollections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Filters the list to the chosen collection, or lists all drills for the empty first
            // entry, unless the callback is suppressed by a search set at open.
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                if (!searchDrillExistsAtStart) {

                    collectionSelected = spinnerCollections.getSelectedItem().toString();

                    if (!TextUtils.isEmpty(collectionSelected)) {

                        selectDrillTitle.clear();

                        boolean[] myCollectionsArray = new boolean[DrillQty];
                        HashMap<String, String> myCollection = mySQLiteTools.getOneCollectionDrillsByCollection(collectionSelected);
                        if (myCollection.size() != 0) {
                            String listDrillsOfCollection = myCollection.get("liste");

                            if (DrillQty > 0) {

                                // Indexes are offset by one: flag 0 stands for drill 1.
                                myCollectionsArray = stringToBooleanArray(listDrillsOfCollection);

                                if (myCollectionsArray.length > 0) {
                                    for (int index = 0; index < myCollectionsArray.length; index++) {

                                        if (myCollectionsArray[index])
                                            selectDrillTitle.add(drillTitle.get(index + 1));

                                    }
                                }
                            }

                            ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                            // The list scrolls to the top only when the collection actually
                            // changed.
                            if (!collectionSelected.equalsIgnoreCase(lastCollectionSelected)) {
                                myDrillListView.setSelectionFromTop(0, 0);
                            }

                            lastCollectionSelected = collectionSelected;

                            btnAll.setEnabled(true);

                            textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                            updateCollectionDrillsPreferencesSettings(collectionSelected);

                        }

                        // Skipped once when the dialog reopens on a saved collection, so earlier
                        // picks stay marked.
                        if (clearRandomArrayEnabled)
                            clearRandomArray(selectDrillTitle.size());

                        clearRandomArrayEnabled = true;

                        if (selectDrillTitle.size() > 1) {

                            randomPossible = false;
                            for (int i = 0; i < selectDrillTitle.size(); i++) {
                                if (!randomArray[i]) {
                                    randomPossible = true;
                                }
                            }

                            if (randomPossible)
                                btnRandom.setEnabled(true);
                            else
                                btnRandom.setEnabled(false);

                        } else {
                            btnRandom.setEnabled(false);
                        }

                    } else {

                        updateCollectionDrillsPreferencesSettings("");
                        // The empty entry stands for no collection.
                        setSpinnerText(spinnerCollections, "");

                        selectDrillTitle.clear();
                        for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));

                        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                        ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                        btnAll.setEnabled(false);

                        if (selectDrillTitle.size() > 1) btnRandom.setEnabled(true);
                        else btnRandom.setEnabled(false);

                    }


                }

                // The suppression lasts for one callback only.
                searchDrillExistsAtStart = false;


            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The collections editor is for a coach or admin. It receives all titles and both drill
        // counts.
        imageViewCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean currentAccessLevel = false;

                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                currentAccessLevel = (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin"));


                // The list position is saved before leaving, so it is restored later.
                if (currentAccessLevel) {

                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                View myView = myDrillListView.getChildAt(0);
                topOffset = (myView == null) ? 0 : myView.getTop();

                updateListDrillsInfosPreferencesSettings();

                Intent intent = new Intent(getApplication(), List_Collection_Drills_Activity.class);

                intent.putStringArrayListExtra(DRILL_TITLE, drillTitle);

                intent.putExtra(DRILL_QTY, DrillQty);
                intent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);

                startActivity(intent);

                }
                else {
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


	// Views
	
	
	

    

    

    

    
    

    

    
    

	
    
    
    
	

    // SharedPreferences
    
    
    
    String USE_PAGE_BUTTONS;
    /**
     * Preference keys reset to false at each start by resetUsePageButtonPreferencesSettings.
     */
    String USE_PAGE_BUTTONS_MARKS;
    
    
    
    
    
    
    
    
    /**
     * Keys for the five score boxes and the Stat label, used to restore unsaved scores.
     */
    String SCORE1;
    String SCORE2;
    String SCORE3;
    String SCORE4;
    String SCORE5;
    String STATSAVE;
    
    
    
    

    /**
     * Offers Screenshot (save and view) or Share (save and send) of the main layout; the key only
     * picks the icon.
     */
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

    /**
     * Hides the soft keyboard for the window holding the view; errors are ignored.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the Goto list position and last collection.
     */
    public void updateListDrillsInfosPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putInt(LAST_VIEWED_POSITION, lastViewedPosition);
        editor.putInt(TOP_OFFSET, topOffset);
        editor.putString(LAST_COLLECTION_SELECTED, lastCollectionSelected);
        editor.commit();

    }

    /**
     * Selects the spinner entry whose text equals the given one; empty text selects entry 0, the
     * empty collection.
     */
    public void setSpinnerText(Spinner spin, String text) {
        if (My_Functions.isEmptyString(text)) {
            spin.setSelection(0);
        } else {
            if (!(spin.getAdapter() == null)) {
                // The loop has no break, so when several items equal the text, the last match
                // wins. A null adapter leaves the current selection as it is.
                for (int i = 1; i < spin.getAdapter().getCount(); i++) {
                    // This is an exact match: "3" does not match "13" or "30".
                    if (spin.getAdapter().getItem(i).toString().equals(text)) {
                        // Entry 0 is never matched, since the loop starts at 1.
                        spin.setSelection(i);
                    }
                }
            }
        }
    }

    /**
     * Both page-button options are reset to false at every start.
     */
    public void resetUsePageButtonPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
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
     * Inserts a score row from the screen: drill, short player name, date, five trimmed box texts,
     * the drill's maximum and target, and selection id 0. Empty boxes are stored as empty strings.
     */
    public void saveNewScore() {

        // Pass parameters to HashMap
        int scoreMax, scoreTarget;
        scoreMax = drillScoreMax.get(DrillNumber);
        scoreTarget = drillScoreTarget.get(DrillNumber);

        HashMap<String, String> queryValuesMap = new HashMap<String, String>();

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
        // Insert record
        mySQLiteTools.insertScore(queryValuesMap);
    }

    /**
     * Same fields as saveNewScore, plus the scoreId of the row to update.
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
    
    
    String Score1Changed, Score2Changed, Score3Changed, Score4Changed, Score5Changed;
    /**
     * Selection id captured with the snapshot.
     */
    int SelectionIdChanged;
    

    /**
     * Inserts a row from the snapshot taken by checkScoreChanged, using the maximum and target of
     * the snapshot's drill.
     */
    public void saveNewScoreChanged() {

        // Pass parameters to HashMap
        int scoreMax, scoreTarget;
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

    /**
     * Updates an existing row from the snapshot.
     */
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

        queryValuesMap.put("selectionId", Integer.toString(0));
        // Update record
        mySQLiteTools.updateScore(queryValuesMap);
    }

    /**
     * Stores the launch counter and the date set by getUpdateVersion.
     */
    public void updateUserNbLaunchPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putInt(USER_NB_LAUNCH, userNbLaunch);
        editor.putString(LAUNCH_DATE, date);
        editor.commit();

    }

    /**
     * Stores the full player name, not the short one on the button.
     */
    public void updatePlayerNamePreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(PLAYER_FULL_NAME, playerFullName);
        editor.commit();

    }

    /**
     * Written each time a drill page is shown, so restart and onResume reopen the same page.
     */
    public void updateDrillPreferencesSettings() {

        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putInt(DRILL_NUMBER, DrillNumber);
        editor.putInt(PREVIOUS_DRILL_NUMBER, PreviousDrillNumber);
        editor.putInt(DRILL_PART, DrillPart);
        editor.putInt(LAST_DRILL_NUMBER, lastDrillNumber);
        editor.putInt(LAST_DRILL_PART, lastDrillPart);
        editor.commit();

    }

    // Save scores and Stat button text in preferences
    public void updateScoresPreferencesSettings() {

        // Stores the box texts and the Stat label. Drill 0 placeholders are filtered out when
        // restored.
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(SCORE1, Score1.getText().toString());
        editor.putString(SCORE2, Score2.getText().toString());
        editor.putString(SCORE3, Score3.getText().toString());
        editor.putString(SCORE4, Score4.getText().toString());
        editor.putString(SCORE5, Score5.getText().toString());
        editor.putString(STATSAVE, Stat.getText().toString());
        editor.commit();

    }

    

    //--- get Score from DB ---//
    public void showScoreSaved(String sdrill, String splayer, String sdate) {

        // Set some values when DrillNumber != 0
        if (DrillNumber != 0) {

            // Fills the boxes from the last database row for this drill, player and date. Empty
            // stored values leave a box as it is, and the Save state is not changed.
            int scoreMax, scoreTarget;
            scoreMax = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            ArrayList<HashMap<String, String>> scoreList =
                    mySQLiteTools.getScoresByDrillPlayerDate(sdrill, splayer, sdate);

            if (scoreList.size() != 0)   {

                Score1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                Score5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                // When several rows match, the last one in the list is used.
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
                // A missing selection id counts as 0.
                if (TextUtils.isEmpty(sSelectionId)) {
                    SelectionId = 0;
                } else {
                    SelectionId = Integer.parseInt(sSelectionId);
                }
            }
        } else {
            // Set Score TextViews when DrillNumber = 0
            setScoreTextDrill0();
            // The home drill only shows placeholder labels.
            SelectionId = 0;
        }
    }

    //--- get Score from Preferences Settings ---//
    public void showScoreSavedInPreferencesSettings(String sdrill, String splayer, String sdate) {

        // Set some values when DrillNumber != 0
        if (DrillNumber != 0) {

            // Restores unsaved box values and the Stat label from preferences, so scores typed
            // before a restart come back.
            int scoreMax, scoreTarget;
            scoreMax = drillScoreMax.get(DrillNumber);
            scoreTarget = drillScoreTarget.get(DrillNumber);

            Score1.setText(preferencesSettings.getString(SCORE1, ""));
            Score2.setText(preferencesSettings.getString(SCORE2, ""));
            Score3.setText(preferencesSettings.getString(SCORE3, ""));
            Score4.setText(preferencesSettings.getString(SCORE4, ""));
            Score5.setText(preferencesSettings.getString(SCORE5, ""));
            // Starts from Stat and switches to Save below only if Save was stored.
            Stat.setText("Stat");

            Boolean preff_score = false;

            String sScore1 = preferencesSettings.getString(SCORE1, "");
            if (!(My_Functions.isEmptyString(sScore1))) {
                // A stored home-drill placeholder such as "Score1" becomes an empty box.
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
                // A stored Save state turns the button red again and marks the scores as unsaved.
                if (sStatSave.equalsIgnoreCase("Save") || sStatSave.equalsIgnoreCase("Sauve")) {
                    Stat.setBackgroundResource(R.drawable.custom_btn_red);
                    ScoreChanged = true;
                }
            }
        } else {
            setScoreTextDrill0();
            SelectionId = 0;
        }
    }

    //--- set size and text of Score TextViews when DrillNumber = 0 ---//
    private void setScoreTextDrill0() {
        // Smaller text so the placeholder labels fit; clearScore restores 16sp.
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

    /**
     * Value written to LAST_ACTIVITY while this screen is active.
     */
    String currentActivity = "Main_Activity";
    
    
    
    /**
     * Width divided by height, computed in screenDimensions.
     */
    double screenRatio;

    
    

    

    private int STORAGE_PERMISSION_CODE;
    

    
    
    
    
    
    
    
    
    
    
    
    
    
    

    
    

    

    String LAST_ACTIVITY;
    
    

    
    
    
    
    
    
    
    
    
    
    
    

    

    
    

    /**
     * Saves the main layout as "Drill_N_P_<timestamp>.png" in Documents/<app>/Screenshots and
     * opens it in a viewer chosen by the user. It does nothing without storage permission.
     */
    private void screenShot() {
        // May start a permission request; the user then has to try again after granting.
        storagePermission();

        if (permissionOk) {
            Date now = new Date();
            // The timestamp has no spaces or colons, so it is valid in a file name.
            CharSequence screenshotNow = DateFormat.format("yyyy-MM-dd_HH-mm-ss", now);

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) +
                    File.separator + "SelvoLiaCaromChallenge" + File.separator + "Screenshots");

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()){
                    Toast.makeText(this,"Failed to create Directory " + mediaStorageDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            }

            // Write the bitmap of the main layout to a file.
            String name = "Drill_"+Integer.toString(DrillNumber)+"_"+Integer.toString(DrillPart)+"_"+screenshotNow+".png";

            // The drawing cache is switched on only long enough to copy the layout into a bitmap.
            View main_layout = getWindow().findViewById(R.id.main_layout);
            main_layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(main_layout.getDrawingCache());
            main_layout.setDrawingCacheEnabled(false);

            File fileScreenshot = new File(mediaStorageDir, name);

            try {
                // Plays the shutter sound before the file is written.
                soundPool.play(soundPhoto, 1, 1, 0, 0, 1);

                FileOutputStream fos = new FileOutputStream(fileScreenshot);
                // PNG ignores the quality value, so 100 only fills the parameter.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                fileScreenshot.setReadable(true,false);

                /*
                View the screenshot image.
                 */
                Uri uriScreenshot = Uri.fromFile(fileScreenshot);
                // Use a content URI from the FileProvider on newer devices
                if (Build.VERSION.SDK_INT >= 21) {
                    // From API 21 a content URI from the app's FileProvider, with authority
                    // package name + ".provider", is passed to other apps instead of a file URI.
                    uriScreenshot = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", fileScreenshot);
                }

                Intent viewIntent = new Intent();

                // set action and mime-type
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setDataAndType(uriScreenshot,"image/*");

                viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Lets the chosen viewer read the content URI.
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(Intent.createChooser(viewIntent, "View using"));
                }
                catch (ActivityNotFoundException ex) {
                    // No app can view the image.
                    Toast.makeText(this, "Application not found", Toast.LENGTH_SHORT).show();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }



        }
    }

    /**
     * Same capture and file as screenShot, then sent with ACTION_SEND.
     */
    private void shareDrill() {
        storagePermission();

        if (permissionOk) {
            Date now = new Date();
            CharSequence screenshotNow = DateFormat.format("yyyy-MM-dd_HH-mm-ss", now);

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) +
                    File.separator + "SelvoLiaCaromChallenge" + File.separator + "Screenshots");

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()){
                    Toast.makeText(this,"Failed to create Directory " + mediaStorageDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            }

            // Write the bitmap of the main layout to a file.
            String name = "Drill_"+Integer.toString(DrillNumber)+"_"+Integer.toString(DrillPart)+"_"+screenshotNow+".png";

            View main_layout = getWindow().findViewById(R.id.main_layout);
            main_layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(main_layout.getDrawingCache());
            main_layout.setDrawingCacheEnabled(false);

            File fileScreenshot = new File(mediaStorageDir, name);

            try {
                soundPool.play(soundPhoto, 1, 1, 0, 0, 1);

                FileOutputStream fos = new FileOutputStream(fileScreenshot);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                fileScreenshot.setReadable(true,false);

            /*
            Send the screenshot image.
             */
            Uri uriScreenshot = Uri.fromFile(fileScreenshot);

            // Use a content URI from the FileProvider on newer devices
            if (Build.VERSION.SDK_INT >= 21) {
                uriScreenshot = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", fileScreenshot);
            }


            //Create a Share intent with parameter Intent.ACTION_SEND ...
            Intent shareIntent = new Intent();

            // set action and mime-type
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setDataAndType(uriScreenshot,"image/*");



            // The file name is sent as the text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, name);

            // Starts the chooser in a new task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The image goes as EXTRA_STREAM with read access granted.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriScreenshot);

            try {
                startActivity(Intent.createChooser(shareIntent, "Share Image via"));
            }
            catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Application not found", Toast.LENGTH_SHORT).show();
            }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }



        }
    }

    /**
     * Offers two full-screen modes. Both pass the same drill data and lists and differ only in the
     * FULL_SCREEN_MODE value.
     */
    private void openDialogFullScreen(Boolean key) {
        /*
        - Title : Full Screen Mode
        - Icon  : ic_selvolia, or ic_selvolia_grey when key is false
        - Button 0  : Neutral : Cancel
        - Button 1  : Negative : TV/Wall
        - Button 2  : Positive : Projector/Table
        */
        String title = "Full Screen Mode";
            // The message explains both choices.
            String message = "Choose Full Screen Mode : TV/Wall or Projector/Table.\n" +
                             "TV/Wall for TV casting or Video Projector Display on the wall.\n" +
                             "Projector/Table for Video Projector Display on the surface of the table." +
                             "";
        String textNeutralButton = "Cancel";
        String textNegativeButton = "TV/Wall";
        String textPositiveButton = "Projector/Table";
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        }
        else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setNeutralButton(textNeutralButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // do nothing, the dialog just closes
            }
        });
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // open Full_Screen_Activity in original (TV/Wall) mode
                Intent intentFullScreen = new Intent(getApplication(), Full_Screen_Activity.class);
                intentFullScreen.putExtra("VERSION", "2024.05.05");
                intentFullScreen.putExtra(PLAYER_FULL_NAME, playerFullName);
                // "Original" is the TV or wall mode.
                intentFullScreen.putExtra(FULL_SCREEN_MODE, "Original");
                intentFullScreen.putExtra(DRILL_NUMBER, DrillNumber);
                intentFullScreen.putExtra(DRILL_PART, DrillPart);
                intentFullScreen.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                intentFullScreen.putExtra(DRILL_QTY, DrillQty);
                intentFullScreen.putStringArrayListExtra(DRILL_TITLE, drillTitle);
                intentFullScreen.putStringArrayListExtra(DRILL_RULE, drillRule);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_MAX, drillScoreMax);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_TARGET, drillScoreTarget);
                intentFullScreen.putStringArrayListExtra(DRILL_VIDEO_LINK, drillVideoLink);
                intentFullScreen.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                startActivity(intentFullScreen);
            }
        });
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // open Full_Screen_Activity in projector (Projector/Table) mode
                Intent intentFullScreen = new Intent(getApplication(), Full_Screen_Activity.class);
                intentFullScreen.putExtra("VERSION", "2024.05.05");
                intentFullScreen.putExtra(PLAYER_FULL_NAME, playerFullName);
                // "Projector" is the table mode, the same as the long press on the full-screen
                // button.
                intentFullScreen.putExtra(FULL_SCREEN_MODE, "Projector");
                intentFullScreen.putExtra(DRILL_NUMBER, DrillNumber);
                intentFullScreen.putExtra(DRILL_PART, DrillPart);
                intentFullScreen.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                intentFullScreen.putExtra(DRILL_QTY, DrillQty);
                intentFullScreen.putStringArrayListExtra(DRILL_TITLE, drillTitle);
                intentFullScreen.putStringArrayListExtra(DRILL_RULE, drillRule);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_MAX, drillScoreMax);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_TARGET, drillScoreTarget);
                intentFullScreen.putStringArrayListExtra(DRILL_VIDEO_LINK, drillVideoLink);
                intentFullScreen.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                startActivity(intentFullScreen);
            }
        });


            // To show the dialog, create it from the builder and then show it
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

    }

        /*
        Storage permissions are "dangerous" permissions and must be requested at runtime,
        with a rationale dialog first when the system asks for one.
        */
    private void requestStoragePermission(){

        // Read and write are requested together.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Shows an explanation first when the system reports that one is needed; Cancel asks for
        // nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            new AlertDialog.Builder(this)
                    .setTitle("Permission necessary")
                    .setMessage("This permission is necessary to store Screenshot into 'External Storage'")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Main_Activity.this, permissions , STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }else{
            ActivityCompat.requestPermissions(this, permissions , STORAGE_PERMISSION_CODE);
        }
    }

    /*
    This method is the "callback" function that gets called by the Android OS.
    If your app requests permissions, all of the results are returned to this function.
    */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionOk turns true as soon as any requested permission is granted.
        if (requestCode == STORAGE_PERMISSION_CODE){
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED){

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < grantResults.length; i++) {
                    sb.append(permissions[i] + " = ");
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        sb.append("PERMISSION_DENIED");
                    }
                    else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        sb.append("PERMISSION_GRANTED");
                        // Set for each granted entry.
                        permissionOk = true;
                    }
                    else {
                        sb.append("UNKNOWN");
                    }
                    sb.append("\n");
                }
                sb.toString(); //Debug

                Toast.makeText(this, "Thanks for granting", Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(this, "WRITE_EXTERNAL_STORAGE = PERMISSION_NON_GRANTED", Toast.LENGTH_LONG).show();

            }
        }
    }

    /*
    Clipboard
    =========
    On platform versions prior to API 11 use android.text.ClipboardManager,
    on API 11 and newer use android.content.ClipboardManager.
    */
    @SuppressWarnings("deprecation")
    @SuppressLint("ObsoleteSdkInt")
    private void setClipboard(Context context, String text) {
        // Below API 11 the older text clipboard is used; newer devices get a plain-text clip
        // labelled "Copied Text".
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }



    /**
     * Reads the display size in pixels and computes the diagonal in inches and the width-to-height
     * ratio.
     */
    private void screenDimensions() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidthPixels  = metrics.widthPixels;
        screenHeightPixels = metrics.heightPixels;

        // get screen real dimensions in inches
        double screenInchesWidth = Math.pow(screenWidthPixels / metrics.xdpi, 2);
        // Both axes are divided by xdpi: 1920 and 1080 pixels at 400 dpi give 4.8 and 2.7 inches,
        // so a 5.5-inch diagonal.
        double screenInchesHeight = Math.pow(screenHeightPixels / metrics.xdpi, 2);
        screenInches = Math.sqrt(screenInchesWidth + screenInchesHeight);

        // get screen ratio width / height
        screenRatio = screenWidthPixels / (double) screenHeightPixels;
    }

    /**
     * Stores this screen's name under LAST_ACTIVITY.
     */
    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        editor.commit();
    }


    /**
     * Restarts an activity with recreate from API 11, or by finish and start below that.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT>=11){
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    /*
    Refresh the player and, depending on the last activity, the drill and its scores.
    */
    @Override
    public void onResume() {
        // Refreshes the player, then reacts to the screen recorded in LAST_ACTIVITY. The value is
        // overwritten with this screen's name at the end, so each branch runs once per return.
        super.onResume();

        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME, "Player"); // last working player name chosen
        // The player may have been deleted in the player screens.
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }

        Player.setText(getShortPlayerName(playerFullName));

        lastPlayerSelected = Player.getText().toString(); // save the last player selected


        String changeLastActivity = preferencesSettings.getString(LAST_ACTIVITY, "");
        if (changeLastActivity.equalsIgnoreCase("Add_Player_Activity")) {
            // Back from adding or editing a player, the chooser opens again.
            Player.callOnClick();
        }
        if (changeLastActivity.equalsIgnoreCase("Edit_Player_Activity")) {
            Player.callOnClick();
        }
        // Back from statistics the drill is reloaded from preferences, since that screen may have
        // changed it.
        if (changeLastActivity.equalsIgnoreCase("Stat_Activity")) {
            DrillNumber = preferencesSettings.getInt(DRILL_NUMBER, 0);
            DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
            lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
            lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);

            DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
            displayDrillPart(DrillFilename);
            clearScore();
            showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
            Score1.requestFocus();
        }
        // Back from full screen, the drill shown there and its scores are restored from
        // preferences and then the database.
        if (changeLastActivity.equalsIgnoreCase("Full_Screen_Activity")) {
            DrillNumber = preferencesSettings.getInt(DRILL_NUMBER, 0);
            DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
            lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
            lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);

            DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
            displayDrillPart(DrillFilename);
            clearScore();
            showScoreSavedInPreferencesSettings(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
            showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
            Score1.requestFocus();
        }
        updateLastActivityPreferencesSettings();
    }



    

    // PREFERENCES
    //----------------------------------
    
    
    
    String SELECTED_DRILL;
    String SELECTED_PLAYER;
    String SELECTED_DATESCORE;
    String SELECTED_SCORE_ID;
    String SELECTION_ID;

    /**
     * Projector location label, renamed from older labels by checkProjectorLocationActive.
     */
    String projectorLocationActive;
    String PROJECTOR_LOCATION_ACTIVE;

    /**
     * Keys for the stored random flags: a size, and one boolean per index named "RANDOMARRAY_i".
     */
    String RANDOMARRAY_SIZE;
    String RANDOMARRAY;

    

    
    
    
    
    
    

    

    

    
    

    
    
    

    
    

    
    
    
    
    
    
    
    
    
    

    
    
    
    
    
    
    
    
    

    
    /**
     * Prompt text when unsaved scores are about to be left.
     */
    String messageScoreChanged;
    
    String doNotSaveScore;
    

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the sound resources held by the pool.
        soundPool.release();
        soundPool = null;

        Date dateToBeStored = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
        String formattedDate = formatter.format(dateToBeStored);
        // Logs the end of the session.
        logText = formattedDate + " - " + "End of session" + CR;
        writeLogFile(logText);
    }

    /**
     * Resets the selection keys in the default preferences to "no selection" values.
     */
    public void clearSelectionPreferencesSettings() {
        SharedPreferences.Editor prefw = defaultPreferencesSettings.edit();
                                 prefw.putInt(SELECTED_SCORE_ID, -1);
                                 prefw.putInt(SELECTED_DRILL, -1);
                                 prefw.putString(SELECTED_PLAYER, "");
                                 prefw.putString(SELECTED_DATESCORE, "");
                                 prefw.putString(SELECTION_ID, "0");
                                 prefw.commit();
    }

    public void popUpLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Resets only the first qty flags; qty must not exceed randomArray.length.
     */
    private void clearRandomArray(int qty){
        for (int i = 0; i < qty; i++) {
            randomArray[i] = false;
        }
    }

    /**
     * Writes the size and every flag; getRandomArrayPreferencesSettings reads them back only when
     * the size still equals DrillQty.
     */
    public void updateRandomArrayPreferencesSettings() {
        SharedPreferences.Editor prefw = defaultPreferencesSettings.edit();
        prefw.putInt(RANDOMARRAY_SIZE, randomArray.length);
        for (int i = 0; i < randomArray.length; i++) {
            prefw.putBoolean(RANDOMARRAY + "_" + i, randomArray[i]);
        }
        prefw.commit();
    }

    public void getRandomArrayPreferencesSettings() {
        int nbTrialsRandomArray = defaultPreferencesSettings.getInt(RANDOMARRAY_SIZE, 0);
        if (nbTrialsRandomArray == DrillQty) {
            randomArray = new Boolean[nbTrialsRandomArray];
            for (int i = 0; i < nbTrialsRandomArray; i++) {
                randomArray[i] = defaultPreferencesSettings.getBoolean(RANDOMARRAY + "_" + i, false);
            }

        }
    }

    /**
     * Turns a comma list into one flag per drill, ignoring entries beyond DrillQty. Any token
     * other than "false" counts as true, so "true,x,false" gives true, true, false, and missing
     * entries stay false.
     */
    public boolean[] stringToBooleanArray(String s) {
        boolean[] arr = new boolean[DrillQty];
        String[] items = s.split(",");

        for (int i = 0; i < items.length; i++) {
            if (i < DrillQty) {
                if (items[i].equalsIgnoreCase("false")) {
                    arr[i] = false;
                } else {
                    arr[i] = true;
                }
            }
        }

        return arr;
    }

    /**
     * True when the drill is one of TrialNumbers: 0, 1 or 21.
     */
    public boolean isTrialNumber(int drill) {
        boolean value = false;
        for (int i = 0; i < TrialNumbers.length; i++) {
            if (drill == TrialNumbers[i]) {
                value = true;
            }   
        }
        return value;
    }

    /**
     * Appends to the app-private file "log.text" and always closes the stream; errors are only
     * printed.
     */
    private void writeLogFile(String data) {
        FileOutputStream outputStream = null;
        try {
            outputStream = openFileOutput("log.text", MODE_APPEND);
            outputStream.write(data.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * True only when the custom folder already existed. A newly created folder is empty, so false
     * skips the scan.
     */
    private boolean checkDirectoryCustomDrills() {
        boolean value = false;
        if (permissionOk) {
            File logDirectory = new File(customDrillsFolder);
            if (!logDirectory.exists()) {
                if (!logDirectory.mkdirs()) {
                    Toast.makeText(this, "Failed to create Directory " + logDirectory.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            } else {
                value = true;    
            }
        }
        return value;
    }

    /**
     * Probes drill_44_0.png, drill_45_0.png and so on after the built-in count, and stops at the
     * first number with no page 0. A gap in the numbers hides every later drill.
     */
    private boolean checkCustomDrills() {
        boolean value = false;
        int nbDrills = 0;
        boolean drill = true;

        nbDrills = originalDrillQty;

        while (drill) {
            nbDrills += 1;
            int nbPages = 0;
            String customDrillPageToTestFileName = "drill_" + nbDrills + "_" + nbPages + ".png";
            String customDrillPageToTestFilePath = customDrillsFolder + File.separator + customDrillPageToTestFileName;
            File customDrillFileToTest = new File(customDrillPageToTestFilePath);
            if (customDrillFileToTest.exists()) {
                value = true;
                // Each custom drill first gets default entries in every per-drill list, so the XML
                // below can replace entries by index.
                DrillQty += 1;
                drillTitle.add(nbDrills + " - " + "drill_" + nbDrills + "_" + nbPages);
                drillRule.add("XML file drill_" + nbDrills + ".xml missing" + CR +
                              "XML file contains Title, Rule, ScoreMax and ScoreTarget." + CR +
                              "XML file is created by SelvoLia Software when clicking on 'ShiftKey + Save Drill button'.");
                // Without XML the maximum is 0, so the picker offers only 0.
                drillScoreMax.add(0);
                drillScoreTarget.add(0);
                drillVideoLink.add("");
                boolean page = true;
                while (page) {
                    // Counts consecutive pages: with pages 0, 1 and 2, the first missing page is
                    // 3, so the last page index stored is 2.
                    nbPages += 1;
                    String customDrillPageFileName = "drill_" + nbDrills + "_" + nbPages + ".png";
                    String customDrillPageFilePath = customDrillsFolder + File.separator + customDrillPageFileName;
                    File customDrillPageFile = new File(customDrillPageFilePath);
                    if (!customDrillPageFile.exists()) {
                        page = false;
                    }
                }
                drillPageNumMax.add(nbPages - 1);
                String customDrillXmlFileName = "drill_" + nbDrills + ".xml";
                String customDrillXmlFilePath = customDrillsFolder + File.separator + customDrillXmlFileName;
                File customDrillXmlFile = new File(customDrillXmlFilePath);
                if (customDrillXmlFile.exists()) {
                    InputStream is = null;
                    try {
                        XmlPullParserFactory parserFactory;
                        parserFactory = XmlPullParserFactory.newInstance();
                        XmlPullParser parser = parserFactory.newPullParser();
                        is = new BufferedInputStream(new FileInputStream(customDrillXmlFile.getAbsolutePath()));
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        parser.setInput(is, null);
                        // Overrides title, rule and scores from drill_N.xml when present. Read and
                        // parse errors show a toast and keep the defaults.
                        parseXML(parser, nbDrills);
                    } catch (IOException e) {
                        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                    } catch (XmlPullParserException e) {
                        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } 
            } else {
                drill = false;
            }
        }
        return value;
    }

    // this is the method to parse XML file
    private void parseXML(XmlPullParser parser, int customDrillNumber) throws XmlPullParserException,IOException
    {
        // Reads Title, Rule, ScoreTarget and ScoreMax inside a Data element, with tag names in any
        // case, and writes each non-empty value into this drill's list entries.
        ArrayList<ElementXml> elementsXml = null;
        int eventType = parser.getEventType();
        ElementXml elementXml = null;
 
        while (eventType != XmlPullParser.END_DOCUMENT){
            String name;
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    elementsXml = new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    // Data starts a new element; tags outside a Data element are ignored.
                    if (name.equalsIgnoreCase("Data")){
                        elementXml = new ElementXml();
                    } else if (elementXml != null){
                        if (name.equalsIgnoreCase("Title")){
                            elementXml.xml_title = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_title)) {
                                // The title is prefixed with the number, as Goto parsing expects:
                                // "44 - My drill".
                                drillTitle.set(customDrillNumber,
                                               customDrillNumber + " - " +
                                               elementXml.xml_title);
                            }
                        } else if (name.equalsIgnoreCase("Rule")){
                            elementXml.xml_rule = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_rule)) {
                                drillRule.set(customDrillNumber, elementXml.xml_rule);
                            }
                        } else if (name.equalsIgnoreCase("ScoreTarget")){
                            elementXml.xml_scoretarget = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_scoretarget)) {
                                // Numbers are parsed as plain integers.
                                drillScoreTarget.set(customDrillNumber,
                                    Integer.parseInt(String.valueOf(elementXml.xml_scoretarget)));
                            }
                        } else if (name.equalsIgnoreCase("ScoreMax")){
                            elementXml.xml_scoremax = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_scoremax)) {
                                drillScoreMax.set(customDrillNumber,
                                    Integer.parseInt(String.valueOf(elementXml.xml_scoremax)));
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("Data") && elementXml != null){
                        elementsXml.add(elementXml);
                    }
            }
            // Advances to the next event until the end of the document.
            eventType = parser.next();
        }
 
    }

    /**
     * Hides the status and navigation bars in sticky immersive mode, with the layout kept stable
     * under them.
     */
    private void setFullScreen() {
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Set the sticky IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Raw text of one Data element from a custom drill XML.
     */
    class ElementXml {
        public String xml_title;
        public String xml_rule;
        public String xml_scoretarget;
        public String xml_scoremax;
    }

    /**
     * Makes sure the infos table exists and holds one empty row, position 0, for each built-in
     * drill from 0 to 43. The rows are seeded again when drill 1's row is missing.
     */
    private void checkTableInfos() {
        if (mySQLiteTools.isTableExists("infos")) {
            HashMap<String, String> infoHM = mySQLiteTools.getInfosByDrillnumber(String.valueOf(1));
            if (infoHM.size() == 0) {
                for (int i=0; i < originalDrillQty + 1; i++) {
                    HashMap<String, String> queryValues = new HashMap<String, String>();
                    queryValues.put("drillnumber", Integer.toString(i));
                    queryValues.put("position", Integer.toString(0));
                    queryValues.put("texte", "");
                    mySQLiteTools.insertInfos(queryValues);
                }
            }
        } else {
            mySQLiteTools.createTableInfos();
            for (int i=0; i < originalDrillQty + 1; i++) {
                HashMap<String, String> queryValues = new HashMap<String, String>();
                queryValues.put("drillnumber", Integer.toString(i));
                queryValues.put("position", Integer.toString(0));
                queryValues.put("texte", "");
                mySQLiteTools.insertInfos(queryValues);
            }
        }
    }

    /**
     * Renames the labels "Location #1" to "#4" to "Table #1" to "#4" and stores the new label;
     * "Table #1" is the default.
     */
    private void checkProjectorLocationActive() {
        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        if (projectorLocationActive.equalsIgnoreCase("Location #1")) {
            projectorLocationActive = "Table #1";
            updateProjectorLocationActive();
        }
        if (projectorLocationActive.equalsIgnoreCase("Location #2")) {
            projectorLocationActive = "Table #2";
            updateProjectorLocationActive();
        }
        if (projectorLocationActive.equalsIgnoreCase("Location #3")) {
            projectorLocationActive = "Table #3";
            updateProjectorLocationActive();
        }
        if (projectorLocationActive.equalsIgnoreCase("Location #4")) {
            projectorLocationActive = "Table #4";
            updateProjectorLocationActive();
        }
    }

    private void updateProjectorLocationActive() {
        SharedPreferences.Editor prefw = preferencesSettings.edit();
        prefw.putString(PROJECTOR_LOCATION_ACTIVE, projectorLocationActive);
        prefw.commit();
    }

    /**
     * When scores are unsaved, copies drill, player, date, boxes and selection id into the
     * snapshot fields and opens the save prompt. The dialog does not block, so callers go on to
     * change drill, player or date, and Save later writes the snapshot.
     */
    private void checkScoreChanged() {
        if (ScoreChanged) {
            // Alert here
            DrillNumberChanged = DrillNumber;
            PlayerChanged = Player.getText().toString().trim();
            DateScoreChanged = DateScore.getText().toString().trim();
            Score1Changed = Score1.getText().toString().trim();
            Score2Changed = Score2.getText().toString().trim();
            Score3Changed = Score3.getText().toString().trim();
            Score4Changed = Score4.getText().toString().trim();
            Score5Changed = Score5.getText().toString().trim();
            SelectionIdChanged = SelectionId;
            title = "Warning - " + PlayerChanged;
            message = messageScoreChanged;
            textNegativeButton = doNotSaveScore;
            textPositiveButton = saveScore;
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
        }
    }

    /**
     * Looks in the drill's note for "Starting page #n" and uses n as the first page when it is a
     * valid index. "Starting page #3" on a drill with pages 0 to 5 opens page 3; 9 falls back to
     * 0.
     */
    private void checkStartingPage() {
        HashMap<String, String> infoHM = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        if (infoHM.size() != 0) {
            String texte = infoHM.get("texte");
            if (My_Functions.containsIgnoreCase(texte, "Starting page #")) {
                // 15 is the length of "Starting page #". The last occurrence is used, and only the
                // text up to the next line break is read.
                String textAfter = texte.substring(texte.lastIndexOf("Starting page #") + 15);
                String tab[] = textAfter.split(CR);
                if (!My_Functions.isEmptyString(tab[0])) {
                    try {
                        DrillPart = Integer.parseInt(tab[0]);
                    } catch (Exception e) {
                        DrillPart = 0;
                    }
                }
                if (DrillPart < 0 || DrillPart > drillPageNumMax.get(DrillNumber)) {
                    DrillPart = 0;
                }
            }
        }
    }
    /**
     * Sets DrillNumber one lower. With a collection active, it searches downward with wraparound
     * for the nearest member and uses that instead.
     */
    private void findPreviousDrillInActiveCollection() {
        int nextDrillNumber = DrillNumber;
        DrillNumber -= 1;

            String collectionDrillsInUse = preferencesSettings.getString(COLLECTION_DRILLS, "");
            if (!My_Functions.isEmptyString(collectionDrillsInUse)) {
                for (int i = 0; i < DrillQty + 1; i++) {
                    nextDrillNumber -= 1;
                    // Wraps below 1 to DrillQty, so the home drill is skipped.
                    if (nextDrillNumber < 1) nextDrillNumber = DrillQty;
                    if (isDrillNumberInActiveCollection(String.valueOf(nextDrillNumber), collectionDrillsInUse)) {
                        DrillNumber = nextDrillNumber;
                        return;
                    }
                }
                // When no member is found, DrillNumber keeps the value one lower.
                return;
            }
    }

    /**
     * Counterpart of the previous search, upward. With collection {5, 12} and 43 drills, from 12
     * it checks 13 to 43, wraps to 1 and lands on 5.
     */
    private void findNextDrillInActiveCollection() {
        int nextDrillNumber = DrillNumber;
        DrillNumber += 1;

        String collectionDrillsInUse = preferencesSettings.getString(COLLECTION_DRILLS, "");
        if (!My_Functions.isEmptyString(collectionDrillsInUse)) {
                for (int i = 0; i < DrillQty + 1; i++) {
                    nextDrillNumber += 1;
                    // Wraps above DrillQty to 1, skipping the home drill.
                    if (nextDrillNumber > DrillQty) nextDrillNumber = 1;
                    if (isDrillNumberInActiveCollection(String.valueOf(nextDrillNumber), collectionDrillsInUse)) {
                        DrillNumber = nextDrillNumber;
                        return;
                    }
                }
                return;
            }
    }

    /**
     * Reads the collection from the database on each call. Drill N is a member when flag N − 1 is
     * true.
     */
    private Boolean isDrillNumberInActiveCollection(String drilltext, String collection) {
        boolean value = false;
        boolean[] myCollectionDrillsArray = new boolean[DrillQty];
        HashMap<String, String> ONECollectionDrillsHM = mySQLiteTools.getOneCollectionDrillsByCollection(collection);
        // An unknown collection name gives false.
        if (ONECollectionDrillsHM.size() != 0) {
            String listDrills = ONECollectionDrillsHM.get("liste");
            boolean[] myCollectionDrillsArray2 = stringToBooleanArray(listDrills);
            if (myCollectionDrillsArray2[Integer.parseInt(drilltext) - 1]) {
                value = true;
            }
        }
        return value;
    }
}
