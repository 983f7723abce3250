/*
 * Builds the view holder for the player screen. inflate creates the activity_player layout with no
 * parent and passes its root to bind, which finds the six required children by ID, each lookup
 * nested inside the success of the one before. When all are found, the root and children go into
 * public final fields that PlayerActivityWidget reads directly. The first missing child aborts
 * binding with a NullPointerException that names its resource.
 */
package playerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import quarivan.basuri.modul.R;

/**
 * View binding of activity_player (PlayerActivityWidget).
 */
public final class PlayerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnBackward;
    public final Button btnClose;
    public final Button btnForward;
    public final Button btnPlay;
    public final SeekBar seekBar;
    public final TextView tvFilename;

    public PlayerBinding(LinearLayout rootView, Button btnBackward, Button btnClose, Button btnForward, Button btnPlay, SeekBar seekBar, TextView tvFilename) {
        this.rootView = rootView;
        this.btnBackward = btnBackward;
        this.btnClose = btnClose;
        this.btnForward = btnForward;
        this.btnPlay = btnPlay;
        this.seekBar = seekBar;
        this.tvFilename = tvFilename;
    }

    @Override
    public final LinearLayout getRoot() {
        return rootView;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the returned root belongs to no window yet, so the
        // caller must pass getRoot to setContentView itself.
        return bind(inflater.inflate(R.layout.activity_player, null, false));
    }

    // missingId is set to each ID before its lookup, so the exception names the first missing view.
    public static PlayerBinding bind(View rootView) {
        int missingId = R.id.btnBackward;
        Button btnBackward = ViewBindings.findChildViewById(rootView, missingId);
        if (btnBackward != null) {
            missingId = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, missingId);
            if (btnClose != null) {
                missingId = R.id.btnForward;
                Button btnForward = ViewBindings.findChildViewById(rootView, missingId);
                if (btnForward != null) {
                    missingId = R.id.btnPlay;
                    Button btnPlay = ViewBindings.findChildViewById(rootView, missingId);
                    if (btnPlay != null) {
                        missingId = R.id.seekBar;
                        SeekBar seekBar = ViewBindings.findChildViewById(rootView, missingId);
                        if (seekBar != null) {
                            missingId = R.id.tvFilename;
                            TextView tvFilename = ViewBindings.findChildViewById(rootView, missingId);
                            if (tvFilename != null) {
                                // The layout's root view must be a LinearLayout, otherwise this
                                // cast throws ClassCastException instead of the missing-view
                                // error.
                                return new PlayerBinding((LinearLayout) rootView, btnBackward, btnClose, btnForward, btnPlay, seekBar, tvFilename);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer missingId
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
