/*
 * RecyclerView adapter for the challenge card. It registers one delegate, which binds challenge
 * items under a fixed view type. MultiViewTypeAdapter fetches its delegates through
 * getDelegateAdapters, and the click callback is passed unchanged to that delegate.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.overview.grid.ChallengeItemDelegateAdapter

class ChallengeExploreCardAdapter(onItemClicked: (Challenge) -> Unit) : MultiViewTypeAdapter() {

    var viewTypeDelegates = SparseArray<ViewTypeDelegateAdapter>()

    init {
        // Stable ids let RecyclerView keep track of items across notifyDataSetChanged, so each
        // item needs a unique, unchanging id.
        setHasStableIds(true)

        // The card's item height value and click handler go straight to the shared challenge
        // delegate.
        viewTypeDelegates.put(ITEM_CHALLENGE, ChallengeItemDelegateAdapter(CONTENT_ITEM_HEIGHT, onItemClicked))
    }

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> {
        return viewTypeDelegates
    }

    companion object {
        private const val ITEM_CHALLENGE = 2
        private const val CONTENT_ITEM_HEIGHT = 0.425f
    }
}
