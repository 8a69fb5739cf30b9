/*
 * Tests Player_Performance_Activity using helpers from Stat_ActivityTest. The first test records
 * scores for two players, picks Ann's row on the statistics screen and opens the performance
 * screen from its toolbar. It then checks the counts of distinct dates, drills and filled
 * attempts, and the average skill level with its background colour. The second test starts the
 * screen directly from extras with no filled attempt, and checks the grey zero, the help item and
 * the close item.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.app;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.button;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.open;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.rows;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.score;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.stat;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Player_Performance_ActivityTest {

    /**
     * Returns the drawable resource the view's background was created from, so a colour can be
     * checked by resource id; it is package-visible for reuse.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private String text(Player_Performance_Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void selectedPlayersDatesDrillsAttemptsAndAverageSkillLevelWithItsColour() {
        score(3, "Ann", "01.02.2024", "10", "5");  // levels 10 and 6
        score(4, "Ann", "01.03.2024", "7");        // level 8: average 8.0, shown as 8
        score(4, "Bob", "01.03.2024", "1");
        Stat_Activity stat = stat("Coach");
        // Row 1 of the statistics list is Ann's, as the toolbar title below confirms.
        button(rows(stat), 1, R.id.btnPlayerStat).performClick();
        Player_Performance_Activity screen = open(stat, R.id.toolbar_show_selected_player_performance, Player_Performance_Activity.class);

        assertEquals("Player Performance - Ann", screen.toolbar.getTitle().toString());
        // Ann has two distinct dates and scores on drills 3 and 4; Bob's score is left out.
        assertEquals("2", text(screen, R.id.textViewNbDates));
        assertEquals("2", text(screen, R.id.textViewNbDrills));
        // Three filled attempts: two on drill 3 and one on drill 4.
        assertEquals("3", text(screen, R.id.textViewnbAttemptsScored));
        Button level = screen.findViewById(R.id.btnAverageSkillLevel);
        assertEquals("8", level.getText().toString());
        // An average of 8 is shown on the light green background.
        assertEquals(R.drawable.custom_btn_lightgreen, background(level));
    }

    @Test
    public void scoresWithNoAttemptFilledGiveAGreyZero() {
        score(3, "Ann", "01.02.2024");
        Intent intent = new Intent(app(), Player_Performance_Activity.class);
        intent.putExtra("PLAYER", "Ann");
        // The screen is built straight from these extras, without going through the statistics
        // list.
        intent.putExtra("FULL_SCREEN_MODE", "Original");
        Player_Performance_Activity screen = Robolectric.buildActivity(Player_Performance_Activity.class, intent).setup().get();
        Button level = screen.findViewById(R.id.btnAverageSkillLevel);
        assertEquals("0", level.getText().toString());
        // With no filled attempt the level is 0 on grey.
        assertEquals(R.drawable.custom_btn_grey, background(level));

        shadowOf(screen).clickMenuItem(R.id.toolbar_player_performance_help);
        assertEquals("Help", Stat_ActivityTest.title());
        shadowOf(screen).clickMenuItem(R.id.toolbar_player_performance_close);
        assertTrue(screen.isFinishing());
    }
}
