/*
 * Function object that wraps each CoachClient in a CoachClientListItem; the companion's @JvmField
 * INSTANCE is a static field, so Java callers share one stateless mapper.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.model

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem

class CoachClientListModelGetItemsForPageClosure1x1 : (CoachClient) -> CoachClientListItem {

    override fun invoke(client: CoachClient): CoachClientListItem {
        return CoachClientListItem(client)
    }

    companion object {
        @JvmField
        val INSTANCE = CoachClientListModelGetItemsForPageClosure1x1()
    }
}
