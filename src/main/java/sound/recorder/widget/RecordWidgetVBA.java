package sound.recorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ads2.RewardedAdManager;

import kotlin.jvm.internal.Intrinsics;

import viewbinding.RecordWidgetVbaBinding;

// Record UI widget (VBA)
public final class RecordWidgetVBA
    extends LinearLayout {
    
    public FragmentManager fragmentManager;
    public boolean expanded;
    public RecordWidgetVbaBinding binding;
    public final RewardedAdManager state = new RewardedAdManager();
    

    /**
     * Casts the context to FragmentActivity like the other constructor; the binding is inflated but its root
     * view is not added here.
     */
    public RecordWidgetVBA(Context _context) {
        super(_context);
        Intrinsics.checkNotNullParameter(_context, "_context");
        /* Retrieve the fragment manager. */
        fragmentManager = ((FragmentActivity) _context).getSupportFragmentManager();
        /* Inflate the widget layout */
        binding = RecordWidgetVbaBinding.inflate(LayoutInflater.from(getContext()));
    }
    
    public RecordWidgetVBA(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        Intrinsics.checkNotNullParameter(_context, "_context");
        /* Retrieve the fragment manager. */
        fragmentManager = ((FragmentActivity) _context).getSupportFragmentManager();
        /* Inflate the widget layout */
        binding = RecordWidgetVbaBinding.inflate(LayoutInflater.from(getContext()));
        // Only the constructor taking attributes, the one LayoutInflater uses, attaches the
        // binding root.
        this.addView(binding.rootView);
    }
    
    public final void setToast(String message) {
        // Every message gets a trailing period and is shown briefly.
        Intrinsics.checkNotNullParameter(message, "message"); Toast.makeText(this.getContext(), message + '.', Toast.LENGTH_SHORT).show();
    }
}
