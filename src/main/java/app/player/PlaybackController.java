/*
 * Inflates the palette layout once in the constructor, keeps its list and two buttons, and loads
 * the default title and button texts from string resources, so a caller only overrides what it
 * needs. The activity and the dialog are held through weak references, so this object keeps
 * neither alive, and dismiss must allow for a cleared reference. The colour list has no default
 * and stays null until setColors builds it from hex strings.
 */
package app.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import quarivan.basuri.modul.R;

/**
 * The colour picker: holds the dialog's views and options, which ColorPickerClickListener (case 4)
 * applies when it builds and shows the dialog.
 */
public final class PlaybackController {

    /**
     * onColorPicked: the picked colour (confirm button, or a tap when fast picking); onClosed: the
     * dialog was closed by a button (after onColorPicked on confirm, alone on cancel).
     */
    public interface PlaybackListener {
        void onColorPicked(int position, int color);

        void onClosed();
    }

    public WeakReference<Activity> contextRef;
    public View view;
    public RecyclerView recyclerView;
    public Button cancelButton;
    public Button confirmButton;
    public String title;
    public String cancelText;
    public String confirmText;
    public ArrayList<ColorItem> colors;
    public TypedArray typedColors;
    public int columns = 5;
    public boolean circleItems;
    public int itemBackground;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public ColorPaletteAdapter adapter;
    public WeakReference<ColorPaletteDialog> dialogRef;
    public PlaybackListener listener;
    // Closes the dialog when a button is pressed.
    public boolean dismissOnButtonClick = true;

    public PlaybackController(Activity activity) {
        contextRef = new WeakReference<>(activity);
        // A null parent means the root's XML layout parameters are not applied; the view gets its
        // window later through ColorPaletteDialog.setContentView.
        view = LayoutInflater.from(activity).inflate(R.layout.color_palette_layout, null, false);
        recyclerView = view.findViewById(R.id.colorPalette);
        cancelButton = view.findViewById(R.id.cancelButton);
        confirmButton = view.findViewById(R.id.confirmButton);
        title = activity.getString(R.string.color_picker_title);
        cancelText = activity.getString(R.string.color_picker_cancel);
        confirmText = activity.getString(R.string.color_picker_confirm);
    }

    public void setColors(ArrayList<String> hexColors) {
        colors = new ArrayList<>();
        for (String hex : hexColors) {
            // Color.parseColor accepts #RRGGBB or #AARRGGBB, so "#FF0000" becomes 0xFFFF0000; any
            // other form throws IllegalArgumentException and leaves colors partly filled.
            colors.add(new ColorItem(Color.parseColor(hex)));
        }
    }

    public void dismiss() {
        // dialogRef is null until a dialog is stored, and its referent may have been collected; in
        // both cases, and for a dialog that is not showing, the call does nothing.
        Dialog dialog = dialogRef != null ? dialogRef.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
