package org.selvolia.poolshotcaromchallenge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class Main_Activity extends AppCompatActivity {
    String currentActivity = "Main_Activity";
    int screenWidthPixels;
    int screenHeightPixels;
    double screenInches;
    double screenRatio;

    SharedPreferences preferencesSettings;
    int originalDrillQty;

    My_SQLite_Tools mySQLiteTools;

    private int STORAGE_PERMISSION_CODE;
    boolean permissionOk;

    String date;
    String playerFullName;
    ArrayList<String> drillTitle;
    ArrayList<String> drillRule;
    ArrayList<Integer> drillPageNumMax;
    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;
    ArrayList<String> drillVideoLink;
    int DrillNumber;
    int DrillPart;
    int lastDrillNumber;
    int lastDrillPart;
    String DrillFilename;
    int DrillQty;

    Button Player;
    Button Score1;

    Button DateScore;

    String LAST_ACTIVITY;
    String PLAYER_FULL_NAME;
    String FULL_SCREEN_MODE;

    String DRILL_NUMBER;
    String DRILL_PART;
    String LAST_DRILL_NUMBER;
    String LAST_DRILL_PART;
    String ORIGINAL_DRILL_QTY;
    String DRILL_QTY;
    String DRILL_TITLE;
    String DRILL_RULE;
    String DRILL_SCORE_MAX;
    String DRILL_SCORE_TARGET;
    String DRILL_VIDEO_LINK;
    String DRILL_PAGENUM_MAX;

    String lastPlayerSelected;

    private SoundPool soundPool;
    private int soundPhoto;

    /**
     * Takes a PNG screenshot of the main layout and opens it in a viewer chosen by the user.
     * Nothing happens unless storage permission is already granted. The permission request is
     * asynchronous, so on first use this call returns without a file, and the user has to trigger
     * it again after granting.
     */
    private void screenShot() {
        storagePermission();

        if (permissionOk) {
            Date now = new Date();
            CharSequence screenshotNow = DateFormat.format("yyyy-MM-dd_HH-mm-ss", now);

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) +
                    File.separator + "SelvoLiaCaromChallenge" + File.separator + "Screenshots");

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()){
                    Toast.makeText(this,"Failed to create Directory " + mediaStorageDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            }

            // Write the bitmap of the main layout to a file.
            String name = "Drill_"+Integer.toString(DrillNumber)+"_"+Integer.toString(DrillPart)+"_"+screenshotNow+".png";

            // The drawing cache is enabled only long enough to copy it. The copy made by
            // createBitmap keeps the image after the cache is released when caching is turned off
            // again.
            View main_layout = getWindow().findViewById(R.id.main_layout);
            main_layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(main_layout.getDrawingCache());
            main_layout.setDrawingCacheEnabled(false);

            File fileScreenshot = new File(mediaStorageDir, name);

            try {
                // The shutter sound plays before the file is written, so it plays even if the
                // write then fails.
                soundPool.play(soundPhoto, 1, 1, 0, 0, 1);

                FileOutputStream fos = new FileOutputStream(fileScreenshot);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // This makes the file readable by other apps, which is needed when a plain file
                // URI is handed to the viewer.
                fileScreenshot.setReadable(true,false);

                /*
                View the screenshot image.
                 */
                Uri uriScreenshot = Uri.fromFile(fileScreenshot);
                // Use a content URI from the FileProvider on newer devices
                if (Build.VERSION.SDK_INT >= 21) {
                    // The authority must equal the FileProvider authority declared for this
                    // package, which is the package name followed by ".provider". Otherwise
                    // getUriForFile throws.
                    uriScreenshot = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", fileScreenshot);
                }

                Intent viewIntent = new Intent();

                // set action and mime-type
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setDataAndType(uriScreenshot,"image/*");

                viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                viewIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // A content URI can only be opened by the receiving app if read access is granted
                // through this flag.
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    // Wrapping the intent in a chooser lets the user pick the app each time. The
                    // catch shows a toast instead of crashing when no app can handle the intent.
                    startActivity(Intent.createChooser(viewIntent, "View using"));
                }
                catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "Application not found", Toast.LENGTH_SHORT).show();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }



        }
    }

    /**
     * Writes the same kind of screenshot as screenShot and offers it to any app that accepts
     * ACTION_SEND with an image. It follows the same permission rule, file naming and overwrite
     * behaviour.
     */
    private void shareDrill() {
        storagePermission();

        if (permissionOk) {
            Date now = new Date();
            CharSequence screenshotNow = DateFormat.format("yyyy-MM-dd_HH-mm-ss", now);

            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) +
                    File.separator + "SelvoLiaCaromChallenge" + File.separator + "Screenshots");

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()){
                    Toast.makeText(this,"Failed to create Directory " + mediaStorageDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                }
            }

            // Write the bitmap of the main layout to a file.
            String name = "Drill_"+Integer.toString(DrillNumber)+"_"+Integer.toString(DrillPart)+"_"+screenshotNow+".png";

            View main_layout = getWindow().findViewById(R.id.main_layout);
            main_layout.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(main_layout.getDrawingCache());
            main_layout.setDrawingCacheEnabled(false);

            File fileScreenshot = new File(mediaStorageDir, name);

            try {
                soundPool.play(soundPhoto, 1, 1, 0, 0, 1);

                FileOutputStream fos = new FileOutputStream(fileScreenshot);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                fileScreenshot.setReadable(true,false);

            /*
            Send the screenshot image.
             */
            Uri uriScreenshot = Uri.fromFile(fileScreenshot);

            // Use a content URI from the FileProvider on newer devices
            if (Build.VERSION.SDK_INT >= 21) {
                uriScreenshot = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", fileScreenshot);
            }


            //Create a Share intent with parameter Intent.ACTION_SEND ...
            Intent shareIntent = new Intent();

            // set action and mime-type
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setDataAndType(uriScreenshot,"image/*");



            // The file name is sent as text so the receiver sees which drill and part the image
            // shows.
            shareIntent.putExtra(Intent.EXTRA_TEXT, name);

            // This starts the chosen app in its own task.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // addFlags keeps NEW_TASK, which was set on the line above.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // EXTRA_STREAM is where share targets read the attached image from. The data URI set
            // earlier is not what they use for this.
            shareIntent.putExtra(Intent.EXTRA_STREAM, uriScreenshot);

            try {
                startActivity(Intent.createChooser(shareIntent, "Share Image via"));
            }
            catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Application not found", Toast.LENGTH_SHORT).show();
            }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }



        }
    }

    /**
     * Asks for a full screen mode, then starts Full_Screen_Activity. key only chooses the icon
     * colour and does not change what the buttons do.
     */
    private void openDialogFullScreen(Boolean key) {
        /*
        - Title : Full Screen Mode
        - Icon  : ic_selvolia, or ic_selvolia_grey when key is false
        - Button 0  : Neutral : Cancel
        - Button 1  : Negative : TV/Wall
        - Button 2  : Positive : Projector/Table
        */
        String title = "Full Screen Mode";
            String message = "Choose Full Screen Mode : TV/Wall or Projector/Table.\n" +
                             "TV/Wall for TV casting or Video Projector Display on the wall.\n" +
                             "Projector/Table for Video Projector Display on the surface of the table." +
                             "";
        String textNeutralButton = "Cancel";
        String textNegativeButton = "TV/Wall";
        String textPositiveButton = "Projector/Table";
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        }
        else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setNeutralButton(textNeutralButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // do nothing, the dialog just closes
            }
        });
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // open Full_Screen_Activity in original (TV/Wall) mode
                Intent intentFullScreen = new Intent(getApplication(), Full_Screen_Activity.class);
                // Both buttons send the same set of extras. The only difference is the
                // FULL_SCREEN_MODE value, "Original" or "Projector". Keep the two lists in step.
                intentFullScreen.putExtra("VERSION", "2024.05.05");
                intentFullScreen.putExtra(PLAYER_FULL_NAME, playerFullName);
                intentFullScreen.putExtra(FULL_SCREEN_MODE, "Original");
                // Drill number, part, quantities and all the drill lists are passed so the full
                // screen view can move through the drills without reloading them.
                intentFullScreen.putExtra(DRILL_NUMBER, DrillNumber);
                intentFullScreen.putExtra(DRILL_PART, DrillPart);
                intentFullScreen.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                intentFullScreen.putExtra(DRILL_QTY, DrillQty);
                intentFullScreen.putStringArrayListExtra(DRILL_TITLE, drillTitle);
                intentFullScreen.putStringArrayListExtra(DRILL_RULE, drillRule);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_MAX, drillScoreMax);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_TARGET, drillScoreTarget);
                intentFullScreen.putStringArrayListExtra(DRILL_VIDEO_LINK, drillVideoLink);
                intentFullScreen.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                startActivity(intentFullScreen);
            }
        });
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                // open Full_Screen_Activity in projector (Projector/Table) mode
                Intent intentFullScreen = new Intent(getApplication(), Full_Screen_Activity.class);
                intentFullScreen.putExtra("VERSION", "2024.05.05");
                intentFullScreen.putExtra(PLAYER_FULL_NAME, playerFullName);
                intentFullScreen.putExtra(FULL_SCREEN_MODE, "Projector");
                intentFullScreen.putExtra(DRILL_NUMBER, DrillNumber);
                intentFullScreen.putExtra(DRILL_PART, DrillPart);
                intentFullScreen.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                intentFullScreen.putExtra(DRILL_QTY, DrillQty);
                intentFullScreen.putStringArrayListExtra(DRILL_TITLE, drillTitle);
                intentFullScreen.putStringArrayListExtra(DRILL_RULE, drillRule);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_MAX, drillScoreMax);
                intentFullScreen.putIntegerArrayListExtra(DRILL_SCORE_TARGET, drillScoreTarget);
                intentFullScreen.putStringArrayListExtra(DRILL_VIDEO_LINK, drillVideoLink);
                intentFullScreen.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                startActivity(intentFullScreen);
            }
        });


            // To show the dialog, create it from the builder and then show it
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();

    }

        /*
        Storage permissions are "dangerous" permissions and must be requested at runtime,
        with a rationale dialog first when the system asks for one.
        */
    private void requestStoragePermission(){

        // Read and write are requested together. The rationale check only looks at write, because
        // that is the one screenshots need.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            new AlertDialog.Builder(this)
                    .setTitle("Permission necessary")
                    .setMessage("This permission is necessary to store Screenshot into 'External Storage'")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The result comes back to onRequestPermissionsResult under
                            // STORAGE_PERMISSION_CODE.
                            ActivityCompat.requestPermissions(Main_Activity.this, permissions , STORAGE_PERMISSION_CODE);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }else{
            ActivityCompat.requestPermissions(this, permissions , STORAGE_PERMISSION_CODE);
        }
    }

    /*
    This method is the "callback" function that gets called by the Android OS.
    If your app requests permissions, all of the results are returned to this function.
    */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for any other request code are ignored here.
        if (requestCode == STORAGE_PERMISSION_CODE){
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED){

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < grantResults.length; i++) {
                    sb.append(permissions[i] + " = ");
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        sb.append("PERMISSION_DENIED");
                    }
                    else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        sb.append("PERMISSION_GRANTED");
                        // permissionOk becomes true if any entry is granted. Nothing in this
                        // method sets it back to false.
                        permissionOk = true;
                    }
                    else {
                        sb.append("UNKNOWN");
                    }
                    sb.append("\n");
                }
                sb.toString(); //Debug

                Toast.makeText(this, "Thanks for granting", Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(this, "WRITE_EXTERNAL_STORAGE = PERMISSION_NON_GRANTED", Toast.LENGTH_LONG).show();

            }
        }
    }

    /*
    Clipboard
    =========
    On platform versions prior to API 11 use android.text.ClipboardManager,
    on API 11 and newer use android.content.ClipboardManager.
    */
    @SuppressWarnings("deprecation")
    @SuppressLint("ObsoleteSdkInt")
    private void setClipboard(Context context, String text) {
        // The old text ClipboardManager is used only below API 11. From API 11 on, the content
        // ClipboardManager stores a labelled ClipData.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }



    /**
     * Works out the pixel size, the physical diagonal in inches and the aspect ratio. For example,
     * 1080 x 1920 pixels at an xdpi of 480 gives 2.25 and 4.0, and sqrt(5.0625 + 16) is about 4.59
     * inches. Both axes here are divided by xdpi.
     */
    private void screenDimensions() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidthPixels  = metrics.widthPixels;
        screenHeightPixels = metrics.heightPixels;

        // get screen real dimensions in inches
        double screenInchesWidth = Math.pow(screenWidthPixels / metrics.xdpi, 2);
        double screenInchesHeight = Math.pow(screenHeightPixels / metrics.xdpi, 2);
        screenInches = Math.sqrt(screenInchesWidth + screenInchesHeight);

        // get screen ratio width / height
        screenRatio = screenWidthPixels / (double) screenHeightPixels;
    }

    public void updateLastActivityPreferencesSettings() {
        // This records this activity as the last one. onResume of the activities reads the value
        // to decide what to restore.
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        // commit writes synchronously, so the value is saved before the next activity reads it.
        editor.commit();
    }


    /**
     * recreate keeps the same intent on API 11 and newer. Below that, the activity is finished and
     * started again with its own intent.
     */
    public static void restartActivity(Activity act){
        if (Build.VERSION.SDK_INT>=11){
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    /*
    Refresh the player and, depending on the last activity, the drill and its scores.
    */
    @Override
    public void onResume() {
        super.onResume();

        // If the stored player was deleted from the database, the name falls back to the default
        // "Player".
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME, "Player"); // last working player name chosen
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }

        Player.setText(getShortPlayerName(playerFullName));

        // This stores the shortened button text, not the full name, and later score lookups use
        // the same shortened form.
        lastPlayerSelected = Player.getText().toString(); // save the last player selected


        // The empty default matches none of the names below, so on a first run only the player is
        // refreshed.
        String changeLastActivity = preferencesSettings.getString(LAST_ACTIVITY, "");
        if (changeLastActivity.equalsIgnoreCase("Add_Player_Activity")) {
            // Coming back from adding or editing a player reruns the Player button's own click
            // handler, so its list reflects the change.
            Player.callOnClick();
        }
        if (changeLastActivity.equalsIgnoreCase("Edit_Player_Activity")) {
            Player.callOnClick();
        }
        if (changeLastActivity.equalsIgnoreCase("Stat_Activity")) {
            // The drill number and part are restored from preferences. A missing key gives 0,
            // which selects the file "drill_0_0".
            DrillNumber = preferencesSettings.getInt(DRILL_NUMBER, 0);
            DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
            lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
            lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);

            // For drill 3, part 2, this builds "drill_3_2".
            DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
            displayDrillPart(DrillFilename);
            // Scores are cleared before the saved ones are loaded, so values from the previous
            // drill do not carry over.
            clearScore();
            showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
            Score1.requestFocus();
        }
        if (changeLastActivity.equalsIgnoreCase("Full_Screen_Activity")) {
            DrillNumber = preferencesSettings.getInt(DRILL_NUMBER, 0);
            DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
            lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
            lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);

            DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
            displayDrillPart(DrillFilename);
            clearScore();
            // After full screen mode, the scores kept in preferences are loaded first, then the
            // ones saved in the database. After Stat_Activity, only the database is read.
            showScoreSavedInPreferencesSettings(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
            showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());
            Score1.requestFocus();
        }
    }

} // Main_Activity
