/*
 * Shows a list of player scores in a RecyclerView and sets the toolbar title from the active
 * filter and sort mode. It also fits the main layout to margins stored for the active table
 * location. afficheListe builds the title from three filter flags and installs an adapter, or
 * clears it when the list is empty. The collection filter replaces allScores with only the rows
 * whose drill is enabled in the active collection, which is read from SQLite as a comma-separated
 * list of booleans. getMargins and ajustMainLinearLayoutMargins share the margin fields and the
 * preference-key fields, and those keys, the flags and DrillQty must be assigned before these
 * methods run.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Players_Ranking_Activity extends AppCompatActivity {
    /**
     * Stored under the LAST_ACTIVITY key by updateLastActivityPreferencesSettings.
     */
    String currentActivity = "Players_Ranking_Activity";
    /**
     * Chooses the colored or grey dialog icon; openDialog unboxes it, so a null value throws
     * NullPointerException.
     */
    private Boolean key_valid;

    SharedPreferences preferencesSettings;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter myAdapter;
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);
    Toolbar toolbar;
    String activityTitle = "Players Ranking";

    /**
     * The help handler overwrites these dialog texts before passing them to openDialog, and the
     * new values stay in the fields afterwards.
     */
    String CR = "\n";
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";
    /**
     * Rows are maps that must hold a "drillnumber" key for the collection filter, which replaces
     * this list with a new filtered one.
     */
    ArrayList<HashMap<String, String>> allScores;

    String selectedDateScore;

    /**
     * Appears verbatim in the toolbar title, except that the value "Dates" (any case) is shown as
     * "Points".
     */
    String rankingMode = "Saving Chronologic Order";

    /**
     * afficheListe tests these flags in order: date, then date with collection, then collection;
     * the first true one decides the title, and unboxing a null throws.
     */
    private Boolean rankingByDate;
    private Boolean rankingByDateAndCollection;
    private Boolean rankingByCollection;
    String activeCollection;
    /**
     * Sizes the drill boolean arrays, so a drill number above it cannot be looked up.
     */
    int DrillQty;

    int topMarginValue, bottomMarginValue, leftMarginValue, rightMarginValue;

    /**
     * Preference key names; the numbered groups belong to table locations #2 to #4 in getMargins,
     * and the unnumbered group to #1.
     */
    String LAST_ACTIVITY ;
    String PROJECTOR_LOCATION_ACTIVE ;
    String TOP_MARGIN ;
    String BOTTOM_MARGIN ;
    String LEFT_MARGIN ;
    String RIGHT_MARGIN ;

    String TOP_MARGIN_2 ;
    String BOTTOM_MARGIN_2 ;
    String LEFT_MARGIN_2 ;
    String RIGHT_MARGIN_2 ;

    String TOP_MARGIN_3 ;
    String BOTTOM_MARGIN_3 ;
    String LEFT_MARGIN_3 ;
    String RIGHT_MARGIN_3 ;

    String TOP_MARGIN_4 ;
    String BOTTOM_MARGIN_4 ;
    String LEFT_MARGIN_4 ;
    String RIGHT_MARGIN_4 ;

    String projectorLocationActive;



    String topMargin;
    String bottomMargin;
    String leftMargin;
    String rightMargin;



    LinearLayout mainLinearLayout;



    /**
     * The title always begins with the list size, e.g. 12 rows, rankingByDate true and rankingMode
     * "Player" give "Players Ranking (12) - Player - " followed by selectedDateScore.
     */
    public void afficheListe(final List<Ranking> rankingList) {
        if (rankingByDate) {
            // Give only the date
            if (rankingMode.equalsIgnoreCase("Dates")) {
                toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - Points" + " - " + selectedDateScore);
            } else {
                toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode + " - " + selectedDateScore);
            }
        } else {
            if (rankingByDateAndCollection) {
                // Give Date + Collection
                if (rankingMode.equalsIgnoreCase("Dates")) {
                    toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - Points" + " - " + selectedDateScore + " - " + activeCollection + " (Collection)");
                } else {
                    toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode + " - " + selectedDateScore + " - " + activeCollection + " (Collection)");
                }
            } else {
                if(rankingByCollection){
                    // Give Collection
                    if (rankingMode.equalsIgnoreCase("Dates")) {
                        toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - Points" + " - " + activeCollection + " (Collection)");
                    } else {
                        toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode + " - " + activeCollection + " (Collection)");
                    }
                } else {
                    // Nothing to give
                    toolbar.setTitle(activityTitle + " (" + String.valueOf(rankingList.size()) + ") - " + rankingMode);
                }


            }
        }
        // An empty list also removes the old adapter so earlier rows don't stay visible, and shows
        // "0 Ranking found".
        if (rankingList.size() != 0) {
            myAdapter = new My_Ranking_RecyclerView_Adapter(getApplicationContext(), rankingList);
            recyclerView.setAdapter(myAdapter);
        } else {
            recyclerView.setAdapter(null);
            My_Functions.message(this, Integer.toString(rankingList.size()) + " Ranking found");
        }

    }

    /**
     * commit writes synchronously, so the stored activity name is on disk when this returns.
     */
    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        editor.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_players_ranking, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        // The help dialog sets the negative text to empty and the positive text to "OK"; the
        // negative listener in openDialog would close the activity.
        if (id == R.id.toolbar_players_ranking_help) {
            title = "Help";

            message = "Players Ranking may be displayed in many ways." + CR +
                    "Rank: Toggles between ascending order and descending order." + CR +
                    "Player: Sort the list by Player alphabetic order." + CR +
                    "Dates: Sort the list by Dates, Skill Level, Drills, Scores." + CR +
                    "Points: Sort the list by Points, Skill Level, Drills, Scores." + CR +
                    "Drills: Sort the list by Drills, Skill Level, Dates, Scores." + CR +
                    "Scores: Sort the list by Scores, Skill Level, Dates, Drills." + CR +
                    "Skill Level: Sort the list by Skill Level, Dates, Drills, Scores." + CR + CR +
                    "Please report any bug or comment with Screenshot to support@mail.example";

            textNegativeButton = "";
            textPositiveButton = "OK";
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);

            return true;
        }


        // The close item ends the activity directly, with no confirmation.
        if (id == R.id.toolbar_players_ranking_close) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The positive button only dismisses the dialog, while the negative button also finishes the
     * activity.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        if (key) {
            alertDialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            alertDialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }

        alertDialogBuilder.setTitle(title);

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Left-pads to exactly 10 characters: "42" becomes "0000000042". A longer input keeps only its
     * last 10 characters, so "123456789012" becomes "3456789012".
     */
    private String addZeros(String mData) {
        String mResult = "0000000000" + mData;
        return mResult.substring(mResult.length() - 10);
    }

    /**
     * Every bound is strict, so 9.0 gives "9", 9.01 gives "10", and 1.0 gives "1". Anything above
     * 10 still gives "10". Negative values and NaN fail every test and return "0", and a null
     * argument throws on unboxing.
     */
    private String skillLevel(Double skill) {
        // Transform a calculated skill (0.0 to 10.0) to a skill level from 1 to 10
        String result = "0";
        if (skill > 9.0) {
            result = "10";
        } else if (skill > 8.0) {
            result = "9";
        } else if (skill > 7.0) {
            result = "8";
        } else if (skill > 6.0) {
            result = "7";
        } else if (skill > 5.0) {
            result = "6";
        } else if (skill > 4.0) {
            result = "5";
        } else if (skill > 3.0) {
            result = "4";
        } else if (skill > 2.0) {
            result = "3";
        } else if (skill > 1.0) {
            result = "2";
        } else if (skill >= 0.0) {
            result = "1";
        }
        return result;
    }

    /**
     * Queries the collection again on every call, so filtering n scores runs n lookups. Drill
     * numbers are 1-based: "3" reads index 2. A non-numeric number throws NumberFormatException,
     * and one above DrillQty or below 1 throws ArrayIndexOutOfBoundsException.
     */
    private Boolean isDrillNumberInActiveCollection(String drillnumber, String activeCollection) {
        Boolean result = false;
        boolean[] collectionDrillsArray = new boolean[DrillQty];
        HashMap<String, String> oneCollection = mySQLiteTools.getOneCollectionDrillsByCollection(activeCollection);

        // An empty result, meaning no such collection, treats the drill as outside it.
        if (oneCollection.size() != 0) {
            String listDrillsInCollection = oneCollection.get("liste");
            collectionDrillsArray = stringToBooleanArray(listDrillsInCollection);
            if (collectionDrillsArray[Integer.parseInt(drillnumber) - 1]) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Only the token "false" (any case) gives false; any other token, including "" or "0", gives
     * true. Tokens past DrillQty are ignored and missing ones stay false, e.g. DrillQty 4 and
     * "true,false,x" give [true, false, true, false].
     */
    public boolean[] stringToBooleanArray(String mBooleans) {
        boolean mResult[] = new boolean[DrillQty];
        String[] mTabStrings = mBooleans.split(",");
        for (int j = 0; j < mTabStrings.length; j++) {
            if (j < DrillQty) {
                if (mTabStrings[j].equalsIgnoreCase("false")) {
                    mResult[j] = false;
                } else {
                    mResult[j] = true;
                }
            }
        }
        return mResult;
    }

    /**
     * Keeps the original order and the same map objects; if the active collection is not found,
     * every score is dropped.
     */
    private void filterAllScoresByActiveCollection() {
        ArrayList<HashMap<String, String>> allScoresInActiveCollection = new ArrayList<HashMap<String, String>>();
        if (allScores.size() != 0) {
            for (int i = 0; i < allScores.size(); i++) {
                HashMap<String, String> map = allScores.get(i);
                String playersDrillNumber = map.get("drillnumber");
                if (isDrillNumberInActiveCollection(playersDrillNumber, activeCollection)) {
                    allScoresInActiveCollection.add(map);
                }
            }
        }
        allScores = allScoresInActiveCollection;
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode, so a swipe shows them only
     * for a moment. The layout flags keep content sized as if the bars were absent.
     */
    private void setFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide navigation bar
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Hide status bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Defaults to "Table #1" when no location is stored. A location that matches no case leaves
     * the margin fields as they were (0 if never set). parseInt throws NumberFormatException on
     * stored text that is not an integer.
     */
    public void getMargins() {

        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");

        switch (projectorLocationActive) {
            case "Table #1":
                topMargin = preferencesSettings.getString(TOP_MARGIN, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
            case "Table #2":
                topMargin = preferencesSettings.getString(TOP_MARGIN_2, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_2, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_2, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_2, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
            case "Table #3":
                topMargin = preferencesSettings.getString(TOP_MARGIN_3, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_3, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_3, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_3, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
            case "Table #4":
                topMargin = preferencesSettings.getString(TOP_MARGIN_4, "0");
                topMarginValue = Integer.parseInt(topMargin);
                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_4, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);
                leftMargin = preferencesSettings.getString(LEFT_MARGIN_4, "0");
                leftMarginValue = Integer.parseInt(leftMargin);
                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_4, "0");
                rightMarginValue = Integer.parseInt(rightMargin);
                break;
        }

    }

    /**
     * Adds 30 pixels to each stored margin, e.g. a stored left margin of "15" becomes 45. The cast
     * requires the layout's parent to supply MarginLayoutParams.
     */
    private void ajustMainLinearLayoutMargins() {
        getMargins();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        params.setMargins(leftMarginValue + 30, topMarginValue + 30, rightMarginValue + 30, bottomMarginValue + 30);
        mainLinearLayout.setLayoutParams(params);
    }

}
