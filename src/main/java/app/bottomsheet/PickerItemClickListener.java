/*
 * Reacts to a tap in BottomSheetListSong's list. It hides the sheet, passes the tapped song string
 * to the picker's listener, and then makes the binding's icon view visible.
 */
package app.bottomsheet;

import app.signals.SheetBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PickerItemClickListener
    implements android.widget.AdapterView.OnItemClickListener {

    public final BottomSheetListSong picker;

    public PickerItemClickListener(BottomSheetListSong picker) {
        this.picker = picker;
    }

    @Override
    public void onItemClick(android.widget.AdapterView adapterView, android.view.View view, int position, long id) {
        BottomSheetListSong picker = this.picker;
        Intrinsics.checkNotNullParameter(picker, "this$0");
        android.app.Dialog dialog = picker.getDialog();
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog =
            dialog instanceof com.google.android.material.bottomsheet.BottomSheetDialog
                ? (com.google.android.material.bottomsheet.BottomSheetDialog) dialog : null;
        com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout> behavior =
            bottomSheetDialog != null ? bottomSheetDialog.getBehavior() : null;
        // STATE_HIDDEN closes the sheet through its behavior. This step is skipped when the dialog
        // is not a BottomSheetDialog.
        if (behavior != null) {
            behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN);
        }
        BottomSheetListSong.SongListener listener = picker.listener;
        java.util.ArrayList<String> songs = picker.songs;
        // String.valueOf turns a null songs list into the text "null", so the listener always gets
        // a non-null string. position indexes songs directly.
        listener.onSongSelected(String.valueOf(songs != null ? songs.get(position) : null));
        SheetBinding binding = picker.binding;
        // binding must be set before any tap. If it is still null, an
        // UninitializedPropertyAccessException is thrown and the icon stays as it was.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.iconView.setVisibility(android.view.View.VISIBLE);
    }
}
