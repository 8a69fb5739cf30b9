package org.selvolia.poolshotcaromchallenge;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Main_Activity extends AppCompatActivity {

    My_SQLite_Tools mySQLiteTools;

    // PREFERENCES
    //----------------------------------
    SharedPreferences preferencesSettings;
    SharedPreferences defaultPreferencesSettings;
    String COLLECTION_DRILLS;
    String SELECTED_DRILL;
    String SELECTED_PLAYER;
    String SELECTED_DATESCORE;
    String SELECTED_SCORE_ID;
    String SELECTION_ID;

    String projectorLocationActive;
    String PROJECTOR_LOCATION_ACTIVE;

    String RANDOMARRAY_SIZE;
    String RANDOMARRAY;

    private SoundPool soundPool;

    ArrayList<String> drillTitle;
    ArrayList<String> drillRule;
    ArrayList<Integer> drillPageNumMax;
    ArrayList<Integer> drillScoreMax;
    ArrayList<Integer> drillScoreTarget;
    ArrayList<String> drillVideoLink;

    Boolean[] randomArray;

    int originalDrillQty;

    String CR;
    String logText;

    boolean permissionOk;
    String customDrillsFolder;
    int[] TrialNumbers;

    String title,message,textNegativeButton, textPositiveButton;
    private Boolean key_valid;

    int DrillQty;
    int DrillNumber;
    int DrillPart;
    Button Player;
    Button DateScore;
    Button Score1;
    Button Score2;
    Button Score3;
    Button Score4;
    Button Score5;

    boolean ScoreChanged;
    int DrillNumberChanged;
    String PlayerChanged;
    String DateScoreChanged;
    String Score1Changed;
    String Score2Changed;
    String Score3Changed;
    String Score4Changed;
    String Score5Changed;

    int SelectionId;
    String messageScoreChanged;
    String saveScore;
    String doNotSaveScore;
    int SelectionIdChanged;

    /**
     * The SoundPool is released and nulled so its native resources are freed with the activity.
     * The end of the session is then appended to the log.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        soundPool.release();
        soundPool = null;

        Date dateToBeStored = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
        String formattedDate = formatter.format(dateToBeStored);
        logText = formattedDate + " - " + "End of session" + CR;
        writeLogFile(logText);
    }

    /**
     * -1 marks "no score" and "no drill selected", and empty strings mark no player or date.
     */
    public void clearSelectionPreferencesSettings() {
        SharedPreferences.Editor prefw = defaultPreferencesSettings.edit();
                                 prefw.putInt(SELECTED_SCORE_ID, -1);
                                 prefw.putInt(SELECTED_DRILL, -1);
                                 prefw.putString(SELECTED_PLAYER, "");
                                 prefw.putString(SELECTED_DATESCORE, "");
                                 prefw.putString(SELECTION_ID, "0");
                                 prefw.commit();
    }

    public void popUpLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * qty must not exceed randomArray.length.
     */
    private void clearRandomArray(int qty){
        for (int i = 0; i < qty; i++) {
            randomArray[i] = false;
        }
    }

    /**
     * Each flag is stored under its own key, RANDOMARRAY + "_" + index, alongside the count. This
     * is the layout getRandomArrayPreferencesSettings reads back.
     */
    public void updateRandomArrayPreferencesSettings() {
        SharedPreferences.Editor prefw = defaultPreferencesSettings.edit();
        prefw.putInt(RANDOMARRAY_SIZE, randomArray.length);
        for (int i = 0; i < randomArray.length; i++) {
            prefw.putBoolean(RANDOMARRAY + "_" + i, randomArray[i]);
        }
        prefw.commit();
    }

    /**
     * The stored flags are restored only when their saved count equals the current DrillQty.
     * Otherwise randomArray keeps its current value, so a change in the number of drills discards
     * the saved state.
     */
    public void getRandomArrayPreferencesSettings() {
        int nbTrialsRandomArray = defaultPreferencesSettings.getInt(RANDOMARRAY_SIZE, 0);
        if (nbTrialsRandomArray == DrillQty) {
            randomArray = new Boolean[nbTrialsRandomArray];
            for (int i = 0; i < nbTrialsRandomArray; i++) {
                randomArray[i] = defaultPreferencesSettings.getBoolean(RANDOMARRAY + "_" + i, false);
            }

        }
    }

    /**
     * Any item other than "false" (in any case) counts as true. Items beyond DrillQty are ignored,
     * and positions with no item stay false. For example, with DrillQty = 4, "true,false" gives
     * [true, false, false, false].
     */
    public boolean[] stringToBooleanArray(String s) {
        boolean[] arr = new boolean[DrillQty];
        String[] items = s.split(",");

        for (int i = 0; i < items.length; i++) {
            if (i < DrillQty) {
                if (items[i].equalsIgnoreCase("false")) {
                    arr[i] = false;
                } else {
                    arr[i] = true;
                }
            }
        }

        return arr;
    }

    /**
     * Returns true if drill appears anywhere in TrialNumbers.
     */
    public boolean isTrialNumber(int drill) {
        boolean value = false;
        for (int i = 0; i < TrialNumbers.length; i++) {
            if (drill == TrialNumbers[i]) {
                value = true;
            }   
        }
        return value;
    }

    /**
     * Appends to "log.text" in app-private storage. Failures are printed and never reach the
     * caller.
     */
    private void writeLogFile(String data) {
        FileOutputStream outputStream = null;
        try {
            outputStream = openFileOutput("log.text", MODE_APPEND);
            outputStream.write(data.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true only when the folder already existed. A folder created on this call still
     * returns false, and nothing is checked without permissionOk.
     */
    private boolean checkDirectoryCustomDrills() {
        boolean value = false;
        if (permissionOk) {
            File logDirectory = new File(customDrillsFolder);
            if (!logDirectory.exists()) {
                if (!logDirectory.mkdirs()) {
                    Toast.makeText(this, "Failed to create Directory " + logDirectory.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            } else {
                value = true;    
            }
        }
        return value;
    }

    /**
     * Custom drills are numbered on from the built-in ones, starting at originalDrillQty + 1.
     * Scanning stops at the first number whose page 0 image is absent, so a gap in numbering hides
     * every later drill. Returns true if at least one custom drill was found.
     */
    private boolean checkCustomDrills() {
        boolean value = false;
        int nbDrills = 0;
        boolean drill = true;

        nbDrills = originalDrillQty;

        while (drill) {
            nbDrills += 1;
            int nbPages = 0;
            String customDrillPageToTestFileName = "drill_" + nbDrills + "_" + nbPages + ".png";
            String customDrillPageToTestFilePath = customDrillsFolder + File.separator + customDrillPageToTestFileName;
            File customDrillFileToTest = new File(customDrillPageToTestFilePath);
            if (customDrillFileToTest.exists()) {
                value = true;
                DrillQty += 1;
                // These placeholder values are appended in drill order. The XML below can
                // overwrite them through set(nbDrills), which relies on list index n holding drill
                // n.
                drillTitle.add(nbDrills + " - " + "drill_" + nbDrills + "_" + nbPages);
                drillRule.add("XML file drill_" + nbDrills + ".xml missing" + CR +
                              "XML file contains Title, Rule, ScoreMax and ScoreTarget." + CR +
                              "XML file is created by SelvoLia Software when clicking on 'ShiftKey + Save Drill button'.");
                drillScoreMax.add(0);
                drillScoreTarget.add(0);
                drillVideoLink.add("");
                boolean page = true;
                // Pages are counted from 1 upward until the first missing image. For example, with
                // drill_5_0, drill_5_1 and drill_5_2 present, the loop stops at nbPages = 3, and 2
                // is stored as the highest page index.
                while (page) {
                    nbPages += 1;
                    String customDrillPageFileName = "drill_" + nbDrills + "_" + nbPages + ".png";
                    String customDrillPageFilePath = customDrillsFolder + File.separator + customDrillPageFileName;
                    File customDrillPageFile = new File(customDrillPageFilePath);
                    if (!customDrillPageFile.exists()) {
                        page = false;
                    }
                }
                drillPageNumMax.add(nbPages - 1);
                String customDrillXmlFileName = "drill_" + nbDrills + ".xml";
                String customDrillXmlFilePath = customDrillsFolder + File.separator + customDrillXmlFileName;
                File customDrillXmlFile = new File(customDrillXmlFilePath);
                if (customDrillXmlFile.exists()) {
                    try {
                        XmlPullParserFactory parserFactory;
                        parserFactory = XmlPullParserFactory.newInstance();
                        XmlPullParser parser = parserFactory.newPullParser();
                        InputStream is = new BufferedInputStream(new FileInputStream(customDrillXmlFile.getAbsolutePath()));
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        parser.setInput(is, null);
                        parseXML(parser, nbDrills);
                    } catch (IOException e) {
                        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                    } catch (XmlPullParserException e) {
                        Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
                    }
                } 
            } else {
                drill = false;
            }
        }
        return value;
    }

    // this is the method to parse XML file
    private void parseXML(XmlPullParser parser, int customDrillNumber) throws XmlPullParserException,IOException
    {
        ArrayList<ElementXml> elementsXml = null;
        int eventType = parser.getEventType();
        ElementXml elementXml = null;
 
        while (eventType != XmlPullParser.END_DOCUMENT){
            String name;
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    elementsXml = new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("Data")){
                        elementXml = new ElementXml();
                    } else if (elementXml != null){
                        if (name.equalsIgnoreCase("Title")){
                            elementXml.xml_title = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_title)) {
                                drillTitle.set(customDrillNumber,
                                               customDrillNumber + " - " +
                                               elementXml.xml_title);
                            }
                        } else if (name.equalsIgnoreCase("Rule")){
                            elementXml.xml_rule = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_rule)) {
                                drillRule.set(customDrillNumber, elementXml.xml_rule);
                            }
                        } else if (name.equalsIgnoreCase("ScoreTarget")){
                            elementXml.xml_scoretarget = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_scoretarget)) {
                                drillScoreTarget.set(customDrillNumber,
                                    Integer.parseInt(String.valueOf(elementXml.xml_scoretarget)));
                            }
                        } else if (name.equalsIgnoreCase("ScoreMax")){
                            elementXml.xml_scoremax = parser.nextText();
                            if (!My_Functions.isEmptyString(elementXml.xml_scoremax)) {
                                drillScoreMax.set(customDrillNumber,
                                    Integer.parseInt(String.valueOf(elementXml.xml_scoremax)));
                            }
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    // elementXml is collected only once its Data element closes.
                    if (name.equalsIgnoreCase("Data") && elementXml != null){
                        elementsXml.add(elementXml);
                    }
            }
            eventType = parser.next();
        }
 
    }

    /**
     * The sticky immersive flag lets the bars reappear briefly on a swipe and then hide again
     * without a further call.
     */
    private void setFullScreen() {
        View decorView = getWindow().getDecorView();
        // Hide the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Set the sticky IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
    }

    class ElementXml {
        public String xml_title;
        public String xml_rule;
        public String xml_scoretarget;
        public String xml_scoremax;
    }

    /**
     * Rows are seeded for drill numbers 0 through originalDrillQty inclusive. The absence of a row
     * for drill 1 is taken to mean the table has never been seeded.
     */
    private void checkTableInfos() {
        if (mySQLiteTools.isTableExists("infos")) {
            HashMap<String, String> infoHM = mySQLiteTools.getInfosByDrillnumber(String.valueOf(1));
            if (infoHM.size() == 0) {
                for (int i=0; i < originalDrillQty + 1; i++) {
                    HashMap<String, String> queryValues = new HashMap<String, String>();
                    queryValues.put("drillnumber", Integer.toString(i));
                    queryValues.put("position", Integer.toString(0));
                    queryValues.put("texte", "");
                    mySQLiteTools.insertInfos(queryValues);
                }
            }
        } else {
            mySQLiteTools.createTableInfos();
            for (int i=0; i < originalDrillQty + 1; i++) {
                HashMap<String, String> queryValues = new HashMap<String, String>();
                queryValues.put("drillnumber", Integer.toString(i));
                queryValues.put("position", Integer.toString(0));
                queryValues.put("texte", "");
                mySQLiteTools.insertInfos(queryValues);
            }
        }
    }

    /**
     * Older "Location #n" values are rewritten as "Table #n" and saved back, so the conversion
     * happens only once.
     */
    private void checkProjectorLocationActive() {
        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        if (projectorLocationActive.equalsIgnoreCase("Location #1")) {
            projectorLocationActive = "Table #1";
            updateProjectorLocationActive();
        }
        if (projectorLocationActive.equalsIgnoreCase("Location #2")) {
            projectorLocationActive = "Table #2";
            updateProjectorLocationActive();
        }
        if (projectorLocationActive.equalsIgnoreCase("Location #3")) {
            projectorLocationActive = "Table #3";
            updateProjectorLocationActive();
        }
        if (projectorLocationActive.equalsIgnoreCase("Location #4")) {
            projectorLocationActive = "Table #4";
            updateProjectorLocationActive();
        }
    }

    private void updateProjectorLocationActive() {
        SharedPreferences.Editor prefw = preferencesSettings.edit();
        prefw.putString(PROJECTOR_LOCATION_ACTIVE, projectorLocationActive);
        prefw.commit();
    }

    /**
     * The current screen values are captured before the dialog opens, so the dialog acts on the
     * score as it was when leaving, not on later edits.
     */
    private void checkScoreChanged() {
        if (ScoreChanged) {
            // Alert here
            DrillNumberChanged = DrillNumber;
            PlayerChanged = Player.getText().toString().trim();
            DateScoreChanged = DateScore.getText().toString().trim();
            Score1Changed = Score1.getText().toString().trim();
            Score2Changed = Score2.getText().toString().trim();
            Score3Changed = Score3.getText().toString().trim();
            Score4Changed = Score4.getText().toString().trim();
            Score5Changed = Score5.getText().toString().trim();
            SelectionIdChanged = SelectionId;
            title = "Warning - " + PlayerChanged;
            message = messageScoreChanged;
            textNegativeButton = doNotSaveScore;
            textPositiveButton = saveScore;
            openDialog(title, message, textNegativeButton, textPositiveButton, key_valid);
        }
    }

    private void checkStartingPage() {
        HashMap<String, String> infoHM = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        if (infoHM.size() != 0) {
            String texte = infoHM.get("texte");
            if (My_Functions.containsIgnoreCase(texte, "Starting page #")) {
                // 15 is the length of "Starting page #", so the substring starts just after the
                // marker. lastIndexOf means the last marker in the text wins. For example,
                // "Starting page #3" followed by CR yields tab[0] = "3".
                String textAfter = texte.substring(texte.lastIndexOf("Starting page #") + 15);
                String tab[] = textAfter.split(CR);
                if (!My_Functions.isEmptyString(tab[0])) {
                    try {
                        DrillPart = Integer.parseInt(tab[0]);
                    } catch (Exception e) {
                        DrillPart = 0;
                    }
                }
                // A page outside 0..drillPageNumMax for this drill falls back to the first page. A
                // value that failed to parse has already been reset to 0 above.
                if (DrillPart < 0 || DrillPart > drillPageNumMax.get(DrillNumber)) {
                    DrillPart = 0;
                }
            }
        }
    }
    /**
     * Steps back to the previous drill in the active collection, wrapping from 1 to DrillQty. With
     * no active collection, DrillNumber simply drops by one. The loop runs DrillQty + 1 times so
     * every drill, including the current one, gets checked once. If none matches, DrillNumber is
     * left at the decremented value.
     */
    private void findPreviousDrillInActiveCollection() {
        int nextDrillNumber = DrillNumber;
        DrillNumber -= 1;

            String collectionDrillsInUse = preferencesSettings.getString(COLLECTION_DRILLS, "");
            if (!My_Functions.isEmptyString(collectionDrillsInUse)) {
                for (int i = 0; i < DrillQty + 1; i++) {
                    nextDrillNumber -= 1;
                    if (nextDrillNumber < 1) nextDrillNumber = DrillQty;
                    if (isDrillNumberInActiveCollection(String.valueOf(nextDrillNumber), collectionDrillsInUse)) {
                        DrillNumber = nextDrillNumber;
                        return;
                    }
                }
                return;
            }
    }

    /**
     * Steps forward to the next drill in the active collection, wrapping from DrillQty to 1. With
     * no active collection, DrillNumber simply rises by one. If no drill in the collection
     * matches, DrillNumber is left at the incremented value.
     */
    private void findNextDrillInActiveCollection() {
        int nextDrillNumber = DrillNumber;
        DrillNumber += 1;

        String collectionDrillsInUse = preferencesSettings.getString(COLLECTION_DRILLS, "");
        if (!My_Functions.isEmptyString(collectionDrillsInUse)) {
                for (int i = 0; i < DrillQty + 1; i++) {
                    nextDrillNumber += 1;
                    if (nextDrillNumber > DrillQty) nextDrillNumber = 1;
                    if (isDrillNumberInActiveCollection(String.valueOf(nextDrillNumber), collectionDrillsInUse)) {
                        DrillNumber = nextDrillNumber;
                        return;
                    }
                }
                return;
            }
    }

    /**
     * Drill numbers are 1-based while the collection array is 0-based, hence the "- 1". A
     * collection with no stored row counts as containing no drills.
     */
    private Boolean isDrillNumberInActiveCollection(String drilltext, String collection) {
        boolean value = false;
        boolean[] myCollectionDrillsArray = new boolean[DrillQty];
        HashMap<String, String> ONECollectionDrillsHM = mySQLiteTools.getOneCollectionDrillsByCollection(collection);
        if (ONECollectionDrillsHM.size() != 0) {
            String listDrills = ONECollectionDrillsHM.get("liste");
            boolean[] myCollectionDrillsArray2 = stringToBooleanArray(listDrills);
            if (myCollectionDrillsArray2[Integer.parseInt(drilltext) - 1]) {
                value = true;
            }
        }
        return value;
    }
}
