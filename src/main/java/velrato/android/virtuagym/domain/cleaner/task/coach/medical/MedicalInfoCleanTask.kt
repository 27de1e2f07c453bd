/*
 * Empties the medical info store in clean() by running a DeleteAllMedicalInfo operation with the
 * injected MedicalInfoDataMapper as the implicit receiver of the with block.
 */
package velrato.android.virtuagym.domain.cleaner.task.coach.medical

import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.operation.DeleteAllMedicalInfo
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import javax.inject.Inject

/**
 * Deletes all medical info and clears its coach-client sync timestamp.
 */
internal class MedicalInfoCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var dataMapper: MedicalInfoDataMapper

    override suspend fun clean() {
        with(dataMapper) {
            DeleteAllMedicalInfo().execute()
        }
        // This runs only after the delete returns, so an exception from the delete skips it and
        // leaves the MEDICAL_INFO timestamp unchanged.
        CoachClientSyncTimestampTracker.clearTimestamp(CoachClientSyncTimestampTracker.Options.MEDICAL_INFO)
    }

}
