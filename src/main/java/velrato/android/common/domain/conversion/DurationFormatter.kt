/*
 * Turns a Duration into display text by switching on a DurationFormat in format, and
 * formatTechnical builds the zero-padded clock text that both TECHNICAL variants start from. Label
 * formats read unit suffixes and plural strings through the injected resourceRetriever, so that
 * field must be set before any of them is formatted. The three technical formats use only the
 * duration's fields. The optional smallestUnit can cut label output short after hours or minutes,
 * and the technical formats ignore it.
 */
package velrato.android.common.domain.conversion

import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * DurationFormatter
 *
 * Converts a [Duration] into a human-readable string.
 *
 * Available formats are the following:
 * [NORMAL]: hours, minutes and seconds with long labels
 * [SHORT]: hours, minutes and seconds with short labels
 * [VERY_SHORT]: "#m #s", or "#h #m" from 90 minutes on
 * [TECHNICAL]: "00:00:00", with ".00" appended when hundredths are set
 * [TECHNICAL_SHORT]: [TECHNICAL] without the "00:" parts
 * [TECHNICAL_MINUTES_SECONDS]: "00:00"
 *
 */
class DurationFormatter @Inject constructor() {

    @Inject
    lateinit var resourceRetriever: ResourceRetriever


    enum class DurationFormat {
        NORMAL, SHORT, VERY_SHORT, TECHNICAL, TECHNICAL_SHORT, TECHNICAL_MINUTES_SECONDS;
    }

    /**
     * smallestUnit is checked only for MINUTES in VERY_SHORT and for HOURS or MINUTES in NORMAL
     * and SHORT; the default SECONDS lets every non-zero unit through.
     */
    fun format(duration: Duration, format: DurationFormat, smallestUnit: TimeUnit = TimeUnit.SECONDS): String {
        var result = ""
        when (format) {
            // totalMinutes already includes the hours, so 1h 5m 7s gives "65:07", and hundredths
            // are dropped.
            DurationFormat.TECHNICAL_MINUTES_SECONDS -> return String.format("%02d:%02d", duration.totalMinutes, duration.seconds)
            DurationFormat.TECHNICAL -> return formatTechnical(duration)
            DurationFormat.TECHNICAL_SHORT -> {
                // Only leading "00:" parts are removed, so 01:00:05 stays "01:00:05" and
                // 00:01:05 becomes "01:05".
                result = formatTechnical(duration).replace(Regex("^(00:)+"), "")
                // After stripping, 00:00:05 is just "05", so a colon is put back in front to give
                // ":05".
                if (duration.totalSeconds < 60) {
                    result = ":" + result
                }
                return result
            }
            DurationFormat.VERY_SHORT -> {
                // From 90 minutes on we don't show seconds but rather round the minutes up
                // if the seconds are 30 or more
                if (duration.totalMinutes >= 90) {
                    // Rounding up to 60 carries into the hours, for example 1h 59m 45s prints
                    // "2h 0m" style output.
                    val roundedMinutes = duration.hours * 60 + duration.minutes + if (duration.seconds < 30) 0 else 1
                    if (duration.hours > 0) {
                        result += (roundedMinutes / 60).toString() + resourceRetriever.getString(R.string.duration_hours_veryshort)
                    }
                    // The hours already took any carry through the division above, so the modulo
                    // keeps the minutes shown below 60.
                    val clippedMinutes = roundedMinutes % 60
                    result += " " + clippedMinutes + resourceRetriever.getString(R.string.duration_minutes_veryshort)
                    return result
                }

                // Below 90 minutes the whole span is shown in minutes with the hours folded in, so
                // 1h 15m 10s gives 75 minutes followed by 10 seconds.
                if (duration.totalMinutes > 0) {
                    result = StringBuilder().append(duration.totalMinutes).append(resourceRetriever.getString(R.string.duration_minutes_veryshort)).toString()
                }
                // With MINUTES as the smallest unit the seconds are left out entirely, so a
                // duration under one minute yields an empty string.
                if (smallestUnit == TimeUnit.MINUTES) {
                    return result
                }

                if (result.isNotEmpty()) {
                    result += " "
                }

                if (duration.seconds > 0) {
                    result = StringBuilder().append(result).append(duration.seconds).append(resourceRetriever.getString(R.string.duration_seconds_veryshort)).toString()
                }
                return result
            }
            DurationFormat.NORMAL, DurationFormat.SHORT -> {
                // The plural resource ids are picked first and swapped for the short variants when
                // needed, so the rest of the branch serves both formats.
                var hours = R.plurals.duration_hours
                var minutes = R.plurals.duration_minutes
                var seconds = R.plurals.duration_seconds

                if (format == DurationFormat.SHORT) {
                    hours = R.plurals.duration_hours_short
                    minutes = R.plurals.duration_minutes_short
                    seconds = R.plurals.duration_seconds_short
                }

                if (duration.hours > 0) {
                    result = resourceRetriever.getPluralStringWithArgs(hours, duration.hours, duration.hours)
                }

                // With HOURS as the smallest unit, a duration under one hour yields an empty
                // string.
                if (smallestUnit == TimeUnit.HOURS) {
                    return result
                }

                if (duration.minutes > 0) {
                    if (result.isNotEmpty()) {
                        result += " "
                    }
                    result += resourceRetriever.getPluralStringWithArgs(minutes, duration.minutes, duration.minutes)
                }

                // When the seconds are zero the text ends here, so 2h 0m 0s gives the hours part
                // alone, because zero minutes were also skipped.
                if (smallestUnit == TimeUnit.MINUTES || duration.seconds <= 0) {
                    return result
                }

                if (result.isNotEmpty()) {
                    result += " "
                }
                result += resourceRetriever.getPluralStringWithArgs(seconds, duration.seconds, duration.seconds)
                return result
            }
        }
    }

    fun formatTechnical(duration: Duration): String {
        var format = "%02d:%02d:%02d"
        val args: Array<out Any?>
        // Hundredths are added only when positive, so 1h 2m 3s gives "01:02:03" and the same time
        // with 5 hundredths gives "01:02:03.05".
        if (duration.hundredsOfASecond > 0) {
            format += ".%02d"
            args = arrayOf(
                    duration.hours,
                    duration.minutes,
                    duration.seconds,
                    duration.hundredsOfASecond
            )
        } else {
            args = arrayOf(
                    duration.hours,
                    duration.minutes,
                    duration.seconds
            )
        }
        return String.format(format, *args)
    }

}
