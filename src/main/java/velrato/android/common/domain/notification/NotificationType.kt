/*
 * Pairs each notification kind with a technical name and the channel id it posts to; workout,
 * summary and habit reminders share one channel.
 */
package velrato.android.common.domain.notification

enum class NotificationType(
  val technicalName: String,
  val notificationChannel: String
) {
    WORKOUT("workout_notification", "virtuagym_workout_reminders"),
    SUMMARY("daily_summary_notfication", "virtuagym_workout_reminders"),
    HABIT("habit_notification", "virtuagym_workout_reminders"),
    CLASS_REMINDER("class_reminder_notification", "virtuagym_event_reminders"),
    MEDIA_CONTROLS("media_controls_notification", "virtuagym_media_controls")
}
