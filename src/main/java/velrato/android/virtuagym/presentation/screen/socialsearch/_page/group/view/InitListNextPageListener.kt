/*
 * Bridges the pagination handler to the presenter: each next-page request loads that page number,
 * unchanged, through the fragment's injected presenter.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.group.view

import velrato.android.common.presentation.widget.recyclerview.pagination.RecyclerViewPaginationHandler

class InitListNextPageListener(val fragment: SearchGroupsFragment) : RecyclerViewPaginationHandler.NextPageListener {

    override fun onNextPage(currentPage: Int) {
        fragment.presenter.loadPage(currentPage)
    }
}
