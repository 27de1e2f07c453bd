/*
 * Serves as an Rx step for reminders that accepts either a Boolean or a list of diary events. A
 * Boolean yields true only when it is true and the user has no coaching features. A list schedules
 * an alarm broadcast for its first event and always yields true.
 */
package reminder.events

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.data.notification.reminder.ReminderBootReceiver
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import rx.functions.Func1

class ReminderEventsFunc(private val notificationController: ReminderNotificationController): Func1<Any, Boolean> {

    override fun call(v: Any?): Boolean {
        if (v is Boolean) {
            return v && !notificationController.userDetails.hasCoachingFeatures()
        }
        else {
            // Schedule a reminder alarm for the first diary event.
            val events = v as List<DiaryEventItem>
            if (!events.isEmpty()) {
                val event = events.first()
                // The reminder moment in seconds is the start time minus the advance. For example,
                // a start of 10000 with a 900-second advance gives 9100, and the alarm is set only
                // if now is at or before 9100.
                val reminderTimeSeconds = event.startTime.timeInSeconds - notificationController.getReminderInAdvance().timeInSeconds
                if (Timestamp.Factory.now().timeInSeconds <= reminderTimeSeconds) {
                    val reminderTimestamp = Timestamp.Factory.fromSeconds(reminderTimeSeconds)
                    // The reminder time of the first event has not passed yet: set an alarm to display a
                    // reminder notification at that time.
                    val alarmIntent = Intent(notificationController.context, AlarmReceiver::class.java).apply {
                        putExtra(AlarmReceiver.ALARM_TYPE, ReminderNotificationController.ALARM_TYPE_UPCOMING_BOOKED_EVENT_REMINDER)
                        putExtra("event_guid", event.eventId)
                        putExtra("event_name", event.eventName)
                        putExtra("event_timestamp_seconds", event.startTime.timeInSeconds)
                        putExtra("event_club_id", event.clubId)
                    }
                    // The request code is the alarm type, and FLAG_CANCEL_CURRENT cancels any
                    // pending intent already held under it, so each scheduling replaces the
                    // previous one.
                    val alarmPendingIntent = PendingIntent.getBroadcast(notificationController.context, ReminderNotificationController.ALARM_TYPE_UPCOMING_BOOKED_EVENT_REMINDER, alarmIntent,
                            PendingIntent.FLAG_CANCEL_CURRENT)

                    // Enable the boot receiver.
                    val receiver = ComponentName(notificationController.context, ReminderBootReceiver::class.java)
                    notificationController.context.packageManager.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

                    notificationController.setAlarm(reminderTimestamp.timeInMillis, alarmPendingIntent, true)
                }
            }
            // An empty list, or a reminder time already passed, still returns true.
            return true
        }
    }

}
