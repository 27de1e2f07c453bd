/*
 * Gives the generic ApiResponseParser, through an injectable no-argument constructor, the concrete
 * response class to parse food definition payloads into.
 */
package velrato.android.common.domain.api.fooddefinition.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel
import javax.inject.Inject

class FoodDefinitionApiResponseParser @Inject constructor() : ApiResponseParser<FoodDefinitionApiResponse, FoodDefinitionJsonModel>() {
    /**
     * A class token is needed because the generic type argument is erased at runtime.
     */
    override val apiResponseType: Class<FoodDefinitionApiResponse>
        get() = FoodDefinitionApiResponse::class.java
}
