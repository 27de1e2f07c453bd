/*
 * Reads heart-rate sessions for an activity. findByActivity moves the work to the IO dispatcher
 * through a closure object, and that object calls back into getJoinCondition and the
 * field-injected mapper, so mapper must be injected before the first query runs.
 */
package velrato.android.activity_core.domain.db.activityheartratesession

import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSessionMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ActivityHeartRateSessionRepository @Inject constructor() {

    @Inject
    lateinit var mapper: ActivityHeartRateSessionMapper

    fun getJoinCondition(): String {
        // Yields activity_heart_rate_session.activity_remote_id = actinst.actinstid OR
        // activity_heart_rate_session.activity_local_id = actinst._id, so a session joins by
        // either id.
        return String.format("%s.%s = %s.%s OR %s.%s = %s.%s",
            ActivityHeartRateSessionTable.TABLE_NAME, ActivityHeartRateSessionTable.COL_REMOTE_ID,
            "actinst", "actinstid",
            ActivityHeartRateSessionTable.TABLE_NAME, ActivityHeartRateSessionTable.COL_LOCAL_ID,
            "actinst", "_id")
    }

    /**
     * Get all heart rate sessions for the given activity
     */
    suspend fun findByActivity(activityId: Long): List<ActivityHeartRateSession> {
        return withContext(Dispatchers.IO, ActivityHeartRateSessionRepositoryFindByActivityClosure2(this, activityId))
    }
}
