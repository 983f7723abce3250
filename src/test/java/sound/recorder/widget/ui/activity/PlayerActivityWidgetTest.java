/*
 * Opens PlayerActivityWidget on a path under the app's files directory and checks two things.
 * First, the forward and backward buttons move the player and the seek bar by the same 1000 ms
 * step. Second, a failing data source ends in a toast that carries the exception message.
 */
package sound.recorder.widget.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityWidgetTest {
    // Robolectric's MediaPlayer reads no file: the test tells it what each path holds.
    static PlayerActivityWidget open(String path) {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, PlayerActivityWidget.class).putExtra(PlayerActivityWidget.EXTRA_FILE_PATH, path);
        return Robolectric.buildActivity(PlayerActivityWidget.class, intent).setup().get();
    }

    static String path(String name) {
        return new File(ApplicationProvider.getApplicationContext().getFilesDir(), name).getPath();
    }

    @Test
    public void skipsMoveThePlayerAndTheSeekBarTogether() {
        String path = path("take.mp3");
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, which is why the
        // seek bar's maximum is 5000 right after setup.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PlayerActivityWidget activity = open(path);
        assertEquals(5000, activity.binding.seekBar.getMax());
        activity.binding.btnPlay.performClick();
        // The click leaves the player paused, so position and progress change only through the
        // skips below.
        assertFalse(activity.mediaPlayer.isPlaying());

        int position = activity.mediaPlayer.getCurrentPosition();
        int progress = activity.binding.seekBar.getProgress();
        // Each seek lands when the main looper runs.
        activity.binding.btnForward.performClick();
        shadowOf(getMainLooper()).idle();
        activity.binding.btnForward.performClick();
        shadowOf(getMainLooper()).idle();
        // Two forward clicks add 2000 ms, so each step is 1000 ms; one backward click then brings
        // it to the start plus 1000.
        assertEquals(position + 2000, activity.mediaPlayer.getCurrentPosition());
        assertEquals(progress + 2000, activity.binding.seekBar.getProgress());
        activity.binding.btnBackward.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(position + 1000, activity.mediaPlayer.getCurrentPosition());
        assertEquals(progress + 1000, activity.binding.seekBar.getProgress());

        activity.binding.btnClose.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingFileShowsTheError() {
        String path = path("missing.mp3");
        // Setting this path as the data source throws, and the activity must show exactly the
        // exception message as its latest toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new FileNotFoundException(path + ": open failed: ENOENT"));
        open(path);
        assertEquals(path + ": open failed: ENOENT", ShadowToast.getTextOfLatestToast());
    }
}
