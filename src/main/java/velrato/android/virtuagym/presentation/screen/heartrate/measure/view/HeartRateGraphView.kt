/*
 * Line chart that plots heart-rate readings against a right-hand axis running from 30 bpm to the
 * user's maximum heart rate plus 10. The constructor sets up the chart, injects UserDetails (or
 * uses 190 in edit mode) and installs a custom axis renderer. setGraphEntries replaces the plotted
 * data and widens the x range. The inner renderer places axis labels at heart-rate zone boundaries
 * and paints a 25-pixel colour strip for each zone along the right edge, inside the right viewport
 * offset.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class HeartRateGraphView(
        context: Context,
        attrs: AttributeSet?
) : LineChart(context, attrs) {

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Main series, reused by every setGraphEntries call; it is created in init, so the non-null
     * assertions below hold after construction.
     */
    private var chartDataSet: ChartEntryDataSet? = null
    /**
     * When true, setGraphEntries adds a second data set that holds only the last reading, drawn as
     * a black circle of radius 6.
     */
    var showLatestPoint = true

    init {
        // The 25-pixel right offset keeps the plotted line clear of the zone strip that
        // ZoneYAxisRenderer draws at width - 25.
        setViewPortOffsets(0f, 0f, 25f, 0f)
        setBackgroundColor(Color.WHITE)

        description = null
        legend.isEnabled = false
        xAxis.isEnabled = false
        setDrawGridBackground(false)
        setDrawBorders(false)
        axisRight.isEnabled = true
        axisLeft.isEnabled = false

        mInfoPaint.textSize = resources.getDimensionPixelSize(R.dimen.text_body_1).toFloat()
        mInfoPaint.color = context.resources.getColor(R.color.fg_text_secondary)

        // In edit mode injection is skipped and 190 is used, and userDetails must not be read
        // there because the lateinit property stays unset.
        val maxHeartRate = if (isInEditMode) {
            190
        } else {
            Injector.getViewComponent(this).injectHeartRateGraphView(this)
            userDetails.maxHeartRate
        }

        axisRight.apply {
            setStartAtZero(false)
            setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
            axisLineColor = Color.WHITE
            textColor = resources.getColor( R.color.fg_text_secondary)
            yOffset = 10f
            xOffset = 15f
            gridColor = resources.getColor(R.color.divider)
            // Example: a max heart rate of 190 gives an axis from 30 to 200, leaving 10 bpm above
            // the top zone label.
            axisMinimum = 30f
            axisMaximum = (maxHeartRate + 10).toFloat()
        }

        // From here on, label computation and axis drawing for the right axis go through
        // ZoneYAxisRenderer.
        setRendererRightYAxis(ZoneYAxisRenderer(
                viewPortHandler,
                axisRight,
                getTransformer(YAxis.AxisDependency.RIGHT)
        ))

        chartDataSet = ChartEntryDataSet(ArrayList(), null).also {
            it.color = Color.BLACK
            // A single (0, 0) entry gives the chart data before setGraphEntries is first called.
            it.addEntry(Entry(0f, 0f))
        }

        data = LineData(chartDataSet)
    }

    /**
     * Data set bound to the right axis, with values, circles and highlight lines off; callers turn
     * circles back on where they need them.
     */
    inner class ChartEntryDataSet(
            yVals: List<Entry>?,
            label: String?
    ) : LineDataSet(yVals, null) {

        init {
            setDrawValues(false)
            setDrawCircles(false)
            setDrawCircleHole(false)
            setDrawHighlightIndicators(false)
            axisDependency = YAxis.AxisDependency.RIGHT
        }
    }

    fun setGraphEntries(entries: List<GraphEntry>) {
        // The same data set is cleared and refilled, and each x is the list index, so x runs from
        // 0 to size - 1.
        chartDataSet!!.clear()
        for (x in 0 until entries.size) {
            try {
                val entry = entries[x]
                chartDataSet!!.addEntry(Entry(x.toFloat(), entry.value))
            } catch (exception: Exception) {
                // discard entry
            }

        }

        // calcMinMax refreshes xMax, which the x range below depends on.
        chartDataSet!!.calcMinMax()
        val datasets = ArrayList<ILineDataSet>()
        datasets.add(chartDataSet!!)

        if (showLatestPoint && entries.isNotEmpty()) {
            val lastX = entries.size - 1
            val lastEntry = entries[lastX]
            val lastGraphDataSet = ChartEntryDataSet(listOf(Entry(lastX.toFloat(), lastEntry.value)), null)
            lastGraphDataSet.setDrawCircles(true)
            lastGraphDataSet.circleRadius = 6f
            lastGraphDataSet.setCircleColor(Color.BLACK)
            datasets.add(lastGraphDataSet)
        }

        // Pads the x range by 20% of the last x. Example: 50 entries give xMax 49, xCover 9.8 and
        // an axis from 0 to 58.8, which leaves room to the right of the latest point.
        val xCover = chartDataSet!!.xMax / 100f * 20f
        data = LineData(datasets)

        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = chartDataSet!!.xMax + xCover

        invalidate()
    }

    inner class ZoneYAxisRenderer(
            viewPortHandler: ViewPortHandler?,
            yAxis: YAxis?,
            trans: Transformer?
    ) : YAxisRenderer(viewPortHandler, yAxis, trans) {

        /**
         * Ignores the min and max passed in. Labels are the max heart rate followed by max × (1 −
         * cumulative percentage / 100) after each zone, stopping at the first value at or below
         * the axis minimum. Example: with max 190 and a first zone of 10%, the labels begin 190,
         * 171.
         */
        override fun computeAxisValues(min: Float, max: Float) {
            val zones = HeartRateZone.values().toList()
            val maxHr = resolveMaxHeartRate()
            val hrs = ArrayList<Float>()

            val minHr = axisRight.axisMinimum
            val zoneHr = maxHr.toFloat()
            hrs.add(maxHr.toFloat())
            var percentage = 0f
            for (zone in zones) {
                percentage += zone.rangeSizePercentage
                val bpmAtPercentage = zoneHr * (1f - (percentage / 100f))
                if (bpmAtPercentage <= minHr) {
                    break
                }
                hrs.add(bpmAtPercentage)
            }

            val labels = FloatArray(hrs.size)

            for (i in labels.indices) {
                labels[i] = hrs[i]
            }

            // Writing the entries directly replaces the library's evenly spaced labels, and 0
            // decimals prints whole bpm.
            mYAxis.mEntries = labels
            mYAxis.mEntryCount = labels.size
            mYAxis.mDecimals = 0
        }

        /**
         * Default grid lines are suppressed; renderAxisLine draws one line per zone boundary
         * instead.
         */
        override fun renderGridLines(c: Canvas) {}

        override fun renderAxisLine(c: Canvas) {
            mGridPaint.color = mYAxis.gridColor
            mGridPaint.strokeWidth = mYAxis.gridLineWidth
            mGridPaint.pathEffect = mYAxis.gridDashPathEffect

            val linePoints = Path()
            val points = FloatArray(2)
            val width = this@HeartRateGraphView.width

            //draw lines
            if (mYAxis.mEntryCount > 0) {
                // Each boundary is converted to a pixel y and drawn as a horizontal line from the
                // left content edge to the full view width, crossing the zone strip.
                for (i in 0 until mYAxis.mEntryCount) {
                    points[1] = mYAxis.mEntries[i].toFloat()
                    mTrans.pointValuesToPixel(points)
                    linePoints.moveTo(mViewPortHandler.offsetLeft(), points[1])
                    linePoints.lineTo(width.toFloat(), points[1])
                    c.drawPath(linePoints, mGridPaint)
                    linePoints.reset()
                }
            }

            val paint = Paint()
            paint.style = Paint.Style.FILL
            val axisVals = mYAxis.mEntries
            val zones = HeartRateZone.values().toList()

            val rightAxisMin = axisRight.axisMinimum
            val maxZoneHr = resolveMaxHeartRate().toFloat()
            // Uses the same cumulative loop as computeAxisValues, but adds each zone before the
            // break test. When a break happens, it therefore holds as many zones as there are axis
            // entries, one colour per band.
            val zonesInLegend = ArrayList<HeartRateZone>()
            var percentageCount = 0f
            for (zone in zones) {
                percentageCount += zone.rangeSizePercentage
                zonesInLegend.add(zone)
                val bpmAtPercentage = maxZoneHr * (1f - (percentageCount / 100f))
                if (bpmAtPercentage <= rightAxisMin) {
                    break
                }
            }

            // one colored band per zone, between consecutive axis values
            for (i in 0 until mYAxis.mEntryCount) {
                // When no boundary reaches the axis minimum there is one entry more than there are
                // zones, and this check skips that last entry.
                if (i < zonesInLegend.size) {
                    // Band i runs from entry i down to entry i + 1. The first band starts at the
                    // content top, so it also covers the headroom above the max. The last band
                    // ends at the content bottom, which is the axis minimum.
                    var startY = mViewPortHandler.contentTop()
                    if (i > 0) {
                        val startPoints = FloatArray(2)
                        startPoints[1] = axisVals[i]
                        mTrans.pointValuesToPixel(startPoints)
                        startY = startPoints[1]
                    }

                    var endY = mViewPortHandler.contentBottom()
                    if (i + 1 < mYAxis.mEntryCount) {
                        val endPoints = FloatArray(2)
                        endPoints[1] = axisVals[i + 1]
                        mTrans.pointValuesToPixel(endPoints)
                        endY = endPoints[1]
                    }

                    val zone = zonesInLegend[i]
                    paint.color = zone.color
                    // The strip fills the last 25 pixels of the view, the area kept free by the
                    // right viewport offset set in init.
                    c.drawRect(width.toFloat() - 25, startY, width.toFloat(), endY, paint)
                }
            }
        }
    }

    /**
     * Same rule as init, but read on every call: axisMaximum is set only in init, so a later
     * change in the user's value moves the zone lines but not the top of the axis.
     */
    private fun resolveMaxHeartRate(): Int =
            if (isInEditMode) 190 else userDetails.maxHeartRate

    companion object {}
}
