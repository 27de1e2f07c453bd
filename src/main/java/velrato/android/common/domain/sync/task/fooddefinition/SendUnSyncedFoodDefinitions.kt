/*
 * Finds local food definitions that have no remote id or are marked dirty, sends each one to the
 * api, and reports the combined result through OnSuccessLogTime or OnSyncError. For each
 * definition, SendFoodDefinitionsAsPutRequests chooses a delete request, an image upload, or a put
 * request through sendFoodDefinition. An image upload stores the returned filename locally and
 * continues through FoodDefinitionImageFunc. A put stores the returned id and url_id, and a
 * not-found error on the put deletes the local definition through DeleteFoodDefinitions. The inner
 * classes reach the injected fields through the outer instance, so injection must finish before
 * call.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import app.actions.FoodDefinitionImageFunc
import app.activitydefinition.MultiActionFunction
import android.graphics.BitmapFactory
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.api.fooddefinition.request.FoodDefinitionApiRequestDelete
import velrato.android.common.domain.api.fooddefinition.request.FoodDefinitionApiRequestPut
import velrato.android.common.domain.api.fooddefinition.requester.FoodDefinitionRequester
import velrato.android.common.domain.api.image.ImageUploadRequester
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionDataMapper
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionRepository
import velrato.android.common.domain.db.fooddefinition.operation.DeleteFoodDefinitions
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.logging.Logger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1
import rx.internal.operators.SingleOperatorOnErrorResumeNext
import rx.internal.util.ScalarSynchronousSingle
import app.data.rxmap.SqlQueryBuilderFactory

/**
 * Sends the food definitions that have no remote id yet or are dirty to the api.
 */
class SendUnSyncedFoodDefinitions @Inject constructor(
        ) : Single.OnSubscribe<Any> {

    @Inject lateinit var repository: FoodDefinitionRepository

    @Inject lateinit var dataMapper: FoodDefinitionDataMapper

    @Inject lateinit var requester: FoodDefinitionRequester

    @Inject lateinit var imageUploadRequester: ImageUploadRequester

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        val onError = OnSyncError(singleSubscriber)
        val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "unsynced food definitions synced")

        // Select unsynced definitions from DB
        val query = SqlQueryBuilderFactory.create()
        // The query reads as: from food_definition where id is null or dirty = 1, ordered by
        // timestamp_edit, so the list comes back in edit order. Each condition call applies to the
        // column named just before it, so reordering these calls changes the filter.
        query.from("food_definition")
        query.where("id")
        query.isNull()
        query.or("dirty")
        query.equalTo(1)
        query.orderBy("timestamp_edit")

        repository.queryDefinitions(query.build())
                .flatMap(SendFoodDefinitionsAsPutRequests())
                .subscribe(onSuccess, onError)
    }

    /** Sends each food definition to the api, either as a delete request, as an image upload
     * or as a put request, and zips the results. */
    inner class SendFoodDefinitionsAsPutRequests : Func1<List<FoodDefinition>, Single<*>> {
        override fun call(foodDefinitions: List<FoodDefinition>): Single<*> {
            val apiResponseZip = foodDefinitions.
                    map {
                        // Only type 1 definitions that are deleted get a delete request. A deleted
                        // definition of any other type falls through to the image or put path.
                        if (it.type == 1 && it.isDeleted) {
                            // food definitions deleted locally are deleted remotely
                            requester.sendRequest(FoodDefinitionApiRequestDelete(it))
                                    .flatMap(MultiActionFunction(this@SendUnSyncedFoodDefinitions, it) as Func1<ApiResponse, Single<*>>)
                        } else {
                            val imageBitmap = it.imageBitmap

                            if (imageBitmap != null) {
                                // Decodes the whole stored byte array, from offset 0 to its size,
                                // back into a Bitmap for the upload.
                                val bitmap = BitmapFactory.decodeByteArray(imageBitmap, 0, imageBitmap.size);
                                imageUploadRequester.uploadImage(bitmap)
                                        .flatMap(UpdateLocalFoodDefinitionWithImageId(it))
                            } else {
                                // The companion function needs the outer instance passed
                                // explicitly, hence this@SendUnSyncedFoodDefinitions.
                                sendFoodDefinition(this@SendUnSyncedFoodDefinitions, it)
                            }
                        }
                    }

            // One Single per definition, in query order, is handed to zipSingles, which yields the
            // Single that call subscribes to.
            return requester.zipSingles(apiResponseZip)
        }
    }

    /**
     * Handles the image upload response for one definition by editing that same instance and
     * saving it under its localId. The bitmap is cleared so it is not uploaded again, and the
     * stored image becomes the returned filename.
     */
    inner class UpdateLocalFoodDefinitionWithImageId(
            val foodDefinition: FoodDefinition
    ) : Func1<ApiResponse, Single<*>> {
        override fun call(apiResponse: ApiResponse): Single<*> {
            try {
                val response = JSONObject(apiResponse.responseBody)
                // Expects a body like {"result":{"filename":"a.jpg"}}. A missing key throws
                // JSONException and drops into the catch.
                val filename = response.getJSONObject("result").getString("filename")
                foodDefinition.image = filename
                foodDefinition.imageBitmap = null
                foodDefinition.isDirty = true

                // Both branches save the definition the same way. Only the FoodDefinitionImageFunc
                // flag differs: 0 when isAllowedToAddOrEdit is true and 1 when it is false.
                return if (foodDefinition.isAllowedToAddOrEdit) {
                    dataMapper.insertOrUpdateWithLocalId(foodDefinition, foodDefinition.localId)
                            .flatMap(FoodDefinitionImageFunc(this@SendUnSyncedFoodDefinitions, this, 0) as Func1<Int, Single<*>>)
                } else {
                    dataMapper.insertOrUpdateWithLocalId(foodDefinition, foodDefinition.localId)
                            .flatMap(FoodDefinitionImageFunc(this@SendUnSyncedFoodDefinitions, this, 1) as Func1<Int, Single<*>>)
                }
            } catch (e: JSONException) {
                // On an unreadable response, the bitmap and dirty flag are cleared and saved
                // anyway. The image is dropped, and the JSON error does not reach the subscriber.
                Logger.recordThrowable(e)
                foodDefinition.imageBitmap = null
                foodDefinition.isDirty = false

                return dataMapper.insertOrUpdateWithLocalId(foodDefinition, foodDefinition.localId)
            }
        }
    }

    /** Updates the local food definition with the remote id and url id from the response.
     */
    inner class UpdateLocalFoodDefinitionWithRemoteId(val foodDefinition: FoodDefinition) : Func1<ApiResponse, Single<*>> {

        override fun call(response: ApiResponse): Single<*> {
            try {
                val responseBody = response.responseBody
                val jsonResponse = JSONObject(responseBody)
                val apiResult = jsonResponse.getJSONObject("result")

                // Logging comes after the result object is read, so a body without result skips
                // these log lines.
                Logger.logWithTag(response.requestUrl, "Request URL")
                Logger.logWithTag(responseBody, "Response JSON")

                // Both "id" and "url_id" must be present in "result". If either is missing, the
                // definition is logged, nothing is stored, and the Single emits null.
                val remoteFoodDefinitionId = apiResult.getString("id")
                val remoteFoodDefinitionIdHash = apiResult.getString("url_id")

                // Stores both remote identifiers on the local definition through the data mapper.
                // The returned Single is what sendFoodDefinition, and so the zip, receives for
                // this item.
                return dataMapper.setRemoteDefinitionId(foodDefinition, remoteFoodDefinitionId, remoteFoodDefinitionIdHash)
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
                // The exception is caught here, so it never reaches the
                // DeleteLocalDefinitionIfFatal handler that sendFoodDefinition attaches.
                return Single.just<Int?>(null)
            }
        }
    }

    /** Removes the local food definition if the error is a not found error. Otherwise do nothing.
     */
    inner class DeleteLocalDefinitionIfFatal(val foodDefinition: FoodDefinition) : Func1<HttpError, Single<*>> {

        /**
         * For example, a not-found error deletes the local definition. Any other error, such as a
         * server failure, leaves the row unchanged, so it still matches the unsynced query and is
         * sent again on the next run.
         */
        override fun call(httpError: HttpError): Single<*> {
            return if (httpError.isNotFound) {
                DeleteFoodDefinitions(listOf(foodDefinition)).asSingle()
            } else {
                ScalarSynchronousSingle.create(0) // Continue immediately.
            }
        }
    }

    companion object {
        /** Sends the food definition as a put request and stores the remote id. On an error the
         * local food definition is deleted if the error is fatal.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun sendFoodDefinition(definitions: SendUnSyncedFoodDefinitions, foodDefinition: FoodDefinition): Single<*> {
            val requestBody = definitions.requester.createRequestBody(foodDefinition)
            val request = definitions.requester.sendRequest(FoodDefinitionApiRequestPut(requestBody))
                    .flatMap(definitions.UpdateLocalFoodDefinitionWithRemoteId(foodDefinition))

            // This wraps both the put and the remote-id update, so a failure in either one resumes
            // with DeleteLocalDefinitionIfFatal instead of being emitted as an error.
            return Single.create(
                    SingleOperatorOnErrorResumeNext.withFunction(
                            request,
                            definitions.DeleteLocalDefinitionIfFatal(foodDefinition) as Func1<Throwable, Single<*>>))
        }
    }
}
