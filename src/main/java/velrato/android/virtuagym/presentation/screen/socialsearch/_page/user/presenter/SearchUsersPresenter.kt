/*
 * Feeds the shared paged user list with either the user's followings or a text search for users,
 * chosen by the view's following-only flag. The search text arrives over SocialSearchBus and is
 * kept in query. fetchUsers reads query for each page, and showEmptyState reads it to pick the
 * empty message. subscribe must be paired with clearSubscriptions: it adds a bus subscription to
 * subscriptions2 and then calls onBusSubscribed, which logs a screen view only when the view sits
 * inside the wrapper activity.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.presenter

import rx.functions.Action1
import androidx.annotation.StringRes
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.api.userfollowings.requester.UserFollowingsRequester
import velrato.android.common.domain.api.usersearch.requester.UserSearchRequester
import velrato.android.virtuagym.presentation.screen.socialsearch.SocialSearchBus
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import velrato.android.virtuagym.pro.sportgooi.R
import rx.Single
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class SearchUsersPresenter @Inject constructor() : UserListPresenter<SearchUsersPresenter.View>() {

    interface View : UserListPresenter.View {
        fun isFollowingOnly(): Boolean
        fun isInFragmentWrapper(): Boolean
        fun setNoContentText(@StringRes resId: Int)
    }


    @Inject
    lateinit var userSearchRequester: UserSearchRequester
    @Inject
    lateinit var userFollowingsRequester: UserFollowingsRequester
    @Inject
    lateinit var userListItemMapper: UserListItemMapper
    @Inject
    lateinit var socialSearchBus: SocialSearchBus
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Starts empty, so before any text arrives the empty state shows the generic members message
     * rather than the search-specific one.
     */
    var query: String = ""
    /**
     * Holds only the bus subscription. clear() in clearSubscriptions unsubscribes it but keeps the
     * set usable, so the next subscribe can add to it again.
     */
    val subscriptions2: CompositeSubscription = CompositeSubscription()

    override fun clearSubscriptions() {
        subscriptions.clear()
        subscriptions2.clear()
    }

    override fun subscribe() {
        // Each new query is stored and fetched from page 1.
        subscriptions2.add(socialSearchBus.subscribeOnMainThread(SocialSearchBus.onQueryChanged, Action1<String> { query: String ->
            this.query = query
            attachView(view)
        }))
        onBusSubscribed()
    }

    override fun fetchUsers(offset: Int, limit: Int): Single<List<UserListItem>> {
        // In following-only mode query is ignored: a request at offset 30 with limit 30 goes to
        // the followings requester, whatever has been typed.
        val request = if (view.isFollowingOnly()) {
            userFollowingsRequester.getUserFollowingCompacts(offset, limit)
        } else {
            userSearchRequester.getUserSearchCompacts(query, offset, limit)
        }
        return request.map { userCompacts ->
            userListItemMapper.mapUserCompacts(userCompacts)
        }
    }

    override fun showEmptyState() {
        // The base handling runs first, then the message is chosen: an empty query gives
        // members_no_content, and any typed text gives social_search_members_no_content.
        super.showEmptyState()
        if (query.isEmpty()) {
            view.setNoContentText(R.string.members_no_content)
        } else {
            view.setNoContentText(R.string.social_search_members_no_content)
        }
    }

    override fun onBusSubscribed() {
        if (view.isInFragmentWrapper()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.SEARCH_USERS)
        }
    }
}
