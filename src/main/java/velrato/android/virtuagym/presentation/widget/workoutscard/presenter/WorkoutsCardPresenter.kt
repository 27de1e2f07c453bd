/*
 * Presents the workouts card through the view interface it drives, and routes clicks to
 * navigation. Loading is done by a separate closure that receives this presenter. That closure
 * reads the presenter's view, interactor, user details, history model and subscriptions, so view
 * must be assigned before it runs.
 */
package velrato.android.virtuagym.presentation.widget.workoutscard.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.virtuagym.presentation.adapter.workoutcompact.model.WorkoutPreviewListItem
import androidx.annotation.StringRes
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.workout.history.model.WorkoutHistoryModel
import velrato.android.virtuagym.presentation.widget.workoutscard.model.WorkoutsCardInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class WorkoutsCardPresenter @Inject constructor() : Presenter() {
    /**
     * These are the callbacks the card is shown through; isViewActive also decides which loading
     * branch runs.
     */
    interface View {
        fun showNoDiscoverableWorkouts()
        fun hideCard()
        fun showWorkouts(workouts: List<ListItem>)
        fun showDiscoverCard()
        fun showHistory()
        fun showMessage(@StringRes message: Int)
        fun isViewActive(): Boolean
    }

    @Inject
    lateinit var interactor: WorkoutsCardInteractor

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var workoutHistoryModel: WorkoutHistoryModel

    @Inject
    lateinit var firebaseAnalyticsInteractor: FirebaseAnalyticsInteractor

    internal var isLoaded: Boolean = false

    lateinit var view: WorkoutsCardPresenter.View

    /**
     * Holds the subscriptions that the loading closure adds for its pending queries.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Opens the detail of the item's locally stored plan definition, dated now.
     */
    fun onWorkoutClicked(item: WorkoutPreviewListItem) {
        navigator.openWorkoutDetail(item.planDefinitionLocalId, Timestamp.now())
    }

    /**
     * Explore mode's "show all" and the promotion both open the workout overview from today.
     */
    fun onExploreButtonClicked() {
        navigator.openWorkoutOverview(Timestamp.now(), null)
    }

    fun onPromotionClicked() {
        navigator.openWorkoutOverview(Timestamp.now(), null)
    }

    fun onHistoryButtonClicked() {
        navigator.openWorkoutHistory()
    }

    companion object
}
