/*
 * Deletes a plan instance's data for one day, for a day onward, or for the whole instance. Each
 * public entry point looks up the affected activities first. It then runs independent cleanup
 * steps concurrently with async and awaits them all together. The optional activity GUID only adds
 * a training-session clear step when it is non-null.
 */
package velrato.android.activity_core.domain.db.planinstance

import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.activity.operation.MarkActivitiesDeletedByPlanInstance
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.awaitSingle
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * The constructor is empty and every dependency is field-injected, so all lateinit fields must be
 * set before any method runs; otherwise the first access throws
 * UninitializedPropertyAccessException.
 */
class DeletePlanInstanceInteractor @Inject constructor() {

    @Inject
    lateinit var planInstanceDataMapper: PlanInstanceDataMapper
    @Inject
    lateinit var activityDataMapper: ActivityDataMapper
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var activityRepository: ActivityRepository
    @Inject
    lateinit var planInstanceDurationInteractor: PlanInstanceDurationInteractor
    @Inject
    lateinit var planInstanceRepository: PlanInstanceRepository

    // Persists each activity one after another, then refreshes the plan instance's start and end times.
    internal suspend fun deleteDataOfPlan(
        activitiesInPlan: List<Activity>,
        localPlanInstanceId: Long,
        remotePlanInstanceId: Long
    ) {
        // Each save suspends until it completes before the next one starts. With an empty list the
        // loop is skipped, but the start and end times are still recalculated.
        for (activity: Activity in activitiesInPlan) {
            activityDataMapper.saveActivity(activity).awaitSingle()
        }

        // The pair carries the local id first and the server id second.
        planInstanceDurationInteractor.updateStartAndEndTimes(
            Pair.create(
                localPlanInstanceId,
                remotePlanInstanceId
            )
        )
    }

    suspend fun deletePlanInstanceFromDayAndFuture(
        planInstanceLocalId: Long,
        planInstanceServerId: Long,
        dayTimestamp: Timestamp,
        activityGuid: String? = null
    ) = withContext(Dispatchers.IO) {
        // The activity list is fetched once, before the concurrent steps start. The session
        // deletion and the save step therefore work on the same snapshot.
        val activitiesToBeDeleted = activityRepository.findActivitiesOnDay(
            dayTimestamp,
            planInstanceLocalId,
            planInstanceServerId,
            userDetails.userId
        )
        // The three children run in the scope of withContext, so a failure in one cancels the
        // others and is rethrown to the caller.
        awaitAll(
            async {
                TrainingSessionInteractor.deleteTrainingSessionsOfActivities(activitiesToBeDeleted)
            },
            async {
                deleteDataOfPlan(
                    activitiesToBeDeleted,
                    planInstanceLocalId,
                    planInstanceServerId
                )
            },
            async {
                clearTrainingSessionGuid(activityGuid)
            }
        )
    }

    /**
     * A null GUID makes this a no-op.
     */
    private suspend fun clearTrainingSessionGuid(activityGuid: String?) {
        activityGuid?.let {
            TrainingSessionInteractor.clearActivitiesByGuid(it)
        }
    }

    /**
     * Uses findAllActivitiesInPlanOnDay rather than findActivitiesOnDay, and deletes no training
     * sessions for the activities it finds.
     */
    private suspend fun deleteActivitiesOfDay(
        dayTimestamp: Timestamp,
        planInstanceLocalId: Long,
        planInstanceServerId: Long
    ) {
        val activitiesToBeDeleted = activityRepository.findAllActivitiesInPlanOnDay(
            dayTimestamp,
            planInstanceLocalId,
            planInstanceServerId,
            userDetails.userId
        )
        deleteDataOfPlan(activitiesToBeDeleted, planInstanceLocalId, planInstanceServerId)
    }

    /**
     * Unlike the other entry points, this one does not switch to Dispatchers.IO; it runs on the
     * caller's dispatcher. Under supervisorScope one child's failure does not cancel its sibling,
     * but awaitAll still rethrows it.
     */
    suspend fun deletePlanInstanceFromDay(
        activityGuid: String?,
        dayTimestamp: Timestamp,
        planInstanceLocalId: Long,
        planInstanceServerId: Long
    ) = supervisorScope {
        awaitAll(
            async {
                clearTrainingSessionGuid(activityGuid)
            },
            async {
                deleteActivitiesOfDay(dayTimestamp, planInstanceLocalId, planInstanceServerId)
            })
    }

    suspend fun deletePlanInstanceWithActivities(
        planInstanceLocalId: Long,
        planInstanceServerId: Long,
        activityGuid: String? = null
    ) = withContext(Dispatchers.IO) {
        // The first result supplies startDate, which picks the day whose activities get their
        // training sessions deleted.
        val planInstance = planInstanceRepository.findPlanInstanceByLocalId(planInstanceLocalId).first()
        val activities = activityRepository.findActivitiesOnDay(
            planInstance.startDate,
            planInstanceLocalId,
            planInstanceServerId,
            userDetails.userId
        )
        // The four steps have no ordering among them, so none may depend on another having
        // finished.
        awaitAll(
            async {
                planInstanceDataMapper.markDeleted(planInstanceLocalId)
            },
            async {
                MarkActivitiesDeletedByPlanInstance(planInstanceLocalId, planInstanceServerId).execute()
            },
            async {
                TrainingSessionInteractor.deleteTrainingSessionsOfActivities(activities)
            },
            async {
                clearTrainingSessionGuid(activityGuid)
            }
        )
    }
}
