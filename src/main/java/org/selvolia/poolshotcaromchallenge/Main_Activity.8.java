package org.selvolia.poolshotcaromchallenge;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class Main_Activity extends AppCompatActivity {

    Button DateScore;
    Button Player;
    Button Score1;

    SharedPreferences preferencesSettings;

    int screenHeightPixels;
    int screenWidthPixels;

    String customDrillsSubDirectory;
    String userStatus;
    int originalDrillQty;

    My_SQLite_Tools mySQLiteTools;

    private Boolean key_valid;

    String title;
    String message;
    String textNegativeButton;
    String textPositiveButton;

    String playerFullName;

    ArrayList<String> drillTitle;
    ArrayList<String> drillRule;
    ArrayList<Integer> drillPageNumMax;
    ArrayList<String> selectDrillTitle;

    String messageLimit;
    String messageLogin;
    String getLicenseKey;
    String noThanks;

    int DrillNumber;
    int DrillPart;
    String DrillFilename;
    int DrillQty;

    int lastViewedPosition;
    int topOffset;

    String collectionSelected;
    String lastCollectionSelected;
    Boolean searchDrillExistsAtStart;
    Boolean[] randomArray;
    Boolean randomPossible;
    boolean clearRandomArrayEnabled;

    String USER_STATUS;
    String COLLECTION_DRILLS;
    String DRILL_NUMBER;
    String DRILL_PART;
    String SEARCH_DRILL;
    String FULL_SCREEN_MODE;
    String ORIGINAL_DRILL_QTY;
    String DRILL_QTY;
    String DRILL_PAGENUM_MAX;
    String DRILL_TITLE;
    String LAST_VIEWED_POSITION;
    String TOP_OFFSET;
    String LAST_COLLECTION_SELECTED;
    String SLIDESHOW_OF_COLLECTION;
    String SELECT_DRILL_TITLE;

    /**
     * Builds and shows the drill picker. The drill list can be filtered by a saved collection, by
     * a saved search text, or shown whole, and the dialog's buttons pick, randomize or jump to a
     * drill. selectDrillTitle is shared with the list adapter, so every filter refills that same
     * list in place and then notifies the adapter.
     */
    private void openMyGotoCustomDialog() {



        // An unknown player name falls back to "Player" for the dialog title.
        if (!mySQLiteTools.playerExists(playerFullName)) {
            playerFullName = "Player";
        }

        getRandomArrayPreferencesSettings();

        final String searchDrill = preferencesSettings.getString(SEARCH_DRILL, "");

        searchDrillExistsAtStart = false;

        String searchCollection = preferencesSettings.getString(COLLECTION_DRILLS, "");

        AlertDialog.Builder mydialogBuilder = new AlertDialog.Builder(this);

        final View myGotoCustomDialogView = getLayoutInflater().inflate(R.layout.my_goto_custom_dialog, null);

        final ImageView logo = (ImageView) myGotoCustomDialogView.findViewById(R.id.imageViewLogo);

        final TextView textViewTitle = (TextView) myGotoCustomDialogView.findViewById(R.id.textViewTitle);

        final ImageButton imgbtnSlideShow = (ImageButton) myGotoCustomDialogView.findViewById(R.id.imageButtonSlideShow);

        final EditText searchDrillEditText = (EditText) myGotoCustomDialogView.findViewById(R.id.searchDrillEditText);
        final ImageView searchImageView = (ImageView) myGotoCustomDialogView.findViewById(R.id.searchImageView);

        final ListView myDrillListView = (ListView) myGotoCustomDialogView.findViewById(R.id.drillListView);

        final Button btnDismiss = (Button) myGotoCustomDialogView.findViewById(R.id.buttonDismissGoto);

        final Button btnClear = (Button) myGotoCustomDialogView.findViewById(R.id.buttonClearGoto);

        final Button btnAll = (Button) myGotoCustomDialogView.findViewById(R.id.buttonAllGoto);

        final Button btnRandom = (Button) myGotoCustomDialogView.findViewById(R.id.buttonRandomGoto);

        final Button btnSearchDrill = (Button) myGotoCustomDialogView.findViewById(R.id.buttonSearchGoto);

        final ImageView imageViewCollections = (ImageView) myGotoCustomDialogView.findViewById(R.id.imageViewCollections);

        final ArrayList<HashMap<String, String>> scoreList1 = mySQLiteTools.getAllScoresByOnePlayerAscOrder(Player.getText().toString());

        final ArrayList<HashMap<String, String>> myInfosList = mySQLiteTools.getAllInfos();



        ListAdapter myDrillListAdapter = new Custom_Goto_ListView_Adapter(this, getPackageName(), getResources(), customDrillsSubDirectory, originalDrillQty, selectDrillTitle, scoreList1, myInfosList, randomArray);


        // The restored position and offset are applied after the adapter is set.
        // lastCollectionSelected decides whether a change of collection scrolls back to the top.
        lastViewedPosition = preferencesSettings.getInt(LAST_VIEWED_POSITION, 0);
        topOffset = preferencesSettings.getInt(TOP_OFFSET, 0);
        lastCollectionSelected = preferencesSettings.getString(LAST_COLLECTION_SELECTED, "");


        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        }
        else {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }

        if (!My_Functions.isEmptyString(searchDrill)) searchDrillExistsAtStart = true;

        final Spinner spinnerCollections = (Spinner) myGotoCustomDialogView.findViewById(R.id.spinnerListCollections);

        ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();

        // Slot 0 is a blank entry that means "no collection". Choosing it leads to the branch of
        // onItemSelected that restores the full drill list.
        String[] collections_List = new String[collectionsList.size() + 1];
        collections_List[0] = "";
        for (int i = 1; i < collectionsList.size() + 1; i++) {
            collections_List[i] = collectionsList.get(i - 1).get("collection");
        }

        // Spinner collections
        if (collectionsList.size() > 0) {
            ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, collections_List);

            // Specify the layout to use when the list of choices appears
            collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerCollections.setAdapter(collections_spinner_adapter);
        }

        searchDrillEditText.setText(searchDrill);
        searchDrillEditText.setSelection(searchDrillEditText.getText().length());

        if (!TextUtils.isEmpty(searchDrill)) {
            btnSearchDrill.setEnabled(true);
            btnClear.setEnabled(true);
        }


        int color = getResources().getColor(android.R.color.darker_gray);
        myDrillListView.setBackgroundColor(color);


        selectDrillTitle.clear();

        if (!My_Functions.isEmptyString(searchCollection)) {

            // On opening with a saved collection, the spinner's first onItemSelected must not wipe
            // the saved randomArray. This flag skips one clear, and the listener sets it back to
            // true afterwards.
            clearRandomArrayEnabled = false;
            searchDrillExistsAtStart = false;

            setSpinnerText(spinnerCollections, searchCollection);

            selectDrillTitle.clear();

            // The collection's stored list becomes one flag per drill. Flag index i refers to
            // drill title i+1, because drillTitle keeps its real entries from index 1 to DrillQty.
            boolean[] myCollectionsArray = new boolean[DrillQty];
            HashMap<String, String> myCollection = mySQLiteTools.getOneCollectionDrillsByCollection(collectionSelected);
            if (myCollection.size() != 0) {
                String listDrillsOfCollection = myCollection.get("liste");
                myCollectionsArray = stringToBooleanArray(listDrillsOfCollection);

                for (int index = 0; index < myCollectionsArray.length; index++) {

                    if (myCollectionsArray[index])
                        selectDrillTitle.add(drillTitle.get(index + 1));

                }

                btnAll.setEnabled(true);
                updateCollectionDrillsPreferencesSettings(collectionSelected);
            }

        }
        else if (!My_Functions.isEmptyString(searchDrill)) {

            selectDrillTitle.clear();

            // drillTitle and drillRule are 1-based. Index 0 is skipped and DrillQty is included,
            // so both lists must hold DrillQty + 1 entries.
            for (int i = 1; i < DrillQty + 1; i++) {

                // The saved search text is matched as stored. It is saved lowercased by the search
                // handlers, so it compares against the lowercased title and rule.
                if ((drillTitle.get(i) + drillRule.get(i)).toLowerCase().contains(searchDrill))
                    selectDrillTitle.add(drillTitle.get(i));
            }

        }
        else {

            searchDrillExistsAtStart = false;

            selectDrillTitle.clear();
            for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));
        }

        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);


        myDrillListView.setAdapter(myDrillListAdapter);
        myDrillListView.setSelectionFromTop(lastViewedPosition, topOffset);


        mydialogBuilder.setView(myGotoCustomDialogView);

        final AlertDialog dialog = mydialogBuilder.create();

        dialog.show();

        // The window size is set after show(), because the dialog window takes its layout when it
        // is shown.
        dialog.getWindow().setLayout(screenWidthPixels, screenHeightPixels);


        // randomArray is indexed by position in selectDrillTitle, not by drill number. An entry
        // that is true means that position was already picked. Random is offered only when at
        // least two drills are listed and at least one of them is still unpicked.
        if (selectDrillTitle.size() > 1) {

            Boolean randomPossible = false;
            for (int i = 0; i < selectDrillTitle.size(); i++) {
                if (!randomArray[i]) {
                    randomPossible = true;
                    break;
                }
            }

            if (randomPossible)  btnRandom.setEnabled(true);
            else btnRandom.setEnabled(false);

        }
        else {
            btnRandom.setEnabled(false);
        }

        imgbtnSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // The slideshow requires a valid key. It is given the current filtered titles and
                // says whether they come from a collection.
                if (key_valid) {

                    Intent intent = new Intent(getApplication(), Slideshow_Activity.class);

                    intent.putExtra(FULL_SCREEN_MODE, "Original");

                    intent.putExtra(DRILL_NUMBER, 0);
                    intent.putExtra(DRILL_PART, 0);

                    intent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);
                    intent.putExtra(DRILL_QTY, DrillQty);

                    if (!TextUtils.isEmpty(collectionSelected)) {
                        intent.putExtra(SLIDESHOW_OF_COLLECTION, true);
                    }
                    else
                        intent.putExtra(SLIDESHOW_OF_COLLECTION, false);

                    intent.putStringArrayListExtra(SELECT_DRILL_TITLE, selectDrillTitle);
                    intent.putIntegerArrayListExtra(DRILL_PAGENUM_MAX, drillPageNumMax);

                    startActivity(intent);

                }
                 else {
                        Toast.makeText(getApplicationContext(), "Slideshow is not available because the application is not activated with a licence key.", Toast.LENGTH_LONG).show();
                }

            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                        lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                        View myView = myDrillListView.getChildAt(0);
                        // getChildAt(0) is null when the list has no visible rows. The offset then
                        // falls back to 0.
                        topOffset = (myView == null) ? 0 : myView.getTop();

                        updateListDrillsInfosPreferencesSettings();

                        dialog.dismiss();

            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                searchDrillExistsAtStart = false;

                // Clear drops both the collection and the search, both on screen and in
                // preferences, and starts a fresh random round over all drills.
                updateCollectionDrillsPreferencesSettings("");
                setSpinnerText(spinnerCollections, "");

                searchDrillEditText.setText("");
                updateSearchDrillPreferencesSettings("");

                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                // A new filter starts a new random round sized to the new list.
                clearRandomArray(selectDrillTitle.size());
                updateRandomArrayPreferencesSettings();

                ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                myDrillListView.setSelectionFromTop(0, 0);

                btnClear.setEnabled(false);
                btnAll.setEnabled(false);

                if (selectDrillTitle.size() > 1) btnRandom.setEnabled(true);
                else btnRandom.setEnabled(false);
            }
        });

        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                // All keeps any search text but shows every drill and drops the collection.
                updateCollectionDrillsPreferencesSettings("");
                setSpinnerText(spinnerCollections, "");

                selectDrillTitle.clear();
                for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));
                textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                clearRandomArray(selectDrillTitle.size());
                updateRandomArrayPreferencesSettings();

                ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                btnAll.setEnabled(false);

                myDrillListView.setSelectionFromTop(0, 0);

                if (selectDrillTitle.size() > 1) btnRandom.setEnabled(true);
                else btnRandom.setEnabled(false);
            }
        });

        btnRandom.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                int indexRandom;

                Random rand = new Random();

                // Draw until a drill not yet picked is found
                indexRandom = rand.nextInt(selectDrillTitle.size());

                // This loop ends only because the button is enabled when some entry in the range
                // is false. If every entry is true, the loop never exits, so any new path that
                // enables btnRandom must keep that check.
                while (randomArray[indexRandom]) {

                    indexRandom = rand.nextInt(selectDrillTitle.size());

                }


                randomArray[indexRandom] = true;
                updateRandomArrayPreferencesSettings();

                // The availability check runs again after marking the pick. With 3 drills and
                // positions 0 and 2 already taken, picking 1 disables the button.
                randomPossible = false;
                for (int i = 0; i < selectDrillTitle.size(); i++) {
                    if (!randomArray[i]) {
                        randomPossible = true;
                    }
                }

                if (randomPossible)  btnRandom.setEnabled(true);
                else btnRandom.setEnabled(false);


                String selection = selectDrillTitle.get(indexRandom);

                if (!selection.equalsIgnoreCase("")) {

                    checkScoreChanged();

                    // List entries begin with the drill number followed by a space, for example
                    // "12 Rail first". That gives DrillNumber 12. An entry without a leading
                    // number makes parseInt throw.
                    String[] words = selection.split(" ");
                    DrillNumber = Integer.parseInt(words[0].toString());

                    // Numbers out of range are wrapped: above DrillQty becomes 0, and below 0
                    // becomes DrillQty.
                    if (DrillNumber > DrillQty)
                        DrillNumber = 0;

                    if (DrillNumber < 0)
                        DrillNumber = DrillQty;



                    // Without a valid key, only trial drills may open. Otherwise drill 0 is loaded
                    // instead, and the licence dialog is shown.
                    if (!key_valid && !isTrialNumber(DrillNumber))  {

                        DrillNumber = 0;
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;


                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);


                    }

                    // The scroll state is captured before the dialog closes, so the next opening
                    // can restore it with setSelectionFromTop.
                    lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                    View myView = myDrillListView.getChildAt(0);
                    topOffset = (myView == null) ? 0 : myView.getTop();

                    updateListDrillsInfosPreferencesSettings();

                    // Every drill opens at part 0. checkStartingPage may change that before the
                    // filename "drill_<number>_<part>" is built, for example "drill_12_0".
                    DrillPart = 0;

                    checkStartingPage();

                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);

                    displayDrillPart(DrillFilename);

                    // The score is checked before the drill changes and cleared after the new
                    // drill is shown. The saved score for the new drill, player and date is then
                    // displayed.
                    clearScore();

                    showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());

                    updateScoresPreferencesSettings();

                }

                dialog.dismiss();
                Score1.requestFocus();

            }
        });

        myDrillListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String selection = myDrillListView.getItemAtPosition(position).toString();

                if (!selection.equalsIgnoreCase("")) {

                    checkScoreChanged();

                    String[] words = selection.split(" ");
                    DrillNumber = Integer.parseInt(words[0].toString());

                    if (DrillNumber > DrillQty)
                        DrillNumber = 0;

                    if (DrillNumber < 0)
                        DrillNumber = DrillQty;



                    if (!key_valid && !isTrialNumber(DrillNumber)) {

                        DrillNumber = 0;
                        title = "Warning";
                        message = messageLimit;
                        textNegativeButton = getLicenseKey;
                        textPositiveButton = noThanks;


                        openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
                    }


                    DrillPart = 0;

                    checkStartingPage();

                    DrillFilename = "drill_" + String.valueOf(DrillNumber) + "_" + String.valueOf(DrillPart);

                    // Picking a drill by hand also marks its list position as used, so Random will
                    // not draw it again.
                    randomArray[position] = true;
                    updateRandomArrayPreferencesSettings();


                    displayDrillPart(DrillFilename);

                    clearScore();

                    showScoreSaved(String.valueOf(DrillNumber), Player.getText().toString(), DateScore.getText().toString());

                    updateScoresPreferencesSettings();

                }

                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                View myView = myDrillListView.getChildAt(0);
                topOffset = (myView == null) ? 0 : myView.getTop();

                updateListDrillsInfosPreferencesSettings();

                dialog.dismiss();
                Score1.requestFocus();

            }
        });

        searchDrillEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Buttons depend on the trimmed text, so whitespace alone does not enable them.
                String drillToSearch = searchDrillEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(drillToSearch)) {
                    btnSearchDrill.setEnabled(true);
                    btnClear.setEnabled(true);
                }
                else {
                    btnSearchDrill.setEnabled(false);
                    btnClear.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard(view);

                String drillToSearch = searchDrillEditText.getText().toString().toLowerCase();

                if (!TextUtils.isEmpty(drillToSearch)) {

                    searchDrillExistsAtStart = true;

                    updateCollectionDrillsPreferencesSettings("");
                    setSpinnerText(spinnerCollections, "");

                    selectDrillTitle.clear();

                    for (int i = 1; i < DrillQty + 1; i++) {

                        // Title and rule are joined before matching, so a query can hit either
                        // text. It can also hit a span that crosses from the end of the title into
                        // the start of the rule.
                        String currentDrill = drillTitle.get(i) + drillRule.get(i);
                        if (currentDrill.toLowerCase().contains(drillToSearch))
                            selectDrillTitle.add(drillTitle.get(i));

                    }


                    clearRandomArray(selectDrillTitle.size());
                    updateRandomArrayPreferencesSettings();

                    if (selectDrillTitle.size() > 1) {

                        randomPossible = false;

                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if (!randomArray[i]) {
                                randomPossible = true;
                            }
                        }

                        if (randomPossible) btnRandom.setEnabled(true);
                        else btnRandom.setEnabled(false);

                    } else {
                        btnRandom.setEnabled(false);
                    }

                    ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                    myDrillListView.setSelectionFromTop(0, 0);

                    btnAll.setEnabled(true);

                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                    updateSearchDrillPreferencesSettings(drillToSearch);

                }



            }
        });

        btnSearchDrill.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {

                hideKeyboard(view);

                String drillToSearch = searchDrillEditText.getText().toString().toLowerCase();

                if (!TextUtils.isEmpty(drillToSearch)) {

                    searchDrillExistsAtStart = true;

                    updateCollectionDrillsPreferencesSettings("");
                    setSpinnerText(spinnerCollections, "");

                    selectDrillTitle.clear();

                    for (int i = 1; i < DrillQty + 1; i++) {

                        String currentDrill = drillTitle.get(i) + drillRule.get(i);
                        if (currentDrill.toLowerCase().contains(drillToSearch))
                            selectDrillTitle.add(drillTitle.get(i));

                    }

                    clearRandomArray(selectDrillTitle.size());
                    updateRandomArrayPreferencesSettings();


                    if (selectDrillTitle.size() > 1) {

                        randomPossible = false;

                        for (int i = 0; i < selectDrillTitle.size(); i++) {
                            if (!randomArray[i]) {
                                randomPossible = true;
                            }
                        }

                        if (randomPossible) btnRandom.setEnabled(true);
                        else btnRandom.setEnabled(false);

                    } else {
                        btnRandom.setEnabled(false);
                    }

                    ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                    myDrillListView.setSelectionFromTop(0, 0);

                    btnAll.setEnabled(true);

                    textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                    updateSearchDrillPreferencesSettings(drillToSearch);

                }


            }
        });

        spinnerCollections.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View v, MotionEvent event) {
                // The collections are reloaded only once per regeneration. The flag is cleared at
                // once, so later touches reuse the current adapter.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Reload the collections when they were regenerated elsewhere
                    Boolean collections_generated = preferencesSettings.getBoolean("COLLECTIONS_GENERATED", false);

                    if (collections_generated) {

                        collections_generated = false;
                        SharedPreferences.Editor editor = preferencesSettings.edit();
                        editor.putBoolean("COLLECTIONS_GENERATED", collections_generated);
                        editor.commit();

                        ArrayList<HashMap<String, String>> collectionsList = mySQLiteTools.getAllCollectionsDrills();

                        String[] collections_List = new String[collectionsList.size() + 1];
                        collections_List[0] = "";
                        for (int i = 1; i < collectionsList.size() + 1; i++) {
                            collections_List[i] = collectionsList.get(i - 1).get("collection");
                        }

                        // Spinner collections
                        if (collectionsList.size() > 0) {
                            ArrayAdapter<String> collections_spinner_adapter = new ArrayAdapter<String>(Main_Activity.this, android.R.layout.simple_spinner_item, collections_List);

                            // Specify the layout to use when the list of choices appears
                            collections_spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCollections.setAdapter(collections_spinner_adapter);

                        }


                    }

                }
                // Returning false lets the spinner still handle the touch and open its list.
                return false;
            }
        });

        spinnerCollections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                // The flag is true when the dialog opens with a saved search, so that the
                // spinner's initial selection of the blank entry does not replace the search
                // results with the full list. It is reset at the end of every call, so only that
                // first event is skipped.
                if (!searchDrillExistsAtStart) {

                    collectionSelected = spinnerCollections.getSelectedItem().toString();

                    if (!TextUtils.isEmpty(collectionSelected)) {

                        selectDrillTitle.clear();

                        boolean[] myCollectionsArray = new boolean[DrillQty];
                        HashMap<String, String> myCollection = mySQLiteTools.getOneCollectionDrillsByCollection(collectionSelected);
                        if (myCollection.size() != 0) {
                            String listDrillsOfCollection = myCollection.get("liste");

                            // The collection flags are only read when drills exist. Otherwise the
                            // filtered list stays empty.
                            if (DrillQty > 0) {

                                myCollectionsArray = stringToBooleanArray(listDrillsOfCollection);

                                if (myCollectionsArray.length > 0) {
                                    for (int index = 0; index < myCollectionsArray.length; index++) {

                                        if (myCollectionsArray[index])
                                            selectDrillTitle.add(drillTitle.get(index + 1));

                                    }
                                }
                            }

                            ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                            // The list scrolls back to the top only when the collection really
                            // changed. Reselecting the same one keeps the restored position.
                            if (!collectionSelected.equalsIgnoreCase(lastCollectionSelected)) {
                                myDrillListView.setSelectionFromTop(0, 0);
                            }

                            lastCollectionSelected = collectionSelected;

                            btnAll.setEnabled(true);

                            textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                            updateCollectionDrillsPreferencesSettings(collectionSelected);

                        }

                        // After a skipped first clear, later selections start a new random round.
                        if (clearRandomArrayEnabled)
                            clearRandomArray(selectDrillTitle.size());

                        clearRandomArrayEnabled = true;

                        if (selectDrillTitle.size() > 1) {

                            randomPossible = false;
                            for (int i = 0; i < selectDrillTitle.size(); i++) {
                                if (!randomArray[i]) {
                                    randomPossible = true;
                                }
                            }

                            if (randomPossible)
                                btnRandom.setEnabled(true);
                            else
                                btnRandom.setEnabled(false);

                        } else {
                            btnRandom.setEnabled(false);
                        }

                    } else {

                        updateCollectionDrillsPreferencesSettings("");
                        setSpinnerText(spinnerCollections, "");

                        selectDrillTitle.clear();
                        for (int i = 1; i < DrillQty + 1; i++) selectDrillTitle.add(drillTitle.get(i));

                        textViewTitle.setText("Select a Drill (" + selectDrillTitle.size() + ") - " + playerFullName);

                        ((Custom_Goto_ListView_Adapter) myDrillListAdapter).notifyDataSetChanged();

                        btnAll.setEnabled(false);

                        if (selectDrillTitle.size() > 1) btnRandom.setEnabled(true);
                        else btnRandom.setEnabled(false);

                    }


                }

                // Reset on every selection, including a skipped one, so only the first event after
                // opening is ignored.
                searchDrillExistsAtStart = false;


            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        imageViewCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean currentAccessLevel = false;

                userStatus = preferencesSettings.getString(USER_STATUS, "Player");

                // Only Coach or Admin status, read fresh from preferences on each tap, may open
                // collection editing. Other users get the login message.
                currentAccessLevel = (userStatus.equalsIgnoreCase("Coach") || userStatus.equalsIgnoreCase("Admin"));


                if (currentAccessLevel) {

                lastViewedPosition = myDrillListView.getFirstVisiblePosition();
                View myView = myDrillListView.getChildAt(0);
                topOffset = (myView == null) ? 0 : myView.getTop();

                updateListDrillsInfosPreferencesSettings();

                Intent intent = new Intent(getApplication(), List_Collection_Drills_Activity.class);

                intent.putStringArrayListExtra(DRILL_TITLE, drillTitle);

                intent.putExtra(DRILL_QTY, DrillQty);
                intent.putExtra(ORIGINAL_DRILL_QTY, originalDrillQty);

                startActivity(intent);

                }
                else {
                    Toast.makeText(getApplicationContext(), messageLogin, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
}
