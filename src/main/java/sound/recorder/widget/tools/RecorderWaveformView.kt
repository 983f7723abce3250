/*
 * Draws a bar graph of recording amplitudes. Each addAmplitude call scales and caps one value,
 * rebuilds all rectangles through fillSpikes and requests a redraw. onDraw then paints them as
 * rounded rectangles. reset clears both lists and the view.
 */
package sound.recorder.widget.tools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class RecorderWaveformView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Holds every scaled amplitude since the last reset; only the newest spikeCount are drawn.
     */
    var amplitudes = ArrayList<Int>()
    /**
     * Holds two rectangles per drawn amplitude: the bar and its shadow.
     */
    var spikes = ArrayList<RectF>()
    var paintRead = Paint()

    var spikeWidth: Float = 9F
    var spikeGap: Float = 4F

    var maxSpikeHeight: Int = 200
    var startX: Int = 0
    var spikeCount: Int = 0

    init {
        paintRead.color = Color.rgb(255, 127, 0)

        // On a 1080 px wide screen this gives 360.
        startX = resources.displayMetrics.widthPixels / 3

        // Each bar takes 9 + 4 = 13 px, so 360 / 13 gives 27 bars.
        spikeCount = (startX / (spikeWidth + spikeGap)).toInt()
    }

    fun addAmplitude(amp: Int?) {
        if (amp == null)
            return

        // Integer division then the cap: 2100 / 7 = 300, which is limited to 200.
        amplitudes.add(min(amp / 7, maxSpikeHeight))
        fillSpikes()

        invalidate()
    }

    // Rebuilds the bars from the newest amplitudes, right to left from startX, each with a mirrored shadow below
    private fun fillSpikes() {
        // Index 0 is the oldest kept value and sits at startX; later values move left in 13 px
        // steps.
        val newAmplitudes = amplitudes.takeLast(spikeCount)

        spikes.clear()

        for (i in newAmplitudes.indices) {
            // Bars stand on the baseline y = maxSpikeHeight; height 50 gives top 150, bottom 200.
            val top = maxSpikeHeight - newAmplitudes[i].toFloat()
            val bottom = top + newAmplitudes[i].toFloat()

            val rectF = RectF(
                startX - (spikeWidth + spikeGap) * i.toFloat(),
                top,
                startX - (spikeGap + spikeWidth) * i.toFloat() - spikeWidth,
                bottom
            )

            // The shadow starts 2 px above the baseline and extends below it by the bar's height.
            val rectFShadow = RectF(
                startX - (spikeWidth + spikeGap) * i.toFloat(),
                maxSpikeHeight.toFloat() - 2f,
                startX - (spikeGap + spikeWidth) * i.toFloat() - spikeWidth,
                maxSpikeHeight.toFloat() + newAmplitudes[i].toFloat()
            )

            spikes.add(rectF)
            spikes.add(rectFShadow)
        }
    }

    fun reset() {
        amplitudes.clear()
        spikes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        for (spike in spikes) {
            canvas.drawRoundRect(spike, RADIUS, RADIUS, paintRead)
        }

    }

    companion object {
        private const val RADIUS = 6f
    }

}
