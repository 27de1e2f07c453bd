/*
 * Runs the post-login sync as a background worker, shaped like the full sync. prepareSync injects
 * the tasks, and createSyncRequest chains two FitnessLoginSyncFunc steps, then passes a list of
 * per-task singles to ZipSyncTasksFunc with 3 as the second argument. Compared with the full sync,
 * the list adds training sessions, activities, plan definitions and plan instances, and it has no
 * plans-and-activities entry. A successful run overwrites the latest_api_error preference, as the
 * full sync does.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.activity.ActivitySyncTask
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask
import velrato.android.activity_core.domain.sync.plandefinition.PlanDefinitionSyncTask
import velrato.android.activity_core.domain.sync.planinstance.PlanInstanceSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTask
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTaskSyncClosure
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.bodymetric.BodyMetricSyncTask
import velrato.android.common.domain.sync.task.bodymetricdefinition.BodyMetricDefinitionSyncTask
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.foodplan.FoodPlanSyncTask
import velrato.android.common.domain.sync.task.user.UserSyncTask
import velrato.android.common.domain.sync.task.usersettings.UserSettingsSyncTask
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.features.achievements.domain.sync.AchievementSyncTask
import velrato.android.features.vod.domain.sync.VideoOnDemandSyncTask
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.CoachClientSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTask
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import rx.Single
import rx.functions.Func1
import app.data.rxmap.DispatchFunc1
import sync.subscribers.SyncTaskOnSubscribe
import app.sync.workers.FitnessLoginSyncFunc
import app.sync.workers.ZipSyncTasksFunc
import javax.inject.Inject

class FitnessLoginSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    /**
     * These fields are set only by prepareSync. createSyncRequest reads userDetails and most of
     * the tasks, so it must run after injection or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userSyncTask: UserSyncTask

    @Inject
    lateinit var clubSyncTask: ClubSyncTask

    @Inject
    lateinit var coachClientSyncTask: CoachClientSyncTask

    @Inject
    lateinit var memberPermissionsSyncTask: MemberPermissionsSyncTask

    @Inject
    lateinit var clubEventSyncTask: ClubEventSyncTask

    @Inject
    lateinit var achievementSyncTask: AchievementSyncTask

    @Inject
    lateinit var notificationSyncTask: NotificationSyncTask

    @Inject
    lateinit var habitSyncTask: HabitSyncTask

    @Inject
    lateinit var trainingSessionSyncTask: TrainingSessionSyncTask

    @Inject
    lateinit var activityDefinitionSyncTask: ActivityDefinitionSyncTask

    @Inject
    lateinit var bodyMetricDefinitionSyncTask: BodyMetricDefinitionSyncTask

    @Inject
    lateinit var bodyMetricSyncTask: BodyMetricSyncTask

    @Inject
    lateinit var foodPlanSyncTask: FoodPlanSyncTask

    @Inject
    lateinit var userSettingsSyncTask: UserSettingsSyncTask

    @Inject
    lateinit var deviceRegistrationSyncTask: DeviceRegistrationSyncTask

    @Inject
    lateinit var activitySyncTask: ActivitySyncTask

    @Inject
    lateinit var planDefinitionSyncTask: PlanDefinitionSyncTask

    @Inject
    lateinit var planInstanceSyncTask: PlanInstanceSyncTask

    @Inject
    lateinit var videoOnDemandSyncTask: VideoOnDemandSyncTask

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Resolved on first use and cached for every later getWorkerType call.
     */
    private val syncType by lazy {
        FitnessSyncWorkerType.LOGIN_SYNC.type
    }

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = syncType

    override fun prepareSync() {
        Injector.getApplicationComponent().injectFitnessLoginSyncWorker(this)
    }

    /**
     * The seed value 0 is fixed. Each step waits for the previous one to succeed, and the first
     * error stops the chain before ZipSyncTasksFunc receives the list.
     */
    override fun createSyncRequest(): Single<Number> {
        // Two chained steps, then the collected task singles are handed to the final step
        return (Single.just(0).flatMap(FitnessLoginSyncFunc(this, 0) as Func1<Any?, Single<Any?>>)
            .flatMap(FitnessLoginSyncFunc(this, 1) as Func1<Any?, Single<Any?>>)
            .flatMap(
                ZipSyncTasksFunc(
                    arrayListOf<Single<*>>().apply {
                        // Evaluated once while the list is assembled, when createSyncRequest is
                        // called. For example, a coaching user yields 10 singles (the 2 here plus
                        // 8 shared), while any other user yields 15 (the 7 in the else branch plus
                        // the same 8).
                        if (userDetails.hasCoachingFeatures()) {
                            add(coachClientSyncTask.runSync())
                            add(memberPermissionsSyncTask.sync())
                        } else {
                            add(clubEventSyncTask.sync())
                            add(achievementSyncTask.sync())
                            add(notificationSyncTask.executeSync())
                            add(deviceRegistrationSyncTask.sync())
                            add(habitSyncTask.executeSync())
                            // Training sessions go through a closure object built over the task
                            // rather than the task itself, and only users without coaching
                            // features get this entry.
                            add(Single.create(SyncTaskOnSubscribe<Any?>(TrainingSessionSyncTaskSyncClosure(trainingSessionSyncTask))))
                            add(videoOnDemandSyncTask.sync())
                        }

                        // This is the only entry with a follow-up map: the value emitted through
                        // the SyncActivities subscriber is passed through a DispatchFunc1 built
                        // over the same activity task.
                        add(Single.create(activitySyncTask.SyncActivities()).map(DispatchFunc1(activitySyncTask)))

                        add(activityDefinitionSyncTask.sync())

                        // Plan definitions and plan instances are each wrapped from a new inner
                        // object of their task and are added for every user.
                        add(Single.create(planDefinitionSyncTask.SyncPlanDefinitions()))
                        add(Single.create(planInstanceSyncTask.SyncPlanInstances()))

                        add(Single.create(SyncTaskOnSubscribe<Any?>(bodyMetricDefinitionSyncTask)))
                        add(bodyMetricSyncTask.sync())
                        add(foodPlanSyncTask.createSingle())

                        add(userSettingsSyncTask.createSyncSingle())
                    },
                    3
                ) as Func1<Any?, Single<Any?>>
            )) as Single<Number>
    }

    override fun finishSyncSuccessfully(): ListenableWorker.Result {
        val settings = VelratoAppBase.prefs
        // This is reached only when the login sync ends on the success path, so a failed run
        // leaves the stored error entry as it was.
        settings.putString("latest_api_error", "")
        return super.finishSyncSuccessfully()
    }
}
