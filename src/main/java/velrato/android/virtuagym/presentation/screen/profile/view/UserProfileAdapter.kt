/*
 * Gives a single RecyclerView adapter that shows profile header, stats and stream items.
 * getDelegateAdapters takes the stream adapter's delegates and adds the two profile delegates to
 * them.
 */
package velrato.android.virtuagym.presentation.screen.profile.view

import android.util.SparseArray

import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.profile.view.header.view.UserProfileHeaderItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.profile.view.stats.view.UserProfileStatsItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter

class UserProfileAdapter : MultiViewTypeAdapter() {

    val streamAdapter = StreamAdapter()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        val delegateAdapters = streamAdapter.getDelegateAdapters()
        // SparseArray.put replaces any stream delegate already stored at view type 0 or 1.
        delegateAdapters.put(0, UserProfileHeaderItemDelegateAdapter())
        delegateAdapters.put(1, UserProfileStatsItemDelegateAdapter())
        return delegateAdapters
    }
}
