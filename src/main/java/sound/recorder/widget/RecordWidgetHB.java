package sound.recorder.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import binding.RecordWidgetHbBinding;

import app.ads2.InterstitialAdManager;

import kotlin.jvm.internal.Intrinsics;

// Record UI widget (HB)
public final class RecordWidgetHB
    extends LinearLayout {
    
    public FragmentManager fragmentManager;
    public boolean expanded;
    public RecordWidgetHbBinding binding;
    /**
     * One instance per widget, reused by every toggle, so the same object goes through each
     * transaction.
     */
    public final InterstitialAdManager fragmentState = new InterstitialAdManager();
    

    /**
     * Both constructors cast the context to FragmentActivity, so any other context fails with
     * ClassCastException. This one inflates the binding but adds no view.
     */
    public RecordWidgetHB(Context _context) {
        super(_context);
        Intrinsics.checkNotNullParameter(_context, "_context");
        /* Retrieve the fragment manager. */
        fragmentManager = ((FragmentActivity) _context).getSupportFragmentManager();
        /* Inflate the widget layout */
        binding = RecordWidgetHbBinding.inflate(LayoutInflater.from(getContext()));
    }
    
    public RecordWidgetHB(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        Intrinsics.checkNotNullParameter(_context, "_context");
        /* Retrieve the fragment manager. */
        fragmentManager = ((FragmentActivity) _context).getSupportFragmentManager();
        /* Inflate the widget layout */
        binding = RecordWidgetHbBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(binding.rootView);
    }
    
    public final void setToast(String message) {
        // A period is always appended, so "Saved" shows as "Saved.".
        Intrinsics.checkNotNullParameter(message, "message"); Toast.makeText(this.getContext(), message + '.', Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Behaviour depends on expanded: when set, the views are rebuilt around the container; when
     * clear, fragmentState is passed with the container id and the container may be shown.
     */
    public final void toggleFragment() {
        if(expanded) {
            this.removeAllViews();
            // fragmentState is detached and attached again, which rebuilds its view. On API 24 and
            // above each call runs at once in its own transaction; below that they share one.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API 24+
                // Each transaction is skipped when there is no fragment manager, but the views are
                // still rebuilt.
                if(fragmentManager != null) {
                    var fragmentTransaction =
                        fragmentManager.beginTransaction();
                    fragmentTransaction.detach(fragmentState); fragmentTransaction.commitNow();
                }
                if(fragmentManager != null) {
                    var fragmentTransaction =
                        fragmentManager.beginTransaction();
                    fragmentTransaction.attach(fragmentState); fragmentTransaction.commitNow();
                }
            } else {
                if(fragmentManager != null) {
                    var fragmentTransaction =
                        fragmentManager.beginTransaction();
                    fragmentTransaction.detach(fragmentState);
                    fragmentTransaction.attach(fragmentState); fragmentTransaction.commit();
                }
            }
            // removeAllViews also removed the root view, so only the container is a child
            // afterwards. expanded is left unchanged here.
            this.addView(binding.container);
        } else {
            if(fragmentManager != null) {
                var fragmentTransaction =
                    fragmentManager.beginTransaction();
                fragmentTransaction.add(binding.container.getId(), fragmentState); fragmentTransaction.commit();
            }
            
            // expanded becomes true only when this check fails; otherwise every child view is
            // removed and expanded stays false.
            if(! fragmentState.isAdded() ) {
                this.addView(binding.container);
                expanded = true;
            } else {
                this.removeAllViews();
            }
        }
    }
}
