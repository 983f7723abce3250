/*
 * Holds the settings sheet's views as final fields, so SettingsSheet reads them without repeated
 * lookups. The constructor takes the views already found, and getRoot returns the top layout.
 * Nothing is looked up or checked here, so any null passed in stays null.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.bottom_sheet_setting (SettingsSheet builds it from the looked-up views).
 */
public final class CheckBoxHolder implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView colorButton;
    public final CheckBox checkBox;
    public final RelativeLayout background;
    public final RelativeLayout animationLayout;
    public final SeekBar volumeBar;

    public CheckBoxHolder(RelativeLayout root, ImageView colorButton, CheckBox checkBox, RelativeLayout background, RelativeLayout animationLayout, SeekBar volumeBar) {
        this.root = root;
        this.colorButton = colorButton;
        this.checkBox = checkBox;
        this.background = background;
        this.animationLayout = animationLayout;
        this.volumeBar = volumeBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
