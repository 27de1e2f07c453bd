/*
 * Injectable type with no members, field-injected into NoteOverviewInteractor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import javax.inject.Inject

class NoteOverviewNoteItemMapper @Inject constructor()
