/*
 * Folds a list of per-day opening records into one ClubOpeningPeriod per run of consecutive equal
 * days, then reports today's status as a localized string. The constructor does all grouping once,
 * into openingPeriods. getTodayOpeningHours only reads that list: it picks the first period whose
 * day matches today and hands times to formatTime, which builds the final text using the device's
 * 12- or 24-hour setting.
 */
package velrato.android.common.domain.api.club

import android.content.res.Resources
import android.text.format.DateFormat
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.api.club.jsonmodel.ClubOpeningPeriodJsonModel
import velrato.android.common.domain.model.club.openingperiod.ClubOpeningPeriod
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Calendar
import java.util.Locale

class ClubOpeningPeriodHandler(openingPeriodJsonModels: List<ClubOpeningPeriodJsonModel>?) {
    val resources: Resources = VelratoAppBase.instance.resources

    val openingPeriods = mutableListOf<ClubOpeningPeriod>()

    init {
        // Only adjacent records merge: days 1,1,2 give two periods, but 1,2,1 give three, and
        // today's lookup then sees only the first day-1 entry. A null list leaves openingPeriods
        // empty.
        openingPeriodJsonModels?.forEachIndexed { index, openingPeriodJsonModel ->
            val day = openingPeriodJsonModel.day
            val start = openingPeriodJsonModel.start
            val end = openingPeriodJsonModel.end
            val isFirst = index == 0
            if (isFirst) {
                openingPeriods.add(ClubOpeningPeriod(day, start, end))
            } else {
                val lastClubOpeningPeriod = openingPeriods.last()
                val isSameDay = day == lastClubOpeningPeriod.dayOfWeek
                if (isSameDay) {
                    lastClubOpeningPeriod.timeRanges.add(lastClubOpeningPeriod.TimeRange(start, end))
                } else {
                    openingPeriods.add(ClubOpeningPeriod(day, start, end))
                }
            }
        }
    }

    fun getTodayOpeningHours(): String {
        // An empty list yields an empty string, unlike a non-empty list without today's day, which
        // yields the closed text.
        if (openingPeriods.isEmpty()) {
            return ""
        }

        val today = Calendar.getInstance()
        val dayOfWeek = today[Calendar.DAY_OF_WEEK]
        // Calendar starts the week on Sunday, opening periods number Monday as 1 and Sunday as 7
        val actualDayOfWeek = if (dayOfWeek == Calendar.SUNDAY) 7 else dayOfWeek - 1
        for (period in openingPeriods) {
            if (period.dayOfWeek != actualDayOfWeek) {
                continue
            }

            if (period.isStartEqualToEnd()) {
                return resources.getString(R.string.clubinfo_today_opening_hours_24h)
            } else {
                val now = Calendar.getInstance()

                // Ranges are checked in stored order, and before() compares full instants, so the
                // result depends on the date each Calendar carries as well as its clock time.
                period.timeRanges.forEach {
                    val openTime = it.start
                    val closeTime = it.end
                    if (now.before(openTime)) {
                        val openTimeString = resources.getString(R.string.open_at)
                        return formatTime(openTimeString, openTime)
                    } else if (now.before(closeTime)) {
                        val closeTimeString = resources.getString(R.string.open_till)
                        val closeTimeAt = formatTime(closeTimeString, closeTime)
                        // Only the 24-hour form can show midnight as 00:00, so a range ending at
                        // midnight reads as 24:00; in 12-hour form it stays 12:00 AM.
                        if (closeTimeAt.contains("00:00")) {
                            return closeTimeAt.replace("00:00", "24:00")
                        }

                        return closeTimeAt
                    }
                }

                // Reached only when now is at or past the end of every range; reports the end of
                // the last range.
                val stillOpenTimeRange = period.timeRanges.last()
                val closeTimeString = resources.getString(R.string.closed_since)
                return formatTime(closeTimeString, stillOpenTimeRange.end)
            }
        }

        return resources.getString(R.string.closed)
    }

    fun formatTime(name: String, calendar: Calendar): String {
        val timeString: String
        val isTwentyFourHour = DateFormat.is24HourFormat(VelratoAppBase.instance)

        if (isTwentyFourHour) {
            timeString = String.format(
                Locale.ENGLISH, "%s %02d:%02d",
                name,
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE]
            )

        } else {
            // Calendar.HOUR runs from 0 to 11, so 0 is shown as 12: 00:30 prints as 12:30 AM and
            // 12:15 as 12:15 PM.
            val hour = calendar[Calendar.HOUR]
            timeString = String.format(
                Locale.ENGLISH, "%s %02d:%02d %s",
                name,
                if (hour == 0) 12 else hour,
                calendar[Calendar.MINUTE],
                if (calendar[Calendar.AM_PM] == Calendar.PM) "PM" else "AM"
            )
        }
        return timeString
    }
}
