/*
 * Overwrites the coach_client row whose _id equals the client's local member id with the mapped
 * column values. The client is passed to the list transaction base as a one-item list.
 */
package velrato.android.coaching.domain.db.client.operation

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class UpdateCoachClient(coachClient: CoachClient, val contentValuesMapper: Mapper.ContentValuesMapper<CoachClient>) : AsyncDatabaseListTransaction<CoachClient>(listOf(coachClient)) {

    override fun runStatement(item: CoachClient): Int {
        // A client with no local record has a null id, so the argument is the text "null". No row
        // matches it, and the update returns 0.
        val localMemberId = item.getLocalMemberId()
        val whereArgs = arrayOf(localMemberId.toString())
        return database.update("coach_client", contentValuesMapper.toContentValues(item),
                "_id = ?",
                whereArgs)
    }
}
