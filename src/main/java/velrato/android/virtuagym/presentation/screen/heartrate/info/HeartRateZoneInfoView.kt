/*
 * Shows one row per heart rate zone, stacked from MAX at the top to REST at the bottom. Each row
 * has the zone's color, name, description and percentage range, plus a BPM range worked out from
 * the injected user's maximum heart rate. Layout weights give the rows equal heights. Callers pass
 * the measured zone to setCurrentZone, which starts only that row's pulse; passing null stops
 * every pulse.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.info

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_heart_rate_zone_info.view.*
import kotlinx.android.synthetic.main.widget_heart_rate_zone_info_row.view.*
import java.util.Locale
import javax.inject.Inject

class HeartRateZoneInfoView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

  init {
    LayoutInflater.from(context).inflate(R.layout.widget_heart_rate_zone_info, this, true)
    // Injection must run before the rows are built below, because each ZoneView reads userDetails
    // in its init block.
    Injector.getViewComponent(this).injectHeartRateZoneInfoView(this)

    val zones = HeartRateZone.values().toMutableList()
    // values() comes in ascending order from REST to MAX, so reversing it puts MAX first, at the
    // top of the container.
    zones.reverse()

    for (heartRateZone in zones) {
      container.addView(ZoneView(context, heartRateZone))
    }

    // Each row has weight 1, so a weightSum equal to the row count (six) gives every row one sixth
    // of the height.
    container.weightSum = container.childCount.toFloat()
  }

  @Inject lateinit var userDetails: UserDetails

  fun setCurrentZone(zone: HeartRateZone?) {
    for (i in 0 until container.childCount) {
      val zoneView = container.getChildAt(i) as ZoneView
      // A null zone, or any row whose zone differs, stops pulsing, so at most the matching row
      // pulses.
      if (zone == null || zoneView.zone != zone) {
        zoneView.pulse.stopPulsing()
      } else {
        zoneView.zone = zone
        zoneView.pulse.startPulsing()
      }
    }
  }

  inner class ZoneView(context: Context, heartRateZone: HeartRateZone?) : LinearLayout(context) {

    var zone: HeartRateZone? = heartRateZone
      set(value) {
        field = value
        pulse.setZone(value)
      }

    init {
      LayoutInflater.from(context).inflate(R.layout.widget_heart_rate_zone_info_row, this, true)
      // Zero height with weight 1 lets the parent's weightSum decide the row's height.
      layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
      pulse.setZone(zone)

      circle.setColorFilter(zone!!.color, PorterDuff.Mode.SRC_ATOP)
      range_title.text = String.format(Locale.ENGLISH, "%s: %s", resources.getString(zone!!.nameResId), resources.getString(zone!!.descriptionResId))
      range_percentage.text = resources.getString(zone!!.rangeResId)

      val maxHeartRate = userDetails.maxHeartRate
      // REST starts at 0%, so its row shows only an upper bound, as in "< n BPM". The other rows
      // show "start - end BPM".
      range_bpm.text = if (zone == HeartRateZone.REST) {
        String.format(Locale.ENGLISH, "< %d BPM", zone!!.getRangeEndBPM(maxHeartRate))
      } else {
        String.format(Locale.ENGLISH, "%d - %d BPM", zone!!.getRangeStartBPM(maxHeartRate), zone!!.getRangeEndBPM(maxHeartRate))
      }
    }
  }
}
