/*
 * Calls onBackKey only when the back key is released, and passes on other keys and the press event
 * unconsumed.
 */
package velrato.android.common.presentation.widget.inappwebview

import android.view.KeyEvent
import android.view.View

abstract class OnBackKeyListener: View.OnKeyListener {
    abstract fun onBackKey(): Boolean

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK && onBackKey()
    }
}
