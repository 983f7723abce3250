// Stand-in for a Dagger component of the Google Mobile Ads SDK (not served) built on a context.
package app.signals;

import android.content.Context;

public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
