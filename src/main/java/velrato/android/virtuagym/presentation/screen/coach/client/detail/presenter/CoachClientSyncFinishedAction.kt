/*
 * Runs onSyncFinished only when the finished sync is the COACH_CLIENT one. Subclasses provide
 * onSyncFinished and are registered through SyncBus.subscribeSyncFinished, as
 * CoachClientDetailPresenter does on each resume.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.domain.sync.SyncOptions

abstract class CoachClientSyncFinishedAction: OnSyncFinishedAction() {
    val coachClientOption: SyncOptions = CommonSyncTimestampTracker.Options.COACH_CLIENT

    override fun call(syncOptions: SyncOptions) {
        // Compares by identity, so only the exact COACH_CLIENT options instance triggers
        // onSyncFinished.
        if (syncOptions === coachClientOption) {
            onSyncFinished()
        }
    }
}
