/*
 * Holds a paged response's next-page value and count of results left.
 */
package velrato.android.coaching.domain.api.client.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationStatusJsonModel(
    var next_page: String?,
    var results_remaining: Int
)
