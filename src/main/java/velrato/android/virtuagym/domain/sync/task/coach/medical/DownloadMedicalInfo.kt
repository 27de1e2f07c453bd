/*
 * Downloads medical info for the selected coach client and applies it to the local store, as the
 * source of an RxJava Single. call blocks on a coroutine, finds the selected client, and either
 * emits 0 or runs the download. The download asks the API for records changed since the client's
 * last medical-info sync timestamp. It then runs deletions and inserts or updates concurrently.
 * Only after both finish is the subscriber handed to CoachClientOnSuccessUpdateSyncTimestamp.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.DeleteMedicalInfoByRemoteId
import velrato.android.coaching.domain.db.medical.operation.InsertMedicalInfo
import velrato.android.coaching.domain.db.medical.operation.UpdateMedicalInfoByRemoteId
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.common.extensions.forEachParallel
import velrato.android.virtuagym.domain.sync.timestamptracker.coach.CoachClientOnSuccessUpdateSyncTimestamp
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * The lateinit fields are filled by injection; reading one before it is set throws.
 */
class DownloadMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper

    @Inject
    lateinit var repository: MedicalInfoRepository

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    @Inject
    lateinit var requester: MedicalInfoApiRequester

    suspend fun downloadMedicalInfoForCoachClient(
        client: CoachClient,
        subscriber: SingleSubscriber<in Long>
    ) {
        val options = CoachClientSyncTimestampTracker.Options.MEDICAL_INFO
        // A null memberId throws here, and call passes that to OnSyncError. The timestamp limits
        // the request to changes since the last medical-info sync.
        val lastSyncTimestamp = CoachClientSyncTimestampTracker.getTimestamp(options, client.memberId!!).timeInSeconds
        val response = requester.apiClient.medicalInfoApi.getMedicalInfo(client.memberId!!, client.clubId, lastSyncTimestamp)
        // Throwing skips all writes and the timestamp step, so the next run asks again from the
        // same timestamp.
        if (!response.isSuccessful) {
            throw IllegalStateException("medical info download failed: HTTP " + response.code())
        }
        // A missing body or result becomes an empty list, which still reaches the timestamp step.
        val medicalInfoResponse: List<MedicalInfo> = requester.mapper.toEntities(response.body()?.result ?: emptyList())

        coroutineScope {
            // For example, [a (deleted=false), b (deleted=true)] yields a to insert and b to
            // delete.
            val (medicalInfosToInsert, medicalInfosToDelete) = medicalInfoResponse.partition { info -> !info.deleted }
            val deletionResults =
                async {
                    // Fails early when the data mapper has not been injected
                    dataMapper
                    DeleteMedicalInfoByRemoteId(medicalInfosToDelete).execute()
                }

            val insertResults = async {
                // Each live record is looked up by guid: a match is updated by remote id,
                // otherwise it is inserted alone. A null guid throws.
                medicalInfosToInsert.forEachParallel { medicalInfo: MedicalInfo ->
                    val existingMedicalInfo = repository.findByGuid(medicalInfo.guid!!)

                    if (existingMedicalInfo != null) {
                        UpdateMedicalInfoByRemoteId(medicalInfo, dataMapper.mapper).execute()
                    } else {
                        InsertMedicalInfo(listOf(medicalInfo), dataMapper.mapper).execute()
                    }
                }
            }

            // Inside coroutineScope, a failure in either job cancels the other and propagates, so
            // the timestamp step is skipped.
            deletionResults.await()
            insertResults.await()
        }

        CoachClientOnSuccessUpdateSyncTimestamp(
            subscriber,
            "coach client medical info sync finished",
            client.memberId!!,
            options
        ).call()
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // The subscribing thread is blocked until the whole sync ends.
        runBlocking {
            try {
                val client = coachClientRepository.findSelectedAsync()
                if (client != null) {
                    downloadMedicalInfoForCoachClient(client, singleSubscriber)
                } else {
                    // With no selected client, success is 0 and no request is made.
                    singleSubscriber.onSuccess(0L)
                }
            } catch (throwable: Throwable) {
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
