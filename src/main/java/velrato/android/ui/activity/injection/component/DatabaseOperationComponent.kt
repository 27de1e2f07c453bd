/*
 * Dagger component with DataMapperScope that declares no provision or injection methods.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope

@DataMapperScope
@Component
interface DatabaseOperationComponent
