/*
 * Saves a picked workout reminder time in preferences and shows it back to the user, formatted for
 * the device's 12- or 24-hour setting. It then reschedules the workout reminder.
 */
package app.settings

import android.app.TimePickerDialog
import android.text.format.DateFormat
import android.widget.TimePicker
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity

class NotificationTimeSetListener(val activity: NotificationSettingsActivity) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(timePicker: TimePicker, hour: Int, minutes: Int) {
        val presenter = activity.presenter
        VelratoAppBase.prefs.putInt("usersettings.reminder.workout.hourofday", hour)
        VelratoAppBase.prefs.putInt("usersettings.reminder.workout.minute", minutes)
        val showMessage = presenter.formatTime(hour, minutes, DateFormat.is24HourFormat(VelratoAppBase.instance.applicationContext))
        presenter.view.showMessage(showMessage)
        // Rescheduling runs only after both the hour and minute preferences are written.
        presenter.reminderNotificationController.rescheduleWorkoutReminder()
    }
}
