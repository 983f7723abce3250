/*
 * Handles the options dialog for one note at a fixed list position. Choice 0 marks the note
 * completed, choice 1 opens the editor, and any other choice deletes the note.
 */
package app.bottomsheet;

import kotlin.jvm.internal.Intrinsics;

public final class NoteOptionsListener implements android.content.DialogInterface.OnClickListener {

    public final NotesFragment owner;

    public final int position;

    public NoteOptionsListener(NotesFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        NotesFragment owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The note is posted to ActionTracker as completed, and then loadNotes is called.
        if (which == 0) {
            app.notes.Note note = owner.notesList.get(position);
            Intrinsics.checkNotNullExpressionValue(note, "notesList[position]");
            app.tracking.ActionTracker.INSTANCE.postActionCompleted(note);
            owner.loadNotes();
        } else if (which == 1) {
            app.notes.Note selected = owner.notesList.get(position);
            owner.openNoteEditor(true, selected, position);
        } else {
            // The note is read before notesList.remove, while its id is still at that position.
            // The database row goes only when a helper exists, but the list entry is removed
            // either way.
            android.database.sqlite.SQLiteOpenHelper helper = owner.dbHelper;
            if (helper != null) {
                app.notes.Note note = owner.notesList.get(position);
                android.database.sqlite.SQLiteDatabase db = helper.getWritableDatabase();
                db.delete("notes", "id = ?", new String[]{String.valueOf(note.id)});
                db.close();
            }

            owner.notesList.remove(position);
            // notifyItemRemoved uses the position just removed, which keeps the adapter's rows in
            // step with notesList.
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = owner.adapter;
            if (adapter != null) {
                adapter.notifyItemRemoved(position);
            }
            owner.refreshNotes();
        }
    }
}
