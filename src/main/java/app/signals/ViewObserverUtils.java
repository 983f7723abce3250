package app.signals;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewObserverUtils {
    public static final void addOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        GlobalLayoutRegistration global_layout_helper = new GlobalLayoutRegistration(view, listener);
        ViewTreeObserver view_tree_observer = global_layout_helper.getObserver();
        if (view_tree_observer != null) {
            global_layout_helper.attach(view_tree_observer);
        }
    }

    public static final void addOnScrollChangedListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        ScrollChangedRegistration scroll_changed_listener = new ScrollChangedRegistration(view, listener);
        ViewTreeObserver view_tree_observer = scroll_changed_listener.getObserver();
        if (view_tree_observer != null) {
            scroll_changed_listener.attach(view_tree_observer);
        }
    }
}
