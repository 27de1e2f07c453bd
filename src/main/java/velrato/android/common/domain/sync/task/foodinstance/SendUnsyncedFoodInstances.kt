/*
 * Sends food instances that are new or changed locally to the server and stores the id the server
 * returns. call selects the qualifying rows with the oldest edit first.
 * SendFoodInstancesAsPutRequests builds a PUT for each row, with a JSON body from
 * requester.foodInstanceMapper, chained to UpdateLocalFoodInstanceWithRemoteId, and
 * requester.zipSingles joins the chains. The outcome goes to OnSuccessLogTime or OnSyncError.
 */
package velrato.android.common.domain.sync.task.foodinstance

import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.http.HttpResponse
import velrato.android.common.domain.api.foodinstance.request.FoodInstanceApiRequestPut
import velrato.android.common.domain.api.foodinstance.requester.FoodInstanceRequester
import velrato.android.common.domain.db.foodinstance.FoodInstanceDataMapper
import velrato.android.common.domain.db.foodinstance.FoodInstanceRepository
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

class SendUnsyncedFoodInstances @Inject constructor() : Single.OnSubscribe<Any?> {

    // Dependencies
    @Inject lateinit var repository: FoodInstanceRepository
    @Inject lateinit var requester: FoodInstanceRequester
    @Inject lateinit var dataMapper: FoodInstanceDataMapper


    override fun call(foodInstanceSubscriber: SingleSubscriber<in Any?>) {

        val onError = OnSyncError(foodInstanceSubscriber)
        val event = OnSuccessLogTime<Any?>(
                foodInstanceSubscriber,
                "unsynced food instances synced"
        )
        // The condition groups as ((inst_id null AND deleted = 0) OR dirty = 1) AND food_id set. A
        // never-sent row that is not deleted qualifies, and so does any dirty row, even one marked
        // deleted or already holding an inst_id. A row with an empty or null food_id is never
        // sent.
        val query = SqlQueryBuilder()
                .appendRaw("SELECT * FROM food_instance" +
                        " WHERE ((inst_id is null and deleted=0)" +
                        " OR dirty = 1)" +
                        " AND (food_id != \"\"" +
                        "  AND food_id IS NOT NULL)" +
                        " ORDER BY timestamp_edit")
                .build()

        
        repository.queryFoodInstances(query)
                .flatMap(SendFoodInstancesAsPutRequests())
                .subscribe(event, onError)
    }

    inner class SendFoodInstancesAsPutRequests : Func1<Any, Single<*>> {

        @Suppress("UNCHECKED_CAST")
        override fun call(foodInstancesFromDb: Any?): Single<*> {
            val foodInstances = foodInstancesFromDb as List<FoodInstance>

            val foodInstanceApiRequestsInSingles = ArrayList<Single<*>>()
            for (foodInstance in foodInstances) {
                foodInstanceApiRequestsInSingles.add(
                        requester
                                .sendRequest(FoodInstanceApiRequestPut(
                                        requester.foodInstanceMapper.toJsonRequestBody(foodInstance)
                                ))
                                .flatMap(UpdateLocalFoodInstanceWithRemoteId(foodInstance))
                )
            }

            return requester.zipSingles(
                    foodInstanceApiRequestsInSingles
            )
        }

        open inner class UpdateLocalFoodInstanceWithRemoteId(
                val foodInstance: FoodInstance
        ) : Func1<Any?, Single<*>> {

            override fun call(response: Any?): Single<*> {
                // A response of any other type throws ClassCastException and fails this instance's
                // chain.
                val httpResponse = response as HttpResponse
                var remoteId: Long? = null

                try {
                    val jsonRoot = JSONObject(httpResponse.responseBody)
                    // A non-JSON body, or one missing result or result.inst_id, raises
                    // JSONException, which is recorded and leaves remoteId null. The URL and body
                    // are logged only after the result object is found.
                    val jsonResult = jsonRoot.getJSONObject("result")

                    Logger.logWithTag(httpResponse.requestUrl, "Request URL")
                    Logger.logWithTag(httpResponse.responseBody, "Response JSON")

                    remoteId = jsonResult.getLong("inst_id")
                } catch (e: JSONException) {
                    Logger.recordThrowable(e)
                }

                // If the id could not be read, the local row is left as it is and sent again on
                // the next sync.
                return if (remoteId == null) {
                    Single.just<Any?>(null)
                } else {
                    // The mapper gets the local instance together with the server's id. For
                    // example, a row sent with inst_id null and answered with result.inst_id 42 is
                    // updated with 42.
                    dataMapper
                            .updateFoodInstance(foodInstance, remoteId)
                }
            }
        }
    }
}
