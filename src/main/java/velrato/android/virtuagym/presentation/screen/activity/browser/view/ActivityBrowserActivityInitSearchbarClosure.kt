/*
 * Each query change stores the query, which may be null, in the presenter model's searchText and
 * then asks the presenter to refresh its data.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import velrato.android.common.presentation.widget.search.FixedSearchBar

class ActivityBrowserActivityInitSearchbarClosure(val activity: ActivityBrowserActivity) :
    FixedSearchBar.Listener {
    override fun onQueryChanged(query: String?) {
        val presenter = activity.presenter
        presenter.model.searchText = query
        presenter.updateData()
    }
}
