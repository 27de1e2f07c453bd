/*
 * A GET response body that holds club member credit records in "result".
 */
package velrato.android.coaching.domain.api.credit.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.credit.jsonmodel.ClubMemberCreditJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

/**
 * Implements GetResponseWithListResult with ClubMemberCreditJsonModel as the element type.
 */
@JsonClass(generateAdapter = true)
data class ClubMemberCreditGetResponse(override var result: List<ClubMemberCreditJsonModel>) : GetResponseWithListResult<ClubMemberCreditJsonModel>
