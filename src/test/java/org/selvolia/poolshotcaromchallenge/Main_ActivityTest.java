/*
 * Exercises Main_Activity, the drill screen, on Robolectric with the real database helper and
 * settings preferences. It covers drill and page navigation, licence limits, collections, the
 * drill list dialog, players, score entry and saving, the info and about dialogs, login,
 * screenshots, full-screen modes, custom drills read from the Documents folder, and the update
 * check. Small helpers click, long-press or press a dialog button and then idle the main looper,
 * so posted work has run before any assertion. RecordingHttp replaces the http and https handlers
 * so the update check's requests are recorded and always fail.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Main_ActivityTest {

    /**
     * These are set again in setUp before every test; each test gets a fresh application and
     * database from Robolectric.
     */
    private Application app;
    private SharedPreferences prefs;
    private My_SQLite_Tools db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
        db = new My_SQLite_Tools(app);
        // Storage permissions are granted up front because the screenshot and backup tests write
        // under Documents. One test denies write access again to see the permission request path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // On a device the public Documents folder lies under the external storage root that
        // FileProvider's external-path resolves against; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
    }

    /**
     * With no intent extras, Main_Activity starts only from the preference values each test
     * commits.
     */
    private Main_Activity start() {
        return Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    private static String text(Main_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling runs the handlers and dialogs the click posted, so the screen's new state is visible
     * when the call returns.
     */
    private static void click(Main_Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void longClick(Main_Activity activity, int id) {
        activity.findViewById(id).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Most steps look at whichever alert dialog was shown last.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(int id) {
        return dialog().findViewById(id);
    }

    private void addPlayer(String name) {
        HashMap<String, String> player = new HashMap<>();
        player.put("name", name);
        db.insertPlayer(player);
    }

    /**
     * Formats the current date as month.day.year, the form the date button shows and the score
     * rows store.
     */
    private static String today() {
        return new SimpleDateFormat("MM.dd.yyyy").format(new Date());
    }

    /**
     * The score button's dialog holds a bare NumberPicker. Its value is set and then the dialog is
     * confirmed, just as a user would pick a score.
     */
    private void enterScore(Main_Activity activity, int button, int value) {
        click(activity, button);
        NumberPicker picker = (NumberPicker) shadowOf(dialog()).getView();
        picker.setValue(value);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void splashOpensMainWithTheLastDrillPagePlayerAndToday() {
        // The player button shows only the first 20 characters of the full name; this name is
        // longer than that, so the test can check the shortening.
        addPlayer("Alexandra Longfellow-Smith");
        prefs.edit().putInt("DRILL_NUMBER", 1).putInt("DRILL_PART", 2)
                .putString("PLAYER_FULL_NAME", "Alexandra Longfellow-Smith").commit();

        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Moving the main looper's clock ahead by two seconds lets the splash screen's delayed
        // launch run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, next).setup().get();
        // The drill button reads drill_page, so DRILL_NUMBER 1 and DRILL_PART 2 give "1_2".
        assertEquals("1_2", text(main, R.id.buttonDrill));
        assertEquals("Alexandra Longfellow", text(main, R.id.buttonPlayer));
        assertEquals(today(), text(main, R.id.buttonDateScore));
        assertEquals("Stat", text(main, R.id.buttonStat));
    }

    @Test
    public void pagesWrapAndHomeAndLongPressOnGotoReturnsToTheLastDrill() {
        // With no DRILL_PART stored, drill 1 opens on page 0.
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        Main_Activity main = start();
        assertEquals("1_0", text(main, R.id.buttonDrill));

        for (int page = 0; page < 3; page++) click(main, R.id.buttonPageNext);
        assertEquals("1_3", text(main, R.id.buttonDrill));
        // A tap on the table image goes back to page 0, and a long press on it jumps to the last
        // page, page 3 for drill 1.
        click(main, R.id.imageview_table);
        assertEquals("1_0", text(main, R.id.buttonDrill));
        longClick(main, R.id.imageview_table);
        assertEquals("1_3", text(main, R.id.buttonDrill));
        click(main, R.id.buttonPagePrevious);
        assertEquals("1_2", text(main, R.id.buttonDrill));

        // Home shows drill 0, and a long press on Goto brings back the drill and page shown before
        // it.
        click(main, R.id.buttonHome);
        assertEquals("0_0", text(main, R.id.buttonDrill));
        longClick(main, R.id.buttonGoto);
        assertEquals("1_2", text(main, R.id.buttonDrill));
    }

    @Test
    public void withoutLicenceOnlyTrialDrillsOpenAndTheWarningOffersAKey() {
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        Main_Activity main = start();

        // Without a licence, the first Next leaves drill 1 shown and the second jumps to drill 21
        // and shows messageLimit. Next from 21 then goes to drill 0, and Previous from 0 goes back
        // to 21.
        click(main, R.id.buttonNextDrill);
        assertEquals("1_0", text(main, R.id.buttonDrill));
        click(main, R.id.buttonNextDrill);
        assertEquals("21_0", text(main, R.id.buttonDrill));
        assertEquals(main.messageLimit, shadowOf(dialog()).getMessage().toString());
        // The warning's negative button opens Activation_Activity and passes the app version in
        // the VERSION extra.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent activation = shadowOf(main).getNextStartedActivity();
        assertEquals(Activation_Activity.class.getName(), activation.getComponent().getClassName());
        assertEquals("2024.05.05", activation.getStringExtra("VERSION"));

        click(main, R.id.buttonNextDrill);
        assertEquals("0_0", text(main, R.id.buttonDrill));
        click(main, R.id.buttonPreviousDrill);
        assertEquals("21_0", text(main, R.id.buttonDrill));
        assertFalse(prefs.getBoolean("KEY_VALID", false));
    }

    /**
     * Builds a liste of 43 flags, one for each drill from 1 to 43, true for each drill given. For
     * example, drills 1 and 21 give true at positions 1 and 21 and false elsewhere. Index 0 of the
     * array is never written out.
     */
    private void saveCollection(String name, int... drills) {
        boolean[] marked = new boolean[44];
        for (int drill : drills) marked[drill] = true;
        StringBuilder liste = new StringBuilder();
        for (int drill = 1; drill <= 43; drill++) liste.append(marked[drill]).append(drill < 43 ? "," : "");
        HashMap<String, String> collection = new HashMap<>();
        collection.put("collection", name);
        collection.put("liste", liste.toString());
        db.insertCollectionDrills(collection);
    }

    @Test
    public void theActiveCollectionFiltersTheDrillListAndLongPressesMoveWithinIt() {
        saveCollection("Trial", 1, 21);
        // COLLECTION_DRILLS names the active collection. Long presses on Next and Previous then
        // step only among its drills: 1 goes to 21, 21 wraps back to 1, and Previous from 1 goes
        // to 21.
        prefs.edit().putInt("DRILL_NUMBER", 1).putString("COLLECTION_DRILLS", "Trial").commit();
        Main_Activity main = start();

        longClick(main, R.id.buttonNextDrill);
        assertEquals("21_0", text(main, R.id.buttonDrill));
        longClick(main, R.id.buttonNextDrill);
        assertEquals("1_0", text(main, R.id.buttonDrill));
        longClick(main, R.id.buttonPreviousDrill);
        assertEquals("21_0", text(main, R.id.buttonDrill));

        click(main, R.id.buttonGoto);
        // The Goto dialog's title counts only the active collection's drills: 2 here instead of
        // 43.
        assertEquals("Select a Drill (2) - Player", ((TextView) dialogView(R.id.textViewTitle)).getText().toString());
    }

    @Test
    public void choosingACollectionInTheGotoDialogFiltersTheListAndMakesItActive() {
        saveCollection("Long rails", 2, 3, 7);
        saveCollection("Short rails", 1, 21);
        Main_Activity main = start();
        click(main, R.id.buttonGoto);
        // With no active collection the list holds all 43 built-in drills.
        assertEquals("Select a Drill (43) - Player", ((TextView) dialogView(R.id.textViewTitle)).getText().toString());

        Spinner spinner = (Spinner) dialogView(R.id.spinnerListCollections);
        // The collections follow item 0 of the spinner, so "Long rails" is item 1.
        assertEquals("Long rails", spinner.getAdapter().getItem(1));
        spinner.setSelection(1);
        // The selection listener runs through the looper, so it must be idled before the filtered
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) dialogView(R.id.drillListView);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(2).toString().startsWith("7 "));
        assertEquals("Select a Drill (3) - Player", ((TextView) dialogView(R.id.textViewTitle)).getText().toString());
        // Choosing a collection in the spinner also makes it the active one for later launches.
        assertEquals("Long rails", prefs.getString("COLLECTION_DRILLS", ""));
    }

    @Test
    public void drillListSearchesAllClearsAndPicks() {
        Main_Activity main = start();
        click(main, R.id.buttonGoto);
        TextView title = (TextView) dialogView(R.id.textViewTitle);
        assertEquals("Select a Drill (43) - Player", title.getText().toString());

        ((EditText) dialogView(R.id.searchDrillEditText)).setText("Rétro");
        // Typing enables the search button; the search below runs only on its click.
        assertTrue(dialogView(R.id.buttonSearchGoto).isEnabled());
        dialogView(R.id.buttonSearchGoto).performClick();
        ListView list = (ListView) dialogView(R.id.drillListView);
        int found = list.getAdapter().getCount();
        assertTrue(found > 0 && found < 43);
        for (int i = 0; i < found; i++) {
            String drill = list.getAdapter().getItem(i).toString();
            // Each list item starts with its drill number and a space. That number indexes
            // drillTitle and drillRule to check that every match holds the text in its title or
            // rule, ignoring case.
            int number = Integer.parseInt(drill.split(" ")[0]);
            assertTrue((main.drillTitle.get(number) + main.drillRule.get(number)).toLowerCase().contains("rétro"));
        }
        // The search text is stored in lower case.
        assertEquals("rétro", prefs.getString("SEARCH_DRILL", ""));

        // All restores the full list. Clear then empties both the field and SEARCH_DRILL; the
        // default "x" shows the key now holds an empty string rather than being absent.
        dialogView(R.id.buttonAllGoto).performClick();
        assertEquals(43, list.getAdapter().getCount());
        dialogView(R.id.buttonClearGoto).performClick();
        assertEquals("", ((EditText) dialogView(R.id.searchDrillEditText)).getText().toString());
        assertEquals("", prefs.getString("SEARCH_DRILL", "x"));

        // In the full list, item 20 is drill 21, so picking it shows drill 21 at page 0 and closes
        // the dialog.
        shadowOf(list).performItemClick(20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("21_0", text(main, R.id.buttonDrill));
        assertFalse(dialog().isShowing() && dialog().findViewById(R.id.drillListView) == list);
    }

    /**
     * Random picks a listed drill that has not been drawn yet. After as many presses as there are
     * listed drills, every position in randomArray is marked and the button is disabled.
     */
    @Test
    public void randomDrawsEachListedDrillOnceARound() {
        Main_Activity main = start();
        click(main, R.id.buttonGoto);
        ((EditText) dialogView(R.id.searchDrillEditText)).setText("Eclatement");
        dialogView(R.id.buttonSearchGoto).performClick();
        int listed = ((ListView) dialogView(R.id.drillListView)).getAdapter().getCount();
        assertTrue(listed > 1);

        for (int round = 0; round < listed; round++) {
            // Picking a drill closes the dialog, so every round after the first reopens Goto.
            if (round > 0) click(main, R.id.buttonGoto);
            assertTrue(dialogView(R.id.buttonRandomGoto).isEnabled());
            dialogView(R.id.buttonRandomGoto).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int index = 0; index < listed; index++) assertTrue(main.randomArray[index]);
        click(main, R.id.buttonGoto);
        assertFalse(dialogView(R.id.buttonRandomGoto).isEnabled());
    }

    @Test
    public void playerDialogChoosesAPlayerAndLoadsTheirScores() {
        // Two players exist, and only Carla has a score on drill 1 today. The row order is not
        // assumed: the first row's text decides which position belongs to Carla.
        addPlayer("Bob");
        addPlayer("Carla");
        HashMap<String, String> score = new HashMap<>();
        score.put("drillnumber", "1");
        score.put("name", "Carla");
        score.put("date", today());
        score.put("score1", "7");
        score.put("scoremax", "8");
        score.put("scoretarget", "6");
        score.put("selectionId", "0");
        db.insertScore(score);
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        Main_Activity main = start();

        click(main, R.id.buttonPlayer);
        ListView players = (ListView) dialogView(R.id.playersListView);
        assertEquals("Select a Player (2)", ((TextView) dialogView(R.id.textViewTitle)).getText().toString());
        TextView first = players.getAdapter().getView(0, null, players).findViewById(R.id.playerTextView);
        int carla = first.getText().toString().equals("Carla") ? 0 : 1;
        shadowOf(players).performItemClick(carla);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Carla", text(main, R.id.buttonPlayer));
        assertEquals("Carla", prefs.getString("PLAYER_FULL_NAME", ""));
        // Choosing a player loads that player's saved score for the current drill and date into
        // the score buttons.
        assertEquals("7", text(main, R.id.buttonScore1));

        click(main, R.id.buttonDateScore);
        ShadowDatePickerDialog picker = shadowOf((android.app.DatePickerDialog) ShadowAlertDialog.getLatestDialog());
        // DatePicker months count from 0, so month 2 shows as 03. No score exists on the new date,
        // so score 1 is cleared.
        picker.getOnDateSetListenerCallback().onDateSet(new DatePicker(main), 2024, 2, 5);
        assertEquals("03.05.2024", text(main, R.id.buttonDateScore));
        assertEquals("", text(main, R.id.buttonScore1));
    }

    @Test
    public void withNoPlayerACoachGoesToThePlayersListAndAPlayerIsToldToLogIn() {
        // USER_STATUS_AT_START is read when the activity starts and USER_STATUS later on. A coach
        // with no players is sent to the player list, while a player status starts nothing and
        // gets messageLogin.
        prefs.edit().putString("USER_STATUS_AT_START", "Coach").commit();
        Main_Activity main = start();
        click(main, R.id.buttonPlayer);
        assertEquals(List_Player_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        prefs.edit().putString("USER_STATUS", "Player").commit();
        click(main, R.id.buttonPlayer);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.messageLogin, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoresAreEnteredColouredClearedAndDrillZeroHasNone() {
        // Drill 0 takes no scores. After Next, the picker's maximum is the drill's maximum score,
        // 8 here.
        Main_Activity main = start();
        click(main, R.id.buttonScore1);
        assertEquals("Scoring is not available here.", ShadowToast.getTextOfLatestToast());

        click(main, R.id.buttonNextDrill);
        enterScore(main, R.id.buttonScore1, 8);
        NumberPicker picker = (NumberPicker) shadowOf(dialog()).getView();
        assertEquals(8, picker.getMaxValue());
        assertEquals("8", text(main, R.id.buttonScore1));
        // An entered score turns the Stat button into Save and is kept in SCORE1. Clearing it with
        // the neutral button turns the button back into Stat.
        assertEquals("Save", text(main, R.id.buttonStat));
        assertEquals("8", prefs.getString("SCORE1", ""));

        click(main, R.id.buttonScore1);
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("", text(main, R.id.buttonScore1));
        assertEquals("Stat", text(main, R.id.buttonStat));
    }

    @Test
    public void saveAndStatisticsAskForALicence() {
        // Without a licence, Stat shows messageLimitStatistics. Once a score is entered, the
        // button becomes Save, which shows messageLimitSave, writes no row (IdScoreExists gives
        // -1) and starts no screen.
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        Main_Activity main = start();
        click(main, R.id.buttonStat);
        assertEquals(main.messageLimitStatistics, shadowOf(dialog()).getMessage().toString());

        enterScore(main, R.id.buttonScore2, 5);
        click(main, R.id.buttonStat);
        assertEquals(main.messageLimitSave, shadowOf(dialog()).getMessage().toString());
        assertEquals(-1, db.IdScoreExists("1", "Player", today()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void behindTheCheckAScoreIsInsertedThenUpdated() {
        // saveNewScore and updateScore are called directly, without the button and its licence
        // check. With no player chosen, the row is stored under the name "Player".
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        Main_Activity main = start();
        enterScore(main, R.id.buttonScore1, 4);
        main.saveNewScore();
        int id = db.IdScoreExists("1", "Player", today());
        assertTrue(id > -1);

        enterScore(main, R.id.buttonScore2, 6);
        // The update writes into the same row: score 1 keeps 4, score 2 becomes 6, and there is
        // still only one row.
        main.updateScore(id);
        HashMap<String, String> row = db.getScoresByDrillPlayerDate("1", "Player", today()).get(0);
        assertEquals("4", row.get("score1"));
        assertEquals("6", row.get("score2"));
        assertEquals(1, db.getAllScores().size());
    }

    @Test
    public void leavingAChangedScoreAsksToSaveIt() {
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        Main_Activity main = start();
        // Changing drill with an unsaved score shows a save prompt. All shown dialogs are searched
        // for it rather than taking only the latest.
        enterScore(main, R.id.buttonScore1, 3);
        click(main, R.id.buttonNextDrill);
        AlertDialog prompt = null;
        for (android.app.Dialog shown : ShadowAlertDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && main.messageScoreChanged.equals(shadowOf((AlertDialog) shown).getMessage().toString())) prompt = (AlertDialog) shown;
        }
        assertNotNull(prompt);
        assertEquals("Save Score", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Don't save", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void infosShowTheRuleWithTheNoteAndOpenPdfsAndTheEditor() {
        // The note for drill 2 is written after start-up, so the Infos dialog must read it when it
        // opens rather than at launch.
        HashMap<String, String> note = new HashMap<>();
        prefs.edit().putInt("DRILL_NUMBER", 2).commit();
        Main_Activity main = start();
        note.put("sDrillNumber", "2");
        note.put("drillnumber", "2");
        note.put("position", "1");
        note.put("texte", "Coach note\nguide.pdf");
        db.updateInfos(note);

        click(main, R.id.buttonInfos);
        String infos = ((TextView) dialogView(R.id.textViewInfos)).getText().toString();
        // The note follows the drill's rule text. A line naming a .pdf file makes the PDF button
        // visible.
        assertTrue(infos.endsWith("Coach note\nguide.pdf"));
        assertTrue(infos.length() > "Coach note\nguide.pdf".length());
        assertEquals(View.VISIBLE, dialogView(R.id.imageButtonPDF).getVisibility());

        dialogView(R.id.imageButtonPDF).performClick();
        assertEquals(PDF_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Before opening PDF_Activity, the PDF names are stored in preferences as a count in
        // ArrayPDF_SIZE plus one ArrayPDF_n entry each.
        assertEquals(1, prefs.getInt("ArrayPDF_SIZE", 0));
        assertEquals("guide.pdf", prefs.getString("ArrayPDF_0", ""));

        dialogView(R.id.imageButtonEditInfos).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInfos_Activity.class.getName(), edit.getComponent().getClassName());
        // The edit button opens MyInfos_Activity for the drill currently shown.
        assertEquals(2, edit.getIntExtra("DRILL_NUMBER", -1));
    }

    @Test
    public void aboutDialogGatesItsScreensByStatusAndLicence() {
        // With Player status, Settings is hidden, the slideshow is refused for lack of a licence,
        // and the log is refused with messageLoginAdmin. Key, video, projector and web link open
        // without a licence.
        prefs.edit().putString("USER_STATUS_AT_START", "Player").commit();
        Main_Activity main = start();
        click(main, R.id.buttonInfos);
        assertEquals("Version 2024.05.05", ((TextView) dialogView(R.id.textViewVersion)).getText().toString());
        assertEquals(View.INVISIBLE, dialogView(R.id.imageButtonSettings).getVisibility());

        dialogView(R.id.imageButtonSlideShow).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Slideshow is not available"));
        dialogView(R.id.imageButtonReadLog).performClick();
        assertEquals(main.messageLoginAdmin, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        dialogView(R.id.imageButtonKey).performClick();
        assertEquals(Activation_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialogView(R.id.imageButtonVideoPlayer).performClick();
        assertEquals(VideoPlayer_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialogView(R.id.imageButtonProjector).performClick();
        assertEquals(Projector_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialogView(R.id.imageButtonWeblink).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        // Visibility is set when the Infos dialog opens, so after switching to Admin the dialog is
        // opened again before Settings is checked.
        prefs.edit().putString("USER_STATUS", "Admin").commit();
        click(main, R.id.buttonInfos);
        assertEquals(View.VISIBLE, dialogView(R.id.imageButtonSettings).getVisibility());
        dialogView(R.id.imageButtonSettings).performClick();
        assertEquals(Settings_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialogView(R.id.imageButtonReadLog).performClick();
        assertEquals(Read_Log_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backupBeforeUpdateExportsTheDatabaseThenOffersTheDownload() {
        // Confirming the backup copies the database file under Documents with the same length and
        // then starts a chooser. It relies on the storage root that setUp set.
        Main_Activity main = start();
        click(main, R.id.buttonInfos);
        dialogView(R.id.imageButtonUpdate).performClick();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        File backup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "SelvoLiaCaromChallenge/Database/poolshotcaromchallenge.db");
        assertTrue(backup.exists());
        assertEquals(app.getDatabasePath("poolshotcaromchallenge.db").length(), backup.length());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void loginChecksThePasswordsAndTheyCanBeChanged() {
        // A wrong coach password fails and the right one sets USER_STATUS to Coach. The admin
        // password can be changed only by giving the current one, after which the old one fails.
        // The player button needs no password.
        Main_Activity main = start();
        click(main, R.id.buttonInfos);
        dialogView(R.id.imageButtonLogin).performClick();
        View login = shadowOf(dialog()).getView();
        ((EditText) login.findViewById(R.id.editTextCoachPassword)).setText("wrong");
        login.findViewById(R.id.buttonCoachLogin).performClick();
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.editTextCoachPassword)).setText("Coach");
        login.findViewById(R.id.buttonCoachLogin).performClick();
        assertEquals("Coach", prefs.getString("USER_STATUS", ""));

        login.findViewById(R.id.buttonChangeAdminPassword).performClick();
        View change = shadowOf(dialog()).getView();
        ((EditText) change.findViewById(R.id.editTextCurrentAdminPassword)).setText("Admin");
        ((EditText) change.findViewById(R.id.editTextNewAdminPassword)).setText("S3cret");
        change.findViewById(R.id.buttonSaveAdminPassword).performClick();
        assertEquals("S3cret", prefs.getString("ADMIN_PASSWORD", ""));

        ((EditText) login.findViewById(R.id.editTextAdminPassword)).setText("Admin");
        login.findViewById(R.id.buttonAdminLogin).performClick();
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.editTextAdminPassword)).setText("S3cret");
        login.findViewById(R.id.buttonAdminLogin).performClick();
        assertEquals("Admin", prefs.getString("USER_STATUS", ""));
        login.findViewById(R.id.buttonPlayerLogin).performClick();
        assertEquals("Player", prefs.getString("USER_STATUS", ""));
    }

    @Test
    public void photoSavesAScreenshotAndSharesItThroughTheProvider() {
        // The neutral button saves a PNG named after the drill and page, Drill_0_0_ for the start
        // screen, and opens it through a chooser around an ACTION_VIEW intent.
        Main_Activity main = start();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SelvoLiaCaromChallenge/Screenshots");
        click(main, R.id.buttonPhoto);
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, view.getAction());
        assertEquals(Intent.ACTION_VIEW, ((Intent) view.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(1, folder.list().length);
        assertTrue(folder.list()[0].startsWith("Drill_0_0_") && folder.list()[0].endsWith(".png"));

        click(main, R.id.buttonPhoto);
        // The positive button shares the shot through ACTION_SEND with a content Uri from the
        // app's FileProvider authority.
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        Intent send = (Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("org.selvolia.poolshotcaromchallenge.provider", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    @Test
    public void photoWithoutStoragePermissionAsksForItFirst() {
        // With write access denied, saving asks for permissions, with write storage as the second
        // one requested. No chooser starts and the Screenshots folder is never created.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main_Activity main = start();
        click(main, R.id.buttonPhoto);
        // Clears the intents left from start-up so the loop below only sees what the neutral
        // button started.
        shadowOf(main).clearNextStartedActivities();
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[1]);
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SelvoLiaCaromChallenge/Screenshots").exists());
    }

    @Test
    public void fullScreenOpensInBothModesAndMainReloadsOnReturn() {
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        // The negative button opens Full_Screen_Activity in Original mode with the drill number,
        // 43 drills and 44 titles, the list having a leading entry. The positive button and a long
        // press both open it in Projector mode.
        org.robolectric.android.controller.ActivityController<Main_Activity> controller = Robolectric.buildActivity(Main_Activity.class).setup();
        Main_Activity main = controller.get();
        click(main, R.id.buttonFullScreen);
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent wall = shadowOf(main).getNextStartedActivity();
        assertEquals(Full_Screen_Activity.class.getName(), wall.getComponent().getClassName());
        assertEquals("Original", wall.getStringExtra("FULL_SCREEN_MODE"));
        assertEquals(1, wall.getIntExtra("DRILL_NUMBER", -1));
        assertEquals(43, wall.getIntExtra("DRILL_QTY", -1));
        assertEquals(44, wall.getStringArrayListExtra("DRILL_TITLE").size());

        click(main, R.id.buttonFullScreen);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Projector", shadowOf(main).getNextStartedActivity().getStringExtra("FULL_SCREEN_MODE"));
        longClick(main, R.id.buttonFullScreen);
        assertEquals("Projector", shadowOf(main).getNextStartedActivity().getStringExtra("FULL_SCREEN_MODE"));

        controller.pause();
        // On resume after Full_Screen_Activity, Main_Activity reloads the drill and page from
        // preferences, so values committed while paused are shown.
        prefs.edit().putString("LAST_ACTIVITY", "Full_Screen_Activity").putInt("DRILL_NUMBER", 21).putInt("DRILL_PART", 2).commit();
        controller.resume();
        assertEquals("21_2", text(main, R.id.buttonDrill));
    }

    @Test
    public void aScoreEnteredAfterComingBackFromStatisticsOutlivesTheNextPause() {
        // Coming back from Stat_Activity goes through resume. A score entered after that return
        // must still show after another pause and resume.
        prefs.edit().putInt("DRILL_NUMBER", 1).commit();
        org.robolectric.android.controller.ActivityController<Main_Activity> controller = Robolectric.buildActivity(Main_Activity.class).setup();
        Main_Activity main = controller.get();
        controller.pause();
        prefs.edit().putString("LAST_ACTIVITY", "Stat_Activity").commit();
        controller.resume();
        enterScore(main, R.id.buttonScore1, 5);
        controller.pause().resume();
        assertEquals("5", text(main, R.id.buttonScore1));
    }

    @Test
    public void customDrillsJoinTheListAfterTheBuiltInOnes() throws IOException {
        // Custom drills are PNG pages named drill_N_P.png in CustomDrills, with an optional
        // drill_N.xml holding the title, rule, target and maximum. Any valid PNG will do, so each
        // page is a 4×4 bitmap.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SelvoLiaCaromChallenge/CustomDrills");
        folder.mkdirs();
        for (String page : new String[]{"drill_44_0.png", "drill_44_1.png", "drill_45_0.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, page))) {
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Files.write(new File(folder, "drill_44.xml").toPath(),
                "<Data><Title>Long rail</Title><Rule>Three cushions</Rule><ScoreTarget>4</ScoreTarget><ScoreMax>5</ScoreMax></Data>".getBytes(StandardCharsets.UTF_8));

        Main_Activity main = start();
        // The two custom drills follow the 43 built-in ones. Drill 44 has pages 0 and 1, so its
        // highest page is 1. Drill 45 has no XML, so its title falls back to its first page's file
        // name.
        assertEquals(45, main.DrillQty);
        assertEquals("44 - Long rail", main.drillTitle.get(44));
        assertEquals("Three cushions", main.drillRule.get(44));
        assertEquals(Integer.valueOf(5), main.drillScoreMax.get(44));
        assertEquals(Integer.valueOf(1), main.drillPageNumMax.get(44));
        assertEquals("45 - drill_45_0", main.drillTitle.get(45));
    }

    @Test
    public void updateCheckAsksForTheVersionPageOnlyWhenOnWithANetworkAndSurvivesNoAnswer() throws InterruptedException {
        // When CHECK_UPDATE is false, the version page is not requested but the launch stats are
        // still sent. When it is true, the version page is requested, and the failed answer does
        // not finish the activity.
        RecordingHttp.install();
        RecordingHttp.requested.clear();
        prefs.edit().putBoolean("CHECK_UPDATE", false).commit();
        start();
        awaitLaunchStats();
        assertFalse(RecordingHttp.requested.stream().anyMatch(url -> url.endsWith("/android/version_pcc.htm")));

        prefs.edit().putBoolean("CHECK_UPDATE", true).commit();
        Main_Activity main = start();
        awaitLaunchStats();
        assertTrue(RecordingHttp.requested.stream().anyMatch(url -> url.endsWith("/android/version_pcc.htm")));
        assertFalse(main.isFinishing());

        RecordingHttp.requested.clear();
        // With no active network the version page is not requested, the stats request still goes
        // out, and the screen opens normally on drill 0.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main = start();
        awaitLaunchStats();
        assertFalse(RecordingHttp.requested.stream().anyMatch(url -> url.endsWith("/android/version_pcc.htm")));
        assertEquals("0_0", text(main, R.id.buttonDrill));
    }

    @Test
    public void aStalledNetworkHoldsUpNeitherStartupNorTheScreen() throws InterruptedException {
        RecordingHttp.install();
        RecordingHttp.requested.clear();
        // A closed latch makes every getInputStream call wait up to 10 s. gaveUp still false right
        // after start() shows that start-up did not wait on that read.
        RecordingHttp.stall = new CountDownLatch(1);
        RecordingHttp.gaveUp = false;
        try {
            Main_Activity main = start();
            assertFalse("startup waited for the stalled version page", RecordingHttp.gaveUp);
            assertEquals("0_0", text(main, R.id.buttonDrill));
        } finally {
            // Opening the latch in finally lets any waiting background read fail at once, so it
            // does not hold up the rest of the run.
            RecordingHttp.stall.countDown();
        }
        awaitLaunchStats();
        assertTrue(RecordingHttp.requested.stream().anyMatch(url -> url.endsWith("/android/version_pcc.htm")));
    }

    /** Waits for the launch stats, the last request that Main_Activity's update check sends. */
    private static void awaitLaunchStats() throws InterruptedException {
        // The stats request is sent from another thread, so this polls for it: up to 200 checks 50
        // ms apart, about 10 s in all.
        for (int i = 0; i < 200 && RecordingHttp.requested.stream().noneMatch(url -> url.contains("/stat/update_userstat.php")); i++) {
            Thread.sleep(50);
        }
        assertTrue(RecordingHttp.requested.stream().anyMatch(url -> url.contains("/stat/update_userstat.php")));
    }

    /**
     * Records the http addresses the app opens; every connection fails, as with no answer, once
     * {@code stall} is open. A reader that waits 10 s for it sets {@code gaveUp}.
     */
    static class RecordingHttp extends URLStreamHandler {
        static final List<String> requested = Collections.synchronizedList(new ArrayList<>());
        /**
         * A count of 0 makes await return at once. volatile lets the background reading threads
         * see the latch and flag that the test thread sets.
         */
        static volatile CountDownLatch stall = new CountDownLatch(0);
        static volatile boolean gaveUp;
        /**
         * URL.setURLStreamHandlerFactory may be called only once per JVM and throws an Error on a
         * second call. This flag keeps install() from repeating it across tests.
         */
        private static boolean installed;

        static synchronized void install() {
            if (!installed) {
                // Returning null for other protocols leaves their default handlers in place.
                URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) || "https".equals(protocol) ? new RecordingHttp() : null);
                installed = true;
            }
        }

        @Override
        protected URLConnection openConnection(URL url) {
            // Each address is recorded before the connection fails, so the tests see every request
            // that was tried.
            requested.add(url.toString());
            return new HttpURLConnection(url) {
                // connect fails at once; only reading the body waits on the stall latch.
                @Override public void connect() throws IOException { throw new IOException("no answer"); }
                @Override public java.io.InputStream getInputStream() throws IOException {
                    try {
                        // await returns false when the 10 s pass with the latch still closed,
                        // which is what sets gaveUp.
                        if (!stall.await(10, TimeUnit.SECONDS)) gaveUp = true;
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that catching InterruptedException cleared,
                        // so the caller can still see it.
                        Thread.currentThread().interrupt();
                    }
                    throw new IOException("no answer");
                }
                @Override public void disconnect() { }
                @Override public boolean usingProxy() { return false; }
            };
        }
    }
}
