/*
 * Holds one Thumb string, which defaults to empty when it is not supplied.
 */
package velrato.android.features.vod.domain.api.jsonmodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagesJsonModel(
        val Thumb: String = ""
)
