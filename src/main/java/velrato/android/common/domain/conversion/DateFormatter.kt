package velrato.android.common.domain.conversion

import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class DateFormatter @Inject constructor() {

    /**
     * Date patterns that can be used with [SimpleDateFormat].
     */
    enum class DateFormat(val format: String) {
        // Specific format(s).
        _1("d"),
        _1_JAN("d MMM"),
        _1_JAN_70("d MMM yy"),
        _1_JAN_1970("d MMM y"),
        _1_JANUARY("d MMMM"),
        _1_01_1970_HYPHENATED("d-M-y"),
        _01_01_1970_HYPHENATED("dd-MM-yyyy"),
        _1970_01_01_HYPHENATED("yyyy-MM-dd"),
        _1970_01_01_SLASHED("yyyy/MM/dd"),
        _THU("E"),
        _THURSDAY("EEEE"),
        _THURSDAY_1_JANUARY("EEEE d MMMM"),
        _JANUARY("MMMM"),
        _JANUARY_1("MMMM d"),
        _TIME("HH:mm")
    }

    /**
     * Format the date with a locale-specific version, where [SimpleDateFormat] is used with a
     * best matching pattern for the given format.
     *
     * @see android.text.format.DateFormat#getBestDateTimePattern(Locale, String)
     */
    fun formatLocalDate(dateFormat: DateFormat, timestamp: Timestamp): String {
        // The locale comes from Language rather than the device default, so the output follows the
        // app language setting.
        val locale = Language.getLocale()
        // The enum pattern is only a skeleton here; Android reorders fields and adds separators
        // per locale, so "d MMM" may come back as "MMM d".
        val pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, dateFormat.format)
        return SimpleDateFormat(pattern, locale).format(timestamp.timeInMillis)
    }

    /**
     * Format the date using the English locale.
     */
    fun formatDate(dateFormat: DateFormat, timestamp: Timestamp): String {
        // The pattern is used verbatim with English names, so the output is stable for parsing or
        // storage regardless of the app language.
        return SimpleDateFormat(dateFormat.format, Locale.ENGLISH).format(timestamp.timeInMillis)
    }
}
