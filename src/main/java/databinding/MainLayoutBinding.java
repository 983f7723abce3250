/*
 * Holds the landscape layout's views, which the caller finds and passes to the public constructor;
 * nothing is checked, so a null view shows up only when it is used. mainLayout is its own argument
 * and is the same as the root only if the caller passes that view twice.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import quarivan.basuri.modul.modul.keyboard.PianoKeyBoard;

/**
 * Binding of activity_main_accordion_landscape, built by hand in
 * QuarivanMainActivityLandscape.onCreate.
 */
public final class MainLayoutBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final Button actionImage;

    public final ImageView background;

    public final AdView bannerID;

    public final AppCompatButton btnAudio1;

    public final AppCompatButton btnAudio2;

    public final AppCompatButton btnAudio3;

    public final AppCompatButton btnAudio4;

    public final EditText etNote;

    public final PianoKeyBoard keyboard;

    public final RelativeLayout mainLayout;

    public MainLayoutBinding(RelativeLayout rootView, Button actionImage, ImageView background, AdView bannerID, AppCompatButton btnAudio1, AppCompatButton btnAudio2, AppCompatButton btnAudio3, AppCompatButton btnAudio4, EditText etNote, PianoKeyBoard keyboard, RelativeLayout mainLayout) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.background = background;
        this.bannerID = bannerID;
        this.btnAudio1 = btnAudio1;
        this.btnAudio2 = btnAudio2;
        this.btnAudio3 = btnAudio3;
        this.btnAudio4 = btnAudio4;
        // etNote is the text field, and this binding has no tvRunningText.
        this.etNote = etNote;
        this.keyboard = keyboard;
        this.mainLayout = mainLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
