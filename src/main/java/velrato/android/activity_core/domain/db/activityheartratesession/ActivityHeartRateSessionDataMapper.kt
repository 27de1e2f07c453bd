/*
 * Clears the dirty flag of one heart-rate session. markClean wraps the session in a one-element
 * update-by-local-id operation whose values hold only dirty = 0, and returns that operation's Int
 * result as an Rx Single.
 */
package velrato.android.activity_core.domain.db.activityheartratesession

import android.content.ContentValues
import velrato.android.activity_core.domain.db.activityheartratesession.operation.UpdateByActivityHeartRateSessionsByLocalId
import velrato.android.activity_core.domain.model.activityheartratesession.ActivityHeartRateSession
import velrato.android.common.data.db.DataMapper
import rx.Single
import javax.inject.Inject

class ActivityHeartRateSessionDataMapper @Inject constructor(
    ) : DataMapper() {

    fun markClean(session: ActivityHeartRateSession): Single<Int> {
        val operation = UpdateByActivityHeartRateSessionsByLocalId(
            listOf(session),
            ContentValues().apply {
                put(ActivityHeartRateSessionTable.COL_DIRTY, 0)
            }
        )
        return operation.asSingle()
    }
}
