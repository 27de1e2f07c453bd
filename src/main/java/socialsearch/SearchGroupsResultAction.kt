/*
 * Handles one page of a group search for the presenter. Tag 0 receives the loaded groups, turns
 * them into list items, and fills or extends the view. Any other tag receives the error of that
 * page load.
 */
package socialsearch

import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.presenter.SearchGroupsPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import rx.functions.Action1

class SearchGroupsResultAction(
    private val mPresenter: SearchGroupsPresenter,
    private val mPage: Int,
    private val mAction: Int
) : Action1<Any?> {

    override fun call(`object`: Any?) {
        when (mAction) {
            0 -> {
                val groups = `object` as List<Group>
                val searchGroupsItems = ArrayList<SearchGroupsItem>()
                val showOnlyPostableGroups = mPresenter.view.isShowOnlyPostable()
                for (group in groups) {
                    val item = SearchGroupsItem(
                        group.remoteId,
                        group.name,
                        group.thumbImageId,
                        R.drawable.placeholder_group_small,
                        group.isActiveMember()
                    )

                    // With only-postable filtering, a group is kept only when the user is an
                    // active member and may post in it; otherwise every group is kept.
                    if (showOnlyPostableGroups) {
                        if (group.isActiveMember() && group.isAllowedToPost) {
                            searchGroupsItems.add(item)
                        }
                    } else {
                        searchGroupsItems.add(item)
                    }
                }

                // Page 1 replaces the list or shows the empty state, while later pages are
                // appended even when nothing passed the filter.
                if (mPage == 1) {
                    if (!searchGroupsItems.isEmpty()) {
                        mPresenter.view.hideNoContent()
                        mPresenter.view.showList()
                        mPresenter.view.setItems(searchGroupsItems)
                    } else {
                        mPresenter.showEmptyState()
                    }
                } else {
                    mPresenter.view.appendItems(searchGroupsItems)
                }
            }

            else -> {
                val throwable = `object` as Throwable
                // A failed first page shows the empty state, while a failed later page leaves the
                // items already shown in place.
                if (mPage == 1) {
                    mPresenter.showEmptyState()
                }
            }
        }
    }
}
