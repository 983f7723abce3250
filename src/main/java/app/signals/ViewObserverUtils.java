/*
 * Attaches layout or scroll listeners to a view through registration objects that first look up
 * the view's ViewTreeObserver. When that lookup returns null, the listener is silently not
 * attached and no error is raised.
 */
package app.signals;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewObserverUtils {
    public static final void addOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        GlobalLayoutRegistration registration = new GlobalLayoutRegistration(view, listener);
        ViewTreeObserver observer = registration.getObserver();
        // attach runs only when an observer was found, so a null observer is never passed to it.
        if (observer != null) {
            registration.attach(observer);
        }
    }

    public static final void addOnScrollChangedListener(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        ScrollChangedRegistration registration = new ScrollChangedRegistration(view, listener);
        ViewTreeObserver observer = registration.getObserver();
        if (observer != null) {
            registration.attach(observer);
        }
    }
}
