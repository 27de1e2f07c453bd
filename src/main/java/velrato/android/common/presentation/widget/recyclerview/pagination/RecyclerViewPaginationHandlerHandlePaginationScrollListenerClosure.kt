/*
 * Scroll listener driving the state in RecyclerViewPaginationHandler: each scroll snapshots the
 * child count, item count and first visible position, then checks whether the pending page has
 * arrived and whether the end is near enough to request another.
 */
package velrato.android.common.presentation.widget.recyclerview.pagination

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class RecyclerViewPaginationHandlerHandlePaginationScrollListenerClosure(
    private val handler: RecyclerViewPaginationHandler
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        handler.childCount = handler.recyclerView.childCount
        handler.itemCount = handler.layoutManager.itemCount
        handler.firstVisibleItemPosition = handler.layoutManager.findFirstVisibleItemPosition()

        if (handler.loading) {
            // More items than last recorded means the requested page arrived, so requests are
            // allowed again and the page advances.
            if (handler.itemCount > handler.previousTotalItemCount) {
                handler.loading = false
                handler.previousTotalItemCount = handler.itemCount
                handler.currentPage++
            }

            // Recalculate the page number from a known total item count
            if (handler.totalItemCount != 0 &&
                    handler.totalItemCount - handler.childCount <= handler.firstVisibleItemPosition + handler.visibleThreshold
            ) {
                handler.previousTotalItemCount = handler.itemCount
                // Example: totalItemCount 60 with 10 children gives 60/10 = 6, plus 1 = page 7;
                // clearing totalItemCount makes this run once.
                handler.currentPage = (handler.totalItemCount.toFloat() / handler.childCount.toFloat()).roundToInt() + 1
                handler.totalItemCount = 0
                handler.nextPageListener?.onNextPage(handler.currentPage)
                handler.loading = true
            }
        }

        // Example: 40 items, 10 children, first visible 27, threshold 5 gives 30 <= 32, so the
        // next page is requested.
        if (!handler.loading &&
                handler.itemCount - handler.childCount <= handler.firstVisibleItemPosition + handler.visibleThreshold &&
                handler.itemCount >= handler.visibleThreshold
        ) {
            handler.nextPageListener?.onNextPage(handler.currentPage)
            handler.loading = true
        }
    }
}
