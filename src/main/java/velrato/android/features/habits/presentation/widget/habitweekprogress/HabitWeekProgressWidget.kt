/*
 * Shows one habit week as an icon, a full tinted background ring, a progress ring and a commitment
 * text. setData is the only public entry point. The habit type supplies the icon, name and
 * colours, and the week's days supply the progress. Each private setter looks up its own child
 * view in the inflated layout.
 */
package velrato.android.features.habits.presentation.widget.habitweekprogress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import velrato.android.common.data.Language
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.virtuagym.pro.sportgooi.R

import java.text.NumberFormat

class HabitWeekProgressWidget(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.widget_habit_week_progress, this)
    }

    private fun setBackgroundCircle(type: HabitType) {
        // The background ring is always drawn full, in the habit colour at 30 percent alpha,
        // beneath the opaque progress ring.
        findViewById<CircularProgressBar>(R.id.habit_progress_bg).setProgress(100f)
        val color = ContextCompat.getColor(context, type.colorResId)
        findViewById<CircularProgressBar>(R.id.habit_progress_bg).color = ColorConverter.withAlphaPercent(color, 30)
    }

    private fun setHabitText(habitWeek: HabitWeek) {
        findViewById<TextView>(R.id.habit_name).setText(habitWeek.habit.type.nameResId)

        // Builds text such as "3 x 10,000" for three preferred days and a daily goal of 10000
        // steps in an English locale. Cardio and strength use plural resources instead.
        findViewById<TextView>(R.id.committed_habit_goal).text = StringBuilder()
            .append(habitWeek.habit.preferredDays.size)
            .append(" x ")
            .append(
                when (habitWeek.habit.type) {
                    // The goal, truncated to an int, both selects the plural form and fills in the
                    // number.
                    HabitType.CARDIO -> resources.getQuantityString(R.plurals.duration_minutes_short, habitWeek.habit.dailyGoal.toInt(), habitWeek.habit.dailyGoal.toInt())
                    HabitType.STRENGTH -> resources.getQuantityString(R.plurals.sets, habitWeek.habit.dailyGoal.toInt(), habitWeek.habit.dailyGoal.toInt())
                    // The goal is truncated to a whole number and grouped by the default locale's
                    // rules.
                    HabitType.STEPS -> NumberFormat.getNumberInstance(Language.getDefaultLocale()).format(habitWeek.habit.dailyGoal.toLong())
                }
            )
            .toString()
    }

    private fun setIcon(type: HabitType) {
        findViewById<ImageView>(R.id.habit_icon).setImageResource(type.iconResId)
        findViewById<ImageView>(R.id.habit_icon).setColorFilter(ContextCompat.getColor(context, type.colorResId))
    }

    private fun setProgressCircle(habitWeek: HabitWeek) {
        val progressBar = findViewById<CircularProgressBar>(R.id.habit_progress)
        val maxGoals = habitWeek.habit.preferredDays.size
        val goalsReached = habitWeek.days.count { it.isGoalReached }
        // Gives the share of preferred days whose goal was reached, capped at 100. For example, 2
        // of 4 days gives 50, and 4 reached against 3 preferred gives 133, which is clamped to
        // 100.
        val progress = Math.min(100f, goalsReached / maxGoals.toFloat() * 100f)
        progressBar.setProgress(progress)
        findViewById<CircularProgressBar>(R.id.habit_progress).color = ContextCompat.getColor(context, habitWeek.habit.type.colorResId)
    }

    fun setData(habitWeek: HabitWeek) {
        setIcon(habitWeek.habit.type)
        setBackgroundCircle(habitWeek.habit.type)
        setProgressCircle(habitWeek)
        setHabitText(habitWeek)
    }
}
