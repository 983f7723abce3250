package sound.recorder.widget;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import quarivan.basuri.modul.R;

/**
 * Only fragment_recordings_list is put into the lookup, under the value 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    // Layout id lookup for fragment_recordings_list
    static {
        new SparseIntArray(1).put(R.layout.fragment_recordings_list, 1);
    }

    // No binding class was generated for any layout, so there is nothing to bind or name.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
