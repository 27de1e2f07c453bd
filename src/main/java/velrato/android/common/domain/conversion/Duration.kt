package velrato.android.common.domain.conversion

import java.io.Serializable
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

class Duration(
    @JvmField var hours: Int,
    @JvmField var minutes: Int,
    @JvmField var seconds: Int,
    @JvmField var hundredsOfASecond: Int
) : Serializable {

    /**
     * Starts from all zeros; if setDuration rejects the value, the duration stays zero.
     */
    constructor(value: Long, unit: TimeUnit) : this(0, 0, 0, 0) {
        setDuration(value, unit)
    }

    // Return the total duration as whole minutes (rounded down)
    val totalMinutes: Int
        get() = Math.floor((totalSeconds / 60f).toDouble()).toInt()

    // Return the total duration as seconds
    val totalSeconds: Int
        get() = (TimeUnit.HOURS.toSeconds(hours.toLong()) +
                TimeUnit.MINUTES.toSeconds(minutes.toLong()) +
                seconds).toInt()

    /**
     * If the amount of minutes exceeds the given threshold, round the minutes up to the given step.
     * @param threshold Minutes.
     * @param nearest Minutes.
     */
    fun roundMinutes(threshold: Int, nearest: Int): Int {
        var resultMinutes = totalMinutes

        // At or below the threshold the minutes are returned unrounded; nearest must be non-zero
        // or the modulus throws.
        if (resultMinutes > threshold) {
            // Calculate how much we need to add to the total minutes to achieve a wanted fraction
            val modulus = resultMinutes % nearest
            // Subtracting the remainder and adding one full step rounds up; with nearest 5, 47
            // minutes becomes 50 and 45 stays 45.
            resultMinutes -= modulus

            // If there was a remainder, round up to the next step
            val newFraction = if (modulus == 0) {
                0
            } else {
                nearest
            }

            resultMinutes += newFraction
        }

        return resultMinutes
    }

    fun setDuration(timeToConvert: Long, convertFrom: TimeUnit) {
        // Calculate the total seconds the duration is
        val totalSeconds = convertFrom.toSeconds(timeToConvert).toInt()

        // Ignore durations longer than 24 hours or not positive
        if (totalSeconds > 86400 || totalSeconds <= 0) {
            // Out-of-range input returns early and leaves the previous fields untouched instead of
            // resetting them.
            return
        }

        // Set the hours minutes and seconds
        hours = totalSeconds / 3600
        minutes = totalSeconds % 3600 / 60
        seconds = totalSeconds % 60

        // Calculate the hundredths seconds
        hundredsOfASecond = (totalSeconds % 1 * 100f).roundToInt()
    }

    /**
     * If the amount of minutes exceeds the given threshold, round the minutes to the given step and
     * update the duration with the rounded value.
     * @param threshold Minutes.
     * @param step Minutes.
     */
    fun setRoundedMinutes(threshold: Int, step: Int) {
        val roundedMinutes = roundMinutes(threshold, step)
        // Re-applying through setDuration also drops the seconds, and a rounded result above 1440
        // minutes is ignored, leaving the duration as it was.
        setDuration(roundedMinutes.toLong(), TimeUnit.MINUTES)
    }

    companion object {
        @JvmField
        val ZERO: Duration = Duration(0, 0, 0, 0)
    }

}
