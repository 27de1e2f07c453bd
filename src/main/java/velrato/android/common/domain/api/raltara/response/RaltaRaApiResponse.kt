package velrato.android.common.domain.api.raltara.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.raltara.jsonmodel.RaltaRaJsonModel

/**
 * Envelope of a page of food instances; other envelope fields come from the base response.
 */
@JsonObject
class RaltaRaApiResponse : BaseApiResponse<RaltaRaJsonModel>() {

    @JsonField var result: List<RaltaRaJsonModel> = arrayListOf()

    override val results: List<RaltaRaJsonModel>
        get() = result

}
