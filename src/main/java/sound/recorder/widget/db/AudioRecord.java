package sound.recorder.widget.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One saved recording, a row of audioRecords. filePath is the full path of the file. selected is the
 * list screens' selection flag and is not stored.
 */
@Entity(tableName = "audioRecords")
public final class AudioRecord {
    public String filename;
    public String filePath;
    public long date;
    public String duration;
    @PrimaryKey(autoGenerate = true)
    public int id;
    @Ignore
    public boolean selected;

    public AudioRecord(String filename, String filePath, long date, String duration) {
        this.filename = filename;
        this.filePath = filePath;
        this.date = date;
        this.duration = duration;
    }
}
