/*
 * Downloads the groups the user has joined in their club and reports the outcome to the
 * subscriber. The response is mapped through a TaskDispatchFunc bound to this object. Success goes
 * to a callback that updates the GROUPS sync timestamp, and any error goes to OnSyncError.
 * replaceJoinedGroups runs DeleteAllGroups and then ReplaceGroups with the given list.
 */
package velrato.android.virtuagym.domain.sync.task.group

import velrato.android.common.domain.api.group.request.GroupJoinedApiRequestGet
import velrato.android.common.domain.api.group.requester.GroupRequester
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.group.operation.DeleteAllGroups
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups
import app.rx.dispatch.TaskDispatchFunc
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class DownloadJoinedGroups @Inject constructor() : Single.OnSubscribe<Number> {
    @Inject
    lateinit var requester: GroupRequester

    @Inject
    lateinit var dataMapper: GroupDataMapper

    override fun call(subscriber: SingleSubscriber<in Number>) {
        // Both callbacks wrap the same subscriber, so whichever one fires is what settles the
        // Single.
        val updateTimestamp = CommonOnSuccessUpdateSyncTimestamp(subscriber, "joined groups downloaded", CommonSyncTimestampTracker.Options.GROUPS)
        val error = OnSyncError(subscriber)

        // The club id comes from the requester's user details, which scopes the joined-groups
        // request to the current user's club.
        val clubId = requester.userDetails.clubId
        @Suppress("UNCHECKED_CAST")
        (requester.requestGroups(GroupJoinedApiRequestGet(clubId))
                .map(TaskDispatchFunc(this)) as Single<Any>)
                .subscribe(updateTimestamp, error)
    }

    /**
     * runBlocking holds the calling thread until both operations finish; the delete runs first, so
     * the replace writes after the clear.
     */
    fun replaceJoinedGroups(groupsToReplace: List<Group>) = runBlocking {
        DeleteAllGroups().execute()
        ReplaceGroups(groupsToReplace.toMutableList()).execute()
    }
}
