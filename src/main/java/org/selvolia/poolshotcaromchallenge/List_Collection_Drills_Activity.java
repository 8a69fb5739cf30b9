/*
 * Shows the saved collections of drills from My_SQLite_Tools in a list and lets the user search
 * them, add a new collection under the typed name, or open Edit_Collection_Drills_Activity for one
 * that exists. The drill count and titles arrive as intent extras and are passed on unchanged to
 * the editor. Every text change checks the typed name against the database to switch the add and
 * edit buttons. When a listing comes back empty, a dialog offers to insert two preset collections
 * and then restarts the activity so the list reloads. SharedPreferences record the last activity
 * and whether collections were generated.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class List_Collection_Drills_Activity extends AppCompatActivity{

    /**
     * Written to LAST_ACTIVITY by updateLastActivityPreferencesSettings. The generate button
     * changes it before writing again.
     */
    String currentActivity = "List_Collection_Drills_Activity";
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);
    EditText searchEditText;
    SharedPreferences preferencesSettings;
    ImageButton btneditCollectionDrills;
    Button btnCloseCollectionDrills, btnListCollectionDrills, btnSearchCollectionDrills, btnAddSaveCollectionDrills;
    /**
     * Set to true after any insert and stored under the literal key "COLLECTIONS_GENERATED", not
     * under one of the key fields below.
     */
    Boolean collectionsGenerated = false;
    TextView collectionDrillsId;
    String collectionDrills_Id = "";

    /**
     * DrillQty sets the length of every selection array. Both quantities come from the launching
     * intent and are forwarded to the editor. collectionQty is refreshed by each displayScreen
     * call.
     */
    int DrillQty = 0, collectionQty, originalDrillQty;
    ArrayList<String> drillTitle = new ArrayList<>();
    ArrayList<String> collectionDrillsTitles = new ArrayList<>();
    /**
     * DrillQty is still 0 at field initialisation, so this starts as an empty array. init replaces
     * it once the real quantity is known.
     */
    Boolean[] collectionDrillsArray = new Boolean[DrillQty];
    String toolbarTitle;
    private static final String COLLECTION_DRILLS_SEARCH_TEXT = "COLLECTION_DRILLS_SEARCH_TEXT";
    String CR = "\n";
    /**
     * title, message and the button texts are shared scratch fields. Each dialog caller overwrites
     * them before opening its dialog.
     */
    String searchCollectionDrills,
            title = "Title",
            message = "Message",
            textNegativeButton = "NO",
            textPositiveButton = "YES",
            stringOfCollectionDrillsArray;

    String APP_PREFERENCES_SETTINGS =  "APP_PREFERENCES_SETTINGS",
            KEY_VALID = "KEY_VALID",
            LAST_ACTIVITY = "LAST_ACTIVITY",
            COLLECTION_DRILLS_TITLES = "COLLECTION_DRILLS_TITLES",
            COLLECTION_DRILLS_ID = "COLLECTION_DRILLS_ID",
            ORIGINAL_DRILL_QTY = "ORIGINAL_DRILL_QTY",
            DRILL_QTY = "DRILL_QTY",
            PLAYER_NAME = "PLAYER_NAME",
            PLAYER_FULL_NAME = "PLAYER_FULL_NAME",
            DRILL_TITLE = "DRILL_TITLE",
            DRILL_NUMBER = "DRILL_NUMBER",
            DRILL_PART = "DRILL_PART",
            SEARCH_DRILL = "SEARCH_DRILL",
            SCORE1 = "SCORE1",
            SCORE2 = "SCORE2",
            SCORE3 = "SCORE3",
            SCORE4 = "SCORE4",
            SCORE5 = "SCORE5";

    /**
     * key_valid only chooses between the coloured and the grey logo in both dialogs.
     * dialogShownOnce keeps the generate dialog from opening twice.
     */
    private Boolean key_valid, dialogShownOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_collection_drills);
        // Keeps the keyboard closed when the screen first opens, even though the search field
        // takes focus later.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        init();
    }

    private void init(){
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
        // Runs before the intent is read, so LAST_ACTIVITY is recorded even if the extras are
        // missing.
        updateLastActivityPreferencesSettings();

        Intent intent = getIntent();
        originalDrillQty = intent.getIntExtra(ORIGINAL_DRILL_QTY, 0);
        DrillQty = intent.getIntExtra(DRILL_QTY, 0);
        drillTitle = intent.getStringArrayListExtra(DRILL_TITLE);
        // A new Boolean[] holds nulls. The fill is required because booleanArrayToString compares
        // each element with == true, which unboxes and would throw on null.
        collectionDrillsArray = new Boolean[DrillQty];
        Arrays.fill(collectionDrillsArray, false);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_list_collection_drills);
        setSupportActionBar(mToolbar);
        toolbarTitle = mToolbar.getTitle().toString();

        searchEditText = (EditText) findViewById(R.id.searchEditText);
        btneditCollectionDrills = (ImageButton) findViewById(R.id.btnEditCollectionDrills);
        // Hidden until the watcher finds that the typed name matches an existing collection.
        btneditCollectionDrills.setVisibility(View.GONE);
        btnCloseCollectionDrills = (Button) findViewById(R.id.buttonCloseCollectionDrills);
        btnListCollectionDrills = (Button) findViewById(R.id.buttonListCollectionDrills);
        btnSearchCollectionDrills = (Button) findViewById(R.id.buttonSearchCollectionDrills);
        btnAddSaveCollectionDrills = (Button) findViewById(R.id.buttonAddSaveCollectionDrills);

        btneditCollectionDrills.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so an id from an earlier click is never reused. An empty result
                // map leaves it empty and nothing is launched.
                collectionDrills_Id = "";
                HashMap<String, String> oneCollectionDrill = mySQLiteTools.getCollectionDrillsExists(searchEditText.getText().toString().trim());
                if (!(oneCollectionDrill.size() == 0)) {
                    collectionDrills_Id = oneCollectionDrill.get("_Id").toString();
                }
                if(!TextUtils.isEmpty(collectionDrills_Id)){
                    Intent objIndent = new Intent(getApplication(), Edit_Collection_Drills_Activity.class);
                    objIndent.putExtra(COLLECTION_DRILLS_ID, collectionDrills_Id);
                    objIndent.putStringArrayListExtra(DRILL_TITLE, drillTitle);
                    objIndent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    objIndent.putExtra(DRILL_QTY, DrillQty);
                    startActivity(objIndent);
                }
            }
        });
        btnCloseCollectionDrills.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List_Collection_Drills_Activity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                finish();
            }
        });
        btnListCollectionDrills.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayScreen();
                searchEditText.requestFocus();
            }
        });
        btnSearchCollectionDrills.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchCollectionDrills();
                searchEditText.requestFocus();
            }
        });
        btnAddSaveCollectionDrills.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveNewCollectionDrills();
            }
        });

        // Sets the add button's starting state here because the watcher below only reacts to later
        // edits.
        if(!searchEditText.getText().toString().trim().isEmpty()){
            btnAddSaveCollectionDrills.setEnabled(true);
        } else {
            btnAddSaveCollectionDrills.setEnabled(false);
        }

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Apostrophes are replaced by spaces
                String checkCollection = searchEditText.getText().toString().trim().replaceAll("[']+", " ");
                // When apostrophes were replaced, setText fires onTextChanged again. That second
                // pass finds no apostrophes, so the recursion stops after one step. The cursor is
                // then moved back to the end.
                if(!checkCollection.equalsIgnoreCase(searchEditText.getText().toString().trim())){
                    searchEditText.setText(checkCollection);
                    searchEditText.setSelection(searchEditText.getText().length());
                }
                if(!TextUtils.isEmpty(checkCollection)){
                    // Queries the database on every keystroke. A match turns the field red,
                    // disables adding, shows the edit button and toasts the name. A new name
                    // reverses all four.
                    if(checkCollectionDrillsExists(checkCollection)){
                        btnAddSaveCollectionDrills.setEnabled(false);
                        searchEditText.setBackgroundColor(getResources().getColor(R.color.lightred));
                        btnSearchCollectionDrills.setTextAppearance(getApplicationContext(), R.style.btnStyleOrangePlayer);
                        btneditCollectionDrills.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), checkCollection + " already exists" , Toast.LENGTH_LONG).show();
                    } else {
                        btnAddSaveCollectionDrills.setEnabled(true);
                        searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
                        btnSearchCollectionDrills.setTextAppearance(getApplicationContext(), R.style.btnStyleLightGreyPlayer);
                        btneditCollectionDrills.setVisibility(View.GONE);
                    }
                } else {
                    btnAddSaveCollectionDrills.setEnabled(false);
                    searchEditText.setBackgroundColor(getResources().getColor(R.color.white));
                    btnSearchCollectionDrills.setTextAppearance(getApplicationContext(), R.style.btnStyleLightGreyPlayer);
                    btneditCollectionDrills.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        displayScreen();
        // Uses collectionQty set by the displayScreen call just above, for example "Collections
        // (2)" when two rows exist. The title is not updated later in onResume.
        mToolbar.setTitle(toolbarTitle + " (" + collectionQty + ")");
        searchEditText.requestFocus();
        searchEditText.setSelection(searchEditText.getText().length());
    }

    /**
     * Wraps collectionDrillsExists into a plain boolean result.
     */
    public boolean checkCollectionDrillsExists(String checkCollectionDrill){
        boolean result = false;
        if(mySQLiteTools.collectionDrillsExists(checkCollectionDrill)){
            result = true;
        }
        return result;
    }

    public void displayScreen(){
        ArrayList<HashMap<String, String>> listCollectionDrills = mySQLiteTools.getAllCollectionsDrills();
        // Counts every stored collection, not just the search hits, before handing the rows to
        // afficheListe.
        collectionQty = listCollectionDrills.size();
        afficheListe(listCollectionDrills);
    }

    public void afficheListe(ArrayList<HashMap<String, String>> listCollectionDrills) {
        collectionDrillsId = (TextView) findViewById(R.id.collectionDrillsId);
        ListView collectionDrillsListView = (ListView) findViewById(R.id.collectionDrillsListView);

        // Maps each row's "_Id" and "collection" values into the two TextViews of
        // collection_drill_single_row.
        SimpleAdapter adapter = new SimpleAdapter(
                List_Collection_Drills_Activity.this,
                listCollectionDrills,
                R.layout.collection_drill_single_row,
                new String[] {"_Id", "collection"},
                new int[] {R.id.collectionDrillsId, R.id.collectionDrillsTextView}
        );

        // An empty list clears the ListView. The generate dialog opens only when no collection is
        // stored at all.
        collectionDrillsListView.setAdapter(adapter);
        if (!(listCollectionDrills.size() == 0)) {
            collectionDrillsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    TextView collectionDrillsTextView = (TextView) view.findViewById(R.id.collectionDrillsTextView);
                    String collectionDrillsText = collectionDrillsTextView.getText().toString();
                }
            });
        } else if (mySQLiteTools.getAllCollectionsDrills().size() == 0) {
            title = "Generate Collections";
            message = "There is no Collection of Drills." + "\n"
                    + "You can add and edit Collections of Drills." + "\n"
                    + "Do you want to automatically generate Collections of Drills ?";
            textNegativeButton = "No thanks";
            textPositiveButton = "Generate";
            openDialogGenerateCollections(title, message, textNegativeButton, textPositiveButton, key_valid);
        }
    }

    public void afficheResultatRecherche() {
        // The query is lower-cased before it goes to getSearchCollectionDrills.
        searchCollectionDrills = searchEditText.getText().toString().toLowerCase();

        ArrayList<HashMap<String, String>> searchList = mySQLiteTools.getSearchCollectionDrills(searchCollectionDrills);
        afficheListe(searchList);
    }

    public void showSearchCollectionDrills() {
        searchCollectionDrills = searchEditText.getText().toString().toLowerCase();
        afficheResultatRecherche();
    }

    /**
     * Reads the id from the clicked row's collectionDrillsId TextView, which the adapter filled
     * from the "_Id" key. It then forwards the drill extras to the editor just as the edit button
     * does.
     */
    public void showEditCollectionDrills(View view) {
        Intent objIndent = new Intent(getApplication(), Edit_Collection_Drills_Activity.class);
        TextView collectionId = (TextView) view.findViewById(R.id.collectionDrillsId);
        String collection_Drills_Id = collectionId.getText().toString();
        objIndent.putExtra(COLLECTION_DRILLS_ID, collection_Drills_Id);
        objIndent.putStringArrayListExtra(DRILL_TITLE, drillTitle);
        objIndent.putExtra(DRILL_QTY, DrillQty);
        objIndent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
        startActivity(objIndent);
    }

    public void saveNewCollectionDrills(){
        // A new collection is stored with every drill unselected. With DrillQty 3, "liste" becomes
        // "false,false,false".
        stringOfCollectionDrillsArray = booleanArrayToString(collectionDrillsArray);
        HashMap<String, String> queryValuesMap = new HashMap<String, String>();
        queryValuesMap.put("collection", searchEditText.getText().toString().trim());
        queryValuesMap.put("liste", stringOfCollectionDrillsArray);

        mySQLiteTools.insertCollectionDrills(queryValuesMap);
        // Clearing the field fires the watcher's empty branch, which disables the add button
        // again.
        searchEditText.setText("");
        collectionsGenerated = true;
        updateCollectionsGeneratedPreferencesSettings();
        // Recreating the activity reloads the list and the toolbar count, which now includes the
        // new row.
        restartActivity(this);
    }

    /**
     * Builds a comma-separated string by writing the first element, then prefixing each later one
     * with a comma. For example {true, false, true} gives "true,false,true", and an empty array
     * gives "". Null elements are not allowed.
     */
    public String booleanArrayToString(Boolean[] booleanArray){
        String result = "";
        if(booleanArray.length > 0){
            if(booleanArray[0] == true){
                result = "true";
            } else {
                result = "false";
            }
            for(int i = 1; i < booleanArray.length; i++){
                if(booleanArray[i] == true){
                    result = result + "," + "true";
                } else {
                    result = result + "," + "false";
                }
            }
        }
        return result;
    }

    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        // The key decides only the icon. The positive button has no action of its own, and the
        // negative button closes the activity.
        if(key == true){
            dialogBuilder.setIcon(R.drawable.ic_selvolia);
        } else {
            dialogBuilder.setIcon(R.drawable.ic_selvolia_grey);
        }
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    private void openDialogGenerateCollections(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View myAboutCustomDialogView = getLayoutInflater().inflate(R.layout.my_generate_collections_custom_dialog, null);
        ImageView logo = (ImageView) myAboutCustomDialogView.findViewById(R.id.imageViewLogo);
        TextView textViewMessage = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewMessage);
        TextView textViewTitle = (TextView) myAboutCustomDialogView.findViewById(R.id.textViewTitle);
        Button btnNoThanks = (Button) myAboutCustomDialogView.findViewById(R.id.btnNoThanks);
        Button btnGenerate = (Button) myAboutCustomDialogView.findViewById(R.id.btnGenerate);
        Drawable res;

        // Same logo rule as openDialog, applied to the custom layout's ImageView.
        if(key){
            res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        textViewTitle.setText(title);
        textViewMessage.setText(message);
        btnNoThanks.setText(textNegativeButton);
        btnGenerate.setText(textPositiveButton);
        dialogBuilder.setView(myAboutCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();

        // Show the dialog only once until it is dismissed
        if(!alertDialog.isShowing() && !dialogShownOnce){
            alertDialog.show();
            dialogShownOnce = true;
        }

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting on dismiss allows a later empty listing to offer generation again.
                dialogShownOnce = false;
            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        btnGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inserts the presets and requests a restart first. It then records the changed
                // currentActivity value and closes the dialog.
                autoGenerateCollectionsDrills();
                currentActivity = "Generate_Collection_Drills_Activity";
                updateLastActivityPreferencesSettings();
                alertDialog.dismiss();
            }
        });
    }

    private void autoGenerateCollectionsDrills(){
        String newCollection;

        // First 20 drills
        newCollection = "A - Challenge des Jeunes 2023 (20)";
        // Each preset gets its own fresh all-false array of DrillQty entries. This loop requires
        // DrillQty to be at least 20, or the indexing throws ArrayIndexOutOfBoundsException.
        collectionDrillsArray = new Boolean[DrillQty];
        Arrays.fill(collectionDrillsArray, false);
        for(int i=0; i < 20; i++){
            collectionDrillsArray[i] = true;
        }
        stringOfCollectionDrillsArray = booleanArrayToString(collectionDrillsArray);
        HashMap<String, String> queryValuesMap = new HashMap<String, String>();
        queryValuesMap.put("collection", newCollection);
        queryValuesMap.put("liste", stringOfCollectionDrillsArray);
        mySQLiteTools.insertCollectionDrills(queryValuesMap);

        // First drill only
        int[] drills = {0, 1};
        newCollection = "Z - Trial Drills (1)";
        collectionDrillsArray = new Boolean[DrillQty];
        Arrays.fill(collectionDrillsArray, false);
        // Marks only drill index 0, which requires DrillQty to be at least 1.
        collectionDrillsArray[0] = true;
        stringOfCollectionDrillsArray = booleanArrayToString(collectionDrillsArray);
        queryValuesMap = new HashMap<String, String>();
        queryValuesMap.put("collection", newCollection);
        queryValuesMap.put("liste", stringOfCollectionDrillsArray);
        mySQLiteTools.insertCollectionDrills(queryValuesMap);

        collectionsGenerated = true;
        updateCollectionsGeneratedPreferencesSettings();
        restartActivity(this);
    }

    /**
     * On API 11 and above, recreate is used. Older versions finish and restart with the same
     * intent. Either way the drill extras are read again in init.
     */
    public static void restartActivity(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            activity.recreate();
        } else {
            activity.finish();
            activity.startActivity(activity.getIntent());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar_list_collection_drills, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the plain help dialog with only an OK button label set.
        if (id == R.id.toolbar_list_collection_drills_help) {
            title = "Help";
            message = "You can create and edit the collections of drills." + CR + CR
                    + "Please report any bug or comment with Screenshot to support@drills.example";
            textNegativeButton = "";
            textPositiveButton = "OK";
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
            return true;
        }
        if (id == R.id.toolbar_list_collection_drills_close){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateLastActivityPreferencesSettings(){
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        // commit writes synchronously, so the value is stored before any restart that follows.
        editor.commit();
    }

    public void updateCollectionsGeneratedPreferencesSettings(){
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putBoolean("COLLECTIONS_GENERATED", collectionsGenerated);
        editor.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Still null if no search was run, which later tells onResume to show the full list.
        outState.putString(COLLECTION_DRILLS_SEARCH_TEXT, searchCollectionDrills);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        searchCollectionDrills = savedInstanceState.getString(COLLECTION_DRILLS_SEARCH_TEXT);
    }

    @Override
    public void onResume(){
        super.onResume();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The saved search string only picks the branch. afficheResultatRecherche reads the query
        // again from the current text of searchEditText.
        if(searchCollectionDrills == null){
            displayScreen();
            searchEditText.requestFocus();
            searchEditText.setSelection(searchEditText.getText().length());
        } else {
            afficheResultatRecherche();
            searchEditText.requestFocus();
            searchEditText.setSelection(searchEditText.getText().length());
        }
    }
}
