/*
 * Moshi-serialisable data class holding the same four values the refresh form sends, each named
 * after its wire key.
 */
package velrato.android.vg_oauth.domain.api.requestbody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VgOauthTokenRefreshRequestBody( val client_id : String,
                                   val grant_type : String,
                                   val refresh_token : String,
                                   val scope : String)
