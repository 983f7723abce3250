/*
 * Inflates the song-sheet layout and wraps its root and two children for typed access.
 */
package app.signals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import quarivan.basuri.modul.R;

/**
 * Binding of bottom_sheet_list_song, the layout of BottomSheetListSong: the song list and the
 * icon shown after a pick.
 */
public final class SheetBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ListView listView;

    public final ImageView iconView;

    private SheetBinding(LinearLayout rootView, ListView listView, ImageView iconView) {
        this.rootView = rootView;
        this.listView = listView;
        this.iconView = iconView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so its layout parameters are applied,
        // while adding to the parent stays a separate, optional step; attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_list_song, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
        return new SheetBinding((LinearLayout) root, root.findViewById(R.id.listView), root.findViewById(R.id.iconView));
    }
}
