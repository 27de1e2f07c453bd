package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.domain.sync.worker.IABPaymentSyncWorker
import velrato.android.common.injection.scope.ServiceScope

/**
 * Injects the common sync workers, which the framework creates outside the graph.
 */
@ServiceScope
@Component(dependencies = [ApplicationComponent::class])
interface SyncComponent {
    fun inject(worker: IABPaymentSyncWorker)
}
