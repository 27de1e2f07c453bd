/*
 * A response envelope that carries one challenge in result and shows it through the results list
 * the base response expects.
 */
package velrato.android.virtuagym.domain.api.challenge.response

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import velrato.android.common.data.api.response.BaseApiResponse
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel

@JsonObject
class ChallengeApiResponse : BaseApiResponse<ChallengeJsonModel>() {

    @JvmField @JsonField
    var result: ChallengeJsonModel? = null

    /**
     * Builds a new list on every read, holding no elements when result is null and one element
     * otherwise, so changes to the returned list never reach result.
     */
    override val results: MutableList<ChallengeJsonModel>
        get() {
        val list = ArrayList<ChallengeJsonModel>()
        result?.let {
            list.add(it)
        }
        return list
    }

}
