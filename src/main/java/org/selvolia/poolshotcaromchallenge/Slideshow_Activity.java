/*
 * Runs a timed, full-screen slideshow of drill page images. onCreate reads the durations and the
 * custom folder from preferences and reads the drill list and page counts from the launching
 * intent. It then shows the first page and schedules the end. displayImage shows the page at
 * drillIndex and drillPart, then posts nextImageRunnable, which advances that position and calls
 * displayImage again, so the two form a loop on one Handler. endRunnable finishes the activity
 * when the total time is up, and onDestroy removes whatever is still pending on that Handler.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the drill pages one after the other in full screen: the drills listed in
 * SELECT_DRILL_TITLE (or all of them), each page IMAGE_DURATION minutes, until SLIDESHOW_DURATION
 * minutes have passed. A tap or Back ends the show.
 */
public class Slideshow_Activity extends AppCompatActivity {

    //SharedPreferences KEYS VALUES
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String CUSTOM_DRILLS_SUB_DIRECTORY = "CUSTOM_DRILLS_SUB_DIRECTORY";
    String SLIDESHOW_DURATION = "SLIDESHOW_DURATION";
    String IMAGE_DURATION = "IMAGE_DURATION";
    String SLIDESHOW_ROTATION = "SLIDESHOW_ROTATION";
    //Intent extras
    String FULL_SCREEN_MODE = "FULL_SCREEN_MODE";
    String ORIGINAL_DRILL_QTY = "ORIGINAL_DRILL_QTY";
    String DRILL_QTY = "DRILL_QTY";
    String DRILL_PAGENUM_MAX = "DRILL_PAGENUM_MAX";
    String SELECT_DRILL_TITLE = "SELECT_DRILL_TITLE";

    final String appExternalFolder = "SelvoLiaCaromChallenge";
    /**
     * Base folder for custom drill images; onCreate appends the sub-directory from preferences
     * before the first page is shown, so displayImage always reads the completed path.
     */
    String customDrillsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder + File.separator + "CustomDrills";

    SharedPreferences preferencesSettings;
    ImageView imageViewSlideshow;
    String fullScreenMode;
    int originalDrillQty;
    /**
     * Indexed by the drill number itself, each entry holding that drill's highest page number; a
     * value of 2 for drill 5 means pages drill_5_0, drill_5_1 and drill_5_2.
     */
    ArrayList<Integer> drillPageNumMax;
    /**
     * Drill numbers in show order; drillIndex points into this list and drillPart is the page
     * within the current drill.
     */
    ArrayList<Integer> slideshowDrills = new ArrayList<>();
    int drillIndex = 0;
    int drillPart = 0;
    long imageDurationMillis;

    /**
     * Both runnables go through this one Handler, so onDestroy can cancel every pending post with
     * a single call.
     */
    private final Handler slideshowHandler = new Handler();

    private final Runnable nextImageRunnable = new Runnable() {
        @Override
        public void run() {
            // Pages run 0 to drillPageNumMax of the drill inclusive, then the next drill; after
            // the last drill the show starts again with the first.
            drillPart++;
            // Worked case: a drill whose maximum is 1 shows pages 0 and 1, then drillPart becomes
            // 2, which is greater than 1, so it resets to 0 and the index moves on; with three
            // drills, index 2 wraps to 0.
            if (drillPart > drillPageNumMax.get(slideshowDrills.get(drillIndex))) {
                drillPart = 0;
                drillIndex = (drillIndex + 1) % slideshowDrills.size();
            }
            displayImage();
        }
    };

    /**
     * Posted once from onCreate after the whole slideshow duration; finishing leads to onDestroy,
     * which drops the pending next-page post.
     */
    private final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow);
        setFullScreen();

        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
        String customDrillsSubDirectory = preferencesSettings.getString(CUSTOM_DRILLS_SUB_DIRECTORY, "");
        // The sub-directory is appended only when one is stored, so an unset preference keeps the
        // base CustomDrills folder.
        if (!My_Functions.isEmptyString(customDrillsSubDirectory)) {
            customDrillsFolder += File.separator + customDrillsSubDirectory;
        }
        // Both durations are stored as strings, in minutes.
        imageDurationMillis = Integer.parseInt(preferencesSettings.getString(IMAGE_DURATION, "1")) * 60000L;
        // The multiplication by the long 60000L keeps the product a long; the default "60" gives
        // 3,600,000 ms, and an image setting of "5" gives 300,000 ms per page.
        long slideshowDurationMillis = Integer.parseInt(preferencesSettings.getString(SLIDESHOW_DURATION, "60")) * 60000L;

        Intent previousActivityIntent = getIntent();
        fullScreenMode = previousActivityIntent.getStringExtra(FULL_SCREEN_MODE);
        originalDrillQty = previousActivityIntent.getIntExtra(ORIGINAL_DRILL_QTY, 0);
        int drillQty = previousActivityIntent.getIntExtra(DRILL_QTY, 0);
        drillPageNumMax = previousActivityIntent.getIntegerArrayListExtra(DRILL_PAGENUM_MAX);
        ArrayList<String> selectDrillTitle = previousActivityIntent.getStringArrayListExtra(SELECT_DRILL_TITLE);

        // Titles read "N - title": the first word is the drill number.
        if (selectDrillTitle != null && !selectDrillTitle.isEmpty()) {
            // Splitting on a single space turns "12 - ..." into "12", which parses to 12; when a
            // selection is present, it replaces the full range entirely.
            for (String title : selectDrillTitle) slideshowDrills.add(Integer.parseInt(title.split(" ")[0]));
        }
        else {
            // Numbering starts at 1, so a drillQty of 3 gives [1, 2, 3].
            for (int i = 1; i < drillQty + 1; i++) slideshowDrills.add(i);
        }

        imageViewSlideshow = (ImageView) findViewById(R.id.imageview_slideshow);
        if (preferencesSettings.getBoolean(SLIDESHOW_ROTATION, false)) {
            // When the rotation preference is set, the image turns upside down; this applies to
            // every page because the same view is reused.
            imageViewSlideshow.setRotation(180);
        }
        imageViewSlideshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The first page is shown immediately and posts the first advance; the end timer below
        // runs independently, so the show stops at the total time even partway through a page.
        displayImage();
        slideshowHandler.postDelayed(endRunnable, slideshowDurationMillis);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks and messages stops any page change or finish() from running on a
        // destroyed activity.
        slideshowHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows the current page as the drill screens load it (the _white variant in projector mode
     * where it exists, custom drills from the CustomDrills folder, drill_missing when none is
     * found), and schedules the next one.
     */
    private void displayImage() {
        int drillNumber = slideshowDrills.get(drillIndex);
        // Builds a name such as "drill_7_2" for drill 7, page 2, which serves both as a file name
        // and as a drawable name.
        String drillName = "drill_" + drillNumber + "_" + drillPart;
        // The comparison ignores case, so "projector" also selects the white variants.
        boolean projector = fullScreenMode.equalsIgnoreCase("Projector");

        // Numbers above the bundled drill count are custom drills read from files; the others are
        // drawables looked up by name.
        if (drillNumber > originalDrillQty) { // Custom drill
            File fileImage = new File(customDrillsFolder + File.separator + drillName + "_white.png");
            // The plain image is used unless projector mode is on and a _white file exists.
            if (!projector || !fileImage.exists()) {
                fileImage = new File(customDrillsFolder + File.separator + drillName + ".png");
            }
            if (fileImage.exists()) {
                imageViewSlideshow.setImageBitmap(BitmapFactory.decodeFile(fileImage.getAbsolutePath()));
            }
            else {
                imageViewSlideshow.setImageResource(R.drawable.drill_missing);
            }
        }
        else {
            // getIdentifier returns 0 when no drawable has that name, which gives the fallback
            // order: white (projector only), then plain, then drill_missing.
            int imageResource = getResources().getIdentifier(drillName + "_white", "drawable", getPackageName());
            if (!projector || imageResource == 0) {
                imageResource = getResources().getIdentifier(drillName, "drawable", getPackageName());
            }
            imageViewSlideshow.setImageResource(imageResource != 0 ? imageResource : R.drawable.drill_missing);
        }
        // displayImage is called once from onCreate and afterwards only from nextImageRunnable, so
        // at most one advance is pending at any time.
        slideshowHandler.postDelayed(nextImageRunnable, imageDurationMillis);
    }

    private void setFullScreen() {
        // The immersive sticky flags hide the status and navigation bars; a swipe shows them only
        // briefly.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
