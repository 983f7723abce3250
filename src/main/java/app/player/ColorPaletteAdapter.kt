/*
 * Shows colour swatches as buttons and lets the user pick one. Each ColorViewHolder applies the
 * adapter's size, margin and background fields once, in its init block, so those fields must be
 * set before the RecyclerView creates holders. onBindViewHolder paints each swatch from colors and
 * draws the mark on the checked one. A click moves the checked flag, records selectedPosition and
 * selectedColor, and refreshes the old and new rows; when both listener and dialogRef are set, it
 * also reports the pick and closes the dialog.
 */
package app.player

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import quarivan.basuri.modul.R

class ColorPaletteAdapter(
    var colors: ArrayList<ColorItem>
) : RecyclerView.Adapter<ColorPaletteAdapter.ColorViewHolder>() {

    var selectedColor = Color.TRANSPARENT
    var textColor = Color.WHITE
    @JvmField
    var itemBackground = Color.TRANSPARENT
    @JvmField
    var marginLeft = 0
    @JvmField
    var marginTop = 3
    @JvmField
    var marginRight = 0
    @JvmField
    var marginBottom = 3
    var listener: PlaybackController.PlaybackListener? = null
    /**
     * Index of the checked swatch, or -1 until the first click.
     */
    var selectedPosition = -1
    var dialogRef: WeakReference<ColorPaletteDialog>? = null
    /**
     * -1 keeps the layout's own width or height; any other value overrides it in the holder's
     * init.
     */
    var itemWidth: Int = -1
    var itemHeight: Int = -1

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.palette_item, parent, false)
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ColorViewHolder, position: Int) {
        val color = colors[position].color
        // perceived brightness decides between white and black check-mark text
        val luminance = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114
        // The weights sum to 1000, so dividing gives a 0–255 brightness: pure red gives 76245/1000
        // = 76, under 192, so white text; yellow gives 225, so black.
        val defaultTextColor = if (luminance / 1000 < 192) Color.WHITE else Color.BLACK
        if (colors[position].checked) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                viewHolder.colorButton.text = "\u2714"
            } else {
                viewHolder.colorButton.text = Html.fromHtml("&#x2713;")
            }
        } else {
            viewHolder.colorButton.text = ""
        }
        // Color.WHITE is the int -1, so the default textColor picks the brightness-based colour,
        // while any other value is used on every swatch.
        viewHolder.colorButton.setTextColor(if (textColor != -1) textColor else defaultTextColor)
        // itemBackground is a drawable (the circle): it is tinted with the colour instead of replaced.
        if (itemBackground != 0) {
            viewHolder.colorButton.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            viewHolder.colorButton.setBackgroundColor(color)
        }
        // The colour rides on the tag so onClick can read it from the clicked view.
        viewHolder.colorButton.tag = color
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var colorButton: Button = view.findViewById(R.id.color)

        init {
            colorButton.setTextColor(textColor)
            if (itemBackground != 0) colorButton.setBackgroundResource(itemBackground)
            colorButton.setOnClickListener(this)
            // These casts need the button inside a LinearLayout and linearLayout laid out by a
            // GridLayoutManager; otherwise they throw ClassCastException.
            val layoutParams = colorButton.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
            if (itemWidth != -1) {
                layoutParams.width = itemWidth
            }
            if (itemHeight != -1) {
                layoutParams.height = itemHeight
            }
            val linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)
            val linearLayoutParams = linearLayout.layoutParams as GridLayoutManager.LayoutParams
            linearLayoutParams.setMargins(0, 0, 0, 0)
        }

        override fun onClick(button: View) {
            // unselect the previously selected color
            if (selectedPosition != -1 && selectedPosition != layoutPosition) {
                colors[selectedPosition].checked = false
                this@ColorPaletteAdapter.notifyItemChanged(selectedPosition)
            }
            selectedPosition = layoutPosition
            selectedColor = button.tag as Int
            colors[layoutPosition].checked = true
            this@ColorPaletteAdapter.notifyItemChanged(selectedPosition)
            // Without both a listener and dialogRef, the selection changes silently and the dialog
            // stays open.
            if (listener != null && dialogRef != null) {
                listener?.onColorPicked(selectedPosition, selectedColor)
                val dialog = dialogRef?.get()
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }
}
