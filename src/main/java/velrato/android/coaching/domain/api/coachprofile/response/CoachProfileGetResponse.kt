/*
 * Holds the list of coach profiles that a club listing returns under the result key, exposed
 * through the shared list-result response interface.
 */
package velrato.android.coaching.domain.api.coachprofile.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.coachprofile.jsonmodel.CoachProfileJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class CoachProfileGetResponse (
        override var result: List<CoachProfileJsonModel>
) : GetResponseWithListResult<CoachProfileJsonModel>
