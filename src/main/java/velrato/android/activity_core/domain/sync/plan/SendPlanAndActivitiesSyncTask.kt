/*
 * Pushes local changes to the server as one Single: all user plan definitions, then deleted,
 * unsynced and updated plan instances, then deleted, unsynced and updated activities, then heart
 * rate sessions and updated training sessions. createSyncSingle wraps the inner
 * SyncPlanDefinitionAndInstances, whose call collects nine sub-task Singles in a list and runs
 * them one after another with Observable.concat on the io scheduler. Emitted values are discarded,
 * and the subscriber sees only completion of the whole chain or the first error.
 */
package velrato.android.activity_core.domain.sync.plan

import velrato.android.activity_core.domain.sync.activity.SendDeletedActivities
import velrato.android.activity_core.domain.sync.activity.SendUnSyncedActivities
import velrato.android.activity_core.domain.sync.activity.SendUpdatedActivities
import velrato.android.activity_core.domain.sync.activityheartratesession.ActivityHeartRateSessionSyncTask
import velrato.android.activity_core.domain.sync.plandefinition.send.SendAllUserPlanDefinitions
import velrato.android.activity_core.domain.sync.planinstance.SendDeletedPlanInstances
import velrato.android.activity_core.domain.sync.planinstance.SendUnsyncedPlanInstances
import velrato.android.activity_core.domain.sync.planinstance.SendUpdatedPlanInstances
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTaskSendUpdatedClosure
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.functions.Actions
import rx.internal.operators.SingleToObservable
import rx.schedulers.Schedulers
import sync.subscribers.SyncTaskOnSubscribe

/**
 * Sync task for sending deleted, updated and new plans and activities to the server.
 */
class SendPlanAndActivitiesSyncTask @Inject constructor() : SyncTask() {

    /**
     * Most of these objects are passed straight to Single.create, so each serves as the subscribe
     * body of its own Single.
     */
    @Inject lateinit var sendAllUserPlanDefinitions: SendAllUserPlanDefinitions
    @Inject lateinit var activityHeartRateSessionSyncTask: ActivityHeartRateSessionSyncTask
    @Inject lateinit var sendUnsyncedPlanInstances: SendUnsyncedPlanInstances
    @Inject lateinit var sendDeletedPlanInstances: SendDeletedPlanInstances
    @Inject lateinit var sendUpdatedPlanInstances: SendUpdatedPlanInstances
    @Inject lateinit var sendDeletedActivities: SendDeletedActivities
    @Inject lateinit var sendUnSyncedActivities: SendUnSyncedActivities
    @Inject lateinit var sendUpdatedActivities: SendUpdatedActivities
    @Inject lateinit var trainingSessionSyncTask: TrainingSessionSyncTask

    /**
     * Creates a [Single] that syncs the plan definitions, plan instances and activities.
     */
    fun createSyncSingle(): Single<Number> {
        // Nothing is sent until the returned Single is subscribed, and each subscription runs the
        // sequence again.
        return Single.create(SyncPlanDefinitionAndInstances())
    }

    inner class SyncPlanDefinitionAndInstances : Single.OnSubscribe<Number> {
        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            Logger.logWithDefaultTag("Run send plan and activities sync task")
            val onSuccess = OnSuccessLogTime<Any?>(singleSubscriber, "send plan and activities sync task finished")
            val onError = OnSyncError(singleSubscriber)

            // List order is run order: for plan instances and for activities, the deleted task
            // runs before the unsynced one and the updated one.
            val taskList: ArrayList<Single<*>> = ArrayList()
            taskList.add(Single.create(sendAllUserPlanDefinitions))
            taskList.add(Single.create(sendDeletedPlanInstances))
            taskList.add(Single.create(sendUnsyncedPlanInstances))
            taskList.add(Single.create(sendUpdatedPlanInstances))

            taskList.add(Single.create(sendDeletedActivities))
            taskList.add(Single.create(sendUnSyncedActivities))
            taskList.add(Single.create(sendUpdatedActivities))
            taskList.add(Single.create(activityHeartRateSessionSyncTask.SyncHeartRateValues()))

            taskList.add(Single.create(SyncTaskOnSubscribe<Number>(TrainingSessionSyncTaskSendUpdatedClosure(trainingSessionSyncTask))))

            // Converting each Single to an Observable lets Observable.concat take the whole list,
            // so tasks can be added or removed without a fixed-argument concat call.
            val observableTaskList = taskList.map { task -> task.toObservable() }

            // concat subscribes to the next task only after the previous one completes, and the
            // first error skips the remaining tasks and reaches onError. onSuccess serves as the
            // completion action, run once after the ninth task.
            Observable
                    .concat(Observable.from(observableTaskList.toTypedArray()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(Actions.empty<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>(), onError, onSuccess)
        }
    }
}
