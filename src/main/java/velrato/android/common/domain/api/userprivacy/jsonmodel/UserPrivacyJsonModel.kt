/*
 * Holds the user's privacy settings as nine strings. The matching mapper class exchanges each one
 * under a snake_case key, such as visibleName under visible_name. Each starts as an empty string,
 * which stays in place when the key is absent.
 */
package velrato.android.common.domain.api.userprivacy.jsonmodel

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject
class UserPrivacyJsonModel : JsonModel {

    @JsonField
    var visibleName = ""

    @JsonField
    var canSendMessagesAndBuddyInvites = ""

    @JsonField
    var viewProfile = ""

    @JsonField
    var viewProgressPictures = ""

    @JsonField
    var viewNutrition = ""

    @JsonField
    var viewProgressAndChallenges = ""

    @JsonField
    var viewFollowersAndFollowing = ""

    @JsonField
    var viewExercises = ""

    @JsonField
    var visibleOnLeaderboard = ""
}
