package sound.recorder.widget.db;

import dao.AudioRecordDao;

import h1.s;

/**
 * AppDatabase_Impl creates the DAO once and returns that same instance afterwards.
 */
public abstract class AppDatabase
    extends s {
    
    public abstract AudioRecordDao audioRecordDao();
}
