package velrato.android.coaching.domain.api.medicalinfo.requester

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper

import javax.inject.Inject

class MedicalInfoApiRequester @Inject constructor() {

    /**
     * Both fields are injected after construction, so reading either before injection runs throws.
     */
    @Inject
    lateinit var mapper: MedicalInfoMapper

    @Inject
    lateinit var apiClient: CoachApiClient
}
