/*
 * Injects an ActivityHeartRateSessionDataMapper yet overrides no method, so its cleaning is
 * whatever RepoCleanTask defines.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.activity_core.domain.db.activityheartratesession.ActivityHeartRateSessionDataMapper
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

internal class UserActivityHeartRatesCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var activityHeartRateSessionDataMapper: ActivityHeartRateSessionDataMapper
}
