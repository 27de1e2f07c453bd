/*
 * Fetches and updates the current user over the API. A GET response passes through a chain of map
 * steps: it records the device-server clock offset, parses the JSON, maps models to User entities
 * and keeps the first. A PUT sends the mapped user and then, if a stored flag asks for it, pushes
 * the user's height as a body metric. All collaborators are field-injected, so they must be set
 * before any request method runs.
 */
package velrato.android.common.domain.api.user.requester

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.request.ApiRequestGet
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.bodymetric.requester.BodyMetricRequester
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestPut
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.model.bodymetric.BodyMetricMapper
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import rx.Single
import rx.functions.Func1
import javax.inject.Inject

open class UserRequester @Inject constructor() : ApiRequester(), IUserRequester {
    @Inject
    lateinit var apiResponseParser: UserCurrentApiResponseParser

    @Inject
    lateinit var userMapper: UserMapper

    @Inject
    lateinit var bodyMetricMapper: BodyMetricMapper

    @Inject
    lateinit var bodyMetricRequester: BodyMetricRequester

    @Inject
    lateinit var appPackage: AppPackage

    /**
     * Reads appPackage when called, so it throws if that lateinit field has not yet been injected.
     */
    override fun getCurrentUser(): Single<User> = requestUser(
        UserCurrentApiRequestGet(appPackage)
    )

    override fun putCurrentUser(remoteUser: User): Single<ApiResponse> {
        val requestBody = userMapper.toRequestBody(remoteUser)

        return sendRequest(UserCurrentApiRequestPut(requestBody))
            .map(SendUserHeightIfNeeded(remoteUser))
    }

    /**
     * first() throws on an empty list, which turns an empty parse result into an error of the
     * returned Single.
     */
    fun requestUser(apiRequest: ApiRequestGet): Single<User> {
        val getUserPipeline = sendRequest(apiRequest)
            .map(StoreDeviceServerTimeOffset())
            .map(ParseApiResponseToJsonModels(apiResponseParser))
            .map(MapJsonModelsToEntities(userMapper))
            .map { users -> users.first() }

        return getUserPipeline
    }

    // Stores the difference between the device time and the server timestamp of the response
    inner class StoreDeviceServerTimeOffset : Func1<ApiResponse, ApiResponse> {
        override fun call(apiResponse: ApiResponse): ApiResponse {
            // For v0 URLs the server time is read as plain seconds; other URLs go through
            // fromLocalSeconds. An unparseable body falls back to the device clock, which gives an
            // offset near zero.
            val timestamp = try {
                val serverTimestamp = JSONObject(apiResponse.responseBody).getLong("timestamp")

                if (apiResponse.requestUrl.contains("v0")) {
                    Timestamp.fromSeconds(serverTimestamp)
                } else {
                    Timestamp.fromLocalSeconds(serverTimestamp)
                }
            } catch (e: JSONException) {
                Logger.recordThrowable(e)
                Timestamp.now()
            }

            val now = timestamp.timeInSeconds
            // The offset is device seconds minus server seconds: a device time of 1000 and a
            // server time of 990 store 10. A non-positive server time stores nothing.
            if (now > 0) {
                val appServerTimeSeconds = Timestamp.now().timeInSeconds
                VelratoAppBase.prefs.putLong("device_server_time_offset_seconds", appServerTimeSeconds - now)
            }

            return apiResponse
        }
    }

    inner class SendUserHeightIfNeeded(private val mUser: User) : Func1<ApiResponse, ApiResponse> {
        override fun call(apiResponse: ApiResponse): ApiResponse {
            // The flag stays set until a height upload succeeds, so a failed or thrown upload is
            // tried again after the next user PUT.
            val needToPushHeight = VelratoAppBase.prefs.getBoolean("profile.need_to_push_height", false)

            if (needToPushHeight) {
                // runBlocking holds the thread running this map step until the upload finishes.
                // Errors are logged, and the original user response is still returned.
                runBlocking {
                    val heightBodyMetric = bodyMetricMapper.toHeightBodyMetric(mUser)

                    try {
                        val putBodyMetricResponse = bodyMetricRequester.putBodyMetric(heightBodyMetric)

                        if (putBodyMetricResponse.isSuccessful) {
                            VelratoAppBase.prefs.putBoolean("profile.need_to_push_height", false)
                        }
                    } catch (throwable: Throwable) {
                        Logger.recordThrowable(throwable)
                    }
                }
            }

            return apiResponse
        }
    }
}
