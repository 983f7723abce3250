/*
 * Gives a click handler an optional password field and a refresh hook.
 */
package app.click

import android.widget.EditText

/** What ActionClickListener case 1 shows or hides (no screen of this app has one). */
interface PasswordFieldController {
    val passwordField: EditText?
    fun refresh()
}
