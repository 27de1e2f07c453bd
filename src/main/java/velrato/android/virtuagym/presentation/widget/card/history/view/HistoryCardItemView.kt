/*
 * Draws one bar of the history card. From an item and the largest value among the bars, it sizes
 * the bar in proportion within 84dp and shows the value. It also shows the item's date or date
 * range, and when clicked it publishes the item on the injected bus.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.clickWithTrigger
import velrato.android.common.presentation.widget.image.BrandAwareImageView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.history.HistoryCardBus
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardItem
import velrato.android.virtuagym.pro.sportgooi.R

import java.text.SimpleDateFormat

import javax.inject.Inject

import app.ui.animation.ViewAnimatorUpdateListener

import listeners.BarHeightCalculator

class HistoryCardItemView(
    context: Context,
    item: HistoryCardItem,
    private var maxValue: Int,
    private var shouldAnimate: Boolean
) : LinearLayout(context) {

    @Inject
    lateinit var bus: HistoryCardBus

    lateinit var item: HistoryCardItem

    init {
        this.item = item
        LayoutInflater.from(context).inflate(R.layout.widget_history_card_item, this, true)
        Injector.getViewComponent(this).injectHistoryCardItemView(this)

        // Width 0 with weight 1 splits the parent's width equally among sibling bars.
        layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)

        // Publishes whatever item holds at click time, so replacing item changes what is sent.
        rootView.clickWithTrigger {
            bus.publishHistoryCardItemSelectedAction(this.item)
        }

        val newHeight = this.item.value
        // The 84dp maximum bar height is converted to pixels for this screen.
        val maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84f, resources.displayMetrics)
        var barHeight = 0
        // When maxValue is 0, the calculator is never called and the bar stays at height 0.
        if (maxValue != 0) {
            barHeight = BarHeightCalculator.calculate(newHeight, maxValue, maxHeight)
        }

        // The animation runs from the bar's current measured height, which is 0 before the view is
        // first measured.
        val oldHeight = findViewById<BrandAwareImageView>(R.id.bar_progress).measuredHeight
        val heightAnimator = ValueAnimator.ofInt(oldHeight, barHeight)
        // A duration of 0 applies the final height without visible animation.
        heightAnimator.duration = if (shouldAnimate) 300L else 0L
        heightAnimator.addUpdateListener(ViewAnimatorUpdateListener(this))
        heightAnimator.interpolator = DecelerateInterpolator()
        heightAnimator.start()

        findViewById<TextView>(R.id.bar_value).text = this.item.value.toString()

        // A single day reads like "5 Mar". With an end day it reads like "3 - 9 Mar", where the
        // month comes from the end day only.
        var dateString = formatTimestamp(this.item.startDay)
        if (this.item.endDay != null) {
            dateString = "${this.item.startDay.dayOfMonth} - ${formatTimestamp(this.item.endDay!!)}"
        }
        val dateTextView = findViewById<TextView>(R.id.date)
        dateTextView.text = dateString
    }

    /**
     * Returns the day of month and the abbreviated month name in the locale from Language.
     */
    fun formatTimestamp(timestamp: Timestamp): String {
        return String.format("%s %s", timestamp.dayOfMonth.toString(), SimpleDateFormat("MMM", Language.getLocale()).format(timestamp.getCalendar(timestamp).time))
    }

    companion object {
        const val DEFAULT_BAR_VALUE = 0
    }
}
