/*
 * Mutable JSON binding for a challenge, which LoganSquare fills and ChallengeMapper turns into a
 * Challenge. With the naming policy, each camelCase property reads the snake_case key of the same
 * name. When a key is absent, its field keeps the default shown.
 */
package velrato.android.virtuagym.domain.model.challenge

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class ChallengeJsonModel : JsonModel {

    @JsonField
    var goalValue = 0.0

    @JsonField
    var startTimestamp: Int = 0

    @JsonField(name = ["is_combined_progress"])
    var isCombinedProgress = false

    @JsonField
    var challengeId: Long = 0

    @JsonField
    var progressValue: Double = 0.toDouble()

    @JsonField
    var progressPerc: Int = 0

    @JsonField
    var joined: Boolean = false

    @JsonField
    var endTimestamp: Int = 0

    @JsonField
    var recurringTime: Int = 0

    @JsonField
    var clubId: Int = 0

    /**
     * Stays null when the key is missing, unlike the other fields, which fall back to zero, false
     * or an empty string.
     */
    @JsonField
    var numberOfParticipants: Int? = null

    @JsonField(name = ["is_personal"])
    var isPersonal = false

    /**
     * Arrives as an integer, and the mapper treats only 1 as true.
     */
    @JsonField(name = ["is_pro_only"])
    var isProOnly: Int = 0

    @JsonField
    var name: String = ""

    /**
     * Read from the descr key and passed on as Challenge.description.
     */
    @JsonField
    var descr: String = ""

    @JsonField
    var summary: String = ""

    @JsonField
    var unit: String = ""

    @JsonField
    var rewardImage: String = ""

    @JsonField
    var rewardName: String = ""

    @JsonField
    var thumb: String = ""

    @JsonField
    var type: String = ""
}
