/*
 * Gives the app a single Room database file named audioRecords that holds AudioRecord rows,
 * reached through audioRecordDao(). getDatabase builds it on the first call under double-checked
 * locking and returns that same instance on every later call.
 */
package sound.recorder.widget.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.AudioRecordDao;

@Database(entities = {AudioRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase
    extends RoomDatabase {
    
    public abstract AudioRecordDao audioRecordDao();

    // One database for the whole app, opened on first use
    private static volatile AppDatabase instance;

    public static AppDatabase getDatabase(Context context) {
        if(instance == null) {
            synchronized(AppDatabase.class) {
                if(instance == null) {
                    // Uses the application context, so the shared instance does not keep the
                    // caller's activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "audioRecords").build();
                }
            }
        }
        return instance;
    }
}
