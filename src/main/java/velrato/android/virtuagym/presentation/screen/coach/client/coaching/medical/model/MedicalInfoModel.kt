package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model

import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.coaching.domain.db.medical.operation.ReplaceMedicalInfo
import velrato.android.coaching.domain.db.medical.operation.SoftDeleteByType
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.VelratoAppBase
import velrato.android.common.extensions.ioToMainSingle
import rx.Single
import javax.inject.Inject

/**
 * Data layer for a coach's client's medical info, exposed via Singles.
 */
class MedicalInfoModel @Inject constructor() {
    @Inject lateinit var medicalInfoRepository: MedicalInfoRepository
    @Inject lateinit var dataMapper: MedicalInfoDataMapper

    /**
     * Items created here are stamped with the primary club's id, read fresh from prefs.
     */
    fun getClubId(): Long = VelratoAppBase.prefs.getPrimaryClubId()

    // Soft-deletes the selected client's medical info of the given type, then handles the given items.
    fun replaceByType(type: MedicalInfoType, items: List<MedicalInfo>): Single<Int> {
        // Local and remote member ids are read together so the soft delete matches rows stored
        // under either id for the selected client.
        val clientLocalId = dataMapper.coachClientRepository.getSelectedLocalMemberId()
        val clientRemoteId = dataMapper.coachClientRepository.getSelectedMemberId()

        // The insert is chained after the soft delete, so new items never get removed by the
        // delete of the same type. The resulting Single is moved to io and observed on main.
        return SoftDeleteByType(clientLocalId, clientRemoteId, type)
                .asSingle()
                .flatMap { ReplaceMedicalInfo(items, dataMapper.mapper).asSingle() }
                .ioToMainSingle()
    }
}
