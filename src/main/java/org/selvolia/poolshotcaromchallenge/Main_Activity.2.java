package org.selvolia.poolshotcaromchallenge;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Main_Activity extends AppCompatActivity {

    //global variables
    SharedPreferences preferencesSettings;
    public int userNbLaunch;
    String userStatus;
    String userStatusAtStart;
    int originalDrillQty;

    private Boolean key_valid;
    String date;

    String customDrillsFolder;
    boolean versionChecked;

    ImageView ImageTable;
    Button DrillNum;
    Button Stat;
    Button Score1;
    Button Score2;
    Button Score3;
    Button Score4;
    Button Score5;
    ArrayList<Integer> drillListId;
    int DrillNumber;
    int DrillPart;
    int lastDrillNumber;
    int lastDrillPart;
    int DrillQty;
    int SelectionId;
    boolean ScoreChanged;

    // preference keys
    String USER_STATUS;
    String USER_STATUS_AT_START;
    String USER_NB_LAUNCH;
    String LAUNCH_DATE;
    String DRILL_QTY;
    String CHECK_UPDATE;

    private void updateDrillQty() {
        SharedPreferences.Editor preferencesSettingsEditor = preferencesSettings.edit();
        preferencesSettingsEditor.putInt(DRILL_QTY, DrillQty);
        preferencesSettingsEditor.commit();
    }

    private void initUserStatus() {
        SharedPreferences.Editor preferencesSettingsEditor = preferencesSettings.edit();
        // The status stored at start (default "Admin") is copied into USER_STATUS and committed,
        // so the "Player" default below only applies if that write fails.
        userStatusAtStart = preferencesSettings.getString(USER_STATUS_AT_START, "Admin");
        preferencesSettingsEditor.putString(USER_STATUS, userStatusAtStart);
        preferencesSettingsEditor.commit();
        userStatus = preferencesSettings.getString(USER_STATUS, "Player");
    }

    /**
     * Returns "Player" for null or empty input; otherwise at most the first 20 characters,
     * trimmed, so the result can be shorter than 20 or empty for an all-blank name.
     */
    public String getShortPlayerName(String player_full_name){

        String player_short_name;
        player_short_name = "Player";

        if(!TextUtils.isEmpty(player_full_name)) {
            if (player_full_name.length() > 20)
                player_short_name = player_full_name.substring(0, 20).trim();
            else
                player_short_name = player_full_name.trim();
        }

        return player_short_name;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public String getUpdateVersion() throws IOException {
        String netDynUpdateText;
        netDynUpdateText = "NoCheckUpdate";
        Boolean checkUpdate = preferencesSettings.getBoolean(CHECK_UPDATE, true);

        // Handle the network exception to avoid the app crashing
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        // Permitting all operations lets the network calls below run on the calling thread;
        // without this policy Android throws NetworkOnMainThreadException when called from the UI
        // thread.
        StrictMode.setThreadPolicy(policy);

        StringBuilder stringBuilder = new StringBuilder();
        URL url = new URL("http://www.stats-host.example/android/version_pcc.htm");
        HttpURLConnection urlConnection;

        // The version page is only fetched when update checks are enabled (default true) and a
        // network is active; versionChecked stays unchanged otherwise.
        if (checkUpdate && isNetworkConnected()) {

            urlConnection = (HttpURLConnection) url.openConnection();
            try {
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                //read the input stream
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "utf8"));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }

            } catch (Exception e) {

            } finally {
                urlConnection.disconnect();
            }
            // Set even when the read failed, because the catch block swallows every exception.
            versionChecked = true;
        }

        // get and increment the launch number and update the stats on the server
        userNbLaunch = preferencesSettings.getInt(USER_NB_LAUNCH, 0);
        // The launch counter is incremented and saved on every call, before the stats request, so
        // it counts calls even when the server cannot be reached.
        String prevLaunchDate = preferencesSettings.getString(LAUNCH_DATE, "01.01.2019");

        // get the actual date
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd.yyyy");
        date = simpleDateFormat.format(new Date());

        // increment the launch counter
        userNbLaunch += 1;

        // update userNbLaunch in preferencesSettings
        updateUserNbLaunchPreferencesSettings();

        // The result of this comparison is discarded, so the previous launch date has no effect on
        // what follows.
        date.equalsIgnoreCase(prevLaunchDate);

        // update userStat on the server
        String keyValid = "no";
        // key_valid is a Boolean object, so this comparison unboxes it and throws
        // NullPointerException if it was never assigned.
        if (key_valid == true) keyValid = "yes";
        String StringUrl = "http://www.stats-host.example/stat/update_userstat.php?name=SelvoLiaCaromChallenge&key="
                + keyValid + "&version=2024.05.05&nblaunch=" + String.valueOf(userNbLaunch);
        url = new URL(StringUrl);

        // This stats request runs regardless of the update-check preference or connectivity;
        // failures during reading are swallowed, but openConnection can still throw IOException to
        // the caller.
        urlConnection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            //read the input stream
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in, "utf8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

        } catch (Exception e) {

        } finally {
            urlConnection.disconnect();
        }

        // Always returns "NoCheckUpdate"; the text read from both requests is collected in
        // stringBuilder but never used.
        return netDynUpdateText;
    }

    private void displayDrillPart(String drillFileName) {

        // save the actual drill before changing it
        if (DrillNumber != 0) {
            lastDrillNumber = DrillNumber;
            lastDrillPart = DrillPart;
        }

        // Numbers above the built-in quantity are custom drills read as PNG files from
        // customDrillsFolder, e.g. drill 42 part 2 loads "drill_42_2.png".
        if (DrillNumber > originalDrillQty) {
            String drillImageFileName = "drill_" + DrillNumber + "_" + DrillPart + ".png";
            String drillImageFilePath = customDrillsFolder + File.separator + drillImageFileName;
            File fileImage = new File(drillImageFilePath);

            if (fileImage.exists()) {
                // Decode the original image and display it
                Bitmap myBitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
                ImageTable.setImageBitmap(myBitmap);
                DrillNum.setText(DrillNumber + "_" + DrillPart);

                // update the Drill preferences
                updateDrillPreferencesSettings();

                // check if the next part exists
                File fileImageNextPart = new File(customDrillsFolder + File.separator + "drill_" + DrillNumber + "_" + (DrillPart + 1) + ".png");
                boolean customDrillNextPartExists = fileImageNextPart.exists();

                // Green text signals that a further part of the same drill exists; white means
                // this is the last part.
                if (customDrillNextPartExists)
                    DrillNum.setTextColor(getResources().getColor(R.color.greenlight));
                else {
                    DrillNum.setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                ImageTable.setImageDrawable(getResources().getDrawable(R.drawable.drill_missing));
                Toast.makeText(getApplicationContext(), "The file " + drillImageFileName + " does not exist", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // Built-in drills are looked up by resource name; an unknown name gives identifier
                // 0, and getDrawable then throws, which the catch reports as a missing file.
                String drillFilename = "@drawable/" + drillFileName;
                int imageResource = getResources().getIdentifier(drillFilename, null, getPackageName());
                Drawable res = getResources().getDrawable(imageResource);
                ImageTable.setImageDrawable(res);
                // Strips the "drill_" prefix so "drill_3_1" shows as "3_1".
                String drillDisplayed = drillFileName.replace("drill_", ""); // display correctly
                DrillNum.setText(drillDisplayed);

                // update the Drill preferences
                updateDrillPreferencesSettings();

                // check whether the next part exists
                boolean drillNextPartExists = drillExists("drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart + 1));

                // set the color of the next part
                if (drillNextPartExists)
                    DrillNum.setTextColor(getResources().getColor(R.color.greenlight));
                else {
                    DrillNum.setTextColor(getResources().getColor(R.color.white));
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "The file " + drillFileName + " does not exist", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Resets all five score buttons and the Stat button to their neutral look and clears the
     * selection and changed flag.
     */
    private void clearScore() {
        Score1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        Score1.setText("");
        Score2.setText("");
        Score3.setText("");
        Score4.setText("");
        Score5.setText("");
        Score1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Score5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        Stat.setText("Stat");
        SelectionId = 0;
        Stat.setBackgroundResource(R.drawable.custom_btn_grey);
        ScoreChanged = false;
    }

    /**
     * Scans all generated drawable fields by reflection and matches the name exactly, e.g.
     * "drill_3_2" against R.drawable.drill_3_2.
     */
    private boolean drillExists(String drillname){

        // check whether the drill is part of the local drill set or not
        boolean drillExists =false;

        Field[] drawables = org.selvolia.poolshotcaromchallenge.R.drawable.class.getFields();
        for (Field f : drawables) {
            if (f.getName().contains("drill_")) {

                // add the id of each local R.drawable.drill_X_Y image to the list
                drillListId.add(getResources().getIdentifier(f.getName(), "drawable", getPackageName()));

                // check whether the actual drill is part of the local drill set or not
                if(drillname.equals(f.getName()))
                    drillExists = true;
            }
        }
        return drillExists;
    }

}
