// Stand-in for the Brightcove Player SDK (com.brightcove.player), which no registry serves here.
package com.brightcove.player.edge

import android.os.Handler
import android.os.Looper
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Looks videos up in the Brightcove Playback API for one account, authorised by a policy key.
 * The request runs on a background thread; the listener is called on the main thread.
 */
class Catalog private constructor(
    private val eventEmitter: EventEmitter,
    private val account: String,
    private val policy: String?,
    private val baseUrl: String
) {

    class Builder(private val eventEmitter: EventEmitter, private val account: String) {
        private var policy: String? = null
        private var baseUrl: String = DEFAULT_BASE_URL

        fun setPolicy(policy: String): Builder = apply { this.policy = policy }

        fun setBaseURL(baseUrl: String): Builder = apply { this.baseUrl = baseUrl }

        fun build(): Catalog = Catalog(eventEmitter, account, policy, baseUrl)
    }

    fun findVideoByID(videoId: String, listener: VideoListener) {
        request(encode(videoId), listener)
    }

    fun findVideoByReferenceID(referenceId: String, listener: VideoListener) {
        request("ref:" + encode(referenceId), listener)
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun request(videoPath: String, listener: VideoListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            var video: Video? = null
            var error: CatalogError? = null
            try {
                val connection = URL("$baseUrl/playback/v1/accounts/${encode(account)}/videos/$videoPath")
                    .openConnection() as HttpURLConnection
                connection.setRequestProperty("Accept", "application/json;pk=${policy ?: ""}")
                val code = connection.responseCode
                val body = (if (code in 200..299) connection.inputStream else connection.errorStream)
                    ?.bufferedReader()?.use { it.readText() } ?: ""
                if (code in 200..299) {
                    video = parseVideo(JSONObject(body))
                } else {
                    error = parseError(code, body)
                }
                connection.disconnect()
            } catch (e: Exception) {
                error = CatalogError("NETWORK_ERROR", "", e.message ?: e.javaClass.simpleName)
            }
            main.post {
                if (error != null) listener.onError(mutableListOf(error!!)) else listener.onVideo(video)
            }
        }.start()
    }

    /**
     * This stub builds a Video from only the Playback API answer's id, name, duration and its
     * first source with a non-empty src, unlike the Brightcove SDK, whose Video also carries the
     * answer's other fields and all of its sources.
     */
    private fun parseVideo(json: JSONObject): Video {
        val properties = HashMap<String, Any?>()
        properties[Video.ID] = json.optString("id")
        properties[Video.NAME] = json.optString("name")
        properties[Video.DURATION] = json.optInt("duration")
        val sources = json.optJSONArray("sources")
        if (sources != null) {
            for (i in 0 until sources.length()) {
                val src = sources.optJSONObject(i)?.optString("src")
                if (!src.isNullOrEmpty()) {
                    properties[Video.SOURCE_URL] = src
                    break
                }
            }
        }
        return Video(properties)
    }

    private fun parseError(code: Int, body: String): CatalogError {
        return try {
            val first = org.json.JSONArray(body).getJSONObject(0)
            CatalogError(code.toString(), first.optString("error_code"), first.optString("message"))
        } catch (e: Exception) {
            CatalogError(code.toString(), "", body)
        }
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://edge.api.brightcove.com"
    }
}
