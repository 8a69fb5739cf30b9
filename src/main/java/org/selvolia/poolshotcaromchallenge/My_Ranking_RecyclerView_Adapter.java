/*
 * Fills a RecyclerView table with one row per Ranking object, showing rank, player, dates, drills,
 * scores and skill on six buttons. Every bind first resets all six buttons to a grey background
 * and white text, because holders are recycled and a skill colour from an earlier row would
 * otherwise remain. The skill cell is then coloured by its value, from dark red at "0" and "1"
 * through orange, yellow, green and blue up to light blue at "10".
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

public class My_Ranking_RecyclerView_Adapter extends RecyclerView.Adapter<My_Ranking_RecyclerView_Adapter.MyHolder> {

    private Context myRCAContext;
    private List<Ranking> myRankingList;

    SharedPreferences defaultPreferencesSettings;
    /**
     * Overwritten on every bind, so it holds the id of the row bound most recently, not of any
     * particular visible row.
     */
    int rankingId;

    public My_Ranking_RecyclerView_Adapter(Context mAppContext, List<Ranking> myRankingList){
        this.myRCAContext = mAppContext;
        this.myRankingList = myRankingList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the layout attributes on the XML root are not applied as
        // layout params.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_single_row,null);

        MyHolder myHolder = new MyHolder(layout);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Every button starts from the base look, because only the skill button is recoloured
        // below and a recycled holder must not keep an old colour.
        holder.btnRankingRank.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        holder.btnRankingRank.setTextColor(myRCAContext.getResources().getColor(R.color.white));

        holder.btnRankingPlayer.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        holder.btnRankingPlayer.setTextColor(myRCAContext.getResources().getColor(R.color.white));

        holder.btnRankingDates.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        holder.btnRankingDates.setTextColor(myRCAContext.getResources().getColor(R.color.white));

        holder.btnRankingDrills.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        holder.btnRankingDrills.setTextColor(myRCAContext.getResources().getColor(R.color.white));

        holder.btnRankingScores.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        holder.btnRankingScores.setTextColor(myRCAContext.getResources().getColor(R.color.white));

        holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        holder.btnRankingSkill.setTextColor(myRCAContext.getResources().getColor(R.color.white));
        holder.btnRankingSkill.setText("");

        holder.btnRankingRank.setText(myRankingList.get(position).getRank());
        holder.btnRankingPlayer.setText(myRankingList.get(position).getPlayer());
        holder.btnRankingDates.setText(myRankingList.get(position).getDates());
        holder.btnRankingDrills.setText(myRankingList.get(position).getDrills());
        holder.btnRankingScores.setText(myRankingList.get(position).getScores());
        rankingId = myRankingList.get(position).getId();

        // The skill is matched as exact text: only "0" to "10" set a colour and a label, so "7.0"
        // or " 7" keep the grey background and an empty label. An empty or null skill skips the
        // switch.
        String mskill = myRankingList.get(position).getSkill();
        if (!TextUtils.isEmpty(mskill)) {
            switch (mskill) {
                // "0" and "1" share dark red, and each step up moves one colour along, so "7" is
                // dark green with text "7" and "8" light green.
                case "0":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_darkred));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "1":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_darkred));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "2":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightred));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "3":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_orange));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "4":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightorange));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "5":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_darkyellow));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "6":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_yellow));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "7":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_darkgreen));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "8":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightgreen));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                case "9":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_darkblue));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
                // "10" is the top value and the only two-character case.
                case "10":
                    holder.btnRankingSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightblue));
                    holder.btnRankingSkill.setText(myRankingList.get(position).getSkill());
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so an empty list shows no rows.
        return myRankingList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        Button btnRankingRank;
        Button btnRankingPlayer;
        Button btnRankingDates;
        Button btnRankingDrills;
        Button btnRankingScores;
        Button btnRankingSkill;

        /**
         * Looks up the six buttons once per holder, so each bind only sets their look and text.
         */
        public MyHolder(View itemView) {
            super(itemView);
            btnRankingRank = (Button) itemView.findViewById(R.id.btnRankingRank);
            btnRankingPlayer = (Button) itemView.findViewById(R.id.btnRankingPlayer);
            btnRankingDates = (Button) itemView.findViewById(R.id.btnRankingDates);
            btnRankingDrills = (Button) itemView.findViewById(R.id.btnRankingDrills);
            btnRankingScores = (Button) itemView.findViewById(R.id.btnRankingScores);
            btnRankingSkill = (Button) itemView.findViewById(R.id.btnRankingSkill);
        }
    }
}
