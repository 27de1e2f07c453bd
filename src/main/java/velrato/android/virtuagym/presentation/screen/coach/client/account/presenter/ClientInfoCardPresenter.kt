/*
 * Declares a presenter that holds field-injected resource, navigation and coach-client repository
 * dependencies, plus a View that receives a list of navigation cards.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.account.presenter

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.accountnavigation.model.NavigationCardItem
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class ClientInfoCardPresenter @Inject constructor() : Presenter() {
    /**
     * Must be assigned before any access, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    /**
     * After this composite is unsubscribed, any subscription later added to it is unsubscribed
     * immediately, so replace it to start fresh.
     */
    var subscriptions = CompositeSubscription()

    companion object {
        const val GENERAL_TYPE = "general_info_type"
        const val ADDRESS_TYPE = "address_info_type"
        const val BANK_DETAILS_TYPE = "bank_details_type"
    }

    interface View {
        fun showNavigationCards(navigationCards: List<NavigationCardItem>)
    }
}
