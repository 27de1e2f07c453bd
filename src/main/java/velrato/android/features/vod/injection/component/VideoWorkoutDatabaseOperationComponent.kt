/*
 * Empty Dagger component in DataMapperScope: no modules, dependencies or injection methods.
 */
package velrato.android.features.vod.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope

@DataMapperScope
@Component
interface VideoWorkoutDatabaseOperationComponent
