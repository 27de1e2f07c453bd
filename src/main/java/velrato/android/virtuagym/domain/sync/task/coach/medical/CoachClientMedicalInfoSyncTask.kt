/*
 * Holds four injected medical info operations for a coach client sync task: send deleted, send
 * updated, send unsynced, and download. No method here runs them or sets their order.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical

import velrato.android.common.domain.sync.task.SyncTask
import javax.inject.Inject

class CoachClientMedicalInfoSyncTask @Inject constructor() : SyncTask() {

    @Inject
    lateinit var sendDeletedMedicalInfo: SendDeletedMedicalInfo

    @Inject
    lateinit var sendUpdatedMedicalInfo: SendUpdatedMedicalInfo

    @Inject
    lateinit var sendUnsyncedMedicalInfo: SendUnsyncedMedicalInfo

    @Inject
    lateinit var downloadMedicalInfo: DownloadMedicalInfo
}
