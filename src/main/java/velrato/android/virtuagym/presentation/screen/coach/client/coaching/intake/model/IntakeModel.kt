/*
 * Holds the injected medical-info repository and data mapper that the intake presenter draws on,
 * and reads the primary club id from the app-wide preferences.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.model

import velrato.android.coaching.domain.db.medical.MedicalInfoDataMapper
import velrato.android.coaching.domain.db.medical.MedicalInfoRepository
import velrato.android.common.VelratoAppBase
import javax.inject.Inject

class IntakeModel @Inject constructor() {
    @Inject
    lateinit var medicalInfoRepository: MedicalInfoRepository
    @Inject
    lateinit var dataMapper: MedicalInfoDataMapper

    /**
     * Reads straight from the global preferences on each call, so the value is not cached here.
     */
    fun getClubId() = VelratoAppBase.prefs.getPrimaryClubId()
}
