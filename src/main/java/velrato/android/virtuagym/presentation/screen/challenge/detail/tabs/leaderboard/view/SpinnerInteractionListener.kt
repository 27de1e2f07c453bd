package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

/**
 * Forwards a spinner selection only when it follows a touch by the user,
 * so selections made programmatically are ignored.
 */
class SpinnerInteractionListener(val listener: SpinnerInteractionListener.OnItemSelectedListener):
    AdapterView.OnItemSelectedListener,
    View.OnTouchListener {
    private var userTouched = false

    /**
     * A selection that comes without a preceding touch, such as one set in code or during restore,
     * is dropped here.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (userTouched) {
            listener.onPositionSelected(position)
            // Reset so only the first selection after each touch is forwarded.
            userTouched = false
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        userTouched = true
        // Returning false leaves the touch unconsumed, so the spinner still opens and handles it
        // normally.
        return false
    }

    interface OnItemSelectedListener {
        fun onPositionSelected(position: Int)
    }
}
