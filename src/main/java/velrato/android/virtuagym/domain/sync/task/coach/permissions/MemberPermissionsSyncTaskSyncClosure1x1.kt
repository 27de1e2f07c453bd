/*
 * Wraps the task as a suspend function over a CoroutineScope so a coroutine builder can run
 * downloadMemberPermissions; the scope is ignored.
 */
package velrato.android.virtuagym.domain.sync.task.coach.permissions

import kotlinx.coroutines.CoroutineScope

class MemberPermissionsSyncTaskSyncClosure1x1(
    private val task: MemberPermissionsSyncTask
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        task.downloadMemberPermissions()
    }
}
