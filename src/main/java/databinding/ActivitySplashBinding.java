/*
 * Holds views that the caller has already found; the public constructor checks nothing, so a null
 * view surfaces only where it is used. getRoot returns the root passed in.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of activity_splash_sdk, built by hand in BeforeSplashScreen.onCreate.
 */
public final class ActivitySplashBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final LottieAnimationView animationView1;

    public final RelativeLayout splashLayout;

    public final TextView tvTitle;

    public ActivitySplashBinding(RelativeLayout rootView, LottieAnimationView animationView1, RelativeLayout splashLayout, TextView tvTitle) {
        this.rootView = rootView;
        this.animationView1 = animationView1;
        this.splashLayout = splashLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
