package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope

/**
 * Component with no inject methods or provision functions, so it exposes nothing to callers.
 */
@DataMapperScope
@Component
interface HabitDatabaseOperationComponent
