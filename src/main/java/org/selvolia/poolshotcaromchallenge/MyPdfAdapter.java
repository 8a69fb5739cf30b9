/*
 * Adapter that shows each PDF file name from the given array as one text row, reusing row views
 * through a holder kept in the view's tag.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class MyPdfAdapter extends ArrayAdapter<String> {

    String[] pdfFiles;
    Context myContext;

    public MyPdfAdapter(Context context, String[] pdfFileNames) {
        // The array is kept only in this class's field and never handed to the superclass, so
        // getCount and getView read pdfFiles while the ArrayAdapter's own list stays empty.
        super(context, R.layout.liste_pdf_single_row);

        this.pdfFiles = pdfFileNames;
        this.myContext = context;
    }

    @Override
    public int getCount() {
        return pdfFiles.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder myViewHolder = new ViewHolder();

        // A fresh row is inflated and its TextView cached in the tag; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            LayoutInflater myLayoutInflater = (LayoutInflater) myContext.getSystemService(myContext.LAYOUT_INFLATER_SERVICE);
            convertView = myLayoutInflater.inflate(R.layout.liste_pdf_single_row, parent, false);
            myViewHolder.mPdfFileName = (TextView) convertView.findViewById(R.id.pdfFileTextView);
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (ViewHolder) convertView.getTag();
        }

        myViewHolder.mPdfFileName.setText(pdfFiles[position]);
        return convertView;
    }

    static class ViewHolder {
        TextView mPdfFileName;
    }
}
