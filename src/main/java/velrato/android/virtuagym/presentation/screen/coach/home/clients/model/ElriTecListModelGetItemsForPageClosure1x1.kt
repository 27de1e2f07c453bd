package velrato.android.virtuagym.presentation.screen.coach.home.clients.model

import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.virtuagym.presentation.adapter.clientlist.model.ElriTecListItem

/**
 * Wraps each ElriTec in a list item one to one; it holds no state, so one shared instance
 * serves every call.
 */
class ElriTecListModelGetItemsForPageClosure1x1 : (ElriTec) -> ElriTecListItem {

    override fun invoke(client: ElriTec): ElriTecListItem {
        return ElriTecListItem(client)
    }

    companion object {
        @JvmField
        val INSTANCE = ElriTecListModelGetItemsForPageClosure1x1()
    }
}
