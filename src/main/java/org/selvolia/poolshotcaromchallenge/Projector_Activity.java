/*
 * Helps plan a projector mounted above a pool table: each distance has a meters field and a feet
 * field, the fields are filled from SharedPreferences, and a field that loses focus rewrites its
 * twin and any values derived from it. Throw distance, display width and throw ratio are linked
 * both ways through updateThrowRatio and updateThrowDistance, so editing either side rewrites the
 * other. The Calculate button compares the height the lens needs with the height available above
 * the table, then colors the table-to-ceiling label to show the result. Every number lives as text
 * in the EditTexts, written by one shared DecimalFormat and read back through doubleValueOf.
 * updatePreferencesSettings copies that text into the preference file on Save, on the Close
 * button, and when the table size or support type changes.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Nearly all working state sits in the views. The String fields below only hold persisted text
 * between init, updatePreferencesSettings and the next launch, and lastEntry is the one piece of
 * state that links the focus listeners to the Calculate button.
 */
public class Projector_Activity extends AppCompatActivity {

    /**
     * Value written under the LAST_ACTIVITY key by updateLastActivityPreferencesSettings each time
     * init builds this screen.
     */
    String currentActivity;

    /**
     * Name of the preference file that init opens in MODE_PRIVATE; every key below is read from
     * and written to this one file.
     */
    String APP_PREFERENCES_SETTINGS;

    /**
     * Preference key read once in init; the boolean stored under it only decides which icon
     * openDialog shows.
     */
    String KEY_VALID;
    /**
     * Boxed Boolean set in init, false when the key is absent. openDialog unboxes it, so the help
     * dialog must not be opened before init has run.
     */
    private Boolean key_valid;

    /**
     * Key under which the name in currentActivity is stored.
     */
    String LAST_ACTIVITY;

    /**
     * Preference keys, one for each persisted value. The constructor sets each one to its own name
     * as text, so the stored key is that text. Changing a text makes values saved under the old
     * key unreachable, and reads then fall back to the defaults in init.
     */
    String TABLE_SIZE;
    String PROJECTOR_NAME;
    String SUPPORT_TYPE;
    String DISTANCE_GROUND_TO_TABLE_SURFACE_METERS;
    String DISTANCE_GROUND_TO_TABLE_SURFACE_FEET;
    String DISTANCE_TABLE_SURFACE_TO_CEILING_METERS;
    String DISTANCE_TABLE_SURFACE_TO_CEILING_FEET;
    String DISTANCE_GROUND_TO_CEILING_METERS;
    String DISTANCE_GROUND_TO_CEILING_FEET;
    String DISTANCE_FOR_PROJECTOR_METERS;
    String DISTANCE_FOR_PROJECTOR_FEET;
    String HORIZONTAL_OFFSET_METERS;
    String HORIZONTAL_OFFSET_FEET;
    String THROW_DISTANCE_LENS_TO_TABLE_SURFACE_METERS;
    String THROW_DISTANCE_LENS_TO_TABLE_SURFACE_FEET;
    String DISPLAY_WIDTH_METERS;
    String DISPLAY_WIDTH_FEET;
    String PROJECTION_THROW_RATIO;
    String PROJECTION_THROW_RATIO_OFFICIAL;

    /**
     * Line break used to build the multi-line help message.
     */
    String CR;

    /**
     * Set in init before any read or write; both update methods call edit on it and need it to be
     * non-null.
     */
    SharedPreferences preferencesSettings;

    /**
     * Filled by screenDimensions at the start of init. No other method of this class reads these
     * four values.
     */
    int screenWidthPixels;
    int screenHeightPixels;
    double screenInches;
    double screenRatio;

    /**
     * Dialog texts. The help menu item overwrites them, but openDialog takes its title, message
     * and button labels as arguments, and the call passes literals for the buttons.
     */
    String title;
    String message;
    String textNegativeButton;
    String textPositiveButton;

    /**
     * Writes every numeric field with exactly two decimals, using the symbols of the default
     * locale, so 2 shows as 2.00 in a dot locale and as 2,00 in a comma locale; doubleValueOf
     * converts that separator back when reading.
     */
    DecimalFormat decimalFormat;

    /**
     * Name of the group whose field or radio group was last used, or empty. The Calculate button
     * switches on it to choose which ceiling distance to derive, then resets it to empty.
     */
    String lastEntry;

    /**
     * Calculate runs the height check, Save only persists, and Close persists and finishes.
     */
    Button buttonSave;
    Button buttonCalculate;
    Button buttonClose;

    /**
     * Text of the checked table-size and support-type radio buttons. Both are compared as strings
     * against the case labels in init, so they must match the button texts exactly.
     */
    String tableSize;
    String projectorName;
    String supportType;

    /**
     * Persisted text for each numeric field, kept separately for meters and feet. init loads them
     * and pushes them into the views. updatePreferencesSettings refreshes them from the views just
     * before writing, so between those calls they can be out of date.
     */
    String distanceGroundToTableSurfaceMeters;
    String distanceGroundToTableSurfaceFeet;
    String distanceTableSurfaceToCeilingMeters;
    String distanceTableSurfaceToCeilingFeet;
    String distanceGroundToCeilingMeters;
    String distanceGroundToCeilingFeet;
    String distanceForProjectorMeters;
    String distanceForProjectorFeet;
    String horizontalOffsetMeters;
    String horizontalOffsetFeet;
    String throwDistanceLensToTableSurfaceMeters;
    String throwDistanceLensToTableSurfaceFeet;
    String displayWidthMeters;
    String displayWidthFeet;
    String projectionThrowRatio;
    String projectionThrowRatioOfficial;

    /**
     * Decimal separator of the default locale as a one-character string. When it is not a dot,
     * init sets mustChangeDecimalSeparator, which makes checkDecimalSeparator turn commas into
     * dots before parsing.
     */
    String defaultSeparator;
    boolean mustChangeDecimalSeparator;

    /**
     * Table-size choices. Their texts, such as 7 ft, double as the stored TABLE_SIZE values.
     */
    RadioButton radioButton6ft;
    RadioButton radioButton7ft;
    RadioButton radioButton8ft;
    RadioButton radioButton9ft;

    /**
     * Support-type choices; their texts are stored under SUPPORT_TYPE and matched in init.
     */
    RadioButton radioButtonCeiling;
    RadioButton radioButtonMobile;

    EditText editTextProjectorName;

    /**
     * Paired inputs. Each meters field has a feet twin, and whichever one loses focus rewrites
     * both using 3.28084 feet per meter, so 2 m shows as 6.56 ft.
     */
    EditText editTextDistanceGroundToTableSurfaceMeters;
    EditText editTextDistanceGroundToTableSurfaceFeet;
    EditText editTextDistanceTableSurfaceToCeilingMeters;
    EditText editTextDistanceTableSurfaceToCeilingFeet;
    EditText editTextDistanceGroundToCeilingMeters;
    EditText editTextDistanceGroundToCeilingFeet;
    EditText editTextDistanceForProjectorMeters;
    EditText editTextDistanceForProjectorFeet;
    EditText editTextHorizontalOffsetMeters;
    EditText editTextHorizontalOffsetFeet;
    EditText editTextThrowDistanceLensToTableSurfaceMeters;
    EditText editTextThrowDistanceLensToTableSurfaceFeet;
    EditText editTextDisplayWidthMeters;
    EditText editTextDisplayWidthFeet;
    EditText editTextProjectionThrowRatio;
    EditText editTextProjectionThrowRatioOfficial;

    /**
     * Table size and support type use radio groups; the listeners on these groups save to
     * preferences as soon as the choice changes.
     */
    RadioGroup radioGroupTableSize;
    RadioGroup radioGroupSupportType;

    /**
     * Group labels. The label of the group in focus is made bold, and
     * textViewDistanceTableSurfaceToCeiling also carries the Calculate result as text and color.
     */
    TextView textViewTableSize;
    TextView textViewProjectorSupportType;
    TextView textViewDistanceGroundToTableSurface;
    TextView textViewDistanceTableSurfaceToCeiling;
    TextView textViewDistanceGroundToCeiling;
    TextView textViewDistanceForProjector;
    TextView textViewHorizontalOffset;
    TextView textViewThrowDistanceLensToTableSurface;
    TextView textViewDisplayWidth;
    TextView textViewProjectionThrowRatio;

    /**
     * Runs before onCreate, so it only sets plain values; views and preferences are looked up
     * later in init. The DecimalFormat built here takes the default locale's symbols when it is
     * constructed.
     */
    public Projector_Activity() {

        currentActivity = "Projector_Activity";

        APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";

        KEY_VALID = "KEY_VALID";

        LAST_ACTIVITY = "LAST_ACTIVITY";

        TABLE_SIZE = "TABLE_SIZE";
        PROJECTOR_NAME = "PROJECTOR_NAME";
        SUPPORT_TYPE = "SUPPORT_TYPE";
        DISTANCE_GROUND_TO_TABLE_SURFACE_METERS = "DISTANCE_GROUND_TO_TABLE_SURFACE_METERS";
        DISTANCE_GROUND_TO_TABLE_SURFACE_FEET = "DISTANCE_GROUND_TO_TABLE_SURFACE_FEET";
        DISTANCE_TABLE_SURFACE_TO_CEILING_METERS = "DISTANCE_TABLE_SURFACE_TO_CEILING_METERS";
        DISTANCE_TABLE_SURFACE_TO_CEILING_FEET = "DISTANCE_TABLE_SURFACE_TO_CEILING_FEET";
        DISTANCE_GROUND_TO_CEILING_METERS = "DISTANCE_GROUND_TO_CEILING_METERS";
        DISTANCE_GROUND_TO_CEILING_FEET = "DISTANCE_GROUND_TO_CEILING_FEET";
        DISTANCE_FOR_PROJECTOR_METERS = "DISTANCE_FOR_PROJECTOR_METERS";
        DISTANCE_FOR_PROJECTOR_FEET = "DISTANCE_FOR_PROJECTOR_FEET";
        HORIZONTAL_OFFSET_METERS = "HORIZONTAL_OFFSET_METERS";
        HORIZONTAL_OFFSET_FEET = "HORIZONTAL_OFFSET_FEET";
        THROW_DISTANCE_LENS_TO_TABLE_SURFACE_METERS = "THROW_DISTANCE_LENS_TO_TABLE_SURFACE_METERS";
        THROW_DISTANCE_LENS_TO_TABLE_SURFACE_FEET = "THROW_DISTANCE_LENS_TO_TABLE_SURFACE_FEET";
        DISPLAY_WIDTH_METERS = "DISPLAY_WIDTH_METERS";
        DISPLAY_WIDTH_FEET = "DISPLAY_WIDTH_FEET";
        PROJECTION_THROW_RATIO = "PROJECTION_THROW_RATIO";
        PROJECTION_THROW_RATIO_OFFICIAL = "PROJECTION_THROW_RATIO_OFFICIAL";

        // Used only when building the help message.
        CR = "\n";

        title = "Title";
        message = "Message";
        textNegativeButton = "NO";
        textPositiveButton = "YES";

        // Starts empty, so a Calculate click before any field gains focus skips the re-derivation
        // switch.
        lastEntry = "";

        // Two fixed decimals with DecimalFormat's default half-even rounding; for example 6.56168
        // shows as 6.56.
        decimalFormat = new DecimalFormat("0.00");

        // Assumes a dot until init reads the real separator of the locale.
        defaultSeparator = ".";
        mustChangeDecimalSeparator = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the support library can set up the window before
        // the layout is set.
        super.onCreate(savedInstanceState);
        // Must come before init, which finds every view by id in this layout.
        setContentView(R.layout.activity_projector);
        // Keeps the soft keyboard hidden when the screen opens, even though a field may start out
        // focused.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // All view lookups, restores and listener setup happen here, once per creation.
        init();
    }

    /**
     * Builds the screen in a fixed order: read the locale separator, load the saved text, find and
     * fill the views, check the saved radio buttons, attach the listeners, then record this
     * activity as the last one. The radio buttons are checked before their listeners exist, so
     * restoring a saved table size does not run the listener that would overwrite the saved
     * display width and save again.
     */
    private void init() {
        // Measured first; the results are kept in fields but not used by the layout logic below.
        screenDimensions();

        // DecimalFormat.getInstance is declared to return NumberFormat; the cast lets the code
        // read the locale's DecimalFormatSymbols.
        final DecimalFormat dfDefault_Locale = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        DecimalFormatSymbols symbols = dfDefault_Locale.getDecimalFormatSymbols();
        defaultSeparator = Character.toString(symbols.getDecimalSeparator());
        // A locale that prints two and a half as 2,50 sets the flag; a dot locale leaves it false,
        // and parsing then sees the text unchanged.
        if(!defaultSeparator.equals(".")) {
            mustChangeDecimalSeparator = true;
        }

        // MODE_PRIVATE keeps the file to this app; all reads below come from this one file.
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
        // These defaults apply only when a key is absent: a 7 ft table, the Ceiling or Wall
        // support, zero distances, a 2 m display width with its feet twin, and throw ratios of 1.
        tableSize = preferencesSettings.getString(TABLE_SIZE, "7 ft");
        projectorName = preferencesSettings.getString(PROJECTOR_NAME, "");
        supportType = preferencesSettings.getString(SUPPORT_TYPE, "Ceiling or Wall");
        distanceGroundToTableSurfaceMeters = preferencesSettings.getString(DISTANCE_GROUND_TO_TABLE_SURFACE_METERS, "0");
        distanceGroundToTableSurfaceFeet = preferencesSettings.getString(DISTANCE_GROUND_TO_TABLE_SURFACE_FEET, "0");
        distanceTableSurfaceToCeilingMeters = preferencesSettings.getString(DISTANCE_TABLE_SURFACE_TO_CEILING_METERS, "0");
        distanceTableSurfaceToCeilingFeet = preferencesSettings.getString(DISTANCE_TABLE_SURFACE_TO_CEILING_FEET, "0");
        distanceGroundToCeilingMeters = preferencesSettings.getString(DISTANCE_GROUND_TO_CEILING_METERS, "0");
        distanceGroundToCeilingFeet = preferencesSettings.getString(DISTANCE_GROUND_TO_CEILING_FEET, "0");
        distanceForProjectorMeters = preferencesSettings.getString(DISTANCE_FOR_PROJECTOR_METERS, "0");
        distanceForProjectorFeet = preferencesSettings.getString(DISTANCE_FOR_PROJECTOR_FEET, "0");
        horizontalOffsetMeters = preferencesSettings.getString(HORIZONTAL_OFFSET_METERS, "0");
        horizontalOffsetFeet = preferencesSettings.getString(HORIZONTAL_OFFSET_FEET, "0");
        throwDistanceLensToTableSurfaceMeters = preferencesSettings.getString(THROW_DISTANCE_LENS_TO_TABLE_SURFACE_METERS, "0");
        throwDistanceLensToTableSurfaceFeet = preferencesSettings.getString(THROW_DISTANCE_LENS_TO_TABLE_SURFACE_FEET, "0");
        displayWidthMeters = preferencesSettings.getString(DISPLAY_WIDTH_METERS, "2");
        displayWidthFeet = preferencesSettings.getString(DISPLAY_WIDTH_FEET, "6.56168");
        projectionThrowRatio = preferencesSettings.getString(PROJECTION_THROW_RATIO, "1");
        projectionThrowRatioOfficial = preferencesSettings.getString(PROJECTION_THROW_RATIO_OFFICIAL, "1");
        // A key that was saved holding empty text gets past the defaults above. Each empty value
        // is therefore replaced by formatted text, which for zero is 0.00 in a dot locale.
        if (My_Functions.isEmptyString(distanceGroundToTableSurfaceMeters)) {
            distanceGroundToTableSurfaceMeters = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(distanceGroundToTableSurfaceFeet)) {
            distanceGroundToTableSurfaceFeet = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(distanceTableSurfaceToCeilingMeters)) {
            distanceTableSurfaceToCeilingMeters = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(distanceTableSurfaceToCeilingFeet)) {
            distanceTableSurfaceToCeilingFeet = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(distanceGroundToCeilingMeters)) {
            distanceGroundToCeilingMeters = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(distanceGroundToCeilingFeet)) {
            distanceGroundToCeilingFeet = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(distanceForProjectorMeters)) {
            distanceForProjectorMeters = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(distanceForProjectorFeet)) {
            distanceForProjectorFeet = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(horizontalOffsetMeters)) {
            horizontalOffsetMeters = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(horizontalOffsetFeet)) {
            horizontalOffsetFeet = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(throwDistanceLensToTableSurfaceMeters)) {
            throwDistanceLensToTableSurfaceMeters = decimalFormat.format(0);
        }
        if (My_Functions.isEmptyString(throwDistanceLensToTableSurfaceFeet)) {
            throwDistanceLensToTableSurfaceFeet = decimalFormat.format(0);
        }
        // Display width falls back to 2, shown as 2.00, and the two ratios fall back to 1, shown
        // as 1.00.
        if (My_Functions.isEmptyString(displayWidthMeters)) {
            displayWidthMeters = decimalFormat.format(2);
        }
        if (My_Functions.isEmptyString(displayWidthFeet)) {
            displayWidthFeet = decimalFormat.format(6.56168);
        }
        if (My_Functions.isEmptyString(projectionThrowRatio)) {
            projectionThrowRatio = decimalFormat.format(1);
        }
        if (My_Functions.isEmptyString(projectionThrowRatioOfficial)) {
            projectionThrowRatioOfficial = decimalFormat.format(1);
        }

        // Making the toolbar the action bar lets onCreateOptionsMenu add the help and close items
        // to it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_projector);
        setSupportActionBar(toolbar);

        // Buttons are looked up here and given listeners only at the end of init.
        buttonCalculate = (Button) findViewById(R.id.buttonCalculate);
        buttonSave = (Button) findViewById(R.id.buttonSave);
        buttonClose = (Button) findViewById(R.id.buttonClose);

        radioGroupTableSize = (RadioGroup) findViewById(R.id.radioGroupTableSize);
        radioButton6ft = (RadioButton) findViewById(R.id.radioButton6ft);
        radioButton7ft = (RadioButton) findViewById(R.id.radioButton7ft);
        radioButton8ft = (RadioButton) findViewById(R.id.radioButton8ft);
        radioButton9ft = (RadioButton) findViewById(R.id.radioButton9ft);

        editTextProjectorName = (EditText) findViewById(R.id.editTextProjectorName);
        // The projector name is free text. It is never parsed and is saved as typed.
        editTextProjectorName.setText(projectorName);

        radioGroupSupportType = (RadioGroup) findViewById(R.id.radioGroupSupportType);
        radioButtonCeiling = (RadioButton) findViewById(R.id.radioButtonCeiling);
        radioButtonMobile = (RadioButton) findViewById(R.id.radioButtonMobile);

        // Each numeric field shows the stored text exactly as it was saved, which is the text the
        // field held at the last save.
        editTextDistanceGroundToTableSurfaceMeters = (EditText) findViewById(R.id.editTextDistanceGroundToTableSurfaceMeters);
        editTextDistanceGroundToTableSurfaceMeters.setText(distanceGroundToTableSurfaceMeters);
        editTextDistanceGroundToTableSurfaceFeet = (EditText) findViewById(R.id.editTextDistanceGroundToTableSurfaceFeet);
        editTextDistanceGroundToTableSurfaceFeet.setText(distanceGroundToTableSurfaceFeet);

        editTextDistanceTableSurfaceToCeilingMeters = (EditText) findViewById(R.id.editTextDistanceTableSurfaceToCeilingMeters);
        editTextDistanceTableSurfaceToCeilingMeters.setText(distanceTableSurfaceToCeilingMeters);
        editTextDistanceTableSurfaceToCeilingFeet = (EditText) findViewById(R.id.editTextDistanceTableSurfaceToCeilingFeet);
        editTextDistanceTableSurfaceToCeilingFeet.setText(distanceTableSurfaceToCeilingFeet);

        editTextDistanceGroundToCeilingMeters = (EditText) findViewById(R.id.editTextDistanceGroundToCeilingMeters);
        editTextDistanceGroundToCeilingMeters.setText(distanceGroundToCeilingMeters);
        editTextDistanceGroundToCeilingFeet = (EditText) findViewById(R.id.editTextDistanceGroundToCeilingFeet);
        editTextDistanceGroundToCeilingFeet.setText(distanceGroundToCeilingFeet);

        editTextDistanceForProjectorMeters = (EditText) findViewById(R.id.editTextDistanceForProjectorMeters);
        editTextDistanceForProjectorMeters.setText(distanceForProjectorMeters);
        editTextDistanceForProjectorFeet = (EditText) findViewById(R.id.editTextDistanceForProjectorFeet);
        editTextDistanceForProjectorFeet.setText(distanceForProjectorFeet);

        editTextHorizontalOffsetMeters = (EditText) findViewById(R.id.editTextHorizontalOffsetMeters);
        editTextHorizontalOffsetMeters.setText(horizontalOffsetMeters);
        editTextHorizontalOffsetFeet = (EditText) findViewById(R.id.editTextHorizontalOffsetFeet);
        editTextHorizontalOffsetFeet.setText(horizontalOffsetFeet);

        editTextThrowDistanceLensToTableSurfaceMeters = (EditText) findViewById(R.id.editTextThrowDistanceLensToTableSurfaceMeters);
        editTextThrowDistanceLensToTableSurfaceMeters.setText(throwDistanceLensToTableSurfaceMeters);
        editTextThrowDistanceLensToTableSurfaceFeet = (EditText) findViewById(R.id.editTextThrowDistanceLensToTableSurfaceFeet);
        editTextThrowDistanceLensToTableSurfaceFeet.setText(throwDistanceLensToTableSurfaceFeet);

        editTextDisplayWidthMeters = (EditText) findViewById(R.id.editTextDisplayWidthMeters);
        editTextDisplayWidthMeters.setText(displayWidthMeters);
        editTextDisplayWidthFeet = (EditText) findViewById(R.id.editTextDisplayWidthFeet);
        editTextDisplayWidthFeet.setText(displayWidthFeet);

        editTextProjectionThrowRatio = (EditText) findViewById(R.id.editTextProjectionThrowRatio);
        editTextProjectionThrowRatio.setText(projectionThrowRatio);
        editTextProjectionThrowRatioOfficial = (EditText) findViewById(R.id.editTextProjectionThrowRatioOfficial);
        editTextProjectionThrowRatioOfficial.setText(projectionThrowRatioOfficial);

        // Labels are found after the fields, and before the table-size switch below sets the
        // display-width label.
        textViewTableSize = (TextView) findViewById(R.id.textViewTableSize);
        textViewProjectorSupportType = (TextView) findViewById(R.id.textViewProjectorSupportType);
        textViewDistanceGroundToTableSurface = (TextView) findViewById(R.id.textViewDistanceGroundToTableSurface);
        textViewDistanceTableSurfaceToCeiling = (TextView) findViewById(R.id.textViewDistanceTableSurfaceToCeiling);
        textViewDistanceGroundToCeiling = (TextView) findViewById(R.id.textViewDistanceGroundToCeiling);
        textViewDistanceForProjector = (TextView) findViewById(R.id.textViewDistanceForProjector);
        textViewHorizontalOffset = (TextView) findViewById(R.id.textViewHorizontalOffset);
        textViewThrowDistanceLensToTableSurface = (TextView) findViewById(R.id.textViewThrowDistanceLensToTableSurface);
        textViewDisplayWidth = (TextView) findViewById(R.id.textViewDisplayWidth);
        textViewProjectionThrowRatio = (TextView) findViewById(R.id.textViewProjectionThrowRatio);

        // Restores the checked table size and its display-width label. A stored value that matches
        // none of the four cases leaves no button checked and the label as the layout defines it.
        switch (tableSize) {
            case "6 ft":
                radioButton6ft.setChecked(true);
                textViewDisplayWidth.setText("Display Width (6ft : 1.70 m = 5.58 ft)");
                break;
            case "7 ft":
                radioButton7ft.setChecked(true);
                textViewDisplayWidth.setText("Display Width (7ft : 2.00 m = 6.56 ft)");
                break;
            case "8 ft":
                radioButton8ft.setChecked(true);
                textViewDisplayWidth.setText("Display Width (8ft : 2.31 m = 7.58 ft)");
                break;
            case "9 ft":
                radioButton9ft.setChecked(true);
                textViewDisplayWidth.setText("Display Width (9ft : 2.63 m = 8.63 ft)");
                break;
        }

        // Runs when the user picks a table size. It reads the checked button's text, writes that
        // size's fixed display width in both units, and saves everything at once. For 8 ft the
        // width is 2.31 m, and 2.31 * 3.28084 = 7.578... shows as 7.58 ft.
        radioGroupTableSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId comes from this group, so the lookup returns one of the four size
                // buttons; its text becomes tableSize.
                RadioButton radioButtonChecked = (RadioButton) findViewById(checkedId);
                tableSize = radioButtonChecked.getText().toString();
                switch (tableSize) {
                    case "6 ft":
                        radioButton6ft.setChecked(true);
                        textViewDisplayWidth.setText("Display Width (6ft : 1.70 m = 5.58 ft)");
                        editTextDisplayWidthMeters.setText(decimalFormat.format(1.7));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(1.7 * 3.28084));
                        break;
                    case "7 ft":
                        radioButton7ft.setChecked(true);
                        textViewDisplayWidth.setText("Display Width (7ft : 2.00 m = 6.56 ft)");
                        editTextDisplayWidthMeters.setText(decimalFormat.format(2));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(2 * 3.28084));
                        break;
                    case "8 ft":
                        radioButton8ft.setChecked(true);
                        textViewDisplayWidth.setText("Display Width (8ft : 2.31 m = 7.58 ft)");
                        editTextDisplayWidthMeters.setText(decimalFormat.format(2.31));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(2.31 * 3.28084));
                        break;
                    case "9 ft":
                        radioButton9ft.setChecked(true);
                        textViewDisplayWidth.setText("Display Width (9ft : 2.63 m = 8.63 ft)");
                        editTextDisplayWidthMeters.setText(decimalFormat.format(2.63));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(2.63 * 3.28084));
                        break;
                }
                // Only the display-width label is made bold, and lastEntry points to it, because
                // that is the value this choice rewrote.
                setAllTextViewsNormal();
                setFontBold(textViewDisplayWidth);
                lastEntry = "DisplayWidth";
                // Saves every field, including the new width, without waiting for Save or Close.
                updatePreferencesSettings();
                // Asks for focus on the Close button. Where the button can take focus, a field
                // still being edited loses it, and that field's own listener validates it.
                buttonClose.requestFocus();
            }
        });

        // Restored before its listener is attached below, so restoring does not trigger a save.
        switch (supportType) {
            case "Ceiling or Wall":
                radioButtonCeiling.setChecked(true);
                break;
            case "Mobile":
                radioButtonMobile.setChecked(true);
                break;
        }

        // All three callbacks are empty, so typing alone changes no other field. Values are
        // checked and converted only when a field loses focus, in the focus listeners further
        // down.
        editTextProjectorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Enter from a hardware key, or the Done action, clears focus and hides the keyboard.
        // Soft-keyboard actions arrive with a null event, hence the null check. Returning true
        // consumes every action, including those that match neither test.
        editTextProjectorName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextProjectorName.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextProjectorName.getWindowToken(), 0);
                }
                return true;
            }
        });

        // Stores the chosen support text and saves right away. Unlike the table-size listener, it
        // changes no field and makes no label bold, though it still sets lastEntry.
        radioGroupSupportType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButtonChecked = (RadioButton) findViewById(checkedId);
                supportType = radioButtonChecked.getText().toString();
                updatePreferencesSettings();

                lastEntry = "SupportType";

                buttonClose.requestFocus();
            }
        });

        // Empty watcher again; the work for this field is done in the focus listener below.
        editTextDistanceGroundToTableSurfaceMeters.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Checks ground-to-table meters when the field loses focus, and marks this group when it
        // gains focus. The ignore flag makes a second loss-of-focus call for this field, arriving
        // while the body is still running, return at once, so the body never runs nested inside
        // itself.
        editTextDistanceGroundToTableSurfaceMeters.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    // A blank field becomes 0 in both units before parsing, so clearing the field
                    // never reaches the catch branch.
                    if (My_Functions.isEmptyString(editTextDistanceGroundToTableSurfaceMeters.getText().toString())) {
                        editTextDistanceGroundToTableSurfaceMeters.setText(decimalFormat.format(0));
                        editTextDistanceGroundToTableSurfaceFeet.setText(decimalFormat.format(0));
                    }
                    try {
                        // doubleValueOf accepts the locale separator. Text it cannot parse, such
                        // as letters, jumps to the catch branch.
                        double valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        // Clamps to the range 0 to 2 m; for example, 2.7 becomes 2.00 m and 6.56
                        // ft.
                        if (valueDistanceGroundToTableSurfaceMeters < 0) {
                            valueDistanceGroundToTableSurfaceMeters = 0;
                        }
                        if (valueDistanceGroundToTableSurfaceMeters > 2) {
                            valueDistanceGroundToTableSurfaceMeters = 2;
                        }
                        editTextDistanceGroundToTableSurfaceMeters.setText(decimalFormat.format(valueDistanceGroundToTableSurfaceMeters));
                        // Feet come from the clamped value before rounding: 0.756 m shows as 0.76
                        // m, while 0.756 * 3.28084 = 2.480... shows as 2.48 ft.
                        editTextDistanceGroundToTableSurfaceFeet.setText(decimalFormat.format(valueDistanceGroundToTableSurfaceMeters * 3.28084));
                        // Reads back the rounded text so that the sum below matches what the field
                        // now shows.
                        valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        double valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                        // Ground-to-ceiling is kept equal to the sum of its two parts: 0.80 m plus
                        // 2.50 m gives 3.30 m, and 3.30 * 3.28084 = 10.826... shows as 10.83 ft.
                        double valueDistanceGroundToCeilingMeters = valueDistanceGroundToTableSurfaceMeters + valueDistanceTableSurfaceToCeilingMeters;
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextDistanceGroundToTableSurfaceMeters.setText(decimalFormat.format(0));
                        editTextDistanceGroundToTableSurfaceFeet.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance Ground To Table Surface Meters value not valid (2m max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceGroundToTableSurface);
                    lastEntry = "DistanceGroundToTableSurface";
                }
            }
        });
        // Enter or Done clears focus, which runs the loss-of-focus check above.
        editTextDistanceGroundToTableSurfaceMeters.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceGroundToTableSurfaceMeters.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceGroundToTableSurfaceMeters.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDistanceGroundToTableSurfaceFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The same steps in feet. The 6.56 ft limit is the 2 m limit converted, and meters are
        // derived by dividing by 3.28084.
        editTextDistanceGroundToTableSurfaceFeet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    // Blank feet also zero the meters twin, so the pair never shows one blank and
                    // one filled value.
                    if (My_Functions.isEmptyString(editTextDistanceGroundToTableSurfaceFeet.getText().toString())) {
                        editTextDistanceGroundToTableSurfaceFeet.setText(decimalFormat.format(0));
                        editTextDistanceGroundToTableSurfaceMeters.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDistanceGroundToTableSurfaceFeet = doubleValueOf(editTextDistanceGroundToTableSurfaceFeet.getText().toString());
                        if (valueDistanceGroundToTableSurfaceFeet < 0) {
                            valueDistanceGroundToTableSurfaceFeet = 0;
                        }
                        // For example, 7 ft is clamped to 6.56 ft, and 6.56 / 3.28084 = 1.9995
                        // writes 2.00 m.
                        if (valueDistanceGroundToTableSurfaceFeet > 6.56) {
                            valueDistanceGroundToTableSurfaceFeet = 6.56;
                        }
                        // Meters are written first because the sum below reads the meters fields,
                        // never the feet fields.
                        editTextDistanceGroundToTableSurfaceMeters.setText(decimalFormat.format(valueDistanceGroundToTableSurfaceFeet / 3.28084));
                        editTextDistanceGroundToTableSurfaceFeet.setText(decimalFormat.format(valueDistanceGroundToTableSurfaceFeet));
                        double valueDistanceGroundToTableSurfaceMeters = doubleValueOf(checkDecimalSeparator(editTextDistanceGroundToTableSurfaceMeters.getText().toString()));
                        double valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                        double valueDistanceGroundToCeilingMeters = valueDistanceGroundToTableSurfaceMeters + valueDistanceTableSurfaceToCeilingMeters;
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextDistanceGroundToTableSurfaceMeters.setText(decimalFormat.format(0));
                        editTextDistanceGroundToTableSurfaceFeet.setText(decimalFormat.format(0));
                        // Both fields of the pair are zeroed before the message shows, as in the
                        // meters version.
                        Toast.makeText(getApplicationContext(), "Distance Ground To Table Surface Feet value not valid (78.74in max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceGroundToTableSurface);
                    lastEntry = "DistanceGroundToTableSurface";
                }
            }
        });
        editTextDistanceGroundToTableSurfaceFeet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceGroundToTableSurfaceFeet.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceGroundToTableSurfaceFeet.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDistanceTableSurfaceToCeilingMeters.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Checks table-to-ceiling meters, clamped to 0..10 m, then refreshes ground-to-ceiling
        // from the two meter fields.
        editTextDistanceTableSurfaceToCeilingMeters.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    // Blank becomes 0.00 in both units, so the sum below adds nothing for this
                    // part.
                    if (My_Functions.isEmptyString(editTextDistanceTableSurfaceToCeilingMeters.getText().toString())) {
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(0));
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                        if (valueDistanceTableSurfaceToCeilingMeters < 0) {
                            valueDistanceTableSurfaceToCeilingMeters = 0;
                        }
                        // For example, 12 becomes 10.00 m and 32.81 ft.
                        if (valueDistanceTableSurfaceToCeilingMeters > 10) {
                            valueDistanceTableSurfaceToCeilingMeters = 10;
                        }
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters));
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters * 3.28084));
                        // Reads ground-to-table as it stands, so that field must hold parseable
                        // text. If it does not, the exception resets this pair instead.
                        double valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        // Re-read from the rounded text, so the total adds exactly the digits the
                        // user sees.
                        valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                        double valueDistanceGroundToCeilingMeters = valueDistanceGroundToTableSurfaceMeters + valueDistanceTableSurfaceToCeilingMeters;
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(0));
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance Table Surface To Ceiling Meters value not valid (10m max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceTableSurfaceToCeiling);
                    lastEntry = "DistanceTableSurfaceToCeiling";
                }
            }
        });
        editTextDistanceTableSurfaceToCeilingMeters.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceTableSurfaceToCeilingMeters.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceTableSurfaceToCeilingMeters.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDistanceTableSurfaceToCeilingFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The feet version: 32.81 ft is the 10 m limit converted and rounded. Meters are written
        // before the sum reads them, so 8.5 ft becomes 2.59 m before it is added.
        editTextDistanceTableSurfaceToCeilingFeet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextDistanceTableSurfaceToCeilingFeet.getText().toString())) {
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(0));
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDistanceTableSurfaceToCeilingFeet = doubleValueOf(editTextDistanceTableSurfaceToCeilingFeet.getText().toString());
                        if (valueDistanceTableSurfaceToCeilingFeet < 0) {
                            valueDistanceTableSurfaceToCeilingFeet = 0;
                        }
                        // 32.81 / 3.28084 = 10.0005, which writes 10.00 m, the same cap as the
                        // meters field.
                        if (valueDistanceTableSurfaceToCeilingFeet > 32.81) {
                            valueDistanceTableSurfaceToCeilingFeet = 32.81;
                        }
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingFeet / 3.28084));
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingFeet));
                        double valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        double valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                        double valueDistanceGroundToCeilingMeters = valueDistanceGroundToTableSurfaceMeters + valueDistanceTableSurfaceToCeilingMeters;
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(0));
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance Table Surface To Ceiling Feet value not valid (32.81ft max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceTableSurfaceToCeiling);
                    lastEntry = "DistanceTableSurfaceToCeiling";
                }
            }
        });
        editTextDistanceTableSurfaceToCeilingFeet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceTableSurfaceToCeilingFeet.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceTableSurfaceToCeilingFeet.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDistanceGroundToCeilingMeters.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Editing the total works the other way round: table-to-ceiling is derived as the total
        // minus ground-to-table.
        editTextDistanceGroundToCeilingMeters.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextDistanceGroundToCeilingMeters.getText().toString())) {
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(0));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDistanceGroundToCeilingMeters = doubleValueOf(editTextDistanceGroundToCeilingMeters.getText().toString());
                        if (valueDistanceGroundToCeilingMeters < 0) {
                            valueDistanceGroundToCeilingMeters = 0;
                        }
                        // Same 10 m cap as table-to-ceiling, since the total is checked on its
                        // own.
                        if (valueDistanceGroundToCeilingMeters > 10) {
                            valueDistanceGroundToCeilingMeters = 10;
                        }
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters * 3.28084));
                        double valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        valueDistanceGroundToCeilingMeters = doubleValueOf(editTextDistanceGroundToCeilingMeters.getText().toString());
                        // For example, a total of 3.30 m with the table surface at 0.80 m gives
                        // 2.50 m, and 2.50 * 3.28084 = 8.202... shows as 8.20 ft.
                        double valueDistanceTableSurfaceToCeilingMeters = valueDistanceGroundToCeilingMeters - valueDistanceGroundToTableSurfaceMeters;
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters));
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(0));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance Ground To Ceiling Meters value not valid (10m max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceGroundToCeiling);
                    lastEntry = "DistanceGroundToCeiling";
                }
            }
        });
        editTextDistanceGroundToCeilingMeters.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceGroundToCeilingMeters.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceGroundToCeilingMeters.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDistanceGroundToCeilingFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The feet version of the total. It writes the meters total first, because the subtraction
        // below reads meters.
        editTextDistanceGroundToCeilingFeet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextDistanceGroundToCeilingFeet.getText().toString())) {
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(0));
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDistanceGroundToCeilingFeet = doubleValueOf(editTextDistanceGroundToCeilingFeet.getText().toString());
                        if (valueDistanceGroundToCeilingFeet < 0) {
                            valueDistanceGroundToCeilingFeet = 0;
                        }
                        if (valueDistanceGroundToCeilingFeet > 32.81) {
                            valueDistanceGroundToCeilingFeet = 32.81;
                        }
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingFeet / 3.28084));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingFeet));
                        double valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        double valueDistanceGroundToCeilingMeters = doubleValueOf(editTextDistanceGroundToCeilingMeters.getText().toString());
                        // For example, 9 ft becomes 2.74 m; with the table at 0.80 m this gives
                        // 1.94 m, and 1.94 * 3.28084 = 6.364... shows as 6.36 ft.
                        double valueDistanceTableSurfaceToCeilingMeters = valueDistanceGroundToCeilingMeters - valueDistanceGroundToTableSurfaceMeters;
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters));
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(0));
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance Ground To Ceiling Feet value not valid (32.81ft max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceGroundToCeiling);
                    lastEntry = "DistanceGroundToCeiling";
                }
            }
        });
        editTextDistanceGroundToCeilingFeet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceGroundToCeilingFeet.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceGroundToCeilingFeet.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDistanceForProjectorMeters.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Distance for projector has no derived fields. It is clamped to 0..1 m and is read later
        // only by the Calculate button, as part of the height needed.
        editTextDistanceForProjectorMeters.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextDistanceForProjectorMeters.getText().toString())) {
                        editTextDistanceForProjectorMeters.setText(decimalFormat.format(0));
                        editTextDistanceForProjectorFeet.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDistanceForProjectorMeters = doubleValueOf(editTextDistanceForProjectorMeters.getText().toString());
                        if (valueDistanceForProjectorMeters < 0) {
                            valueDistanceForProjectorMeters = 0;
                        }
                        // For example, 0.35 m stays and shows as 1.15 ft; 1.4 m is capped at 1.00
                        // m and 3.28 ft.
                        if (valueDistanceForProjectorMeters > 1) {
                            valueDistanceForProjectorMeters = 1;
                        }
                        editTextDistanceForProjectorMeters.setText(decimalFormat.format(valueDistanceForProjectorMeters));
                        editTextDistanceForProjectorFeet.setText(decimalFormat.format(valueDistanceForProjectorMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextDistanceForProjectorMeters.setText(decimalFormat.format(0));
                        editTextDistanceForProjectorFeet.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance for Projector Meters value not valid (1m max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceForProjector);
                    lastEntry = "DistanceForProjector";
                }
            }
        });
        editTextDistanceForProjectorMeters.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceForProjectorMeters.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceForProjectorMeters.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDistanceForProjectorFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The feet version, capped at 3.28 ft. 3.28 / 3.28084 = 0.9997 writes 1.00 m, matching the
        // meters cap.
        editTextDistanceForProjectorFeet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextDistanceForProjectorFeet.getText().toString())) {
                        editTextDistanceForProjectorFeet.setText(decimalFormat.format(0));
                        editTextDistanceForProjectorMeters.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDistanceForProjectorFeet = doubleValueOf(editTextDistanceForProjectorFeet.getText().toString());
                        if (valueDistanceForProjectorFeet < 0) {
                            valueDistanceForProjectorFeet = 0;
                        }
                        if (valueDistanceForProjectorFeet > 3.28) {
                            valueDistanceForProjectorFeet = 3.28;
                        }
                        editTextDistanceForProjectorMeters.setText(decimalFormat.format(valueDistanceForProjectorFeet / 3.28084));
                        editTextDistanceForProjectorFeet.setText(decimalFormat.format(valueDistanceForProjectorFeet));
                    } catch (NumberFormatException e) {
                        editTextDistanceForProjectorFeet.setText(decimalFormat.format(0));
                        editTextDistanceForProjectorMeters.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance for Projector Feet value not valid (3.28ft max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDistanceForProjector);
                    lastEntry = "DistanceForProjector";
                }
            }
        });
        editTextDistanceForProjectorFeet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDistanceForProjectorFeet.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDistanceForProjectorFeet.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextHorizontalOffsetMeters.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Horizontal offset is clamped to 0..1 m and changes no other field. The Calculate button
        // turns it into extra slanted length.
        editTextHorizontalOffsetMeters.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextHorizontalOffsetMeters.getText().toString())) {
                        editTextHorizontalOffsetMeters.setText(decimalFormat.format(0));
                        editTextHorizontalOffsetFeet.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueHorizontalOffsetMeters = doubleValueOf(editTextHorizontalOffsetMeters.getText().toString());
                        if (valueHorizontalOffsetMeters < 0) {
                            valueHorizontalOffsetMeters = 0;
                        }
                        if (valueHorizontalOffsetMeters > 1) {
                            valueHorizontalOffsetMeters = 1;
                        }
                        // An offset of 0.5 m shows as 0.50 m and 1.64 ft.
                        editTextHorizontalOffsetMeters.setText(decimalFormat.format(valueHorizontalOffsetMeters));
                        editTextHorizontalOffsetFeet.setText(decimalFormat.format(valueHorizontalOffsetMeters * 3.28084));
                    } catch (NumberFormatException e) {
                        editTextHorizontalOffsetMeters.setText(decimalFormat.format(0));
                        editTextHorizontalOffsetFeet.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Horizontal Offset Meters value not valid (1m max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewHorizontalOffset);
                    lastEntry = "HorizontalOffset";
                }
            }
        });
        editTextHorizontalOffsetMeters.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextHorizontalOffsetMeters.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextHorizontalOffsetMeters.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextHorizontalOffsetFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The feet version of the offset, with the same 3.28 ft cap as the projector distance.
        editTextHorizontalOffsetFeet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextHorizontalOffsetFeet.getText().toString())) {
                        editTextHorizontalOffsetFeet.setText(decimalFormat.format(0));
                        editTextHorizontalOffsetMeters.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueHorizontalOffsetFeet = doubleValueOf(editTextHorizontalOffsetFeet.getText().toString());
                        if (valueHorizontalOffsetFeet < 0) {
                            valueHorizontalOffsetFeet = 0;
                        }
                        if (valueHorizontalOffsetFeet > 3.28) {
                            valueHorizontalOffsetFeet = 3.28;
                        }
                        editTextHorizontalOffsetMeters.setText(decimalFormat.format(valueHorizontalOffsetFeet / 3.28084));
                        editTextHorizontalOffsetFeet.setText(decimalFormat.format(valueHorizontalOffsetFeet));
                    } catch (NumberFormatException e) {
                        editTextHorizontalOffsetFeet.setText(decimalFormat.format(0));
                        editTextHorizontalOffsetMeters.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Horizontal Offset Feet value not valid (3.28ft max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewHorizontalOffset);
                    lastEntry = "HorizontalOffset";
                }
            }
        });
        editTextHorizontalOffsetFeet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextHorizontalOffsetFeet.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextHorizontalOffsetFeet.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextThrowDistanceLensToTableSurfaceMeters.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Throw distance is clamped to 0..10 m. After both fields are rewritten, updateThrowRatio
        // recomputes the two ratio fields from this distance and the current display width.
        editTextThrowDistanceLensToTableSurfaceMeters.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextThrowDistanceLensToTableSurfaceMeters.getText().toString())) {
                        editTextThrowDistanceLensToTableSurfaceMeters.setText(decimalFormat.format(0));
                        editTextThrowDistanceLensToTableSurfaceFeet.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueThrowDistanceLensToTableSurfaceMeters = doubleValueOf(editTextThrowDistanceLensToTableSurfaceMeters.getText().toString());
                        if (valueThrowDistanceLensToTableSurfaceMeters < 0) {
                            valueThrowDistanceLensToTableSurfaceMeters = 0;
                        }
                        if (valueThrowDistanceLensToTableSurfaceMeters > 10) {
                            valueThrowDistanceLensToTableSurfaceMeters = 10;
                        }
                        editTextThrowDistanceLensToTableSurfaceMeters.setText(decimalFormat.format(valueThrowDistanceLensToTableSurfaceMeters));
                        editTextThrowDistanceLensToTableSurfaceFeet.setText(decimalFormat.format(valueThrowDistanceLensToTableSurfaceMeters * 3.28084));
                        // Must come after the meters field is set, because updateThrowRatio reads
                        // that field's text.
                        updateThrowRatio();
                    } catch (NumberFormatException e) {
                        editTextThrowDistanceLensToTableSurfaceMeters.setText(decimalFormat.format(0));
                        editTextThrowDistanceLensToTableSurfaceFeet.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance Throw Distance Lens To Table Surface Meters value not valid (10m max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewThrowDistanceLensToTableSurface);
                    lastEntry = "ThrowDistanceLensToTableSurface";
                }
            }
        });
        editTextThrowDistanceLensToTableSurfaceMeters.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextThrowDistanceLensToTableSurfaceMeters.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextThrowDistanceLensToTableSurfaceMeters.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextThrowDistanceLensToTableSurfaceFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The feet version writes meters first for the same reason; for example, 8 ft becomes 2.44
        // m before the ratio is recomputed from it.
        editTextThrowDistanceLensToTableSurfaceFeet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextThrowDistanceLensToTableSurfaceFeet.getText().toString())) {
                        editTextThrowDistanceLensToTableSurfaceFeet.setText(decimalFormat.format(0));
                        editTextThrowDistanceLensToTableSurfaceMeters.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueThrowDistanceLensToTableSurfaceFeet = doubleValueOf(editTextThrowDistanceLensToTableSurfaceFeet.getText().toString());
                        if (valueThrowDistanceLensToTableSurfaceFeet < 0) {
                            valueThrowDistanceLensToTableSurfaceFeet = 0;
                        }
                        if (valueThrowDistanceLensToTableSurfaceFeet > 32.81) {
                            valueThrowDistanceLensToTableSurfaceFeet = 32.81;
                        }
                        editTextThrowDistanceLensToTableSurfaceMeters.setText(decimalFormat.format(valueThrowDistanceLensToTableSurfaceFeet / 3.28084));
                        editTextThrowDistanceLensToTableSurfaceFeet.setText(decimalFormat.format(valueThrowDistanceLensToTableSurfaceFeet));
                        updateThrowRatio();
                    } catch (NumberFormatException e) {
                        editTextThrowDistanceLensToTableSurfaceFeet.setText(decimalFormat.format(0));
                        editTextThrowDistanceLensToTableSurfaceMeters.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Distance Throw Distance Lens To Table Surface Feet value not valid (32.81ft max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewThrowDistanceLensToTableSurface);
                    lastEntry = "ThrowDistanceLensToTableSurface";
                }
            }
        });
        editTextThrowDistanceLensToTableSurfaceFeet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextThrowDistanceLensToTableSurfaceFeet.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextThrowDistanceLensToTableSurfaceFeet.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDisplayWidthMeters.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Display width is clamped to 0..4 m. A new width changes the ratio, so updateThrowRatio
        // runs after both fields are rewritten. With a throw of 2.50 m, a width of 2.00 m gives a
        // ratio of 1.25 and an official ratio of 1.16.
        editTextDisplayWidthMeters.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextDisplayWidthMeters.getText().toString())) {
                        editTextDisplayWidthMeters.setText(decimalFormat.format(0));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDisplayWidthMeters = doubleValueOf(editTextDisplayWidthMeters.getText().toString());
                        if (valueDisplayWidthMeters < 0) {
                            valueDisplayWidthMeters = 0;
                        }
                        // For example, 5 becomes 4.00 m and 13.12 ft.
                        if (valueDisplayWidthMeters > 4) {
                            valueDisplayWidthMeters = 4;
                        }
                        editTextDisplayWidthMeters.setText(decimalFormat.format(valueDisplayWidthMeters));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(valueDisplayWidthMeters * 3.28084));
                        updateThrowRatio();
                    } catch (NumberFormatException e) {
                        editTextDisplayWidthMeters.setText(decimalFormat.format(0));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Display width Meters value not valid (4m max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDisplayWidth);
                    lastEntry = "DisplayWidth";
                }
            }
        });
        editTextDisplayWidthMeters.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDisplayWidthMeters.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDisplayWidthMeters.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextDisplayWidthFeet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The feet version. 13.12 ft is the 4 m cap converted, so 6.56 ft writes 2.00 m before the
        // ratio is recomputed.
        editTextDisplayWidthFeet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextDisplayWidthFeet.getText().toString())) {
                        editTextDisplayWidthFeet.setText(decimalFormat.format(0));
                        editTextDisplayWidthMeters.setText(decimalFormat.format(0));
                    }
                    try {
                        double valueDisplayWidthFeet = doubleValueOf(editTextDisplayWidthFeet.getText().toString());
                        if (valueDisplayWidthFeet < 0) {
                            valueDisplayWidthFeet = 0;
                        }
                        if (valueDisplayWidthFeet > 13.12) {
                            valueDisplayWidthFeet = 13.12;
                        }
                        editTextDisplayWidthMeters.setText(decimalFormat.format(valueDisplayWidthFeet / 3.28084));
                        editTextDisplayWidthFeet.setText(decimalFormat.format(valueDisplayWidthFeet));
                        updateThrowRatio();
                    } catch (NumberFormatException e) {
                        editTextDisplayWidthFeet.setText(decimalFormat.format(0));
                        editTextDisplayWidthMeters.setText(decimalFormat.format(0));
                        Toast.makeText(getApplicationContext(), "Display width Feet value not valid (13.12ft max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewDisplayWidth);
                    lastEntry = "DisplayWidth";
                }
            }
        });
        editTextDisplayWidthFeet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextDisplayWidthFeet.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextDisplayWidthFeet.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextProjectionThrowRatio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Editing the ratio drives the distance instead. The ratio is capped at 2, the official
        // field is set to the ratio minus 0.09, and updateThrowDistance rewrites the throw
        // distance in meters as ratio times display width.
        editTextProjectionThrowRatio.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    // An emptied ratio is refilled by updateThrowRatio from the current throw
                    // distance and width; the parse below then reads that refilled text.
                    if (My_Functions.isEmptyString(editTextProjectionThrowRatio.getText().toString())) {
                        updateThrowRatio();
                    }
                    try {
                        double valueProjectionThrowRatio = doubleValueOf(editTextProjectionThrowRatio.getText().toString());
                        if (valueProjectionThrowRatio < 0) {
                            updateThrowRatio();
                            valueProjectionThrowRatio = doubleValueOf(editTextProjectionThrowRatio.getText().toString());
                        }
                        // For example, 2.4 becomes 2.00 and its official twin 1.91.
                        if (valueProjectionThrowRatio > 2) {
                            valueProjectionThrowRatio = 2;
                        }
                        editTextProjectionThrowRatio.setText(decimalFormat.format(valueProjectionThrowRatio));
                        // A ratio of 1.25 gives an official value of 1.16.
                        editTextProjectionThrowRatioOfficial.setText(decimalFormat.format(valueProjectionThrowRatio - 0.09));
                        // This rewrites the throw distance in both meters and feet.
                        updateThrowDistance();
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed makes both ratio fields be recomputed from
                        // throw distance and width, instead of being zeroed as the distance fields
                        // are.
                        updateThrowRatio();
                        Toast.makeText(getApplicationContext(), "Projector Throw Ratio value not valid (2 max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewProjectionThrowRatio);
                    lastEntry = "ProjectionThrowRatio";
                }
            }
        });
        editTextProjectionThrowRatio.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextProjectionThrowRatio.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextProjectionThrowRatio.getWindowToken(), 0);
                }
                return true;
            }
        });

        editTextProjectionThrowRatioOfficial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Mirror of the ratio listener: the ratio field becomes the official value plus 0.09, so
        // 1.16 gives 1.25, and then updateThrowDistance runs.
        editTextProjectionThrowRatioOfficial.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            boolean ignore = false;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (ignore) {
                        return;
                    }
                    ignore = true;
                    if (My_Functions.isEmptyString(editTextProjectionThrowRatioOfficial.getText().toString())) {
                        updateThrowRatio();
                    }
                    try {
                        double valueProjectionThrowRatioOfficial = doubleValueOf(editTextProjectionThrowRatioOfficial.getText().toString());
                        if (valueProjectionThrowRatioOfficial < 0) {
                            updateThrowRatio();
                            valueProjectionThrowRatioOfficial = doubleValueOf(editTextProjectionThrowRatioOfficial.getText().toString());
                        }
                        // The cap of 2 applies to the official value itself, so the plain ratio
                        // written next can reach 2.09.
                        if (valueProjectionThrowRatioOfficial > 2) {
                            valueProjectionThrowRatioOfficial = 2;
                        }
                        editTextProjectionThrowRatioOfficial.setText(decimalFormat.format(valueProjectionThrowRatioOfficial));
                        editTextProjectionThrowRatio.setText(decimalFormat.format(valueProjectionThrowRatioOfficial + 0.09));
                        updateThrowDistance();
                    } catch (NumberFormatException e) {
                        // On a parse failure, both ratio fields are rebuilt from the throw
                        // distance and width, as in the other ratio listener.
                        updateThrowRatio();
                        Toast.makeText(getApplicationContext(), "Projector Throw Ratio Official value not valid (2 max)", Toast.LENGTH_LONG).show();
                    }
                    ignore = false;
                } else {
                    setAllTextViewsNormal();
                    setFontBold(textViewProjectionThrowRatio);
                    lastEntry = "ProjectionThrowRatio";
                }
            }
        });
        editTextProjectionThrowRatioOfficial.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    editTextProjectionThrowRatioOfficial.clearFocus();
                    InputMethodManager iMgr = (InputMethodManager) getApplicationContext().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                    iMgr.hideSoftInputFromWindow(editTextProjectionThrowRatioOfficial.getWindowToken(), 0);
                }
                return true;
            }
        });

        // Runs after preferencesSettings was opened above, and records this activity under
        // LAST_ACTIVITY each time the screen is built.
        updateLastActivityPreferencesSettings();

        // Checks whether the ceiling leaves room for the projector. The height needed is throw
        // distance plus distance for projector. The height available is table-to-ceiling plus the
        // extra length gained by the horizontal offset.
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden using the clicked button's window token.
                hideKeyboard(v);
                // Clearing focus makes the field being edited lose it, so its listener checks the
                // text and updates the derived fields before the reads below.
                clearAllFocus();

                double valueDistanceGroundToTableSurfaceMeters;
                double valueDistanceTableSurfaceToCeilingMeters;
                double valueDistanceGroundToCeilingMeters;
                // Re-derives the ceiling value that depends on the last edited group. Any other
                // lastEntry, including empty, matches no case and skips this step.
                switch (lastEntry) {
                    // Either height part was edited last, so the total is rebuilt as their sum.
                    case "DistanceGroundToTableSurface":
                        valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                        valueDistanceGroundToCeilingMeters = valueDistanceGroundToTableSurfaceMeters + valueDistanceTableSurfaceToCeilingMeters;
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters * 3.28084));
                        break;
                    case "DistanceTableSurfaceToCeiling":
                        valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                        valueDistanceGroundToCeilingMeters = valueDistanceGroundToTableSurfaceMeters + valueDistanceTableSurfaceToCeilingMeters;
                        editTextDistanceGroundToCeilingMeters.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters));
                        editTextDistanceGroundToCeilingFeet.setText(decimalFormat.format(valueDistanceGroundToCeilingMeters * 3.28084));
                        break;
                    // The total was edited last, so table-to-ceiling is rebuilt as the total minus
                    // the table height.
                    case "DistanceGroundToCeiling":
                        valueDistanceGroundToTableSurfaceMeters = doubleValueOf(editTextDistanceGroundToTableSurfaceMeters.getText().toString());
                        valueDistanceGroundToCeilingMeters = doubleValueOf(editTextDistanceGroundToCeilingMeters.getText().toString());
                        valueDistanceTableSurfaceToCeilingMeters = valueDistanceGroundToCeilingMeters - valueDistanceGroundToTableSurfaceMeters;
                        editTextDistanceTableSurfaceToCeilingMeters.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters));
                        editTextDistanceTableSurfaceToCeilingFeet.setText(decimalFormat.format(valueDistanceTableSurfaceToCeilingMeters * 3.28084));
                        break;
                }

                // The throw distance read below is the ratio field's rounded text times the width,
                // so it can differ slightly from a typed distance. For example, 2.00 m over a
                // width of 3.00 m gives a ratio of 0.67, and 0.67 * 3.00 writes 2.01 m.
                updateThrowDistance();

                // Resets every label, which also clears any earlier result on the table-to-ceiling
                // label before the new one is set.
                setAllTextViewsNormal();
                // Cleared so that the next click skips the re-derivation until a group gains focus
                // again.
                lastEntry = "";

                Toast.makeText(Projector_Activity.this, "Checking distances...", Toast.LENGTH_LONG).show();

                // Each read needs parseable text, because doubleValueOf throws
                // NumberFormatException otherwise. Table-to-ceiling is read again because the
                // switch above may have rewritten it.
                double valueThrowDistanceLensToTableSurfaceMeters = doubleValueOf(editTextThrowDistanceLensToTableSurfaceMeters.getText().toString());
                double valueDistanceForProjectorMeters = doubleValueOf(editTextDistanceForProjectorMeters.getText().toString());
                valueDistanceTableSurfaceToCeilingMeters = doubleValueOf(editTextDistanceTableSurfaceToCeilingMeters.getText().toString());
                double valueHorizontalOffsetMeters = doubleValueOf(editTextHorizontalOffsetMeters.getText().toString());
                // Extra length of the slanted path over the straight one. With a throw of 2.50 m
                // and an offset of 0.50 m, sqrt(6.25 + 0.25) = 2.5495, so the offset adds about
                // 0.05 m.
                double valueDistanceOffset = Math.sqrt(valueThrowDistanceLensToTableSurfaceMeters * valueThrowDistanceLensToTableSurfaceMeters + valueHorizontalOffsetMeters * valueHorizontalOffsetMeters) - valueThrowDistanceLensToTableSurfaceMeters;

                // Continuing the example, a distance for projector of 0.30 m makes 2.80 m needed,
                // and a table-to-ceiling of 2.60 m makes 2.6495 m available.
                double distanceNeeded = valueThrowDistanceLensToTableSurfaceMeters + valueDistanceForProjectorMeters;
                double distanceAvalaible = valueDistanceTableSurfaceToCeilingMeters + valueDistanceOffset;

                // Double.compare is positive when more is needed than is available. An exact tie
                // falls into the last branch and reports a margin of 0.00.
                int retval = Double.compare(distanceNeeded, distanceAvalaible);
                if (retval > 0) {
                    setFontBold(textViewDistanceTableSurfaceToCeiling);
                    // The example gives 2.80 - 2.6495 = 0.1505, shown in red as 0.15 m missing.
                    textViewDistanceTableSurfaceToCeiling.setText("Distance from Surface of Table to Ceiling ("+decimalFormat.format(Math.abs(distanceAvalaible-distanceNeeded))+" m missing)");
                    textViewDistanceTableSurfaceToCeiling.setTextColor(Color.parseColor("#FF0000"));
                    Toast.makeText(Projector_Activity.this, "Insufficient Distance from Surface of Table to Ceiling.", Toast.LENGTH_LONG).show();
                } else if (retval < 0) {
                    Toast.makeText(Projector_Activity.this, "Distance from Surface of Table to Ceiling is sufficient.", Toast.LENGTH_LONG).show();
                    setFontBold(textViewDistanceTableSurfaceToCeiling);
                    textViewDistanceTableSurfaceToCeiling.setText("Distance from Surface of Table to Ceiling ("+decimalFormat.format(Math.abs(distanceNeeded-distanceAvalaible))+" m margin)");
                    textViewDistanceTableSurfaceToCeiling.setTextColor(Color.parseColor("#00AA00"));
                } else {
                    Toast.makeText(Projector_Activity.this, "Distance from Surface of Table to Ceiling is sufficient.", Toast.LENGTH_LONG).show();
                    setFontBold(textViewDistanceTableSurfaceToCeiling);
                    textViewDistanceTableSurfaceToCeiling.setText("Distance from Surface of Table to Ceiling ("+decimalFormat.format(Math.abs(distanceNeeded-distanceAvalaible))+" m margin)");
                    textViewDistanceTableSurfaceToCeiling.setTextColor(Color.parseColor("#00AA00"));
                }

            }
        });

        // Saves the current text of every field without leaving the screen.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllFocus();
                updatePreferencesSettings();
            }
        });

        // Saves, then finishes. The toolbar close item finishes without this save.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllFocus();
                updatePreferencesSettings();
                finish();
            }
        });
    }

    /**
     * The ratio is throw distance divided by display width, both read from the meters fields, and
     * the official field is that ratio minus 0.09. For example, 3.00 m over 2.00 m gives 1.50 and
     * 1.41. Both results are stored as rounded text, and later reads parse that text.
     */
    private void updateThrowRatio() {
        double valueThrowDistanceLensToTableSurfaceMeters = doubleValueOf(editTextThrowDistanceLensToTableSurfaceMeters.getText().toString());
        double valueDisplayWidthMeters = doubleValueOf(editTextDisplayWidthMeters.getText().toString());
        if (valueDisplayWidthMeters == 0) {
            return;
        }
        double throwRatio = valueThrowDistanceLensToTableSurfaceMeters / valueDisplayWidthMeters;
        editTextProjectionThrowRatio.setText(decimalFormat.format(throwRatio));
        editTextProjectionThrowRatioOfficial.setText(decimalFormat.format(throwRatio - 0.09));
    }

    /**
     * Inverse of updateThrowRatio: the throw distance is the ratio field times the display width,
     * written to the meters field and its feet twin. A ratio of 1.25 over a width of 2.00 m gives
     * 2.50 m.
     */
    private void updateThrowDistance() {
        double valueDisplayWidthMeters = doubleValueOf(editTextDisplayWidthMeters.getText().toString());
        double throwRatio = doubleValueOf(editTextProjectionThrowRatio.getText().toString());
        double throwDistance = throwRatio * valueDisplayWidthMeters;
        editTextThrowDistanceLensToTableSurfaceMeters.setText(decimalFormat.format(throwDistance));
        editTextThrowDistanceLensToTableSurfaceFeet.setText(decimalFormat.format(throwDistance * 3.28084));
    }

    /**
     * Copies every field's current text into its String field and stores it under its key. Text is
     * stored as displayed, so a comma locale stores 2,00 and relies on doubleValueOf when the
     * value is reloaded and read. The table size and support type come from the fields kept up to
     * date by their radio listeners.
     */
    public void updatePreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(TABLE_SIZE, tableSize);
        // The projector name is captured only here, not on each keystroke.
        projectorName = editTextProjectorName.getText().toString();
        editor.putString(PROJECTOR_NAME, projectorName);
        editor.putString(SUPPORT_TYPE, supportType);
        distanceGroundToTableSurfaceMeters = editTextDistanceGroundToTableSurfaceMeters.getText().toString();
        editor.putString(DISTANCE_GROUND_TO_TABLE_SURFACE_METERS, distanceGroundToTableSurfaceMeters);
        distanceGroundToTableSurfaceFeet = editTextDistanceGroundToTableSurfaceFeet.getText().toString();
        editor.putString(DISTANCE_GROUND_TO_TABLE_SURFACE_FEET, distanceGroundToTableSurfaceFeet);
        distanceTableSurfaceToCeilingMeters = editTextDistanceTableSurfaceToCeilingMeters.getText().toString();
        editor.putString(DISTANCE_TABLE_SURFACE_TO_CEILING_METERS, distanceTableSurfaceToCeilingMeters);
        distanceTableSurfaceToCeilingFeet = editTextDistanceTableSurfaceToCeilingFeet.getText().toString();
        editor.putString(DISTANCE_TABLE_SURFACE_TO_CEILING_FEET, distanceTableSurfaceToCeilingFeet);
        distanceGroundToCeilingMeters = editTextDistanceGroundToCeilingMeters.getText().toString();
        editor.putString(DISTANCE_GROUND_TO_CEILING_METERS, distanceGroundToCeilingMeters);
        distanceGroundToCeilingFeet = editTextDistanceGroundToCeilingFeet.getText().toString();
        editor.putString(DISTANCE_GROUND_TO_CEILING_FEET, distanceGroundToCeilingFeet);
        distanceForProjectorMeters = editTextDistanceForProjectorMeters.getText().toString();
        editor.putString(DISTANCE_FOR_PROJECTOR_METERS, distanceForProjectorMeters);
        distanceForProjectorFeet = editTextDistanceForProjectorFeet.getText().toString();
        editor.putString(DISTANCE_FOR_PROJECTOR_FEET, distanceForProjectorFeet);
        horizontalOffsetMeters = editTextHorizontalOffsetMeters.getText().toString();
        editor.putString(HORIZONTAL_OFFSET_METERS, horizontalOffsetMeters);
        horizontalOffsetFeet = editTextHorizontalOffsetFeet.getText().toString();
        editor.putString(HORIZONTAL_OFFSET_FEET, horizontalOffsetFeet);
        throwDistanceLensToTableSurfaceMeters = editTextThrowDistanceLensToTableSurfaceMeters.getText().toString();
        editor.putString(THROW_DISTANCE_LENS_TO_TABLE_SURFACE_METERS, throwDistanceLensToTableSurfaceMeters);
        throwDistanceLensToTableSurfaceFeet = editTextThrowDistanceLensToTableSurfaceFeet.getText().toString();
        editor.putString(THROW_DISTANCE_LENS_TO_TABLE_SURFACE_FEET, throwDistanceLensToTableSurfaceFeet);
        displayWidthMeters = editTextDisplayWidthMeters.getText().toString();
        editor.putString(DISPLAY_WIDTH_METERS, displayWidthMeters);
        displayWidthFeet = editTextDisplayWidthFeet.getText().toString();
        editor.putString(DISPLAY_WIDTH_FEET, displayWidthFeet);
        projectionThrowRatio = editTextProjectionThrowRatio.getText().toString();
        editor.putString(PROJECTION_THROW_RATIO, projectionThrowRatio);
        projectionThrowRatioOfficial = editTextProjectionThrowRatioOfficial.getText().toString();
        editor.putString(PROJECTION_THROW_RATIO_OFFICIAL, projectionThrowRatioOfficial);
        // commit writes synchronously; every caller in this class runs on the UI thread.
        editor.commit();
    }

    /**
     * Fills the four screen fields from the default display's metrics. The diagonal divides both
     * pixel counts by xdpi: 1080 by 1920 pixels at 480 dpi gives 2.25 and 4.0 inches, and a
     * diagonal of about 4.59 inches.
     */
    private void screenDimensions() {
        DisplayMetrics myDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(myDisplayMetrics);
        screenWidthPixels = myDisplayMetrics.widthPixels;
        screenHeightPixels = myDisplayMetrics.heightPixels;
        screenInches = Math.sqrt(Math.pow(screenWidthPixels / myDisplayMetrics.xdpi, 2) + Math.pow(screenHeightPixels / myDisplayMetrics.xdpi, 2));
        // The cast makes this a real division: 1080 / 1920 gives 0.5625 instead of the integer
        // result 0.
        screenRatio = (double) screenWidthPixels / screenHeightPixels;
    }

    /**
     * Keeps only the lowest byte and prints it as two upper-case hex digits: 255 gives FF, 300
     * keeps 44 and gives 2C, and -1 gives FF.
     */
    private String valueToHex(int value) {
        return String.format("%02X", value & 0xff);
    }

    /**
     * Needs preferencesSettings from init. commit writes the single key at once, separately from
     * updatePreferencesSettings.
     */
    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        editor.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the help and close items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_toolbar_projector, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Help shows a dialog with an OK button and an empty negative label. The close item ends the
     * activity without the save that the Close button performs. Any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.toolbar_projector_help) {
            title = "Help";
            message = "How to determine your Projector distances and maximum Throw Ratio." + CR + CR + "Please report any bug or comment with Screenshot to support@contact.example";
            textNegativeButton = "";
            textPositiveButton = "OK";
            // The literal labels passed here decide the buttons, not the fields set just above;
            // key_valid chooses the icon.
            openDialog(title, message, "", "OK", key_valid);
            return true;
        } else if (id == R.id.toolbar_projector_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds and shows a dialog whose icon depends on key: the colored icon when it is true, the
     * grey one otherwise. The positive button only dismisses the dialog, while the negative button
     * finishes the activity. key is unboxed, so a null value would throw.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        if(key) {
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Pressing this button closes the whole screen, not just the dialog.
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * A null typeface keeps the current family and applies only the bold style.
     */
    public void setFontBold(TextView textView) {
        textView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Counterpart of setFontBold, used by setAllTextViewsNormal for every label.
     */
    public void setFontNormal(TextView textView) {
        textView.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Resets every label to normal weight, and restores the table-to-ceiling label's plain text
     * and black color, which removes the Calculate result. Callers make one label bold again
     * afterwards when needed.
     */
    public void setAllTextViewsNormal() {
        setFontNormal(textViewTableSize);
        setFontNormal(textViewProjectorSupportType);
        setFontNormal(textViewDistanceGroundToTableSurface);
        setFontNormal(textViewDistanceTableSurfaceToCeiling);
        textViewDistanceTableSurfaceToCeiling.setText("Distance from Surface of Table to Ceiling ");
        textViewDistanceTableSurfaceToCeiling.setTextColor(Color.parseColor("#000000"));
        setFontNormal(textViewDistanceGroundToCeiling);
        setFontNormal(textViewDistanceForProjector);
        setFontNormal(textViewHorizontalOffset);
        setFontNormal(textViewThrowDistanceLensToTableSurface);
        setFontNormal(textViewDisplayWidth);
        setFontNormal(textViewProjectionThrowRatio);
    }

    /**
     * Only the focused field reacts: losing focus runs its loss-of-focus listener. clearFocus on a
     * field without focus does nothing.
     */
    public void clearAllFocus() {
        editTextProjectorName.clearFocus();
        editTextDistanceGroundToTableSurfaceMeters.clearFocus();
        editTextDistanceGroundToTableSurfaceFeet.clearFocus();
        editTextDistanceTableSurfaceToCeilingMeters.clearFocus();
        editTextDistanceTableSurfaceToCeilingFeet.clearFocus();
        editTextDistanceGroundToCeilingMeters.clearFocus();
        editTextDistanceGroundToCeilingFeet.clearFocus();
        editTextDistanceForProjectorMeters.clearFocus();
        editTextDistanceForProjectorFeet.clearFocus();
        editTextHorizontalOffsetMeters.clearFocus();
        editTextHorizontalOffsetFeet.clearFocus();
        editTextThrowDistanceLensToTableSurfaceMeters.clearFocus();
        editTextThrowDistanceLensToTableSurfaceFeet.clearFocus();
        editTextDisplayWidthMeters.clearFocus();
        editTextDisplayWidthFeet.clearFocus();
        editTextProjectionThrowRatio.clearFocus();
        editTextProjectionThrowRatioOfficial.clearFocus();
    }

    /**
     * Uses the token of the view passed in, the clicked Calculate button, which shares a window
     * with the fields.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only in locales whose separator is not a dot, replaces every comma with a dot so that
     * Double.parseDouble, which always expects a dot, can read formatted text: 2,50 becomes 2.50.
     * In dot locales the text is returned unchanged.
     */
    public String checkDecimalSeparator(String textValue) {
        String result = textValue;
        if(mustChangeDecimalSeparator){
            result = textValue.replace(",", ".");
        }
        return result;
    }

    /**
     * Parses field text after checkDecimalSeparator. Text it still cannot read, such as letters,
     * or 2,50 in a dot locale, throws NumberFormatException to the caller, which the focus
     * listeners catch.
     */
    public double doubleValueOf(String textValue) {
        double result;
        result = Double.parseDouble(checkDecimalSeparator(textValue));
        return result;
    }
}
