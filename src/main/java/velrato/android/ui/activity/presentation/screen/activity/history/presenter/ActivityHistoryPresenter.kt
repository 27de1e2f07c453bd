/*
 * Declares the presenter for the activity history screen and the view contract it drives. The
 * retrieve and analytics interactors are field-injected, while the view is assigned by the screen
 * itself. The load closure reads both the interactor and the view's activity id, so both must be
 * set before it runs.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.presenter

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.screen.activity.history.model.ActivityHistoryRetrieveInteractor
import velrato.android.ui.activity.presentation.screen.activity.history.view.graph.ActivityHistoryGraphItem
import velrato.android.ui.activity.presentation.screen.activity.history.view.list.ActivityHistoryListItem
import javax.inject.Inject

class ActivityHistoryPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var retrieveInteractor: ActivityHistoryRetrieveInteractor

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Not injected; reading it before the screen assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View

    interface View {
        /**
         * Read by the load closure to choose whose history is retrieved.
         */
        val activityId: Long

        fun showGraph(activityDefinition: ActivityDefinition, items: List<ActivityHistoryGraphItem>)

        fun showList(activityDefinition: ActivityDefinition, items: List<ActivityHistoryListItem>)

        fun showTitle(activityDefinition: ActivityDefinition);
    }
}
