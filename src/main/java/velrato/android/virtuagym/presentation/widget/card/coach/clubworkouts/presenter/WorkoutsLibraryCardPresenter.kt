package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.browser.main.model.WorkoutBus
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.model.WorkoutsCardRetrieveInteractor

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

/**
 * Holds what the workouts-library card needs, but it has no methods: the card reads the
 * interactor, bus and navigator from it, and does its own loading and navigation.
 */
class WorkoutsLibraryCardPresenter @Inject constructor() : Presenter() {

    interface View {
        fun showContent2()
        fun showItems(items: List<ListItem>)
        fun showEmptyState()
    }

    companion object {
        /**
         * The card passes this as the query's row limit, so it shows at most ten workouts.
         */
        const val MAX_ITEMS_COUNT = 10
    }

    @Inject lateinit var retrieveInteractor: WorkoutsCardRetrieveInteractor
    @Inject lateinit var workoutBus: WorkoutBus
    @Inject lateinit var navigator: Navigator

    /**
     * The card clears this at the start of each refresh, so earlier load and click subscriptions
     * stop before new ones are added.
     */
    val subscriptions = CompositeSubscription()
    /**
     * The card assigns this in onContentShown, and the load callbacks read it. Reading it before
     * that assignment throws.
     */
    lateinit var view: View
}
