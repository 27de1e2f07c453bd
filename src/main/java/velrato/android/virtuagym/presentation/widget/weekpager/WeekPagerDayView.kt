/*
 * Draws one day cell: a two-letter weekday name and a day number, in an unselected layer and a
 * selected layer that animateSelection fades between, plus an optional indicator in both layers.
 * The text colour sets today apart from past and future days, and a tap on the cell goes to
 * listener. Dependencies are injected in init before any formatting or colouring reads them.
 */
package velrato.android.virtuagym.presentation.widget.weekpager

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.show
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.view_schedule_timeline_day.view.*
import javax.inject.Inject
import kotlin.math.min

class WeekPagerDayView(
    context: Context,
    dayTimestamp: Timestamp,
    usesIndicators: Boolean
) : LinearLayout(context) {

    @Inject
    lateinit var primaryColor: PrimaryColor
    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Shadows the constructor parameter; init assigns it before updateTextColors reads it.
     */
    lateinit var dayTimestamp: Timestamp

    var isDaySelected: Boolean = false
    /**
     * Must be set before the first tap, or the click handler fails on the uninitialized property.
     */
    lateinit var listener: Listener

    interface Listener {
        fun onDayClicked()
    }

    init {
        // Inflating first lets the synthetic view references below resolve, and injection must
        // follow before dateFormatter and primaryColor are used.
        inflate(context, R.layout.view_schedule_timeline_day, this)
        Injector.getViewComponent(this).injectWeekPagerDayView(this)
        this.dayTimestamp = dayTimestamp

        // Without indicators, the indicator views keep their inflated state.
        if (usesIndicators) {
            setIndicatorState(WeekDayIndicatorState.INVISIBLE)
        }

        val formattedDayName = dateFormatter.formatLocalDate(DateFormatter.DateFormat._THU, dayTimestamp)
        // Keeps at most the first two characters, so a one-character name is used whole.
        val dayName = formattedDayName.substring(0, min(2, formattedDayName.length))
        day_name.text = dayName
        day_number.text = dateFormatter.formatDate(DateFormatter.DateFormat._1, dayTimestamp)
        selected_day_name.text = dayName
        selected_day_number.text = dateFormatter.formatDate(DateFormatter.DateFormat._1, dayTimestamp)

        updateTextColors()

        day_container.setOnClick {
            listener.onDayClicked()
        }
    }

    fun animateSelection() {
        // Only turns selection on: both layers fade over 100 ms, the selected one from alpha 0,
        // with an oval background tinted in the primary colour.
        isDaySelected = true
        unselected_state.fadeOut(100L)
        selected_state.alpha = 0f
        selected_state.background = ContextCompat.getDrawable(context, R.drawable.rounded_corners_oval_layout)
        selected_state.backgroundTintList = ColorStateList.valueOf(primaryColor.getColor())
        selected_state.fadeIn(100L)
    }

    fun updateTextColors() {
        // Today gets the primary colour on both texts. Other days keep a secondary name, and only
        // future days get a primary number, so past days are all secondary.
        when {
            dayTimestamp.isToday -> {
                val todayColor = primaryColor.getColor()
                day_name.setTextColor(todayColor)
                day_number.setTextColor(todayColor)
            }
            else -> {
                val previousDayColor = ContextCompat.getColor(context, R.color.fg_text_secondary)
                val nextDayColor = when {
                    dayTimestamp.isAfterToday -> ContextCompat.getColor(context, R.color.fg_text_primary)
                    else -> previousDayColor
                }

                day_name.setTextColor(previousDayColor)
                day_number.setTextColor(nextDayColor)
            }
        }
    }

    fun setIndicatorState(indicatorState: WeekDayIndicatorState) {
        // Each call resets both day numbers to text_body_1, in pixels, whatever the state.
        val fontSizeDimen = resources.getDimension(R.dimen.text_body_1)
        day_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeDimen)
        selected_day_number.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeDimen)

        // Both layers always get the same state: OPEN uses the empty indicator image and CLOSED
        // the filled one.
        when (indicatorState) {
            WeekDayIndicatorState.INVISIBLE -> {
                day_indicator.hide()
                selected_day_indicator.hide()
            }
            WeekDayIndicatorState.OPEN -> {
                day_indicator.setImageResource(R.drawable.empty_indicator)
                selected_day_indicator.setImageResource(R.drawable.empty_indicator)
                day_indicator.show()
                selected_day_indicator.show()
            }
            WeekDayIndicatorState.CLOSED -> {
                day_indicator.setImageResource(R.drawable.filled_indicator)
                selected_day_indicator.setImageResource(R.drawable.filled_indicator)
                day_indicator.show()
                selected_day_indicator.show()
            }
        }
    }

    enum class WeekDayIndicatorState {
        INVISIBLE, OPEN, CLOSED
    }
}
