/*
 * Carries an access token, its expiry value and its type, read through
 * VideoOnDemandTokenResponseJsonAdapter.
 */
package velrato.android.features.vod.domain.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoOnDemandTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val token_type: String
)
