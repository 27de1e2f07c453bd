/*
 * A vertical layout with a bar of thin coloured pins and a label above it, which marks one pin for
 * a 0–100 percentage. The bar holds ten pins per HeartRateZone value, each in its zone's colour.
 * setPercentage turns the percentage into a pin index, animates every pin down to the smallest
 * height, raises the chosen pin to full height and its neighbours to half, and slides the label
 * over the chosen pin. setHeartRate only changes the label text and plays its change animation.
 * Pins use the outer dimensionConverter, so injection has to run before any pin is built.
 */
package velrato.android.virtuagym.presentation.screen.heartrate.measure.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IntRange
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.animateHeartRateZoneLabelChange
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.heartrate.measure.model.HeartRateZone
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_heart_rate_zone_bar.view.*
import kotlinx.android.synthetic.main.widget_heart_rate_zone_bar_pin.view.*
import javax.inject.Inject

class HeartRateZoneBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    private var selectedIndex = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_heart_rate_zone_bar, this, true)
        // Injection must come before the dpToPx call below and before the Pin constructors, which
        // both read the lateinit dimensionConverter.
        Injector.getViewComponent(this).injectHeartRateZoneBar(this)

        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        val barHeight = dimensionConverter.dpToPx(40f)
        bar.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                barHeight)
        bar.gravity = Gravity.CENTER_VERTICAL
        for (zone in HeartRateZone.values()) {
            for (i in 0..9) {
                bar.addView(Pin(context, zone.color))
            }
        }
        // Each pin has weight 1, so a weight sum equal to the child count splits the bar width
        // evenly across all pins.
        bar.weightSum = bar.childCount.toFloat()
    }

    /**
     * Pin heights for each state are 40, 20 and 10 dp, from getHeightForSelection.
     */
    enum class Selection {
        FULL, // Main pin
        HALF, // Adjacent pins
        NONE  // Other pins
    }

    fun setHeartRate(heartRate: Int) {
        label_value.text = heartRate.toString()
        label.animateHeartRateZoneLabelChange()
    }

    fun setPercentage(@IntRange(from = 0, to = 100) percentage: Int) {
        // Below 50, five percent maps to one step among the first ten pins: 30 gives round(6) - 1
        // = 5, and 0 to 2 give 0. From 50 up, each percent moves one pin: 50 gives 10 and 100
        // gives 60, which the clamp below lowers if the bar is shorter.
        selectedIndex = if (percentage < 50) {
            val index = Math.round(percentage / 5f)
            if (index <= 0) 0 else index - 1
        } else {
            percentage + 10 - 50
        }

        // Reset
        for (i in 0 until bar.childCount) {
            // The cast holds because init adds only Pin children to the bar.
            val child = bar.getChildAt(i) as Pin
            child.setSelectionAnimated(Selection.NONE)
        }

        // Fix selection index if it's out of range
        val childCount = bar.childCount
        if (selectedIndex >= childCount) {
            selectedIndex = childCount - 1
        }
        if (selectedIndex < 0) {
            selectedIndex = 0
        }

        // The first and last pins have only one neighbour, so each half-height neighbour is set
        // only when it exists.
        if (selectedIndex > 0) {
            val leftPin = bar.getChildAt(selectedIndex - 1) as Pin
            leftPin.setSelectionAnimated(Selection.HALF)
        }

        if (selectedIndex < bar.childCount - 1) {
            val rightPin = bar.getChildAt(selectedIndex + 1) as Pin
            rightPin.setSelectionAnimated(Selection.HALF)
        }

        // Selected pin
        val pin = bar.getChildAt(selectedIndex) as Pin
        pin.setSelectionAnimated(Selection.FULL)

        // Positions the label over the bar
        val labelWidth = label.measuredWidth
        val screenMargin = dimensionConverter.dpToPx(8f)
        // This aims the label's left edge a third of its width left of the pin: a pin at x 300
        // with a 90 px label gives 270. The clamp then keeps the label 8 dp inside both edges.
        // Both widths come from the last measure pass.
        var x = pin.x - labelWidth / 3f
        val left = screenMargin.toFloat()
        val right = measuredWidth - screenMargin - labelWidth.toFloat()
        if (x < left) {
            x = left
        }
        if (x > right) {
            x = right
        }
        // The move is animated, so the label glides between positions and does not jump.
        label.animate().x(x)
    }

    /**
     * The class is inner so that it can reach the outer dimensionConverter.
     */
    inner class Pin(context: Context, color: Int) : LinearLayout(context) {

        var selection = Selection.NONE

        init {
            val pinView = LayoutInflater.from(context).inflate(R.layout.widget_heart_rate_zone_bar_pin, this, false)
            addView(pinView)
            // Zero width with weight 1 lets the parent's weightSum decide the pin's share of the
            // bar.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            // The pin starts 2 dp wide at the NONE height of 10 dp, because selection is still
            // NONE here.
            pin.layoutParams = LinearLayout.LayoutParams(
                    dimensionConverter.dpToPx(2f),
                    dimensionConverter.dpToPx(getHeightForSelection(selection)))
            gravity = Gravity.CENTER
            pin.setBackgroundColor(color)
        }

        internal fun getHeightForSelection(selection: Selection): Float = when (selection) {
            Selection.FULL -> 40f
            Selection.HALF -> 20f
            else -> 10f
        }

        internal fun setSelectionAnimated(selection: Selection) {
            this.selection = selection
            val heightDp = getHeightForSelection(this.selection)
            val heightPx = dimensionConverter.dpToPx(heightDp)
            // The animation starts from the measured height, which is 0 before the first layout
            // pass, so early calls grow pins up from zero.
            ValueAnimator.ofInt(pin.measuredHeight, heightPx).apply {
                addUpdateListener { animation ->
                    val params = pin.layoutParams
                    // Each frame writes a new height and sets the params again, which asks for a
                    // fresh layout.
                    params.height = animation.animatedValue as Int
                    pin.layoutParams = params
                }
                duration = 400
            }.start()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
