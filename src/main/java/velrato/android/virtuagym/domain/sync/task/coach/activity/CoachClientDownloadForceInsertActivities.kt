/*
 * Plugs one coach client into the DownloadForceInsertActivities flow, used when no activity
 * timestamp is stored for the client. It supplies the client's activities, fetched page by page
 * through the injected requester. It also supplies a timestamp updater for the client's member id
 * with the ACTIVITY option. coachClient must be set before either hook runs.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.sync.activity.DownloadForceInsertActivities
import velrato.android.coaching.domain.api.client.requester.CoachClientActivityRequester
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import rx.functions.Action1
import javax.inject.Inject

class CoachClientDownloadForceInsertActivities @Inject constructor() :
    DownloadForceInsertActivities() {

    @Inject lateinit var requester: CoachClientActivityRequester

    /**
     * Read by both overrides; unset, it throws UninitializedPropertyAccessException.
     */
    lateinit var coachClient: CoachClient

    override suspend fun requestActivities(): MutableList<Activity> {
        // The client is set on the requester before every fetch, so the list is always that of the
        // client held here.
        requester.coachClient = coachClient
        return requester.getAllByPagination().toMutableList()
    }

    override fun createTimestampUpdater(singleSubscriber: SingleSubscriber<in Long>): Action1<Int> {
        // Only the Action1 part of the cast is checked at runtime; a null memberId throws before
        // the cast.
        @Suppress("UNCHECKED_CAST")
        return CoachClientOnSuccessUpdateSyncTimestamp(
            singleSubscriber, "Activities force inserted for user ${coachClient.userId}",
            coachClient.memberId!!,
            CoachClientSyncTimestampTracker.Options.ACTIVITY
        ) as Action1<Int>
    }
}
