/*
 * Binds the graph row: it plots the day entries, sets up the right axis, shows the latest value
 * and the change over the time frame, and drives a callout for a tapped point. bindViewHolder
 * pushes the item's data into the ViewHolder and matches any selected metric against the new list.
 * The ViewHolder's graph listener turns a tap into the nearest entry, stores it as selectedMetric
 * and shows the callout; panning and zooming hide the callout again. The callout's edit and delete
 * buttons pass selectedMetric on to the Listener. Because holders are recycled, each bind sets
 * every view state it touches, including resetting it.
 */
package velrato.android.common.presentation.progress.detail.view.list

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.bodymetric.BodyMetric
import velrato.android.common.domain.model.bodymetric.BodyMetricUnitSystemConverter
import velrato.android.common.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.inflate
import velrato.android.common.extensions.show
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.progress.detail.model.BodyMetricValueUnitFormatter
import velrato.android.common.presentation.progress.detail.model.graph.ChartYAxisDurationFormatter
import velrato.android.common.presentation.progress.detail.model.graph.DeltaValueFormatter
import velrato.android.common.presentation.progress.detail.view.graph.CallOut
import velrato.android.common.presentation.progress.detail.view.graph.GraphListener
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlin.math.roundToInt

class ProgressDetailGraphItemDelegateAdapter(val listener_: Listener) : ViewTypeDelegateAdapter {
    /**
     * Receives the metric currently shown in the callout when the callout's edit or delete control
     * is pressed.
     */
    interface Listener {
        fun onDeleteMetric(metric: BodyMetric)
        fun onEditMetric(metric: BodyMetric)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.view_holder_progress_detail_graph_item))
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        holder as ViewHolder
        val progressDetailGraphItem = item as ProgressDetailGraphItem
        // Stored before anything else because showCallOut reads item.definition, and the tap
        // handler indexes item.bodyMetrics.
        holder.item = progressDetailGraphItem

        with(progressDetailGraphItem) {
            // Plot the entries on the axis
            holder.graph.showEntries(graphDayEntries, timeFrame)

            // Duration metrics need their own axis labels; the else branch clears the formatter so
            // a recycled holder doesn't keep the one from a duration metric.
            if (definition.unitType == BodyMetricDefinition.UnitType.DURATION) {
                holder.graph.axisRight.valueFormatter = holder.chartYAxisDurationFormatter
            } else {
                holder.graph.axisRight.valueFormatter = null
            }

            // The callout's edit and delete controls appear only for editable items, and are
            // hidden again otherwise for recycled holders.
            if (isEditable) {
                holder.callOut.modifyControls.visibility = View.VISIBLE
            } else {
                holder.callOut.modifyControls.visibility = View.GONE
            }

            // We need to find the (possibly deleted) logged value tied to this entry so we can update the text in the tooltip
            holder.selectedMetric?.let { selectedMetric ->
                holder.selectedMetric = bodyMetrics.firstOrNull { it.timestamp.isSameDay(selectedMetric.timestamp) }
                // The earlier selection is matched by the same day of its timestamp, so a
                // refreshed list still finds it. If that day's metric is gone, the result is null
                // and the callout is hidden. Otherwise only the callout's text is refreshed, and
                // its position stays as it was.
                if (holder.selectedMetric == null) {
                    holder.hideCallOut()
                } else {
                    holder.selectedMetric?.let {
                        holder.showCallOut(it)
                    }
                }
            }

            // Set latest value text view
            latestLoggedBodyMetric?.let {
                holder.currentValue.text = holder.valueUnitFormatter.formatValue(it, definition)
            } ?: let {
                // When nothing has been logged yet, the current value reads as a dash.
                holder.currentValue.text = "-"
            }

            // Difference between the last and the first logged value
            val delta = if (bodyMetrics.size >= 2) {
                // The delta compares the first and last list entries after unit conversion, so it
                // depends on list order; e.g. first 80.0 and last 77.5 give -2.5. With fewer than
                // two metrics it is null and the text is left empty.
                with(bodyMetrics) {
                    val firstValue = holder.bodyMetricUnitSystemConverter.convertValue(first(), definition)
                    val lastValue = holder.bodyMetricUnitSystemConverter.convertValue(last(), definition)
                    lastValue - firstValue
                }
            } else null
            // The formatted delta is followed by the time frame's phrase, separated by a space.
            holder.delta.text = delta?.let {
                holder.deltaValueFormatter.formatDelta(it, definition) + " " + timeFrame.sinceTimeAgo
            } ?: ""
        }
    }

    /**
     * This is an inner class so the callout listener can reach listener_; the injected formatters
     * are usable only after the injection in init.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @Inject lateinit var chartYAxisDurationFormatter: ChartYAxisDurationFormatter
        @Inject lateinit var valueUnitFormatter: BodyMetricValueUnitFormatter
        @Inject lateinit var deltaValueFormatter: DeltaValueFormatter
        @Inject lateinit var dateFormatter: DateFormatter
        @Inject lateinit var accentColor: AccentColor
        @Inject lateinit var bodyMetricUnitSystemConverter: BodyMetricUnitSystemConverter

        val graph: ProgressTrackerLineGraph = itemView.findViewById(R.id.graph)
        val callOut: CallOut = itemView.findViewById(R.id.call_out)
        val currentValue: TextView = itemView.findViewById(R.id.current_value)
        val delta: BrandAwareTextView = itemView.findViewById(R.id.delta)

        lateinit var item: ProgressDetailGraphItem
        /**
         * The metric the callout currently describes, or null when nothing has been tapped; it
         * survives rebinds and is looked up again in bindViewHolder.
         */
        var selectedMetric: BodyMetric? = null

        init {
            // Injection must run first, because the accent color and formatters used below are
            // lateinit and would throw if read earlier.
            CommonInjector.getViewComponent(itemView).injectProgressDetailGraphItemViewHolder(this)

            graph.setLineColor(accentColor.colorValue)
            graph.setFillColor(accentColor.colorValue)
            graph.setPointColor(accentColor.colorValue)

            // Item listeners
            graph.setListener(object : GraphListener {
                override fun onGraphSingleTap(event: MotionEvent?) {
                    // Get x value of the tap, and find the closest x Entry in the Graph for it
                    val dataSet = graph.dataSet
                    // The tap's pixel x is converted in place to a chart x value through the
                    // right-axis transformer; y is ignored.
                    val touchPoint = floatArrayOf(event!!.x, 0f)
                    graph.getTransformer(YAxis.AxisDependency.RIGHT).pixelsToValue(touchPoint)
                    // Both the tap and the entry x values are reduced to integers before they are
                    // compared.
                    val x: Int = touchPoint[0].roundToInt()
                    val values = dataSet.values
                    var i = 0
                    var l = values.size - 1
                    var mid: Int
                    var val_x: Int
                    var closest: Entry? = null
                    var closestDistance = Integer.MAX_VALUE
                    // Binary search over entries that must be sorted ascending by x, keeping the
                    // closest entry seen along the path. For example, a tap at x 5 with entries at
                    // 1, 4 and 9 checks 4 (distance 1, kept), then 9 (distance 4), and ends with
                    // 4. An exact match stops early.
                    while (i <= l) {
                        mid = (i + l) / 2
                        val closest_h = values[mid]
                        val_x = closest_h.x.toInt()
                        val distance = Math.abs(x - val_x)
                        if (distance < closestDistance) {
                            closest = closest_h
                            closestDistance = distance
                        }
                        if (x < val_x) {
                            l = mid - 1
                        } else if (x > val_x) {
                            i = mid + 1
                        } else
                            break
                    }
                    // Without entries there is nothing to show
                    if (closest == null) return
                    // Get the index of this entry
                    val entryIndex = graph.dataSet.getEntryIndex(closest)
                    // The entry's pixel position anchors the callout, and entryIndex is used as an
                    // index into item.bodyMetrics, so the chart entries and that list have to
                    // share order.
                    val p = graph.getPosition(closest, YAxis.AxisDependency.RIGHT)
                    val point = PointF(p.x, p.y)
                    // An index outside bodyMetrics, or any other failure here, is logged and the
                    // tap is ignored.
                    try {
                        // Get the body metric of this entry and show it in the callout
                        val metric = item.bodyMetrics[entryIndex]
                        selectedMetric = metric
                        showCallOut(metric)
                        // Position the callout and show it
                        callOut.updatePosition(point.x, point.y)
                        callOut.show()
                    } catch(ex: Exception) {
                        Logger.logMessage("Error in chart entry tapped: $ex")
                    }
                }

                // Panning or zooming moves the point away from the callout's pixel position, so
                // the callout is hidden while selectedMetric is kept.
                override fun onGraphTranslate() {
                    hideCallOut()
                }

                override fun onGraphScale() {
                    hideCallOut()
                }
            })
            callOut.setListener(object : CallOut.Listener {
                // Edit and delete do nothing until a point has been tapped.
                override fun onEdit() {
                    selectedMetric?.let {
                        listener_.onEditMetric(it)
                    }
                }

                override fun onDelete() {
                    selectedMetric?.let {
                        listener_.onDeleteMetric(it)
                    }
                }
            })
            // Starts invisible so no empty callout appears before the first tap.
            callOut.visibility = View.INVISIBLE
        }

        fun hideCallOut() {
            callOut.hide()
        }

        /**
         * Only fills in the date and the formatted value; positioning and showing are left to the
         * caller, as the tap handler does.
         */
        fun showCallOut(metric: BodyMetric) {
            val time: String = dateFormatter.formatLocalDate(DateFormatter.DateFormat._1_JAN_1970, metric.timestamp)
            val value: String = valueUnitFormatter.formatValue(metric, item.definition)
            callOut.primaryValue.text = time
            callOut.secondaryValue.text = value
        }
    }
}
