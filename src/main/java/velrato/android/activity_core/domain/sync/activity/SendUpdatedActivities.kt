/*
 * Pushes local edits of activities that already exist on the backend. call selects rows that have
 * an actinstid, dirty equal to 1, deleted equal to 0 and a non-null timestamp. For each one it
 * sends an edit request keyed by the activity's remoteId, then calls unmarkAsDeleted on the data
 * mapper. All the per-activity Singles are zipped by the requester, and the outcome goes to
 * OnSuccessLogTime or OnSyncError. There is no per-request onErrorResumeNext, so a failing edit
 * passes its error into zipSingles instead of a substitute value.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Sends the activities in the local database that have been changed locally (dirty flag set) to the backend.
 */
class SendUpdatedActivities @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityRequester: ActivityRequester

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "updated activities updated")
        val onError = OnSyncError(singleSubscriber)

        // The dirty equal to 1 filter limits the upload to rows changed locally. The actinstid IS
        // NOT NULL filter leaves never-posted rows to SendUnSyncedActivities.
        val sendUpdatedActivitiesQuery = SqlQueryBuilder()
                .from("actinst")
                .where("actinstid").isNotNull()
                .and(ActivityTable.dirty).equalTo(1)
                .and(ActivityTable.deleted).equalTo(0)
                .and(ActivityTable.timestamp).isNotNull()

        // The remoteId!! relies on the query above having left only synced rows. A null would
        // throw inside the flatMap and end up at onError.
        activityRepository.queryActivities(sendUpdatedActivitiesQuery.build())
                .flatMap { activities ->
                    activityRequester.zipSingles(activities.map { activity ->
                        activityRequester.editActivity(activity.remoteId!!, activityRequester.toRequestBody(activity))
                            .flatMap { activityDataMapper.unmarkAsDeleted(activity) }
                    })
                }
                .subscribe(onSuccess, onError)
    }
}
