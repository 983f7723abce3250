/*
 * Shows NotesFragment in a bare AppCompatActivity and walks notes through adding, editing, showing
 * and deleting, checking each step in both the list and the notes table. Dialogs are found as the
 * latest shown AlertDialog, and row options are opened by real touch events. The table is read in
 * id order, which is save order.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.notes.Note
import app.notes.NotesDatabaseHelper
import app.tracking.ActionTracker
import app.tracking.ActionTrackerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import quarivan.basuri.modul.R

@RunWith(RobolectricTestRunner::class)
class NotesFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val notes = NotesFragment()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun list() = notes.requireView().findViewById<RecyclerView>(R.id.notesList)

    /**
     * Pressing the positive button does not always close the editor: empty text keeps it open, so
     * callers check isShowing afterwards.
     */
    private fun save(editor: AlertDialog, text: String) {
        editor.findViewById<EditText>(R.id.noteInput)!!.setText(text)
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun tap(position: Int): AlertDialog {
        val row = list().getChildAt(position)
        val t = SystemClock.uptimeMillis()
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // A down and an up 50 ms apart at the row's centre reach the list as a tap; the options
        // dialog it opens is then the latest one.
        list().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        return latestDialog()
    }

    private fun dbNotes(): List<String> {
        val db = NotesDatabaseHelper(activity).readableDatabase
        // Ordering by id gives save order, the opposite of the list's newest-first order, so
        // dbNotes()[0] is the oldest note.
        val cursor = db.rawQuery("SELECT note FROM notes ORDER BY id", null)
        val result = mutableListOf<String>()
        while (cursor.moveToNext()) result += cursor.getString(0)
        cursor.close()
        return result
    }

    @Test
    fun addEditShowAndDeleteNotes() {
        notes.show(activity.supportFragmentManager, "AudioRecordTest")
        idle()
        val add = notes.requireView().findViewById<View>(R.id.btnAddNote)

        add.performClick()
        val editor = latestDialog()
        save(editor, "")
        assertTrue(editor.isShowing)
        assertEquals("Enter note!", ShadowToast.getTextOfLatestToast())
        save(editor, "first")
        assertFalse(editor.isShowing)
        add.performClick()
        // A note that is a JSON object is stored raw, text and title together.
        save(latestDialog(), """{"text":"second","title":"Shopping"}""")
        assertEquals(listOf("first", """{"text":"second","title":"Shopping"}"""), dbNotes())

        // newest first; a JSON note shows its title; the date is "MMM d"
        idle()
        val top = list().getChildAt(0)
        assertEquals("second", top.findViewById<TextView>(R.id.note).text.toString())
        assertEquals("Shopping", top.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(top.findViewById<TextView>(R.id.timestamp).text.matches(Regex("[A-Z][a-z]{2} \\d{1,2}")))
        // List index 1 holds the older note, "first", since the newest comes first.
        assertEquals("first", notes.notesList[1].text)

        // options of the second row: edit
        tap(1).listView.performItemClick(null, 1, 0)
        val edit = latestDialog()
        assertEquals("first", edit.findViewById<EditText>(R.id.noteInput)!!.text.toString())
        save(edit, "first, edited")
        assertEquals("first, edited", notes.notesList[1].text)
        // The edit updates the existing row in place rather than adding one, so the oldest note in
        // the table now holds the edited text.
        assertEquals("first, edited", dbNotes()[0])

        // show: the note goes to the instrument screen's listener
        val shown = mutableListOf<Note>()
        ActionTracker.setMyListener(object : ActionTrackerListener {
            override fun onResultSelected(note: Note) { shown += note }
            override fun onStarted() {}
        })
        tap(1).listView.performItemClick(null, 0, 0)
        assertEquals(listOf("first, edited"), shown.map { it.text })
        // The listener is static, so it is cleared before it can catch notes from later tests.
        ActionTracker.setMyListener(null)

        // delete
        tap(0).listView.performItemClick(null, 2, 0)
        assertEquals(listOf("first, edited"), dbNotes())
        assertEquals(1, notes.notesList.size)

        notes.requireView().findViewById<View>(R.id.btnCloseNotes).performClick()
        idle()
        assertFalse(notes.isAdded)
    }
}
