/*
 * Draws a text string centered over two stacked drawables: a ring tinted with the current color,
 * and a padded white circle painted over it. The color comes from the injected primary color, or
 * from XML attributes when that value is 0. updateTextMetrics caches the paint setup and the text
 * measurements; setColor and setCharacter call it so that onDraw can place the text without
 * measuring.
 */
package velrato.android.common.presentation.widget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.dpToPx
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.R
import javax.inject.Inject

/**
 * Text inside a white circled view, with brand color and custom text. See /res/drawable/white_ring and
 * /res/drawable/white_circle_padding.
 *
 * Styled attributes:
 *  - the character of the CircledCharacter
 *  - the text color, used only when the primary brand color is 0
 *  - the text size of the CircledCharacter
 */
class BrandAwareCircledCharacter(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    @Inject lateinit var primaryColor: PrimaryColor

    private var character: String? = null
    private var textSize: Float = 0f
    private var color = 0
    private lateinit var textPaint: TextPaint
    private var textWidth: Float = 0.toFloat()
    private var textBottom: Float = 0.toFloat()
    private var ringDrawable: Drawable? = null
    private var circlePaddingDrawable: Drawable? = null

    init {
        CommonInjector.getViewComponent(this).injectBrandAwareCircledCharacter(this)

        // This reads the lateinit primaryColor, so the injection above must come first.
        color = primaryColor.getColorValue()

        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BrandAwareCircledCharacter, 0, 0)
        character = typedArray.getString(R.styleable.BrandAwareCircledCharacter_character)
        // A primary color value of 0 counts as unset. In that case characterColor is used, and
        // black when that attribute is absent.
        if (color == 0) {
            color = typedArray.getColor(R.styleable.BrandAwareCircledCharacter_characterColor, Color.BLACK)
        }
        // Passing the field as the default keeps the text size at 0f unless the attribute sets it.
        textSize = typedArray.getDimension(R.styleable.BrandAwareCircledCharacter_characterTextSize, textSize)

        ringDrawable = ResourcesCompat.getDrawable(getContext().resources,
            velrato.android.virtuagym.pro.sportgooi.R.drawable.white_ring, null)
        circlePaddingDrawable = ResourcesCompat.getDrawable(getContext().resources,
            velrato.android.virtuagym.pro.sportgooi.R.drawable.white_circle_padding, null)

        typedArray.recycle()

        textPaint = TextPaint()
        textPaint.flags = Paint.ANTI_ALIAS_FLAG
        textPaint.textAlign = Paint.Align.LEFT
        // This has to run after textPaint, character, color and textSize are all set, because it
        // measures with them.
        updateTextMetrics()
    }

    fun getColor(): Int {
        return color
    }

    fun setColor(color: Int) {
        this.color = color
        updateTextMetrics()
    }

    fun getCharacter(): String? {
        return character
    }

    fun setCharacter(character: String?) {
        this.character = character
        updateTextMetrics()
    }

    fun getDrawable(): Drawable? {
        return ringDrawable
    }

    /**
     * Only the ring is replaced; the padded circle keeps the drawable loaded in init.
     */
    fun setDrawable(drawable: Drawable?) {
        ringDrawable = drawable
    }

    /**
     * This resets the paint's size, color and font, then recomputes the width and the font bottom.
     * A null character is measured as an empty string, which gives a width of 0.
     */
    fun updateTextMetrics() {
        textPaint.textSize = textSize
        textPaint.color = color
        textPaint.typeface = ResourcesCompat.getFont(getContext(),
            velrato.android.virtuagym.pro.sportgooi.R.font.sofia_pro_semi_bold)
        textWidth = textPaint.measureText(character ?: "")
        textBottom = textPaint.fontMetrics.bottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val context = getContext()
        // This shifts the baseline 3dp below the computed center.
        val offsetY = 3f.dpToPx(context)

        val measuredWidth = width
        val measuredHeight = height

        // Draw the ring around the circle, tinted with the current color
        if (ringDrawable != null) {
            // The ring fills the full view bounds and is drawn before the white circle, which is
            // painted over it.
            ringDrawable!!.setBounds(0, 0, measuredWidth, measuredHeight)
            val wrappedDrawable = DrawableCompat.wrap(ringDrawable!!)
            DrawableCompat.setTint(wrappedDrawable, color)
            ringDrawable!!.draw(canvas)
        }

        // Draw the white circular background
        if (circlePaddingDrawable != null) {
            circlePaddingDrawable!!.setBounds(0, 0, measuredWidth, measuredHeight)
            circlePaddingDrawable!!.draw(canvas)
        }

        // Draw the text on top of the Drawable created above.
        canvas.drawText(character ?: "", (measuredWidth.toFloat() - textWidth) / 2, (measuredHeight + textBottom) / 2 + offsetY, textPaint)
    }

    companion object
}
