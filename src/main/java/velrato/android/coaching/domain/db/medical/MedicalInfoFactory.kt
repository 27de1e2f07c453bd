/*
 * Builds a new, unsaved medical info entry for the currently selected coach client, taking both
 * its local and server member ids from the client repository.
 */
package velrato.android.coaching.domain.db.medical

import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class MedicalInfoFactory @Inject
internal constructor() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository

    // The entry starts with no local id or guid, not deleted and dirty, which is what findUnsynced
    // matches. Created and edit times come from two separate Timestamp.now() calls.
    fun create(type: MedicalInfoType, value: String, clubId: Long): MedicalInfo {
        return MedicalInfo(
                null, // local (DB) id
                null, // guid
                coachClientRepository.getSelectedLocalMemberId(),
                coachClientRepository.getSelectedMemberId(),
                clubId,
                type.technicalValue,
                value,
                Timestamp.now(),
                Timestamp.now(),
                null, // timestamp end date
                false, // deleted
                true) // dirty
    }
}
