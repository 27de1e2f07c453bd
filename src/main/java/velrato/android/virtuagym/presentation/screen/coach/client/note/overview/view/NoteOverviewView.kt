package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

import velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model.NoteOverViewNoteItem

/**
 * What the note overview presenter and its callbacks drive on the notes tab of a client.
 */
interface NoteOverviewView {
    fun showTipCard()
    fun showNotes(noteItems: List<NoteOverViewNoteItem>)
    fun showNotesCount(count: Int)
    fun showNoContent()
    fun hideNoContent()
    fun showNotesList()
    fun hideNotesList()
    fun hideRefreshing()
}
