/*
 * Row model for the coach client list: the client, a mutable selection flag, and clientId, which
 * is read once from getLocalMemberId when the item is built.
 */
package velrato.android.virtuagym.presentation.adapter.clientlist.model

import velrato.android.coaching.domain.model.client.CoachClient

class CoachClientListItem(
    val client: CoachClient,
    var selected: Boolean = false
) {
    val clientId = client.getLocalMemberId()
}
