/*
 * Draws a bar chart inside a RecyclerView, one column per entry: a grey date button and a skill
 * button whose share of the column and colour follow the skill at the same index. The dates list
 * sets the item count, so the skills list must be at least as long. Each MyHolder stretches its
 * column to the parent's full height and anchors it at the bottom, so the bars rise from a common
 * baseline.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

public class My_DrillGraph_RecyclerView_Adapter extends RecyclerView.Adapter<My_DrillGraph_RecyclerView_Adapter.MyHolder> {

    private Context myRCAContext;
    private List<String> myDrillGraphDates;
    private List<Double> myDrillGraphSkill;

    SharedPreferences defaultPreferencesSettings;

    public My_DrillGraph_RecyclerView_Adapter(Context mAppContext, List<String> mDrillGraphDates, List<Double> mDrillGraphSkill){
        this.myRCAContext = mAppContext;
        this.myDrillGraphDates = mDrillGraphDates;
        this.myDrillGraphSkill = mDrillGraphSkill;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the layout attributes of the XML root are dropped and the
        // column's params come from MyHolder's constructor instead.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.drill_graph_single_column,null);

        MyHolder myHolder = new MyHolder(layout);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        Double Skill;
        String sSkill;

        // The skill is read twice: as text for the weight and as a Double for the colour bands.
        sSkill = myDrillGraphSkill.get(position).toString();
        Skill = myDrillGraphSkill.get(position);

        holder.btnDate.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_grey));
        holder.btnSkill.setTextColor(myRCAContext.getResources().getColor(R.color.white));

        // Changement dynamique d'affichage
        holder.btnDate.setText(myDrillGraphDates.get(position));
        // The bar carries no label; only its size and colour show the skill.
        holder.btnSkill.setText("");

        // Changement dynamique de taille (%)

        // Dimension par défaut
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Dimension en fonction de la taille (valeur du %)
        parms.weight = Float.valueOf(sSkill) * 10;
        // Weight is the skill times ten, so 7.5 gives 75; a height of 0 leaves the bar's size to
        // its weight against the column's other children.
        parms.height = 0;

        // The colour follows bands on the raw value: 8 and up light blue, 6 up to 8 light green, 4
        // yellow, 2 light orange, below 2 light red, so 5.9 is yellow and 1.9 light red.
        holder.btnSkill.setLayoutParams(parms);

        // Changement dynamique de mise en forme ainsi que changement de couleur en fonction du level (Color) et de la taille (valeur du %)
        if (Skill >= 8) {
            holder.btnSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightblue));
        } else if (Skill >= 6) {
            holder.btnSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightgreen));
        } else if (Skill >= 4) {
            holder.btnSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_yellow));
        } else if (Skill >= 2) {
            holder.btnSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightorange));
        } else {
            holder.btnSkill.setBackground(myRCAContext.getResources().getDrawable(R.drawable.custom_btn_lightred));
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows the dates list only.
        return myDrillGraphDates.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        Button btnDate;
        Button btnSkill;

        public MyHolder(View itemView) {
            super(itemView);
            btnDate = (Button) itemView.findViewById(R.id.btnDate);
            btnSkill = (Button) itemView.findViewById(R.id.btnSkill);

            // Ceci permet d'enlever tout espace entre les boutons compo le graphe en layout Horizontal
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            // Bottom gravity pins each column to the baseline, and full height lets the skill
            // weight share the whole vertical space.
            parms.gravity = Gravity.BOTTOM;
            itemView.setLayoutParams(parms);
        }
    }
}
