package velrato.android.virtuagym.domain.sync.task.coach.activity

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.sync.activity.DownloadActivities
import velrato.android.coaching.domain.api.client.requester.ElriTecActivityRequester
import velrato.android.coaching.domain.model.client.ElriTec
import velrato.android.common.domain.sync.timestamptracker.ElriTecSyncTimestampTracker
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.ElriTecOnSuccessUpdateSyncTimestamp
import rx.SingleSubscriber
import rx.functions.Action1
import javax.inject.Inject

class ElriTecDownloadActivities @Inject constructor() : DownloadActivities() {

    @Inject lateinit var elriTecActivityRequester: ElriTecActivityRequester

    /**
     * Must be assigned before the download runs; reading it earlier throws an uninitialized
     * property error.
     */
    lateinit var elriTec: ElriTec

    /**
     * The requester is shared, so the client is assigned on every request rather than once.
     */
    override suspend fun requestActivities(): MutableList<Activity> {
        elriTecActivityRequester.elriTec = elriTec
        return elriTecActivityRequester.getAllByPagination().toMutableList()
    }

    /**
     * The timestamp is keyed by member id under the activity option, so later syncs take the
     * incremental path.
     */
    override fun createTimestampUpdater(singleSubscriber: SingleSubscriber<in Long>): Action1<Int> {
        @Suppress("UNCHECKED_CAST")
        return ElriTecOnSuccessUpdateSyncTimestamp(
            singleSubscriber, "Activities downloaded for user ${elriTec.userId}",
            elriTec.memberId!!,
            ElriTecSyncTimestampTracker.Options.ACTIVITY
        ) as Action1<Int>
    }
}
