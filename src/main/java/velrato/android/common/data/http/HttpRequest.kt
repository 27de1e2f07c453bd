/*
 * Builds an OkHttp request by running the subclass hooks in a fixed order, then setting the URL
 * from base plus path.
 */
package velrato.android.common.data.http

import velrato.android.logging.Logger
import okhttp3.Request

abstract class HttpRequest : Request.Builder() {

    abstract fun initialize()

    abstract fun beforeBuild()

    abstract fun getBaseUrl(): String

    abstract fun getPath(): String

    override fun build(): Request {
        initialize()
        beforeBuild()
        val fullUrl = buildUrl()
        Logger.logWithTag(fullUrl, "HttpRequest")
        // The URL is set after both hooks, so it replaces any URL a hook sets.
        url(fullUrl)
        return super.build()
    }

    open fun buildUrl(): String = "${getBaseUrl()}${getPath()}"

}
