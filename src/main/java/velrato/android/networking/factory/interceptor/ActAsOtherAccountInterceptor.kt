package velrato.android.networking.factory.interceptor

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import velrato.android.networking.api.auth.IActAsOtherAccountProvider

/**
 * While acting as another account, as ApiRequest does: "act_as_club" is dropped, a test account
 * club goes as "apple_test_club_id", and an acted-as user as "act_as_user". A test account may
 * only read: changes are answered locally with 403 and the provider's error message.
 */
class ActAsOtherAccountInterceptor(private val provider: IActAsOtherAccountProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!provider.isActAsOtherAccountEnabled) {
            return chain.proceed(request)
        }
        val testClubId = provider.appleTestAccountClubId
        if (testClubId > 0 && request.method != "GET") {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(403)
                .message(provider.errorMessage)
                .body(provider.errorMessage.toResponseBody(null))
                .build()
        }
        val url = request.url.newBuilder().removeAllQueryParameters("act_as_club")
        if (testClubId > 0) {
            url.addQueryParameter("apple_test_club_id", testClubId.toString())
        }
        if (provider.actAsUserId > 0) {
            url.addQueryParameter("act_as_user", provider.actAsUserId.toString())
        }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
