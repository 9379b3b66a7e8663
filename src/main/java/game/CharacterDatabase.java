/*
 * Stores one row per character in the SQLite table CharactersStatus, and reads or rewrites those
 * rows. Reads either return a raw Cursor or map the first matching row into a CharacterRecord.
 * They always read columns by position as strings and parse the numeric ones. Writes build
 * ContentValues keyed by column name and target a row by its _id. Any change of schema version, up
 * or down, drops the table and recreates it empty, so stored rows do not survive it.
 */
package game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CharacterDatabase extends SQLiteOpenHelper {

    /**
     * Opens the database file CharactersStatus.db at schema version 1 with the default cursor
     * factory; changing this version number leads to the drop-and-recreate path in onUpgrade.
     */
    public CharacterDatabase(Context context) {
        super(context, "CharactersStatus.db", null, 1);
    }

    /**
     * Returns every row with all columns in table order; the caller owns the returned cursor and
     * must close it.
     */
    public Cursor queryAll()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("select * from " + "CharactersStatus", null);
        return res;
    }

    /**
     * Plain alias for queryAll.
     */
    public Cursor query() { return queryAll(); }

    public CharacterRecord getCharacterById(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The projection order fixes the indexes read below: 0 _id, 1 characterName, 2 the column
        // literally named false, 3 howManyTransformation, 4 unlockedTrans.
        Cursor cursor = db.query(
                "CharactersStatus",
                new String[] { "_id", "characterName", "false", "howManyTransformation", "unlockedTrans" },
                "_id=?",
                new String[] { String.valueOf(id) },
                null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // Columns 0, 2 and 3 go through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException; the finally block still closes the cursor in that case.
        try {
            return new CharacterRecord(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    Integer.parseInt(cursor.getString(2)),
                    Integer.parseInt(cursor.getString(3)),
                    cursor.getString(4)
            );
        } finally {
            cursor.close();
        }
    }

    public CharacterRecord getCharacterByName(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(
                "CharactersStatus",
                new String[] { "_id", "characterName", "false", "howManyTransformation", "unlockedTrans" },
                "characterName=?",
                new String[] { name },
                null, null, null, null);
        CharacterRecord item = null;
        // A name with no matching row yields null instead of a record.
        if(cursor != null && cursor.moveToFirst()) {
            item = new CharacterRecord(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    Integer.parseInt(cursor.getString(2)),
                    Integer.parseInt(cursor.getString(3)),
                    cursor.getString(4)
            );
        }
        if (cursor != null) {
            cursor.close();
        }
        return item;
    }

    public boolean insertCharacter(int id, String name, int unlocked, int transformationCount, String unlockedTransformations) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The caller chooses _id; because it is the INTEGER PRIMARY KEY, inserting an id that
        // already exists makes insert return -1 and this method return false.
        contentValues.put("_id", id);
        contentValues.put("characterName", name);
        // The unlocked argument is stored in the column named false.
        contentValues.put("false", unlocked);
        contentValues.put("howManyTransformation", transformationCount);
        contentValues.put("unlockedTrans", unlockedTransformations);
        long result = db.insert("CharactersStatus", null, contentValues);
        // SQLiteDatabase.insert returns -1 on failure and the new row id otherwise.
        if(result == -1)
            return false;
        else
            return true;
    }

    public boolean updateUnlocked(String id, int unlocked) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // _id is written back with the same value it is matched on, so the key stays the same and
        // only the false column really changes.
        contentValues.put("_id", id);
        contentValues.put("false", unlocked);
        // The count of updated rows is not read, so the method returns true even when no row has
        // this id.
        db.update("CharactersStatus", contentValues, "_id = ?",new String[] { id } );
        return true;
    }


    public boolean updateTransformation(String id, int transformationCount, String unlockedTransformations) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Only the two transformation columns change; the name and the unlocked flag keep their
        // stored values.
        contentValues.put("_id", id);
        contentValues.put("howManyTransformation", transformationCount);
        contentValues.put("unlockedTrans", unlockedTransformations);
        db.update("CharactersStatus", contentValues, "_id = ?",new String[] { id } );
        return true;
    }

    public boolean updateUnlockedTrans(String id, String unlockedTransformations) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", id);
        // Only unlockedTrans changes for the matched row.
        contentValues.put("unlockedTrans", unlockedTransformations);
        db.update("CharactersStatus", contentValues, "_id = ?",new String[] { id } );
        return true;
    }

    public boolean updateCharacter(String id, String name, int unlocked, int transformationCount, String unlockedTransformations) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Rewrites every column of the row with this id; when no row matches, nothing is inserted.
        contentValues.put("_id", id);
        contentValues.put("characterName", name);
        contentValues.put("false", unlocked);
        contentValues.put("howManyTransformation", transformationCount);
        contentValues.put("unlockedTrans", unlockedTransformations);
        db.update("CharactersStatus", contentValues, "_id = ?",new String[] { id } );
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Under SQLite type affinity, howManyTransformation is TEXT, so an integer count is stored
        // as text. unlockedTrans is INTEGER, so a numeric-looking string may be stored as a
        // number. The reads use getString for every column, which returns either form as text.
        db.execSQL(
                "CREATE TABLE " + "CharactersStatus" +
                        " (" +
                        "_id INTEGER PRIMARY KEY," +
                        "characterName TEXT," +
                        "false INTEGER," +
                        "howManyTransformation TEXT," +
                        "unlockedTrans INTEGER" +
                        ")"
        );
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Delegating to onUpgrade makes a downgrade also drop and recreate the table.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All stored character rows are lost here; onCreate then builds the empty table again.
        db.execSQL("DROP TABLE IF EXISTS " + "CharactersStatus");
        onCreate(db);
    }
}
