package org.selvolia.poolshotcaromchallenge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A full-screen activity that shows and hides its UI controls
 * with user interaction.
 */
public class Full_Screen_Activity extends AppCompatActivity {
    /**
     * Some older devices needs a small delay between UI widget updates
     * and a change of the status and navigation bar.
     */
    private static final int UI_ANIMATION_DELAY = 300;
    private final Handler mHideHandler = new Handler();
    private View mControlsView;
    /**
     * Second stage of hiding, run UI_ANIMATION_DELAY milliseconds after hide(). It runs on the
     * main thread through mHideHandler.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            mControlsView.setVisibility(View.GONE);
            getSupportActionBar().hide();
        }
    };

    private final Runnable mShowPart2Runnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            mControlsView.setVisibility(View.VISIBLE);
            getSupportActionBar().show();
        }
    };

    private boolean mVisible;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100);
    }

    /**
     * Switches between shown and hidden according to mVisible, which hide() and show() keep up to
     * date.
     */
    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Compares case-insensitively against the names in the first six slots.
     */
    private Boolean isOnButtonPlayer(String fullname) {
        Boolean result = false;
        if (fullname.equalsIgnoreCase(playerFullName1) || fullname.equalsIgnoreCase(playerFullName2)
                || fullname.equalsIgnoreCase(playerFullName3) || fullname.equalsIgnoreCase(playerFullName4)
                || fullname.equalsIgnoreCase(playerFullName5) || fullname.equalsIgnoreCase(playerFullName6)) {
            result = true;
        }
        return result;
    }

    // Puts the player on the first free player button
    private void setButtonPlayer(String fullname) {
        if (My_Functions.isEmptyString(playerFullName1)) {
            playerFullName1 = fullname;
            buttonPlayer1.setText(getShortPlayerName(fullname));
            buttonPlayer1.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName2)) {
            playerFullName2 = fullname;
            buttonPlayer2.setText(getShortPlayerName(fullname));
            buttonPlayer2.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName3)) {
            playerFullName3 = fullname;
            buttonPlayer3.setText(getShortPlayerName(fullname));
            buttonPlayer3.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName4)) {
            playerFullName4 = fullname;
            buttonPlayer4.setText(getShortPlayerName(fullname));
            buttonPlayer4.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName5)) {
            playerFullName5 = fullname;
            buttonPlayer5.setText(getShortPlayerName(fullname));
            buttonPlayer5.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName6)) {
            playerFullName6 = fullname;
            buttonPlayer6.setText(getShortPlayerName(fullname));
            buttonPlayer6.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName7)) {
            playerFullName7 = fullname;
            buttonPlayer7.setText(getShortPlayerName(fullname));
            buttonPlayer7.setVisibility(View.VISIBLE);
        }
        else if (My_Functions.isEmptyString(playerFullName8)) {
            playerFullName8 = fullname;
            buttonPlayer8.setText(getShortPlayerName(fullname));
            buttonPlayer8.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the action bar and controls at once, then cancels any pending show so it cannot make
     * them visible again after this hide.
     */
    private void hide() {
        // Hide UI first
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mControlsView.setVisibility(View.GONE);

        mVisible = false;

        // Schedule a runnable to finish hiding the UI after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);

        setFullScreen();
    }

    /**
     * The scoring bar is made invisible rather than gone when disabled, so it keeps its space in
     * the layout.
     */
    private void show() {
        // Show the scoring bar if enabled in the settings

        displayScoring = preferencesSettings.getBoolean(DISPLAY_SCORING, true);
        // Focus goes to the home button in both cases, so key navigation always starts from the
        // same control.
        if (displayScoring) {
            linearLayoutScoring.setVisibility(View.VISIBLE);
            buttonHome.requestFocus();
        }
        else {
            linearLayoutScoring.setVisibility(View.INVISIBLE);
            buttonHome.requestFocus();
        }

        mVisible = true;

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);

        setFullScreen();
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private void delayedHide(int delayMillis) {
        // Removing first ensures that only one hide is pending, so repeated calls restart the
        // delay instead of stacking hides.
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

//******************************************************************************************

    private ImageView ImageTable;
    LinearLayout linearLayoutScoring;
    //Drill
    private Button buttonScoreDrill;
    //Score overview
    private Button buttonScorePlayer;
    private Button buttonScoreDate;
    private Button buttonScore1;
    private Button buttonScore2;
    private Button buttonScore3;
    private Button buttonScore4;
    private Button buttonScore5;
    private Button buttonScoreSave;
    private Button buttonHome;
    //Buttons for player selection
    private Button buttonPlayer1;
    private Button buttonPlayer2;
    private Button buttonPlayer3;
    private Button buttonPlayer4;
    private Button buttonPlayer5;
    private Button buttonPlayer6;
    private Button buttonPlayer7;
    private Button buttonPlayer8;
    String playerFullName1;
    String playerFullName2;
    String playerFullName3;
    String playerFullName4;
    String playerFullName5;
    String playerFullName6;
    String playerFullName7;
    String playerFullName8;

    SharedPreferences preferencesSettings;
    String customDrillsFolder;
    private Boolean key_valid;
    private String fullScreenMode;
    String date;
    int DrillNumber;
    int DrillPart;
    int originalDrillQty;
    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;
    My_SQLite_Tools mySQLiteTools;
    boolean ScoreChanged;
    int SelectionId;
    String playerFullName;
    String PLAYER_FULL_NAME;
    String DISPLAY_SCORING;
    String language;
    Boolean displayScoring;
    int lastDrillNumber;
    int lastDrillPart;
    String lastPlayerSelected;

    /**
     * Shows the image for the current DrillNumber and DrillPart and updates the drill button's
     * label and colour.
     */
    private void displayDrillPart(String drillName) {

        // Drill 0 is not remembered as the last drill, so returning from it restores the previous
        // real drill.
        if (DrillNumber != 0) {
            lastDrillNumber = DrillNumber;
            lastDrillPart = DrillPart;
        }

        // Drill numbers above the built-in count are custom drills, read as PNG files from
        // customDrillsFolder rather than from app resources.
        if (DrillNumber > originalDrillQty) { // Custom drill

            //Display file located in the custom drills folder
            String drillImageFilename;
            // In projector mode the "_white" variant is loaded, for example drill_12_2_white.png
            // instead of drill_12_2.png. Unlike built-in drills, a missing white file does not
            // fall back to the normal one.
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                drillImageFilename = "drill_" + DrillNumber + "_" + DrillPart + "_white.png";
            }
            else {
                drillImageFilename = "drill_" + DrillNumber + "_" + DrillPart + ".png";
            }

            String drillImageFilePath = customDrillsFolder + File.separator + drillImageFilename;
            File fileImage = new File(drillImageFilePath);
            if (fileImage.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
                ImageTable.setImageBitmap(myBitmap);
                buttonScoreDrill.setText(String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart));
                updateDrillPreferencesSettings();
                //Check if button next must be coloured or not
                File fileImageNextPart = new File(customDrillsFolder + File.separator + "drill_" + DrillNumber + "_" + (DrillPart + 1) + ".png");
                if (fileImageNextPart.exists()) {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.greenlight));
                }
                else {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else {
                // When the file is missing, the label and preferences keep their previous values;
                // only the image and a toast change.
                ImageTable.setImageDrawable(getResources().getDrawable(R.drawable.drill_missing));
                Toast.makeText(getApplicationContext(), "The file " + drillImageFilename + " does not exist", Toast.LENGTH_SHORT).show();
            }

        }
        else {
            //Display file included inside Apk
            String uri;
            String drillFilename = drillName;
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                drillFilename = drillName + "_white";
            }

            //Check if _white drill exists
            if (!drillExists(drillFilename)) {
                drillFilename = drillName;
            }

            if (drillExists(drillFilename)) {
                uri = "@drawable/" + drillFilename;
                int imageResource = getResources().getIdentifier(uri, null, getPackageName());
                @SuppressWarnings("deprecation") Drawable res = getResources().getDrawable(imageResource);
                ImageTable.setImageDrawable(res);
                // The label drops the prefix and the suffix, so "drill_3_1_white" is shown as
                // "3_1".
                drillFilename = drillFilename.replace("drill_", "");
                drillFilename = drillFilename.replace("_white", "");
                buttonScoreDrill.setText(drillFilename);
                updateDrillPreferencesSettings();
                //Check if button next must be coloured or not
                String nextDrill = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart + 1);
                // A green label tells the user that a further part of this drill exists; white
                // means this is the last part.
                if (drillExists(nextDrill)) {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.greenlight));
                }
                else {
                    buttonScoreDrill.setTextColor(getResources().getColor(R.color.white));
                }
            }
            else {
                Toast.makeText(this, "The Drill file " + drillFilename + " does not exist", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Empties all five score slots and resets the selection and the changed flag, so the save
     * button reads "Stat" again.
     */
    private void clearScore() {
        buttonScore1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonScore1.setText("");
        buttonScore2.setText("");
        buttonScore3.setText("");
        buttonScore4.setText("");
        buttonScore5.setText("");
        buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
        buttonScoreSave.setText("Stat");
        buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
        SelectionId = 0;
        ScoreChanged = false;
    }

    private void displayScore() {
        buttonScoreDrill.setText(String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart));

        //Load the last selected player in the player button
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME, "Player");
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }
        buttonScorePlayer.setText(getShortPlayerName(playerFullName));
        lastPlayerSelected =  buttonScorePlayer.getText().toString();
        SimpleDateFormat df = new SimpleDateFormat("MM.dd.yyyy");
        date = df.format(new Date());
        buttonScoreDate.setText(date);
        // Drill 0 has no scoring, so its five buttons show "Score1" to "Score5" placeholders in a
        // smaller text size instead of empty slots.
        if (DrillNumber != 0) {
            buttonScore1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            buttonScore1.setText("");
            buttonScore2.setText("");
            buttonScore3.setText("");
            buttonScore4.setText("");
            buttonScore5.setText("");
            buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScoreSave.setText("Stat");
            buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
        }
        else {
            buttonScore1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            buttonScore1.setText("Score1");
            buttonScore2.setText("Score2");
            buttonScore3.setText("Score3");
            buttonScore4.setText("Score4");
            buttonScore5.setText("Score5");
            buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
            buttonScoreSave.setText("Stat");
            buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
        }
    }

    /**
     * Opens a picker for score slot ScoreNumber (1 to 5). OK writes the value, Clear empties the
     * slot, and both mark the save button and store the scores in preferences.
     */
    private void scorePickerDialog(final int ScoreNumber) {

//NumberPicker
        final NumberPicker myScorePicker = new NumberPicker(Full_Screen_Activity.this);
        // Both lists are indexed directly by DrillNumber, so they must hold an entry for every
        // drill number that can reach this dialog, or get() throws.
        final int scoreMax = drillScoreMax.get(DrillNumber);
        final int scoreTarget = drillScoreTarget.get(DrillNumber);
        // The picker offers only values from 0 up to the drill's maximum, so a stored score can
        // never exceed scoreMax.
        myScorePicker.setMaxValue(scoreMax);
        myScorePicker.setMinValue(0);
        NumberPicker.OnValueChangeListener myScoreChangedListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        };
        myScorePicker.setOnValueChangedListener(myScoreChangedListener);

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(myScorePicker);
        builder.setTitle("Enter Score " + ScoreNumber);
        if (key_valid) {
            builder.setIcon(R.mipmap.ic_selvolia);
        }
        else {
            builder.setIcon(R.mipmap.ic_selvolia_grey);
        }

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            // A ScoreNumber outside 1 to 5 matches no case, yet the save button is still marked as
            // changed below.
            switch (ScoreNumber) {
                case 1:
                    buttonScore1.setText("" + myScorePicker.getValue());
                    setScore1Color(scoreMax, scoreTarget);
                    break;
                case 2:
                    buttonScore2.setText("" + myScorePicker.getValue());
                    setScore2Color(scoreMax, scoreTarget);
                    break;
                case 3:
                    buttonScore3.setText("" + myScorePicker.getValue());
                    setScore3Color(scoreMax, scoreTarget);
                    break;
                case 4:
                    buttonScore4.setText("" + myScorePicker.getValue());
                    setScore4Color(scoreMax, scoreTarget);
                    break;
                case 5:
                    buttonScore5.setText("" + myScorePicker.getValue());
                    setScore5Color(scoreMax, scoreTarget);
                    break;
            }

                buttonScoreSave.setText("Save");
                // The English label is set first and only replaced for French, so any other
                // language shows "Save".
                if (language.equalsIgnoreCase("French")) {
                    buttonScoreSave.setText("Sauve");
                }
            buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_red);
            ScoreChanged = true;
            updateScoresPreferencesSettings();
            // Each dialog button restores full screen, because showing the dialog can bring the
            // system bars back.
            setFullScreen();
            }
        });
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            setFullScreen();
        }
    });
    builder.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (ScoreNumber) {
                case 1:
                    buttonScore1.setText("");
                    buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 2:
                    buttonScore2.setText("");
                    buttonScore2.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 3:
                    buttonScore3.setText("");
                    buttonScore3.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 4:
                    buttonScore4.setText("");
                    buttonScore4.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
                case 5:
                    buttonScore5.setText("");
                    buttonScore5.setBackground(getResources().getDrawable(R.drawable.custom_btn_grey));
                    break;
            }

            // After clearing one slot, checks whether any other slot still holds a score. Trimmed
            // texts are joined, so the result is empty only when all five slots are blank.
            String scoreText1 = buttonScore1.getText().toString().trim();
            String scoreText2 = buttonScore2.getText().toString().trim();
            String scoreText3 = buttonScore3.getText().toString().trim();
            String scoreText4 = buttonScore4.getText().toString().trim();
            String scoreText5 = buttonScore5.getText().toString().trim();
            String allScoreText = scoreText1 + scoreText2 + scoreText3 + scoreText4 + scoreText5;

            // With no scores left there is nothing to save, so the button falls back to "Stat" and
            // the change flag is reset.
            if (My_Functions.isEmptyString(allScoreText)) {
                buttonScoreSave.setText("Stat");
                buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_grey);
                ScoreChanged = false;
            }
            else {
                buttonScoreSave.setText("Save");
                if (language.equalsIgnoreCase("French")) {
                    buttonScoreSave.setText("Sauve");
                }
                buttonScoreSave.setBackgroundResource(R.drawable.custom_btn_red);
                ScoreChanged = true;
            }
            updateScoresPreferencesSettings();
            setFullScreen();
        }
    });
    builder.show();
    }
    /**
     * Colours score button 1 by its value: reaching the target wins first, then bands at 60%, 40%
     * and 20% of the maximum. With max 10 and target 8, 8 to 10 is light blue, 6 to 7 light green,
     * 4 to 5 yellow, 2 to 3 light orange and 0 to 1 light red.
     */
    private void setScore1Color(int scoreMax, int scoreTarget) {

        String str_score = buttonScore1.getText().toString();

        // An empty button keeps whatever background it already has; only a parsed number changes
        // the colour.
        if (!My_Functions.isEmptyString(str_score)) {
            try {
                // A non-numeric text, such as the "Score1" placeholder, throws here and is only
                // logged, so the colour stays unchanged.
                int score = Integer.parseInt(str_score);
                if (score >= scoreTarget) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightblue));}
                else if  (score >= scoreMax * 0.6) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightgreen));}
                else if  (score >= scoreMax * 0.4) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_yellow));}
                else if  (score >= scoreMax * 0.2) {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightorange));}
                else {buttonScore1.setBackground(getResources().getDrawable(R.drawable.custom_btn_lightred));}
            }
            catch (Exception error){
                error.printStackTrace();
            }
        }
    }
}
