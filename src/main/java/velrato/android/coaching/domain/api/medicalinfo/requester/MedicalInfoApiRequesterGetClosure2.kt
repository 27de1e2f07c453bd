/*
 * Block that fetches a client's medical info by member, club and imageItemId, then maps the reply
 * through the requester's mapper.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester

import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.common.extensions.mapResponseList

import kotlinx.coroutines.CoroutineScope

class MedicalInfoApiRequesterGetClosure2(
    val clientData: CoachClient,
    val requester: MedicalInfoApiRequester,
    val imageItemId: Long
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws NullPointerException before any request when the client has no memberId.
        val memberId = clientData.memberId!!
        return requester.apiClient.medicalInfoApi.getMedicalInfo(memberId, clientData.clubId, imageItemId)
            .mapResponseList(requester.mapper)
    }
}
