package velrato.android.features.habits.injection.component

import dagger.Component
import velrato.android.common.injection.scope.DataMapperScope
import velrato.android.features.habits.domain.sync.HabitsSync

/**
 * Injects the habit sync, which is created outside Dagger.
 */
@DataMapperScope
@Component
interface HabitDatabaseOperationComponent {
    fun inject(habitsSync: HabitsSync)
}
