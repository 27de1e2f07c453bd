/*
 * Moshi-generated model of the token endpoint's JSON reply. The snake_case property names match
 * the JSON keys, and every field is non-null, so a missing key fails decoding.
 */
package velrato.android.vg_oauth.domain.api.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshResponse(var refresh_token : String,
                            var expires_in : Int,
                            var access_token : String,
                            var refresh_expires_in : Int,
                            var token_type : String,
                            var session_state : String,
                            var scope : String)
