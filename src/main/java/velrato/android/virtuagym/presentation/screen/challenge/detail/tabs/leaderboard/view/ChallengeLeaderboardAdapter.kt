/*
 * Maps the leaderboard's two row kinds to their delegates, with view type 0 for the header row and
 * 1 for each ranked user row, and hands that map to MultiViewTypeAdapter through
 * getDelegateAdapters.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.util.SparseArray
import velrato.android.common.presentation.adapter.MultiViewTypeAdapter
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter

class ChallengeLeaderboardAdapter : MultiViewTypeAdapter() {

    override fun getDelegateAdapters(): SparseArray<ViewTypeDelegateAdapter> = delegates

    companion object {
        private const val HEADER_VIEW = 0
        private const val USER_VIEW = 1
    }

    private val delegates = SparseArray<ViewTypeDelegateAdapter>()

    /**
     * This block runs after delegates is initialised, because Kotlin runs property initialisers
     * and init blocks in source order, so it must stay below that field.
     */
    init {
        delegates.put(HEADER_VIEW, ChallengeLeaderboardHeaderItemDelegateAdapter())
        delegates.put(USER_VIEW, ChallengeLeaderboardUserItemDelegateAdapter())
        setHasStableIds(false)
    }
}
