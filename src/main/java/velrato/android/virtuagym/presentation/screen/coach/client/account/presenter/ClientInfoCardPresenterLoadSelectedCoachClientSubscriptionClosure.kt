/*
 * Builds the three account navigation cards for a coach client and passes them to the presenter's
 * view. It runs as a plain function on a possibly null client, and it reads the presenter's
 * resourceRetriever for the fallback subtitles, so the presenter must be injected first.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import velrato.android.virtuagym.pro.sportgooi.R

/**
 * Implements the function type directly, so an instance can be passed wherever a (CoachClient?) ->
 * Unit callback is expected.
 */
class ClientInfoCardPresenterLoadSelectedCoachClientSubscriptionClosure(
    private val presenter: ClientInfoCardPresenter
) : (CoachClient?) -> Unit {

    /**
     * A null client shows no cards, and the previous cards are left as they are.
     */
    override fun invoke(coachClient: CoachClient?) {
        coachClient?.let {
            // The order added here is the order shown: general, address, bank details.
            val navigationCards = ArrayList<NavigationCardItem>()
            // The subtitle joins first and last name with one space, so Ann and Lee give "Ann
            // Lee".
            navigationCards.add(
                NavigationCardItem(
                    R.drawable.ic_person,
                    R.string.client_info_general_info,
                    customSubtitle = it.firstname + " " + it.lastname,
                    type = ClientInfoCardPresenter.GENERAL_TYPE
                )
            )
            navigationCards.add(
                NavigationCardItem(
                    R.drawable.ic_location,
                    R.string.client_info_address,
                    customSubtitle = if (it.street.isNullOrEmpty()) {
                        // A null or empty street shows the add-address prompt instead of a blank
                        // subtitle.
                        presenter.resourceRetriever.getString(R.string.client_info_add_address)
                    } else {
                        it.street!!
                    },
                    type = ClientInfoCardPresenter.ADDRESS_TYPE
                )
            )
            navigationCards.add(
                NavigationCardItem(
                    R.drawable.ic_wallet,
                    R.string.client_info_bank_details,
                    customSubtitle = if (it.accountNumber.isNullOrEmpty()) {
                        // Same fallback rule as the address card: a null or empty account number
                        // shows the add-bank-details prompt.
                        presenter.resourceRetriever.getString(R.string.client_info_add_bank_details)
                    } else {
                        it.accountNumber!!
                    },
                    type = ClientInfoCardPresenter.BANK_DETAILS_TYPE
                )
            )
            // Requires view to be set before this runs, as it is a lateinit property.
            presenter.view.showNavigationCards(navigationCards)
        }
    }
}
