/*
 * Pushes every food barcode row whose dirty column is 1 to the server as a PUT and clears that
 * flag once the request succeeds. call loads those rows and maps them to FoodBarcode entities.
 * SendFoodBarcodesAsPutRequests pairs each barcode with its food definition and builds one request
 * Single per barcode, passed together to the requester. A success goes through CleanFoodBarcode, a
 * failure through SetBarcodeCleanIfFatal. Any barcode left dirty is selected again the next time
 * call runs.
 */
package velrato.android.common.domain.sync.task.fooddefinition

import app.data.rxmap.CursorQueryRunner
import app.data.rxmap.SqlQueryBuilderFactory
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.db.MapCursorToEntitiesFunction
import velrato.android.common.domain.api.foodbarcode.request.FoodBarcodeApiRequestPut
import velrato.android.common.domain.api.foodbarcode.requestbody.FoodBarcodeJsonRequestBody
import velrato.android.common.domain.api.foodbarcode.requester.FoodBarcodeRequester
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeDataMapper
import velrato.android.common.domain.db.foodbarcode.FoodBarcodeRepository
import velrato.android.common.domain.db.foodbarcode.operation.SetFoodBarcodeClean
import velrato.android.common.domain.db.fooddefinition.FoodDefinitionRepository
import velrato.android.common.domain.model.foodbarcode.FoodBarcode
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func1

class SendUnsyncedFoodBarcodes @Inject constructor() : Single.OnSubscribe<Any?> {

    /**
     * Filled by field injection; reading any of these lateinit fields before injection throws.
     */
    @Inject
    lateinit var dataMapper: FoodBarcodeDataMapper
    @Inject
    lateinit var foodDefinitionRepository: FoodDefinitionRepository

    @Inject
    lateinit var repository: FoodBarcodeRepository

    @Inject
    lateinit var requester: FoodBarcodeRequester

    override fun call(singleSubscriber: SingleSubscriber<in Any?>) {
        val onError = OnSyncError(singleSubscriber)
        val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "unsynced food barcodes synced")

        val query = SqlQueryBuilderFactory.create()
        query.from("food_barcode")
        query.where("dirty")
        // where and equalTo together restrict the query to rows whose dirty column equals 1; rows
        // already marked clean are never sent.
        query.equalTo(1)

        CursorQueryRunner.query(query.build())
                .map(MapCursorToEntitiesFunction(repository.mapper))
                .flatMap(SendFoodBarcodesAsPutRequests())
                .subscribe(onSuccess, onError)
    }

    inner class SendFoodBarcodesAsPutRequests : Func1<Any?, Single<*>> {
        override fun call(p0: Any?): Single<*> {
            val barcodes = p0 as List<FoodBarcode>
            val barcodesFoodDefinitions = mutableListOf<Single<*>>()
            for (barcode in barcodes) {
                // One Single per barcode: the definition lookup feeds PutFoodBarcodeAction, so the
                // list keeps query order.
                barcodesFoodDefinitions.add(foodDefinitionRepository.findById(barcode.localFoodId).flatMap(PutFoodBarcodeAction(barcode)))
            }

            return requester.zipSingles(barcodesFoodDefinitions)
        }

        inner class PutFoodBarcodeAction(val foodBarcode: FoodBarcode) : Func1<Any?, Single<*>> {
            override fun call(p0: Any?): Single<*> {
                val def = p0 as FoodDefinition?
                if (def?.urlId == null) {
                    return Single.just(0)
                } else {
                    return requester.sendRequest(FoodBarcodeApiRequestPut(FoodBarcodeJsonRequestBody(foodBarcode), def))
                            .flatMap(CleanFoodBarcode(foodBarcode))
                            .onErrorResumeNext(SetBarcodeCleanIfFatal(foodBarcode))
                }
            }
        }

        open inner class CleanFoodBarcode(val foodBarcode: FoodBarcode) : Func1<Any?, Single<Int>> {
            override fun call(p0: Any?): Single<Int> {
                p0 as ApiResponse // The request went through, so the barcode can be marked clean
                return SetFoodBarcodeClean(foodBarcode).asSingle()
            }
        }

        /**
         * A not-found error means the server has nothing to update, so the barcode is marked clean
         * and not sent again. Any other HTTP error yields 0 and leaves it dirty, so the next run
         * retries it.
         */
        inner class SetBarcodeCleanIfFatal(val barcode: FoodBarcode) : Func1<Throwable, Single<Int>> {
            override fun call(p0: Throwable): Single<Int> {
                val httpError = p0 as HttpError
                if(httpError.isNotFound) {
                    return SetFoodBarcodeClean(barcode).asSingle()
                } else {
                    // Other errors are ignored
                    return Single.just(0)
                }
            }
        }
    }
}
