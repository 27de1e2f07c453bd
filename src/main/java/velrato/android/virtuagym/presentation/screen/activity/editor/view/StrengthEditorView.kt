/*
 * Hosts the strength editor. After inflating its layout and receiving injected dependencies, it
 * forwards add-set clicks and slider drag and selection events to a single Listener. It also draws
 * the add-set button's outline in the accent color and exposes the sets container and the add-set
 * button. setAmountLabel and setInitialSliderType switch the amount label and the slider between
 * repetition and time modes.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.setOnClickSingleListener
import velrato.android.common.extensions.toPx
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.widget.slider.SliderView
import velrato.android.ui.activity.presentation.screen.activity.editor.view.ActivityEditorStrengthView
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.strength_editor_view.view.*

class StrengthEditorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // The click and slider callbacks read this only when an event arrives, so it must be assigned
    // before the user can interact; otherwise the lateinit read throws
    // UninitializedPropertyAccessException.
    lateinit var listener: Listener

    interface Listener {
        fun onSliderDragStarted()
        fun onSliderDragEnded()
        fun onAddSetClicked()
        fun onOptionSelected(index: Int)
    }

    @Inject lateinit var softKeyboardController: SoftKeyboardController
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardScrollViewHelper
    @Inject lateinit var accentColor: AccentColor

    init {
        inflate(context, R.layout.strength_editor_view, this)
        // Injection must come before the stroke setup below, which reads the lateinit accentColor.
        Injector.getViewComponent(this).injectStrengthEditorView(this)

        add_set_button_background.setOnClickSingleListener {
            listener.onAddSetClicked()
        }

        ((add_set_button_background.background as RippleDrawable).getDrawable(0) as GradientDrawable).setStroke(
            1.toPx(context),
            accentColor.getColorValue(),
            3.toPx(context).toFloat(),
            3.toPx(context).toFloat()
        )

        // The slider's onDragSettled is reported as onSliderDragEnded, and the other two callbacks
        // pass straight through.
        options_slider_view.setListener(object : SliderView.Listener {
            override fun onDragStarted() {
                listener.onSliderDragStarted()
            }

            override fun onDragSettled() {
                listener.onSliderDragEnded()
            }

            override fun onOptionSelected(index: Int) {
                listener.onOptionSelected(index)
            }
        })
    }

    val setsContainer: ActivityEditorStrengthView
        get() = sets_container

    val addSetButton: ConstraintLayout
        get() = add_set_button

    fun setAmountLabel(timeBased: Boolean) {
        // Time-based sets are counted in seconds, and all others in reps.
        set_amount_label.setText(if (timeBased) R.string.seconds_as_text else R.string.reps_as_text_short)
    }

    fun setInitialSliderType(timeBased: Boolean) {
        // Reps is option 0 and time is option 1, so a timeBased value of true selects the time
        // option initially.
        options_slider_view.setOptions(
            listOf(R.string.reps_as_text_short, R.string.time),
            if (timeBased) 1 else 0
        )
    }
}
