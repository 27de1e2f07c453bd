/*
 * Loads a challenge's social updates page by page and hands them to a view. loadPage requests one
 * page through the interactor's requester on IO schedulers and maps the updates to stream list
 * items. It then either replaces or extends the shared streamItems list and pushes the whole list
 * to the view. The view must be assigned before loadPage is called, and the owner clears
 * subscriptions to drop requests still in flight.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.presenter

import app.model.mapper.ModelMapper
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.domain.api.socialupdate.request.SocialUpdateChallengeApiRequestGet
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.updates.model.ChallengeUpdatesRetrieveInteractor
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class ChallengeUpdatesPresenter @Inject constructor() : Presenter() {

    @Inject lateinit var retrieveInteractor: ChallengeUpdatesRetrieveInteractor
    @Inject lateinit var networkDetector: NetworkDetector
    @Inject lateinit var blockUserInteractor: BlockUserInteractor
    /**
     * Holds every page request, so that one clear call cancels them all.
     */
    val subscriptions = CompositeSubscription()
    lateinit var view: View
    /**
     * The first page's mapped list becomes this list itself, and later pages are added to it in
     * place.
     */
    var streamItems: MutableList<ListItem> = ArrayList()

    fun loadPage(page: Int) {
        // Read when the request is built, so a view that is not yet set throws here.
        val challengeId = view.challenge.remoteId
        subscriptions.add(
            RxJavaExtensionsUtils.subscribeOnSuccess(
                RxJavaExtensionsUtils.applyIOSchedulers(
                    retrieveInteractor.socialUpdateRequester.requestUpdates(
                        SocialUpdateChallengeApiRequestGet(
                            challengeId,
                            page,
                            ITEMS_PER_PAGE
                        )
                    ).map(ModelMapper.streamItemsFromSocialUpdates)
                )
            ) { mapped ->
                @Suppress("UNCHECKED_CAST")
                val items = mapped as MutableList<ListItem>
                // The first page replaces the current items, later pages are appended
                if (page <= 1) {
                    streamItems = items
                    // Page 1 or lower starts over, so the pagination state is reset to count pages
                    // from the beginning again.
                    view.resetPagination()
                    if (streamItems.isNotEmpty()) {
                        view.showContent()
                    } else {
                        view.showEmptyState()
                    }
                } else {
                    // Later pages only append, for example 30 items already shown plus a full page
                    // of 30 gives 60 items passed to showItems.
                    streamItems.addAll(items)
                }

                // The full accumulated list is sent on every page, not just the new items.
                view.showItems(streamItems)
            }
        )
    }

    interface View {
        val challenge: Challenge
        fun showItems(items: List<ListItem>)
        fun showEmptyState()
        fun showContent()
        fun refreshAdapter()
        fun showNotJoined()
        fun showNoNetwork()
        fun resetPagination()
    }

    companion object {
        /**
         * Page size sent with each request.
         */
        private const val ITEMS_PER_PAGE = 30
    }
}
