/*
 * Checks the home screen: what it posts on start, which screen each button opens when online and
 * what happens offline, then follows the main screen's notes sheet and the landscape screen's
 * record button end to end. Network state is set on the shadow ConnectivityManager before
 * HomeActivity starts, and sticky EventBus events are cleared before each test because the default
 * bus outlives a single test.
 */
package quarivan.basuri.modul.ui

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ads2.InterstitialAdManager
import app.bottomsheet.FirestoreSheet
import app.bottomsheet.NotesFragment
import model.MediaItem
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import quarivan.basuri.modul.R
import quarivan.basuri.modul.modul.QuarivanMainActivity
import quarivan.basuri.modul.modul.QuarivanMainActivityLandscape
import quarivan.basuri.modul.modul.QuarivanMainActivityPotrait

// Never press Back here: HomeActivity.onBackPressed calls System.exit.
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val connectivity get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun clearSticky() = EventBus.getDefault().removeAllStickyEvents()

    private fun online() {
        val caps = ShadowNetworkCapabilities.newInstance()
        // A Wi-Fi transport on the active network is what makes the device count as online here.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    private fun startHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun startedBy(home: HomeActivity, button: android.view.View): String? {
        // Returns the class name of the activity the click started, or null if it started none.
        button.performClick()
        return shadowOf(home).nextStartedActivity?.component?.className
    }

    @Test
    fun postsTheSixSongsAndButtonsOpenTheScreens() {
        online()
        val home = startHome()

        @Suppress("UNCHECKED_CAST")
        val songs = EventBus.getDefault().getStickyEvent(ArrayList::class.java) as ArrayList<MediaItem>
        assertEquals(6, songs.size)
        // The sixth song points at a raw resource through its URI.
        assertEquals("android.resource://quarivan.basuri.modul/raw/xxx", songs[5].pathRaw)
        // The addSong flag in preferences records that the songs were posted.
        assertTrue(home.getSharedPreferences("quarivan_basuri_modul", Context.MODE_PRIVATE).getBoolean("addSong", false))

        assertEquals(QuarivanMainActivityLandscape::class.java.name, startedBy(home, home.binding.btn1))
        assertEquals(QuarivanMainActivity::class.java.name, startedBy(home, home.binding.btn2))
        assertEquals(QuarivanMainActivityPotrait::class.java.name, startedBy(home, home.binding.btn3))

        home.binding.btn4.performClick()
        // Fragment transactions commit later on the main looper, so it is idled before looking for
        // the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is FirestoreSheet })
    }

    @Test
    fun offlineOnlineButtonsOnlyToast() {
        // No active default network, so every online-only button must refuse.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val home = startHome()

        assertNull(startedBy(home, home.binding.btn2))
        assertEquals("No Internet Connection, Turn On Your Data", ShadowToast.getTextOfLatestToast())
        // Reset so the next check sees btn4's own toast, not the earlier one.
        ShadowToast.reset()
        home.binding.btn4.performClick()
        assertEquals("No Internet Connection, Turn On Your Data", ShadowToast.getTextOfLatestToast())
        assertTrue(home.supportFragmentManager.fragments.none { it is FirestoreSheet })
    }

    @Test
    fun mainScreenWidgetNotesShowRunsTheNoteAsText() {
        online()
        val home = startHome()
        home.binding.btn2.performClick()
        // The main screen is built from the intent home started, as a real launch would be.
        val main = Robolectric.buildActivity(QuarivanMainActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        main.findViewById<View>(R.id.btnNotes).performClick()
        looper.idle()
        // The sheet is looked up under the tag AudioRecordTest.
        val notes = main.supportFragmentManager.findFragmentByTag("AudioRecordTest") as NotesFragment
        notes.requireView().findViewById<View>(R.id.btnAddNote).performClick()
        val editor = ShadowDialog.getLatestDialog() as AlertDialog
        editor.findViewById<EditText>(R.id.noteInput)!!.setText("Do Re Mi")
        // Confirming the editor adds the note, and the idle lets the list show the new row.
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()

        val list = notes.requireView().findViewById<RecyclerView>(R.id.notesList)
        val row = list.getChildAt(0)
        // The centre of the first row, with one timestamp shared by both events.
        val (x, y, t) = Triple(row.left + row.width / 2f, row.top + row.height / 2f, SystemClock.uptimeMillis())
        // The tap goes through the list's own touch dispatch as a down and an up 50 ms apart, not
        // through performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        looper.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)

        // Picking the first dialog item shows the note in the main screen's running text.
        assertEquals("Do Re Mi", main.findViewById<TextView>(R.id.tvRunningText).text.toString())
    }

    @Test
    @Config(qualifiers = "w760dp-h360dp-land-xxhdpi")
    fun sidewaysPhoneLandscapeScreenRecordButtonIsReachableAndRecords() {
        // Runs in a short, wide landscape configuration, where the record button must still get
        // room.
        val home = startHome()
        home.binding.btn1.performClick()
        val screen = Robolectric.buildActivity(QuarivanMainActivityLandscape::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one such fragment is attached.
        val recorder = screen.supportFragmentManager.fragments.single { it is InterstitialAdManager } as InterstitialAdManager

        // A positive height shows the button was laid out in this configuration.
        assertTrue(recorder.btnRecord.height > 0)
        // Granting first lets the click start recording instead of asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        recorder.btnRecord.performClick()
        // The recorder is set only once recording has started.
        assertNotNull(recorder.recorder)
    }
}
