/*
 * Lets the user pick a duration as hours, minutes, seconds and optional hundredths, and exchanges
 * it with callers as a float of seconds through ValueFloatDialog. setValue only stores a Duration
 * in the duration field. setupContent later copies that field into the four pickers, so a value
 * must be set before the content is set up to appear. getValue reads the pickers back through
 * getDurationFromPickers, which also overwrites the stored field.
 */
package velrato.android.common.presentation.widget.dialog.duration

import android.content.Context
import android.view.View
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.extensions.hide
import velrato.android.common.presentation.widget.dialog.ValueFloatDialog
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.picker.duration.HourPicker
import velrato.android.common.presentation.widget.picker.duration.HundredthOfSecondPicker
import velrato.android.common.presentation.widget.picker.duration.MinutePicker
import velrato.android.common.presentation.widget.picker.duration.SecondPicker
import velrato.android.virtuagym.pro.sportgooi.R
import kotlin.math.roundToInt

class DurationPickerDialog(context: Context) : OkCancelDialog(context), ValueFloatDialog {

    override fun getContentLayoutResId(): Int = R.layout.duration_picker_dialog

    /**
     * Source for setupContent. It is written by setValue and by getDurationFromPickers, so it
     * holds the last value read from the pickers.
     */
    var duration = Duration.ZERO

    /**
     * Read only in setupContent. When false, the hundredths picker is given 0 and hidden, so set
     * this before the content is set up.
     */
    var showHundredths = true

    override fun setupContent() {
        findViewById<HourPicker>(R.id.hour_picker).value = duration.hours
        findViewById<MinutePicker>(R.id.minute_picker).value = duration.minutes
        findViewById<SecondPicker>(R.id.second_picker).value = duration.seconds
        if (showHundredths) {
            findViewById<HundredthOfSecondPicker>(R.id.hundredth_second_picker).value =
                duration.hundredsOfASecond
            findViewById<HundredthOfSecondPicker>(R.id.hundredth_second_picker).visibility =
                View.VISIBLE
        } else {
            findViewById<HundredthOfSecondPicker>(R.id.hundredth_second_picker).value = 0
            findViewById<HundredthOfSecondPicker>(R.id.hundredth_second_picker).hide()
        }
    }

    override fun setValue(value: Float) {
        // Values longer than a day or not positive fall back to zero
        duration = when {
            value > 86400f || value <= 0 -> Duration.ZERO
            else -> {
                // Truncating to whole seconds leaves the fraction to the hundredths below, e.g.
                // 90.75 gives 1:30 plus 75 hundredths.
                val secondsInt = value.toInt()
                // Traced example: 3725.5 gives secondsInt 3725, hours 1, minutes 125 / 60 = 2,
                // seconds 5 and hundredths 50.
                val hours = secondsInt / 3600
                val minutes = (secondsInt % 3600) / 60
                val seconds = secondsInt % 60
                val hundredthsOfASecond = ((value % 1) * 100).roundToInt()
                Duration(hours, minutes, seconds, hundredthsOfASecond)
            }
        }
    }

    override fun getValue(): Float {
        val duration = getDurationFromPickers()
        // Joins seconds and hundredths into one whole count before dividing by 100. For example,
        // 90 seconds and 75 hundredths give 9075, which returns 90.75.
        val hundredthsOfASecond = (duration.totalSeconds * 100 + duration.hundredsOfASecond).toLong()
        return hundredthsOfASecond.toFloat() / 100
    }

    /**
     * Rounds each picker's inputValue to an Int and caches the result in duration, so a later
     * setupContent shows these picked values again.
     */
    fun getDurationFromPickers(): Duration {
        val duration = Duration(
            hours = findViewById<HourPicker>(R.id.hour_picker).inputValue.roundToInt(),
            minutes = findViewById<MinutePicker>(R.id.minute_picker).inputValue.roundToInt(),
            seconds = findViewById<SecondPicker>(R.id.second_picker).inputValue.roundToInt(),
            hundredsOfASecond = findViewById<HundredthOfSecondPicker>(R.id.hundredth_second_picker).inputValue.roundToInt()
        )
        this.duration = duration
        return duration
    }

}
