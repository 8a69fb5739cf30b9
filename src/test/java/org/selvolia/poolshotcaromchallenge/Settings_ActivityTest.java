package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Settings_ActivityTest {

    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE);

    // Main_Activity's and Full_Screen_Activity's About dialogs start it with no extras.
    private Activity openSettings() {
        return Robolectric.buildActivity(Settings_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Settings_Activity.class)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void languageSavedAsFrenchGivesMainTheFrenchLayout() {
        Activity settings = openSettings();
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
        type(settings, R.id.editTextTopMargin, "4O");
        settings.findViewById(R.id.radioButtonTable1).performClick();
        settings.findViewById(R.id.buttonSave).performClick();
        assertEquals("Top Margin of Table #3 value not valid", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.radioButtonTable3).performClick();
        type(settings, R.id.editTextTopMargin, "4");
        type(settings, R.id.editTextTintColor, "#12345");
        settings.findViewById(R.id.buttonSave).performClick();
        assertEquals("Full Screen Tint Color value not valid", ShadowToast.getTextOfLatestToast());
        assertFalse(preferences.contains("LAST_ACTIVITY"));
        assertFalse(preferences.contains("TOP_MARGIN_3"));
    }
}
