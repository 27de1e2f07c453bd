/*
 * Collects every coach client of a member by following the API's next_page value. Each pass turns
 * the previous next_page into query parameters, sends the same page number, appends that
 * response's results and decides whether to stop. The collected JSON list is mapped through
 * CoachClientMapper only at the end, and any failure ends the whole call, so no partial list is
 * returned.
 */
package velrato.android.coaching.domain.api.client.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.api.client.jsonmodel.CoachClientJsonModel
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.data.api.requester.ApiRequester
import velrato.android.common.extensions.mapJsonList
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class CoachClientRequester @Inject constructor() : ApiRequester() {

    companion object {
        private const val PAGINATION_ERROR = "Pagination Error - Coach Client"
    }

    @Inject lateinit var mapper: CoachClientMapper
    @Inject lateinit var coachApiClient: CoachApiClient

    suspend fun getAllByPagination(memberId: Long, page: Int): List<CoachClient> {
        val clients = mutableListOf<CoachClientJsonModel>()
        var nextPage: String? = null
        var finished = false
        while (!finished) {
            try {
                val parameters = parseNextPage(nextPage)
                val response = coachApiClient.coachClientApi.get(
                    memberId,
                    page,
                    500L,
                    memberId,
                    parameters
                )
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    clients.addAll(body.result)
                    nextPage = body.status.next_page
                    // The loop stops when results_remaining is 0 or less, or when next_page is
                    // null or empty. For example, results_remaining 3 with next_page "cursor=x"
                    // loops again with {cursor: x}.
                    finished = (body.status.results_remaining <= 0 || nextPage.isNullOrEmpty())
                } else {
                    throw Throwable(response.message() ?: PAGINATION_ERROR)
                }
            } catch (e: CancellationException) {
                // This catch comes first so that coroutine cancellation passes through unchanged
                // and is not rewrapped by the generic catch below.
                throw e
            } catch (t: Throwable) {
                // Every other failure, including the throws above and in parseNextPage, becomes a
                // new Throwable that carries only the message, or PAGINATION_ERROR when there is
                // none.
                throw Throwable(t.message ?: PAGINATION_ERROR)
            }
        }
        return clients.mapJsonList(mapper)
    }

    /**
     * Turns one key=value string into a one-entry map: "cursor=x" gives {cursor: x}, while
     * "a=b&c=d" splits into three parts and throws. An empty string never reaches this method,
     * because the loop stops on it first.
     */
    private fun parseNextPage(nextPage: String?): Map<String, String> {
        if (nextPage == null) {
            return emptyMap()
        }
        val queryParameters = nextPage.split("=")
        if (queryParameters.size == 2) {
            return mapOf(queryParameters[0] to queryParameters[1])
        } else {
            throw Throwable("Invalid next page parameter : $nextPage")
        }
    }
}
