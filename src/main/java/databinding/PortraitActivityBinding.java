/*
 * Stores the portrait layout's views exactly as the caller hands them to the public constructor,
 * with no lookup or null checks. It has no keyboard field, and rootLayout is its own argument,
 * equal to the root only when the caller passes the same view for both.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

/**
 * Binding of activity_main_accordion_potrait, built by hand in QuarivanMainActivityPotrait.onCreate.
 */
public final class PortraitActivityBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final Button actionImage;

    public final ImageView background;

    public final AdView bannerID;

    public final AppCompatButton btnAudio1;

    public final AppCompatButton btnAudio2;

    public final AppCompatButton btnAudio3;

    public final AppCompatButton btnAudio4;

    public final EditText etNote;

    public final RelativeLayout rootLayout;

    public PortraitActivityBinding(RelativeLayout rootView, Button actionImage, ImageView background, AdView bannerID, AppCompatButton btnAudio1, AppCompatButton btnAudio2, AppCompatButton btnAudio3, AppCompatButton btnAudio4, EditText etNote, RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.background = background;
        this.bannerID = bannerID;
        this.btnAudio1 = btnAudio1;
        this.btnAudio2 = btnAudio2;
        this.btnAudio3 = btnAudio3;
        this.btnAudio4 = btnAudio4;
        this.etNote = etNote;
        this.rootLayout = rootLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the view given as rootView, not rootLayout.
        return rootView;
    }
}
