/*
 * Builds each row of a drill list. The row's string begins with the drill number, which picks the
 * row layout, the drill picture and the score badges. Drill numbers above originalDrillQuantity
 * load a PNG from the custom-drills folder built in the constructor, and the others look up a
 * packaged drawable by name. A row shows an info icon when a matching infos map has non-empty
 * text, and up to five colored check marks taken from matching score maps, read from the end of
 * the score list backwards. The field indexScore is shared scratch state, so getView resets it
 * before counting badges.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Custom_Goto_ListView_Adapter extends ArrayAdapter<String> {

    /**
     * Score records, one map per entry, read with the keys drillnumber, score1 to score5, scoremax
     * and scoretarget; getView walks them from last to first.
     */
    ArrayList<HashMap<String, String>> allScoresList;
    /**
     * Info records read with the keys drillnumber and texte; empty maps are skipped, and every
     * other map needs a numeric drillnumber.
     */
    ArrayList<HashMap<String, String>> allInfosList;
    /**
     * Indexed by row position, so it needs an entry for every row; true switches that row to the
     * grey layout.
     */
    Boolean[] adapterRandomArray;

    /**
     * Scratch value for the score being colored; it keeps the last parsed score between calls.
     */
    int scoreInt;
    /**
     * Drill numbers up to this value use packaged drawables, and higher numbers are custom drills
     * read from files.
     */
    int originalDrillQuantity;

    /**
     * Package name and resources passed to getIdentifier when a packaged drill image is looked up
     * by name.
     */
    String getPackageName;
    Resources getResources;

    final String appExternalFolder = "SelvoLiaCaromChallenge";
    /**
     * Full folder path built once in the constructor and joined with the image filename in
     * getView.
     */
    String customDrillsFolder;

    // Dessins et référence des pastilles de score
    int indexScore = 5;
    /**
     * Drawable ids for the five badge slots, indexed like indexScore. Each call overwrites only
     * the slots it fills, and only those slots are made visible, so ids left from earlier rows are
     * never shown.
     */
    int[] drillScoreColor = new int[indexScore];


    /**
     * The lists and the array are stored as references, not copied, so later changes the caller
     * makes to them show in rows drawn afterwards.
     */
    public Custom_Goto_ListView_Adapter (Context context, String packageName, Resources resources, String customDrillsSubDirectory, int originalDrillQty, ArrayList<String> selectDrillTitle, ArrayList<HashMap<String, String>> scoreList, ArrayList<HashMap<String, String>> infosList, Boolean[] randomArray) {
        super(context, R.layout.goto_drill_single_row_genoa, selectDrillTitle);
        // The base folder is Documents/SelvoLiaCaromChallenge/CustomDrills on public external
        // storage. A non-empty sub-directory is appended to it, so custom images are read from
        // that deeper folder.
        customDrillsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder + File.separator + "CustomDrills";
        if (!My_Functions.isEmptyString(customDrillsSubDirectory)) customDrillsFolder += File.separator + customDrillsSubDirectory;

        this.allScoresList = scoreList;
        this.allInfosList = infosList;
        this.adapterRandomArray = randomArray;
        this.originalDrillQuantity = originalDrillQty;
        this.getPackageName = packageName;
        this.getResources = resources;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        LayoutInflater myInflater = LayoutInflater.from(getContext());
        // A fresh row is inflated on every call and convertView is never reused, so each row
        // starts with its layout's default view state.
        View customView = myInflater.inflate(R.layout.goto_drill_single_row_genoa, container, false);
        // The item text must start with a numeric word, or parseInt throws NumberFormatException,
        // which nothing here catches. For an item "12 Bank shot" the number is 12 and the drawable
        // name is drill_12_0.
        String drillData = getItem(position);
        int drillNumber = Integer.parseInt(My_Functions.getFirstWord(drillData));
        String drillName = "drill_" + My_Functions.getFirstWord(drillData) + "_0";

        // Flagged rows replace the default row with the grey layout and discard the first inflated
        // view. Both layouts need the same view ids, or the lookups below return null.
        if (adapterRandomArray[position]) {
            customView = myInflater.inflate(R.layout.goto_drill_single_row_grey, container, false);
        }

        TextView drillTitle = customView.findViewById(R.id.drillTextView);
        ImageView imageInfos = customView.findViewById(R.id.imageViewInfos);
        ImageView imageScore1 = customView.findViewById(R.id.imageViewScore1);
        ImageView imageScore2 = customView.findViewById(R.id.imageViewScore2);
        ImageView imageScore3 = customView.findViewById(R.id.imageViewScore3);
        ImageView imageScore4 = customView.findViewById(R.id.imageViewScore4);
        ImageView imageScore5 = customView.findViewById(R.id.imageViewScore5);
        ImageView imageDrill = customView.findViewById(R.id.imageViewDrill);

        drillTitle.setText(drillData);
        // The info icon and all five badges start hidden; the loops below turn on only those that
        // have data.
        imageInfos.setVisibility(View.GONE);
        imageScore1.setVisibility(View.GONE);
        imageScore2.setVisibility(View.GONE);
        imageScore3.setVisibility(View.GONE);
        imageScore4.setVisibility(View.GONE);
        imageScore5.setVisibility(View.GONE);

        // Image du drill personnalisé depuis le dossier custom
        if (drillNumber > originalDrillQuantity) {
            // Example: drill 42 with originalDrillQuantity 30 reads drill_42_0.png from
            // customDrillsFolder, and a missing file shows the drill_missing drawable instead.
            String drillImageFilename = "drill_" + drillNumber + "_0.png";
            String drillImageFilePath = customDrillsFolder + File.separator + drillImageFilename;

            File fileImage = new File(drillImageFilePath);
            if (fileImage.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
                imageDrill.setImageBitmap(myBitmap);
            } else {
                imageDrill.setImageResource(R.drawable.drill_missing);
            }

            // Si drill existant dans les ressources
        } else {
            // getIdentifier searches the given package for a drawable with this name and returns 0
            // when no such drawable exists.
            try {
                String uri = "@drawable/" + drillName;
                int imageResource = getResources.getIdentifier(uri, null, getPackageName);
                imageDrill.setImageResource(imageResource);

            } catch (Exception e) {
                // erreur ignorée : l'image reste vide
            }
        }

        // Affichage de l'icone de texte si infos existent
        for (int indexInfos = 0; indexInfos < allInfosList.size(); indexInfos++) {
            // Every matching map is applied in list order, so when several maps share a drill
            // number the last one decides whether the icon shows. A non-empty map without
            // drillnumber makes parseInt throw.
            HashMap<String, String> HMInfos = allInfosList.get(indexInfos);
            if (HMInfos.size() != 0) {
                int iDrillNumber = Integer.parseInt(HMInfos.get("drillnumber"));

                if (iDrillNumber == drillNumber) {
                    // A missing texte key also counts as empty, since TextUtils.isEmpty returns
                    // true for null.
                    if (TextUtils.isEmpty(HMInfos.get("texte"))) {
                        imageInfos.setVisibility(View.GONE);
                    } else {
                        imageInfos.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // Utilisation systématique des 5 derniers résultats
        indexScore = 5;


        // Affichage des scores
        for (int i = (allScoresList.size() - 1); i > -1; i--) {

            // Walking from the last map to the first, each map for this drill gives its scores
            // from score5 down to score1. Every non-empty score takes the next badge slot, with
            // indexScore counting down from 4 to 0, so at most five badges show and later scores
            // are skipped. indexScore was reset to 5 above because the field keeps its value from
            // the previous row.
            HashMap<String, String> hashmap = allScoresList.get(i);
            String sDrill = hashmap.get("drillnumber");
            String sScore1 = hashmap.get("score1");
            String sScore2 = hashmap.get("score2");
            String sScore3 = hashmap.get("score3");
            String sScore4 = hashmap.get("score4");
            String sScore5 = hashmap.get("score5");
            String sScoremax = hashmap.get("scoremax");
            String sScoretarget = hashmap.get("scoretarget");

            // Drill numbers are compared as text, ignoring case, against the item's first word, so
            // "07" does not match "7". Every score map needs drillnumber, since equalsIgnoreCase
            // is called on it.
            if (sDrill.equalsIgnoreCase(My_Functions.getFirstWord(drillData))) {

                if (!My_Functions.isEmptyString(sScore5)) {
                    // Decrementing first makes indexScore the slot for this score: 5 becomes 4,
                    // which is imageScore5. Once it reaches -1 no slot is left, and this outer
                    // check then blocks further decrements, so it never goes below -1.
                    if (indexScore > -1) {
                        indexScore--;

                        if (indexScore > -1) {
                            scoreInt = Integer.parseInt(sScore5);
                            // First match wins: at or above scoretarget is blue; otherwise at
                            // least 60%, 40% or 20% of scoremax gives green, yellow or orange, and
                            // anything lower is red. With scoremax 10 and target 8, a score of 9
                            // is blue, 7 green, 5 yellow, 3 orange and 1 red. scoretarget is
                            // always parsed, and scoremax only when the score misses the target.
                            if (scoreInt >= Integer.parseInt(sScoretarget)) drillScoreColor[indexScore] = R.drawable.ic_check_blue;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.6)) drillScoreColor[indexScore] = R.drawable.ic_check_green;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.4)) drillScoreColor[indexScore] = R.drawable.ic_check_yellow;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.2)) drillScoreColor[indexScore] = R.drawable.ic_check_orange;
                            else drillScoreColor[indexScore] = R.drawable.ic_check_red;

                            // Slot n goes to imageScore(n+1), so the first score placed, from the
                            // last matching map, lands in imageScore5 and the badges fill toward
                            // imageScore1.
                            if (indexScore == 4) {
                                imageScore5.setImageResource(drillScoreColor[indexScore]);
                                imageScore5.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 3) {
                                imageScore4.setImageResource(drillScoreColor[indexScore]);
                                imageScore4.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 2) {
                                imageScore3.setImageResource(drillScoreColor[indexScore]);
                                imageScore3.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 1) {
                                imageScore2.setImageResource(drillScoreColor[indexScore]);
                                imageScore2.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 0) {
                                imageScore1.setImageResource(drillScoreColor[indexScore]);
                                imageScore1.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // score4 repeats the same step and takes the next slot down; in a map with score5
                // empty, score4 takes the slot score5 would have used.
                if (!My_Functions.isEmptyString(sScore4)) {
                    if (indexScore > -1) {
                        indexScore--;

                        if (indexScore > -1) {
                            scoreInt = Integer.parseInt(sScore4);
                            if (scoreInt >= Integer.parseInt(sScoretarget)) drillScoreColor[indexScore] = R.drawable.ic_check_blue;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.6)) drillScoreColor[indexScore] = R.drawable.ic_check_green;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.4)) drillScoreColor[indexScore] = R.drawable.ic_check_yellow;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.2)) drillScoreColor[indexScore] = R.drawable.ic_check_orange;
                            else drillScoreColor[indexScore] = R.drawable.ic_check_red;

                            if (indexScore == 4) {
                                imageScore5.setImageResource(drillScoreColor[indexScore]);
                                imageScore5.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 3) {
                                imageScore4.setImageResource(drillScoreColor[indexScore]);
                                imageScore4.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 2) {
                                imageScore3.setImageResource(drillScoreColor[indexScore]);
                                imageScore3.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 1) {
                                imageScore2.setImageResource(drillScoreColor[indexScore]);
                                imageScore2.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 0) {
                                imageScore1.setImageResource(drillScoreColor[indexScore]);
                                imageScore1.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // score3 takes the next slot the same way. Example: if the last matching map has
                // only score1 to score3 filled, they land in imageScore3 to imageScore5 (score3 in
                // imageScore5), and the map before it can fill only the last two slots.
                if (!My_Functions.isEmptyString(sScore3)) {
                    if (indexScore > -1) {
                        indexScore--;

                        if (indexScore > -1) {
                            scoreInt = Integer.parseInt(sScore3);
                            if (scoreInt >= Integer.parseInt(sScoretarget)) drillScoreColor[indexScore] = R.drawable.ic_check_blue;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.6)) drillScoreColor[indexScore] = R.drawable.ic_check_green;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.4)) drillScoreColor[indexScore] = R.drawable.ic_check_yellow;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.2)) drillScoreColor[indexScore] = R.drawable.ic_check_orange;
                            else drillScoreColor[indexScore] = R.drawable.ic_check_red;

                            if (indexScore == 4) {
                                imageScore5.setImageResource(drillScoreColor[indexScore]);
                                imageScore5.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 3) {
                                imageScore4.setImageResource(drillScoreColor[indexScore]);
                                imageScore4.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 2) {
                                imageScore3.setImageResource(drillScoreColor[indexScore]);
                                imageScore3.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 1) {
                                imageScore2.setImageResource(drillScoreColor[indexScore]);
                                imageScore2.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 0) {
                                imageScore1.setImageResource(drillScoreColor[indexScore]);
                                imageScore1.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // score2 follows the same step; if all slots are already used, indexScore stays at
                // -1 and this score is ignored.
                if (!My_Functions.isEmptyString(sScore2)) {
                    if (indexScore > -1) {
                        indexScore--;

                        if (indexScore > -1) {
                            scoreInt = Integer.parseInt(sScore2);
                            if (scoreInt >= Integer.parseInt(sScoretarget)) drillScoreColor[indexScore] = R.drawable.ic_check_blue;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.6)) drillScoreColor[indexScore] = R.drawable.ic_check_green;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.4)) drillScoreColor[indexScore] = R.drawable.ic_check_yellow;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.2)) drillScoreColor[indexScore] = R.drawable.ic_check_orange;
                            else drillScoreColor[indexScore] = R.drawable.ic_check_red;

                            if (indexScore == 4) {
                                imageScore5.setImageResource(drillScoreColor[indexScore]);
                                imageScore5.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 3) {
                                imageScore4.setImageResource(drillScoreColor[indexScore]);
                                imageScore4.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 2) {
                                imageScore3.setImageResource(drillScoreColor[indexScore]);
                                imageScore3.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 1) {
                                imageScore2.setImageResource(drillScoreColor[indexScore]);
                                imageScore2.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 0) {
                                imageScore1.setImageResource(drillScoreColor[indexScore]);
                                imageScore1.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // score1 is checked last in each map, so it takes the slot after that map's
                // higher-numbered scores.
                if (!My_Functions.isEmptyString(sScore1)) {
                    if (indexScore > -1) {
                        indexScore--;

                        if (indexScore > -1) {
                            scoreInt = Integer.parseInt(sScore1);
                            if (scoreInt >= Integer.parseInt(sScoretarget)) drillScoreColor[indexScore] = R.drawable.ic_check_blue;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.6)) drillScoreColor[indexScore] = R.drawable.ic_check_green;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.4)) drillScoreColor[indexScore] = R.drawable.ic_check_yellow;
                            else if (scoreInt >= (Integer.parseInt(sScoremax) * 0.2)) drillScoreColor[indexScore] = R.drawable.ic_check_orange;
                            else drillScoreColor[indexScore] = R.drawable.ic_check_red;

                            if (indexScore == 4) {
                                imageScore5.setImageResource(drillScoreColor[indexScore]);
                                imageScore5.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 3) {
                                imageScore4.setImageResource(drillScoreColor[indexScore]);
                                imageScore4.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 2) {
                                imageScore3.setImageResource(drillScoreColor[indexScore]);
                                imageScore3.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 1) {
                                imageScore2.setImageResource(drillScoreColor[indexScore]);
                                imageScore2.setVisibility(View.VISIBLE);
                            }
                            else if (indexScore == 0) {
                                imageScore1.setImageResource(drillScoreColor[indexScore]);
                                imageScore1.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }

        return customView;
    }
}
