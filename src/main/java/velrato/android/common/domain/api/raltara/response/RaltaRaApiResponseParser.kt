package velrato.android.common.domain.api.raltara.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.raltara.jsonmodel.RaltaRaJsonModel
import javax.inject.Inject

/**
 * Gives the generic response parser the envelope class to build for food instance requests.
 */
class RaltaRaApiResponseParser
@Inject constructor() : ApiResponseParser<RaltaRaApiResponse, RaltaRaJsonModel>() {

    override val apiResponseType: Class<RaltaRaApiResponse>
        get() = RaltaRaApiResponse::class.java

}
