/*
 * Plays one audio file with a MediaPlayer and keeps a seek bar in step with it. onCreate reads the
 * path and name from the intent built by newIntent, prepares the player synchronously, sets the
 * seek bar's maximum to the duration and starts playing at once. While playing, progressUpdater
 * posts itself on the main-thread handler every 200 ms. It stops when the player is no longer
 * playing, and togglePlayPause restarts it on each start.
 */
package sound.recorder.widget.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.permission.ActionClickListener2;
import app.permission.DispatchClickListener;
import app.permission.PermissionClickListener;
import app.permission.PlayerClickListener;

import playerbinding.PlayerBinding;

import quarivan.basuri.modul.R;

import sound.recorder.widget.db.AudioRecord;

/**
 * Plays one recording, started from a list row with its path. The seek bar counts milliseconds, the
 * player's own scale, so the one-second skips move both by the same 1000.
 */
public final class PlayerActivityWidget extends AppCompatActivity {
    /**
     * These keys must match between newIntent and onCreate; the name is only shown, the path is
     * what plays.
     */
    public static final String EXTRA_FILE_PATH = "filePath";
    public static final String EXTRA_FILE_NAME = "filename";

    public MediaPlayer mediaPlayer;
    public PlayerBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Moves the seek bar with the playback while playing
    public final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 200L);
            }
        }
    };

    public static Intent newIntent(Context context, AudioRecord record) {
        Intent intent = new Intent(context, PlayerActivityWidget.class);
        intent.putExtra(EXTRA_FILE_PATH, record.filePath);
        intent.putExtra(EXTRA_FILE_NAME, record.fileName);
        return intent;
    }

    // The close button
    public static void onPlayerClick(PlayerActivityWidget activity) {
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvFilename.setText(getIntent().getStringExtra(EXTRA_FILE_NAME));
        binding.btnPlay.setOnClickListener(new DispatchClickListener(this, 1));
        binding.btnBackward.setOnClickListener(new ActionClickListener2(this, 2));
        binding.btnForward.setOnClickListener(new PlayerClickListener(this, 2));
        binding.btnClose.setOnClickListener(new PermissionClickListener(this, 2));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from progressUpdater also calls this with fromUser false; without
                // the check every update would seek the player to where it already is.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mediaPlayer = new MediaPlayer();
        // On completion isPlaying turns false, so the next updater run stops reposting and the
        // label returns to play.
        mediaPlayer.setOnCompletionListener(player -> binding.btnPlay.setText(R.string.lists_play));
        try {
            mediaPlayer.setDataSource(getIntent().getStringExtra(EXTRA_FILE_PATH));
            mediaPlayer.prepare();
            // Example: a 65 s file gives a maximum of 65000.
            binding.seekBar.setMax(mediaPlayer.getDuration());
            togglePlayPause();
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null" rather than throwing.
            showMessage(String.valueOf(e.getMessage()));
        }
    }

    public final void togglePlayPause() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                binding.btnPlay.setText(R.string.lists_play);
            } else {
                mediaPlayer.start();
                binding.btnPlay.setText(R.string.lists_pause);
                handler.post(progressUpdater);
            }
        } catch (IllegalStateException e) {
            showMessage(String.valueOf(e.getMessage()));
        }
    }

    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDestroy() {
        // The pending update is removed before release, since otherwise it would query a released
        // player.
        handler.removeCallbacks(progressUpdater);
        mediaPlayer.release();
        super.onDestroy();
    }
}
