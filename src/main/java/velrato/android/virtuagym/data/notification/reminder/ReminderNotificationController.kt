/*
 * Schedules and cancels two AlarmManager broadcasts to AlarmReceiver: a daily workout reminder,
 * and a reminder placed a user-chosen offset before the first upcoming booked diary event. The
 * alarm type identifies each alarm and is passed as an extra, so the two reminders never overwrite
 * each other. Workout time, enabled flag and advance offset live in the app preferences under the
 * shared prefix. On first read, a randomly spread default time is written there. The booked-event
 * path runs the schedule feature check first, then loads events. Then the first event's start
 * minus the offset decides between scheduling the alarm and cancelling it.
 */
package velrato.android.virtuagym.data.notification.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.clubfeature.ClubFeatureRepository
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItemInteractor
import velrato.android.virtuagym.presentation.screen.settings.notification.model.ReminderInAdvance
import kotlinx.coroutines.runBlocking
import rx.Single
import rxfuncs.nonEmptyListToSingle
import app.data.rxmap.SqlQueryBuilderFactory
import java.util.Calendar
import reminder.events.ReminderEventsFunc
import javax.inject.Inject

/**
 * Fields are filled by field injection, so the instance is usable only after the injector has
 * populated them.
 */
class ReminderNotificationController @Inject constructor() {
    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor

    @Inject
    lateinit var clubFeatureRepository: ClubFeatureRepository

    companion object {
        const val SETTING_PREFIX = "usersettings.reminder."

        const val SETTING_REMINDER_WORKOUT_TIME_HOUR = SETTING_PREFIX + "workout.hourofday"
        const val SETTING_REMINDER_WORKOUT_TIME_MINUTE = SETTING_PREFIX + "workout.minute"
        const val SETTING_REMINDER_WORKOUTS_ENABLED = SETTING_PREFIX + "workout.enabled"
        const val SETTING_REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE = SETTING_PREFIX + "joined_events.seconds_in_advance"

        /**
         * Each alarm type also serves as the PendingIntent request code in createPendingIntent,
         * which keeps the workout and booked-event alarms distinct.
         */
        internal const val ALARM_TYPE_UPCOMING_BOOKED_EVENT_REMINDER = 192673
        internal const val ALARM_TYPE_WORKOUT_REMINDER = 192671
    }

    /**
     * A stored value wins. Otherwise the reminder defaults to on only when the club is not a
     * non-fitness club and the user has no coaching features.
     */
    fun isWorkoutReminderEnabled(): Boolean {
        val isEnabledByDefault = !clubFeatures.isNonFitnessClub() && !userDetails.hasCoachingFeatures()
        return VelratoAppBase.prefs.getBooleanOrPut(SETTING_REMINDER_WORKOUTS_ENABLED, isEnabledByDefault)
    }

    /**
     * The Single only ever emits true. What happens when no enabled SCHEDULE row exists is decided
     * by nonEmptyListToSingle. A flatMap chained on this runs only after a value is emitted.
     */
    fun isScheduleClubFeatureEnabled(): Single<Boolean> {
        val scheduleFeatureEnabledQuery = clubFeatureRepository.queryClubFeatures(
                SqlQueryBuilderFactory.create()
                        .from(
                                "club_feature"
                        ).where(
                                "name"
                        ).equalTo(ClubFeatureOption.SCHEDULE.name)
                        .and(
                                "enabled"
                        ).equalTo(1)
                        .build()
        ).flatMap(nonEmptyListToSingle)

        return scheduleFeatureEnabledQuery.map { true }
    }

    /**
     * A stored -1 in either preference means the time was never set, and both values are then
     * regenerated together.
     */
    fun getReminderTime(): ReminderTime {
        val defaultReminderTime = ReminderTime(16, 0)

        var hours = VelratoAppBase.prefs.getIntOrPut(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_HOUR, -1)
        var minutes = VelratoAppBase.prefs.getIntOrPut(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_MINUTE, -1)

        // If no minutes and hours are set, give it a default value and set the preferences
        if (hours == -1 || minutes == -1) {
            minutes = defaultReminderTime.minutes
            // This picks one of 13 multiples of five from 0 to 60. For example, 25 gives 16:25. 60
            // keeps minutes at 0 and moves to 17:00, so defaults spread across 16:00–17:00.
            val rand = (0..60 step 5).shuffled().first()
            when (rand) {
                // We ended up with the next hour, so do not increase minutes and increase hours instead
                60 -> hours = defaultReminderTime.hourOfDay + 1
                // Set minutes correctly
                else -> {
                    minutes = defaultReminderTime.minutes + rand
                    hours = defaultReminderTime.hourOfDay
                }
            }

            // The drawn time is persisted so later calls return the same time instead of drawing
            // again.
            VelratoAppBase.prefs.putInt(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_HOUR, hours)
            VelratoAppBase.prefs.putInt(ReminderNotificationController.SETTING_REMINDER_WORKOUT_TIME_MINUTE, minutes)
        }

        return ReminderTime(hours, minutes)
    }

    /**
     * The PendingIntent matches by target class and request code. Building it with the same class
     * and type is what lets cancelAlarm find the one set earlier.
     */
    private fun createPendingIntent(clazz: Class<*>, alarmType: Int, flags: Int): PendingIntent? {
        val intent = Intent(context, clazz)
        intent.putExtra(AlarmReceiver.ALARM_TYPE, alarmType)
        return PendingIntent.getBroadcast(context, alarmType, intent, flags)
    }

    fun cancelAlarm(clazz: Class<*>, alarmType: Int) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_NO_CREATE yields null when no matching PendingIntent exists, so cancelling with
        // nothing scheduled is a no-op.
        val pendingIntent = createPendingIntent(clazz, alarmType, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_CANCEL_CURRENT)
        pendingIntent?.let {
            alarmMgr.cancel(it)
        }
    }

    /**
     * Only API 23+ with wakeUpPhone gets an exact alarm that fires in idle mode. Otherwise set()
     * is used, which the system may defer. Both use wall-clock time.
     */
    internal fun setAlarm(triggerTimeMillis: Long, intent: PendingIntent?, wakeUpPhone: Boolean) {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && wakeUpPhone) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTimeMillis, intent)
        } else {
            alarmMgr.set(AlarmManager.RTC_WAKEUP, triggerTimeMillis, intent)
        }
    }

    class ReminderTime(val hourOfDay: Int, val minutes: Int)

    /**
     * The alarm is cancelled unconditionally, so turning the setting off removes any pending
     * reminder even though nothing is rescheduled.
     */
    fun rescheduleWorkoutReminder() {
        // Cancel just in case a reminder is already set (cancel needs exactly the same intent as the set one, so we
        // cannot use it's intent)
        cancelAlarm(AlarmReceiver::class.java, ALARM_TYPE_WORKOUT_REMINDER)
        Logger.logWithDefaultTag("cancelWorkoutReminder: reminder for workouts cancelled")

        if (isWorkoutReminderEnabled()) {
            val reminderTime = getReminderTime()

            // FLAG_CANCEL_CURRENT discards any existing matching PendingIntent, so the new alarm
            // carries a fresh intent.
            val intent = createPendingIntent(AlarmReceiver::class.java, ALARM_TYPE_WORKOUT_REMINDER, PendingIntent.FLAG_CANCEL_CURRENT)
            val reminderTimeCalendar = Calendar.getInstance()
            reminderTimeCalendar.set(Calendar.HOUR_OF_DAY, reminderTime.hourOfDay)
            reminderTimeCalendar.set(Calendar.MINUTE, reminderTime.minutes)
            reminderTimeCalendar.set(Calendar.SECOND, 0)
            reminderTimeCalendar.set(Calendar.MILLISECOND, 0)

            // Check whether it isn't already in the past
            val currentDate = Calendar.getInstance()
            // If the reminder is at 16:25 and it is now 18:00, the alarm moves to 16:25 tomorrow.
            // An exactly equal time is not "before", so it stays today.
            if (reminderTimeCalendar.before(currentDate)) {
                reminderTimeCalendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            // set
            setAlarm(reminderTimeCalendar.timeInMillis, intent, false)
            Logger.logWithDefaultTag("scheduleWorkoutReminder: Workout reminder set @${reminderTime.hourOfDay}:${reminderTime.minutes}")
        }
    }

    // Get the time in advance before class, set by the user in settings
    fun getReminderInAdvance(): ReminderInAdvance {
        val oneHour = ReminderInAdvance.ONE_HOUR
        val timeInSeconds = VelratoAppBase.prefs.getLong(
                SETTING_REMINDER_JOINED_EVENTS_SECONDS_IN_ADVANCE,
                oneHour.timeInSeconds
        )
        // A stored number of seconds that matches no ReminderInAdvance entry falls back to one
        // hour.
        return ReminderInAdvance.map[timeInSeconds] ?: oneHour
    }

    /**
     * A null date means events are looked up from now on. The emitted 0 is constant and only marks
     * completion. If the schedule check emits nothing, no lookup or scheduling happens.
     */
    fun scheduleUpcomingBookedEventReminder(selectedCalendarDate: Timestamp?): Single<Int> {
        return isScheduleClubFeatureEnabled()
                .flatMap {
                    // runBlocking holds the thread that delivered the feature check until the
                    // event lookup returns.
                    runBlocking(block = ReminderNotificationControllerScheduleUpcomingBookedEventReminderClosure1x1(this, selectedCalendarDate))
                }
                .map { diaryDayEventItems ->
                    val diaryDayEventItem = diaryDayEventItems.firstOrNull()
                    if (diaryDayEventItem != null) {
                        val reminderTimeCalendar = Calendar.getInstance()
                        reminderTimeCalendar.timeInMillis = diaryDayEventItem.startTime.timeInMillis
                        // If the event starts at 10:00 and the offset is one hour (3600 s), the
                        // reminder time is 09:00. That time must still be in the future to be
                        // scheduled.
                        reminderTimeCalendar.add(Calendar.SECOND, -getReminderInAdvance().timeInSeconds.toInt())
                        // Only schedule next event when it is in the future
                        if (reminderTimeCalendar.after(Calendar.getInstance())) {
                            // Sets the alarm with the event's extras and enables the boot receiver.
                            ReminderEventsFunc(this).call(diaryDayEventItems)
                            Logger.logWithDefaultTag("UpcomingBookedEventReminder: Reminder set for event at ${reminderTimeCalendar.time}")
                        } else {
                            Logger.logWithDefaultTag("UpcomingBookedEventReminder: Did NOT schedule for event at ${reminderTimeCalendar.time}")
                        }
                    } else {
                        // Cancel the alarm if there are no events anymore
                        cancelAlarm(AlarmReceiver::class.java, ALARM_TYPE_UPCOMING_BOOKED_EVENT_REMINDER)
                        Logger.logWithDefaultTag("UpcomingBookedEventReminder: Reminder cancelled")
                    }

                    return@map 0
                }
    }

}
