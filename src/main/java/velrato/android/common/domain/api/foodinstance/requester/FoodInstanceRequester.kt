/*
 * Fetches food instances page by page through the pagination base, which is constructed with a
 * page size of 200. Each response is parsed into JSON models, and these are then mapped to
 * FoodInstance entities. When onPageLoadedListener is set, each parsed page also goes through the
 * listener's pageMapper, placed between two FoodInstanceCacheFunc steps that receive 0 and 1. The
 * injected parser and mapper, and any listener, must be set before a page is parsed.
 */
package velrato.android.common.domain.api.foodinstance.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.pagination.GetAllByPaginationV0
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.foodinstance.request.FoodInstanceApiRequestGet
import velrato.android.common.domain.api.foodinstance.response.FoodInstanceApiResponseParser
import velrato.android.common.domain.model.foodinstance.FoodInstance
import velrato.android.common.domain.model.foodinstance.FoodInstanceMapper
import app.foodinstance.FoodInstanceCacheFunc
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class FoodInstanceRequester @Inject constructor() : ApiRequester() {

    @Inject lateinit var foodInstanceApiResponseParser: FoodInstanceApiResponseParser
    @Inject lateinit var foodInstanceMapper: FoodInstanceMapper

    var onPageLoadedListener: OnPageLoadedListener? = null
    var foodInstances: MutableList<FoodInstance> = ArrayList()

    /**
     * Inner class, so each page request goes through this requester's sendRequest and reads its
     * listener.
     */
    inner class GetAllFoodInstancesByPagination : GetAllByPaginationV0<FoodInstance>(200) {

        override fun requestPage(page: Int, maxResults: Int): Single<ApiResponse> {
            return sendRequest(FoodInstanceApiRequestGet(page, maxResults))
        }

        override fun parseItems(apiResponse: ApiResponse): Single<List<FoodInstance>> {
            // Without a listener, the parsed list is returned as is. With a listener, its mapper
            // is applied through flatMap, and the whole chain is cast back to the list type this
            // method returns.
            return if (onPageLoadedListener == null) {
                parseApiResponse(this@FoodInstanceRequester, apiResponse)
            } else {
                (parseApiResponse(this@FoodInstanceRequester, apiResponse)
                        .map(FoodInstanceCacheFunc(this@FoodInstanceRequester, 0))
                        .flatMap(onPageLoadedListener!!.pageMapper as Func1<Any?, Single<Number>>)
                        .map(FoodInstanceCacheFunc(this@FoodInstanceRequester, 1))) as Single<List<FoodInstance>>
            }
        }
    }

    companion object {
        /**
         * Starts from Single.just, so parsing and mapping run as map steps of the returned Single.
         * They use the parser and mapper injected into the given requester.
         */
        fun parseApiResponse(foodInstanceRequester: FoodInstanceRequester, apiResponse: ApiResponse): Single<List<FoodInstance>> {
            return Single.just(apiResponse)
                    .map(ParseApiResponseToJsonModels(foodInstanceRequester.foodInstanceApiResponseParser))
                    .map(MapJsonModelsToEntities(foodInstanceRequester.foodInstanceMapper))
        }
    }

    /**
     * Supplied by the caller. Its pageMapper receives each parsed page and returns a Single of a
     * number.
     */
    interface OnPageLoadedListener {
        val pageMapper: Func1<List<FoodInstance>, Single<Number>>
    }
}
