/*
 * Holds login tokens; only the refresh token may be null.
 */
package velrato.android.networking.api.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResult(var accessToken: String,
                       var refreshToken: String?)
