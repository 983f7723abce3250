/*
 * Drives ListingActivity through listing, playing, selecting, deleting, reloading and closing, and
 * supplies the static helpers that ListingMusicActivityTest reuses. Rows are written to the Room
 * table on worker threads, and the activity loads them asynchronously. waitFor then pumps the main
 * looper until the screen shows the expected state.
 */
package sound.recorder.widget.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quarivan.basuri.modul.R;

import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.db.AudioRecord;

@RunWith(RobolectricTestRunner.class)
public class ListingActivityTest {
    /** Empties the table, then saves one row and one file per name (Room refuses the main thread). */
    static File[] saveRecordings(String... names) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File[] files = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(context.getFilesDir(), names[i] + ".mp3");
            // createNewFile returns false when the file is already there, so the exists fallback
            // lets a file left over from an earlier run count as present.
            assertTrue(files[i].createNewFile() || files[i].exists());
        }
        clearTable();
        onWorker(() -> {
            for (int i = 0; i < names.length; i++) {
                // Record i gets a timestamp of i whole days in milliseconds and a duration of
                // "00:0" plus i, e.g. index 1 gives 86400000 and "00:01"; that duration form holds
                // only for fewer than ten names.
                AppDatabase.getDatabase(context).audioRecordDao().insert(new AudioRecord(names[i], files[i].getPath(), i * 86_400_000L, "00:0" + i));
            }
        });
        return files;
    }

    // The database outlives a test, so each test starts and ends with an empty table.
    static void clearTable() throws Exception {
        onWorker(() -> AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).clearAllTables());
    }

    @After
    public void emptyTable() throws Exception {
        clearTable();
    }

    static List<AudioRecord> savedRows() throws Exception {
        AtomicReference<List<AudioRecord>> rows = new AtomicReference<>();
        onWorker(() -> rows.set(AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).audioRecordDao().getAll()));
        return rows.get();
    }

    static void onWorker(Runnable work) throws Exception {
        Thread thread = new Thread(work);
        thread.start();
        // join blocks until the work is done, so callers can read its results as soon as onWorker
        // returns.
        thread.join();
    }

    /** Runs the main looper until the worker threads' results are shown. */
    static void waitFor(BooleanSupplier done) throws Exception {
        // The condition is checked before each round. Each round advances the looper clock 20 ms
        // and sleeps 20 ms of real time for the worker threads, so 250 rounds give about five
        // seconds before the final assert fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // The rows all fit on the screen, so child i shows record i.
    static View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }

    @Test
    public void listsPlaysSelectsDeletesAndCloses() throws Exception {
        File[] files = saveRecordings("first", "second", "third");
        Activity activity = Robolectric.buildActivity(ListingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("second", ((TextView) row(list, 1).findViewById(R.id.filename)).getText().toString());
        // Record 1 was saved one day after the epoch, formatted as dd/MM/yy in the default time
        // zone; the meta line joins duration and date with two spaces.
        String date = new SimpleDateFormat("dd/MM/yy").format(new Date(86_400_000L));
        assertEquals("00:01  " + date, ((TextView) row(list, 1).findViewById(R.id.file_meta)).getText().toString());

        // A tap outside selection mode plays the recording.
        row(list, 1).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivityWidget.class.getName(), played.getComponent().getClassName());
        assertEquals(files[1].getPath(), played.getStringExtra(PlayerActivityWidget.EXTRA_FILE_PATH));

        // The long click only enters selection mode: row 0 is selected by the click that follows,
        // since it ends up deleted.
        row(list, 0).performLongClick();
        waitFor(() -> row(list, 0).findViewById(R.id.checkbox).getVisibility() == View.VISIBLE);
        row(list, 0).performClick();
        row(list, 2).performClick();
        waitFor(() -> ((CheckBox) row(list, 2).findViewById(R.id.checkbox)).isChecked());
        // In selection mode, taps toggle rows and start no activity.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        activity.findViewById(R.id.btnDelete).performClick();
        // Rows 0 and 2 were selected, so both their rows and their files go, while the file of
        // "second" stays.
        waitFor(() -> list.getChildCount() == 1 && !files[2].exists());
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        List<AudioRecord> rows = savedRows();
        assertEquals(1, rows.size());
        assertEquals("second", rows.get(0).fileName);
        // Deleting also ends selection mode, hiding the checkbox again.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.checkbox).getVisibility());

        // A row saved after the screen opened shows once reloaded.
        onWorker(() -> AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).audioRecordDao().insert(new AudioRecord("fourth", files[1].getPath(), 0L, "00:04")));
        activity.findViewById(R.id.btnReload).performClick();
        waitFor(() -> list.getChildCount() == 2);
        // The list follows save order rather than timestamp: "fourth" carries timestamp 0 yet
        // shows after "second".
        assertEquals("fourth", ((TextView) row(list, 1).findViewById(R.id.filename)).getText().toString());

        activity.findViewById(R.id.btnClose).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
