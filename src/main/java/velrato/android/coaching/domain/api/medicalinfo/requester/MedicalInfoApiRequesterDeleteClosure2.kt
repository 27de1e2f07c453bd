/*
 * Block that MedicalInfoApiRequester.delete runs on Dispatchers.IO, sending the delete for one
 * entry by guid and club.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo

import kotlinx.coroutines.CoroutineScope

class MedicalInfoApiRequesterDeleteClosure2(
    val requester: MedicalInfoApiRequester,
    val medicalInfo: MedicalInfo
) : suspend (CoroutineScope) -> Any? {

    /**
     * Throws NullPointerException before any request when guid is null.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        requester.apiClient.medicalInfoApi.delete(medicalInfo.guid!!, medicalInfo.clubId)
}
