/*
 * Scroll listener that clears focus and hides the keyboard on the search bar as soon as the user
 * starts dragging the list. Every other scroll state only reaches the superclass.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import androidx.appcompat.R
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.widget.search.FixedSearchBar

class ActivityBrowserActivityInitListClosure(val activity: ActivityBrowserActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                activity.findViewById<FixedSearchBar>(R.id.search_bar)
                    .clearFocusAndHideKeyboard()
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
