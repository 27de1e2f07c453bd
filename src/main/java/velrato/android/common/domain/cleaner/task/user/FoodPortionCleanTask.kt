/*
 * Injectable clean task that adds nothing to what RepoCleanTask provides.
 */
package velrato.android.common.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

class FoodPortionCleanTask @Inject constructor() : RepoCleanTask()
