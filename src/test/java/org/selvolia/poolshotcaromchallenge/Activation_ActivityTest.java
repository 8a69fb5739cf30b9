/*
 * Robolectric tests for Activation_Activity. open() fixes the device ANDROID_ID and passes a
 * version extra before building the activity, so the displayed text can be compared with exact
 * strings. One test checks the displayed ID, version, clipboard copy and payment chooser; the
 * other checks that bad keys are rejected.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Activation_ActivityTest {

    private Activation_Activity open() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9f3c2a71b4d8e650");
        // The activity shows this extra as "Version " followed by its value.
        Intent caller = new Intent(app, Activation_Activity.class).putExtra("VERSION", "2024.05.05");
        // setup() takes the activity through create, start and resume, so its views are filled
        // before any assertion.
        return Robolectric.buildActivity(Activation_Activity.class, caller).setup().get();
    }

    private static String text(Activation_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDeviceIdVersionAndRequest_copiesIdAndOpensPaypalChooser() {
        Activation_Activity a = open();
        // The displayed device ID is the ANDROID_ID with "-PCC" appended.
        assertEquals("Device ID : 9f3c2a71b4d8e650-PCC", text(a, R.id.device_Id));
        assertEquals("Version 2024.05.05", text(a, R.id.textViewVersion));
        assertTrue(text(a, R.id.textViewKeyRequest).contains("Request your Activation Key"));

        a.findViewById(R.id.buttonCopyDeviceID).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("9f3c2a71b4d8e650-PCC", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        a.findViewById(R.id.buttonPaypal).performClick();
        // The click starts a chooser whose EXTRA_INTENT holds the browser intent carrying the
        // payment link.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent browser = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.paypal.me/drillapp/49eur", browser.getDataString());
    }

    @Test
    public void wrongLengthAndWrongKeyTurnRedFailAndStoreKeyValidFalse() {
        Activation_Activity a = open();
        EditText field = a.findViewById(R.id.editTextActivationKey);
        int red = a.getResources().getColor(R.color.reddark);
        SharedPreferences prefs = a.getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
        // The first key is too short, and the second has the full four-group shape but is still
        // wrong; both must fail in the same way.
        for (String key : new String[] {"ABCD-1234", "1234-5678-9012-3456"}) {
            field.setText(key);
            // The background already turns red while the text is typed, before Activate is
            // pressed.
            assertEquals(red, ((ColorDrawable) field.getBackground()).getColor());
            a.findViewById(R.id.buttonActivate).performClick();
            assertEquals("Activation failed", ShadowToast.getTextOfLatestToast());
            // The default of true makes the assertion prove that false was actually stored.
            assertFalse(prefs.getBoolean("KEY_VALID", true));
            // The entered key is saved even when activation fails.
            assertEquals(key, prefs.getString("ACTIVATION_KEY", ""));
            assertEquals(red, ((ColorDrawable) field.getBackground()).getColor());
            assertFalse(a.isFinishing());
        }
    }
}
