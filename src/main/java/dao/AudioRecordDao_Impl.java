/*
 * Carries out the DAO on a RoomDatabase. The constructor builds one insert adapter and one delete
 * adapter, each pairing a fixed SQL statement with a binder; insert and delete run them inside a
 * transaction. getAll maps a cursor to new AudioRecord objects by column name. Every method blocks
 * the calling thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import sound.recorder.widget.db.AudioRecord;

public final class AudioRecordDao_Impl implements AudioRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<AudioRecord> __insertionAdapterOfAudioRecord;

    private final EntityDeletionOrUpdateAdapter<AudioRecord> __deletionAdapterOfAudioRecord;

    public AudioRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Bind positions follow the column order in the SQL: 1 filename, 2 filePath, 3 date from
        // timestamp, 4 duration, 5 id; reordering either side swaps values between columns.
        this.__insertionAdapterOfAudioRecord = new EntityInsertionAdapter<AudioRecord>(__db) {
            @Override public final String createQuery() {
                // id 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `audioRecords` (`filename`,`filePath`,`date`,`duration`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override public final void bind(SupportSQLiteStatement statement, AudioRecord entity) {
                statement.bindString(1, entity.fileName);
                statement.bindString(2, entity.filePath);
                statement.bindLong(3, entity.timestamp);
                statement.bindString(4, entity.duration);
                statement.bindLong(5, entity.id);
            }
        };
        // Only the id is bound, so a record whose id is not in the table deletes nothing, and its
        // other fields never matter.
        this.__deletionAdapterOfAudioRecord = new EntityDeletionOrUpdateAdapter<AudioRecord>(__db) {
            @Override public final String createQuery() {
                return "DELETE FROM `audioRecords` WHERE `id` = ?";
            }

            @Override public final void bind(SupportSQLiteStatement statement, AudioRecord entity) {
                statement.bindLong(1, entity.id);
            }
        };
    }

    @Override public final void insert(AudioRecord audioRecord) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAudioRecord.insert(audioRecord);
            // Reached only if the insert did not throw; a conflict under INSERT OR ABORT throws,
            // endTransaction then rolls back, and the exception reaches the caller.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override public final void delete(List<AudioRecord> audioRecords) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the statement once per record within the one transaction, so a failure part way
            // undoes the earlier deletes; an empty list commits without changes.
            __deletionAdapterOfAudioRecord.handleMultiple(audioRecords);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override public final List<AudioRecord> getAll() {
        final String _sql = "SELECT * FROM audioRecords";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are resolved by name once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<AudioRecord> _result = new ArrayList<AudioRecord>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final AudioRecord _item = new AudioRecord(_cursor.getString(_cursorIndexOfFilename), _cursor.getString(_cursorIndexOfFilePath), _cursor.getLong(_cursorIndexOfDate), _cursor.getString(_cursorIndexOfDuration));
                // id is not a constructor argument, so it is set after the object is built.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _result.add(_item);
            }
            // An empty table gives an empty list, never null.
            return _result;
        } finally {
            // Runs even when mapping throws, closing the cursor and returning the statement to
            // Room's pool.
            _cursor.close();
            _statement.release();
        }
    }
}
