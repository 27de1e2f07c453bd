/*
 * Fills the video workout overview's search bar with a query when the runnable is posted and run.
 */
package runnable

import android.view.View
import velrato.android.common.presentation.widget.search.FixedSearchBar
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity

/**
 * Puts [searchQuery] into the activity's search bar once posted.
 */
class SmoothScrollRunnable(private val activity: VideoWorkoutOverviewActivity, private val searchQuery: String) : Runnable {
    /**
     * The bar is looked up by id at run time, so it must be in the layout by then and be a
     * FixedSearchBar.
     */
    override fun run() {
        (activity.findViewById<View>(androidx.appcompat.R.id.search_bar) as FixedSearchBar).setText(searchQuery)
    }
}
