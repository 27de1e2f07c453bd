package velrato.android.virtuagym.presentation.screen.home.community.presenter

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the stream of the given page number and requests adding these items to the list items.
 *
 * @param page Page which should be loaded.
 */
class HomeCommunityPresenterOnLoadNextPageClosure(
    val presenter: HomeCommunityPresenter,
    val page: Int,
) : suspend CoroutineScope.() -> Unit {

    /**
     * The page is requested with the content type current at the time of the call. A result for
     * page 1 gets the empty-stream placeholder.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val moreItems =
                presenter.retrieveInteractor.retrieveNextPageOfUserStreamItems(presenter.contentType, page)
            presenter.onItemsLoaded(page, moreItems)
        } catch (error: Throwable) {
            // Uses the same error path as a full reload, so the view shows an error and hides
            // loading.
            presenter.handleReloadError(error)
        }
    }
}
