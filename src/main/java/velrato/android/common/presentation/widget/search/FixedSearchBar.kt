/*
 * A search field view that inflates its layout into this ConstraintLayout, raises itself with
 * elevation and pads its root down by the status bar height. Every text edit goes as a string to a
 * single Listener and also shows or hides the clear icon. The clear icon empties the field, which
 * produces one more change carrying the empty string. The keyboard's search action only hides the
 * keyboard, and public helpers let the host set hints, text, colours, focus and keyboard state.
 */
package velrato.android.common.presentation.widget.search

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import velrato.android.common.extensions.getStatusBarHeight
import velrato.android.common.extensions.hide
import velrato.android.common.extensions.show
import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.android.synthetic.main.widget_fixed_search_bar.view.*

class FixedSearchBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    // Only one listener is held, and setListener replaces it; while none is set, edits go
    // unreported.
    private var listener: Listener? = null

    // When set, no status bar height is added to the top padding
    var skipStatusBarPadding = false
        set(value) {
            // Returning on an unchanged value keeps the top padding from being shifted twice by
            // the status bar height.
            if (field == value) return
            field = value
            elevation = if (value) 0f else resources.getDimension(R.dimen.searchbar_elevation)
            // The height is added or taken off relative to the current top padding, so true then
            // false restores the padding init set; e.g. 16px padding with a 24px bar: init gives
            // 40, true gives 16, false gives 40 again.
            val statusBarHeight = if (value) -resources.getStatusBarHeight() else resources.getStatusBarHeight()
            // coerceAtLeast(0) keeps the top padding from going negative when it is smaller than
            // the status bar height.
            search_bar_root.setPadding(search_bar_root.paddingLeft,
                    (search_bar_root.paddingTop + statusBarHeight).coerceAtLeast(0),
                    search_bar_root.paddingRight,
                    search_bar_root.paddingBottom)
        }

    init {
        inflate(context, R.layout.widget_fixed_search_bar, this)

        // skipStatusBarPadding is still false when init runs, so this branch always applies
        // elevation and status bar padding; its setter takes them off again.
        if (!skipStatusBarPadding) {
            elevation = resources.getDimension(R.dimen.searchbar_elevation)

            // Add the status bar height so that the text field is below the status bar
            search_bar_root.setPadding(search_bar_root.paddingLeft,
                    search_bar_root.paddingTop + resources.getStatusBarHeight(),
                    search_bar_root.paddingRight,
                    search_bar_root.paddingBottom)
        }

        // Returning false for every other action leaves those actions to the field's default
        // handling.
        search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                true
            } else {
                false
            }
        }

        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // This fires for programmatic changes too, from setText and the clear icon, so the
                // listener sees those queries as well.
                listener?.onQueryChanged(charSequence.toString())
                if (charSequence.isNotEmpty()) {
                    clear_icon.show()
                } else {
                    clear_icon.hide()
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        // Clearing goes through setText, so onTextChanged reports the empty query and hides this
        // icon.
        clear_icon.setOnClickListener { search.setText("") }
    }

    // The hint colour is reused for the search icon and the text colour for the clear icon.
    fun applyColors() {
        val backgroundTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.off_white))

        val hintTextColor = ContextCompat.getColor(context, R.color.medium_grey)
        val textColor = ContextCompat.getColor(context, R.color.fg_text_primary)

        search_background.backgroundTintList = backgroundTint
        search_icon.setColorFilter(hintTextColor)
        clear_icon.setColorFilter(textColor)
        search.setHintTextColor(hintTextColor)
        search.setTextColor(textColor)
    }

    fun setHint(@StringRes textId: Int) {
        search.setHint(textId)
    }

    fun setHint(text: String) {
        search.hint = text
    }

    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }

    fun clearFocusAndHideKeyboard() {
        search.clearFocus()
        hideKeyboard()
    }

    fun showKeyboard() {
        // The field is focused first so that the showSoftInput call below is aimed at a focused
        // view.
        search.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(search, 0);
    }

    fun getInput(): String {
        return search.text.toString()
    }

    fun setText(text: String) {
        search.setText(text)
    }

    /**
     * Tells the listener the field's current query once it has been cleared, so it receives the
     * empty string.
     */
    fun onSearchCleared() {
        listener?.onQueryChanged(getInput())
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onQueryChanged(query: String?)
    }
}
