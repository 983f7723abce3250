package quarivan.basuri.modul.modul

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstrShots {
    private fun shot(cls: Class<out android.app.Activity>, name: String) {
        val a = Robolectric.buildActivity(cls).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val root = a.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("/tmp/instr/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test @Config(qualifiers = "w411dp-h891dp-port") fun qma() = shot(QuarivanMainActivity::class.java, "qma")
    @Test @Config(qualifiers = "w891dp-h411dp-land") fun land() = shot(QuarivanMainActivityLandscape::class.java, "land")
    @Test @Config(qualifiers = "w411dp-h891dp-port") fun pot() = shot(QuarivanMainActivityPotrait::class.java, "pot")
}
