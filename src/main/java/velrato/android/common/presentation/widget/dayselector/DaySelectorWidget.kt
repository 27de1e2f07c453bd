/*
 * Lets the user toggle days of the week on a row of seven views and keeps the choices in
 * selectedDays as Calendar day constants. Any assignment to selectedDays redraws every day view,
 * and each click assigns a new set, so the row and the set stay in step. Injection must finish
 * before the first redraw, because selected days are painted with the injected accent color.
 */
package velrato.android.common.presentation.widget.dayselector

import android.content.Context
import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.inflateLayout
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Calendar
import java.util.HashSet
import javax.inject.Inject

class DaySelectorWidget(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    companion object

    /**
     * Holds Calendar.DAY_OF_WEEK values, where Sunday is 1 and Saturday is 7, and defaults to
     * today. The initializer does not run the setter, so nothing is drawn before init.
     */
    var selectedDays: Set<Int> = hashSetOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        set(value) {
            field = value
            populateDays()
        }

    @Inject lateinit var accentColor: AccentColor

    init {
        inflateLayout(R.layout.widget_day_selector, true)
        // Must come before populateDays, since drawing a selected day reads the lateinit
        // accentColor, which throws if it has not been injected yet.
        CommonInjector.getViewComponent(this).injectDaySelectorWidget(this)
        populateDays()
    }

    private fun setDeselectedState(view: View) {
        applyDayColors(view, ContextCompat.getColor(context, R.color.day_light_grey), androidx.appcompat.R.color.primary_dark_material_light)
    }

    private fun setSelectedState(view: View) {
        applyDayColors(view, accentColor.getColorValue(), com.brightcove.player.R.color.white)
    }

    fun setDayState(selected: Boolean, view: View) {
        if (selected) {
            setSelectedState(view)
        } else {
            setDeselectedState(view)
        }
    }

    /**
     * colorCirle is an already resolved color value, while colorText is a color resource id that
     * is resolved here.
     */
    fun applyDayColors(view: View, colorCirle: Int, colorText: Int) {
        view.findViewById<AppCompatImageView>(R.id.circle).imageTintList = ColorStateList.valueOf(colorCirle)
        view.findViewById<TextView>(R.id.day_label).setTextColor(ContextCompat.getColor(context, colorText))
    }

    fun populateDays() {
        val timestamp = Timestamp.now()
        val firstDayOfWeek = timestamp.getCalendar(timestamp).firstDayOfWeek

        // Assumes the workout_days layout has seven children. With Monday first (2), slot 0 gives
        // ((0+2-1)%7)+1 = 2 and slot 6 gives ((6+2-1)%7)+1 = 1, which is Sunday.
        for (i in 0..6) {
            // Calendar day constant for the i-th slot, counted from the locale's first day of the week
            val dayIndex: Int = ((i + firstDayOfWeek - 1) % 7) + 1
            val day = DateUtils.getDayOfWeekString(dayIndex, DateUtils.LENGTH_LONG)
            val dayLabel = day.substring(0, 2)
            val dayView: View = findViewById<LinearLayout>(R.id.workout_days).getChildAt(i)
            dayView.isSelected = selectedDays.contains(dayIndex)
            setDayState(dayView.isSelected, dayView)
            dayView.findViewById<TextView>(R.id.day_label).text = dayLabel
            dayView.setOnClickListener {
                dayView.isSelected = !dayView.isSelected
                setDayState(dayView.isSelected, dayView)
                // Assigning a new set runs the setter, which calls populateDays again and rebinds
                // every listener, so the whole row is redrawn from the updated set.
                selectedDays = if (dayView.isSelected) selectedDays + dayIndex else selectedDays - dayIndex
            }
        }
    }
}
