package velrato.android.networking.api.response

/**
 * The envelope of the v0 API's list GET responses: status code and message, the number of items
 * in this response ("result_count"), the server time and the items under "result".
 */
interface BaseApiGetResponseV0<T> : GetResponseWithListResult<T> {
    var statuscode: Int
    var statusmessage: String
    var result_count: Long
    var timestamp: Long
    override var result: List<T>
}
