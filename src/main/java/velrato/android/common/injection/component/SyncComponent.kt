package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.ServiceScope

/**
 * Empty component: it has no provision or inject methods.
 */
@ServiceScope
@Component
interface SyncComponent
