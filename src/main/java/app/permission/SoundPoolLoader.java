/*
 * Loads one of four instrument sample sets into a single static SoundPool shared by every
 * SoundPoolLoader, keyed by slot in soundIds. Callers create a loader, call loadSounds with a
 * context and mode, and get back the static instance. Each call releases the previous pool, builds
 * a new one and starts 24 asynchronous loads. As each sample finishes successfully, onLoadComplete
 * posts a DelayedRefreshTask two seconds later. Ids read before a later loadSounds call belong to
 * the released pool, not to the new one.
 */
package app.permission;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;

import quarivan.basuri.modul.R;

public final class SoundPoolLoader implements SoundPool.OnLoadCompleteListener {
    /**
     * Slot n holds the sample id for key n; only slots 1-24 are filled, while 0 and 25-32 stay 0.
     */
    public static int[] soundIds;
    /**
     * Allocated with the same 33 slots and reset to zeros on every load; nothing in this class
     * writes into it.
     */
    public static int[] streamIds;
    /**
     * Shared object returned by loadSounds; created on the first call and kept across later calls.
     */
    public static SoundPoolLoader instance;
    /**
     * The one live pool, replaced on each loadSounds call.
     */
    public static SoundPool soundPool;

    /**
     * Called once per sample; status 0 means the load succeeded and any other status is ignored.
     * With 24 loads per mode this schedules up to 24 refreshes, each 2000 ms after its own sample
     * finished.
     */
    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool pool, int sampleId, int status) {
        if (status == 0) {
            // The no-argument Handler binds to the looper of the thread running this callback and
            // throws if that thread has none.
            new Handler().postDelayed(new DelayedRefreshTask(), 2000L);
        }
    }

    // mode selects the instrument sample set loaded into key slots 1-24
    public final SoundPoolLoader loadSounds(Context context, int mode) {
        // Later calls return this same object, even though the listener set below is the loader
        // that made the call.
        if (instance == null) {
            instance = new SoundPoolLoader();
        }
        // The pool of the set loaded before is released with its samples.
        if (soundPool != null) {
            soundPool.release();
        }
        // Allows up to 7 simultaneous streams on the music stream.
        soundPool = new SoundPool(7, AudioManager.STREAM_MUSIC, 5);
        // Fresh zeroed arrays mean a mode outside 1-4 leaves every slot at 0 with no sample
        // loaded.
        soundIds = new int[33];
        streamIds = new int[33];
        // Set before any load starts, so completions of the loads below reach this loader rather
        // than instance.
        soundPool.setOnLoadCompleteListener(this);
        if (mode == 1) {
            // Slots 1-6 and 20-24 all load the same asywalul_ resource, so they get separate ids
            // for identical audio; the distinct samples sit in slots 7-19.
            soundIds[1] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[2] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[3] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[4] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[5] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[6] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[7] = soundPool.load(context, R.raw.suara_putih_0, 1);
            soundIds[8] = soundPool.load(context, R.raw.suara_putih_1, 1);
            soundIds[9] = soundPool.load(context, R.raw.suara_putih_2, 1);
            soundIds[10] = soundPool.load(context, R.raw.suara_hitam_1, 1);
            soundIds[11] = soundPool.load(context, R.raw.suara_putih_3, 1);
            soundIds[12] = soundPool.load(context, R.raw.suara_hitam_2, 1);
            soundIds[13] = soundPool.load(context, R.raw.suara_putih_4, 1);
            soundIds[14] = soundPool.load(context, R.raw.suara_hitam_3, 1);
            soundIds[15] = soundPool.load(context, R.raw.suara_putih_5, 1);
            soundIds[16] = soundPool.load(context, R.raw.suara_putih_6, 1);
            soundIds[17] = soundPool.load(context, R.raw.suara_hitam_4, 1);
            soundIds[18] = soundPool.load(context, R.raw.suara_putih_7, 1);
            soundIds[19] = soundPool.load(context, R.raw.suara_putih_8, 1);
            soundIds[20] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[21] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[22] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[23] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[24] = soundPool.load(context, R.raw.asywalul_, 1);
        } else if (mode == 2) {
            // Same slot layout as mode 1, with the bus_ samples in slots 7-19.
            soundIds[1] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[2] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[3] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[4] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[5] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[6] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[7] = soundPool.load(context, R.raw.bus_7, 1);
            soundIds[8] = soundPool.load(context, R.raw.bus_1, 1);
            soundIds[9] = soundPool.load(context, R.raw.bus_2, 1);
            soundIds[10] = soundPool.load(context, R.raw.bus_hitam_1, 1);
            soundIds[11] = soundPool.load(context, R.raw.bus_3, 1);
            soundIds[12] = soundPool.load(context, R.raw.bus_hitam_2, 1);
            soundIds[13] = soundPool.load(context, R.raw.bus_4, 1);
            soundIds[14] = soundPool.load(context, R.raw.bus_hitam_3, 1);
            soundIds[15] = soundPool.load(context, R.raw.bus_5, 1);
            soundIds[16] = soundPool.load(context, R.raw.bus_6, 1);
            soundIds[17] = soundPool.load(context, R.raw.bus_hitam_4, 1);
            soundIds[18] = soundPool.load(context, R.raw.bus_77, 1);
            soundIds[19] = soundPool.load(context, R.raw.bus_11, 1);
            soundIds[20] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[21] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[22] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[23] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[24] = soundPool.load(context, R.raw.asywalul_, 1);
        } else if (mode == 3) {
            // Here slot 7 also takes the shared asywalul_ sample, the distinct basuri_ samples
            // fill slots 8-17, and slots 18-24 get asywalul_.
            soundIds[1] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[2] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[3] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[4] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[5] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[6] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[7] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[8] = soundPool.load(context, R.raw.basuri_do, 1);
            soundIds[9] = soundPool.load(context, R.raw.basuri_re, 1);
            soundIds[10] = soundPool.load(context, R.raw.basuri_hitam_1, 1);
            soundIds[11] = soundPool.load(context, R.raw.basuri_mi, 1);
            soundIds[12] = soundPool.load(context, R.raw.basuri_hitam_2, 1);
            soundIds[13] = soundPool.load(context, R.raw.basuri_fa, 1);
            soundIds[14] = soundPool.load(context, R.raw.basuri_hitam_3, 1);
            soundIds[15] = soundPool.load(context, R.raw.basuri_sol, 1);
            soundIds[16] = soundPool.load(context, R.raw.basuri_la, 1);
            soundIds[17] = soundPool.load(context, R.raw.basuri_hitam_4, 1);
            soundIds[18] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[19] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[20] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[21] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[22] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[23] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[24] = soundPool.load(context, R.raw.asywalul_, 1);
        } else if (mode == 4) {
            // Same layout as mode 3: slots 8-17 take the trumpet_ and asywalul_hitam samples, and
            // every other slot takes asywalul_.
            soundIds[1] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[2] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[3] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[4] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[5] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[6] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[7] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[8] = soundPool.load(context, R.raw.trumpet_2, 1);
            soundIds[9] = soundPool.load(context, R.raw.trumpet_3, 1);
            soundIds[10] = soundPool.load(context, R.raw.asywalul_hitam4, 1);
            soundIds[11] = soundPool.load(context, R.raw.trumpet_4, 1);
            soundIds[12] = soundPool.load(context, R.raw.asywalul_hitam5, 1);
            soundIds[13] = soundPool.load(context, R.raw.trumpet_5, 1);
            soundIds[14] = soundPool.load(context, R.raw.asywalul_hitam6, 1);
            soundIds[15] = soundPool.load(context, R.raw.trumpet_6, 1);
            soundIds[16] = soundPool.load(context, R.raw.trumpet_7, 1);
            soundIds[17] = soundPool.load(context, R.raw.asywalul_hitam7, 1);
            soundIds[18] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[19] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[20] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[21] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[22] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[23] = soundPool.load(context, R.raw.asywalul_, 1);
            soundIds[24] = soundPool.load(context, R.raw.asywalul_, 1);
        }
        // Returned even when mode matched no branch; in that case the new pool is empty.
        return instance;
    }
}
