/*
 * Robolectric tests for the full-screen drill viewer in Original and Projector modes. Each start
 * goes through the main screen's Full screen dialog, so the viewer gets the real extras for the
 * chosen drill and mode. The settings preferences and the app's database are shared by all tests:
 * they set licence and user status, projector tables and margins, collections, players and scores.
 * The tests cover drill paging, trial-drill limits, the goto list, light and rotation buttons,
 * player quick slots, scoring, and the infos, about and login dialogs. They check the button
 * labels, image resource ids, dialogs, toasts and the activities the viewer starts.
 */
package org.selvolia.poolshotcaromchallenge;

import static android.content.Context.MODE_PRIVATE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Full_Screen_ActivityTest {
    /**
     * The message shown when navigation reaches a drill outside the trial set without a licence
     * key.
     */
    static final String LIMIT = "The access to the drills is limited because the application is not activated with a licence key.\nPlease navigate using Previous Drill or Next Drill buttons.";
    /**
     * Saved scores and quick slots are expected to use only its first two words.
     */
    static final String LONG_NAME = "Alexander Montgomery Smith";
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES_SETTINGS", MODE_PRIVATE);
    final My_SQLite_Tools db = new My_SQLite_Tools(RuntimeEnvironment.getApplication());
    /**
     * Kept so that a test can pause and resume the running viewer.
     */
    ActivityController<Full_Screen_Activity> controller;

    // The intent Main_Activity's Full screen dialog sends for that drill.
    Intent intent(String mode, int drill) {
        // Keeps any user status a test has already set and otherwise starts as "Player".
        prefs.edit().putInt("DRILL_NUMBER", drill).putString("USER_STATUS_AT_START", prefs.getString("USER_STATUS_AT_START", "Player")).commit();
        // The main screen is granted storage permissions, so starting it does not stop on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        main.findViewById(R.id.buttonFullScreen).performClick();
        // In the mode dialog the positive button picks Projector and the negative button picks
        // Original.
        press(dialog(), mode.equals("Projector") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Clears the dialog and toast history of the main screen, so latest-dialog and toast
        // checks see only the viewer.
        ShadowAlertDialog.reset();
        ShadowToast.reset();
        return intent;
    }

    Full_Screen_Activity start(Intent intent) {
        controller = Robolectric.buildActivity(Full_Screen_Activity.class, intent).setup();
        return controller.get();
    }

    Full_Screen_Activity start(String mode, int drill) {
        return start(intent(mode, drill));
    }

    // Drill 1 in Original mode, its rule replaced by the given text.
    Full_Screen_Activity startWithRule(String rule) {
        Intent intent = intent("Original", 1);
        // Index 1 of DRILL_RULE holds drill 1's rule, since these lists start at drill 0.
        ArrayList<String> rules = intent.getStringArrayListExtra("DRILL_RULE");
        rules.set(1, rule);
        return start(intent.putStringArrayListExtra("DRILL_RULE", rules));
    }

    static String infos() {
        return ((TextView) dialog().findViewById(R.id.textViewInfos)).getText().toString();
    }

    static void click(Full_Screen_Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String text(Full_Screen_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int image(View v) {
        // Returns the resource id the shown drawable was built from, so images are compared as
        // R.drawable ids.
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // Runs the main-looper work the button click posted before the test reads the result.
        shadowOf(getMainLooper()).idle();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static String started(Full_Screen_Activity a) {
        // Drops the package part, leaving only the simple class name of the next started activity.
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    void player(String name) {
        HashMap<String, String> p = new HashMap<>();
        p.put("name", name);
        db.insertPlayer(p);
    }

    void score(String drill, String name, String score1) {
        HashMap<String, String> s = new HashMap<>();
        s.put("drillnumber", drill);
        s.put("name", name);
        // Scores are dated today in MM.dd.yyyy form, with a maximum of 8 and a target of 6.
        s.put("date", new SimpleDateFormat("MM.dd.yyyy").format(new Date()));
        s.put("score1", score1);
        s.put("scoremax", "8");
        s.put("scoretarget", "6");
        db.insertScore(s);
    }

    void pickPlayer(Full_Screen_Activity a, int position) {
        // Opens the player dialog and taps the player at that list position.
        click(a, R.id.buttonScorePlayer);
        ((ListView) dialog().findViewById(R.id.playersListView)).performItemClick(null, position, position);
    }

    @Test
    public void opensTheDrillInBothModesWithControlsThatHideAndComeBack() {
        for (String mode : new String[]{"Original", "Projector"}) {
            Full_Screen_Activity a = start(mode, 1);
            View table = a.findViewById(R.id.imageview_table);
            View controls = a.findViewById(R.id.fullscreen_content_controls);
            // No _white drawable ships, so Projector falls back to the drill itself.
            assertEquals(R.drawable.drill_1_0, image(table));
            assertEquals("1_0", text(a, R.id.buttonScoreDrill));
            assertEquals(mode.equals("Projector") ? View.VISIBLE : View.INVISIBLE,
                    a.findViewById(R.id.imageview_long_cushions_marks).getVisibility());
            assertEquals(mode.equals("Projector"), ((ImageView) table).getColorFilter() != null);
            // The controls hide on their own after a second, and a tap on the table brings them
            // back after another second.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, controls.getVisibility());
            table.performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, controls.getVisibility());
        }
    }

    @Test
    public void pagesDrillsAndHomeWithoutLicenceStayOnTrialDrills() {
        // Labels read drill_page. Next page moves 0_0 to 0_1 and next drill gives 1_0. Previous
        // page from 1_0 goes to drill 1's page 3, with no limit dialog yet. Two previous drills
        // wrap past 0 to 21 and show the licence limit message.
        Full_Screen_Activity a = start("Original", 0);
        click(a, R.id.buttonNextPage);
        assertEquals("0_1", text(a, R.id.buttonScoreDrill));
        click(a, R.id.buttonNext);
        assertEquals("1_0", text(a, R.id.buttonScoreDrill));
        click(a, R.id.buttonPreviousPage);
        assertEquals("1_3", text(a, R.id.buttonScoreDrill));
        assertNull(dialog());
        click(a, R.id.buttonPrevious);
        click(a, R.id.buttonPrevious);
        assertEquals("21_0", text(a, R.id.buttonScoreDrill));
        assertEquals(LIMIT, message());
        click(a, R.id.buttonHome);
        assertEquals("0_0", text(a, R.id.buttonScoreDrill));
        assertEquals("Score1", text(a, R.id.buttonScore1));
        // A long press on Home closes the viewer.
        a.findViewById(R.id.buttonHome).performLongClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aStartingPageInTheDrillNotesOpensTheDrillOnThatPageWhenItExists() {
        HashMap<String, String> notes = new HashMap<>();
        notes.put("drillnumber", "1");
        notes.put("position", "0");
        // Only "Starting page #n" on the first line is read. Drill 1 opens on page 2, while page 9
        // of drill 21 does not exist, so it opens on page 0.
        notes.put("texte", "Starting page #2\nmore");
        db.insertInfos(notes);
        notes.put("drillnumber", "21");
        notes.put("texte", "Starting page #9");
        db.insertInfos(notes);
        Full_Screen_Activity a = start("Original", 0);
        click(a, R.id.buttonNext);
        assertEquals("1_2", text(a, R.id.buttonScoreDrill));
        click(a, R.id.buttonPrevious);
        click(a, R.id.buttonPrevious);
        assertEquals("21_0", text(a, R.id.buttonScoreDrill));
    }

    @Test
    public void gotoDialogPadsInProjectorOpensTrialDrillsAndHasSlideshowAndCollections() {
        // Only the unsuffixed Table #1 margins are set, and the goto dialog's padding is expected
        // to be 30, 40, 10, 30.
        prefs.edit().putString("LEFT_MARGIN", "20").putString("TOP_MARGIN", "30").putString("BOTTOM_MARGIN", "80").commit();
        Full_Screen_Activity a = start("Projector", 0);
        click(a, R.id.buttonGotoDrill);
        AlertDialog goto_ = dialog();
        View padded = goto_.findViewById(R.id.gotoLinearLayout);
        assertArrayEquals(new int[]{30, 40, 10, 30}, new int[]{padded.getPaddingLeft(), padded.getPaddingTop(),
                padded.getPaddingRight(), padded.getPaddingBottom()});
        ListView list = goto_.findViewById(R.id.drillListView);
        // The goto list holds 43 drills whatever the licence.
        assertEquals(43, list.getAdapter().getCount());
        goto_.findViewById(R.id.imageButtonSlideShow).performClick();
        assertEquals("Slideshow is not available because the application is not activated with a licence key.",
                ShadowToast.getTextOfLatestToast());
        goto_.findViewById(R.id.imageViewCollections).performClick();
        // As a Player, the collections button starts nothing, while a Coach opens the collection
        // list.
        assertNull(shadowOf(a).getNextStartedActivity());
        prefs.edit().putString("USER_STATUS", "Coach").commit();
        goto_.findViewById(R.id.imageViewCollections).performClick();
        assertEquals("List_Collection_Drills_Activity", started(a));
        // Position 4 lies outside the trial drills, so the viewer stays on 0_0 and shows the limit
        // message. Position 20 from the drill button's list opens drill 21.
        list.performItemClick(null, 4, 4);
        assertEquals("0_0", text(a, R.id.buttonScoreDrill));
        assertEquals(LIMIT, message());
        click(a, R.id.buttonScoreDrill);
        ((ListView) dialog().findViewById(R.id.drillListView)).performItemClick(null, 20, 20);
        assertEquals("21_0", text(a, R.id.buttonScoreDrill));
    }

    @Test
    public void theSavedCollectionFiltersGotoAndLongPressesMoveWithinIt() {
        StringBuilder liste = new StringBuilder();
        // Flags drills 1 and 21 out of 43, and the collection is then made the saved one.
        for (int i = 1; i <= 43; i++) liste.append(i == 1 || i == 21 ? "true," : "false,");
        HashMap<String, String> c = new HashMap<>();
        c.put("collection", "Trial");
        c.put("liste", liste.toString());
        db.insertCollectionDrills(c);
        prefs.edit().putString("COLLECTION_DRILLS", "Trial").commit();
        Full_Screen_Activity a = start("Original", 1);
        // Long presses jump to the next or previous drill inside the collection, so no limit
        // dialog appears and goto lists only those two drills.
        a.findViewById(R.id.buttonNext).performLongClick();
        assertEquals("21_0", text(a, R.id.buttonScoreDrill));
        a.findViewById(R.id.buttonPrevious).performLongClick();
        assertEquals("1_0", text(a, R.id.buttonScoreDrill));
        assertNull(dialog());
        click(a, R.id.buttonGotoDrill);
        assertEquals(2, ((ListView) dialog().findViewById(R.id.drillListView)).getAdapter().getCount());
    }

    @Test
    public void gotoBadgesShowTheScoresSavedUnderTheButtonsShortName() {
        player(LONG_NAME);
        // The score is saved under the two-word short name while the full name is the current
        // player. The badge in the first goto row must still show.
        score("1", "Alexander Montgomery", "7");
        prefs.edit().putString("PLAYER_FULL_NAME", LONG_NAME).commit();
        Full_Screen_Activity a = start("Original", 1);
        click(a, R.id.buttonGotoDrill);
        ListView list = dialog().findViewById(R.id.drillListView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageViewScore5).getVisibility());
    }

    @Test
    public void lightOnShowsMarksOrOpensWhiteScreenAndLightOffOpensBlackScreen() {
        Full_Screen_Activity a = start("Original", 1);
        Button light = a.findViewById(R.id.buttonLightOn);
        View table = a.findViewById(R.id.imageview_table);
        // A tap switches between the marks image and the drill, and the label switches between
        // "Display" and "Light On". A long press shows double marks.
        light.performClick();
        assertEquals(R.drawable.white_screen_marks, image(table));
        assertEquals("Display", light.getText().toString());
        light.performClick();
        assertEquals(R.drawable.drill_1_0, image(table));
        assertEquals("Light On", light.getText().toString());
        light.performLongClick();
        assertEquals(R.drawable.white_screen_double_marks, image(table));
        click(a, R.id.buttonLightOff);
        assertEquals("Black_Screen_Activity", started(a));
        // With marks turned off, Light On starts the white-screen activity instead of changing the
        // image.
        prefs.edit().putBoolean("WHITE_SCREEN_MARKS", false).commit();
        light.performClick();
        assertEquals("White_Screen_Activity", started(a));
    }

    @Test
    public void rotateTurnsTheTableHalfATurnAndLongPressFlipsIt() {
        Full_Screen_Activity a = start("Projector", 1);
        View table = a.findViewById(R.id.imageview_table);
        View rotate = a.findViewById(R.id.buttonRotate);
        // A tap turns the table half a turn and a long press mirrors it vertically. Doing both
        // twice returns rotation 0 and scale 1.
        rotate.performClick();
        rotate.performLongClick();
        assertEquals(180f, table.getRotation(), 0f);
        assertEquals(-1f, table.getScaleY(), 0f);
        rotate.performClick();
        rotate.performLongClick();
        assertEquals(0f, table.getRotation(), 0f);
        assertEquals(1f, table.getScaleY(), 0f);
    }

    @Test
    public void playerDialogFillsQuickSlotsThatSwitchPlayerWithScoresAndEmptyOnLongPress() {
        Full_Screen_Activity a = start("Original", 1);
        click(a, R.id.buttonScorePlayer);
        // A first tap on the player button, before any player exists, gives this toast.
        assertEquals("Please Login as Coach or Admin\nGo to Home - Infos - Login", ShadowToast.getTextOfLatestToast());
        player("Anna");
        player("Bob");
        score("1", "Anna", "7");
        // Bob is picked, then Anna, so quick slot 1 holds Bob and slot 2 holds Anna. Switching
        // slots reloads that player's score for the drill.
        pickPlayer(a, 1);
        pickPlayer(a, 0);
        assertEquals("Anna", text(a, R.id.buttonScorePlayer));
        assertEquals("7", text(a, R.id.buttonScore1));
        click(a, R.id.buttonPlayer1);
        assertEquals("Bob", text(a, R.id.buttonScorePlayer));
        assertEquals("", text(a, R.id.buttonScore1));
        click(a, R.id.buttonPlayer2);
        assertEquals("7", text(a, R.id.buttonScore1));
        // A long press empties the slot: it is hidden and its saved full name is cleared.
        a.findViewById(R.id.buttonPlayer1).performLongClick();
        assertEquals(View.INVISIBLE, a.findViewById(R.id.buttonPlayer1).getVisibility());
        assertEquals("", prefs.getString("PLAYER_FULL_NAME1", "?"));
    }

    @Test
    public void quickSlotsKeepLongNamesAfterRestartAndNeverHoldAPlayerTwice() {
        String[] names = {"A", "B", "C", LONG_NAME, "E", "F", "G"};
        for (String n : names) player(n);
        Full_Screen_Activity a = start("Original", 1);
        for (int i = 0; i < names.length; i++) pickPlayer(a, i);
        // A new viewer reads the slots back from the preferences. Slot 4 shows the short name,
        // while a tap restores the full name.
        a = start("Original", 1);
        assertEquals("Alexander Montgomery", text(a, R.id.buttonPlayer4));
        assertEquals(View.VISIBLE, a.findViewById(R.id.buttonPlayer4).getVisibility());
        click(a, R.id.buttonPlayer4);
        assertEquals(LONG_NAME, prefs.getString("PLAYER_FULL_NAME", ""));
        // Slot 3 is freed, then G, who was already picked, is picked again. G becomes the current
        // player but is not copied into the freed slot.
        a.findViewById(R.id.buttonPlayer3).performLongClick();
        pickPlayer(a, 6);
        assertEquals("", text(a, R.id.buttonPlayer3));
        assertEquals("G", text(a, R.id.buttonScorePlayer));
    }

    @Test
    public void dateScoresAndSaveOrStatAreBehindTheLicence() {
        Full_Screen_Activity a = start("Original", 0);
        // Drill 0 allows no scoring.
        click(a, R.id.buttonScore1);
        assertEquals("Scoring is not available here.", ShadowToast.getTextOfLatestToast());
        click(a, R.id.buttonNext);
        click(a, R.id.buttonScore2);
        ((NumberPicker) shadowOf(dialog()).getView()).setValue(7);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("7", text(a, R.id.buttonScore2));
        assertEquals("Save", text(a, R.id.buttonScoreSave));
        assertEquals("7", prefs.getString("SCORE2", ""));
        click(a, R.id.buttonScoreSave);
        assertEquals("The access to the Save function is disabled because the application is not activated with a licence key.", message());
        click(a, R.id.buttonScore2);
        // The neutral button on the score dialog turns that last button into Stat.
        press(dialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Stat", text(a, R.id.buttonScoreSave));
        click(a, R.id.buttonScoreSave);
        assertEquals("The access to the Statistics is disabled because the application is not activated with a licence key.", message());
        // The negative button of the licence dialog starts the activation screen and passes the
        // app version.
        press(dialog(), DialogInterface.BUTTON_NEGATIVE);
        Intent activation = shadowOf(a).getNextStartedActivity();
        assertEquals(Activation_Activity.class.getName(), activation.getComponent().getClassName());
        assertEquals("2024.05.05", activation.getStringExtra("VERSION"));
        click(a, R.id.buttonScoreDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 2 shows as 03 in the MM.dd.yyyy label.
        picker.updateDate(2024, 2, 5);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("03.05.2024", text(a, R.id.buttonScoreDate));
    }

    @Test
    public void projectorTableSettingsApplyToTheImageAndAreReadAgainAfterSettings() {
        // Projector settings for "Table #2" use keys ending in _2. An Admin status at start makes
        // the settings button reachable from the about dialog.
        prefs.edit().putString("PROJECTOR_LOCATION_ACTIVE", "Table #2").putString("CUSHIONS_MARKS_STYLE_2", "3")
                .putString("LEFT_MARGIN_2", "40").putString("LONG_CUSHIONS_MARKS_TOP_MARGIN_2", "12")
                .putString("FULL_SCREEN_TINT_COLOR", "#80FF0000").putString("USER_STATUS_AT_START", "Admin").commit();
        Full_Screen_Activity a = start("Projector", 1);
        ImageView table = a.findViewById(R.id.imageview_table);
        View marks = a.findViewById(R.id.imageview_long_cushions_marks);
        assertEquals(R.drawable.long_cushions_marks_3, image(marks));
        assertEquals(40, ((ViewGroup.MarginLayoutParams) table.getLayoutParams()).leftMargin);
        assertEquals(12, ((ViewGroup.MarginLayoutParams) marks.getLayoutParams()).topMargin);
        assertNotNull(table.getColorFilter());
        a.findViewById(R.id.buttonInfos).performLongClick();
        dialog().findViewById(R.id.imageButtonSettings).performClick();
        assertEquals("Settings_Activity", started(a));
        // Switches to Table #1, whose keys carry no suffix or _1. Marking Settings as the last
        // activity lets the resume read the table settings again.
        prefs.edit().putString("PROJECTOR_LOCATION_ACTIVE", "Table #1").putString("CUSHIONS_MARKS_STYLE_1", "5")
                .putString("LEFT_MARGIN", "7").putString("LAST_ACTIVITY", "Settings_Activity").commit();
        controller.pause().resume();
        assertEquals(R.drawable.long_cushions_marks_5, image(marks));
        assertEquals(7, ((ViewGroup.MarginLayoutParams) table.getLayoutParams()).leftMargin);
    }

    @Test
    public void projectorWithNoSavedTableUsesTable1Marks() {
        // With no active table saved, the Table #1 style is used. With cushion marks turned off,
        // the marks are hidden and the mask is shown.
        prefs.edit().putString("CUSHIONS_MARKS_STYLE_1", "2").putBoolean("DISPLAY_CUSHIONS_MARKS", false).commit();
        Full_Screen_Activity a = start("Projector", 1);
        View marks = a.findViewById(R.id.imageview_long_cushions_marks);
        assertEquals(R.drawable.long_cushions_marks_2, image(marks));
        assertEquals(View.INVISIBLE, marks.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imageview_cushions_mask).getVisibility());
    }

    @Test
    public void infosWithAPageMarkLeftOpenDropOnlyTheMark() {
        // An unclosed page tag hides only the tag itself: page 0 shows the text before it, and
        // other pages show the whole text without the tag.
        Full_Screen_Activity a = startWithRule("Aim. <drill_1_0>page 0");
        click(a, R.id.buttonInfos);
        assertEquals("Aim. ", infos());
        click(a, R.id.buttonNextPage);
        click(a, R.id.buttonInfos);
        assertEquals("Aim. page 0", infos());
    }

    @Test
    public void infosAboutLoginAndPasswords() {
        // Each tagged section shows only on its own page, and untagged text shows on every page.
        Full_Screen_Activity a = startWithRule("All <drill_1_0>page 0</drill_1_0><drill_1_1>page 1</drill_1_1> end");
        click(a, R.id.buttonInfos);
        assertEquals("Drill #1 - Challenge des Jeunes - Eclatement naturel - Figure 1 - Série A", ((TextView) dialog().findViewById(R.id.textViewDrillName)).getText().toString());
        assertEquals("All page 0 end", infos());
        a.findViewById(R.id.buttonInfos).performLongClick();
        AlertDialog about = dialog();
        assertEquals("Version 2024.05.05", ((TextView) about.findViewById(R.id.textViewVersion)).getText().toString());
        // For a Player the settings button in the about dialog stays hidden.
        assertEquals(View.INVISIBLE, about.findViewById(R.id.imageButtonSettings).getVisibility());
        about.findViewById(R.id.imageButtonLogin).performClick();
        AlertDialog login = dialog();
        ((EditText) login.findViewById(R.id.editTextCoachPassword)).setText("coach");
        login.findViewById(R.id.buttonCoachLogin).performClick();
        assertEquals("Login failed", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.editTextCoachPassword)).setText("Coach");
        login.findViewById(R.id.buttonCoachLogin).performClick();
        assertEquals("Coach", prefs.getString("USER_STATUS", ""));
        about.findViewById(R.id.imageButtonLogin).performClick();
        dialog().findViewById(R.id.buttonChangeAdminPassword).performClick();
        AlertDialog change = dialog();
        ((EditText) change.findViewById(R.id.editTextCurrentAdminPassword)).setText("Admin");
        ((EditText) change.findViewById(R.id.editTextNewAdminPassword)).setText("secret");
        change.findViewById(R.id.buttonSaveAdminPassword).performClick();
        assertEquals("secret", prefs.getString("ADMIN_PASSWORD", ""));
        assertEquals("Admin", prefs.getString("USER_STATUS", ""));
    }
}
