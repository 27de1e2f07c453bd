/*
 * Holds the injected note data mapper, selected-client repository and current user details that
 * the compose screen reads to build and store a note; it has no behaviour of its own.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.compose.model

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.note.MemberNoteDataMapper
import velrato.android.common.domain.UserDetails
import javax.inject.Inject

class ComposeNoteSaveInteractor @Inject constructor() {

    @Inject lateinit var dataMapper: MemberNoteDataMapper
    @Inject lateinit var coachClientRepository: CoachClientRepository
    @Inject lateinit var userDetails: UserDetails

}
