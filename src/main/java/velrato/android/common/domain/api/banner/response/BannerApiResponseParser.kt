/*
 * Ties the generic API response parser to the banner types by reporting BannerApiResponse as the
 * class that responses are parsed into.
 */
package velrato.android.common.domain.api.banner.response

import velrato.android.common.data.json.ApiResponseParser
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel
import javax.inject.Inject

class BannerApiResponseParser @Inject internal constructor() : ApiResponseParser<BannerApiResponse, BannerJsonModel>() {

    override val apiResponseType: Class<BannerApiResponse>
        get() {
        return BannerApiResponse::class.java
    }
}
