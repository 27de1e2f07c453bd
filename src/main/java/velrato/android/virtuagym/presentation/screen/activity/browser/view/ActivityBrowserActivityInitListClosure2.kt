/*
 * Pagination callback: each request for a next page launches
 * ActivityBrowserPresenterOnLoadNextPageClosure with that page index in the presenter's coroutine
 * scope, so loading does not block the callback.
 */
package velrato.android.virtuagym.presentation.screen.activity.browser.view

import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.ui.activity.presentation.screen.activity.browser.presenter.ActivityBrowserPresenterOnLoadNextPageClosure
import kotlinx.coroutines.launch

class ActivityBrowserActivityInitListClosure2(val activity: ActivityBrowserActivity) :
    RecyclerViewPaginationHandler.NextPageListener {
    override fun onNextPage(pageIndex: Int) {
        val presenter = activity.presenter
        presenter.scope.launch(
            block = ActivityBrowserPresenterOnLoadNextPageClosure(presenter, pageIndex)
        )
    }
}
