/*
 * Builds each page of group members for the shared user list. It reads the group from the attached
 * view and sends a members request with that group's remote id, the requester's club id, and the
 * given page and max. The response is then parsed, mapped to user entities and turned into list
 * items. The view must be attached before fetchUsers runs, because the group comes from it.
 */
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
 * Supplies paged group members to the shared user list.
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
     * The page and max values are passed into the request unchanged, and the result arrives as a
     * single list of items for that page.
     */
    override fun fetchUsers(page: Int, max: Int): Single<List<UserListItem>> {
        // The group is read from the view on every call, so a view that is not yet attached, or a
        // group extra that is missing, fails here.
        val group = view.getGroup()
        val groupRemoteId = group.remoteId
        // The club id is read from the requester's user details.
        val clubId = groupMembersRequester.userDetails.clubId

        // Steps run in order: parse the response, map models to users, then build items.
        return groupMembersRequester.sendRequest(GroupMembersApiRequestGet(groupRemoteId, clubId, page, max))
                .map(ParseApiResponseToJsonModels(groupMembersRequester.userCompactApiResponseParser))
                .map(MapJsonModelsToEntities(groupMembersRequester.userCompactMapper))
                // Convert the group's users into list items
                .map { users -> itemMapper.mapUserCompacts(users) }
    }

    interface View : UserListPresenter.View {

        fun getGroup(): Group

    }

    /**
     * Records the group members screen in analytics once the bus subscription is in place.
     */
    override fun onBusSubscribed() {
        analyticsInteractor.trackScreen(AnalyticsScreen.GROUP_MEMBERS)
    }

}
