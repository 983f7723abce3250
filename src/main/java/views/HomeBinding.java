/*
 * Holds the root RelativeLayout of activity_home and its four buttons, so callers reach each view
 * through a field instead of an id lookup; getRoot hands back the same layout.
 */
package views;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_home, built by hand in HomeActivity.onCreate.
 */
public final class HomeBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final AppCompatButton btn1;

    public final AppCompatButton btn2;

    public final AppCompatButton btn3;

    public final AppCompatButton btn4;

    /**
     * Nothing is checked here: each reference, null included, is stored and later returned exactly
     * as given.
     */
    public HomeBinding(RelativeLayout rootView, AppCompatButton btn1, AppCompatButton btn2, AppCompatButton btn3, AppCompatButton btn4) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
