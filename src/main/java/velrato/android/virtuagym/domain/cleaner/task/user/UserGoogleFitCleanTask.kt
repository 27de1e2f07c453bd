/*
 * Declares an injectable clean task with no members, relying entirely on inherited RepoCleanTask
 * behaviour.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

internal class UserGoogleFitCleanTask @Inject constructor() : RepoCleanTask() {}
