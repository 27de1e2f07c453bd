package velrato.android.coaching.domain.db.client.operation

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.operation.AsyncDatabaseListTransaction

class ReplaceCoachClients(coachClients: List<CoachClient>, val contentValuesMapper: Mapper.ContentValuesMapper<CoachClient>, val onUpdateSelectedCoachClient: (CoachClient) -> Unit) : AsyncDatabaseListTransaction<CoachClient>(coachClients) {

    override fun runStatement(item: CoachClient): Int {
        val coachClient = item
        val contentValues = contentValuesMapper.toContentValues(coachClient)

        // Replace deletes any row that conflicts on a unique key and inserts a fresh one, so the
        // returned row id can differ from the old local id; it is -1 on failure.
        val coachClientId = database.replace("coach_client", null, contentValues)
        // Only a positive row id counts as stored; failed rows leave the item untouched and add 0
        // to the count.
        if (coachClientId > 0) {

            // we might be updating the selected coach client itself; if this is the case, then we need to update the
            // selected coach client locally, so that it contains fresh details
            val localMemberId = item.getLocalMemberId()
            val memberId = coachClient.memberId
            // The selected client is kept in prefs as ints with -1 as "none", so it is widened to
            // Long before comparing.
            val selectedMemberId = VelratoAppBase.prefs.getInt("selected_coach_client.member_id", -1)
            val selectedLocalMemberId = VelratoAppBase.prefs.getInt("selected_coach_client.local_member_id", -1)
            // A match on either the server member id or the local id counts as the selected
            // client, so clients not yet synced are caught too.
            if (memberId == selectedMemberId.toLong() || localMemberId == selectedLocalMemberId.toLong()) { // selected this coach client
                // The new row id is written back before the callback, so the selected client in
                // prefs gets the current local id.
                item.setLocalMemberId(coachClientId)
                onUpdateSelectedCoachClient(item)

            } else { // any other coach client
                item.setLocalMemberId(coachClientId)
            }

            return 1
        }
        return 0
    }
}
