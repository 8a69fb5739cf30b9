/*
 * Shows each stored score as a row of eight buttons (drill, player, date and five scores), colours
 * each score against the drill's target and maximum, and lets the user mark a row by tapping the
 * drill, player or date button. A tap writes the new selection code for that score to the database
 * through My_SQLite_Tools, rereads all scores with reloadScoreList, and redraws the list. The
 * chosen row's id, drill and text are also written to the default SharedPreferences, where other
 * screens can read them. The fields scoreId and selectionId are shared between binding and the
 * click handlers, and both overwrite them.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class My_Score_RecyclerView_Adapter extends RecyclerView.Adapter<My_Score_RecyclerView_Adapter.MyHolder> {


    /**
     * Default preferences of the app, opened once in the constructor; the three update and reset
     * methods write to it.
     */
    SharedPreferences defaultPreferencesSettings;
    /**
     * Preference keys; each update or reset method writes under some of these names.
     */
    String SELECTED_SCORE_ID = "SELECTED_SCORE_ID";
    String SELECTED_DRILL = "SELECTED_DRILL";
    String SELECTED_PLAYER = "SELECTED_PLAYER";
    String SELECTED_DATESCORE = "SELECTED_DATESCORE";
    String SELECTION_ID = "SELECTION_ID";
    /**
     * Scratch values overwritten by every bind and every click, so they hold only the row handled
     * most recently.
     */
    int scoreId;
    String selectionId;

    /**
     * Backing list for getItemCount and binding; reloadScoreList replaces it with a new list, so
     * after a reload it is no longer the list passed to the constructor.
     */
    private List<Score> myScoreList;
    private Context myRCAContext;

    My_SQLite_Tools mySQLiteTools;

    public My_Score_RecyclerView_Adapter(Context applicationContext, List<Score> scoreList) {
        this.myRCAContext = applicationContext;
        this.myScoreList = scoreList;
        defaultPreferencesSettings =
                PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Database helper used both to store a changed selection and to reread every score in
        // reloadScoreList.
        this.mySQLiteTools = new My_SQLite_Tools(this.myRCAContext);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the row is not attached here; RecyclerView attaches
        // the returned view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_single_row, null);
        MyHolder myHolder = new MyHolder(itemView);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder viewHolder, final int position) {

        // Holders are recycled, so every button is first reset to grey with white text; without
        // this a row would keep the highlight or score colour of whatever row it showed before.
        viewHolder.btnDrill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.btnDrill.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        viewHolder.btnPlayer.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.btnPlayer.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        viewHolder.btnDateScore.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.btnDateScore.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        viewHolder.buttonScore1.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.buttonScore1.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        viewHolder.buttonScore2.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.buttonScore2.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        viewHolder.buttonScore3.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.buttonScore3.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        viewHolder.buttonScore4.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.buttonScore4.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        viewHolder.buttonScore5.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        viewHolder.buttonScore5.setTextColor(myRCAContext.getResources().getColor(R.color.white));

        viewHolder.btnDrill.setText(myScoreList.get(position).getDrill());
        viewHolder.btnPlayer.setText(myScoreList.get(position).getPlayer());
        viewHolder.btnDateScore.setText(myScoreList.get(position).getDate());
        viewHolder.buttonScore1.setText(myScoreList.get(position).getScore1());
        viewHolder.buttonScore2.setText(myScoreList.get(position).getScore2());
        viewHolder.buttonScore3.setText(myScoreList.get(position).getScore3());
        viewHolder.buttonScore4.setText(myScoreList.get(position).getScore4());
        viewHolder.buttonScore5.setText(myScoreList.get(position).getScore5());

        // Maximum, target and drill number must parse as integers; these parses sit outside any
        // try, so a non-numeric value throws out of the bind.
        int drillscore_max = Integer.parseInt(myScoreList.get(position).getDrillscoremax());
        int drillscore_target = Integer.parseInt(myScoreList.get(position).getDrillscoretarget());

        int drillnumber = Integer.parseInt(myScoreList.get(position).getDrill());
        scoreId = myScoreList.get(position).getId();
        selectionId = myScoreList.get(position).getSelectionId();
        // Selection codes: "1" highlights the drill button, "2" the player button, "3" the date
        // button, and any other value, such as "0", leaves the row grey. reloadScoreList turns a
        // null or empty code into "0", so this switch never sees null for rows loaded there.
        switch (selectionId) {
            case "1":
                viewHolder.btnDrill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                viewHolder.btnDrill.setTextColor(myRCAContext.getResources().getColor(R.color.black));
                // Binding a selected row also writes its id and drill number to preferences; if
                // several rows carry a selection, whichever was bound last wins.
                updateLastSelectedScoreIdPreferencesSettings(scoreId, drillnumber);
                break;
            case "2":
                viewHolder.btnPlayer.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                viewHolder.btnPlayer.setTextColor(myRCAContext.getResources().getColor(R.color.black));
                updateLastSelectedScoreIdPreferencesSettings(scoreId, drillnumber);
                break;
            case "3":
                viewHolder.btnDateScore.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_verylightgrey));
                viewHolder.btnDateScore.setTextColor(myRCAContext.getResources().getColor(R.color.black));
                updateLastSelectedScoreIdPreferencesSettings(scoreId, drillnumber);
                break;
            default:
                break;
        }
        // Each score gets the first matching colour: at or above target is light blue, then at
        // least 60%, 40% or 20% of the maximum. Example with max 10 and target 8: 8 is blue, 7
        // (≥6) green, 5 (≥4) yellow, 2 (≥2) orange, and 1 red. The target is tested first, so a
        // target below 60% of max still gives blue.
        try {
            String mScore = myScoreList.get(position).getScore1();
            int score_1;
            // An empty score is skipped and keeps the grey set above.
            if (!TextUtils.isEmpty(mScore)) {
                score_1 = Integer.parseInt(mScore);
                if (score_1 >= drillscore_target) {
                    viewHolder.buttonScore1.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightblue));
                } else if (score_1 >= drillscore_max * 0.6) {
                    viewHolder.buttonScore1.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                } else if (score_1 >= drillscore_max * 0.4) {
                    viewHolder.buttonScore1.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_yellow));
                } else if (score_1 >= drillscore_max * 0.2) {
                    viewHolder.buttonScore1.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightorange));
                } else {
                    viewHolder.buttonScore1.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            }
        } catch (NumberFormatException e) {
        }
        try {
            String mScore = myScoreList.get(position).getScore2();
            int score_2;
            // Same colouring as score 1, using My_Functions.isEmptyString for the empty check
            // instead of TextUtils.isEmpty.
            if (!My_Functions.isEmptyString(mScore)) {
                score_2 = Integer.parseInt(mScore);
                if (score_2 >= drillscore_target) {
                    viewHolder.buttonScore2.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightblue));
                } else if (score_2 >= drillscore_max * 0.6) {
                    viewHolder.buttonScore2.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                } else if (score_2 >= drillscore_max * 0.4) {
                    viewHolder.buttonScore2.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_yellow));
                } else if (score_2 >= drillscore_max * 0.2) {
                    viewHolder.buttonScore2.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightorange));
                } else {
                    viewHolder.buttonScore2.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            }
        } catch (NumberFormatException e) {
        }
        try {
            String mScore = myScoreList.get(position).getScore3();
            int score_3;
            if (!My_Functions.isEmptyString(mScore)) {
                score_3 = Integer.parseInt(mScore);
                if (score_3 >= drillscore_target) {
                    viewHolder.buttonScore3.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightblue));
                } else if (score_3 >= drillscore_max * 0.6) {
                    viewHolder.buttonScore3.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                } else if (score_3 >= drillscore_max * 0.4) {
                    viewHolder.buttonScore3.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_yellow));
                } else if (score_3 >= drillscore_max * 0.2) {
                    viewHolder.buttonScore3.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightorange));
                } else {
                    viewHolder.buttonScore3.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            }
        } catch (NumberFormatException e) {
        }
        try {
            String mScore = myScoreList.get(position).getScore4();
            int score_4;
            if (!My_Functions.isEmptyString(mScore)) {
                score_4 = Integer.parseInt(mScore);
                if (score_4 >= drillscore_target) {
                    viewHolder.buttonScore4.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightblue));
                } else if (score_4 >= drillscore_max * 0.6) {
                    viewHolder.buttonScore4.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                } else if (score_4 >= drillscore_max * 0.4) {
                    viewHolder.buttonScore4.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_yellow));
                } else if (score_4 >= drillscore_max * 0.2) {
                    viewHolder.buttonScore4.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightorange));
                } else {
                    viewHolder.buttonScore4.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            }
        } catch (NumberFormatException e) {
        }
        try {
            String mScore = myScoreList.get(position).getScore5();
            int score_5;
            if (!My_Functions.isEmptyString(mScore)) {
                score_5 = Integer.parseInt(mScore);
                if (score_5 >= drillscore_target) {
                    viewHolder.buttonScore5.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightblue));
                } else if (score_5 >= drillscore_max * 0.6) {
                    viewHolder.buttonScore5.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                } else if (score_5 >= drillscore_max * 0.4) {
                    viewHolder.buttonScore5.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_yellow));
                } else if (score_5 >= drillscore_max * 0.2) {
                    viewHolder.buttonScore5.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightorange));
                } else {
                    viewHolder.buttonScore5.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightred));
                }
            }
        } catch (NumberFormatException e) {
        }

        // Tapping the drill button switches selection code "1" for this score. A second tap on an
        // already selected row sets "0" and clears the stored selection; otherwise the row becomes
        // "1" and its details are saved.
        viewHolder.btnDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // update selection for selected score
                scoreId = myScoreList.get(position).getId();
                // The code is reread from the list rather than taken from the field, because the
                // field may have been overwritten by a later bind.
                selectionId = myScoreList.get(position).getSelectionId();
                if (selectionId.equalsIgnoreCase("1")) {
                    selectionId = "0";
                    resetSelectedScoreIdPreferencesSettings();
                } else {
                    selectionId = "1";
                    // The drill number is taken from the button text, which was set from getDrill
                    // when the row was bound.
                    updateLastSelectionPreferencesSettings(myScoreList.get(position).getId()
                            , My_Functions.getIntFromString(viewHolder.btnDrill.getText().toString())
                            , viewHolder.btnPlayer.getText().toString()
                            , viewHolder.btnDateScore.getText().toString()
                            , selectionId);
                }
                // The new code is stored in the database before reloading. reloadScoreList
                // rebuilds the list from the database, so a code that was not stored would be lost
                // on the redraw.
                mySQLiteTools.updateScoreSelectionId(String.valueOf(scoreId)
                        , selectionId
                        );
                // Reload must come before notifyDataSetChanged so the redraw binds the fresh list
                // and shows the new highlight.
                reloadScoreList();
                notifyDataSetChanged();
            }
        });

        // Same toggle as the drill button, using code "2" and highlighting the player button.
        viewHolder.btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // update selection for selected score
                scoreId = myScoreList.get(position).getId();
                selectionId = myScoreList.get(position).getSelectionId();
                if (selectionId.equalsIgnoreCase("2")) {
                    selectionId = "0";
                    resetSelectedScoreIdPreferencesSettings();
                } else {
                    selectionId = "2";
                    updateLastSelectionPreferencesSettings(myScoreList.get(position).getId()
                            , My_Functions.getIntFromString(viewHolder.btnDrill.getText().toString())
                            , viewHolder.btnPlayer.getText().toString()
                            , viewHolder.btnDateScore.getText().toString()
                            , selectionId);
                }
                mySQLiteTools.updateScoreSelectionId(String.valueOf(scoreId)
                        , selectionId
                );
                reloadScoreList();
                notifyDataSetChanged();
            }
        });

        // Same toggle as the drill button, using code "3" and highlighting the date button.
        viewHolder.btnDateScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // update selection for selected score
                scoreId = myScoreList.get(position).getId();
                selectionId = myScoreList.get(position).getSelectionId();
                if (selectionId.equalsIgnoreCase("3")) {
                    selectionId = "0";
                    resetSelectedScoreIdPreferencesSettings();
                } else {
                    selectionId = "3";
                    updateLastSelectionPreferencesSettings(myScoreList.get(position).getId()
                            , My_Functions.getIntFromString(viewHolder.btnDrill.getText().toString())
                            , viewHolder.btnPlayer.getText().toString()
                            , viewHolder.btnDateScore.getText().toString()
                            , selectionId);
                }
                mySQLiteTools.updateScoreSelectionId(String.valueOf(scoreId)
                        , selectionId
                );
                reloadScoreList();
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Looks up the eight buttons once per inflated row so binding does not repeat findViewById.
     * The ids must exist in score_single_row, or the fields are null.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        Button btnDrill;
        Button btnPlayer;
        Button btnDateScore;
        Button buttonScore1;
        Button buttonScore2;
        Button buttonScore3;
        Button buttonScore4;
        Button buttonScore5;

        public MyHolder(View itemView) {
            super(itemView);
            this.btnDrill = itemView.findViewById(R.id.btnDrillStat);
            this.btnPlayer = itemView.findViewById(R.id.btnPlayerStat);
            this.btnDateScore = itemView.findViewById(R.id.btnDateScoreStat);
            this.buttonScore1 = itemView.findViewById(R.id.btnScore1Stat);
            this.buttonScore2 = itemView.findViewById(R.id.btnScore2Stat);
            this.buttonScore3 = itemView.findViewById(R.id.btnScore3Stat);
            this.buttonScore4 = itemView.findViewById(R.id.btnScore4Stat);
            this.buttonScore5 = itemView.findViewById(R.id.btnScore5Stat);
        }
    }

    @Override
    public int getItemCount() {

        // Counts whatever list is current, so after reloadScoreList replaces the list, the next
        // layout pass uses the new size.
        return myScoreList.size();
    }

    /**
     * Rebuilds the backing list from all stored scores, in the order getAllScoresDESC returns
     * them. If that query returns no rows, the list is left as it was.
     */
    public void reloadScoreList() {
        ArrayList<HashMap<String, String>> arrStatistics = mySQLiteTools.getAllScoresDESC();
        if (arrStatistics.size() != 0) {
            myScoreList = new ArrayList<>();
            for (int i = 0; i < arrStatistics.size(); i++) {
                HashMap<String, String> map = arrStatistics.get(i);

                // The "_Id" column must hold an integer string, or parseInt throws out of the
                // reload.
                int sId = Integer.parseInt(map.get("_Id"));
                String sDrill = map.get("drillnumber");
                String sName = map.get("name");
                String sDate = map.get("date");
                String sScore1 = map.get("score1");
                String sScore2 = map.get("score2");
                String sScore3 = map.get("score3");
                String sScore4 = map.get("score4");
                String sScore5 = map.get("score5");
                String sScoremax = map.get("scoremax");
                String sScoretarget = map.get("scoretarget");
                String sSelectionId = map.get("selectionId");
                // TextUtils.isEmpty is true for both null and "", so rows with no stored selection
                // become "0" and later string comparisons are never made on null.
                if (TextUtils.isEmpty(sSelectionId)) sSelectionId = "0";

                Score score = new Score(sId, sDrill, sName, sDate, sScore1, sScore2, sScore3, sScore4,
                        sScore5, sScoremax, sScoretarget, sSelectionId);

                myScoreList.add(score);
            }
        }

    }

    /**
     * Saves the full description of the row the user just selected under five keys. commit writes
     * synchronously before returning, so a read right after sees the new values.
     */
    public void updateLastSelectionPreferencesSettings(int ScoreId, int DrillNumber, String Player, String DateScore, String SelectionId) {
        SharedPreferences.Editor editor;
        // save new preference settings to file
        editor = defaultPreferencesSettings.edit();
        editor.putInt(SELECTED_SCORE_ID, ScoreId);
        editor.putInt(SELECTED_DRILL, DrillNumber);
        editor.putString(SELECTED_PLAYER, Player);
        editor.putString(SELECTED_DATESCORE, DateScore);
        editor.putString(SELECTION_ID, SelectionId);
        editor.commit();
    }

    /**
     * Writes only the id and drill number, leaving player, date and selection code as previously
     * saved; called from binding rather than from a click.
     */
    public void updateLastSelectedScoreIdPreferencesSettings(int ScoreId, int DrillNumber) {
        SharedPreferences.Editor editor;
        // save new preference settings to file
        editor = defaultPreferencesSettings.edit();
        editor.putInt(SELECTED_SCORE_ID, ScoreId);
        editor.putInt(SELECTED_DRILL, DrillNumber);
        editor.commit();
    }

    /**
     * Clears the stored selection by writing -1 for the id and drill and empty strings for player
     * and date. The SELECTION_ID key is not written, so it keeps its last value.
     */
    public void resetSelectedScoreIdPreferencesSettings() {
        SharedPreferences.Editor editor;
        // save new preference settings to file
        editor = defaultPreferencesSettings.edit();
        editor.putInt(SELECTED_SCORE_ID, -1);
        editor.putInt(SELECTED_DRILL, -1);
        editor.putString(SELECTED_PLAYER, "");
        editor.putString(SELECTED_DATESCORE, "");
        editor.commit();
    }

}
