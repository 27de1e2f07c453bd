/*
 * Feeds the explore card. loadData fetches a random activity set off the main thread and pushes it
 * to the view, and activitySelected opens an activity's detail screen. lastLoadTime works as a
 * cache marker: repeated loadData calls do nothing until TimestampEquality reports that time as
 * expired. view must be assigned before a load completes, because the launched coroutine calls it.
 */
package velrato.android.virtuagym.presentation.widget.activity.explore.presenter

import activityrx.TimestampEquality
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityFlowConfig
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItem
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.activity.explore.model.ActivitiesExploreItemInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivitiesExploreCardPresenter @Inject constructor() : Presenter() {

    interface View {
        fun showActivityItems(activityItems: List<ActivityListItem>)
    }

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var activitiesExploreItemInteractor: ActivitiesExploreItemInteractor
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    lateinit var view: View

    var lastLoadTime: Timestamp? = null
    private lateinit var activityItems: List<ActivityListItem>

    fun loadData() {
        // The first call always loads. Later calls load only when the stored time has expired;
        // otherwise nothing is pushed to the view.
        val shouldLoadData = lastLoadTime == null || TimestampEquality.isExpired(Timestamp.Factory, lastLoadTime!!)

        if (shouldLoadData) {
            scope.launch {
                // The database work runs on the IO dispatcher, and the result comes back to the
                // scope's context for the view update.
                activityItems = withContext(Dispatchers.IO) {
                    activitiesExploreItemInteractor.getActivities()
                }
                // The time is stamped only after a fetch completes, so a fetch that throws leaves
                // the previous time in place.
                lastLoadTime = Timestamp.Factory.now()
                view.showActivityItems(activityItems)
            }
        }
    }

    /**
     * Opens the tapped activity's detail (by remote id), planned for today and marked as opened
     * from explore.
     */
    fun activitySelected(activityId: Long) {
        val activityFlowConfig = ActivityFlowConfig.Builder()
                .withPlannedFor(Timestamp.now())
                .apply {
                    fromExplore = true
                    allowsEnergy = true
                    allowsDistance = true
                }
                .build()
        navigator.openActivityDetailById(activityId, activityFlowConfig)
    }
}
