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

import m3.f_2;

import org.json.JSONObject;

import quarivan.basuri.modul.R;

import ya.h_2;

public final class NotesAdapter extends RecyclerView.e_2 {
    public final ArrayList<Note> notes;

    public static final class NoteViewHolder extends RecyclerView.a0_2 {
        public TextView noteText;
        public TextView timestampView;
        public TextView bulletView;
        public TextView titleView;

        public NoteViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.note);
            f_2.q(findViewById, "view.findViewById(R.id.note)");
            noteText = (TextView) findViewById;
            View findViewById_2 = view.findViewById(R.id.dot);
            f_2.q(findViewById_2, "view.findViewById(R.id.dot)");
            bulletView = (TextView) findViewById_2;
            View findViewById_3 = view.findViewById(R.id.timestamp);
            f_2.q(findViewById_3, "view.findViewById(R.id.timestamp)");
            timestampView = (TextView) findViewById_3;
            View findViewById_4 = view.findViewById(com.karumi.dexter.R.id.title);
            f_2.q(findViewById_4, "view.findViewById(R.id.title)");
            titleView = (TextView) findViewById_4;
        }
    }

    public NotesAdapter(ArrayList<Note> notesList) {
        super();
        f_2.r(notesList, "notesList");
        notes = notesList;
    }

    @Override
    public final int a() {
        return notes.size();
    }

    @Override
    public final RecyclerView.a0_2 f(ViewGroup viewGroup) {
        f_2.r(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.note_list_row, viewGroup, false);
        f_2.q(inflate, "itemView");
        return new NoteViewHolder(inflate);
    }

    @Override
    public final void e(RecyclerView.a0_2 holder, int i) {
        String date;
        // The cast holds because f only ever creates NoteViewHolder instances.
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        Object obj = notes.get(i);
        f_2.q(obj, "notesList[position]");
        Note note = (Note) obj;
        // A note stored as JSON carries a title; anything else is shown as plain text.
        try {
            // This parse only checks that the text is a JSON object; a non-JSON note throws and
            // takes the plain-text branch.
            new JSONObject(note.text.toString());
            Note similar = new h_2().b(note.text, Note.class);
            noteViewHolder.noteText.setText(similar.text.toString());
            // A null text or title throws here and is caught too, so such a note also shows as
            // plain text with the title hidden.
            noteViewHolder.titleView.setText(similar.title.toString());
            noteViewHolder.titleView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            noteViewHolder.noteText.setText(note.text);
            noteViewHolder.titleView.setVisibility(View.GONE);
        }
        // The HTML entity is rendered to its character rather than shown literally.
        noteViewHolder.bulletView.setText(Html.fromHtml("&#8226;"));
        TextView timestampView = noteViewHolder.timestampView;
        String timestamp = note.timestamp;
        f_2.q(timestamp, "note.timestamp");
        try {
            // This pattern matches the stored CURRENT_TIMESTAMP default, and the output is the
            // short month name plus the day without a leading zero.
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d");
            if (parse != null) {
                date = simpleDateFormat.format(parse);
                f_2.q(date, "fmtOut.format(date)");
            } else {
                // An unparseable or null parse result leaves the timestamp blank instead of
                // failing the bind.
                date = "";
            }
        } catch (ParseException e2) {
            date = "";
        }
        timestampView.setText(date);
    }
}
