/*
 * Shows a list of PDF file names and opens the chosen one in PDF_Viewer_Activity. The names live
 * in pdfList, which is filled from one of two sources. The first is the saved entries
 * ArrayPDF_SIZE and ArrayPDF_0 to ArrayPDF_n in the APP_PREFERENCES_SETTINGS preferences. The
 * second is a scan of the SelvoLiaCaromBilliards folder under the public Documents directory.
 * Either way, afficheListe or afficheListeAll then binds the names to the ListView and puts the
 * count in the toolbar title. init must run first, because it sets preferencesSettings, key_valid
 * and toolbar, which the menu handlers and dialogs read.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDF_Activity extends AppCompatActivity {

    Toolbar toolbar;
    String toolbarTitle="PDF Files List";
    //SharedPreferences
    SharedPreferences preferencesSettings;
    //Other Variables
    String currentActivity = "PDF_Activity";
    final String appExternalFolder = "SelvoLiaCaromBilliards";
    /**
     * Shared by every loader and both display methods; each loader clears it before refilling, so
     * the list only ever holds names from one source.
     */
    ArrayList<String> pdfList = new ArrayList<>();
    /**
     * Read once in init and only used to pick the dialog icon.
     */
    private Boolean key_valid;
    //Dialogs
    String CR = "\n"; // carriage return newline
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";
    //SharedPreferences KEYS VALUES
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS";
    String KEY_VALID = "KEY_VALID";
    String PDF_LIST = "PDF_LIST";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        init();
    }

    private void init() {
        //SharedPreferences
        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS,MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false); //false = valeur par defaut

        toolbar = (Toolbar) findViewById(R.id.toolbar_pdf);
        toolbar.setTitle(toolbarTitle);
        setSupportActionBar(toolbar);

        pdfList.clear();
        // Rebuilds the saved selection: a stored size of 3 reads ArrayPDF_0, ArrayPDF_1 and
        // ArrayPDF_2, while a missing size gives 0 and an empty list, which afficheListe reports
        // with a toast.
        int tailleArray = preferencesSettings.getInt("ArrayPDF_SIZE", 0);
        for(int i = 0; i < tailleArray; i++)
        {
            // An index with no stored string adds null to the list rather than being skipped.
            pdfList.add(preferencesSettings.getString("ArrayPDF_" + i, null));
        }
        afficheListe();
    }

    /**
     * Replaces pdfList with the names of the entries directly in folder whose name contains .pdf
     * in any case; subfolders are not searched. Only names are kept, so the viewer must rebuild
     * the path from the same folder.
     */
    private void getListePDF(File folder) {
        File[] files = folder.listFiles();
        String name = "";
        pdfList.clear();
        // pdfList was already cleared above, so a missing folder ends as an empty list and
        // afficheListeAll shows the No PDF toast.
        if (files == null) return; // folder missing or unreadable
        for (File currentFile : files) {
            name = currentFile.getName();
            // The match can be anywhere in the name, so both Drill.PDF and notes.pdf.bak are kept.
            if (containsIgnoreCase(name, ".pdf"))   pdfList.add(name);
        }
    }

    /**
     * Case-insensitive substring test. LITERAL makes characters such as the dot in .pdf match only
     * themselves rather than any character, and CASE_INSENSITIVE lets .pdf match .PDF.
     */
    public boolean containsIgnoreCase(String texte, String sequence) {
        if (sequence.equals("")) {      //La chaine recherchée doit exister (sinon toutes les chaines matchent)
            return true;
        } //Fin du "if" vérifiant si la chaine recherchée existe

        if (texte == null || sequence == null || texte.equals("")) {      //Les paramètres ne doivent pas être égaux à "null", et la chaine de caractères ne doit pas être vide
            return false;
        } //Fin du "if" vérifiant si la méthode a été appelée correctement

        final Pattern p = Pattern.compile(sequence, Pattern.CASE_INSENSITIVE | Pattern.LITERAL); //Construction de la regex
        final Matcher m = p.matcher(texte); //Création d'une instance de "Matcher"

        return m.find(); //Renvoie "true" si la chaine recherchée a été trouvée dans la chaine de caractères "texte",
        // sinon "false"
    } //Fin de la méthode "containsIgnoreCase"

    /**
     * Shows pdfList in its current order, as stored in preferences. A non-empty list puts the
     * count in the title, for example "PDF Files List (4)", and binds a MyPdfAdapter over an array
     * copy of the names.
     */
    public void afficheListe(){
        ListView listePDFListView = (ListView) findViewById(R.id.liste_pdf_ListView);
        if (pdfList.size() != 0) {
            toolbar.setTitle(toolbarTitle + " (" +  String.valueOf(pdfList.size()) + ")");
            final String[] arrayPdfFiles = pdfList.toArray(new String[pdfList.size()]);
            MyPdfAdapter myPdfAdapter = new MyPdfAdapter(this, arrayPdfFiles);
            listePDFListView.setAdapter(myPdfAdapter);
            // The listener reads the array captured here, so a click position maps to the names
            // bound with this adapter even if pdfList changes later. The viewer gets the base
            // title and the bare file name, which it resolves under the same Documents folder.
            listePDFListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String pdfFile = arrayPdfFiles[position];
                    Intent activityIntent = new Intent(getApplication(), PDF_Viewer_Activity.class);
                    activityIntent.putExtra("toolbarTitle", toolbarTitle);
                    activityIntent.putExtra("PDF_FILE", pdfFile);
                    startActivity(activityIntent);
                }
            });
        } else {
            // Resetting the title and the adapter removes any count and rows left from an earlier
            // non-empty list.
            toolbar.setTitle(toolbarTitle);
            listePDFListView.setAdapter(null);
            Toast.makeText(this, "No PDF file found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as afficheListe, except that pdfList is sorted in place first, so the folder scan
     * appears in natural String order, where uppercase letters come before lowercase.
     */
    public void afficheListeAll(){
        ListView listePDFListView = (ListView) findViewById(R.id.liste_pdf_ListView);
        if (pdfList.size() != 0) {
            toolbar.setTitle(toolbarTitle + " (" +  String.valueOf(pdfList.size()) + ")");
            Collections.sort(pdfList);
            final String[] arrayPdfFiles = pdfList.toArray(new String[pdfList.size()]);
            MyPdfAdapter myPdfAdapter = new MyPdfAdapter(this, arrayPdfFiles);
            listePDFListView.setAdapter(myPdfAdapter);
            listePDFListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String pdfFile = arrayPdfFiles[position];
                    Intent activityIntent = new Intent(getApplication(), PDF_Viewer_Activity.class);
                    activityIntent.putExtra("toolbarTitle", toolbarTitle);
                    activityIntent.putExtra("PDF_FILE", pdfFile);
                    startActivity(activityIntent);
                }
            });
        } else {
            toolbar.setTitle(toolbarTitle);
            listePDFListView.setAdapter(null);
            Toast.makeText(this, "No PDF file found", Toast.LENGTH_LONG).show();
        }
    }

    //Toolbar START
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_pdf, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Reloads the saved selection the same way init does, replacing any folder scan shown
        // before.
        if (id == R.id.toolbar_selection_pdf) {
            pdfList.clear();
            int tailleArray = preferencesSettings.getInt("ArrayPDF_SIZE", 0);
            for(int i = 0; i < tailleArray; i++)
            {
                pdfList.add(preferencesSettings.getString("ArrayPDF_" + i, null));
            }
            afficheListe();
            return true;
        }
        if (id == R.id.toolbar_all_pdf) {
            // Builds Documents/SelvoLiaCaromBilliards on public external storage; the viewer
            // builds the same path, so the two must change together.
            File folder = new File (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder);
            getListePDF(folder);
            afficheListeAll();
            return true;
        }
        if (id == R.id.toolbar_pdf_help) {
            title = "Help";
            message =
                    "Display the list of PDF files contained in Infos." + CR +
                            "You can add, modify, delete PDF files from your own custom infos." + CR +
                            "The line where is the name of pdf file must contain only one name of pdf file and must end with .pdf";
            textNegativeButton = "";
            textPositiveButton = "OK";
            openDialog(
                    title,
                    message,
                    textNegativeButton,
                    textPositiveButton,
                    key_valid);
            return true;
        }
        if (id == R.id.toolbar_pdf_close) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //Toolbar END

    //openDialog START
    private void openDialog(String title, String message, String textNegativeButton, final String textPositiveButton, Boolean key_valid) {
        // Builds and shows a dialog whose icon depends on key_valid; the positive button only
        // closes the dialog, while the negative button also finishes this activity.
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        if(key_valid) {
            ad.setIcon(R.mipmap.ic_selvolia);
        }
        else {
            ad.setIcon(R.mipmap.ic_selvolia_grey); //If key != valid, display different icon in AlertDialog
        }
        ad.setTitle(title);
        ad.setMessage(message);
        ad.setPositiveButton(textPositiveButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        ad.setNegativeButton(textNegativeButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        AlertDialog alertDialog = ad.create();
        alertDialog.show();
    }
    //openDialog END

    //restartActivity START
    public static void restartActivity(Activity act){
        // recreate exists from API level 11; on older versions the activity is finished and a
        // fresh instance is started with the same Intent.
        if (Build.VERSION.SDK_INT >= 11) {
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }
    //restartActivity END
}
