/*
 * Loads pages of users who liked one stream entry, either a message or a social update, for the
 * shared user list screen. fetchUsers takes an offset and limit, lets the view's type pick the
 * message or the social update requester, passes both the view's entityId, and maps the compact
 * users that come back to list items. onBusSubscribed only records a screen view for analytics.
 */
package velrato.android.virtuagym.presentation.screen.likers.stream.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.domain.api.message.requester.MessageRequester
import velrato.android.common.domain.api.socialupdate.requester.SocialUpdateRequester
import velrato.android.virtuagym.presentation.screen.likers.stream.view.StreamItemLikersActivity
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import rx.Single
import javax.inject.Inject

class StreamItemLikersPresenter @Inject constructor() : UserListPresenter<StreamItemLikersPresenter.View>() {


    @Inject
    lateinit var socialUpdateRequester : SocialUpdateRequester
    @Inject
    lateinit var messageRequester : MessageRequester

    @Inject
    lateinit var userListItemMapper: UserListItemMapper
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Both branches read view.type and view.entityId, so the view must be assigned before the
     * first fetch. The when covers both Type values with no else, so adding a new Type makes this
     * stop compiling until a branch is added. Offset and limit go through unchanged.
     */
    override fun fetchUsers(offset: Int, limit: Int): Single<List<UserListItem>> {
        return when (view.type) {
            StreamItemLikersActivity.Type.MESSAGE -> {
                messageRequester.getLikers(view.entityId, offset, limit)
            }
            StreamItemLikersActivity.Type.SOCIAL_UPDATE -> {
                socialUpdateRequester.getLikers(view.entityId, offset, limit)
            }
        }.map { userListItemMapper.mapUserCompacts(it) }
    }

    interface View : UserListPresenter.View {
        val type: StreamItemLikersActivity.Type
        val entityId: Int
    }

    override fun onBusSubscribed() {
        analyticsInteractor.trackScreen(AnalyticsScreen.STREAM_ITEM_LIKERS)
    }
}
