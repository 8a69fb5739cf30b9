/*
 * Tests Players_Ranking_Activity as opened from the statistics screen's toolbar items, using
 * helpers from Stat_ActivityTest. The first test checks the default order by skill level and that
 * each column header re-sorts the rows. It also checks that a second click on the player header
 * changes its order and that the rank header reverses the list. The second test limits the ranking
 * to a selected date, to the active drill collection, or to both, where the dates column becomes a
 * points column. The last test covers the help and close menu items.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.button;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.column;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.db;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.open;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.rows;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.score;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.settings;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.stat;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Players_Ranking_ActivityTest {

    /**
     * Reads the player names in row order from the ranking list.
     */
    private List<String> players(Players_Ranking_Activity screen) {
        return column(screen.findViewById(R.id.recyclerViewRanking), R.id.btnRankingPlayer);
    }

    /**
     * Clicking a header button re-sorts the list by that column.
     */
    private void header(Players_Ranking_Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void opensBySkillLevel_eachHeaderResorts_rankTogglesTheOrder() {
        // Bob: 3 dates, 1 drill, 1 attempt, level 6. Ann: 1 date, 2 drills, 6 attempts, level 2.
        // Cid: 2 dates, 3 drills, 3 attempts, level 10. Saved Bob, Ann, Cid.
        score(1, "Bob", "01.01.2024", "5");
        // Scores with no attempt value still count as dates for Bob.
        score(1, "Bob", "01.02.2024");
        score(1, "Bob", "01.03.2024");
        score(1, "Ann", "01.01.2024", "1", "1", "1");
        score(2, "Ann", "01.01.2024", "1", "1", "1");
        score(1, "Cid", "01.01.2024", "10");
        score(2, "Cid", "01.02.2024", "10");
        score(3, "Cid", "01.02.2024", "10");
        Players_Ranking_Activity screen = open(stat("Coach"), R.id.toolbar_show_players_ranking, Players_Ranking_Activity.class);

        assertEquals("Players Ranking (3) - Skill Level", screen.toolbar.getTitle().toString());
        // Skill levels 10, 6 and 2, descending.
        assertEquals(Arrays.asList("Cid", "Bob", "Ann"), players(screen));
        header(screen, R.id.btnRankingDates);
        // Dates 3, 2 and 1, descending.
        assertEquals(Arrays.asList("Bob", "Cid", "Ann"), players(screen));
        header(screen, R.id.btnRankingDrills);
        // Drills 3, 2 and 1, descending.
        assertEquals(Arrays.asList("Cid", "Ann", "Bob"), players(screen));
        header(screen, R.id.btnRankingScores);
        // Attempts 6, 3 and 1, descending.
        assertEquals(Arrays.asList("Ann", "Cid", "Bob"), players(screen));
        header(screen, R.id.btnRankingPlayer);
        // The first click on the player header sorts the names alphabetically.
        assertEquals(Arrays.asList("Ann", "Bob", "Cid"), players(screen));
        header(screen, R.id.btnRankingPlayer);
        // A second click gives the saved order Bob, Ann, Cid rather than the names in reverse.
        assertEquals(Arrays.asList("Bob", "Ann", "Cid"), players(screen));
        header(screen, R.id.btnRankingRank);
        // The rows were Bob, Ann, Cid; the rank header reverses them.
        assertEquals(Arrays.asList("Cid", "Ann", "Bob"), players(screen));
        // The rank values 3, 2, 1 match each player's place in the order before the click.
        assertEquals(Arrays.asList("3", "2", "1"), column(screen.findViewById(R.id.recyclerViewRanking), R.id.btnRankingRank));
    }

    @Test
    public void selectedDateAndActiveCollectionRankingsCountOnlyTheirScoresInPoints() {
        // The active collection "Mine" is chosen in the settings alongside a drill quantity.
        settings().edit().putString("COLLECTION_DRILLS", "Mine").putInt("DRILL_QTY", 44).commit();
        HashMap<String, String> collection = new HashMap<>();
        collection.put("collection", "Mine");
        collection.put("liste", "true,false,true");  // drills 1 and 3
        // Stores which drills belong to "Mine", one flag per drill number.
        db().insertCollectionDrills(collection);
        score(1, "Ann", "01.02.2024", "4", "5");
        score(2, "Ann", "01.02.2024", "7");
        score(3, "Bob", "01.03.2024", "8");
        score(2, "Bob", "01.02.2024", "8");
        Stat_Activity stat = stat("Coach");
        // Row 0's date button picks 01.02.2024 for the date-limited rankings, as the title below
        // shows.
        button(rows(stat), 0, R.id.btnDateScoreStat).performClick();

        Players_Ranking_Activity byDate = open(stat, R.id.toolbar_show_players_ranking_by_selected_date, Players_Ranking_Activity.class);
        assertEquals("Players Ranking (2) - Skill Level - 01.02.2024", byDate.toolbar.getTitle().toString());
        // Date-limited rankings relabel the dates header as Points.
        assertEquals("Points", ((Button) byDate.findViewById(R.id.btnRankingDates)).getText().toString());
        // Bob ranks first by skill level even though Ann has more points.
        assertEquals(Arrays.asList("Bob", "Ann"), players(byDate));
        RecyclerView list = byDate.findViewById(R.id.recyclerViewRanking);
        // Points sum the attempt values on that date: Bob 8, Ann 4+5+7=16; Bob's drill 3 score
        // falls on another date.
        assertEquals(Arrays.asList("8", "16"), column(list, R.id.btnRankingDates));

        Players_Ranking_Activity both = open(stat, R.id.toolbar_show_players_ranking_by_selected_date_and_active_collection, Players_Ranking_Activity.class);
        assertEquals("Players Ranking (1) - Skill Level - 01.02.2024 - Mine (Collection)", both.toolbar.getTitle().toString());
        // Only Ann's drill 1 score falls both on that date and in the collection: 4+5=9.
        assertEquals(Arrays.asList("9"), column(both.findViewById(R.id.recyclerViewRanking), R.id.btnRankingDates));

        Players_Ranking_Activity inCollection = open(stat, R.id.toolbar_show_players_ranking_by_active_collection, Players_Ranking_Activity.class);
        assertEquals(Arrays.asList("Bob", "Ann"), players(inCollection));
        // Across all dates the collection keeps Bob's drill 3 score of 8 and Ann's drill 1 total
        // of 9; both drill 2 scores drop out.
        assertEquals(Arrays.asList("8", "9"), column(inCollection.findViewById(R.id.recyclerViewRanking), R.id.btnRankingDates));
    }

    @Test
    public void helpAndClose() {
        score(1, "Ann", "01.01.2024", "5");
        Players_Ranking_Activity screen = open(stat("Coach"), R.id.toolbar_show_players_ranking, Players_Ranking_Activity.class);
        shadowOf(screen).clickMenuItem(R.id.toolbar_players_ranking_help);
        assertEquals("Help", Stat_ActivityTest.title());
        shadowOf(screen).clickMenuItem(R.id.toolbar_players_ranking_close);
        // The close item finishes the activity.
        assertTrue(screen.isFinishing());
    }
}
