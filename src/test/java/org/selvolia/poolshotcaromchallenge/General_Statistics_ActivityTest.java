/*
 * Checks the general statistics screen, which is opened from the stat screen's toolbar, against
 * three seeded scores. It covers the screen's counts of scores, players, dates, drills and scored
 * attempts, and its help and close menu items. The seeding and opening helpers (score, stat, open,
 * title) come from Stat_ActivityTest, so they follow whatever that class sets up.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.open;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.score;
import static org.selvolia.poolshotcaromchallenge.Stat_ActivityTest.stat;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class General_Statistics_ActivityTest {

    /**
     * Returns the view's text as a plain String so that assertEquals compares contents rather than
     * CharSequence objects.
     */
    private String text(General_Statistics_Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Two rows for Ann on drill 3 and one for Bob on drill 7 give the 3 scores, 2 players and 2
     * drills that the test below expects.
     */
    private General_Statistics_Activity screen() {
        score(3, "Ann", "01.02.2024", "5", "6");
        score(7, "Bob", "01.03.2024", "8");
        score(3, "Ann", "01.01.2024");
        return open(stat("Coach"), R.id.toolbar_show_general_statistics, General_Statistics_Activity.class);
    }

    @Test
    public void countsScoresPlayersDatesFromFirstToLastDrillsAndScoredAttempts() {
        General_Statistics_Activity screen = screen();
        assertEquals("General Statistics", screen.toolbar.getTitle().toString());
        assertEquals("3", text(screen, R.id.textViewNbScores));
        assertEquals("2", text(screen, R.id.textViewNbPlayers));
        // The count is followed by padding spaces and then a range. The range shows the date of
        // the first seeded row and then the date of the last one, in that order, even though the
        // last row has the earlier date.
        assertEquals("3          (01.02.2024 to 01.01.2024)", text(screen, R.id.textViewNbDates));
        assertEquals("2", text(screen, R.id.textViewNbDrills));
        assertEquals("3", text(screen, R.id.textViewnbAttemptsScored));
    }

    @Test
    public void helpAndClose() {
        General_Statistics_Activity screen = screen();
        // Help starts a screen whose title Stat_ActivityTest.title() reads, and close must then
        // finish this screen.
        shadowOf(screen).clickMenuItem(R.id.toolbar_general_statistics_help);
        assertEquals("Help", Stat_ActivityTest.title());
        shadowOf(screen).clickMenuItem(R.id.toolbar_general_statistics_close);
        assertTrue(screen.isFinishing());
    }
}
