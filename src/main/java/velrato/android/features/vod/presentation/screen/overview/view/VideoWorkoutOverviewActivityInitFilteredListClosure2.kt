/*
 * Shows the loading indicator as soon as the user starts dragging the filtered list.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import androidx.recyclerview.widget.RecyclerView

internal class VideoWorkoutOverviewActivityInitFilteredListClosure2(
    private val activity: VideoWorkoutOverviewActivity,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // No other scroll state hides the indicator here, and every state still reaches the base
        // listener.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) activity.presenter.view.showLoadingIndicator()
        super.onScrollStateChanged(recyclerView, newState)
    }
}
