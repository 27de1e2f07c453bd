package velrato.android.activity_core.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope

/**
 * Dagger component with no members, bound to the DataMapperScope.
 */
@Component
@DataMapperScope
interface ActivityCoreDatabaseOperationComponent
