/*
 * Shows progress values as a single smoothed, filled line on an MPAndroidChart LineChart with only
 * the right value axis visible. init configures the shared dataSet and installs the custom
 * Renderer. showEntries refills that data set from GraphDayEntries and sets both axis ranges, and
 * the colour setters change the same data set in place. The Renderer draws a circle only for the
 * last visible entry, using bitmaps it caches per data set. setListener forwards translate, scale
 * and single-tap gestures to a GraphListener.
 */
package velrato.android.common.presentation.progress.detail.view.graph

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.ViewPortHandler
import velrato.android.common.presentation.progress.detail.model.graph.GraphDayEntries
import velrato.android.common.presentation.progress.detail.model.graph.GraphEntry
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrame
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Collections

class ProgressTrackerLineGraph(context: Context, attr: AttributeSet) : LineChart(context, attr) {

    /**
     * The one data set this chart shows; showEntries clears and refills it and wraps it in a new
     * LineData on each call.
     */
    @JvmField
    val dataSet: ChartEntryDataSet = ChartEntryDataSet()

    init {
        // Data
        dataSet.setDrawValues(false)
        dataSet.setDrawHighlightIndicators(false)
        // Values are plotted against the right axis, the only y axis enabled below.
        dataSet.axisDependency = YAxis.AxisDependency.RIGHT
        dataSet.setDrawCircles(true)
        dataSet.setDrawCircleHole(true)
        dataSet.circleRadius = 4f
        dataSet.circleHoleRadius = 1.5f

        dataSet.cubicIntensity = 0.4f
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.lineWidth = 1.2f

        // Alpha out of 255 for a plain-colour fill; setFillColor supplies a gradient drawable for
        // the fill instead.
        dataSet.fillAlpha = 20
        dataSet.setDrawFilled(true)

        // General
        val renderer = Renderer(
            this,
            this.mAnimator,
            this.mViewPortHandler
        )
        // Replaces the default line renderer so that the drawCircles override in Renderer is used.
        this.renderer = renderer

        this.setBackgroundColor(Color.WHITE)
        this.description = null
        this.legend.isEnabled = false
        this.xAxis.isEnabled = false
        this.setDrawGridBackground(false)
        this.setDrawBorders(false)

        this.axisRight.isEnabled = true
        this.axisLeft.isEnabled = false

        // Removes the minimum padding the chart keeps around its content.
        this.setMinOffset(0f)

        // mInfoPaint draws the no-data text that is set below.
        this.mInfoPaint.textSize = resources.getDimensionPixelSize(R.dimen.text_body_2).toFloat()
        this.mInfoPaint.color = ContextCompat.getColor(context, R.color.fg_text_secondary)

        this.setNoDataText(context.getString(R.string.progress_tracker_no_data))

        // Right Axis

        val rightAxis = axisRight
        // Labels are drawn inside the chart area, offset by xOffset from the axis.
        rightAxis.position = YAxis.YAxisLabelPosition.INSIDE_CHART
        rightAxis.xOffset = 8f
        rightAxis.enableGridDashedLine(10f, 5f, 3f)
        rightAxis.gridColor = resources.getColor(R.color.divider)
    }

    fun showEntries(graphEntries: GraphDayEntries, timeFrame: TimeFrame) {
        // With no entries the chart data is cleared, so the no-data text is shown instead.
        if (graphEntries.isEmpty()) {
            clear()
            return
        }

        dataSet.clear()
        val entries = graphEntries.entries

        // x values count days from the first entry the collection yields, so that entry lands at x
        // = 0.
        val startTimestamp = entries.iterator().next().timestamp
        // Chart entries ignoring time information
        entries.forEach {
            val daysBetween = startTimestamp.daysBetween(it.timestamp)
            val chartEntry = Entry(daysBetween.toFloat(), it.value)
            dataSet.addEntry(chartEntry)
        }

        val dateOffset: Float

        // Min and max must be recalculated before xMax is read below.
        dataSet.calcMinMax()
        data = LineData(dataSet)

        if (entries.size == 1) {
            // Only one entry, make some space for it to be seen
            dateOffset = 1f
            xAxis.axisMinimum = dataSet.xMax - dateOffset
            xAxis.axisMaximum = dataSet.xMax + dateOffset
        } else {
            // With entries from day 0 to day 40 this gives dateOffset 2 and rightOffset 6, so the
            // x axis runs from -2 to 46, leaving more room on the right.
            dateOffset = dataSet.xMax / 100 * 5  // 5% of the range
            val rightOffset = dataSet.xMax / 100 * 15
            xAxis.axisMinimum = -dateOffset
            xAxis.axisMaximum = dataSet.xMax + rightOffset
        }

        // Right Axis
        val granularity = graphEntries.increment.increment

        var yAxisOffset = 0f
        val valueComparator = Comparator<GraphEntry> { first, second -> first.value.compareTo(second.value) }
        val minDrawableValue = Collections.min(entries, valueComparator).value
        val maxDrawableValue = Collections.max(entries, valueComparator).value

        val difference = maxDrawableValue - minDrawableValue
        // Each end of the y range is widened by half the value spread, or by half the maximum when
        // all values are equal; e.g. values 60 to 80 give 50 to 90, and values all at 70 give 35
        // to 105. When every value is 0 the offset is 0 and min equals max.
        val offsetRatio = if (difference > 0) (difference / 100) else (maxDrawableValue / 100)
        val offset = offsetRatio * 50

        val newMin = minDrawableValue - offset
        val newMax = maxDrawableValue + offset
        // A range reaching below zero is clamped to 0, and content_spacing of extra bottom space
        // is added.
        if (newMin < 0) {
            yAxisOffset = resources.getDimension(R.dimen.content_spacing)
            setExtraBottomOffset(yAxisOffset)
        }
        axisRight.axisMinimum = if (newMin < 0) 0f else newMin
        axisRight.axisMaximum = newMax
        // The axis step size comes from the entries' increment.
        axisRight.granularity = granularity

        // Resets any zoom and pan so the new ranges are shown whole.
        fitScreen()
    }

    fun setFillColor(color: Int) {
        // The gradient runs from the colour at alpha 100 of 255 at the top to fully transparent at
        // the bottom.
        val gradientColors = intArrayOf(ColorTemplate.colorWithAlpha(color, 100), 0)

        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
        dataSet.fillDrawable = gradientDrawable
    }

    fun setLineColor(color: Int) {
        dataSet.color = color
    }

    /**
     * Replaces any previous gesture listener; only translate, scale and single tap reach the
     * GraphListener, and other gestures are ignored.
     */
    fun setListener(listener: GraphListener) {
        setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}
            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}
            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                listener.onGraphTranslate()
            }

            override fun onChartLongPressed(me: MotionEvent) {}
            override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}
            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
                listener.onGraphScale()
            }

            override fun onChartSingleTapped(me: MotionEvent) {
                listener.onGraphSingleTap(me)
            }

            override fun onChartDoubleTapped(me: MotionEvent) {}
        })
    }

    fun setPointColor(color: Int) {
        dataSet.setCircleColor(color)
    }

    /**
     * Starts with an empty mutable entry list and a null label.
     */
    inner class ChartEntryDataSet : LineDataSet(ArrayList<Entry>(), null)

    /**
     * Line renderer that draws the circles from cached bitmaps.
     */
    inner class Renderer(
        chart: LineDataProvider?,
        animator: ChartAnimator?,
        viewPortHandler: ViewPortHandler?
    ) : LineChartRenderer(chart, animator, viewPortHandler) {
        /**
         * One bitmap cache per data set, keyed by the data set object and kept for the renderer's
         * lifetime.
         */
        @JvmField
        val imageCaches = HashMap<IDataSet<*>, DataSetImageCache?>()
        /**
         * A reused x/y pair that is converted from chart values to pixels in place.
         */
        @JvmField
        val pointBuffer = FloatArray(2)

        /**
         * Draws a circle only for the last visible entry of each data set.
         */
        override fun drawCircles(canvas: Canvas) {
            // Circle bitmaps are painted filled with mRenderPaint.
            mRenderPaint.style = Paint.Style.FILL

            val phaseY = mAnimator.phaseY
            pointBuffer[0] = 0f
            pointBuffer[1] = 0f

            val dataSets = mChart.lineData.dataSets

            val dataSetCount = dataSets.size
            for (i in 0 until dataSetCount) {
                val dataSet = dataSets[i]

                // Data sets that are hidden, have circles turned off or have no entries get no
                // circle.
                if (!dataSet.isVisible || !dataSet.isDrawCirclesEnabled)
                    continue

                if (dataSet.entryCount == 0) {
                    continue
                }
                mCirclePaintInner.color = dataSet.circleHoleColor

                val trans = mChart.getTransformer(dataSet.axisDependency)

                // Computes the min index and the range of entries visible on the chart for this
                // data set.
                mXBounds[mChart] = dataSet

                // Index of the last entry in the visible range
                val firstColorIndex = mXBounds.range + mXBounds.min

                val circleRadius = dataSet.circleRadius
                val circleHoleRadius = dataSet.circleHoleRadius
                // A hole is drawn only when it is enabled and its radius lies strictly between 0
                // and the circle radius; it is left transparent when the hole colour is
                // COLOR_NONE.
                val drawCircleHole = dataSet.isDrawCircleHoleEnabled && circleHoleRadius < circleRadius && circleHoleRadius > 0f
                val drawTransparentCircleHole = drawCircleHole && dataSet.circleHoleColor == ColorTemplate.COLOR_NONE

                val imageCache: DataSetImageCache
                // A cache is created the first time a data set is drawn.
                if (imageCaches.containsKey(dataSet)) {
                    imageCache = imageCaches[dataSet]!!
                } else {
                    imageCache = DataSetImageCache()
                    imageCaches[dataSet] = imageCache
                }

                var changeRequired = false

                // only fill the cache with new bitmaps if a change is required
                if (imageCache.bitmaps == null) {
                    imageCache.bitmaps = arrayOfNulls<Bitmap>(dataSet.circleColorCount)
                    changeRequired = true
                } else if (imageCache.bitmaps!!.size != dataSet.circleColorCount) {
                    imageCache.bitmaps = arrayOfNulls<Bitmap>(dataSet.circleColorCount)
                    changeRequired = true
                }

                // Bitmaps are rebuilt only when none exist or the circle colour count has changed;
                // a new colour or radius with the same count keeps the old bitmaps.
                if (changeRequired) {
                    val colors = dataSet.circleColorCount
                    val circleRadius2 = dataSet.circleRadius
                    val circleHoleRadius2 = dataSet.circleHoleRadius

                    for (j in 0 until colors) {

                        val conf = Bitmap.Config.ARGB_4444 // Alpha + RGB 16bit
                        // The bitmap is slightly wider than the diameter, e.g. a radius of 10 px
                        // gives a 21 px bitmap.
                        val size = (circleRadius2 * 2.1).toInt()
                        val bitmap = Bitmap.createBitmap(size, size, conf)

                        val canvas2 = Canvas(bitmap)
                        imageCache.bitmaps!![j] = bitmap

                        mRenderPaint.color = dataSet.getCircleColor(j)

                        if (drawTransparentCircleHole) {
                            // Begin path for circle with hole
                            imageCache.path.reset()

                            // The outer circle is clockwise and the hole counter-clockwise, so
                            // under the path's default non-zero winding fill the hole stays
                            // unpainted.
                            imageCache.path.addCircle(
                                circleRadius2, circleRadius2,
                                circleRadius2,
                                Path.Direction.CW
                            )

                            // Cut hole in path
                            imageCache.path.addCircle(
                                circleRadius2, circleRadius2,
                                circleHoleRadius2,
                                Path.Direction.CCW
                            )

                            // Fill in-between
                            canvas2.drawPath(imageCache.path, mRenderPaint)
                        } else {

                            // Draws an opaque circle, then paints the hole over it in
                            // circleHoleColor.
                            canvas2.drawCircle(circleRadius2, circleRadius2, circleRadius2, mRenderPaint)

                            if (drawCircleHole) {
                                canvas2.drawCircle(circleRadius2, circleRadius2, circleHoleRadius2, mCirclePaintInner)
                            }
                        }
                    }
                }

                // Only the entry at the last visible index is drawn; its y is scaled by the
                // animation phase before conversion to pixels.
                var xIndex = firstColorIndex
                val e = dataSet.getEntryForIndex(xIndex)
                pointBuffer[0] = e.x
                pointBuffer[1] = e.y * phaseY

                trans.pointValuesToPixel(pointBuffer)

                // break leaves the loop over data sets, so no later data set gets its circle
                // either, while the check below skips only this set.
                if (!mViewPortHandler.isInBoundsRight(pointBuffer[0]))
                    break

                if (!mViewPortHandler.isInBoundsLeft(pointBuffer[0]) || !mViewPortHandler.isInBoundsY(pointBuffer[1])) {
                    continue
                }

                // The bitmap is picked by entry index modulo the colour count and drawn offset by
                // the radius, so the circle centre sits on the point.
                val circleBitmap = imageCache.bitmaps!![xIndex % imageCache.bitmaps!!.size]

                if (circleBitmap != null) {
                    canvas.drawBitmap(
                        circleBitmap, pointBuffer[0] - circleRadius,
                        pointBuffer[1] - circleRadius, null
                    )
                }
            }
        }

        /**
         * Holds, per data set, one bitmap per circle colour and a reusable path for the hole
         * shape.
         */
        inner class DataSetImageCache {
            @JvmField
            var bitmaps: Array<Bitmap?>? = null
            @JvmField
            val path = Path()
        }
    }
}
