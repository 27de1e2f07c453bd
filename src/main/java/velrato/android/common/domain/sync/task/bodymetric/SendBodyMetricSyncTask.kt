/*
 * Holds the injected senders for deleted and unsynced body metrics, which the send closure calls
 * in that order, and exposes the task as an Rx Single.
 */
package velrato.android.common.domain.sync.task.bodymetric

import velrato.android.common.domain.sync.task.SyncTask
import rx.Single
import sync.subscribers.SyncTaskOnSubscribe
import javax.inject.Inject

/**
 * Sync task that sends deleted and unsynced body metrics.
 */
class SendBodyMetricSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var sendDeletedBodyMetrics: SendDeletedBodyMetrics

    @Inject
    lateinit var sendUnSyncedBodyMetrics: SendUnSyncedBodyMetrics

    /**
     * Creates the Single from SyncTaskOnSubscribe with this task as its argument.
     */
    fun sync(): Single<Number> {
        return Single.create(SyncTaskOnSubscribe(this))
    }
}
