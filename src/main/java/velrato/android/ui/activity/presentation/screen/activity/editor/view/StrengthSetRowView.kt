/*
 * Builds one editable row of a strength-set list, inflating a layout with or without a weight
 * field, wiring click, focus, IME and text listeners, and forwarding each user action to the
 * Listener with the row's current position. bindSet reads the entry at that position from the sets
 * list and refreshes every displayed value; init calls it last, and it can be called again to move
 * the row to another index. The set value watcher clamps typed numbers to a range chosen by set
 * type, rewriting the field through replaceTextSilently so the rewrite does not re-enter the
 * watcher. Opening the keyboard is deferred by keyboardDelayMs on the injected lifecycle's
 * coroutine scope.
 */
package velrato.android.ui.activity.presentation.screen.activity.editor.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextWatcher
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activity.set.StrengthSet
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflateLayout
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setOnImeNext
import velrato.android.common.extensions.setupInput
import velrato.android.common.extensions.visible
import velrato.android.common.presentation.color.ColorConverter
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.widget_activity_editor_strength_set_weight.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Lint flags views whose constructor takes more than the standard View arguments; this one needs
 * the row position, sets, flag and listener.
 */
@SuppressLint("ViewConstructor")
class StrengthSetRowView(context: Context, internal var position: Int, private var sets: List<StrengthSet>, private val showWeights: Boolean, internal val listener: Listener?) : FrameLayout(context) {

    @Inject
    lateinit var accentColor: AccentColor

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    @Inject
    lateinit var lifecycle: Lifecycle

    /**
     * Assigned only in bindSet, which init calls at its end, so setMinValue and setMaxValue must
     * not be read before that call.
     */
    lateinit var set: StrengthSet

    internal val setMinValue: Int
        get() = if (set.setType == SetType.REPS) {
            1
        } else {
            1
        }

    /**
     * Worked example: typing 300 into a REPS set is rewritten to 225, while any other set type
     * accepts it because its limit is 900.
     */
    internal val setMaxValue: Int
        get() = if (set.setType == SetType.REPS) {
            225
        } else {
            900
        }

    /**
     * Kept so replaceTextSilently can detach exactly this watcher while the field is rewritten.
     */
    private var setValueTextWatcher: TextWatcher? = null
    internal var weightTextWatcher: TextWatcher? = null

    // Delay before the keyboard is shown for an input
    internal var keyboardDelayMs: Long = 200L

    //--------------------------
    // Init
    //--------------------------
    init {
        // Injection has to run first because accentColor is read while the inputs are set up just
        // below.
        InjectorActivityUI.getViewComponent(this).injectStrengthSetRowView(this)

        if (showWeights) {
            // The synthetic view references such as weight_input resolve only after this layout is
            // inflated into the row, so inflation must precede every access.
            inflateLayout(R.layout.widget_activity_editor_strength_set_weight, true)
            initSetValueInput()

            weight_input.setupInput()
            // The background first notifies the listener, then focuses the weight input after the
            // keyboard delay.
            weight_input_background.setOnClick { listener?.onValueInputClicked(position); showKeyboardForWeightInput() }
            weight_input.setOnClick(StrengthSetRowViewInitWeightInputClickListenersClosure2(this))
            // The selection highlight is the accent colour at 20 percent alpha.
            weight_input.highlightColor = ColorConverter.withAlphaPercent(accentColor.getColorValue(), 20)
            weight_input.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    ViewCompat.setBackgroundTintList(weight_input, ColorStateList.valueOf(accentColor.getColorValue()))
                    listener?.onSetFocused(position)
                } else {
                    ViewCompat.setBackgroundTintList(weight_input, ColorStateList.valueOf(ContextCompat.getColor(weight_input.context, R.color.transparent)))
                }
            }
            val weightWatcher = StrengthSetRowViewInitWeightInputTextChangeListenerInlinedDoAfterTextChangedClosure(this)
            weight_input.addTextChangedListener(weightWatcher)
            // Keeps the same watcher instance that was just attached.
            weightTextWatcher = weightWatcher
            weight_input.setOnImeNext { listener?.onKeyboardNext(position) }
        } else {
            inflateLayout(R.layout.widget_activity_editor_strength_set, true)
            initSetValueInput()
        }

        // Both layouts contain the rest and close views, so these are wired after either branch.
        rest_value_input_background.setOnClick { listener?.onRestValueClicked(position) }
        close_icon.setOnClickListener { listener?.onCloseClicked(position) }

        // setText inside bindSet fires the set value watcher, so the listener already receives
        // onSetValueChanged for the bound amount during construction.
        bindSet(position)
    }

    fun initSetValueInput() {
        set_value_input.setupInput()
        set_value_input_background.setOnClick { listener?.onValueInputClicked(position); showKeyboardForSetValueInput() }
        set_value_input.setOnClick { listener?.onValueInputClicked(position) }
        set_value_input.highlightColor = ColorConverter.withAlphaPercent(accentColor.getColorValue(), 20)
        set_value_input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ViewCompat.setBackgroundTintList(set_value_input, ColorStateList.valueOf(accentColor.getColorValue()))
                listener?.onSetFocused(position)
            } else {
                ViewCompat.setBackgroundTintList(set_value_input, ColorStateList.valueOf(ContextCompat.getColor(set_value_input.context, R.color.transparent)))
                // An empty field on focus loss is refilled with the minimum without firing the
                // watcher, so no onSetValueChanged is sent for that refill.
                if (set_value_input.text.isNullOrEmpty()) {
                    set_value_input.replaceTextSilently(setMinValue.toString(), setValueTextWatcher)
                }
            }
        }
        // An empty or non-numeric text, or one too large for Int such as 9999999999, throws
        // NumberFormatException and is ignored, so nothing is reported. Example: typing 0 drops
        // below the minimum of 1, the field is rewritten to 1, and 1 is reported.
        setValueTextWatcher = set_value_input.doAfterTextChanged { editable ->
            try {
                editable?.let { e ->
                    var newValue = e.toString().toInt()
                    val min = setMinValue
                    val max = setMaxValue

                    if (newValue > max) {
                        // The rewrite goes around the watcher so it does not run again; the
                        // clamped value is still reported below.
                        set_value_input.replaceTextSilently(max.toString(), setValueTextWatcher)
                        newValue = max
                    } else if (newValue < min) {
                        set_value_input.replaceTextSilently(min.toString(), setValueTextWatcher)
                        newValue = min
                    }

                    listener?.onSetValueChanged(position, newValue)
                }
            } catch (exception: NumberFormatException) {
            }
        }
        // With weights shown, IME next moves to this row's weight input; otherwise the listener
        // decides where to go.
        set_value_input.setOnImeNext { if (showWeights) showKeyboardForWeightInput() else listener?.onKeyboardNext(position) }
    }

    // Replaces the text without notifying the given watcher
    fun AppCompatEditText.replaceTextSilently(s: String, watcher: TextWatcher?) {
        // Replacing the whole range of the existing Editable changes the text in place; the
        // watcher is removed before and re-added after so it sees no change.
        val editable = editableText
        if (watcher != null) {
            removeTextChangedListener(watcher)
            editable.replace(0, editable.length, s)
            addTextChangedListener(watcher)
        } else {
            editable.replace(0, editable.length, s)
        }
    }

    //--------------------------
    // Set specific methods
    //--------------------------
    fun showKeyboardForSetValueInput() {
        // Because the coroutine runs on the lifecycle scope, it is cancelled if that lifecycle is
        // destroyed during the delay.
        lifecycle.coroutineScope.launch {
            delay(keyboardDelayMs)
            set_value_input?.requestFocus()
            // Selecting all lets the next keystroke replace the old value.
            set_value_input?.selectAll()
            softKeyboardController.showKeyboard(set_value_input)
        }
    }

    internal fun showKeyboardForWeightInput() {
        lifecycle.coroutineScope.launch(block = StrengthSetRowViewShowKeyboardForWeightInputClosure(this))
    }

    /**
     * newPosition must be a valid index of sets, or the lookup below throws
     * IndexOutOfBoundsException.
     */
    fun bindSet(newPosition: Int) {
        // Update position
        position = newPosition

        // Update set data
        set = sets[position]

        // Update set number
        set_number.text = (position + 1).toString()

        // Update set value
        set_value_input.setText(set.amount.toString())
        // setText resets the selection, so a focused field is reselected to keep the
        // replace-on-type behaviour.
        if (set_value_input.hasFocus()) {
            set_value_input.selectAll()
        }

        // Update weight value
        if (showWeights) {
            weight_input.setText(set.weight.format())
            if (weight_input.hasFocus()) {
                weight_input.selectAll()
            }
            weight_unit.text = resources.getString(set.weight.unit.nameResId)
        }
        // The close icon is hidden only when sets holds exactly one entry.
        if (sets.size == 1) {
            close_icon.gone()
        } else {
            close_icon.visible()
        }

        // Update rest value
        rest_value.text = resources.getString(R.string.rest_as_unit, set.restAfterSet)
    }

    //--------------------------
    // Interfaces
    //--------------------------
    interface Listener {
        fun onValueInputClicked(position: Int)
        fun onKeyboardNext(position: Int)
        fun onWeightChanged(position: Int, weight: Weight)
        fun onRestValueClicked(position: Int)
        fun onCloseClicked(position: Int)
        /**
         * newValue is already clamped to the set type's range when this is called.
         */
        fun onSetValueChanged(position: Int, newValue : Int)
        fun onSetFocused(position: Int)
    }

    companion object {
        const val DEFAULT_POSITION = 0

        // Focus handling of the set value input: the focused input takes the accent tint and the
        // listener gets the row position; on focus loss the tint goes transparent and an empty
        // field is refilled silently with the minimum.
        fun handleFocusChange(rowView: StrengthSetRowView, view: android.view.View, hasFocus: Boolean) {
            // The cast throws ClassCastException for any view that is not an AppCompatEditText.
            val input = view as AppCompatEditText
            with<StrengthSetRowView, Unit>(rowView) {
                if (hasFocus) {
                    ViewCompat.setBackgroundTintList(input, ColorStateList.valueOf(accentColor.getColorValue()))
                    listener?.onSetFocused(position)
                } else {
                    ViewCompat.setBackgroundTintList(input, ColorStateList.valueOf(ContextCompat.getColor(input.context, R.color.transparent)))
                    if (input.text.isNullOrEmpty()) {
                        // The watcher detached for the refill is always the row's set value
                        // watcher, whichever input was passed in.
                        input.replaceTextSilently(setMinValue.toString(), setValueTextWatcher)
                    }
                }
            }
        }
    }
}
