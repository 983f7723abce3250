/*
 * Exercises the recorder widget and the fragment it hosts under Robolectric. The tests cover which
 * instrument screens show which fragment, and recording with a timer and waveform. They also cover
 * saving under a new name into files and the database, cancelling and deleting, and the buttons
 * that open sheets and list screens. hostHB gives a fresh host with the fragment attached, record
 * starts a recording with the microphone permission granted, and sheet finds the bottom sheet
 * shown under the shared tag. idle drives the main looper, which every click that commits a
 * fragment or posts work needs before its effect can be checked.
 */
package sound.recorder.widget

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.ads2.InterstitialAdManager
import app.ads2.RewardedAdManager
import app.bottomsheet.FilenameSheet
import app.bottomsheet.NotesFragment
import app.bottomsheet.SettingsSheet
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import quarivan.basuri.modul.R
import quarivan.basuri.modul.modul.QuarivanMainActivity
import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape
import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait
import sound.recorder.widget.db.AppDatabase
import sound.recorder.widget.db.AudioRecord
import sound.recorder.widget.ui.activity.ListingActivity
import sound.recorder.widget.ui.activity.ListingMusicActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RecordWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * With the default 0 it runs only tasks already due; larger values advance simulated time,
     * which the recording timer needs.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** An HB widget in a screen's layout and a second one toggled in code, as the landscape screen does. */
    private fun hostHB(): Pair<AppCompatActivity, InterstitialAdManager> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(RecordWidgetHB(activity, null))
        val widget = RecordWidgetHB(activity)
        // The toggle commits a fragment transaction, which only runs once the looper is idled
        // below.
        widget.toggleFragment()
        idle()
        return activity to widget.fragmentState
    }

    /** Starts a recording and writes what the microphone would have written. */
    private fun record(m: InterstitialAdManager): File {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        m.btnRecord.performClick()
        // Robolectric's recorder writes no audio, so the file gets known content that the rename
        // test later reads back from the new path.
        return File(m.filePath).apply { writeText("audio") }
    }

    /**
     * Every sheet in these tests is shown under this one tag, so the lookup gives the sheet added
     * last, as buttonsOpenSheetsAndLists relies on when settings and then notes are opened.
     */
    private fun sheet(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("AudioRecordTest")

    @Test
    fun instrumentScreensShowTheirRecorderFragment() {
        for (cls in listOf(QuarivanMainActivity::class.java, QuarivanMainActivityLandscape::class.java, QuarivanMainActivityPotrait::class.java)) {
            val activity = Robolectric.buildActivity(cls).setup().get()
            idle(100)
            val fragment = activity.supportFragmentManager.fragments.single { it is InterstitialAdManager }
            assertTrue(fragment.isAdded)
            // Only the plain main screen hosts the rewarded variant; for the landscape and
            // portrait screens both sides of the check are false.
            assertEquals(cls == QuarivanMainActivity::class.java, fragment is RewardedAdManager)
            val widget = activity.findViewById<View>(R.id.llRecord)
            assertNotNull(widget.findViewById(R.id.btnRecord))
            assertNotNull(widget.findViewById(R.id.waveformView))
        }
    }

    @Test
    fun togglingAnExpandedWidgetReattachesItsRecorder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(RecordWidgetHB(activity, null))
        val widget = RecordWidgetHB(activity)
        widget.toggleFragment()
        idle()
        // A second toggle on the expanded widget must leave the recorder attached with its view,
        // not removed.
        widget.toggleFragment()
        idle()
        assertTrue(widget.fragmentState.isAdded)
        assertNotNull(widget.fragmentState.view?.findViewById(R.id.btnRecord))
    }

    @Test
    fun recordStopAndSaveUnderANewName() {
        val (activity, m) = hostHB()
        val file = record(m)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(m.recorder).state)
        // 1100 ms of simulated time is just over one second, so the timer reads 00:00:01 and at
        // least one amplitude has reached the waveform.
        idle(1100)
        assertEquals("00:00:01", m.timerLabel.text.toString())
        assertTrue(m.waveformView.amplitudes.isNotEmpty())

        m.btnDone.performClick()
        idle()
        assertNull(m.recorder)
        val sheet = sheet(activity) as FilenameSheet
        val input = sheet.requireView().findViewById<TextInputEditText>(R.id.filenameInput)
        // The name field starts as the recording's file name without its .mp3 suffix.
        assertEquals(m.fileName.removeSuffix(".mp3"), input.text.toString())
        input.setText("take one")
        sheet.requireView().findViewById<View>(R.id.okBtn).performClick()
        idle()

        // Saving renames rather than copies: the first file is gone, and the new one at dirPath
        // plus the typed name and .mp3 holds the same content.
        assertFalse(file.exists())
        val saved = File(m.dirPath + "take one.mp3")
        assertEquals("audio", saved.readText())
        val dao = AppDatabase.getDatabase(app).audioRecordDao()
        var rows = listOf<AudioRecord>()
        // The row is written off the main thread, so this polls up to 50 times 100 ms, five
        // seconds in all. It queries on its own executor because Room by default rejects queries
        // on the main thread, which is the test thread here.
        for (i in 0 until 50) {
            rows = Executors.newSingleThreadExecutor().submit<List<AudioRecord>> { dao.all }.get()
            if (rows.isNotEmpty()) break
            Thread.sleep(100)
        }
        val row = rows.single()
        assertEquals("take one", row.fileName)
        assertEquals(saved.path, row.filePath)
        assertEquals("00:00:01", row.duration)
    }

    @Test
    fun doneOnTheMainScreenStopsAndCancelInTheSheetDeletesTheRecording() {
        val activity = Robolectric.buildActivity(QuarivanMainActivity::class.java).setup().get()
        idle(100)
        val m = activity.supportFragmentManager.fragments.single { it is RewardedAdManager } as RewardedAdManager
        val file = record(m)
        m.btnDone.performClick()
        idle()
        assertNull(m.recorder)
        val sheet = sheet(activity) as FilenameSheet
        assertEquals(m.fileName.removeSuffix(".mp3"), sheet.requireView().findViewById<TextInputEditText>(R.id.filenameInput).text.toString())
        sheet.requireView().findViewById<View>(R.id.cancelBtn).performClick()
        idle()
        assertFalse(file.exists())
        // Cancelling in the sheet also leaves btnDone disabled.
        assertFalse(m.btnDone.isEnabled)
    }

    @Test
    fun deleteButtonCancelsTheRecording() {
        val (_, m) = hostHB()
        val file = record(m)
        // Kept before the click so the released state can be checked on the same recorder even if
        // the fragment drops its reference.
        val recorder = m.recorder
        m.btnDelete.performClick()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        assertEquals("The recording has been cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
        assertEquals("00:00:00", m.timerLabel.text.toString())
    }

    @Test
    fun buttonsOpenSheetsAndLists() {
        val (activity, m) = hostHB()
        val view = m.requireView()
        view.findViewById<View>(R.id.btnSettings).performClick()
        idle()
        assertTrue(sheet(activity) is SettingsSheet)
        view.findViewById<View>(R.id.btnNotes).performClick()
        idle()
        assertTrue(sheet(activity) is NotesFragment)
        view.findViewById<View>(R.id.btnRecordings).performClick()
        assertEquals(ListingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        view.findViewById<View>(R.id.btnMusic).performClick()
        assertEquals(ListingMusicActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the music button starts nothing and shows a toast instead; the
        // button checks above ran with the network present.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        view.findViewById<View>(R.id.btnMusic).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("No Internet Connection, Turn On your Data", ShadowToast.getTextOfLatestToast())
    }
}
