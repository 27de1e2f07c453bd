/*
 * Sends current-user requests, authenticated either by basic credentials or by the OAuth auth
 * type, through the inherited apiClient and turns each reply into an AccessResponse.
 * OnErrorResponse folds an HttpError back into an ApiResponse. ConstructAuthenticationResponse
 * then splits on isSuccess: a success is mapped to a User, and a failure keeps the response plus
 * any device-swap list parsed from its body. All collaborators are field-injected and must be set
 * before any request method runs.
 */
package velrato.android.common.domain.api.access

import app.access.user.AccessRequesterPutUserFunc
import com.bluelinelabs.logansquare.LoganSquare
import velrato.android.common.data.AppPackage
import velrato.android.common.data.api.errorhandling.HttpError
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.data.http.HttpRequester
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.data.rxjava.GetOne
import velrato.android.common.data.session.AuthType
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceResultJsonModel
import velrato.android.common.domain.api.access.requester.IAccessRequester
import velrato.android.common.domain.api.user.request.UserCurrentApiRequestGet
import velrato.android.common.domain.api.user.response.UserCurrentApiResponseParser
import velrato.android.common.domain.model.user.User
import velrato.android.common.domain.model.user.UserMapper
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.sportgooi.R
import java.io.IOException
import javax.inject.Inject
import rx.Single
import rx.functions.Func1
import app.data.rxmap.DispatchFunc1

open class AccessRequester @Inject constructor() : ApiRequester(), IAccessRequester {

    /**
     * apiResponseParser and userMapper are read only on the success path of
     * ConstructAuthenticationResponse, where the response body becomes a User.
     */
    @Inject lateinit var apiResponseParser: UserCurrentApiResponseParser
    @Inject lateinit var userMapper: UserMapper
    @Inject lateinit var appPackage: AppPackage
    @Inject lateinit var httpRequester: HttpRequester
    @Inject lateinit var resourceRetriever: ResourceRetriever

    /**
     * Because this goes through executeUserCurrentRequest, a rejected login arrives as an
     * AccessResponse value rather than as an error of the Single.
     */
    override fun requestAccess(email: String, password: String, oauthToken: String?): Single<AccessResponse> {
        return executeUserCurrentRequest(basicAuthUserRequest(email, password))
    }

    /**
     * Asks for the current user with these credentials; fails with the HttpError of the response
     * when the API rejects them. The secret is not read here.
     */
    fun checkCredentials(email: String, password: String, secret: String?): Single<ApiResponse> {
        // No OnErrorResponse or ConstructAuthenticationResponse step is applied, so the Single
        // emits the raw ApiResponse.
        return apiClient.send(basicAuthUserRequest(email, password))
    }

    /**
     * Each call builds an anonymous subclass that captures both arguments, so the request carries
     * exactly these credentials with the basic-auth type.
     */
    private fun basicAuthUserRequest(email: String, password: String): UserCurrentApiRequestGet {
        return object : UserCurrentApiRequestGet(appPackage) {

            override fun getAuthType(): AuthType {
                return AuthType.AUTH_TYPE_BASIC_AUTH
            }

            override fun getUsername(): String {
                return email
            }

            override fun getPassword(): String {
                return password
            }
        }
    }

    override suspend fun requestAccessSuspend(oauthToken: String?): AccessResponse {
        val authenticationGet = object : UserCurrentApiRequestGet(appPackage) {

            override fun getAuthType(): AuthType {
                return AuthType.AUTH_TYPE_VG_OAUTH
            }

        }

        // Awaits the same pipeline as requestAccess, so HTTP errors still come back as an
        // AccessResponse value.
        return executeUserCurrentRequest(authenticationGet).awaitSingle()
    }

    override fun requestAccessWithFlag(username: String, password: String, activateMultiDevice: Boolean?): Single<AccessResponse> {
        // Fetches from the address held in the hostname_api_ipify string resource. The fetched
        // String is then passed, with the credentials, the flag and this requester, to
        // AccessRequesterPutUserFunc, whose Single becomes the result.
        return httpRequester.fetch(resourceRetriever.getString(R.string.hostname_api_ipify))
                             .flatMap(AccessRequesterPutUserFunc(username, password, activateMultiDevice, this) as Func1<String, Single<AccessResponse>>)
    }

    /**
     * Failed requests are mapped back into an ApiResponse before the success check, so HTTP
     * errors end up as an AccessResponse; other failures are passed on as errors.
     */
    fun executeUserCurrentRequest(authenticationGet: UserCurrentApiRequestGet): Single<AccessResponse> {
        val responseSingle = apiClient.send(authenticationGet)
        // Example: a 401 reply makes send fail with an HttpError, onErrorReturn turns it into an
        // ApiResponse carrying 401, and flatMap hands that to ConstructAuthenticationResponse. An
        // IOException instead stays an error, and flatMap never runs.
        return responseSingle.onErrorReturn(OnErrorResponse()).flatMap<AccessResponse>(ConstructAuthenticationResponse())
    }

    // Turns a failed request into a regular API response so it can still be inspected.
    inner class OnErrorResponse : Func1<Throwable, ApiResponse> {

        override fun call(httpError: Throwable): ApiResponse {
            // Rethrowing inside call means onErrorReturn cannot recover a non-HttpError, so the
            // Single fails with the original throwable.
            val httpResponse = (httpError as? HttpError ?: throw httpError).response
            return ApiResponse(
                    httpResponse.statusCode,
                    httpResponse.statusMessage,
                    httpResponse.responseBody,
                    httpResponse.requestMethod,
                    httpResponse.requestUrl)
        }
    }

    inner class ConstructAuthenticationResponse : Func1<ApiResponse, Single<AccessResponse>> {

        override fun call(response: ApiResponse): Single<AccessResponse> {
            return if (response.isSuccess) {
                // On the success path the body is parsed into JSON models, mapped to entities with
                // userMapper, passed through GetOne, and combined with the response by
                // DispatchFunc1.
                Single.just(response)
                        .map(ParseApiResponseToJsonModels(apiResponseParser))
                        .map(MapJsonModelsToEntities(userMapper))
                        .map(GetOne<User>())
                        .map(DispatchFunc1(response) as Func1<User?, AccessResponse>)
            } else {
                // An unsuccessful response body may describe the devices available for swapping.
                try {
                    // parse returns null when the body is not a JSON object, so devicesToSwap can
                    // be null even when no exception is thrown.
                    val limitedDeviceResultJsonModel = LoganSquare.parse(response.responseBody, LimitedDeviceResultJsonModel::class.java)
                    Single.just(AccessResponse(null, response, limitedDeviceResultJsonModel))
                } catch (e: IOException) {
                    // Invalid JSON raises an IOException from the parser; it is absorbed here so
                    // the failure still yields an AccessResponse.
                    Single.just(AccessResponse(null, response, null))
                }

            }
        }
    }
}
