/*
 * Draws a keyboard as a custom View and plays a sample when a finger comes down on a key. Key
 * geometry is recomputed from the view's current size on every call. onTouchEvent maps the touch
 * to a slot through slotAt, plays it from SoundPoolLoader's static tables and stores it in
 * pressedSlot, which onDraw reads to shade that key.
 */
package quarivan.basuri.modul.modul.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.permission.SoundPoolLoader;
import app.preferences.AppPreferences;

/**
 * Keyboard of the instrument screens. Each key plays one slot of SoundPoolLoader's tables (1-24).
 * As in the sample names, the "hitam" slots 10, 12, 14 and 17 are black keys, every other slot is a
 * white key, left to right in slot order.
 */
public final class PianoKeyBoard extends View {
    /** Slots whose samples are the "hitam" (black) ones in every sample set. */
    public static final int[] BLACK_SLOTS = {10, 12, 14, 17};
    public static final int SLOT_COUNT = 24;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Slot under the last finger down, drawn pressed until the finger lifts; 0 when none. */
    private int pressedSlot;

    public PianoKeyBoard(Context context) {
        super(context);
    }

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean isBlack(int slot) {
        for (int black : BLACK_SLOTS) {
            if (black == slot) {
                return true;
            }
        }
        return false;
    }

    private float whiteKeyWidth() {
        // With 24 slots less 4 black there are 20 white columns, so a 1000 px view gives 50 px
        // each.
        return getWidth() / (float) (SLOT_COUNT - BLACK_SLOTS.length);
    }

    /** Left edge of a slot's key: a white key's own column, a black key astride the line before it. */
    private float keyLeft(int slot) {
        int whitesBefore = 0;
        for (int s = 1; s < slot; s++) {
            if (!isBlack(s)) {
                whitesBefore++;
            }
        }
        // Example at 50 px: slot 10 has nine white slots before it, so it spans (9 - 0.3) * 50 =
        // 435 to 465, across the 450 line between slots 9 and 11. Slot 11 also counts nine whites
        // and starts at 450.
        return isBlack(slot) ? (whitesBefore - 0.3f) * whiteKeyWidth() : whitesBefore * whiteKeyWidth();
    }

    /** The slot of the key at (x, y), black keys first since they lie on top; 0 when none. */
    public int slotAt(float x, float y) {
        // Black keys cover only the top 60% of the height, so below that line a touch can only hit
        // a white key.
        if (y < getHeight() * 0.6f) {
            for (int slot : BLACK_SLOTS) {
                if (x >= keyLeft(slot) && x < keyLeft(slot) + whiteKeyWidth() * 0.6f) {
                    return slot;
                }
            }
        }
        for (int slot = 1; slot <= SLOT_COUNT; slot++) {
            if (!isBlack(slot) && x >= keyLeft(slot) && x < keyLeft(slot) + whiteKeyWidth()) {
                return slot;
            }
        }
        return 0;
    }

    /** Plays the slot's sample of the set loaded last, at the "volume" setting (0-100). */
    public void play(int slot) {
        // Nothing plays before a sample set is loaded, and slot 0, the miss value of slotAt, is
        // ignored.
        if (SoundPoolLoader.soundPool == null || slot <= 0) {
            return;
        }
        // A stored volume of 40 gives 0.4 for both channels; the default 100 gives full volume.
        float volume = new AppPreferences(getContext()).getPreferences().getInt("volume", 100) / 100f;
        SoundPoolLoader.streamIds[slot] = SoundPoolLoader.soundPool.play(SoundPoolLoader.soundIds[slot], volume, volume, 1, 0, 1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // A second finger going down replaces pressedSlot, so only the latest key is shown
        // pressed; moves do not play again.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            int index = event.getActionIndex();
            pressedSlot = slotAt(event.getX(index), event.getY(index));
            play(pressedSlot);
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pressedSlot = 0;
            invalidate();
        }
        // Returning true for every event keeps the rest of the gesture, including ACTION_UP,
        // coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float keyWidth = whiteKeyWidth();
        for (int slot = 1; slot <= SLOT_COUNT; slot++) {
            if (!isBlack(slot)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(slot == pressedSlot ? Color.LTGRAY : Color.WHITE);
                canvas.drawRect(keyLeft(slot), 0, keyLeft(slot) + keyWidth, getHeight(), paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                canvas.drawRect(keyLeft(slot), 0, keyLeft(slot) + keyWidth, getHeight(), paint);
            }
        }
        // Black keys are drawn after all white keys so they cover the white edges they sit on.
        paint.setStyle(Paint.Style.FILL);
        for (int slot : BLACK_SLOTS) {
            paint.setColor(slot == pressedSlot ? Color.DKGRAY : Color.BLACK);
            canvas.drawRect(keyLeft(slot), 0, keyLeft(slot) + keyWidth * 0.6f, getHeight() * 0.6f, paint);
        }
    }
}
