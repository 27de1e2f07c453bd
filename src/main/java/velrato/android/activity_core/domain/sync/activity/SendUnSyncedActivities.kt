/*
 * Uploads local activities that have no remote id yet and stores the id the backend returns. call
 * selects the rows and passes the list to SendActivitiesAsPostRequests. That class builds one POST
 * Single per activity, chains each to UpdateLocalActivityWithRemoteId, and zips them through the
 * requester. UpdateLocalActivityWithRemoteId parses the response, then updates the local row with
 * the new id or deletes it. A failure in any single activity's chain is logged and replaced by 0,
 * so the other activities still finish. An error from the query itself reaches OnSyncError.
 */
package velrato.android.activity_core.domain.sync.activity

import velrato.android.activity_core.domain.api.activity.request.ActivityApiRequestPost
import velrato.android.activity_core.domain.api.activity.requester.ActivityRequester
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import javax.inject.Inject

/**
 * Sends all activities to the backend that have a null id. When we get a response back from the backend with the new
 * activity id again, update the local activity using the local id. If no id can be read from the response, the local
 * activity is deleted.
 */
class SendUnSyncedActivities @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityRequester: ActivityRequester

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    /**
     * Entry point run when the Single is subscribed; it reports through the given subscriber only
     * via onSuccess or onError below.
     */
    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "unsynced activities synced")
        val onError = OnSyncError(singleSubscriber)

        // Only rows with a null actinstid, deleted equal to 0 and a non-null timestamp are sent. A
        // row whose post fails keeps its null id, so the next run selects it again.
        activityRepository.queryActivities(SqlQueryBuilder().from("actinst").where("actinstid").isNull().and(ActivityTable.deleted).equalTo(0).and(ActivityTable.timestamp).isNotNull().build())
                .flatMap(SendActivitiesAsPostRequests())
                .subscribe(onSuccess, onError)
    }

    inner class SendActivitiesAsPostRequests : Func1<List<Activity>, Single<Number>> {
        val parent: SendUnSyncedActivities get() = this@SendUnSyncedActivities

        /**
         * Each request is built lazily as a Single, and nothing is sent until zipSingles
         * subscribes to them.
         */
        override fun call(activities: List<Activity>): Single<Number> {

            val postedActivities = ArrayList<Single<Int>>()
            for (activity in activities) {
                // The mapper step is inside the chain guarded by onErrorResumeNext. Errors from
                // updating or deleting the row are therefore swallowed and logged too, not only
                // network errors.
                val singleResponse = activityRequester
                        .sendRequest(ActivityApiRequestPost(activityRequester.toRequestBody(activity)))
                        .flatMap(UpdateLocalActivityWithRemoteId(activity))
                        .onErrorResumeNext { throwable ->
                            Logger.recordThrowable(throwable)
                            // Emitting 0 instead of an error keeps one failed activity from
                            // failing the zipped Single and with it the whole sync.
                            Single.just(0)
                        }
                postedActivities.add(singleResponse)
            }

            return activityRequester.zipSingles(postedActivities)
        }
    }

    /**
     * Created once per activity, so call knows which local row the response belongs to.
     */
    inner class UpdateLocalActivityWithRemoteId(val activity: Activity)
        : Func1<ApiResponse, Single<Int>> {

        override fun call(response: ApiResponse): Single<Int> {
            // Stays null unless the whole JSON path below parses; null is the signal to delete.
            var remoteId: Long? = null
            try {
                Logger.logWithTag(response.requestUrl, "Request URL")
                Logger.logWithTag(response.responseBody, "Response JSON")

                // Expects a body shaped like {"result":{"act_inst_id":123}}. A missing key, a
                // non-numeric value or invalid JSON throws JSONException, which leaves remoteId
                // null.
                remoteId = JSONObject(response.responseBody).getJSONObject("result").getLong("act_inst_id")

            } catch (e: JSONException) {
                Logger.logWithDefaultTag("Parse error : " + response.responseBody)
                Logger.recordThrowable(e)
            }

            // Example: a body of {"result":{}} gives a null remoteId, so the local activity is
            // deleted rather than retried. A body with act_inst_id 123 instead updates the row's
            // id to 123.
            if (remoteId == null) {
                return activityDataMapper.deleteActivity(activity)
            } else {
                return activityDataMapper.updateId(activity, remoteId)
            }
        }
    }
}
