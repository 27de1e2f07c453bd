/*
 * Filters sync-finished callbacks so that subclasses react only to the sync of all coach clients,
 * through onSyncFinished.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncFinishedAction
import velrato.android.common.domain.sync.SyncOptions

abstract class AllCoachClientsSyncFinishedAction: OnSyncFinishedAction() {
    val allCoachClientsOption = CommonSyncTimestampTracker.Options.ALL_COACH_CLIENTS


    override fun call(syncOptions: SyncOptions) {
        // Uses an equality check, so every other sync option is silently ignored.
        if (syncOptions == allCoachClientsOption) {
            onSyncFinished()
        }
    }

}
