/*
 * Handles a button click for the PlaybackController held in target; only caseId 3 has an action.
 */
package app.click

import android.view.View
import app.player.PlaybackController

/**
 * The caseId chooses which type target is cast to, as in ActionClickListener.
 */
class PickerClickListener(private val target: Any, private val caseId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            3 -> {
                // Cancel of the colour dialog: closes it and reports the cancel, so nothing is saved.
                (target as PlaybackController).let {
                    // dismiss runs only when the dialog is set to close on button clicks, while
                    // onClosed fires either way if a listener is set.
                    if (it.dismissOnButtonClick) {
                        it.dismiss()
                    }
                    it.listener?.onClosed()
                }
            }
        }
    }
}
