package velrato.android.virtuagym.presentation.screen.coach.client.detail.model

import velrato.android.coaching.domain.db.client.ElriTecDataMapper
import velrato.android.coaching.domain.db.client.ElriTecRepository
import velrato.android.common.domain.api.image.ImageUploadRequester
import javax.inject.Inject

/**
 * Holds injected dependencies only; it declares no behaviour of its own.
 */
class MemberPictureInteractor @Inject constructor() {

    @Inject
    lateinit var imageUploadRequester: ImageUploadRequester

    @Inject
    lateinit var elriTecRepository: ElriTecRepository

    @Inject
    lateinit var elriTecDataMapper: ElriTecDataMapper
}
