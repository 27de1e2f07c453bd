package velrato.android.virtuagym.data.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope

/**
 * Declares no members, so Dagger generates a component with nothing to inject or expose; it
 * carries only the data mapper scope.
 */
@Component
@DataMapperScope
interface DatabaseOperationComponent
