/*
 * Base for API requests sent as GET with no body.
 */
package velrato.android.common.data.api.request

abstract class ApiRequestGet : ApiRequest() {
    override fun initialize() {
        get()
    }
}
