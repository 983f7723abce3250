/*
 * Lets one public flag decide whether an AppBarLayout reacts to scrolling: while enabled is false,
 * nested scrolls from a scrolling sibling are refused and touches on the bar are not handled, so
 * the bar stays put. While it is true, touches go to the stock behavior. The flag is read on every
 * event, so changing it takes effect on the next scroll or touch.
 */
package sound.recorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

// AppBarLayout behavior that only scrolls and handles touches while enabled
public final class CustomAppBarLayoutBehavior
    extends AppBarLayout.Behavior {
    
    /**
     * Starts false by Java default, so a new behavior blocks scrolling and dragging until a caller
     * sets it.
     */
    public boolean enabled;
    

    public CustomAppBarLayoutBehavior() {
    }
    
    /**
     * CoordinatorLayout needs this two-argument constructor when the behavior is named in a layout
     * attribute.
     */
    public CustomAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public final boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returns the flag instead of asking the base class, so while enabled any nested scroll is
        // accepted, whatever its axes or type.
        return enabled;
    }
    
    @Override public final boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(ev, "ev");
        if(enabled) {
            return super.onTouchEvent(parent, child, ev);
        }
        return false;
    }
}
