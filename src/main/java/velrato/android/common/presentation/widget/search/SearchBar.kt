/*
 * A card-shaped search field that opens and closes with a circular reveal centred near its left
 * edge. It forwards each text change to an optional query listener and tells a second listener
 * when a close animation has ended. PrimaryColor and DimensionConverter are injected in init right
 * after inflation, before the icon tint and elevation read them. toggleSearchBarBehaviour is the
 * hub: the cancel button, the back key in the field and the host all call it, and it pairs the
 * animation with focus and keyboard changes. setInitialSearchQueryState instead shows the bar at
 * once, with no animation, and pre-fills it.
 */
package velrato.android.common.presentation.widget.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.common.extensions.applyColorFilter
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.widget_search_bar.view.*

class SearchBar(context: Context, attrs: AttributeSet) : androidx.cardview.widget.CardView(context, attrs), View.OnClickListener {

    companion object {
        const val DEFAULT_STATE = 0
    }

    // Each listener is a single nullable slot, and its setter replaces any earlier one.
    private var queryTextChangedListener: OnQueryTextChangedListener? = null

    private var searchBarClosedListener: SearchBarClosedListener? = null

    // This is filled by injectSearchBar in init; being lateinit, it throws if read before that.
    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_search_bar, this)

        // Injection must happen here, before the icon tint and elevation below read the injected
        // fields.
        val injector = CommonInjector.getViewComponent(this)
        injector.injectSearchBar(this)

        val cancelSearchDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clear_white_24dp)
        val searchIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_search_24dp)

        // mutate gives each drawable its own state, so the colour filter below changes only these
        // copies and not the shared resource drawable.
        cancelSearchDrawable!!.mutate()
        searchIconDrawable!!.mutate()

        // Set icons from our resources
        cancel_search.setImageDrawable(cancelSearchDrawable)
        start_search.setImageDrawable(searchIconDrawable)

        // Set icon colours to primary color
        cancel_search.drawable.applyColorFilter(primaryColor.getColorValue())
        start_search.drawable.applyColorFilter(primaryColor.getColorValue())

        // The elevation is 5dp, converted to pixels by the injected converter.
        elevation = dimensionConverter.dpToPx(5f).toFloat()

        search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                true
            } else {
                false
            }
        }
        // Acting only on ACTION_UP closes the bar once per back press rather than on both the down
        // and up events.
        search.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                toggleSearchBarBehaviour(false)
                true
            } else {
                false
            }
        }

        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                queryTextChangedListener?.onQueryChanged(charSequence.toString())
            }
        })

        cancel_search.setOnClickListener(this)
    }

    fun hideKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
    }

    fun toggleSearchBarBehaviour(visible: Boolean) {
        // Opening a bar that is already visible skips the animation and only refocuses the field
        // and shows the keyboard.
        if (visible && visibility == View.VISIBLE) {
            search.requestFocus()
            showKeyboard()
        } else {
            val my = height / 2

            // The reveal is centered 72dp from the left edge, vertically in the middle
            val valueOverToolbar = 72
            val x = dimensionConverter.dpToPx(valueOverToolbar.toFloat())

            // Opening grows the circle from radius 0 to the view width, and closing shrinks it
            // from the width to 0; e.g. a 1080px-wide bar animates 0 to 1080 when opening.
            val startRadius = if (visible) 0 else width
            val endRadius = if (visible) width else 0

            var animation: Animator? = null

            animation = ViewAnimationUtils.createCircularReveal(this, x, my, startRadius.toFloat(), endRadius.toFloat())

            if (visible) {
                // The bar becomes visible before the animation starts so the reveal can be drawn;
                // when closing, it stays visible until onAnimationEnd sets GONE and notifies the
                // closed listener.
                visibility = View.VISIBLE
            } else {
                // Hide the view right away only when there is no animation to wait for
                if (animation != null) {
                    animation.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            visibility = View.GONE
                            searchBarClosedListener?.onSearchBarClosed()
                        }
                    })
                } else {
                    visibility = View.GONE
                }
            }

            animation?.start()

            // Focus and keyboard change as soon as the animation starts, not when it ends.
            if (visible) {
                search.requestFocus()
                showKeyboard()
            } else {
                hideKeyboard()
            }
        }
    }

    // SHOW_FORCED keeps the keyboard up until it is explicitly hidden.
    fun showKeyboard() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(search, InputMethodManager.SHOW_FORCED)
    }

    override fun onClick(view: View) {
        when (view) {
            // Clearing first reports the empty query to the query listener before the bar starts
            // closing.
            cancel_search -> {
                search.setText("")
                toggleSearchBarBehaviour(false)
            }
        }
    }

    // The bar is shown without the reveal or the keyboard, and setText also passes searchQuery to
    // the query listener.
    fun setInitialSearchQueryState(searchQuery: String) {
        visibility = View.VISIBLE
        search.setText(searchQuery)
    }

    fun setOnQueryTextChangedListener(queryTextChangedListener: OnQueryTextChangedListener) {
        this.queryTextChangedListener = queryTextChangedListener
    }

    fun setSearchBarClosedListener(searchBarClosedListener: SearchBarClosedListener) {
        this.searchBarClosedListener = searchBarClosedListener
    }

    // newQuery is declared nullable, but this class only ever passes the result of
    // charSequence.toString().
    interface OnQueryTextChangedListener {
        fun onQueryChanged(newQuery: String?)
    }

    interface SearchBarClosedListener {
        fun onSearchBarClosed()
    }
}
