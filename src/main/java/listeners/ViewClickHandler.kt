/*
 * Sends a click to one of three behaviours, chosen by the code each constructor fixes, and the
 * shared fields mean different things for each code. Code 0 is a debounced callback, where
 * position holds the delay in milliseconds. Code 1 toggles a day, where position is the day and
 * extra is the selector widget. Code 2 picks a date, where position indexes the item's days. The
 * debounce keeps the last click time in the view's own tag, so any other handler on that view sees
 * the same guard.
 */
package listeners

import android.view.View

import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import velrato.android.features.habits.presentation.widget.habitweek.view.HabitWeekWidgetView
import velrato.android.virtuagym.pro.sportgooi.R

class ViewClickHandler private constructor(val view: Any, val position: Int, val extra: Any, val function: Int) : View.OnClickListener {

    constructor(v: View, delay: Int, callback: (View) -> Unit) : this(v, delay, callback, 0)

    /**
     * The arguments are reordered so that dayView lands in view and the widget in extra, which
     * matches the casts in branch 1.
     */
    constructor(view: DaySelectorWidget, dayView: View, day: Int) : this(dayView, day, view, 1)
    constructor(view: HabitWeekWidgetView, item: HabitWeekWidgetItem, position: Int) : this(view, position, item, 2)

    override fun onClick(v: View?) {
        when (function) {
            0 -> {
                val view = this.view as View
                val delay = this.position

                val callback = this.extra as (View) -> Unit
                val currentTime = System.currentTimeMillis()
                // Clicks within the delay after the last handled click are ignored.
                val lastClickTime = view.getTag(R.id.tag_click_guard) as Long?
                if (lastClickTime == null || currentTime - lastClickTime > delay) {
                    view.setTag(R.id.tag_click_guard, currentTime)
                    callback.invoke(v!!)
                }
            }
            1 -> {
                val view = this.extra as DaySelectorWidget
                val dayView = this.view as View
                val day = this.position

                val daySelected = view.selectedDays.contains(day)
                if (daySelected) {
                    // At least one day stays selected.
                    if (view.selectedDays.size > 1) {
                        // With {2, 5} selected, tapping 2 leaves {5}; with only {2}, the tap does
                        // nothing.
                        view.selectedDays = view.selectedDays - day
                        dayView.isSelected = false
                        view.setDayState(false, dayView)
                    }
                } else {
                    view.selectedDays = view.selectedDays + day
                    dayView.isSelected = true
                    view.setDayState(true, dayView)
                }
            }
            else -> {
                val view = this.view as HabitWeekWidgetView
                val item = this.extra as HabitWeekWidgetItem
                val position = this.position

                // position must fall within item.habitDays or the lookup throws; when no listener
                // is set, nothing happens.
                view.listener?.onDateSelected(item.habitDays[position].day)
            }
        }
    }

}
