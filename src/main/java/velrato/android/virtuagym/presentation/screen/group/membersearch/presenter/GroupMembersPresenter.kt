package velrato.android.virtuagym.presentation.screen.group.membersearch.presenter

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.api.jsonModel.MapJsonModelsToEntities
import velrato.android.common.data.json.ParseApiResponseToJsonModels
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.groupmember.request.GroupMembersApiRequestGet
import velrato.android.common.domain.api.groupmember.requester.GroupMembersRequester
import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItemMapper
import velrato.android.virtuagym.presentation.screen.userlist.presenter.UserListPresenter
import javax.inject.Inject
import rx.Single

/**
 * Supplies paged group members to the shared user list, with the logged-in user marked among them.
 */
class GroupMembersPresenter @Inject constructor() : UserListPresenter<GroupMembersPresenter.View>() {

    @Inject
    lateinit var groupMembersRequester: GroupMembersRequester

    @Inject
    lateinit var itemMapper: UserListItemMapper

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var userDetails: UserDetails


    /**
     * Fetches one page of the group's members as list items; view must be set before this runs.
     */
    override fun fetchUsers(page: Int, max: Int): Single<List<UserListItem>> {
        val group = view.getGroup()
        val groupRemoteId = group.remoteId
        // The club id is read from the requester's user details, while the current-user mark below
        // uses the injected userDetails.
        val clubId = groupMembersRequester.userDetails.clubId

        // Steps run in order: parse the response, map models to users, build items, then mark the
        // current user.
        return groupMembersRequester.sendRequest(GroupMembersApiRequestGet(groupRemoteId, clubId, page, max))
                .g(ParseApiResponseToJsonModels(groupMembersRequester.apiResponseParser))
                .g(MapJsonModelsToEntities(groupMembersRequester.userMapper))
                // Convert the group's users into list items
                .g { users -> itemMapper.fromUsers(users, group) }
                // Mark the logged in user among the members
                .g { items -> itemMapper.markCurrentUser(items, userDetails.userId) }
    }

    interface View : UserListPresenter.View {

        fun getGroup(): Group

    }

    /**
     * Records the group members screen once the presenter's bus subscription is in place.
     */
    override fun onBusSubscribed() {
        analyticsInteractor.trackScreen(AnalyticsScreen.GROUP_MEMBERS)
    }

}
