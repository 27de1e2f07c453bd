package velrato.android.virtuagym.presentation.screen.workout.schedule.view

import velrato.android.common.data.unit.Timestamp

/**
 * Takes the date picked in the month calendar as the new start date of the schedule.
 */
class ScheduleWorkoutActivityShowDatePickerDialogClosure(private val activity: ScheduleWorkoutActivity) : (Timestamp) -> Unit {
    override fun invoke(timestamp: Timestamp) {
        activity.startDate = timestamp
    }
}
