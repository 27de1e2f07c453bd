/*
 * A custom outlined button that shows an optional icon and text and switches between a checked
 * look in the active colour and an unchecked look in the secondary text colour. Init reads the
 * styled attributes, inflates the layout, applies the attributes and then starts in the inactive
 * look. A click changes state only after setOnCheckedChangeListener installs the click handler.
 * Every colour change goes through setColor, which restyles the holder's stroke, the icon tint and
 * the text colour together.
 */
package velrato.android.virtuagym.presentation.widget.outlinedimagebutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import velrato.android.common.extensions.getStyleable
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_selectable_outlined_image_button.view.*
import java.util.Locale

class SelectableOutlinedImageButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    interface OnCheckChangedListener {
        fun onCheckChanged(isChecked: Boolean)
    }

    private var onCheckChangedListener: OnCheckChangedListener? = null

    /**
     * The current state. isChecked reads it, and both setButtonState and the isChecked setter
     * write it.
     */
    private var checked = false
    /**
     * When false, a click can check the button but never uncheck it, so the button stays checked
     * after its first click.
     */
    private var checkable = false
    private var activeColor = R.color.accent
    private var text: String? = null
    private var maxLines = 0
    private var allCaps = false
    private var textSize = 0f
    private var iconDrawable: Drawable? = null

    init {
        attrs.getStyleable(
            context,
            velrato.virtuagym.client.android.R.styleable.SelectableOutlinedImageButton
        ) {
            text = getString(R.styleable.SelectableOutlinedImageButton_sobText)
            maxLines = getInt(R.styleable.SelectableOutlinedImageButton_sobMaxLines, 0)
            iconDrawable = getDrawable(R.styleable.SelectableOutlinedImageButton_sobIcon)
            // Stored as a resolved colour int and passed straight to setColor. A missing attribute
            // falls back to the accent colour value.
            activeColor = getInt(R.styleable.SelectableOutlinedImageButton_sobActiveColor, resources.getColor(R.color.accent))
            checkable = getBoolean(R.styleable.SelectableOutlinedImageButton_sobCheckable, false)
            textSize = getDimension(R.styleable.SelectableOutlinedImageButton_sobDimenTextSize, 0f)
            allCaps = getBoolean(R.styleable.SelectableOutlinedImageButton_sobAllCaps, false)
        }

        // Inflation has to come before the steps below, because the synthetic view accessors look
        // up children of this inflated layout.
        View.inflate(context, R.layout.widget_selectable_outlined_image_button, this)
        val iconDrawable = this.iconDrawable
        if (iconDrawable != null) {
            icon.setImageDrawable(iconDrawable)
            icon.isVisible = true
            icon.setColorFilter(resources.getColor(R.color.fg_text_secondary))
        }

        text?.let {
            text_view.text = formatText(it)
        }

        // 0 is also the value when the attribute is missing, and it leaves the layout's own line
        // limit in place.
        if (maxLines > 0) {
            text_view.maxLines = maxLines
        }

        if (textSize > 0f) {
            text_view.textSize = textSize
        }

        setInactiveColor()
    }

    /**
     * Checking always applies. Unchecking applies only when checkable; otherwise nothing changes
     * and checked stays true.
     */
    private fun setButtonState(checked: Boolean) {
        if (checked) {
            this.checked = checked
            setColor(activeColor)
        } else if (checkable) {
            this.checked = checked
            setInactiveColor()
        }
    }

    private fun setColor(color: Int) {
        // The cast requires the holder's background to be a GradientDrawable. The stroke width
        // dimension is truncated to whole pixels.
        val backgroundShape = button_holder.background as GradientDrawable
        backgroundShape.setStroke(
            resources.getDimension(R.dimen.outlined_button_stroke_width).toInt(),
            color
        )

        icon.setColorFilter(color)
        text_view.setTextColor(color)
    }

    /**
     * Unlike a click, the setter ignores checkable and does not notify the listener.
     */
    var isChecked: Boolean
        get() {
            return checked
        }
        set(value) {
            checked = value
            if (checked) {
                setColor(activeColor)
            } else {
                setInactiveColor()
            }
        }

    fun setInactiveColor() {
        setColor(resources.getColor(R.color.fg_text_secondary))
    }

    /**
     * Uppercases with the default locale when allCaps is set. Both init and setText pass text
     * through here.
     */
    fun formatText(text: String): String {
        return if (allCaps) {
            text.uppercase(Locale.getDefault())
        } else {
            text
        }
    }

    /**
     * Only stores the colour without repainting, so the new colour appears the next time the
     * button becomes checked.
     */
    fun setActiveColor(activeColor: Int) {
        this.activeColor = activeColor
    }

    fun setOnCheckedChangeListener(listener: OnCheckChangedListener) {
        onCheckChangedListener = listener
        // Each call replaces the earlier handler. State flips before the callback, so the listener
        // receives the new state; a checked, non-checkable button reports true again.
        button_holder.setOnClickListener {
            setButtonState(!checked)
            listener.onCheckChanged(checked)
        }
    }

    /**
     * Does what a click on the button does once a listener is set: toggles the state (unchecking
     * only when checkable) and tells [listener] the resulting state.
     */
    fun handleClick(listener: OnCheckChangedListener) {
        setButtonState(!checked)
        listener.onCheckChanged(checked)
    }

    fun setText(text: String) {
        this.text_view.text = formatText(text)
    }

}
