/*
 * Search bar listener that copies each changed query into the presenter's filter and reloads.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import velrato.android.common.presentation.widget.search.FixedSearchBar

internal class WorkoutOverviewActivityInitSearchbarClosure (
    private val activity: WorkoutOverviewActivity
) : FixedSearchBar.Listener {
    override fun onQueryChanged(query: String?) {
        with(activity.presenter) {
            // The query may be null and is stored as is; it is set before reloadData so the reload
            // sees it.
            filter.searchQuery = query
            reloadData()
        }
    }
}
