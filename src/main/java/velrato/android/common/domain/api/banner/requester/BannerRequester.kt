/*
 * Injectable API requester for banners that holds a banner response parser and a banner mapper.
 */
package velrato.android.common.domain.api.banner.requester

import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.domain.api.banner.response.BannerApiResponseParser
import velrato.android.common.domain.model.banner.BannerMapper
import javax.inject.Inject

class BannerRequester @Inject constructor() : ApiRequester() {

    /**
     * These fields are field-injected, so they are set only after the injector has run on this
     * instance, and reading them earlier throws.
     */
    @Inject
    internal lateinit var apiResponseParser: BannerApiResponseParser
    @Inject
    internal lateinit var bannerMapper: BannerMapper
}
