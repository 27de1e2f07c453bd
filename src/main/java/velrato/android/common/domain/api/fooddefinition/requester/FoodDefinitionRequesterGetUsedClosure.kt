/*
 * Fetches used food definitions page by page through GetAllByPaginationV0, which is constructed
 * with 200. requestPage sends one FoodDefinitionApiRequestGetUsed through the shared requester.
 * parseItems applies to each page's response the same parse-then-map chain that
 * FoodDefinitionRequester.requestList uses.
 */
package velrato.android.common.domain.api.fooddefinition.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.pagination.GetAllByPaginationV0
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.fooddefinition.request.FoodDefinitionApiRequestGetUsed
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import rx.Single

class FoodDefinitionRequesterGetUsedClosure(val requester: FoodDefinitionRequester) : GetAllByPaginationV0<FoodDefinition>(200) {

    /**
     * page and maxResults come from the base class, and the request clamps both to at least 1.
     */
    override fun requestPage(page: Int, maxResults: Int): Single<ApiResponse> {
        return requester.sendRequest(
            FoodDefinitionApiRequestGetUsed(
                page,
                maxResults
            )
        )
    }

    override fun parseItems(apiResponse: ApiResponse): Single<List<FoodDefinition>> {
        // Single.just wraps a response that has already arrived, so parsing runs without another
        // network call.
        return Single.just(apiResponse)
            .map(ParseApiResponseToJsonModels(requester.apiResponseParser))
            .map(MapJsonModelsToEntities(requester.foodDefinitionMapper))
    }
}
