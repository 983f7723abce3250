/*
 * Forwards both NoteListAdapter item actions to NotesFragment.handleAction with the tapped
 * position, so primary and secondary actions behave alike.
 */
package app.bottomsheet;

import app.decoration.NoteListAdapter;

public final class NoteActionBridge implements NoteListAdapter.ItemActionListener {

    public final NotesFragment host;

    public NoteActionBridge(NotesFragment host) {
        this.host = host;
    }

    @Override
    public void onPrimaryAction(int position) {
        NotesFragment.handleAction(host, position);
    }

    @Override
    public void onSecondaryAction(int position) {
        NotesFragment.handleAction(host, position);
    }
}
