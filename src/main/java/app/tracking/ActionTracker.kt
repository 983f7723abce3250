/*
 * A process-wide singleton holds at most one listener: setting a new one replaces the old, null
 * clears it, and posting while none is set does nothing.
 */
package app.tracking

import app.notes.Note

/**
 * Hands a note chosen in the notes sheet to the instrument screen that registered last.
 */
object ActionTracker {
    private var listener: ActionTrackerListener? = null

    fun setMyListener(listener: ActionTrackerListener?) {
        this.listener = listener
    }

    fun postActionCompleted(note: Note) {
        listener?.onResultSelected(note)
    }
}

interface ActionTrackerListener {
    fun onResultSelected(note: Note)

    fun onStarted()
}
