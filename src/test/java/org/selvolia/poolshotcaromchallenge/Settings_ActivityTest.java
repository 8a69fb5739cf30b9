/*
 * Exercises the settings screen through the screens that read its values: full-screen projector
 * margins, slideshow duration and rotation, interface language, and input checks. Save writes into
 * APP_PREFERENCES_SETTINGS. Each test reads the result back either directly or by building or
 * resuming the consuming activity afterwards, so saving always comes first. Margins are kept per
 * table, chosen by radio buttons, and a failed check leaves the preference keys unwritten.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Settings_ActivityTest {

    /**
     * The preference file Save writes, read directly to check the stored keys.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE);

    // Main_Activity's and Full_Screen_Activity's About dialogs start it with no extras.
    private Activity openSettings() {
        return Robolectric.buildActivity(Settings_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Settings_Activity.class)).setup().get();
    }

    /**
     * Sets the text only, with no focus change. The tests then rely on Save to read the fields as
     * they stand.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void tableMarginSavedUnderItsTableMovesFullScreenImageInProjectorMode() {
        Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // A long click on Full Screen starts the projector variant.
        main.findViewById(R.id.buttonFullScreen).performLongClick();
        Intent projector = shadowOf(main).getNextStartedActivity();
        // That intent builds the full-screen activity. It is paused while settings change and
        // resumed afterwards to pick them up.
        ActivityController<Full_Screen_Activity> fullScreen = Robolectric.buildActivity(Full_Screen_Activity.class, projector).setup();
        fullScreen.pause();

        Activity settings = openSettings();
        // 10 goes to table 1. After the switch to table 2, the same field edits table 2's margin,
        // which gets 40.
        type(settings, R.id.editTextLeftMargin, "10");
        settings.findViewById(R.id.radioButtonTable2).performClick();
        type(settings, R.id.editTextLeftMargin, "40");
        settings.findViewById(R.id.buttonSave).performClick();
        settings.findViewById(R.id.buttonClose).performClick();

        fullScreen.resume();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                fullScreen.get().findViewById(R.id.imageview_table).getLayoutParams();
        // Resuming applies the active table's margin, 40. Table 1's 10 stays under the unsuffixed
        // LEFT_MARGIN key.
        assertEquals(40, params.leftMargin);
        assertEquals("10", preferences.getString("LEFT_MARGIN", null));
        assertEquals("Table #2", preferences.getString("PROJECTOR_LOCATION_ACTIVE", null));
    }

    @Test
    public void slideshowDurationAndRotationReachSlideshow() {
        Activity settings = openSettings();
        // A duration of "2" ends the show after 120 s, and the checkbox turns on the 180° rotation
        // checked below.
        type(settings, R.id.editTextSlideshowDuration, "2");
        settings.findViewById(R.id.checkBoxSlideshowRotation).performClick();
        settings.findViewById(R.id.buttonSave).performClick();

        // The intent of Main_Activity's About dialog (behind the licence check).
        Intent about = new Intent(RuntimeEnvironment.getApplication(), Slideshow_Activity.class)
                .putExtra("FULL_SCREEN_MODE", "Original").putExtra("ORIGINAL_DRILL_QTY", 43).putExtra("DRILL_QTY", 43)
                .putIntegerArrayListExtra("DRILL_PAGENUM_MAX", new ArrayList<>(Collections.nCopies(44, 1)));
        Activity slideshow = Robolectric.buildActivity(Slideshow_Activity.class, about).setup().get();
        assertEquals(180f, slideshow.findViewById(R.id.imageview_slideshow).getRotation(), 0f);
        // 119 s in, the show is still running; one more second reaches 120 s and it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertFalse(slideshow.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(slideshow.isFinishing());
    }

    @Test
    public void languageSavedAsFrenchGivesMainTheFrenchLayout() {
        Activity settings = openSettings();
        // French, saved here, changes the layout Main builds next: its next-drill button reads
        // Suivant.
        settings.findViewById(R.id.radioButtonFrench).performClick();
        settings.findViewById(R.id.buttonSave).performClick();
        settings.findViewById(R.id.buttonClose).performClick();
        assertTrue(settings.isFinishing());

        Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        assertEquals("Suivant", ((Button) main.findViewById(R.id.buttonNextDrill)).getText().toString());
    }

    @Test
    public void badNumberOrColorIsNamedAndNothingIsSaved() {
        Activity settings = openSettings();
        settings.findViewById(R.id.radioButtonTable3).performClick();
        // "4O" holds a letter O, so it is not a number. It is typed under table 3, and switching
        // to table 1 keeps it, since Save's toast still names table 3.
        type(settings, R.id.editTextTopMargin, "4O");
        settings.findViewById(R.id.radioButtonTable1).performClick();
        settings.findViewById(R.id.buttonSave).performClick();
        assertEquals("Top Margin of Table #3 value not valid", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.radioButtonTable3).performClick();
        type(settings, R.id.editTextTopMargin, "4");
        // A colour with only five hex digits is rejected even after the margin is fixed.
        type(settings, R.id.editTextTintColor, "#12345");
        settings.findViewById(R.id.buttonSave).performClick();
        assertEquals("Full Screen Tint Color value not valid", ShadowToast.getTextOfLatestToast());
        // After both failed saves, neither LAST_ACTIVITY nor the table 3 margin exists, so no key
        // was written.
        assertFalse(preferences.contains("LAST_ACTIVITY"));
        assertFalse(preferences.contains("TOP_MARGIN_3"));
    }
}
