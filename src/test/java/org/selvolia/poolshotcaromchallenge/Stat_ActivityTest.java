/*
 * Tests the scores and statistics screen against the app database and two preference files.
 * Helpers insert score rows the way Main stores them, start Stat_Activity for a given user status
 * and display mode, and lay out the RecyclerView so row buttons can be read and clicked. A click
 * on a row's drill, player or date button records a selection both in the default preference file
 * and in each row's selectionId column. The toolbar items then sort, filter, delete or open other
 * screens from that selection. Backups go under the public Documents folder, and admin actions
 * append lines to log.text.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Stat_ActivityTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static My_SQLite_Tools db() {
        // A new helper on each call. Rows inserted through it are the rows the activity lists, and
        // they get ids 1, 2, … in insert order, which the tests use to name rows.
        return new My_SQLite_Tools(app());
    }

    static SharedPreferences settings() {
        // Holds app settings such as USER_STATUS, LANGUAGE, margins, LAST_ACTIVITY and the drill
        // and player handed back to Main.
        return app().getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
    }

    static SharedPreferences selection() {
        // The default preference file, where row selections are written: SELECTION_ID,
        // SELECTED_SCORE_ID, and the selected drill, player and date.
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** A score row with the fields Main_Activity.saveNewScore stores. */
    static void score(int drill, String player, String date, String... scores) {
        HashMap<String, String> row = new HashMap<>();
        row.put("drillnumber", Integer.toString(drill));
        row.put("name", player);
        row.put("date", date);
        // Unused slots are stored as empty strings, so a row given one score shows blanks in slots
        // 2 to 5.
        for (int i = 0; i < 5; i++) {
            row.put("score" + (i + 1), i < scores.length ? scores[i] : "");
        }
        row.put("scoremax", "10");
        row.put("scoretarget", "8");
        // Every row starts unselected, with selectionId "0".
        row.put("selectionId", "0");
        db().insertScore(row);
    }

    /** Stat_Activity as Main_Activity's Stat button starts it, for a user logged in with this status. */
    static ActivityController<Stat_Activity> stat(String userStatus, String mode) {
        // Committed before the activity is built, so the new screen sees this status.
        settings().edit().putString("USER_STATUS", userStatus).commit();
        Intent intent = new Intent(app(), Stat_Activity.class);
        intent.putExtra("ORIGINAL_DRILL_QTY", 44);
        // The mode is passed on to the screens Stat starts, as the graph, restart and ranking
        // tests check.
        intent.putExtra("FULL_SCREEN_MODE", mode);
        return Robolectric.buildActivity(Stat_Activity.class, intent).setup();
    }

    static Stat_Activity stat(String userStatus) {
        return stat(userStatus, "Original").get();
    }

    /** The activity a menu item starts, built with the intent it was given. */
    static <T extends Activity> T open(Activity from, int menuItem, Class<T> screen) {
        // Clicks the item and takes the intent the activity recorded, checking that it targets the
        // expected screen before building that screen with it.
        shadowOf(from).clickMenuItem(menuItem);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static List<String> column(RecyclerView list, int buttonId) {
        // An explicit measure and a layout into a 1000 by 5000 box bind a view holder for each of
        // the few rows used here. Without a layout pass, findViewHolderForAdapterPosition can
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((Button) list.findViewHolderForAdapterPosition(i).itemView.findViewById(buttonId)).getText().toString());
        }
        return texts;
    }

    static Button button(RecyclerView list, int row, int buttonId) {
        // Called only for its layout pass, so the holder for this row exists; the texts are
        // discarded.
        column(list, buttonId);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(buttonId);
    }

    static RecyclerView rows(Stat_Activity stat) {
        return stat.findViewById(R.id.recyclerView);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void press(int button) {
        // Clicks a button on the newest dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs any work the click posted, so the database and the list are
        // updated before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void yes() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    static String title() {
        // The title of the most recent alert dialog, checked by the delete and clear tests before
        // they answer.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    static File databaseFolder() {
        // Dated copies and backups are written to this folder, and tests list it or look for named
        // files in it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SelvoLiaCaromChallenge/Database");
    }

    static List<String> selectionIds() {
        List<String> ids = new ArrayList<>();
        // Read newest first, matching the list order, so index 0 is the top row.
        for (HashMap<String, String> row : db().getAllScoresDESC()) ids.add(row.get("selectionId"));
        return ids;
    }

    @Test
    public void listsScoresNewestFirstWithTheCountInTheTitle_noneSaysZeroScoreSaved() {
        // With no scores, the screen still opens, toasts "0 Score saved" and shows 0 in its title.
        Stat_Activity empty = stat("Player");
        assertEquals("0 Score saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Scores and Statistics (0)", empty.toolbar.getTitle().toString());

        score(3, "Ann", "01.02.2024", "5");
        score(7, "Bob", "01.03.2024", "8", "9");
        Stat_Activity stat = stat("Player");
        assertEquals("Scores and Statistics (2)", stat.toolbar.getTitle().toString());
        // Newest first: Bob's row was inserted second, so it is on top.
        assertEquals(Arrays.asList("Bob", "Ann"), column(rows(stat), R.id.btnPlayerStat));
        assertEquals(Arrays.asList("7", "3"), column(rows(stat), R.id.btnDrillStat));
        // Ann gave one score, so her second slot holds the empty string that score() stored.
        assertEquals(Arrays.asList("9", ""), column(rows(stat), R.id.btnScore2Stat));
    }

    @Test
    public void menuOnlyForCoachAndAdmin_adminActionsTellACoachToLogInAsAdmin() {
        score(3, "Ann", "01.02.2024", "5");
        Stat_Activity player = stat("Player");
        // Looper time is advanced before the menu is read; for a Player the menu has no items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, player.toolbar.getMenu().size());

        Stat_Activity coach = stat("Coach");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(coach.toolbar.getMenu().findItem(R.id.toolbar_backup_database));
        // A Coach sees the admin items, but each one only shows the login hint.
        for (int item : new int[]{R.id.toolbar_backup_database, R.id.toolbar_restore_database, R.id.toolbar_clear_database}) {
            // Reset so each item's toast is checked on its own, not one left over from the
            // previous item.
            ShadowToast.reset();
            shadowOf(coach).clickMenuItem(item);
            assertEquals("Please Login as Admin\nGo to Home - Infos - Login", ShadowToast.getTextOfLatestToast());
        }
        // None of the three admin items opened a dialog for the Coach.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An Admin without the storage permission is asked for it; the French clear warning is titled for the database.
        settings().edit().putString("LANGUAGE", "French").commit();
        Stat_Activity admin = stat("Admin");
        // An Admin without storage permission gets a toast instead of the backup dialog.
        shadowOf(admin).clickMenuItem(R.id.toolbar_backup_database);
        assertTrue(ShadowToast.showedToast("Permission missing for BackupDatabase"));
        // Clear still opens its warning, titled in French, since LANGUAGE was saved before this
        // screen was built.
        shadowOf(admin).clickMenuItem(R.id.toolbar_clear_database);
        assertEquals("Efface la base de données", title());
    }

    @Test
    public void aDrillPlayerOrDateButtonSelectsItsScoreToggles_andClearsTheOtherRows() {
        score(3, "Ann", "01.02.2024", "5");
        score(7, "Bob", "01.03.2024", "8");
        RecyclerView rows = rows(stat("Coach"));

        // Rows are newest first, so row 1 is Ann's score, id 1. The drill button writes
        // SELECTION_ID "1" along with that score's id, drill and player, and turns the clicked
        // text black.
        button(rows, 1, R.id.btnDrillStat).performClick();
        assertEquals("1", selection().getString("SELECTION_ID", ""));
        assertEquals(1, selection().getInt("SELECTED_SCORE_ID", 0));
        assertEquals(3, selection().getInt("SELECTED_DRILL", 0));
        assertEquals("Ann", selection().getString("SELECTED_PLAYER", ""));
        assertEquals(Color.BLACK, button(rows, 1, R.id.btnDrillStat).getCurrentTextColor());

        // Bob's player button writes "2", both to SELECTION_ID and to his row. Ann's row is reset
        // to 0, so only one row is selected, and her drill text goes back to white.
        button(rows, 0, R.id.btnPlayerStat).performClick();
        assertEquals(Arrays.asList("2", "0"), selectionIds());
        assertEquals("2", selection().getString("SELECTION_ID", ""));
        assertEquals(2, selection().getInt("SELECTED_SCORE_ID", 0));
        assertEquals(Color.WHITE, button(rows, 1, R.id.btnDrillStat).getCurrentTextColor());

        // A second click on the same button clears the selection: every row returns to 0 and
        // SELECTED_SCORE_ID to -1.
        button(rows, 0, R.id.btnPlayerStat).performClick();
        assertEquals(Arrays.asList("0", "0"), selectionIds());
        assertEquals(-1, selection().getInt("SELECTED_SCORE_ID", 0));
    }

    @Test
    public void sortsAndFiltersByDrillPlayerAndDate_showAllAndClearSelection() {
        // Ids 1 to 3 are Ann on drill 3, Cid on drill 7 and Bob on drill 5. Ann and Bob share a
        // date.
        score(3, "Ann", "01.02.2024", "5");
        score(7, "Cid", "01.03.2024", "8");
        score(5, "Bob", "01.02.2024", "6");
        Stat_Activity stat = stat("Coach");
        RecyclerView rows = rows(stat);

        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_drill_ascendant_order);
        assertEquals(Arrays.asList("3", "5", "7"), column(rows, R.id.btnDrillStat));
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_drill_descendant_order);
        assertEquals(Arrays.asList("7", "5", "3"), column(rows, R.id.btnDrillStat));
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_player_ascendant_order);
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), column(rows, R.id.btnPlayerStat));
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_player_descendant_order);
        assertEquals(Arrays.asList("Cid", "Bob", "Ann"), column(rows, R.id.btnPlayerStat));

        button(rows, 1, R.id.btnDateScoreStat).performClick();  // Bob's score, newest first again
        // After the player sort, row 1 was Bob's. The date filter keeps the two scores dated
        // 01.02.2024.
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_selected_date);
        assertEquals(Arrays.asList("Ann", "Bob"), column(rows, R.id.btnPlayerStat));
        // The drill filter uses the selected score's drill, 5, which leaves only Bob.
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_selected_drill);
        assertEquals(Arrays.asList("Bob"), column(rows, R.id.btnPlayerStat));
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_selected_player);
        // The player filter also leaves one score, as the count in the title shows.
        assertEquals("Scores and Statistics (1)", stat.toolbar.getTitle().toString());

        shadowOf(stat).clickMenuItem(R.id.toolbar_show_all_scores);
        // Show all returns to newest first: ids 3, 2, 1.
        assertEquals(Arrays.asList("Bob", "Cid", "Ann"), column(rows, R.id.btnPlayerStat));
        // Clear selection resets every row's selectionId, sets SELECTED_SCORE_ID to -1 and empties
        // the stored date.
        shadowOf(stat).clickMenuItem(R.id.toolbar_clear_selection);
        assertEquals(Arrays.asList("0", "0", "0"), selectionIds());
        assertEquals(-1, selection().getInt("SELECTED_SCORE_ID", 0));
        assertEquals("", selection().getString("SELECTED_DATESCORE", "x"));
    }

    @Test
    public void itemsThatNeedScoresOrASelectionSayWhyAndOpenNothing() {
        grantStorage();
        score(3, "Ann", "01.02.2024", "5");
        Stat_Activity stat = stat("Coach");
        // A single score is too few to sort, and a toast says so.
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_scores_drill_ascendant_order);
        assertEquals("Sort Scores impossible\nThere is not enough scores.", ShadowToast.getTextOfLatestToast());
        // With no selection left, each item below must refuse with its own toast.
        shadowOf(stat).clickMenuItem(R.id.toolbar_clear_selection);
        int[] items = {R.id.toolbar_show_drill_graph, R.id.toolbar_display_selected_drill_pattern,
                R.id.toolbar_show_selected_player_performance, R.id.toolbar_show_players_ranking_by_selected_date,
                R.id.toolbar_show_players_ranking_by_active_collection, R.id.toolbar_delete_score_selected,
                R.id.toolbar_delete_all_scores_selected_drill, R.id.toolbar_show_scores_selected_drill};
        String[] toasts = {"Show Drill Result Graph impossible.\nThere is no Score selected.",
                "Display Drill pattern impossible.\nThere is no Selection.",
                "Show selected player performance impossible.\nThere is no Player selected.",
                "Show players ranking by selected date impossible.\nThere is no Date selected.",
                "Show players ranking by active collection impossible.\nThere is no active collection.",
                "Delete impossible.\nThere is no score selected.",
                "Delete impossible.\nThere is no Drill selected.",
                "Show scores impossible.\nThere is no Drill selected."};
        for (int i = 0; i < items.length; i++) {
            shadowOf(stat).clickMenuItem(items[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused items started a screen or closed Stat.
        assertNull(shadowOf(stat).getNextStartedActivity());
        assertFalse(stat.isFinishing());

        // Deleting the only score, id 1, and reopening gives an empty screen, where general
        // statistics refuses too.
        db().deleteScoreById(1);
        Stat_Activity none = stat("Coach");
        shadowOf(none).clickMenuItem(R.id.toolbar_show_general_statistics);
        assertEquals("0 Score saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void drillGraphOpensForTheSelectedScore() {
        score(3, "Ann", "01.02.2024", "5");
        score(4, "Ann", "01.02.2024", "6");
        Stat_Activity stat = stat("Coach");
        // Row 1 is the older score, id 1. The graph intent carries that id and the display mode.
        button(rows(stat), 1, R.id.btnDrillStat).performClick();
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_drill_graph);
        Intent intent = shadowOf(stat).getNextStartedActivity();
        assertEquals(Drill_Graph_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("SELECTED_SCORE_ID", 0));
        assertEquals("Original", intent.getStringExtra("FULL_SCREEN_MODE"));
    }

    @Test
    public void displaySelectedDrillStoresTheDrillAndPlayerForMainAndClosesStat() {
        HashMap<String, String> player = new HashMap<>();
        player.put("name", "Annabelle Martin");
        // The player table holds the full name, while the score row stores only "Annabelle"; the
        // full name is what ends up in PLAYER_FULL_NAME below.
        db().insertPlayer(player);
        score(12, "Annabelle", "01.02.2024", "5");
        score(4, "Bob", "01.03.2024", "6");
        ActivityController<Stat_Activity> controller = stat("Coach", "Original");
        Stat_Activity stat = controller.get();
        // Row 1 is Annabelle's drill 12 score.
        button(rows(stat), 1, R.id.btnPlayerStat).performClick();

        // A sub-screen writes its own name; back on Stat, Main / Full screen must see Stat_Activity again.
        open(stat, R.id.toolbar_show_general_statistics, General_Statistics_Activity.class);
        assertEquals("General_Statistics_Activity", settings().getString("LAST_ACTIVITY", ""));
        // Pausing and resuming Stat writes its own name back into LAST_ACTIVITY.
        controller.pause().resume();
        assertEquals("Stat_Activity", settings().getString("LAST_ACTIVITY", ""));

        // Displaying the pattern stores drill 12, part 0 and both player names, then closes Stat.
        shadowOf(stat).clickMenuItem(R.id.toolbar_display_selected_drill_pattern);
        assertTrue(stat.isFinishing());
        assertEquals(12, settings().getInt("DRILL_NUMBER", 0));
        assertEquals(0, settings().getInt("DRILL_PART", -1));
        assertEquals("Annabelle Martin", settings().getString("PLAYER_FULL_NAME", ""));
        assertEquals("Annabelle", settings().getString("PLAYER_NAME", ""));
    }

    @Test
    public void mainShowsTheSelectedDrillAndPlayerOnReturn() {
        settings().edit().putBoolean("CHECK_UPDATE", false).commit();
        HashMap<String, String> player = new HashMap<>();
        player.put("name", "Annabelle Martin");
        db().insertPlayer(player);
        score(12, "Annabelle", "01.02.2024", "5");
        // Main is built and then paused, as if Stat were in front of it. Resuming it after the
        // selection shows drill 12, page 0, and the player's full name on its buttons.
        ActivityController<Main_Activity> main = Robolectric.buildActivity(Main_Activity.class).setup().pause();
        Stat_Activity stat = stat("Coach");
        button(rows(stat), 0, R.id.btnPlayerStat).performClick();
        shadowOf(stat).clickMenuItem(R.id.toolbar_display_selected_drill_pattern);
        main.resume();
        assertEquals("12_0", ((Button) main.get().findViewById(R.id.buttonDrill)).getText().toString());
        assertEquals("Annabelle Martin", ((Button) main.get().findViewById(R.id.buttonPlayer)).getText().toString());
    }

    @Test
    public void deleteSelectedScoreAfterYesAndADatedBackup() {
        score(3, "Ann", "01.02.2024", "5");
        score(4, "Bob", "01.03.2024", "6");
        Stat_Activity stat = stat("Coach");
        // Row 1 is score id 1, which the confirmation title names.
        button(rows(stat), 1, R.id.btnDrillStat).performClick();
        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_score_selected);
        assertEquals("Delete selected Score (Id=1)", title());
        // Yes deletes the score and refreshes both the list and the count in the title.
        yes();
        assertEquals(Arrays.asList("Bob"), column(rows(stat), R.id.btnPlayerStat));
        assertEquals("Scores and Statistics (1)", stat.toolbar.getTitle().toString());
        // The delete also leaves exactly one copy of the database, named with six
        // underscore-joined digit groups followed by poolshotcaromchallenge.db.
        String[] copies = databaseFolder().list();
        assertEquals(1, copies.length);
        assertTrue(copies[0], copies[0].matches("\\d{4}_\\d\\d_\\d\\d_\\d\\d_\\d\\d_\\d\\d_poolshotcaromchallenge\\.db"));
    }

    @Test
    public void deleteByDrillPlayerOrDateNeedsThatKindOfSelection() {
        score(3, "Ann", "01.02.2024", "5");
        score(3, "Bob", "01.03.2024", "6");
        score(5, "Bob", "01.04.2024", "7");
        score(6, "Cid", "01.04.2024", "7");
        score(7, "Dan", "01.05.2024", "7");
        // Rows newest first are Dan, Cid, Bob's drill 5, Bob's drill 3 and Ann, so row 3 is Bob's
        // drill 3 score.
        Stat_Activity stat = stat("Coach");
        RecyclerView rows = rows(stat);

        button(rows, 3, R.id.btnDrillStat).performClick();  // Bob's drill 3
        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_all_scores_selected_player);
        // A drill selection does not allow deleting by player.
        assertEquals("Delete impossible.\nThere is no Player selected.", ShadowToast.getTextOfLatestToast());
        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_all_scores_selected_drill);
        yes();
        // Yes removed every drill 3 score, both Ann's and Bob's.
        assertEquals(Arrays.asList("Dan", "Cid", "Bob"), column(rows, R.id.btnPlayerStat));

        // Row 2 is now Bob's drill 5 score. Deleting by player removes all of Bob's scores.
        button(rows, 2, R.id.btnPlayerStat).performClick();
        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_all_scores_selected_player);
        yes();
        assertEquals(Arrays.asList("Dan", "Cid"), column(rows, R.id.btnPlayerStat));

        // Row 1 is Cid's score dated 01.04.2024, and deleting by date removes it, leaving only
        // Dan.
        button(rows, 1, R.id.btnDateScoreStat).performClick();
        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_all_scores_selected_date);
        assertEquals("Delete all Scores from selected Date", title());
        yes();
        assertEquals(Arrays.asList("Dan"), column(rows, R.id.btnPlayerStat));
    }

    @Test
    public void deleteAllScoresOrAllCollectionsAfterYesRestartsStat() {
        score(3, "Ann", "01.02.2024", "5");
        HashMap<String, String> collection = new HashMap<>();
        collection.put("collection", "Mine");
        collection.put("liste", "true,false");
        db().insertCollectionDrills(collection);
        Stat_Activity stat = stat("Coach");

        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_all_scores);
        // Cancel leaves the score in place.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, db().getAllScores().size());
        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_all_scores);
        yes();
        assertEquals(0, db().getAllScores().size());
        // Deleting all scores leaves collections untouched, then finishes Stat and restarts it
        // with the same display mode.
        assertEquals(1, db().getAllCollectionsDrills().size());
        assertTrue(stat.isFinishing());
        Intent restart = shadowOf(stat).getNextStartedActivity();
        assertEquals(Stat_Activity.class.getName(), restart.getComponent().getClassName());
        assertEquals("Original", restart.getStringExtra("FULL_SCREEN_MODE"));

        stat = stat("Coach");
        // Deleting all collections after Yes also finishes Stat.
        shadowOf(stat).clickMenuItem(R.id.toolbar_delete_all_collections);
        yes();
        assertEquals(0, db().getAllCollectionsDrills().size());
        assertTrue(stat.isFinishing());
    }

    @Test
    public void adminBacksUpRestoresAndClearsTheDatabase_eachLogged() throws Exception {
        grantStorage();
        // The settings committed here are the values the restore must bring back.
        settings().edit().putString("TOP_MARGIN", "12").putBoolean("CHECK_UPDATE", false)
                .putString("COLLECTION_DRILLS", "Mine").commit();
        score(3, "Ann", "01.02.2024", "5");
        Stat_Activity stat = stat("Admin");

        // After Yes, Backup writes poolshotcaromchallenge.db into the Database folder.
        shadowOf(stat).clickMenuItem(R.id.toolbar_backup_database);
        yes();
        assertTrue(new File(databaseFolder(), "poolshotcaromchallenge.db").exists());

        // Changes made after the backup: a new score and different settings.
        score(4, "Bob", "01.03.2024", "6");
        settings().edit().putString("TOP_MARGIN", "99").putBoolean("CHECK_UPDATE", true).commit();
        shadowOf(stat).clickMenuItem(R.id.toolbar_restore_database);
        yes();
        // Restore keeps the current file as old_poolshotcaromchallenge.db and brings back the
        // backup's single score. It also resets TOP_MARGIN and CHECK_UPDATE to their values at
        // backup time, so those settings travel with the backup.
        assertTrue(new File(databaseFolder(), "old_poolshotcaromchallenge.db").exists());
        assertEquals(Arrays.asList("Ann"), column(rows(stat), R.id.btnPlayerStat));
        assertEquals("12", settings().getString("TOP_MARGIN", ""));
        assertFalse(settings().getBoolean("CHECK_UPDATE", true));

        shadowOf(stat).clickMenuItem(R.id.toolbar_clear_database);
        assertEquals("Clear Database", title());
        yes();
        // Clear empties both the scores and the settings table, blanks COLLECTION_DRILLS and
        // finishes Stat.
        assertEquals(0, db().getAllScores().size());
        assertEquals(0, db().getSettings().size());
        assertEquals("", settings().getString("COLLECTION_DRILLS", "x"));
        assertTrue(stat.isFinishing());

        String log = new String(Files.readAllBytes(new File(app().getFilesDir(), "log.text").toPath()));
        String[] lines = log.split("\n");
        // Each of the three admin actions appended exactly one line to log.text, in the order they
        // ran.
        assertEquals(3, lines.length);
        assertTrue(lines[0].endsWith(" - Backup Database done"));
        assertTrue(lines[1].endsWith(" - Restore Database done"));
        assertTrue(lines[2].endsWith(" - Clear Database done"));
    }

    @Test
    public void projectorModeInsetsTheScreenAndIsPassedOn() {
        // Table #2 is active, with a stored top margin of 10 and a left margin of 20.
        settings().edit().putString("PROJECTOR_LOCATION_ACTIVE", "Table #2").putString("TOP_MARGIN_2", "10")
                .putString("LEFT_MARGIN_2", "20").commit();
        score(3, "Ann", "01.02.2024", "5");
        Stat_Activity stat = stat("Coach", "Projector").get();
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) stat.mainLinearLayout.getLayoutParams();
        // Each margin is 30 above its stored value: 10 becomes 40, 20 becomes 50, and the bottom,
        // which has no stored value, is 30.
        assertEquals(40, margins.topMargin);
        assertEquals(50, margins.leftMargin);
        assertEquals(30, margins.bottomMargin);
        shadowOf(stat).clickMenuItem(R.id.toolbar_show_players_ranking);
        // The Projector mode is handed on to the ranking screen.
        assertEquals("Projector", shadowOf(stat).getNextStartedActivity().getStringExtra("FULL_SCREEN_MODE"));
    }

    @Test
    public void helpAndClose() {
        Stat_Activity stat = stat("Coach");
        shadowOf(stat).clickMenuItem(R.id.toolbar_stat_help);
        // Help opens an alert with its own title and text. The close item then finishes Stat.
        assertEquals("Help", title());
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(help).getMessage().toString().startsWith("Scores and Statistics."));
        shadowOf(stat).clickMenuItem(R.id.toolbar_stat_close);
        assertTrue(stat.isFinishing());
    }
}
