/*
 * Drives the drill screen's light buttons from start to end. Main_Activity is built and its
 * full-screen button is long-pressed. The intent that it records is used to build
 * Full_Screen_Activity, so that screen gets exactly the extras Main_Activity sends. From there
 * each light button must start the expected colour screen, paint the given view in its colour and
 * finish on a tap.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Light_Screen_ActivityTest {

    // Light On (WHITE_SCREEN_MARKS off) and Light Off open their screen from the drill screen,
    // started as Main_Activity starts it; the screen shows its colour and a tap closes it.
    private void check(int button, Class<? extends Activity> screen, int viewId, int colour) {
        // Puts a fixed ANDROID_ID in place before any activity is built, so every run starts from
        // the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // commit() writes synchronously, so Main_Activity and Full_Screen_Activity already see
        // WHITE_SCREEN_MARKS off when they are built just after.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", 0).edit()
                .putBoolean("WHITE_SCREEN_MARKS", false).commit();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // A long press is used because, as Main_ActivityTest shows, a plain click first opens a
        // mode dialog, while the long press starts Full_Screen_Activity at once.
        main.findViewById(R.id.buttonFullScreen).performLongClick();
        Intent fullScreenIntent = shadowOf(main).getNextStartedActivity();
        Full_Screen_Activity fullScreen = Robolectric.buildActivity(Full_Screen_Activity.class, fullScreenIntent).setup().get();
        fullScreen.findViewById(button).performClick();
        Intent intent = shadowOf(fullScreen).getNextStartedActivity();
        // Checking the target class first means a button that opens the wrong screen fails here,
        // before the intent is used to build it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View view = activity.findViewById(viewId);
        // The cast only holds if the background is a plain ColorDrawable, and the colour is
        // compared as a packed ARGB int.
        assertEquals(colour, ((ColorDrawable) view.getBackground()).getColor());
        // Under Robolectric a finish() call only marks the activity as finishing, so isFinishing
        // is the check that the tap closed it.
        view.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lightOnOpensWhiteScreen() {
        check(R.id.buttonLightOn, White_Screen_Activity.class, R.id.white_screen, Color.WHITE);
    }

    @Test
    public void lightOffOpensBlackScreen() {
        check(R.id.buttonLightOff, Black_Screen_Activity.class, R.id.black_screen, Color.BLACK);
    }
}
