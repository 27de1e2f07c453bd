/*
 * Writes medical info changes to the database by wrapping each entry in a one-item list and
 * handing that list to a delete, mark-deleted or replace transaction. The delete path chooses
 * between removing the row outright and only flagging it, based on whether the entry has been
 * synced.
 */
package velrato.android.coaching.domain.db.medical

import android.text.TextUtils
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.medical.operation.DeleteMedicalInfoByLocalId
import velrato.android.coaching.domain.db.medical.operation.MarkMedicalInfoDeleted
import velrato.android.coaching.domain.db.medical.operation.ReplaceMedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoMapper
import velrato.android.common.data.db.DataMapper
import javax.inject.Inject
import rx.Single

class MedicalInfoDataMapper @Inject
internal constructor() : DataMapper() {

    @Inject
    lateinit var coachClientRepository: CoachClientRepository
    @Inject
    lateinit var mapper: MedicalInfoMapper

    // Removes the row by local id at once, with no guid check, and suspends until the transaction
    // returns its count.
    suspend fun deleteByLocalId(medicalInfo: MedicalInfo): Int {
        return DeleteMedicalInfoByLocalId(listOf(medicalInfo)).execute()
    }

    fun delete(medicalInfo: MedicalInfo): Single<Int> {
        // An empty or null guid, or a null local id, counts as never synced. Only an entry with
        // both a guid and a local id is kept and flagged, which is the state findDeleted later
        // picks up.
        if (TextUtils.isEmpty(medicalInfo.guid) || medicalInfo.localId == null) {
            // a still-local (non-synced) medical info, just delete
            return DeleteMedicalInfoByLocalId(listOf(medicalInfo)).asSingle()

        } else { // a synced medical info, mark for deletion
            return MarkMedicalInfoDeleted(listOf(medicalInfo)).asSingle()
        }
    }

    fun replace(medicalInfo: MedicalInfo): Single<Int> {
        // The injected mapper is passed to the transaction along with the single entry.
        return ReplaceMedicalInfo(listOf(medicalInfo), mapper).asSingle()
    }
}
