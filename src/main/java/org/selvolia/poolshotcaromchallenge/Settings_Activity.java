/*
 * Edits the settings that the other screens read from the preference file: start status, update
 * check, language, display flags, auto-hide delay, custom drills sub-directory and tint color, the
 * four projector tables, the slideshow and the video margins. Values are kept as the types and
 * under the keys their readers use (Stat_Activity's settings copy lists them all). Only one
 * table's block is shown; the table selector, which is also the active projector location, keeps
 * the other tables' values in memory until Save writes all four under their own keys.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

/**
 * Two kinds of state: the views are the only copy of the scalar settings until Save, while the
 * table arrays are the copy that counts for all four tables, the views holding just the one at
 * tableShown.
 */
public class Settings_Activity extends AppCompatActivity {

    /**
     * Written to LAST_ACTIVITY only by a Save that passes every check.
     */
    String currentActivity = "Settings_Activity";
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    /**
     * Read once in init; it only picks the help dialog's icon.
     */
    private Boolean key_valid;
    String LAST_ACTIVITY = "LAST_ACTIVITY";

    String USER_STATUS_AT_START = "USER_STATUS_AT_START";
    String CHECK_UPDATE = "CHECK_UPDATE";
    String LANGUAGE = "LANGUAGE";
    String DISPLAY_SCORING = "DISPLAY_SCORING";
    String WHITE_SCREEN_MARKS = "WHITE_SCREEN_MARKS";
    String CUSTOM_DRILLS_SUB_DIRECTORY = "CUSTOM_DRILLS_SUB_DIRECTORY";
    String FULL_SCREEN_TINT_COLOR = "FULL_SCREEN_TINT_COLOR";
    String PROJECTOR_LOCATION_ACTIVE = "PROJECTOR_LOCATION_ACTIVE";
    String SLIDESHOW_ROTATION = "SLIDESHOW_ROTATION";

    /**
     * Settings stored as the text of an integer, outside the tables: their keys, defaults, fields
     * and the names the error message gives them, in the same order. Both durations are minutes.
     */
    String[] NUMBER_KEYS = {"AUTO_HIDE_DELAY_MILLISECONDS", "SLIDESHOW_DURATION", "IMAGE_DURATION",
            "VIDEO_TOP_MARGIN", "VIDEO_BOTTOM_MARGIN", "VIDEO_LEFT_MARGIN", "VIDEO_RIGHT_MARGIN"};
    /**
     * NUMBER_KEYS, NUMBER_DEFAULTS, NUMBER_IDS and NUMBER_LABELS are parallel: index 0 is
     * AUTO_HIDE_DELAY_MILLISECONDS, default "3000", field editTextAutoHideDelay, label "Auto Hide
     * Delay". A new setting needs one entry in each array, at the same position.
     */
    String[] NUMBER_DEFAULTS = {"3000", "60", "1", "0", "0", "0", "0"};
    int[] NUMBER_IDS = {R.id.editTextAutoHideDelay, R.id.editTextSlideshowDuration, R.id.editTextImageDuration,
            R.id.editTextVideoTopMargin, R.id.editTextVideoBottomMargin, R.id.editTextVideoLeftMargin, R.id.editTextVideoRightMargin};
    String[] NUMBER_LABELS = {"Auto Hide Delay", "Slideshow Duration", "Image Duration",
            "Video Top Margin", "Video Bottom Margin", "Video Left Margin", "Video Right Margin"};
    /**
     * Filled in init, in the order of NUMBER_IDS.
     */
    EditText[] editTextNumbers = new EditText[NUMBER_KEYS.length];

    /**
     * Table margins, stored as the text of an integer. Table 1 uses these keys as they are, tables
     * 2 to 4 add _2, _3 and _4, as Full_Screen_Activity's getMargins reads them.
     */
    String[] MARGIN_KEYS = {"TOP_MARGIN", "BOTTOM_MARGIN", "LEFT_MARGIN", "RIGHT_MARGIN",
            "LONG_CUSHIONS_MARKS_TOP_MARGIN", "LONG_CUSHIONS_MARKS_BOTTOM_MARGIN", "LONG_CUSHIONS_MARKS_LEFT_MARGIN", "LONG_CUSHIONS_MARKS_RIGHT_MARGIN",
            "SHORT_CUSHIONS_MARKS_TOP_MARGIN", "SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN", "SHORT_CUSHIONS_MARKS_LEFT_MARGIN", "SHORT_CUSHIONS_MARKS_RIGHT_MARGIN"};
    /**
     * Parallel to MARGIN_KEYS: entry i is the field for key i in the single block of table views.
     */
    int[] MARGIN_IDS = {R.id.editTextTopMargin, R.id.editTextBottomMargin, R.id.editTextLeftMargin, R.id.editTextRightMargin,
            R.id.editTextLongCushionsMarksTopMargin, R.id.editTextLongCushionsMarksBottomMargin, R.id.editTextLongCushionsMarksLeftMargin, R.id.editTextLongCushionsMarksRightMargin,
            R.id.editTextShortCushionsMarksTopMargin, R.id.editTextShortCushionsMarksBottomMargin, R.id.editTextShortCushionsMarksLeftMargin, R.id.editTextShortCushionsMarksRightMargin};
    /**
     * Names used in the error message, parallel to MARGIN_KEYS.
     */
    String[] MARGIN_LABELS = {"Top Margin", "Bottom Margin", "Left Margin", "Right Margin",
            "Long Cushions Marks Top Margin", "Long Cushions Marks Bottom Margin", "Long Cushions Marks Left Margin", "Long Cushions Marks Right Margin",
            "Short Cushions Marks Top Margin", "Short Cushions Marks Bottom Margin", "Short Cushions Marks Left Margin", "Short Cushions Marks Right Margin"};
    /**
     * Filled in init; they hold the values of the table at tableShown.
     */
    EditText[] editTextMargins = new EditText[MARGIN_KEYS.length];

    /**
     * Values of the four tables, index 0 for Table #1: name, marks style, the two flags and the
     * margins. tableShown is the table whose values are in the block's views.
     */
    String[] tableNames = new String[4];
    String[] tableMarksStyles = new String[4];
    boolean[] tableDisplayMarks = new boolean[4];
    boolean[] tableEnableAdjustment = new boolean[4];
    /**
     * tableMargins[t][i] holds key i of table t as the text typed; it is checked only on Save.
     */
    String[][] tableMargins = new String[4][MARGIN_KEYS.length];
    /**
     * A position among radioGroupTable's children, used directly as the index into the table
     * arrays, so the group's first four buttons must stand for Table #1 to Table #4 in that order.
     */
    int tableShown;

    String CR = "\n";

    SharedPreferences preferencesSettings;

    Button buttonSave;
    Button buttonClose;

    RadioGroup radioGroupUserStatusAtStart;
    RadioGroup radioGroupLanguage;
    RadioGroup radioGroupTable;
    RadioGroup radioGroupMarksStyle;

    CheckBox checkBoxCheckUpdate;
    CheckBox checkBoxDisplayScoring;
    CheckBox checkBoxWhiteScreenMarks;
    CheckBox checkBoxDisplayCushionsMarks;
    CheckBox checkBoxEnableMarksMarginsAdjustment;
    CheckBox checkBoxSlideshowRotation;

    EditText editTextCustomDrillsSubDirectory;
    EditText editTextTintColor;
    EditText editTextTableName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // The keyboard stays hidden when the screen opens, although it has text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        init();
    }

    /**
     * Finds the views and fills them from the preferences, with the defaults of their readers. The
     * table selector is checked before its listener is attached, so restoring it moves no values.
     */
    private void init() {
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_settings);
        setSupportActionBar(toolbar);

        buttonSave = (Button) findViewById(R.id.buttonSave);
        buttonClose = (Button) findViewById(R.id.buttonClose);

        radioGroupUserStatusAtStart = (RadioGroup) findViewById(R.id.radioGroupUserStatusAtStart);
        // The stored text is matched against the buttons' labels; with nothing stored, the "Admin"
        // button is checked.
        checkRadioButton(radioGroupUserStatusAtStart, preferencesSettings.getString(USER_STATUS_AT_START, "Admin"));
        radioGroupLanguage = (RadioGroup) findViewById(R.id.radioGroupLanguage);
        checkRadioButton(radioGroupLanguage, preferencesSettings.getString(LANGUAGE, "English"));

        checkBoxCheckUpdate = (CheckBox) findViewById(R.id.checkBoxCheckUpdate);
        // These defaults apply only to keys that have never been saved.
        checkBoxCheckUpdate.setChecked(preferencesSettings.getBoolean(CHECK_UPDATE, true));
        checkBoxDisplayScoring = (CheckBox) findViewById(R.id.checkBoxDisplayScoring);
        checkBoxDisplayScoring.setChecked(preferencesSettings.getBoolean(DISPLAY_SCORING, true));
        checkBoxWhiteScreenMarks = (CheckBox) findViewById(R.id.checkBoxWhiteScreenMarks);
        checkBoxWhiteScreenMarks.setChecked(preferencesSettings.getBoolean(WHITE_SCREEN_MARKS, true));
        checkBoxSlideshowRotation = (CheckBox) findViewById(R.id.checkBoxSlideshowRotation);
        checkBoxSlideshowRotation.setChecked(preferencesSettings.getBoolean(SLIDESHOW_ROTATION, false));

        // An empty sub-directory is stored and shown as empty; no default folder is filled in.
        editTextCustomDrillsSubDirectory = (EditText) findViewById(R.id.editTextCustomDrillsSubDirectory);
        editTextCustomDrillsSubDirectory.setText(preferencesSettings.getString(CUSTOM_DRILLS_SUB_DIRECTORY, ""));
        editTextTintColor = (EditText) findViewById(R.id.editTextTintColor);
        editTextTintColor.setText(preferencesSettings.getString(FULL_SCREEN_TINT_COLOR, "#00000000"));

        for (int i = 0; i < NUMBER_KEYS.length; i++) {
            editTextNumbers[i] = (EditText) findViewById(NUMBER_IDS[i]);
            // Kept as text here; only Save checks that they parse as integers.
            editTextNumbers[i].setText(preferencesSettings.getString(NUMBER_KEYS[i], NUMBER_DEFAULTS[i]));
        }

        // The marks flags default to true as Full_Screen_Activity's setCushionsMarks reads them.
        for (int t = 0; t < 4; t++) {
            // The name and marks style keys number every table, Table #1 included
            // ("PROJECTOR_LOCATION_1_NAME", "CUSHIONS_MARKS_STYLE_1"), unlike the keys that
            // tableKey builds.
            tableNames[t] = preferencesSettings.getString("PROJECTOR_LOCATION_" + (t + 1) + "_NAME", "");
            tableMarksStyles[t] = preferencesSettings.getString("CUSHIONS_MARKS_STYLE_" + (t + 1), "1");
            tableDisplayMarks[t] = preferencesSettings.getBoolean(tableKey("DISPLAY_CUSHIONS_MARKS", t), true);
            tableEnableAdjustment[t] = preferencesSettings.getBoolean(tableKey("ENABLE_MARKS_MARGINS_ADJUSTMENT", t), true);
            for (int i = 0; i < MARGIN_KEYS.length; i++) {
                // A margin that was never saved reads as "0".
                tableMargins[t][i] = preferencesSettings.getString(tableKey(MARGIN_KEYS[i], t), "0");
            }
        }

        editTextTableName = (EditText) findViewById(R.id.editTextTableName);
        radioGroupMarksStyle = (RadioGroup) findViewById(R.id.radioGroupMarksStyle);
        checkBoxDisplayCushionsMarks = (CheckBox) findViewById(R.id.checkBoxDisplayCushionsMarks);
        checkBoxEnableMarksMarginsAdjustment = (CheckBox) findViewById(R.id.checkBoxEnableMarksMarginsAdjustment);
        // One set of table views serves all four tables; showTable and storeTable move values
        // between these views and the arrays.
        for (int i = 0; i < MARGIN_KEYS.length; i++) {
            editTextMargins[i] = (EditText) findViewById(MARGIN_IDS[i]);
        }

        radioGroupTable = (RadioGroup) findViewById(R.id.radioGroupTable);
        // This button is checked before the listener below is attached, so no change handler runs
        // and no table values are moved while the screen is set up.
        checkRadioButton(radioGroupTable, preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1"));
        // Turns the checked button's id into its position, which is the table index.
        tableShown = radioGroupTable.indexOfChild(findViewById(radioGroupTable.getCheckedRadioButtonId()));
        showTable(tableShown);

        // Keeps the shown table's edits, then fills the block with the chosen table's values.
        radioGroupTable.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The order matters: the views still hold the old table, so they are stored under
                // the old tableShown before it changes. Example: moving from Table #1 to Table #3
                // stores the views into index 0, then shows index 2. Storing after the change
                // would copy the old table's values over the new one.
                storeTable(tableShown);
                tableShown = group.indexOfChild(findViewById(checkedId));
                showTable(tableShown);
            }
        });

        // Save leaves the screen open; only Close or the toolbar's close item ends it.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePreferencesSettings();
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Key of a table setting: as given for Table #1 (t = 0), with _2, _3 or _4 for the others.
     */
    private String tableKey(String key, int t) {
        // Example: tableKey("TOP_MARGIN", 2) gives "TOP_MARGIN_3", and tableKey("TOP_MARGIN", 0)
        // gives "TOP_MARGIN".
        return t == 0 ? key : key + "_" + (t + 1);
    }

    /**
     * Fills the block from memory only; the preferences are not read again.
     */
    private void showTable(int t) {
        editTextTableName.setText(tableNames[t]);
        checkRadioButton(radioGroupMarksStyle, tableMarksStyles[t]);
        checkBoxDisplayCushionsMarks.setChecked(tableDisplayMarks[t]);
        checkBoxEnableMarksMarginsAdjustment.setChecked(tableEnableAdjustment[t]);
        for (int i = 0; i < MARGIN_KEYS.length; i++) {
            editTextMargins[i].setText(tableMargins[t][i]);
        }
    }

    private void storeTable(int t) {
        tableNames[t] = editTextTableName.getText().toString();
        // The marks style is stored as the label of the checked button, the same text
        // checkRadioButton matches when it is shown again.
        tableMarksStyles[t] = checkedText(radioGroupMarksStyle);
        tableDisplayMarks[t] = checkBoxDisplayCushionsMarks.isChecked();
        tableEnableAdjustment[t] = checkBoxEnableMarksMarginsAdjustment.isChecked();
        for (int i = 0; i < MARGIN_KEYS.length; i++) {
            tableMargins[t][i] = editTextMargins[i].getText().toString();
        }
    }

    /**
     * Checks the button whose text is value; a value that matches no button leaves the choice as
     * it was.
     */
    private void checkRadioButton(RadioGroup group, String value) {
        // Every child is treated as a RadioButton. Checking one button in a RadioGroup unchecks
        // the others, so if two labels equal value, the last of them stays checked.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            if (radioButton.getText().toString().equals(value)) {
                radioButton.setChecked(true);
            }
        }
    }

    private String checkedText(RadioGroup group) {
        // The group must have a checked button; that button's label is the value stored.
        return ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
    }

    /**
     * The readers parse these values, so each number must parse as an integer and the tint as a
     * color. The first one that does not is named in a Toast and nothing is saved. Otherwise every
     * key is committed and LAST_ACTIVITY tells Full_Screen_Activity to read its settings again.
     */
    public void updatePreferencesSettings() {
        // The shown table's views are stored first, so their edits are checked and saved along
        // with the other tables.
        storeTable(tableShown);
        for (int i = 0; i < NUMBER_KEYS.length; i++) {
            // parseInt refuses empty text, spaces, decimals and values outside the int range: "-5"
            // passes, while "" and "5.0" do not.
            if (!isInteger(editTextNumbers[i].getText().toString())) {
                Toast.makeText(getApplicationContext(), NUMBER_LABELS[i] + " value not valid", Toast.LENGTH_LONG).show();
                return;
            }
        }
        for (int t = 0; t < 4; t++) {
            for (int i = 0; i < MARGIN_KEYS.length; i++) {
                // All four tables are checked, not only the one on screen; a bad value in a hidden
                // table is named with its table number, for example "Top Margin of Table #3 value
                // not valid".
                if (!isInteger(tableMargins[t][i])) {
                    Toast.makeText(getApplicationContext(), MARGIN_LABELS[i] + " of Table #" + (t + 1) + " value not valid", Toast.LENGTH_LONG).show();
                    return;
                }
            }
        }
        String tintColor = editTextTintColor.getText().toString();
        try {
            // parseColor accepts "#RRGGBB", "#AARRGGBB" and a set of color names, and throws
            // IllegalArgumentException for anything else, which refuses the save.
            Color.parseColor(tintColor);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getApplicationContext(), "Full Screen Tint Color value not valid", Toast.LENGTH_LONG).show();
            return;
        }

        // Nothing is written until every check has passed, so a refused Save leaves all stored
        // values as they were.
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(USER_STATUS_AT_START, checkedText(radioGroupUserStatusAtStart));
        editor.putBoolean(CHECK_UPDATE, checkBoxCheckUpdate.isChecked());
        editor.putString(LANGUAGE, checkedText(radioGroupLanguage));
        editor.putBoolean(DISPLAY_SCORING, checkBoxDisplayScoring.isChecked());
        editor.putBoolean(WHITE_SCREEN_MARKS, checkBoxWhiteScreenMarks.isChecked());
        editor.putString(CUSTOM_DRILLS_SUB_DIRECTORY, editTextCustomDrillsSubDirectory.getText().toString());
        editor.putString(FULL_SCREEN_TINT_COLOR, tintColor);
        editor.putBoolean(SLIDESHOW_ROTATION, checkBoxSlideshowRotation.isChecked());
        for (int i = 0; i < NUMBER_KEYS.length; i++) {
            editor.putString(NUMBER_KEYS[i], editTextNumbers[i].getText().toString());
        }
        // The table on screen at Save becomes the active projector location.
        editor.putString(PROJECTOR_LOCATION_ACTIVE, checkedText(radioGroupTable));
        for (int t = 0; t < 4; t++) {
            // Each table's values go under that table's own keys, so tables that were never shown
            // are written back unchanged.
            editor.putString("PROJECTOR_LOCATION_" + (t + 1) + "_NAME", tableNames[t]);
            editor.putString("CUSHIONS_MARKS_STYLE_" + (t + 1), tableMarksStyles[t]);
            editor.putBoolean(tableKey("DISPLAY_CUSHIONS_MARKS", t), tableDisplayMarks[t]);
            editor.putBoolean(tableKey("ENABLE_MARKS_MARGINS_ADJUSTMENT", t), tableEnableAdjustment[t]);
            for (int i = 0; i < MARGIN_KEYS.length; i++) {
                editor.putString(tableKey(MARGIN_KEYS[i], t), tableMargins[t][i]);
            }
        }
        // Written in the same commit as the settings, so the LAST_ACTIVITY value and the new
        // settings are stored together.
        editor.putString(LAST_ACTIVITY, currentActivity);
        // commit writes synchronously; its result is not used.
        editor.commit();
    }

    private boolean isInteger(String textValue) {
        try {
            Integer.parseInt(textValue);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.toolbar_settings_help) {
            openDialog("Help", "Settings of the application, the projector tables, the slideshow and the videos. Save checks and stores them all." + CR + CR + "Please report any bug or comment with Screenshot to support@contact.example", "", "OK", key_valid);
            return true;
        } else if (id == R.id.toolbar_settings_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // key comes from KEY_VALID; when that is false or was never stored, the icon is grey.
        if(key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // The OK button does nothing beyond the dismissal that every dialog button brings.
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialogBuilder.create().show();
    }
}
