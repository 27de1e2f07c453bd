/*
 * Uploads food plans that match a local query to the server and stores the plan ids the server
 * returns. call selects the matching rows and passes the resulting list to
 * SendFoodPlansAsPutRequests. That step turns each plan into a PUT request chained to SetRemoteId.
 * It then combines all of those singles through the requester's zipSingles into one Single, which
 * the subscriber's success logger and error handler observe.
 */
package velrato.android.common.domain.sync.task.foodplan

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.http.HttpResponse
import velrato.android.common.domain.api.foodplan.request.FoodPlanApiRequestPut
import velrato.android.common.domain.api.foodplan.requester.FoodPlanRequester
import velrato.android.common.domain.db.foodplan.FoodPlanDataMapper
import velrato.android.common.domain.db.foodplan.FoodPlanRepository
import velrato.android.common.domain.model.foodplan.FoodPlan
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import javax.inject.Inject

class SendUnSyncedFoodPlans
@Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: FoodPlanRequester

    @Inject
    lateinit var repository: FoodPlanRepository

    private var dataMapper: FoodPlanDataMapper = FoodPlanDataMapper()

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        val onSyncError = OnSyncError(singleSubscriber)
        val onSuccessLogTime = OnSuccessLogTime<Any?>(singleSubscriber,
                "unsynced food plans synced")

        val builder = SqlQueryBuilder()
        builder.from("food_plan")
        // Matches rows whose id column is null or whose dirty column equals 1.
        builder.where("id").isNull().or("dirty").equalTo(1)
        // Rows come back ordered by timestamp_edit, so the requests are built in that order.
        builder.orderBy("timestamp_edit")

        repository.queryFoodPlans(builder.build())
                .flatMap(SendFoodPlansAsPutRequests())
                .subscribe(onSuccessLogTime, onSyncError)
    }

    inner class SendFoodPlansAsPutRequests : Func1<List<FoodPlan?>, Single<*>> {
        override fun call(foodPlans: List<FoodPlan?>): Single<*> {
            val singles = ArrayList<Single<*>>()
            for (foodPlan in foodPlans) {
                // The !! throws a NullPointerException if the query list holds a null element;
                // each plan gets its own request single.
                val putRequest = requester.mapper.toJsonRequestBody(foodPlan!!)
                singles.add(
                        requester.sendRequest(FoodPlanApiRequestPut(putRequest))
                                .flatMap(SetRemoteId(foodPlan))
                )
            }
            return requester.zipSingles(singles)
        }

        inner class SetRemoteId(private val foodPlan: FoodPlan) : Func1<Any, Single<*>> {
            override fun call(response: Any): Single<*> {
                // The cast throws a ClassCastException unless the response is an ApiResponse,
                // which is then read through its HttpResponse type.
                val httpResponse: HttpResponse = response as ApiResponse
                var planId: Long?
                try {
                    val responseBody = httpResponse.responseBody
                    // Expects a body like {"result": {"plan_id": 42}}; a missing key or malformed
                    // JSON is recorded through the logger and leaves planId null.
                    val resultJson = JSONObject(responseBody).getJSONObject("result")
                    Logger.logWithTag(httpResponse.requestUrl, "Request URL")
                    Logger.logWithTag(responseBody, "Response JSON")
                    planId = resultJson.getLong("plan_id")
                } catch (e: JSONException) {
                    planId = null
                    Logger.recordThrowable(e)
                }

                return dataMapper.setRemoteId(foodPlan, planId!!)
            }
        }
    }
}
