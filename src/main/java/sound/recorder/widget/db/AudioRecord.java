/*
 * A Room entity for the audioRecords table whose public fields map straight to columns, with
 * fileName stored as filename and timestamp as date.
 */
package sound.recorder.widget.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One saved recording, a row of audioRecords. filePath is the full path of the file; timestamp is the
 * date in ms. selected is the list screens' selection flag and is not stored.
 */
@Entity(tableName = "audioRecords")
public final class AudioRecord {
    @ColumnInfo(name = "filename")
    public String fileName;
    public String filePath;
    @ColumnInfo(name = "date")
    public long timestamp;
    public String duration;
    @PrimaryKey(autoGenerate = true)
    public int id;
    @Ignore
    public boolean selected;

    /**
     * id is left at 0, which Room's autoGenerate treats as unset, so the database assigns it on
     * insert.
     */
    public AudioRecord(String filename, String filePath, long date, String duration) {
        this.fileName = filename;
        this.filePath = filePath;
        this.timestamp = date;
        this.duration = duration;
    }
}
