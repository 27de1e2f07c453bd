/*
 * Defines six heart rate zones, each a percentage band of the maximum heart rate with its string
 * resources and display color. A zone's BPM bounds come from passing a band edge, 100 and the
 * maximum heart rate to BarHeightCalculator.calculate. fromHeartRate maps a measured BPM back to
 * its zone.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import android.graphics.Color
import velrato.android.virtuagym.pro.sportgooi.R
import listeners.BarHeightCalculator
import kotlin.math.floor

enum class HeartRateZone(val nameResId: Int, val rangeResId: Int, val descriptionResId: Int, private val mRangeStart: Float,
                         private val mRangeEnd: Float, private val mHexColor: String) {

  REST(R.string.heart_rate_zone_rest,
      R.string.heart_rate_zone_rest_range,
      R.string.heart_rate_zone_rest_description,
      0f, 50f, "#06C6F9"),

  EASY(R.string.heart_rate_zone_easy,
      R.string.heart_rate_zone_easy_range,
      R.string.heart_rate_zone_easy_description,
      50f, 60f, "#0078FF"),

  LIGHT(R.string.heart_rate_zone_light,
      R.string.heart_rate_zone_light_range,
      R.string.heart_rate_zone_light_description,
      60f, 70f, "#00C623"),

  MODERATE(R.string.heart_rate_zone_moderate,
      R.string.heart_rate_zone_moderate_range,
      R.string.heart_rate_zone_moderate_description,
      70f, 80f, "#F9AE13"),

  HIGH(R.string.heart_rate_zone_high,
      R.string.heart_rate_zone_high_range,
      R.string.heart_rate_zone_high_description,
      80f, 90f, "#EA3F3F"),

  MAX(R.string.heart_rate_zone_max,
      R.string.heart_rate_zone_max_range,
      R.string.heart_rate_zone_max_description,
      90f, 100f, "#C21963");

  val color: Int = Color.parseColor(mHexColor)

  /**
   * Width of the band in percentage points, clamped at 0: 50 for REST and 10 for every other zone.
   */
  val rangeSizePercentage = if (mRangeEnd - mRangeStart < 0) 0f else mRangeEnd - mRangeStart

  fun getRangeEndBPM(maxHeartRate: Int): Int {
    return BarHeightCalculator.calculate(mRangeEnd, 100f, maxHeartRate)
  }

  fun getRangeStartBPM(maxHeartRate: Int) = BarHeightCalculator.calculate(mRangeStart, 100f, maxHeartRate)


  companion object {

    // Picks the zone from the heart rate as a percentage of the maximum heart rate
    fun fromHeartRate(bpm: Int, maxHeartRate: Int): HeartRateZone {
      // The result is floored, so 149 BPM at a maximum of 200 gives 74.5%, then 74, which is
      // MODERATE.
      val percentage = floor(bpm.toFloat() / maxHeartRate * 100f).toInt()

      // The ranges include both ends and overlap, but the first match wins. So 90 takes the MAX
      // branch and 80 gives HIGH. Anything under 50, negatives included, falls to REST.
      return when {
        percentage >= 90 -> MAX
        percentage in 80..90 -> HIGH
        percentage in 70..80 -> MODERATE
        percentage in 60..70 -> LIGHT
        percentage in 50..60 -> EASY
        else -> REST
      }
    }
  }
}
