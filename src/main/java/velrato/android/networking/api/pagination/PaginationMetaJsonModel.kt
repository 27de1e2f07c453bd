package velrato.android.networking.api.pagination

import com.squareup.moshi.JsonClass

/**
 * Pagination meta information ("total_results", "page", "per_page") with a generated JSON adapter.
 */
@JsonClass(generateAdapter = true)
data class PaginationMetaJsonModel(
        var total_results: Int,
        var page: Int,
        var per_page: Int)
