/*
 * Finds local food portions still lacking a server id, PUTs each one whose food definition has a
 * url id, and writes the id from the reply back into the local row. call runs the SQL query, maps
 * the cursor to FoodPortion entities and hands the list to SendFoodPortionsAsPutRequests. That
 * class builds one Single per portion through PutFoodPortionAction. A successful reply then flows
 * into UpdateLocalFoodPortionWithRemoteId.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import app.activitydefinition.MultiActionFunction
import app.data.rxmap.CursorQueryRunner
import app.subscribe.FoodPortionOrCoachFunc
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.api.foodportion.request.FoodPortionApiRequestPut
import velrato.android.common.domain.api.foodportion.requestbody.FoodPortionJsonRequestBody
import velrato.android.common.domain.api.foodportion.requester.FoodPortionRequester
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionRepository
import velrato.android.common.domain.db.foodportion.FoodPortionDataMapper
import velrato.android.common.domain.db.foodportion.FoodPortionRepository
import velrato.android.common.domain.db.foodportion.operation.DeleteFoodPortion
import velrato.android.common.domain.db.foodportion.operation.SetRemoteId
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.foodportion.FoodPortion
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

/**
 * Puts the food portions that are not synced yet to the server and stores the remote id that
 * the server returns for each of them.
 */
class SendUnSyncedFoodPortions @Inject constructor() : Single.OnSubscribe<Any?> {

    /**
     * Filled by field injection after construction; reading any of these lateinit fields before
     * injection throws.
     */
    @Inject
    lateinit var repository: FoodPortionRepository

    @Inject
    lateinit var dataMapper: FoodPortionDataMapper

    @Inject
    lateinit var foodDefinitionRepository: FoodDefinitionRepository

    @Inject
    lateinit var requester: FoodPortionRequester

    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        val onSucces = OnSuccessLogTime<Any?>(singleSubscriber, "unsynced food portions synced")
        val onError = OnSyncError(singleSubscriber)

        val query = SqlQueryBuilder()
        // SQL gives AND priority over OR, so a row matches when portion_id is null, whatever its
        // definition, or when portion_id is 100 and the joined definition has a url id. The LEFT
        // JOIN keeps portions with no matching definition, whose url_id then reads as null.
        query.appendRaw("SELECT p.* FROM food_portion p LEFT JOIN food_definition d ON p.local_food_id = d._id" +
                        " WHERE p.portion_id is null OR p.portion_id = 100 AND d.url_id is not NULL")

        CursorQueryRunner.query(query.build())
                .map(MapCursorToEntitiesFunction(repository.foodPortionMapper))
                .flatMap(SendFoodPortionsAsPutRequests())
                .subscribe(onSucces, onError)
    }

    inner class SendFoodPortionsAsPutRequests : Func1<Any?, Single<*>> {
        override fun call(t: Any?): Single<*> {
            val foodPortions = t as List<FoodPortion>
            // Each portion's definition lookup is chained to its own PutFoodPortionAction, so the
            // list holds one Single per portion, in query order.
            val foodDefinitions = foodPortions.map {
                foodDefinitionRepository.findById(it.localFoodId).flatMap(PutFoodPortionAction(it))
            }
            return requester.zipSingles(foodDefinitions)
        }

        inner class PutFoodPortionAction(val foodPortion: FoodPortion) : Func1<Any?, Single<*>> {
            override fun call(p0: Any?): Single<*> {
                val def = p0 as FoodDefinition?
                return if (def != null && def.urlId != null) {
                    // Errors from the request or from storing the id are handed to a
                    // MultiActionFunction built from this task and this action, which supplies the
                    // replacement Single.
                    requester.sendRequest(FoodPortionApiRequestPut(FoodPortionJsonRequestBody(foodPortion), def))
                            .flatMap(UpdateLocalFoodPortionWithRemoteId(foodPortion))
                            .onErrorResumeNext(MultiActionFunction(this@SendUnSyncedFoodPortions, this) as Func1<Throwable, Single<Any?>>)
                } else {
                    // A missing definition, or one without a url id, gives no target for the
                    // request, so the portion is skipped with 0 and stays in the table for a later
                    // run.
                    Single.just(0)
                }
            }
        }
    }

    inner class UpdateLocalFoodPortionWithRemoteId(val foodPortion: FoodPortion) : Func1<Any?, Single<*>> {
        override fun call(apiResponse: Any?): Single<*> {
            return try {
                val response = apiResponse as ApiResponse
                // The body must be a JSON object whose result object holds an integer portion_id;
                // for example {"result":{"portion_id":42}} yields remoteId 42, stored as 42L.
                val jsonResponse = JSONObject(response.responseBody)
                val remoteId = jsonResponse
                        .getJSONObject("result")
                        .getInt("portion_id")
                return SetRemoteId(foodPortion, remoteId.toLong())
                        .asSingle()
                        .flatMap(FoodPortionOrCoachFunc(dataMapper, foodPortion, remoteId.toLong()) as Func1<Int, Single<*>>)
            } catch (ex: JSONException) {
                // Only JSON parsing failures land here; instead of being retried, the local
                // portion is deleted.
                Logger.recordThrowable(ex)
                return DeleteFoodPortion(foodPortion).asSingle()
            }
        }
    }
}
