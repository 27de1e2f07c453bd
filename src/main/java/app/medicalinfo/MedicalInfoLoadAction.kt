/*
 * Drives the medical info screen as a chain of RxJava onNext steps, with one instance per type. A
 * loaded disease or injury list renders each entry, then queries at most one extra-info record of
 * the matching kind and hands it to ContactInfoCallback. A loaded emergency contact name triggers
 * a phone number query, which chains into a new instance with type 4; that type falls to the final
 * branch. Each step writes its result into presenter fields, so the final branch depends on the
 * name step having run first. Query errors are passed to OnErrorLogException.
 */
package app.medicalinfo

import velrato.android.coaching.domain.model.medicalinfo.ChronicDisease
import velrato.android.coaching.domain.model.medicalinfo.Injury
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import rx.functions.Action1
import app.data.rxmap.CursorResultMapper
import java.util.Locale

/**
 * [type] 0 handles chronic diseases, 1 closes the view, 2 handles the emergency contact name,
 * 3 handles injuries and any other value handles the emergency contact phone.
 */
class MedicalInfoLoadAction (
    val presenter: MedicalInfoPresenter,
    val type: Int
) : Action1<Any?> {

    override fun call(data: Any?) {
        when (type) {
            0 -> {
                val diseases = data as List<MedicalInfo>
                with (presenter) {
                    // The empty state is shown first, and then each disease is sent to the view
                    // one at a time. An empty list therefore leaves only the empty state plus the
                    // extra-info result.
                    view.showEmptyState()

                    diseases.forEach {
                        try {
                            // Locale.ENGLISH keeps uppercasing independent of the device locale;
                            // for example, "asthma" becomes "ASTHMA" for the lookup. Any
                            // exception, including a null value failing the !! check or an unknown
                            // name, falls back to showing the raw value.
                            val chronicDisease = ChronicDisease.valueOf(it.value!!.uppercase(Locale.ENGLISH))
                            view.showEmergencyContactNameError(resourceRetriever.getString(chronicDisease.nameResId))
                        } catch (e: Exception) {
                            view.showEmergencyContactNameError(it.value)
                        }
                    }

                    val repository = model.medicalInfoRepository
                    val builder = repository.queryForType(MedicalInfoType.DISEASE_EXTRA_INFO)
                    // Limits the query to one row, matching the single record that the next
                    // callback expects.
                    builder.limit(1)
                    val query = builder.build()
                    repository.queryEntities(query)
                            .map(CursorResultMapper.firstMedicalInfo)
                            .subscribe(ContactInfoCallback(presenter, diseases.isNotEmpty(), 0), OnErrorLogException())
                }
            }
            2 -> {
                presenter.emergencyContactNameInfo = data as MedicalInfo?
                val emergencyContactNameInfo = presenter.emergencyContactNameInfo

                if (emergencyContactNameInfo != null) {
                    presenter.view.setEmergencyContact(emergencyContactNameInfo.value)
                } else {
                    presenter.view.showInjuryEditor()
                }

                val repository = presenter.model.medicalInfoRepository
                val builder = repository.queryForType(MedicalInfoType.EMERGENCY_PHONE_NUMBER)
                builder.limit(1)
                val query = builder.build()
                repository.queryEntities(query)
                        .map(CursorResultMapper.firstMedicalInfo)
                        .subscribe(MedicalInfoLoadAction(presenter, 4), OnErrorLogException())
            }
            3 -> {
                val injuries = data as List<MedicalInfo>
                with (presenter) {
                    view.showDiseaseEditor()

                    injuries.forEach {
                        try {
                            val injury = Injury.valueOf(it.value!!.uppercase(Locale.ENGLISH))
                            view.showEmergencyContactPhoneError(resourceRetriever.getString(injury.nameResId))
                        } catch (e: Exception) {
                            view.showEmergencyContactPhoneError(it.value)
                        }
                    }

                    val repository = model.medicalInfoRepository
                    val builder = repository.queryForType(MedicalInfoType.INJURY_EXTRA_INFO)
                    builder.limit(1)
                    val query = builder.build()
                    repository.queryEntities(query)
                            .map(CursorResultMapper.firstMedicalInfo)
                            .subscribe(ContactInfoCallback(presenter, injuries.isNotEmpty(), 1), OnErrorLogException())
                }
            }
            1 -> {
                // Any Number or null emission closes the view.
                data as Number?
                presenter.view.finish()
            }
            else -> {
                with (presenter) {
                    emergencyContactPhoneInfo = data as MedicalInfo?
                    if (emergencyContactNameInfo == null && emergencyContactPhoneInfo == null) {
                        view.showMedicalInfoError()
                    } else if (emergencyContactPhoneInfo != null) {
                        view.setEmergencyContactPhone(emergencyContactPhoneInfo!!.value)
                    } else {
                        view.showMedicalInfoList()
                    }
                }
            }
        }
    }
}
