/*
 * Checks the gate activity that runs before the splash: from remote-config values it either
 * finishes at once with RESULT_OK or shows a dialog for maintenance or an update. Each test sets
 * its values with FirebaseRemoteConfig.setValue before starting the gate, and the result code, an
 * "exit" extra or a store intent show which path was taken.
 */
package quarivan.basuri.modul.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import quarivan.basuri.modul.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BeforeSplashScreenTest {

    @After
    fun resetConfig() = FirebaseRemoteConfig.reset()

    private fun startGate(): BeforeSplashScreen {
        val gate = Robolectric.buildActivity(BeforeSplashScreen::class.java).setup().get()
        // 300 ms of simulated time let the gate read its config and then finish or show its
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return gate
    }

    /**
     * Looks up a view in the most recently shown dialog, which is the gate's.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun passPathHandsOkBackToTheSplash() {
        val gate = startGate()

        // With no values set the gate passes straight through: RESULT_OK without the exit extra.
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        // A missing result intent counts as having no exit extra.
        assertFalse(shadowOf(gate).resultIntent?.hasExtra("exit") ?: false)
        assertTrue(gate.isFinishing)
    }

    @Test
    fun maintenanceDialogExitsWithExitResult() {
        FirebaseRemoteConfig.setValue("show_dialog", true)
        FirebaseRemoteConfig.setValue("maintenance", true)
        val gate = startGate()

        assertEquals(gate.getString(R.string.dialog_maintenance), (dialogView(R.id.tv_message) as TextView).text.toString())
        val exit = dialogView(R.id.btn_primary) as Button
        assertEquals("Exit", exit.text.toString())
        // The cancel button is hidden, so the maintenance dialog cannot be dismissed.
        assertEquals(View.GONE, dialogView(R.id.btn_cancel).visibility)
        exit.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        // The exit extra tells the caller to close instead of continuing.
        assertTrue(shadowOf(gate).resultIntent.hasExtra("exit"))
        assertTrue(gate.isFinishing)
    }

    @Test
    fun forcedUpdateOpensTheStorePage() {
        FirebaseRemoteConfig.setValue("show_dialog", true)
        FirebaseRemoteConfig.setValue("force_update", true)
        // Without force_update the same version value gives the optional dialog checked in the
        // last test.
        FirebaseRemoteConfig.setValue("current_version_code", 8)
        val gate = startGate()

        assertEquals(View.GONE, dialogView(R.id.btn_cancel).visibility)
        dialogView(R.id.btn_primary).performClick()

        val store = shadowOf(gate).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is addressed by the app's package id.
        assertTrue(store.data.toString().endsWith("id=quarivan.basuri.modul"))
        // The gate stays open after sending the user to the store.
        assertFalse(gate.isFinishing)
    }

    @Test
    fun optionalUpdateCancelGoesOn() {
        FirebaseRemoteConfig.setValue("show_dialog", true)
        FirebaseRemoteConfig.setValue("current_version_code", 8)
        val gate = startGate()

        assertEquals(gate.getString(R.string.dialog_msg_update_app_version), (dialogView(R.id.tv_message) as TextView).text.toString())
        dialogView(R.id.btn_cancel).performClick()
        // The looper is idled 200 ms before the result is read, so work posted by the cancel click
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        assertTrue(gate.isFinishing)
    }
}
