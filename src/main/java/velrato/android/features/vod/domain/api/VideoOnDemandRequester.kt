/*
 * Fetches the video list from a remote service in two steps: it gets a bearer token from an
 * authentication endpoint, then sends that token in the Authorization header of the videos
 * request. Both Retrofit clients are built lazily on first use, so injecting this class does no
 * network setup. A non-successful HTTP response yields null or an empty list; exceptions thrown by
 * the calls themselves are not caught here.
 */
package velrato.android.features.vod.domain.api

import velrato.android.features.vod.domain.api.client.VideoOnDemandApiClient
import velrato.android.features.vod.domain.api.client.VideoOnDemandAuthApiClient
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel
import velrato.android.networking.factory.RetrofitFactory
import javax.inject.Inject

class VideoOnDemandRequester @Inject constructor() {

    /**
     * Built on first access. The base URL ends in a slash so Retrofit resolves the relative
     * "videos" path beneath it.
     */
    private val apiClient by lazy {
        RetrofitFactory.createRetrofit("https://eapi.fod247.io/v2/")
                .create(VideoOnDemandApiClient::class.java)
    }

    private val authApiClient by lazy {
        RetrofitFactory.createRetrofit("https://auth.fod247.io/")
                .create(VideoOnDemandAuthApiClient::class.java)
    }

    //region Authentication

    // Requests an access token with the client-credentials grant; null when the request fails.
    suspend fun getAuthToken() : String? {
        val response = authApiClient.getToken(
                "client_credentials", "fodeapi", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET")

        return if (response.isSuccessful()) {
            response.body()?.access_token
        } else {
            null
        }
    }

    //endregion

    //region Videos

    suspend fun getVideos(): List<VideoOnDemandVideoJsonModel> {
        // Without a token the videos request is never sent, so an authentication failure looks the
        // same to callers as an empty catalog.
        val token = getAuthToken() ?: return listOf()
        val authToken = "Bearer $token"

        val response = apiClient.getVideos(authToken)

        return if (response.isSuccessful()) {
            // A successful response with no body also becomes an empty list.
            response.body()?.Results ?: listOf()
        } else {
            listOf()
        }
    }

    //endregion

    companion object {

    }
}
