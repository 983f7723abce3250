/*
 * Shows SettingsSheet in a bare AppCompatActivity and checks that it reads and writes the
 * preferences reached through AppPreferences. One test covers the opening state and the animation
 * and volume controls. Two others go through the colour button to ColorPaletteDialog, where
 * confirm saves the picked colour and cancel saves nothing.
 */
package app.bottomsheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.ColorPaletteAdapter
import app.player.ColorPaletteDialog
import app.preferences.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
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

@RunWith(RobolectricTestRunner::class)
class SettingsSheetTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val prefs = AppPreferences(activity).preferences

    private fun showSheet(): SettingsSheet {
        val sheet = SettingsSheet()
        sheet.show(activity.supportFragmentManager, "AudioRecordTest")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun opensExpandedWithSavedStateAndSavesChanges() {
        // Saved before showing, so the sheet must read it when it opens.
        prefs.edit().putInt("backgroundColor", Color.YELLOW).apply()
        val sheet = showSheet()
        val behavior = (sheet.dialog as BottomSheetDialog).behavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertFalse(behavior.isDraggable)
        val binding = sheet.binding
        assertEquals(Color.YELLOW, (binding.background.background as ColorDrawable).color)
        // With no volume saved, the bar starts at 100.
        assertEquals(100, binding.volumeBar.progress)

        // the row and the box itself both toggle and save the animation setting
        binding.animationLayout.performClick()
        assertTrue(binding.checkBox.isChecked)
        assertTrue(prefs.getBoolean("animation", false))
        binding.checkBox.performClick()
        // The default of true proves a false was written, not just left unset.
        assertFalse(prefs.getBoolean("animation", true))

        binding.volumeBar.progress = 35
        // Setting progress in code triggers the save too, and the default of -1 shows the value
        // came from the bar.
        assertEquals(35, prefs.getInt("volume", -1))
    }

    private fun openColourDialog(): Pair<SettingsSheet, ColorPaletteDialog> {
        val sheet = showSheet()
        sheet.binding.colorButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The colour button dismisses the sheet and opens the palette dialog, which is then the
        // latest dialog.
        return sheet to ShadowDialog.getLatestDialog() as ColorPaletteDialog
    }

    private fun pick(dialog: ColorPaletteDialog, position: Int) {
        val list = dialog.findViewById<RecyclerView>(R.id.colorPalette)!!
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<Button>(R.id.color).performClick()
    }

    @Test
    fun colourButtonOpensPaletteAndConfirmSavesPickedColour() {
        val (sheet, dialog) = openColourDialog()
        assertFalse(sheet.isAdded)
        assertTrue(dialog.isShowing)
        val list = dialog.findViewById<RecyclerView>(R.id.colorPalette)!!
        assertEquals(5, (list.layoutManager as GridLayoutManager).spanCount)
        val palette = listOf("#82B926", "#a276eb", "#6a3ab2", "#666666", "#FFFF00", "#3C8D2F", "#FA9F00", "#FF0000")
        // The adapter holds the eight palette colours in this order, laid out five per row.
        assertEquals(palette.map { Color.parseColor(it) }, (list.adapter as ColorPaletteAdapter).colors.map { it.color })

        pick(dialog, 2)
        dialog.findViewById<Button>(R.id.confirmButton)!!.performClick()
        assertFalse(dialog.isShowing)
        // Position 2 is the third palette colour, which confirm saves as backgroundColor.
        assertEquals(Color.parseColor("#6a3ab2"), prefs.getInt("backgroundColor", 0))
    }

    @Test
    fun cancelClosesWithoutSaving() {
        val (_, dialog) = openColourDialog()
        pick(dialog, 1)
        dialog.findViewById<Button>(R.id.cancelButton)!!.performClick()
        assertFalse(dialog.isShowing)
        // Each test starts with empty preferences, so the key is absent unless cancel wrote it.
        assertFalse(prefs.contains("backgroundColor"))
    }
}
