/*
 * Carries one credit change for a club member as the JSON body sent to the credit API, where only
 * valid_until may be null.
 */
package velrato.android.coaching.domain.api.credit.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubMemberCreditRequestBody(
    var member_id: Long,
    var service_type: String,
    var credit_amount: Int,
    var notes: String,
    var client_id: String,
    var valid_until: String?
)
