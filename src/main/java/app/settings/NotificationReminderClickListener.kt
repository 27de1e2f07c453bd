/*
 * When a row is clicked, reads the current reminder setting from the presenter's reminder
 * controller and passes it to the view. Index 0 reads the reminder time, and any other index reads
 * the reminder-in-advance value.
 */
package app.settings

import android.view.View
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity

// The index selects which reminder setting this listener opens.
class NotificationReminderClickListener(val activity: NotificationSettingsActivity, val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val presenter = activity.presenter
                val model = presenter.model
                val time = model.reminderNotificationController.getReminderTime()
                // The time is split into hour of day and minutes for the view.
                presenter.view.setReminderTime(time.hourOfDay, time.minutes)
            }
            else -> {
                val presenter = activity.presenter
                val model2 = presenter.model
                val reminderInAdvance = model2.reminderNotificationController.getReminderInAdvance()
                presenter.view.setReminderInAdvance(reminderInAdvance)
            }
        }
    }
}
