package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Full_Screen_Activity extends AppCompatActivity {

    private String fullScreenMode; // Display mode, e.g. Projector

    private Button buttonScore1, buttonScorePlayer, buttonScoreDate;

    int screenWidthPixels, screenHeightPixels;
    int leftMarginValue, rightMarginValue, topMarginValue, bottomMarginValue; 
    // Drill Data Input Variables
    private Boolean key_valid;
    String customDrillsSubDirectory;
    int originalDrillQty, DrillQty, DrillNumber, DrillPart;
    ArrayList<String> drillTitle;
    ArrayList<String> drillRule;
    ArrayList<Integer> drillPageNumMax;
    String DrillFilename;
    SharedPreferences preferencesSettings;
    My_SQLite_Tools mySQLiteTools;
    String playerFullName;
    Boolean[] randomArray;
    Boolean randomPossible;
    ArrayList<String>selectDrillTitle;
    int lastViewedPosition;
    int topOffset;
    String collectionSelected;
    String lastCollectionSelected;
    Boolean searchDrillExistsAtStart;
    String userStatus;

    // Dialog texts
    String title, message, textNegativeButton, textPositiveButton;
    String messageLimit, getLicenseKey, noThanks, messageLogin;

    // LABELS FOR PREFERENCES SETTINGS
    String FULL_SCREEN_MODE;
    String DRILL_QTY;
    String ORIGINAL_DRILL_QTY;
    String SELECT_DRILL_TITLE;
    String DRILL_TITLE;
    String DRILL_PAGENUM_MAX;
    String DRILL_NUMBER;
    String DRILL_PART;
    String LAST_VIEWED_POSITION;
    String LAST_COLLECTION_SELECTED;
    String TOP_OFFSET;
    String SEARCH_DRILL;
    String COLLECTION_DRILLS;
    String SLIDESHOW_OF_COLLECTION;
    String USER_STATUS;
    boolean clearRandomArrayEnabled;

    /**
     * Builds and shows the full-screen drill picker dialog. The visible list is driven by
     * selectDrillTitle, which the adapter shares by reference, so every handler below refills that
     * same list and calls notifyDataSetChanged instead of building a new adapter. drillTitle and
     * drillRule are read from index 1 to DrillQty, so both must hold at least DrillQty + 1
     * entries.
     */
    private void openMyGotoCustomDialog() {
        // Initialize playerFullName
        if (!mySQLiteTools.playerExists(playerFullName)) {
            // An unknown player falls back to "Player", so the score query below always gets a
            // name to look up.
            playerFullName = "Player";
        }

        // Create array of booleans for all drills to reflect Random selections already done
        getRandomArrayPreferencesSettings();

        // The saved search text and the saved collection decide the starting list. The collection
        // wins when both are set; the search text is used only when no collection is saved.
        String searchDrill = preferencesSettings.getString(SEARCH_DRILL, "");
        searchDrillExistsAtStart = false;
         String searchCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");

        //Instantiate builder variable for custom dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get Layout Inflater
        View myGotoCustomDialogView = getLayoutInflater().inflate(R.layout.my_goto_custom_dialog,null);

        // Get xml Linear Layout
        LinearLayout gotoLinearLayout = myGotoCustomDialogView.findViewById(R.id.gotoLinearLayout);

        // In projector mode the dialog content is padded by the screen margins plus 10 on three
        // sides. The bottom is the margin minus 50, so a bottom margin under 50 gives negative
        // padding.
        if (fullScreenMode.equalsIgnoreCase("Projector")) {
            gotoLinearLayout.setPadding(leftMarginValue + 10, topMarginValue + 10 , rightMarginValue + 10, bottomMarginValue - 50);
        }
        // Get xml Dialog Layout Views
        ImageView logo = myGotoCustomDialogView.findViewById(R.id.imageViewLogo);
        TextView textViewTitle = myGotoCustomDialogView.findViewById(R.id.textViewTitle);
        ImageButton imgbtnSlideShow = myGotoCustomDialogView.findViewById(R.id.imageButtonSlideShow);
        EditText searchDrillEditText = myGotoCustomDialogView.findViewById(R.id.searchDrillEditText);
        ImageView searchImageView = myGotoCustomDialogView.findViewById(R.id.searchImageView);
        ListView myDrillListView = myGotoCustomDialogView.findViewById(R.id.drillListView);
        Button btnDismiss = myGotoCustomDialogView.findViewById(R.id.buttonDismissGoto);
        Button btnClear = myGotoCustomDialogView.findViewById(R.id.buttonClearGoto);
        Button btnAll = myGotoCustomDialogView.findViewById(R.id.buttonAllGoto);
        Button btnRandom = myGotoCustomDialogView.findViewById(R.id.buttonRandomGoto);
        Button btnSearchDrill = myGotoCustomDialogView.findViewById(R.id.buttonSearchGoto);
        ImageView imageViewCollections = myGotoCustomDialogView.findViewById(R.id.imageViewCollections);

        // scoreList and infosList are read once, when the dialog opens. The adapter keeps these
        // lists, so scores saved while the dialog is open do not show in it until the dialog is
        // opened again.
        ArrayList<HashMap<String, String>> scoreList = mySQLiteTools.getAllScoresByOnePlayerAscOrder(playerFullName);//Order of drills in Best Score Icon list
        ArrayList<HashMap<String, String>> infosList;
        infosList = mySQLiteTools.getAllInfos(); //Order of drills in infos list

        // The adapter receives selectDrillTitle and randomArray as references. Clearing and
        // refilling them in place is what lets notifyDataSetChanged show the new content.
        ListAdapter myDrillListAdapter = new Custom_Goto_ListView_Adapter(this, getPackageName(),
                getResources(), customDrillsSubDirectory, originalDrillQty, selectDrillTitle,
                scoreList, infosList, randomArray);
        // GET the lastViewedPosition and topOffset
        lastViewedPosition  = preferencesSettings.getInt(LAST_VIEWED_POSITION, 0);
        topOffset = preferencesSettings.getInt(TOP_OFFSET, 0);
        //GET last collection selected
        lastCollectionSelected = preferencesSettings.getString(LAST_COLLECTION_SELECTED, "");

        //Setup icon in dialog title
        //Display Selvolia logo icon
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }//END icon display

        //Validate if searchDrill value exists
        if (!My_Functions.isEmptyString(searchDrill))
            searchDrillExistsAtStart = true;

        // Setup collections spinners
        Spinner spinnerCollections = myGotoCustomDialogView.findViewById(R.id.spinnerListCollections);

        // Get All Collections details from Database table Collection
        ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();

        // Initiate Collection Spinner
        String [] collections_List = new String[collectionsList.size() + 1];
        // Define the first empty entry
        collections_List[0] = ""; // Not part of the exisiting list

        // Fill Collection List with existing collections
        for (int i = 1; i < collectionsList.size() + 1; i++) {
            collections_List[i] = collectionsList.get(i - 1).get("collection");
        }

        // Spinner Definition for Collections
        if (collectionsList.size() > 0) {
            ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, collections_List);
            collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCollections.setAdapter(collections_spinner_adapter);
        }

        searchDrillEditText.setText(searchDrill);
        // Places the cursor at the end of the restored search text, so typing continues it.
        searchDrillEditText.setSelection(searchDrillEditText.getText().length());//Put text cursor at the end of existing text

        // Activate or not Buttons
        if (!TextUtils.isEmpty(searchDrill)) {
            btnSearchDrill.setEnabled(true);
            btnClear.setEnabled(true);
        }

        int color = getResources().getColor(android.R.color.darker_gray);
        myDrillListView.setBackgroundColor(color);
        // Force selectDrillTilte to be at the right dimension
        selectDrillTitle.clear();
        if (!My_Functions.isEmptyString(searchCollection) ) { // Search collection if not null
            // clearRandomArrayEnabled is set to false so that the spinner's first onItemSelected,
            // fired by setSpinnerText, keeps the restored random marks. The listener sets it back
            // to true afterwards.
            clearRandomArrayEnabled = false;
            // searchDrillExistsAtStart is set to false so that the same first spinner callback
            // rebuilds the list for the collection.
            searchDrillExistsAtStart = false;
            setSpinnerText(spinnerCollections, searchCollection);
            selectDrillTitle.clear();
            boolean[] collectionsDrillsListArray = new boolean[DrillQty];
            // Get One Collection details from Database table CollectionsDrills (according to selection)
            HashMap<String, String> oneColectionDrillsList = mySQLiteTools.getOneCollectionDrillsByCollection(
                    collectionSelected);
            if (oneColectionDrillsList.size() != 0) {
                String listCollectionDrills = oneColectionDrillsList.get("liste");
                // Flag i in the collection string maps to drill i + 1, because drillTitle is
                // 1-based. For example, flags [false, true, true] select drillTitle entries 2 and
                // 3.
                collectionsDrillsListArray = stringToBooleanArray(listCollectionDrills);
                for (int i = 0; i < collectionsDrillsListArray.length; i++) {
                    if (collectionsDrillsListArray[i])
                        selectDrillTitle.add(drillTitle.get(i + 1));
                }
                btnAll.setEnabled(true);
                updateCollectionDrillsPreferencesSettings(collectionSelected); // Save in memory
            } //END oneColectionDrillsList exists
        } else if(!My_Functions.isEmptyString(searchDrill)) {
            selectDrillTitle.clear();
            for (int i = 1; i < DrillQty + 1; i++) {
                String titleRule = drillTitle.get(i) + drillRule.get(i);
                // Matching is on title plus rule, in lower case, against the stored search text.
                // The stored text was lower-cased when it was saved by the search buttons, so the
                // match ignores case.
                if (titleRule.toLowerCase().contains(searchDrill)) selectDrillTitle.add(drillTitle.get(i));
            }
    } else {
            searchDrillExistsAtStart = false;
            selectDrillTitle.clear();
            for (int i = 1; i < DrillQty + 1; i++) {
                selectDrillTitle.add(drillTitle.get(i));
            }
        }//END searchdDrill and Collection validation
        // Update title
        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

        // The adapter is attached after selectDrillTitle is filled, so the first layout already
        // shows the filtered list.
        myDrillListView.setAdapter(myDrillListAdapter);
        //Savedinstance -- Scroll last viewed position on top at that offset
        myDrillListView.setSelectionFromTop(lastViewedPosition, topOffset);

        builder.setView(myGotoCustomDialogView);
        final AlertDialog alertDialog = builder.create();
        // The window size and background can only be changed after show(), because getWindow() is
        // only ready once the dialog is created and shown.
        alertDialog.show();
        //Update dialog width and height NOTE: Mainwindow and dialog have same width and height variables
        alertDialog.getWindow().setLayout(screenWidthPixels, screenHeightPixels); //Controlling width and height.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.background_dark); //Remove Border
        // Verify if random drill still available
        if(selectDrillTitle.size() > 1) {
            Boolean randomPossible = false;
            for (int i = 0; i < selectDrillTitle.size(); i++) {
                if(!randomArray[i]) randomPossible = true;
            }
            if(randomPossible) {
                btnRandom.setEnabled(true);
            } else {
                btnRandom.setEnabled(false);
            }
        } else {
            btnRandom.setEnabled(false);
        }

        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only activate if valid key in trial exists
                if(key_valid) {
                    Intent activityIntent = new Intent(getApplication(), Slideshow_Activity.class);
                    activityIntent.putExtra(FULL_SCREEN_MODE, fullScreenMode);
                    // The slideshow starts at drill 0, part 0, and receives the current filtered
                    // titles. SLIDESHOW_OF_COLLECTION tells it whether those titles come from a
                    // collection.
                    activityIntent.putExtra(DRILL_NUMBER, 0);
                    activityIntent.putExtra(DRILL_PART, 0);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    activityIntent.putExtra(DRILL_QTY, DrillQty);
                    if (!TextUtils.isEmpty(collectionSelected)) {
                        activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, true);
                    } else{
                        activityIntent.putExtra(SLIDESHOW_OF_COLLECTION, false);
                    }
                    activityIntent.putStringArrayListExtra(SELECT_DRILL_TITLE, selectDrillTitle);
                    activityIntent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);
                    startActivity(activityIntent);
                } else{
                    Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated with a licence key.", Toast.LENGTH_LONG).show();
                }
            }
        }); //ENDslideShow Onclick listener

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Save position (item and top offset) of list view 
                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                // getChildAt(0) is the first visible row. Its top is 0 or negative when it is
                // partly scrolled out of view, and it is null when the list is empty, so the
                // offset then falls back to 0.
                View myView = myDrillListView.getChildAt(0);
                topOffset = (myView == null) ? 0 : myView.getTop();
                updateListDrillsInfosPreferencesSettings();
                alertDialog.dismiss();
            }
        }); //ENDdismiss OnClick listener

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets all three filters: collection, search text and spinner. It then
                // lists every drill and resets the random marks for the new list size.
                searchDrillExistsAtStart = false;
                updateCollectionDrillsPreferencesSettings("");
                // Update display of spinner Collections
                setSpinnerText(spinnerCollections, "");
                searchDrillEditText.setText("");
                updateSearchDrillPreferencesSettings("");
                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) {
                    selectDrillTitle.add(drillTitle.get(i));
                }
                // Update title
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                // Initialize the random array
                clearRandomArray(selectDrillTitle.size());
                updateRandomArrayPreferencesSettings();
                ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                //Scroll to position O at top
                myDrillListView.setSelectionFromTop(0, 0);
                btnClear.setEnabled(false);
                btnAll.setEnabled(false);
                if(selectDrillTitle.size() > 1) {
                    btnRandom.setEnabled(true);
                } else {
                    btnRandom.setEnabled(false);
                }
            }
        }); //END btnClear OnClick listener

        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All drops the collection and lists every drill. Unlike Clear, it keeps the
                // search text in the edit field and in preferences.
                updateCollectionDrillsPreferencesSettings("");
                // Update display of spinner Collection
                setSpinnerText(spinnerCollections, "");
                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) {
                    selectDrillTitle.add(drillTitle.get(i));
                }
                // Update title
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                // Initialize the random array
                clearRandomArray(selectDrillTitle.size());
                updateRandomArrayPreferencesSettings();
                ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                //Scroll to position 0 at top
                myDrillListView.setSelectionFromTop(0, 0);
                btnAll.setEnabled(false);
                if(selectDrillTitle.size() > 1) {
                    btnRandom.setEnabled(true);
                } else {
                    btnRandom.setEnabled(false);
                }
            }
        }); //END btnAll OnClick listener

        btnRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Random rndNumber = new Random();
                // Get selectedDrillTitle at random position
                int indexRandom = rndNumber.nextInt(selectDrillTitle.size());
                while (randomArray[indexRandom]) {
                    indexRandom = rndNumber.nextInt(selectDrillTitle.size());
                }
                //Mark in random array as selected
                randomArray[indexRandom] = true;
                updateRandomArrayPreferencesSettings(); // Save in memory

                //Verify if last random
                randomPossible = false;
                for (int i = 0; i < selectDrillTitle.size(); i++) {
                    if(!randomArray[i]) randomPossible = true;
                }
                if(randomPossible) {
                    btnRandom.setEnabled(true);
                } else {
                    btnRandom.setEnabled(false);
                }

                String selectStringTitle = selectDrillTitle.get(indexRandom);
                if(!selectStringTitle.equalsIgnoreCase("")) {
                    // Check to see if score changed
                    checkScoreChanged();
                    //Get Drill number
                    String[] strSplit = selectStringTitle.split(" ");
                    // Titles are expected to start with the drill number followed by a space, for
                    // example "12 Bank shot" gives 12. A title without a leading number makes
                    // parseInt throw NumberFormatException.
                    DrillNumber = Integer.parseInt(strSplit[0].toString());
                    // Numbers past the end go to drill 0, and negative numbers go to the last
                    // drill.
                    if (DrillNumber > DrillQty) {
                        DrillNumber = 0;
                    }
                    if (DrillNumber < 0) {
                        DrillNumber = DrillQty;
                    }
                    if (!key_valid) {
                        // Without a valid key only trial drills can be shown. Any other drill is
                        // replaced by drill 0 and a warning dialog is opened.
                        if (!isTrialNumber(DrillNumber)) {
                            DrillNumber = 0;
                            title = "Warning";
                            message = messageLimit;
                            textNegativeButton = getLicenseKey;
                            textPositiveButton = noThanks;
                            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                        }
                    } //END isTrial
                    //Save position (item and top offset) of list view
                    lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                    View myView = myDrillListView.getChildAt(0);
                    topOffset = (myView == null) ? 0 : myView.getTop();
                    updateListDrillsInfosPreferencesSettings();
                    //Reset score and diplay page zero (Deafult Part 0))
                    DrillPart = 0;
                    checkStartingPage();
                    //Build the filename of the drill part to display
                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                    // Display Saved Drill Part and display score
                    displayDrillPart(DrillFilename);
                    clearScore();
                    showScoreSaved(String.valueOf(DrillNumber), buttonScorePlayer.getText().toString(),
                            buttonScoreDate.getText().toString());
                    // Save Drills Infos
                    updateScoresPreferencesSettings();
                }
                alertDialog.dismiss();
                buttonScore1.requestFocus();
            }
        });//End btnRandom onClick

        myDrillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long l) {
                // Get select item title
                String selectStringTitle = myDrillListView.getItemAtPosition(pos).toString();
                if(!selectStringTitle.equalsIgnoreCase("")) {
                    // Check to see if score changed
                    checkScoreChanged();
                    //Get Drill number
                    String[] strSplit = selectStringTitle.split(" ");
                    DrillNumber = Integer.parseInt(strSplit[0].toString());
                    if (DrillNumber > DrillQty) {
                        DrillNumber = 0;
                    }
                    if (DrillNumber < 0) {
                        DrillNumber = DrillQty;
                    }
                    if (!key_valid) {
                        if (!isTrialNumber(DrillNumber)) {
                            DrillNumber = 0;
                            title = "Warning";
                            message = messageLimit;
                            textNegativeButton = getLicenseKey;
                            textPositiveButton = noThanks;
                            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                        } //END isTrial
                    }
                    //Reset score and display page zero (Default Part 0))
                    DrillPart = 0;
                    checkStartingPage();
                    //Build the filename of the drill part to display
                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);
                    // Mark that drill has been viewed if not already marked
                    randomArray[pos] = true;
                    updateRandomArrayPreferencesSettings(); // Save in memory
                    // Display Saved Drill Part and display score
                    displayDrillPart(DrillFilename);
                    clearScore();
                    showScoreSaved(String.valueOf(DrillNumber), buttonScorePlayer.getText().toString(),
                            buttonScoreDate.getText().toString());
                    // Save Drills Infos
                    updateScoresPreferencesSettings();
                }
                //Save position (item and top offset) of list view
                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                View myView = myDrillListView.getChildAt(0);
                topOffset = (myView == null) ? 0 : myView.getTop();
                updateListDrillsInfosPreferencesSettings();
                alertDialog.dismiss();
                buttonScore1.requestFocus();
            }
        });//ENDMydrillListView onClick

        searchDrillEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Not used, but must be implemented
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The buttons follow the trimmed text, so whitespace alone leaves Search and Clear
                // disabled. The search itself does not trim the text.
                String searchDrill = searchDrillEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(searchDrill)) {
                    btnSearchDrill.setEnabled(true);
                    btnClear.setEnabled(true);
                } else {
                    btnSearchDrill.setEnabled(false);
                    btnClear.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //Not used, but must be implemented
            }
        });//ENDsearchDrillET onTextChange

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                // The search text is lower-cased here, and the same value is saved. This keeps the
                // match at dialog opening consistent with this search.
                String searchDrill = searchDrillEditText.getText().toString().toLowerCase();
                if (!TextUtils.isEmpty(searchDrill)) {
                    // searchDrillExistsAtStart is set to true so that the onItemSelected fired by
                    // setSpinnerText("") is ignored. Without it, the listener would replace these
                    // search results with the full list.
                    searchDrillExistsAtStart = true;
                    updateCollectionDrillsPreferencesSettings("");
                    // Set spinner to blank
                    setSpinnerText(spinnerCollections, "");
                    selectDrillTitle.clear();
                    for (int i = 1; i < DrillQty + 1; i++) {
                        String titleRule = drillTitle.get(i) + drillRule.get(i);
                         if(titleRule.toLowerCase().contains(searchDrill)) selectDrillTitle.add(drillTitle.get(i));
                    }
                    // Initialize the random array
                    clearRandomArray(selectDrillTitle.size());
                    updateRandomArrayPreferencesSettings();
                    if(selectDrillTitle.size() > 1) {
                        randomPossible = false;
                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if(!randomArray[i]) randomPossible = true;
                        }
                        if(randomPossible) {
                            btnRandom.setEnabled(true);
                        } else {
                            btnRandom.setEnabled(false);
                        }
                    } else {
                        btnRandom.setEnabled(false);
                    }
                    ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                    //Scroll to position 0 at top
                    myDrillListView.setSelectionFromTop(0, 0);
                    // Update title
                    btnAll.setEnabled(true);
                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                    updateSearchDrillPreferencesSettings(searchDrill);
                } //END Not searchDrill entered
            }
        });//ENDsearchImageView onClick

        btnSearchDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(view);
                String searchDrill = searchDrillEditText.getText().toString().toLowerCase();
                // Same steps as the search icon handler. Both must stay in step with each other.
                if (!TextUtils.isEmpty(searchDrill)) {
                    searchDrillExistsAtStart = true;
                    updateCollectionDrillsPreferencesSettings("");
                    // Set spinner to blank
                    setSpinnerText(spinnerCollections, "");
                    selectDrillTitle.clear();
                    for (int i = 1; i < DrillQty + 1; i++) {
                        String titleRule = drillTitle.get(i) + drillRule.get(i);
                         if(titleRule.toLowerCase().contains(searchDrill)) selectDrillTitle.add(drillTitle.get(i));
                    }
                    // Initialize the random array
                    clearRandomArray(selectDrillTitle.size());
                    updateRandomArrayPreferencesSettings();
                    if(selectDrillTitle.size() > 1) {
                        randomPossible = false;
                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if(!randomArray[i]) randomPossible = true;
                        }
                        if(randomPossible) {
                            btnRandom.setEnabled(true);
                        } else {
                            btnRandom.setEnabled(false);
                        }
                    } else {
                        btnRandom.setEnabled(false);
                    }
                    ((Custom_Goto_ListView_Adapter)myDrillListAdapter).notifyDataSetChanged();
                    //Scroll to position 0 at top
                    myDrillListView.setSelectionFromTop(0, 0);
                    // Update title
                    btnAll.setEnabled(true);
                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                    updateSearchDrillPreferencesSettings(searchDrill);
                } //END Not searchDrill entered
            }
        }); //ENDbtnSearchDrill onClick

        spinnerCollections.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // User is about to select a collection in Spinner
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // COLLECTIONS_GENERATED marks that the collection list has changed since the
                    // last load, presumably by the collection editor. The spinner entries are
                    // reloaded only then, and the flag is cleared first so this happens once per
                    // change.
                    Boolean collectionsGenerated = preferencesSettings.
                                    getBoolean("COLLECTIONS_GENERATED", false);
                    if (collectionsGenerated) {
                        collectionsGenerated = false;
                        SharedPreferences.Editor editor = preferencesSettings.edit();
                        editor.putBoolean("COLLECTIONS_GENERATED", collectionsGenerated);
                        editor.commit();
                    } else {
                        // No filesCollections generated (do nothing)
                        return false;
                    }
                    // Get All Collections details from Database table CollectionsDrills
                    ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();
                    // Initiate Collection Spinner
                    String [] collections_List = new String[collectionsList.size() + 1];
                    // Define the first empty entry
                    collections_List[0] = ""; // Not part of the exisiting list

                    // Fill Collection List with existing collections
                    for (int i = 1; i < collectionsList.size() + 1; i++) {
                        collections_List[i] = collectionsList.get(i - 1).get("collection");
                    }
                    // Spinner Definition for Collections
                    if (collectionsList.size() > 0) {
                        ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<>(Full_Screen_Activity.this,
                                android.R.layout.simple_spinner_item, collections_List);
                        collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerCollections.setAdapter(collections_spinner_adapter);
                    }
                }
                // Let the spinner handle the touch as well
                return false;
            }
        }); //ENDspinnerCollections OnTouch Listener

        spinnerCollections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // A change of spinner selection made by the search or Clear code sets this flag.
                // This callback then does nothing, and the flag is reset at the end so that real
                // user choices are handled.
                if(!searchDrillExistsAtStart) {
                    collectionSelected = spinnerCollections.getSelectedItem().toString();
                    if (!TextUtils.isEmpty(collectionSelected)) {
                        selectDrillTitle.clear();
                        boolean[] collectionsDrillsListArray = new boolean[DrillQty];
                        // Get One Colection details from Database table CollectionsDrills
                        HashMap<String, String> oneColectionDrillsList = mySQLiteTools.getOneCollectionDrillsByCollection(collectionSelected);
                        if (oneColectionDrillsList.size() != 0) {
                            String listCollectionDrills = oneColectionDrillsList.get("liste");
                            // A DrillQty of 0 skips the mapping and leaves the list empty.
                            if (DrillQty > 0) {
                                collectionsDrillsListArray = stringToBooleanArray(listCollectionDrills);
                                if (collectionsDrillsListArray.length > 0) {
                                    for (int i2 = 0; i2 < collectionsDrillsListArray.length; i2++) {
                                        if (collectionsDrillsListArray[i2])
                                            selectDrillTitle.add(drillTitle.get(i2 + 1));
                                    }
                                }
                            }
                            ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();
                            // Scroll list to position 0 at top only when new collection selected
                            if (!collectionSelected.equalsIgnoreCase(lastCollectionSelected)) {
                                myDrillListView.setSelectionFromTop(0, 0);
                            }
                            lastCollectionSelected = collectionSelected;
                            btnAll.setEnabled(true);
                            // Update title
                            textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                            // Save in memory
                            updateCollectionDrillsPreferencesSettings(collectionSelected);
                        }//End if else&equals
                        // Initialize the random array after afirst selection is done
                        if(clearRandomArrayEnabled) clearRandomArray(selectDrillTitle.size());
                        clearRandomArrayEnabled = true;
                        // Activate or not Buttons
                        if(selectDrillTitle.size() > 1) {
                            randomPossible = false;
                            for (int i2 = 0; i2 < selectDrillTitle.size(); i2++) {
                                if(!randomArray[i2]) randomPossible = true;
                            }
                            if(randomPossible) {
                                btnRandom.setEnabled(true);
                            } else {
                                btnRandom.setEnabled(false);
                            }
                        } else {
                            btnRandom.setEnabled(false);
                        }

                    } else {
                        // Picking the empty entry removes the collection filter and shows all
                        // drills again. It does not reset the random marks.
                        updateCollectionDrillsPreferencesSettings("");
                        // Update display of spinner Collection
                        setSpinnerText(spinnerCollections, "");
                        selectDrillTitle.clear();
                        for (int i2 = 1; i2 < DrillQty + 1; i2++) {
                            selectDrillTitle.add(drillTitle.get(i2));
                        }
                        // Update title
                        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);
                        ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();
                        btnAll.setEnabled(false);

                        // Activate or not Buttons
                        if(selectDrillTitle.size() > 1) {
                            btnRandom.setEnabled(true);
                        } else {
                            btnRandom.setEnabled(false);
                        }
                    } //END Blank Selected to start a new collection
                } // End if not searchDrillExists
                // The flag is reset on every call, so only the one callback right after a search
                // is skipped.
                searchDrillExistsAtStart = false;
            } // End OnItemSelected

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Not used, but must be implemented
            } // End OnNothingSelected
        });//ENDspinner OnItemSelectedListener

        imageViewCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStatus = preferencesSettings.getString(USER_STATUS, "Player");
                // Only Coach or Admin users can open the collection editor. Any other status,
                // including the default "Player", gets the login message instead.
                if ((userStatus.equalsIgnoreCase("Coach")) || (userStatus.equalsIgnoreCase("Admin"))) {
                    // Save scroll position of listView list drills before going in List collection drills
                    lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                    View myView = myDrillListView.getChildAt(0);
                    topOffset = (myView == null) ? 0 : myView.getTop();
                    updateListDrillsInfosPreferencesSettings();

                    Intent activityIntent = new Intent(getApplication(), List_Collection_Drills_Activity.class);
                    activityIntent.putStringArrayListExtra(DRILL_TITLE, drillTitle);
                    activityIntent.putExtra(DRILL_QTY, DrillQty);
                    activityIntent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    startActivity(activityIntent);
                } else {
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }
            }
        }); //END imageViewCollections OnClick listner

    }//ENDopenMyGotoCustomDialog
}//ENDengine
