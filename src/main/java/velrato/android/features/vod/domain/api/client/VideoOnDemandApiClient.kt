/*
 * Retrofit interface for the video listing: a GET on the relative "videos" path, with the
 * Authorization header value passed through unchanged.
 */
package velrato.android.features.vod.domain.api.client

import velrato.android.features.vod.domain.api.response.VideoOnDemandVideoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface VideoOnDemandApiClient {

    @GET("videos")
    suspend fun getVideos(
        @Header("Authorization") authToken: String
    ): Response<VideoOnDemandVideoResponse>
}
