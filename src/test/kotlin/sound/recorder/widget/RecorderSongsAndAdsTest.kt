/*
 * Tests the VBA widget's rewarded fragment under Robolectric. The songs button needs the audio
 * permission, then lists songs posted as a sticky EventBus event and plays the one picked. Ad
 * loading is checked too, with the full-screen ad used up when recording starts. hostVBA adds the
 * fragment to the widget's container by hand and idles so it is attached.
 */
package sound.recorder.widget

import android.Manifest
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.ads2.RewardedAdManager
import app.bottomsheet.BottomSheetListSong
import app.preferences.AppPreferences
import model.MediaItem
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import quarivan.basuri.modul.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecorderSongsAndAdsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The VBA widget in a screen's layout and one toggled in code, as QuarivanMainActivity does. */
    private fun hostVBA(): Pair<AppCompatActivity, RewardedAdManager> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(RecordWidgetVBA(activity, null))
        val widget = RecordWidgetVBA(activity)
        activity.supportFragmentManager.beginTransaction().add(widget.binding.container.id, widget.state).commit()
        idle()
        return activity to widget.state
    }

    /**
     * Sticky events outlive a test, so songs posted by one test would otherwise reach the next
     * test's sheet.
     */
    @After
    fun clearSongs() = EventBus.getDefault().removeAllStickyEvents()

    @Test
    fun pickedSongPlaysOnceTheMusicPermissionIsHeld() {
        // The first title keeps its trailing space, and the sheet must list it unchanged.
        val songs = arrayListOf("Basuri Sample 1 " to "android.resource://quarivan.basuri.modul/raw/bbb",
            "Basuri Sample 2" to "android.resource://quarivan.basuri.modul/raw/ccc").map { (title, path) ->
            MediaItem().apply { setTitle(title); setPathRaw(path) }
        }
        EventBus.getDefault().postSticky(ArrayList(songs))
        // Robolectric's media player only plays sources given MediaInfo; the second song, the item
        // clicked below, gets 1000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(songs[1].pathRaw)), ShadowMediaPlayer.MediaInfo(1000, 0))
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val (activity, m) = hostVBA()

        m.requireView().findViewById<View>(R.id.btnSongs).performClick()
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("AudioRecordTest") as BottomSheetListSong
        assertEquals(listOf("Basuri Sample 1 ", "Basuri Sample 2"), sheet.songs)
        val list = sheet.requireView().findViewById<ListView>(R.id.listView)
        // Position 1 picks the second song, the one given media info above.
        list.performItemClick(null, 1, 1)
        idle(10)
        assertTrue(m.mediaPlayer.isPlaying)
        assertEquals(View.VISIBLE, sheet.binding.iconView.visibility)
        sheet.binding.iconView.performClick()
        assertEquals(View.GONE, sheet.binding.iconView.visibility)
    }

    @Test
    fun songsButtonAsksForTheMusicPermission() {
        // Without READ_MEDIA_AUDIO granted, the button only asks for it and shows no sheet.
        val (activity, m) = hostVBA()
        m.requireView().findViewById<View>(R.id.btnSongs).performClick()
        idle()
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNull(activity.supportFragmentManager.findFragmentByTag("AudioRecordTest"))
    }

    @Test
    fun adsLoadAndTheRewardedAdShowsOnRecord() {
        val prefs = AppPreferences(app)
        // The ids are stored before hostVBA creates the fragment, and by the time it returns both
        // ads have loaded.
        prefs.preferences.edit().putString(prefs.interstitialIdKey, "interstitial").putString(prefs.rewardIdKey, "reward").commit()
        val (_, m) = hostVBA()
        assertTrue(m.adReady && m.adLoaded)
        assertNotNull(m.loadedAd)
        assertNotNull(m.fullscreenAd)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        m.btnRecord.performClick()
        idle()
        // Starting to record uses up the loaded full-screen ad, so the field is null while the
        // recorder has started.
        assertNull(m.fullscreenAd)
        assertNotNull(m.recorder)
    }
}
