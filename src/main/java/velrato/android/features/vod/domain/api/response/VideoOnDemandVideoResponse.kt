/*
 * Wraps the list of videos found under the JSON key Results, read and written by
 * VideoOnDemandVideoResponseJsonAdapter.
 */
package velrato.android.features.vod.domain.api.response

import com.squareup.moshi.JsonClass
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel

@JsonClass(generateAdapter = true)
data class VideoOnDemandVideoResponse(
    val Results: List<VideoOnDemandVideoJsonModel>,
)
