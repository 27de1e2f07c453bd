package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import androidx.recyclerview.widget.DiffUtil
import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem

/**
 * Rows are the same note when their local ids match; the content is the same when the shown
 * values (author, type, text, date and image) match.
 */
class NoteOverviewItemDiffCallback : DiffUtil.ItemCallback<NoteOverViewNoteItem>() {

    override fun areItemsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem): Boolean =
        oldItem.uniqueId == newItem.uniqueId

    override fun areContentsTheSame(oldItem: NoteOverViewNoteItem, newItem: NoteOverViewNoteItem): Boolean =
        oldItem.name == newItem.name &&
            oldItem.type == newItem.type &&
            oldItem.text == newItem.text &&
            oldItem.createdAt.timeInMillis == newItem.createdAt.timeInMillis &&
            oldItem.imageId == newItem.imageId
}
