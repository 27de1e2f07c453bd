/*
 * Row click handler for the client list that saves the tapped client unless the freemium client
 * limit blocks it.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import velrato.android.virtuagym.presentation.adapter.clientlist.model.CoachClientListItem
import velrato.android.virtuagym.presentation.adapter.clientlist.view.CoachClientListAdapter

class CoachHomeClientListFragmentInitRecyclerViewClosure2(
    private val fragment: CoachHomeClientListFragment
) : CoachClientListAdapter.ItemClickListener {
    override fun onItemLongClick(item: CoachClientListItem) {
        // Empty
    }

    override fun onItemClick(item: CoachClientListItem) {
        fragment.presenter.apply {
            // Without freemium coaching every tap saves the client; with it, an exceeded limit
            // shows the client details prompt with the membership's maxClients instead.
            if (clubFeatures.isFreemiumCoachingEnabled()) {
                val client = item.client
                when {
                    isClientLimitExceeded() -> view.showClientDetails(client,
                        coachMembership.maxClients)
                    else -> saveClient(client)
                }
            } else {
                saveClient(item.client)
            }
        }
    }

}
