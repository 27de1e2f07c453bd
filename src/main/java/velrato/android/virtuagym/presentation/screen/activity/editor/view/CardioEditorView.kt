/*
 * Hosts the cardio editor form: it inflates its layout, has its dependencies injected, and
 * attaches a focus listener to each text field and a click listener to each input background, each
 * given this view and an integer code. The caller assigns listener and sets hours, minutes and
 * seconds, then calls incrementDuration, which normalizes the three values and reports the result
 * through listener.onDurationChanged.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.ui.activity.presentation.screen.activity.editor_strength.view.AdjustResizeKeyboardScrollViewHelper
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.sportgooi.R
import app.editor.handlers.CardioFieldClickListener
import app.editor.handlers.CardioFieldFocusListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.cardio_editor_view.view.*

class CardioEditorView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    // Delay in milliseconds before an input field gets selected.
    internal val delayMillis: Long = 200

    init {
        inflate(context, R.layout.cardio_editor_view, this)
        // Injection fills the @Inject lateinit fields; reading lifecycle, softKeyboardController
        // or keyboardHelper before this call would throw.
        Injector.getViewComponent(this).injectCardioEditorView(this)

        distance_input_text
            .onFocusChangeListener = CardioFieldFocusListener(this, 3)

        speed_input_text
            .onFocusChangeListener = CardioFieldFocusListener(this, 5)

        calories_input_text
            .onFocusChangeListener = CardioFieldFocusListener(this, 4)

        hours_input_background.setOnClickListener(
            CardioFieldClickListener(this, 0)
        )
        minutes_input_background.setOnClickListener(
            CardioFieldClickListener(this, 1)
        )
        seconds_input_background.setOnClickListener(
            CardioFieldClickListener(this, 2)
        )
        distance_input_background.setOnClickListener(
            CardioFieldClickListener(this, 3)
        )
        speed_input_background.setOnClickListener(
            CardioFieldClickListener(this, 4)
        )
        calories_input_background.setOnClickListener(
            CardioFieldClickListener(this, 5)
        )
        rest_value_input_background.setOnClickListener(
            CardioFieldClickListener(this, 6)
        )
        hours_text.onFocusChangeListener = CardioFieldFocusListener(this, 0)
        minutes_text.onFocusChangeListener = CardioFieldFocusListener(this, 1)
        seconds_text.onFocusChangeListener = CardioFieldFocusListener(this, 2)
    }

    @Inject lateinit var lifecycle: Lifecycle

    // Must be assigned before incrementDuration runs, because reading an unassigned lateinit
    // property throws UninitializedPropertyAccessException.
    lateinit var listener: Listener
    var editableData: ActivityEditableData? = null
    @Inject lateinit var softKeyboardController: SoftKeyboardController
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardScrollViewHelper

    interface Listener {
        fun onDurationChanged(duration: Duration)
        fun onDistanceChanged(distance: Float)
        fun onSpeedChanged(speed: Float)
        fun onInputFieldFocused(inputType: Int)
        fun onInputFieldClicked(inputType: Int)
    }

    // Kotlin runs property initializers and init blocks in declaration order, so these run after
    // the init block and would reset any value written to hours, minutes, seconds or editableData
    // during init.
    var hours: Int = 0
    var minutes: Int = 0
    var seconds: Int = 0

    // Keeps the duration between 00:00:01 and 23:59:59 before reporting it.
    fun incrementDuration() {
        // An all-zero duration becomes 00:00:01, so a zero duration is never reported.
        if (hours == 0 && minutes == 0 && seconds == 0) {
            seconds = 1
        }
        // Only one carry is applied: for 0:59:60, minutes becomes 60 and seconds 0, and the next
        // block turns that into 1:00:00; at 23:59:60, seconds stays 59 instead of wrapping.
        if (seconds > 59) {
            minutes++
            if (hours == 23 && minutes > 59) {
                // Exceeding the limit: set it to 23:59:59
                seconds = 59
            } else {
                seconds -= 60
            }
        }
        // Continuing 23:59:60, hours becomes 24, so minutes is held at 59 rather than reduced by
        // 60, and the clamp below returns hours to 23, giving 23:59:59.
        if (minutes > 59) {
            hours++
            if (hours > 23) {
                minutes = 59
            } else {
                minutes -= 60
            }
        }
        if (hours > 23) hours = 23
        // Milliseconds are always reported as zero.
        listener.onDurationChanged(Duration(hours, minutes, seconds, 0))
    }
}
