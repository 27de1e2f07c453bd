/*
 * Handles key presses for three targets, picked by the code each constructor fixes. A callback
 * runs when Enter is released, a web view fragment steps back through its page history on Back,
 * and a search bar closes itself on Back. Returning true consumes the key, while the callback case
 * always returns false.
 */
package listeners

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import velrato.android.common.presentation.screen.webpage.view.WebViewFragment
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.pro.sportgooi.R

class KeyEventHandler private constructor(val view: Any, val function: Int) : View.OnKeyListener {

    constructor(callback: () -> Unit) : this(callback, 0)
    constructor(wf: WebViewFragment) : this(wf, 1)
    constructor(view: SearchBar) : this(view, 2)

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        when (function) {
            0 -> {
                val callback = this.view as () -> Unit
                // Only the ACTION_UP half of the press passes, so the callback runs once per
                // press; a null event fails the check.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
                    callback()
                }
                return false
            }
            1 -> {
                var wf = this.view as WebViewFragment
                // Back is consumed only when the web view has history to return to; otherwise
                // false lets the key go on to other handling.
                if (event!!.action == KeyEvent.ACTION_UP &&
                    keyCode == KeyEvent.KEYCODE_BACK &&
                    wf.webView.canGoBack()
                ) {
                    wf.webView.goBack()
                    return true
                }
                return false
            }
            else -> {
                var view = this.view as SearchBar

                // Clearing the search field and switching the bar's search behaviour off returns
                // the visible bar to its idle state before the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && view.visibility == View.VISIBLE) {
                    view.hideKeyboard()
                    (view.findViewById<View>(R.id.search) as EditText).setText("")
                    view.toggleSearchBarBehaviour(false)
                    return true
                }
                return false

            }
        }
    }

}
