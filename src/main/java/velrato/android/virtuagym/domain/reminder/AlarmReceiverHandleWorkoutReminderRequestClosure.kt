/*
 * Decides, when a workout reminder alarm fires, whether to show a habit reminder notification and
 * which message to use. The closure reads this week's reminder-enabled habit weeks from the
 * receiver's habit reminder interactor. If there are none, it hands off to the receiver's default
 * workout reminder handling. Otherwise it checks that some habit is due today, sorts each habit's
 * progress for today into a reminder case, keeps the case with the highest enum ordinal, and picks
 * a random message for that case. All state is read through the receiver (its context, interactor
 * and notification method), and nothing is stored between calls.
 */
package velrato.android.virtuagym.domain.reminder

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.notification.NotificationType
import velrato.android.features.habits.domain.HabitReminderInteractor
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type (CoroutineScope) -> Unit?, so an instance is invoked like a
 * function from a coroutine. Its only field is the receiver, which supplies the context, the habit
 * reminder interactor, the notification call and the fallback handler.
 */
class AlarmReceiverHandleWorkoutReminderRequestClosure(
    private val receiver: AlarmReceiver
) : suspend (CoroutineScope) -> Unit? {

    /**
     * Returns Unit when a notification was shown or the fallback handler ran. Returns null when
     * habits exist but no reminder was chosen: no habit is due today, none of the weeks contains
     * today, or every habit's day today has its goal reached.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // Only an empty result sends control to the fallback branch at the end. A non-empty result
        // with nothing due returns null instead of falling back.
        val weeks = receiver.habitReminderInteractor.getReminderSupportedHabitWeeksForCurrentWeek()

        if (weeks.isNotEmpty()) {
            // One timestamp is taken here and reused for every habit in the check below, so all
            // habits are compared against the same instant.
            val now = Timestamp.now()
            // Becomes true as soon as one habit passes, so a single due habit is enough to go on.
            // The classification below still looks at all weeks, not only the one that passed.
            val shouldShowReminder = weeks.any {
                val latestDayCompleted = it.habit.timestampLatestDayCompleted

                val hasHabitStartedThisDay = latestDayCompleted.isBefore(now)
                // The contains check needs dayIndex and Timestamp.dayOfWeek to use the same day
                // numbering; if they differ, no habit ever counts as preferred today.
                val preferredDays = it.habit.preferredDays.map { day -> day.dayIndex }
                hasHabitStartedThisDay && preferredDays.contains(now.dayOfWeek)
            }

            // Stays null unless a habit is due today and a case is found; a null here leads to the
            // return null below.
            var reminder: HabitReminderInteractor.HabitReminder? = null
            if (shouldShowReminder) {
                // Takes a fresh timestamp, separate from now above. For each week it keeps the
                // first day that falls on the same calendar day. Weeks with no such day are
                // dropped, so the result can be shorter than weeks or empty.
                val currentHabitDays = Timestamp.now().let { now ->
                    weeks.mapNotNull { week ->
                        week.days.firstOrNull { it.day.isSameDay(now) }
                    }
                }
                // Goal-reached days yield no case. For example, value 40 and total 70 give
                // SOME_DONE_SOME_PLANNED, and value 40 and total 40 give SOME_DONE_NONE_PLANNED.
                // Value 0 and total 30 give NONE_DONE_SOME_PLANNED, and value 0 and total 0 give
                // NONE_DONE_NONE_PLANNED. A positive value with a total below it also falls into
                // SOME_DONE_NONE_PLANNED.
                val currentHabitReminderCase = currentHabitDays.mapNotNull { day ->
                    when {
                        day.isGoalReached -> null
                        day.valuePercentage > 0 -> {
                            if (day.totalPercentage > day.valuePercentage) {
                                HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED
                            } else {
                                HabitReminderInteractor.HabitReminder.Case.SOME_DONE_NONE_PLANNED
                            }
                        }
                        day.totalPercentage > day.valuePercentage -> HabitReminderInteractor.HabitReminder.Case.NONE_DONE_SOME_PLANNED
                        else -> HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED
                    }
                }.maxByOrNull {
                    // The winning case is the one declared latest in the Case enum among all
                    // habits' cases, so reordering the enum constants changes which message group
                    // is used when habits differ. An empty list, as when every day has its goal
                    // reached, gives null.
                    it.ordinal
                }

                if (currentHabitReminderCase != null) {
                    // Read only after a case is found. The name counts as valid only if it is
                    // non-blank after trimming and is not a lone dash.
                    val firstName = receiver.habitReminderInteractor.userDetails.firstName.trim()
                    val isValidFirstName = firstName.isNotEmpty() && firstName != "-"
                    // Pick a random message for the current case; named messages only when a first name is set
                    reminder = listOf(
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_none_planned_named_1,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED,
                            isEnabled = true,
                            messageSuffix = " 📆"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_none_planned_1,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED,
                            messageSuffix = " 💨"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_none_planned_2,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED,
                            messageSuffix = " 📈"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_none_planned_3,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED,
                            messageSuffix = " 🔥"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_none_planned_4,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED,
                            messageSuffix = " ☀"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_none_planned_5,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED,
                            messageSuffix = " 💪"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_none_planned_6,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_NONE_PLANNED,
                            messageSuffix = " 🏆"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_some_planned_named_1,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_SOME_PLANNED,
                            isEnabled = true,
                            messageSuffix = " 💪"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_some_planned_named_2,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_SOME_PLANNED,
                            isEnabled = true,
                            messageSuffix = " 🙌"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_some_planned_named_3,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_SOME_PLANNED,
                            isEnabled = true,
                            messagePrefix = "🚨 "
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_some_planned_1,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_SOME_PLANNED,
                            messageSuffix = " 💪"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_none_done_some_planned_2,
                            case = HabitReminderInteractor.HabitReminder.Case.NONE_DONE_SOME_PLANNED,
                            messageSuffix = " 💪"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_none_planned_1_named,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_NONE_PLANNED,
                            isEnabled = true,
                            messageSuffix = " 💪"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_none_planned_1,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_NONE_PLANNED,
                            messageSuffix = " ⚡"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_none_planned_2,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_NONE_PLANNED,
                            messageSuffix = " 📆"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_none_planned_3,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_NONE_PLANNED,
                            messagePrefix = "🚨 ",
                            messageSuffix = " 🏆"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_none_planned_4,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_NONE_PLANNED,
                            messageSuffix = " 👣"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_some_planned_named_1,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED,
                            isEnabled = true,
                            messageSuffix = " 🏆"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_some_planned_named_2,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED,
                            isEnabled = true,
                            messageSuffix = " 🙌"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_some_planned_named_3,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED,
                            isEnabled = true,
                            messageSuffix = " 😎"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_some_planned_named_4,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED,
                            isEnabled = true,
                            messagePrefix = "🚨 "
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_some_planned_1,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED,
                            messageSuffix = " 👣"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_some_planned_2,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED,
                            messageSuffix = " 💪"
                        ),
                        HabitReminderInteractor.HabitReminder(
                            plannedCount = R.string.habit_reminder_some_done_some_planned_3,
                            case = HabitReminderInteractor.HabitReminder.Case.SOME_DONE_SOME_PLANNED,
                            messageSuffix = " 💫"
                        )
                    ).filter {
                        // Entries flagged isEnabled take the first name and are kept only when the
                        // name is valid; unflagged entries are kept for any name. Each of the four
                        // cases has at least one unflagged entry, so the filtered list is never
                        // empty and randomOrNull does not return null here. For example,
                        // SOME_DONE_SOME_PLANNED draws from 7 entries with a valid name and from 3
                        // without one.
                        it.case == currentHabitReminderCase && (isValidFirstName || !it.isEnabled)
                    }.randomOrNull()
                }
            }

            if (reminder != null) {
                // Built before the message; the intent passes the current time and false into the
                // home screen's calendar widget intent.
                val intent = HomeActivity.createCalendarWidgetIntent(receiver.context, Timestamp.now(), false)
                val context = receiver.context
                // The title is one string resource formatted with the app name, and it is the same
                // for every case.
                val contentTitle = context.getString(R.string.notification_reminder_workout, context.getString(R.string.app_name))
                // This unformatted message is used as is only for entries without isEnabled.
                // Prefix and suffix come from the chosen entry, with the HabitReminder defaults
                // where an entry sets none.
                var reminderWithParams =
                    "${reminder.messagePrefix}${receiver.context.getString(reminder.plannedCount)}${reminder.messageSuffix}"
                // For messages with isEnabled set, the string takes the first name as a format
                // argument. This call reads the same trimmed name from
                // habitReminderInteractor.userDetails that the filter checked.
                if (reminder.isEnabled) {
                    reminderWithParams =
                        "${reminder.messagePrefix}${receiver.context.getString(reminder.plannedCount, receiver.habitReminderInteractor.userDetails.firstName.trim())}${reminder.messageSuffix}"
                }
                // The alarm type and the HABIT notification type are fixed here, so every message
                // from this path is shown under the workout reminder alarm type.
                receiver.showNotification(receiver.context, intent, contentTitle, reminderWithParams, ReminderNotificationController.ALARM_TYPE_WORKOUT_REMINDER, NotificationType.HABIT)
                return Unit
            }
            // Reached when habits exist but nothing is due or no case was found; no notification
            // is shown and no fallback runs.
            return null
        } else {
            // No habits with reminders: fall back to the default workout reminder
            receiver.handleWorkoutReminderRequest()
            // Returns Unit after the fallback, whatever that handler does.
            return Unit
        }
    }
}
