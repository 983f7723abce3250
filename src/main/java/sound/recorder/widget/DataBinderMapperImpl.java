package sound.recorder.widget;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import quarivan.basuri.modul.R;

/**
 * Only fragment_recordings_list is put into the lookup, under the value 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    // Layout id lookup for fragment_recordings_list
    static {
        new SparseIntArray(1).put(R.layout.fragment_recordings_list, 1);
    }
}
