/*
 * Renders one habit as a card in one of two forms, chosen by the habit's enabled flag. For an
 * enabled habit, setData shows the enabled card, routes its click to listener, then fills the icon
 * and goal text through setIcon and setHabitText. For a disabled habit it hides that card and
 * fills only the disabled icon and name. The layout is inflated once at construction, so every
 * lookup reads this view's children.
 */
package velrato.android.features.habits.presentation.widget.habitcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import velrato.android.common.data.Language
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.show
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.virtuagym.pro.sportgooi.R
import java.text.NumberFormat

class HabitCardWidget(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    interface OnHabitClickListener {
        fun onHabitClick(habit: Habit)
    }

    /**
     * This is read when the card is tapped, not when setData runs, so it may be assigned before or
     * after; while it is null a tap does nothing.
     */
    var listener: OnHabitClickListener? = null

    init {
        View.inflate(context, R.layout.widget_habit_card, this)
    }

    private fun setHabitText(habit: Habit) {
        findViewById<TextView>(R.id.enabled_habit_name).setText(habit.type.nameResId)

        // The goal reads as the number of preferred days, then the per-day amount. For example,
        // three preferred days and a STEPS goal of 10000 give "3 x 10,000" in an English locale,
        // while STRENGTH and CARDIO use plural resources with the goal as both the quantity and
        // the argument.
        val daysGoal = habit.preferredDays.size.toString() + " x "
        val numericGoal = when (habit.type) {
            HabitType.STEPS -> {
                val numberFormat = NumberFormat.getNumberInstance(Language.getDefaultLocale())
                numberFormat.format(habit.dailyGoal.toLong())
            }
            HabitType.STRENGTH -> resources.getQuantityString(R.plurals.sets, habit.dailyGoal.toInt(), habit.dailyGoal.toInt())
            HabitType.CARDIO -> resources.getQuantityString(R.plurals.duration_minutes_short, habit.dailyGoal.toInt(), habit.dailyGoal.toInt())
        }
        findViewById<TextView>(R.id.enabled_committed_habit_goal).text = StringBuilder().append(daysGoal).append(numericGoal)
    }

    private fun setIcon(type: HabitType) {
        findViewById<ImageView>(R.id.enabled_habit_icon).setImageResource(type.iconResId)
        findViewById<ImageView>(R.id.enabled_habit_icon).setColorFilter(ContextCompat.getColor(context, type.colorResId))
    }

    fun setData(habit: Habit) {
        if (habit.enabled) {
            val enabledHabitCard = findViewById<CardView>(R.id.enabled_habit_card)
            enabledHabitCard.show()
            findViewById<CardView>(R.id.enabled_habit_card).setOnClick {
                listener?.onHabitClick(habit)
            }
            setIcon(habit.type)
            setHabitText(habit)
        } else {
            val enabledHabitCard = findViewById<CardView>(R.id.enabled_habit_card)
            enabledHabitCard.hide()
            val disabledHabitIcon = findViewById<ImageView>(R.id.disabled_habit_icon)
            disabledHabitIcon.setImageResource(habit.type.iconResId)
            val disabledHabitName = findViewById<TextView>(R.id.disabled_habit_name)
            disabledHabitName.setText(habit.type.nameResId)

        }
    }
}
