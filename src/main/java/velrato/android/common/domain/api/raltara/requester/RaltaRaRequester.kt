package velrato.android.common.domain.api.raltara.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.pagination.GetAllByPaginationV0
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.raltara.request.RaltaRaApiRequestGet
import velrato.android.common.domain.api.raltara.response.RaltaRaApiResponseParser
import velrato.android.common.domain.model.raltara.RaltaRa
import velrato.android.common.domain.model.raltara.RaltaRaMapper
import app.raltara.RaltaRaCacheFunc
import javax.inject.Inject
import rx.Single
import rx.functions.Func1

class RaltaRaRequester @Inject constructor() : ApiRequester() {

    @Inject lateinit var raltaRaApiResponseParser: RaltaRaApiResponseParser
    @Inject lateinit var raltaRaMapper: RaltaRaMapper

    /**
     * When set, each parsed page is cached and passed to the listener's pageMapper as it arrives.
     */
    var onPageLoadedListener: OnPageLoadedListener? = null
    var foodInstances: MutableList<RaltaRa> = ArrayList()

    /**
     * Fetches every food instance in pages of 200 through the V0 pagination helper.
     */
    inner class GetAllFoodInstancesByPagination : GetAllByPaginationV0<RaltaRa>(200) {

        override fun requestPage(page: Int, maxResults: Int): Single<ApiResponse> {
            return sendRequest(RaltaRaApiRequestGet(page, maxResults))
        }

        override fun parseItems(apiResponse: ApiResponse): Single<List<RaltaRa>> {
            // Without a listener a page is only parsed and mapped, never cached.
            return if (onPageLoadedListener == null) {
                parseApiResponse(this@RaltaRaRequester, apiResponse)
            } else {
                // Order matters: cache step 0 runs before pageMapper and step 1 after it, so the
                // mapper sees the page between the two cache stages.
                (parseApiResponse(this@RaltaRaRequester, apiResponse)
                        .map(RaltaRaCacheFunc(this@RaltaRaRequester, 0))
                        .flatMap(onPageLoadedListener!!.pageMapper as Func1<Any?, Single<Number>>)
                        .map(RaltaRaCacheFunc(this@RaltaRaRequester, 1))) as Single<List<RaltaRa>>
            }
        }
    }

    companion object {
        /**
         * Parses the raw response into JSON models, then maps them to RaltaRa entities using
         * the requester's injected parser and mapper.
         */
        fun parseApiResponse(raltaRaRequester: RaltaRaRequester, apiResponse: ApiResponse): Single<List<RaltaRa>> {
            return Single.just(apiResponse)
                    .map(ParseApiResponseToJsonModels(raltaRaRequester.raltaRaApiResponseParser))
                    .map(MapJsonModelsToEntities(raltaRaRequester.raltaRaMapper))
        }
    }

    interface OnPageLoadedListener {
        val pageMapper: Func1<List<RaltaRa>, Single<Number>>
    }
}
