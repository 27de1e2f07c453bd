/*
 * Holds one banner as mutable properties with defaults, which the LoganSquare mapper fills in key
 * by key. Any key missing from the JSON keeps its default.
 */
package velrato.android.common.domain.api.banner.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class BannerJsonModel : JsonModel {

    /**
     * Only the two validity bounds are nullable, so an absent bound stays distinct from 0.
     */
    @JsonField var validFrom: Long? = null
    @JsonField var validTill: Long? = null
    @JsonField var clubId = 0L
    @JsonField var target = 0
    @JsonField var deleted = 0
    @JsonField var timestampEdit = 0L
    @JsonField var id = 0L
    @JsonField var timestampCreated = 0L
    @JsonField var title = ""
    @JsonField var image = ""
    @JsonField var link = ""
    @JsonField var appLink = ""
    @JsonField var appLinkData = ""
}
