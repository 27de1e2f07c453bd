/*
 * Sends locally deleted medical info records to the server when the Single is subscribed. The
 * repository lookup runs on the IO dispatcher, and each record found is passed to
 * sendMedicalInfoDeleteRequest through forEachParallel before the subscriber gets the success
 * callback. runBlocking holds the subscribing thread until this work ends. Errors from individual
 * records are logged and swallowed, so only errors from the lookup or the iteration reach
 * OnSyncError.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequester
import velrato.android.coaching.domain.api.medicalinfo.requester.MedicalInfoApiRequesterDeleteClosure2
import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.MedicalInfoRepositoryFindDeletedClosure2
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.isStatus404
import velrato.android.common.extensions.isStatus420
import velrato.android.logging.Logger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rx.Single
import rx.SingleSubscriber

class SendDeletedMedicalInfo @Inject constructor() : Single.OnSubscribe<Long> {

    /**
     * The three lateinit fields must be injected before call runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper
    @Inject
    lateinit var repository: MedicalInfoRepository
    @Inject
    lateinit var requester: MedicalInfoApiRequester

    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        runBlocking {
            try {
                val deleted = withContext(Dispatchers.IO, MedicalInfoRepositoryFindDeletedClosure2(repository))
                deleted.forEachParallel { sendMedicalInfoDeleteRequest(it) }
                // Reached even when individual requests fail, because sendMedicalInfoDeleteRequest
                // catches its own errors.
                OnSuccessLogTime<Any?>(singleSubscriber, "deleted medical info send").call()
            } catch (t: Throwable) {
                OnSyncError(singleSubscriber).call(t)
            }
        }
    }

    private suspend fun sendMedicalInfoDeleteRequest(medicalInfo: MedicalInfo) {
        // Any other status, or a thrown error, leaves the local record in place; the error is only
        // recorded, not rethrown.
        try {
            val response = requester.delete(medicalInfo)
            // Drop the local record on success or on a 404/420 response
            if (response.isSuccessful || response.isStatus404() || response.isStatus420()) {
                dataMapper.deleteByLocalId(medicalInfo)
            }
        } catch (throwable: Throwable) {
            Logger.recordThrowable(throwable)
        }
    }
}
