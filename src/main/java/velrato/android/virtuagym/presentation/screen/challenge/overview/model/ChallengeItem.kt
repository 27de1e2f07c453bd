/*
 * Wraps a Challenge as an adapter list row whose stable id is the challenge's remote id and whose
 * view type is 2.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.model.challenge.Challenge

data class ChallengeItem(val challenge: Challenge, val showJoinedState: Boolean) : ListItem {
    override fun getStableId(): Long = challenge.remoteId

    override fun getViewType(): Int = 2
}
