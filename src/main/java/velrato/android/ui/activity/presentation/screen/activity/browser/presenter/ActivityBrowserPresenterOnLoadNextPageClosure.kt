package velrato.android.ui.activity.presentation.screen.activity.browser.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the given page, marks the already selected items and appends the page to the view.
 */
class ActivityBrowserPresenterOnLoadNextPageClosure(
    private val presenter: ActivityBrowserPresenter,
    private val pageNumber: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Page numbers come from the caller; page 1 is loaded by updateData instead.
        val items = presenter.model.loadItems(pageNumber)
        // Marks items already picked on earlier pages so their selection shows after appending.
        presenter.updateItemSelection(items)
        presenter.view.showFilteredActivities(items)
    }
}
