/*
 * Builds the community list adapter by reusing the delegate map from a StreamAdapter and adding
 * two community rows: view type 0 draws the groups item and view type 1 draws the compose item.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.compose.view.CommunityComposeItemDelegateAdapter
import velrato.android.virtuagym.presentation.screen.home.community.view.groups.view.CommunityGroupsItemDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.view.adapter.StreamAdapter
import javax.inject.Inject

class HomeCommunityAdapter @Inject constructor() : MultiViewTypeAdapter() {

    val streamAdapter = StreamAdapter()

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        val delegateAdapters = streamAdapter.getDelegateAdapters()
        // SparseArray.put replaces any delegate already stored under key 0 or 1, so these two keys
        // end up mapped to the community rows.
        delegateAdapters.put(
            0,
            CommunityGroupsItemDelegateAdapter()
        )
        delegateAdapters.put(
            1,
            CommunityComposeItemDelegateAdapter()
        )
        return delegateAdapters
    }
}
