/*
 * Builds one list row per custom collection drill. Each item string starts with a drill number,
 * and that number decides where the row's image comes from; the same position in a parallel
 * selection array picks the row layout. Drills numbered above the original catalogue count load a
 * PNG from the external custom drills folder. All other drills look up a bundled drawable by name.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

/**
 * This adapter allows Custom Collections display
 */
public class Custom_Collection_Drills_ListView_Adapter extends ArrayAdapter<String> {

    int originalDrillQuantity;
    String getPackageName;
    Resources getResources;
    final String appExternalFolder = "SelvoLiaCaromChallenge";
    String customDrillsFolder = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder + File.separator + "CustomDrills";
    /**
     * Indexed by list position, so it must hold at least as many entries as the adapter has items,
     * or getView throws on the extra rows.
     */
    Boolean adapterDrillsSelectedArray[];

    public Custom_Collection_Drills_ListView_Adapter(Context context, String packageName, Resources resources, String customDrillsSubDirectory, int originalDrillQty, ArrayList<String> drillTitle, Boolean drillsSelectedArray[]) {
        super(context, R.layout.drill_single_row, drillTitle);

        // Input
        if (!My_Functions.isEmptyString(customDrillsSubDirectory)){
            customDrillsFolder += File.separator + customDrillsSubDirectory;
        }
        adapterDrillsSelectedArray = drillsSelectedArray;
        originalDrillQuantity = originalDrillQty;
        getPackageName = packageName;
        getResources = resources;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int drillNumber;
        String drillName;

        LayoutInflater inflater = LayoutInflater.from(getContext());

        View customView;

        customView = inflater.inflate(R.layout.drill_single_row, parent, false);

        String drillData = getItem(position);

        // Whatever My_Functions.getFirstWord returns must parse as an integer, or parseInt throws.
        // If it returns "12", drillNumber is 12 and drillName is drill_12_0.
        drillNumber = Integer.parseInt(My_Functions.getFirstWord(drillData));
        drillName = "drill_" + My_Functions.getFirstWord(drillData) + "_0";

        // A fresh row is inflated on every call without reusing convertView. Selected positions
        // then replace it with the highlighted layout before the title and image are filled in.
        if (adapterDrillsSelectedArray[position]){
            customView = inflater.inflate(R.layout.drill_single_row_selected, parent, false);
        }

        TextView drillTitle = (TextView) customView.findViewById(R.id.drillTextView);
        drillTitle.setText(drillData);

        ImageView imageDrill = (ImageView) customView.findViewById(R.id.imageViewDrill);

        // With originalDrillQuantity 50, drill 51 reads drill_51_0.png from disk, while drill 50
        // uses the bundled drawable.
        if(drillNumber > originalDrillQuantity){

            // Get the new drill image name
            String drillImageFilename = "drill_" + drillNumber + "_0.png";

            String drillImageFilePath = customDrillsFolder + File.separator + drillImageFilename;
            File fileImage = new File (drillImageFilePath);

            if(fileImage.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(fileImage.getAbsolutePath());
                imageDrill.setImageBitmap(myBitmap);
            } else {
                imageDrill.setImageResource(R.drawable.drill_missing);
            }

        } else {

            try {

                // Get the image resource from the original catalog
                String uri = "@drawable/" + drillName;
                // getIdentifier returns 0 when no drawable has that name. The catch ignores any
                // exception here, so the row still shows its title.
                int imageResource = getResources.getIdentifier(uri, null, getPackageName);
                imageDrill.setImageResource(imageResource);

            } catch (Exception e){

            }
        }

        return customView;

    }

}
