/*
 * Sets up the challenge grid adapter by registering a delegate adapter for each view type, and
 * recounts joined challenges every time the list is replaced. ChallengeOverviewItemDecoration
 * reads that count to shift column spacing when the list starts with a header.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.util.SparseArray

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.overview.model.ChallengeItem

class ChallengeGridAdapter(onItemClick: (Challenge) -> Unit) : MultiViewTypeAdapter() {

    /**
     * Number of rows that are ChallengeItems with a joined challenge; it stays 0 until setItems
     * runs.
     */
    var proCount = 0

    companion object {}

    object ChallengeViewType {
        const val SUB_HEADER = 1
        const val ITEM = 2
    }

    private val delegateAdapters: SparseArray<ViewTypeDelegateAdapter>

    override fun getDelegateAdapters() = delegateAdapters

    init {
        delegateAdapters = SparseArray()
        delegateAdapters.put(ChallengeViewType.SUB_HEADER, ChallengeSubHeaderItemDelegateAdapter())
        // A null itemWidth keeps the tile at the size set by its layout.
        delegateAdapters.put(ChallengeViewType.ITEM, ChallengeItemDelegateAdapter(null, onItemClick))
        // With stable ids on, each row's getStableId must be unique; sub-headers take theirs
        // counting down from Long.MAX_VALUE.
        setHasStableIds(true)
    }

    override fun setItems(items: List<ListItem>) {
        super.setItems(items)
        // Rows that are not ChallengeItems, such as sub-headers, fail the safe cast and count as
        // not joined.
        proCount = items.filter { listItem ->
            (listItem as? ChallengeItem)?.challenge?.joined == true
        }.size
    }
}
