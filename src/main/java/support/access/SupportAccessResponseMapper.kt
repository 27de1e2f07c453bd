/*
 * Turns an ApiResponse into support access details by delegating to the interactor's
 * parseSupportAccessDetails. The mode is stored, but every value makes the same call.
 */
package support.access

import velrato.android.common.data.api.response.ApiResponse
import velrato.android.common.presentation.screen.grantaccess.model.SupportAccessInteractor
import rx.functions.Func1

class SupportAccessResponseMapper(
    private val supportAccessInteractor: SupportAccessInteractor,
    private val mode: Int,
) : Func1<ApiResponse, Any?> {

    override fun call(response: ApiResponse): Any? {
        // Both modes map the response the same way.
        return when (mode) {
            0 -> supportAccessInteractor.parseSupportAccessDetails(response)
            else -> supportAccessInteractor.parseSupportAccessDetails(response)
        }
    }
}
