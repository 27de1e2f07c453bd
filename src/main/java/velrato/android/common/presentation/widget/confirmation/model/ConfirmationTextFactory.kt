/*
 * Builds localized confirmation messages for joining or cancelling an event and for adding
 * activities. Each message takes its day part from dayLabel, which gives a relative word or a
 * day-and-month string. resourceRetriever is field-injected and must be set before any method is
 * called.
 */
package velrato.android.common.presentation.widget.confirmation.model

import android.text.format.DateUtils
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class ConfirmationTextFactory @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Relative words are checked in the order today, tomorrow, yesterday; any other day becomes
     * the day number, a space and the long month name, such as "5 March".
     */
    fun dayLabel(timestamp: Timestamp): String {
        return when {
            timestamp.isToday -> resourceRetriever.getString(R.string.today)
            timestamp.isTomorrow -> resourceRetriever.getString(R.string.tomorrow)
            timestamp.isYesterday -> resourceRetriever.getString(R.string.yesterday)
            else -> timestamp.dayOfMonth.toString() + " " + DateUtils.getMonthString(
                timestamp.month,
                DateUtils.LENGTH_LONG
            )
        }
    }

    /**
     * Fills the event name and the day label into the two placeholders of the joined-event string.
     */
    fun joinedEventText(eventName: String, timestamp: Timestamp): String {
        return resourceRetriever.getFormattedStringWithTwoArgs(
            R.string.confirmation_joined_event,
            eventName,
            dayLabel(timestamp)
        )
    }

    /**
     * Same as joinedEventText, using the cancelled-event string.
     */
    fun cancelledEventText(eventName: String, timestamp: Timestamp): String {
        return resourceRetriever.getFormattedStringWithTwoArgs(
            R.string.confirmation_cancelled_event,
            eventName,
            dayLabel(timestamp)
        )
    }

    /**
     * Confirms that the given number of activities was also planned on the later days of the plan.
     */
    fun addedToFuturePlanDaysText(count: Int): String {
        // count is passed twice: once to choose the plural form and once as the format argument.
        return resourceRetriever.getPluralStringWithArgs(R.plurals.confirmation_added_activities_future_plan_days, count, count)
    }

    fun addedActivitiesText(count: Int, date: Timestamp?): String {
        // With a null date, the current time is labelled instead.
        val day = date ?: Timestamp.now()
        return resourceRetriever.getPluralStringWithArgsAndValues(R.plurals.confirmation_added_activities, count, count, dayLabel(day))
    }
}
