package sound.recorder.widget.db;

import android.content.Context;

import dao.AudioRecordDao;
import dao.AudioRecordDao_Impl;

import h1.d_2;
import h1.j_2;
import h1.t_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import l1.c_2;
import l1.e_2;

import m3.f_2;

public final class AppDatabase_Impl
    extends AppDatabase {
    
    // Lazily created DAO, volatile for double-checked locking
    public volatile AudioRecordDao_Impl daoInstance;
    

    @Override public final j_2 d() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // Only audioRecords is listed, with empty shadow-table and view maps.
        return new j_2(this, shadowTablesMap, viewTables, "audioRecords");
    }
    
    @Override public final e_2 e(d_2 config) {
        // The first hash string equals the identity hash inserted in a(); keep the two in step
        // when the schema changes.
        t_2 openCallback = new t_2(config, new t_2.a_2(1) {
            // Create the audioRecords table and the master table with the identity hash
            @Override public final void a(c_2 _db) {
                var db = _db;
                m1.c_2 database = (m1.c_2) db;
                // These columns must match what g() expects, otherwise the check there returns
                // false.
                database.s("CREATE TABLE IF NOT EXISTS `audioRecords` (`filename` TEXT NOT NULL, `filePath` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                m1.c_2 frameworkSQLiteDatabase = (m1.c_2) db;
                frameworkSQLiteDatabase.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                m1.c_2 frameworkSQLiteDatabase2 = (m1.c_2) db;
                // INSERT OR REPLACE keeps a single row with id 42, so running this again adds no
                // duplicate.
                frameworkSQLiteDatabase2.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca265144e8e8577cbb304718ef835e3f')");
            }

            // Drop the audioRecords table, then check each registered callback
            @Override public final void b(c_2 _db) {
                var db = _db;
                ((m1.c_2) db).s("DROP TABLE IF EXISTS `audioRecords`");
                var list = AppDatabase_Impl.this.f;
                if(list != null) {
                    int i = 0;
                    for(var obj : list) {
                        var callback = AppDatabase_Impl.this.f.get(i);
                        Objects.requireNonNull(callback);
                        i += 1;
                    }
                }
            }

            @Override public final void c(c_2 _db) {
                var db = _db;
                var list = AppDatabase_Impl.this.f;
                if(list != null) {
                    int i = 0;
                    for(var obj : list) {
                        var callback = AppDatabase_Impl.this.f.get(i);
                        Objects.requireNonNull(callback);
                        i += 1;
                    }
                }
            }

            // Keep the opened database and pass it to each registered callback
            @Override public final void d(c_2 _db) {
                var db = _db;
                // The database is stored and passed to n(db) before any callback runs, so
                // callbacks see it already set.
                AppDatabase_Impl.this.a =
                    db;

                AppDatabase_Impl.this.n(db);

                var list = AppDatabase_Impl.this.f;
                if(list != null) {
                    int i = 0;
                    // i advances in step with the loop, so the list must not change while
                    // callbacks run, or iteration fails.
                    for(var obj : list) {
                        var callback = AppDatabase_Impl.this.f.get(i);
                        callback.a(db);
                        i += 1;
                    }
                }
            }

            @Override public final void e() {
            }

            @Override public final void f(c_2 db) {
                d.b_2.n(db);
            }

            // Compare the expected audioRecords schema with the one found in the database
            @Override public final t_2.b_2 g(c_2 db) {
                // Capacity 5 matches the five columns.
                HashMap<String, j1.a_2.a_3> hashMap = new HashMap(5);
                hashMap.put("filename", new j1.a_2.a_3("filename", "TEXT", true, 0, null, 1));
                hashMap.put("filePath", new j1.a_2.a_3("filePath", "TEXT", true, 0, null, 1));
                hashMap.put("date", new j1.a_2.a_3("date", "INTEGER", true, 0, null, 1));
                hashMap.put("duration", new j1.a_2.a_3("duration", "TEXT", true, 0, null, 1));
                // Only id has 1 in the fourth argument, matching its PRIMARY KEY in the create
                // statement.
                hashMap.put("id", new j1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                j1.a_2 tableInfo = new j1.a_2("audioRecords", hashMap, new HashSet(0), new HashSet(0));
                var tableInfo2 = j1.a_2.a(db, "audioRecords");
                // On any difference, both table descriptions go into the message so the mismatch
                // can be read.
                if(!tableInfo.equals(tableInfo2)) {
                    return new t_2.b_2(false, "audioRecords(sound.recorder.widget.db.AudioRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                return new t_2.b_2(true, null);
            }
        }, "ca265144e8e8577cbb304718ef835e3f", "47f1d6b1d3201a608672be44351b6b1b");
        Context context = config.a;
        f_2.r(context, "context");
        e_2.b_2 configuration = new e_2.b_2(context, config.b, openCallback, false, false);
        return config.c.b(configuration);
    }
    
    @Override public final List<i1.a_2> g(Map<Class<? extends q8.b_2>, q8.b_2> specs) {
        // Always an empty list, whatever specs holds.
        return Arrays.asList(new i1.a_2[0]);
    }
    @Override public final Set<Class<? extends q8.b_2>> i() {
        return new HashSet();
    }
    
    @Override public final Map<Class<?>, List<Class<?>>> j() {
        HashMap<Class<?>, List<Class<?>>> types = new HashMap();
        types.put(AudioRecordDao.class, Collections.emptyList());
        return types;
    }
    
    /**
     * Double-checked: the unlocked read returns quickly once set, and the second check under the
     * lock stops two threads each creating a DAO. This relies on daoInstance being volatile.
     */
    @Override public final AudioRecordDao audioRecordDao() {
        AudioRecordDao_Impl audioRecordDao_Impl;
        /* Thread-safe lazy initialization */
        if(daoInstance != null) {
            return daoInstance;
        }
        synchronized(this) {
            if(daoInstance == null) {
                daoInstance = new AudioRecordDao_Impl(this);
            }
            // Read inside the lock so the returned value is the one set or seen there.
            audioRecordDao_Impl = daoInstance;
        }
        return audioRecordDao_Impl;
    }
}
