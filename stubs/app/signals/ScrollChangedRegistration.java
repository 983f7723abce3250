// Stand-in for the Google Mobile Ads SDK's view-tree listener helper (not served): getObserver() gives the view's live
// ViewTreeObserver (null once the view is gone or the observer is dead), attach() adds the listener to it.
package app.signals;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ScrollChangedRegistration {
    private final WeakReference<View> view;
    private final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollChangedRegistration(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        this.view = new WeakReference<>(view);
        this.listener = listener;
    }

    public ViewTreeObserver getObserver() {
        View target = view.get();
        if (target == null) {
            return null;
        }
        ViewTreeObserver observer = target.getViewTreeObserver();
        return observer.isAlive() ? observer : null;
    }

    public void attach(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(listener);
    }
}
