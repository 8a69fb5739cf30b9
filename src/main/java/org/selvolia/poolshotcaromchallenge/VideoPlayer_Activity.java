/*
 * Lists the video files of the SelvoLiaCaromBilliards folder under the public Documents directory,
 * as PDF_Activity does for PDFs, and plays the chosen one in a VideoView with a MediaController,
 * inside the VIDEO_*_MARGIN pixel margins of the APP_PREFERENCES_SETTINGS preferences. Back or
 * close stops the video and finishes.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class VideoPlayer_Activity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Base title; init appends the file count when videos are found, giving for example "Video
     * Files List (3)".
     */
    String toolbarTitle="Video Files List";
    ListView videosListView;
    VideoView videoView;
    //SharedPreferences
    SharedPreferences preferencesSettings;
    //Other Variables
    final String appExternalFolder = "SelvoLiaCaromBilliards";
    /**
     * Holds bare file names, not paths; playback rebuilds the path from the scanned folder.
     */
    ArrayList<String> videosList = new ArrayList<>();
    /**
     * Read once in init and passed to openDialog, where it only chooses the dialog icon.
     */
    private Boolean key_valid;
    //Dialogs
    String CR = "\n"; // carriage return newline
    //SharedPreferences KEYS VALUES
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    String VIDEO_TOP_MARGIN = "VIDEO_TOP_MARGIN";
    String VIDEO_BOTTOM_MARGIN = "VIDEO_BOTTOM_MARGIN";
    String VIDEO_LEFT_MARGIN = "VIDEO_LEFT_MARGIN";
    String VIDEO_RIGHT_MARGIN = "VIDEO_RIGHT_MARGIN";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        init();
    }

    private void init() {
        //SharedPreferences
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS,MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false); //false = valeur par defaut

        toolbar = (Toolbar) findViewById(R.id.toolbar_video_player);
        toolbar.setTitle(toolbarTitle);
        setSupportActionBar(toolbar);

        videosListView = (ListView) findViewById(R.id.videos_list_ListView);
        videoView = (VideoView) findViewById(R.id.videoView);
        // The MediaController supplies the play, pause and seek controls attached to this
        // VideoView.
        videoView.setMediaController(new MediaController(this));
        // The stored margins are text of whole numbers of pixels, "0" when never set.
        ViewGroup.MarginLayoutParams video_lp = (ViewGroup.MarginLayoutParams) videoView.getLayoutParams();
        // The arguments go in the order setMargins expects: left, top, right, bottom. A stored top
        // value of "20" gives a 20-pixel top margin.
        video_lp.setMargins(
                Integer.parseInt(preferencesSettings.getString(VIDEO_LEFT_MARGIN, "0")),
                Integer.parseInt(preferencesSettings.getString(VIDEO_TOP_MARGIN, "0")),
                Integer.parseInt(preferencesSettings.getString(VIDEO_RIGHT_MARGIN, "0")),
                Integer.parseInt(preferencesSettings.getString(VIDEO_BOTTOM_MARGIN, "0")));
        // Setting the changed params back on the view makes it lay out again with the new margins.
        videoView.setLayoutParams(video_lp);

        // Same folder as PDF_Activity's scan of all PDFs.
        final File folder = new File (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder);
        // listFiles returns null when the folder is missing or cannot be read; the null check then
        // leaves the list empty, which leads to the toast below.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File currentFile : files) {
                // Lower-casing first means ".MP4" also matches, and matches() must cover the whole
                // name, so "clip.mp4.txt" is skipped.
                if (currentFile.getName().toLowerCase().matches(".*\\.(mp4|3gp|webm|mkv)")) videosList.add(currentFile.getName());
            }
        }

        if (videosList.size() != 0) {
            toolbar.setTitle(toolbarTitle + " (" +  String.valueOf(videosList.size()) + ")");
            // Sorting uses String's natural order, which is case-sensitive and character by
            // character, so "10.mp4" comes before "2.mp4".
            Collections.sort(videosList);
            // The array is a sorted, final snapshot, so the click listener can capture it, and its
            // positions line up with the adapter's rows.
            final String[] arrayVideoFiles = videosList.toArray(new String[videosList.size()]);
            videosListView.setAdapter(new MyVideosListAdapter(this, arrayVideoFiles));
            videosListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // After a choice, the list hides and the player takes its place; Back or close
                    // then leave the activity instead of returning to the list.
                    videosListView.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideoPath(new File(folder, arrayVideoFiles[position]).getPath());
                    videoView.start();
                }
            });
        } else {
            // With no videos, no adapter or listener is set and only this message appears.
            Toast.makeText(this, "No video file found", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Playback stops before finishing so the video does not keep running while the activity
        // closes.
        videoView.stopPlayback();
        finish();
    }

    //Toolbar START
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_video_player, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.toolbar_video_player_help) {
            // Only the positive button has text here, so the dialog offers just OK, which closes
            // it.
            openDialog(
                    "Help",
                    "Display the list of video files (.mp4, .3gp, .webm, .mkv) contained in Documents/" + appExternalFolder + "." + CR +
                            "Tap a file to play it.",
                    "",
                    "OK",
                    key_valid);
            return true;
        }
        if (id == R.id.toolbar_video_player_close) {
            // Close behaves exactly like Back: it stops the video, then finishes.
            videoView.stopPlayback();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //Toolbar END

    //openDialog START
    private void openDialog(String title, String message, String textNegativeButton, final String textPositiveButton, Boolean key_valid) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        // A valid key shows the coloured icon; otherwise the grey one is used.
        if(key_valid) {
            ad.setIcon(R.mipmap.ic_selvolia);
        }
        else {
            ad.setIcon(R.mipmap.ic_selvolia_grey); //If key != valid, display different icon in AlertDialog
        }
        ad.setTitle(title);
        ad.setMessage(message);
        // The empty handler lets the button simply dismiss the dialog, which AlertDialog buttons
        // do by default.
        ad.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The negative button finishes the whole activity, not just the dialog.
        ad.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alertDialog = ad.create();
        alertDialog.show();
    }
    //openDialog END
}
