/*
 * Holds the paging state for a RecyclerView laid out by a LinearLayoutManager. The scroll listener
 * that handlePagination installs reads and updates these public fields and calls nextPageListener
 * when more items are needed; reset restores the start state.
 */
package velrato.android.common.presentation.widget.recyclerview.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewPaginationHandler(
    val recyclerView: RecyclerView,
    val layoutManager: LinearLayoutManager,
    val visibleThreshold: Int
) {

    interface NextPageListener {
        fun onNextPage(page: Int)
    }

    var nextPageListener: NextPageListener? = null

    var childCount: Int = 0
    var itemCount: Int = 0
    var firstVisibleItemPosition: Int = 0
    var previousTotalItemCount = 0
    var totalItemCount: Int = 0
    /**
     * Starts true, so the first scroll that sees any items (e.g. 20 > 0) treats them as an arrived
     * page and moves currentPage to 2.
     */
    var loading = true
    var currentPage = 1

    /**
     * Starts watching the list's scrolling; the next page is asked for when the end comes within
     * visibleThreshold items.
     */
    fun handlePagination() {
        recyclerView.addOnScrollListener(RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(this))
    }

    fun reset() {
        childCount = 0
        itemCount = 0
        firstVisibleItemPosition = 0
        currentPage = 1
        previousTotalItemCount = 0
        loading = true
    }
}
