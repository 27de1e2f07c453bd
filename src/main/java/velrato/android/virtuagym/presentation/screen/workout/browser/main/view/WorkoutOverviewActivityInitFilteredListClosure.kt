/*
 * Scroll listener for the activity's list that, when the user starts dragging, asks the
 * presenter's view to show its refreshing indicator.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.view

import androidx.recyclerview.widget.RecyclerView

internal class WorkoutOverviewActivityInitFilteredListClosure(private val activity: WorkoutOverviewActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.presenter.view.showRefreshing()
        }
        // The base listener still receives every state, including the dragging state handled
        // above.
        super.onScrollStateChanged(recyclerView, newState)
    }
}
