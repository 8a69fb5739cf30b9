package org.selvolia.poolshotcaromchallenge;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.HashMap;

public class Full_Screen_Activity extends AppCompatActivity {

    private static int AUTO_HIDE_DELAY_MILLIS = 3000; // 3 seconds

    SharedPreferences preferencesSettings;

    private ImageView ImageTable;
    private ImageView imageViewTable;
    private ImageView imageViewCushionsMask;
    private ImageView imageViewLongCushionsMarks;
    private ImageView imageViewShortCushionsMarks;

    private Button buttonPlayer1;
    private Button buttonPlayer2;
    private Button buttonPlayer3;
    private Button buttonPlayer4;
    private Button buttonPlayer5;
    private Button buttonPlayer6;
    private Button buttonPlayer7;
    private Button buttonPlayer8;
    private Button buttonScoreDate;
    private Button buttonScorePlayer;
    private Button buttonScore1;
    private Button buttonScore2;
    private Button buttonScore3;
    private Button buttonScore4;
    private Button buttonScore5;

    private Boolean key_valid;
    private String fullScreenMode;
    int DrillNumber;
    int DrillPart;
    int lastDrillNumber;
    int lastDrillPart;
    int DrillQty;
    String DrillFilename;

    String CR;

    String title;
    String message;
    String textNegativeButton;
    String textPositiveButton;

    ArrayList<Integer> drillPageNumMax;

    My_SQLite_Tools mySQLiteTools;

    boolean ScoreChanged;
    int SelectionId;
    int SelectionIdChanged;

    String messageScoreChanged;
    String playerFullName;
    String playerFullName1;
    String playerFullName2;
    String playerFullName3;
    String playerFullName4;
    String playerFullName5;
    String playerFullName6;
    String playerFullName7;
    String playerFullName8;
    String lastPlayerSelected;
    String saveScore;
    String doNotSaveScore;
    int DrillNumberChanged;
    String PlayerChanged;
    String DateScoreChanged;
    String Score1Changed;
    String Score2Changed;
    String Score3Changed;
    String Score4Changed;
    String Score5Changed;

    String LAST_ACTIVITY;
    String COLLECTION_DRILLS;
    String PLAYER_FULL_NAME;
    String PLAYER_NAME1;
    String PLAYER_NAME2;
    String PLAYER_NAME3;
    String PLAYER_NAME4;
    String PLAYER_NAME5;
    String PLAYER_NAME6;
    String PLAYER_NAME7;
    String PLAYER_NAME8;
    String AUTO_HIDE_DELAY_MILLISECONDS;
    String PROJECTOR_LOCATION_ACTIVE;
    String CUSHIONS_MARKS_STYLE_1;
    String DISPLAY_CUSHIONS_MARKS;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT;
    String CUSHIONS_MARKS_STYLE_2;
    String DISPLAY_CUSHIONS_MARKS_2;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_2;
    String CUSHIONS_MARKS_STYLE_3;
    String DISPLAY_CUSHIONS_MARKS_3;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_3;
    String CUSHIONS_MARKS_STYLE_4;
    String DISPLAY_CUSHIONS_MARKS_4;
    String ENABLE_MARKS_MARGINS_ADJUSTMENT_4;
    String DRILL_NUMBER;
    String DRILL_PART;
    String LAST_DRILL_NUMBER;
    String LAST_DRILL_PART;
    String FULL_SCREEN_TINT_COLOR;
    String fullScreenTintColor;
    String projectorLocationActive;
    String cushionsMarksStyle;
    LinearLayout linearLayoutButtons;
    Boolean displayCushionsMarks;
    Boolean enableMarksMarginsAdjustment;
    int longCushionsMarksLeftMarginValue;
    int longCushionsMarksRightMarginValue;
    int longCushionsMarksTopMarginValue;
    int longCushionsMarksBottomMarginValue;
    int shortCushionsMarksLeftMarginValue;
    int shortCushionsMarksRightMarginValue;
    int shortCushionsMarksTopMarginValue;
    int shortCushionsMarksBottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;
    int topMarginValue;
    int bottomMarginValue;

    /**
     * Reads the marks settings for the active projector location and loads the matching drawables.
     */
    public void setCushionsMarks(){

        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Location #1");
        // Only the four "Table #n" values set the marks settings; the default "Location #1" or any
        // other value leaves displayCushionsMarks, enableMarksMarginsAdjustment and
        // cushionsMarksStyle as they were, and cushionsMarksStyle must already be non-null or the
        // next switch throws.
        switch (projectorLocationActive) {
            case "Table #1":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_1, "1");
                break;
            case "Table #2":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_2, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_2, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_2, "1");
                break;
            case "Table #3":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_3, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_3, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_3, "1");
                break;
            case "Table #4":
                displayCushionsMarks = preferencesSettings.getBoolean(DISPLAY_CUSHIONS_MARKS_4, true);
                enableMarksMarginsAdjustment = preferencesSettings.getBoolean(ENABLE_MARKS_MARGINS_ADJUSTMENT_4, true);
                cushionsMarksStyle = preferencesSettings.getString(CUSHIONS_MARKS_STYLE_4, "1");
                break;
        }

        // Each style number picks the matching long and short marks drawables by name; a style
        // outside "1" to "5" keeps whatever images are already shown. The marks are displayed
        // afterwards in every case.
        switch (cushionsMarksStyle) {
            case "1": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_1";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_1";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "2": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_2";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_2";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "3": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_3";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_3";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "4": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_4";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_4";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
            case "5": {
                String uriLongCushionsMarks = "@drawable/long_cushions_marks_5";
                int imageResourceLongCushionsMarks = getResources().getIdentifier(uriLongCushionsMarks, null, getPackageName());
                Drawable imageLongCushionsMarks = getResources().getDrawable(imageResourceLongCushionsMarks);
                imageViewLongCushionsMarks.setImageDrawable(imageLongCushionsMarks);
                String uriShortCushionsMarks = "@drawable/short_cushions_marks_5";
                int imageResourceShortCushionsMarks = getResources().getIdentifier(uriShortCushionsMarks, null, getPackageName());
                Drawable imageShortCushionsMarks = getResources().getDrawable(imageResourceShortCushionsMarks);
                imageViewShortCushionsMarks.setImageDrawable(imageShortCushionsMarks);
                break;
            }
        }
        displayMarks(true);
    }

    /**
     * getMargins must run first so the margin fields hold current values before they are applied.
     * The table, cushions mask and buttons share one set of margins so they stay aligned; the long
     * and short marks each use their own set.
     */
    public void setMargins() {
        getMargins();
        // Set the margins for the Table
        ViewGroup.MarginLayoutParams tableMarginsParams = (ViewGroup.MarginLayoutParams) imageViewTable.getLayoutParams();
        tableMarginsParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        imageViewTable.setLayoutParams(tableMarginsParams);
        // Set the margins for the Cushions Mask
        ViewGroup.MarginLayoutParams maskMarginsParams = (ViewGroup.MarginLayoutParams) imageViewCushionsMask.getLayoutParams();
        maskMarginsParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        imageViewCushionsMask.setLayoutParams(maskMarginsParams);
        // Set the margins for the Long Cushions Marks
        ViewGroup.MarginLayoutParams longCushionsMarksMarginsParams = (ViewGroup.MarginLayoutParams) imageViewLongCushionsMarks.getLayoutParams();
        longCushionsMarksMarginsParams.setMargins(longCushionsMarksLeftMarginValue, longCushionsMarksTopMarginValue, longCushionsMarksRightMarginValue, longCushionsMarksBottomMarginValue);
        imageViewLongCushionsMarks.setLayoutParams(longCushionsMarksMarginsParams);
        // Set the margins for the Short Cushions Marks
        ViewGroup.MarginLayoutParams shortCushionsMarksMarginsParams = (ViewGroup.MarginLayoutParams) imageViewShortCushionsMarks.getLayoutParams();
        shortCushionsMarksMarginsParams.setMargins(shortCushionsMarksLeftMarginValue, shortCushionsMarksTopMarginValue, shortCushionsMarksRightMarginValue, shortCushionsMarksBottomMarginValue);
        imageViewShortCushionsMarks.setLayoutParams(shortCushionsMarksMarginsParams);
        // Set the margins for the Buttons
        ViewGroup.MarginLayoutParams buttonsMarginsParams = (ViewGroup.MarginLayoutParams) linearLayoutButtons.getLayoutParams();
        buttonsMarginsParams.setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue);
        linearLayoutButtons.setLayoutParams(buttonsMarginsParams);
    }

    public void setTintColor() {
        // The default is fully transparent, so with no saved color the filter leaves the table
        // image unchanged. The tint is applied only in projector mode.
        fullScreenTintColor = preferencesSettings.getString(FULL_SCREEN_TINT_COLOR, "#00000000");
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            ImageTable.setColorFilter(Color.parseColor(fullScreenTintColor));
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // Falls back to "Player" when the saved name is no longer in the database, so a deleted
        // player is never shown as selected.
        playerFullName = preferencesSettings.getString(PLAYER_FULL_NAME,"Player");
        if (!mySQLiteTools.playerExists(playerFullName))
            playerFullName = "Player";
        buttonScorePlayer.setText(getShortPlayerName(playerFullName));
        lastPlayerSelected = buttonScorePlayer.getText().toString();

        // The last activity decides what to refresh when returning to this screen; an empty value
        // refreshes nothing but the fullscreen flags.
        String lastActivity = preferencesSettings.getString(LAST_ACTIVITY, "");

        if (lastActivity.equalsIgnoreCase("Settings_Activity"))
        {
            // The delay is stored as a string, so a non-numeric setting makes parseInt throw here.
            // Being static, the new value is shared by every instance of this activity.
            AUTO_HIDE_DELAY_MILLIS = Integer.parseInt(preferencesSettings.getString(AUTO_HIDE_DELAY_MILLISECONDS, "3000"));
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                setCushionsMarks();
                setMargins();
            }

            setTintColor();
        }

        if (lastActivity.equalsIgnoreCase("Margins_Setup_Activity"))
        {
            if (fullScreenMode.equalsIgnoreCase("Projector")) {
                setCushionsMarks();
                setMargins();
            }

            setTintColor();
        }

        if (lastActivity.equalsIgnoreCase("Add_Player_Activity"))
        {
            buttonScorePlayer.callOnClick();
        }

        if (lastActivity.equalsIgnoreCase("Edit_Player_Activity"))
        {
            setButtonsPlayerName();
            buttonScorePlayer.callOnClick();
        }

        // Returning from statistics reloads the drill position, applies any starting page from the
        // drill info, then redraws the part and shows the saved score for the current player and
        // date.
        if (lastActivity.equalsIgnoreCase("Stat_Activity"))
        {
            DrillNumber = preferencesSettings.getInt(DRILL_NUMBER, 0);
            DrillPart = preferencesSettings.getInt(DRILL_PART, 0);
            lastDrillNumber = preferencesSettings.getInt(LAST_DRILL_NUMBER, 0);
            lastDrillPart = preferencesSettings.getInt(LAST_DRILL_PART, 0);

            // This runs before the filename is built so a starting page from the drill info
            // replaces the stored part. Example: drill 12 with starting page 2 gives "drill_12_2".
            checkStartingPage();

            DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
            displayDrillPart(DrillFilename);
            clearScore();
            String sdrill = String.valueOf(DrillNumber);
            String splayer = buttonScorePlayer.getText().toString();
            String sdate = buttonScoreDate.getText().toString();
            showScoreSaved(sdrill, splayer, sdate);
            buttonScore1.requestFocus();
        }
        // Runs on every resume because the system bars can be shown again while another activity
        // is in front.
        setFullScreen();
    }

    /**
     * Hides the status and navigation bars; sticky immersive mode lets them reappear briefly on a
     * swipe and then hide again without clearing these flags.
     */
    private void setFullScreen() {

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Snapshots the displayed drill, player, date and scores before the dialog opens, so the
     * dialog works on the values as they were when the change was detected even if the screen
     * changes meanwhile.
     */
    private void checkScoreChanged() {
        if (ScoreChanged){
            DrillNumberChanged = DrillNumber;
            PlayerChanged = buttonScorePlayer.getText().toString().trim();
            DateScoreChanged = buttonScoreDate.getText().toString().trim();
            Score1Changed = buttonScore1.getText().toString().trim();
            Score2Changed = buttonScore2.getText().toString().trim();
            Score3Changed = buttonScore3.getText().toString().trim();
            Score4Changed = buttonScore4.getText().toString().trim();
            Score5Changed = buttonScore5.getText().toString().trim();
            SelectionIdChanged = SelectionId;
            title = "Warning - " + PlayerChanged;
            message = messageScoreChanged;
            textNegativeButton = doNotSaveScore;
            textPositiveButton = saveScore;
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
        }
    }

    private void checkStartingPage() {
        HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        int startPart;
        // With no info row for the drill, or no "Starting page #" marker, DrillPart stays at the
        // value the caller already set.
        if (HMInfos.size() != 0) {
            String myInfos = HMInfos.get("texte");
            if (My_Functions.containsIgnoreCase(myInfos, "Starting page #")) {
                // The offset 15 is the length of "Starting page #", so the substring starts right
                // after the '#'. Example: "Starting page #2" followed by CR and more text yields
                // "2" as segments[0]. lastIndexOf picks the last occurrence if the marker appears
                // more than once.
                String startingPagetext = myInfos.substring(myInfos.lastIndexOf("Starting page #") + 15);
                String[] segments = startingPagetext.split(CR);
                if (!My_Functions.isEmptyString(segments[0])) {
                    // A non-numeric start value resets DrillPart to 0 instead of failing; an empty
                    // first segment leaves DrillPart as it was read from the preferences.
                    try {
                        DrillPart = Integer.parseInt(segments[0]);
                    } catch (Exception e) {
                        DrillPart = 0;
                    }
                }
                startPart = DrillPart;
                // The bound is inclusive, so a start part equal to
                // drillPageNumMax.get(DrillNumber) is kept; anything negative or above it falls
                // back to part 0. This reads index DrillNumber of drillPageNumMax, so the list
                // must hold an entry for every drill number reachable here.
                if ((startPart < 0) || (startPart > drillPageNumMax.get(DrillNumber))) {
                    DrillPart = 0;
                }
            }
        }
    }

    private void findPreviousDrillInActiveCollection() {
        int previousDrillNumber = DrillNumber;
        // This plain decrement is the result when no collection is active; callers get no
        // wrap-around in that case.
        DrillNumber -= 1;
        String activeCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");
        if (!My_Functions.isEmptyString(activeCollection)) {
            // The loop runs DrillQty + 1 times so every drill number is tried once with
            // wrap-around, including the starting one. Example with DrillQty 5 starting at 1:
            // tries 5, 4, 3, 2, 1. If none is in the collection, DrillNumber keeps the plain
            // decrement from above, which can reach 0.
            for (int i = 0; i < DrillQty + 1; i++) {
                previousDrillNumber -= 1;
                if (previousDrillNumber < 1) previousDrillNumber = DrillQty;
                if (isDrillNumberInActiveCollection(String.valueOf(previousDrillNumber), activeCollection)) {
                    DrillNumber = previousDrillNumber;
                    break;
                }
            }
        }
    }

    private void findNextDrillInActiveCollection() {
        int nextDrillNumber = DrillNumber;
        DrillNumber += 1;
        String activeCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");
        if (!My_Functions.isEmptyString(activeCollection)) {
            // Mirrors the backward search: DrillQty + 1 tries with wrap from DrillQty back to 1.
            // Example with DrillQty 5 starting at 4: tries 5, 1, 2, 3, 4. If nothing matches,
            // DrillNumber keeps the plain increment and can exceed DrillQty.
            for (int i = 0; i < DrillQty + 1; i++) {
                nextDrillNumber += 1;
                if (nextDrillNumber > DrillQty) nextDrillNumber = 1;
                if (isDrillNumberInActiveCollection(String.valueOf(nextDrillNumber), activeCollection)) {
                    DrillNumber = nextDrillNumber;
                    break;
                }
            }
        }
    }

    /**
     * Returns false when the named collection has no row in the database.
     */
    private Boolean isDrillNumberInActiveCollection(String number, String activeCollection) {
        Boolean inActiveCollection = false;
        // This empty array is only the result when the collection has no row; otherwise it is
        // replaced by the parsed list.
        boolean[] drillsOfCollection = new boolean[DrillQty];
        HashMap<String, String>  myHashMap_1 = mySQLiteTools.getOneCollectionDrillsByCollection(activeCollection);
        if (myHashMap_1.size() != 0) {
            String myCollectionDrills = myHashMap_1.get("liste");
            drillsOfCollection = stringToBooleanArray(myCollectionDrills);
            // Drill numbers are 1-based and the flag array is 0-based, so drill n is at index n -
            // 1. The collection is reloaded from the database on every call, once per candidate in
            // the search loops.
            if  (drillsOfCollection[Integer.parseInt(number)-1]) {
                inActiveCollection = true;
            }
        }
        return  inActiveCollection;
    }

    /**
     * Each of the eight player buttons shows its saved name only if the name is not empty and
     * still exists in the database; otherwise it is cleared and made invisible. INVISIBLE keeps
     * the button's space so the layout does not shift.
     */
    private void setButtonsPlayerName(){
        playerFullName1 = preferencesSettings.getString(PLAYER_NAME1,"");
        if (mySQLiteTools.playerExists(playerFullName1) &&
                !My_Functions.isEmptyString(playerFullName1))
        {
            buttonPlayer1.setText(playerFullName1);
            buttonPlayer1.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer1.setText("");
            buttonPlayer1.setVisibility(View.INVISIBLE);
        }

        playerFullName2 = preferencesSettings.getString(PLAYER_NAME2,"");
        if (mySQLiteTools.playerExists(playerFullName2) &&
                !My_Functions.isEmptyString(playerFullName2))
        {
            buttonPlayer2.setText(playerFullName2);
            buttonPlayer2.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer2.setText("");
            buttonPlayer2.setVisibility(View.INVISIBLE);
        }

        playerFullName3 = preferencesSettings.getString(PLAYER_NAME3,"");
        if (mySQLiteTools.playerExists(playerFullName3) &&
                !My_Functions.isEmptyString(playerFullName3))
        {
            buttonPlayer3.setText(playerFullName3);
            buttonPlayer3.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer3.setText("");
            buttonPlayer3.setVisibility(View.INVISIBLE);
        }

        playerFullName4 = preferencesSettings.getString(PLAYER_NAME4,"");
        if (mySQLiteTools.playerExists(playerFullName4) &&
                !My_Functions.isEmptyString(playerFullName4))
        {
            buttonPlayer4.setText(playerFullName4);
            buttonPlayer4.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer4.setText("");
            buttonPlayer4.setVisibility(View.INVISIBLE);
        }

        playerFullName5 = preferencesSettings.getString(PLAYER_NAME5,"");
        if (mySQLiteTools.playerExists(playerFullName5) &&
                !My_Functions.isEmptyString(playerFullName5))
        {
            buttonPlayer5.setText(playerFullName5);
            buttonPlayer5.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer5.setText("");
            buttonPlayer5.setVisibility(View.INVISIBLE);
        }

        playerFullName6 = preferencesSettings.getString(PLAYER_NAME6,"");
        if (mySQLiteTools.playerExists(playerFullName6) &&
                !My_Functions.isEmptyString(playerFullName6))
        {
            buttonPlayer6.setText(playerFullName6);
            buttonPlayer6.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer6.setText("");
            buttonPlayer6.setVisibility(View.INVISIBLE);
        }

        playerFullName7 = preferencesSettings.getString(PLAYER_NAME7,"");
        if (mySQLiteTools.playerExists(playerFullName7) &&
                !My_Functions.isEmptyString(playerFullName7))
        {
            buttonPlayer7.setText(playerFullName7);
            buttonPlayer7.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer7.setText("");
            buttonPlayer7.setVisibility(View.INVISIBLE);
        }

        playerFullName8 = preferencesSettings.getString(PLAYER_NAME8,"");
        if (mySQLiteTools.playerExists(playerFullName8) &&
                !My_Functions.isEmptyString(playerFullName8))
        {
            buttonPlayer8.setText(playerFullName8);
            buttonPlayer8.setVisibility(View.VISIBLE);
        }
        else
        {
            buttonPlayer8.setText("");
            buttonPlayer8.setVisibility(View.INVISIBLE);
        }
    }

}
