package velrato.android.common.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope

/**
 * Empty component: it has no provision or inject methods.
 */
@DataMapperScope
@Component
interface DatabaseComponent
