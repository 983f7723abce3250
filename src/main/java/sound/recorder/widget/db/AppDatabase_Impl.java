/*
 * Room's concrete database for the audioRecords table. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, validates and drops the schema and hands the opened database to
 * registered callbacks; it then asks the configured factory for the SQLite helper.
 * createInvalidationTracker watches audioRecords, clearAllTables deletes every row inside a
 * transaction, and audioRecordDao lazily builds one DAO that all callers share.
 */
package sound.recorder.widget.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.AudioRecordDao;
import dao.AudioRecordDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl
    extends AppDatabase {
    
    // Lazily created DAO, volatile for double-checked locking
    public volatile AudioRecordDao_Impl daoInstance;
    

    /**
     * Both maps are empty because the schema has no shadow tables and no views, so only
     * audioRecords itself is tracked for changes.
     */
    @Override public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "audioRecords");
    }
    
    /**
     * The delegate is built for schema version 1, and the two hash strings are handed to
     * RoomOpenHelper to compare with what an existing database file records.
     */
    @Override public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash string equals the identity hash inserted in createAllTables(); keep the two in step
        // when the schema changes.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Create the audioRecords table and the master table with the identity hash
            @Override public final void createAllTables(SupportSQLiteDatabase _db) {
                // These columns must match what onValidateSchema() expects, otherwise the check there returns
                // false.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `audioRecords` (`filename` TEXT NOT NULL, `filePath` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single master row with fixed id 42 holds the identity hash, and INSERT OR
                // REPLACE keeps it one row even if creation runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca265144e8e8577cbb304718ef835e3f')");
            }

            // Drop the audioRecords table, then check each registered callback
            @Override public final void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS lets the drop run without error on a database where the table was
                // never created.
                _db.execSQL("DROP TABLE IF EXISTS `audioRecords`");
                var list = AppDatabase_Impl.this.mCallbacks;
                if(list != null) {
                    int i = 0;
                    for(var obj : list) {
                        // Index i moves in step with the loop, so get(i) is the element just
                        // visited; a null entry throws NullPointerException.
                        var callback = AppDatabase_Impl.this.mCallbacks.get(i);
                        Objects.requireNonNull(callback);
                        i += 1;
                    }
                }
            }

            // Like dropAllTables, this only walks the registered callbacks and requires each one
            // to be non-null.
            @Override public final void onCreate(SupportSQLiteDatabase _db) {
                var list = AppDatabase_Impl.this.mCallbacks;
                if(list != null) {
                    int i = 0;
                    for(var obj : list) {
                        var callback = AppDatabase_Impl.this.mCallbacks.get(i);
                        Objects.requireNonNull(callback);
                        i += 1;
                    }
                }
            }

            // Keep the opened database and pass it to each registered callback
            @Override public final void onOpen(SupportSQLiteDatabase _db) {
                var db = _db;
                // The database is stored and passed to internalInitInvalidationTracker(db) before any callback runs, so
                // callbacks see it already set.
                AppDatabase_Impl.this.mDatabase =
                    db;

                AppDatabase_Impl.this.internalInitInvalidationTracker(db);

                var list = AppDatabase_Impl.this.mCallbacks;
                if(list != null) {
                    int i = 0;
                    for(var obj : list) {
                        var callback = AppDatabase_Impl.this.mCallbacks.get(i);
                        // Callbacks are called in list order, each receiving the database that was
                        // just stored.
                        callback.onOpen(db);
                        i += 1;
                    }
                }
            }

            @Override public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS content-sync triggers before a migration; audioRecords is not
                // an FTS table, so createAllTables adds none.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compare the expected audioRecords schema with the one found in the database
            @Override public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> hashMap = new HashMap(5);
                hashMap.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
                hashMap.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                hashMap.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                // id alone has primary-key position 1; the other columns have 0 because they are
                // not part of the key.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // The foreign-key and index sets are empty, so a table found with an extra index
                // or foreign key fails the equality check below.
                TableInfo tableInfo = new TableInfo("audioRecords", hashMap, new HashSet(0), new HashSet(0));
                var found = TableInfo.read(db, "audioRecords");
                if(!tableInfo.equals(found)) {
                    // The message prints both the expected and the found table, so the column that
                    // differs can be read from the failure.
                    return new RoomOpenHelper.ValidationResult(false, "audioRecords(sound.recorder.widget.db.AudioRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ca265144e8e8577cbb304718ef835e3f", "47f1d6b1d3201a608672be44351b6b1b");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        // The concrete SQLite helper comes from the factory carried in config rather than being
        // fixed in this class.
        return config.sqliteOpenHelperFactory.create(configuration);
    }
    
    @Override public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Schema version 1 has no auto-migrations, so this list and the required spec set below
        // are both empty.
        return Arrays.asList(new Migration[0]);
    }
    @Override public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
    
    @Override public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> types = new HashMap();
        // The DAO is mapped to an empty list because it needs no type converters.
        types.put(AudioRecordDao.class, Collections.emptyList());
        return types;
    }

    @Override public final void clearAllTables() {
        // Fails when called on the main thread, because the delete, checkpoint and VACUUM below
        // all block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `audioRecords`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even if the delete threw; the checkpoint copies
            // write-ahead log content into the main file, and the cursor is closed at once because
            // only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if(!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
    
    @Override public final AudioRecordDao audioRecordDao() {
        AudioRecordDao_Impl audioRecordDao_Impl;
        /* Thread-safe lazy initialization */
        if(daoInstance != null) {
            // Once the DAO exists, the volatile read returns it without taking the lock.
            return daoInstance;
        }
        synchronized(this) {
            if(daoInstance == null) {
                daoInstance = new AudioRecordDao_Impl(this);
            }
            // Copying the field to a local inside the lock makes the method return the value seen
            // under the lock.
            audioRecordDao_Impl = daoInstance;
        }
        return audioRecordDao_Impl;
    }
}
