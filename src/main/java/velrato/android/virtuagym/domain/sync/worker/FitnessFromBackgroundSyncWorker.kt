/*
 * Runs the full background sync as a SyncWorker. createSyncRequest first chains three
 * FitnessFromBackgroundSyncFunc steps one after another. It then hands a list of post tasks,
 * chosen partly by whether the user has coaching features, to ZipSyncTasksFunc. prepareSync
 * injects the lateinit task fields from the application component and must run before
 * createSyncRequest or isAutoSyncAllowed reads them. isAutoSyncAllowed throttles runs using the
 * FROM_BACKGROUND_SYNC timestamp, which finishSyncSuccessfully refreshes together with the SYNC
 * timestamp before returning the base result.
 */
package velrato.android.virtuagym.domain.sync.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import velrato.android.activity_core.domain.sync.activitydefinition.ActivityDefinitionSyncTask
import velrato.android.activity_core.domain.sync.plan.PlanAndActivitiesSyncTask
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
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
import velrato.android.virtuagym.domain.sync.task.googlefit.GoogleFitSyncTask
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask
import velrato.android.virtuagym.domain.sync.task.notification.NotificationSyncTask
import app.sync.workers.FitnessFromBackgroundSyncFunc
import app.sync.workers.ZipSyncTasksFunc
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Single
import rx.functions.Func1
import rx.internal.util.ScalarSynchronousSingle
import sync.subscribers.SyncTaskOnSubscribe

class FitnessFromBackgroundSyncWorker(context: Context, params: WorkerParameters)
    : SyncWorker(context, params) {

    override fun getWorkerType(): SyncWorkerManager.SyncWorkerType = FitnessSyncWorkerType.FROM_BACKGROUND_SYNC.type

    @Inject lateinit var userSyncTask: UserSyncTask
    @Inject lateinit var iabPaymentSyncTask: IABPaymentSyncTask
    @Inject lateinit var clubSyncTask: ClubSyncTask
    @Inject lateinit var coachClientSyncTask: CoachClientSyncTask
    @Inject lateinit var memberPermissionsSyncTask: MemberPermissionsSyncTask
    @Inject lateinit var clubEventSyncTask: ClubEventSyncTask
    @Inject lateinit var achievementSyncTask: AchievementSyncTask
    @Inject lateinit var notificationSyncTask: NotificationSyncTask
    @Inject lateinit var habitSyncTask: HabitSyncTask
    @Inject lateinit var activityDefinitionSyncTask: ActivityDefinitionSyncTask
    @Inject lateinit var planAndActivitiesSyncTask: PlanAndActivitiesSyncTask
    @Inject lateinit var bodyMetricDefinitionSyncTask: BodyMetricDefinitionSyncTask
    @Inject lateinit var bodyMetricSyncTask: BodyMetricSyncTask
    @Inject lateinit var googleFitSyncTask: GoogleFitSyncTask
    @Inject lateinit var foodPlanSyncTask: FoodPlanSyncTask
    @Inject lateinit var userSettingsSyncTask: UserSettingsSyncTask
    @Inject lateinit var videoOnDemandSyncTask: VideoOnDemandSyncTask
    @Inject lateinit var userDetails: UserDetails

    override fun prepareSync() {
        Injector.getApplicationComponent().injectFitnessFromBackgroundSyncWorker(this)
    }

    override fun createSyncRequest(): Single<Number> {
        // Starts from a constant 0 and chains the steps with indexes 0, 1 and 2. Each flatMap
        // waits for the previous Single's value, so the steps run in that order and an error stops
        // the chain before any later step.
        val preTasksSingle = ScalarSynchronousSingle.create(0)
                .flatMap(FitnessFromBackgroundSyncFunc(this, 0) as Func1<Any?, Single<Any?>>)
                .flatMap(FitnessFromBackgroundSyncFunc(this, 1) as Func1<Any?, Single<Any?>>)
                .flatMap(FitnessFromBackgroundSyncFunc(this, 2) as Func1<Any?, Single<Any?>>)

        // Collects the Singles that are passed to ZipSyncTasksFunc once the pre-task chain has
        // emitted; they are added in the order written below.
        val postTasks = ArrayList<Single<*>>()
        // Coaching users get the coach client and member permission tasks. All other users get
        // club events, achievements, notifications, habits and video on demand instead.
        if (userDetails.hasCoachingFeatures()) {
            postTasks.add(coachClientSyncTask.runSync())
            postTasks.add(memberPermissionsSyncTask.sync())
        } else {
            postTasks.add(clubEventSyncTask.sync())
            postTasks.add(achievementSyncTask.sync())
            postTasks.add(notificationSyncTask.executeSync())
            postTasks.add(habitSyncTask.executeSync())
            postTasks.add(videoOnDemandSyncTask.sync())
        }

        // From here on, every task is added for both kinds of user.
        postTasks.add(activityDefinitionSyncTask.sync())

        // The same choice as in the activity sync worker: coaching users use the
        // plan-and-activities task's Single directly, while others go through SyncTaskOnSubscribe
        // with this worker.
        val planAndActivitiesSingle =
                if (userDetails.hasCoachingFeatures()) {
                    planAndActivitiesSyncTask.createSyncSingle()
                } else {
                    Single.create(SyncTaskOnSubscribe(this))
                }
        postTasks.add(planAndActivitiesSingle)

        // The body metric definition task is wrapped in SyncTaskOnSubscribe, whereas the body
        // metric task on the next line supplies its own Single.
        postTasks.add(Single.create(SyncTaskOnSubscribe<Any?>(bodyMetricDefinitionSyncTask)))
        postTasks.add(bodyMetricSyncTask.sync())
        postTasks.add(foodPlanSyncTask.createSingle())
        postTasks.add(userSettingsSyncTask.createSyncSingle())

        // When the pre-task chain emits, its value is flat-mapped into ZipSyncTasksFunc with the
        // post-task list and 1, and the result is cast to Single<Number> without a check.
        return preTasksSingle.flatMap(ZipSyncTasksFunc(postTasks, 1) as Func1<Any?, Single<Any?>>) as Single<Number>
    }

    override fun isHighLoadCheckDisabled(): Boolean {
        return userDetails.hasCoachingFeatures()
    }

    /**
     * Allows a run only when enough time has passed since the last from-background sync. For
     * coaching users, it also requires them to have coach clubs.
     */
    override fun isAutoSyncAllowed(): Boolean {
        val lastBackgroundSync =
                CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FROM_BACKGROUND_SYNC)

        // The wait is 10 minutes (600,000 ms) when the user is logged in and 20 hours when not,
        // since 20 * 60 = 1,200 minutes = 72,000,000 ms.
        val fromBackgroundSyncDelay =
                if (userDetails.isLoggedIn) TimeUnit.MINUTES.toMillis(10)
                else TimeUnit.MINUTES.toMillis(20 * 60)

        // Example: a logged-in user whose last sync was 9 minutes ago gives 540,000 < 600,000 ms,
        // so the result is false; at exactly 10 minutes the >= makes it true. Non-coaching users
        // pass the second clause whatever hasCoachClubs holds.
        return (System.currentTimeMillis() - lastBackgroundSync.timeInMillis >= fromBackgroundSyncDelay &&
                (!userDetails.hasCoachingFeatures() || userDetails.hasCoachClubs))
    }

    /**
     * Runs the base OnSuccessLogTime step labelled "from background sync". It then stamps one
     * shared Timestamp into both the SYNC and FROM_BACKGROUND_SYNC slots, so isAutoSyncAllowed
     * measures its wait from this success.
     */
    private val onSuccessTimestampAction: OnSuccessLogTime<Any?> =
            object : OnSuccessLogTime<Any?>("from background sync") {
                override fun call() {
                    super.call()

                    val timestamp = Timestamp.now()

                    CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.SYNC, timestamp)

                    CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.FROM_BACKGROUND_SYNC,
                            timestamp)
                    // Publishes only after both timestamps are written, so listeners that read
                    // them see the new values.
                    syncBus.publishSyncFinished(CommonSyncTimestampTracker.Options.FROM_BACKGROUND_SYNC)
                }
            }

    /**
     * Records the timestamps and publishes the finish event before delegating to the base result,
     * which restarts the time window checked by isAutoSyncAllowed.
     */
    override fun finishSyncSuccessfully(): ListenableWorker.Result {
        onSuccessTimestampAction.call()
        return super.finishSyncSuccessfully()
    }
}
