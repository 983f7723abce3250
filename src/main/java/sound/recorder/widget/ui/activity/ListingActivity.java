/*
 * Fills a RecyclerView with every row of the recordings table and reacts to the adapter's tap and
 * long-press callbacks. loadItems queries through readRecords and swaps the result into both
 * audioRecords and the adapter. Whether a tap toggles selection or opens PlayerActivityWidget
 * depends only on the adapter's selectionMode flag, which a long press sets and closeEditMode
 * clears.
 */
package sound.recorder.widget.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.listing.FileListAdapter;
import app.permission.ActionClickListener;
import app.permission.ColorPickerClickListener;

import quarivan.basuri.modul.R;

import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.db.AudioRecord;

/**
 * The saved recordings. A tap plays a recording; a long press shows the check boxes and the delete
 * bar, and taps then select rows.
 */
public final class ListingActivity extends AppCompatActivity implements FileListAdapter.FileActionListener {
    public List<AudioRecord> audioRecords = new ArrayList<>();
    public FileListAdapter audioRecorderAdapter;
    public View editBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_listing);
        audioRecorderAdapter = new FileListAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(audioRecorderAdapter);
        editBar = findViewById(R.id.editBar);
        // Each button gets a shared listener built with this activity as target and a mode number
        // that picks its branch.
        findViewById(R.id.btnDelete).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.btnClose).setOnClickListener(new ColorPickerClickListener(this, 2));
        findViewById(R.id.btnReload).setOnClickListener(new app.click.ActionClickListener(this, 5));
        // The query is asynchronous, so the list stays empty until the callback in loadItems runs.
        loadItems();
    }

    public final void loadItems() {
        readRecords(this, records -> {
            // Room returns new objects on each query, so a reload replaces the list and drops
            // every earlier selected flag.
            audioRecords = records;
            audioRecorderAdapter.setItems(records);
        });
    }

    /**
     * Reads the rows on a worker thread (Room refuses the main thread) and hands them to show on
     * the main thread; both list screens load this way.
     */
    static void readRecords(Activity activity, Consumer<List<AudioRecord>> show) {
        new Thread(() -> {
            List<AudioRecord> records = AppDatabase.getDatabase(activity).audioRecordDao().getAll();
            // The callback runs on the main thread because it touches the adapter and its views.
            activity.runOnUiThread(() -> show.accept(records));
        }).start();
    }

    /**
     * Hides the check boxes; the selected flags stay until the rows are bound again.
     */
    public final void closeEditMode() {
        editBar.setVisibility(View.GONE);
        audioRecorderAdapter.setSelectionMode(false);
    }

    @Override
    public final void onItemClick(int position) {
        // position comes from the adapter, so the record is looked up in the adapter's items
        // rather than in audioRecords.
        AudioRecord record = audioRecorderAdapter.items.get(position);
        if (audioRecorderAdapter.selectionMode) {
            record.selected = !record.selected;
            audioRecorderAdapter.notifyItemChanged(position);
            return;
        }
        startActivity(PlayerActivityWidget.newIntent(this, record));
    }

    @Override
    public final void onItemLongClick(int position) {
        // The pressed row itself is not selected; only the mode changes.
        editBar.setVisibility(View.VISIBLE);
        audioRecorderAdapter.setSelectionMode(true);
    }
}
