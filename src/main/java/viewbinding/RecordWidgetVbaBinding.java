/*
 * A view binding with no child lookups: inflate builds record_widget_vba without a parent and
 * passes the same root as both rootView and container.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import quarivan.basuri.modul.R;

/**
 * Binding of record_widget_vba. Its root is the container the widget adds the recorder fragment to,
 * so rootView and container are the same view.
 */
public final class RecordWidgetVbaBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final LinearLayout container;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private RecordWidgetVbaBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecordWidgetVbaBinding inflate(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout or this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.record_widget_vba, null, false);
        return new RecordWidgetVbaBinding(root, root);
    }
}
