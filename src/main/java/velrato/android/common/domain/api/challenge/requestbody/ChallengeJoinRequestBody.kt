/*
 * Request body carrying the single integer join value.
 */
package velrato.android.common.domain.api.challenge.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengeJoinRequestBody(
    val join: Int
)
