/*
 * Holds a short user record read from JSON with LoganSquare, mapping the snake_case keys onto
 * Kotlin properties.
 */
package velrato.android.common.domain.api.usercompact.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class UserCompactJsonModel : JsonModel {
    /**
     * The defaults of 0, false and empty strings stay in place for any key the JSON leaves out.
     */
    @JsonField(name = ["user_id"])
    var userId: Int = 0

    @JsonField(name = ["is_online"])
    var isOnline: Boolean = false

    @JsonField(name = ["user_displayname"])
    var displayName: String = ""

    @JsonField(name = ["user_avatar"])
    var avatar: String = ""
}
