package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import app.data.rxmap.DispatchFunc1
import velrato.android.activity_core.domain.model.activity.Activity
import javax.inject.Inject
import rx.functions.Func1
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
        // One request per row; a failed one is mapped on its own (DispatchFunc1), so it does not
        // fail the others or the sends after this step.
        activityRepository
                .queryActivities(queryBuilder.build())
                .flatMap(DispatchFunc1(this) as Func1<List<Activity>, Single<*>>)
                .subscribe(onSuccessLogTime, onSyncError)
    }

}
