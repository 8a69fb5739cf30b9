/*
 * Shows the progress of one player on one drill as a bar graph, one column per score row from the
 * oldest to the newest. The score chosen in Stat_Activity (SELECTED_SCORE_ID) gives the drill and
 * the player; each row with at least one filled score gives its date and a skill from 0 to 10, the
 * mean of its filled scores against its scoremax. In projector mode the window goes immersive and
 * the main layout is inset by the active table's margins, as in Player_Performance_Activity. The
 * toolbar menu offers a help dialog and a close action.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Drill_Graph_Activity extends AppCompatActivity {

    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    LinearLayout mainLinearLayout;
    RecyclerView recyclerView;

    Toolbar toolbar;
    String activityTitle = "Drill Result Graph";

    String CR = "\n";
    SharedPreferences preferencesSettings;
    private String fullScreenMode = "Original";

    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    private Boolean key_valid;
    String SELECTED_SCORE_ID = "SELECTED_SCORE_ID";
    String FULL_SCREEN_MODE = "FULL_SCREEN_MODE";
    String PROJECTOR_LOCATION_ACTIVE = "PROJECTOR_LOCATION_ACTIVE";

    // Build Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drill_graph);
        init();
    }

    private void init() {
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

        // Retrieve Intent information from previous activity
        Intent previousActivityIntent = getIntent();
        int selectedScoreId = previousActivityIntent.getIntExtra(SELECTED_SCORE_ID, -1);
        fullScreenMode = previousActivityIntent.getStringExtra(FULL_SCREEN_MODE);

        mainLinearLayout = findViewById(R.id.mainLinearLayout);
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            setFullScreen();// Full screen
            ajustMainLinearLayoutMargins(); // Adjust margins depending on selected table
        }

        // The selected score gives the drill and the player; an id with no row gives nulls, which
        // match no score below.
        HashMap<String, String> selectedScore = mySQLiteTools.getOneScore(String.valueOf(selectedScoreId));
        String drill = selectedScore.get("drillnumber");
        String player = selectedScore.get("name");

        toolbar = findViewById(R.id.toolbar_drill_graph);
        toolbar.setTitle(activityTitle + " - Drill " + drill + " - " + player);
        setSupportActionBar(toolbar);

        // Newest first, so the list is read backwards to draw the oldest column first.
        ArrayList<HashMap<String, String>> myList = mySQLiteTools.getScoresByDrillPlayer(drill, player);
        List<String> dates = new ArrayList<>();
        List<Double> skills = new ArrayList<>();
        for (int i = myList.size() - 1; i >= 0; i--) {
            HashMap<String, String> map = myList.get(i);
            double total = 0;
            int nbScores = 0;
            for (String key : new String[]{"score1", "score2", "score3", "score4", "score5"}) {
                if (!My_Functions.isEmptyString(map.get(key))) {
                    total += Float.parseFloat(map.get(key));
                    nbScores++;
                }
            }
            if (nbScores == 0) continue;
            // Example: scores 6 and 9 against a scoremax of 10 give a skill of 7.5.
            float scoreMax = Float.parseFloat(map.get("scoremax"));
            double skill = scoreMax == 0 ? 0 : total / nbScores / scoreMax * 10;
            dates.add(map.get("date"));
            skills.add(Math.max(0, Math.min(10, skill)));
        }
        if (dates.size() == 0) {
            My_Functions.message(this, "No score found");
        }

        recyclerView = findViewById(R.id.recyclerViewDrillGraph);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new My_DrillGraph_RecyclerView_Adapter(this, dates, skills));
    }

    // Toolbar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_drill_graph, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Toolbar menu event listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.toolbar_drill_graph_help) {
            //Display help
            openDialog("Help",
                    "Drill Result Graph." + CR + "One column per date, from the oldest to the newest: the skill level (0 to 10) of the selected player on the selected drill." + CR + CR + "Please report any bug or comment with Screenshot to support@drills.example",
                    "", "OK", key_valid);
            return true;
        } else if (id == R.id.toolbar_drill_graph_close) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // Dialog builder
    private void openDialog(String p_title, String p_message, String p_textNegativeButton, String p_textPositiveButton, Boolean key) {
        AlertDialog.Builder myAlertDialogBuilder = new AlertDialog.Builder(this);

        // Change icon to grey if key is not valid
        if (key == true) {
            myAlertDialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            myAlertDialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }

        myAlertDialogBuilder.setTitle(p_title);
        myAlertDialogBuilder.setMessage(p_message);
        myAlertDialogBuilder.setPositiveButton(p_textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface myDialog, int which) {
                // Nothing to do. Exit this dialog.
            }
        });
        myAlertDialogBuilder.setNegativeButton(p_textNegativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface myDialog, int which) {
                // Close this activity.
                finish();
            }
        });

        AlertDialog myAlertDialog = myAlertDialogBuilder.create();
        myAlertDialog.show();
    }

    // Function for full screen mode
    private void setFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // Function to adjust margins: the active table's stored margins (keys TOP_MARGIN ... for
    // Table #1, TOP_MARGIN_2 ... for Table #2, and so on) plus 30 pixels on every side; an unknown
    // table leaves 30 pixels.
    private void ajustMainLinearLayoutMargins() {
        int table = Arrays.asList("Table #1", "Table #2", "Table #3", "Table #4")
                .indexOf(preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1"));
        String suffix = table > 0 ? "_" + (table + 1) : "";
        int[] margins = new int[4];
        String[] keys = {"LEFT_MARGIN", "TOP_MARGIN", "RIGHT_MARGIN", "BOTTOM_MARGIN"};
        for (int i = 0; table >= 0 && i < 4; i++) {
            margins[i] = Integer.parseInt(preferencesSettings.getString(keys[i] + suffix, "0"));
        }
        ViewGroup.MarginLayoutParams table_lp = (ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams();
        table_lp.setMargins(margins[0] + 30, margins[1] + 30, margins[2] + 30, margins[3] + 30);
        mainLinearLayout.setLayoutParams(table_lp);
    }

}
