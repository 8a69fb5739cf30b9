/*
 * Robolectric tests for VideoPlayer_Activity. They check that it lists only the video files found
 * in a documents subfolder, sorted, and plays the tapped one until back stops it. They also check
 * the toast shown when no video is found and the video view's margins read from stored settings.
 * Each test builds the activity through start(), so any files or preferences a test needs must
 * exist before that call.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayer_ActivityTest {

    // The About dialogs start the screen with no extras.
    private VideoPlayer_Activity start() {
        // setup() runs the create, start and resume steps, so the folder scan and the layout are
        // done before get() returns.
        return Robolectric.buildActivity(VideoPlayer_Activity.class).setup().get();
    }

    @Test
    public void listsTheVideosSortedAndTapPlaysOneUntilBack() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SelvoLiaCaromBilliards");
        folder.mkdirs();
        // Two videos and one PDF: the counts below only hold if upper-case .MP4 is matched and the
        // pdf is skipped.
        for (String name : new String[]{"b.MP4", "notes.pdf", "a.webm"}) new File(folder, name).createNewFile();

        VideoPlayer_Activity activity = start();
        ListView list = activity.findViewById(R.id.videos_list_ListView);
        assertEquals("Video Files List (2)", activity.toolbar.getTitle().toString());
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 holds b.MP4 because sorting puts a.webm first.
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.videoFileTextView);
        assertEquals("b.MP4", row.getText().toString());

        // Clicking row 1 must hand that file's full path to the VideoView and start playback.
        list.performItemClick(row, 1, 1);
        ShadowVideoView video = shadowOf((VideoView) activity.findViewById(R.id.videoView));
        assertEquals(new File(folder, "b.MP4").getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        activity.onBackPressed();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noVideoGivesTheToast() {
        start();
        // This test creates no files, so the scan finds no video.
        assertEquals("No video file found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVideoSitsInsideTheStoredMargins() {
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE).edit()
                .putString("VIDEO_LEFT_MARGIN", "1").putString("VIDEO_TOP_MARGIN", "2")
                .putString("VIDEO_RIGHT_MARGIN", "3").putString("VIDEO_BOTTOM_MARGIN", "4").commit();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) start().findViewById(R.id.videoView).getLayoutParams();
        // The margins are stored as strings and must come through as these exact values; joining
        // them into one string lets a single assertion check all four.
        assertEquals("1 2 3 4", lp.leftMargin + " " + lp.topMargin + " " + lp.rightMargin + " " + lp.bottomMargin);
    }
}
