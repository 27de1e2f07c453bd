/*
 * Sorts Vimeo video source entries into quality slots of a caller-supplied list. The class extends
 * HttpRequester and nests a holder for a video's URL, title and thumbnail.
 */
package velrato.android.common.domain.vimeothumbnail

import velrato.android.common.data.http.HttpRequester
import javax.inject.Inject
import org.json.JSONArray

class VimeoMetaDetailRequester@Inject constructor(): HttpRequester() {

    /**
     * videoUrls needs at least four entries: slot 0 holds 720p, 1 holds 540p and 2 holds 360p,
     * while 3 takes another quality. A later entry of the same quality overwrites an earlier one.
     */
    fun extractVideoUrls (jsonArray: JSONArray, videoUrls: MutableList<String>) {
        val videoSourceArraySize = jsonArray.length()
        if (videoSourceArraySize > 0) {
            for (i in 0..videoSourceArraySize -1) {
                val jsonObject = jsonArray.getJSONObject(i)
                when {
                    jsonObject.getString("quality") == "720p" -> videoUrls[0] = jsonObject.getString("url")
                    jsonObject.getString("quality") == "540p" -> videoUrls[1] = jsonObject.getString("url")
                    jsonObject.getString("quality") == "360p" -> videoUrls[2] = jsonObject.getString("url")
                    // Only the first entry of another quality is kept, and only if slot 3 starts
                    // as an empty string.
                    videoUrls[3].isEmpty() -> videoUrls[3] = jsonObject.getString("url")
                }
            }
        }
    }

    data class VimeoMetaData (
        val videoUrl: String,
        val videoTitle: String,
        val videoThumbnailUrl: String
    )

}
