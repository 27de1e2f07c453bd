/*
 * Bundles the injected note repository and mappers as field-injected properties;
 * NoteOverviewPresenter reaches the repository through it, so injection must finish before any
 * query.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.model

import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.coaching.domain.db.note.MemberNoteRepository
import javax.inject.Inject

class NoteOverviewInteractor @Inject constructor() {

    @Inject
    lateinit var repository: MemberNoteRepository

    @Inject
    lateinit var dataMapper: MemberNoteDataMapper

    @Inject
    lateinit var itemMapper: NoteOverviewNoteItemMapper
}
