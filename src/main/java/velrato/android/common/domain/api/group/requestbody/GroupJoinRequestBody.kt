/*
 * Moshi-serialized request body carrying one integer join value.
 */
package velrato.android.common.domain.api.group.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupJoinRequestBody(
        val join: Int
)
