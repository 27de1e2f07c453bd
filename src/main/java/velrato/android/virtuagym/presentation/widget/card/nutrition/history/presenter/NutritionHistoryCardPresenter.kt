/*
 * Holds the nutrition history card's dependencies, a CompositeSubscription for its running
 * fetches, and the View contract the card implements. The card assigns view when its content is
 * shown, adds each fetch subscription here, and clears them on pause.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryRetrieveInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class NutritionHistoryCardPresenter @Inject constructor() : Presenter() {
    @Inject
    lateinit var retrieveInteractor: NutritionHistoryRetrieveInteractor
    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var foodAppNavigator: FoodAppNavigator
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * clear unsubscribes every fetch but leaves the composite usable, so fetches added after a
     * pause still run.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Reading this before the card assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var view: View

    interface View {
        fun showItems(items: List<NutritionHistoryItemJsonModel>, shouldDelayAnimation: Boolean)
        fun showDataError()
        fun showNoInternet()
        fun hideDataError()
        fun hideNoInternet()
        fun showContent()
    }
}
