/*
 * Shows body composition parts as a pie chart. setItems builds a data set from PieChartItem
 * values, keeps it in pieDataSet and hands it to the chart, optionally with animation. The
 * renderer installed in init draws the hole, a cached bitmap and the center text. setListener
 * turns slice selections into BodyCompositionChartListener calls that carry the highlight and its
 * marker position.
 */
package velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.ui.animation.ViewAnimatorUpdateListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.PieChartRenderer

@Suppress("DEPRECATION")
class BodyCompositionChart(context: Context, attrs: AttributeSet) : BodyCompositionPieChart(context, attrs) {

    /**
     * Stays null until the first setItems call, and getDataSet() throws while it is null, so
     * setItems must run before anything reads the data set.
     */
    @JvmField
    var pieDataSet: PieDataSet? = null

    fun setItems(items: List<PieChartItem>, animate: Boolean) {
        // create turns a null slice space into 0, so the slices touch without gaps.
        pieDataSet = PieChartDataSet.create(items, null)
        data = PieData(getDataSet())
        invalidate()

        if (animate) {
            // The slices grow in over 800 ms, while a separate 0-to-1 animator runs for 400 ms and
            // feeds ViewAnimatorUpdateListener.
            animateY(800, Easing.EaseInOutQuad)
            val bitmapSaturator = ValueAnimator.ofFloat(0.0f, 1.0f)
            bitmapSaturator.duration = 400
            bitmapSaturator.addUpdateListener(ViewAnimatorUpdateListener(this))
            bitmapSaturator.start()
        }
    }

    override fun getDataSet() = pieDataSet!!

    override fun init() {
        super.init()

        // Replaces the renderer that super.init() set up with one that overrides only drawExtras.
        renderer = object : PieChartRenderer(this, animator, viewPortHandler) {
            // Draws the hole, the cached bitmap only when it is still available, and the center text.
            override fun drawExtras(c: Canvas) {
                drawHole(c);
                if (mDrawBitmap != null) {
                    val bmp = mDrawBitmap?.get()
                    if (bmp != null) {
                        c.drawBitmap(bmp, 0f, 0f, null)
                    }
                }
                drawCenterText(c);
            }
        }
    }

    fun setListener(listener: BodyCompositionChartListener) {
        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                listener.onNothingSelected()
            }

            override fun onValueSelected(e: Entry, h: Highlight) {
                // Resolves the highlight to its on-screen marker point before passing both on to
                // the listener.
                val markerPosition = getMarkerPosition(h)
                listener.onItemSelected(h, markerPosition)
            }
        })
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
