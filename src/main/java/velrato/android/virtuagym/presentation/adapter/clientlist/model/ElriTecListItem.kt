package velrato.android.virtuagym.presentation.adapter.clientlist.model

import velrato.android.coaching.domain.model.client.ElriTec

class ElriTecListItem(
    val client: ElriTec,
    var selected: Boolean = false
) {
    /**
     * Read once at construction, so it keeps the id of the client passed in.
     */
    val clientId = client.getLocalMemberId()
}
