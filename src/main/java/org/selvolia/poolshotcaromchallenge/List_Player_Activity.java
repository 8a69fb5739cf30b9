/*
 * Shows the players from My_SQLite_Tools ordered by name, with their count in the toolbar title,
 * and lets the user search them by part of a name, add one under the typed name, or tap a row to
 * edit every column of that player or delete it. After a change, LAST_ACTIVITY holds
 * "Add_Player_Activity" or "Edit_Player_Activity", which Main_Activity and Full_Screen_Activity
 * read on return to reopen their player dialog.
 */
package org.selvolia.poolshotcaromchallenge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps no copy of the player list: each reload queries My_SQLite_Tools again and gives the
 * ListView a new adapter, so the screen shows the database as it stands after every add, edit,
 * delete or search.
 */
public class List_Player_Activity extends AppCompatActivity {

    /**
     * Written to LAST_ACTIVITY on creation, then replaced by "Add_Player_Activity" or
     * "Edit_Player_Activity" after each change.
     */
    String currentActivity = "List_Player_Activity";
    /**
     * Built with this activity as its context when the object is constructed, before onCreate
     * runs; every query and write of this screen goes through it.
     */
    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);
    SharedPreferences preferencesSettings;
    EditText searchEditText;
    Toolbar mToolbar;
    /**
     * The layout's title before any count is added, so displayScreen can rebuild it as title plus
     * "(n)" without counts piling up.
     */
    String toolbarTitle;
    String CR = "\n";
    /**
     * Read once in onCreate; it only picks the help dialog's icon.
     */
    private Boolean key_valid;

    /**
     * Key names in the shared APP_PREFERENCES_SETTINGS file.
     */
    String APP_PREFERENCES_SETTINGS = "APP_PREFERENCES_SETTINGS",
            KEY_VALID = "KEY_VALID",
            LAST_ACTIVITY = "LAST_ACTIVITY",
            PLAYER_FULL_NAME = "PLAYER_FULL_NAME";

    /**
     * The player table's columns after _Id, in their CREATE TABLE order: the keys insertPlayer and
     * updatePlayer read, and the fields of the edit form.
     */
    static final String[] PLAYER_COLUMNS = {"name", "email", "phone", "discipline", "clubleague",
            "diploma", "competitor", "championtitle", "shotapproach", "speedofplay", "stancebalance",
            "leadingleg", "head", "body", "ring", "openingclosing", "fingers", "thumb", "pause",
            "followthrough", "strokestraightness", "tablelayoutreading", "potting", "cueballcontrol",
            "strategy", "breakoff", "selfcontrol", "concentration", "cueballhitcenter",
            "cueballhittopspin", "cueballhitbottomspin", "cueballhitrightenglish",
            "cueballhitleftenglish", "areastoimprove"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_player);
        // The search field does not bring up the keyboard when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        preferencesSettings = getSharedPreferences(APP_PREFERENCES_SETTINGS, Context.MODE_PRIVATE);
        key_valid = preferencesSettings.getBoolean(KEY_VALID, false);
        // Resets LAST_ACTIVITY to this screen's name, so an add or edit value left by an earlier
        // visit does not survive a visit with no change.
        updateLastActivityPreferencesSettings();

        mToolbar = (Toolbar) findViewById(R.id.toolbar_list_player);
        setSupportActionBar(mToolbar);
        // Read before displayScreen first changes the title; read later, it would already hold a
        // count.
        toolbarTitle = mToolbar.getTitle().toString();
        searchEditText = (EditText) findViewById(R.id.searchPlayerEditText);

        // Shows the whole list again, for example after a search has narrowed it.
        findViewById(R.id.buttonListPlayer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayScreen();
            }
        });
        findViewById(R.id.buttonSearchPlayer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchPlayer();
            }
        });
        // Adding takes its name from the same text field as searching.
        findViewById(R.id.buttonAddPlayer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveNewPlayer();
            }
        });

        displayScreen();
    }

    /**
     * Lists every player and shows their count in the toolbar title, for example "Players (3)".
     */
    public void displayScreen() {
        // The count in the title is the size of this full list.
        ArrayList<HashMap<String, String>> listPlayers = mySQLiteTools.getListOrderedPlayerAndData();
        mToolbar.setTitle(toolbarTitle + " (" + listPlayers.size() + ")");
        afficheListe(listPlayers);
    }

    /**
     * Used for the full list and for search results alike; only displayScreen sets the title
     * count, so after a search the title still shows the total number of players.
     */
    public void afficheListe(ArrayList<HashMap<String, String>> listPlayers) {
        ListView playerListView = (ListView) findViewById(R.id.playerListView);
        // Only each map's "name" value is shown; the maps keep their other keys, and the click
        // handler needs "_Id" from them.
        playerListView.setAdapter(new SimpleAdapter(this, listPlayers, R.layout.list_player_single_row,
                new String[] {"name"}, new int[] {R.id.playerTextView}));
        playerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is the same map that was given to the adapter, so the cast matches the
                // list's element type.
                HashMap<String, String> player = (HashMap<String, String>) parent.getItemAtPosition(position);
                openEditPlayer(player.get("_Id"));
            }
        });
    }

    public void showSearchPlayer() {
        String searchPlayer = searchEditText.getText().toString().trim();
        // The existence check comes first, so a search with no match leaves the current list on
        // screen and only shows a toast.
        if (mySQLiteTools.playerpartNameExists(searchPlayer)) {
            afficheListe(mySQLiteTools.getSearchPlayer(searchPlayer));
        } else {
            Toast.makeText(getApplicationContext(), "No player found for " + searchPlayer, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Toasts and returns true when the name is empty, or taken by a player other than the one
     * named oldName.
     */
    public boolean playerNameRefused(String playerName, String oldName) {
        // Callers trim the name first, so a name made only of spaces arrives empty and is refused
        // here.
        if (playerName.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter a player name", Toast.LENGTH_LONG).show();
            return true;
        }
        // The comparison is exact. For a new player oldName is "", which no non-empty name equals,
        // so any taken name is refused; in an edit, keeping the same name skips the lookup, so
        // saving a player without renaming passes.
        if (!playerName.equals(oldName) && mySQLiteTools.playerExists(playerName)) {
            Toast.makeText(getApplicationContext(), playerName + " already exists", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    /**
     * Inserts a player under the typed name, every other column empty.
     */
    public void saveNewPlayer() {
        String playerName = searchEditText.getText().toString().trim();
        if (playerNameRefused(playerName, "")) return;

        HashMap<String, String> queryValuesMap = new HashMap<String, String>();
        // Each column gets "" first so insertPlayer finds every key it reads; the typed name then
        // replaces the empty name.
        for (String column : PLAYER_COLUMNS) queryValuesMap.put(column, "");
        queryValuesMap.put("name", playerName);
        mySQLiteTools.insertPlayer(queryValuesMap);

        // Cleared only after a successful insert; a refused name stays in the field so it can be
        // corrected.
        searchEditText.setText("");
        playersChanged("Add_Player_Activity");
    }

    /**
     * Opens a form with one labelled field a column, filled from the stored player. Save updates
     * the player and, on a rename, moves the scores stored under the short name; Delete asks first.
     */
    public void openEditPlayer(final String playerId) {
        HashMap<String, String> player = mySQLiteTools.getOnePlayer(playerId);
        final String oldName = player.get("name");
        // fields[i] pairs with PLAYER_COLUMNS[i]; because "name" is the first column, fields[0] is
        // the name field.
        final EditText[] fields = new EditText[PLAYER_COLUMNS.length];
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < PLAYER_COLUMNS.length; i++) {
            TextView label = new TextView(this);
            label.setText(PLAYER_COLUMNS[i]);
            form.addView(label);
            fields[i] = new EditText(this);
            fields[i].setText(player.get(PLAYER_COLUMNS[i]));
            form.addView(fields[i]);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(form);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("Edit Player");
        dialogBuilder.setView(scrollView);
        dialogBuilder.setNegativeButton("Cancel", null);
        dialogBuilder.setNeutralButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deletePlayer(playerId);
            }
        });
        // Save's listener is attached to the button after show() instead of through the builder,
        // because a builder listener always dismisses the dialog; this way a refused name keeps
        // the form open. getButton returns the button only once the dialog is shown, so this order
        // is required.
        dialogBuilder.setPositiveButton("Save", null);
        final AlertDialog editDialog = dialogBuilder.create();
        editDialog.show();
        editDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newName = fields[0].getText().toString().trim();
                if (playerNameRefused(newName, oldName)) return;

                HashMap<String, String> queryValuesMap = new HashMap<String, String>();
                for (int i = 0; i < PLAYER_COLUMNS.length; i++) {
                    // The other fields are stored exactly as typed; only the name is trimmed, by
                    // the line after this loop.
                    queryValuesMap.put(PLAYER_COLUMNS[i], fields[i].getText().toString());
                }
                queryValuesMap.put("name", newName);
                // The row id travels in the same map, under a key that is not one of the columns.
                queryValuesMap.put("playerId", playerId);
                mySQLiteTools.updatePlayer(queryValuesMap);

                // Scores and the stored player name are touched only on a rename.
                if (!newName.equals(oldName)) {
                    // Moves the scores from the old short name to the new one. Example: renaming
                    // "Ann" to "Anna" moves scores stored under "Ann" to "Anna"; two names that
                    // share their first 20 characters give the same short name.
                    mySQLiteTools.updateScorePlayer(getShortPlayerName(oldName), getShortPlayerName(newName));
                    // If the stored player name was the renamed player, it follows the new name,
                    // so it keeps pointing at an existing player.
                    if (preferencesSettings.getString(PLAYER_FULL_NAME, "Player").equals(oldName)) {
                        preferencesSettings.edit().putString(PLAYER_FULL_NAME, newName).commit();
                    }
                }
                // Closed here by hand, since this listener replaces the dialog's own dismissal on
                // Save.
                editDialog.dismiss();
                playersChanged("Edit_Player_Activity");
            }
        });
    }

    public void deletePlayer(final String playerId) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setIcon(R.drawable.ic_warning);
        dialogBuilder.setTitle("Delete Player");
        dialogBuilder.setMessage("Do you really want to delete this Player ?");
        dialogBuilder.setNegativeButton("NO", null);
        dialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only on YES; NO has no listener and just closes the confirmation.
                mySQLiteTools.deletePlayer(playerId);
                // A deletion is recorded as an edit, so the screen that opened this one reacts as
                // after any change.
                playersChanged("Edit_Player_Activity");
            }
        });
        dialogBuilder.create().show();
    }

    /**
     * Records the change under LAST_ACTIVITY for the screen that opened this one, and reloads the list.
     */
    public void playersChanged(String change) {
        // Stays set after the call, so any later write of LAST_ACTIVITY from this screen keeps
        // this value.
        currentActivity = change;
        updateLastActivityPreferencesSettings();
        displayScreen();
    }

    /**
     * Scores are stored under the player name cut to 20 characters, as in Main_Activity.
     */
    public String getShortPlayerName(String player_full_name) {
        // A null or empty name gives "Player".
        String player_short_name = "Player";
        if (!TextUtils.isEmpty(player_full_name)) {
            // The cut comes before the trim. Example: "Alexander Christopher Smith" has 27
            // characters, and its first 20 are "Alexander Christophe"; a cut that ends on a space
            // loses that space to trim.
            if (player_full_name.length() > 20)
                player_short_name = player_full_name.substring(0, 20).trim();
            else
                player_short_name = player_full_name.trim();
        }
        return player_short_name;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_list_player, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.toolbar_list_player_help) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            // Grey icon when KEY_VALID is false or was never stored.
            dialogBuilder.setIcon(key_valid ? R.drawable.ic_selvolia : R.drawable.ic_selvolia_grey);
            dialogBuilder.setTitle("Help");
            dialogBuilder.setMessage("You can add, search, edit and delete the players." + CR
                    + "Tap a player to edit or delete it." + CR + CR
                    + "Please report any bug or comment with Screenshot to support@drills.example");
            dialogBuilder.setPositiveButton("OK", null);
            dialogBuilder.create().show();
            return true;
        }
        if (id == R.id.toolbar_list_player_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void updateLastActivityPreferencesSettings() {
        SharedPreferences.Editor editor = preferencesSettings.edit();
        editor.putString(LAST_ACTIVITY, currentActivity);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }
}
