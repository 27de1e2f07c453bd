/*
 * Forwards requests to an injected ApiClient and returns the reply as an rx Single, and builds a
 * Single of Number from a list of singles through ZipSinglesAction.
 */
package velrato.android.common.data.api.requester

import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.api.ApiClient
import velrato.android.common.data.api.request.ApiRequest
import velrato.android.common.data.api.response.ApiResponse
import javax.inject.Inject
import rx.Single

open class ApiRequester @Inject constructor() {
    /**
     * Field-injected and lateinit, so it must be set before sendRequest runs or the read throws.
     */
    @Inject lateinit var apiClient: ApiClient

    fun sendRequest(request: ApiRequest): Single<ApiResponse> {
        return apiClient.send(request)
    }

    // Combines the given singles into one single that emits their summed result
    @Suppress("UNCHECKED_CAST")
    fun zipSingles(singles: List<Single<*>>): Single<Number> =
        Single.create(ZipSinglesAction(singles as List<Single<Number>>))
}
