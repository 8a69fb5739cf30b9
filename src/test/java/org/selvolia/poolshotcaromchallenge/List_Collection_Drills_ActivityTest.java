/*
 * Tests the drill-collection list screen against the real database helper on Robolectric's
 * application. caller builds the intent the screen expects, insert seeds collections directly in
 * the database, and generated reads the settings flag the screen sets once collections exist.
 * Three paths are covered. An empty table offers to generate two preset collections. A filled
 * table can be searched and can gain a collection named by the search text. A name that already
 * exists blocks adding and leads to the editor.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class List_Collection_Drills_ActivityTest {

    /**
     * Both fields use Robolectric's application, so rows written through db are the same rows the
     * activity reads. Robolectric resets the application, and with it the database, between tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final My_SQLite_Tools db = new My_SQLite_Tools(app);

    /**
     * Builds the launch intent. DRILL_TITLE holds an empty entry at index 0 and then one title per
     * drill, so titles line up with drill numbers and the list size is qty + 1. With qty 3 it
     * reads "", "1 - Drill 1", "2 - Drill 2", "3 - Drill 3".
     */
    private Intent caller(int qty) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("");
        for (int i = 1; i <= qty; i++) titles.add(i + " - Drill " + i);
        return new Intent(app, List_Collection_Drills_Activity.class).putStringArrayListExtra("DRILL_TITLE", titles)
                .putExtra("DRILL_QTY", qty).putExtra("ORIGINAL_DRILL_QTY", qty);
    }

    /**
     * Stores one comma-separated flag per drill of caller(3), all false, which is the form a newly
     * added collection takes in the tests below.
     */
    private void insert(String name) {
        HashMap<String, String> row = new HashMap<>();
        row.put("collection", name);
        row.put("liste", "false,false,false");
        db.insertCollectionDrills(row);
    }

    private boolean generated() {
        return app.getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE).getBoolean("COLLECTIONS_GENERATED", false);
    }

    @Test
    public void noCollectionOffersGenerate_whichFillsTheTwoPresets() {
        // With the table empty, setup itself shows the generate dialog, so it is the latest
        // dialog. 21 drills are passed, and each generated liste has 21 flags.
        Robolectric.buildActivity(List_Collection_Drills_Activity.class, caller(21)).setup();
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.btnGenerate).performClick();
        // Runs the work posted by the generate click before the rows are read back.
        ShadowLooper.idleMainLooper();
        ArrayList<HashMap<String, String>> rows = db.getAllCollectionsDrills();
        assertEquals(2, rows.size());
        assertEquals("A - Challenge des Jeunes 2023 (20)", rows.get(0).get("collection"));
        // The first preset marks drills 1 to 20 and leaves drill 21 unmarked; the trial preset
        // below marks only drill 1.
        assertTrue(rows.get(0).get("liste").matches("(true,){20}false"));
        assertEquals("Z - Trial Drills (1)", rows.get(1).get("collection"));
        assertTrue(rows.get(1).get("liste").matches("true(,false){20}"));
        assertTrue(generated());
    }

    @Test
    public void listsSearchesAndAddsANewCollection() {
        insert("Break shots");
        insert("Safety");
        List_Collection_Drills_Activity a = Robolectric.buildActivity(List_Collection_Drills_Activity.class, caller(3)).setup().get();
        ListView list = a.findViewById(R.id.collectionDrillsListView);
        assertEquals(2, list.getAdapter().getCount());
        EditText search = a.findViewById(R.id.searchEditText);
        // "SAF" finds "Safety", so the search ignores case. Below, "Masse" finds nothing and
        // leaves an empty list without showing any dialog.
        search.setText("SAF");
        a.findViewById(R.id.buttonSearchCollectionDrills).performClick();
        assertEquals(1, list.getAdapter().getCount());
        search.setText("Masse");
        a.findViewById(R.id.buttonSearchCollectionDrills).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // No dialog was shown at all, including the generate dialog, because the table already
        // held rows at setup.
        assertNull(ShadowAlertDialog.getLatestDialog());

        // When the search text matches no collection, the add button saves it as a new collection,
        // with one false flag for each of the 3 drills in DRILL_QTY.
        search.setText("Rail first");
        a.findViewById(R.id.buttonAddSaveCollectionDrills).performClick();
        ShadowLooper.idleMainLooper();
        HashMap<String, String> added = db.getCollectionDrillsExists("Rail first");
        assertEquals("false,false,false", added.get("liste"));
        assertTrue(generated());
    }

    @Test
    public void existingNameTurnsRedAndOffersEdit_rowTapOpensEditor() {
        insert("Safety");
        List_Collection_Drills_Activity a = Robolectric.buildActivity(List_Collection_Drills_Activity.class, caller(3)).setup().get();
        EditText search = a.findViewById(R.id.searchEditText);
        // Typing alone, with no click, is enough. An existing name turns the field light red,
        // disables add, shows a toast and reveals the edit button.
        search.setText("Safety");
        assertEquals(a.getResources().getColor(R.color.lightred), ((ColorDrawable) search.getBackground()).getColor());
        assertFalse(a.findViewById(R.id.buttonAddSaveCollectionDrills).isEnabled());
        assertEquals("Safety already exists", ShadowToast.getTextOfLatestToast());
        View edit = a.findViewById(R.id.btnEditCollectionDrills);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(Edit_Collection_Drills_Activity.class.getName(), editor.getComponent().getClassName());
        // Safety is the only row, so its SQLite row id is 1, and the id is passed as a String.
        assertEquals("1", editor.getStringExtra("COLLECTION_DRILLS_ID"));
        assertEquals(3, editor.getIntExtra("DRILL_QTY", 0));
        // The title list is passed on unchanged, with its leading empty entry, so 3 drills give 4
        // titles.
        assertEquals(4, editor.getStringArrayListExtra("DRILL_TITLE").size());

        ListView list = a.findViewById(R.id.collectionDrillsListView);
        // ListView builds no child rows until it is laid out, so populateItems is needed before
        // getChildAt(0) returns a row that can be tapped.
        shadowOf(list).populateItems();
        list.getChildAt(0).performClick();
        editor = shadowOf(a).getNextStartedActivity();
        // Tapping a row opens the same editor for the same collection and also carries
        // ORIGINAL_DRILL_QTY.
        assertEquals("1", editor.getStringExtra("COLLECTION_DRILLS_ID"));
        assertEquals(3, editor.getIntExtra("ORIGINAL_DRILL_QTY", 0));
    }
}
