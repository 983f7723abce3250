/*
 * Room generates the implementation; insert adds one row, getAll returns every row, and delete
 * removes rows by primary key.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import sound.recorder.widget.db.AudioRecord;

/**
 * Rows of audioRecords. Every call blocks, so callers run it off the main thread.
 */
@Dao
public interface AudioRecordDao {
    @Insert
    void insert(AudioRecord audioRecord);

    @Query("SELECT * FROM audioRecords")
    List<AudioRecord> getAll();

    @Delete
    void delete(List<AudioRecord> audioRecords);
}
