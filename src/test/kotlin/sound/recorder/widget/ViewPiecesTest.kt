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
import sound.recorder.widget.tools.RecorderWaveformView
import u.d_2
import u.e_2
import v.b_2

@RunWith(RobolectricTestRunner::class)
class ViewPiecesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun measureFillsTheMeasureAndCopiesTheResultBack() {
        val widget = d_2().apply { J[0] = 3; J[1] = 2; N = 1.5f; l[0] = 4; E(10); z(20) }
        val measure = b_2(e_2())
        val seen = ArrayList<Any>()
        val solved = measure.a({ w, m ->
            seen.addAll(listOf(w, m.a, m.b, m.c, m.d, m.j))
            m.e = 100; m.f = 50; m.g = 30; m.h = true; m.i = true
        }, widget, true)
        assertEquals(listOf(widget, 1, 2, 10, 20, true), seen)
        assertEquals(listOf(true, 100, 50, 30, true, false), listOf(solved, widget.o(), widget.k(), widget.baselineDistance, widget.w, measure.b.j))
    }

    @Test
    fun resizeSetsTheSizeWithZeroMinimumsThenRestoresThemAndLaysOut() {
        val seen = ArrayList<Int>()
        val container = object : e_2() {
            override fun E(width: Int) { seen += S; super.E(width) }
            override fun z(height: Int) { seen += T; super.z(height) }
            override fun H() { seen += listOf(o(), k(), S, T) }
        }
        container.C(5); container.B(7)
        b_2(container).b(container, 100, 200)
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
        assertEquals(5f, target.translationZ, 0f)
    }

    @Test
    fun waveformKeepsTheNewestAmplitudesAsBarsAndShadows() {
        val view = RecorderWaveformView(activity, Robolectric.buildAttributeSet().build())
        view.addAmplitude(2100)
        assertEquals(listOf(200), view.amplitudes)
        val x = view.startX.toFloat()
        assertEquals(listOf(RectF(x, 0f, x - 9f, 200f), RectF(x, 198f, x - 9f, 400f)), view.spikes)
        repeat(view.spikeCount + 3) { view.addAmplitude(70) }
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
        parent.measure(MeasureSpec.EXACTLY or 400, MeasureSpec.EXACTLY or 800)
        parent.layout(0, 0, 400, 800)
        fun touch(action: Int, y: Float) = MotionEvent.obtain(0, 0, action, 10f, y, 0)

        for (enabled in listOf(false, true)) {
            behavior.enabled = enabled
            behavior.onInterceptTouchEvent(parent, appBar, touch(MotionEvent.ACTION_DOWN, 200f))
            assertEquals(enabled, behavior.onTouchEvent(parent, appBar, touch(MotionEvent.ACTION_MOVE, 100f)))
            assertEquals(enabled, behavior.onStartNestedScroll(parent, appBar, appBar, appBar, View.SCROLL_AXIS_VERTICAL, 0))
            behavior.onTouchEvent(parent, appBar, touch(MotionEvent.ACTION_UP, 100f))
        }
    }
}
