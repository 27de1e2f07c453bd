/*
 * Pulls training sessions from the API page by page into TrainingSessionRepository and pushes
 * locally modified sessions back as PUT requests. fetchPage works out a sync-from timestamp,
 * replaces local rows with the mapped page on the IO dispatcher, then hands the response meta and
 * timestamp to syncPage. sendUpdated and sendUpdatedItem both go through sendPutRequest.
 * lastSyncTime is filled by the first fetchPage and reused by deleteBefore, so deleteBefore called
 * before any fetch passes null on the coaching path.
 */
package velrato.android.activity_core.trainingsessions.sync

import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapperDeleteClosure2
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapperReplaceClosure2
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapperUpdateClosure4
import velrato.android.activity_core.trainingsessions.db.TrainingSessionMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectRepository
import velrato.android.logging.Logger
import velrato.android.networking.api.extension.has4XXError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Training sessions sync logic.
 */
class TrainingSessionsSync @Inject constructor() : SyncTask<TrainingSession>() {

    @Inject
    lateinit var apiClient: RetrofitApiClient
    @Inject
    lateinit var userDetails: UserDetails

    private var lastSyncTime: Long? = null

    override suspend fun fetchPage(page: Int) {
        try {
            // A userId of 0 ends the fetch before any request, so nothing is stored and syncPage
            // is not called.
            if (userDetails.userId == 0) {
                return
            }
            // Assigned only once per instance, so later pages keep the first value even if
            // selectedCoachClientMemberId changes.
            if (lastSyncTime == null) {
                lastSyncTime = userDetails.selectedCoachClientMemberId
            }

            val syncFrom = if (userDetails.hasCoachingFeatures()) {
                TrainingSessionRepository.getLastSyncTimestamp(lastSyncTime)
            } else {
                TrainingSessionRepository.getLastSyncTimestamp()
            }

            // A clubId of 0 is sent as 1, while any other value such as 7 is sent as is;
            // sendPutRequest applies the same rule.
            val result = apiClient.trainingSessionsApi.getTrainingSessionsAsync(
                if (userDetails.clubId == 0L) 1L else userDetails.clubId,
                userDetails.userId.toLong(),
                syncFrom,
                page,
                DEFAULT_PER_PAGE
            )

            // A non-successful response stores nothing and skips syncPage; exceptions from the
            // call, the mapping or a null body land in the catch below and are only logged.
            if (result.isSuccessful) {
                val sessions = TrainingSessionMapper.fromJsonModels(result.body()!!.data)

                // The page is written locally before syncPage runs, so stored data precedes the
                // paging step.
                withContext(Dispatchers.IO, TrainingSessionDataMapperReplaceClosure2(sessions))

                syncPage(result.body()!!.meta, result.body()!!.timestamp)
            }
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }

    override fun getRepository(): SyncableObjectRepository<TrainingSession> {
        return TrainingSessionRepository
    }

    override suspend fun sendUnsyncedItem(syncableObject: TrainingSession) {
    }

    override suspend fun sendUpdatedItem(syncableObject: TrainingSession) {
        sendPutRequest(syncableObject)
    }

    override suspend fun sendUpdated() {
        val modifiedSessions = TrainingSessionRepository.getUpdated()
        modifiedSessions.forEach {
            // A session is sent only when every activity has a remote instance id. An empty
            // activity list passes, because none is true on an empty list.
            if (it.trainingSessionActivities!!.none { it.activityInstanceRemoteId == null }) {
                sendPutRequest(it)
            } else {
                // Only the guid of the first unsynced activity is logged, and the session itself
                // is left unchanged.
                Logger.logMessage("Not all activity instances of this session have been synced, not sending training session: ${it.trainingSessionActivities!!.filter { it.activityInstanceRemoteId == null }.first().guid}")
            }
        }
    }

    override fun deleteBefore(timestamp: Long) {
        // On the coaching path the deletion is scoped by lastSyncTime, the same value fetchPage
        // used for the sync-from timestamp.
        if (userDetails.hasCoachingFeatures()) {
            TrainingSessionRepository.deleteBefore(timestamp, lastSyncTime)
        } else {
            TrainingSessionRepository.deleteBefore(timestamp)
        }
    }

    override fun isSyncEnabled(): Boolean {
        return false
    }

    private suspend fun sendPutRequest(session: TrainingSession) {
        try {
            val response = apiClient.trainingSessionsApi.putTrainingSessionAsync(
                if (userDetails.clubId == 0L) 1L else userDetails.clubId,
                session.userId,
                TrainingSessionMapper.toPutRequestBody(session)
            )

            if (response.isSuccessful) {
                // The flag is cleared on the object before it is written back, so the stored copy
                // is saved with dirty set to false.
                session.dirty = false
                val sessions = listOf(session)
                withContext(Dispatchers.IO, TrainingSessionDataMapperUpdateClosure4(sessions))
            } else if (response.has4XXError()) {
                withContext(Dispatchers.IO, TrainingSessionDataMapperDeleteClosure2(session))
            }
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }

    companion object {
        /**
         * Number of training sessions requested per page.
         */
        const val DEFAULT_PER_PAGE = 500
    }
}
