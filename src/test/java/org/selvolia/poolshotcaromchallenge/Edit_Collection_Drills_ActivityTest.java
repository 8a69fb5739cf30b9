/*
 * Robolectric tests for the drill-collection editor, run against the app's own database. A
 * collection row stores a name and a comma-separated list of true/false flags, one per drill. Each
 * test inserts rows, opens the editor with the extras its caller passes, and acts on the screen.
 * Most actions show a confirmation dialog that, once accepted, closes the screen and sets the
 * COLLECTIONS_GENERATED preference. The tests then read the table back to check names, flags and
 * row order.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class Edit_Collection_Drills_ActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final My_SQLite_Tools db = new My_SQLite_Tools(app);
    private Edit_Collection_Drills_Activity a;

    /**
     * Each inserted collection selects only the third of the three drills.
     */
    private void insert(String... names) {
        for (String name : names) {
            HashMap<String, String> row = new HashMap<>();
            row.put("collection", name);
            row.put("liste", "false,false,true");
            db.insertCollectionDrills(row);
        }
    }

    /**
     * Index 0 of the title list is left empty so that drill numbers start at 1. DRILL_QTY and
     * ORIGINAL_DRILL_QTY both tell the editor there are three drills. The activity is kept in a
     * for the other helpers.
     */
    private Edit_Collection_Drills_Activity open(String id) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        for (int i = 1; i <= 3; i++) titles.add(i + " - Drill " + i);
        Intent caller = new Intent(app, Edit_Collection_Drills_Activity.class).putExtra("COLLECTION_DRILLS_ID", id)
                .putStringArrayListExtra("DRILL_TITLE", titles).putExtra("DRILL_QTY", 3).putExtra("ORIGINAL_DRILL_QTY", 3);
        return a = Robolectric.buildActivity(Edit_Collection_Drills_Activity.class, caller).setup().get();
    }

    /** Up, Down, Cancel and Close sit in the last row of the layout, without ids. */
    private View bottom(int index) {
        // The delete button sits two levels below the root layout, and the last child of that root
        // is the row of unnamed buttons. Index 0 is Up, 1 is Down and 2 is Cancel.
        ViewGroup root = (ViewGroup) a.findViewById(R.id.deleteButton).getParent().getParent();
        return ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(index);
    }

    private void confirm(View button) {
        // The flag is cleared first, so the final assertion shows that this very action set it.
        app.getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE).edit().remove("COLLECTIONS_GENERATED").commit();
        button.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the dialog click run before the screen's finishing state is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
        assertTrue(app.getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE).getBoolean("COLLECTIONS_GENERATED", false));
    }

    private String names() {
        StringBuilder sb = new StringBuilder();
        // Joins the collection names in the order the helper returns them, each followed by ';'.
        for (HashMap<String, String> row : db.getAllCollectionsDrills()) sb.append(row.get("collection")).append(';');
        return sb.toString();
    }

    @Test
    public void showsDrillsWithThumbnails_tapTogglesAndSaveRenames() {
        insert("Safety");
        open("1");
        ListView list = a.findViewById(R.id.drillListView);
        assertEquals(3, list.getAdapter().getCount());
        assertNotNull(((ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.imageViewDrill)).getDrawable());
        // Tapping drills 1 and 3 flips their flags: false,false,true becomes true,false,false.
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(2);
        ((EditText) a.findViewById(R.id.editTextCollection)).setText("Safety's best");
        confirm(a.findViewById(R.id.editSaveButton));
        HashMap<String, String> row = db.getOneCollectionDrills("1");
        // The apostrophe in the new name is stored as a space.
        assertEquals("Safety s best", row.get("collection"));
        assertEquals("true,false,false", row.get("liste"));
    }

    @Test
    public void aCollectionSavedWhenThereWereMoreDrillsOpensWithTheDrillsThereAreNow() {
        HashMap<String, String> row = new HashMap<>();
        row.put("collection", "Before the custom drills went");
        // Five flags are stored while only three drills are passed in, and the editor lists just
        // the three.
        row.put("liste", "false,true,false,true,true");
        db.insertCollectionDrills(row);
        open("1");
        assertEquals(3, ((ListView) a.findViewById(R.id.drillListView)).getAdapter().getCount());
    }

    @Test
    public void addAsNewKeepsTheOriginal_cancelReloads_deleteRemoves() {
        insert("Safety");
        open("1");
        EditText name = a.findViewById(R.id.editTextCollection);
        name.setText("Draft");
        // Cancel discards the typed name and reloads the stored one.
        bottom(2).performClick();
        assertEquals("Safety", name.getText().toString());
        name.setText("Safety copy");
        // Saving as new adds a second row with the same flags and leaves the original untouched.
        a.findViewById(R.id.addSaveButton).performClick();
        assertEquals("Safety;Safety copy;", names());
        assertEquals("false,false,true", db.getCollectionDrillsExists("Safety copy").get("liste"));
        open("1");
        confirm(a.findViewById(R.id.deleteButton));
        assertEquals("Safety copy;", names());
    }

    @Test
    public void moveDownMoveUpAndSort() {
        // The rows are taken to sit at ids 1 to 3 in this order, and the moves below change which
        // name each id holds. Moving id 1 (C) down gives A;C;B. Then id 2, which now holds C,
        // moves down to give A;B;C. Id 3 moves back up to give A;C;B, and sort restores A;B;C.
        insert("C", "A", "B");
        open("1");
        confirm(bottom(1));
        assertEquals("A;C;B;", names());
        open("2");
        confirm(bottom(1));
        assertEquals("A;B;C;", names());
        open("3");
        confirm(bottom(0));
        assertEquals("A;C;B;", names());
        open("1");
        confirm(a.findViewById(R.id.orderImageButton));
        assertEquals("A;B;C;", names());
    }
}
