/*
 * Handles two clicks on the workout scheduling screen, chosen by type: 0 submits the schedule, and
 * any other value opens a date picker.
 */
package schedule

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.model.user.UserWeight
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.dayselector.DaySelectorWidget
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.virtuagym.presentation.screen.workout.ScheduleOptions
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivity
import velrato.android.virtuagym.presentation.screen.workout.schedule.view.ScheduleWorkoutActivityShowDatePickerDialogClosure
import velrato.android.virtuagym.pro.sportgooi.R

class ScheduleWorkoutClickListener(val activity: ScheduleWorkoutActivity, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Schedule the workout with the chosen dates and days
            0 -> {
                // The options combine the activity's current start and end dates, the days ticked
                // in the day selector widget, and the user weights passed in the launching
                // intent's extras.
                val scheduleOptions = ScheduleOptions(
                    activity.startDate,
                    activity.endDate,
                    activity.findViewById<DaySelectorWidget>(R.id.workout_days_widget).selectedDays,
                    activity.intent.getSerializableExtra("extra_workout_user_weights") as List<UserWeight>
                )
                activity.presenter.scheduleWorkout(scheduleOptions)
            }
            else -> {
                val calendarDateStart = activity.startDate

                // Any type other than 0 lands here. The month calendar opens as a date picker
                // seeded with the current start date, and the closure holding the activity
                // receives the chosen date. The sheet is shown over the root view.
                val monthCalendarBottomSheetFragment = MonthCalendarBottomSheetFragment.newInstanceAsDatePicker(calendarDateStart, ScheduleWorkoutActivityShowDatePickerDialogClosure(activity))
                monthCalendarBottomSheetFragment.show(activity.findViewById<ConstraintLayout>(R.id.root_view))
            }
        }
    }
}
