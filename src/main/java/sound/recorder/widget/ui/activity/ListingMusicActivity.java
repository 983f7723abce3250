/*
 * Shows the saved recordings like ListingActivity, reusing its readRecords loader, and adds a
 * selection count and a select-all label driven by allSelected and selectedCount. Every change to
 * selection mode or to the row list resets both values and calls updateSelectionUi, which rewrites
 * the count text and the select-all label from them. Taps in selection mode toggle one row and
 * move the count by one.
 */
package sound.recorder.widget.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listing.FileListAdapter;
import app.permission.ActionClickListener2;
import app.permission.ColorPickerClickListener;
import app.permission.ModeClickListener;
import app.permission.PermissionClickListener;
import app.permission.PlayerClickListener;

import quarivan.basuri.modul.R;

import sound.recorder.widget.db.AudioRecord;

/**
 * The recordings opened from the record widget's list button, with select-all and a count of the
 * selected rows.
 */
public final class ListingMusicActivity extends AppCompatActivity implements FileListAdapter.FileActionListener {
    public List<AudioRecord> audioRecords = new ArrayList<>();
    public FileListAdapter audioRecorderAdapter;
    public boolean allSelected;
    /**
     * Changed by one per toggle and set to 0 on reload, long press and closeEditMode; it is never
     * recounted from the rows' flags.
     */
    public int selectedCount;
    public View editBar;
    public Button selectAllButton;
    public TextView selectedCountView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_listing_music);
        audioRecorderAdapter = new FileListAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(audioRecorderAdapter);
        editBar = findViewById(R.id.editBar);
        selectAllButton = findViewById(R.id.btnSelectAll);
        selectedCountView = findViewById(R.id.tvSelectedCount);
        // The buttons get shared listeners built with this activity as target and a mode number
        // that picks their branch.
        selectAllButton.setOnClickListener(new ActionClickListener2(this, 1));
        findViewById(R.id.btnDelete).setOnClickListener(new ColorPickerClickListener(this, 3));
        findViewById(R.id.btnCloseEdit).setOnClickListener(new ModeClickListener(this, 1));
        findViewById(R.id.btnBack).setOnClickListener(new PlayerClickListener(this, 1));
        findViewById(R.id.btnLoad).setOnClickListener(new PermissionClickListener(this, 1));
        loadMusic();
    }

    public final void loadMusic() {
        ListingActivity.readRecords(this, records -> {
            audioRecords = records;
            audioRecorderAdapter.setItems(records);
            // The rows are new and none is selected.
            allSelected = false;
            selectedCount = 0;
            updateSelectionUi();
        });
    }

    public final void updateSelectionUi() {
        // The count is passed as the format argument of lists_selected_count, for example 2 when
        // two rows are ticked.
        selectedCountView.setText(getString(R.string.lists_selected_count, selectedCount));
        // allSelected only chooses the label here; the rows' flags are not touched.
        selectAllButton.setText(allSelected ? R.string.lists_unselect_all : R.string.lists_select_all);
    }

    /**
     * Hides the check boxes and the count; the selected flags stay until the rows are bound again.
     */
    public final void closeEditMode() {
        editBar.setVisibility(View.GONE);
        allSelected = false;
        selectedCount = 0;
        updateSelectionUi();
        audioRecorderAdapter.setSelectionMode(false);
    }

    @Override
    public final void onItemClick(int position) {
        AudioRecord record = audioRecorderAdapter.items.get(position);
        if (audioRecorderAdapter.selectionMode) {
            record.selected = !record.selected;
            // Example: with three rows, ticking two gives 2. Ticking the third gives 3, which
            // equals the item count, so allSelected turns true; unticking one makes it 2 and false
            // again.
            selectedCount += record.selected ? 1 : -1;
            allSelected = selectedCount == audioRecorderAdapter.items.size();
            updateSelectionUi();
            audioRecorderAdapter.notifyItemChanged(position);
            return;
        }
        startActivity(PlayerActivityWidget.newIntent(this, record));
    }

    @Override
    public final void onItemLongClick(int position) {
        editBar.setVisibility(View.VISIBLE);
        audioRecorderAdapter.setSelectionMode(true);
        // Entering selection mode starts the count at zero and shows the label for selecting all.
        allSelected = false;
        selectedCount = 0;
        updateSelectionUi();
    }
}
