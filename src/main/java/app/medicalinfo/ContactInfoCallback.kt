/*
 * Receives the single extra-info record loaded after a disease or injury list. It stores the
 * record on the presenter field chosen by type and passes its value to the view, together with a
 * flag that says whether that list had entries.
 */
package app.medicalinfo

import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import rx.functions.Action1

/**
 * [type] 0 handles the chronic disease extra info, any other value the injury extra info.
 */
class ContactInfoCallback(
    val presenter: MedicalInfoPresenter,
    val injuredOrHadFatalDiseases: Boolean,
    val type: Int
) : Action1<Any?> {

    override fun call(data: Any?) {
        when (type) {
            0 -> {
                presenter.diseaseInfo = data as MedicalInfo?
                presenter.view.showEmergencyContactName(presenter.diseaseInfo?.value, injuredOrHadFatalDiseases)
            }
            else -> {
                // A null record still replaces any earlier injury info, and the view is given a
                // null value.
                presenter.injuryInfo = data as MedicalInfo?
                presenter.view.showEmergencyContactPhone(presenter.injuryInfo?.value, injuredOrHadFatalDiseases)
            }
        }
    }
}
