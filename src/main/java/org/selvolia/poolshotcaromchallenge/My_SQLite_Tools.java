/*
 * Keeps players, drill scores, drill collections, per-drill info texts and a settings row in one
 * local SQLite database, through an Android SQLiteOpenHelper subclass. The helper's onCreate
 * builds all five tables when the file is first opened, and onUpgrade drops and rebuilds them;
 * separate create and drop methods let callers rebuild one table at a time. Most data methods
 * follow one pattern: get the helper's database, run one statement or query, copy any rows into
 * HashMaps keyed by column name or into string lists, then close the cursor and the database
 * before returning. Readers fetch columns by position from SELECT *, so the column order in each
 * CREATE TABLE statement is part of every reader's contract. Errors from schema statements and
 * from closing go to My_Functions.message with the stored context instead of being thrown.
 */
package org.selvolia.poolshotcaromchallenge;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every instance points at the same database file, so rows written through one instance are read
 * by another. The helper caches one SQLiteDatabase, which getWritableDatabase and
 * getReadableDatabase both return in the normal case. Closing it at the end of a method means the
 * next method's call reopens it.
 */
public class My_SQLite_Tools extends SQLiteOpenHelper {
    /**
     * Used for the messages passed to My_Functions.message and for resolving the file path in
     * databasePath. Opening the database is left to the superclass, which received the same
     * context in the constructor.
     */
    private Context context;

    /**
     * File name inside the app's database directory. databasePath resolves the same name, so
     * changing it moves both the stored data and the reported path, and an existing file under the
     * old name is no longer opened.
     */
    private static final String databaseName = "poolshotcaromchallenge.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the file. Raising it makes the
     * helper run onUpgrade on an existing database, which as written drops every table, and with
     * them all stored players, scores, collections, infos and settings.
     */
    private static final int databaseVersion = 1;

    /**
     * The table names are concatenated straight into SQL text everywhere in the class, so they
     * must stay plain identifiers with no spaces or quotes.
     */
    private static final String tablePlayer = "player";
    private static final String tableScore = "score";
    private static final String tableCollectionDrills = "collectiondrills";
    private static final String tableInfos = "infos";
    /**
     * getSettings reads this table whole, while updateSettings only ever writes the row whose _Id
     * is 1.
     */
    private static final String tableSettings = "settings";

    public My_SQLite_Tools (Context context) {
        // A null cursor factory gives the default cursor. The file is not opened here. It opens on
        // the first getWritableDatabase or getReadableDatabase call, and that is also when
        // onCreate or onUpgrade runs.
        super(context, databaseName, null, databaseVersion);
        this.context=context;
    }

    /**
     * SQLiteOpenHelper calls this when it opens a database file that has no tables yet. Each of
     * the five CREATE TABLE statements has its own try block, so a failure on one table is
     * reported and the others are still created. Because nothing escapes, the helper goes on to
     * record the schema number.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String query;

        // _Id is INTEGER PRIMARY KEY, so it aliases SQLite's rowid and gets a value automatically
        // when an insert leaves it out. The remaining 34 columns are TEXT. Their order fixes the
        // indexes 1 to 34 that every player reader uses, with name at 1 and areastoimprove last at
        // 34.
        query = "CREATE TABLE " + tablePlayer +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY, " +
                "name" + " TEXT, " +
                "email" + " TEXT" + ", " +
                "phone" + " TEXT" + ", " +
                "discipline" + " TEXT" + ", " +
                "clubleague" + " TEXT" + ", " +
                "diploma" + " TEXT" + ", " +
                "competitor" + " TEXT" + ", " +
                "championtitle" + " TEXT" + ", " +
                "shotapproach" + " TEXT" + ", " +
                "speedofplay" + " TEXT" + ", " +
                "stancebalance" + " TEXT" + ", " +
                "leadingleg" + " TEXT" + ", " +
                "head" + " TEXT" + ", " +
                "body" + " TEXT" + ", " +
                "ring" + " TEXT" + ", " +
                "openingclosing" + " TEXT, " +
                "fingers" + " TEXT" + ", " +
                "thumb" + " TEXT" + ", " +
                "pause" + " TEXT" + ", " +
                "followthrough" + " TEXT" + ", " +
                "strokestraightness" + " TEXT" + ", " +
                "tablelayoutreading" + " TEXT" + ", " +
                "potting" + " TEXT" + ", " +
                "cueballcontrol" + " TEXT" + ", " +
                "strategy" + " TEXT" + ", " +
                "breakoff" + " TEXT" + ", " +
                "selfcontrol" + " TEXT" + ", " +
                "concentration" + " TEXT" + ", " +
                "cueballhitcenter" + " TEXT" + ", " +
                "cueballhittopspin" + " TEXT" + ", " +
                "cueballhitbottomspin" + " TEXT" + ", " +
                "cueballhitrightenglish" + " TEXT" + ", " +
                "cueballhitleftenglish" + " TEXT" + ", " +
                "areastoimprove" + " TEXT)";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            // The exception text is handed on and execution moves on to the next table. The caller
            // of getWritableDatabase therefore still receives a database, even when this table
            // could not be made.
            My_Functions.message(context, "" + ex);
        }

        // Twelve columns at indexes 0 to 11. drillnumber is the only INT column. The date, the
        // five scores, scoremax, scoretarget and selectionId are TEXT, so any comparison or sort
        // on them is textual: "10" sorts before "9".
        query = "CREATE TABLE " + tableScore +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY," +
                "drillnumber" + " INT, " +
                "name" + " TEXT," +
                "date" + " TEXT" + ", " +
                "score1" + " TEXT" + ", " +
                "score2" + " TEXT" + ", " +
                "score3" + " TEXT" + ", " +
                "score4" + " TEXT" + ", " +
                "score5" + " TEXT" + ", " +
                "scoremax" + " TEXT" + ", " +
                "scoretarget" + " TEXT" + ", " +
                "selectionId" + " TEXT)";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        // Three columns: _Id, collection and liste at indexes 0, 1 and 2. The collection readers
        // rely on exactly this order.
        query = "CREATE TABLE " + tableCollectionDrills +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY, " +
                "collection" + " TEXT" + ", " +
                "liste" + " TEXT)";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        // drillnumber is an INT at index 1, followed by position and texte. Nothing makes
        // drillnumber unique, so several rows can share a drill number, and updateInfos,
        // getInfosByDrillnumber and setInfosPosition then act on all of them or keep the last.
        query = "CREATE TABLE " + tableInfos     +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY," +
                "drillnumber" + " INT, " +
                "position" + " TEXT," +
                "texte" + " TEXT)";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        // 78 columns. _Id and five general fields sit at 0 to 5. Four identical blocks of 16
        // columns follow for locations 1 to 4, then the slideshow fields at 70 to 72, the video
        // margins at 73 to 76 and fstintcolor at 77. Block n starts at 6 + 16 × (n − 1), so
        // location 3 begins at 6 + 32 = 38, the index getSettings reads projectorlocation3name
        // from.
        query = "CREATE TABLE " + tableSettings +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY," +
                "userStatusAtStart" + " TEXT, " +
                "autocheckupdate" + " INT," +
                "displayscoring" + " INT," +
                "displaylinesmarks" + " INT," +
                "projectorlocationactive" + " TEXT," +

                "projectorlocation1name" + " TEXT," +
                "location1marksstyle" + " TEXT," +
                "surfacetopmargin1" + " TEXT," +
                "surfacebottommargin1" + " TEXT," +
                "surfaceleftmargin1" + " TEXT," +
                "surfacerightmargin1" + " TEXT," +
                "displaycushionsmarks1" + " INT," +
                "enablecushionsmargins1" + " INT," +
                "longcushionstopmargin1" + " TEXT," +
                "longcushionsbottommargin1" + " TEXT," +
                "longcushionsleftmargin1" + " TEXT," +
                "longcushionsrightmargin1" + " TEXT," +
                "shortcushionstopmargin1" + " TEXT," +
                "shortcushionsbottommargin1" + " TEXT," +
                "shortcushionsleftmargin1" + " TEXT," +
                "shortcushionsrightmargin1" + " TEXT," +

                "projectorlocation2name" + " TEXT," +
                "location2marksstyle" + " TEXT," +
                "surfacetopmargin2" + " TEXT," +
                "surfacebottommargin2" + " TEXT," +
                "surfaceleftmargin2" + " TEXT," +
                "surfacerightmargin2" + " TEXT," +
                "displaycushionsmarks2" + " INT," +
                "enablecushionsmargins2" + " INT," +
                "longcushionstopmargin2" + " TEXT," +
                "longcushionsbottommargin2" + " TEXT," +
                "longcushionsleftmargin2" + " TEXT," +
                "longcushionsrightmargin2" + " TEXT," +
                "shortcushionstopmargin2" + " TEXT," +
                "shortcushionsbottommargin2" + " TEXT," +
                "shortcushionsleftmargin2" + " TEXT," +
                "shortcushionsrightmargin2" + " TEXT," +

                "projectorlocation3name" + " TEXT," +
                "location3marksstyle" + " TEXT," +
                "surfacetopmargin3" + " TEXT," +
                "surfacebottommargin3" + " TEXT," +
                "surfaceleftmargin3" + " TEXT," +
                "surfacerightmargin3" + " TEXT," +
                "displaycushionsmarks3" + " INT," +
                "enablecushionsmargins3" + " INT," +
                "longcushionstopmargin3" + " TEXT," +
                "longcushionsbottommargin3" + " TEXT," +
                "longcushionsleftmargin3" + " TEXT," +
                "longcushionsrightmargin3" + " TEXT," +
                "shortcushionstopmargin3" + " TEXT," +
                "shortcushionsbottommargin3" + " TEXT," +
                "shortcushionsleftmargin3" + " TEXT," +
                "shortcushionsrightmargin3" + " TEXT," +

                "projectorlocation4name" + " TEXT," +
                "location4marksstyle" + " TEXT," +
                "surfacetopmargin4" + " TEXT," +
                "surfacebottommargin4" + " TEXT," +
                "surfaceleftmargin4" + " TEXT," +
                "surfacerightmargin4" + " TEXT," +
                "displaycushionsmarks4" + " INT," +
                "enablecushionsmargins4" + " INT," +
                "longcushionstopmargin4" + " TEXT," +
                "longcushionsbottommargin4" + " TEXT," +
                "longcushionsleftmargin4" + " TEXT," +
                "longcushionsrightmargin4" + " TEXT," +
                "shortcushionstopmargin4" + " TEXT," +
                "shortcushionsbottommargin4" + " TEXT," +
                "shortcushionsleftmargin4" + " TEXT," +
                "shortcushionsrightmargin4" + " TEXT," +

                "slideshowduration" + " TEXT," +
                "slideshowimagedisplayduration" + " TEXT," +
                "slideshowimageupsidedown" + " INT," +

                "videotopmargin" + " TEXT," +
                "videobottommargin" + " TEXT," +
                "videoleftmargin" + " TEXT," +
                "videorightmargin" + " TEXT," +
                "fstintcolor" + " TEXT)";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }
    }

    // Drops each table in turn and recreates the schema after every drop
    @Override
    public void onUpgrade(SQLiteDatabase db,
                          int version_old,
                          int current_version) {

        // version_old and current_version are not consulted, so every schema number change follows
        // the same path, and all stored rows are lost along with the dropped tables.
        String query;

        query = "DROP TABLE IF EXISTS " + tablePlayer;
        try {
            db.execSQL(query);
            // onCreate handles its own CREATE errors inside its try blocks, so this catch is
            // reached only when the DROP statement itself throws.
            onCreate(db);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        // From here on, each drop removes a table that the previous onCreate call left in place,
        // and the onCreate call right after it makes that table again, now empty.
        query = "DROP TABLE IF EXISTS " + tableScore;
        try {
            db.execSQL(query);
            onCreate(db);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        query = "DROP TABLE IF EXISTS " + tableCollectionDrills;
        try {
            db.execSQL(query);
            onCreate(db);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        query = "DROP TABLE IF EXISTS " + tableInfos;
        try {
            db.execSQL(query);
            onCreate(db);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        query = "DROP TABLE IF EXISTS " + tableSettings;
        try {
            db.execSQL(query);
            // After this last step, each of the five tables has been dropped once and created
            // again right after its own drop, so all five exist and hold no rows.
            onCreate(db);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }
    }

    //===================================
    // databasePath()
    //===================================
    public String databasePath()
    {
        // getDatabasePath only builds the path from the app's database directory and the file
        // name. It neither creates nor opens the file, so a path comes back even before the
        // database exists.
        File databasePath = context.getDatabasePath(databaseName);
        return databasePath.toString();
    }

    /**
     * Sends one message per entry of type table in sqlite_master, in the order SQLite returns
     * them. Each message is the name prefixed with "Table Name=>", and the method returns nothing.
     */
    public void listTablesDatabase() {
        // The cursor and database are closed before this method returns, like the other methods.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        String str;
        // moveToFirst is false for an empty result, which skips the loop. Otherwise isAfterLast
        // becomes true once moveToNext passes the last row, ending the loop.
        if (c.moveToFirst()) {
            while ( !c.isAfterLast() ) {
                str = c.getString(0);
                My_Functions.message(context, "Table Name=> "+str);
                c.moveToNext();
            }
        }
        try {
            if( c != null && !c.isClosed() )c.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
    }

    // ----------------------------------------
    // isTableExists(String strTableName)
    // ----------------------------------------
    public boolean isTableExists(String strTableName){
        // The name is bound as a parameter and compared with = against tbl_name. That comparison
        // is case-sensitive, so "Player" is not found when the table is named "player". An index
        // row in sqlite_master carries its table's name in tbl_name, and DISTINCT folds those rows
        // into one.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{String.valueOf(strTableName)});
        if(cursor!=null) {
            // Any count above zero means at least one schema entry carries that table name, which
            // is enough to report true.
            if(cursor.getCount()>0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    // ----------------------------------------
    // isTableEmpty(String strTableName)
    // ----------------------------------------
    public boolean isTableEmpty(String strTableName){
        // The table name is pasted inside single quotes, which SQLite accepts as a table name in
        // the FROM position. A table that does not exist makes rawQuery throw SQLiteException,
        // which is not caught here, so call isTableExists first when the table may be absent.
        SQLiteDatabase db = this.getWritableDatabase();
        boolean rtnValue = true;
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM '"+strTableName+"'", null);
        // COUNT(*) always returns exactly one row, and column 0 holds the count: a table with 5
        // rows gives 5, and so false. rtnValue would stay at its starting value of true only if no
        // row came back at all.
        if (cursor != null && cursor.moveToFirst()) {
            rtnValue = (cursor.getInt (0) == 0);
        }
        cursor.close();
        return rtnValue;
    }

    // ----------------------------------------
    // dropTable(String table_name)
    // ----------------------------------------
    public void dropTable(String table_name){
        // IF EXISTS turns a missing table into a no-op instead of an error. The rows are gone for
        // good, and the matching createTable method must run before the table is used again,
        // because onCreate does not run on a file that already exists.
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "DROP TABLE IF EXISTS " + table_name;
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    //================================
    //   table tablePlayer
    //================================
    public void createTablePlayer() {
        // Repeats onCreate's player schema column for column, and the two must stay identical:
        // every player reader indexes columns by position, so a table rebuilt here must match one
        // made by onCreate. If the table already exists, CREATE TABLE throws, and the error goes
        // to My_Functions.message with the existing table untouched.
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "CREATE TABLE " + tablePlayer + " ("   +
                "_Id INTEGER PRIMARY KEY, " +
                "name" + " TEXT, " +
                "email" + " TEXT" + ", " +
                "phone" + " TEXT" + ", " +
                "discipline" + " TEXT" + ", " +
                "clubleague" + " TEXT" + ", " +
                "diploma" + " TEXT" + ", " +
                "competitor" + " TEXT" + ", " +
                "championtitle" + " TEXT" + ", " +
                "shotapproach" + " TEXT" + ", " +
                "speedofplay" + " TEXT" + ", " +
                "stancebalance" + " TEXT" + ", " +
                "leadingleg" + " TEXT" + ", " +
                "head" + " TEXT" + ", " +
                "body" + " TEXT" + ", " +
                "ring" + " TEXT" + ", " +
                "openingclosing" + " TEXT" + ", " +
                "fingers" + " TEXT" + ", " +
                "thumb" + " TEXT" + ", " +
                "pause" + " TEXT" + ", " +
                "followthrough" + " TEXT" + ", " +
                "strokestraightness" + " TEXT" + ", " +
                "tablelayoutreading" + " TEXT" + ", " +
                "potting" + " TEXT" + ", " +
                "cueballcontrol" + " TEXT" + ", " +
                "strategy" + " TEXT" + ", " +
                "breakoff" + " TEXT" + ", " +
                "selfcontrol" + " TEXT" + ", " +
                "concentration" + " TEXT" + ", " +
                "cueballhitcenter" + " TEXT" + ", " +
                "cueballhittopspin" + " TEXT" + ", " +
                "cueballhitbottomspin" + " TEXT" + ", " +
                "cueballhitrightenglish" + " TEXT" + ", " +
                "cueballhitleftenglish" + " TEXT" + ", " +
                "areastoimprove" + " TEXT" + ")";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Copies 34 keys from the map into columns of the same names. A key absent from the map yields
     * null, which is stored as NULL. _Id is left out, so SQLite assigns the next rowid, usually
     * one past the highest: 4 when the highest _Id is 3. Any playerId entry in the map is ignored
     * here.
     */
    public void insertPlayer(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // The map keys must match the column names exactly; a key spelled differently is simply
        // not found and its column is written as NULL.
        values.put        ("name"                ,queryValues.get("name"));
        values.put        ("email"               ,queryValues.get("email"));
        values.put        ("phone"               ,queryValues.get("phone"));
        values.put        ("discipline"          ,queryValues.get("discipline"));
        values.put        ("clubleague"          ,queryValues.get("clubleague"));
        values.put        ("diploma"             ,queryValues.get("diploma"));
        values.put        ("competitor"          ,queryValues.get("competitor"));
        values.put        ("championtitle"       ,queryValues.get("championtitle"));
        values.put        ("shotapproach"        ,queryValues.get("shotapproach"));
        values.put        ("speedofplay"         ,queryValues.get("speedofplay"));
        values.put        ("stancebalance"       ,queryValues.get("stancebalance"));
        values.put        ("leadingleg"          ,queryValues.get("leadingleg"));
        values.put        ("head"                ,queryValues.get("head"));
        values.put        ("body"                ,queryValues.get("body"));
        values.put        ("ring"                ,queryValues.get("ring"));
        values.put        ("openingclosing"      ,queryValues.get("openingclosing"));
        values.put        ("fingers"             ,queryValues.get("fingers"));
        values.put        ("thumb"               ,queryValues.get("thumb"));
        values.put        ("pause"               ,queryValues.get("pause"));
        values.put        ("followthrough"       ,queryValues.get("followthrough"));
        values.put        ("strokestraightness"  ,queryValues.get("strokestraightness"));
        values.put        ("tablelayoutreading"  ,queryValues.get("tablelayoutreading"));
        values.put        ("potting"             ,queryValues.get("potting"));
        values.put        ("cueballcontrol"      ,queryValues.get("cueballcontrol"));
        values.put        ("strategy"            ,queryValues.get("strategy"));
        values.put        ("breakoff"            ,queryValues.get("breakoff"));
        values.put        ("selfcontrol"         ,queryValues.get("selfcontrol"));
        values.put        ("concentration"       ,queryValues.get("concentration"));
        values.put        ("cueballhitcenter"    ,queryValues.get("cueballhitcenter"));
        values.put        ("cueballhittopspin"   ,queryValues.get("cueballhittopspin"));
        values.put        ("cueballhitbottomspin",queryValues.get("cueballhitbottomspin"));
        values.put        ("cueballhitrightenglish",queryValues.get("cueballhitrightenglish"));
        values.put        ("cueballhitleftenglish",queryValues.get("cueballhitleftenglish"));
        values.put        ("areastoimprove"     ,queryValues.get("areastoimprove"));

        // The method returns nothing, so a caller that needs the new row's _Id has to find it with
        // a query, such as playerExists followed by a lookup by name.
        db.insert(tablePlayer, null, values);

        // Closing the helper's database after each call means the next method reopens it through
        // getWritableDatabase. A close error is reported rather than thrown, so the method still
        // returns normally.
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * The row is chosen by the map's playerId entry, matched against _Id. Every other column is
     * rewritten from the map, so a key missing from the map sets that column to NULL rather than
     * keeping the old value. The result is the count of rows changed: 1 when the id exists, 0 when
     * it does not.
     */
    public int updatePlayer(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // playerId is the decimal text of the row's _Id, the same form getAllPlayers and
        // getOnePlayer put under the key _Id.
        String iD = queryValues.get("playerId");

        values.put        ("name"                ,queryValues.get("name"));
        values.put        ("email"               ,queryValues.get("email"));
        values.put        ("phone"               ,queryValues.get("phone"));
        values.put        ("discipline"          ,queryValues.get("discipline"));
        values.put        ("clubleague"          ,queryValues.get("clubleague"));
        values.put        ("diploma"             ,queryValues.get("diploma"));
        values.put        ("competitor"          ,queryValues.get("competitor"));
        values.put        ("championtitle"       ,queryValues.get("championtitle"));
        values.put        ("shotapproach"        ,queryValues.get("shotapproach"));
        values.put        ("speedofplay"         ,queryValues.get("speedofplay"));
        values.put        ("stancebalance"       ,queryValues.get("stancebalance"));
        values.put        ("leadingleg"          ,queryValues.get("leadingleg"));
        values.put        ("head"                ,queryValues.get("head"));
        values.put        ("body"                ,queryValues.get("body"));
        values.put        ("ring"                ,queryValues.get("ring"));
        values.put        ("openingclosing"      ,queryValues.get("openingclosing"));
        values.put        ("fingers"             ,queryValues.get("fingers"));
        values.put        ("thumb"               ,queryValues.get("thumb"));
        values.put        ("pause"               ,queryValues.get("pause"));
        values.put        ("followthrough"       ,queryValues.get("followthrough"));
        values.put        ("strokestraightness"  ,queryValues.get("strokestraightness"));
        values.put        ("tablelayoutreading"  ,queryValues.get("tablelayoutreading"));
        values.put        ("potting"             ,queryValues.get("potting"));
        values.put        ("cueballcontrol"      ,queryValues.get("cueballcontrol"));
        values.put        ("strategy"            ,queryValues.get("strategy"));
        values.put        ("breakoff"            ,queryValues.get("breakoff"));
        values.put        ("selfcontrol"         ,queryValues.get("selfcontrol"));
        values.put        ("concentration"       ,queryValues.get("concentration"));
        values.put        ("cueballhitcenter"    ,queryValues.get("cueballhitcenter"));
        values.put        ("cueballhittopspin"   ,queryValues.get("cueballhittopspin"));
        values.put        ("cueballhitbottomspin",queryValues.get("cueballhitbottomspin"));
        values.put        ("cueballhitrightenglish",queryValues.get("cueballhitrightenglish"));
        values.put        ("cueballhitleftenglish",queryValues.get("cueballhitleftenglish"));
        values.put        ("areastoimprove"     ,queryValues.get("areastoimprove"));

        // Updating row
        int result = db.update(tablePlayer, values,
                "_Id = ?", new String[]{iD});

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    /**
     * Changes only the name column of the row whose _Id equals playerId and returns 1 or 0, as
     * updatePlayer does. Score rows hold the player's name as text, not the _Id, so they keep the
     * old name unless updateScorePlayer is also called with the old and new names.
     */
    public int updatePlayerName(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        String iD = queryValues.get("playerId");

        values.put("name", queryValues.get("name"));

        // Updating row
        int result = db.update(tablePlayer, values,
                "_Id = ?", new String[]{iD});

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    /**
     * Removes only the player row whose _Id matches. No foreign key links the tables, so scores
     * stored under that player's name stay until deleteScoreByPlayer removes them. An id that
     * matches nothing deletes nothing and raises no error.
     */
    public void deletePlayer(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "DELETE FROM " + tablePlayer + " WHERE _Id=?";

        // String.valueOf turns a null id into the text "null". That text matches no integer _Id,
        // so a null id deletes nothing.
        db.execSQL(query, new Object[]{String.valueOf(id)});
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Builds one map per row in ascending _Id order, keyed by column name. Values are taken by
     * position 0 to 34, so they are right only while the table's column order equals the CREATE
     * TABLE order in onCreate and createTablePlayer. An empty table gives an empty list, not null.
     */
    public ArrayList<HashMap<String, String>> getAllPlayers() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> playerArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tablePlayer + " ORDER BY _id";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Moving to first row
        try {
            // An exception while reading rows is reported, and the rows already added stay in the
            // list, so the result can hold fewer rows than the table. The cursor and database are
            // still closed below.
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> playerMap = new HashMap<String, String>();
                    // getString on the INTEGER _Id returns its decimal text, such as "3". That is
                    // the form updatePlayer expects under playerId and getOnePlayer expects as its
                    // id.
                    playerMap.put("_Id"       ,cursor.getString(0));
                    playerMap.put("name"      ,cursor.getString(1));
                    playerMap.put("email"     ,cursor.getString(2));
                    playerMap.put("phone"     ,cursor.getString(3));
                    playerMap.put("discipline",cursor.getString(4));
                    playerMap.put("clubleague",cursor.getString(5));
                    playerMap.put("diploma"   ,cursor.getString(6));
                    playerMap.put("competitor",cursor.getString(7));
                    playerMap.put("championtitle"     ,cursor.getString(8));
                    playerMap.put("shotapproach"      ,cursor.getString(9));
                    playerMap.put("speedofplay"       ,cursor.getString(10));
                    playerMap.put("stancebalance"     ,cursor.getString(11));
                    playerMap.put("leadingleg"        ,cursor.getString(12));
                    playerMap.put("head"              ,cursor.getString(13));
                    playerMap.put("body"              ,cursor.getString(14));
                    playerMap.put("ring"              ,cursor.getString(15));
                    playerMap.put("openingclosing"    ,cursor.getString(16));
                    playerMap.put("fingers"           ,cursor.getString(17));
                    playerMap.put("thumb"             ,cursor.getString(18));
                    playerMap.put("pause"             ,cursor.getString(19));
                    playerMap.put("followthrough"     ,cursor.getString(20));
                    playerMap.put("strokestraightness",cursor.getString(21));
                    playerMap.put("tablelayoutreading",cursor.getString(22));
                    playerMap.put("potting"           ,cursor.getString(23));
                    playerMap.put("cueballcontrol"    ,cursor.getString(24));
                    playerMap.put("strategy"          ,cursor.getString(25));
                    playerMap.put("breakoff"          ,cursor.getString(26));
                    playerMap.put("selfcontrol"       ,cursor.getString(27));
                    playerMap.put("concentration"     ,cursor.getString(28));
                    playerMap.put("cueballhitcenter"  ,cursor.getString(29));
                    playerMap.put("cueballhittopspin" ,cursor.getString(30));
                    playerMap.put("cueballhitbottomspin" ,cursor.getString(31));
                    playerMap.put("cueballhitrightenglish" ,cursor.getString(32));
                    playerMap.put("cueballhitleftenglish" ,cursor.getString(33));
                    playerMap.put("areastoimprove"    ,cursor.getString(34));
                    playerArrayList.add(playerMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return playerArrayList;
    }

    /**
     * Returns only the names, taken from index 1. There is no ORDER BY, so the order is whatever
     * SQLite's scan of the table yields.
     */
    public ArrayList<String> getListPlayers() {
        ArrayList<String> listPlayers = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + tablePlayer;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                listPlayers.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return listPlayers;
    }

    /**
     * Same as getListPlayers but sorted by name with SQLite's default binary collation, which
     * compares character codes. Uppercase comes before lowercase, so "Bravo" sorts ahead of
     * "alpha", and names differing only in case are not grouped together.
     */
    public ArrayList<String> getListOrderedPlayers() {
        ArrayList<String> listPlayers = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + tablePlayer + " ORDER BY name";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                listPlayers.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return listPlayers;
    }

    /**
     * Full player rows as in getAllPlayers, sorted by name with the same binary ordering as
     * getListOrderedPlayers. The cursor is read by column position 0 to 34, which ties this
     * mapping to the schema order.
     */
    public ArrayList<HashMap<String, String>> getListOrderedPlayerAndData() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> playerArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tablePlayer + " ORDER BY name";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> playerMap = new HashMap<String, String>();
                playerMap.put("_Id"       ,cursor.getString(0));
                playerMap.put("name"      ,cursor.getString(1));
                playerMap.put("email"     ,cursor.getString(2));
                playerMap.put("phone"     ,cursor.getString(3));
                playerMap.put("discipline",cursor.getString(4));
                playerMap.put("clubleague",cursor.getString(5));
                playerMap.put("diploma"   ,cursor.getString(6));
                playerMap.put("competitor",cursor.getString(7));
                playerMap.put("championtitle"     ,cursor.getString(8));
                playerMap.put("shotapproach"      ,cursor.getString(9));
                playerMap.put("speedofplay"       ,cursor.getString(10));
                playerMap.put("stancebalance"     ,cursor.getString(11));
                playerMap.put("leadingleg"        ,cursor.getString(12));
                playerMap.put("head"              ,cursor.getString(13));
                playerMap.put("body"              ,cursor.getString(14));
                playerMap.put("ring"              ,cursor.getString(15));
                playerMap.put("openingclosing"    ,cursor.getString(16));
                playerMap.put("fingers"           ,cursor.getString(17));
                playerMap.put("thumb"             ,cursor.getString(18));
                playerMap.put("pause"             ,cursor.getString(19));
                playerMap.put("followthrough"     ,cursor.getString(20));
                playerMap.put("strokestraightness",cursor.getString(21));
                playerMap.put("tablelayoutreading",cursor.getString(22));
                playerMap.put("potting"           ,cursor.getString(23));
                playerMap.put("cueballcontrol"    ,cursor.getString(24));
                playerMap.put("strategy"          ,cursor.getString(25));
                playerMap.put("breakoff"          ,cursor.getString(26));
                playerMap.put("selfcontrol"       ,cursor.getString(27));
                playerMap.put("concentration"     ,cursor.getString(28));
                playerMap.put("cueballhitcenter"  ,cursor.getString(29));
                playerMap.put("cueballhittopspin" ,cursor.getString(30));
                playerMap.put("cueballhitbottomspin" ,cursor.getString(31));
                playerMap.put("cueballhitrightenglish" ,cursor.getString(32));
                playerMap.put("cueballhitleftenglish" ,cursor.getString(33));
                playerMap.put("areastoimprove"    ,cursor.getString(34));
                playerArrayList.add(playerMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return playerArrayList;
    }

    /**
     * Matches names that contain the search text anywhere. The argument is wrapped as %text%, and
     * SQLite's LIKE ignores case for ASCII letters, so "team" finds "Red Team" and "TEAMMATE". An
     * empty search becomes %% and returns every player whose name is not NULL. A % or _ in the
     * search text acts as a wildcard.
     */
    public ArrayList<HashMap<String, String>> getSearchPlayer(String searchPlayer) {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> playerArrayList = new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE name LIKE ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The wildcards are added to the bound value, not to the SQL text, so the search text
        // itself is still passed as a parameter.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + searchPlayer + "%"});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> playerMap = new HashMap<String, String>();
                playerMap.put("_Id"       ,cursor.getString(0));
                playerMap.put("name"      ,cursor.getString(1));
                playerMap.put("email"     ,cursor.getString(2));
                playerMap.put("phone"     ,cursor.getString(3));
                playerMap.put("discipline",cursor.getString(4));
                playerMap.put("clubleague",cursor.getString(5));
                playerMap.put("diploma"   ,cursor.getString(6));
                playerMap.put("competitor",cursor.getString(7));
                playerMap.put("championtitle"     ,cursor.getString(8));
                playerMap.put("shotapproach"      ,cursor.getString(9));
                playerMap.put("speedofplay"       ,cursor.getString(10));
                playerMap.put("stancebalance"     ,cursor.getString(11));
                playerMap.put("leadingleg"        ,cursor.getString(12));
                playerMap.put("head"              ,cursor.getString(13));
                playerMap.put("body"              ,cursor.getString(14));
                playerMap.put("ring"              ,cursor.getString(15));
                playerMap.put("openingclosing"    ,cursor.getString(16));
                playerMap.put("fingers"           ,cursor.getString(17));
                playerMap.put("thumb"             ,cursor.getString(18));
                playerMap.put("pause"             ,cursor.getString(19));
                playerMap.put("followthrough"     ,cursor.getString(20));
                playerMap.put("strokestraightness",cursor.getString(21));
                playerMap.put("tablelayoutreading",cursor.getString(22));
                playerMap.put("potting"           ,cursor.getString(23));
                playerMap.put("cueballcontrol"    ,cursor.getString(24));
                playerMap.put("strategy"          ,cursor.getString(25));
                playerMap.put("breakoff"          ,cursor.getString(26));
                playerMap.put("selfcontrol"       ,cursor.getString(27));
                playerMap.put("concentration"     ,cursor.getString(28));
                playerMap.put("cueballhitcenter"  ,cursor.getString(29));
                playerMap.put("cueballhittopspin" ,cursor.getString(30));
                playerMap.put("cueballhitbottomspin" ,cursor.getString(31));
                playerMap.put("cueballhitrightenglish" ,cursor.getString(32));
                playerMap.put("cueballhitleftenglish" ,cursor.getString(33));
                playerMap.put("areastoimprove"    ,cursor.getString(34));
                playerArrayList.add(playerMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return playerArrayList;
    }

    /**
     * Looks a player up by _Id. Since _Id is the primary key, at most one row matches and the
     * do-while body runs once or not at all. When no row matches, the map is empty rather than
     * null, so check isEmpty() or a null _Id before using it.
     */
    public HashMap<String, String> getOnePlayer(String id) {
        HashMap<String, String> playerMap = new HashMap<String, String>();
        // getReadableDatabase normally returns the same database object as getWritableDatabase,
        // and it is closed at the end in the same way.
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE _Id=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        if (cursor.moveToFirst()) {
            do {
                playerMap.put("_Id"       ,cursor.getString(0));
                playerMap.put("name"      ,cursor.getString(1));
                playerMap.put("email"     ,cursor.getString(2));
                playerMap.put("phone"     ,cursor.getString(3));
                playerMap.put("discipline",cursor.getString(4));
                playerMap.put("clubleague",cursor.getString(5));
                playerMap.put("diploma"   ,cursor.getString(6));
                playerMap.put("competitor",cursor.getString(7));
                playerMap.put("championtitle"     ,cursor.getString(8));
                playerMap.put("shotapproach"      ,cursor.getString(9));
                playerMap.put("speedofplay"       ,cursor.getString(10));
                playerMap.put("stancebalance"     ,cursor.getString(11));
                playerMap.put("leadingleg"        ,cursor.getString(12));
                playerMap.put("head"              ,cursor.getString(13));
                playerMap.put("body"              ,cursor.getString(14));
                playerMap.put("ring"              ,cursor.getString(15));
                playerMap.put("openingclosing"    ,cursor.getString(16));
                playerMap.put("fingers"           ,cursor.getString(17));
                playerMap.put("thumb"             ,cursor.getString(18));
                playerMap.put("pause"             ,cursor.getString(19));
                playerMap.put("followthrough"     ,cursor.getString(20));
                playerMap.put("strokestraightness",cursor.getString(21));
                playerMap.put("tablelayoutreading",cursor.getString(22));
                playerMap.put("potting"           ,cursor.getString(23));
                playerMap.put("cueballcontrol"    ,cursor.getString(24));
                playerMap.put("strategy"          ,cursor.getString(25));
                playerMap.put("breakoff"          ,cursor.getString(26));
                playerMap.put("selfcontrol"       ,cursor.getString(27));
                playerMap.put("concentration"     ,cursor.getString(28));
                playerMap.put("cueballhitcenter"  ,cursor.getString(29));
                playerMap.put("cueballhittopspin" ,cursor.getString(30));
                playerMap.put("cueballhitbottomspin" ,cursor.getString(31));
                playerMap.put("cueballhitrightenglish" ,cursor.getString(32));
                playerMap.put("cueballhitleftenglish" ,cursor.getString(33));
                playerMap.put("areastoimprove"    ,cursor.getString(34));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return playerMap;
    }

    /**
     * A substring search, not an existence test: every player whose name contains the text
     * overwrites the map in turn. With several matches the map ends up holding the last row SQLite
     * returns, with none it is empty. "al" matches both "Al" and "Sal", and only one of them
     * remains.
     */
    public HashMap<String, String> getPlayerExists(String playername) {
        // Declaring variable as hashmap

        HashMap<String, String> playerMap = new HashMap<String, String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tablePlayer +
                             " WHERE name LIKE ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + playername + "%"});
        // A read error is reported, and the map keeps whatever the last completed row put in it
        // before the cursor and database are closed.
        try {
            if (cursor.moveToFirst()) {
                do {
                    playerMap.put("_Id", cursor.getString(0));
                    playerMap.put("name", cursor.getString(1));
                    playerMap.put("email", cursor.getString(2));
                    playerMap.put("phone", cursor.getString(3));
                    playerMap.put("discipline", cursor.getString(4));
                    playerMap.put("clubleague", cursor.getString(5));
                    playerMap.put("diploma", cursor.getString(6));
                    playerMap.put("competitor", cursor.getString(7));
                    playerMap.put("championtitle", cursor.getString(8));
                    playerMap.put("shotapproach", cursor.getString(9));
                    playerMap.put("speedofplay", cursor.getString(10));
                    playerMap.put("stancebalance", cursor.getString(11));
                    playerMap.put("leadingleg", cursor.getString(12));
                    playerMap.put("head", cursor.getString(13));
                    playerMap.put("body", cursor.getString(14));
                    playerMap.put("ring", cursor.getString(15));
                    playerMap.put("openingclosing", cursor.getString(16));
                    playerMap.put("fingers", cursor.getString(17));
                    playerMap.put("thumb", cursor.getString(18));
                    playerMap.put("pause", cursor.getString(19));
                    playerMap.put("followthrough", cursor.getString(20));
                    playerMap.put("strokestraightness", cursor.getString(21));
                    playerMap.put("tablelayoutreading", cursor.getString(22));
                    playerMap.put("potting", cursor.getString(23));
                    playerMap.put("cueballcontrol", cursor.getString(24));
                    playerMap.put("strategy", cursor.getString(25));
                    playerMap.put("breakoff", cursor.getString(26));
                    playerMap.put("selfcontrol", cursor.getString(27));
                    playerMap.put("concentration", cursor.getString(28));
                    playerMap.put("cueballhitcenter", cursor.getString(29));
                    playerMap.put("cueballhittopspin", cursor.getString(30));
                    playerMap.put("cueballhitbottomspin", cursor.getString(31));
                    playerMap.put("cueballhitrightenglish", cursor.getString(32));
                    playerMap.put("cueballhitleftenglish", cursor.getString(33));
                    playerMap.put("areastoimprove", cursor.getString(34));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return playerMap;
    }

    /**
     * An exact, case-sensitive match with =, unlike the LIKE-based methods, so "Bravo" does not
     * find "bravo". Only the existence of a first row is checked; the ORDER BY has no effect on
     * the boolean result.
     */
    public boolean playerExists(String splayer) {
        boolean result = false;
        String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE name=? ORDER BY _id";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(splayer)});
        // moveToFirst returns true exactly when at least one row came back, so no row is read or
        // counted.
        if (cursor.moveToFirst()) result = true;
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    /**
     * True when any name contains the text, ignoring ASCII case. An empty text matches every
     * non-NULL name, so it returns true whenever at least one named player exists.
     */
    public boolean playerpartNameExists(String splayer) {
        boolean result = false;
        String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE name LIKE ? ORDER BY _id";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + splayer + "%"});
        if (cursor.moveToFirst()) result = true;
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    //===================================
    // Table tableScore
    //===================================
    public void createTableScore() {
        // Must mirror onCreate's score schema, since every score reader reads columns 0 to 11 by
        // position. A CREATE on an existing table throws and is reported, leaving the old table
        // and its rows as they were.
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "CREATE TABLE " + tableScore    +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY, " +
                "drillnumber" + " INT, " +
                "name" + " TEXT, "+
                "date" + " TEXT" + ", " +
                "score1" + " TEXT" + ", " +
                "score2" + " TEXT" + ", " +
                "score3" + " TEXT" + ", " +
                "score4" + " TEXT" + ", " +
                "score5" + " TEXT" + ", " +
                "scoremax" + " TEXT" + ", " +
                "scoretarget" + " TEXT" + ", " +
                "selectionId" + " TEXT)";

        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * drillnumber goes through My_Functions.getIntFromString and is stored as an Integer, so the
     * INT column holds a number rather than text. Every other field goes in as the map's text, or
     * NULL when its key is absent. SQLite assigns _Id, and any scoreId entry in the map is
     * ignored.
     */
    public void insertScore(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Storing a number here is what lets the drill filters elsewhere compare against
        // drillnumber numerically and lets getAllScoresByDrillAscOrder sort drill 9 before drill
        // 10.
        values.put("drillnumber" ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("drillnumber"))));
        values.put("name" ,queryValues.get("name"));
        values.put("date"       ,queryValues.get("date"));
        values.put("score1"     ,queryValues.get("score1"));
        values.put("score2"     ,queryValues.get("score2"));
        values.put("score3"     ,queryValues.get("score3"));
        values.put("score4"     ,queryValues.get("score4"));
        values.put("score5"     ,queryValues.get("score5"));
        values.put("scoremax"   ,queryValues.get("scoremax"));
        values.put("scoretarget" ,queryValues.get("scoretarget"));
        values.put("selectionId"    ,queryValues.get("selectionId"));
        db.insert(tableScore, null, values);
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Rewrites all eleven non-key columns of the row whose _Id equals the map's scoreId,
     * converting drillnumber as insertScore does. Absent keys become NULL. The return value is the
     * count of rows changed, 0 or 1.
     */
    public int updateScore(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // scoreId is the decimal text of the score's _Id, the form the score readers return under
        // the key _Id.
        String iD = queryValues.get("scoreId");

        values.put("drillnumber" ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("drillnumber"))));
        values.put("name" ,queryValues.get("name"));
        values.put("date"       ,queryValues.get("date"));
        values.put("score1"     ,queryValues.get("score1"));
        values.put("score2"     ,queryValues.get("score2"));
        values.put("score3"     ,queryValues.get("score3"));
        values.put("score4"     ,queryValues.get("score4"));
        values.put("score5"     ,queryValues.get("score5"));
        values.put("scoremax"   ,queryValues.get("scoremax"));
        values.put("scoretarget" ,queryValues.get("scoretarget"));
        values.put("selectionId"    ,queryValues.get("selectionId"));

        // Updating row
        int result = db.update(tableScore, values,
                "_Id = ?", new String[]{iD});

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    /**
     * Renames every score row whose name equals OldName exactly, case included; rows spelled any
     * other way are left alone. It pairs with updatePlayerName, because scores point to a player
     * only through this text.
     */
    public void updateScorePlayer(String OldName, String newName) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "UPDATE " + tableScore    +
                " SET name=?" +
                " WHERE name=?";
        // The binds follow the placeholder order: newName fills SET name=? and OldName fills WHERE
        // name=?. Swapping them would look for rows under the new name instead.
        db.execSQL(query, new Object[]{String.valueOf(newName), String.valueOf(OldName)});
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * score_id is an int pasted into the SQL inside quotes, giving for example WHERE _Id='12'.
     * SQLite applies the column's integer affinity to the text '12' before comparing, so it still
     * matches the row whose _Id is 12.
     */
    public void deleteScoreById(int score_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;
        query = "DELETE FROM " + tableScore     +
                " WHERE _Id='" + score_id + "'";
        db.execSQL(query);
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Removes every score of that drill for all players and all dates. The quoted number is
     * converted to match the INT drillnumber column in the same way as in deleteScoreById.
     */
    public void deleteScoreByDrillnumber(int drill) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;
        query = "DELETE FROM " + tableScore     +
                " WHERE drillnumber='" + drill + "'";
        db.execSQL(query);
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Deletes all scores whose name equals player exactly. It is the companion to deletePlayer,
     * which removes only the player row and leaves the scores in place.
     */
    public void deleteScoreByPlayer(String player) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;
        query = "DELETE FROM " + tableScore     +
                " WHERE name=?";
        db.execSQL(query, new Object[]{String.valueOf(player)});
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Deletes every score whose date text equals dateScore exactly, across all drills and players.
     * A date written in another text format matches nothing.
     */
    public void deleteScoreByDateScore(String dateScore) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;
        query = "DELETE FROM " + tableScore     +
                " WHERE date=?";
        db.execSQL(query, new Object[]{String.valueOf(dateScore)});
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Rows come back with the lowest _Id first, which follows insertion order while SQLite assigns
     * each new _Id as one past the highest. An empty table gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getAllScores() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableScore + " ORDER BY _id ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString(0));
                // drillnumber is read with getInt and turned back into text, so the map holds for
                // example "7"; every value in the map is therefore a String, like the other
                // fields, which come back as stored text.
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * Same mapping as getAllScores with the highest _Id first: rows with ids 1, 2 and 5 come back
     * as 5, 2, 1.
     */
    public ArrayList<HashMap<String, String>> getAllScoresDESC() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableScore + " ORDER BY _id DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString(0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * A primary-key lookup, so there is at most one row. An unknown id gives an empty map, and
     * values are mapped as in getAllScores, with drillnumber turned back into text.
     */
    public HashMap<String, String> getOneScore(String id) {
        HashMap<String, String> scoreMap = new HashMap<String, String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tableScore     +
                             " WHERE _Id=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreMap;
    }


    /**
     * Sorted numerically on the INT drillnumber, so drill 9 comes before drill 10. Rows of the
     * same drill have no fixed order among themselves, because no second sort key is given.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByDrillAscOrder() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableScore + " ORDER BY drillnumber ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * The reverse of getAllScoresByDrillAscOrder: highest drill number first, with rows of one
     * drill again in no fixed order.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByDrillDescOrder() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableScore + " ORDER BY drillnumber DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * drill is pasted in as quoted text and given the INT column's affinity before comparison, so
     * drill 3 matches rows stored with 3. Results come with the lowest _Id first, and an unknown
     * drill gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByOneDrillAscOrder(int drill) {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableScore +
                             " WHERE drillnumber='" + drill +
                             "' ORDER BY _Id ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * Sorted by the name text with binary collation, so capitalised names come before lowercase
     * ones. A player's scores are grouped together but have no fixed order within the group.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByPlayerAscOrder() {
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();
        String selectQuery = "SELECT * FROM " + tableScore + " ORDER BY name ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * The reverse of getAllScoresByPlayerAscOrder: names in descending binary order, so lowercase
     * names come first, and again no fixed order within one player.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByPlayerDescOrder() {
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();
        String selectQuery = "SELECT * FROM " + tableScore + " ORDER BY name DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * An exact name match bound as a parameter, lowest _Id first. A player renamed with
     * updatePlayerName but without updateScorePlayer no longer finds the scores stored under the
     * old name here.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByOnePlayerAscOrder(String player) {
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();
        String selectQuery = "SELECT * FROM " + tableScore +
                             " WHERE name=?" +
                             " ORDER BY _Id ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(player)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * Both the name and the date must match exactly, and the result spans every drill that player
     * scored on that date. No match gives an empty list.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByOnePlayerByDateAscOrder(String player, String sdate) {
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();
        String selectQuery = "SELECT * FROM " + tableScore +
                             " WHERE name=? AND " +
                             "date=?" +
                             " ORDER BY _Id ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        // The binds follow the placeholders in order, player first for name and sdate second for
        // date.
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(player), String.valueOf(sdate)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * Every player's and every drill's scores for one date text, lowest _Id first. Only an exact
     * text match on the date counts.
     */
    public ArrayList<HashMap<String, String>> getAllScoresByOneDateAscOrder(String date) {
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();
        String selectQuery = "SELECT * FROM " + tableScore +
                             " WHERE date=?" +
                             " ORDER BY _Id ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * Nothing makes a combination of drill, name and date unique, so several rows may match, and
     * all of them are returned in _Id order. IdScoreExists applies the same filter but returns the
     * id of only one row.
     */
    public ArrayList<HashMap<String, String>> getScoresByDrillPlayerDate(String sdrill, String splayer, String sdate) {
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();

        String selectQuery = "SELECT * FROM " + tableScore    +
                             " WHERE drillnumber=? AND " +
                             "name=? AND " +
                             "date=?" +
                             " ORDER BY _id";
        SQLiteDatabase db = this.getWritableDatabase();
        // The three values bind in placeholder order: drill, then name, then date. sdrill is text,
        // and it is given the INT column's affinity so "4" matches drill 4.
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(sdrill), String.valueOf(splayer), String.valueOf(sdate)});
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * For one drill and one player across all dates, highest _Id first, so the first element is
     * the most recently inserted score while ids grow with each insert.
     */
    public ArrayList<HashMap<String, String>> getScoresByDrillPlayer(String sdrill, String splayer) {
        ArrayList<HashMap<String, String>> scoreArrayList =  new ArrayList<HashMap<String, String>>();

        String selectQuery = "SELECT * FROM " + tableScore +
                " WHERE drillnumber=? AND " +
                "name=?" +
                " ORDER BY _Id DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(sdrill), String.valueOf(splayer)});
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> scoreMap = new HashMap<String, String>();
                scoreMap.put("_Id"        ,cursor.getString  (0));
                scoreMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                scoreMap.put("name"       ,cursor.getString(2));
                scoreMap.put("date"       ,cursor.getString(3));
                scoreMap.put("score1"     ,cursor.getString(4));
                scoreMap.put("score2"     ,cursor.getString(5));
                scoreMap.put("score3"     ,cursor.getString(6));
                scoreMap.put("score4"     ,cursor.getString(7));
                scoreMap.put("score5"     ,cursor.getString(8));
                scoreMap.put("scoremax"   ,cursor.getString(9));
                scoreMap.put("scoretarget",cursor.getString(10));
                scoreMap.put("selectionId",cursor.getString(11));
                scoreArrayList.add(scoreMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return scoreArrayList;
    }

    /**
     * Sets selectionId to the text '0' on every score row, since there is no WHERE clause. '0' is
     * the value updateScoreSelectionId also uses for rows that are not selected.
     */
    public void clearAllScoreSelectionId() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "UPDATE " + tableScore    +
                " SET selectionId='0'";

        db.execSQL(query);
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    // Clears every selection, then marks only the given score
    public void updateScoreSelectionId(String id, String selectionid) {
        // With id "7" and selectionid "1", every row first gets '0', then row 7 gets '1'. If the
        // id matches no row, the outcome is that no row is marked at all.
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "UPDATE " + tableScore    +
                " SET selectionId='0'";
        // This first UPDATE has no WHERE clause, so it touches every score row before the single
        // row is marked.
        db.execSQL(query);

        String strFilter = "_Id=?";
        query = "UPDATE " + tableScore    +
                " SET selectionId=?" +
                " WHERE " + strFilter;
        // selectionid fills the SET placeholder and id the WHERE placeholder, in that order.
        db.execSQL(query, new Object[]{String.valueOf(selectionid), String.valueOf(id)});
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    // Returns the _Id of the first matching score, or -1 when none matches
    public int IdScoreExists(String sdrill, String splayer, String sdate) {
        // drill, name and date must all match exactly. With no ORDER BY, when several rows match,
        // which one comes first is left to SQLite.
        int result = -1;
        String selectQuery = "SELECT * FROM " + tableScore  +
                             " WHERE drillnumber=? AND " +
                             "name=? AND " +
                             "date=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery,
                new String[]{String.valueOf(sdrill), String.valueOf(splayer), String.valueOf(sdate)});
        if (cursor.moveToFirst()) {
            // Column 0 is _Id, read as an int and returned in place of the -1 default.
            result = cursor.getInt(0);
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    //=================================
    // Table tableCollectionDrills
    //=================================
    public void createTableCollectionDrills() {
        // Recreates the three-column collection table exactly as onCreate does. The readers take
        // _Id, collection and liste from positions 0, 1 and 2, so the order must not change.
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "CREATE TABLE " + tableCollectionDrills    +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY, " +
                "collection" + " TEXT" + ", " +
                "liste" + " TEXT)";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Stores the collection and liste texts as given, and _Id is assigned by SQLite. Nothing
     * prevents two rows with the same collection name, so use collectionDrillsExists first where
     * names must stay distinct.
     */
    public void insertCollectionDrills(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("collection"  ,queryValues.get("collection"));
        values.put("liste"      ,queryValues.get("liste"));
        db.insert(tableCollectionDrills, null, values);

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Targets the row whose _Id equals the map's collectionId and rewrites both text columns; an
     * absent key writes NULL. Returns 1 when the row exists, otherwise 0.
     */
    public int updateCollectionDrills(HashMap<String, String> queryValues) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        String iD = queryValues.get("collectionId");

        values.put("collection"  ,queryValues.get("collection"));
        values.put("liste"      ,queryValues.get("liste"));
        // Updating row
        int result = db.update(tableCollectionDrills, values,
                "_Id = ?", new String[]{iD});

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    /**
     * Deletes by _Id. An unknown id deletes nothing and raises no error, and a null id becomes the
     * text "null", which matches no row.
     */
    public void deleteCollectionDrills(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        String query;
        query = "DELETE FROM " + tableCollectionDrills +
                " WHERE _Id=?";

        db.execSQL(query, new Object[]{String.valueOf(id)});
        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * One map per collection row, lowest _Id first. A read error is reported, and the rows
     * collected before it are still returned.
     */
    public ArrayList<HashMap<String, String>> getAllCollectionsDrills() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> collectionDrillsArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableCollectionDrills + " ORDER BY _id";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        try {
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> collectionDrillsMap = new HashMap<String, String>();
                    collectionDrillsMap.put("_Id", cursor.getString(0));
                    collectionDrillsMap.put("collection", cursor.getString(1));
                    collectionDrillsMap.put("liste", cursor.getString(2));
                    collectionDrillsArrayList.add(collectionDrillsMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return collectionDrillsArrayList;
    }

    /**
     * Only the collection names from index 1, with no ORDER BY, so in whatever order SQLite scans
     * the table.
     */
    public ArrayList<String> getListCollectionDrills() {
        ArrayList<String> listCollectionDrills = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + tableCollectionDrills;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                listCollectionDrills.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return listCollectionDrills;
    }

    /**
     * Collection names sorted with binary collation, so uppercase comes before lowercase: "Bravo"
     * before "alpha".
     */
    public ArrayList<String> getListOrderedCollectionDrills() {
        ArrayList<String> listCollectionDrills = new ArrayList<String>();
        String selectQuery = "SELECT * FROM " + tableCollectionDrills + " ORDER BY collection";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                listCollectionDrills.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return listCollectionDrills;
    }

    /**
     * Full collection rows sorted by name with the same binary ordering, each mapped from
     * positions 0 to 2.
     */
    public ArrayList<HashMap<String, String>> getListOrderedCollectionsDrillsAndData() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> collectionDrillsArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableCollectionDrills + " ORDER BY collection";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> collectionDrillsMap = new HashMap<String, String>();
                collectionDrillsMap.put("_Id"       ,cursor.getString(0));
                collectionDrillsMap.put("collection",cursor.getString(1));
                collectionDrillsMap.put("liste"     ,cursor.getString(2));
                collectionDrillsArrayList.add(collectionDrillsMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return collectionDrillsArrayList;
    }

    /**
     * A substring match on the collection name, ignoring ASCII case, with the text wrapped as
     * %text%. An empty search returns every row whose collection is not NULL.
     */
    public ArrayList<HashMap<String, String>> getSearchCollectionDrills(String  searchCollection) {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> collectionDrillsArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableCollectionDrills + " WHERE collection LIKE ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + searchCollection + "%"});
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> collectionDrillsMap = new HashMap<String, String>();
                collectionDrillsMap.put("_Id"       ,cursor.getString(0));
                collectionDrillsMap.put("collection",cursor.getString(1));
                collectionDrillsMap.put("liste"     ,cursor.getString(2));
                collectionDrillsArrayList.add(collectionDrillsMap);
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return collectionDrillsArrayList;
    }

    /**
     * A primary-key lookup, so at most one row; an unknown id gives an empty map.
     */
    public HashMap<String, String> getOneCollectionDrills(String  id) {
        HashMap<String, String> collectionDrillMap = new HashMap<String, String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tableCollectionDrills + " WHERE _Id=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                collectionDrillMap.put("_Id"       ,cursor.getString(0));
                collectionDrillMap.put("collection",cursor.getString(1));
                collectionDrillMap.put("liste"     ,cursor.getString(2));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return collectionDrillMap;
    }

    //-------------------------------
    // get the last collection drills whose name contains the parameter
    //-------------------------------
    public HashMap<String, String> getOneCollectionDrillsByCollection(String collectionToGet) {
        // The match is by substring, so "Set 1" also finds "Set 10". With both present, which of
        // them ends up in the map depends on the order SQLite returns rows, since there is no
        // ORDER BY.
        HashMap<String, String> collectionDrillMap = new HashMap<String, String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tableCollectionDrills + " WHERE collection LIKE ?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + collectionToGet + "%"});
        if (cursor.moveToFirst()) {
            do {
                collectionDrillMap.put("_Id",cursor.getString(0));
                collectionDrillMap.put("collection",cursor.getString(1));
                collectionDrillMap.put("liste",cursor.getString(2));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return collectionDrillMap;
    }

    /**
     * An exact, case-sensitive name match that keeps the first row returned. An unknown name gives
     * an empty map, which is how a caller can tell the collection is absent.
     */
    public HashMap<String, String> getCollectionDrillsExists(String collectionName) {
        // Declaring variable as hashmap
        HashMap<String, String> collectionDrillMap = new HashMap<String, String>();

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + tableCollectionDrills +
                " WHERE collection=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(collectionName)});
        try {
            if (cursor.moveToFirst()) {
                collectionDrillMap.put("_Id", cursor.getString(0));
                collectionDrillMap.put("collection", cursor.getString(1));
                collectionDrillMap.put("liste", cursor.getString(2));
                // This empty loop only moves the cursor over any further matches without reading
                // them, so the map keeps the first row's values.
                while (cursor.moveToNext()) {
                }
            }
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return collectionDrillMap;
    }

    //-------------------------------
    // select Exists Collection Drills in param
    //-------------------------------
    public boolean collectionDrillsExists(String collectionName) {
        // Exact, case-sensitive equality on the collection name. It is true as soon as one row
        // exists, and the ORDER BY has no effect on the boolean.
        boolean result = false;
        String selectQuery = "SELECT * FROM " + tableCollectionDrills + " WHERE collection=? ORDER BY _id";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(collectionName)});
        if (cursor.moveToFirst()) result = true;
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    //=================================
    // table tableInfos
    //=================================
    public void createTableInfos() {
        // Must keep onCreate's info layout, because getInfosByDrillnumber and getAllInfos read
        // _Id, drillnumber, position and texte from positions 0 to 3.
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "CREATE TABLE " + tableInfos    +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY, " +
                "drillnumber" + " INT, " +
                "position" + " TEXT," +
                "texte" + " TEXT)";
        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * drillnumber goes through My_Functions.getIntFromString and is stored as an Integer, while
     * position and texte are stored as given. Inserting twice for the same drill creates two rows,
     * and later updates by drill number then change both.
     */
    public void insertInfos(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("drillnumber"  ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("drillnumber"))));
        values.put("position"     ,queryValues.get("position"));
        values.put("texte"        ,queryValues.get("texte"));

        db.insert(tableInfos, null, values);

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * Selects rows by the drill number under the sDrillNumber key, not by _Id, and writes the
     * drillnumber key as the new drill number. The two keys can therefore move the info to another
     * drill: sDrillNumber "5" with drillnumber "6" rewrites drill 5's rows as drill 6. Every
     * matching row gets the same values, and the return value counts them, 0 when none exist.
     */
    public int updateInfos(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        String sDrillNumber = queryValues.get("sDrillNumber");

        values.put("drillnumber"  ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("drillnumber"))));
        values.put("position"     ,queryValues.get("position"));
        values.put("texte"        ,queryValues.get("texte"));
        // Updating row
        int result = db.update(tableInfos, values,
                "drillnumber = ?", new String[]{sDrillNumber});

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    /**
     * Filters by drill number bound as text, which SQLite converts to match the INT column. If
     * more than one row shares it, later rows overwrite earlier ones and the map holds the last. A
     * drill with no info row gives an empty map.
     */
    public HashMap<String, String> getInfosByDrillnumber(String sdrill) {
        HashMap<String, String> infosMap = new HashMap<String, String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tableInfos +
                " WHERE drillnumber=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(sdrill)});
        if (cursor.moveToFirst()) {
            do {
                infosMap.put("_Id"        ,cursor.getString(0));
                infosMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                infosMap.put("position"   ,cursor.getString(2));
                infosMap.put("texte"      ,cursor.getString(3));
            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return infosMap;
    }

    /**
     * Every info row, lowest _Id first, with drillnumber turned back into text. A read error is
     * reported, and the rows already collected are returned.
     */
    public ArrayList<HashMap<String, String>> getAllInfos() {
        // Declaring variable as ArrayList
        ArrayList<HashMap<String, String>> infosArrayList =  new ArrayList<HashMap<String, String>>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + tableInfos + " ORDER BY _id";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        try {
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> infosMap = new HashMap<String, String>();
                    infosMap.put("_Id"       , cursor.getString(0));
                    infosMap.put("drillnumber",Integer.toString(cursor.getInt(1)));
                    infosMap.put("position"  , cursor.getString(2));
                    infosMap.put("texte"     , cursor.getString(3));
                    infosArrayList.add(infosMap);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return infosArrayList;
    }

    /**
     * Rewrites only position, for every info row of that drill. With no row for the drill nothing
     * changes and nothing is reported, so insertInfos has to have created the row first.
     */
    public void setInfosPosition(String sdrill, String sPosition) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "UPDATE " + tableInfos    +
                " SET position=?" +
                " WHERE drillnumber=?";
        // sPosition fills SET position=? and sdrill the WHERE placeholder, in that order.
        db.execSQL(query, new Object[]{String.valueOf(sPosition), String.valueOf(sdrill)});

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    //=================================
    // table tableSettings
    //=================================
    public void createTableSettings() {
        // Same 78-column layout as onCreate. getSettings reads the columns by index up to 77, so
        // this statement, onCreate and getSettings must change together.
        SQLiteDatabase db = this.getWritableDatabase();
        String query;

        query = "CREATE TABLE " + tableSettings +
                " ("   +
                "_Id" + " INTEGER PRIMARY KEY, " +
                "userStatusAtStart" + " TEXT, " +
                "autocheckupdate" + " INT," +
                "displayscoring" + " INT," +
                "displaylinesmarks" + " INT," +
                "projectorlocationactive" + " TEXT," +

                "projectorlocation1name" + " TEXT," +
                "location1marksstyle" + " TEXT," +
                "surfacetopmargin1" + " TEXT," +
                "surfacebottommargin1" + " TEXT," +
                "surfaceleftmargin1" + " TEXT," +
                "surfacerightmargin1" + " TEXT," +
                "displaycushionsmarks1" + " INT," +
                "enablecushionsmargins1" + " INT," +
                "longcushionstopmargin1" + " TEXT," +
                "longcushionsbottommargin1" + " TEXT," +
                "longcushionsleftmargin1" + " TEXT," +
                "longcushionsrightmargin1" + " TEXT," +
                "shortcushionstopmargin1" + " TEXT," +
                "shortcushionsbottommargin1" + " TEXT," +
                "shortcushionsleftmargin1" + " TEXT," +
                "shortcushionsrightmargin1" + " TEXT," +

                "projectorlocation2name" + " TEXT," +
                "location2marksstyle" + " TEXT," +
                "surfacetopmargin2" + " TEXT," +
                "surfacebottommargin2" + " TEXT," +
                "surfaceleftmargin2" + " TEXT," +
                "surfacerightmargin2" + " TEXT," +
                "displaycushionsmarks2" + " INT," +
                "enablecushionsmargins2" + " INT," +
                "longcushionstopmargin2" + " TEXT," +
                "longcushionsbottommargin2" + " TEXT," +
                "longcushionsleftmargin2" + " TEXT," +
                "longcushionsrightmargin2" + " TEXT," +
                "shortcushionstopmargin2" + " TEXT," +
                "shortcushionsbottommargin2" + " TEXT," +
                "shortcushionsleftmargin2" + " TEXT," +
                "shortcushionsrightmargin2" + " TEXT," +

                "projectorlocation3name" + " TEXT," +
                "location3marksstyle" + " TEXT," +
                "surfacetopmargin3" + " TEXT," +
                "surfacebottommargin3" + " TEXT," +
                "surfaceleftmargin3" + " TEXT," +
                "surfacerightmargin3" + " TEXT," +
                "displaycushionsmarks3" + " INT," +
                "enablecushionsmargins3" + " INT," +
                "longcushionstopmargin3" + " TEXT," +
                "longcushionsbottommargin3" + " TEXT," +
                "longcushionsleftmargin3" + " TEXT," +
                "longcushionsrightmargin3" + " TEXT," +
                "shortcushionstopmargin3" + " TEXT," +
                "shortcushionsbottommargin3" + " TEXT," +
                "shortcushionsleftmargin3" + " TEXT," +
                "shortcushionsrightmargin3" + " TEXT," +

                "projectorlocation4name" + " TEXT," +
                "location4marksstyle" + " TEXT," +
                "surfacetopmargin4" + " TEXT," +
                "surfacebottommargin4" + " TEXT," +
                "surfaceleftmargin4" + " TEXT," +
                "surfacerightmargin4" + " TEXT," +
                "displaycushionsmarks4" + " INT," +
                "enablecushionsmargins4" + " INT," +
                "longcushionstopmargin4" + " TEXT," +
                "longcushionsbottommargin4" + " TEXT," +
                "longcushionsleftmargin4" + " TEXT," +
                "longcushionsrightmargin4" + " TEXT," +
                "shortcushionstopmargin4" + " TEXT," +
                "shortcushionsbottommargin4" + " TEXT," +
                "shortcushionsleftmargin4" + " TEXT," +
                "shortcushionsrightmargin4" + " TEXT," +

                "slideshowduration" + " TEXT," +
                "slideshowimagedisplayduration" + " TEXT," +
                "slideshowimageupsidedown" + " INT," +

                "videotopmargin" + " TEXT," +
                "videobottommargin" + " TEXT," +
                "videoleftmargin" + " TEXT," +
                "videorightmargin" + " TEXT," +
                "fstintcolor" + " TEXT)";

        try {
            db.execSQL(query);
        } catch (SQLiteException ex) {
            My_Functions.message(context, "" + ex);
        }

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    /**
     * The twelve INT columns (autocheckupdate, displayscoring, displaylinesmarks, both cushion
     * columns of each location and slideshowimageupsidedown) go through
     * My_Functions.getIntFromString. All others are stored as the map's text. On an empty table
     * the new row gets _Id 1, the row updateSettings writes to. A second insert adds a row with
     * _Id 2 that updateSettings never touches, and getSettings, which keeps the last row, would
     * then report row 2.
     */
    public void insertSettings(HashMap<String, String> queryValues) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put("userStatusAtStart"     ,queryValues.get("userStatusAtStart"));
        values.put("autocheckupdate"       ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("autocheckupdate"))));
        values.put("displayscoring"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displayscoring"))));
        values.put("displaylinesmarks"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaylinesmarks"))));
        values.put("projectorlocationactive"     ,queryValues.get("projectorlocationactive"));

        // Location 1's sixteen values. Locations 2 to 4 below repeat the same keys with the digit
        // changed, and a key missing from the map stores NULL in its column.
        values.put("projectorlocation1name"     ,queryValues.get("projectorlocation1name"));
        values.put("location1marksstyle"     ,queryValues.get("location1marksstyle"));
        values.put("surfacetopmargin1"     ,queryValues.get("surfacetopmargin1"));
        values.put("surfacebottommargin1"     ,queryValues.get("surfacebottommargin1"));
        values.put("surfaceleftmargin1"     ,queryValues.get("surfaceleftmargin1"));
        values.put("surfacerightmargin1"     ,queryValues.get("surfacerightmargin1"));
        values.put("displaycushionsmarks1"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks1"))));
        values.put("enablecushionsmargins1"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins1"))));
        values.put("longcushionstopmargin1"     ,queryValues.get("longcushionstopmargin1"));
        values.put("longcushionsbottommargin1"     ,queryValues.get("longcushionsbottommargin1"));
        values.put("longcushionsleftmargin1"     ,queryValues.get("longcushionsleftmargin1"));
        values.put("longcushionsrightmargin1"     ,queryValues.get("longcushionsrightmargin1"));
        values.put("shortcushionstopmargin1"     ,queryValues.get("shortcushionstopmargin1"));
        values.put("shortcushionsbottommargin1"     ,queryValues.get("shortcushionsbottommargin1"));
        values.put("shortcushionsleftmargin1"     ,queryValues.get("shortcushionsleftmargin1"));
        values.put("shortcushionsrightmargin1"     ,queryValues.get("shortcushionsrightmargin1"));

        values.put("projectorlocation2name"     ,queryValues.get("projectorlocation2name"));
        values.put("location2marksstyle"     ,queryValues.get("location2marksstyle"));
        values.put("surfacetopmargin2"     ,queryValues.get("surfacetopmargin2"));
        values.put("surfacebottommargin2"     ,queryValues.get("surfacebottommargin2"));
        values.put("surfaceleftmargin2"     ,queryValues.get("surfaceleftmargin2"));
        values.put("surfacerightmargin2"     ,queryValues.get("surfacerightmargin2"));
        values.put("displaycushionsmarks2"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks2"))));
        values.put("enablecushionsmargins2"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins2"))));
        values.put("longcushionstopmargin2"     ,queryValues.get("longcushionstopmargin2"));
        values.put("longcushionsbottommargin2"     ,queryValues.get("longcushionsbottommargin2"));
        values.put("longcushionsleftmargin2"     ,queryValues.get("longcushionsleftmargin2"));
        values.put("longcushionsrightmargin2"     ,queryValues.get("longcushionsrightmargin2"));
        values.put("shortcushionstopmargin2"     ,queryValues.get("shortcushionstopmargin2"));
        values.put("shortcushionsbottommargin2"     ,queryValues.get("shortcushionsbottommargin2"));
        values.put("shortcushionsleftmargin2"     ,queryValues.get("shortcushionsleftmargin2"));
        values.put("shortcushionsrightmargin2"     ,queryValues.get("shortcushionsrightmargin2"));

        values.put("projectorlocation3name"     ,queryValues.get("projectorlocation3name"));
        values.put("location3marksstyle"     ,queryValues.get("location3marksstyle"));
        values.put("surfacetopmargin3"     ,queryValues.get("surfacetopmargin3"));
        values.put("surfacebottommargin3"     ,queryValues.get("surfacebottommargin3"));
        values.put("surfaceleftmargin3"     ,queryValues.get("surfaceleftmargin3"));
        values.put("surfacerightmargin3"     ,queryValues.get("surfacerightmargin3"));
        values.put("displaycushionsmarks3"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks3"))));
        values.put("enablecushionsmargins3"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins3"))));
        values.put("longcushionstopmargin3"     ,queryValues.get("longcushionstopmargin3"));
        values.put("longcushionsbottommargin3"     ,queryValues.get("longcushionsbottommargin3"));
        values.put("longcushionsleftmargin3"     ,queryValues.get("longcushionsleftmargin3"));
        values.put("longcushionsrightmargin3"     ,queryValues.get("longcushionsrightmargin3"));
        values.put("shortcushionstopmargin3"     ,queryValues.get("shortcushionstopmargin3"));
        values.put("shortcushionsbottommargin3"     ,queryValues.get("shortcushionsbottommargin3"));
        values.put("shortcushionsleftmargin3"     ,queryValues.get("shortcushionsleftmargin3"));
        values.put("shortcushionsrightmargin3"     ,queryValues.get("shortcushionsrightmargin3"));

        values.put("projectorlocation4name"     ,queryValues.get("projectorlocation4name"));
        values.put("location4marksstyle"     ,queryValues.get("location4marksstyle"));
        values.put("surfacetopmargin4"     ,queryValues.get("surfacetopmargin4"));
        values.put("surfacebottommargin4"     ,queryValues.get("surfacebottommargin4"));
        values.put("surfaceleftmargin4"     ,queryValues.get("surfaceleftmargin4"));
        values.put("surfacerightmargin4"     ,queryValues.get("surfacerightmargin4"));
        values.put("displaycushionsmarks4"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks4"))));
        values.put("enablecushionsmargins4"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins4"))));
        values.put("longcushionstopmargin4"     ,queryValues.get("longcushionstopmargin4"));
        values.put("longcushionsbottommargin4"     ,queryValues.get("longcushionsbottommargin4"));
        values.put("longcushionsleftmargin4"     ,queryValues.get("longcushionsleftmargin4"));
        values.put("longcushionsrightmargin4"     ,queryValues.get("longcushionsrightmargin4"));
        values.put("shortcushionstopmargin4"     ,queryValues.get("shortcushionstopmargin4"));
        values.put("shortcushionsbottommargin4"     ,queryValues.get("shortcushionsbottommargin4"));
        values.put("shortcushionsleftmargin4"     ,queryValues.get("shortcushionsleftmargin4"));
        values.put("shortcushionsrightmargin4"     ,queryValues.get("shortcushionsrightmargin4"));

        values.put("slideshowduration"     ,queryValues.get("slideshowduration"));
        values.put("slideshowimagedisplayduration"     ,queryValues.get("slideshowimagedisplayduration"));
        values.put("slideshowimageupsidedown"    ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("slideshowimageupsidedown"))));

        values.put("videotopmargin"     ,queryValues.get("videotopmargin"));
        values.put("videobottommargin"     ,queryValues.get("videobottommargin"));
        values.put("videoleftmargin"     ,queryValues.get("videoleftmargin"));
        values.put("videorightmargin"     ,queryValues.get("videorightmargin"));
        values.put("fstintcolor"     ,queryValues.get("fstintcolor"));
        // The row id that insert returns is not kept, since updateSettings and getSettings address
        // the settings without needing it.
        db.insert(tableSettings, null, values);

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
    }

    public int updateSettings(HashMap<String, String> queryValues) {
        // Writes all 77 non-key columns of row 1, with the same twelve integer conversions as
        // insertSettings, and a key missing from the map sets its column to NULL. If row 1 does
        // not exist yet, 0 rows change and nothing is inserted, so insertSettings has to create it
        // first.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // settings are kept in the row with _Id 1
        String iD = "1";

        values.put("userStatusAtStart"     ,queryValues.get("userStatusAtStart"));
        values.put("autocheckupdate"       ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("autocheckupdate"))));
        values.put("displayscoring"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displayscoring"))));
        values.put("displaylinesmarks"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaylinesmarks"))));
        values.put("projectorlocationactive"     ,queryValues.get("projectorlocationactive"));

        values.put("projectorlocation1name"     ,queryValues.get("projectorlocation1name"));
        values.put("location1marksstyle"     ,queryValues.get("location1marksstyle"));
        values.put("surfacetopmargin1"     ,queryValues.get("surfacetopmargin1"));
        values.put("surfacebottommargin1"     ,queryValues.get("surfacebottommargin1"));
        values.put("surfaceleftmargin1"     ,queryValues.get("surfaceleftmargin1"));
        values.put("surfacerightmargin1"     ,queryValues.get("surfacerightmargin1"));
        values.put("displaycushionsmarks1"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks1"))));
        values.put("enablecushionsmargins1"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins1"))));
        values.put("longcushionstopmargin1"     ,queryValues.get("longcushionstopmargin1"));
        values.put("longcushionsbottommargin1"     ,queryValues.get("longcushionsbottommargin1"));
        values.put("longcushionsleftmargin1"     ,queryValues.get("longcushionsleftmargin1"));
        values.put("longcushionsrightmargin1"     ,queryValues.get("longcushionsrightmargin1"));
        values.put("shortcushionstopmargin1"     ,queryValues.get("shortcushionstopmargin1"));
        values.put("shortcushionsbottommargin1"     ,queryValues.get("shortcushionsbottommargin1"));
        values.put("shortcushionsleftmargin1"     ,queryValues.get("shortcushionsleftmargin1"));
        values.put("shortcushionsrightmargin1"     ,queryValues.get("shortcushionsrightmargin1"));

        values.put("projectorlocation2name"     ,queryValues.get("projectorlocation2name"));
        values.put("location2marksstyle"     ,queryValues.get("location2marksstyle"));
        values.put("surfacetopmargin2"     ,queryValues.get("surfacetopmargin2"));
        values.put("surfacebottommargin2"     ,queryValues.get("surfacebottommargin2"));
        values.put("surfaceleftmargin2"     ,queryValues.get("surfaceleftmargin2"));
        values.put("surfacerightmargin2"     ,queryValues.get("surfacerightmargin2"));
        values.put("displaycushionsmarks2"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks2"))));
        values.put("enablecushionsmargins2"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins2"))));
        values.put("longcushionstopmargin2"     ,queryValues.get("longcushionstopmargin2"));
        values.put("longcushionsbottommargin2"     ,queryValues.get("longcushionsbottommargin2"));
        values.put("longcushionsleftmargin2"     ,queryValues.get("longcushionsleftmargin2"));
        values.put("longcushionsrightmargin2"     ,queryValues.get("longcushionsrightmargin2"));
        values.put("shortcushionstopmargin2"     ,queryValues.get("shortcushionstopmargin2"));
        values.put("shortcushionsbottommargin2"     ,queryValues.get("shortcushionsbottommargin2"));
        values.put("shortcushionsleftmargin2"     ,queryValues.get("shortcushionsleftmargin2"));
        values.put("shortcushionsrightmargin2"     ,queryValues.get("shortcushionsrightmargin2"));

        values.put("projectorlocation3name"     ,queryValues.get("projectorlocation3name"));
        values.put("location3marksstyle"     ,queryValues.get("location3marksstyle"));
        values.put("surfacetopmargin3"     ,queryValues.get("surfacetopmargin3"));
        values.put("surfacebottommargin3"     ,queryValues.get("surfacebottommargin3"));
        values.put("surfaceleftmargin3"     ,queryValues.get("surfaceleftmargin3"));
        values.put("surfacerightmargin3"     ,queryValues.get("surfacerightmargin3"));
        values.put("displaycushionsmarks3"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks3"))));
        values.put("enablecushionsmargins3"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins3"))));
        values.put("longcushionstopmargin3"     ,queryValues.get("longcushionstopmargin3"));
        values.put("longcushionsbottommargin3"     ,queryValues.get("longcushionsbottommargin3"));
        values.put("longcushionsleftmargin3"     ,queryValues.get("longcushionsleftmargin3"));
        values.put("longcushionsrightmargin3"     ,queryValues.get("longcushionsrightmargin3"));
        values.put("shortcushionstopmargin3"     ,queryValues.get("shortcushionstopmargin3"));
        values.put("shortcushionsbottommargin3"     ,queryValues.get("shortcushionsbottommargin3"));
        values.put("shortcushionsleftmargin3"     ,queryValues.get("shortcushionsleftmargin3"));
        values.put("shortcushionsrightmargin3"     ,queryValues.get("shortcushionsrightmargin3"));

        values.put("projectorlocation4name"     ,queryValues.get("projectorlocation4name"));
        values.put("location4marksstyle"     ,queryValues.get("location4marksstyle"));
        values.put("surfacetopmargin4"     ,queryValues.get("surfacetopmargin4"));
        values.put("surfacebottommargin4"     ,queryValues.get("surfacebottommargin4"));
        values.put("surfaceleftmargin4"     ,queryValues.get("surfaceleftmargin4"));
        values.put("surfacerightmargin4"     ,queryValues.get("surfacerightmargin4"));
        values.put("displaycushionsmarks4"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("displaycushionsmarks4"))));
        values.put("enablecushionsmargins4"        ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("enablecushionsmargins4"))));
        values.put("longcushionstopmargin4"     ,queryValues.get("longcushionstopmargin4"));
        values.put("longcushionsbottommargin4"     ,queryValues.get("longcushionsbottommargin4"));
        values.put("longcushionsleftmargin4"     ,queryValues.get("longcushionsleftmargin4"));
        values.put("longcushionsrightmargin4"     ,queryValues.get("longcushionsrightmargin4"));
        values.put("shortcushionstopmargin4"     ,queryValues.get("shortcushionstopmargin4"));
        values.put("shortcushionsbottommargin4"     ,queryValues.get("shortcushionsbottommargin4"));
        values.put("shortcushionsleftmargin4"     ,queryValues.get("shortcushionsleftmargin4"));
        values.put("shortcushionsrightmargin4"     ,queryValues.get("shortcushionsrightmargin4"));

        values.put("slideshowduration"     ,queryValues.get("slideshowduration"));
        values.put("slideshowimagedisplayduration"     ,queryValues.get("slideshowimagedisplayduration"));
        values.put("slideshowimageupsidedown"    ,
                Integer.valueOf(My_Functions.getIntFromString(queryValues.get("slideshowimageupsidedown"))));

        values.put("videotopmargin"     ,queryValues.get("videotopmargin"));
        values.put("videobottommargin"     ,queryValues.get("videobottommargin"));
        values.put("videoleftmargin"     ,queryValues.get("videoleftmargin"));
        values.put("videorightmargin"     ,queryValues.get("videorightmargin"));
        values.put("fstintcolor"     ,queryValues.get("fstintcolor"));
        // Updating row
        int result = db.update(tableSettings, values,
                "_Id = ?", new String[]{iD});

        try{
            if( db != null && db.isOpen() )db.close();
        }catch(Exception ex){
            My_Functions.message(context, "" + ex);
        }
        return result;
    }

    /**
     * Reads every row without a filter and keeps the last one's values, which is row 1 when
     * insertSettings has run once. An empty table returns an empty map. Integer columns are read
     * with getInt and turned into decimal text, so every value in the map is a String.
     */
    public HashMap<String, String> getSettings() {
        HashMap<String, String> settingsMap = new HashMap<String, String>();
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT * FROM " + tableSettings;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                settingsMap.put("_Id", cursor.getString(0));
                settingsMap.put("userStatusAtStart", cursor.getString(1));
                // Stored as Integer by insertSettings and updateSettings, read back as an int and
                // returned as text such as "1".
                settingsMap.put("autocheckupdate", Integer.toString(cursor.getInt(2)));
                settingsMap.put("displayscoring", Integer.toString(cursor.getInt(3)));
                settingsMap.put("displaylinesmarks", Integer.toString(cursor.getInt(4)));
                settingsMap.put("projectorlocationactive", cursor.getString(5));

                // Location 1 occupies 6 to 21: name at 6, marks style at 7, surface margins at 8
                // to 11, the two cushion INT columns at 12 and 13, long-cushion margins at 14 to
                // 17 and short-cushion margins at 18 to 21.
                settingsMap.put("projectorlocation1name", cursor.getString(6));
                settingsMap.put("location1marksstyle", cursor.getString(7));
                settingsMap.put("surfacetopmargin1", cursor.getString(8));
                settingsMap.put("surfacebottommargin1", cursor.getString(9));
                settingsMap.put("surfaceleftmargin1", cursor.getString(10));
                settingsMap.put("surfacerightmargin1", cursor.getString(11));
                settingsMap.put("displaycushionsmarks1", Integer.toString(cursor.getInt(12)));
                settingsMap.put("enablecushionsmargins1", Integer.toString(cursor.getInt(13)));
                settingsMap.put("longcushionstopmargin1", cursor.getString(14));
                settingsMap.put("longcushionsbottommargin1", cursor.getString(15));
                settingsMap.put("longcushionsleftmargin1", cursor.getString(16));
                settingsMap.put("longcushionsrightmargin1", cursor.getString(17));
                settingsMap.put("shortcushionstopmargin1", cursor.getString(18));
                settingsMap.put("shortcushionsbottommargin1", cursor.getString(19));
                settingsMap.put("shortcushionsleftmargin1", cursor.getString(20));
                settingsMap.put("shortcushionsrightmargin1", cursor.getString(21));

                // Location 2 starts at 6 + 16 = 22, so its enablecushionsmargins2 sits at 22 + 7 =
                // 29, the same offset within the block as enablecushionsmargins1 at 13.
                settingsMap.put("projectorlocation2name", cursor.getString(22));
                settingsMap.put("location2marksstyle", cursor.getString(23));
                settingsMap.put("surfacetopmargin2", cursor.getString(24));
                settingsMap.put("surfacebottommargin2", cursor.getString(25));
                settingsMap.put("surfaceleftmargin2", cursor.getString(26));
                settingsMap.put("surfacerightmargin2", cursor.getString(27));
                settingsMap.put("displaycushionsmarks2", Integer.toString(cursor.getInt(28)));
                settingsMap.put("enablecushionsmargins2", Integer.toString(cursor.getInt(29)));
                settingsMap.put("longcushionstopmargin2", cursor.getString(30));
                settingsMap.put("longcushionsbottommargin2", cursor.getString(31));
                settingsMap.put("longcushionsleftmargin2", cursor.getString(32));
                settingsMap.put("longcushionsrightmargin2", cursor.getString(33));
                settingsMap.put("shortcushionstopmargin2", cursor.getString(34));
                settingsMap.put("shortcushionsbottommargin2", cursor.getString(35));
                settingsMap.put("shortcushionsleftmargin2", cursor.getString(36));
                settingsMap.put("shortcushionsrightmargin2", cursor.getString(37));

                // Location 3 starts at 6 + 32 = 38 and runs to 53, following the same
                // sixteen-column order.
                settingsMap.put("projectorlocation3name", cursor.getString(38));
                settingsMap.put("location3marksstyle", cursor.getString(39));
                settingsMap.put("surfacetopmargin3", cursor.getString(40));
                settingsMap.put("surfacebottommargin3", cursor.getString(41));
                settingsMap.put("surfaceleftmargin3", cursor.getString(42));
                settingsMap.put("surfacerightmargin3", cursor.getString(43));
                settingsMap.put("displaycushionsmarks3", Integer.toString(cursor.getInt(44)));
                settingsMap.put("enablecushionsmargins3", Integer.toString(cursor.getInt(45)));
                settingsMap.put("longcushionstopmargin3", cursor.getString(46));
                settingsMap.put("longcushionsbottommargin3", cursor.getString(47));
                settingsMap.put("longcushionsleftmargin3", cursor.getString(48));
                settingsMap.put("longcushionsrightmargin3", cursor.getString(49));
                settingsMap.put("shortcushionstopmargin3", cursor.getString(50));
                settingsMap.put("shortcushionsbottommargin3", cursor.getString(51));
                settingsMap.put("shortcushionsleftmargin3", cursor.getString(52));
                settingsMap.put("shortcushionsrightmargin3", cursor.getString(53));

                // Location 4 starts at 6 + 48 = 54 and ends at 69, the last of the four blocks.
                settingsMap.put("projectorlocation4name", cursor.getString(54));
                settingsMap.put("location4marksstyle", cursor.getString(55));
                settingsMap.put("surfacetopmargin4", cursor.getString(56));
                settingsMap.put("surfacebottommargin4", cursor.getString(57));
                settingsMap.put("surfaceleftmargin4", cursor.getString(58));
                settingsMap.put("surfacerightmargin4", cursor.getString(59));
                settingsMap.put("displaycushionsmarks4", Integer.toString(cursor.getInt(60)));
                settingsMap.put("enablecushionsmargins4", Integer.toString(cursor.getInt(61)));
                settingsMap.put("longcushionstopmargin4", cursor.getString(62));
                settingsMap.put("longcushionsbottommargin4", cursor.getString(63));
                settingsMap.put("longcushionsleftmargin4", cursor.getString(64));
                settingsMap.put("longcushionsrightmargin4", cursor.getString(65));
                settingsMap.put("shortcushionstopmargin4", cursor.getString(66));
                settingsMap.put("shortcushionsbottommargin4", cursor.getString(67));
                settingsMap.put("shortcushionsleftmargin4", cursor.getString(68));
                settingsMap.put("shortcushionsrightmargin4", cursor.getString(69));

                // After the four blocks end at 69, the slideshow fields take 70 to 72 and the
                // video margins 73 to 76, with fstintcolor last at 77. A column appended to the
                // end of CREATE TABLE would land at index 78 and would need its own line here.
                settingsMap.put("slideshowduration", cursor.getString(70));
                settingsMap.put("slideshowimagedisplayduration", cursor.getString(71));
                settingsMap.put("slideshowimageupsidedown", Integer.toString(cursor.getInt(72)));

                settingsMap.put("videotopmargin", cursor.getString(73));
                settingsMap.put("videobottommargin", cursor.getString(74));
                settingsMap.put("videoleftmargin", cursor.getString(75));
                settingsMap.put("videorightmargin", cursor.getString(76));
                settingsMap.put("fstintcolor", cursor.getString(77));

            } while (cursor.moveToNext());
        }
        try {
            if( cursor != null && !cursor.isClosed() )cursor.close();
            if( db != null && db.isOpen() )db.close();
        } catch (Exception ex) {
            My_Functions.message(context, "" + ex);
        }
        return settingsMap;
    }

}
