package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Full-screen drill display: wires up the navigation, light, player and
 * scoring buttons, and reads the saved state on creation.
 */
public class Full_Screen_Activity extends AppCompatActivity {
    /**
     * Static, so the value is shared by every instance. onCreate overwrites it from the settings
     * before any view uses it, and 3000 ms applies only until then.
     */
    private static int AUTO_HIDE_DELAY_MILLIS = 3000;

    private boolean mVisible;
    private View mControlsView;
    private View mContentView;

    FrameLayout frameLayoutImageTable;
    private ImageView imageViewTable;
    private ImageView imageViewLongCushionsMarks;
    private ImageView imageViewShortCushionsMarks;
    private ImageView imageViewCushionsMask;
    private ImageView ImageTable;

    private LinearLayout frontLinearLayout;

    LinearLayout linearLayoutButtons;
    LinearLayout linearLayoutScoring;
    private Button buttonPreviousPage;
    private Button buttonHome;
    private Button buttonInfos;
    private Button buttonPrevious;
    private Button buttonNext;
    private Button buttonGotoDrill;
    private Button buttonLightOn;
    private Button buttonLightOff;
    private Button buttonRotate;
    private Button buttonNextPage;

    private Button buttonScoreDrill;
    private Button buttonScorePlayer;
    private Button buttonPlayer1;
    private Button buttonPlayer2;
    private Button buttonPlayer3;
    private Button buttonPlayer4;
    private Button buttonPlayer5;
    private Button buttonPlayer6;
    private Button buttonPlayer7;
    private Button buttonPlayer8;
    private Button buttonScoreDate;
    private Button buttonScore1;
    private Button buttonScore2;
    private Button buttonScore3;
    private Button buttonScore4;
    private Button buttonScore5;
    private Button buttonScoreSave;

    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private final View.OnTouchListener mDelayHideTouchListener;

    String version;
    String message;
    String textPositiveButton;
    String textNegativeButton;

    String userStatus;
    int DrillNumber;
    int DrillPart;
    private String fullScreenMode;
    String playerFullName;
    String playerFullName1;
    String playerFullName2;
    String playerFullName3;
    String playerFullName4;
    String playerFullName5;
    String playerFullName6;
    String playerFullName7;
    String playerFullName8;
    String lastPlayerSelected;
    String date;

    int[] TrialNumbers;//Drill numbers offered in trial
    int TrialIndex;//Index for TrialNumbers

    String DrillFilename;
    String title;
    String customDrillsFolder;
    String customDrillsSubDirectory;
    String CR;
    String messageLimit;
    String getLicenseKey;
    String noThanks;
    String messageLogin;
    String messageLimitStatistics;
    String messageLimitSave;

    int lastDrillNumber;
    int lastDrillPart;
    int originalDrillQty;
    int DrillQty;
    ArrayList<String> drillTitle;
    ArrayList<String> drillRule;
    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;
    ArrayList<String> drillVideoLink;
    ArrayList<Integer> drillPageNumMax;

    SharedPreferences preferencesSettings;
    SharedPreferences defaultPreferencesSettings;

    int screenWidthPixels;
    int screenHeightPixels;

    String APP_PREFERENCES_SETTINGS;
    String CUSTOM_DRILLS_SUB_DIRECTORY;
    String USER_STATUS;
    String KEY_VALID;
    String PLAYER_FULL_NAME;
    String DISPLAY_SCORING;
    String WHITE_SCREEN_MARKS;
    String AUTO_HIDE_DELAY_MILLISECONDS;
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
    String LANGUAGE;
    String language;

    Boolean displayScoring;
    Boolean whiteScreenMarks;
    Boolean slideshowRotation;
    Boolean imageTableFlip;
    Boolean whiteScreenMarksDisplayed;
    Boolean[] randomArray;
    My_SQLite_Tools mySQLiteTools;
    boolean ScoreChanged;
    int ScoreId;
    int PreviousDrillNumber;
    private Boolean key_valid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first layout is replaced by the language-specific one below. Every findViewById runs
        // after that second setContentView, so each lookup resolves against the layout actually
        // shown.
        setContentView(R.layout.activity_full_screen);
        setFullScreen();
        screenDimensions();
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
        // The licence flag read here is the starting value. The click handlers below read it again
        // from the settings, so a licence validated in another activity takes effect without
        // recreating this screen.
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);


        // Any stored value other than "French", in any letter case, selects the English layout.
        language = preferencesSettings.getString(LANGUAGE, "English");
        if(language.equalsIgnoreCase("French")) {
            setContentView(R.layout.activity_full_screen_fr);
        }
        else {
            setContentView(R.layout.activity_full_screen);
        }

        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
        // The delay is stored as a string preference and parsed here. A stored value that is not a
        // plain integer throws NumberFormatException and aborts onCreate.
        AUTO_HIDE_DELAY_MILLIS = Integer.parseInt(preferencesSettings.getString(AUTO_HIDE_DELAY_MILLISECONDS, "3000"));

        // The sub-directory is appended only when one is stored, so an empty setting leaves the
        // folder path unchanged.
        customDrillsSubDirectory = preferencesSettings.getString(CUSTOM_DRILLS_SUB_DIRECTORY, "");
        if(!My_Functions.isEmptyString(customDrillsSubDirectory)) {
            customDrillsFolder += File.separator + customDrillsSubDirectory;
        }
        updateLastActivityPreferencesSettings();
        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent previousActivityIntent = getIntent();
        version = previousActivityIntent.getStringExtra("VERSION");

        fullScreenMode = previousActivityIntent.getStringExtra(FULL_SCREEN_MODE);
        playerFullName = previousActivityIntent.getStringExtra(PLAYER_FULL_NAME);

        // A missing extra yields drill 0, part 0. Drill 0 is treated as the home page everywhere
        // below.
        DrillNumber = previousActivityIntent.getIntExtra(DRILL_NUMBER, 0);
        DrillPart = previousActivityIntent.getIntExtra(DRILL_PART, 0);
        // A missing quantity yields 0. The navigation handlers treat DrillQty as the highest valid
        // drill number, so drill numbers run from 0 to DrillQty inclusive.
        originalDrillQty = previousActivityIntent.getIntExtra(ORIGINAL_DRILL_QTY, 0);
        DrillQty = previousActivityIntent.getIntExtra(DRILL_QTY, 0);

        drillTitle = previousActivityIntent.getStringArrayListExtra(DRILL_TITLE);
        drillRule = previousActivityIntent.getStringArrayListExtra(DRILL_RULE);
        drillScoreMax = previousActivityIntent.getIntegerArrayListExtra(DRILL_SCORE_MAX);
        drillScoreTarget = previousActivityIntent.getIntegerArrayListExtra(DRILL_SCORE_TARGET);
        drillVideoLink = previousActivityIntent.getStringArrayListExtra(DRILL_VIDEO_LINK);
        drillPageNumMax = previousActivityIntent.getIntegerArrayListExtra(DRILL_PAGENUM_MAX);

        lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
        lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);
        // The array gets one slot per drill. It is cleared before the saved flags are loaded, so
        // slots the settings do not cover start from the cleared state, not from null.
        randomArray = new Boolean[DrillQty];
        clearRandomArray(DrillQty);
        getRandomArrayPreferencesSettings();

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

        imageViewCushionsMask = (ImageView) findViewById(R.id.imageview_cushions_mask);
        imageViewCushionsMask.setVisibility(View.INVISIBLE);
        imageViewLongCushionsMarks = (ImageView) findViewById(R.id.imageview_long_cushions_marks);
        imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
        imageViewShortCushionsMarks = (ImageView) findViewById(R.id.imageview_short_cushions_marks);
        imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);

        frontLinearLayout = (LinearLayout) findViewById(R.id.frontLinearLayout);
        linearLayoutButtons = (LinearLayout) findViewById(R.id.linearLayoutButtons);

        // Cushion marks and margins are adjusted only in projector mode. Any other mode keeps the
        // marks hidden, as set just above.
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            setCushionsMarks();
            setMargins();
        }


        ImageTable = (ImageView) findViewById(R.id.imageview_table);
        setTintColor();

        checkStartingPage();

        // Falls back to page 0 of the same drill when the requested page has no drill image. A
        // stale saved page number therefore still shows something for that drill.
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

        // The stored player name replaces the one read from the intent. A name no longer present
        // in the database falls back to "Player", so scores are never keyed to a deleted player.
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME, "Player");
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }
        buttonScorePlayer.setText(getShortPlayerName(playerFullName));
        // This remembers the short name now on the button. The player handlers compare against it
        // to decide whether the score fields must be cleared.
        lastPlayerSelected = buttonScorePlayer.getText().toString();


        buttonPlayer1 = (Button) findViewById(R.id.buttonPlayer1);
        buttonPlayer2 = (Button) findViewById(R.id.buttonPlayer2);
        buttonPlayer3 = (Button) findViewById(R.id.buttonPlayer3);
        buttonPlayer4 = (Button) findViewById(R.id.buttonPlayer4);
        buttonPlayer5 = (Button) findViewById(R.id.buttonPlayer5);
        buttonPlayer6 = (Button) findViewById(R.id.buttonPlayer6);
        buttonPlayer7 = (Button) findViewById(R.id.buttonPlayer7);
        buttonPlayer8 = (Button) findViewById(R.id.buttonPlayer8);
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

        // Every control in the navigation bar shares one touch listener, so touching any of them
        // postpones the auto-hide of the controls.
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

        // The score fields are cleared before the first drill is drawn. Saved values are then
        // filled in by the two calls after the date is set.
        clearScore();
        displayDrillPart(DrillFilename);

        if (My_Functions.isEmptyString(buttonScorePlayer.getText().toString())) {
            buttonScorePlayer.setText("Player");
        }

        // This pattern must match the text built by the date picker listener. Saved scores are
        // looked up by the exact date text on the button, so both must produce two-digit month,
        // two-digit day and four-digit year separated by dots.
        SimpleDateFormat df = new SimpleDateFormat("MM.dd.yyyy");


        date = df.format(new Date());
        buttonScoreDate.setText(date);
        // The values saved in the settings are restored first, and the database entry for the same
        // drill, player and date is shown after them. The database values are written last, so
        // they take precedence.
        showScoreSavedInPreferencesSettings("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
        showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());

        buttonScore1.requestFocus();

        displayScoring = preferencesSettings.getBoolean(DISPLAY_SCORING, true);

        // Both branches give focus to Home. The scoring panel is only hidden, not removed, so its
        // views stay laid out.
        if (displayScoring) {
            linearLayoutScoring.setVisibility(View.VISIBLE);
            buttonHome.requestFocus();
        } else {
            linearLayoutScoring.setVisibility(View.INVISIBLE);
            buttonHome.requestFocus();
        }


        // A short press returns to drill 0, page 0. Any pending score change is handled first,
        // while DrillNumber still names the drill it belongs to.
        buttonHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
                DrillNumber = 0;
                DrillPart = 0;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                clearScore();
                setScoreTextDrill0();
                displayDrillPart(DrillFilename);
                updateScoresPreferencesSettings();
            }
        });

        // A long press leaves this screen entirely instead of going to drill 0.
        buttonHome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                finish();
                return true;
            }
        });


        buttonGotoDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                openMyGotoCustomDialog();
            }
        });

        // A long press jumps straight to the drill and page last stored in the settings. Unlike
        // the other jumps, it does not go through the trial check or clear the score fields.
        buttonGotoDrill.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DrillNumber = lastDrillNumber;
                DrillPart = lastDrillPart;
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                buttonScore1.requestFocus();
                return true;
            }
        });

        // Steps back one drill. The checks that follow, in this order, keep the result inside what
        // the licence allows.
        buttonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                // The drill being left is recorded before checkScoreChanged, which may need it to
                // attribute the pending score.
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();

                DrillNumber--;

                // A licensed user who steps below 0 wraps round to the last drill, DrillQty.
                // Without a licence the number stays at -1 here and is corrected by the trial
                // check below.
                if (DrillNumber < 0) {
                    if (key_valid) {
                        DrillNumber = DrillQty;
                    }
                }

                // Without a licence, landing on DrillQty is sent back to 0 and the licence warning
                // is shown.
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
                // Without a licence, a number outside the trial list is replaced by the previous
                // trial entry. The index wraps from 0 to the last entry: with 4 trial drills,
                // index 0 becomes 3. Each replacement opens the warning dialog, so one press can
                // show it twice.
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

                // A new drill always opens on page 0, subject to checkStartingPage.
                DrillPart = 0;
                checkStartingPage();

                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
                clearScore();
                showScoreSaved("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                updateScoresPreferencesSettings();
                buttonScore1.requestFocus();
            }
        });

        // Same rules as the short press, but the starting point comes from
        // findPreviousDrillInActiveCollection instead of a plain decrement.
        buttonPrevious.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();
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

        // Pages wrap within 0 and the drill's page maximum. With a maximum of 2, stepping back
        // from page 0 shows page 2. The page maximum list must hold an entry for every drill
        // number in use.
        buttonPreviousPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrillPart--;
                if (DrillPart < 0) {
                    DrillPart = drillPageNumMax.get(DrillNumber);
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
            }
        });
        // With a maximum of 2, stepping forward from page 2 returns to page 0.
        buttonNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DrillPart++;
                if (DrillPart > drillPageNumMax.get(DrillNumber)) {
                    DrillPart = 0;
                }
                DrillFilename = "drill_" + DrillNumber + "_" + DrillPart;
                displayDrillPart(DrillFilename);
            }
        });


        // Steps forward one drill. Without a licence, the trial substitution runs before the
        // upper-bound wrap.
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();

                DrillNumber++;
                if (!key_valid) {
                    if (!isTrialNumber(DrillNumber)) {
                        // The trial index wraps from the last entry back to 0, mirroring the
                        // Previous handler.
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
                // Numbers above DrillQty wrap to drill 0, so drill DrillQty itself is still
                // reachable.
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
        // Same rules as the short press, with the next drill chosen by
        // findNextDrillInActiveCollection.
        buttonNext.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                PreviousDrillNumber = DrillNumber;
                checkScoreChanged();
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


        // Drill 0 has no title, rule or video, so it shows the About dialog instead. Every other
        // drill number must have an entry in the title, rule and video lists.
        buttonInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                textNegativeButton = "";
                if (DrillNumber == 0) {

                    openMyAboutCustomDialog();
                } else {
                    openMyInfosCustomDialog("drill_" + DrillNumber + "_" + DrillPart, "Drill #" + drillTitle.get(DrillNumber), drillRule.get(DrillNumber), drillVideoLink.get(DrillNumber));
                }

            }
        });
        // A long press always shows the About dialog, whatever drill is displayed.
        buttonInfos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
                textNegativeButton = "";
                openMyAboutCustomDialog();
                return true;
            }
        });

        // The settings are read again on every press, so a change to the white-screen option made
        // elsewhere applies at once. With the option on, the button toggles between the marks
        // image and the drill image, and its label shows what the next press will do.
        buttonLightOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                        // The drawable is looked up by name at run time. Renaming the resource
                        // breaks this lookup only when the button is pressed, not at build time.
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
                    // With the white-screen option off, a separate activity shows the plain white
                    // screen instead of drawing marks here.
                    Intent activityIntent = new Intent(getApplication(), White_Screen_Activity.class);
                    startActivity(activityIntent);
                }
            }
        });

        // Same toggle as the short press, but a long press shows the double-marks image.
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
                Intent activityIntent = new Intent(getApplication(), Black_Screen_Activity.class);
                startActivity(activityIntent);


            }
        });

        // Tapping the drill label in the scoring panel opens the same goto dialog as the goto
        // button.
        buttonScoreDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

                openMyGotoCustomDialog();
            }
        });

        // The user status is read again on each press, because only Coach or Admin may edit the
        // player list.
        buttonScorePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                ArrayList<HashMap<String, String>> playerList = mySQLiteTools.getAllPlayers();
                final String[] player_list = new String[playerList.size()];
                for (int i = 0; i < playerList.size(); i++) {
                    player_list[i] = playerList.get(i).get("name");
                }
                // With no players stored, Coach and Admin users are taken to the player list.
                // Other users only see the login message.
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
                    // The window size is set after show(). Setting it before show would be
                    // overridden by the dialog's default layout. The dialog takes 80% of each
                    // screen dimension: on a 1920 x 1080 screen that is 1536 x 864.
                    Window window = selectPlayerDialog.getWindow();
                    window.setLayout((int) (screenWidthPixels * 0.80), (int) (screenHeightPixels * 0.80));

                    if (playerList.size() != 0)
                    {
                        textViewTitle.setText("Select a Player (" + player_list.length + ")");
                        final Custom_Select_Player_ListView_Adapter selectPlayersListAdapter = new Custom_Select_Player_ListView_Adapter(getApplicationContext(), player_list);
                        myVideoListView.setAdapter(selectPlayersListAdapter);
                        myVideoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                // Any pending score change is handled while the previous player is
                                // still on the button, so it is stored under the right name.
                                checkScoreChanged();
                                playerFullName = player_list[position];
                                // A blank name leaves the current player unchanged and only closes
                                // the dialog.
                                if (!playerFullName.trim().equalsIgnoreCase("")) {
                                    // The player is placed on a quick-select button only when not
                                    // already on one, so the same name never takes two slots.
                                    if (!isOnButtonPlayer(playerFullName)) {
                                        setButtonPlayer(playerFullName);
                                    }
                                    buttonScorePlayer.setText(getShortPlayerName(playerFullName));
                                    updatePlayerNamePreferencesSettings();
                                    // The score fields are cleared only when the short name
                                    // actually changes, compared ignoring case. Choosing the
                                    // current player again keeps the entered scores.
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

        // Same switching rules as picking from the list: the pending change is handled first, and
        // the scores are cleared only when the short name differs.
        buttonPlayer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkScoreChanged();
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
        // A long press empties this slot, hides its button and persists the change. The player
        // remains in the database.
        buttonPlayer1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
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

        // The picker opens on today's date, not on the date shown on the button.
        buttonScoreDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // mDateSetListener is assigned further down, after this handler is set. The field
                // is read only when the button is pressed, so by then it is no longer null.
                DatePickerDialog dialog = new DatePickerDialog(
                        Full_Screen_Activity.this,
                        android.R.style.Theme_Material_Light_Dialog_MinWidth,
                        mDateSetListener,
                        year, month, day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
                dialog.show();
            }
        });

        mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, hence the +1: month 2 becomes "03". Day and month
                // are zero-padded so the text matches the format used at start-up.
                String date = String.format("%1$02d", (month + 1)) + "." + String.format("%1$02d", dayOfMonth) + "." + year;
                buttonScoreDate.setText(date);
                // Changing the date clears the entered scores but does not load any scores saved
                // for the new date.
                clearScore();
                buttonScore1.requestFocus();
            }
        };


        buttonScore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A maximum score of -1 marks a drill that has no scoring, so no score can be
                // entered for it.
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
                // The button's label also holds its state. "Save" or "Sauve" means there are
                // entered scores to store, and "Stat" means the next press opens the statistics.
                // Any other label does nothing.
                if (buttonScoreSave.getText().toString().equalsIgnoreCase("Save") || buttonScoreSave.getText().toString().equalsIgnoreCase("Sauve")) {
                    if (!key_valid) {
                        title = "Warning";
                        message = messageLimitSave;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;
                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    } else {
                        // An id greater than -1 means a score already exists for this drill,
                        // player and date, so it is updated instead of adding a second record.
                        ScoreId = mySQLiteTools.IdScoreExists("" + DrillNumber, buttonScorePlayer.getText().toString(), buttonScoreDate.getText().toString());
                        if (ScoreId > -1) {
                            updateScore(ScoreId);
                        } else {
                            saveNewScore();
                        }
                        buttonScoreSave.setText("Stat");
                        if(language.equalsIgnoreCase("French")) {
                            buttonScoreSave.setText("Sauve");
                        }
                        buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
                        // The changed flag is reset after a successful save, so navigating away no
                        // longer treats the entered values as unsaved.
                        ScoreChanged = false;
                        updateScoresPreferencesSettings();
                    }
                } else {
                    if (buttonScoreSave.getText().toString().equalsIgnoreCase("Stat")) {
                        if (!key_valid) {
                            title = "Warning";
                            message = messageLimitStatistics;
                            textNegativeButton = getLicenseKey;
                            textPositiveButton = noThanks;
                            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                        } else {
                            // The statistics screen receives the original drill count and the
                            // display mode, with "Original" for every mode other than projector.
                            Intent activityIntent = new Intent(getApplication(), Stat_Activity.class);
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


        // Turns the table image half a turn and back. Only the image rotates, not the control bar.
        buttonRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slideshowRotation) {
                    ImageTable.setRotation(0);
                    slideshowRotation = false;
                } else {
                    ImageTable.setRotation(180);
                    slideshowRotation = true;
                }
            }
        });

        // A long press mirrors the image top to bottom, independently of the rotation. Both can be
        // applied together.
        buttonRotate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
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
}
