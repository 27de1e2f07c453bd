package velrato.android.common.domain.api.foodinstance.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel
import javax.inject.Inject

/**
 * Gives the generic response parser the envelope class to build for food instance requests.
 */
class FoodInstanceApiResponseParser
@Inject constructor() : ApiResponseParser<FoodInstanceApiResponse, FoodInstanceJsonModel>() {

    override val apiResponseType: Class<FoodInstanceApiResponse>
        get() = FoodInstanceApiResponse::class.java

}
