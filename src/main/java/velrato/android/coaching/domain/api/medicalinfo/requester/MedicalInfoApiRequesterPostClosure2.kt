/*
 * Block that MedicalInfoApiRequester.post runs on Dispatchers.IO: maps the entry to a request
 * body, then posts it under the entry's club.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo

import kotlinx.coroutines.CoroutineScope

class MedicalInfoApiRequesterPostClosure2(
    val requester: MedicalInfoApiRequester,
    val medicalInfo: MedicalInfo
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = requester.mapper.toRequestBody(medicalInfo)
        .run {
            // Inside run, this is the mapped request body.
            requester.apiClient.medicalInfoApi.post(medicalInfo.clubId, this)
        }
}
