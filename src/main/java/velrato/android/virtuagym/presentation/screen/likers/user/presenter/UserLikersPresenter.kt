/*
 * Loads pages of users who liked something tied to the view's remoteGroupId. fetchUsers puts
 * remoteGroupId, offset and limit into a likers request, sends it through the user profile
 * requester and maps the compact users it returns to list items. onBusSubscribed only records a
 * screen view.
 */
package velrato.android.virtuagym.presentation.screen.likers.user.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.api.userprofile.request.UserProfileLikersApiRequestGet
import velrato.android.common.domain.api.userprofile.requester.UserProfileRequester
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import rx.Single
import javax.inject.Inject

class UserLikersPresenter @Inject constructor() : UserListPresenter<UserLikersPresenter.View>() {


    @Inject lateinit var userProfileRequester: UserProfileRequester

    @Inject
    lateinit var userListItemMapper: UserListItemMapper
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * view.remoteGroupId is read on every call, so the view must be set before fetching. Offset
     * and limit are passed unchanged.
     */
    override fun fetchUsers(offset: Int, limit: Int): Single<List<UserListItem>> {
        return userProfileRequester
                .requestUserCompacts(UserProfileLikersApiRequestGet(view.remoteGroupId, offset, limit))
                .map { userListItemMapper.mapUserCompacts(it) }
    }

    interface View : UserListPresenter.View {
        val remoteGroupId: Int
    }

    override fun onBusSubscribed() {
        analyticsInteractor.trackScreen(AnalyticsScreen.USER_LIKERS)
    }
}
