package sound.recorder.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.a_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.r_2;

import binding.RecordWidgetHbBinding;

import app.ads2.InterstitialAdManager;

import m3.f_2;

// Record UI widget (HB)
public final class RecordWidgetHB
    extends LinearLayout {
    
    public c0_2 fragmentManager;
    public boolean expanded;
    public RecordWidgetHbBinding binding;
    /**
     * One instance per widget, reused by every toggle, so the same object goes through each
     * transaction.
     */
    public final InterstitialAdManager fragmentState = new InterstitialAdManager();
    

    /**
     * Both constructors cast the context to r_2, so any other context fails with
     * ClassCastException. This one inflates the binding but adds no view.
     */
    public RecordWidgetHB(Context _context) {
        super(_context);
        f_2.r(_context, "_context");
        /* Retrieve the fragment manager. */
        fragmentManager = (c0_2) ((r_2) _context).s();
        /* Inflate the widget layout */
        binding = RecordWidgetHbBinding.inflate(LayoutInflater.from(getContext()));
    }
    
    public RecordWidgetHB(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        f_2.r(_context, "_context");
        /* Retrieve the fragment manager. */
        fragmentManager = (c0_2) ((r_2) _context).s();
        /* Inflate the widget layout */
        binding = RecordWidgetHbBinding.inflate(LayoutInflater.from(getContext()));
        this.addView((LinearLayout) binding.rootView);
    }
    
    public final void setToast(String message) {
        // A period is always appended, so "Saved" shows as "Saved.".
        f_2.r(message, "message"); Toast.makeText(this.getContext(), message + '.', Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Behaviour depends on expanded: when set, the views are rebuilt around the container; when
     * clear, fragmentState is passed with the container id and the container may be shown.
     */
    public final void toggleFragment() {
        if(expanded) {
            this.removeAllViews();
            // On API 24 and above the two calls on fragmentState go into separate transactions,
            // each closed by its own call; below that they share one.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API 24+
                // Each transaction is skipped when there is no fragment manager, but the views are
                // still rebuilt.
                if(fragmentManager != null) {
                    var fragmentTransaction =
                        new a_2(fragmentManager);
                    fragmentTransaction.j(fragmentState); fragmentTransaction.g();
                }
                if(fragmentManager != null) {
                    var fragmentTransaction =
                        new a_2(fragmentManager);
                    fragmentTransaction.c(fragmentState); fragmentTransaction.i();
                }
            } else {
                if(fragmentManager != null) {
                    var fragmentTransaction =
                        new a_2(fragmentManager);
                    fragmentTransaction.j(fragmentState);
                    fragmentTransaction.c(fragmentState); fragmentTransaction.g();
                }
            }
            // removeAllViews also removed the root view, so only the container is a child
            // afterwards. expanded is left unchanged here.
            this.addView((LinearLayout) binding.container);
        } else {
            if(fragmentManager != null) {
                var fragmentTransaction =
                    new a_2(fragmentManager);
                fragmentTransaction.e(((LinearLayout) binding.container).getId(), fragmentState); fragmentTransaction.g();
            }
            
            // expanded becomes true only when this check fails; otherwise every child view is
            // removed and expanded stays false.
            if(! (fragmentState.J != null && fragmentState.B) ) {
                this.addView((LinearLayout) binding.container);
                expanded = true;
            } else {
                this.removeAllViews();
            }
        }
    }
}
