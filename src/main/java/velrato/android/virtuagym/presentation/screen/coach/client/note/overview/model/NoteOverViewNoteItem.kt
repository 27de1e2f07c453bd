/*
 * Read-only data for one client note row, built by NoteOverviewPresenter from queried notes and
 * bound by NoteOverviewAdapter.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import velrato.android.coaching.domain.model.note.MemberNoteType
import velrato.android.common.data.unit.Timestamp

class NoteOverViewNoteItem(
    val uniqueId: Long,
    val imageId: String?,
    val name: String,
    val type: MemberNoteType?,
    val text: String,
    val createdAt: Timestamp,
    val fromUserId: Int
) {
}
