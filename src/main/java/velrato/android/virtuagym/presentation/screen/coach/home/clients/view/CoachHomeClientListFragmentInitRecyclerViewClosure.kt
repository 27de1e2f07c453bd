/*
 * Next-page listener for the client list: each requested page is loaded from the presenter's model
 * through ioToMainSingle and handed to the presenter's page closure.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.clients.view

import velrato.android.common.extensions.ioToMainSingle
import velrato.android.common.extensions.subscribeOnSuccess
import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler
import velrato.android.virtuagym.presentation.screen.coach.home.clients.presenter.CoachHomeClientListPresenterOnLoadNextPageSubscriptionClosure

class CoachHomeClientListFragmentInitRecyclerViewClosure(
    private val fragment: CoachHomeClientListFragment
) : RecyclerViewPaginationHandler.NextPageListener {
    override fun onNextPage(page: Int) {
        fragment.presenter.apply {
            // The subscription joins presenter.subscriptions, so the fragment's onPause and
            // onDestroy clears also cancel a page that is still loading.
            subscriptions.add(model.getItemsForPage(page)
                .ioToMainSingle()
                .subscribeOnSuccess(CoachHomeClientListPresenterOnLoadNextPageSubscriptionClosure(this)))
        }
    }
}
