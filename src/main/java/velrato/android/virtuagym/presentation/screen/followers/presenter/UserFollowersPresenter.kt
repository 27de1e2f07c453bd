/*
 * Loads pages of a group's followers for the shared user list screen. The base presenter calls
 * fetchUsers, which builds a followers request from the view's remote group id, page and page
 * size. It sends that request through the profile requester and turns the reply into list items
 * with TaskDispatchFunc. The view must be set before the first fetch, because the group id is read
 * from it on every call.
 */
package velrato.android.virtuagym.presentation.screen.followers.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.api.userprofile.request.UserProfileFollowersApiRequestGet
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import app.rx.dispatch.TaskDispatchFunc
import rx.Single
import javax.inject.Inject

class UserFollowersPresenter @Inject constructor() : UserListPresenter<UserFollowersPresenter.View>() {
    interface View : UserListPresenter.View {
        fun getRemoteGroupId(): Int
    }


    @Inject
    lateinit var userProfileRequester: UserProfileRequester
    @Inject
    lateinit var userListItemMapper: UserListItemMapper
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    override fun fetchUsers(page: Int, maxResults: Int): Single<List<UserListItem>> {

        // Example: page 2 with maxResults 20 for group 7 sends a followers request built from 7, 2
        // and 20.
        return userProfileRequester.requestUserCompacts(UserProfileFollowersApiRequestGet(view.getRemoteGroupId(), page, maxResults))
                .map(TaskDispatchFunc(userFollowersPresenter = this)) as Single<List<UserListItem>>
    }

    override fun onBusSubscribed() {
        // Reports the followers screen to analytics whenever the base presenter runs this hook.
        analyticsInteractor.trackScreen(AnalyticsScreen.USER_FOLLOWERS)
    }
}
