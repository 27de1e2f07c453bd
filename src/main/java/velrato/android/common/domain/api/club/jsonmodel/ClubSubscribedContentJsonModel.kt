/*
 * Pairs a club id, 0 by default, with a list of content type strings that starts empty, for
 * LoganSquare mapping.
 */
package velrato.android.common.domain.api.club.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class ClubSubscribedContentJsonModel : JsonModel {
    @JsonField
    var club_id: Long = 0
    @JsonField
    var content_types: List<String> = ArrayList()
}
