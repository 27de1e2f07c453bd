/*
 * Sends food definition API requests and turns the responses into FoodDefinition entities.
 * requestList sends a GET and parses the response into JSON models with the injected parser. It
 * then maps those models to entities with the injected mapper, all inside one Single.
 * createRequestBody builds PUT bodies using the content language from the mapper's user details.
 * Both lateinit fields must be injected before either method is called.
 */
package velrato.android.common.domain.api.fooddefinition.requester

import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.api.fooddefinition.requestbody.FoodDefinitionJsonRequestBody
import velrato.android.common.domain.api.fooddefinition.response.FoodDefinitionApiResponseParser
import velrato.android.common.domain.model.fooddefinition.FoodDefinition
import velrato.android.common.domain.model.fooddefinition.FoodDefinitionMapper
import javax.inject.Inject
import rx.Single

class FoodDefinitionRequester @Inject constructor() : ApiRequester() {
    /**
     * FoodDefinitionRequesterGetUsedClosure also reads apiResponseParser and foodDefinitionMapper
     * directly to parse each page.
     */
    @Inject lateinit var apiResponseParser: FoodDefinitionApiResponseParser
    @Inject lateinit var foodDefinitionMapper: FoodDefinitionMapper

    fun requestList(get: ApiRequestGet): Single<List<FoodDefinition>> {
        return sendRequest(get)
            .map(ParseApiResponseToJsonModels(apiResponseParser))
            .map(MapJsonModelsToEntities(foodDefinitionMapper))
    }

    fun createRequestBody(definition: FoodDefinition): FoodDefinitionJsonRequestBody {
        // This language comes from the mapper's user details, not from the "profile.content_lang"
        // preference that the GET requests read.
        val contentLanguage = foodDefinitionMapper.userDetails.contentLanguage
        return FoodDefinitionJsonRequestBody(definition, contentLanguage)
    }
}
