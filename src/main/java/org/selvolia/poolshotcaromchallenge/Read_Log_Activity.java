/*
 * Shows the app's private log file, log.text in the app files directory, in a TextView and lets
 * the user clear it. onCreate reads the key flag, puts the log size in bytes in the toolbar title
 * and loads the whole file into textViewLog. The clear menu item overwrites the file with a single
 * timestamped line and closes the activity. The help item shows a dialog whose icon depends on
 * key_valid.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Read_Log_Activity extends AppCompatActivity {

    Toolbar toolbar;
    String toolbarTitle;
    String currentActivity = "Read_Log_Activity";
    /**
     * Used with getFilesDir for the size check and with openFileInput and openFileOutput, which
     * work in that same directory.
     */
    private static final String LOG_FILENAME = "log.text";
    String logText;
    TextView textViewLog;
    //SharedPreferences
    SharedPreferences preferencesSettings;
    private Boolean key_valid;
    //Dialogs
    String CR = "\n"; // carriage return newline
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";
    //SharedPreferences KEYS VALUES
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    //Other
    String activityTitle = "Log";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_log);
        //hide keyboard during activity create
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //SharedPreferences
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS,MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID,false); //false = valeur par defaut

        toolbar = (Toolbar) findViewById(R.id.toolbar_readlog);
        setSupportActionBar(toolbar);
        // Keeps the title set by the layout before the size title below may replace it.
        toolbarTitle = toolbar.getTitle().toString();

        File file = new File(getFilesDir() + "/" + LOG_FILENAME);
        if(file.exists() && file.isFile()) {
            // For a 2048-byte file the title becomes "Log (2048 bytes)"; with no file, the layout
            // title stays.
            toolbar.setTitle(activityTitle + " (" +  getFileSizeBytes(file) + ")");
        }

        textViewLog = (TextView) findViewById(R.id.textViewLog);

        String line;
        FileInputStream fis = null;
        try {
            fis = openFileInput(LOG_FILENAME);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            // Each line gets CR appended, so the shown text always ends with a newline even if the
            // file did not; for an empty file, logText is empty.
            while ((line = br.readLine()) != null) {
                sb.append(line).append(CR);
            }
            logText = line = sb.toString();
            textViewLog.setText(logText);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing fis releases the file handle whether or not reading failed.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //Toolbar START
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_readlog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.toolbar_readlog_help) {
            title = "Help";
            message =
                    "The Log file is displayed." + CR + CR +
                    "Please report any bug or comment with Screenshot to support@feedback.example";
            textNegativeButton = "";
            textPositiveButton = "OK";
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
            return true;
        }
        if (id == R.id.toolbar_readlog_clear) {
            Date dateToBeStored = new Date(); //date de maintenant
            // The pattern gives the abbreviated day name, day of month, abbreviated month, year
            // and 24-hour time, in the device's default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
            String dateString = formatter.format(dateToBeStored); //date reformatee
            String textToStore = dateString + " - Log File cleared" + CR;
            logText = textToStore;
            // The file is overwritten with this one line, so the clearing itself is recorded;
            // finish follows, so the cleared log is never shown here.
            clearLogFile(logText);
            finish();
            return true;
        }
        if (id == R.id.toolbar_readlog_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Toolbar END

    //openDialog START
    private void openDialog(String title, String message, String textNegativeButton, final String textPositiveButton, Boolean key_valid) {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        if(key_valid) {
            ad.setIcon(R.drawable.ic_selvolia);
        }
        else {
            ad.setIcon(R.drawable.ic_selvolia_grey); //If key != valid, display different icon in AlertDialog
        }
        ad.setTitle(title);
        ad.setMessage(message);
        ad.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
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


    //clearLogFile START
    private void clearLogFile(String textToStore) {
        //Clear LOG_File (keep last date)
        FileOutputStream fos = null;

        try {
            // MODE_PRIVATE replaces the file's content rather than appending to it, which is what
            // leaves only the given text.
            fos = openFileOutput(LOG_FILENAME, Context.MODE_PRIVATE);
            fos.write(textToStore.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    //clearLogFile END


    /**
     * Get file length in megabytes only.
     *
     * @param file file.
     * @return file length.
     */
    private static String getFileSizeMegaBytes(File file) {
        // Divides by 1024*1024 as a double, so 1048576 bytes gives "1.0 mb" and 524288 gives "0.5
        // mb".
        return (double) file.length() / (1024 * 1024) + " mb";
    }

    /**
     * Get file length in kilobytes only.
     *
     * @param file file.
     * @return file length.
     */
    private static String getFileSizeKiloBytes(File file) {
        // 1536 bytes gives "1.5  kb", with two spaces before the unit.
        return (double) file.length() / (1024) + "  kb";
    }

    /**
     * Get file length in bytes only.
     *
     * @param file file.
     * @return file length.
     */
    private static String getFileSizeBytes(File file) {
        // Raw byte count, the form that onCreate puts in the title.
        return file.length() + " bytes";
    }

}
