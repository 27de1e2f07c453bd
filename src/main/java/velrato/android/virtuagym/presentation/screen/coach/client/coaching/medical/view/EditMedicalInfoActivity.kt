/*
 * Lets a coach edit a client's medical information: two multi-select spinners for injuries and
 * chronic diseases, and four text fields whose text is copied into MedicalInfoPresenter properties
 * as the user types. onCreate builds spinner labels from the enum constants and wires the
 * listeners, then gives itself to the presenter as its view and asks it to load data. The
 * presenter fills the screen back through the View callbacks. The save menu item turns the
 * presenter's current state into six Singles, one per medical info type, and closes the activity
 * once the combined Single succeeds.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import velrato.android.coaching.domain.model.medicalinfo.ChronicDisease
import velrato.android.coaching.domain.model.medicalinfo.Injury
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType
import velrato.android.common.data.ZipSinglesAction
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.extensions.attachToolbar
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.presenter.MedicalInfoPresenter
import velrato.android.virtuagym.presentation.widget.spinner.MultiSelectSpinner
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_edit_medical_info.*
import rx.Single
import rx.functions.Action1

class EditMedicalInfoActivity : BaseActivity(), MedicalInfoPresenter.View {

    @Inject
    lateinit var presenter: MedicalInfoPresenter

    /**
     * Built in Injury.values() order, so spinner index i always labels Injury.values()[i];
     * onItemsSelected depends on this match.
     */
    private val injuryNames = ArrayList<String>()
    /**
     * Labels collected through showEmergencyContactPhoneError; the whole list is reapplied as the
     * injury selection each time, and showProgress empties it.
     */
    private val selectedInjuries = ArrayList<String>()
    /**
     * Built in ChronicDisease.values() order, so spinner index i labels
     * ChronicDisease.values()[i], as the disease listener assumes.
     */
    private val diseaseNames = ArrayList<String>()
    /**
     * Labels collected through showEmergencyContactNameError and reapplied as the disease
     * selection; hideProgress empties it.
     */
    private val selectedDiseases = ArrayList<String>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_medical_info)
        // Injection must come before the listeners or the end of onCreate touch presenter, since
        // reading an uninitialized lateinit property throws.
        Injector.getActivityComponent(this).injectEditMedicalInfoActivity(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        toolbar.setTitle(R.string.card_medical_title)

        scroll_view.attachToolbar(toolbar)
        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, root_view)

        for (injury in Injury.values()) {
            injuryNames.add(resources.getString(injury.nameResId))
        }
        injuries_spinner.setItems(injuryNames)
        injuries_spinner.setListener(object : MultiSelectSpinner.OnMultipleItemsSelectedListener {

            // Each index picks the constant at the same position, for example indices [2, 0] store
            // the constants at positions 0 and 2. An empty indices list stores an empty list,
            // which a later save treats as clearing injuries.
            override fun onItemsSelected(indices: List<Int>) {
                // Keeps the injuries in their declaration order
                presenter.injuries = Injury.values().filterIndexed { index, _ -> indices.contains(index) }
            }

            override fun onItemNamesChanged(names: List<String>) {
                // Not needed.
            }

            // Only a non-null empty list counts as a cleared choice; then showDiseaseEditor resets
            // the injury spinner to no selection. A null list, meaning nothing was chosen yet, is
            // left alone.
            override fun onNothingSelected() {
                val injuries = presenter.injuries
                if (injuries != null && injuries.isEmpty()) {
                    presenter.view.showDiseaseEditor()
                }
            }
        })
        injuries_spinner.setEmptyText(resources.getString(R.string.no_injuries))

        for (disease in ChronicDisease.values()) {
            diseaseNames.add(resources.getString(disease.nameResId))
        }
        chronic_disease_spinner.setItems(diseaseNames)
        chronic_disease_spinner.setListener(object : MultiSelectSpinner.OnMultipleItemsSelectedListener {

            override fun onItemsSelected(indices: List<Int>) {
                // Keeps the diseases in their declaration order
                presenter.chronicDiseases = ChronicDisease.values().filterIndexed { index, _ -> indices.contains(index) }
            }

            // As for injuries: a non-null empty list leads to showEmptyState, which resets the
            // disease spinner selection, while null does nothing.
            override fun onNothingSelected() {
                val diseases = presenter.chronicDiseases
                if (diseases != null && diseases.isEmpty()) {
                    presenter.view.showEmptyState()
                }
            }

            override fun onItemNamesChanged(names: List<String>) {
                // Not needed.
            }
        })
        chronic_disease_spinner.setEmptyText(resources.getString(R.string.no_chronic_diseases))

        // Copies the full text on every edit; the injuries description is kept in
        // emergencyContactName, which the save step writes as INJURY_EXTRA_INFO.
        edit_injuries_description.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                presenter.emergencyContactName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The disease description is kept in emergencyContactPhone and saved as
        // DISEASE_EXTRA_INFO.
        edit_disease_description.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                presenter.emergencyContactPhone = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The emergency contact text is kept in medicalNotes and saved as EMERGENCY_CONTACT_NAME.
        edit_emergency_contact.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                presenter.medicalNotes = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The emergency phone text is kept in medicalNotesInfo and saved as
        // EMERGENCY_PHONE_NUMBER.
        edit_emergency_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                presenter.medicalNotesInfo = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Done last, after every watcher is attached, so text the presenter sets through the View
        // callbacks while loading also passes through the watchers into its properties.
        presenter.view = this
        presenter.loadMedicalInfo()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Items are inflated onto the toolbar itself, not into the menu passed in.
        toolbar.inflateMenu(R.menu.menu_edit_data)
        return true
    }

    /**
     * Save starts the writes and returns true; home calls onBackPressed and then still falls
     * through to the superclass handler.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // A null injury list leaves stored injuries untouched; an empty list makes
            // replaceByType run with no ids, which clears them.
            val saveInjuriesSingle: Single<Int> = presenter.injuries?.let { injuries ->
                val factory = presenter.factory
                // The club id is read once and shared by every injury entry the factory creates.
                val clubId = presenter.model.getClubId()
                val ids = injuries.map { factory.create(MedicalInfoType.INJURY, it.technicalValue, clubId) }
                presenter.model.replaceByType(MedicalInfoType.INJURY, ids)
            } ?: Single.just(0) // Just in case injuries is null, do nothing.
            // Sends the injuries description text together with presenter.injuryInfo.
            val saveEmergencyContactSingle = presenter.saveEmergencyContact(MedicalInfoType.INJURY_EXTRA_INFO, presenter.emergencyContactName, presenter.injuryInfo)
            // A null disease list leaves stored diseases untouched; an empty list makes
            // replaceByType run with no ids, which clears them.
            val saveChronicDiseasesSingle: Single<Int> = presenter.chronicDiseases?.let { diseases ->
                val factory = presenter.factory
                val clubId = presenter.model.getClubId()
                val ids = diseases.map { factory.create(MedicalInfoType.DISEASE, it.technicalValue, clubId) }
                presenter.model.replaceByType(MedicalInfoType.DISEASE, ids)
            } ?: Single.just(0) // Just in case diseases is null, do nothing.
            val saveDiseaseEmergencyContactSingle = presenter.saveEmergencyContact(MedicalInfoType.DISEASE_EXTRA_INFO, presenter.emergencyContactPhone, presenter.diseaseInfo)
            val saveEmergencyPhoneSingle = presenter.saveEmergencyContact(MedicalInfoType.EMERGENCY_PHONE_NUMBER, presenter.medicalNotesInfo, presenter.emergencyContactPhoneInfo)
            val saveEmergencyContactNameSingle = presenter.saveEmergencyContact(MedicalInfoType.EMERGENCY_CONTACT_NAME, presenter.medicalNotes, presenter.emergencyContactNameInfo)
            // The six Singles are passed to ZipSinglesAction in this order. The activity finishes
            // only from the success callback; a failure goes to OnErrorLogException, and the
            // screen stays open.
            val listOfSavedInfo = mutableListOf<Single<Int>>()
            listOfSavedInfo.add(saveInjuriesSingle)
            listOfSavedInfo.add(saveEmergencyContactSingle)
            listOfSavedInfo.add(saveChronicDiseasesSingle)
            listOfSavedInfo.add(saveDiseaseEmergencyContactSingle)
            listOfSavedInfo.add(saveEmergencyPhoneSingle)
            listOfSavedInfo.add(saveEmergencyContactNameSingle)
            // The subscription is added to presenter.subscriptions, the same collection onPause
            // clears.
            presenter.subscriptions.add(Single.create(ZipSinglesAction(listOfSavedInfo)).subscribe(
                    Action1 { presenter.view.finish() },
                    OnErrorLogException()
            ))
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clears every subscription the presenter holds, including one from a save started in the
        // menu.
        presenter.subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the toolbar menu whenever the screen returns, then records the screen view for
        // analytics.
        invalidateOptionsMenu()
        supportInvalidateOptionsMenu()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CLIENT_MEDICAL_INFO)
    }

    override fun showEmergencyContactPhone(name: String?, isUpdate: Boolean) {
        // setText also fires the injuries-description watcher, so emergencyContactName takes the
        // loaded value.
        edit_injuries_description.setText(name)
    }

    override fun finish() {
        super.finish()
    }

    override fun setEmergencyContact(emergencyContact: String) {
        edit_emergency_contact.setText(emergencyContact)
    }

    override fun setEmergencyContactPhone(emergencyContactPhone: String) {
        edit_emergency_phone.setText(emergencyContactPhone)
    }

    override fun showEmergencyContactPhoneError(string: String) {
        // Called once per stored injury label; labels add up, and each call sets the full list as
        // the selection until showProgress clears it.
        selectedInjuries.add(string)
        injuries_spinner.setSelection(selectedInjuries)
    }

    override fun showEmergencyContactName(phone: String?, isUpdate: Boolean) {
        // setText fires the disease-description watcher, so emergencyContactPhone takes the loaded
        // value.
        edit_disease_description.setText(phone)
    }

    override fun showEmergencyContactNameError(information: String) {
        // Adds up disease labels the same way and applies the full list, until hideProgress clears
        // it.
        selectedDiseases.add(information)
        chronic_disease_spinner.setSelection(selectedDiseases)
    }

    override fun showEmptyState() {
        // An empty selection clears the disease spinner; reached from the disease listener's
        // onNothingSelected.
        chronic_disease_spinner.setSelection(ArrayList())
    }

    override fun showDiseaseEditor() {
        // An empty selection clears the injury spinner; reached from the injury listener's
        // onNothingSelected.
        injuries_spinner.setSelection(ArrayList())
    }

    override fun showMedicalInfoList() {
    }

    override fun showInjuryEditor() {
    }

    override fun showProgress() {
        // Empties the injury label list, so the next showEmergencyContactPhoneError call starts a
        // fresh selection.
        selectedInjuries.clear()
    }

    override fun showMedicalInfoError() {
    }

    override fun hideProgress() {
        // Empties the disease label list, so the next showEmergencyContactNameError call starts a
        // fresh selection.
        selectedDiseases.clear()
    }

    companion object
}
