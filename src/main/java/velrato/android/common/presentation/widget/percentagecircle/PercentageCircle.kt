/*
 * Draws a circle with a fluid fill that rises with a percentage and tilts with the device's
 * orientation. Construction reads colors, caption and background from XML attributes, inflates the
 * child layout and gets the sensor service. Attaching to a window registers for orientation
 * events, and detaching unregisters. Setting percentage or calling animatePercentage updates the
 * title text and goes through setFluidLevel into setFluidSizeForPercentage, which resizes the
 * fluid child. PercentageCircleAnimation calls setFluidLevel on each frame, and percentageValue
 * holds the last target.
 */
package velrato.android.common.presentation.widget.percentagecircle

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import velrato.android.virtuagym.pro.sportgooi.R

class PercentageCircle(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), SensorEventListener {

    /**
     * Null means the height comes from measuredHeight and the width matches the parent;
     * setDiameter stores it, and it applies only on the next fluid resize.
     */
    private var diameter: Int? = null

    var percentageValue: Int = 0

    var percentage: Int
        get() = percentageValue
        set(value) {
            percentageValue = value

            val percentageTextView = findViewById<TextView>(androidx.work.R.id.title)
            percentageTextView.text = value.toString()
            // Redraws the fluid at once without animation; with showFluid false the fluid is drawn
            // empty.
            setFluidLevel(percentageValue.toFloat())

            invalidate()
        }

    private var showFluid = true
    private var circleColor: String? = null
    private var fluidColor: String? = null
    private var caption: String? = null
    private var backgroundDrawable: Drawable? = null
    private var landscape = false
    private var sensorManager: SensorManager? = null

    /**
     * Sizes every stacked layer as a square of the diameter, or as match parent (the -1 width)
     * when no diameter is set. The fluid gets a bottom-aligned height proportional to the clamped
     * percentage; for example, diameter 200 and 37.5 give round(0.375 × 200) = 75.
     */
    private fun setFluidSizeForPercentage(percentage: Float) {
        val layoutParams: LinearLayout.LayoutParams
        var radius: Int
        var mHeight = measuredHeight
        var mWidth = -1
        radius = -1
        if (diameter != null) {
            mWidth = diameter!!
            radius = mWidth
            mHeight = mWidth
        }
        // Clamping stops overshooting animation values from making the fluid taller than the
        // circle or negative.
        var percentageF = percentage
        if (percentageF > 100f) {
            percentageF = 100f
        } else if (percentageF < 0f) {
            percentageF = 0f
        }

        val height = Math.round(percentageF / 100 * mHeight)
        layoutParams = LinearLayout.LayoutParams(mWidth, height)
        layoutParams.gravity = Gravity.BOTTOM

        val relParams = LayoutParams(mWidth, radius)
        relParams.addRule(CENTER_IN_PARENT)


        findViewById<LinearLayout>(R.id.circle).layoutParams = relParams
        findViewById<LinearLayout>(R.id.cup).layoutParams = relParams
        findViewById<LinearLayout>(R.id.bg_drawable).layoutParams = relParams
        findViewById<LinearLayout>(R.id.percentage_circle_background).layoutParams = relParams

        findViewById<LinearLayout>(R.id.fluid).layoutParams = layoutParams
        findViewById<LinearLayout>(R.id.fluid).invalidate()
    }

    init {
        if (!isInEditMode) {
            // In the layout editor nothing is read or inflated, and no sensor manager is obtained.
            val a = context.theme.obtainStyledAttributes(attrs, velrato.android.features.common.R.styleable.PercentageCircle, 0, 0)
            try {
                circleColor = a.getString(R.styleable.PercentageCircle_circleColor)
                fluidColor = a.getString(R.styleable.PercentageCircle_fluidColor)
                caption = a.getString(R.styleable.PercentageCircle_percentageCaption)
                backgroundDrawable = a.getDrawable(R.styleable.PercentageCircle_percentageBackground)
            } finally {
                // Recycled in finally, so the typed array is returned even if reading an attribute
                // throws.
                a.recycle()
            }

            val li = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            li.inflate(R.layout.percentage_circle, this, true)

            // Orientation is sampled only once here, so later rotation does not change which
            // sensor axis is used.
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landscape = true
            }

            findViewById<LinearLayout>(R.id.circle).setBackgroundColor(Color.parseColor(circleColor))
            findViewById<LinearLayout>(R.id.fluid).setBackgroundColor(Color.parseColor(fluidColor))
            findViewById<TextView>(R.id.caption).text = caption
            findViewById<LinearLayout>(R.id.bg_drawable).setBackgroundDrawable(backgroundDrawable)

            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val manager = sensorManager ?: return
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        manager.registerListener(this@PercentageCircle, accelerometer, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager!!.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Uses the orientation sensor's pitch (index 1) in landscape and its roll (index 2) in
        // portrait. Dividing by 1.5 damps the tilt, so 30 degrees rotates the cup and background
        // by 20.
        val z = if (landscape) event.values[1] else event.values[2]
        val angle = z / 1.5f
        val cup = findViewById<View>(R.id.cup)
        cup.rotation = angle

        val bgDrawable = findViewById<LinearLayout>(R.id.bg_drawable)
        bgDrawable.rotation = angle
    }

    override fun onAccuracyChanged(sensor: Sensor, i: Int) {

    }

    fun setCaption(caption: String?) {
        val circle = findViewById<View>(R.id.caption) as TextView
        circle.text = caption
    }

    fun setDiameter(diameter: Int) {
        this.diameter = diameter
    }

    // This function accepts a percentage as parameter and renders a percentage fluid
    fun setFluidLevel(percentage: Float) {
        if (!showFluid) {
            setFluidSizeForPercentage(0f)
        } else {
            setFluidSizeForPercentage(percentage)
        }
    }

    fun setShowFluid(showFluid: Boolean) {
        this.showFluid = showFluid
    }

    fun setText(text: String?) {
        val textView = findViewById<TextView>(androidx.work.R.id.title)
        textView.text = text
    }

    /**
     * Shows the target number at once while the fluid animates from the previous target.
     * percentageValue is updated before the animation starts, so a call made mid-animation starts
     * from the old target, not from the level currently drawn. The overshoot interpolator briefly
     * passes the target, which the clamp caps at 100.
     */
    fun animatePercentage(percentage: Int, animationLengthMs: Int = 1200) {
        val textView = findViewById<TextView>(androidx.work.R.id.title)
        val percentageString = percentage.toString()
        textView.text = percentageString
        val percentageCircleAnimation = PercentageCircleAnimation(this, percentageValue.toFloat(), percentage.toFloat())
        percentageValue = percentage
        percentageCircleAnimation.interpolator = OvershootInterpolator()
        percentageCircleAnimation.duration = animationLengthMs.toLong()
        startAnimation(percentageCircleAnimation)
    }
}
