/*
 * Binds the bars of the activity history chart. Each bar gets a rounded background in the holder's
 * primary color and a height scaled against a maximum supplied by the subclass for the current
 * metric. It also gets a value label, a date and highlight styling when it sits at
 * selectedPosition. Subclasses provide maxValue, metric and isAnimated, while items and
 * selectedPosition are set from outside. All of these are read fresh on each bind, so rows must be
 * rebound to reflect changes.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ViewAnimatorUpdateListener
import app.dispatch.ClickDispatcher
import app.dispatch.TextColorHelper
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_holder_activity_history_graph_item.view.*
import listeners.BarHeightCalculator
import kotlin.math.ceil

abstract class ActivityHistoryGraphAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ActivityHistoryGraphItem> = emptyList()

    abstract val maxValue: Float

    abstract var metric: Int

    abstract var isAnimated: Boolean // If the bars should be animated

    var selectedPosition = -1

    init {
        // Stable ids come from activityLocalId, which must be unique across items.
        setHasStableIds(true)
    }

    override fun getItemCount() = items.size

    override fun getItemId(position: Int) = items.get(position).historyItem.activityLocalId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ActivityHistoryGraphItemViewHolder

        // Rounded up so a fractional maximum still counts as positive; e.g. 0.4 becomes 1, which
        // keeps the calculator branch below.
        val maxValue = ceil(this.maxValue.toDouble()).toInt()

        val item = items[position]
        // Snapshotted once so each abstract getter, such as the subclass's when-based maxValue, is
        // evaluated once per bind.
        val selectedPosition = this.selectedPosition
        val metric = this.metric
        val isAnimated = this.isAnimated

        itemHolder.itemView.setOnClickListener(ClickDispatcher(itemHolder))

        val value = item.getValue(metric)
        val valueText = item.getLabel(metric)

        val minBarHeight = UIExtensionsUtils.convertDpToPxFloat(78f, itemHolder.itemView.context)

        // A new drawable per bind with a 6 dp corner radius replaces the bar background, so
        // recycled holders pick up the current color.
        val backgroundDrawable = GradientDrawable()
        backgroundDrawable.shape = GradientDrawable.RECTANGLE
        backgroundDrawable.cornerRadius = UIExtensionsUtils.convertDpToPx(6, itemHolder.itemView.context).toFloat()

        backgroundDrawable.setColor(itemHolder.primaryColor.getColor())

        val progressBar = itemHolder.itemView.bar_progress
        progressBar.background = backgroundDrawable

        // A zero or negative maximum, e.g. from an empty list, collapses the bar to 0 instead of
        // calling the calculator.
        val barHeight = if (maxValue > 0) {
            BarHeightCalculator.calculate(value, maxValue, minBarHeight)
        } else {
            0
        }

        if (isAnimated) {
            // Starts from the bar's last measured height, so a rebind animates from what was shown
            // rather than from zero.
            val valueAnimator = ValueAnimator.ofInt(progressBar.measuredHeight, barHeight)
            valueAnimator.duration = 400
            valueAnimator.addUpdateListener(ViewAnimatorUpdateListener(itemHolder))
            valueAnimator.start()
        } else {
            progressBar.layoutParams.height = barHeight
            progressBar.requestLayout()
        }

        itemHolder.itemView.bar_value.text = valueText
        val defaultTextSizePx = itemHolder.itemView.resources.getDimensionPixelSize(R.dimen.text_body_1)
        // Labels longer than four characters drop to 10 dp; e.g. "12.5k" (5 chars) gets 10 dp,
        // while "950" keeps text_body_1.
        val valueTextSizePx = if (valueText.length > 4) {
            UIExtensionsUtils.convertDpToPx(10, itemHolder.itemView.context).toFloat()
        } else {
            defaultTextSizePx.toFloat()
        }
        itemHolder.itemView.bar_value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSizePx)
        itemHolder.itemView.date.text = String.format("%s %s", item.historyItem.dateDay, item.historyItem.dateMonth)

        // Both branches set alpha and text colors, because a recycled holder keeps the styling
        // from its previous binding.
        if (selectedPosition == itemHolder.adapterPosition) {
            itemHolder.itemView.bar_progress.alpha = 1f
            itemHolder.itemView.bar_value.setTextColor(itemHolder.primaryColor.getColor())
            itemHolder.itemView.date.setTextColor(itemHolder.primaryColor.getColor())
        } else {
            itemHolder.itemView.bar_progress.alpha = 0.5f
            TextColorHelper.applyTextColor(itemHolder.itemView, R.color.fg_text_primary, itemHolder.itemView.bar_value)
            TextColorHelper.applyTextColor(itemHolder.itemView, R.color.fg_text_tertiary, itemHolder.itemView.date)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = UIExtensionsUtils.inflate(parent, R.layout.view_holder_activity_history_graph_item)
        return ActivityHistoryGraphItemViewHolder(view)
    }
}
