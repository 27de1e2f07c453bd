/*
 * Block that MedicalInfoApiRequester.put runs on Dispatchers.IO, sending the mapped body for the
 * entry's guid and club.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo

import kotlinx.coroutines.CoroutineScope

class MedicalInfoApiRequesterPutClosure2(
    val requester: MedicalInfoApiRequester,
    val medicalInfo: MedicalInfo
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = requester.mapper.toRequestBody(medicalInfo)
        .run {
            // The body is mapped first; a null guid then throws NullPointerException before the
            // request.
            requester.apiClient.medicalInfoApi.put(medicalInfo.guid!!, medicalInfo.clubId, this)
        }
}
