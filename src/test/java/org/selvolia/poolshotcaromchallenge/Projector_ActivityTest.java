/*
 * Drives the projector setup screen under Robolectric and checks its unit conversion, clamping,
 * throw-ratio links, clearance check and saving. Each test builds a fresh activity through open(),
 * which also stores it in the field that the view helpers read. Input goes through enter(), so
 * each field loses focus the way it would for a user. Saved values live in the
 * APP_PREFERENCES_SETTINGS file, which prefs() reads directly to check what Save or Close wrote,
 * or to seed a value before a screen opens.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Projector_ActivityTest {

    /**
     * The nineteen preference keys that Save is expected to write. The save test looks each one up
     * by name, so a key renamed in the activity must be renamed here too.
     */
    private static final String[] KEYS = {"TABLE_SIZE", "PROJECTOR_NAME", "SUPPORT_TYPE",
            "DISTANCE_GROUND_TO_TABLE_SURFACE_METERS", "DISTANCE_GROUND_TO_TABLE_SURFACE_FEET",
            "DISTANCE_TABLE_SURFACE_TO_CEILING_METERS", "DISTANCE_TABLE_SURFACE_TO_CEILING_FEET",
            "DISTANCE_GROUND_TO_CEILING_METERS", "DISTANCE_GROUND_TO_CEILING_FEET",
            "DISTANCE_FOR_PROJECTOR_METERS", "DISTANCE_FOR_PROJECTOR_FEET", "HORIZONTAL_OFFSET_METERS",
            "HORIZONTAL_OFFSET_FEET", "THROW_DISTANCE_LENS_TO_TABLE_SURFACE_METERS",
            "THROW_DISTANCE_LENS_TO_TABLE_SURFACE_FEET", "DISPLAY_WIDTH_METERS", "DISPLAY_WIDTH_FEET",
            "PROJECTION_THROW_RATIO", "PROJECTION_THROW_RATIO_OFFICIAL"};

    /**
     * The screen under test. open() replaces it, so after a second open() every helper reads the
     * new screen, not the earlier one.
     */
    private Projector_Activity a;

    private Projector_Activity open() {
        return a = Robolectric.buildActivity(Projector_Activity.class).setup().get();
    }

    /**
     * Opens the same preference file the activity writes, so assertions see the values committed
     * by Save or Close.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
    }

    /** Types a value the way a user does: focus the field, set the text, leave the field. */
    private void enter(int id, String value) {
        EditText field = a.findViewById(id);
        field.requestFocus();
        field.setText(value);
        // Clearing focus is the step after which the tests see converted and clamped values. A
        // field left focused keeps its raw text, as the zero-width test shows.
        field.clearFocus();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void metersAndFeetConvertAndClamp() {
        open();
        // 2.7 m is above the field's range and comes back as 2.00. The feet field follows from the
        // clamped value: 2 / 0.3048 = 6.56.
        enter(R.id.editTextDistanceGroundToTableSurfaceMeters, "2.7");
        assertEquals("2.00", text(R.id.editTextDistanceGroundToTableSurfaceMeters));
        assertEquals("6.56", text(R.id.editTextDistanceGroundToTableSurfaceFeet));
        // Typed in feet: 8.5 × 0.3048 = 2.59 m. The ground-to-ceiling total is the clamped 2.00
        // plus 2.59, which gives 4.59.
        enter(R.id.editTextDistanceTableSurfaceToCeilingFeet, "8.5");
        assertEquals("2.59", text(R.id.editTextDistanceTableSurfaceToCeilingMeters));
        assertEquals("4.59", text(R.id.editTextDistanceGroundToCeilingMeters));
        // A negative offset is raised to zero, not rejected.
        enter(R.id.editTextHorizontalOffsetMeters, "-1");
        assertEquals("0.00", text(R.id.editTextHorizontalOffsetMeters));
    }

    @Test
    public void tableSizeAndSupportRadiosSetWidthAndAreSaved() {
        open();
        a.findViewById(R.id.radioButton8ft).performClick();
        // Choosing a table size fills both width fields and saves the size label at once, with no
        // Save click.
        assertEquals("2.31", text(R.id.editTextDisplayWidthMeters));
        assertEquals("7.58", text(R.id.editTextDisplayWidthFeet));
        assertEquals("8 ft", prefs().getString("TABLE_SIZE", ""));
        a.findViewById(R.id.radioButtonMobile).performClick();
        assertEquals("Mobile", prefs().getString("SUPPORT_TYPE", ""));
    }

    @Test
    public void throwRatioFollowsDistanceAndWidth_negativeRatioIsRecomputed() {
        open();
        enter(R.id.editTextDisplayWidthMeters, "2");
        enter(R.id.editTextThrowDistanceLensToTableSurfaceMeters, "3");
        // The throw ratio is distance over width: 3 / 2 = 1.50.
        assertEquals("1.50", text(R.id.editTextProjectionThrowRatio));
        assertEquals("1.41", text(R.id.editTextProjectionThrowRatioOfficial));
        // Editing the ratio works back to the distance: 1.25 × 2 m = 2.50 m, and 2.50 / 0.3048 =
        // 8.20 ft.
        enter(R.id.editTextProjectionThrowRatio, "1.25");
        assertEquals("1.16", text(R.id.editTextProjectionThrowRatioOfficial));
        assertEquals("2.50", text(R.id.editTextThrowDistanceLensToTableSurfaceMeters));
        assertEquals("8.20", text(R.id.editTextThrowDistanceLensToTableSurfaceFeet));
        // A negative value in either ratio field is replaced by the value recomputed from distance
        // and width, so both fields return to 1.25 and 1.16.
        enter(R.id.editTextProjectionThrowRatio, "-1");
        assertEquals("1.25", text(R.id.editTextProjectionThrowRatio));
        assertEquals("1.16", text(R.id.editTextProjectionThrowRatioOfficial));
        enter(R.id.editTextProjectionThrowRatioOfficial, "-1");
        assertEquals("1.16", text(R.id.editTextProjectionThrowRatioOfficial));
        assertEquals("1.25", text(R.id.editTextProjectionThrowRatio));
        // Text that is not a number brings up a toast naming the field and its 10 m limit, and the
        // field is reset to 0.00.
        enter(R.id.editTextThrowDistanceLensToTableSurfaceMeters, "1.2.3");
        assertEquals("Distance Throw Distance Lens To Table Surface Meters value not valid (10m max)", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", text(R.id.editTextThrowDistanceLensToTableSurfaceMeters));
    }

    @Test
    public void calculateTellsMissingOrSpareMeters() {
        open();
        enter(R.id.editTextDisplayWidthMeters, "2");
        enter(R.id.editTextThrowDistanceLensToTableSurfaceMeters, "2.5");
        // With these inputs, the two runs below bracket the ceiling height the check needs: 2.6 +
        // 0.15 = 3 − 0.25 = 2.75 m.
        enter(R.id.editTextDistanceForProjectorMeters, "0.3");
        enter(R.id.editTextHorizontalOffsetMeters, "0.5");
        enter(R.id.editTextDistanceTableSurfaceToCeilingMeters, "2.6");
        a.findViewById(R.id.buttonCalculate).performClick();
        TextView label = a.findViewById(R.id.textViewDistanceTableSurfaceToCeiling);
        // Too little room is reported in the label itself, in red, with the shortfall in metres.
        assertEquals("Distance from Surface of Table to Ceiling (0.15 m missing)", label.getText().toString());
        assertEquals(Color.parseColor("#FF0000"), label.getCurrentTextColor());
        enter(R.id.editTextDistanceTableSurfaceToCeilingMeters, "3");
        a.findViewById(R.id.buttonCalculate).performClick();
        // Enough room turns the same label green and shows the spare metres.
        assertEquals("Distance from Surface of Table to Ceiling (0.25 m margin)", label.getText().toString());
        assertEquals(Color.parseColor("#00AA00"), label.getCurrentTextColor());
    }

    @Test
    public void aZeroWidthOrATypoStillInTheFieldAtSaveLeavesCalculateWorking() {
        open();
        enter(R.id.editTextThrowDistanceLensToTableSurfaceMeters, "2.5");
        // A zero width must not break Calculate: the label still shows a 0.00 m margin.
        enter(R.id.editTextDisplayWidthMeters, "0");
        a.findViewById(R.id.buttonCalculate).performClick();
        assertEquals("Distance from Surface of Table to Ceiling (0.00 m margin)", text(R.id.textViewDistanceTableSurfaceToCeiling));

        EditText offset = a.findViewById(R.id.editTextHorizontalOffsetMeters);
        // Unlike enter(), this never clears focus, so the "." is still raw text when Save runs.
        offset.requestFocus();
        offset.setText(".");
        a.findViewById(R.id.buttonSave).performClick();
        // A new screen loads what Save wrote. Calculate on it shows the offset as 0.00, so the bad
        // text did not stop the screen from working.
        open().findViewById(R.id.buttonCalculate).performClick();
        assertEquals("0.00", text(R.id.editTextHorizontalOffsetMeters));
    }

    @Test
    public void saveStoresTheNineteenKeysAndTheyComeBack() {
        open();
        ((EditText) a.findViewById(R.id.editTextProjectorName)).setText("Epson");
        enter(R.id.editTextDistanceForProjectorMeters, "0.4");
        a.findViewById(R.id.buttonSave).performClick();
        // Save writes every key, including those the test never touched.
        for (String key : KEYS) assertTrue(key, prefs().contains(key));
        open();
        assertEquals("Epson", text(R.id.editTextProjectorName));
        // 0.40 m comes back with its feet partner recomputed: 0.4 / 0.3048 = 1.31.
        assertEquals("0.40", text(R.id.editTextDistanceForProjectorMeters));
        assertEquals("1.31", text(R.id.editTextDistanceForProjectorFeet));
    }

    @Test
    public void closeButtonSavesButMenuCloseDoesNot() {
        open();
        enter(R.id.editTextDistanceForProjectorMeters, "0.4");
        // The toolbar close item finishes the screen without writing anything. The Close button
        // below saves before finishing.
        shadowOf(a).clickMenuItem(R.id.toolbar_projector_close);
        assertTrue(a.isFinishing());
        assertFalse(prefs().contains("DISTANCE_FOR_PROJECTOR_METERS"));
        open();
        enter(R.id.editTextDistanceForProjectorMeters, "0.4");
        a.findViewById(R.id.buttonClose).performClick();
        assertTrue(a.isFinishing());
        assertEquals("0.40", prefs().getString("DISTANCE_FOR_PROJECTOR_METERS", ""));
    }

    @Test
    public void emptySavedDisplayWidthFeetFallsBackToTwoMetresInFeet() {
        // An empty stored value, not just a missing one, must still fall back to 2 m shown in
        // feet, which is 6.56.
        prefs().edit().putString("DISPLAY_WIDTH_FEET", "").commit();
        open();
        assertEquals("6.56", text(R.id.editTextDisplayWidthFeet));
    }
}
