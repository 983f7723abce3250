/*
 * Drives the splash screen under Robolectric and checks what it does before and after the gate
 * screen it starts for a result. Each test builds the activity through startSplash, which also
 * runs the main looper for 200 ms of simulated time. It then reads the starts Robolectric recorded
 * and feeds a result back with receiveResult. Remote-config values set for one test are cleared by
 * resetConfig after it.
 */
package quarivan.basuri.modul.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @After
    fun resetConfig() = FirebaseRemoteConfig.reset()

    private fun startSplash(): SplashScreenActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Runs main-looper tasks due within 200 ms of simulated time, so anything the splash posts
        // or delays in that window has run before a test looks at started activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return splash
    }

    @Test
    fun savesAppInfoAndOpensTheGateForResult() {
        val splash = startSplash()

        // Taking the recorded start also removes it from Robolectric's list, so each test reads it
        // once.
        val started = shadowOf(splash).nextStartedActivityForResult
        assertEquals(BeforeSplashScreen::class.java.name, started.intent.component!!.className)
        assertEquals(1212, started.requestCode)
        val prefs = splash.getSharedPreferences("quarivan_basuri_modul", Context.MODE_PRIVATE)
        assertEquals("Quarivan Klakson Basuri", prefs.getString("appName", null))
        assertEquals("basuri_modul", prefs.getString("jsonName", null))
        assertEquals(7, prefs.getInt("versionCode", 0))
        assertEquals(splash.interstitialId, prefs.getString("interstitialId", null))
    }

    @Test
    fun gateOkOpensHomeAndFinishes() {
        val splash = startSplash()
        val gate = shadowOf(splash).nextStartedActivityForResult.intent

        shadowOf(splash).receiveResult(gate, Activity.RESULT_OK, Intent())

        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun gateExitFinishesWithoutHome() {
        val splash = startSplash()
        val gate = shadowOf(splash).nextStartedActivityForResult.intent

        shadowOf(splash).receiveResult(gate, Activity.RESULT_OK, Intent().putExtra("exit", true))

        // Drains every recorded start until nextStartedActivity gives null, so a Home start
        // anywhere in the list fails the check, not only one that comes first.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component!!.className }
        assertTrue(started.none { it == HomeActivity::class.java.name })
        assertTrue(splash.isFinishing)
    }

    @Test
    fun noNetworkFetchFailsSoTheGatePassesToHome() {
        FirebaseRemoteConfig.setValue("maintenance", true)
        FirebaseRemoteConfig.setValue("show_dialog", true)
        val splash = startSplash()
        // The network is taken away only after the splash is up, so the gate built next from the
        // same intent starts with no active network.
        shadowOf(splash.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val started = shadowOf(splash).nextStartedActivityForResult
        val gate = Robolectric.buildActivity(BeforeSplashScreen::class.java, started.intent).setup().get()
        // 300 ms lets the gate finish its failed fetch and set its result; the dialog check then
        // shows that maintenance and show_dialog led to no dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(splash).receiveResult(started.intent, shadowOf(gate).resultCode, shadowOf(gate).resultIntent)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
