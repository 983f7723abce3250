/*
 * Wraps a view built elsewhere in a dialog owned by the given activity.
 */
package app.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/** The colour picker's dialog: shows the picker's view without a title bar. */
public final class ColorPaletteDialog extends AppCompatDialog {

    public final View view;

    public ColorPaletteDialog(Activity activity, View view) {
        super(activity);
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, because window features
        // cannot be changed once content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }
}
