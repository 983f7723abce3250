/*
 * Keeps notesList as a mirror of the notes table. Every change writes through a fresh
 * SQLiteDatabase handle and then calls loadNotes, which re-reads all rows, notifies the adapter
 * and toggles the empty text. Touches on the list pass through NoteListAdapter to
 * NoteActionBridge, while the add and close buttons use the merged click listeners with this sheet
 * as target. The editor validates on its own button, so an empty note never reaches the database.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import app.decoration.NoteListAdapter;
import app.notes.Note;
import app.notes.NotesAdapter;
import app.notes.NotesDatabaseHelper;
import app.permission.DispatchClickListener;
import app.permission.SwitchClickListener;
import kotlin.jvm.internal.Intrinsics;
import quarivan.basuri.modul.R;

/**
 * Notes sheet: lists the notes of notes_db newest first. Add opens the editor; a tap or a long
 * press on a note opens its options (show it on the instrument screen, edit, delete).
 */
public final class NotesFragment extends BottomSheetDialogFragment {

    public ArrayList<Note> notesList = new ArrayList<>();
    /**
     * Created in onCreateView from the activity; every read and write opens and closes its own
     * database from it.
     */
    public SQLiteOpenHelper dbHelper;
    /**
     * Shares notesList, so it must be notified after each reload.
     */
    public RecyclerView.Adapter adapter;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.bottom_sheet_notes, container, false);
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        dbHelper = new NotesDatabaseHelper(requireActivity());
        adapter = new NotesAdapter(notesList);
        emptyView = view.findViewById(R.id.emptyNotes);
        RecyclerView recyclerView = view.findViewById(R.id.notesList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new NoteListAdapter(getContext(), recyclerView, new NoteActionBridge(this)));
        view.findViewById(R.id.btnAddNote).setOnClickListener(new SwitchClickListener(this, 2));
        view.findViewById(R.id.btnCloseNotes).setOnClickListener(new DispatchClickListener(this, 2));
        loadNotes();
        return view;
    }

    /** Reads all notes, newest first. */
    public void loadNotes() {
        notesList.clear();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The second sort key breaks ties between notes with the same timestamp, putting the
        // higher id first.
        Cursor cursor = db.rawQuery("SELECT id, note, timestamp FROM notes ORDER BY timestamp DESC, id DESC", null);
        while (cursor.moveToNext()) {
            // Columns are read by index, so they must follow the SELECT order: id, note,
            // timestamp.
            notesList.add(new Note(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        // Closed after each read; the writes in openNoteEditor open a new database.
        db.close();
        adapter.notifyDataSetChanged();
        refreshNotes();
    }

    /** Shows the empty-list text when there is no note. */
    public void refreshNotes() {
        emptyView.setVisibility(notesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The editor: a new note (update false) or the note at position (update true). */
    public void openNoteEditor(boolean update, Note note, int position) {
        // Inflated with a null parent because the dialog takes ownership of the view.
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.note_dialog, null, false);
        EditText input = view.findViewById(R.id.noteInput);
        if (update && note != null) {
            input.setText(note.text);
        }
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(update ? R.string.note_edit_title : R.string.note_new_title)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(update ? R.string.note_update : R.string.note_save, NoOpClickListener.instance)
                .setNegativeButton(R.string.note_cancel, CancelDialogListener.instance)
                .create();
        dialog.show();
        // Set after show so that an empty note keeps the editor open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = input.getText().toString();
            // TextUtils.isEmpty rejects only zero length, so text of spaces alone is saved as a
            // note.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(getContext(), R.string.note_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            ContentValues values = new ContentValues();
            values.put("note", text);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // update true with a null note falls through to an insert.
            if (update && note != null) {
                // The update touches only the note column of the row whose id matches.
                db.update("notes", values, "id = ?", new String[]{String.valueOf(note.id)});
            } else {
                // The insert supplies only the note column.
                db.insert("notes", null, values);
            }
            db.close();
            // Reloading after the write makes the list, its order and the empty text match the
            // table.
            loadNotes();
        });
    }

    /** The options of the note at position: show, edit, delete (NoteOptionsListener). */
    public static void handleAction(NotesFragment fragment, int position) {
        // position is handed to NoteOptionsListener together with the fragment, and that listener
        // acts on the chosen item.
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.note_options_title)
                .setItems(R.array.note_options, new NoteOptionsListener(fragment, position))
                .show();
    }
}
