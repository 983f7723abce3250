/*
 * Gives a click handler an optional search field and a refresh hook.
 */
package app.click

import android.widget.EditText

/** What ActionClickListener case 0 clears and refreshes (no screen of this app has one). */
interface SearchFragment {
    val searchField: EditText?
    fun refresh()
}
