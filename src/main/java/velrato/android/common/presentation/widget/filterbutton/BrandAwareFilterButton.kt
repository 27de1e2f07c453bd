/*
 * A FrameLayout that inflates widget_filter_button and shows an on/off filter state. When active,
 * the outline of the root's ripple background and the title text take the injected brand primary
 * color, and the title uses a semi-bold font. When inactive, they use a grey outline, the primary
 * text color and a regular font. updateColors applies the style. It runs from activate and
 * deactivate only while the button is visible, and again when the button becomes visible and in
 * onDraw, so a state set while hidden is shown later.
 */
package velrato.android.common.presentation.widget.filterbutton

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.toPx
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R

import javax.inject.Inject

class BrandAwareFilterButton : FrameLayout {

    @Inject
    lateinit var primaryColor: PrimaryColor

    /**
     * Starts false, so a new button shows the inactive style; only activate and deactivate change
     * it.
     */
    var active: Boolean = false
        private set

    /**
     * Assumes the root's background is a RippleDrawable whose layer 0 is a GradientDrawable; any
     * other background in the layout makes these casts throw.
     */
    private fun updateColors() {
        if (active) {
            val mainColor = primaryColor.getColorValue()

            (findViewById<ConstraintLayout>(R.id.root).background as RippleDrawable).let {
                (it.getDrawable(0) as GradientDrawable).let {
                    // Stroke width is 1 dp converted to pixels, so the outline is the same
                    // thickness on every screen density.
                    it.setStroke(1.toPx(context), mainColor)
                }
            }

            findViewById<TextView>(R.id.title).let {
                it.setTextColor(mainColor)
                it.typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_semi_bold)
            }
        } else {
            val strokeColorPressed = ContextCompat.getColor(context, R.color.grey_outline)

            (findViewById<ConstraintLayout>(R.id.root).background as RippleDrawable).let {
                (it.getDrawable(0) as GradientDrawable).let {
                    it.setStroke(1.toPx(context), strokeColorPressed)
                }
            }

            findViewById<TextView>(R.id.title).let {
                it.setTextColor(ContextCompat.getColor(context,R.color.fg_text_primary))
                it.typeface = ResourcesCompat.getFont(context, R.font.sofia_pro_regular)
            }
        }
    }

    /**
     * Inflation comes first so every later findViewById finds the title and root. Injection is
     * skipped in the layout editor, leaving primaryColor unset there.
     */
    private fun init() {
        View.inflate(context, R.layout.widget_filter_button, this)
        if (!isInEditMode) {
            CommonInjector.getViewComponent(this).injectBrandAwareFilterButton(this)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Sets the state even when hidden; onVisibilityChanged applies it later.
     */
    fun activate() {
        active = true
        // A hidden button is not recolored now; the state is applied once it becomes visible.
        if (visibility == View.VISIBLE) {
            updateColors()
        }
    }

    fun deactivate() {
        active = false

        if (visibility == View.VISIBLE) {
            updateColors()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateColors()
    }

    /**
     * onVisibilityChanged also fires when an ancestor changes visibility, so only this view's own
     * change to VISIBLE triggers a recolor.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == View.VISIBLE) {
            updateColors()
        }
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.title).text = text
    }

    fun setText(textId: Int) {
        findViewById<TextView>(R.id.title).text = resources.getString(textId)
    }

}
