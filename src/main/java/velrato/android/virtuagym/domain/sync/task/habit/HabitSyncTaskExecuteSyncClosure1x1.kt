package velrato.android.virtuagym.domain.sync.task.habit

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the habits sync of the task, which decides itself whether the sync is skipped.
 */
class HabitSyncTaskExecuteSyncClosure1x1(
    val task: HabitSyncTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        task.syncHabits()
    }
}
