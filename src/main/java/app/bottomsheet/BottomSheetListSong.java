/*
 * Shows the given titles as a plain list and hands the chosen one to a SongListener.
 * InterstitialAdManager builds it from its song titles and handles the choice.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.permission.ActionClickListener;
import app.signals.SheetBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom list of song titles. A tap hides the sheet, reports the title to listener and shows the
 * icon; a tap on the icon hides it again.
 */
public final class BottomSheetListSong extends BottomSheetDialogFragment {

    /**
     * The adapter uses this list as its backing data, so changes to it appear on the next adapter
     * refresh.
     */
    public ArrayList<String> songs;

    public SongListener listener;

    public SheetBinding binding;

    public ArrayAdapter<String> adapter;

    public BottomSheetListSong(ArrayList<String> songs, SongListener listener) {
        this.songs = songs;
        this.listener = listener;
    }

    public interface SongListener {

        void onSongSelected(String song);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = SheetBinding.inflate(inflater, container, false);
        // simple_list_item_1 shows each string as a single text row.
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, songs);
        binding.listView.setAdapter(adapter);
        // The item and icon listeners get this sheet and reach listener and binding through it.
        binding.listView.setOnItemClickListener(new PickerItemClickListener(this));
        binding.iconView.setOnClickListener(new ActionClickListener(this, 4));
        return binding.getRoot();
    }
}
