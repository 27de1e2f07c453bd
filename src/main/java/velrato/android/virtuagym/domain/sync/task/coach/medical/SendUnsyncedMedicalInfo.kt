/*
 * Pushes locally stored medical info that has not yet been synced to the API, as an Rx Single
 * source that blocks on coroutines. call loads the unsynced records and fills in each missing
 * remote member ID from the coach client repository. It then posts, in parallel, only the records
 * that have a remote member ID, and finally signals the subscriber. Each post either stores the
 * returned remote GUID on the record or deletes the local record.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.api.medicalinfo.response.MedicalInfoPostResponse
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.SetRemoteGuid
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isStatus404
import velrato.android.common.extensions.isStatus420
import velrato.android.common.extensions.mapNotNullParallel
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class SendUnsyncedMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var requester: MedicalInfoApiRequester

    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper

    @Inject
    lateinit var repository: MedicalInfoRepository

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    /**
     * Exceptions are logged and swallowed here, so one failing post neither stops the other posts
     * nor reaches OnSyncError. A response that fails with any status other than 404 or 420 leaves
     * the record unchanged.
     */
    private suspend fun MedicalInfo.sendMedicalInfoPostRequest() {
        try {
            val response = requester.post(this)
            if (response.isSuccessful) handleSendResponse(response, this)
            else if (response.isStatus404() || response.isStatus420()) dataMapper.deleteByLocalId(this)
        } catch (error: Throwable) {
            Logger.recordThrowable(error)
        }
    }

    /**
     * A successful response whose body has no GUID is handled like a rejection, and the local
     * record is deleted.
     */
    suspend fun handleSendResponse(
        response: Response<MedicalInfoPostResponse>,
        info: MedicalInfo
    ) {
        val remoteGuid = response.body()?.result?.guid
        if (remoteGuid == null) {
            dataMapper.deleteByLocalId(info)
        } else {
            SetRemoteGuid(info, remoteGuid).execute()
        }
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // runBlocking blocks the subscribing thread until the coroutine body completes, so the
        // subscriber is signalled only after the posting step returns.
        runBlocking {
            try {
                val unsyncedMedicalInformation = repository.findUnsynced()

                // Each medical info is linked to a client by a local member ID, but the remote
                // member ID is needed to post it to the API.
                val unsyncedMedicalInfoWithRemoteId = unsyncedMedicalInformation.mapNotNullParallel {
                    if (it.remoteMemberId == null && it.localMemberId != null) {
                        coachClientRepository.findByLocalMemberId(it.localMemberId!!)?.let { client ->
                            it.remoteMemberId = client.memberId
                        }
                    }

                    // The lambda always returns the record, so nothing is dropped here. Records
                    // whose client lookup found nothing keep a null remote member ID and are
                    // removed by the filter below without being posted.
                    it
                }

                unsyncedMedicalInfoWithRemoteId
                    .filter { it.remoteMemberId != null }
                    .forEachParallel { it.sendMedicalInfoPostRequest() }

                // Success is reported even when individual posts failed, because their errors were
                // caught per record.
                OnSuccessLogTime<Any?>(singleSubscriber, "unsynced medical info synced").call()
            } catch (error: Throwable) {
                OnSyncError(singleSubscriber).call(error)
            }
        }
    }
}
