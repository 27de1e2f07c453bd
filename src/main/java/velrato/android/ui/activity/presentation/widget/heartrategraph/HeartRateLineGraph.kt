/*
 * Wraps an MPAndroidChart LineChart that shows one smoothed, gradient-filled heart-rate line with
 * the legend, description, x axis and borders hidden. The init block builds a single reusable data
 * set, injects user details to bound the left axis between MIN_BPM and the maximum heart rate, and
 * installs ZoneYAxisRenderer. setEntries turns timestamps into millisecond offsets, refills that
 * data set and then derives the x and right-axis bounds from it. The colour setters change the
 * same data set, and the renderer reads its min and max to place three grid lines.
 */
package velrato.android.ui.activity.presentation.widget.heartrategraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class HeartRateLineGraph(context: Context, attrs: AttributeSet) : LineChart(context, attrs) {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Created once and reused: setEntries clears and refills it, the colour setters mutate it, and
     * ZoneYAxisRenderer reads its yMin and yMax.
     */
    val dataSet: LineDataSet

    init {
        val dependency = YAxis.AxisDependency.RIGHT
        val dataSet = LineDataSet(ArrayList<Entry>(), null)
        dataSet.setDrawValues(false)
        dataSet.setDrawHighlightIndicators(false)
        dataSet.setAxisDependency(dependency)
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        dataSet.cubicIntensity = 0.4f
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.lineWidth = 1.2f
        dataSet.fillAlpha = 20
        dataSet.setDrawFilled(true)

        this.dataSet = dataSet

        InjectorActivityUI.getViewComponent(this).injectHeartRateLineGraph(this)

        renderer = LineChartRenderer(this, mAnimator, mViewPortHandler)

        setBackgroundColor(Color.WHITE)

        description = null
        legend.isEnabled = false

        xAxis.isEnabled = false

        setDrawGridBackground(false)
        setDrawBorders(false)

        getAxisRight().isEnabled = false
        getAxisLeft().isEnabled = false

        // A zero minimum offset removes the chart's padding so the plot can reach the view edges.
        minOffset = 0f

        mInfoPaint.textSize = resources.getDimensionPixelSize(R.dimen.text_body_2).toFloat()
        mInfoPaint.color = ContextCompat.getColor(context, R.color.fg_text_secondary)

        val leftAxis = getAxisLeft()
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        leftAxis.xOffset = 8f
        leftAxis.disableGridDashedLine()
        leftAxis.gridColor = resources.getColor(R.color.divider)
        leftAxis.textColor = context.resources.getColor(R.color.fg_text_secondary)
        leftAxis.textSize = resources.getDimensionPixelSize(R.dimen.text_body_2).toFloat()
        leftAxis.axisMinimum = HeartRateGraphView.MIN_BPM.toFloat()
        leftAxis.axisMaximum = userDetails.maxHeartRate.toFloat()

        // The renderer is registered for the right axis but receives leftAxis as its axis. Its
        // entries, grid colour and text settings therefore come from leftAxis, while pixel
        // positions use the right-dependency transformer the data set is plotted against.
        setRendererRightYAxis(ZoneYAxisRenderer(viewPortHandler, leftAxis, getTransformer(dependency)))
    }

    fun setEntries(graphEntries: List<GraphEntry>) {
        // Returning early on an empty list also keeps calculateYAxisBoundaries from calling
        // first() on an empty list.
        if (graphEntries.isEmpty()) {
            clear()
            return
        }

        dataSet.clear()
        // x values are relative to the first entry's time
        val startTime = graphEntries[0].timestamp.timeInMillis
        for (entry in graphEntries) {
            // Example: entries at 10:00:00 and 10:05:00 become x = 0 and x = 300000.
            val x = entry.timestamp.timeInMillis - startTime
            dataSet.addEntry(Entry(x.toFloat(), entry.value))
        }
        // This refreshes xMax, yMin and yMax, which the boundary methods and ZoneYAxisRenderer
        // read next.
        dataSet.calcMinMax()
        data = LineData(dataSet)

        calculateXAxisBoundaries(graphEntries)
        calculateYAxisBoundaries(graphEntries)
        fitScreen()
    }

    private fun calculateXAxisBoundaries(graphEntries: List<GraphEntry>) {
        // With one entry, xMax is 0 and a percentage margin would be zero, so a fixed margin gives
        // the range -1 to 1.
        if (graphEntries.size == 1) {
            val margin = 1f
            xAxis.axisMinimum = dataSet.xMax - margin
            xAxis.axisMaximum = dataSet.xMax + margin
        } else {
            // The margin is 3 % of the span: an xMax of 300000 gives 9000, so the axis runs from
            // -9000 to 309000.
            val margin = dataSet.xMax / 100f * 3f
            xAxis.axisMinimum = -margin
            xAxis.axisMaximum = dataSet.xMax + margin
        }
    }

    private fun calculateYAxisBoundaries(graphEntries: List<GraphEntry>) {
        val granularity = Increment.getDefault().increment
        // After sorting, the first and last entries hold the lowest and highest values. Widening
        // by 1 keeps them off the edges, so values of 95 to 170 give an axis of 94 to 171.
        val sortedEntries = graphEntries.sortedBy { it.value }
        val minValue = sortedEntries.first().value
        val maxValue = sortedEntries.last().value
        getAxisRight().axisMinimum = minValue - 1f
        getAxisRight().axisMaximum = maxValue + 1f
        getAxisRight().granularity = granularity
    }

    fun setFillColor(@ColorInt color: Int) {
        // The alpha of 100 out of 255 makes the fill fade from a translucent line colour at the
        // top to transparent at the bottom.
        val gradientColors = intArrayOf(ColorTemplate.colorWithAlpha(color, 100), Color.TRANSPARENT)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)

        dataSet.fillDrawable = gradientDrawable
    }

    fun setLineColor(@ColorInt color: Int) {
        dataSet.color = color
    }

    fun setPointColor(@ColorInt color: Int) {
        // Circles are turned off in init, so this colour only shows if circle drawing is enabled
        // again.
        dataSet.setCircleColor(color)
    }

    inner class ZoneYAxisRenderer(vp: ViewPortHandler?, yAxis: YAxis?, trans: Transformer?) :
        YAxisRenderer(vp, yAxis, trans) {
        /**
         * The min and max arguments are ignored, and the result is always three values taken from
         * the data set. For a yMin of 95 and a yMax of 170 the values are 170, 132.5 and 95, drawn
         * with zero decimals.
         */
        override fun computeAxisValues(min: Float, max: Float) {
            val values = arrayListOf<Float>()
            val yMin = this@HeartRateLineGraph.dataSet.yMin.toFloat()
            val yMax = this@HeartRateLineGraph.dataSet.yMax.toFloat()
            values.add(yMax)
            values.add((yMin + yMax) / 2.0f)
            values.add(yMin)

            val labelCount = values.size

            mYAxis.mEntries = values.toFloatArray()
            mYAxis.mEntryCount = labelCount
            mYAxis.mDecimals = 0
        }

        // Draws a horizontal grid line for each axis value across the full view width
        override fun renderAxisLine(c: Canvas) {
            mGridPaint.color = mYAxis.gridColor
            mGridPaint.strokeWidth = mYAxis.gridLineWidth
            mGridPaint.pathEffect = mYAxis.gridDashPathEffect

            val gridLinePath = Path()

            val width = this@HeartRateLineGraph.width

            // pos[0] stays 0 because only the y value is converted to pixels.
            var pos = FloatArray(2)

            // Each line starts at the viewport's left offset and ends at the full view width, past
            // the right content edge. The path is reset after each draw so that earlier lines are
            // not stroked again.
            for (i in 0 until mYAxis.mEntryCount) {
                pos[1] = mYAxis.mEntries[i]
                mTrans.pointValuesToPixel(pos)
                gridLinePath.moveTo(mViewPortHandler.offsetLeft(), pos[1])
                gridLinePath.lineTo(width.toFloat(), pos[1])

                c.drawPath(gridLinePath, mGridPaint)

                gridLinePath.reset()
            }
        }
    }
}
