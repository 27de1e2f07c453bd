/*
 * Adapts 26 unrelated sync, setup and lookup objects to the RxJava 1 Single.OnSubscribe contract,
 * so each can be started with Single.create and observed the same way. Each constructor stores its
 * argument in target and a fixed integer in type, and both stay the same afterwards. When a Single
 * built on this object is subscribed, call switches on type, casts target back to the class that
 * number belongs to, and runs that object's work. Some branches finish the work on the subscribing
 * thread with runBlocking and signal before returning. Others pass the subscriber to closures, Rx
 * chains, bus listeners or platform callbacks, which signal it later.
 */
package sync.subscribers

import app.actions.FunctionCallAction
import app.coach.club.SubscriberAction
import app.dispatch.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.firebase.messaging.FirebaseMessaging
import velrato.android.activity_core.trainingsessions.sync.TrainingSessionSyncTaskExecuteAsSingleClosure1x1
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.operation.AsyncDatabaseOperation
import velrato.android.common.domain.db.user.UserRepository
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.task.bodymetric.BodyMetricSyncTask
import velrato.android.common.domain.sync.task.bodymetric.BodyMetricSyncTaskSyncClosure1x1
import velrato.android.common.domain.sync.task.bodymetric.SendBodyMetricSyncTask
import velrato.android.common.domain.sync.task.bodymetric.SendBodyMetricSyncTaskSyncClosure1x1
import velrato.android.common.domain.sync.task.bodymetricdefinition.BodyMetricDefinitionSyncTask
import velrato.android.common.domain.sync.task.bodymetricdefinition.BodyMetricDefinitionSyncLambda
import velrato.android.common.domain.sync.task.club.ClubSyncTask
import velrato.android.common.domain.sync.task.club.ClubSyncTaskSyncClubsOnSuccessClosure
import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.features.achievements.domain.sync.AchievementSyncTask
import velrato.android.features.achievements.domain.sync.AchievementSyncTaskSyncClosure1x1
import velrato.android.features.vod.domain.sync.VideoOnDemandSyncTask
import velrato.android.features.vod.domain.sync.VideoOnDemandSyncTaskSyncClosure1x1
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.location.LocationSettingsController
import velrato.android.virtuagym.data.location.LocationSettingsControllerEnableLocationClosure1x1
import velrato.android.virtuagym.domain.coach.SwitchClubCoach
import velrato.android.virtuagym.domain.coach.SwitchClubCoachSyncUnsyncedCoachClientDataClosure1x5
import velrato.android.virtuagym.domain.db.fcm.deviceregistration.DeviceRegistrationDataMapper
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientActivitySyncTask
import velrato.android.virtuagym.domain.sync.task.coach.activity.CoachClientActivitySyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientBodyMetricSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.bodymetric.CoachClientBodyMetricSyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientClubEventSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.event.CoachClientClubEventSyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientFoodPlanSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.foodplan.CoachClientFoodPlanSyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.coach.medical.CoachClientMedicalInfoSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.note.CoachClientMemberNoteSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.note.CoachClientMemberNoteSyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.permissions.MemberPermissionsSyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientPlanInstanceSyncTask
import velrato.android.virtuagym.domain.sync.task.coach.planinstance.CoachClientPlanInstanceSyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTask
import velrato.android.virtuagym.domain.sync.task.fcm.deviceregistration.DeviceRegistrationSyncTaskSyncClosure1x1
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTask
import velrato.android.virtuagym.domain.sync.task.habit.HabitSyncTaskExecuteSyncClosure1x1
import velrato.android.virtuagym.domain.sync.worker.FitnessActivitySyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.home.overview.model.NavigationFabInteractor
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import actions.IndexedAction
import clubsync.ClubSyncFunction

class SyncTaskOnSubscribe<T> : Single.OnSubscribe<T> {
    /**
     * Chooses the branch in call and is set only by the constructors. Its values run from 0 to 25,
     * and 25 is handled by the else branch.
     */
    val type: Int
    /**
     * Holds the constructor argument with its type erased. call casts it back according to type,
     * so each constructor's number must match the branch that casts to that argument's class, or
     * the cast throws ClassCastException.
     */
    val target: Any

    /**
     * type 0 wraps a suspending sync action, which call runs in the training session branch.
     */
    constructor(syncAction: suspend () -> Unit) {
        type = 0
        target = syncAction
    }

    constructor(asyncDatabaseOperation: AsyncDatabaseOperation<*>) {
        type = 1
        target = asyncDatabaseOperation
    }

    constructor(userRepository: UserRepository) {
        type = 2
        target = userRepository
    }

    constructor(task: BodyMetricSyncTask) {
        type = 3
        target = task
    }

    constructor(task: SendBodyMetricSyncTask) {
        type = 4
        target = task
    }

    constructor(task: BodyMetricDefinitionSyncTask) {
        type = 5
        target = task
    }

    constructor(task: ClubSyncTask) {
        type = 6
        target = task
    }

    constructor(task: AchievementSyncTask) {
        type = 7
        target = task
    }

    constructor(task: VideoOnDemandSyncTask) {
        type = 8
        target = task
    }

    constructor(locationSettingsController: LocationSettingsController) {
        type = 9
        target = locationSettingsController
    }

    constructor(switchClubCoach: SwitchClubCoach) {
        type = 10
        target = switchClubCoach
    }

    constructor(dataMapper: DeviceRegistrationDataMapper) {
        type = 11
        target = dataMapper
    }

    constructor(task: CoachClientActivitySyncTask) {
        type = 12
        target = task
    }

    constructor(task: CoachClientBodyMetricSyncTask) {
        type = 13
        target = task
    }

    constructor(task: CoachClientClubEventSyncTask) {
        type = 14
        target = task
    }

    constructor(task: CoachClientFoodPlanSyncTask) {
        type = 15
        target = task
    }

    constructor(task: CoachClientMedicalInfoSyncTask) {
        type = 16
        target = task
    }

    constructor(task: CoachClientMemberNoteSyncTask) {
        type = 17
        target = task
    }

    constructor(task: MemberPermissionsSyncTask) {
        type = 18
        target = task
    }

    constructor(task: CoachClientPlanInstanceSyncTask) {
        type = 19
        target = task
    }

    constructor(task: DeviceRegistrationSyncTask) {
        type = 20
        target = task
    }

    constructor(task: HabitSyncTask) {
        type = 21
        target = task
    }

    constructor(syncWorker: FitnessActivitySyncWorker) {
        type = 22
        target = syncWorker
    }

    constructor(syncWorker: FitnessFromBackgroundSyncWorker) {
        type = 23
        target = syncWorker
    }

    constructor(syncWorker: FitnessFullSyncWorker) {
        type = 24
        target = syncWorker
    }

    /**
     * There is no explicit case 25 in call, so this pairing relies on the else branch being the
     * only other branch.
     */
    constructor(interactor: NavigationFabInteractor) {
        type = 25
        target = interactor
    }

    /**
     * The Single invokes this once for each subscription, so subscribing twice runs the selected
     * work twice. The branch reached depends only on type, and several branches may return before
     * the subscriber has been signalled.
     */
    override fun call(singleSubscriber: SingleSubscriber<in T>) {
        // The value type T is only known to the caller; every branch signals through this view.
        @Suppress("UNCHECKED_CAST")
        val subscriber = singleSubscriber as SingleSubscriber<in Any?>
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val syncFun = target as suspend () -> Unit
                runBlocking(block = TrainingSessionSyncTaskExecuteAsSingleClosure1x1(syncFun))
                Logger.d("Run TrainingSession task finished")
                // The 0L only marks completion and carries no sync result. The same value is sent
                // by branches 5, 7 (when skipped), 8, 18 and 21.
                subscriber.onSuccess(0L)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val asyncDbOp = target as AsyncDatabaseOperation<Any?>
                // The subscribing thread blocks until the operation returns; deliverResult decides
                // how the result reaches the subscriber.
                val data = runBlocking { asyncDbOp.execute() }
                // The subscriber is passed through the erased Any? view, so deliverResult chooses
                // both the value and whether to signal success or error.
                asyncDbOp.deliverResult(data, subscriber)
            }

            2 -> {
                val userRepo = target as UserRepository
                // A user is loaded only when the stored id is greater than 1. For example, an id
                // of 1 or 0 gives null without touching the repository.
                val singleValue = if (VelratoAppBase.prefs.getUserId() > 1) {
                    userRepo.userMapper.currentUser
                } else {
                    null
                }

                // Success is signalled even when no user was loaded, so subscribers of this Single
                // must accept a null value.
                subscriber.onSuccess(singleValue)
            }

            3 -> {
                val task = this.target as BodyMetricSyncTask
                // The closure holds the subscriber and signals it itself. runBlocking returns only
                // after the closure's suspending work ends, so in this branch the signal comes
                // before call returns.
                runBlocking(block = BodyMetricSyncTaskSyncClosure1x1(task, subscriber))
            }

            4 -> {
                val target = this.target as SendBodyMetricSyncTask
                runBlocking(block = SendBodyMetricSyncTaskSyncClosure1x1(target, subscriber))
            }

            5 -> {
                val bodyMetricDefinitionSyncTask = target as BodyMetricDefinitionSyncTask
                // The permission check runs on every subscription. When it fails, the definition
                // sync does not run at all.
                if (bodyMetricDefinitionSyncTask.syncPermissionInteractor.canTrackProgress()) {
                    Logger.d("Run bodymetric definition sync task")
                    runBlocking { BodyMetricDefinitionSyncLambda(bodyMetricDefinitionSyncTask).run() }
                } else {
                    Logger.d("Run bodymetric definition sync task -- SKIPPED")
                }
                // Success is sent on both paths, so a subscriber cannot tell a skipped sync from
                // one that ran.
                subscriber.onSuccess(0L)
            }

            6 -> {
                val target = this.target as ClubSyncTask
                // Success is signalled by this closure once the whole chain below finishes,
                // together with the CLUB timestamp option.
                val onSuccess = ClubSyncTaskSyncClubsOnSuccessClosure(
                    target,
                    subscriber,
                    CommonSyncTimestampTracker.Options.CLUB
                )
                val syncError = OnSyncError(subscriber)
                // Each flatMap starts only after the step before it succeeds, so the club download
                // runs first and the two ClubSyncFunction steps run in order 0 then 1. An error at
                // any stage skips the later stages and reaches OnSyncError. No scheduler is set
                // here, so the chain runs on whatever threads the stages themselves use.
                Single.create(target.downloadClubs)
                    .flatMap(ClubSyncFunction(target, 0))
                    .flatMap(ClubSyncFunction(target, 1))
                    .subscribe(onSuccess, syncError)
            }

            7 -> {
                val achievementSyncTask = this.target as AchievementSyncTask
                val syncPermissionInteractor =
                    achievementSyncTask.syncPermissionInteractor
                // The sync is skipped only for club members when no club enables
                // ACTIVITY_CALENDAR. For example, a member of two clubs where neither enables it
                // is skipped, while a user who is not a club member always runs the sync.
                if (syncPermissionInteractor.userDetails.isClubMember()
                    && !syncPermissionInteractor.clubFeatures.isFeatureEnabledByAnyClub(
                        ClubFeatureOption.ACTIVITY_CALENDAR
                    )
                ) {
                    Logger.d("Run achievement sync task -- SKIPPED")
                    subscriber.onSuccess(0L)
                } else {
                    // The closure receives the subscriber and signals it once, with the result or
                    // the error.
                    runBlocking(block = AchievementSyncTaskSyncClosure1x1(achievementSyncTask, subscriber))
                    Logger.d("Run achievement sync task finished")
                }
            }

            8 -> {
                val videoOnDemandSyncTask = this.target as VideoOnDemandSyncTask
                // Unlike the other runBlocking branches, this closure does not get the subscriber.
                // Success is sent after the sync returns, and an exception from it stops call
                // before onSuccess.
                runBlocking(block = VideoOnDemandSyncTaskSyncClosure1x1(videoOnDemandSyncTask))
                subscriber.onSuccess(0L)
            }

            9 -> {
                val locationSettingsController = this.target as LocationSettingsController
                // This closure holds the subscriber, so any signal comes from it once it is
                // invoked through the FunctionCallAction.
                val enableLocationClosure =
                    LocationSettingsControllerEnableLocationClosure1x1(locationSettingsController, subscriber)
                // call returns as soon as the permission request is issued, and nothing is
                // signalled here. The subscriber waits until the permission flow invokes the
                // action.
                locationSettingsController.permissionRequester.requestPermissions(
                    arrayOf(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    ),
                    FunctionCallAction(enableLocationClosure, 11)
                )
            }

            10 -> {
                val target = this.target as SwitchClubCoach
                // Five listeners, each wrapping the same subscriber, are registered on the bus
                // before the sync is enqueued. This way, events raised by that sync already find
                // listeners in place. The integer passed to each SubscriberAction tells them
                // apart.
                target.syncBus.subscribeHttpError(SubscriberAction(subscriber, 0))
                target.syncBus.subscribeOnMainThread(
                    SyncBus.thirdVoidSubject, SubscriberAction<Void>(
                        subscriber,
                        1
                    )
                )
                target.syncBus.subscribeNoConnectionError(SubscriberAction(subscriber, 2))
                target.syncBus.subscribeOnMainThread(SyncBus.secondVoidSubject, SubscriberAction<Void>(subscriber, 3))
                target.syncBus.subscribeSyncFinished(
                    SwitchClubCoachSyncUnsyncedCoachClientDataClosure1x5(
                        subscriber
                    )
                )
                // The sync is enqueued under the COACH_SELECTED_CLIENT_SYNC type as a unique sync,
                // and its outcome reaches the subscriber only through the bus listeners above.
                target.syncWorkerManager.enqueueUniqueSync(FitnessSyncWorkerType.COACH_SELECTED_CLIENT_SYNC.type)
            }

            11 -> {
                val deviceRegistrationDataMapper = target as DeviceRegistrationDataMapper
                Logger.d("Refresh device registration token")
                val messaging = FirebaseMessaging.getInstance()
                // The token is fetched asynchronously. The only listener attached is the success
                // one, which forwards the token and the subscriber to CallbackDispatcher together
                // with the mapper.
                val task: Task<String> = messaging.token
                task.addOnSuccessListener(
                    CallbackDispatcher(
                        deviceRegistrationDataMapper,
                        subscriber
                    )
                )
            }

            12 -> {
                val coachClientActivitySyncTask = this.target as CoachClientActivitySyncTask
                runBlocking(block = CoachClientActivitySyncTaskSyncClosure1x1(coachClientActivitySyncTask, subscriber))
            }

            13 -> {
                val coachClientBodyMetricSyncTask = this.target as CoachClientBodyMetricSyncTask
                runBlocking(
                    block = CoachClientBodyMetricSyncTaskSyncClosure1x1(coachClientBodyMetricSyncTask, subscriber)
                )
            }

            14 -> {
                val coachClientClubEventSyncTask = this.target as CoachClientClubEventSyncTask
                // The selected coach client is looked up first, and its value is handed to the
                // closure on success. The closure holds the subscriber and decides how it is
                // signalled.
                RxJavaExtensionsUtils.subscribeOnSuccess(
                    coachClientClubEventSyncTask.coachClientRepository.findSelected(),
                    CoachClientClubEventSyncTaskSyncClosure1x1(coachClientClubEventSyncTask, subscriber)
                )
            }

            15 -> {
                val coachClientFoodPlanSyncTask = this.target as CoachClientFoodPlanSyncTask
                runBlocking(block = CoachClientFoodPlanSyncTaskSyncClosure1x1(coachClientFoodPlanSyncTask, subscriber))
            }

            16 -> {
                val target = this.target as CoachClientMedicalInfoSyncTask
                Logger.d("Run medical info sync task")
                // Creating these Singles runs nothing yet. Their work starts only when concat
                // subscribes to them.
                val p1 = Single.create(target.sendDeletedMedicalInfo)
                val p2 = Single.create(target.sendUnsyncedMedicalInfo)
                val p3 = Single.create(target.sendUpdatedMedicalInfo)
                val p4 = Single.create(target.downloadMedicalInfo)
                // concat subscribes to each source only after the previous one completes, so
                // deletions are sent first, then new records, then updates, and the download runs
                // last. The first error stops the remaining steps and goes to OnSyncError.
                // OnSuccessLogTime runs as the completion action only after all four succeed. Both
                // subscription and delivery use the io scheduler, so call returns at once.
                Single.concat(p1, p2, p3, p4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                        IndexedAction.LONG_HANDLER_10, OnSyncError(subscriber),
                        OnSuccessLogTime<Any?>(subscriber, "medical info sync task finished")
                    )
            }

            17 -> {
                val coachClientMemberNoteSyncTask = this.target as CoachClientMemberNoteSyncTask
                runBlocking(
                    block = CoachClientMemberNoteSyncTaskSyncClosure1x1(coachClientMemberNoteSyncTask, subscriber)
                )
            }

            18 -> {
                val target = this.target as MemberPermissionsSyncTask
                // As in branch 8, the closure gets no subscriber. Completion is reported here with
                // 0L after runBlocking returns.
                runBlocking(block = MemberPermissionsSyncTaskSyncClosure1x1(target))
                Logger.d("member permissions sync task finished")
                subscriber.onSuccess(0L)
            }

            19 -> {
                val coachClientPlanInstanceSyncTask = this.target as CoachClientPlanInstanceSyncTask
                runBlocking(
                    block = CoachClientPlanInstanceSyncTaskSyncClosure1x1(coachClientPlanInstanceSyncTask, subscriber)
                )
            }

            20 -> {
                val deviceRegistrationSyncTask = this.target as DeviceRegistrationSyncTask
                runBlocking(block = DeviceRegistrationSyncTaskSyncClosure1x1(deviceRegistrationSyncTask, subscriber))
            }

            21 -> {
                val target = this.target as HabitSyncTask
                // The habit sync runs to the end on the calling thread, and success is reported
                // only afterwards. An exception from it leaves the subscriber unsignalled here.
                runBlocking(block = HabitSyncTaskExecuteSyncClosure1x1(target))
                Logger.d("Run Habits sync task finished")
                subscriber.onSuccess(0L)
            }

            22 -> {
                val target = this.target as FitnessActivitySyncWorker
                val timeLogger =
                    OnSuccessLogTime<Any?>(
                        subscriber,
                        "google fit + plan and activities sync task finished"
                    )
                val syncError = OnSyncError(subscriber)
                // merge subscribes to both Singles together on the io scheduler, so the fit sync
                // and the plan and activities sync run at the same time. Completion reaches
                // OnSuccessLogTime only after both succeed, and the first error goes to
                // OnSyncError.
                Single.merge(
                    target.googleFitSyncTask.executeSync(),
                    target.planAndActivitiesSyncTask.createSyncSingle()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(IndexedAction.NUMBER_HANDLER_11, syncError, timeLogger)
            }

            23 -> {
                val target = this.target as FitnessFromBackgroundSyncWorker
                val timeLogger =
                    OnSuccessLogTime<Any?>(
                        subscriber,
                        "google fit + plan and activities sync task finished"
                    )
                val syncError = OnSyncError(subscriber)
                // Same merge as branch 22, using this worker's own two tasks. Only the item
                // handler passed to subscribe differs, while the log message stays the same.
                Single.merge(
                    target.googleFitSyncTask.executeSync(),
                    target.planAndActivitiesSyncTask.createSyncSingle()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(IndexedAction.NUMBER_HANDLER_12, syncError, timeLogger)
            }

            24 -> {
                val target = this.target as FitnessFullSyncWorker
                val timeLogger =
                    OnSuccessLogTime<Any?>(
                        subscriber,
                        "google fit + plan and activities sync task finished"
                    )
                val syncError = OnSyncError(subscriber)
                // Same merge as branches 22 and 23, with this worker's tasks and its own item
                // handler. The completion message is also shared with those branches.
                Single.merge(
                    target.googleFitSyncTask.executeSync(),
                    target.planAndActivitiesSyncTask.createSyncSingle()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(IndexedAction.NUMBER_HANDLER_13, syncError, timeLogger)
            }

            else -> {
                val navigationFabInteractor = target as NavigationFabInteractor
                try {
                    // The detector is built from the interactor's context and stored on the
                    // interactor. Later users of barcodeDetector therefore see it only after this
                    // Single has been subscribed.
                    val visionBarcodeBuilder = BarcodeDetector.Builder(navigationFabInteractor.context)
                    navigationFabInteractor.barcodeDetector = visionBarcodeBuilder.build()
                } catch (unused: Throwable) {
                    // failure is ignored, the detector stays unset
                }
                // Success with null is sent whether or not the detector was built, so subscribers
                // must check barcodeDetector themselves rather than rely on the signal.
                subscriber.onSuccess(null)
            }

        }
    }
}
