/*
 * Holds the credits a products card shows and puts them in display order. The card view stores
 * fetched credits in credits, then calls sortItems, which sorts them by service name ignoring
 * case, moves zero-amount credits behind the rest and keeps at most maxItems entries. The injected
 * requester, user details, mapper and deeplink handler are read by the card view, which also
 * assigns view.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.presenter

import velrato.android.coaching.domain.api.credit.requester.ClubMemberCreditApiRequester
import velrato.android.coaching.domain.model.credit.ClubMemberCredit
import velrato.android.coaching.domain.model.credit.ClubMemberCreditMapper
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import javax.inject.Inject

class HomeMeProductsCardPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var apiRequester: ClubMemberCreditApiRequester

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var deeplinkHandler: DeeplinkHandler

    @Inject
    lateinit var mapper: ClubMemberCreditMapper

    lateinit var view: View

    var credits: List<ClubMemberCredit> = emptyList()
    var maxItems: Int = 5

    /**
     * Example: a with amount 3, B with 0 and C with 2 sort to a, B, C; the split gives a, C and
     * then B; with maxItems 2 the result is a, C.
     */
    fun sortItems() {
        credits = credits.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.serviceName })

        // remove not available items and show them last
        val available = mutableListOf<ClubMemberCredit>()
        val notAvailable = mutableListOf<ClubMemberCredit>()
        credits.forEach { credit ->
            if (credit.creditAmount == 0) {
                notAvailable.add(credit)
            } else {
                available.add(credit)
            }
        }

        available.addAll(notAvailable)

        // only show max items
        credits = available.take(maxItems)

    }

    interface View {
        fun showLoader()
        fun hideLoader()
        fun showCredits(items: List<ClubMemberCredit>)
        fun showError()
    }
}
