/*
 * Checks the log viewer. It shows the app's private log.text file in full, with its byte count in
 * the toolbar title, and its clear item rewrites the file down to a single entry recording the
 * clear before closing the screen.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class Read_Log_ActivityTest {

    @Test
    public void showsLogWithSizeInTitle_clearLeavesOneClearedLine() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // MODE_APPEND adds to any log already present. The two lines are 12 + 13 = 25 bytes, the
        // count the title must show.
        try (FileOutputStream out = app.openFileOutput("log.text", Context.MODE_APPEND)) {
            out.write("first entry\nsecond entry\n".getBytes());
        }
        Read_Log_Activity a = Robolectric.buildActivity(Read_Log_Activity.class).setup().get();

        assertEquals("Log (25 bytes)", ((Toolbar) a.findViewById(R.id.toolbar_readlog)).getTitle().toString());
        assertEquals("first entry\nsecond entry\n", ((TextView) a.findViewById(R.id.textViewLog)).getText().toString());

        shadowOf(a).clickMenuItem(R.id.toolbar_readlog_clear);
        // The file is read straight from app storage to see what the clear item left behind.
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), "log.text").toPath()));
        assertTrue(log, log.endsWith(" - Log File cleared\n"));
        // Only one line survives, so the clear replaced the earlier contents instead of appending
        // to them.
        assertEquals(1, log.split("\n").length);
        assertTrue(a.isFinishing());
    }
}
