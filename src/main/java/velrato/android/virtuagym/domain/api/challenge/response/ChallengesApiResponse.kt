/*
 * A response envelope whose result holds the full list of challenges.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel

@JsonObject
class ChallengesApiResponse : BaseApiResponse<ChallengeJsonModel>() {

    /**
     * Starts as an empty list, so it is never null, even when the response has no result field.
     */
    @JsonField
    var result: MutableList<ChallengeJsonModel> = ArrayList()

    /**
     * Returns the same list object as result, not a copy, so changes through results also change
     * result.
     */
    override val results: MutableList<ChallengeJsonModel>
        get() {
        return result
    }

}
