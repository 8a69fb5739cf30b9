/*
 * Displays one PDF, named by the PDF_FILE extra, from the SelvoLiaCaromBilliards folder under the
 * public Documents directory, using the PDFView library view. init reads the key flag and the
 * intent extras, then showPdf checks that the file exists and loads it into pdfView. If the name
 * or the file is missing, it only shows a toast and leaves the view empty. The toolbar menu offers
 * a help dialog and a close item that recycles the view before finishing.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

public class PDF_Viewer_Activity extends AppCompatActivity {

    String toolbarTitle="PDF Viewer";
    String previousActivityTitle;
    final String appExternalFolder = "SelvoLiaCaromBilliards";
    private String PDF_OUTPUT_FILE;
    PDFView pdfView;
    String pdfFile;
    //SharedPreferences
    SharedPreferences preferencesSettings;
    /**
     * Read from the preferences file named APP_PREFERENCES_SETTINGS; only chooses the dialog icon.
     */
    private Boolean key_valid;
    //Dialogs
    String CR = "\n"; // carriage return newline
    String title = "Title";
    String message = "Message";
    String textNegativeButton = "NO";
    String textPositiveButton = "YES";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        init();
   }

    private void init() {

        //SharedPreferences
        preferencesSettings = getSharedPreferences("APP_PREFERENCES_SETTINGS",MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean("KEY_VALID",false); //false = valeur par defaut


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_pdf_viewer);
        setSupportActionBar(toolbar);

        Intent previousActivityIntent = getIntent();
        previousActivityTitle = previousActivityIntent.getStringExtra("toolbarTitle");

        // Coming from PDF_Activity, this gives "PDF Viewer PDF Files List"; showPdf replaces it
        // with the file name once the file is found.
        toolbarTitle += " " + previousActivityTitle;
        toolbar.setTitle(toolbarTitle);

        pdfFile = previousActivityIntent.getStringExtra("PDF_FILE");

        pdfView = (PDFView)findViewById(R.id.pdfView);
        // Releases any document the view already holds before showPdf loads a new one.
        pdfView.recycle();

        showPdf();
    }

    private void showPdf() {

        // A null or empty name skips loading and falls through to the toast below.
        if(pdfFile != null && pdfFile != "" && !pdfFile.isEmpty())
        {
            //Définir le fichier PDF
            PDF_OUTPUT_FILE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + File.separator + appExternalFolder + File.separator + pdfFile;
            // The path must match the folder PDF_Activity scans, since only the bare file name
            // travels in the intent.
            File pdfFileToOpen = new File(PDF_OUTPUT_FILE);

            //Vérifier l'existence du fichier PDF
            if (pdfFileToOpen.exists()) {
                //afficher le fichier PDF
                int pageNumberCurrent = 0;
                // Any exception during setup or loading is only logged, leaving the file name in
                // the title and the view blank.
                try {
                    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_pdf_viewer);
                    toolbar.setTitle(pdfFile);

                    OnRenderListener onRenderListener = new OnRenderListener() {
                        @Override
                        public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
                            // Runs once after the first pages render, scaling the document so a
                            // page fills the width of the view.
                            pdfView.fitToWidth();
                        }
                    };

                    //Load PDF file into pdfView
                    pdfView.fromFile(pdfFileToOpen)
                            .onRender(onRenderListener)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .defaultPage(pageNumberCurrent) //current page
                            .enableSwipe(true)
                            .enableDoubletap(true)
                            .load();
                } catch(Exception e){
                    e.printStackTrace();
                }
            } else {
                // Shows the full path that was tried; pdfFile is then cleared, as in the no-name
                // case below.
                Toast.makeText(this, "Le fichier " + pdfFileToOpen + " n'existe pas", Toast.LENGTH_LONG).show();
                pdfFile = "";
            }

        }
        else {
            Toast.makeText(this, "Pas de fichier PDF \u00e0 traiter", Toast.LENGTH_LONG).show();
            pdfFile = "";
        }
    }

    //Toolbar START
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_pdf_viewer, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.toolbar_pdf_viewer_help) {
            title = "Help";
            message = "Display the selected PDF file.";
            textNegativeButton = "";
            textPositiveButton = "OK";
            openDialog(
                    "Help",
                    message,
                    textNegativeButton,
                    textPositiveButton,
                    key_valid);
            return true;
        }
        if (id == R.id.toolbar_pdf_viewer_close) {
            // Recycling frees the view's rendered pages before the activity ends.
            pdfView.recycle();
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    //Toolbar END

    //openDialog START
    private void openDialog(String title, String message, String textNegativeButton, final String textPositiveButton, Boolean key_valid) {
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
}
