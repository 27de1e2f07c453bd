/*
 * Finds habits whose weekly or daily goal has just been met, marks them so the same completion is
 * not announced again, saves them, logs one analytics event per completion and shows a single
 * dialog listing all completions. The habits' completion timestamps act as state shared between
 * calls: each one is moved to the end of the current week or day, so the isBefore(now) guard stays
 * false until that period is over. Analytics events are logged while the weeks are scanned, before
 * the habits are saved or the dialog is shown.
 */
package velrato.android.features.habits.domain

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.widget.dialog.base.OkDialog
import velrato.android.features.habits.domain.db.habit.HabitDataMapper
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.domain.model.habit.HabitWeek
import velrato.android.features.habits.presentation.dialog.HabitCompletedDialog
import velrato.android.features.habits.presentation.dialog.HabitCompletedDialogState
import javax.inject.Inject

class HabitCompletedDialogInteractor @Inject constructor() {
    @Inject lateinit var habitDataMapper: HabitDataMapper
    @Inject lateinit var activity: FragmentActivity
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * The content name is resolved from the habit type's string resource through the activity, so
     * it follows the app's locale, while the content id stays the type's technical value.
     */
    private fun logHabitGoalAchieved(habitType: HabitType) {
        val parameters = AnalyticsParameterBuilder()

        parameters.addParameter(AnalyticsParameterEvent.CONTENT_NAME, activity.getString(habitType.nameResId))
        parameters.addParameter(AnalyticsParameterEvent.CONTENT_ID, habitType.technicalValue)

        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_HABIT_GOAL_ACHIEVED, parameters)
    }

    suspend fun checkAndShowDialog(weeksWithDays: List<HabitWeek>) {
        val habitsToUpdate = arrayListOf<Habit>()
        val dialogState = arrayListOf<HabitCompletedDialogState>()

        // Each week adds at most one dialog state, and a week completion takes priority over a day
        // completion for the same habit.
        for (week in weeksWithDays) {
            val type = week.habit.type

            // Once a week has been announced, its stamp lies after now until the week ends, so
            // later calls fall through to the day branch and can still announce a daily goal.
            if (week.isCompleted() && week.habit.timestampLatestWeekCompleted.isBefore(Timestamp.Factory.now())) {
                dialogState.add(
                    when (type) {
                        HabitType.STEPS -> HabitCompletedDialogState.STEPS_WEEK
                        HabitType.CARDIO -> HabitCompletedDialogState.CARDIO_WEEK
                        HabitType.STRENGTH -> HabitCompletedDialogState.STRENGTH_WEEK
                    }
                )

                week.habit.timestampLatestWeekCompleted = Timestamp.Factory.now().endOfWeek()
                habitsToUpdate.add(week.habit)
                logHabitGoalAchieved(type)
            } else if (week.habit.timestampLatestDayCompleted.isBefore(Timestamp.Factory.now())) {
                // Only today's entry counts, and only if its goal is reached, so days met earlier
                // in the week never trigger a daily dialog.
                val day = week.days.find { it.day.isToday && it.isGoalReached }

                if (day != null) {
                    dialogState.add(
                        when (type) {
                            HabitType.STEPS -> HabitCompletedDialogState.STEPS_DAY
                            HabitType.CARDIO -> HabitCompletedDialogState.CARDIO_DAY
                            HabitType.STRENGTH -> HabitCompletedDialogState.STRENGTH_DAY
                        }
                    )

                    week.habit.timestampLatestDayCompleted = Timestamp.Factory.now().endOfDay()
                    habitsToUpdate.add(week.habit)
                    logHabitGoalAchieved(type)
                }
            }
        }

        // With no new completions there is no database write and no dialog.
        if (dialogState.isEmpty()) {
            return
        }

        // The updated stamps are saved before the dialog is shown, so a completion is not
        // announced again even if showing the dialog fails below.
        habitDataMapper.updateHabits(habitsToUpdate)

        val okClickedListener = object : OkDialog.OkClickedListener {
            override fun onOkClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        }
        val dialog = HabitCompletedDialog(okClickedListener, dialogState)

        // Committing the transaction can throw IllegalStateException, for example once the
        // activity has saved its state.
        try {
            val ft = activity.supportFragmentManager.beginTransaction()
            dialog.show(ft, "habit_completed")
        } catch (e: java.lang.IllegalStateException) {
            // Skip the dialog instead of crashing when the transaction cannot be done
            return
        }
    }
}
