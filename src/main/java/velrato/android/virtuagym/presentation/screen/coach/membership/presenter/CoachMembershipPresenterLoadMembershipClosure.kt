/*
 * Fills the coach membership screen in one suspending pass. It runs the presenter's loadPrices,
 * stores the existing purchases so a later purchase can replace them, then sets the title, client
 * limits, action button text and cancel button from currentMembership.
 */
package velrato.android.virtuagym.presentation.screen.coach.membership.presenter

import velrato.android.common.domain.model.club.CoachMembership
import kotlinx.coroutines.CoroutineScope

class CoachMembershipPresenterLoadMembershipClosure(
    private val presenter: CoachMembershipPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(presenter) {
            loadPrices()

            // Relies on loadPrices having produced a billing client, since a null client throws
            // here. The result is what launchPurchaseFlow searches for a subscription to replace.
            purchases = coachIabInteractor.queryPurchases(billingClient = billingClient!!)

            // Types outside these four leave the title unchanged.
            when (currentMembership.type) {
                CoachMembership.Type.FREE -> {
                    view.setFreeMembershipScreenTitle()
                }
                CoachMembership.Type.SILVER -> {
                    view.setSilverMembershipScreenTitle()
                }
                CoachMembership.Type.GOLD -> {
                    view.setGoldMembershipScreenTitle()
                }
                CoachMembership.Type.DIAMOND -> {
                    view.setDiamondMembershipScreenTitle()
                }
                else -> {
                    // No-op
                }
            }

            // The client limits come from the tier enum, whatever tier the member is on.
            view.setAmountOfClientsSilverMembership(CoachMembership.Type.SILVER.maxClients)
            view.setAmountOfClientsGoldMembership(CoachMembership.Type.GOLD.maxClients)
            view.setAmountOfClientsDiamondMembership(CoachMembership.Type.DIAMOND.maxClients)

            // A FREE member gets the free button text and no cancel button. A SILVER member, for
            // example, gets the paid text and a visible cancel button.
            if (currentMembership.type == CoachMembership.Type.FREE) {
                view.setActionButtonTextFreeMembership()
            } else {
                view.setActionButtonTextPaidMembership()
            }

            if (currentMembership.type == CoachMembership.Type.FREE) {
                view.hideCancelMembershipButton()
            } else {
                view.showCancelMembershipButton()
            }
        }
    }
}
