/*
 * Shows the saved drill scores in a one-column RecyclerView and turns the toolbar menu into the
 * place for sorting, filtering, deleting, rankings, graphs and database backup or restore. init
 * loads two preference stores: a private named store for app settings and user status, and the
 * application's default store, where the current score selection (score id, drill, player, date,
 * selection id) is kept. Menu handlers re-read that selection from the default store when clicked,
 * and every list change goes through afficheListe. Destructive actions first take a dated copy of
 * the database file, and backup or restore carries the preference settings through the settings
 * table so they travel with the file.
 */
package org.selvolia.poolshotcaromchallenge;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Stat_Activity extends AppCompatActivity {

    /**
     * Stored under LAST_ACTIVITY in the named store each time init or onResume runs.
     */
    String currentActivity ="Stat_Activity";

    /**
     * Folder name under the public Documents directory; dated copies, backups and restores all use
     * its Database subfolder.
     */
    String appExternalFolder = "SelvoLiaCaromChallenge";

    /**
     * File name of the app's SQLite database. It is used both in the source path of every export
     * and as the base of the backup file names.
     */
    final String databaseName = "poolshotcaromchallenge.db";

    /**
     * Created during field initialisation, which runs before onCreate, with this activity as its
     * context; every score, player, collection and settings query in this class goes through it.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    /**
     * Named private store, loaded in init. It holds the user status, language, drill numbers,
     * active collection, projector margins and the other settings that are copied to and from the
     * settings table.
     */
    SharedPreferences preferencesSettings;
    /**
     * The application's default store. It holds the selection keys (SELECTED_SCORE_ID,
     * SELECTED_DRILL, SELECTED_PLAYER, SELECTED_DATESCORE, SELECTION_ID) that the menu handlers
     * read and clearSelectionPreferencesSettings resets.
     */
    SharedPreferences defaultPreferencesSettings;

    /**
     * Re-read from USER_STATUS whenever the menu is built and before each admin-only action; this
     * initial value is only the starting point.
     */
    String userStatus = "Player";
    Toolbar toolbar;
    String toolbarTitle;

    String language = "";

    String messageLogin = "Please Login as Coach or Admin\nGo to Home - Infos - Login";
    /**
     * Shown when backup, restore or clear database is chosen while the stored status is not Admin.
     */
    String messageLoginAdmin = "Please Login as Admin\nGo to Home - Infos - Login";

    private RecyclerView recyclerView;
    private RecyclerView.Adapter myAdapter;
    private GridLayoutManager layoutManager;
    /**
     * Replaced by a new list on each non-empty afficheListe call and handed to a new adapter; an
     * empty result leaves it as it was and only detaches the adapter.
     */
    private List<Score> myScoreList;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; both
     * sides read this field, so they always agree.
     */
    private int STORAGE_PERMISSION_CODE = 1;
    /**
     * Gate tested by backupDatabase and restoreDatabase. It is set in storagePermission (true when
     * the runtime check passes, always true below API level 23) and set true when a storage
     * request is granted.
     */
    boolean permissionOk = false;

    String activityTitle = "Scores and Statistics";

    /**
     * One log line, built just before writeLogFile; it ends with CR so appended entries stay one
     * per line in the file.
     */
    String logText;
    String CR = "\n";

    /**
     * title, message and the two button labels are shared by the confirmation dialogs in
     * onOptionsItemSelected. Each branch overwrites all four before building its dialog, so no
     * branch depends on values left by an earlier one.
     */
    String title = "Title";
    String message = "Message";

    String textNegativeButton = "NO";
    String textPositiveButton = "YES";

    /**
     * Read once from KEY_VALID in init; here it only chooses between the normal and grey icon of
     * the help dialog.
     */
    private Boolean key_valid;
    /**
     * Copies of the stored selection. Handlers reload them from the default store just before use,
     * and afficheListe seeds selectedPlayer and selectedDateScore from the first row while they
     * are still null or empty.
     */
    String selectedPlayer;
    String selectionId;
    String selectedSelectionId;
    /**
     * -1 means no score selected, the same sentinel that clearSelectionPreferencesSettings and
     * resetPreferencesSettings write.
     */
    int selectedScoreId;
    int selectedDrill;
    int selectedDrillNumber;
    String selectedDateScore;
    /**
     * Row count from the full query run in init, after a delete or after a restore. Filtered or
     * sorted reloads through afficheListe do not change it, so the menu guards use the total count.
     */
    private int nbScores = 0;
    /**
     * Read once in init from COLLECTION_DRILLS. An empty string makes both collection ranking
     * items stop with a message instead of opening a screen.
     */
    String activeCollection;

    /**
     * Replaced in init by the FULL_SCREEN_MODE extra. 'Projector', in any letter case, turns on
     * immersive mode and the table margins, and the mode is forwarded to every screen started from
     * the menu.
     */
    private String fullScreenMode = "Original";

    LinearLayout mainLinearLayout;

    /**
     * Overwritten by getMargins; its text selects which of the four location key sets supplies the
     * margins.
     */
    String projectorLocationActive = "Table #1";
    String topMargin;
    String bottomMargin;
    String leftMargin;
    String rightMargin;
    /**
     * Pixel margins parsed by getMargins for the active location. They keep their previous values,
     * 0 at first, when the location matches none of the four cases.
     */
    int topMarginValue;
    int bottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;

    /**
     * Name of the private store that preferencesSettings opens in init.
     */
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    String USER_STATUS = "USER_STATUS";
    String LAST_ACTIVITY = "LAST_ACTIVITY";
    String PLAYER_NAME = "PLAYER_NAME";
    String PLAYER_FULL_NAME = "PLAYER_FULL_NAME";
    String DRILL_NUMBER = "DRILL_NUMBER";
    String DRILL_PART = "DRILL_PART";
    String SELECTED_SCORE_ID = "SELECTED_SCORE_ID";
    String SELECTED_DRILL = "SELECTED_DRILL";
    String SELECTED_PLAYER = "SELECTED_PLAYER";
    String SELECTED_DATESCORE = "SELECTED_DATESCORE";
    String SELECTION_ID = "SELECTION_ID";
    String USER_NB_LAUNCH = "USER_NB_LAUNCH";
    String COLLECTION_DRILLS = "COLLECTION_DRILLS";
    String PREVIOUS_DRILL_NUMBER = "PREVIOUS_DRILL_NUMBER";
    String SEARCH_DRILL = "SEARCH_DRILL";
    String SCORE1 = "SCORE1";
    String SCORE2 = "SCORE2";
    String SCORE3 = "SCORE3";
    String SCORE4 = "SCORE4";
    String SCORE5 = "SCORE5";
    String PLAYER = "PLAYER";
    String RANKING_BY_DATE = "RANKING_BY_DATE";
    String RANKING_BY_DATE_AND_COLLECTION = "RANKING_BY_DATE_AND_COLLECTION";
    String RANKING_BY_COLLECTION = "RANKING_BY_COLLECTION";

    /**
     * Keys from here on are the settings that writeSettingsToDatabase and readSettingsFromDatabase
     * copy between the named store and the settings table.
     */
    String USER_STATUS_AT_START = "USER_STATUS_AT_START";
    String LANGUAGE = "LANGUAGE";
    String CHECK_UPDATE = "CHECK_UPDATE";
    String DISPLAY_SCORING = "DISPLAY_SCORING";
    String WHITE_SCREEN_MARKS = "WHITE_SCREEN_MARKS";

    String PROJECTOR_LOCATION_ACTIVE = "PROJECTOR_LOCATION_ACTIVE";

    /**
     * Location 1 uses keys without a numeric suffix, while locations 2 to 4 append _2, _3 and _4.
     * getMargins and both settings copies rely on this pattern.
     */
    String PROJECTOR_LOCATION_1_NAME = "PROJECTOR_LOCATION_1_NAME";
    String CUSHIONS_MARKS_STYLE_1 = "CUSHIONS_MARKS_STYLE_1";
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

    String PROJECTOR_LOCATION_2_NAME = "PROJECTOR_LOCATION_2_NAME";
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
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_2 = "SHORT_CUSHIONS_MARKS_TOP_MARGIN_2";
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2 = "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2";
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2 = "SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2";
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2 = "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2";

    String PROJECTOR_LOCATION_3_NAME = "PROJECTOR_LOCATION_3_NAME";
    String CUSHIONS_MARKS_STYLE_3 = "CUSHIONS_MARKS_STYLE_3";
    String TOP_MARGIN_3 = "TOP_MARGIN_3";
    String BOTTOM_MARGIN_3 = "BOTTOM_MARGIN_3";
    String LEFT_MARGIN_3 = "LEFT_MARGIN_3";
    String RIGHT_MARGIN_3 = "RIGHT_MARGIN_3";
    String DISPLAY_CUSHIONS_MARKS_3 = "DISPLAY_CUSHIONS_MARKS_3";
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_3 = "ENABLE_MARKS_MARGINS_ADJUSTMENT_3";
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_3 = "LONG_CUSHIONS_MARKS_TOP_MARGIN_3";
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3 = "LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3";
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN_3 = "LONG_CUSHIONS_MARKS_LEFT_MARGIN_3";
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3 = "LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3";
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_3 = "SHORT_CUSHIONS_MARKS_TOP_MARGIN_3";
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3 = "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3";
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3 = "SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3";
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3 = "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3";

    String PROJECTOR_LOCATION_4_NAME = "PROJECTOR_LOCATION_4_NAME";
    String CUSHIONS_MARKS_STYLE_4 = "CUSHIONS_MARKS_STYLE_4";
    String TOP_MARGIN_4 = "TOP_MARGIN_4";
    String BOTTOM_MARGIN_4 = "BOTTOM_MARGIN_4";
    String LEFT_MARGIN_4 = "LEFT_MARGIN_4";
    String RIGHT_MARGIN_4 = "RIGHT_MARGIN_4";
    String DISPLAY_CUSHIONS_MARKS_4 = "DISPLAY_CUSHIONS_MARKS_4";
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_4 = "ENABLE_MARKS_MARGINS_ADJUSTMENT_4";
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_4 = "LONG_CUSHIONS_MARKS_TOP_MARGIN_4";
    String LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4 = "LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4";
    String LONG_CUSHIONS_MARKS_LEFT_MARGIN_4 = "LONG_CUSHIONS_MARKS_LEFT_MARGIN_4";
    String LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4 = "LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4";
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_4 = "SHORT_CUSHIONS_MARKS_TOP_MARGIN_4";
    String SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4 = "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4";
    String SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4 = "SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4";
    String SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4 = "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4";
    /**
     * Slideshow keys: the two durations are stored as strings and the rotation as a boolean.
     */
    String SLIDESHOW_DURATION = "SLIDESHOW_DURATION";
    String IMAGE_DURATION = "IMAGE_DURATION";
    String SLIDESHOW_ROTATION = "SLIDESHOW_ROTATION";

    String VIDEO_TOP_MARGIN = "VIDEO_TOP_MARGIN";
    String VIDEO_BOTTOM_MARGIN = "VIDEO_BOTTOM_MARGIN";
    String VIDEO_LEFT_MARGIN = "VIDEO_LEFT_MARGIN";
    String VIDEO_RIGHT_MARGIN = "VIDEO_RIGHT_MARGIN";

    String FULL_SCREEN_TINT_COLOR = "FULL_SCREEN_TINT_COLOR";

    /**
     * Intent extra that carries 'Projector' or 'Original' into this activity and on to the screens
     * it starts.
     */
    String FULL_SCREEN_MODE = "FULL_SCREEN_MODE";

    /**
     * The black window background is set before init. In projector mode the main layout is inset
     * by margins, and the uncovered border then shows this black.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        getWindow().getDecorView().setBackgroundColor(0xFF000000);

        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateLastActivityPreferencesSettings();
    }

    /**
     * Order matters here: both stores must be loaded before anything reads them, the toolbar must
     * be installed before afficheListe sets its title, and the RecyclerView needs its layout
     * manager before an adapter is attached.
     */
    private void init() {
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID,false);

        defaultPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Runs right after the named store is opened, because it writes through
        // preferencesSettings.
        updateLastActivityPreferencesSettings();


        Intent previousActivityIntent = getIntent();

        // The extra is compared with equalsIgnoreCase just below and in every launch branch of the
        // menu, so callers must supply it when starting this screen.
        fullScreenMode = previousActivityIntent.getStringExtra(FULL_SCREEN_MODE);

        mainLinearLayout = findViewById(R.id.mainLinearLayout);
        // In projector mode the window becomes immersive and the main layout is inset by the
        // active table's margins plus 30 pixels on each side.
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            setFullScreen();
            ajustMainLinearLayoutMargins();
        }

        // Any value other than 'French', compared without case, selects the English texts and the
        // English menu.
        language=preferencesSettings.getString(LANGUAGE, "English");

        // Toolbar
        toolbar = findViewById(R.id.toolbar_stat);
        setSupportActionBar(toolbar);
        // The layout's own title is read here, before afficheListe replaces it with the title that
        // carries the row count.
        toolbarTitle = toolbar.getTitle().toString();

        recyclerView = findViewById(R.id.recyclerView);
        // A fixed size lets RecyclerView skip measuring itself again each time the adapter
        // contents change.
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single-column list.
        layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // CollectionDrills
        activeCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");

        // The size taken here is the first assignment of nbScores, so this query must stay before
        // afficheListe and before any menu guard that tests the count.
        ArrayList<HashMap<String, String>>  scoreList = mySQLiteTools.getAllScoresDESC();
        nbScores=scoreList.size();
        afficheListe(scoreList);

        // Runs last, so the list is already on screen when a permission rationale or request
        // dialog may appear.
        storagePermission();
    }

    /**
     * From API level 23, WRITE_EXTERNAL_STORAGE is granted at runtime: if it is already granted
     * the flag is set, otherwise a request is started. On older versions the permission comes with
     * installation, so the flag is set directly.
     */
    public void storagePermission (){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                permissionOk = true;
            } else {
                requestStoragePermission();
            }
        }
        else {
            permissionOk = true;
        }
    }

    /**
     * The only path that shows scores. It sets the toolbar title to the row count, then either
     * builds Score objects from the query rows or detaches the adapter. Each row map is read by
     * column name ('_Id', 'drillnumber', 'name', 'date', 'score1' to 'score5', 'scoremax',
     * 'scoretarget', 'selectionId'), so these keys must match what My_SQLite_Tools returns.
     * Example: three rows give the title 'Scores and Statistics (3)' and three Score items, in
     * query order.
     */
    public void afficheListe (ArrayList<HashMap<String, String>>  scoreList){

        // The count shown is that of the list passed in, so a filtered list shows its filtered
        // size while nbScores keeps the total count.
        toolbar.setTitle(activityTitle + " (" + String.valueOf(scoreList.size())+ ")");

        if (scoreList.size()!=0) {
            // A new list on each call means the new adapter never shares items with an earlier
            // one.
            myScoreList = new ArrayList<>();

            int sId;
            String sDrill;
            String sName;
            String sDate;
            String sScore1;
            String sScore2;
            String sScore3;
            String sScore4;
            String sScore5;
            String sScoremax;
            String sScoretarget;
            String sSelectionId;

            for (int i=0;i<scoreList.size();i++){

                HashMap<String, String> hashmap= scoreList.get(i);
                // '_Id' must hold a decimal integer; Integer.parseInt throws NumberFormatException
                // on anything else, including null.
                sId=Integer.parseInt(hashmap.get("_Id"));
                sDrill=hashmap.get("drillnumber");
                sName=hashmap.get("name");
                sDate=hashmap.get("date");
                sScore1=hashmap.get("score1");
                sScore2=hashmap.get("score2");
                sScore3=hashmap.get("score3");
                sScore4=hashmap.get("score4");
                sScore5=hashmap.get("score5");
                sScoremax=hashmap.get("scoremax");
                sScoretarget=hashmap.get("scoretarget");
                sSelectionId=hashmap.get("selectionId");
                // A null or empty selectionId becomes '0', the value that
                // clearSelectionPreferencesSettings also uses for no selection.
                if (TextUtils.isEmpty(sSelectionId)){
                    sSelectionId="0";
                }
                // Seeding happens only while the field is null or empty, so in practice it takes
                // row 0, and the value is written to the default store too. Example: rows dated D1
                // then D2 with an empty field set selectedDateScore to D1 and save
                // SELECTED_DATESCORE as D1; D2 is skipped because the field is now filled.
                if (TextUtils.isEmpty(selectedDateScore)){
                    selectedDateScore=sDate;
                    updateSelectedDateScorePreferencesSettings(sDate);
                }
                // The player name is seeded the same way. Handlers can later set this field back
                // to '' from the store, and the next reload then seeds it again from the new first
                // row.
                if (TextUtils.isEmpty(selectedPlayer)){
                    selectedPlayer=sName;
                    updateSelectedPlayerPreferencesSettings(sName);
                }

                Score score;
                // Argument order for Score: id, drill, name, date, the five scores, max, target,
                // selection id.
                score = new Score(sId, sDrill, sName, sDate, sScore1, sScore2, sScore3, sScore4, sScore5, sScoremax, sScoretarget, sSelectionId);
                myScoreList.add(score);
            }

            // The adapter gets the application context, not the activity.
            myAdapter = new My_Score_RecyclerView_Adapter(getApplicationContext(), myScoreList);
            recyclerView.setAdapter(myAdapter);

        } else {
            // A null adapter clears the rows of any earlier list from the view.
            recyclerView.setAdapter(null);
            if (language.equalsIgnoreCase("French")){
                // The count is always 0 in this branch, so the text reads '0 Score saved' or its
                // French form.
                My_Functions.message(this,Integer.toString(scoreList.size()) + " Score enregistré");
            } else {
                My_Functions.message(this,Integer.toString(scoreList.size()) + " Score saved");
            }
        }
    }


    /**
     * The status is read again each time the menu is built. A Player gets no menu items at all, so
     * none of the handlers below can be reached. Coach and Admin get the same menu resource, and
     * admin-only actions check the status again inside their handlers.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
        if (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin")) {
            MenuInflater inflater = getMenuInflater();
            // The French resource is chosen only when language equals 'French' without regard to
            // case; every other value inflates the English menu.
            if (language.equalsIgnoreCase("French")) {
                inflater.inflate(R.menu.menu_toolbar_stat_fr, menu);
            } else {
                inflater.inflate(R.menu.menu_toolbar_stat, menu);
            }
        }
        // Returning the superclass result lets the platform decide whether the menu, which may be
        // empty, is shown.
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A chain of independent id tests, each handling one item. Branches that open another screen
     * forward fullScreenMode as 'Projector' or 'Original'. Branches that depend on a selection
     * re-read it from the default store at click time instead of trusting the instance fields.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.toolbar_show_general_statistics) {
            // nbScores calculated in init with query
            if (nbScores > 0) {
                Intent activityIntent = new Intent(getApplication(), General_Statistics_Activity.class);
                if (fullScreenMode.equalsIgnoreCase("Projector")) {
                    activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                } else {
                    activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                }
                startActivity(activityIntent);
            } else {
                My_Functions.message(this, Integer.toString(nbScores) + " Score saved");
            }
            return true;
        }

        if (id == R.id.toolbar_show_selected_player_performance) {
            if (nbScores > 0) {
                // SELECTED_PLAYER defaults to '', so a missing key is handled like an empty
                // selection.
                selectedPlayer = defaultPreferencesSettings.getString(SELECTED_PLAYER, "");
                selectionId = defaultPreferencesSettings.getString(SELECTION_ID, "0");
                if (!TextUtils.isEmpty(selectedPlayer)) {
                    Intent activityIntent = new Intent(getApplication(), Player_Performance_Activity.class);
                    // Only the player name goes to the performance screen, in the PLAYER extra; no
                    // date or collection is passed.
                    activityIntent.putExtra(PLAYER, selectedPlayer);
                    if (fullScreenMode.equalsIgnoreCase("Projector")) {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                    } else {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                    }
                    startActivity(activityIntent);
                } else {
                    if (language.equalsIgnoreCase("French")) {
                        Toast.makeText(getApplicationContext(), "Affichage de performance du joueur sélectionné impossible.\nIl n'y a pas de joueur sélectionné.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Show selected player performance impossible.\nThere is no Player selected.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (language.equalsIgnoreCase("French")){
                    My_Functions.message(this,"Affichage de performance du joueur sélectionné impossible.\nIl n'y a pas de score enregistré");
                } else {
                    My_Functions.message(this,"Show selected player performance impossible.\nThere is no Score saved");
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_players_ranking) {
            if (nbScores > 0) {
                // Players_Ranking_Activity serves four menu items. They differ only in which
                // boolean extra is set and whether SELECTED_DATESCORE is added.
                Intent activityIntent = new Intent(getApplication(), Players_Ranking_Activity.class);
                activityIntent.putExtra(RANKING_BY_DATE, false);
                if (fullScreenMode.equalsIgnoreCase("Projector")) {
                    activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                } else {
                    activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                }
                startActivity(activityIntent);
            } else {
                if (language.equalsIgnoreCase("French")){
                    My_Functions.message(this,"Affichage de classement des joueurs impossible.\nIl n'y a pas de score enregistré");

                } else {
                    My_Functions.message(this,"Show players ranking impossible.\nThere is no Score saved");
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_players_ranking_by_selected_date) {
            if (nbScores > 0) {
                // The date is read from the default store; '' means no date has been chosen, and
                // no screen opens.
                selectedDateScore = defaultPreferencesSettings.getString(SELECTED_DATESCORE, "");
                if (!TextUtils.isEmpty(selectedDateScore)) {
                    Intent activityIntent = new Intent(getApplication(), Players_Ranking_Activity.class);
                    activityIntent.putExtra(RANKING_BY_DATE, true);
                    activityIntent.putExtra(SELECTED_DATESCORE, selectedDateScore);
                    if (fullScreenMode.equalsIgnoreCase("Projector")) {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                    } else {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                    }
                    startActivity(activityIntent);
                } else {
                    if (language.equalsIgnoreCase("French")) {
                        My_Functions.message(this,"Affichage de classement des joueurs par date impossible.\nIl n'y a pas de date sélectionnée");
                    } else {
                        Toast.makeText(getApplicationContext(), "Show players ranking by selected date impossible.\nThere is no Date selected.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (language.equalsIgnoreCase("French")){
                    My_Functions.message(this,"Affichage de classement des joueurs par date impossible.\nIl n'y a pas de score enregistré");
                } else {
                    My_Functions.message(this,"Show players ranking by selected date impossible.\nThere is no Score saved");
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_players_ranking_by_selected_date_and_active_collection) {
            // The collection test comes first, so a missing collection is reported even when there
            // are no scores.
            if (activeCollection.isEmpty()) {
                if (language.equalsIgnoreCase("French")) {
                    My_Functions.message(this,"Affichage de classement des joueurs par date et collection impossible.\nIl n'y a pas de collection active");
                } else {
                    Toast.makeText(getApplicationContext(), "Show players ranking by selected date and active collection impossible.\nThere is no active collection.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (nbScores > 0) {
                    selectedDateScore = defaultPreferencesSettings.getString(SELECTED_DATESCORE, "");
                    if (!TextUtils.isEmpty(selectedDateScore)) {
                        Intent activityIntent = new Intent(getApplication(), Players_Ranking_Activity.class);
                        // Only RANKING_BY_DATE_AND_COLLECTION is added here; RANKING_BY_DATE is
                        // not put on this intent.
                        activityIntent.putExtra(RANKING_BY_DATE_AND_COLLECTION, true);
                        activityIntent.putExtra(SELECTED_DATESCORE, selectedDateScore);

                        if (fullScreenMode.equalsIgnoreCase("Projector")) {
                            activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                        } else {
                            activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                        }
                        startActivity(activityIntent);
                    } else {
                        if (language.equalsIgnoreCase("French")) {
                            My_Functions.message(this,"Affichage de classement des joueurs par date et collection impossible.\nIl n'y a pas de date sélectionnée");
                        } else {
                            Toast.makeText(getApplicationContext(), "Show players ranking by selected date and active collection impossible.\nThere is no Date selected.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (language.equalsIgnoreCase("French")) {
                        My_Functions.message(this,"Affichage de classement des joueurs par date et collection impossible.\nIl n'y a pas de score correspondant à la date sélectionnée et à la collection active");
                    } else {
                        My_Functions.message(this,"Show players ranking by selected date and active collection impossible.\nThere is no Score saved corresponding to this date and the active collection");
                    }
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_players_ranking_by_active_collection) {
            if (activeCollection.isEmpty()) {
                if (language.equalsIgnoreCase("French")) {
                    My_Functions.message(this,"Affichage de classement des joueurs par collection impossible.\nIl n'y a pas de collection active");
                } else {
                    Toast.makeText(getApplicationContext(), "Show players ranking by active collection impossible.\nThere is no active collection.", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (nbScores > 0) {
                    Intent activityIntent = new Intent(getApplication(), Players_Ranking_Activity.class);
                    activityIntent.putExtra(RANKING_BY_COLLECTION, true);
                    // This branch passes the selectedDateScore field as it stands, without reading
                    // the store first, so it holds whatever afficheListe seeded or a handler last
                    // loaded.
                    activityIntent.putExtra(SELECTED_DATESCORE, selectedDateScore);
                    if (fullScreenMode.equalsIgnoreCase("Projector")) {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                    } else {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                    }
                    startActivity(activityIntent);
                } else {
                    if (language.equalsIgnoreCase("French")) {
                        My_Functions.message(this,"Affichage de classement des joueurs par date et par  collection impossible.\nIl n'y a pas de score correspondant à la collection active");
                    } else {
                        My_Functions.message(this,"Show players ranking by selected date and active collection impossible.\nThere is no Score saved corresponding to the active collection");
                    }
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_drill_graph) {
            if (nbScores > 0) {
                // Requires an id above 0, so both the -1 sentinel and 0 are refused.
                selectedScoreId = defaultPreferencesSettings.getInt(SELECTED_SCORE_ID, -1);
                if (selectedScoreId > 0) {
                    Intent activityIntent = new Intent(getApplication(), Drill_Graph_Activity.class);
                    activityIntent.putExtra(SELECTED_SCORE_ID, selectedScoreId);
                    if (fullScreenMode.equalsIgnoreCase("Projector")) {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Projector");
                    } else {
                        activityIntent.putExtra(FULL_SCREEN_MODE, "Original");
                    }
                    startActivity(activityIntent);
                } else {
                    if (language.equalsIgnoreCase("French")) {
                        My_Functions.message(this,"Affichage du graphique de progression de l'exercice sélectionné impossible.\nIl n'y a pas de score sélectionné");
                    } else {
                        Toast.makeText(getApplicationContext(), "Show Drill Result Graph impossible.\nThere is no Score selected.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (language.equalsIgnoreCase("French")){
                    My_Functions.message(this,"Affichage du graphique de progression impossible.\nIl n'y a pas de score enregistré");
                } else {
                    My_Functions.message(this,"Show Drill Result Graph impossible.\nThere is no Score saved");
                }
            }
            return true;
        }

        if (id == R.id.toolbar_display_selected_drill_pattern) {
            if (nbScores > 0) {
                // The stored selection becomes the drill to show: DRILL_NUMBER takes
                // SELECTED_DRILL and DRILL_PART restarts at 0 in the named store.
                selectedScoreId = defaultPreferencesSettings.getInt(SELECTED_SCORE_ID, -1);

                selectedDrillNumber = defaultPreferencesSettings.getInt(SELECTED_DRILL,-1);
                selectedPlayer = defaultPreferencesSettings.getString(SELECTED_PLAYER,"Player");
                selectedSelectionId = defaultPreferencesSettings.getString(SELECTION_ID,"0");

                // Only the -1 sentinel is refused here, while the graph branch also refuses 0.
                if (selectedScoreId != -1){
                    SharedPreferences.Editor e = preferencesSettings.edit();
                    e.putInt(DRILL_NUMBER, selectedDrillNumber);
                    e.putInt(DRILL_PART,0);
                    // Player selection: also store the player names
                    if (selectedSelectionId.equalsIgnoreCase("2")) {
                        // The map returned by getPlayerExists is cast to read its 'name' entry;
                        // that full value goes to PLAYER_FULL_NAME.
                        String player_full_name = (String) mySQLiteTools.getPlayerExists(selectedPlayer).get("name");
                        String player_name = getPlayerName(player_full_name);
                        e.putString(PLAYER_NAME, player_name);
                        e.putString(PLAYER_FULL_NAME, player_full_name);
                    }
                    // commit writes synchronously, so the values are stored before finish returns
                    // control to the previous screen.
                    e.commit();

                    // Display the Drill pattern
                    finish();

                } else {
                    if (language.equalsIgnoreCase("French")) {
                        Toast.makeText(getApplicationContext(),"Affichage d'exercice impossible.\nIl n'y a pas de sélection.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Display Drill pattern impossible.\nThere is no Selection.", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (language.equalsIgnoreCase("French")) {
                    Toast.makeText(getApplicationContext(),"Affichage d'exercice impossible.\nIl n'y a pas de score enregistré.", Toast.LENGTH_SHORT).show();
                } else {
                    My_Functions.message(this, "Display Drill pattern impossible.\nThere is no Score saved");
                }
            }
            return true;
        }

        if (id == R.id.toolbar_clear_selection) {

            // Clears the selectionId column in the database first, then the selection keys in the
            // default store. The reload that follows reads the rows with the cleared column.
            mySQLiteTools.clearAllScoreSelectionId();
            clearSelectionPreferencesSettings();

            // show score list with new selection
            ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresDESC();
            // Reloads with getAllScoresDESC whatever sort or filter was shown before.
            afficheListe(scoreList);

            return true;
        }

        if (id == R.id.toolbar_show_all_scores) {
            ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresDESC();
            afficheListe(scoreList);
            return true;
        }

        if (id == R.id.toolbar_show_scores_drill_ascendant_order) {
            // Sorting needs at least two rows, counted by the last full query; with one or none a
            // toast explains why nothing changes.
            if (nbScores > 1) {
                ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresByDrillAscOrder();
                afficheListe(scoreList);
            } else {
                if (language.equalsIgnoreCase("French")) {
                    Toast.makeText(getApplicationContext(),"Tri des scores impossible.\nIl n'y a pas assez de scores enregistrés.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Sort Scores impossible\nThere is not enough scores.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_scores_drill_descendant_order) {
            if (nbScores > 1) {
                ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresByDrillDescOrder();
                afficheListe(scoreList);
            } else {
                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext(),"Tri des scores impossible.\nIl n'y a pas assez de scores enregistrés.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Sort Scores impossible\nThere is not enough scores.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_scores_player_ascendant_order) {
            if (nbScores > 1) {
                ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresByPlayerAscOrder();
                afficheListe(scoreList);
            } else {
                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext(),"Tri des scores impossible.\nIl n'y a pas assez de scores enregistrés.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Sort Scores impossible\nThere is not enough scores.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_scores_player_descendant_order) {
            if (nbScores > 1) {
                ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresByPlayerDescOrder();
                afficheListe(scoreList);
            } else {
                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext(),"Tri des scores impossible.\nIl n'y a pas assez de scores enregistrés.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Sort Scores impossible\nThere is not enough scores.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_scores_selected_drill) {
            // -1 is the no-drill sentinel written by clearSelectionPreferencesSettings and
            // resetPreferencesSettings.
            selectedDrill = defaultPreferencesSettings.getInt(SELECTED_DRILL, -1);
            if (selectedDrill != -1) {
                ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresByOneDrillAscOrder(selectedDrill);
                afficheListe(scoreList);
            } else {
                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext()," Affichage des scores impossible.\nIl n'y a pas d'exercice sélectionné.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Show scores impossible.\nThere is no Drill selected.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_scores_selected_player) {
            selectedPlayer = defaultPreferencesSettings.getString(SELECTED_PLAYER, "");
            if (!TextUtils.isEmpty(selectedPlayer)) {
                // Filtered lists also go through afficheListe, so the toolbar title shows the
                // filtered count.
                ArrayList<HashMap<String, String>>  scoreList = mySQLiteTools.getAllScoresByOnePlayerAscOrder(selectedPlayer);
                afficheListe(scoreList);
            } else {
                if (language.equalsIgnoreCase("French")) {
                    Toast.makeText(getApplicationContext()," Affichage des scores impossible.\nIl n'y a pas de joueur sélectionné.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Show scores impossible.\nThere is no Player selected.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_show_scores_selected_date) {
            selectedDateScore = defaultPreferencesSettings.getString(SELECTED_DATESCORE, "");
            if (!TextUtils.isEmpty(selectedDateScore)) {
                ArrayList<HashMap<String, String>>  scoreList = mySQLiteTools.getAllScoresByOneDateAscOrder(selectedDateScore);
                afficheListe(scoreList);
            } else {
                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext()," Affichage des scores impossible.\nIl n'y a pas de date sélectionnée.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Show scores impossible.\nThere is no Date selected.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_delete_score_selected) {
            // The id is read now for the dialog text. The YES handler later reads the
            // selectedScoreId field as it stands when the button is pressed.
            selectedScoreId = defaultPreferencesSettings.getInt(SELECTED_SCORE_ID, -1);

            if (selectedScoreId !=-1){
                if (language.equalsIgnoreCase("French")){
                    title = "Supprime le score sélectionné (Id=" + selectedScoreId +")";
                    message = "Voulez-vous vraiment supprimer le score sélectionné ?";
                    textNegativeButton = "NON";
                    textPositiveButton = "OUI";
                } else {
                    title = "Delete selected Score (Id=" + selectedScoreId +")";
                    message = "Do you really want to delete the selected Score ?";
                    textNegativeButton = "NO";
                    textPositiveButton = "YES";
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);

                // NO does nothing itself; AlertDialog dismisses on any of its buttons.
                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //pass
                    }
                });
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Backup before delete records
                        makeDatedBackup();

                        // The dated copy taken just before still contains the deleted row. The
                        // selection is cleared afterwards because it may point at the row that was
                        // removed.
                        mySQLiteTools.deleteScoreById(selectedScoreId);
                        clearSelectionPreferencesSettings();

                        // show score list with new selection
                        ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresDESC();
                        nbScores = scoreList.size();
                        afficheListe(scoreList);

                    }
                });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

            } else {

                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext()," Suppression impossible.\nIl n'y a pas de score sélectionné.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Delete impossible.\nThere is no score selected.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_delete_all_scores_selected_drill) {
            selectedScoreId = defaultPreferencesSettings.getInt(SELECTED_SCORE_ID, -1);
            selectedSelectionId = defaultPreferencesSettings.getString(SELECTION_ID, "0");
            selectedDrill = defaultPreferencesSettings.getInt(SELECTED_DRILL, -1);
            // All three must hold: a score selected, selection id '1' for a drill selection, and a
            // drill number other than -1. A player or date selection therefore blocks this item.
            if (selectedScoreId !=-1 && selectedSelectionId.equalsIgnoreCase("1") && selectedDrill != -1){
                if (language.equalsIgnoreCase("French")){
                    title = "Supprime tous les scores de l'exercice sélectionné (Id=" + selectedScoreId +")";
                    message = "Voulez-vous vraiment supprimer tous les scores de l'exercice sélectionné ?";
                    textNegativeButton = "NON";
                    textPositiveButton = "OUI";
                } else {
                    title = "Delete all Scores from selected Drill";
                    message = "Do you really want to delete all Scores from selected Drill (" + Integer.toString(selectedDrill) + ") ?";
                    textNegativeButton = "NO";
                    textPositiveButton = "YES";
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);

                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //pass
                    }
                });
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Backup before delete records
                        makeDatedBackup();

                        // Deletes every score row with that drill number, not only the selected
                        // score.
                        mySQLiteTools.deleteScoreByDrillnumber(selectedDrill);
                        clearSelectionPreferencesSettings();

                        // show score list with new selection
                        ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresDESC();
                        nbScores = scoreList.size();
                        afficheListe(scoreList);
                    }
                });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

            } else {
                if (language.equalsIgnoreCase("French")) {
                    Toast.makeText(getApplicationContext()," Suppression impossible.\nIl n'y a pas d''exercice sélectionné.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Delete impossible.\nThere is no Drill selected.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_delete_all_scores_selected_player) {
            selectedScoreId = defaultPreferencesSettings.getInt(SELECTED_SCORE_ID, -1);
            selectedSelectionId = defaultPreferencesSettings.getString(SELECTION_ID, "0");
            selectedPlayer = defaultPreferencesSettings.getString(SELECTED_PLAYER, "");
            // Here selection id '2' marks a player selection, and the stored name must be
            // non-empty.
            if (selectedScoreId !=-1 && selectedSelectionId.equalsIgnoreCase("2") && !TextUtils.isEmpty(selectedPlayer)){
                if (language.equalsIgnoreCase("French")){
                    title = "Supprime tous les scores du joueur sélectionné (Id=" + selectedScoreId +")";
                    message = "Voulez-vous vraiment supprimer tous les scores du joueur sélectionné ?";
                    textNegativeButton = "NON";
                    textPositiveButton = "OUI";
                } else {
                    title = "Delete all Scores from selected Player";
                    message = "Do you really want to delete all Scores from selected Player (" + selectedPlayer + ") ?";
                    textNegativeButton = "NO";
                    textPositiveButton = "YES";
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);

                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //pass
                    }
                });
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Backup before delete records
                        makeDatedBackup();

                        // Deletes every score of that player, then clears the selection and
                        // reloads the full list.
                        mySQLiteTools.deleteScoreByPlayer(selectedPlayer);
                        clearSelectionPreferencesSettings();

                        // show score list with new selection
                        ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresDESC();
                        nbScores = scoreList.size();
                        afficheListe(scoreList);
                    }
                });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

            } else {
                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext()," Suppression impossible.\nIl n'y a pas de joueur sélectionné.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Delete impossible.\nThere is no Player selected.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_delete_all_scores_selected_date) {
            selectedScoreId = defaultPreferencesSettings.getInt(SELECTED_SCORE_ID, -1);
            selectedDateScore = defaultPreferencesSettings.getString(SELECTED_DATESCORE, "");
            selectedSelectionId = defaultPreferencesSettings.getString(SELECTION_ID, "0");

            // Here selection id '3' marks a date selection, together with a non-empty stored date.
            if (selectedScoreId !=-1 && selectedSelectionId.equalsIgnoreCase("3") && !TextUtils.isEmpty(selectedDateScore)){
                if (language.equalsIgnoreCase("French")){
                    title = "Supprime tous les scores de la date sélectionnée (Id=" + selectedScoreId +")";
                    message = "Voulez-vous vraiment supprimer tous les scores de la date sélectionnée ?";
                    textNegativeButton = "NON";
                    textPositiveButton = "OUI";
                } else {
                    title = "Delete all Scores from selected Date";
                    message = "Do you really want to delete all Scores from selected Date (" + selectedDateScore + ") ?";
                    textNegativeButton = "NO";
                    textPositiveButton = "YES";
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);

                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //pass
                    }
                });
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Backup before delete records
                        makeDatedBackup();

                        // Deletes every score of the selected date, then clears the selection and
                        // reloads.
                        mySQLiteTools.deleteScoreByDateScore(selectedDateScore);
                        clearSelectionPreferencesSettings();

                        // show score list with new selection
                        ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresDESC();
                        nbScores = scoreList.size();
                        afficheListe(scoreList);
                    }
                });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

            } else {

                if (language.equalsIgnoreCase("French")){
                    Toast.makeText(getApplicationContext()," Suppression impossible.\nIl n'y a pas de date sélectionnée.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Delete impossible.\nThere is no Date selected.", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }

        if (id == R.id.toolbar_delete_all_scores) {

            // The selection is cleared as soon as the item is chosen, before the dialog appears,
            // so it stays cleared whichever button is pressed.
            clearSelectionPreferencesSettings();

            if (language.equalsIgnoreCase("French")){
                title = "Supprime tous les scores";
                message = "Voulez-vous vraiment supprimer tous les scores ?";
                textNegativeButton = "NON";
                textPositiveButton = "OUI";
            } else {
                title = "Delete all scores";
                message = "Do you really want to delete all scores ?";
                textNegativeButton = "NO";
                textPositiveButton = "YES";
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.drawable.ic_warning);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);

            dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //pass
                }
            });
            dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Backup before delete records
                    makeDatedBackup();

                    // Dropping and recreating the table leaves it empty with its schema in place;
                    // the dated copy above keeps the old rows.
                    mySQLiteTools.dropTable("score");
                    mySQLiteTools.createTableScore();

                    // restart activity to display no scores found
                    finish();
                    // finish followed by startActivity with the same intent restarts the screen
                    // with its original extras. FULL_SCREEN_MODE is kept, and init counts nbScores
                    // and reads the collection again.
                    startActivity(getIntent());
                }
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            return true;
        }

        if (id == R.id.toolbar_delete_all_collections){

            clearSelectionPreferencesSettings();

            if (language.equalsIgnoreCase("French")){
                title = "Supprime toutes les collections d'exercice";
                message = "Voulez-vous vraiment supprimer toutes les collections d'exercice ?";
                textNegativeButton = "NON";
                textPositiveButton = "OUI";
            } else {
                title = "Delete all collections of Drills";
                message = "Do you really want to delete all collections of drills ?";
                textNegativeButton = "NO";
                textPositiveButton = "YES";
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.drawable.ic_warning);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);

            dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //pass
                }
            });
            dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Backup before delete records
                    makeDatedBackup();

                    // Only the collection table is rebuilt; the score rows are left untouched.
                    mySQLiteTools.dropTable("collectiondrills");
                    mySQLiteTools.createTableCollectionDrills();

                    // restart activity
                    finish();
                    startActivity(getIntent());
                }
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

            return true;
        }

       if (id == R.id.toolbar_backup_database){

            // Coach also sees this menu, so the Admin status is checked here again.
            userStatus = preferencesSettings.getString(USER_STATUS, "Player");
            if (userStatus.equalsIgnoreCase("Admin")) {
                // backupDatabase only opens a confirmation dialog or asks for permission; the log
                // line is written by its YES handler.
                backupDatabase();
                 return true;
            } else {
                Toast.makeText(getApplicationContext(), messageLoginAdmin, Toast.LENGTH_SHORT).show();
            }
        }

        if (id == R.id.toolbar_restore_database){

            userStatus = preferencesSettings.getString(USER_STATUS, "Player");
            if (userStatus.equalsIgnoreCase("Admin")) {
                // As with backup, restoreDatabase returns once its dialog is shown, and the log
                // line is written by its YES handler.
                restoreDatabase();
                 return true;
            } else {
                Toast.makeText(getApplicationContext(), messageLoginAdmin, Toast.LENGTH_SHORT).show();
            }
        }

        if (id == R.id.toolbar_clear_database){

            userStatus = preferencesSettings.getString(USER_STATUS, "Player");
            if (userStatus.equalsIgnoreCase("Admin") ) {

                // The selection is cleared up front, as in the other whole-table deletes.
                clearSelectionPreferencesSettings();

                if (language.equalsIgnoreCase("French")){
                    title = "Efface la base de données";
                    message = "Voulez-vous vraiment effacer toutes les données de la base de données ?";
                    textNegativeButton = "NON";
                    textPositiveButton = "OUI";
                } else {
                    title = "Clear Database";
                    message = "Do you really want to delete all data from Database ?";
                    textNegativeButton = "NO";
                    textPositiveButton = "YES";
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);

                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //pass
                    }
                });
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Backup before delete records
                        makeDatedBackup();

                        // All five tables are dropped. The named store is reset after the drops
                        // and before the tables are recreated empty, and the dated copy taken just
                        // before keeps the old data.
                        mySQLiteTools.dropTable("player");
                        mySQLiteTools.dropTable("score");
                        mySQLiteTools.dropTable("collectiondrills");
                        mySQLiteTools.dropTable("infos");
                        mySQLiteTools.dropTable("settings");

                        // Empty SharedPreferences SETTINGS
                        resetPreferencesSettings();

                        // Each dropped table is recreated empty, so later queries find the schema
                        // in place.
                        mySQLiteTools.createTablePlayer();
                        mySQLiteTools.createTableScore();
                        mySQLiteTools.createTableCollectionDrills();
                        mySQLiteTools.createTableInfos();
                        mySQLiteTools.createTableSettings();

                        Date dateToBeStored = new Date();
                        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                        String dateString = formatter.format(dateToBeStored);
                        logText = dateString + " - Clear Database done" + CR;
                        // This log line is written inside the YES handler, after the tables have
                        // been rebuilt.
                        writeLogFile(logText);

                        // restart activity to display no scores found
                        finish();
                        startActivity(getIntent());
                    }
                });
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();

            } else {
                Toast.makeText(getApplicationContext(), messageLoginAdmin, Toast.LENGTH_SHORT).show();
            }
        }

        // Help
        if (id == R.id.toolbar_stat_help) {
            // The help dialog goes through openDialog with an empty negative label; openDialog's
            // positive button only closes the dialog.
            title = "Help";

            message = "Scores and Statistics.";
            message += CR;
            message += CR;
            message += "Please report any bug or comment with Screenshot to support@app.example";

            textNegativeButton = "";
            textPositiveButton = "OK";

            // key_valid only chooses between the normal and grey icon.
            openDialog(title,message,textNegativeButton,textPositiveButton,key_valid);
            return true;
        }

        // Close and finish activity
        if (id == R.id.toolbar_stat_close) {
            finish();
            return true;
        }

        // Any id not matched above reaches the superclass. This includes backup, restore or clear
        // database chosen without Admin status, after their toast has been shown.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the current database file to Documents/SelvoLiaCaromChallenge/Database under a
     * time-stamped name before a destructive change. The name is the pattern yyyy_MM_dd_HH_mm_ss,
     * an underscore and poolshotcaromchallenge.db, so copies taken in different seconds get
     * different names and sort by time. All callers are dialog button handlers, so this runs on
     * the UI thread.
     */
    private void makeDatedBackup() {

        Context context = getApplicationContext();

        final String backupFolder = appExternalFolder + File.separator + "Database";

        File databaseDir;
        // Built by joining strings: the public Documents directory, a separator, then
        // backupFolder.
        databaseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + backupFolder);

        // A failed mkdirs only shows a long toast; the export is still attempted afterwards.
        if (!databaseDir.exists()){
            if (!databaseDir.mkdirs()) {
                Toast.makeText(this,"Failed to create Directory " + databaseDir.getAbsolutePath(), Toast.LENGTH_LONG).show();
            }
        }
        String destination = databaseDir.getAbsolutePath();

        String packageName = context.getPackageName();
        // The path is passed unchanged to the export helper together with backupFolder, the dated
        // name and the 'db' type.
        String appFilePath = "//data//" + packageName + "//databases//" + databaseName;

        Date dateToBeStored = new Date();
        // Zero-padded fields with underscores keep the names free of spaces and colons and make
        // them sort in time order.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String dateString = formatter.format(dateToBeStored);

        final String databaseFileName = dateString + "_" + databaseName ;

        final String fileType = "db";

        // Toast custom message color
        int icon = R.drawable.ic_export;
        // Resolves the greenlight resource to an ARGB int, which becomes the toast background.
        Integer colorGreenLight = getResources().getColor(R.color.greenlight);
        // The toast is queued before the copy starts, so it appears while or after the export
        // runs.
        showCustomToast(icon,colorGreenLight,"Backup Dated Database " + databaseFileName + "\nfrom App to " + destination + "\nin progress...",Toast.LENGTH_SHORT);

        My_Functions.ExportFileToExternalStorage(context, appFilePath, backupFolder, databaseFileName, fileType);
    }

    /**
     * Returns the named store to an empty state after a database clear. Names, last activity,
     * drill numbers, collection, search and the five score strings are blanked, and the selection
     * keys get their sentinels (-1, '' and '0'). The handlers of this class read selections from
     * the default store, which the clear-database branch resets separately through
     * clearSelectionPreferencesSettings.
     */
    private void resetPreferencesSettings() {

        SharedPreferences.Editor e = preferencesSettings.edit();
        e.putString(PLAYER_NAME, "");
        e.putString(PLAYER_FULL_NAME, "");
        e.putString(LAST_ACTIVITY, "");
        e.putInt(DRILL_NUMBER, 0);
        e.putInt(PREVIOUS_DRILL_NUMBER, 0);
        e.putInt(DRILL_PART,0);
        e.putString(COLLECTION_DRILLS, "");
        e.putString(SEARCH_DRILL,"");
        e.putString(SCORE1,"");
        e.putString(SCORE2,"");
        e.putString(SCORE3,"");
        e.putString(SCORE4,"");
        e.putString(SCORE5,"");
        e.putInt(SELECTED_SCORE_ID, -1);
        e.putInt(SELECTED_DRILL, -1);
        e.putString(SELECTED_PLAYER, "");
        e.putString(SELECTED_DATESCORE,"");
        e.putString(SELECTION_ID,"0");
        // commit is synchronous, so the values are stored before the tables are recreated.
        e.commit();
    }

    /**
     * Returns a display name of at most 10 characters. Null or empty gives 'Player', and longer
     * names are cut to 10 characters and then trimmed. Examples: 'Tournament Player' gives
     * 'Tournament'; 'Team Blue  X' is cut to 'Team Blue ' and trimmed to 'Team Blue'; '  Ace '
     * gives 'Ace'.
     */
    public String getPlayerName(String player_full_name) {
        String result = "Player";
        if (!TextUtils.isEmpty(player_full_name)){
            if (player_full_name.length()>10) {
            result = player_full_name.substring(0,10).trim();
            } else {
                result = player_full_name.trim();
            }
        }
        return result;
    }

    /**
     * Generic two-button dialog: key selects the normal or grey icon, the positive button only
     * closes it, and the negative button finishes the whole activity. key is unboxed, so it must
     * not be null; key_valid is always set in init from getBoolean.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if(key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // pass
            }
        });
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Uses commit rather than apply, so the write finishes before init goes on.
     */
    public void updateLastActivityPreferencesSettings(){
        SharedPreferences.Editor e = preferencesSettings.edit();
        e.putString(LAST_ACTIVITY, currentActivity);
        e.commit();
    }

    /**
     * Resets the five selection keys in the default store to their 'nothing selected' values: -1
     * for the ids, '' for player and date, '0' for the selection id. Every guard in
     * onOptionsItemSelected tests against exactly these values. The instance fields are not
     * touched and keep their values until a handler reloads them.
     */
    public void clearSelectionPreferencesSettings() {

        SharedPreferences.Editor e = defaultPreferencesSettings.edit();
         e.putInt(SELECTED_SCORE_ID, -1);
         e.putInt(SELECTED_DRILL, -1);
         e.putString(SELECTED_PLAYER, "");
         e.putString(SELECTED_DATESCORE, "");
        e.putString(SELECTION_ID,"0");
         e.commit();
    }

    /**
     * Called by the seeding in afficheListe; each call writes one key synchronously.
     */
    public void updateSelectedDateScorePreferencesSettings(String sDate){

        SharedPreferences.Editor e = defaultPreferencesSettings.edit();
        e.putString(SELECTED_DATESCORE, sDate);
        e.commit();
    }

    /**
     * Called by the seeding in afficheListe; stores the first row's player name as the selected
     * player.
     */
    public void updateSelectedPlayerPreferencesSettings(String sPlayer){

        SharedPreferences.Editor e = defaultPreferencesSettings.edit();
        e.putString(SELECTED_PLAYER, sPlayer);
        e.commit();
    }

    /**
     * Asks for confirmation, then copies the live database file into the Database folder under its
     * own name. Before exporting, writeSettingsToDatabase stores the current preferences in the
     * settings table, so the file carries both scores and settings and restoreDatabase can bring
     * both back. Without the storage permission it shows a toast and asks again; the item then has
     * to be chosen once more.
     */
    private void backupDatabase(){

        if ( permissionOk) {

            final String backupFolder = appExternalFolder + File.separator + "Database";

            File databaseDir;
            databaseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + backupFolder);

            // The folder is created first so the path in the dialog exists; a failure only shows a
            // toast.
            if (!databaseDir.exists()) {
                if (!databaseDir.mkdirs()) {
                    Toast.makeText(this, "Failed to create Directory " + databaseDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            }
            String destination = databaseDir.getAbsolutePath();
            // These locals shadow the title, message and label fields, so this dialog leaves the
            // shared fields unchanged.
            String title = "Backup App Database\nto " + destination;
            String message = "Do you really want to Backup App Database to " + destination + " ?";
            String textNegativeButton = "NO";
            String textPositiveButton = "YES";

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setIcon(R.drawable.ic_export);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //pass
                }
            });
            dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Must run before the export, or the copied file would hold the settings row
                    // as it was at the last backup or restore.
                    writeSettingsToDatabase();

                    Context context = getApplicationContext();

                    String packageName = context.getPackageName();
                    String appFilePath = "//data//" + packageName + "//databases//" + databaseName;

                    final String fileType = "db";

                    // Toast custom message color
                    Integer colorGreenLight =getResources().getColor(R.color.greenlight);
                    int icon = R.drawable.ic_export;
                    showCustomToast(icon,colorGreenLight,"Backup App Database " + databaseName + "\nto " + destination + "\nin progress...",Toast.LENGTH_SHORT);

                    // Exported under databaseName itself, unlike the time-stamped name of
                    // makeDatedBackup; restoreDatabase imports this same name from this same
                    // folder.
                    My_Functions.ExportFileToExternalStorage(context, appFilePath, backupFolder, databaseName, fileType);

                    // A second, long toast is queued right away; the platform shows queued toasts
                    // one after another.
                    showCustomToast(icon,colorGreenLight,"You can copy the directory '" + destination + "' to your PC or another device",Toast.LENGTH_LONG);

                    Date dateToBeStored = new Date();
                    // The pattern gives weekday, day, month name, year and 24-hour time. It uses the
                    // default locale, so day and month names follow the device language.
                    java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                    String dateString = formatter.format(dateToBeStored);
                    logText = dateString + " - Backup Database done" + CR;
                    // Appended to the private log.text file; see writeLogFile.
                    writeLogFile(logText);

                }
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

        } else {
            // Both toast and request run on this path. A grant updates permissionOk in
            // onRequestPermissionsResult, so the item can then be chosen again.
            Toast.makeText(getApplicationContext(), "Permission missing for BackupDatabase", Toast.LENGTH_LONG).show();
            requestStoragePermission();
        }
    }

    /**
     * Mirrors the named store into one row of the settings table. Every value is read with a
     * default, flags become '1' or '0', and strings are copied as stored. Column names are fixed
     * strings that readSettingsFromDatabase reads back, so a column added on one side must be
     * added on the other. Example: CHECK_UPDATE false puts '0' in autocheckupdate; a missing
     * TOP_MARGIN puts '0' in surfacetopmargin1.
     */
    private void writeSettingsToDatabase() {

        // Creates the table if it is absent, so the update or insert at the end has a target.
        if (! mySQLiteTools.isTableExists("settings")) {
            mySQLiteTools.createTableSettings();
        }


        HashMap<String, String> queryValuesMap = new HashMap<>();

        // Defaults apply when a key has never been stored: 'Admin' for the start status, true for
        // the three display flags, 'Table #1' for the active location.
        String userStatusAtStart = preferencesSettings.getString(USER_STATUS_AT_START, "Admin");
        queryValuesMap.put("userStatusAtStart", userStatusAtStart);

        Boolean checkUpdate = preferencesSettings.getBoolean(CHECK_UPDATE, true);
        if(checkUpdate){
            queryValuesMap.put("autocheckupdate", "1");
        }else{
            queryValuesMap.put("autocheckupdate", "0");
        }

        Boolean displayScoring = preferencesSettings.getBoolean(DISPLAY_SCORING, true);
        if(displayScoring){
            queryValuesMap.put("displayscoring", "1");
        }else{
            queryValuesMap.put("displayscoring", "0");
        }

        Boolean displayLinesMarks = preferencesSettings.getBoolean(WHITE_SCREEN_MARKS, true);
        if(displayLinesMarks){
            queryValuesMap.put("displaylinesmarks", "1");
        }else{
            queryValuesMap.put("displaylinesmarks", "0");
        }

        // Location 1 values come from the unsuffixed keys such as TOP_MARGIN but go to columns
        // ending in 1.
        String projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        queryValuesMap.put("projectorlocationactive", projectorLocationActive);

        // Location names default to '', while marks style defaults to '1' and every margin to '0',
        // all kept as strings.
        String projectorLocation1Name = preferencesSettings.getString(PROJECTOR_LOCATION_1_NAME, "");
        queryValuesMap.put("projectorlocation1name", projectorLocation1Name);

        String cushionsMarksStyle1 = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_1, "1");
        queryValuesMap.put("location1marksstyle", cushionsMarksStyle1);

        String topMargin = preferencesSettings.getString(TOP_MARGIN, "0");
        queryValuesMap.put("surfacetopmargin1", topMargin);

        String bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN, "0");
        queryValuesMap.put("surfacebottommargin1", bottomMargin);

        String leftMargin = preferencesSettings.getString(LEFT_MARGIN, "0");
        queryValuesMap.put("surfaceleftmargin1", leftMargin);

        String rightMargin = preferencesSettings.getString(RIGHT_MARGIN, "0");
        queryValuesMap.put("surfacerightmargin1", rightMargin);

        Boolean displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS, true);
        if(displayCushionsMarks){
            queryValuesMap.put("displaycushionsmarks1", "1");
        }else{
            queryValuesMap.put("displaycushionsmarks1", "0");
        }

        // Margin adjustment defaults to false, unlike the display flags, which default to true.
        Boolean enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT, false);
        if(enableMarksMarginsAdjustment){
            queryValuesMap.put("enablecushionsmargins1", "1");
        }else{
            queryValuesMap.put("enablecushionsmargins1", "0");
        }

        String longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN, "0");
        queryValuesMap.put("longcushionstopmargin1", longCushionsMarksTopMargin);

        String longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN, "0");
        queryValuesMap.put("longcushionsbottommargin1", longCushionsMarksBottomMargin);

        String longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN, "0");
        queryValuesMap.put("longcushionsleftmargin1", longCushionsMarksLeftMargin);

        String longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN, "0");
        queryValuesMap.put("longcushionsrightmargin1", longCushionsMarksRightMargin);

        String shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN, "0");
        queryValuesMap.put("shortcushionstopmargin1", shortCushionsMarksTopMargin);

        String shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN, "0");
        queryValuesMap.put("shortcushionsbottommargin1", shortCushionsMarksBottomMargin);

        String shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN, "0");
        queryValuesMap.put("shortcushionsleftmargin1", shortCushionsMarksLeftMargin);

        String shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN, "0");
        queryValuesMap.put("shortcushionsrightmargin1", shortCushionsMarksRightMargin);



        // Locations 2 to 4 repeat the same sixteen values (name, style, four surface margins, two
        // flags, eight cushion margins) with suffixed keys and columns.
        String projectorLocation2Name = preferencesSettings.getString(PROJECTOR_LOCATION_2_NAME, "");
        queryValuesMap.put("projectorlocation2name", projectorLocation2Name);

        String cushionsMarksStyle2 = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_2, "1");
        queryValuesMap.put("location2marksstyle", cushionsMarksStyle2);

        String topMargin2 = preferencesSettings.getString(TOP_MARGIN_2, "0");
        queryValuesMap.put("surfacetopmargin2", topMargin2);

        String bottomMargin2 = preferencesSettings.getString(BOTTOM_MARGIN_2, "0");
        queryValuesMap.put("surfacebottommargin2", bottomMargin2);

        String leftMargin2 = preferencesSettings.getString(LEFT_MARGIN_2, "0");
        queryValuesMap.put("surfaceleftmargin2", leftMargin2);

        String rightMargin2 = preferencesSettings.getString(RIGHT_MARGIN_2, "0");
        queryValuesMap.put("surfacerightmargin2", rightMargin2);

        Boolean displayCushionsMarks2 = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_2, true);
        if(displayCushionsMarks2){
            queryValuesMap.put("displaycushionsmarks2", "1");
        }else{
            queryValuesMap.put("displaycushionsmarks2", "0");
        }

        Boolean enableMarksMarginsAdjustment2 = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_2, false);
        if(enableMarksMarginsAdjustment2){
            queryValuesMap.put("enablecushionsmargins2", "1");
        }else{
            queryValuesMap.put("enablecushionsmargins2", "0");
        }

        String longCushionsMarksTopMargin2 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_2, "0");
        queryValuesMap.put("longcushionstopmargin2", longCushionsMarksTopMargin2);

        String longCushionsMarksBottomMargin2 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2, "0");
        queryValuesMap.put("longcushionsbottommargin2", longCushionsMarksBottomMargin2);

        String longCushionsMarksLeftMargin2 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_2, "0");
        queryValuesMap.put("longcushionsleftmargin2", longCushionsMarksLeftMargin2);

        String longCushionsMarksRightMargin2 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2, "0");
        queryValuesMap.put("longcushionsrightmargin2", longCushionsMarksRightMargin2);

        String shortCushionsMarksTopMargin2 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_2, "0");
        queryValuesMap.put("shortcushionstopmargin2", shortCushionsMarksTopMargin2);

        String shortCushionsMarksBottomMargin2 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2, "0");
        queryValuesMap.put("shortcushionsbottommargin2", shortCushionsMarksBottomMargin2);

        String shortCushionsMarksLeftMargin2 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2, "0");
        queryValuesMap.put("shortcushionsleftmargin2", shortCushionsMarksLeftMargin2);

        String shortCushionsMarksRightMargin2 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2, "0");
        queryValuesMap.put("shortcushionsrightmargin2", shortCushionsMarksRightMargin2);



        String projectorLocation3Name = preferencesSettings.getString(PROJECTOR_LOCATION_3_NAME, "");
        queryValuesMap.put("projectorlocation3name", projectorLocation3Name);

        String cushionsMarksStyle3 = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_3, "1");
        queryValuesMap.put("location3marksstyle", cushionsMarksStyle3);

        String topMargin3 = preferencesSettings.getString(TOP_MARGIN_3, "0");
        queryValuesMap.put("surfacetopmargin3", topMargin3);

        String bottomMargin3 = preferencesSettings.getString(BOTTOM_MARGIN_3, "0");
        queryValuesMap.put("surfacebottommargin3", bottomMargin3);

        String leftMargin3 = preferencesSettings.getString(LEFT_MARGIN_3, "0");
        queryValuesMap.put("surfaceleftmargin3", leftMargin3);

        String rightMargin3 = preferencesSettings.getString(RIGHT_MARGIN_3, "0");
        queryValuesMap.put("surfacerightmargin3", rightMargin3);

        Boolean displayCushionsMarks3 = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_3, true);
        if(displayCushionsMarks3){
            queryValuesMap.put("displaycushionsmarks3", "1");
        }else{
            queryValuesMap.put("displaycushionsmarks3", "0");
        }

        Boolean enableMarksMarginsAdjustment3 = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_3, false);
        if(enableMarksMarginsAdjustment3){
            queryValuesMap.put("enablecushionsmargins3", "1");
        }else{
            queryValuesMap.put("enablecushionsmargins3", "0");
        }

        String longCushionsMarksTopMargin3 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_3, "0");
        queryValuesMap.put("longcushionstopmargin3", longCushionsMarksTopMargin3);

        String longCushionsMarksBottomMargin3 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3, "0");
        queryValuesMap.put("longcushionsbottommargin3", longCushionsMarksBottomMargin3);

        String longCushionsMarksLeftMargin3 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_3, "0");
        queryValuesMap.put("longcushionsleftmargin3", longCushionsMarksLeftMargin3);

        String longCushionsMarksRightMargin3 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3, "0");
        queryValuesMap.put("longcushionsrightmargin3", longCushionsMarksRightMargin3);

        String shortCushionsMarksTopMargin3 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_3, "0");
        queryValuesMap.put("shortcushionstopmargin3", shortCushionsMarksTopMargin3);

        String shortCushionsMarksBottomMargin3 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3, "0");
        queryValuesMap.put("shortcushionsbottommargin3", shortCushionsMarksBottomMargin3);

        String shortCushionsMarksLeftMargin3 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3, "0");
        queryValuesMap.put("shortcushionsleftmargin3", shortCushionsMarksLeftMargin3);

        String shortCushionsMarksRightMargin3 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3, "0");
        queryValuesMap.put("shortcushionsrightmargin3", shortCushionsMarksRightMargin3);



        String projectorLocation4Name = preferencesSettings.getString(PROJECTOR_LOCATION_4_NAME, "");
        queryValuesMap.put("projectorlocation4name", projectorLocation4Name);

        String cushionsMarksStyle4 = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_4, "1");
        queryValuesMap.put("location4marksstyle", cushionsMarksStyle4);

        String topMargin4 = preferencesSettings.getString(TOP_MARGIN_4, "0");
        queryValuesMap.put("surfacetopmargin4", topMargin4);

        String bottomMargin4 = preferencesSettings.getString(BOTTOM_MARGIN_4, "0");
        queryValuesMap.put("surfacebottommargin4", bottomMargin4);

        String leftMargin4 = preferencesSettings.getString(LEFT_MARGIN_4, "0");
        queryValuesMap.put("surfaceleftmargin4", leftMargin4);

        String rightMargin4 = preferencesSettings.getString(RIGHT_MARGIN_4, "0");
        queryValuesMap.put("surfacerightmargin4", rightMargin4);

        Boolean displayCushionsMarks4 = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_4, true);
        if(displayCushionsMarks4){
            queryValuesMap.put("displaycushionsmarks4", "1");
        }else{
            queryValuesMap.put("displaycushionsmarks4", "0");
        }

        Boolean enableMarksMarginsAdjustment4 = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_4, false);
        if(enableMarksMarginsAdjustment4){
            queryValuesMap.put("enablecushionsmargins4", "1");
        }else{
            queryValuesMap.put("enablecushionsmargins4", "0");
        }

        String longCushionsMarksTopMargin4 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_4, "0");
        queryValuesMap.put("longcushionstopmargin4", longCushionsMarksTopMargin4);

        String longCushionsMarksBottomMargin4 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4, "0");
        queryValuesMap.put("longcushionsbottommargin4", longCushionsMarksBottomMargin4);

        String longCushionsMarksLeftMargin4 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_4, "0");
        queryValuesMap.put("longcushionsleftmargin4", longCushionsMarksLeftMargin4);

        String longCushionsMarksRightMargin4 = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4, "0");
        queryValuesMap.put("longcushionsrightmargin4", longCushionsMarksRightMargin4);

        String shortCushionsMarksTopMargin4 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_4, "0");
        queryValuesMap.put("shortcushionstopmargin4", shortCushionsMarksTopMargin4);

        String shortCushionsMarksBottomMargin4 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4, "0");
        queryValuesMap.put("shortcushionsbottommargin4", shortCushionsMarksBottomMargin4);

        String shortCushionsMarksLeftMargin4 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4, "0");
        queryValuesMap.put("shortcushionsleftmargin4", shortCushionsMarksLeftMargin4);

        String shortCushionsMarksRightMargin4 = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4, "0");
        queryValuesMap.put("shortcushionsrightmargin4", shortCushionsMarksRightMargin4);



        // Slideshow defaults are '60' for the total duration and '1' per image, both strings;
        // rotation goes to slideshowimageupsidedown as '1' or '0'.
        String slideshowDuration = preferencesSettings.getString(SLIDESHOW_DURATION, "60");
        queryValuesMap.put("slideshowduration", slideshowDuration);

        String imageDuration = preferencesSettings.getString(IMAGE_DURATION, "1");
        queryValuesMap.put("slideshowimagedisplayduration", imageDuration);

        Boolean slideshowRotation = preferencesSettings.getBoolean(SLIDESHOW_ROTATION, false);
        if(slideshowRotation){
            queryValuesMap.put("slideshowimageupsidedown", "1");
        }else{
            queryValuesMap.put("slideshowimageupsidedown", "0");
        }



        // The four video margins default to '0' and are copied as strings.
        String videoTopMargin = preferencesSettings.getString(VIDEO_TOP_MARGIN, "0");
        queryValuesMap.put("videotopmargin", videoTopMargin);

        String videoBottomMargin = preferencesSettings.getString(VIDEO_BOTTOM_MARGIN, "0");
        queryValuesMap.put("videobottommargin", videoBottomMargin);

        String videoLeftMargin = preferencesSettings.getString(VIDEO_LEFT_MARGIN, "0");
        queryValuesMap.put("videoleftmargin", videoLeftMargin);

        String videoRightMargin = preferencesSettings.getString(VIDEO_RIGHT_MARGIN, "0");
        queryValuesMap.put("videorightmargin", videoRightMargin);



        // The default tint is a colour string in #AARRGGBB form with zero alpha, that is fully
        // transparent.
        String fullScreenTintColor = preferencesSettings.getString(FULL_SCREEN_TINT_COLOR, "#00000000");
        queryValuesMap.put("fstintcolor", fullScreenTintColor);



        // if values not already in Database then create a new ROW
        HashMap<String, String> settingsInDatabase = mySQLiteTools.getSettings();
        // A non-empty map means a settings row exists and is updated in place; otherwise a first
        // row is inserted.
        if (settingsInDatabase.size() != 0) {
            mySQLiteTools.updateSettings(queryValuesMap);
        } else {
            mySQLiteTools.insertSettings(queryValuesMap);
        }
    }


    /**
     * Replaces the live database with the file of the same name from the Database folder, after
     * saving the current one there as old_poolshotcaromchallenge.db. After YES: settings are
     * written into the current database, it is exported as the old_ copy, the backup is imported
     * over it, My_Functions.tempo(3000) is called, the restored settings are copied into the named
     * store, and the list is reloaded. A missing folder stops the process with a toast before any
     * dialog.
     */
    private void restoreDatabase() {

        if ( permissionOk) {

            final String backupFolder = appExternalFolder + File.separator + "Database";

            File databaseDir;
            databaseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + backupFolder);

            if (!databaseDir.exists()) {
                // Nothing is imported when the folder is missing; the method ends after this
                // toast.
                Toast.makeText(this, "Directory " + databaseDir.getAbsolutePath() + " does not exist", Toast.LENGTH_SHORT).show();
            } else {

                String destination = databaseDir.getAbsolutePath();
                // These locals shadow the shared dialog fields, as in backupDatabase.
                String title = "Restore Database\nfrom " + destination;
                String message = "Do you really want to Restore Database from " + destination + " to App ?";
                String textNegativeButton = "NO";
                String textPositiveButton = "YES";

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setIcon(R.drawable.ic_import);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(message);
                dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // pass
                    }
                });
                dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Context context = getApplicationContext();

                        // Runs first so that the old_ copy also contains the settings that were
                        // active before the restore.
                        writeSettingsToDatabase();

                        String packageName = context.getPackageName();
                        String appFilePath = "//data//" + packageName + "//databases//" + databaseName;

                        // Save the current database as "old_" before the restore
                        String databaseFileName = "old_" + databaseName ;
                        String fileType = "db";
                        // Taking the old_ copy before the import keeps the previous data. The same
                        // old_ name is used on every restore.
                        My_Functions.ExportFileToExternalStorage(context, appFilePath, backupFolder, databaseFileName, fileType);

                        appFilePath = "//data//" + packageName + "//databases//" + databaseName;

                        // Imports the databaseName file from backupFolder to the app's database
                        // path.
                        My_Functions.importFileFromExternalStorage(context, appFilePath, databaseName, backupFolder) ;

                        // Called with 3000 between the import and the first read of the restored
                        // file.
                        My_Functions.tempo(3000);

                        // Copies the restored settings row into the named store, so projector
                        // margins and flags follow the restored file.
                        readSettingsFromDatabase();

                        // show score list with new database
                        ArrayList<HashMap<String, String>>  scoreList = mySQLiteTools.getAllScoresDESC();
                        // The list, its title and nbScores follow the restored rows, but
                        // activeCollection keeps the value read in init.
                        nbScores = scoreList.size();
                        afficheListe(scoreList);

                        Date dateToBeStored = new Date();
                        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
                        String dateString = formatter.format(dateToBeStored);
                        logText = dateString + " - Restore Database done" + CR;
                        writeLogFile(logText);

                    }});
                AlertDialog alertDialog = dialogBuilder.create();
                alertDialog.show();
            }
        } else {
             Toast.makeText(getApplicationContext(), "Permission missing for RestoreDatabase", Toast.LENGTH_LONG).show();
            requestStoragePermission();
        }
    }


    /**
     * Reverse of writeSettingsToDatabase: when the settings table exists and getSettings returns a
     * row, each column is copied back under its preference key. A flag becomes true only when its
     * stored text equals '1', so '0', any other text or an empty string give false. Every flag
     * column must be present, because equals is called on the looked-up value; string columns are
     * stored exactly as returned.
     */
    private void readSettingsFromDatabase() {
        if (mySQLiteTools.isTableExists("settings")) {
            HashMap<String, String> settingsInDatabase = mySQLiteTools.getSettings();

            if (settingsInDatabase.size() != 0) {
                // All values go through one editor and one commit, so the store is updated as a
                // whole.
                SharedPreferences.Editor e = preferencesSettings.edit();

                e.putString(USER_STATUS_AT_START, settingsInDatabase.get("userStatusAtStart"));

                e.putBoolean(CHECK_UPDATE, settingsInDatabase.get("autocheckupdate").equals("1")); // Saves only boolean

                e.putBoolean(DISPLAY_SCORING, settingsInDatabase.get("displayscoring").equals("1")); // Saves only boolean

                e.putBoolean(WHITE_SCREEN_MARKS, settingsInDatabase.get("displaylinesmarks").equals("1")); // Saves only boolean

                e.putString(PROJECTOR_LOCATION_ACTIVE, settingsInDatabase.get("projectorlocationactive"));
                e.putString(PROJECTOR_LOCATION_1_NAME, settingsInDatabase.get("projectorlocation1name"));
                e.putString(CUSHIONS_MARKS_STYLE_1, settingsInDatabase.get("location1marksstyle"));
                // Location 1 surface margins go back to the unsuffixed keys that getMargins reads
                // for 'Table #1'.
                e.putString(TOP_MARGIN, settingsInDatabase.get("surfacetopmargin1"));
                e.putString(BOTTOM_MARGIN, settingsInDatabase.get("surfacebottommargin1"));
                e.putString(LEFT_MARGIN, settingsInDatabase.get("surfaceleftmargin1"));
                e.putString(RIGHT_MARGIN, settingsInDatabase.get("surfacerightmargin1"));
                e.putBoolean(DISPLAY_CUSHIONS_MARKS, settingsInDatabase.get("displaycushionsmarks1").equals("1")); // Saves only boolean
                e.putBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT, settingsInDatabase.get("enablecushionsmargins1").equals("1")); // Saves only boolean
                e.putString(LONG_CUSHIONS_MARKS_TOP_MARGIN, settingsInDatabase.get("longcushionstopmargin1"));
                e.putString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN, settingsInDatabase.get("longcushionsbottommargin1"));
                e.putString(LONG_CUSHIONS_MARKS_LEFT_MARGIN, settingsInDatabase.get("longcushionsleftmargin1"));
                e.putString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN, settingsInDatabase.get("longcushionsrightmargin1"));
                e.putString(SHORT_CUSHIONS_MARKS_TOP_MARGIN, settingsInDatabase.get("shortcushionstopmargin1"));
                e.putString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN, settingsInDatabase.get("shortcushionsbottommargin1"));
                e.putString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN, settingsInDatabase.get("shortcushionsleftmargin1"));
                e.putString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN, settingsInDatabase.get("shortcushionsrightmargin1"));

                // Locations 2 to 4 restore the same sixteen columns into their suffixed keys.
                e.putString(PROJECTOR_LOCATION_2_NAME, settingsInDatabase.get("projectorlocation2name"));
                e.putString(CUSHIONS_MARKS_STYLE_2, settingsInDatabase.get("location2marksstyle"));
                e.putString(TOP_MARGIN_2, settingsInDatabase.get("surfacetopmargin2"));
                e.putString(BOTTOM_MARGIN_2, settingsInDatabase.get("surfacebottommargin2"));
                e.putString(LEFT_MARGIN_2, settingsInDatabase.get("surfaceleftmargin2"));
                e.putString(RIGHT_MARGIN_2, settingsInDatabase.get("surfacerightmargin2"));
                e.putBoolean(DISPLAY_CUSHIONS_MARKS_2, settingsInDatabase.get("displaycushionsmarks2").equals("1")); // Saves only boolean
                e.putBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_2, settingsInDatabase.get("enablecushionsmargins2").equals("1")); // Saves only boolean
                e.putString(LONG_CUSHIONS_MARKS_TOP_MARGIN_2, settingsInDatabase.get("longcushionstopmargin2"));
                e.putString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2, settingsInDatabase.get("longcushionsbottommargin2"));
                e.putString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_2, settingsInDatabase.get("longcushionsleftmargin2"));
                e.putString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2, settingsInDatabase.get("longcushionsrightmargin2"));
                e.putString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_2, settingsInDatabase.get("shortcushionstopmargin2"));
                e.putString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2, settingsInDatabase.get("shortcushionsbottommargin2"));
                e.putString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2, settingsInDatabase.get("shortcushionsleftmargin2"));
                e.putString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2, settingsInDatabase.get("shortcushionsrightmargin2"));


                e.putString(PROJECTOR_LOCATION_3_NAME, settingsInDatabase.get("projectorlocation3name"));
                e.putString(CUSHIONS_MARKS_STYLE_3, settingsInDatabase.get("location3marksstyle"));
                e.putString(TOP_MARGIN_3, settingsInDatabase.get("surfacetopmargin3"));
                e.putString(BOTTOM_MARGIN_3, settingsInDatabase.get("surfacebottommargin3"));
                e.putString(LEFT_MARGIN_3, settingsInDatabase.get("surfaceleftmargin3"));
                e.putString(RIGHT_MARGIN_3, settingsInDatabase.get("surfacerightmargin3"));
                e.putBoolean(DISPLAY_CUSHIONS_MARKS_3, settingsInDatabase.get("displaycushionsmarks3").equals("1")); // Saves only boolean
                e.putBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_3, settingsInDatabase.get("enablecushionsmargins3").equals("1")); // Saves only boolean
                e.putString(LONG_CUSHIONS_MARKS_TOP_MARGIN_3, settingsInDatabase.get("longcushionstopmargin3"));
                e.putString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3, settingsInDatabase.get("longcushionsbottommargin3"));
                e.putString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_3, settingsInDatabase.get("longcushionsleftmargin3"));
                e.putString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3, settingsInDatabase.get("longcushionsrightmargin3"));
                e.putString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_3, settingsInDatabase.get("shortcushionstopmargin3"));
                e.putString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3, settingsInDatabase.get("shortcushionsbottommargin3"));
                e.putString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3, settingsInDatabase.get("shortcushionsleftmargin3"));
                e.putString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3, settingsInDatabase.get("shortcushionsrightmargin3"));



                e.putString(PROJECTOR_LOCATION_4_NAME, settingsInDatabase.get("projectorlocation4name"));
                e.putString(CUSHIONS_MARKS_STYLE_4, settingsInDatabase.get("location4marksstyle"));
                e.putString(TOP_MARGIN_4, settingsInDatabase.get("surfacetopmargin4"));
                e.putString(BOTTOM_MARGIN_4, settingsInDatabase.get("surfacebottommargin4"));
                e.putString(LEFT_MARGIN_4, settingsInDatabase.get("surfaceleftmargin4"));
                e.putString(RIGHT_MARGIN_4, settingsInDatabase.get("surfacerightmargin4"));
                e.putBoolean(DISPLAY_CUSHIONS_MARKS_4, settingsInDatabase.get("displaycushionsmarks4").equals("1")); // Saves only boolean
                e.putBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_4, settingsInDatabase.get("enablecushionsmargins4").equals("1")); // Saves only boolean
                e.putString(LONG_CUSHIONS_MARKS_TOP_MARGIN_4, settingsInDatabase.get("longcushionstopmargin4"));
                e.putString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4, settingsInDatabase.get("longcushionsbottommargin4"));
                e.putString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_4, settingsInDatabase.get("longcushionsleftmargin4"));
                e.putString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4, settingsInDatabase.get("longcushionsrightmargin4"));
                e.putString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_4, settingsInDatabase.get("shortcushionstopmargin4"));
                e.putString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4, settingsInDatabase.get("shortcushionsbottommargin4"));
                e.putString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4, settingsInDatabase.get("shortcushionsleftmargin4"));
                e.putString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4, settingsInDatabase.get("shortcushionsrightmargin4"));

                e.putString(SLIDESHOW_DURATION, settingsInDatabase.get("slideshowduration"));
                e.putString(IMAGE_DURATION, settingsInDatabase.get("slideshowimagedisplayduration"));
                // The rotation column name differs from its key; it matches the column written by
                // writeSettingsToDatabase.
                e.putBoolean(SLIDESHOW_ROTATION, settingsInDatabase.get("slideshowimageupsidedown").equals("1")); // Saves only boolean

                e.putString(VIDEO_TOP_MARGIN, settingsInDatabase.get("videotopmargin"));
                e.putString(VIDEO_BOTTOM_MARGIN, settingsInDatabase.get("videobottommargin"));
                e.putString(VIDEO_LEFT_MARGIN, settingsInDatabase.get("videoleftmargin"));
                e.putString(VIDEO_RIGHT_MARGIN, settingsInDatabase.get("videorightmargin"));

                e.putString(FULL_SCREEN_TINT_COLOR, settingsInDatabase.get("fstintcolor"));

                // commit is synchronous, so getMargins and any later reader see the restored
                // values.
                e.commit();
            }
        }
    }


    /**
     * Builds a toast from the my_custom_toast layout: background set to the given colour, image
     * from the icon resource id, text from message, placed in the vertical centre. duration takes
     * Toast.LENGTH_SHORT or LENGTH_LONG, the two values that callers here pass.
     */
    public void showCustomToast(int icon,Integer colorBackGround, String message, int duration){

        LayoutInflater inflater = getLayoutInflater();

        //Inflate the Layout
        View layout = inflater.inflate(R.layout.my_custom_toast,
                (ViewGroup) findViewById(R.id.custom_toast_layout));

        // Toast custom message color
        layout.setBackgroundColor(colorBackGround);

        // The image and text views are looked up in the inflated layout, not in the activity.
        ImageView custom_toast_image = (ImageView) layout.findViewById(R.id.custom_toast_image);
        custom_toast_image.setImageResource(icon);

        TextView text = (TextView) layout.findViewById(R.id.custom_toast_text);
        text.setText(message);

        // A Toast made with new Toast and setView shows the given view instead of the platform's
        // text layout.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Asks for read and write external storage together, with STORAGE_PERMISSION_CODE. When the
     * platform says a rationale should be shown, typically after an earlier refusal, an
     * explanatory dialog comes first and only its Ok button sends the request; Cancel just closes
     * it.
     */
    private void requestStoragePermission(){
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //explain why we need these permissions in alert dialog
            new AlertDialog.Builder(this)
                    .setTitle("Permission necessary")
                    .setMessage("This permission is necessary to store DataBase into 'External Storage'")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Stat_Activity.this is needed here because inside the listener this
                            // refers to the click listener.
                            ActivityCompat.requestPermissions(Stat_Activity.this,permissions,STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel sends no request, so nothing changes until the next attempt.
                            dialog.dismiss();
                        }
                    }).create().show();
        }else{
            //request the permission if not explaining
            ActivityCompat.requestPermissions(this, permissions, STORAGE_PERMISSION_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results for this activity's request code are handled. The toast depends on
        // grantResults[0] alone, and an empty array, as from a cancelled request, counts as not
        // granted.
        if (requestCode == STORAGE_PERMISSION_CODE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // we have the permission
                permissionOk = true;
                StringBuilder stringBuilder = new StringBuilder();
                for (int i=0;i < grantResults.length;i++){
                    stringBuilder.append(permissions[i] + " = ");
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        stringBuilder.append("PERMISSION_DENIED");
                    } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        stringBuilder.append("PERMISSION_GRANTED");
                    } else {
                        stringBuilder.append("UNKNOWN");
                    }
                    stringBuilder.append("\n");
                }
                stringBuilder.toString();
                Toast.makeText(this,"Thanks for granting",Toast.LENGTH_LONG).show();
            }else {
                Toast.makeText(this,"WRITE_EXTERNAL_STORAGE = PERMISSION_NON_GRANTED",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Appends text to log.text in the app's private files directory; openFileOutput with
     * MODE_APPEND creates the file if it is missing and never truncates it. Open or write failures
     * are only printed, and the stream is closed in finally whenever it was opened.
     */
    private void writeLogFile(String text) {
        final  String LOG_FILENAME = "log.text";
        FileOutputStream fos = null;
        try {
            fos =  openFileOutput(LOG_FILENAME, Context.MODE_APPEND);
            // getBytes without arguments uses the platform default charset.
            fos.write(text.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // fos stays null if openFileOutput threw, so close is skipped in that case.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setFullScreen() {
        // Hides the status and navigation bars in sticky immersive mode: a swipe shows them
        // briefly over the content, then they hide again. The LAYOUT flags lay the content out as
        // if the bars were already hidden, so it does not shift when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Loads the four surface margins of the active projector location into the String and int
     * fields. 'Table #1' reads the unsuffixed keys and 'Table #2' to '#4' the suffixed ones. The
     * match is exact and case-sensitive, so any other location leaves all fields as they were.
     * Missing keys give '0', and a stored value that is not a plain integer makes Integer.parseInt
     * throw NumberFormatException.
     */
    public void getMargins(){
        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        switch (projectorLocationActive)
        {
            case "Table #1" :
                // Keys without suffix belong to location 1; the other cases use the _2, _3 and _4
                // keys.
                topMargin = preferencesSettings.getString(TOP_MARGIN, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
            case "Table #2" :
                topMargin = preferencesSettings.getString(TOP_MARGIN_2, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_2, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_2, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_2, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
            case "Table #3" :
                topMargin = preferencesSettings.getString(TOP_MARGIN_3, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_3, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_3, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_3, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
            case "Table #4" :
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
     * Requires the parent of mainLinearLayout to give it MarginLayoutParams, otherwise the cast
     * fails with ClassCastException. Called from init only in projector mode.
     */
    private void ajustMainLinearLayoutMargins() {

        // Set Left, Top, Right, Bottom margins for LinearLayout, with an extra offset of 30 for alignment

        getMargins();
        ViewGroup.MarginLayoutParams tableMarginsParams = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        // Margins are in pixels. Example: stored left 10, top 20, right 0 and bottom 5 become 40,
        // 50, 30 and 35.
        tableMarginsParams.setMargins(leftMarginValue +30, topMarginValue +30, rightMarginValue +30, bottomMarginValue +30);
        // Setting the params again makes the view lay itself out with the new margins.
        mainLinearLayout.setLayoutParams(tableMarginsParams);
    }

}
