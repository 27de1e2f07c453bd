/*
 * Creates new activities on a given day from a list of definition ids, using the activity factory,
 * and stores them through the data mapper. The plan path sets plan-instance fields on the current
 * user's activities. The multi-user path runs one coroutine per user weight on the IO dispatcher.
 * Both paths optionally attach the new activities' local ids to a training session. The three
 * injected fields must be set before either method is called.
 */
package velrato.android.ui.activity.domain.model.activity

import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.user.UserWeight
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ActivityMultipleSaveInteractor @Inject constructor() {

    @Inject
    lateinit var activityFactory: ActivityFactory

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Saves multiple activities for a specific plan.
     */
    suspend fun saveAsNewActivitiesForPlanInstance(
        definitionIds: List<Long>,
        planLocalAndRemoteIds: Pair<Long, Long>,
        planDayIndex: Int?,
        timestamp: Timestamp,
        trainingSessionId: String?
    ): List<Activity> {

        // Uses the signed-in user's weight from userDetails. The multi-user method uses each given
        // weight instead.
        val allActivitiesInfo =
            activityFactory.createNewForDay(userDetails.userWeight, definitionIds, timestamp)

        val activities = mutableListOf<Activity>()
        // Set all the other plan related properties from the plan instance.
        allActivitiesInfo.iterator().forEach {
            // Throws a NullPointerException if the factory returns an entry without an activity.
            val activity: Activity = it.activity!!
            activity.apply {
                // The pair's first value is the plan instance's local id and its second is the
                // remote id. A null planDayIndex is copied as null.
                planInstanceLocalId = planLocalAndRemoteIds.first
                planInstanceRemoteId = planLocalAndRemoteIds.second
                this.planDayIndex = planDayIndex
            }
            activities.add(activity)
        }
        // Save all the activities.
        activityDataMapper.insertActivitiesAsync(activities)

        // Runs after the insert. Every localId must be non-null by then, or the map throws before
        // any activity is added to the session.
        trainingSessionId?.let { sessionId ->
            TrainingSessionInteractor.addActivitiesToTrainingSession(sessionId, activities.map { it.localId!! })
        }
        return activities
    }

    /**
     * For each user in the list, we create activities for the given activity definition ids on the given day.
     *
     * @param users The user weights.
     */
    suspend fun saveAsNewActivitiesOnDayForUsers(
        users: List<UserWeight>,
        definitionIds: List<Long>,
        timestamp: Timestamp,
        trainingSessionId: String?
    ): List<Activity> = withContext(Dispatchers.IO) {

        // Shared by all per-user coroutines and guarded by synchronized below.
        val activities: MutableList<Activity> = mutableListOf()
        val activitiesDeferredList = mutableListOf<Deferred<List<Activity>>>()

        users.forEach { user ->
            activitiesDeferredList.add(
                async {
                    // Each coroutine creates, inserts and links only its own user's activities.
                    val allActivitiesInfo = activityFactory.createNewForDay(user, definitionIds, timestamp)
                    val newActivities: MutableList<Activity> = mutableListOf()
                    allActivitiesInfo.forEach {
                        newActivities.add(it.activity!!)
                    }
                    // Save all the activities.
                    activityDataMapper.insertActivitiesAsync(newActivities)
                    // The per-user coroutines run in parallel, so the shared list needs guarding.
                    synchronized(activities) {
                        activities.addAll(newActivities)
                    }

                    trainingSessionId?.let { sessionId ->
                        TrainingSessionInteractor.addActivitiesToTrainingSession(sessionId, newActivities.map { it.localId!! })
                    }
                    return@async newActivities.toList()
                }
            )
        }

        // Waits for every user's coroutine. If any of them fails, awaitAll throws and the
        // remaining coroutines are cancelled.
        activitiesDeferredList.awaitAll()
        // Users are grouped in the order their coroutines finish, which need not match the input
        // order. An empty users list returns an empty list.
        return@withContext activities
    }
}
