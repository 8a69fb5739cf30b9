/*
 * Shows one player name per row from a plain String array, reusing recycled rows and caching the
 * name TextView in a ViewHolder stored as the row's tag.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class Custom_Select_Player_ListView_Adapter extends ArrayAdapter<String> {

    Context myContext;
    String[] playersList;

    /**
     * Holds the row's TextView so a recycled row can skip findViewById.
     */
    static class ViewHolder {
        TextView mPlayerName;
    }

    public Custom_Select_Player_ListView_Adapter(Context context, String[] selectPlayerList) {
        super(context, R.layout.select_player_single_row);
        playersList = selectPlayerList;
        myContext = context;
    }

    @Override
    public int getCount() {
        // The row count comes from playersList, not from the adapter's own item list, which this
        // constructor leaves empty.
        return playersList.length;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder myViewHolder = new ViewHolder();
        LayoutInflater myInflater;

        // A row is inflated and tagged with its holder only when no recycled view is passed in;
        // otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            myInflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = myInflater.inflate(R.layout.select_player_single_row, parent, false);

            myViewHolder.mPlayerName = convertView.findViewById(R.id.playerTextView);

            convertView.setTag(myViewHolder);

        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }

        myViewHolder.mPlayerName.setText(playersList[position]);
        return convertView;
    }
}
