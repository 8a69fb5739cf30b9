/*
 * Checks what the slideshow screen displays and when it stops. The helpers build the extras that
 * the About and Goto dialogs send, then sample the image view once per simulated minute. Each
 * drawable is turned back into a name: the resource entry name for built-in drills, or the file
 * name for custom images loaded from disk. Two tests compare that sequence of names; the third
 * checks rotation, the timed finish and tap to close.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Slideshow_ActivityTest {

    // The intent the About dialog sends; the Goto dialog adds SELECT_DRILL_TITLE.
    private Intent intent(String mode, int originalDrillQty, int drillQty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Slideshow_Activity.class);
        intent.putExtra("FULL_SCREEN_MODE", mode);
        intent.putExtra("DRILL_NUMBER", 0);
        intent.putExtra("DRILL_PART", 0);
        intent.putExtra("ORIGINAL_DRILL_QTY", originalDrillQty);
        intent.putExtra("DRILL_QTY", drillQty);
        // 44 entries of 1 give every drill a highest page index of 1, so each drill shows pages _0
        // and _1.
        intent.putIntegerArrayListExtra("DRILL_PAGENUM_MAX", new ArrayList<>(Collections.nCopies(44, 1)));
        intent.putExtra("SLIDESHOW_OF_COLLECTION", false);
        return intent;
    }

    // The names of the images shown, one a minute (IMAGE_DURATION "1").
    private List<String> shown(Intent intent, int count) {
        Slideshow_Activity activity = Robolectric.buildActivity(Slideshow_Activity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.imageview_slideshow);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Drawable d = image.getDrawable();
            // A drawable built from a resource reports its id. A custom image is a bitmap decoded
            // from a file and reports 0, so its path is read instead.
            int resId = shadowOf(d).getCreatedFromResId();
            names.add(resId > 0 ? activity.getResources().getResourceEntryName(resId)
                    : new File(shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromPath()).getName());
            // Advancing the main looper one minute lets the timer post the next image before the
            // next sample.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        return names;
    }

    @Test
    public void gotoIntentShowsTheListedDrillsPagesInTurn() {
        Intent intent = intent("Original", 43, 43);
        // The titles yield drills 12 and 3, taken in list order, each with two pages. After the
        // fourth image the show wraps back to 12_0.
        intent.putStringArrayListExtra("SELECT_DRILL_TITLE", new ArrayList<>(Arrays.asList("12 - a", "3 - b")));
        assertEquals(Arrays.asList("drill_12_0", "drill_12_1", "drill_3_0", "drill_3_1", "drill_12_0"), shown(intent, 5));
    }

    @Test
    public void aboutIntentRunsThroughAllDrillsWithCustomAndMissingImages() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SelvoLiaCaromChallenge/CustomDrills");
        folder.mkdirs();
        // An empty file is enough, because only the file name reported by the bitmap is compared.
        new FileOutputStream(new File(folder, "drill_2_0_white.png")).close();
        // Projector mode: drill 1 has no _white drawable, drill 2 is custom with a _white file
        // for page 0 only.
        assertEquals(Arrays.asList("drill_1_0", "drill_1_1", "drill_2_0_white.png", "drill_missing", "drill_1_0"),
                shown(intent("Projector", 1, 2), 5));
    }

    @Test
    public void rotatesAndEndsAfterSlideshowDurationOrOnTap() {
        // A duration of "3" ends this show after 180 s; rotation on shows as 180 degrees.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", 0).edit()
                .putString("SLIDESHOW_DURATION", "3").putBoolean("SLIDESHOW_ROTATION", true).commit();
        Slideshow_Activity activity = Robolectric.buildActivity(Slideshow_Activity.class, intent("Original", 43, 43)).setup().get();
        ImageView image = activity.findViewById(R.id.imageview_slideshow);
        assertEquals(180f, image.getRotation(), 0f);
        // Still up at 179 s; the next second finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(Slideshow_Activity.class, intent("Original", 43, 43)).setup().get();
        // A tap on the image closes the show at once.
        activity.findViewById(R.id.imageview_slideshow).performClick();
        assertTrue(activity.isFinishing());
    }
}
