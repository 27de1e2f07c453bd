/*
 * Runs the two injected plan-definition download tasks one after the other and reports one
 * combined result to the caller. Each task becomes a Single, and Single.concat starts the second
 * only after the first succeeds. Subscription and delivery both happen on the IO scheduler, so
 * call() returns without waiting. Completion goes to CommonOnSuccessUpdateSyncTimestamp with
 * PLAN_DEFINITION_MINE, and any error from either task goes to OnSyncError.
 */
package velrato.android.activity_core.domain.sync.plandefinition.download

import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import actions.IndexedAction
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Sync all the user's plan definitions from the backend
 */
class DownloadAllUserPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    internal lateinit var downloadUserMinePlanDefinitions: DownloadUserMinePlanDefinitions

    @Inject
    internal lateinit var downloadUserUsedPlanDefinitions: DownloadUserUsedPlanDefinitions

    override fun call(subscriber: SingleSubscriber<in Long>) {
        val downloadMineTask = Single.create(downloadUserMinePlanDefinitions)
        val downloadUsedTask = Single.create(downloadUserUsedPlanDefinitions)

        // The third argument is the completion action, so the timestamp handler runs only after
        // both tasks finish; if the first task fails, the second never starts.
        Single.concat(downloadMineTask, downloadUsedTask)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(IndexedAction.LONG_NOOP_0, OnSyncError(subscriber), CommonOnSuccessUpdateSyncTimestamp(subscriber, "user plan definitions synced", CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE))
    }
}
