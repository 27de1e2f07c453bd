package velrato.android.networking.api.response

/**
 * A GET response whose payload is a list under "result".
 */
interface GetResponseWithListResult<T> {
    var result: List<T>
}
