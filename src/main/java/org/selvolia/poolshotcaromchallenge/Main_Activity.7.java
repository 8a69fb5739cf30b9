package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Main_Activity extends AppCompatActivity {

    String DRILL_NUMBER;
    int DrillNumber, screenHeightPixels, screenWidthPixels, originalDrillQty;
    boolean myInfosEdited = false;
    String CR;
    String title;
    String message;
    String textNegativeButton;
    String textPositiveButton;

    private Boolean key_valid = false;
    SharedPreferences preferencesSettings;
    My_SQLite_Tools mySQLiteTools;
    boolean permissionOk = false;

    private void backupDatabaseThenUpdate() {
        // Without storage permission no dialog is built; the user is told and permission is
        // requested, so the backup needs a second call once it is granted.
        if (permissionOk)
    {
        // to backup the database to external storage
        final String AppFolder = "SelvoLiaCaromChallenge" + File.separator + "Database";
        final File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + AppFolder);

        // A failed mkdirs only shows a toast; the dialog is still offered with the same
        // destination.
        if (!myDir.exists())
            if (!myDir.mkdirs()) {
                Toast.makeText(this, "Failed to create Directory " + myDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }

        final String destination = myDir.getAbsolutePath();
        // build the dialog
        String title = "Backup App Database\nto " + destination;
        String message = "After installing the updated application,\n" +
                  "you will be able to restore the database\n" +
                  "Stat - Restore Scores\n\n" +
                  "Click YES if you want to backup the database";
        String textNegativeButton = "NO";
        String textPositiveButton = "YES";

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.ic_export);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        // Both buttons end by opening the download page for the update; YES first exports the
        // database file.
        dialogBuilder.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            // browse to home page
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("https://www.billiard-drills.example/android/pcc.apk"));
            startActivity(Intent.createChooser(browserIntent, "Select a Browser"));

            }
        });
        dialogBuilder.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // to backup the database to external storage
                Context context = getApplicationContext();
                String packageName = context.getPackageName();
                // The path is relative to the data directory and names the app's own database
                // file, which the export copies into the Documents folder.
                String FullRelFileName = "//data//" + packageName + "//databases//poolshotcaromchallenge.db";
                String Extension = "db";
                String message;
                Integer myGreenColor = getResources().getColor(R.color.greenlight);
                message = "Backup App Database poolshotcaromchallenge.db\nto " + destination + "\nin progress...";
                showCustomToast(R.drawable.ic_export, myGreenColor, message, Toast.LENGTH_SHORT);
                My_Functions.ExportFileToExternalStorage(context, FullRelFileName, AppFolder, "poolshotcaromchallenge.db", Extension);
                message = "You can copy the directory '" + destination + "' to your PC";
                showCustomToast(R.drawable.ic_export, myGreenColor, message, Toast.LENGTH_LONG);
                // browse to home page
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://www.billiard-drills.example/android/pcc.apk"));
                startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }
        else
    {
        Toast.makeText(getApplicationContext(), "Permission missing for BackupDatabase", Toast.LENGTH_LONG).show();
        requestStoragePermission();
    }
    }

    /**
     * Inflates the custom toast layout with the given icon, background color and message and shows
     * it centered vertically; duration is one of the Toast length constants.
     */
    public void showCustomToast(int icon, Integer colorBackGround, String message, int duration) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.my_custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
        // set background
        layout.setBackgroundColor(colorBackGround);
        // set icon
        ImageView custom_toast_image = (ImageView) layout.findViewById(R.id.custom_toast_image);
        custom_toast_image.setImageResource(icon);
        // set text
        TextView text = (TextView) layout.findViewById(R.id.custom_toast_text);
        text.setText(message);
        // show the toast
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    private void openMyInfosCustomDialog(final String drill_number_page, final String drill_name, final String infos, final String videolink) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        final View myInfosCustomDialogView = getLayoutInflater().inflate(R.layout.my_infos_custom_dialog, null);
        ImageView logo = (ImageView) myInfosCustomDialogView.findViewById(R.id.imageViewLogo);
        if (key_valid) {
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia);
            logo.setImageDrawable(res);
        } else {
            // greyed logo icon if not validated
            Drawable res = getResources().getDrawable(R.drawable.ic_selvolia_grey);
            logo.setImageDrawable(res);
        }
        final TextView tvDrillName = (TextView) myInfosCustomDialogView.findViewById(R.id.textViewDrillName);
        final ImageButton imgbtnYoutubeTop = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonYoutubeTop);
        final TextView tvDrillInfos = (TextView) myInfosCustomDialogView.findViewById(R.id.textViewInfos);
        final ImageButton imgbtnYoutube = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonYoutube);
        final ImageButton imgbtnEditInfos = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonEditInfos);
        // Drills numbered above originalDrillQty get no edit button, so personal infos can only be
        // edited for the original drills.
        if (DrillNumber > originalDrillQty) {
            imgbtnEditInfos.setVisibility(View.INVISIBLE);
        }
        final ImageButton imageButtonUpdateInfos = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonUpdateInfos);
        imageButtonUpdateInfos.setVisibility(View.INVISIBLE);
        final ImageButton imgbtnPDF = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonPDF);
        imgbtnPDF.setVisibility(View.INVISIBLE);
        final ArrayList<String> pdfList = new ArrayList<>();
        final ImageButton imgbtnOK = (ImageButton) myInfosCustomDialogView.findViewById(R.id.imageButtonOK);
        tvDrillName.setText(drill_name);
        String temp = getDrillInfos(drill_number_page, infos);
        String textInfos = temp;
        // update info
        HashMap<String, String> HMInfos;
        HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
        // A drill without a stored row returns an empty map, so the built-in infos are shown
        // unchanged.
        if (!(HMInfos.size() == 0)) {
            String myInfos = HMInfos.get("texte");
            String myInfosPosition = HMInfos.get("position");
            if (!My_Functions.isEmptyString(myInfos)) {
                // Position "0" puts the user's text above the built-in infos; any other value puts
                // it below, separated by a blank line.
                if (myInfosPosition.equalsIgnoreCase("0")) {
                    textInfos = myInfos + CR + CR + textInfos;
                } else {
                    textInfos = textInfos + CR + CR + myInfos;
                }
            }
        }
        tvDrillInfos.setText(textInfos);
        pdfList.clear();
        // Each line containing ".pdf" becomes one list entry, trimmed; the PDF button stays hidden
        // when none is found.
        if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
            imgbtnPDF.setVisibility(View.VISIBLE);
            String[] linesArray = textInfos.split(CR);
            for (int i = 0; i < linesArray.length; i++) {
                if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                    pdfList.add(linesArray[i].trim());
                }
            }
        }
        // To show list of PDF files
        imgbtnPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is handed to PDF_Activity through preferences as a size plus numbered
                // keys "ArrayPDF_0", "ArrayPDF_1", and so on; commit writes it synchronously,
                // before the activity is started.
                SharedPreferences.Editor preferencesEditor = preferencesSettings.edit();
                preferencesEditor.putInt("ArrayPDF_SIZE", pdfList.size());
                for (int i = 0; i < pdfList.size(); i++) {
                    preferencesEditor.remove("ArrayPDF_" + i);
                    preferencesEditor.putString("ArrayPDF_" + i, pdfList.get(i));
                }
                preferencesEditor.commit();
                Intent newActivity = new Intent(getApplication(), PDF_Activity.class);
                startActivity(newActivity);
            }
        });
        if (TextUtils.isEmpty(videolink)) {
            imgbtnYoutubeTop.setVisibility(View.INVISIBLE);
            imgbtnYoutube.setVisibility(View.INVISIBLE);
        }
        imgbtnYoutubeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            String url = videolink;
            // open youtube video
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });
        final ImageButton updateInfosCopy = imageButtonUpdateInfos;
        final ArrayList<String> pdfListCopy = pdfList;
        final ImageButton imgbtnPDFCopy = imgbtnPDF;
        imgbtnEditInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit button toggles: the first press opens the editor and shows the refresh
                // button, the next press reloads the infos from the database after the editor has
                // saved them.
                if (myInfosEdited) {
                    // get info after refresh of table infos in database
                    String temp = getDrillInfos(drill_number_page, infos);
                    String textInfos = temp;
                    // update info
                    HashMap<String, String> HMInfos;
                    HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                    if (!(HMInfos.size() == 0)) {
                        String myInfos = HMInfos.get("texte");
                        String myInfosPosition = HMInfos.get("position");
                        if (!My_Functions.isEmptyString(myInfos)) {
                            if (myInfosPosition.equalsIgnoreCase("0")) {
                                textInfos = myInfos + CR + CR + textInfos;
                            } else {
                                textInfos = textInfos + CR + CR + myInfos;
                            }
                        }
                    }
                    tvDrillInfos.setText(textInfos);
                    updateInfosCopy.setVisibility(View.INVISIBLE);
                    myInfosEdited = false;
                }
                else {
                    Intent newActivity = new Intent(getApplication(), MyInfos_Activity.class);
                    newActivity.putExtra(DRILL_NUMBER, DrillNumber);
                    startActivity(newActivity);
                    updateInfosCopy.setVisibility(View.VISIBLE);
                    myInfosEdited = true;
                }
            }
        });
        // Refresh also rebuilds the PDF list in place, so the PDF button's listener, which holds
        // the same list, sees the new entries.
        updateInfosCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // get info after refresh of table infos in database
                String temp = getDrillInfos(drill_number_page, infos);
                String textInfos = temp;
                // update info
                HashMap<String, String> HMInfos;
                HMInfos = mySQLiteTools.getInfosByDrillnumber(String.valueOf(DrillNumber));
                if (!(HMInfos.size() == 0)) {
                    String myInfos = HMInfos.get("texte");
                    String myInfosPosition = HMInfos.get("position");
                    if (!My_Functions.isEmptyString(myInfos)) {
                        if (myInfosPosition.equalsIgnoreCase("0")) {
                            textInfos = myInfos + CR + CR + textInfos;
                        } else {
                            textInfos = textInfos + CR + CR + myInfos;
                        }
                    }
                }
                tvDrillInfos.setText(textInfos);
                updateInfosCopy.setVisibility(View.INVISIBLE);
                myInfosEdited = false;
                pdfListCopy.clear();
                if (My_Functions.containsIgnoreCase(textInfos, ".pdf")) {
                    imgbtnPDFCopy.setVisibility(View.VISIBLE);
                    String[] linesArray = textInfos.split(CR);
                    for (int i = 0; i < linesArray.length; i++) {
                        if (My_Functions.containsIgnoreCase(linesArray[i], ".pdf")) {
                            pdfListCopy.add(linesArray[i].trim());
                        }
                    }
                }
                else
                imgbtnPDFCopy.setVisibility(View.INVISIBLE);
            }
        });
        imgbtnYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            String url = videolink;
            // open youtube video
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            startActivity(Intent.createChooser(browserIntent, "Select a Browser"));
            }
        });
        dialogBuilder.setView(myInfosCustomDialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // The size is set after show(), because the window layout is applied once the dialog is
        // displayed; the dialog covers 90% of each screen dimension.
        alertDialog.getWindow().setLayout((int) (screenWidthPixels * 0.90), (int) (screenHeightPixels * 0.90));
        imgbtnEditInfos.requestFocus();
        imgbtnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

     private String getDrillInfos(String drill_number_page, String text) {
        String common_part_before = "";
        String specific_part = "";
        String common_part_after = "";
        String start_mark = "<" + drill_number_page + ">";
        String end_mark = "</" + drill_number_page + ">";
        // indexOf returns -1 when the start mark is absent, so after adding the mark length
        // start_specific falls below that length; the test below uses this to tell "found" from
        // "not found" without a second search.
        int start_specific = text.indexOf(start_mark);
        start_specific += start_mark.length();
        // Example with mark "<drill_3>" (9 chars) found at index 4: start_specific becomes 13,
        // which is at least 9, so a specific part exists; if not found, -1 + 9 = 8 fails the test.
        if (start_specific >= start_mark.length()) {
            // there is a specific part that should be displayed
            int end_specific = text.indexOf(end_mark);
            // The specific part is kept only when the closing mark follows the opening one; a
            // missing or earlier closing mark leaves it empty while the common parts are still
            // computed.
            if (end_specific > start_specific) {
                specific_part = text.substring(start_specific, end_specific);
            }
            // start_specific is always at least the mark length here, so this branch always runs;
            // for a mark at index 0 the substring is simply empty.
            if (start_specific > 0) {
                // there is a common part before the specific part that should always be displayed
                common_part_before = text.substring(0, start_specific - start_mark.length());
            }
            // With no closing mark end_specific is -1, so the text after it is taken from index
            // end_mark.length() - 1, which can repeat part of the opening mark and the specific
            // text.
            if (end_specific < (text.length() - 1)) {
                // there is a common part after the specific part that should always be displayed
                common_part_after = text.substring(end_specific + end_mark.length());
            }
            // The common parts are cleaned so blocks meant for other drills are dropped, while the
            // specific part is kept as is.
            text = clean_infos_text(common_part_before) + specific_part + clean_infos_text(common_part_after);
        } else {
            // text does not have any specific part for this drill
            text = clean_infos_text(text);
        }
        return text;
    }

    // removes every <drill_...>...</drill_...> block from the text
    private String clean_infos_text(String text) {
        // Loops until no "<drill_" opening mark remains, removing one complete block per pass from
        // the first occurrence onward.
        boolean specific_found = true;
        String new_text = text;
        while (specific_found){
            String start_mark = "<drill_";
            int start_specific = text.indexOf(start_mark);
            if (start_specific >= 0){
                specific_found = true;
                // end_start is relative to start_specific, hence the offset added back when the
                // opening mark is cut out below.
                int end_start = text.substring(start_specific).indexOf(">");
                if (end_start >= 0){
                    String drill_mark_start = text.substring(start_specific, start_specific+end_start+1);
                    // Builds the closing mark from the opening one, e.g. "<drill_3>" gives
                    // "</drill_3>", so only the block with the same name is removed.
                    String drill_mark_end = "</" + drill_mark_start.substring(1);
                    // The closing mark is searched from the opening mark on, so an identical
                    // closing mark earlier in the text is ignored.
                    int end_mark_index = text.indexOf(drill_mark_end, start_specific);
                    if (end_mark_index >= 0) {
                        int end_specific = end_mark_index + drill_mark_end.length();
                        new_text = text.substring(0, start_specific) + text.substring(end_specific);
                        text = new_text;
                    } else {
                        // no closing mark: stop to avoid an endless loop
                        specific_found = false;
                    }
                } else {
                    // unterminated opening mark: stop to avoid an endless loop
                    specific_found = false;
                }
            }
            else {
                specific_found = false;
            }
        }
        // new_text only changes when a block is removed, and text is updated with it at once, so
        // both hold the same value here.
        text = new_text;
        return text;
    }

}
