/*
 * Search bar listener that stores each query, null included, in the presenter's model and reloads
 * the client list with it.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import velrato.android.common.presentation.widget.search.FixedSearchBar

class CoachHomeClientListFragmentInitSearchBarClosure(
    private val fragment: CoachHomeClientListFragment
) : FixedSearchBar.Listener {
    override fun onQueryChanged(query: String?) {
        fragment.presenter.apply {
            model.searchQuery = query
            loadClientsList()
        }
    }
}
