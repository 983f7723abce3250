package app.bottomsheet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import quarivan.basuri.modul.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotesShots {
    fun shot(v: View, name: String) {
        val bmp = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        File("/tmp/notes-shots").mkdirs()
        File("/tmp/notes-shots/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    @Test fun shots() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val s = SettingsSheet(); s.show(a.supportFragmentManager, "x"); shadowOf(Looper.getMainLooper()).idle()
        shot(s.dialog!!.window!!.decorView, "settings")
        s.binding.colorButton.performClick(); shadowOf(Looper.getMainLooper()).idle()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<RecyclerView>(R.id.colorPalette).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<Button>(R.id.color).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shot(d.window!!.decorView, "palette")
        val n = NotesFragment(); n.show(a.supportFragmentManager, "y"); shadowOf(Looper.getMainLooper()).idle()
        n.requireView().findViewById<View>(R.id.btnAddNote).performClick(); shadowOf(Looper.getMainLooper()).idle()
        shot(ShadowDialog.getLatestDialog().window!!.decorView, "editor")
        ShadowDialog.getLatestDialog().dismiss()
        val db = n.dbHelper.writableDatabase
        db.execSQL("INSERT INTO notes(note) VALUES ('Buy strings')"); db.execSQL("INSERT INTO notes(note) VALUES ('{\"text\":\"Practice\",\"title\":\"Today\"}')")
        n.loadNotes(); shadowOf(Looper.getMainLooper()).idle()
        shot(n.dialog!!.window!!.decorView, "notes")
    }
}
