/*
 * Portrait keyboard screen that binds its layout, shows a loading dialog while a sound set loads,
 * styles the four sound buttons, attaches their listeners and loads banner and interstitial ads. A
 * stored background color and a stored image URI from SharedPreferences restore the background. A
 * gallery pick through pickImage and onActivityResult saves a new URI and loads it with Glide. The
 * preference listener is registered in onCreate and onResume and removed in onPause; it repaints
 * the root layout when backgroundColor changes. Back press calls showInterstitialAd and then
 * finishes.
 */
package quarivan.basuri.modul.modul;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdView;

import app.click.ActionClickListener;
import actions.ActionImageClickListener;

import app.ads.MainActivity;

import app.permission.ColorPickerClickListener;
import app.permission.SoundPoolLoader;

import callbacks.Refreshable;

import databinding.PortraitActivityBinding;

import listeners.ClickListener;

import app.notes.Note;

import quarivan.basuri.modul.R;
import quarivan.basuri.modul.modul.keyboard.PianoKeyBoard;

import app.AppRuntime;

import sound.recorder.widget.RecordWidgetHB;

import tasks.NavigateRunnable;

import app.tracking.ActionTracker;
import app.tracking.ActionTrackerListener;

import app.preferences.AppPreferences;
import common.LoadingDialog;

public final class QuarivanMainActivityPotrait extends MainActivity implements SharedPreferences.OnSharedPreferenceChangeListener, ActionTrackerListener, Refreshable {
    /**
     * Null until onCreate assigns it; the lifecycle and result methods null-check it before
     * registering, reading or editing.
     */
    public SharedPreferences preferences;
    /**
     * Assigned in onCreate only after every required view is found; later methods dereference it
     * without a check and so rely on onCreate having completed.
     */
    public PortraitActivityBinding binding;
    /**
     * Created in onCreate just before showLoadingDialog first runs; showLoadingDialog skips it
     * while it is still null.
     */
    public LoadingDialog loadingDialog;
    /**
     * Passed by pickImage and matched in onActivityResult to recognise the gallery result.
     */
    public final int pickImageRequestCode = 1;
    public final int permissionRequestCode = 2;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each required view is checked in turn. missingId is set to its ID just before the
        // lookup, so the exception at the end names the first missing view. Keep that order when
        // adding views.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main_accordion_potrait, null, false);
        int missingId = R.id.action_image;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.action_image);
        if (button != null) {
            missingId = R.id.background;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
            if (imageView != null) {
                missingId = R.id.bannerID;
                AdView adView = (AdView) ViewBindings.findChildViewById(rootView, R.id.bannerID);
                if (adView != null) {
                    missingId = R.id.btnAudio1;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnAudio1);
                    if (appCompatButton != null) {
                        missingId = R.id.btnAudio2;
                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnAudio2);
                        if (appCompatButton2 != null) {
                            missingId = R.id.btnAudio3;
                            AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnAudio3);
                            if (appCompatButton3 != null) {
                                missingId = R.id.btnAudio4;
                                AppCompatButton appCompatButton4 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnAudio4);
                                if (appCompatButton4 != null) {
                                    missingId = R.id.cvx;
                                    // cvx, keyboard, llKey, llRecord and www are only checked for
                                    // presence; the binding keeps none of them.
                                    if (((CardView) ViewBindings.findChildViewById(rootView, R.id.cvx)) != null) {
                                        missingId = R.id.et_note;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_note);
                                        if (editText != null) {
                                            missingId = R.id.keyboard;
                                            if (((PianoKeyBoard) ViewBindings.findChildViewById(rootView, R.id.keyboard)) != null) {
                                                // The root is cast here and passed to the binding
                                                // twice, as root and as rootLayout, so colors set on
                                                // rootLayout paint the whole content view.
                                                RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                missingId = R.id.llKey;
                                                if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.llKey)) != null) {
                                                    missingId = R.id.llRecord;
                                                    if (((RecordWidgetHB) ViewBindings.findChildViewById(rootView, R.id.llRecord)) != null) {
                                                        missingId = R.id.www;
                                                        if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.www)) != null) {
                                                            this.binding = new PortraitActivityBinding(relativeLayout, button, imageView, adView, appCompatButton, appCompatButton2, appCompatButton3, appCompatButton4, editText, relativeLayout);
                                                            setContentView(relativeLayout);
                                                            // Keep the screen on while the activity is shown.
                                                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                                            // AppRuntime.refreshable keeps a static reference to
                                                            // this activity from here on.
                                                            ActionTracker.INSTANCE.setMyListener(this);
                                                            AppRuntime.refreshable = this;
                                                            LoadingDialog loadingDialog2 = new LoadingDialog(this);
                                                            this.loadingDialog = loadingDialog2;
                                                            // Title and message are set before showLoadingDialog
                                                            // displays the dialog.
                                                            loadingDialog2.title = "Please Wait";
                                                            loadingDialog2.message = "Loading Audio Files";
                                                            loadingDialog2.setCancelable(false);
                                                            showLoadingDialog(6000L);
                                                            // Button 1 then starts pressed with round_3 and
                                                            // buttons 2 to 4 unpressed with round_2, matching
                                                            // the set index 1 passed to loadSounds.
                                                            new SoundPoolLoader().loadSounds(this, 1);
                                                            this.binding.btnAudio1.setPressed(true);
                                                            this.binding.btnAudio1.setBackgroundResource(R.drawable.round_3);
                                                            this.binding.btnAudio2.setPressed(false);
                                                            this.binding.btnAudio2.setBackgroundResource(R.drawable.round_2);
                                                            this.binding.btnAudio3.setPressed(false);
                                                            this.binding.btnAudio3.setBackgroundResource(R.drawable.round_2);
                                                            this.binding.btnAudio4.setPressed(false);
                                                            this.binding.btnAudio4.setBackgroundResource(R.drawable.round_2);
                                                            new RecordWidgetHB(this).toggleFragment();
                                                            SharedPreferences appPrefs = new AppPreferences(this).getPreferences();
                                                            this.preferences = appPrefs;
                                                            // Registered here and again in onResume; onPause
                                                            // removes it, so changes made while paused are not
                                                            // delivered.
                                                            appPrefs.registerOnSharedPreferenceChangeListener(this);
                                                            loadBannerAd(this.binding.bannerID);
                                                            loadInterstitialAd();
                                                            // load() runs before getBackgroundColor is read; any
                                                            // stored value other than -1 is applied, and -1
                                                            // leaves the layout's own background.
                                                            new AppPreferences(this).load();
                                                            if (new AppPreferences(this).getBackgroundColor() != -1) {
                                                                this.binding.rootLayout.setBackgroundColor(new AppPreferences(this).getBackgroundColor());
                                                            }
                                                            // Each button gets its own listener class with the
                                                            // number shown; buttons 1 and 4 both pass 1 but to
                                                            // different classes.
                                                            this.binding.btnAudio1.setOnClickListener(new ColorPickerClickListener(this, 1));
                                                            this.binding.btnAudio2.setOnClickListener(new ClickListener(this, 2));
                                                            this.binding.btnAudio3.setOnClickListener(new ActionClickListener(this, 3));
                                                            this.binding.btnAudio4.setOnClickListener(new app.permission.ActionClickListener(this, 1));
                                                            SharedPreferences sharedPreferences = this.preferences;
                                                            String uriString = null;
                                                            // The stored URI is read twice, once to test that it
                                                            // parses to a non-null Uri and again to load it;
                                                            // with no stored value Glide is not started and the
                                                            // layout's background image stays.
                                                            String savedUri = sharedPreferences != null ? sharedPreferences.getString("imageUri", null) : null;
                                                            if ((savedUri != null ? Uri.parse(savedUri) : null) != null) {
                                                                RequestManager requestManager = Glide.with(this);
                                                                SharedPreferences sharedPreferences2 = this.preferences;
                                                                if (sharedPreferences2 != null) {
                                                                    uriString = sharedPreferences2.getString("imageUri", null);
                                                                }
                                                                requestManager.load(uriString != null ? Uri.parse(uriString) : null).into(this.binding.background);
                                                            }
                                                            this.binding.actionImage.setOnClickListener(new ActionImageClickListener(this, 1));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns missingId into a resource
        // name for the message, for example the llKey name when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Calling setType alone would clear the data URI given to the constructor, so setDataAndType
     * sets both; the chosen item returns through onActivityResult under pickImageRequestCode.
     */
    public final void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, this.pickImageRequestCode);
    }

    /**
     * Builds a new AppPreferences on each call; onSharedPreferenceChanged reads values through
     * this rather than through its parameter.
     */
    public final SharedPreferences getSettings() {
        return new AppPreferences(this).getPreferences();
    }

    /**
     * Shows the dialog if it exists. NavigateRunnable(this, 2) is then posted on the calling thread's
     * looper with a fixed 6000 ms delay.
     */
    public final void showLoadingDialog(long delayMillis) {
        LoadingDialog loadingDialog2 = this.loadingDialog;
        if (loadingDialog2 != null) {
            loadingDialog2.showDialog();
        }
        // The Handler constructor throws on a thread without a looper; onCreate calls this on the
        // main thread.
        new Handler().postDelayed(new NavigateRunnable(this, 2), 6000L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The banner is resumed for every result, whatever the request code.
        this.binding.bannerID.resume();
        // A cancelled pick or other request codes change nothing.
        if (requestCode == this.pickImageRequestCode && resultCode == RESULT_OK && intent != null) {
            Uri data = intent.getData();
            // String.valueOf stores the text "null" when the result carries no data URI.
            String uriString = String.valueOf(data);
            SharedPreferences sharedPreferences = this.preferences;
            SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (edit != null) {
                edit.putString("imageUri", uriString);
            }
            if (edit != null) {
                // apply updates the in-memory values at once and writes to disk in the background.
                edit.apply();
            }
            String mimeType = null;
            if (data != null) {
                if ("content".equals(data.getScheme())) {
                    mimeType = getContentResolver().getType(data);
                } else {
                    String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(data.toString());
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
                }
            }
            // A null type, as for an unknown extension, leaves the background unchanged even
            // though the URI was already saved.
            if (mimeType != null) {
                if (mimeType.startsWith("image")) {
                    Glide.with(this).load(data).into(this.binding.background);
                } else if ("image/gif".equals(mimeType)) {
                    Glide.with(this).asGif().load(data).into(this.binding.background);
                } else if (mimeType.startsWith("video")) {
                    // Video URIs are loaded center-cropped into the same background view.
                    Glide.with(this).load(data).apply(new RequestOptions().centerCrop()).into(this.binding.background);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then showInterstitialAd from MainActivity, then finish.
        super.onBackPressed();
        showInterstitialAd();
        finish();
    }

    @Override
    public final void onResultSelected(Note note) {
        // toValueString, inherited from MainActivity, turns the note into the text shown in the
        // field.
        this.binding.etNote.setText(toValueString(note));
        this.binding.etNote.setSelected(true);
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void refresh() {
        // Nothing to redraw: the keyboard reads SoundPoolLoader's tables on each touch.
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here pairs with onResume, so preference changes are not handled while the
        // activity is in the background.
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        // The banner is paused here and resumed in onResume, following the activity's visibility.
        this.binding.bannerID.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
        this.binding.bannerID.resume();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            // The hashCode narrows the key and equals confirms it, since different strings can
            // share a hash; any other key falls to default and does nothing.
            switch (key.hashCode()) {
                case 35188132:
                    if (key.equals("loadingDialog")) {
                        // The loadingDialog and animation cases read their flag with a default of
                        // false and change nothing on screen.
                        getSettings().getBoolean("loadingDialog", false);
                    }
                    return;
                case 1118509956:
                    if (key.equals("animation")) {
                        getSettings().getBoolean("animation", false);
                    }
                    return;
                case 1287124693:
                    if (key.equals("backgroundColor")) {
                        // Repaints the root with the newly stored color; if the key was removed,
                        // the default -1 is painted, the value onCreate compares against.
                        this.binding.rootLayout.setBackgroundColor(getSettings().getInt("backgroundColor", -1));
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
