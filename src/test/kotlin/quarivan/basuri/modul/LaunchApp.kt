/*
 * Walks the app's screens the way a user starting it would see them: launch opens one activity and
 * idles the main looper so its delayed work runs, show prints its visible texts and saves a bitmap
 * of the decor view, and the test loop decides from each recorded start whether to follow the new
 * screen or hand its result back to the caller. Robolectric's main looper is paused, so simulated
 * time only advances through idleFor.
 */
package quarivan.basuri.modul

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** "Start the app": launches the manifest's launcher activity and follows the screens it opens
 *  (a screen started for a result hands its result back to its caller) until one opens nothing
 *  more, here Home. Prints each screen's visible texts and writes target/screenshots/<screen>.png.
 *  Run alone: mvn -B test -Dtest=LaunchApp */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    /**
     * Read fresh on each use from the shadow of the main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // A short idle lets posted first-frame work run before the screen is captured.
        looper.idleFor(Duration.ofMillis(100))
        show(activity)
        // The longer idle lets timers fire and start the next screen, which the loop then reads.
        looper.idleFor(Duration.ofSeconds(3))
        return activity
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Returning here also skips the children, so text inside a hidden parent is never
            // listed.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts += "${v.javaClass.simpleName}: ${v.text}"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        val name = activity.javaClass.simpleName
        println("Screen of $name:")
        texts.forEach { println("  $it") }
        // A view that was never laid out has zero size and cannot give a valid bitmap, so no
        // screenshot is written for it.
        if (root.width > 0 && root.height > 0) {
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val out = File("target/screenshots/$name.png").apply { parentFile.mkdirs() }
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${out.absolutePath} (${root.width}x${root.height})")
        }
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) {
            // Robolectric records plain starts here too, with a negative request code; no recorded
            // start ends the walk.
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            val child = launch(started.intent)
            // A plain start, or a child that stays open, becomes the current screen.
            if (started.requestCode < 0 || !child.isFinishing) { activity = child; continue }
            // The child finished, so its result code and intent go back to the caller as Android
            // would deliver them.
            shadowOf(activity).receiveResult(started.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            looper.idleFor(Duration.ofSeconds(1))
            // The caller should start its next screen after the result; if it starts none the walk
            // stops with the caller as the last screen.
            activity = launch((shadowOf(activity).nextStartedActivityForResult ?: break).intent)
        }
        println("Reached ${activity.javaClass.simpleName}")
    }
}
