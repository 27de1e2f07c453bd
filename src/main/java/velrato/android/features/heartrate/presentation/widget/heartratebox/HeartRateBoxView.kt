/*
 * Shows a heart-rate box built from one inflated layout: the bpm value, a tinted heart icon, five
 * zone indicators and a record button. showHeartRate turns bpm into a share of maxHeartRate (200
 * unless set), picks a zone, and colours the text, the icon and, through highlightZones, the
 * indicators. The public connectionLost flag is shared with the connection-lost closure, which
 * sets it and blinks the warning icon; the next showHeartRate clears it and restores the record
 * button colours.
 */
package velrato.android.features.heartrate.presentation.widget.heartratebox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import velrato.android.common.extensions.disable
import velrato.android.common.extensions.fadeIn
import velrato.android.common.extensions.fadeOut
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.logging.Logger
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.delay

class HeartRateBoxView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val disabledColorLazy = lazy { resolveColor(R.color.fg_text_tertiary) }
    private val disabledColor by disabledColorLazy
    /**
     * Lazy so the lookups run after init has inflated the layout. The list order must match
     * HeartRateZone.values() order, because highlightZones indexes it by enum position.
     */
    private val heartRateZoneViewsLazy = lazy {
        listOf(
            findViewById<AppCompatImageView>(R.id.heart_rate_indicator_easy),
            findViewById<AppCompatImageView>(R.id.heart_rate_indicator_light),
            findViewById<AppCompatImageView>(R.id.heart_rate_indicator_moderate),
            findViewById<AppCompatImageView>(R.id.heart_rate_indicator_high),
            findViewById<AppCompatImageView>(R.id.heart_rate_indicator_max)
        )
    }

    private val heartRateZoneViews by heartRateZoneViewsLazy

    /**
     * Used both as the length of each fade and as the pause after it, so one blink cycle takes at
     * least 1000 ms.
     */
    private val warningBlinkDurationMs = 500L
    private var maxHeartRate = 200
    var connectionLost = false

    init {
        inflate(context, R.layout.widget_heartrate_box, this)
    }

    /**
     * The delays space the fade-out after the fade-in, and the next call after the fade-out.
     */
    suspend fun fadeWarningIconInAndOut() {
        findViewById<AppCompatImageView>(R.id.heart_rate_warning_icon).fadeIn(warningBlinkDurationMs)
        delay(warningBlinkDurationMs)
        findViewById<AppCompatImageView>(R.id.heart_rate_warning_icon).fadeOut(warningBlinkDurationMs)
        delay(warningBlinkDurationMs)
    }

    fun resolveColor(res: Int) = ResourcesCompat.getColor(context.resources, res, null)

    /**
     * Outlined buttons are greyed by hand: a white background tint, and the secondary text colour
     * on both text and stroke. Filled buttons use the shared disable extension instead.
     */
    fun disableRecordButton() {
        findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button).run {
            if (outlined) {
                applyOutlinedStyle()
                ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(Color.WHITE))
                val color = ContextCompat.getColor(context, R.color.fg_text_secondary)
                setTextColor(color)
                strokeColor = color
                isEnabled = false
            } else {
                disable()
            }
        }
    }

    /**
     * Undoes disableRecordButton: the button takes taps again and gets its brand colours back.
     */
    fun enableRecordButton() {
        findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button).run {
            isEnabled = true
            applyColors()
        }
    }

    /**
     * Restores brand colours only and leaves isEnabled as it is, so a button disabled on
     * connection loss stays untappable.
     */
    fun resetRecordButton() {
        findViewById<BrandAwareRoundedButton>(R.id.heart_rate_record_button).run {
            applyColors()
        }
    }

    fun showHeartRate(bpm: Int) {
        if (connectionLost) {
            connectionLost = false
            resetRecordButton()
        }
        // Integer percent, truncated: 150 bpm of 200 gives 75. If maxHeartRate is zero, the float
        // division gives infinity, which becomes Int.MAX_VALUE and so MAX; at 0 bpm it gives NaN,
        // which becomes 0.
        val relativePercent = (100.0f * (bpm.toFloat() / maxHeartRate)).toInt()
        // Branches are checked in order, so shared bounds go to the higher zone: 90 is MAX, 80 is
        // HIGH, 70 is MODERATE and 60 is LIGHT. Anything under 60 is EASY.
        val zone = when {
            relativePercent >= 90 -> HeartRateZone.MAX
            relativePercent in 80..90 -> HeartRateZone.HIGH
            relativePercent in 70..80 -> HeartRateZone.MODERATE
            relativePercent in 60..70 -> HeartRateZone.LIGHT
            else -> HeartRateZone.EASY
        }

        Logger.logWithDefaultTag("BPM: $bpm | ${zone.name}")

        findViewById<AppCompatTextView>(R.id.heart_rate_text_value).text = bpm.toString()

        // While the indicator row is hidden, the reading is drawn in neutral grey instead of its
        // zone colour.
        val zoneColorRes = if (findViewById<ConstraintLayout>(R.id.heart_rate_indicators).visibility == View.VISIBLE) zone.colorRes else R.color.fg_text_secondary
        val zoneColor = resolveColor(zoneColorRes)
        findViewById<AppCompatTextView>(R.id.heart_rate_text_value).setTextColor(zoneColor)
        findViewById<AppCompatImageView>(R.id.heart_rate_icon).setColorFilter(
            zoneColor,
            PorterDuff.Mode.SRC_ATOP
        )
        findViewById<AppCompatImageView>(R.id.heart_rate_icon).show()
        findViewById<AppCompatImageView>(R.id.heart_rate_warning_icon).hide()

        highlightZones(zone)
    }

    /**
     * Colours every zone whose start is at or below the given zone's start, so for HIGH the easier
     * zones stay lit too, and greys the rest. Null greys all of them, and nothing changes while
     * the indicator row is hidden.
     */
    fun highlightZones(zone: HeartRateZone?) {
        if (findViewById<ConstraintLayout>(R.id.heart_rate_indicators).visibility == View.VISIBLE) {
            HeartRateZone.values().withIndex().forEach { (index, zoneMeta) ->
                val zoneColor = when {
                    (zone != null && (zoneMeta.rangePercentageStart <= zone.rangePercentageStart)) -> resolveColor(zoneMeta.colorRes)
                    else -> disabledColor
                }
                heartRateZoneViews[index].setColorFilter(zoneColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun setMaxHeartRate(maxHeartRate: Int) {
        this.maxHeartRate = maxHeartRate
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
