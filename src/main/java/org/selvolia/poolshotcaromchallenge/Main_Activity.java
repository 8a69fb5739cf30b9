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

public class Main_Activity extends AppCompatActivity {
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
	ArrayList<String> drillTitle;
	ArrayList<String> drillRule;
	ArrayList<Integer> drillScoreMax;
	ArrayList<Integer> drillScoreTarget;
	ArrayList<String> drillVideoLink;
	ArrayList<Integer> drillPageNumMax;

	String language;
	String noThanks;
	String getLicenseKey;
	String messageLimit;
	String messageLimitStatistics;
	String messageLimitSave;
	String messageLogin;
	String logText;
	String CR;


	My_SQLite_Tools mySQLiteTools;
	private Boolean key_valid;
	private DatePickerDialog.OnDateSetListener mDateSetListener;

	private int soundPhoto;
    private SoundPool soundPool;

	String NewVersion;
	boolean lastVersionUsed;

	LinearLayout linearLayoutImageTable;
	LinearLayout linearLayoutButtons;
	int screenWidthPixels;
	int screenHeightPixels;

	String userStatus;
	String customDrillsFolder;

	String customDrillsSubDirectory;

	String playerFullName;

	int PreviousDrillNumber;
	int DrillNumber;
	int lastDrillNumber;
	int lastDrillPart;

	int originalDrillQty; // static Drill Qty
	int DrillQty; // Current Drill Qty
	int DrillPart;
	String DrillFilename;

	String title, message, textPositiveButton, textNegativeButton;

	Boolean[] randomArray;
	int[] TrialNumbers;
	int TrialIndex;


    String lastPlayerSelected;
    String date;

    ImageView ImageTable;
    Button DrillNum;
    Button Score1, Score2, Score3, Score4, Score5;
    Button Goto, NextDrill, PagePrevious, PageNext, PreviousDrill, Photo, FullScreen;
    Button Player, DateScore, Stat, Home, Infos;
    int ScoreId;

    // Storing data into SharedPreferences

    SharedPreferences preferencesSettings;

    SharedPreferences defaultPreferencesSettings;

    boolean versionChecked;
	boolean ScoreChanged;

    /**
     * Builds the whole screen: reads preferences, picks the layout by language, loads built-in and
     * custom drills, restores the last drill, page, player and date, and wires every button. The
     * order matters because later steps read fields set by earlier ones (DrillQty,
     * preferencesSettings, the views).
     */
    private void init(){
        screenDimensions();

        // Getting data from SharedPreferences
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        // The layout choice and every licence check below read these private preferences, so they
        // are loaded before setContentView.
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

        language = preferencesSettings.getString(LANGUAGE,"English");
        if (language.equalsIgnoreCase("French")){
            setContentView(R.layout.activity_main_fr);
        }else {
            // Default language is English
            setContentView(R.layout.activity_main);
        }

        initUserStatus();
        resetUsePageButtonPreferencesSettings();

        // Save log file
        Date dateToBeStored = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
        String strDate = formatter.format(dateToBeStored);
        // Each start appends one line such as "Sun, 5 May 2024 14:03:07 - Coach" followed by CR.
        logText = strDate + " - " + userStatus + CR;
        writeLogFile(logText);


        updateLastActivityPreferencesSettings();

        // Check table infos in SQLite.
        checkTableInfos();

        // Check whether the projector location is active
        checkProjectorLocationActive();

        linearLayoutImageTable = findViewById(R.id.linearLayoutImageTable);
        linearLayoutButtons = findViewById(R.id.linearLayoutButtons);
        setImageTableWeight();

        // Ajust image table weight in linearLayoutImageTable
        final Handler handler = new Handler();
        // The second weight adjustment runs 3000 ms later; the delay is there so it runs after the
        // first layout pass has measured the views.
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
		if(!My_Functions.isEmptyString(customDrillsSubDirectory)){
			// The subdirectory is appended before checkDirectoryCustomDrills(), so the check and
			// the load both use the combined folder.
			customDrillsFolder = customDrillsFolder + File.separator + customDrillsSubDirectory;
		}

		// Load custom drills if the custom drills directory is available.
		if(checkDirectoryCustomDrills()){
			checkCustomDrills();
		}

		// Initialize the randomArray
		int arraySize = DrillQty;
		// randomArray holds one flag per drill, so it must be sized after checkCustomDrills() has
		// set DrillQty; built earlier it would not cover the custom drills.
		randomArray = new Boolean[arraySize];
		clearRandomArray(arraySize);

        //set defaultPreferencesSettings.
        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        getRandomArrayPreferencesSettings();

        ImageTable = findViewById(R.id.imageview_table);
        DrillNum = findViewById(R.id.buttonDrill);
        Player = findViewById(R.id.buttonPlayer);
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME,"Player");
        // A saved name whose player was later deleted falls back to the generic "Player".
        if(!mySQLiteTools.playerExists(playerFullName)){
            playerFullName = "Player";
        }
        Player.setText(getShortPlayerName(playerFullName));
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
		PreviousDrillNumber = preferencesSettings.getInt(PREVIOUS_DRILL_NUMBER, 0);
        DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
        lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
        lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);
        // Stored positions may point past the drill list when custom drills are fewer than on the
        // last run, so all three reset to the Home drill 0 together.
        if(DrillNumber > DrillQty){
            PreviousDrillNumber = 0;
            DrillNumber = 0;
            DrillPart = 0;
        }

        lastVersionUsed = true;
		// An IOException leaves versionChecked false and lastVersionUsed true, so startup
		// continues without the update notice.
		try {
			NewVersion = getUpdateVersion();
			// Any version string other than this build's own version or "NoCheckUpdate" counts as
			// a newer release and opens the About dialog; the same literal is passed to
			// Full_Screen_Activity, so both must change together.
			if (!NewVersion.equalsIgnoreCase("2024.05.05") && !NewVersion.equalsIgnoreCase("NoCheckUpdate")){
				lastVersionUsed = false;
				openMyAboutCustomDialog();
			}else{
				versionChecked = true;
			}
		} catch (IOException e) {}

		// Set Current Page
		checkStartingPage();

        // Drill images are named "drill_<number>_<part>", e.g. drill 12 page 2 is "drill_12_2";
        // every handler below rebuilds the name with this pattern after changing the number or
        // part.
        DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
        
        clearScore();
        
        // A stored number and part with no matching drawable would leave the table blank, so the
        // Home drill image is shown instead.
        if(!drillExists(DrillFilename)){
            DrillFilename = "drill_0_0";
        }
        displayDrillPart(DrillFilename);
        
        //Check if Player field is empty
        if (My_Functions.isEmptyString(Player.getText().toString())){
            Player.setText("Player");
        }

        //Get date
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy");
        date = sdf.format(new Date());
        DateScore.setText(date);

        // Load showScoreSaved
        showScoreSavedInPreferencesSettings(String.valueOf(DrillNumber),
                Player.getText().toString(),
                DateScore.getText().toString());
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
        // The photo click sound is loaded once here; load() returns a sound id, and SoundPool may
        // not be able to play it until loading ends.
        soundPhoto = soundPool.load(this, R.raw.clickphoto, 1);


        Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				ajustImageTableWeight();

				// Check if Score have been changed since the last PreviousDrill, NextDrill or Player
				checkScoreChanged();

                // Load Home Drill
                DrillNumber = 0;
                DrillPart = 0;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                clearScore();
                setScoreTextDrill0();
                displayDrillPart(DrillFilename);
                updateScoresPreferencesSettings();
                Score1.requestFocus();
            }
        });

        Home.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Quit Main_Activity
                finish();
                return true;
        }
        });

        Infos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                textNegativeButton = "";
				// Drill 0 is the Home drill and has no rule text, so the About dialog is shown
				// instead.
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

        ImageTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goto next page
                DrillPart++;
                // Pages run 0 to drillPageNumMax for the drill, inclusive; going past the last
                // page wraps to page 0.
                if (DrillPart > drillPageNumMax.get(DrillNumber)){
                    DrillPart = 0;
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();
            }
        });

        ImageTable.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Goto previous page
                DrillPart--;
                // Going back from page 0 wraps to the last page of the same drill.
                if (DrillPart < 0){
                    DrillPart = drillPageNumMax.get(DrillNumber);
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();

                return true;
            }
        });

        Goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh License key validity
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
				openMyGotoCustomDialog();
            }
        });

        Goto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press jumps to the drill and page saved as the last visited, without
                // clearing or reloading scores.
                DrillNumber = lastDrillNumber;
                DrillPart = lastDrillPart;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                Score1.requestFocus();
                return true;
            }
        });

        PreviousDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get the current version key
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                PreviousDrillNumber = DrillNumber;

				// Check if Score have been changed since the last PreviousDrill or NextDrill
				checkScoreChanged();

				// Go to the previous drill number
				DrillNumber--;
                // Only licensed users wrap from drill 0 back to the last drill; unlicensed ones
                // stay at -1 until the trial check below moves them onto a trial drill.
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

                // Loop to DrillPart 0 on each new Drill Number
                DrillPart = 0;
				checkStartingPage();
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                updateScoresPreferencesSettings();

                Score1.requestFocus();
            }
        });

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
            }
        });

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

        DrillNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh License key validity
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
				openMyGotoCustomDialog();
            }
        });
        
        Player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userStatus = preferencesSettings.getString(USER_STATUS,"Player");

                // Get an ArrayList of HashMap objects describing the players.
                ArrayList<HashMap<String, String>> playerList = mySQLiteTools.getAllPlayers();

                // Build the array of selectable player names
                final String[] player_list = new String[playerList.size()];
                for (int i = 0; i < playerList.size(); i++) {
                    player_list[i] = playerList.get(i).get("name");
                }

                // With no players yet, Coach and Admin go straight to the player list to add one;
                // other users only get the login message.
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
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
                        logo.setImageDrawable(res);
                    }else{
                        Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
                        logo.setImageDrawable(res);
                    }

                    myBuilder.setView(mySelectPlayerCustomDialogView);
                    final AlertDialog selectPlayerDialog = myBuilder.create();
                    selectPlayerDialog.show();

                    // Set dialog size
                    Window window = selectPlayerDialog.getWindow();
                    // The dialog window is sized after show(), to 80% of the screen in each
                    // direction; a 1080 x 1920 screen gives 864 x 1536.
                    window.setLayout((int) (screenWidthPixels * 0.8), (int) (screenHeightPixels * 0.8));

                    if (playerList.size() != 0) {
                        textViewTitle.setText("Select a Player (" + player_list.length + ")");

                        // Set a custom adapter
                        Custom_Select_Player_ListView_Adapter selectPlayersListAdapter = new Custom_Select_Player_ListView_Adapter(getApplicationContext(), player_list);
                        myVideoListView.setAdapter(selectPlayersListAdapter);
                        myVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick (AdapterView < ? > adapterView, View view,int position, long id){

								// Check if Score have been changed since the last PreviousDrill, NextDrill or Player
								checkScoreChanged();

                                playerFullName = player_list[position];
                                // Blank names are ignored, so the shown player and the saved
                                // preference stay as they were.
                                if (!playerFullName.trim().equalsIgnoreCase("")) {
                                    Player.setText(getShortPlayerName(playerFullName));
                                    updatePlayerNamePreferencesSettings();

                                    // Clear and Update Score with the new Player
                                    if (!lastPlayerSelected.equalsIgnoreCase(Player.getText().toString())){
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
                Calendar cal = Calendar.getInstance();
                int Year = cal.get(Calendar.YEAR);
                int Month = cal.get(Calendar.MONTH);
                int Day = cal.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        Main_Activity.this,
                        android.R.style.Theme_Material_Light_Dialog_MinWidth,
                        mDateSetListener,
                        Year,Month,Day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
                dialog.show();
            }
        });

        // The listener is assigned after DateScore's click handler is set but before any click can
        // happen, so the picker always receives it.
        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Months from DatePicker count from 0, hence +1; the text matches the "MM.dd.yyyy"
                // format used at start, e.g. 5 March 2024 gives "03.05.2024".
                String date = String.format("%1$02d", (month+1)) + '.' + String.format("%1$02d", day)+ '.' + year;
                DateScore.setText(date);
                clearScore();
                showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
                Score1.requestFocus();
            }
        };

        // Score buttons
        Score1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// A score max of -1 marks a drill with no scoring; all five score buttons use this
				// check.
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

        Stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userStatus = preferencesSettings.getString(USER_STATUS,"Player");
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                // The Stat button has two modes, set by its text: "Save"/"Sauve" (English or
                // French layout) while a score is pending, and "Stat" otherwise.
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
                        if (ScoreId > -1) { // Update score!
                            updateScore(ScoreId);
                        }else{ // New score!
                            saveNewScore();
                        }
                        // Set stat at Stat
                        Stat.setText("Stat");
                        Stat.setBackgroundResource(R.drawable.custom_btn_grey);
						// The button returns to Stat mode and the change flag is cleared, so
						// checkScoreChanged() does not prompt again for scores already saved.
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

                        startActivity(intent);
                    }
                }
            }
        });

        // Update the drill quantity
        updateDrillQty();
    }


}
