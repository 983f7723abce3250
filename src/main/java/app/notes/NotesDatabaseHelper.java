/*
 * Opens the notes_db SQLite database and defines its one notes table, whose timestamp column
 * defaults to the insert time.
 */
package app.notes;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NotesDatabaseHelper extends SQLiteOpenHelper {
    public NotesDatabaseHelper(Activity activity) {
        // Raising this version number makes the next open run onUpgrade.
        super(activity, "notes_db", null, 3);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE notes(id INTEGER PRIMARY KEY AUTOINCREMENT,note TEXT,timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops and recreates the table, so every stored note is lost.
        db.execSQL("DROP TABLE IF EXISTS notes");
        db.execSQL(
                "CREATE TABLE notes(id INTEGER PRIMARY KEY AUTOINCREMENT,note TEXT,timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }
}
