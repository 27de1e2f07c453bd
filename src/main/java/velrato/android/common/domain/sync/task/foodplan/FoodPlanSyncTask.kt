/*
 * Runs the food plan sync as one Single that uploads local unsynced plans and, when the user's
 * permissions allow, downloads the server's plans. createSingle wraps SyncFoodPlans; on each
 * subscription the permission check picks either the real download source or a ready-made value.
 * Both sources are merged and run on the IO scheduler. The values they emit are discarded, so the
 * outer subscriber hears back only through the error handler or the success logger.
 */
package velrato.android.common.domain.sync.task.foodplan

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import rx.Single
import rx.SingleSubscriber
import rx.internal.util.ScalarSynchronousSingle
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Task to synchronize food plans.
 */
class FoodPlanSyncTask
@Inject constructor() : SyncTask() {

    @Inject
    lateinit var downloadFoodPlans: DownloadFoodPlans
    @Inject
    lateinit var sendUnSyncedFoodPlans: SendUnSyncedFoodPlans
    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    fun createSingle(): Single<Number> {
        return Single.create(SyncFoodPlans())
    }

    inner class SyncFoodPlans : Single.OnSubscribe<Number> {
        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            // Starts as an already-completed single emitting 0, so the merge below still has two
            // sources when the download is skipped.
            var downloadFoodPlansSingle: Single<Long> = ScalarSynchronousSingle.create<Long>(0L)
            // Download is skipped only for restricted users without extra access in a club lacking nutrition
            if (!(syncPermissionInteractor.userDetails.hasRestrictedAccess() &&
                    !syncPermissionInteractor.userDetails.hasPremiumAccess() && !syncPermissionInteractor
                            .userDetails.hasStaffAccess() && !syncPermissionInteractor.clubFeatures.isFeatureEnabled(ClubFeatureOption.NUTRITION))) {
                downloadFoodPlansSingle = Single.create(downloadFoodPlans)
            }

            val onSyncError = OnSyncError(singleSubscriber)
            val onNext: (Long) -> Unit = { }
            val onSuccessLogTime = OnSuccessLogTime<Long>(singleSubscriber, "food plan sync task finished")

            // The merged stream emits from each source as it finishes, and onNext ignores these
            // values. onSyncError receives an error from either source, and onSuccessLogTime is
            // passed as the completion callback, which runs after both sources have finished.
            Single.merge(
                    Single.create(sendUnSyncedFoodPlans),
                    downloadFoodPlansSingle
            ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(onNext, onSyncError, onSuccessLogTime)
        }
    }
}
