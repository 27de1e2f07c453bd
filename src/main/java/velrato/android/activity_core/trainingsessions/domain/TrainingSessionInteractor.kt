/*
 * Creates, changes and deletes training sessions, loading stored ones from
 * TrainingSessionRepository and writing every result through TrainingSessionDataMapper. New
 * sessions get a random UUID guid, dirty set to true and equal created and updated timestamps, and
 * they are stamped completed when their date has passed. Changes to a stored session follow one
 * order: load by guid, mutate, call markUpdated where used, then update. Passing an empty id list
 * to updateTrainingSessionActivitiesByGuid deletes the session.
 */
package velrato.android.activity_core.trainingsessions.domain

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.db.TrainingSessionDataMapper
import velrato.android.activity_core.trainingsessions.db.TrainingSessionRepository
import velrato.android.activity_core.trainingsessions.model.TrainingSession
import velrato.android.activity_core.trainingsessions.model.TrainingSessionActivity
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID

object TrainingSessionInteractor {

    suspend fun createTrainingSession(
        userId: Int,
        date: Date,
        newActivityInstanceIds: List<Long>
    ) {
        val completionDate = Timestamp.fromMillis(date.time)
        // A date before today counts as already done and is stamped now, while today or later
        // stays null; in saveAsTrainingSession, today counts as completed.
        val timestampCompleted = if (completionDate.isBeforeToday()) {
            Timestamp.now()
        } else {
            null
        }

        val guid = UUID.randomUUID().toString()
        // Each instance id becomes one entry tied to the new guid, and duplicate ids give
        // duplicate entries.
        val activities = newActivityInstanceIds.map {
            return@map TrainingSessionActivity(guid, it, null)
        }.toMutableList()
        val today = Timestamp.now()
        val newTrainingSession = TrainingSession(
            guid = guid,
            userId = userId,
            performDate = date,
            dirty = true,
            timestampCreated = today,
            timestampUpdated = today,
            timestampDeleted = null,
            timestampCompleted = timestampCompleted,
            trainingSessionActivities = activities,
            activityInstances = null)

        TrainingSessionDataMapper.insert(newTrainingSession)
    }

    suspend fun saveAsTrainingSession(userId: Int, activityInstances: List<Activity>): TrainingSession? {
        if (activityInstances.isEmpty()) {
            return null
        }

        // The first activity's plannedFor sets the date for the whole session, and the !! throws
        // if it is null.
        val completionDate = activityInstances[0].plannedFor!!

        val performDate = completionDate.toDate()
        val now = Timestamp.now()
        // Only a date after today leaves timestampCompleted null.
        val timestampCompleted = if (completionDate.isAfterToday) {
            null
        } else {
            now
        }
        val today = Timestamp.now()

        val trainingSession = TrainingSession(
            guid = UUID.randomUUID().toString(),
            userId = userId,
            performDate = performDate,
            dirty = true,
            timestampCreated = today,
            timestampUpdated = today,
            timestampDeleted = null,
            timestampCompleted = timestampCompleted,
            trainingSessionActivities = null,
            activityInstances = activityInstances
        )
        TrainingSessionDataMapper.insert(trainingSession)
        return trainingSession
    }

    suspend fun updateByGuid(guid: String, action: (TrainingSession) -> Unit) {
        // This passes false to findByGuid and skips markUpdated, so the action has to set any
        // timestamps it needs.
        val trainingSessionInstance = TrainingSessionRepository.findByGuid(guid, false)
        action.invoke(trainingSessionInstance)
        TrainingSessionDataMapper.update(trainingSessionInstance)
    }

    suspend fun findByPlanInstanceOnDate(
        planInstanceLocalId: Long?,
        planInstanceRemoteId: Long?,
        date: Timestamp
    ): TrainingSession? {
        // A null local id counts as 0, so only a positive id triggers a query; for example, local
        // null and remote 0 return null without a read.
        if ((planInstanceLocalId ?: 0L) > 0 || planInstanceRemoteId != null && planInstanceRemoteId > 0) {
            return TrainingSessionRepository.findByPlanInstanceOnDate(date, planInstanceLocalId, planInstanceRemoteId)
        } else {
            return null
        }
    }

    suspend fun updateTrainingSessionActivitiesByGuid(guid: String, activityInstanceIds: List<Long>) {
        val trainingSession = TrainingSessionRepository.findByGuid(guid, true)
        // A non-empty list replaces all current entries and an empty one deletes the session;
        // either way markUpdated runs before the write.
        if (activityInstanceIds.isNotEmpty()) {
            // When we're not deleting our training session, set the delete timestamp to NULL so it will start living again.
            trainingSession.timestampDeleted = null
            val activities = activityInstanceIds.map {
                return@map TrainingSessionActivity(guid, it, null)
            }
            // Replace the current activities of the training session with the new ones
            trainingSession.trainingSessionActivities = activities.toMutableList()
        } else {
            trainingSession.delete()
        }
        trainingSession.markUpdated()
        TrainingSessionDataMapper.update(trainingSession)
    }

    suspend fun addActivitiesToTrainingSession(guid: String, newActivityInstanceIds: List<Long>) {
        val trainingSession = TrainingSessionRepository.findByGuid(guid, true)
        val newActivities = newActivityInstanceIds.map {
            return@map TrainingSessionActivity(guid, it, null)
        }
        // The ids are appended without a duplicate check, so adding 5 to [5] gives two entries;
        // the !! throws if the loaded list is null.
        trainingSession.trainingSessionActivities = trainingSession.trainingSessionActivities!! + newActivities
        trainingSession.timestampDeleted = null
        trainingSession.markUpdated()
        TrainingSessionDataMapper.update(trainingSession)
    }

    suspend fun deleteTrainingSessionsOfActivities(activities: List<Activity>) {
        // On the IO dispatcher, each matching session gets delete() and is then written with
        // update through forEachParallel, not removed here.
        withContext(Dispatchers.IO) {
            val trainingSessions = TrainingSessionRepository.findByActivities(activities)
            trainingSessions.forEachParallel {
                it.delete()

                TrainingSessionDataMapper.update(it)
            }
        }
    }

    suspend fun clearActivitiesByGuid(guid: String) {
        // An empty list takes the delete branch.
        updateTrainingSessionActivitiesByGuid(guid, listOf())
    }

}
