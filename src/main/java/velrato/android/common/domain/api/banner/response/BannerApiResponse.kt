/*
 * Response envelope for a list of banners, read and written through LoganSquare.
 */
package velrato.android.common.domain.api.banner.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel

@JsonObject
class BannerApiResponse : BaseApiResponse<BannerJsonModel>() {

    /**
     * The list starts empty, so a response without the field yields no banners; the custom mapper
     * reads and writes it under the key result.
     */
    @JsonField
    override var results: List<BannerJsonModel> = ArrayList()
}
