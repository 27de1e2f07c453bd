/*
 * Exposes body metric syncing as an Rx Single. sync() launches a GlobalScope coroutine that runs
 * BodyMetricSyncTaskSyncClosure1x1, which reads the injected fields below and reports to the
 * subscriber. The collaborators are field-injected, so sync() must not be called before injection.
 */
package velrato.android.common.domain.sync.task.bodymetric

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import rx.Single

class BodyMetricSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var sendDeletedBodyMetrics: SendDeletedBodyMetrics
    @Inject
    lateinit var sendUnSyncedBodyMetrics: SendUnSyncedBodyMetrics
    @Inject
    lateinit var downloadBodyMetrics: DownloadBodyMetrics
    @Inject
    lateinit var syncBus: SyncBus
    @Inject
    lateinit var userDetails: UserDetails
    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    /**
     * Nothing runs until subscription, and each subscription launches its own coroutine; no
     * unsubscribe hook cancels it, and it is not tied to any lifecycle.
     */
    fun sync(): Single<Number> {
        return Single.create<Number> { subscriber ->
            GlobalScope.launch(block = BodyMetricSyncTaskSyncClosure1x1(this, subscriber))
        }
    }

}
