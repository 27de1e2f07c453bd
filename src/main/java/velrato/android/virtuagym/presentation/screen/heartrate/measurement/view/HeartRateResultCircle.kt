/*
 * Draws one heart-rate reading as a circle widget: a ring, an inner dot, the bpm number, its
 * percentage of the user's maximum heart rate and a label. When built, it inflates its layout,
 * gets its helpers from the injector and starts in a neutral secondary colour. setHeartRate then
 * recolours both circles by the heart-rate zone of the value. The maximum is read from UserDetails
 * on each call.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measurement.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes

import listeners.BarHeightCalculator

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.widget_heart_rate_result_circle.view.*

class HeartRateResultCircle(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var dimensionConverter: DimensionConverter

    // Read on every access, so a changed maximum applies from the next setHeartRate.
    private val maxHeartRate: Int
        get() = userDetails.maxHeartRate

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_heart_rate_result_circle, this, true)
        // Injection has to come before the colour lookups below, which use resourceRetriever and
        // dimensionConverter.
        Injector.getViewComponent(this).injectHeartRateResultCircle(this)

        // Zero width with weight 1 gives each circle an equal share of a horizontal parent row.
        layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        gravity = Gravity.CENTER_HORIZONTAL

        val color = resourceRetriever.getColor(R.color.fg_text_secondary)
        setRingColor(color)
        setCircleColor(color)
    }

    private fun setRingColor(color: Int) {
        (big_circle.background as GradientDrawable).let {
            // The ring is a 1.5 dp stroke in the given colour. The drawable is set back as the
            // background after it is changed.
            it.setStroke(dimensionConverter.dpToPx(1.5f), color)
            big_circle.background = it
        }
    }

    private fun setCircleColor(color: Int) {
        (small_circle.background as GradientDrawable).let {
            it.setColor(color)
            // The dot is filled with the colour and edged by a 1.5 dp white stroke, so it stays
            // apart from the ring.
            it.setStroke(dimensionConverter.dpToPx(1.5f), Color.WHITE)
            small_circle.background = it
        }
    }

    // Sets the percentage, then the bpm text, then the zone colour, all from the same value.
    fun setHeartRate(value: Int) {
        setPercentageOfMax(value)
        setHeartRateValue(value)
        setZoneColor(value)
    }

    fun setLabelResId(@StringRes labelResId: Int) {
        findViewById<TextView>(R.id.label_text).setText(labelResId)
    }

    private fun setHeartRateValue(value: Int) {
        bpm.text = value.toString()
    }

    private fun setPercentageOfMax(value: Int) {
        // Passes the value and the user's maximum to BarHeightCalculator with 100.0f as the cap,
        // and shows the result as text.
        percentage.text = BarHeightCalculator.toPercentageOfCapped(value, maxHeartRate, 100.0f).toString()
    }

    private fun setZoneColor(value: Int) {
        // The zone is chosen from the value relative to the user's maximum, and its colour goes to
        // both the ring and the dot.
        val zoneColor = HeartRateZone.fromHeartRate(value, maxHeartRate).color
        setRingColor(zoneColor)
        setCircleColor(zoneColor)
    }
}
