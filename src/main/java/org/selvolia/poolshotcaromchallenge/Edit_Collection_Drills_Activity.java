/*
 * Lets the user create, rename, reselect, delete and reorder one stored collection of drills, with
 * each drill marked in or out of the collection. The launching intent supplies the drill count,
 * the collection id and the drill titles; init() copies them into fields, and displayScreen()
 * loads the stored row by id and binds the drill list. The list adapter and the click handler
 * share the one Boolean array collectionDrillsArray, which is serialized to a comma-separated
 * "liste" string on save. Every confirmed database change first sets a COLLECTIONS_GENERATED
 * preference flag, then writes through My_SQLite_Tools and finishes the activity.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class Edit_Collection_Drills_Activity extends AppCompatActivity {

    String currentActivity = "Edit_Collection_Drills_Activity";

    /**
     * Read from preferences in init(); it only chooses which icon the help dialog shows.
     */
    private Boolean key_valid;
    SharedPreferences preferencesSettings;

    final String appExternalFolder = "SelvoLiaBlackballCoaching";
    String customDrillsFolder =  (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)) + File.separator + appExternalFolder + File.separator + "CustomDrills";

    String customDrillsSubDirectory = "";

    String toolbarTitle;

    /**
     * Built when the field is initialized, with this activity as its argument, so it exists before
     * onCreate runs.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    /**
     * Stays false until a confirmed change; each change sets it to true and writes it to
     * preferences before touching the database.
     */
    Boolean collectionsGenerated = false;
    String listCollectionDrills;

    EditText collection;
    Button addSaveButton;
    Button editSaveButton;
    Button deleteButton;
    ImageButton orderImageButton;

    /**
     * Trimmed name of the stored collection as it was first loaded; it is recorded but not read
     * again.
     */
    String oldCollection;
    String newCollection;

    String collectionId;

    String CR = "\n";

    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";

    /**
     * Number of drills shown; it sizes collectionDrillsArray and the array decoded in
     * stringToBooleanArray().
     */
    int DrillQty = 0;
    int originalDrillQty;

    ArrayList<String> drillTitle = new ArrayList<String>();
    ArrayList<String> drillArray = new ArrayList<String>();

    /**
     * Built while DrillQty is still 0, so it is empty until init() replaces it with a
     * DrillQty-length array.
     */
    Boolean[] collectionDrillsArray = new Boolean[DrillQty];
    String stringOfCollectionDrillsArray;

    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";

    String KEY_VALID = "KEY_VALID";
    String LAST_ACTIVITY = "LAST_ACTIVITY";
    String CUSTOM_DRILLS_SUB_DIRECTORY = "CUSTOM_DRILLS_SUB_DIRECTORY";
    String COLLECTION_DRILLS_ID = "COLLECTION_DRILLS_ID";
    String DRILL_TITLE = "DRILL_TITLE";
    String DRILL_QTY = "DRILL_QTY";
    String ORIGINAL_DRILL_QTY = "ORIGINAL_DRILL_QTY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_collection_drills);
        // Keeps the keyboard hidden on entry, even though the screen opens with a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        init();
    }

    private void init() {

        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        // Defaults to false when the key was never stored.
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);

        // Records this screen under LAST_ACTIVITY each time it is created.
        updateLastActivityPreferencesSettings();

        Intent previousActivityIntent = getIntent();

        // DrillQty defaults to 0 when the extra is missing; the loop below then copies no titles
        // and the selection array is empty.
        DrillQty = previousActivityIntent.getIntExtra(DRILL_QTY, 0);

        collectionId = previousActivityIntent.getStringExtra(COLLECTION_DRILLS_ID);

        originalDrillQty = previousActivityIntent.getIntExtra(ORIGINAL_DRILL_QTY, 0);

        // Expected to hold a title for every index from 1 through DrillQty, which means at least
        // DrillQty + 1 entries.
        drillTitle = previousActivityIntent.getStringArrayListExtra(DRILL_TITLE);

        customDrillsSubDirectory = preferencesSettings.getString(CUSTOM_DRILLS_SUB_DIRECTORY, "");

        drillArray.clear();

        // drill titles start at index 1
        for (int i=1; i<DrillQty+1; ++i) {
            // Shifts each title down by one: with DrillQty 3, drillTitle[1..3] become
            // drillArray[0..2], lining up with the list positions and collectionDrillsArray.
            drillArray.add(drillTitle.get(i));
        }

        collectionDrillsArray = new Boolean[DrillQty];
        // Starts with no drill selected; displayScreen() replaces this array when a stored
        // collection is found.
        Arrays.fill(collectionDrillsArray, false);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_edit_collection_drills);
        setSupportActionBar(toolbar);

        toolbarTitle = toolbar.getTitle().toString();
        // Appends the drill count to the layout's title, so a title "Edit" with 12 drills shows
        // "Edit (12)".
        toolbar.setTitle(toolbarTitle + " (" + DrillQty + ")");

        displayScreen();
    }

    /**
     * Binds the views, loads the stored collection for collectionId, attaches the name watcher and
     * builds the drill list. It also runs again from cancelEditCollection(), which reloads the
     * stored name and selection.
     */
    public void displayScreen() {

        collection = (EditText) findViewById(R.id.editTextCollection);

        addSaveButton = (Button) findViewById(R.id.addSaveButton);
        editSaveButton = (Button) findViewById(R.id.editSaveButton);
        deleteButton = (Button) findViewById(R.id.deleteButton);

        editSaveButton.setEnabled(true);
        deleteButton.setEnabled(true);

        orderImageButton = (ImageButton) findViewById(R.id.orderImageButton);
        orderImageButton.setImageResource(R.drawable.ic_orderaz_off);

        ArrayList<String> listCollectionFavoriteDrills = mySQLiteTools.getListCollectionDrills();
        // The sort icon shows as active only when more than one collection exists.
        if (listCollectionFavoriteDrills.size() > 1) {
            orderImageButton.setImageResource(R.drawable.ic_orderaz);
        }

        HashMap<String, String> oneCollection = mySQLiteTools.getOneCollectionDrills(collectionId);

        // An empty map means no stored row matched collectionId; the field and buttons then keep
        // their layout defaults.
        if (oneCollection.size() != 0) {
            collection.setText(oneCollection.get("collection"));
            listCollectionDrills = oneCollection.get("liste");

            if (DrillQty > 0) {
                // Skipped when there are no drills, so an empty selection array is never decoded.
                collectionDrillsArray = stringToBooleanArray(listCollectionDrills);
            }

            oldCollection = collection.getText().toString().trim();
            collection.setSelection(collection.getText().length());

            // Both save buttons stay off until the user changes something, because the loaded
            // values already match the database.
            editSaveButton.setEnabled(false);
            addSaveButton.setEnabled(false);
            collection.setBackgroundColor(getResources().getColor(R.color.white));
        }

        // The watcher is attached after the stored name is set above, so loading that name does
        // not change the button states.
        collection.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // apostrophes are replaced by spaces
                String checkCollection = collection.getText().toString().trim();
                // A run of apostrophes becomes one space, so "Joe's" becomes "Joe s". Calling
                // setText re-enters this callback, but the second pass finds no apostrophe and
                // stops.
                checkCollection = checkCollection.replaceAll("[']+"," ");
                if (!(checkCollection.equalsIgnoreCase(collection.getText().toString().trim()))) {
                    collection.setText(checkCollection);
                    collection.setSelection(collection.getText().length());
                }

                // An existing name allows only Save Edit, a new name allows both Add and Save
                // Edit, and an empty name disables both.
                if(!TextUtils.isEmpty(checkCollection)) {

                    if (checkCollectionExists(checkCollection)) {
                        addSaveButton.setEnabled(false);
                        editSaveButton.setEnabled(true);
                    } else {
                        addSaveButton.setEnabled(true);
                        editSaveButton.setEnabled(true);
                    }

                } else {
                    addSaveButton.setEnabled(false);
                    editSaveButton.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {}

        });

        ListView myDrillListView;

        myDrillListView = (ListView) findViewById(R.id.drillListView);

        // The adapter receives a reference to collectionDrillsArray rather than a copy made here,
        // so the click handler below changes its contents in place and never reassigns the field
        // while the list is shown.
        final ListAdapter myDrillListAdapter = new Custom_Collection_Drills_ListView_Adapter(this, getPackageName(), getResources(), customDrillsSubDirectory, originalDrillQty, drillArray, collectionDrillsArray);

        myDrillListView.setAdapter(myDrillListAdapter);

        myDrillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                myDrillListView.getItemAtPosition(position).toString();

                // Flips the clicked drill's selection; the position matches the array index
                // because drillArray and collectionDrillsArray share the same order.
                if (collectionDrillsArray[position]) {
                    collectionDrillsArray[position] = false;
                } else {
                    collectionDrillsArray[position] = true;
                }

                ((Custom_Collection_Drills_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();

                String checkCollection = collection.getText().toString().trim();

                // Updates the buttons as the name watcher does, except that a name not yet stored
                // enables only Add here.
                if(!TextUtils.isEmpty(checkCollection)) {

                    if (checkCollectionExists(checkCollection)) {
                        addSaveButton.setEnabled(false);
                        editSaveButton.setEnabled(true);
                    } else {
                        addSaveButton.setEnabled(true);
                        editSaveButton.setEnabled(false);
                    }

                } else {
                    addSaveButton.setEnabled(false);
                    editSaveButton.setEnabled(false);
                }

            }

        });
    }

    /**
     * A name counts as existing only when collectionDrillsExists() reports it and the follow-up
     * lookup returns a non-empty row.
     */
    public boolean checkCollectionExists(String checkCollection) {

        boolean collectionExists = false;

        if (mySQLiteTools.collectionDrillsExists(checkCollection)) {

            HashMap<String, String> oneCollection = mySQLiteTools.getCollectionDrillsExists(checkCollection);

            if (oneCollection.size() != 0) {
                collectionExists = true;
            }

        }

        return collectionExists;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_edit_collection_drills, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The help dialog has an empty negative label and an OK button that does nothing.
        if (id == R.id.toolbar_edit_collection_drills_help) {

            title = "Help";
            message="You can add, edit, or delete a collection of drills." + CR + CR + "Please report any bug or comment with Screenshot to support@drills.example";
            textNegativeButton="";
            textPositiveButton="OK";

            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);

            return true;

        } else if (id == R.id.toolbar_edit_collection_drills_close) {

            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog icon is coloured when key is true and grey otherwise. The negative button
     * finishes the activity, and the positive button only closes the dialog.
     */
    private void openDialog(String title, String message, String textNegativeButton, String textPositiveButton, Boolean key) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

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
                //nothing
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

    /**
     * After confirmation, swaps the collection named in the text field with the one after it by
     * rebuilding the whole table in the new order.
     */
    public void downCollection(View view) {

        String title = "Move down Collection of Drills";
        String message = "Do you really want to move down this Collection of Drills ?";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //nothing
            }
        });

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                collectionsGenerated = true;
                updateCollectionsGeneratedPreferencesSettings();

                Context myContext = getApplicationContext();

                // The full list is read before the table is dropped below; it is the only copy of
                // the rows used to rebuild the table.
                ArrayList<HashMap<String, String>> listCollections = mySQLiteTools.getAllCollectionsDrills();

                Integer listSize = listCollections.size();

                HashMap<String, String> queryValuesMap;

                HashMap<String, String> HMCollection = new HashMap<String, String>();
                HashMap<String, String> HM_CollectionToMoveUp = new HashMap<String, String>();
                HashMap<String, String> HM_CollectionToMoveDown = new HashMap<String, String>();

                Integer indexCollectionToMove = -1;

                if (listSize > 0) {

                    // The search uses the untrimmed text with a case-sensitive equals, so the name
                    // must match the stored value exactly.
                    String currentCollection = collection.getText().toString();

                    for (int i = 0; i < listSize; ++i) {

                        // After the break this holds the matching row. If nothing matches, the
                        // index stays at -1 and no swap happens.
                        HM_CollectionToMoveDown = listCollections.get(i);

                        if (currentCollection.equals(HM_CollectionToMoveDown.get("collection"))) {
                            indexCollectionToMove = i;
                            break;
                        }
                    }

                    // The last collection has no successor, so a match at listSize - 1 changes
                    // nothing but still finishes the activity.
                    if ( (indexCollectionToMove > -1) && (indexCollectionToMove < (listSize - 1)) ) {

                        HM_CollectionToMoveUp = listCollections.get(indexCollectionToMove + 1);

                        // rebuild the table with the two collections swapped
                        mySQLiteTools.dropTable("collectiondrills");
                        mySQLiteTools.createTableCollectionDrills();

                        // For [A, B, C, D] with B at index 1, this copies A, then inserts C and B,
                        // and the loop after them copies D, giving [A, C, B, D].
                        for (int i = 0; i < (indexCollectionToMove); ++i) {
                            HMCollection = listCollections.get(i);
                            queryValuesMap = new HashMap<String, String>();
                            // Only the collection and liste values are reinserted, so the rebuilt
                            // rows carry no other column from the old ones.
                            queryValuesMap.put("collection", HMCollection.get("collection"));
                            queryValuesMap.put("liste", HMCollection.get("liste"));
                            mySQLiteTools.insertCollectionDrills(queryValuesMap);
                        }

                        queryValuesMap = new HashMap<String, String>();
                        queryValuesMap.put("collection", HM_CollectionToMoveUp.get("collection"));
                        queryValuesMap.put("liste", HM_CollectionToMoveUp.get("liste"));
                        mySQLiteTools.insertCollectionDrills(queryValuesMap);

                        queryValuesMap = new HashMap<String, String>();
                        queryValuesMap.put("collection", HM_CollectionToMoveDown.get("collection"));
                        queryValuesMap.put("liste", HM_CollectionToMoveDown.get("liste"));
                        mySQLiteTools.insertCollectionDrills(queryValuesMap);

                        for (int i = (indexCollectionToMove + 2); i < listSize; ++i) {
                            HMCollection = listCollections.get(i);
                            queryValuesMap = new HashMap<String, String>();
                            queryValuesMap.put("collection", HMCollection.get("collection"));
                            queryValuesMap.put("liste", HMCollection.get("liste"));
                            mySQLiteTools.insertCollectionDrills(queryValuesMap);
                        }

                    }

                    // Runs whether or not a swap happened; the "No modification" message appears
                    // only when the table has no rows.
                    finishActivity(view);

                } else {
                    My_Functions.message(myContext, "No modification");
                }

            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * After confirmation, swaps the collection named in the text field with the one before it,
     * rebuilding the table the same way as downCollection().
     */
    public void upCollection(View view) {

        String title = "Move up Collection of Favorite Drills";
        String message = "Do you really want to move up this Collection of Drills ?";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //nothing
            }
        });

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                collectionsGenerated = true;
                updateCollectionsGeneratedPreferencesSettings();

                Context myContext = getApplicationContext();

                ArrayList<HashMap<String, String>> listCollections = mySQLiteTools.getAllCollectionsDrills();

                Integer listSize = listCollections.size();

                HashMap<String, String> queryValuesMap;

                HashMap<String, String> HMCollection = new HashMap<String, String>();
                HashMap<String, String> HM_CollectionToMoveUp = new HashMap<String, String>();
                HashMap<String, String> HM_CollectionToMoveDown = new HashMap<String, String>();

                Integer indexCollectionToMove = -1;

                if (listSize > 0) {

                    String currentCollection = collection.getText().toString();

                    for (int i = 0; i < listSize; ++i) {

                        // Here HM_CollectionToMoveUp is the current collection and
                        // HM_CollectionToMoveDown, set below, is the one before it.
                        HM_CollectionToMoveUp = listCollections.get(i);

                        if (currentCollection.equals(HM_CollectionToMoveUp.get("collection"))) {
                            indexCollectionToMove = i;
                            break;
                        }
                    }

                    // Requires an index of at least 1, so the first collection, or no match at
                    // all, leaves the table unchanged.
                    if ( (indexCollectionToMove > -1) && (indexCollectionToMove > 0) ) {

                        HM_CollectionToMoveDown = listCollections.get(indexCollectionToMove - 1);

                        // rebuild the table with the two collections swapped
                        mySQLiteTools.dropTable("collectiondrills");
                        mySQLiteTools.createTableCollectionDrills();

                        // For [A, B, C, D] with C at index 2, this copies A, then inserts C and B,
                        // and the loop after them copies D, giving [A, C, B, D].
                        for (int i = 0; i < (indexCollectionToMove - 1); ++i) {
                            HMCollection = listCollections.get(i);
                            queryValuesMap = new HashMap<String, String>();
                            queryValuesMap.put("collection", HMCollection.get("collection"));
                            queryValuesMap.put("liste", HMCollection.get("liste"));
                            mySQLiteTools.insertCollectionDrills(queryValuesMap);
                        }

                        queryValuesMap = new HashMap<String, String>();
                        queryValuesMap.put("collection", HM_CollectionToMoveUp.get("collection"));
                        queryValuesMap.put("liste", HM_CollectionToMoveUp.get("liste"));
                        mySQLiteTools.insertCollectionDrills(queryValuesMap);

                        queryValuesMap = new HashMap<String, String>();
                        queryValuesMap.put("collection", HM_CollectionToMoveDown.get("collection"));
                        queryValuesMap.put("liste", HM_CollectionToMoveDown.get("liste"));
                        mySQLiteTools.insertCollectionDrills(queryValuesMap);

                        for (int i = (indexCollectionToMove + 1); i < listSize; ++i) {
                            HMCollection = listCollections.get(i);
                            queryValuesMap = new HashMap<String, String>();
                            queryValuesMap.put("collection", HMCollection.get("collection"));
                            queryValuesMap.put("liste", HMCollection.get("liste"));
                            mySQLiteTools.insertCollectionDrills(queryValuesMap);
                        }

                    }

                    finishActivity(view);

                } else {
                    My_Functions.message(myContext, "No modification");
                }

            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * After confirmation, rewrites the table in the order returned by
     * getListOrderedCollectionsDrillsAndData().
     */
    public void sortCollections(View view) {

        String title = "Sort Collections of Drills";
        String message = "Do you really want to sort the Collections of Drills ?";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //nothing
            }
        });

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                collectionsGenerated = true;
                updateCollectionsGeneratedPreferencesSettings();

                HashMap<String, String> queryValuesMap;
                HashMap<String, String> HMCollection;

                // The rows are fetched before the drop so they can be reinserted; reading them
                // afterwards would find an empty table.
                ArrayList<HashMap<String, String>> listCollections = mySQLiteTools.getListOrderedCollectionsDrillsAndData();

                mySQLiteTools.dropTable("collectiondrills");
                mySQLiteTools.createTableCollectionDrills();

                for (int i = 0; i < (listCollections.size()); ++i) {
                    HMCollection = listCollections.get(i);
                    queryValuesMap = new HashMap<String, String>();
                    queryValuesMap.put("collection", HMCollection.get("collection"));
                    queryValuesMap.put("liste", HMCollection.get("liste"));
                    mySQLiteTools.insertCollectionDrills(queryValuesMap);
                }

                finishActivity(view);

            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reloads the stored collection and rebuilds the list, discarding the name typed since
     * loading.
     */
    public void cancelEditCollection(View view) {

        displayScreen();

    }

    /**
     * Deletes by the collectionId received from the intent, not by the name currently in the text
     * field.
     */
    public void deleteCollection(View view) {

        String title = "Delete Collection of Drills";
        String message = "Do you really want to delete this Collection of Drills ?";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //nothing
            }
        });

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                collectionsGenerated = true;
                updateCollectionsGeneratedPreferencesSettings();

                mySQLiteTools.deleteCollectionDrills(collectionId);

                finishActivity(view);

            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Inserts a new row from the trimmed name and the current selection, without a confirmation
     * dialog.
     */
    public void addEditCollection(View view) {

        collectionsGenerated = true;
        updateCollectionsGeneratedPreferencesSettings();

        // With three drills selected as on, off, on, the stored liste becomes "true,false,true".
        stringOfCollectionDrillsArray = booleanArrayToString(collectionDrillsArray);

        HashMap<String, String> queryValuesMap = new HashMap<String, String>();
        queryValuesMap.put("collection", collection.getText().toString().trim());
        queryValuesMap.put("liste", stringOfCollectionDrillsArray);
        mySQLiteTools.insertCollectionDrills(queryValuesMap);

        finishActivity(view);

    }

    public void saveEditCollection(View view) {

        // The selection is serialized when the button is tapped, so the update stores the state
        // the user confirmed.
        stringOfCollectionDrillsArray = booleanArrayToString(collectionDrillsArray);

        String title = "Edit Collection of Drills";
        String message = "Do you really want to replace this Collection of Drills ?";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);

        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //nothing
            }
        });

        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                collectionsGenerated = true;
                updateCollectionsGeneratedPreferencesSettings();

                HashMap<String, String> queryValuesMap = new HashMap<String, String>();
                // The row is chosen by collectionId, so this can rename the collection and change
                // its selection in one update.
                queryValuesMap.put("collectionId", collectionId);
                queryValuesMap.put("collection", collection.getText().toString().trim());
                queryValuesMap.put("liste", stringOfCollectionDrillsArray);
                mySQLiteTools.updateCollectionDrills(queryValuesMap);

                finishActivity(view);

            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    public void closeEditCollection(View view) {
        // Forces the keyboard hidden so it does not stay open over the previous screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        finish();
    }

    /**
     * Joins the values in array order with commas and no spaces. The first element is written
     * without a comma, so [false, true] gives "false,true". A zero-length array produces no
     * tokens.
     */
    public String booleanArrayToString(Boolean[] booleanArray) {

        String booleanArrayString = "";

        if (booleanArray.length > 0) {

            if (booleanArray[0]) {
                booleanArrayString = "true";
            } else {
                booleanArrayString = "false";
            }

            for (int i=1; i<booleanArray.length; ++i) {
                if (booleanArray[i]) {
                    booleanArrayString = booleanArrayString + ",true";
                } else {
                    booleanArrayString = booleanArrayString + ",false";
                }
            }
        }

        return booleanArrayString;
    }

    /**
     * Decodes a liste string into a DrillQty-length array. Positions beyond the stored tokens stay
     * false. Only a token equal to "false", ignoring case, decodes as false; any other token
     * decodes as true.
     */
    public Boolean[] stringToBooleanArray(String listOfBooleans) {

        Boolean[] booleanArray = new Boolean[DrillQty];
        Arrays.fill(booleanArray, false);

        String[] stringArray = listOfBooleans.split(",");

        for(int i=0; i<stringArray.length && i<DrillQty; ++i) {

            // With DrillQty 4, the string "true,FALSE,true" decodes to [true, false, true, false].
            if (stringArray[i].equalsIgnoreCase("false")) {
                booleanArray[i] = false;
            } else {
                booleanArray[i] = true;
            }
        }

        return booleanArray;
    }

    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        // commit() writes synchronously, so the value is stored before the next screen reads it.
        editor.commit();
    }

    public void updateCollectionsGeneratedPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        // Written on every confirmed change, always with true, so the launching screen can detect
        // that the collections were modified.
        editor.putBoolean("COLLECTIONS_GENERATED", collectionsGenerated);
        editor.commit();
    }

    /**
     * Shared exit after every database change: hides the keyboard, then finishes the activity.
     */
    private void finishActivity(View view) {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        finish();

    }

}
