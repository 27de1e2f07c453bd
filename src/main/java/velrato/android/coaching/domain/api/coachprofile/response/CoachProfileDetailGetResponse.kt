/*
 * Holds one coach profile, wrapped under the JSON key result, for the detail endpoint.
 */
package velrato.android.coaching.domain.api.coachprofile.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel

@JsonClass(generateAdapter = true)
data class CoachProfileDetailGetResponse (
        var result: CoachProfileJsonModel
)
