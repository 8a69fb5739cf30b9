/*
 * Writes files into a "SelvoLiaCaromBilliards" folder under the public Documents directory and
 * checks how PDF_Activity lists them and how PDF_Viewer_Activity opens them. When preferences hold
 * a list of drill PDF names, the first screen shows only those; the all-PDF menu item lists every
 * PDF in the folder, and the toolbar title carries the count in parentheses. Tapping a row starts
 * the viewer with the file name and the bare list title as extras. The second test covers an empty
 * list and a viewer asked for a file that is not there.
 */
package org.selvolia.poolshotcaromchallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PDF_ActivityTest {

    /**
     * mkdirs returns false when the folder already exists and that result is ignored, so repeated
     * calls just return the same folder.
     */
    private static File folder() {
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "SelvoLiaCaromBilliards");
        f.mkdirs();
        return f;
    }

    private static void pdf(String name) throws Exception {
        // The bytes start with a PDF header and hold one page entry; opening this file in the
        // viewer later must raise no toast.
        Files.write(new File(folder(), name).toPath(), "%PDF-1.4 /Type /Page /MediaBox [0 0 612 792]".getBytes());
    }

    private static String title(android.app.Activity a, int id) {
        return ((Toolbar) a.findViewById(id)).getTitle().toString();
    }

    @Test
    public void listsDrillPdfsThenAllPdfs_tapOpensViewer() throws Exception {
        pdf("b.pdf");
        // The upper-case extension and the text file below check that PDFs are matched whatever
        // the case of the extension and other files are left out, giving a count of 2 after the
        // all-PDF menu item.
        pdf("a.PDF");
        Files.write(new File(folder(), "notes.txt").toPath(), new byte[0]);
        // commit writes synchronously, so the one-entry list holding only "b.pdf" is in place
        // before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", Context.MODE_PRIVATE).edit()
                .putInt("ArrayPDF_SIZE", 1).putString("ArrayPDF_0", "b.pdf").commit();
        PDF_Activity a = Robolectric.buildActivity(PDF_Activity.class).setup().get();
        ListView list = a.findViewById(R.id.liste_pdf_ListView);
        assertEquals("PDF Files List (1)", title(a, R.id.toolbar_pdf));
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(a).clickMenuItem(R.id.toolbar_all_pdf);
        assertEquals("PDF Files List (2)", title(a, R.id.toolbar_pdf));
        // A null convertView makes the adapter build a fresh row, whose text shows that "a.PDF"
        // comes first.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("a.PDF", ((TextView) row.findViewById(R.id.pdfFileTextView)).getText().toString());

        // Position 1 is "b.pdf" in the all-PDF list.
        shadowOf(list).performItemClick(1);
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(PDF_Viewer_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("b.pdf", viewer.getStringExtra("PDF_FILE"));
        assertEquals("PDF Files List", viewer.getStringExtra("toolbarTitle"));

        PDF_Viewer_Activity v = Robolectric.buildActivity(PDF_Viewer_Activity.class, viewer).setup().get();
        assertEquals("b.pdf", title(v, R.id.toolbar_pdf_viewer));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noPdfSaysSo_missingFileShowsItsToast() {
        PDF_Activity a = Robolectric.buildActivity(PDF_Activity.class).setup().get();
        assertEquals("No PDF file found", ShadowToast.getTextOfLatestToast());
        assertEquals("PDF Files List", title(a, R.id.toolbar_pdf));

        Intent caller = new Intent(a, PDF_Viewer_Activity.class).putExtra("toolbarTitle", "PDF Files List").putExtra("PDF_FILE", "gone.pdf");
        PDF_Viewer_Activity v = Robolectric.buildActivity(PDF_Viewer_Activity.class, caller).setup().get();
        // The message is built from the full path of the missing file inside the folder.
        assertEquals("Le fichier " + new File(folder(), "gone.pdf") + " n'existe pas", ShadowToast.getTextOfLatestToast());
        // For a missing file the viewer title is "PDF Viewer " followed by the caller's title, not
        // the file name.
        assertEquals("PDF Viewer PDF Files List", title(v, R.id.toolbar_pdf_viewer));
    }
}
