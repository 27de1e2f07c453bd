package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class SendDeletedActivities @Inject constructor() : Single.OnSubscribe<Any?> {

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityRequester: ActivityRequester

    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        val onSuccessLogTime = OnSuccessLogTime<Any?>(singleSubscriber, "deleted activities deleted")
        val onSyncError = OnSyncError(singleSubscriber)

        // Fire a API request for every activity that is deleted AND has a remoteID already.
        val queryBuilder = SqlQueryBuilder().selectAll()
        queryBuilder.from("actinst")
        queryBuilder.where("actinstid")
        queryBuilder.isNotNull()
        queryBuilder.and(ActivityTable.deleted)
        queryBuilder.equalTo(1)
        queryBuilder.and(ActivityTable.timestamp)
        queryBuilder.isNotNull()
        // All matching rows go in one request; success and failure are both passed on to the
        // caller's subscriber.
        activityRepository
                .queryActivities(queryBuilder.build())
                .flatMap { activities -> activityRequester.deleteActivities(activities) }
                .subscribe(onSuccessLogTime, onSyncError)
    }

}
