/*
 * Declares a clean task that holds an injected Context but overrides nothing from RepoCleanTask.
 */
package velrato.android.common.domain.cleaner.task.user

import android.content.Context
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

class UserCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    internal lateinit var context: Context
}
