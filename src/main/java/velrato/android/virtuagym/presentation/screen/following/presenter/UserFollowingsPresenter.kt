/*
 * Works like the followers presenter but sends a followings request. fetchUsers reads the remote
 * group id from the view on each call and combines it with the page and page size. It sends the
 * request through the profile requester and converts the reply into list items via
 * TaskDispatchFunc. A view has to be set before the first fetch.
 */
package velrato.android.virtuagym.presentation.screen.following.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.api.userprofile.request.UserProfileFollowingsApiRequestGet
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import app.rx.dispatch.TaskDispatchFunc
import rx.Single
import javax.inject.Inject

class UserFollowingsPresenter @Inject constructor() : UserListPresenter<UserFollowingsPresenter.View>() {
    interface View : UserListPresenter.View {
        fun getRemoteGroupId(): Int
    }


    @Inject
    lateinit var userProfileRequester: UserProfileRequester
    @Inject
    lateinit var userListItemMapper: UserListItemMapper
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    override fun fetchUsers(page: Int, maxResults: Int): Single<List<UserListItem>> =
            userProfileRequester.requestUserCompacts(UserProfileFollowingsApiRequestGet(view.getRemoteGroupId(), page, maxResults))
                    .map(TaskDispatchFunc(userFollowingsPresenter = this)) as Single<List<UserListItem>>

    override fun onBusSubscribed() {
        // Tracks the following screen in analytics each time the base presenter calls this hook.
        analyticsInteractor.trackScreen(AnalyticsScreen.USER_FOLLOWING)
    }
}
