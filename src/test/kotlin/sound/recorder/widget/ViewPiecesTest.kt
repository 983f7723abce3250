/*
 * Unit-tests smaller view pieces directly: the constraint solver's measure hand-off, the resize
 * step before a layout pass, and the helper that copies visibility and elevation to referenced
 * views. It also covers the waveform's amplitude bars and the app-bar behaviour switch. Each test
 * builds its objects by hand on one plain activity and checks results or call order.
 */
package sound.recorder.widget

import android.app.Activity
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.bootstrap.ReferencedViewHelper
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import solver.BasicMeasure
import solver.ConstraintWidget
import solver.ConstraintWidgetContainer
import sound.recorder.widget.tools.RecorderWaveformView

@RunWith(RobolectricTestRunner::class)
class ViewPiecesTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun measureFillsTheMeasureAndCopiesTheResultBack() {
        // Traced below: horizontal behaviour 3 with match-constraint default 4 and ratio 1.5
        // reaches the measurer as 1, vertical 2 stays 2, and the sizes 10 and 20 pass as they are.
        val widget = ConstraintWidget().apply {
            mListDimensionBehaviors[0] = 3; mListDimensionBehaviors[1] = 2; mDimensionRatio = 1.5f
            mResolvedMatchConstraintDefault[0] = 4; setWidth(10); setHeight(20)
        }
        val measure = BasicMeasure(ConstraintWidgetContainer())
        val seen = ArrayList<Any>()
        val solved = measure.measure({ w, m ->
            seen.addAll(listOf(w, m.horizontalBehavior, m.verticalBehavior, m.horizontalDimension, m.verticalDimension, m.forceMeasure))
            m.measuredWidth = 100; m.measuredHeight = 50; m.measuredBaseline = 30; m.measuredHasBaseline = true
            m.measuredNeedsSolverPass = true
        }, widget, true)
        assertEquals(listOf(widget, 1, 2, 10, 20, true), seen)
        // What the measurer sets is copied back to the widget; solved is true from
        // measuredNeedsSolverPass, and forceMeasure is false again after the call.
        assertEquals(listOf(true, 100, 50, 30, true, false),
            listOf(solved, widget.width, widget.height, widget.baselineDistance, widget.hasBaseline, measure.mMeasure.forceMeasure))
    }

    @Test
    fun resizeSetsTheSizeWithZeroMinimumsThenRestoresThemAndLaysOut() {
        val seen = ArrayList<Int>()
        val container = object : ConstraintWidgetContainer() {
            override fun setWidth(width: Int) { seen += mMinWidth; super.setWidth(width) }
            override fun setHeight(height: Int) { seen += mMinHeight; super.setHeight(height) }
            override fun layout() { seen += listOf(width, height, mMinWidth, mMinHeight) }
        }
        container.setMinWidth(5); container.setMinHeight(7)
        BasicMeasure(container).solveLinearSystem(container, 100, 200)
        // Width and height are set while both minimums read 0, then layout sees 100 by 200 with
        // the minimums 5 and 7 restored.
        assertEquals(listOf(0, 0, 100, 200, 5, 7), seen)
    }

    @Test
    fun referencedViewHelperCopiesVisibilityAndElevation() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.visibility, "invisible").addAttribute(android.R.attr.elevation, "4px").build()
        val target = View(activity).apply { id = 42; translationZ = 1f }
        val helper = object : ReferencedViewHelper(activity, attrs) {}
        helper.referencedIds = intArrayOf(42)
        activity.setContentView(ConstraintLayout(activity).apply { addView(target); addView(helper) })
        assertEquals(View.INVISIBLE, target.visibility)
        // Elevation is added to what the target had: 1 plus the helper's 4 px gives 5.
        assertEquals(5f, target.translationZ, 0f)
    }

    @Test
    fun waveformKeepsTheNewestAmplitudesAsBarsAndShadows() {
        val view = RecorderWaveformView(activity, Robolectric.buildAttributeSet().build())
        view.addAmplitude(2100)
        // 2100 is stored as 200, and that amplitude gives a bar from 0 to 200 and a shadow from
        // 198 to 400, each running from startX to 9 left of it.
        assertEquals(listOf(200), view.amplitudes)
        val x = view.startX.toFloat()
        assertEquals(listOf(RectF(x, 0f, x - 9f, 200f), RectF(x, 198f, x - 9f, 400f)), view.spikes)
        repeat(view.spikeCount + 3) { view.addAmplitude(70) }
        // Three more amplitudes than spikeCount still leave two rects per kept amplitude, so only
        // the newest spikeCount remain.
        assertEquals(2 * view.spikeCount, view.spikes.size)
        view.reset()
        assertTrue(view.amplitudes.isEmpty() && view.spikes.isEmpty())
    }

    @Test
    fun appBarBehaviourHandlesTouchesOnlyWhileEnabled() {
        val behavior = CustomAppBarLayoutBehavior()
        val appBar = AppBarLayout(activity)
        appBar.addView(FrameLayout(activity), AppBarLayout.LayoutParams(-1, 300).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
        val parent = CoordinatorLayout(activity)
        parent.addView(appBar, CoordinatorLayout.LayoutParams(-1, -2).apply { this.behavior = behavior })
        activity.setContentView(parent)
        // Exact 400 by 800 measure and layout give the app bar its 300 px scrolling child, so a
        // drag has room to move.
        parent.measure(MeasureSpec.EXACTLY or 400, MeasureSpec.EXACTLY or 800)
        parent.layout(0, 0, 400, 800)
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 10f, y, 0)

        // The same down, move and up run disabled, then enabled. The move and the nested-scroll
        // start return whether the behaviour is enabled, and the up ends the drag before the next
        // pass.
        for (enabled in listOf(false, true)) {
            behavior.enabled = enabled
            behavior.onInterceptTouchEvent(parent, appBar, touch(MotionEvent.ACTION_DOWN, 200f))
            assertEquals(enabled, behavior.onTouchEvent(parent, appBar, touch(MotionEvent.ACTION_MOVE, 100f)))
            assertEquals(enabled, behavior.onStartNestedScroll(parent, appBar, appBar, appBar, View.SCROLL_AXIS_VERTICAL, 0))
            behavior.onTouchEvent(parent, appBar, touch(MotionEvent.ACTION_UP, 100f))
        }
    }
}
