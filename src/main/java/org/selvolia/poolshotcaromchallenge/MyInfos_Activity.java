/*
 * Lets the user edit a personal note for one drill, given by the DRILL_NUMBER intent extra, and
 * choose whether it shows at the top or the bottom. init records this screen as the last activity
 * in the shared preferences and wires the views and listeners. displayScreen then fills the text
 * and the position from the map My_SQLite_Tools returns for the drill number. Editing the text or
 * changing the radio choice enables Save and Cancel: Cancel reloads from the database, while Save
 * asks for confirmation, writes the trimmed text and the position back, then disables both buttons
 * again. The toolbar offers a help dialog and a close item.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.HashMap;

public class MyInfos_Activity extends AppCompatActivity {

    /**
     * Value written under LAST_ACTIVITY each time the screen is created.
     */
    String currentActivity = "MyInfos_Activity";

    /**
     * Built during field initialisation with this activity as its context, before onCreate runs;
     * every read and write on this screen goes through it.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    /**
     * Drill whose infos are edited; 0 when the intent carries no DRILL_NUMBER extra. It is both
     * the lookup key for reads and saves and the number shown in the toolbar title.
     */
    int myInfosDrillNumber;

    EditText editTextMyInfos;
    RadioGroup radioGroupMyInfosPosition;
    RadioButton radioButtonMyInfosAtTop;
    RadioButton radioButtonMyInfosAtBottom;

    Button btnDismiss;
    Button btnCancel;
    Button btnSave;

    /**
     * The help item in onOptionsItemSelected overwrites these fields before opening its dialog;
     * saveMyInfos uses local variables of the same names instead, so it leaves them alone.
     */
    String CR = "\n";
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";
    /**
     * Set by the radio listener, but at save time it is recomputed from the buttons by
     * getTopOrBottom, so the buttons are what decides the stored value.
     */
    String MyInfosPosition = "0"; // "0" = 'Top', "1" = 'Bottom'

    /**
     * Read once in init from KEY_VALID, defaulting to false; it only chooses which icon the help
     * dialog shows.
     */
    private Boolean key_valid;

    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    SharedPreferences preferencesSettings;
    String KEY_VALID = "KEY_VALID";
    String LAST_ACTIVITY = "LAST_ACTIVITY";
    String DRILL_NUMBER = "DRILL_NUMBER";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_infos);

        // Keeps the keyboard closed while the layout first appears; showKeyboard switches the mode
        // to visible at the end of init, once the cursor is placed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); // Soft Keyboard hidden

        init();
    }

    private void init() {

        // *** Get Preferences ***
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

        // *** Update 'LAST_ACTIVITY' in preferencesSettings ***
        updateLastActivityPreferencesSettings();

        Intent previousActivityIntent = getIntent();
        myInfosDrillNumber = previousActivityIntent.getIntExtra(DRILL_NUMBER, 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_myinfos);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Infos Edition - Drill #" + myInfosDrillNumber);

        editTextMyInfos = (EditText) findViewById(R.id.editTextMyInfos);
        radioGroupMyInfosPosition = (RadioGroup) findViewById(R.id.radioGroupMyInfosPosition);
        radioButtonMyInfosAtTop = (RadioButton) findViewById(R.id.radioButtonMyInfosAtTop);
        radioButtonMyInfosAtBottom = (RadioButton) findViewById(R.id.radioButtonMyInfosAtBottom);

        btnDismiss = (Button) findViewById(R.id.buttonDismissMyInfos);
        btnCancel = (Button) findViewById(R.id.buttonCancelMyInfos);
        btnSave = (Button) findViewById(R.id.buttonSaveMyInfos);

        // **** Load Screen ****
        displayScreen();

        // **** Activate onClick on fields ****
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss closes the screen without saving, so unsaved edits are lost.
                finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards edits by reloading the stored text and position; if nothing is
                // stored, displayScreen changes nothing and the edits stay on screen.
                displayScreen();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveMyInfos();
            }
        });

        // Added after the first displayScreen call, so the initial load leaves Save and Cancel as
        // the layout defines them; later reloads from Cancel do fire it and re-enable both.
        editTextMyInfos.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnSave.setEnabled(true);
                btnCancel.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Like the text watcher, registered after the initial load, so only user choices and later
        // reloads reach it.
        radioGroupMyInfosPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (radioButtonMyInfosAtTop.isChecked()) {
                    MyInfosPosition = "0";
                } else if (radioButtonMyInfosAtBottom.isChecked()) {
                    MyInfosPosition = "1";
                }
                btnSave.setEnabled(true);
                btnCancel.setEnabled(true);
            }
        });

        // Focuses the text and puts the cursor after the loaded text so typing appends, then asks
        // for the keyboard.
        editTextMyInfos.requestFocus();
        editTextMyInfos.setSelection(editTextMyInfos.getText().length());
        showKeyboard();
    }

    private void showKeyboard() {
        // Changes the window's soft input mode rather than calling the input method; hideKeyboard
        // uses InputMethodManager instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE); // Soft Keyboard Visible
    }

    public void displayScreen() {
        // The drill number is passed as a string; an empty map means nothing is stored, and then
        // the fields keep whatever they already hold.
        HashMap<String, String> HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(myInfosDrillNumber));

        if (HMInfos.size() != 0) {
            String myInfos = HMInfos.get("texte");
            // **** Load MyInfos Position ****
            if (HMInfos.get("position").equalsIgnoreCase("0")) {
                radioButtonMyInfosAtTop.setChecked(true);
            } else {
                radioButtonMyInfosAtBottom.setChecked(true);
            }
            // **** Load MyInfos Text ****
            editTextMyInfos.setText(myInfos);
        }
    }

    /**
     * Opens a confirmation dialog; nothing is written unless YES is pressed, and NO only closes
     * the dialog.
     */
    public void saveMyInfos(){

        String title = "Save My Infos";
        String message = "Do you really want to update this infos text ?";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MyInfos_Activity.this);
        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                    HashMap<String, String> queryValuesMap = new HashMap<>();
                    // The drill number goes into the map under both "sDrillNumber" and
                    // "drillnumber"; updateInfos receives the whole map.
                    queryValuesMap.put("sDrillNumber", String.valueOf(myInfosDrillNumber));
                    queryValuesMap.put("drillnumber", String.valueOf(myInfosDrillNumber));

                    // Read again from the radio buttons, so the result is Top whenever Bottom is
                    // not checked.
                    MyInfosPosition = getTopOrBottom();
                    queryValuesMap.put("position", MyInfosPosition);

                    // Surrounding whitespace is trimmed first, so a text of only spaces is saved
                    // as an empty string.
                    queryValuesMap.put("texte", editTextMyInfos.getText().toString().trim());

                    mySQLiteTools.updateInfos(queryValuesMap);

                // After a save the screen counts as unchanged: Save and Cancel stay disabled until
                // the next edit, and focus moves to Dismiss before the keyboard is hidden.
                btnSave.setEnabled(false);
                btnCancel.setEnabled(false);
                btnDismiss.requestFocus();

                hideKeyboard();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns "1" when Bottom is checked and "0" otherwise, including when neither button is
     * checked.
     */
    public String getTopOrBottom() {
        String pos = "0";
        if (radioButtonMyInfosAtBottom.isChecked()) {
            pos = "1";
        }
        return pos;
    }

    public void hideKeyboard() {
        // A focused view is needed for its window token; with nothing focused the keyboard is left
        // as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Two-button dialog: the positive button only closes the dialog, the negative one also
     * finishes the activity. The key flag picks the coloured icon when true and the grey one when
     * false.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MyInfos_Activity.this);
        if (key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // *** Don't close this Activity. Stay on MyInfos Screen ***
            }
        });
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    // **************************************************** Toolbar ******************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_myinfos, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.toolbar_myinfos_help) {
            title = "Help";
            message = "- You can edit the text of your own infos in your choosen language." + CR
                    + "You can make your own infos appear at top or at bottom of Drill Infos." + CR + CR
            + "- You can add, modify, delete PDF files from your own custom infos." + CR
                    + "The line where is the name of pdf file must contain only one name of pdf file and must end with .pdf" + CR + CR
            + "- You can determine the page number of the drill to choose the first page to be shown : " + CR
                    + "The line must contain only the Starting page number." + CR + "For example : Starting page #1" + CR
                    + "If the number is out of range of existing pages, the page 0 will be shown." + CR + CR
                    + "Please report any bug or comment with Screenshot to support@drills.example";
            // Empty negative label, so the help dialog offers only OK, which leaves the screen
            // open.
            textNegativeButton = "";
            textPositiveButton = "OK";
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
            return true;
        }

        if (id == R.id.toolbar_myinfos_close) {
            // The close item finishes without saving, like Dismiss.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateLastActivityPreferencesSettings(){
        // *** Update 'LAST_ACTIVITY' in preferencesSettings ***
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        // commit writes synchronously, and init calls this before the views are set up, so the
        // value is stored by the time the screen appears.
        editor.commit();
    }

}
