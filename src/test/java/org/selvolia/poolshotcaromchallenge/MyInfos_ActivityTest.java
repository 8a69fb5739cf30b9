/*
 * Seeds an info row for drill 7 through My_SQLite_Tools, opens MyInfos_Activity for that drill and
 * checks that the stored text and position fill the form. It then walks the save dialog: the
 * negative button leaves the database as it was, and the positive one writes the edited text and
 * chosen position and disables the save button. Last, cancel puts the last saved text back in the
 * field.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MyInfos_ActivityTest {

    @Test
    public void loadsDrillInfos_savesAfterYes_cancelReloads() {
        My_SQLite_Tools db = new My_SQLite_Tools(RuntimeEnvironment.getApplication());
        HashMap<String, String> row = new HashMap<>();
        row.put("drillnumber", "7");
        // Position "1" is what the later check expects to show as the bottom radio button being
        // checked.
        row.put("position", "1");
        row.put("texte", "Keep the cue level");
        db.insertInfos(row);
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), MyInfos_Activity.class).putExtra("DRILL_NUMBER", 7);
        MyInfos_Activity a = Robolectric.buildActivity(MyInfos_Activity.class, caller).setup().get();
        EditText text = a.findViewById(R.id.editTextMyInfos);
        RadioButton top = a.findViewById(R.id.radioButtonMyInfosAtTop);
        assertEquals("Keep the cue level", text.getText().toString());
        assertTrue(((RadioButton) a.findViewById(R.id.radioButtonMyInfosAtBottom)).isChecked());

        // The surrounding spaces check that saving trims the text, since the stored value later
        // reads "Aim at the rail".
        text.setText("  Aim at the rail  ");
        top.performClick();
        a.findViewById(R.id.buttonSaveMyInfos).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs any work posted to the main looper by the dialog click before the database is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Keep the cue level", db.getInfosByDrillnumber("7").get("texte"));
        a.findViewById(R.id.buttonSaveMyInfos).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        HashMap<String, String> saved = db.getInfosByDrillnumber("7");
        assertEquals("Aim at the rail", saved.get("texte"));
        // Choosing the top radio button is stored as position "0".
        assertEquals("0", saved.get("position"));
        assertFalse(a.findViewById(R.id.buttonSaveMyInfos).isEnabled());

        text.setText("draft");
        a.findViewById(R.id.buttonCancelMyInfos).performClick();
        // Cancel reloads the saved text, so the unsaved "draft" edit is dropped.
        assertEquals("Aim at the rail", text.getText().toString());
    }
}
