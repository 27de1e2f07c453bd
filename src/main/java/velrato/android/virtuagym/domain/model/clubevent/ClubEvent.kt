/*
 * Read-only record of one club event: event, club, user and activity definition ids, start, end, a
 * deleted flag and a modification time.
 */
package velrato.android.virtuagym.domain.model.clubevent

import velrato.android.common.data.unit.Timestamp

class ClubEvent(
        val eventId: String,
        val clubId: Long,
        val userId: Long,
        val activityDefinitionId: Long,
        val start: Timestamp,
        val end: Timestamp,
        val deleted: Boolean,
        val modified: Timestamp
)
