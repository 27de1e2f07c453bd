/*
 * Sends user-settings GET and PUT requests through the base requester, scoping both to the current
 * user's club id. A fetch response is parsed from JSON into UserSettingsApiResponse and its
 * settingsModel is mapped to a UserSettings entity. Saving wraps the settings in a JSON body and
 * returns the raw ApiResponse without reading it. The injected mapper and user details must be set
 * before either method is called.
 */
package velrato.android.common.domain.api.usersettings.requester

import com.bluelinelabs.logansquare.LoganSquare

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usersettings.request.UserSettingsApiRequestGet
import velrato.android.common.domain.api.usersettings.request.UserSettingsApiRequestPut
import velrato.android.common.domain.api.usersettings.requestbody.UserSettingsRequestBody
import velrato.android.common.domain.api.usersettings.response.UserSettingsApiResponse
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.model.usersettings.UserSettingsMapper
import velrato.android.logging.Logger

import java.io.IOException

import javax.inject.Inject

import rx.Single
import rx.functions.Func1

class UserSettingsRequester @Inject constructor(): ApiRequester() {
    @Inject lateinit var userSettingsMapper: UserSettingsMapper
    @Inject lateinit var userDetails: UserDetails

    fun fetchUserSettings(): Single<UserSettings?> {
        // The parse step runs on the emitted response, so a failed request still completes the
        // Single, just with a null value.
        return sendRequest(UserSettingsApiRequestGet(userDetails.clubId)).map(ParseAppSettingsApiResponse())
    }

    /**
     * The club id argument here is userDetails.clubId, as in the fetch.
     */
    fun saveUserSettings(settings: UserSettings): Single<ApiResponse> {
        return sendRequest(UserSettingsApiRequestPut(UserSettingsRequestBody(settings), userDetails.clubId.toLong()))
    }

    /**
     * Declared inner so that call can reach the enclosing requester's injected userSettingsMapper.
     */
    inner class ParseAppSettingsApiResponse: Func1<ApiResponse, UserSettings?> {
        override fun call(response: ApiResponse): UserSettings? {
            // A non-success response skips parsing entirely and yields null.
            return if (response.isSuccess) {
                try {
                    val userSettingsApiResponse = LoganSquare.parse(response.responseBody, UserSettingsApiResponse::class.java)
                    userSettingsMapper.toEntity(userSettingsApiResponse.settingsModel)
                } catch (exception: IOException) {
                    Logger.recordThrowable(exception)
                    // Parse failures are logged and emitted as null instead of onError, so
                    // subscribers must handle a null settings value.
                    null
                }
            } else null
        }
    }
}
