/*
 * A record press goes through onRecordButtonClick, which asks for the microphone or starts, pauses
 * and resumes the MediaRecorder. While a recording runs, ticker on the main handler refreshes the
 * label and the waveform. elapsedBefore and startedAt together give the recorded time, so every
 * pause and resume must update them in step with isPaused. FilenameSheet ends a session through
 * onSaved or onCancelled, both of which stop the recorder first, and onDestroy does the same and
 * frees the player. Songs come from a sticky EventBus list and play through one MediaPlayer at a
 * time.
 */
package app.ads2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.bottomsheet.BottomSheetListSong;
import app.bottomsheet.FilenameSheet;
import app.permission.ActionClickListener2;
import app.permission.ColorPickerClickListener;
import app.permission.DispatchClickListener;
import app.permission.ModeClickListener;
import app.permission.PermissionClickListener;
import app.permission.PlayerClickListener;
import app.permission.SwitchClickListener;
import app.preferences.AppPreferences;
import dao.AudioRecordDao;
import model.MediaItem;
import quarivan.basuri.modul.R;
import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.db.AudioRecord;
import sound.recorder.widget.tools.RecorderWaveformView;
import sound.recorder.widget.ui.activity.ListingActivity;

/**
 * The recorder fragment of RecordWidgetHB, whatever its name says: records to dirPath + fileName
 * with a running time label and the waveform, names the recording in FilenameSheet and stores it
 * in the Room database, opens the sheets and lists, plays a picked song and loads the ads.
 */
public class InterstitialAdManager extends Fragment implements FilenameSheet.RenameCallback, BottomSheetListSong.SongListener {

    // Tags the microphone permission request.
    public static final int REQUEST_CODE = 200;

    // dirPath ends with a separator; fileName carries ".mp3"; filePath is the two joined.
    public String dirPath;
    /**
     * Built from the local time to the second, so two recordings started within the same second
     * get the same name.
     */
    public String fileName;
    /**
     * onSaved replaces it with the path the sheet passes, which differs from dirPath + fileName
     * after a rename.
     */
    public String filePath;
    /**
     * Set only when stopRecording stops a live recorder, so it holds the length of the last
     * stopped recording, which onSaved stores.
     */
    public String duration = "00:00:00";

    /**
     * Null whenever no recording is open; showState and onRecordButtonClick read null as idle.
     */
    public MediaRecorder recorder;
    /**
     * Only meaningful while recorder is not null; every start and every stop resets it to false.
     */
    public boolean isPaused;
    // Recording time before the last resume, and the clock when recording last (re)started.
    public long elapsedBefore;
    /**
     * Milliseconds of SystemClock.elapsedRealtime, which keeps counting through deep sleep and
     * ignores wall-clock changes.
     */
    public long startedAt;

    public MediaPlayer mediaPlayer;
    /**
     * Replaced by the sticky list in onPermissionGranted; onSongSelected matches titles against
     * it.
     */
    public ArrayList<MediaItem> songs = new ArrayList<>();

    /**
     * RewardedAdManager.showRewardedAd reads this and shows the ad when it is not null.
     */
    public RewardedAd fullscreenAd;
    public boolean adLoaded;
    public InterstitialAd loadedAd;
    public boolean adReady;

    public TextView timerLabel;
    public RecorderWaveformView waveformView;
    public Button btnRecord;
    public Button btnDone;
    public Button btnDelete;

    // Asks for the music permission; once granted the song list opens.
    public final ActivityResultLauncher<String> permissionRequester =
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                onPermissionGranted();
            }
        });

    /**
     * Bound to the main looper so that ticker, which touches views, runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // Every 100 ms while recording: the time label and one waveform bar of the loudest sample.
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            timerLabel.setText(formatTime(elapsed()));
            waveformView.addAmplitude(recorder.getMaxAmplitude());
            // Reposts itself until removeCallbacks runs in the pause branch or in stopRecording.
            // Because it reads recorder, it must be removed before the recorder is released.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app-private files directory, so recording needs no storage permission.
        dirPath = requireContext().getFilesDir().getAbsolutePath() + File.separator;
        AppPreferences appPreferences = new AppPreferences(requireContext());
        SharedPreferences preferences = appPreferences.getPreferences();
        // Ad unit ids come from AppPreferences. loadAds can be overridden, and RewardedAdManager
        // uses that to swap in its own callbacks.
        loadAds(new AdRequest.Builder().build(), preferences.getString(appPreferences.interstitialIdKey, ""), preferences.getString(appPreferences.rewardIdKey, ""));
    }

    public void loadAds(AdRequest request, String interstitialId, String rewardId) {
        // Both loads are asynchronous; their callbacks receive this fragment and report back
        // later.
        InterstitialAd.load(requireContext(), interstitialId, request, new InterstitialLoadCallback(this));
        RewardedAd.load(requireContext(), rewardId, request, new InterstitialLoadedCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recorder, container, false);
        timerLabel = view.findViewById(R.id.timerLabel);
        waveformView = view.findViewById(R.id.waveformView);
        btnRecord = view.findViewById(R.id.btnRecord);
        btnDone = view.findViewById(R.id.btnDone);
        btnDelete = view.findViewById(R.id.btnDelete);
        // Nothing else opens the list of saved recordings.
        view.findViewById(R.id.btnRecordings).setOnClickListener(v -> startActivity(new Intent(getContext(), ListingActivity.class)));
        // setButtons needs the three button fields set above. showState runs after it so the
        // record button is labelled for the current recorder state.
        setButtons(view);
        showState();
        return view;
    }

    public void setButtons(View view) {
        btnRecord.setOnClickListener(new SwitchClickListener(this, 3));
        btnDone.setOnClickListener(new DispatchClickListener(this, 3));
        btnDelete.setOnClickListener(new ActionClickListener2(this, 3));
        view.findViewById(R.id.btnSettings).setOnClickListener(new ModeClickListener(this, 2));
        view.findViewById(R.id.btnNotes).setOnClickListener(new ColorPickerClickListener(this, 5));
        view.findViewById(R.id.btnMusic).setOnClickListener(new PlayerClickListener(this, 3));
        view.findViewById(R.id.btnSongs).setOnClickListener(new PermissionClickListener(this, 3));
    }

    /**
     * The record button: starts a recording, then pauses and resumes it (pausing needs API 24).
     * Without the microphone permission it asks for it and records on the next press.
     */
    public static void onRecordButtonClick(InterstitialAdManager manager) {
        // Checked on every press, before any recorder call.
        if (ContextCompat.checkSelfPermission(manager.requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // ActivityCompat with the activity routes the result to the activity's callback, not
            // to this fragment.
            ActivityCompat.requestPermissions(manager.requireActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
            return;
        }
        if (manager.recorder == null) {
            manager.startRecording();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (manager.isPaused) {
                manager.recorder.resume();
                // Restarting the clock here leaves the paused interval out. For example, 5,000 ms
                // before the pause plus 2,000 ms since the resume give 7,000.
                manager.startedAt = SystemClock.elapsedRealtime();
                manager.handler.post(manager.ticker);
            } else {
                manager.recorder.pause();
                // Taken while isPaused is still false, so elapsed() adds the running stretch.
                // Flipping isPaused first would freeze the time at its old value.
                manager.elapsedBefore = manager.elapsed();
                manager.handler.removeCallbacks(manager.ticker);
            }
            manager.isPaused = !manager.isPaused;
            manager.showState();
        }
    }

    public void startRecording() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        fileName = "audio_record_" + new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss", Locale.US).format(new Date()) + ".mp3";
        filePath = dirPath + fileName;
        // The setters follow the order MediaRecorder requires: source, output format, encoder,
        // file, then prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
        } catch (IOException e) {
            // Released and nulled so the fragment stays idle and the next press tries a fresh
            // recorder.
            recorder.release();
            recorder = null;
            showMessage(requireContext(), String.valueOf(e.getMessage()));
            return;
        }
        recorder.start();
        // Clearing elapsedBefore starts the time at zero instead of carrying over the previous
        // session's total.
        elapsedBefore = 0;
        startedAt = SystemClock.elapsedRealtime();
        isPaused = false;
        waveformView.reset();
        // post runs the first tick on the next main-loop pass, and ticker then repeats every 100
        // ms.
        handler.post(ticker);
        showState();
    }

    /**
     * Stops and releases the recorder (keeping the file) and resets the label and the waveform;
     * a non-empty msg is shown.
     */
    public void stopRecording(String msg) {
        // Removed first, because ticker calls getMaxAmplitude and would otherwise reach a released
        // or null recorder.
        handler.removeCallbacks(ticker);
        if (recorder != null) {
            // Measured before stop while isPaused still holds, so a paused recording keeps the
            // time counted up to its pause.
            duration = formatTime(elapsed());
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // A stop right after the start has no data to write; the file is kept as it is.
            }
            recorder.release();
            recorder = null;
        }
        isPaused = false;
        // waveformView is null until onCreateView has run, and in that case the view updates are
        // skipped.
        if (waveformView != null) {
            waveformView.reset();
            timerLabel.setText(formatTime(0));
            showState();
        }
        // msg must not be null; the callers here pass an empty string to stay silent.
        if (!msg.isEmpty()) {
            showMessage(getContext(), msg);
        }
    }

    public long elapsed() {
        // For example, with elapsedBefore 5,000, startedAt 10,000 and now 12,500, this gives 7,500
        // while running; while paused it is just elapsedBefore.
        return isPaused ? elapsedBefore : elapsedBefore + SystemClock.elapsedRealtime() - startedAt;
    }

    public static String formatTime(long millis) {
        // Integer division drops the milliseconds. For example, 3,725,000 ms is 3,725 s, shown as
        // 01:02:05. Hours are not capped, so 100 hours print as 100.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // The record button names its next step; save and delete need a recording.
    public void showState() {
        // For example, a running recording shows recorder_pause, a paused one recorder_resume, and
        // no recording recorder_record.
        btnRecord.setText(recorder == null ? R.string.recorder_record : isPaused ? R.string.recorder_resume : R.string.recorder_pause);
        btnDone.setEnabled(recorder != null);
        btnDelete.setEnabled(recorder != null);
    }

    /**
     * Save in FilenameSheet: the recording is stopped if it still runs, renamed when the name
     * changed, and stored as a row of audioRecords off the main thread.
     */
    @Override
    public void onSaved(String filePath, String newFilename, boolean renamed) {
        // Stopping first finalises the file and sets duration, which the row below stores.
        stopRecording("");
        if (renamed) {
            // The file still carries the name startRecording gave it; this moves it to the path
            // the sheet chose.
            new File(dirPath + fileName).renameTo(new File(filePath));
        }
        this.filePath = filePath;
        // The row's timestamp is the save time in epoch milliseconds, not the start of the
        // recording.
        AudioRecord record = new AudioRecord(newFilename, filePath, new Date().getTime(), duration);
        AudioRecordDao dao = AppDatabase.getDatabase(requireContext()).audioRecordDao();
        // Room rejects queries on the main thread by default, so the insert runs on a plain thread
        // that reports nothing back.
        new Thread(() -> dao.insert(record)).start();
    }

    // Cancel in FilenameSheet: the sheet has deleted the file; the recorder and the view reset.
    @Override
    public void onCancelled() {
        stopRecording("");
    }

    /**
     * Runs once the music permission is held: the song list sheet with the songs Home published.
     */
    @SuppressWarnings("unchecked")
    public void onPermissionGranted() {
        // Sticky events stay after posting, so a list published before this fragment existed is
        // still read.
        ArrayList<MediaItem> published = EventBus.getDefault().getStickyEvent(ArrayList.class);
        if (published != null) {
            // With nothing published the previous songs stay, which is an empty list on first use.
            songs = published;
        }
        // The titles keep the order of songs, and the sheet reports back a title, not a position.
        ArrayList<String> titles = new ArrayList<>();
        for (MediaItem item : songs) {
            titles.add(item.getTitle());
        }
        new BottomSheetListSong(titles, this).show(requireActivity().getSupportFragmentManager(), "AudioRecordTest");
    }

    // A picked song plays through mediaPlayer, started once prepared.
    @Override
    public void onSongSelected(String title) {
        for (MediaItem item : songs) {
            // The first matching title wins, so with duplicate titles the earlier entry always
            // plays.
            if (title.equals(item.getTitle())) {
                if (mediaPlayer != null) {
                    // Freeing the old player first stops the previous song and keeps only one
                    // player alive.
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(preparedListener());
                try {
                    mediaPlayer.setDataSource(requireContext(), Uri.parse(item.getPathRaw()));
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // The unprepared player stays in mediaPlayer until the next pick or onDestroy
                    // releases it.
                    showMessage(getContext(), String.valueOf(e.getMessage()));
                }
                return;
            }
        }
    }

    /**
     * A hook that RewardedAdManager overrides to supply its own prepared listener.
     */
    public MediaPlayer.OnPreparedListener preparedListener() {
        return new VideoPreparedListener(this);
    }

    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no network at all, which counts as
        // offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any open recording silently so the microphone is freed.
        stopRecording("");
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
