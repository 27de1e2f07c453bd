/*
 * Builds one page of a week strip, with one WeekPagerDayView per day timestamp from the arguments,
 * laid out in equal shares of a container whose height comes from the screen width. The arguments
 * are read lazily through `!!`, so the fragment must be built with `create` before its view is
 * made. Selection lives in the day views themselves. A click or `selectDay` first clears any other
 * selected view through `deselectPreviousDay`, then animates the new one. Only clicks are reported
 * to `listener`.
 */
package velrato.android.virtuagym.presentation.widget.weekpager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.dpToPx
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.fragment_week_pager_week_page.*
import kotlin.math.round

class WeekPagerFragment : Fragment() {

    /**
     * Public so an owner can see which days this page holds. Throws on first read if the arguments
     * or the array are missing.
     */
    val dayTimestampList: LongArray by lazy {
        arguments!!.getLongArray("extra_timestamps")!!
    }
    private val selectedDayMillis: Long by lazy {
        arguments!!.getLong("extra_selected_day_millis")
    }

    private val usesIndicators: Boolean by lazy {
        arguments!!.getBoolean("extra_uses_indicators", false)
    }

    companion object {
        /**
         * A page for one week: the day timestamps (in millis, one day view each), the day shown as
         * selected and whether the days show indicators.
         */
        fun create(dayTimestamps: List<Long>, selectedDayMillis: Long, usesIndicators: Boolean): WeekPagerFragment {
            val fragment = WeekPagerFragment()
            fragment.arguments = Bundle().apply {
                putLongArray("extra_timestamps", dayTimestamps.toLongArray())
                putLong("extra_selected_day_millis", selectedDayMillis)
                putBoolean("extra_uses_indicators", usesIndicators)
            }
            return fragment
        }
    }

    /**
     * Set by the owner. When it is null, a click still changes the selection but reports nothing.
     */
    var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getFragmentComponent(this).injectWeekPagerFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_week_pager_week_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Height of the day container, derived from the width of a single day
        val width = resources.displayMetrics.widthPixels - 32.dpToPx(context!!)
        // One day takes a seventh of the usable width, and the row is 1.5 times that. For example,
        // 700 px usable gives 100 per day and a height of 150.
        val height = (width / 7) * 1.5f
        val newHeight = round(height).toInt()

        item_container.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            newHeight
        )

        dayTimestampList.forEach {
            val timestamp: Timestamp = Timestamp.fromMillis(it)
            val dayView = WeekPagerDayView(context!!, timestamp, usesIndicators)
            dayView.listener = object : WeekPagerDayView.Listener {
                override fun onDayClicked() {
                    // deselect the previously selected day
                    deselectPreviousDay(dayView)

                    // Clicking a day that is already selected does not replay the animation, but
                    // the listener is still told.
                    if (!dayView.isDaySelected) {
                        dayView.animateSelection()
                    }

                    // call back
                    listener?.onDaySelected(dayView.dayTimestamp)
                }
            }

            // Matching is by calendar day, not by exact millis, so any time within the selected
            // day marks that view.
            val timestampSelected = Timestamp.fromMillis(selectedDayMillis)
            if (timestamp.isSameDay(timestampSelected)) {
                dayView.animateSelection()
            }

            // Zero width with weight 1 gives every day view an equal share of the row.
            item_container.addView(dayView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f))
        }
    }

    /**
     * Does nothing when the view is not created yet, when no day of this page matches, or when the
     * matching day is already selected. Unlike a click, this never calls the listener.
     */
    fun selectDay(timestamp: Timestamp) {
        val dayView = item_container?.children
            ?.firstOrNull { (it as WeekPagerDayView).dayTimestamp.isSameDay(timestamp) } as WeekPagerDayView?

        if (dayView != null && !dayView.isDaySelected) {
            deselectPreviousDay(dayView)
            dayView.animateSelection()
        }
    }

    /**
     * Only the first other selected view is cleared. The passed view is excluded so its own state
     * is not faded out. The unselected layer is forced to alpha 0 before its 100 ms fade-in so it
     * always starts from invisible, and the text colours are then refreshed.
     */
    fun deselectPreviousDay(clickedDay: WeekPagerDayView) {
        val previousSelection = item_container.children.map { it as WeekPagerDayView }
            .firstOrNull { it.isDaySelected && it != clickedDay }

        previousSelection?.let {
            it.isDaySelected = false
            val selected_state: LinearLayout = it.findViewById(R.id.selected_state)
            selected_state.fadeOut()
            it.findViewById<LinearLayout>(R.id.unselected_state).alpha = 0F
            val unselected_state: LinearLayout = it.findViewById(R.id.unselected_state)
            unselected_state.fadeIn(100L)
            it.updateTextColors()
        }
    }

    interface Listener {
        fun onDaySelected(timestamp: Timestamp)
    }
}
