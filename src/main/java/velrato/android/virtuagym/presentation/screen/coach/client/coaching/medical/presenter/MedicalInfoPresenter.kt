/*
 * Loads a client's medical info of injury, disease and emergency-contact types from the model's
 * repository. Each result goes, with this presenter, to a MedicalInfoLoadAction that is given a
 * number per query. Loaded records and values live in the internal fields, which those actions and
 * the save method share. The view must be assigned before loading. saveEmergencyContact turns a
 * contact value and its record, if one exists, into a replace, a create, a delete or a no-op
 * Single.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter

import velrato.android.coaching.domain.db.medical.MedicalInfoFactory
import velrato.android.coaching.domain.model.medicalinfo.ChronicDisease
import velrato.android.coaching.domain.model.medicalinfo.Injury
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfo
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.model.MedicalInfoModel
import medical.query.MedicalInfoQueries
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import app.medicalinfo.MedicalInfoLoadAction
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

/**
 * Presenter for a coach's client's medical info.
 */
class MedicalInfoPresenter @Inject constructor() : ScreenPresenter() {
    interface View {
        fun showProgress()
        fun hideProgress()

        fun showEmergencyContactName(name: String?, editable: Boolean)
        fun showEmergencyContactNameError(errorMessage: String)
        fun showEmergencyContactPhone(phone: String?, editable: Boolean)
        fun showEmergencyContactPhoneError(errorMessage: String)

        fun setEmergencyContact(name: String)
        fun setEmergencyContactPhone(phone: String)

        fun showMedicalInfoList()
        fun showMedicalInfoError();
        fun showEmptyState()

        fun showInjuryEditor()
        fun showDiseaseEditor()

        fun finish()
    }

    @Inject lateinit var model: MedicalInfoModel
    @Inject lateinit var resourceRetriever: ResourceRetriever
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var factory: MedicalInfoFactory
    @Inject lateinit var externalActionHandler: ExternalActionHandler
    @Inject lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Because this is lateinit, reading it before assignment throws, so loadMedicalInfo must not
     * run before the view is set.
     */
    internal lateinit var view: View

    // Internal cache for loaded items.
    internal var injuryInfo: MedicalInfo? = null
    internal var diseaseInfo: MedicalInfo? = null
    internal var injuries: List<Injury>? = null
    internal var chronicDiseases: List<ChronicDisease>? = null

    internal var emergencyContactName: String? = null
    internal var emergencyContactPhone: String? = null
    /**
     * Each of these is the stored record behind a contact value; passing null to
     * saveEmergencyContact makes it create a record rather than update one.
     */
    internal var emergencyContactNameInfo: MedicalInfo? = null
    internal var emergencyContactPhoneInfo: MedicalInfo? = null

    internal var medicalNotesInfo: String? = null
    internal var medicalNotes: String? = null

    internal val subscriptions = CompositeSubscription()

    /**
     * The three queries are subscribed separately, so none waits for another and their actions may
     * run in any order.
     */
    internal fun loadMedicalInfo() {
        view.showProgress()

        view.hideProgress()

        // Each list is shown, then its extra info (ContactInfoCallback), which is kept with its
        // record so saving updates that record.
        this.model.medicalInfoRepository
                .queryEntities(this.model.medicalInfoRepository.queryForType(MedicalInfoType.INJURY).build())
                .subscribe(MedicalInfoLoadAction(this, 3), OnErrorLogException())
        
        // Unlike the injury query, this one is subscribed on a new thread and its action is
        // delivered on the Android main thread.
        this.model.medicalInfoRepository
                .queryEntities(this.model.medicalInfoRepository.queryForType(MedicalInfoType.DISEASE).build())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MedicalInfoLoadAction(this, 0), OnErrorLogException())

        // The query is limited to one row, so firstOrNull maps the list to that record or to null
        // when none exists; the phone number follows (MedicalInfoLoadAction 2, then 4).
        this.model.medicalInfoRepository
                .queryEntities(MedicalInfoQueries.createQuery(
                        this.model.medicalInfoRepository,
                        MedicalInfoType.EMERGENCY_CONTACT_NAME, 1
                ))
                .map { medicalInfos: List<MedicalInfo> -> medicalInfos.firstOrNull() }
                .subscribe(MedicalInfoLoadAction(this, 2), OnErrorLogException())
    }

    /**
     * Emits the Single of whichever storage call is chosen. For example, an empty value with no
     * record emits 0 and touches nothing, while a non-empty value with no record creates a record
     * and replaces it.
     */
    internal fun saveEmergencyContact(type: MedicalInfoType, value: String?, medicalInfo: MedicalInfo?): Single<Int> {
        // isNullOrEmpty treats null and "" the same, but whitespace such as " " counts as a value
        // and is stored.
        return if (!value.isNullOrEmpty()) {
            val info = if (medicalInfo != null) {
                // The caller's record is changed in place before replace runs, so any field
                // holding it already shows the new value.
                medicalInfo.setValue(value)
                medicalInfo
            } else {
                // The new record takes the type, the value and the club id from the model.
                this.factory.create(type, value, this.model.getClubId())
            }
            this.model.dataMapper.replace(info)
        } else {
            if (medicalInfo != null) {
                // An emptied value with an existing record removes that record rather than storing
                // an empty one.
                this.model.dataMapper.delete(medicalInfo)
            } else {
                // With nothing to store and nothing to delete, a ready 0 keeps the return type the
                // same without calling the data mapper.
                Single.just(0)
            }
        }
    }
}
