package org.selvolia.poolshotcaromchallenge;

import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Spinner;

public class Full_Screen_Activity extends AppCompatActivity {

    private ImageView imageViewCushionsMask;
    String projectorLocationActive;

    SharedPreferences preferencesSettings, defaultPreferencesSettings;

    String topMargin, bottomMargin, leftMargin, rightMargin;
    String longCushionsMarksTopMargin, longCushionsMarksBottomMargin, longCushionsMarksLeftMargin, longCushionsMarksRightMargin;
    String shortCushionsMarksTopMargin, shortCushionsMarksBottomMargin, shortCushionsMarksLeftMargin, shortCushionsMarksRightMargin;

    int DrillQty, TrialNumbers[];
    Boolean randomArray[];

    int topMarginValue;
    int bottomMarginValue;
    int leftMarginValue;
    int rightMarginValue;
    int longCushionsMarksTopMarginValue, longCushionsMarksBottomMarginValue, longCushionsMarksLeftMarginValue, longCushionsMarksRightMarginValue;
    int shortCushionsMarksTopMarginValue, shortCushionsMarksBottomMarginValue, shortCushionsMarksLeftMarginValue, shortCushionsMarksRightMarginValue;

    String SEARCH_DRILL, COLLECTION_DRILLS, RANDOMARRAY, RANDOMARRAY_SIZE, PROJECTOR_LOCATION_ACTIVE;

    String TOP_MARGIN, BOTTOM_MARGIN, LEFT_MARGIN, RIGHT_MARGIN;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN, LONG_CUSHIONS_MARKS_BOTTOM_MARGIN, LONG_CUSHIONS_MARKS_LEFT_MARGIN, LONG_CUSHIONS_MARKS_RIGHT_MARGIN;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN, SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN, SHORT_CUSHIONS_MARKS_LEFT_MARGIN, SHORT_CUSHIONS_MARKS_RIGHT_MARGIN;

    String TOP_MARGIN_2, BOTTOM_MARGIN_2, LEFT_MARGIN_2, RIGHT_MARGIN_2;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_2, LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2, LONG_CUSHIONS_MARKS_LEFT_MARGIN_2, LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_2, SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2, SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2, SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2;

    String TOP_MARGIN_3, BOTTOM_MARGIN_3, LEFT_MARGIN_3, RIGHT_MARGIN_3;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_3, LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3, LONG_CUSHIONS_MARKS_LEFT_MARGIN_3, LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_3, SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3, SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3, SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3;

    String TOP_MARGIN_4, BOTTOM_MARGIN_4, LEFT_MARGIN_4, RIGHT_MARGIN_4;
    String LONG_CUSHIONS_MARKS_TOP_MARGIN_4, LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4, LONG_CUSHIONS_MARKS_LEFT_MARGIN_4, LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4;
    String SHORT_CUSHIONS_MARKS_TOP_MARGIN_4, SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4, SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4, SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4;

    String LAST_VIEWED_POSITION, TOP_OFFSET, LAST_COLLECTION_SELECTED;
    int lastViewedPosition, topOffset;
    String lastCollectionSelected;

    /**
     * Any failure, such as a view with no window token, is swallowed, so the keyboard simply stays
     * open in that case.
     */
    public void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignore) {
        }
    }

    //region List Height & Drills
    public void updateListDrillsInfosPreferencesSettings() {
        // The list position, its scroll offset and the chosen collection are saved together in one
        // commit, so a later restore sees a matching set.
        SharedPreferences.Editor ed = preferencesSettings.edit();

        ed.putInt(LAST_VIEWED_POSITION, lastViewedPosition);
        ed.putInt(TOP_OFFSET, topOffset);
        ed.putString(LAST_COLLECTION_SELECTED, lastCollectionSelected);

        ed.commit();
    }

    //region Spinner Set & Search Value
    public void setSpinnerText(Spinner spin, String text) {

        // Empty text resets the spinner to its first item rather than keeping the current
        // selection.
        if (My_Functions.isEmptyString(text)) {
            spin.setSelection(0);
        } else {
            // With no adapter the selection is left unchanged, even for non-empty text.
            if (spin.getAdapter() != null) {
                // Index 0 is never matched by text; it is reached only through the empty-text
                // branch above, so it acts as the "nothing chosen" entry.
                for (int i = 1; i < spin.getAdapter().getCount(); i++) {
                    // No break follows a match, so when several items contain the text, the last
                    // matching index is the one left selected.
                    if (spin.getAdapter().getItem(i).toString().contains(text)) {
                        spin.setSelection(i);
                    }

                }
            }
        }
    }
    //endregion

    //region Random Array
    private void clearRandomArray(int size) {
        // size must not exceed randomArray.length, or the loop throws
        // ArrayIndexOutOfBoundsException partway through and leaves the earlier entries already
        // cleared.
        for (int i = 0; i < size; i++) {
            randomArray[i] = false;
        }
    }

    /**
     * These flags go to defaultPreferencesSettings, while the list, search and margin values use
     * preferencesSettings, so each must be read back from the same store it was written to.
     */
    public void updateRandomArrayPreferencesSettings() {
        SharedPreferences.Editor ed = defaultPreferencesSettings.edit();

        int k = randomArray.length;
        // The count is saved with the flags so that the loader can reject a set saved for a
        // different number of drills.
        ed.putInt(RANDOMARRAY_SIZE, k);

        for (int i = 0; i < k; i++) {
            // Each flag is stored under its own key, RANDOMARRAY plus "_" plus the index, for
            // example "<RANDOMARRAY>_3" for index 3. The loader builds the same keys, so both
            // sides must change together.
            ed.putBoolean(RANDOMARRAY + "_" + i, randomArray[i]);
        }

        // commit() writes synchronously and blocks until the values are on disk, so the stored
        // flags are complete as soon as this method returns.
        ed.commit();
    }

    public void getRandomArrayPreferencesSettings() {
        int k = defaultPreferencesSettings.getInt(RANDOMARRAY_SIZE, 0);
        // Stored flags are loaded only when their saved count equals DrillQty; otherwise
        // randomArray keeps whatever it already held. A fresh install reads a count of 0, which
        // matches only when DrillQty is 0.
        if (k == DrillQty) {
            randomArray = new Boolean[k];
            for (int i = 0; i < k; i++) {
                // A missing per-index key reads as false, so a partly written set comes back with
                // the gaps unset.
                randomArray[i] = defaultPreferencesSettings.getBoolean(RANDOMARRAY + "_" + i, false);
            }
        }
    }

    public boolean[] stringToBooleanArray(String s) {
        boolean[] arr = new boolean[DrillQty];

        // Any word other than "false" (case ignored) becomes true, including blanks and typos, so
        // "false,x,,FALSE" gives false, true, true, false.
        String[] words = s.split(",");
        for (int i = 0; i < words.length; i++) {
            // Words beyond DrillQty are dropped, and positions with no word keep Java's default of
            // false, so the result always has exactly DrillQty entries.
            if (i < DrillQty) {
                if (words[i].equalsIgnoreCase("false")) {
                    arr[i] = false;
                } else {
                    arr[i] = true;
                }
            }
        }

        return arr;
    }
    //endregion

    public void updateCollectionDrillsPreferencesSettings(String value) {
        SharedPreferences.Editor ed = preferencesSettings.edit();
        // An empty string is stored as given; nothing here checks the value.
        ed.putString(COLLECTION_DRILLS, value);
        ed.commit();
    }

    public void updateSearchDrillPreferencesSettings(String value) {
        SharedPreferences.Editor ed = preferencesSettings.edit();
        ed.putString(SEARCH_DRILL, value);
        ed.commit();
    }

    //region Trials Numbers
    public boolean isTrialNumber(final int drillNumber) {

        boolean isTrial = false;

        // The whole array is scanned without stopping early; an empty TrialNumbers array means no
        // drill counts as a trial.
        for (int i = 0; i < TrialNumbers.length; i++) {
            if (drillNumber == TrialNumbers[i]) {
                isTrial = true;
            }
        }

        return isTrial;
    }
    //endregion

    public void getMargins() {
        // The active projector location picks which of the four key sets the margins are read
        // from. A value other than "Table #1" to "Table #4" matches no case, so every margin field
        // keeps its previous value.
        projectorLocationActive = preferencesSettings.getString(PROJECTOR_LOCATION_ACTIVE, "Table #1");
        switch (projectorLocationActive) {
            case "Table #1":
                // Each table case reads the same twelve values in the same order; only the key
                // suffix changes from none to _2, _3 and _4. Both the raw string and its parsed
                // int are kept.
                topMargin = preferencesSettings.getString(TOP_MARGIN, "0");
                // Margins are stored as strings and parsed here, so a stored value that is not a
                // plain integer throws NumberFormatException and stops the remaining fields from
                // being read. A missing key defaults to "0".
                topMarginValue = Integer.parseInt(topMargin);

                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);

                leftMargin = preferencesSettings.getString(LEFT_MARGIN, "0");
                leftMarginValue = Integer.parseInt(leftMargin);

                rightMargin = preferencesSettings.getString(RIGHT_MARGIN, "0");
                rightMarginValue = Integer.parseInt(rightMargin);

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
            case "Table #2":
                topMargin = preferencesSettings.getString(TOP_MARGIN_2, "0");
                topMarginValue = Integer.parseInt(topMargin);

                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_2, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);

                leftMargin = preferencesSettings.getString(LEFT_MARGIN_2, "0");
                leftMarginValue = Integer.parseInt(leftMargin);

                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_2, "0");
                rightMarginValue = Integer.parseInt(rightMargin);

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_2, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_2, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_2, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_2, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_2, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_2, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_2, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_2, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
            case "Table #3":
                topMargin = preferencesSettings.getString(TOP_MARGIN_3, "0");
                topMarginValue = Integer.parseInt(topMargin);

                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_3, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);

                leftMargin = preferencesSettings.getString(LEFT_MARGIN_3, "0");
                leftMarginValue = Integer.parseInt(leftMargin);

                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_3, "0");
                rightMarginValue = Integer.parseInt(rightMargin);

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_3, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_3, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_3, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_3, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_3, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_3, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_3, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_3, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
            case "Table #4":
                topMargin = preferencesSettings.getString(TOP_MARGIN_4, "0");
                topMarginValue = Integer.parseInt(topMargin);

                bottomMargin = preferencesSettings.getString(BOTTOM_MARGIN_4, "0");
                bottomMarginValue = Integer.parseInt(bottomMargin);

                leftMargin = preferencesSettings.getString(LEFT_MARGIN_4, "0");
                leftMarginValue = Integer.parseInt(leftMargin);

                rightMargin = preferencesSettings.getString(RIGHT_MARGIN_4, "0");
                rightMarginValue = Integer.parseInt(rightMargin);

                longCushionsMarksTopMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_TOP_MARGIN_4, "0");
                longCushionsMarksTopMarginValue = Integer.parseInt(longCushionsMarksTopMargin);

                longCushionsMarksBottomMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_BOTTOM_MARGIN_4, "0");
                longCushionsMarksBottomMarginValue = Integer.parseInt(longCushionsMarksBottomMargin);

                longCushionsMarksLeftMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_LEFT_MARGIN_4, "0");
                longCushionsMarksLeftMarginValue = Integer.parseInt(longCushionsMarksLeftMargin);

                longCushionsMarksRightMargin = preferencesSettings.getString(LONG_CUSHIONS_MARKS_RIGHT_MARGIN_4, "0");
                longCushionsMarksRightMarginValue = Integer.parseInt(longCushionsMarksRightMargin);

                shortCushionsMarksTopMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_TOP_MARGIN_4, "0");
                shortCushionsMarksTopMarginValue = Integer.parseInt(shortCushionsMarksTopMargin);

                shortCushionsMarksBottomMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_BOTTOM_MARGIN_4, "0");
                shortCushionsMarksBottomMarginValue = Integer.parseInt(shortCushionsMarksBottomMargin);

                shortCushionsMarksLeftMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_LEFT_MARGIN_4, "0");
                shortCushionsMarksLeftMarginValue = Integer.parseInt(shortCushionsMarksLeftMargin);

                shortCushionsMarksRightMargin = preferencesSettings.getString(SHORT_CUSHIONS_MARKS_RIGHT_MARGIN_4, "0");
                shortCushionsMarksRightMarginValue = Integer.parseInt(shortCushionsMarksRightMargin);
                break;
        }
    }

    /**
     * The mask and both mark images are visible only in "Projector" mode with displayMarks true.
     * When cushion marks are off, only the mask shows. When cushion marks are on, all three images
     * show only with margin adjustment enabled; otherwise all three are hidden.
     */
    public void displayMarks(Boolean displayMarks) {
        // displayMarks is a Boolean, so a null argument throws NullPointerException when it is
        // unboxed here.
        if (displayMarks && fullScreenMode.equalsIgnoreCase("Projector")) {
            if (displayCushionsMarks) {
                if (enableMarksMarginsAdjustment) {
                    imageViewCushionsMask.setVisibility(View.VISIBLE);
                    imageViewLongCushionsMarks.setVisibility(View.VISIBLE);
                    imageViewShortCushionsMarks.setVisibility(View.VISIBLE);
                } else {
                    imageViewCushionsMask.setVisibility(View.INVISIBLE);
                    imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
                    imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);
                }
            } else {
                imageViewCushionsMask.setVisibility(View.VISIBLE);
                imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
                imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);
            }
        } else {
            imageViewCushionsMask.setVisibility(View.INVISIBLE);
            imageViewLongCushionsMarks.setVisibility(View.INVISIBLE);
            imageViewShortCushionsMarks.setVisibility(View.INVISIBLE);
        }
    }
    //endregion
}
