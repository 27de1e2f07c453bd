/*
 * On each broadcast it received, injects its dependencies and re-arms both reminders: the
 * booked-event reminder looked up from the current time, with its result and errors ignored, and
 * the daily workout reminder.
 */
package velrato.android.virtuagym.data.notification.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

class ReminderBootReceiver : BroadcastReceiver() {

    @Inject lateinit var reminderNotificationController: ReminderNotificationController

    override fun onReceive(context: Context, intent: Intent) {
        Injector.getApplicationComponent().injectReminderBootReceiver(this)
        reminderNotificationController.scheduleUpcomingBookedEventReminder(null)
                .subscribe({ }, { })
        reminderNotificationController.rescheduleWorkoutReminder()
    }
}
