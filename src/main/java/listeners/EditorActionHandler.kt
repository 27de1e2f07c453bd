/*
 * Routes a keyboard editor action to one of five targets, picked by an integer code that each
 * public constructor fixes together with the target it stores. The private constructor keeps the
 * target as Any, so onEditorAction casts it back according to that code, and a mismatched pair
 * would fail the cast. Done actions run a callback or the field's done listener and return false.
 * Search actions hide the keyboard or press the dialog's positive button and return true, which
 * marks the action as consumed.
 */
package listeners

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.common.presentation.widget.search.SearchBar
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.ClubFinderSearchDialog

class EditorActionHandler private constructor(val view: Any, val function: Int) : TextView.OnEditorActionListener {

    constructor(callback: () -> Unit) : this(callback, 0)
    constructor(view: InputTypedEditText) : this(view, 1)
    constructor(fixedSearchBar: FixedSearchBar) : this(fixedSearchBar, 2)
    constructor(searchBar: SearchBar) : this(searchBar, 3)
    constructor(dialog: ClubFinderSearchDialog) : this(dialog, 4)

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when(function) {
            0 -> {
                val callback = view as () -> Unit
                // Returning false, even after the callback runs, leaves the action unconsumed, so
                // the platform's default handling of it still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    callback()
                }
                return false
            }
            1 -> {
                val inputTypedEditText = this.view as InputTypedEditText
                // Without a done listener the action is ignored and only the default handling
                // applies.
                if (inputTypedEditText.actionDoneListener != null && actionId == EditorInfo.IME_ACTION_DONE) {
                    inputTypedEditText.actionDoneListener!!.onActionDone()
                }
                return false
            }
            2 -> {
                val view = this.view as FixedSearchBar
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    view.hideKeyboard()
                    return true
                }
                return false
            }
            3 -> {
                val view = this.view as SearchBar
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    view.hideKeyboard()
                    return true
                }
                return false
            }
            else -> {
                val view = this.view as ClubFinderSearchDialog
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Takes the same path as tapping the dialog's positive button, so a keyboard
                    // search and a tap behave alike; the dialog must be an AlertDialog or the cast
                    // fails.
                    val button =
                        (view.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                    button.performClick()
                    return true
                }
                return false
            }
        }
    }

}
