/*
 * Connects the networking auth token interface to stored preferences, reading and writing the
 * access and refresh tokens under profile keys.
 */
package velrato.android.common.data.api

import velrato.android.common.VelratoAppBase
import velrato.android.networking.factory.AuthTokenInteractor

class MicroservicesRetrofitFactoryInitAuthTokenInteractorClosure : AuthTokenInteractor {
    override fun getRefreshToken(): String {
        // A missing token yields the literal text "empty" rather than null, because the interface
        // returns a non-null String.
        val refreshToken = VelratoAppBase.prefs.getStringOrNull("profile.authentication_refresh_token")
        refreshToken?.let {
            return refreshToken
        } ?: return "empty"
    }

    override fun getAccessToken(): String {
        val accessToken = VelratoAppBase.prefs.getStringOrNull("profile.authentication_access_token")
        accessToken?.let {
            return accessToken
        } ?: return "empty"
    }

    /**
     * The setters overwrite the same keys that the getters read back.
     */
    override fun setAccessToken(newAccessToken: String) {
        VelratoAppBase.prefs.putString("profile.authentication_access_token", newAccessToken)
    }

    override fun setRefreshToken(refreshToken: String) {
        VelratoAppBase.prefs.putString("profile.authentication_refresh_token", refreshToken)
    }
}
