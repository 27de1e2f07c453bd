/*
 * An EditText that always offers a Done action on the keyboard and forwards that action to an
 * optional listener, with its filters replaced as a whole array.
 */
package velrato.android.common.presentation.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText

class InputTypedEditText(context: Context, attrs: AttributeSet) : EditText(context, attrs) {

    internal var actionDoneListener: OnActionDoneListener? = null

    enum class CustomInputType {
        PASSWORD, EMAIL, NUMBERS
    }

    interface OnActionDoneListener {
        fun onActionDone()
    }

    init {
        setImeOptions(EditorInfo.IME_ACTION_DONE)
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                actionDoneListener?.onActionDone()
            }
            // Returning false leaves the action unconsumed, so the framework's default Done
            // handling still runs after the listener.
            false
        }
    }

    fun setActionDoneListener(onActionDoneListener: OnActionDoneListener) {
        this.actionDoneListener = onActionDoneListener
    }

    fun setInputFilters(inputFilters: Array<InputFilter>) {
        filters = inputFilters
    }
}
