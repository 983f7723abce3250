/*
 * Turns raw touches on the notes RecyclerView into item positions. A GestureDetector fed from
 * onInterceptTouchEvent recognises taps and long presses, and the row under the finger gives the
 * position sent to ItemActionListener. It never intercepts, so scrolling and the rows' own touch
 * handling keep working.
 */
package app.decoration;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Touch helper of the notes list: a tap on a row is the primary action, a long press the secondary.
 */
public final class NoteListAdapter implements RecyclerView.OnItemTouchListener {

    public interface ItemActionListener {
        void onPrimaryAction(int position);

        void onSecondaryAction(int position);
    }

    public final ItemActionListener listener;
    public final GestureDetector gestureDetector;

    public NoteListAdapter(Context context, RecyclerView recyclerView, ItemActionListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes onTouchEvent report the tap-up, which onInterceptTouchEvent
                // turns into the primary action.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press over empty space, with no row under it, is ignored.
                if (child != null) {
                    listener.onSecondaryAction(recyclerView.getChildLayoutPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is fed only while a row is under the finger, so touches in empty space
        // never start a tap.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onPrimaryAction(rv.getChildLayoutPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
