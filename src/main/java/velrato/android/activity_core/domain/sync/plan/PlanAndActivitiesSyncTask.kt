/*
 * Runs the full plan and activity sync as one Single: plan definitions, then plan instances,
 * activities, heart rate sessions and training sessions, one after another. createSyncSingle wraps
 * the inner SyncPlanDefinitionAndInstances, whose call builds the five sub-task Singles and
 * concatenates them. Work starts only on subscription and runs on the io scheduler. Values the
 * sub-tasks emit are discarded, and only completion or the first error reaches the subscriber.
 */
package velrato.android.activity_core.domain.sync.plan

import velrato.android.activity_core.domain.sync.activity.ActivitySyncTask
import velrato.android.activity_core.domain.sync.activityheartratesession.ActivityHeartRateSessionSyncTask
import velrato.android.activity_core.domain.sync.plandefinition.PlanDefinitionSyncTask
import velrato.android.activity_core.domain.sync.planinstance.PlanInstanceSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTaskSyncClosure
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import rx.functions.Actions
import rx.schedulers.Schedulers
import app.data.rxmap.DispatchFunc1
import sync.subscribers.SyncTaskOnSubscribe

/**
 * Sync task for syncing plan definitions, plan instances, activities, activity heart rate sessions
 * and training sessions.
 */
class PlanAndActivitiesSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var planDefinitionSyncTask: PlanDefinitionSyncTask

    @Inject
    lateinit var planInstanceSyncTask: PlanInstanceSyncTask

    @Inject
    lateinit var activitySyncTask: ActivitySyncTask

    @Inject
    lateinit var activityHeartRateSessionSyncTask: ActivityHeartRateSessionSyncTask

    @Inject
    lateinit var trainingSessionSyncTask: TrainingSessionSyncTask

    /**
     * Creates a [Single] that syncs the plan definitions, plan instances and activities.
     */
    fun createSyncSingle(): Single<Number> {
        // Single.create defers the work, so every subscription runs the whole sync again.
        return Single.create(SyncPlanDefinitionAndInstances())
    }

    inner class SyncPlanDefinitionAndInstances : Single.OnSubscribe<Number> {
        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            Logger.logWithDefaultTag("Run plan and activities sync task")
            val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "plan and activities sync task finished")
            val onError = OnSyncError(singleSubscriber)

            val planDefinitions = Single.create(planDefinitionSyncTask.SyncPlanDefinitions())
            val planInstances = Single.create(planInstanceSyncTask.SyncPlanInstances())
            // Only the activity result passes through an extra map with DispatchFunc1 before it
            // joins the sequence.
            val activities = Single.create(activitySyncTask.SyncActivities())
                    .map(DispatchFunc1(activitySyncTask))
            val heartRateValues = Single.create(activityHeartRateSessionSyncTask.SyncHeartRateValues())
            val trainingSessions = Single.create(SyncTaskOnSubscribe<Number>(TrainingSessionSyncTaskSyncClosure(trainingSessionSyncTask)))

            // concat subscribes to each Single only after the previous one has succeeded, so the
            // order of arguments is the order of execution, and an error stops the rest and goes
            // to onError. The empty action ignores every emitted value, and onSuccess serves as
            // the completion callback, run once after all five have finished.
            Single
                    .concat(planDefinitions, planInstances, activities, heartRateValues, trainingSessions)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(Actions.empty<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>(), onError, onSuccess)
        }
    }
}
