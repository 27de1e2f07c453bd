/*
 * Represents a grid sub-header row whose stable id counts down from Long.MAX_VALUE by ordinal, so
 * ordinal 2 gives Long.MAX_VALUE − 2.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import velrato.android.common.presentation.adapter.ListItem

class ChallengeSubHeaderItem(val ordinal: Int, val title: String) : ListItem {

    override fun getViewType(): Int = ChallengeGridAdapter.ChallengeViewType.SUB_HEADER

    override fun getStableId(): Long = Long.MAX_VALUE - ordinal
}
