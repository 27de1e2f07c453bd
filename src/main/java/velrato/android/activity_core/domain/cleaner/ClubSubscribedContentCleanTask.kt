/*
 * Removes all club subscribed content with DeleteAllSubscribedContent and then calls
 * clearSyncTimestamp for the PLAN_DEFINITION_SUBSCRIBED_CLUB option only. Because the suspending
 * execute call runs before the timestamp call, an error thrown there leaves that option untouched.
 */
package velrato.android.activity_core.domain.cleaner

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubsubscribedcontent.ClubSubscribedContentDataMapper
import velrato.android.common.domain.db.clubsubscribedcontent.operation.DeleteAllSubscribedContent
import velrato.android.common.domain.sync.CommonSyncTimestampTracker

import javax.inject.Inject

class ClubSubscribedContentCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var clubSubscribedContentDataMapper: ClubSubscribedContentDataMapper

    override suspend fun clean() {
        DeleteAllSubscribedContent().execute()

        clearSyncTimestamp(CommonSyncTimestampTracker.Options.PLAN_DEFINITION_SUBSCRIBED_CLUB)
    }
}
