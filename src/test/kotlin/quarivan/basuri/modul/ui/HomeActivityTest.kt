package quarivan.basuri.modul.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.bottomsheet.FirestoreSheet
import model.MediaItem
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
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
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    private fun startHome() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun startedBy(home: HomeActivity, button: android.view.View): String? {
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
        assertEquals("android.resource://quarivan.basuri.modul/raw/xxx", songs[5].pathRaw)
        assertTrue(home.getSharedPreferences("quarivan_basuri_modul", Context.MODE_PRIVATE).getBoolean("addSong", false))

        assertEquals(QuarivanMainActivityLandscape::class.java.name, startedBy(home, home.binding.btn1))
        assertEquals(QuarivanMainActivity::class.java.name, startedBy(home, home.binding.btn2))
        assertEquals(QuarivanMainActivityPotrait::class.java.name, startedBy(home, home.binding.btn3))

        home.binding.btn4.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is FirestoreSheet })
    }

    @Test
    fun offlineOnlineButtonsOnlyToast() {
        shadowOf(connectivity).setDefaultNetworkActive(false)
        val home = startHome()

        assertNull(startedBy(home, home.binding.btn2))
        assertEquals("No Internet Connection, Turn On Your Data", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        home.binding.btn4.performClick()
        assertEquals("No Internet Connection, Turn On Your Data", ShadowToast.getTextOfLatestToast())
        assertTrue(home.supportFragmentManager.fragments.none { it is FirestoreSheet })
    }
}
