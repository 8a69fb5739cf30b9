package org.selvolia.poolshotcaromchallenge;

import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

public class Full_Screen_Activity extends AppCompatActivity {

    double screenInches, screenRatio;
    int screenWidthPixels, screenHeightPixels;

    // Returns the text for the drill selected by drill_number_page and also removes drills marks
    // from non-specific drill texts.
    private String getDrillInfos(String drill_number_page, String text) {
        String result, common_part_before, specific_part, common_part_after;
        int start_specific, end_specific;
        String start_mark, end_mark;

        common_part_before = "";
        specific_part = "";
        common_part_after = "";

        // Looks for <drill_number_page>text</drill_number_page> marks
        start_mark = "<" + drill_number_page + ">";
        end_mark = "</" + drill_number_page + ">";
        start_specific = text.indexOf(start_mark) + start_mark.length();
        // indexOf returns -1 when the mark is absent, which makes start_specific one less than the
        // mark length, so this test holds only when the mark was found.
        if (start_specific >= start_mark.length() + 0) {
            // Specific mark found: returns the text inside specific marks and common parts before
            //  and after
            end_specific = text.indexOf(end_mark);
            // If the closing mark is absent, indexOf gives -1 and the specific part stays empty.
            if (end_specific > start_specific) {
                specific_part = text.substring(start_specific, end_specific);
            }
            if (start_specific > 0) {
                // Takes the common part before <drill_i> mark
                common_part_before = text.substring(0, start_specific - start_mark.length());
            }
            if (end_specific < text.length() - 1) {
                // Takes the common part after </drill_i> mark
                common_part_after = text.substring(end_specific + end_mark.length());
            }
            // Removes non-specific drill marks and complete non-specific drill infos
            result = clean_infos_text(common_part_before)
                + specific_part
                + clean_infos_text(common_part_after);
        } else {
            // No specific mark found: takes the whole text after cleaning any '<drill_i>...</drill_i>' block.
            result = clean_infos_text(text);
        }

        return result;
    }

    // Removes any sequence corresponding to non-specific drills.
    private String clean_infos_text(String text) {
        String clean_text, new_text;
        String start_mark, drill_mark_start, drill_mark_end;
        int start_specific, end_start, end_specific;
        boolean specific_found = true;

        clean_text = text;
        new_text = text;
        while (specific_found) {
            start_mark = "<drill_";
            start_specific = clean_text.indexOf(start_mark);
            if (start_specific >= 0) {
                // end_start is an offset from start_specific, not from the start of the text,
                // hence the "+ start_specific" when slicing.
                end_start = clean_text.substring(start_specific).indexOf(">");
                if (end_start >= 0) {
                    drill_mark_start = clean_text.substring(start_specific, start_specific + end_start + 1);
                    // Builds the matching closing mark, e.g. "<drill_3>" gives "</drill_3>".
                    drill_mark_end = "</" + drill_mark_start.substring(1);
                    end_specific = clean_text.indexOf(drill_mark_end);
                    end_specific += drill_mark_end.length();
                    // Cuts one whole block, marks included. The loop repeats until no "<drill_"
                    // remains.
                    new_text = clean_text.substring(0, start_specific) + clean_text.substring(end_specific);
                    clean_text = new_text;
                }
            } else {
                specific_found = false;
            }
        }

        return new_text;
    }

    // Computes the screen size in pixels, its diagonal in inches and its width/height ratio.
    private void screenDimensions() {
        DisplayMetrics myDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(myDisplayMetrics);
        screenWidthPixels = myDisplayMetrics.widthPixels;
        screenHeightPixels = myDisplayMetrics.heightPixels;
        // These hold squared inches. For example, 1080 x 1920 pixels at 400 dpi gives 2.7² and
        // 4.8², a diagonal of about 5.51 inches.
        double widthInches = Math.pow((screenWidthPixels / myDisplayMetrics.xdpi), 2);
        double heightInches = Math.pow((screenHeightPixels / myDisplayMetrics.xdpi), 2);
        screenInches = Math.sqrt(widthInches + heightInches);
        // The cast avoids integer division. For example, 1080 / 1920 gives 0.5625 rather than 0.
        screenRatio = ((double) screenWidthPixels) / screenHeightPixels;
    }

}
