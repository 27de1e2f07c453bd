/*
 * Wipes all stored habits, then resets the habit sync time to zero.
 */
package velrato.android.features.habits.domain.db.habit

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

class UserHabitCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var dataMapper: HabitDataMapper
    @Inject lateinit var repository: HabitRepository

    override suspend fun clean() {
        dataMapper.deleteAll()
        repository.deleteBefore(0, null)
    }
}
