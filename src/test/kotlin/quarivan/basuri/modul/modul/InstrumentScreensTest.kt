/*
 * Drives the three instrument screens through their buttons, keyboard, image picker, settings,
 * notes and back handling, running every test once per screen class. Each run gets the screen
 * class, its button highlight colour and the id of the view that shows notes, so one test body can
 * check screens whose layouts differ. Helpers read colours from view backgrounds and playbacks
 * from the shadow of SoundPoolLoader's pool, and preferences are written with commit before start
 * so the screen reads them when it is created.
 */
package quarivan.basuri.modul.modul

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import app.ads.MainActivity
import app.notes.Note
import app.permission.SoundPoolLoader
import app.preferences.AppPreferences
import app.tracking.ActionTracker
import common.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import quarivan.basuri.modul.R
import quarivan.basuri.modul.modul.keyboard.PianoKeyBoard
import java.time.Duration

/** The three instrument screens, each job once per screen: their listeners are different code. */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp")
class InstrumentScreensTest(private val screen: Class<out MainActivity>, private val highlight: Int, private val noteId: Int) {

    companion object {
        /**
         * Each array is one run: screen class, highlight colour and note view id, and the name
         * pattern labels runs by class. The colour literals exceed Int.MAX_VALUE so they are
         * Longs, and toInt keeps the same 32 bits, the form Android uses for colour ints.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun screens() = listOf(
            arrayOf(QuarivanMainActivity::class.java, 0xFFB42929.toInt(), R.id.tvRunningText),
            arrayOf(QuarivanMainActivityLandscape::class.java, 0xFF3700B3.toInt(), R.id.et_note),
            arrayOf(QuarivanMainActivityPotrait::class.java, 0xFFB42929.toInt(), R.id.et_note))
    }

    /**
     * Opened on the application context, so a write here is seen by screens started afterwards.
     */
    private val prefs get() = AppPreferences(RuntimeEnvironment.getApplication()).preferences
    /**
     * Index i holds the button for set i + 1.
     */
    private val buttons = listOf(R.id.btnAudio1, R.id.btnAudio2, R.id.btnAudio3, R.id.btnAudio4)
    /**
     * Each call builds and starts a new instance, so a test can start a second screen that reads
     * what the first stored.
     */
    private fun start() = Robolectric.buildActivity(screen).setup()
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * The first child of the content frame is the inflated layout's root view.
     */
    private fun root(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    /**
     * Throws ClassCastException if the root's background is not a plain colour drawable.
     */
    private fun rootColor(a: Activity) = (root(a).background as ColorDrawable).color
    /**
     * Plain colour and shaped backgrounds both give their fill colour; anything else gives 0,
     * which never equals an expected colour, and the !! fails for a GradientDrawable without a
     * solid colour.
     */
    private fun shade(v: View) = when (val bg = v.background) {
        is ColorDrawable -> bg.color
        is GradientDrawable -> bg.color!!.defaultColor
        else -> 0
    }

    /** Only button [set] is highlighted, and the keyboard's slot 8 plays that set's sample. */
    private fun assertSet(a: Activity, set: Int) {
        // The main screen's button 4 has its own highlight colour; every other highlight is the screen's.
        val lit = if (set == 4 && screen == QuarivanMainActivity::class.java) 0xFF3700B3.toInt() else highlight
        // Every button other than the chosen set must show the unlit colour.
        buttons.forEachIndexed { i, id -> assertEquals(if (i + 1 == set) lit else 0xFF018786.toInt(), shade(a.findViewById(id))) }
        a.findViewById<PianoKeyBoard>(R.id.keyboard).play(8)
        val slot8 = listOf(R.raw.suara_putih_1, R.raw.bus_1, R.raw.basuri_do, R.raw.trumpet_2)
        // Of the four slot-8 samples, the chosen set's must be the only one the shadow pool
        // recorded as played; for set 2 that is exactly bus_1.
        assertEquals(listOf(slot8[set - 1]), slot8.filter { shadowOf(SoundPoolLoader.soundPool).wasResourcePlayed(it) })
    }

    /**
     * Returns the string form of the view target Glide tagged on the background view; the tests
     * look for the picked image's URI in it.
     */
    private fun glideModel(a: Activity) =
        a.findViewById<View>(R.id.background).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()

    @Test
    fun opensWithSetOneTheLoadingDialogBannerAndInterstitial() {
        val a = start().get()
        assertSet(a, 1)
        // Bitwise test of the window flags: keep-screen-on must be set.
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // Only the portrait screen shows its loading dialog; the other two dismiss theirs at once.
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog?
        assertEquals(screen == QuarivanMainActivityPotrait::class.java, dialog?.isShowing == true)
        // Six seconds of simulated time let delayed dismissal and ad loading run.
        idle(6000)
        // A missing dialog counts as not showing.
        assertFalse(dialog?.isShowing == true)
        assertTrue(ShadowLog.getLogsForTag("AdMob").any { it.msg == "Ad loaded successfully" })
        assertTrue(a.interstitialLoaded)
    }

    @Test
    fun eachButtonHighlightsItselfAndLoadsItsSet() {
        val a = start().get()
        // Set 4 first: the next button must reset it.
        for (set in listOf(4, 1, 2, 3)) {
            a.findViewById<View>(buttons[set - 1]).performClick()
            assertSet(a, set)
        }
    }

    @Test
    fun touchingAKeyPlaysItsSlotAtTheVolumeSetting() {
        // Written before start so the screen reads it at creation; 50 is expected to come out as
        // volume 0.5 below.
        prefs.edit().putInt("volume", 50).commit()
        val kb = start().get().findViewById<PianoKeyBoard>(R.id.keyboard)
        // Touch points are measured in twentieths of the keyboard width.
        val key = kb.width / 20f
        // The first point, 6.5 units across near the bottom edge, and the second, 9 units across
        // near the top, must hit the keys that play suara_putih_0 and suara_hitam_1.
        for ((x, y) in listOf(key * 6.5f to kb.height * 0.9f, key * 9f to kb.height * 0.3f)) {
            // Each touch is a down and an up at the same point, both at time zero.
            kb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            kb.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        }
        val pool = shadowOf(SoundPoolLoader.soundPool)
        // The 50 setting gives a left volume of 0.5, and single also proves that key played
        // exactly once.
        assertEquals(0.5f, pool.getResourcePlaybacks(R.raw.suara_putih_0).single().leftVolume)
        assertEquals(1, pool.getResourcePlaybacks(R.raw.suara_hitam_1).size)
    }

    @Test
    fun pictureAsksForThePermissionThenShowsThePickedImageNowAndNextTime() {
        val a = start().get()
        val pick = a.findViewById<View>(R.id.action_image)
        // Without the permission the click must ask for it instead of opening the picker.
        pick.performClick()
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).nextStartedActivityForResult.intent.action)

        shadowOf(a.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // With the permission granted, the same click starts a pick request for a result.
        pick.performClick()
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // Registers the png extension so a type lookup for the picked file's name gives image/png.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val uri = "file:///sdcard/Pictures/bg.png"
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        // The picked URI is stored under imageUri, so it outlives this screen.
        assertEquals(uri, prefs.getString("imageUri", null))
        assertTrue(glideModel(a).contains(uri))
        // A new screen loads the stored URI into its background as well.
        assertTrue(glideModel(start().get()).contains(uri))
    }

    @Test
    fun backgroundColourFromSettingsAndItsChangesWhileResumed() {
        // Committed before start, so the screen is created with red.
        prefs.edit().putInt("backgroundColor", Color.RED).commit()
        val controller = start()
        val a = controller.get()
        assertEquals(Color.RED, rootColor(a))
        prefs.edit().putInt("backgroundColor", Color.BLUE).commit()
        // A change while resumed applies at once, without restarting the screen.
        assertEquals(Color.BLUE, rootColor(a))
        controller.pause()
        prefs.edit().putInt("backgroundColor", Color.GREEN).commit()
        // After pause the change to green is ignored, so the colour stays blue.
        assertEquals(Color.BLUE, rootColor(a))
    }

    @Test
    fun noteFromTheNotesSheetRunsAsText() {
        val view = start().get().findViewById<TextView>(noteId)
        // Posting a completed note must reach the open screen's note view.
        ActionTracker.postActionCompleted(Note(1, "Do Re Mi Fa", "today"))
        assertEquals("Do Re Mi Fa", view.text.toString())
        // A TextView runs its marquee only while selected, so this shows the note text is set to
        // scroll.
        assertTrue(view.isSelected)
    }

    @Test
    fun backShowsTheInterstitialAndCloses() {
        val a = start().get()
        // Idles first so the interstitial has loaded when Back is pressed.
        idle()
        a.onBackPressed()
        idle()
        assertTrue(ShadowLog.getLogsForTag("yametere").any { it.msg == "Ad showed fullscreen content." })
        // The ad is single-use: once dismissed it is dropped, so it is not shown again.
        assertNull(a.interstitialAd)
        // After the ad is shown, Back still closes the screen.
        assertTrue(a.isFinishing)
    }
}
