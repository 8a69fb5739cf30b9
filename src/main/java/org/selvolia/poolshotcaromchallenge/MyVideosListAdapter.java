/*
 * Adapter listing video file names, one per row, from the array passed in; the ArrayAdapter's own
 * list is left empty, so getCount and getView read videosFiles.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MyVideosListAdapter extends ArrayAdapter<String> {

    String[] videosFiles;
    Context myContext;

    public MyVideosListAdapter(Context context, String[] videosFileNames) {
        super(context, R.layout.videos_list_single_row);
        this.videosFiles = videosFileNames;
        this.myContext = context;
    }

    @Override
    public int getCount() {
        return videosFiles.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder myViewHolder = new ViewHolder();

        // A row is inflated only when none is recycled, and its holder is stored as the tag, so
        // findViewById runs once per row view rather than on every bind.
        if (convertView ==null) {
            LayoutInflater myLayoutInflater = (LayoutInflater) myContext.getSystemService(myContext.LAYOUT_INFLATER_SERVICE);
            convertView = myLayoutInflater.inflate(R.layout.videos_list_single_row, parent, false);
            myViewHolder.mVideoFileName = (TextView) convertView.findViewById(R.id.videoFileTextView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }

        // position indexes videosFiles directly, so it must stay below getCount.
        myViewHolder.mVideoFileName.setText(videosFiles[position]);
        return convertView;
    }

    static class ViewHolder {
        TextView mVideoFileName;
    }
}
