/*
 * Turns user-edited activity data into stored activities. applyEditableData copies the edited
 * fields onto an Activity and recomputes calories when needed. Each save path gets a fresh
 * activity from the factory, applies the data, then inserts it through the data mapper. The
 * plan-instance and single-day saves can also attach the stored activity to a training session by
 * guid. The multi-user save copies one prepared activity per user concurrently before inserting
 * them all, while saveEditableData loads an existing activity by local id instead.
 */
package velrato.android.ui.activity.domain.model.activity

import androidx.core.util.Pair
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.activity_core.trainingsessions.domain.TrainingSessionInteractor
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.user.UserWeight
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import activitysave.ActivityEditableDataErrorHandler
import activitysave.ActivityEditableDataMapFunction
import rx.Single

class ActivityEditableDataSaveInteractor @Inject constructor() {
    /**
     * These lateinit fields are filled by field injection, so calling any method before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var activityFactory: ActivityFactory
    @Inject lateinit var activityDataMapper: ActivityDataMapper
    @Inject internal lateinit var activityCalorieCalculator: ActivityCalorieCalculator
    @Inject internal lateinit var activityRepository: ActivityRepository

    /**
     * Mutates and returns the same instance it was given, and a null activity passes through
     * unchanged, so callers may ignore the return value.
     */
    fun applyEditableData(activity: Activity?, activityEditableData: ActivityEditableData): Activity? {
        activity?.let { existingActivity ->
            var kcal = activityEditableData.kcal?.value ?: 0
            val definition = activityEditableData.definition
            // Entered calories are overridden whenever the definition has weights, and also when
            // the value is missing or not positive; for example, a null kcal becomes 0 and the
            // calculator supplies the value.
            if (definition.hasWeights || kcal <= 0) {
                kcal = activityCalorieCalculator.calculateCaloriesForEditableData(activityEditableData)
            }

            existingActivity.setType = activityEditableData.setType
            existingActivity.sets = activityEditableData.sets
            existingActivity.duration = activityEditableData.duration
            existingActivity.distance = activityEditableData.distance
            existingActivity.speed = activityEditableData.speed
            existingActivity.kcal = kcal
            existingActivity.markModified()

            existingActivity.restPeriodAfterExercise = activityEditableData.restPeriodAfterExercise
            existingActivity.markModified()

            existingActivity.personalNote = activityEditableData.personalNote
            existingActivity.markModified()

            existingActivity.workoutNote = activityEditableData.workoutNote
            existingActivity.markModified()
        }

        return activity
    }

    // Creates a new activity for the given plan instance and day, fills it with the editable data and stores it,
    // optionally linking it to the given training session.
    suspend fun saveAsNewActivityForPlanInstance(planInstance: Pair<Long, Long>, planDayIndex: Int, activityEditableData: ActivityEditableData, timestamp: Timestamp, trainingSessionGuid: String?): Activity {
        val result = activityFactory.createNewForDayAsync(activityEditableData.definition.localId, timestamp)
        // The factory result's activity is asserted non-null, so a missing activity throws
        // NullPointerException here.
        val activity = result.activity!!

        // The pair's first element is stored as the plan instance's local id and the second as its
        // remote id.
        activity.planInstanceLocalId = planInstance.first
        activity.planInstanceRemoteId = planInstance.second
        activity.planDayIndex = planDayIndex

        val newActivity = applyEditableData(activity, activityEditableData)!!
        activityDataMapper.insertActivityAsync(newActivity)

        if (trainingSessionGuid != null) {
            // This relies on the activity's localId being set once the insert completes, and a
            // null id throws here.
            TrainingSessionInteractor.addActivitiesToTrainingSession(trainingSessionGuid, listOf(newActivity.localId!!))
        }

        return newActivity
    }

    suspend fun saveAsNewActivityOnDay(data: ActivityEditableData, timestamp: Timestamp, trainingSessionGuid: String?): Activity {
        val result = activityFactory.createNewForDayAsync(data.definition.localId, timestamp)

        val newActivity = applyEditableData(result.activity!!, data)!!
        // Unlike the plan-instance path, this one links the training session using the id returned
        // by the insert, converted to Long.
        val id = activityDataMapper.insertActivityAsync(newActivity)

        if (trainingSessionGuid != null) {
            TrainingSessionInteractor.addActivitiesToTrainingSession(trainingSessionGuid, listOf(id.toLong()))
        }

        // This is the same object as newActivity, because applyEditableData returns the instance
        // it was passed.
        return result.activity!!
    }

    suspend fun saveAsNewActivityOnDayForUsers(users: List<UserWeight>, activityEditableData: ActivityEditableData, timestamp: Timestamp): List<Activity> {
        val result = activityFactory.createNewForDayAsync(activityEditableData.definition.localId, timestamp)
        // The edited template itself is never inserted; it only serves as the source for the
        // per-user copies made from the factory result.
        applyEditableData(result.activity!!, activityEditableData)

        // The copies are created in parallel on the IO dispatcher, and awaitAll keeps the users'
        // order and fails if any copy fails. An empty users list yields an empty result.
        val importedActivities: List<Activity> = withContext(Dispatchers.IO) {
            users.map { user ->
                async { activityFactory.createCopyForUser(user, result) }
            }.awaitAll().map { it.activity!! }
        }

        activityDataMapper.insertActivitiesAsync(importedActivities)

        return importedActivities
    }

    /**
     * The edited activity's local id must be non-null. The loaded activity is mapped by
     * ActivityEditableDataMapFunction, and any error is replaced by the value from
     * ActivityEditableDataErrorHandler.
     */
    fun saveEditableData(editableData: ActivityEditableData): Single<Int> =
        activityRepository.findByLocalId(editableData.activity.localId!!)
            .map(ActivityEditableDataMapFunction(this, editableData, 0))
            .onErrorReturn(ActivityEditableDataErrorHandler(this, 0))

}
