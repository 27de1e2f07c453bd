/*
 * Runs the full data sync as a background worker. prepareSync injects the sync tasks, then
 * createSyncRequest builds one RxJava Single that passes through three FitnessFullSyncFunc steps
 * and finally hands a list of per-task singles to ZipSyncTasksFunc. Which tasks go into that list
 * depends on whether the user has coaching features. getWorkerType reports the FULL_SYNC type, and
 * finishSyncSuccessfully overwrites the stored latest_api_error preference before returning the
 * base result.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.task.bodymetric.BodyMetricSyncTask
import velrato.android.common.domain.sync.task.bodymetricdefinition.BodyMetricDefinitionSyncTask
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.foodplan.FoodPlanSyncTask
import velrato.android.common.domain.sync.task.payment.IABPaymentSyncTask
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
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import rx.Single
import rx.functions.Func1
import sync.subscribers.SyncTaskOnSubscribe
import app.sync.workers.FitnessFullSyncFunc
import app.sync.workers.ZipSyncTasksFunc
import javax.inject.Inject

class FitnessFullSyncWorker(context: Context, params: WorkerParameters) : SyncWorker(context, params) {

    @Inject
    lateinit var userSyncTask: UserSyncTask

    @Inject
    lateinit var iabPaymentSyncTask: IABPaymentSyncTask

    @Inject
    lateinit var clubSyncTask: ClubSyncTask

    @Inject
    lateinit var userDetails: UserDetails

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
    lateinit var deviceRegistrationSyncTask: DeviceRegistrationSyncTask

    @Inject
    lateinit var habitSyncTask: HabitSyncTask

    @Inject
    lateinit var activityDefinitionSyncTask: ActivityDefinitionSyncTask

    @Inject
    lateinit var bodyMetricDefinitionSyncTask: BodyMetricDefinitionSyncTask

    @Inject
    lateinit var bodyMetricSyncTask: BodyMetricSyncTask

    @Inject
    lateinit var userSettingsSyncTask: UserSettingsSyncTask

    @Inject
    lateinit var foodPlanSyncTask: FoodPlanSyncTask

    @Inject
    lateinit var googleFitSyncTask: GoogleFitSyncTask

    @Inject
    lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask

    @Inject
    lateinit var videoOnDemandSyncTask: VideoOnDemandSyncTask

    /**
     * Resolved on first use and then reused for every later getWorkerType call.
     */
    private val syncType by lazy {
        FitnessSyncWorkerType.FULL_SYNC.type
    }

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = syncType

    override fun prepareSync() {
        Injector.getApplicationComponent().injectFitnessFullSyncWorker(this)
    }

    /**
     * Single.just(0) only seeds the chain. Each flatMap starts after the previous step succeeds,
     * and an error from any step ends the chain without running the later ones. The unchecked
     * casts only change static types for flatMap; generics are erased, so nothing is checked at
     * that point.
     */
    override fun createSyncRequest(): Single<Number> {
        // Three chained steps, then the collected task singles are handed to the final step
        return (Single.just(0).flatMap(FitnessFullSyncFunc(this, 0) as Func1<Any?, Single<Any?>>)
            .flatMap(FitnessFullSyncFunc(this, 1) as Func1<Any?, Single<Any?>>)
            .flatMap(FitnessFullSyncFunc(this, 2) as Func1<Any?, Single<Any?>>)
            .flatMap(
                ZipSyncTasksFunc(
                    arrayListOf<Single<*>>().apply {
                        // The list is built right away when createSyncRequest runs, before any
                        // chain step executes, and hasCoachingFeatures is read at that moment. A
                        // coaching user gets 8 entries: the 2 here plus activity definitions,
                        // plans and activities, body metric definitions, body metrics, food plan
                        // and user settings. Any other user gets 12: the 6 in the else branch plus
                        // the same shared tail, with this worker's own subscriber in the plan
                        // slot.
                        if (userDetails.hasCoachingFeatures()) {
                            add(coachClientSyncTask.runSync())
                            add(memberPermissionsSyncTask.sync())
                        } else {
                            add(clubEventSyncTask.sync())
                            add(achievementSyncTask.sync())
                            add(notificationSyncTask.executeSync())
                            add(deviceRegistrationSyncTask.sync())
                            add(habitSyncTask.executeSync())
                            add(videoOnDemandSyncTask.sync())
                        }
                        add(activityDefinitionSyncTask.sync())

                        if (userDetails.hasCoachingFeatures()) {
                            add(planAndActivitiesSyncTask.createSyncSingle())
                        } else {
                            // Here the worker instance itself is wrapped for the subscriber, in
                            // the slot that coaching users fill with the plans-and-activities
                            // sync.
                            add(Single.create(SyncTaskOnSubscribe<Any?>(this@FitnessFullSyncWorker)))
                        }

                        add(Single.create(SyncTaskOnSubscribe<Any?>(bodyMetricDefinitionSyncTask)))
                        add(bodyMetricSyncTask.sync())
                        add(foodPlanSyncTask.createSingle())

                        // User settings is added last in both branches, after the body metric and
                        // food plan entries.
                        add(userSettingsSyncTask.createSyncSingle())
                    },
                    2
                ) as Func1<Any?, Single<Any?>>
            )) as Single<Number>
    }

    override fun finishSyncSuccessfully(): ListenableWorker.Result {
        val settings = VelratoAppBase.prefs
        // This runs only on the success path, before the base result is built, so the stored error
        // entry is replaced after every completed full sync.
        settings.putString("latest_api_error", "")
        return super.finishSyncSuccessfully()
    }
}
