package velrato.android.coaching.domain.api.medicalinfo.requester

import retrofit2.Response
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoPostResponse
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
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

    /**
     * Sends a new medical info entry for the entry's club; the response carries its guid.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun post(medicalInfo: MedicalInfo): Response<MedicalInfoPostResponse> =
        withContext(Dispatchers.IO, MedicalInfoApiRequesterPostClosure2(this, medicalInfo)) as Response<MedicalInfoPostResponse>

    /**
     * Sends the changes of an entry that is already on the server; its guid must be set.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun put(medicalInfo: MedicalInfo): Response<Void> =
        withContext(Dispatchers.IO, MedicalInfoApiRequesterPutClosure2(this, medicalInfo)) as Response<Void>

    @Suppress("UNCHECKED_CAST")
    suspend fun delete(medicalInfo: MedicalInfo): Response<Void> =
        withContext(Dispatchers.IO, MedicalInfoApiRequesterDeleteClosure2(this, medicalInfo)) as Response<Void>
}
