/*
 * Pushes locally updated medical info records to the server as an RxJava Single source. call loads
 * updated records from the repository and sends a PUT for each in parallel, then reports success
 * or error to the subscriber. For each record, a successful response runs
 * CleanMedicalInfoByLocalId, and a 404 or 420 deletes the record locally through the data mapper.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.CleanMedicalInfoByLocalId
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isStatus404
import velrato.android.common.extensions.isStatus420
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class SendUpdatedMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper
    @Inject
    lateinit var repository: MedicalInfoRepository
    @Inject
    lateinit var requester: MedicalInfoApiRequester

    /**
     * Any throwable is logged and swallowed, so one failing record does not stop the rest of the
     * batch or reach the error path in call.
     */
    internal suspend fun sendMedicalInfoPutRequest(medicalInfo: MedicalInfo) {
        try {
            val response = requester.put(medicalInfo)

            if (response.isSuccessful) {
                CleanMedicalInfoByLocalId(medicalInfo).execute()
            } else if (response.isStatus404() || response.isStatus420()) {
                dataMapper.deleteByLocalId(medicalInfo)
            }
        } catch (throwable: Throwable) {
            Logger.recordThrowable(throwable)
        }
    }

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // runBlocking holds the subscribing thread until every request has finished, so the Single
        // emits only after the whole batch.
        runBlocking {
            try {
                val updatedMedicalInfos = repository.findUpdated()
                updatedMedicalInfos.forEachParallel { medicalInfo ->
                    sendMedicalInfoPutRequest(medicalInfo)
                }

                // Success is emitted with 0, whatever the number of records sent or rejected.
                OnSuccessLogTime<Any?>(singleSubscriber, "updated medical info synced").call(0)
            } catch (throwable: Throwable) {
                // Reached only when findUpdated or the parallel loop itself throws.
                OnSyncError(singleSubscriber).call(throwable)
            }
        }
    }
}
