/*
 * Runs ListingMusicActivity through select-all, deselecting one row, deleting, opening and closing
 * the edit bar, loading again and going back. It reuses the seeding, waiting and row helpers of
 * ListingActivityTest, which write three rows and their files, then poll the main looper until the
 * list matches each expected state.
 */
package sound.recorder.widget.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sound.recorder.widget.ui.activity.ListingActivityTest.onWorker;
import static sound.recorder.widget.ui.activity.ListingActivityTest.row;
import static sound.recorder.widget.ui.activity.ListingActivityTest.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quarivan.basuri.modul.R;

import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.db.AudioRecord;

@RunWith(RobolectricTestRunner.class)
public class ListingMusicActivityTest {
    /**
     * Uses the same cleanup as ListingActivityTest, so rows saved here never reach the next test.
     */
    @After
    public void emptyTable() throws Exception {
        ListingActivityTest.clearTable();
    }

    @Test
    public void selectAllCountsAndDeleteRemovesExactlyTheSelected() throws Exception {
        File[] files = ListingActivityTest.saveRecordings("a", "b", "c");
        ListingMusicActivity activity = Robolectric.buildActivity(ListingMusicActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TextView count = activity.findViewById(R.id.tvSelectedCount);
        waitFor(() -> list.getChildCount() == 3);

        // The long click opens selection mode; select all then marks all three rows, and the
        // counter reads "N selected".
        row(list, 0).performLongClick();
        activity.findViewById(R.id.btnSelectAll).performClick();
        assertEquals("3 selected", count.getText().toString());
        waitFor(() -> ((CheckBox) row(list, 2).findViewById(R.id.checkbox)).isChecked());
        // Taking one row out of the selection keeps it.
        row(list, 1).performClick();
        // Only rows a and c stay selected, so delete must remove exactly their rows and files and
        // keep b.
        assertEquals("2 selected", count.getText().toString());

        activity.findViewById(R.id.btnDelete).performClick();
        waitFor(() -> list.getChildCount() == 1 && !files[2].exists());
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        List<AudioRecord> rows = ListingActivityTest.savedRows();
        assertEquals(1, rows.size());
        assertEquals("b", rows.get(0).fileName);
        // Finishing a delete also leaves selection mode, hiding the edit bar.
        assertEquals(View.GONE, activity.findViewById(R.id.editBar).getVisibility());

        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editBar).getVisibility());
        activity.findViewById(R.id.btnCloseEdit).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.editBar).getVisibility());
        // Closing the edit bar hides it at once, but the row checkboxes go back to hidden only
        // after the looper runs, hence the wait.
        waitFor(() -> row(list, 0).findViewById(R.id.checkbox).getVisibility() == View.GONE);

        // A row saved after the screen opened shows once loaded again.
        onWorker(() -> AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).audioRecordDao().insert(new AudioRecord("d", files[1].getPath(), 0L, "00:04")));
        activity.findViewById(R.id.btnLoad).performClick();
        // The new row d reuses b's file path and appears second, because the list keeps save
        // order.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("d", ((TextView) row(list, 1).findViewById(R.id.filename)).getText().toString());

        activity.findViewById(R.id.btnBack).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
