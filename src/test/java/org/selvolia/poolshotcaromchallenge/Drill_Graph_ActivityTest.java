/*
 * Robolectric tests for the drill result graph screen. Score rows are written to the app's
 * database, then the screen is started with the same extras the statistics screen sends. The tests
 * check the toolbar title, one bar per dated row, the toast shown when no score matches, and the
 * projector-mode insets read from the settings preferences.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Drill_Graph_ActivityTest {

    /**
     * Writes one score row through the app's own database helper, so the graph reads data shaped
     * as the app stores it.
     */
    private void insertScore(String drill, String player, String date, String score1, String score2, String scoreMax) {
        HashMap<String, String> score = new HashMap<>();
        score.put("drillnumber", drill);
        score.put("name", player);
        score.put("date", date);
        score.put("score1", score1);
        score.put("score2", score2);
        // Only score1 and score2 are varied by the tests; score3 stays empty.
        score.put("score3", "");
        score.put("scoremax", scoreMax);
        score.put("scoretarget", "0");
        score.put("selectionId", "0");
        new My_SQLite_Tools(RuntimeEnvironment.getApplication()).insertScore(score);
    }

    // The intent Stat_Activity's "Show Drill Result Graph" sends.
    private Drill_Graph_Activity start(int scoreId, String mode) {
        // The score id picks the row whose drill and player the graph is built for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Drill_Graph_Activity.class);
        intent.putExtra("SELECTED_SCORE_ID", scoreId);
        intent.putExtra("FULL_SCREEN_MODE", mode);
        // setup() runs the full create/start/resume cycle, so the graph is laid out before
        // columns() reads it.
        return Robolectric.buildActivity(Drill_Graph_Activity.class, intent).setup().get();
    }

    // "date weight" for each column drawn, left to right.
    private List<String> columns(Drill_Graph_Activity activity) {
        // Only children the RecyclerView has laid out are read, so the order of the list is the
        // drawn left-to-right order.
        RecyclerView graph = activity.findViewById(R.id.recyclerViewDrillGraph);
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < graph.getChildCount(); i++) {
            View column = graph.getChildAt(i);
            Button bar = column.findViewById(R.id.btnSkill);
            // Each entry joins the date label with the bar's layout weight, which stands for the
            // bar's height.
            columns.add(((Button) column.findViewById(R.id.btnDate)).getText() + " "
                    + ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight);
        }
        return columns;
    }

    @Test
    public void oneColumnPerDateOfThePlayersDrillOldestFirst() {
        // The expected weights are the score as a percent of scoremax: 5 of 10 gives 50.0, the
        // mean 7.5 of 10 gives 75.0, 30 of 10 is capped at 100.0, and a scoremax of 0 gives 0.0.
        insertScore("5", "Ann", "2024-01-01", "5", "", "10");   // 5 / 10 -> 5
        insertScore("5", "Bob", "2024-01-01", "1", "", "10");   // another player
        // This row and the rows for Bob and for drill 6 must not produce a column.
        insertScore("5", "Ann", "2024-01-02", "", "", "10");    // no score filled
        insertScore("6", "Ann", "2024-01-02", "1", "", "10");   // another drill
        insertScore("5", "Ann", "2024-01-03", "6", "9", "10");  // mean 7.5 -> 7.5
        insertScore("5", "Ann", "2024-01-04", "30", "", "10");  // 30 / 10 -> kept at 10
        insertScore("5", "Ann", "2024-01-05", "3", "", "0");    // scoremax 0 -> 0

        // Id 5 is the 2024-01-03 row, and the title confirms it was resolved to drill 5 and Ann.
        Drill_Graph_Activity activity = start(5, "Original");
        assertEquals("Drill Result Graph - Drill 5 - Ann", activity.toolbar.getTitle().toString());
        assertEquals(List.of("2024-01-01 50.0", "2024-01-03 75.0", "2024-01-04 100.0", "2024-01-05 0.0"), columns(activity));
    }

    @Test
    public void anIdWithNoScoreSaysSo() {
        // No row exists, so the screen shows a toast and an empty graph instead of failing.
        Drill_Graph_Activity activity = start(99, "Original");
        assertEquals("No score found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, columns(activity).size());
    }

    @Test
    public void projectorModeInsetsTheGraphByTheActiveTablesMargins() {
        // The active table is set to "Table #2", alongside its suffixed margin keys and the
        // unsuffixed TOP_MARGIN. The asserted insets show which of these values the activity
        // applies.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE).edit()
                .putString("PROJECTOR_LOCATION_ACTIVE", "Table #2").putString("TOP_MARGIN", "50")
                .putString("TOP_MARGIN_2", "10").putString("LEFT_MARGIN_2", "20").commit();
        // Id 1 is this single row.
        insertScore("5", "Ann", "2024-01-01", "5", "", "10");
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                start(1, "Projector").findViewById(R.id.mainLinearLayout).getLayoutParams();
        assertEquals("50 40 30 30", lp.leftMargin + " " + lp.topMargin + " " + lp.rightMargin + " " + lp.bottomMargin);
    }
}
