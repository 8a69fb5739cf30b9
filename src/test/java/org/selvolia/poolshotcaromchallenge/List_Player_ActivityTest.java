/*
 * Tests the player list screen against the real database and the settings preferences. Players are
 * added, searched, renamed and deleted through the search field, the list rows and each row's edit
 * dialog. Each saving action also writes a LAST_ACTIVITY value to preferences, and a refused
 * rename leaves it at List_Player_Activity; the tests check both. The last test makes the round
 * trip from Main_Activity: the player button opens this screen, a player is added, and resuming
 * Main_Activity shows its player dialog again with the new count.
 */
package org.selvolia.poolshotcaromchallenge;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class List_Player_ActivityTest {

    /**
     * This is the same preferences file the app commits to, so values the activity wrote can be
     * read back here.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
    }

    /**
     * Each call opens a new helper on the same database file, so an assertion always reads the
     * current rows.
     */
    private My_SQLite_Tools db() {
        return new My_SQLite_Tools(RuntimeEnvironment.getApplication());
    }

    private void addPlayer(String name) {
        HashMap<String, String> player = new HashMap<>();
        player.put("name", name);
        db().insertPlayer(player);
    }

    /**
     * An empty intent starts the screen with no extras.
     */
    private List_Player_Activity start() {
        return Robolectric.buildActivity(List_Player_Activity.class, new Intent()).setup().get();
    }

    private ListView list(List_Player_Activity activity) {
        return activity.findViewById(R.id.playerListView);
    }

    /**
     * Add and search both take their text from the search field, so the text is typed there before
     * the button is pressed.
     */
    private void click(List_Player_Activity activity, int buttonId, String typed) {
        ((EditText) activity.findViewById(R.id.searchPlayerEditText)).setText(typed);
        activity.findViewById(buttonId).performClick();
    }

    /** Taps a row and returns the edit form's dialog. */
    private AlertDialog editRow(List_Player_Activity activity, int position) {
        // performItemClick needs a row view. getView with a null convertView builds a fresh one,
        // because no rows have been laid out. The position is also passed as the item id.
        ListView listView = list(activity);
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The form holds a label then a field for each column. */
    private EditText field(AlertDialog dialog, int column) {
        // The dialog's content is a ScrollView that wraps one layout. Its children alternate
        // label, field, so column c's field is child 2c+1: column 0 is child 1 and column 1 is
        // child 3.
        ViewGroup form = (ViewGroup) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
        return (EditText) form.getChildAt(2 * column + 1);
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs anything the button handler posted, such as the dismiss or a list reload,
        // before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void addInsertsTheTypedNameAndRecordsIt() {
        List_Player_Activity activity = start();
        // The surrounding spaces are trimmed, so the stored and checked name is "Ann". The toolbar
        // title then ends with the player count in brackets.
        click(activity, R.id.buttonAddPlayer, "  Ann ");

        assertTrue(db().playerExists("Ann"));
        assertEquals("Add_Player_Activity", prefs().getString("LAST_ACTIVITY", ""));
        assertEquals(1, list(activity).getCount());
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar_list_player)).getTitle().toString().endsWith(" (1)"));
    }

    @Test
    public void emptyOrTakenNameIsRefusedOnAddAndRename() {
        addPlayer("Ann");
        addPlayer("Bob");
        List_Player_Activity activity = start();

        // A name made only of spaces counts as empty.
        click(activity, R.id.buttonAddPlayer, " ");
        assertEquals("Please enter a player name", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.buttonAddPlayer, "Ann");
        assertEquals("Ann already exists", ShadowToast.getTextOfLatestToast());
        // Renaming to a taken name is refused too. The count stays 2, Bob is still there, and
        // LAST_ACTIVITY keeps the value the refused adds left behind.
        AlertDialog form = editRow(activity, 1);
        field(form, 0).setText("Ann");
        press(form, AlertDialog.BUTTON_POSITIVE);

        assertEquals(2, db().getAllPlayers().size());
        assertTrue(db().playerExists("Bob"));
        assertEquals("List_Player_Activity", prefs().getString("LAST_ACTIVITY", ""));
    }

    @Test
    public void renameSavesTheFormAndMovesTheScoresUnderTheShortName() {
        // Both names are longer than 20 characters. The score row is stored under the old name's
        // first 20 characters, and after the rename it must be found under the new name's first 20
        // characters.
        String oldName = "Old player with a long name", newName = "New player with a long name";
        addPlayer(oldName);
        HashMap<String, String> score = new HashMap<>();
        score.put("drillnumber", "1");
        score.put("name", "Old player with a lo");
        db().insertScore(score);
        // PLAYER_FULL_NAME holds the old name so the test can see the rename carried over to the
        // current player as well.
        prefs().edit().putString("PLAYER_FULL_NAME", oldName).commit();
        List_Player_Activity activity = start();

        AlertDialog form = editRow(activity, 0);
        field(form, 0).setText(newName);
        // Column 1 is the email field, as the assertion on "email" below confirms.
        field(form, 1).setText("new@mail");
        press(form, AlertDialog.BUTTON_POSITIVE);

        // The only player is read back with its full data to check both edited columns.
        HashMap<String, String> player = db().getListOrderedPlayerAndData().get(0);
        assertEquals(newName, player.get("name"));
        assertEquals("new@mail", player.get("email"));
        assertEquals(1, db().getAllScoresByOnePlayerAscOrder("New player with a lo").size());
        assertEquals(newName, prefs().getString("PLAYER_FULL_NAME", ""));
        assertEquals("Edit_Player_Activity", prefs().getString("LAST_ACTIVITY", ""));
    }

    @Test
    public void deleteAsksThenRemovesThePlayer() {
        addPlayer("Ann");
        List_Player_Activity activity = start();

        // The neutral button on the edit form only asks for a confirmation; the player is deleted
        // only when the confirmation dialog's positive button is pressed.
        press(editRow(activity, 0), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(db().playerExists("Ann"));
        press((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);

        assertFalse(db().playerExists("Ann"));
        assertEquals(0, list(activity).getCount());
        assertEquals("Edit_Player_Activity", prefs().getString("LAST_ACTIVITY", ""));
    }

    @Test
    public void searchListsThePlayersWhoseNameHoldsTheText() {
        addPlayer("Alice");
        addPlayer("Bob");
        addPlayer("Malik");
        List_Player_Activity activity = start();

        // "ali" matches Alice and Malik but not Bob, so the search ignores case and matches
        // anywhere in the name.
        click(activity, R.id.buttonSearchPlayer, "ali");
        assertEquals(2, list(activity).getCount());
        // A search with no match shows a toast and keeps the previous two-row result instead of
        // emptying the list.
        click(activity, R.id.buttonSearchPlayer, "zz");
        assertEquals("No player found for zz", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(activity).getCount());
        // The list button shows every player whatever the search field holds.
        click(activity, R.id.buttonListPlayer, "");
        assertEquals(3, list(activity).getCount());
    }

    @Test
    public void addingAPlayerFromMainReopensItsPlayerDialog() {
        ActivityController<Main_Activity> main = Robolectric.buildActivity(Main_Activity.class, new Intent()).setup();
        main.get().findViewById(R.id.buttonPlayer).performClick();
        Intent listIntent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(List_Player_Activity.class.getName(), listIntent.getComponent().getClassName());
        // Pausing and stopping Main_Activity mimics the list screen covering it, so the restart
        // below runs Main_Activity's return path.
        main.pause().stop();

        List_Player_Activity list = Robolectric.buildActivity(List_Player_Activity.class, listIntent).setup().get();
        click(list, R.id.buttonAddPlayer, "Ann");
        list.finish();
        // The activity comes back through restart, start and resume. The shown dialog must be the
        // player selection, and its title count must now include the added player.
        main.restart().start().resume();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Select a Player (1)", ((TextView) dialog.findViewById(R.id.textViewTitle)).getText().toString());
    }
}
