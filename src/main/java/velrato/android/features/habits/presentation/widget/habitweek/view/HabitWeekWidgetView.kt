/*
 * Inflates the habit week layout into itself, has its dependencies injected through a habit view
 * component, and wires the title button to a click listener that is given this view. Callers set
 * widgetItem and listener afterwards, and the listener passes habit and date selections outward.
 * The injected devices navigator is read from outside, for example by a click closure.
 */
package velrato.android.features.habits.presentation.widget.habitweek.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.navigation.IConnectionDevicesNavigator
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWeekWidgetItem
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import listeners.HabitWeekTitleClickListener

class HabitWeekWidgetView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    companion object {
        val ZERO = 0
    }

    var listener: Listener? = null

    @Inject lateinit var devicesNavigator: IConnectionDevicesNavigator

    var widgetItem: HabitWeekWidgetItem? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_habit_week, this, true)

        val component = CommonInjector.factory.createForView(HabitViewComponent::class, this) as HabitViewComponent
        component.injectHabitWeekWidgetView(this)

        // This must run after inflation, because the title button only exists once the layout has
        // been inflated into this view.
        this.findViewById<View>(R.id.title_button).setOnClickListener(HabitWeekTitleClickListener(this))
    }

    /**
     * This is the interface the view can communicate with the outside world.
     */
    interface Listener {
        fun onHabitSelected(habit: Habit)

        fun onDateSelected(timestamp: Timestamp)
    }
}
