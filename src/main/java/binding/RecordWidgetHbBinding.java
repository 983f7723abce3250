/*
 * Inflates the widget layout without a parent and exposes its root twice, once as rootView and
 * once as container.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import quarivan.basuri.modul.R;

/**
 * Binding of record_widget_hb. Its root is the container the widget adds the recorder fragment to,
 * so rootView and container are the same view.
 */
public final class RecordWidgetHbBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout container;

    private RecordWidgetHbBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecordWidgetHbBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout parameters are dropped; the root must be a
        // LinearLayout, or the cast throws ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.record_widget_hb, null, false);
        return new RecordWidgetHbBinding(root, root);
    }
}
