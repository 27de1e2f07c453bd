/*
 * Makes a GET request from a URI, keeping only scheme, host and path, so port and query are
 * dropped.
 */
package velrato.android.common.data.http

import java.net.URI

class UriRequest(private val uri: URI) : HttpRequest() {

    override fun getBaseUrl(): String = "${uri.scheme}://${uri.host}"

    override fun getPath(): String = uri.path

    override fun initialize() {
        get()
    }

    override fun beforeBuild() {
    }
}
