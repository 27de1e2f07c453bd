package velrato.android.common.presentation.keyboard

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

/**
 * An [OnEditorActionListener] that allows for the implementation of simple responses to
 * editor actions, rather than manually examining the actionId.
 */
abstract class SimpleEditorActionListener(val action: Action) : OnEditorActionListener {

    /**
     * Maps each supported action to its EditorInfo IME action id, which onEditorAction compares
     * against.
     */
    enum class Action(val id: Int) {
        GO(EditorInfo.IME_ACTION_GO),
        DONE(EditorInfo.IME_ACTION_DONE),
        SEARCH(EditorInfo.IME_ACTION_SEARCH),
        NEXT(EditorInfo.IME_ACTION_NEXT)
    }

    /**
     * Returns true only when actionId matches the configured action, marking the event consumed.
     * Any other action is left to default handling. keyEvent may be null.
     */
    override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == action.id) {
            onActionSelected()
            return true
        } else {
            return false
        }
    }

    abstract fun onActionSelected()
}
