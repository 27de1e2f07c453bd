package velrato.android.common.domain.sync

import rx.functions.Action1

/**
 * Handy wrapper to listen for the broadcast event of sync finished.
 */
abstract class OnSyncFinishedAction : Action1<SyncOptions> {
    /**
     * Defaults to the general sync option when built without one.
     */
    var option: SyncOptions = CommonSyncTimestampTracker.Options.SYNC

    constructor()
    constructor(syncOption: SyncOptions) {
        option = syncOption
    }

    abstract fun onSyncFinished()

    override fun call(syncOptions: SyncOptions) {
        // Compared by identity, so only the exact option instance passed in triggers the callback.
        if (syncOptions === option) {
            onSyncFinished()
        }
    }
}
