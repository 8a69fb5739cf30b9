/*
 * Static helpers with no state of their own: string checks, a short toast, a thread sleep and file
 * copies of the database. Export and import both find the database through appFile and the
 * external copy through documentsFile, then hand both to copyFile. An IOException becomes a toast
 * with its message instead of reaching the caller.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: text checks, toasts, and the copies of the database
 * between the app's folder and Documents on external storage.
 */
public class My_Functions {

    public static boolean isEmptyString(String text) {
        // Null and text of only spaces both count as empty.
        return text == null || text.trim().isEmpty();
    }

    public static void message(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int getIntFromString(String text) {
        if (text == null) return 0;
        // Takes the first run of digits, with an optional minus sign in front. Example: "Drill
        // 12b" gives 12 and "abc" gives 0; a run too long for an int makes parseInt throw.
        Matcher matcher = Pattern.compile("-?\\d+").matcher(text);
        return matcher.find() ? Integer.parseInt(matcher.group()) : 0;
    }

    public static boolean containsIgnoreCase(String text, String part) {
        // Null text gives false; part must not be null.
        return text != null && text.toLowerCase().contains(part.toLowerCase());
    }

    public static String getFirstWord(String text) {
        int space = text.indexOf(' ');
        // Text with no space comes back whole.
        return space < 0 ? text : text.substring(0, space);
    }

    public static void tempo(int ms) {
        // Blocks the calling thread for the given number of milliseconds.
        SystemClock.sleep(ms);
    }

    // appRelPath is "//data//<package>//databases//<db name>": the app's database file
    private static File appFile(Context context, String appRelPath) {
        String[] parts = appRelPath.split("/+");
        // Only the last part, the file name, is kept; getDatabasePath places it in this app's
        // database folder. Example: "//data//pkg//databases//scores.db" gives "scores.db".
        return context.getDatabasePath(parts[parts.length - 1]);
    }

    private static File documentsFile(String folder, String fileName) {
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        return new File(new File(documents, folder), fileName);
    }

    public static void ExportFileToExternalStorage(Context context, String appRelPath, String folder, String fileName, String fileType) {
        File destination = documentsFile(folder, fileName);
        try {
            // Creates Documents/<folder> when it is not there yet.
            destination.getParentFile().mkdirs();
            copyFile(appFile(context, appRelPath), destination);
        } catch (IOException e) {
            message(context, "Export of " + fileName + " (" + fileType + ") failed: " + e.getMessage());
        }
    }

    public static void importFileFromExternalStorage(Context context, String appRelPath, String fileName, String folder) {
        File source = documentsFile(folder, fileName);
        // A missing file is reported and the database is left as it is.
        if (!source.exists()) {
            message(context, "File not found: " + source);
            return;
        }
        try {
            copyFile(source, appFile(context, appRelPath));
        } catch (IOException e) {
            message(context, "Import of " + fileName + " failed: " + e.getMessage());
        }
    }

    private static void copyFile(File source, File destination) throws IOException {
        // try-with-resources closes both streams, also when a read or write fails; opening the
        // destination empties it before the copy starts.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}
