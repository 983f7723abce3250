/*
 * Shows a list of Note objects as RecyclerView rows, each inflated from note_list_row and held in
 * a NoteViewHolder that caches its four TextViews. On binding, a note whose text parses as a JSON
 * object is decoded with Gson into a second Note whose title and text fill the row; any other text
 * is shown as is, with the title hidden. The stored timestamp is reparsed and shown as a short
 * month and day, or left blank when it cannot be parsed.
 */
package app.notes;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import quarivan.basuri.modul.R;

import com.google.gson.Gson;

public final class NotesAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so later changes the caller makes to this list are what getItemCount and
     * onBindViewHolder read.
     */
    public final ArrayList<Note> notes;

    public static final class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView noteText;
        public TextView timestampView;
        public TextView bulletView;
        public TextView titleView;

        /**
         * Each lookup is checked before the cast, so a row layout missing any of the four ids
         * fails here instead of at bind time.
         */
        public NoteViewHolder(View view) {
            super(view);
            View noteFound = view.findViewById(R.id.note);
            Intrinsics.checkNotNullExpressionValue(noteFound, "view.findViewById(R.id.note)");
            noteText = (TextView) noteFound;
            View dotFound = view.findViewById(R.id.dot);
            Intrinsics.checkNotNullExpressionValue(dotFound, "view.findViewById(R.id.dot)");
            bulletView = (TextView) dotFound;
            View timestampFound = view.findViewById(R.id.timestamp);
            Intrinsics.checkNotNullExpressionValue(timestampFound, "view.findViewById(R.id.timestamp)");
            timestampView = (TextView) timestampFound;
            View titleFound = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(titleFound, "view.findViewById(R.id.title)");
            titleView = (TextView) titleFound;
        }
    }

    public NotesAdapter(ArrayList<Note> notesList) {
        super();
        Intrinsics.checkNotNullParameter(notesList, "notesList");
        notes = notesList;
    }

    @Override
    public final int getItemCount() {
        return notes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_list_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new NoteViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String date;
        // The cast holds because onCreateViewHolder only ever creates NoteViewHolder instances.
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        Note note = notes.get(position);
        Intrinsics.checkNotNullExpressionValue(note, "notesList[position]");
        // A note stored as JSON carries a title; anything else is shown as plain text.
        try {
            // Built only as a check: text that is not a JSON object throws, which skips Gson and
            // goes to the fallback.
            new JSONObject(note.text.toString());
            Note similar = new Gson().fromJson(note.text, Note.class);
            noteViewHolder.noteText.setText(similar.text.toString());
            noteViewHolder.titleView.setText(similar.title.toString());
            noteViewHolder.titleView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Also reached when the JSON lacks a title or text, since the toString calls above
            // then throw.
            noteViewHolder.noteText.setText(note.text);
            noteViewHolder.titleView.setVisibility(View.GONE);
        }
        noteViewHolder.bulletView.setText(Html.fromHtml("&#8226;"));
        TextView timestampView = noteViewHolder.timestampView;
        String timestamp = note.timestamp;
        Intrinsics.checkNotNullExpressionValue(timestamp, "note.timestamp");
        try {
            // The pattern matches the text SQLite's CURRENT_TIMESTAMP produces; the output keeps
            // only the abbreviated month and unpadded day, in the default locale.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d");
            if (parsed != null) {
                date = simpleDateFormat.format(parsed);
                Intrinsics.checkNotNullExpressionValue(date, "fmtOut.format(date)");
            } else {
                date = "";
            }
        } catch (ParseException e) {
            date = "";
        }
        timestampView.setText(date);
    }
}
