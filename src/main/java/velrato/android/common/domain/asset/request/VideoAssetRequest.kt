/*
 * Describes a GET request for one video asset, addressed as the fixed static base URL plus a path
 * built from the video id.
 */
package velrato.android.common.domain.asset.request

import velrato.android.common.data.http.HttpRequest
import java.util.Locale

class VideoAssetRequest(
    val videoId: String
) : HttpRequest() {
    override fun initialize() {
        get()
    }

    override fun getBaseUrl(): String = "https://static.example/"

    override fun getPath(): String {
        return String.format(Locale.ENGLISH, "videos/%s", videoId)
    }

    override fun beforeBuild() {
    }
}
