/*
 * Click handler for social search results: kind 0 handles a user item, any other kind a group
 * item. When the screen was started for a result, the item is turned into JSON with Gson and
 * handed back with code 601 for users or 602 for groups. Otherwise the user's profile or the
 * group's detail screen is opened.
 */
package app.social.search

import com.google.gson.Gson
import velrato.android.virtuagym.presentation.screen.socialsearch._page.group.model.SearchGroupsItem
import velrato.android.virtuagym.presentation.screen.socialsearch.presenter.SocialSearchPresenter
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import rx.functions.Action1

class SocialSearchItemAction(val presenter: SocialSearchPresenter, private val kind: Int) : Action1<Any?> {
    override fun call(value: Any?) {
        when (kind) {
            0 -> { 
                val userListItem = value as UserListItem
                // The view must be attached here, or the !! throws.
                if (presenter.view!!.isStartedForResult()) {
                    val itemJson: String = Gson().toJson(userListItem)
                    presenter.view!!.finishWithResult(itemJson, 601)
                } else {
                    presenter.navigator.openUserProfile(userListItem.userId)
                }
            }
            else -> { 
                val searchGroupsItem = value as SearchGroupsItem
                if (presenter.view!!.isStartedForResult()) {
                    val itemJson: String = Gson().toJson(searchGroupsItem)
                    presenter.view!!.finishWithResult(itemJson, 602)
                } else {
                    presenter.navigator.openGroupDetail(searchGroupsItem.remoteId)
                }
            }
        }
    }
}
