/*
 * Inflates the accordion layout without a parent and looks up nine required children, failing at
 * once if any is missing. It then builds the binding from the root and the views it found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import quarivan.basuri.modul.R;
import quarivan.basuri.modul.modul.keyboard.PianoKeyBoard;

/**
 * Binding of activity_main_accordion, the layout of QuarivanMainActivity.
 */
public final class MainActivityBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final Button actionImage;

    public final ImageView background;

    public final AdView bannerID;

    public final AppCompatButton btnAudio1;

    public final AppCompatButton btnAudio2;

    public final AppCompatButton btnAudio3;

    public final AppCompatButton btnAudio4;

    public final PianoKeyBoard keyboard;

    public final RelativeLayout rootLayout;

    public final TextView tvRunningText;

    private MainActivityBinding(RelativeLayout rootView, Button actionImage, ImageView background, AdView bannerID, AppCompatButton btnAudio1, AppCompatButton btnAudio2, AppCompatButton btnAudio3, AppCompatButton btnAudio4, PianoKeyBoard keyboard, TextView tvRunningText) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.background = background;
        this.bannerID = bannerID;
        this.btnAudio1 = btnAudio1;
        this.btnAudio2 = btnAudio2;
        this.btnAudio3 = btnAudio3;
        this.btnAudio4 = btnAudio4;
        this.keyboard = keyboard;
        // rootLayout is the root itself rather than a separate lookup, so both fields name one
        // view.
        this.rootLayout = rootView;
        this.tvRunningText = tvRunningText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main_accordion, null, false);
        // The order of ids fixes each index: views[0] is action_image, views[7] is keyboard and
        // views[8] is tvRunningText. The constructor call below casts by the same indices, so both
        // must change together.
        int[] ids = {R.id.action_image, R.id.background, R.id.bannerID, R.id.btnAudio1, R.id.btnAudio2, R.id.btnAudio3, R.id.btnAudio4, R.id.keyboard, R.id.tvRunningText};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches only the root's descendants, never the root itself.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The message carries the id's resource name, so a missing keyboard is reported by
                // its id/keyboard entry.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A root or child of a different class than the cast expects throws ClassCastException
        // here.
        return new MainActivityBinding((RelativeLayout) root, (Button) views[0], (ImageView) views[1], (AdView) views[2], (AppCompatButton) views[3], (AppCompatButton) views[4], (AppCompatButton) views[5], (AppCompatButton) views[6], (PianoKeyBoard) views[7], (TextView) views[8]);
    }
}
