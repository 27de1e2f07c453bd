package velrato.android.coaching.domain.api.note.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.model.note.MemberNoteMapper
import javax.inject.Inject

/**
 * Fields are field-injected, so they stay uninitialised until injection runs; reading them earlier
 * throws.
 */
class MemberNoteApiRequester @Inject constructor() {

    @Inject
    lateinit var mapper: MemberNoteMapper
    @Inject
    lateinit var apiClient: CoachApiClient

}
