/*
 * Runs the sign-up form for a club account. The activity is the passive View of
 * CmaCustomRegistrationPresenter: the presenter reads typed values through the property getters
 * and calls back into the set and show methods to fill fields, flag errors and open dialogs.
 * onCreate wires the fields and then assigns itself as the presenter's view before attaching the
 * presenter to customAccessPresenter, so later presenter.view calls reach this activity. The
 * access presenter's subscription opens in onResume and closes in onPause. Up to two club
 * identifier fields are set up from types the presenter supplies, and a date dialog replaces
 * typing when a type is BIRTHDAY.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod

import androidx.annotation.StringRes

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.extensions.dismissKeyboardOnTouch
import velrato.android.common.extensions.showKeyboard
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.keyboard.AdjustResizeKeyboardHelper
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.common.presentation.widget.edittext.CustomInputFilter
import velrato.android.common.presentation.widget.edittext.InputFilterType
import velrato.android.common.presentation.widget.edittext.InputTypedEditText
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText
import velrato.android.common.presentation.widget.text.AgreementOfUseSpanGenerator
import velrato.android.virtuagym.BuildFlavourConfig
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter.CmaCustomRegistrationPresenter
import velrato.android.virtuagym.pro.sportgooi.R

import kotlinx.android.synthetic.main.activity_cma_connect_account_register.*

import java.util.Calendar

import javax.inject.Inject

/**
 * Every View getter reads the live text of its field on each access, so the presenter always sees
 * what is on screen at that moment and nothing is cached here.
 */
class CmaCustomRegistrationActivity : BaseActivity(), CmaCustomRegistrationPresenter.View {

    @Inject lateinit var presenter: CmaCustomRegistrationPresenter
    @Inject lateinit var dialogFactory: DialogFactory
    @Inject lateinit var keyboardHelper: AdjustResizeKeyboardHelper

    override val primaryIdentifier: String
        get() = primary_identifier_edit_text.inputText

    override val secondaryIdentifier: String
        get() = secondary_identifier_edit_text.inputText

    override val email: String
        get() = email_edit_text.inputText

    override val password: String
        get() = password_edit_text.inputText

    override val confirmPassword: String
        get() = confirm_password_edit_text.inputText

    /**
     * Null when the launching intent carries no such extra; onCreate only prefills the field when
     * a value is present.
     */
    override val emailExtra: String?
        get() {
            return intent.getStringExtra(EXTRA_EMAIL)
        }

    override val passwordExtra: String?
        get() {
            return intent.getStringExtra(EXTRA_PASSWORD)
        }

    /**
     * Smart Lock saving and auto login are switched on together only when the extra is true (it
     * defaults to true when absent), BuildFlavourConfig.enabled is false and Play services report
     * SUCCESS. For example, a device without Play services gets false for both even if the extra
     * asks for Smart Lock.
     */
    override val settings: AccessPresenter.Settings
        get() {
            val builder = AccessPresenter.Settings.Builder
            val useSmartLock = intent.getBooleanExtra(EXTRA_USE_GOOGLE_SMART_LOCK, true)
            val isSmartLockEnabled = useSmartLock && !BuildFlavourConfig.enabled &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
            // These writes go to shared static defaults on AccessPresenter.Settings, not to the
            // builder, so both are set either way to drop a value left by an earlier screen.
            AccessPresenter.Settings.defaultSmartLockSaving = isSmartLockEnabled
            AccessPresenter.Settings.defaultSmartLockAutoLogin = isSmartLockEnabled
            AccessPresenter.Settings.defaultAutoPreload = true

            return builder.build()
        }

    /**
     * The order of steps matters: the layout must be set before any synthetic view is touched, and
     * injection must run before keyboardHelper and presenter are used, since they are lateinit and
     * would throw if read first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cma_connect_account_register)

        Injector.getActivityComponent(this).injectCmaCustomRegistrationActivity(this)
        keyboardHelper.attach(this)

        setSupportActionBar(toolbar)
        displayCancel(toolbar)
        supportActionBar?.setTitle(R.string.create_account)

        setSystemUI(BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_REGULAR_NAV)
        scroll_view.dismissKeyboardOnTouch()

        // Email input is filtered by the EMAIL custom filter and capped at 60 characters; longer
        // pastes are truncated by LengthFilter.
        email_edit_text.setInputFilters(arrayOf<InputFilter>(CustomInputFilter(InputFilterType.EMAIL), InputFilter.LengthFilter(60)))
        email_edit_text.setInputTypes(InputTypedEditText.CustomInputType.EMAIL)
        email_edit_text.setOnActionDoneListener(CmaCustomRegistrationActivityInitEditFieldsClosure(this))
        // Both password fields share the same no-emoji filter and the 30 character cap, so the
        // confirmation can never hold more than the password field allows.
        password_edit_text.setInputFilters(arrayOf<InputFilter>(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(MAX_CHARACTERS_PASSWORD)))
        password_edit_text.setInputTypes(InputTypedEditText.CustomInputType.PASSWORD)
        // The hint shows the same requirement text that showPasswordRequirements later puts up as
        // an error, formatted with 6 and 30.
        password_edit_text.setMandatoryText(getString(R.string.password_requirements, MIN_CHARACTERS_PASSWORD, MAX_CHARACTERS_PASSWORD))
        password_edit_text.setOnActionDoneListener(CmaCustomRegistrationActivityInitEditFieldsClosure2(this))
        confirm_password_edit_text.setInputFilters(arrayOf<InputFilter>(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(MAX_CHARACTERS_PASSWORD)))
        confirm_password_edit_text.setInputTypes(InputTypedEditText.CustomInputType.PASSWORD)
        confirm_password_edit_text.setOnActionDoneListener(CmaCustomRegistrationActivityInitEditFieldsClosure3(this))

        val agreement = AgreementOfUseSpanGenerator.createAgreementSpan(this,
                CmaCustomRegistrationActivitySetAgreementOfUseTextAgreementSpanClosure(this),
                CmaCustomRegistrationActivitySetAgreementOfUseTextAgreementSpanClosure2(this),
                CmaCustomRegistrationActivitySetAgreementOfUseTextAgreementSpanClosure3(this),
                AgreementOfUseSpanGenerator.Style.UNDERLINE)
        agreement_of_use.text = agreement
        agreement_of_use.movementMethod = LinkMovementMethod.getInstance()

        sign_up_button.setOnClickListener { presenter.register() }

        // presenter.view must be assigned before attachView and before the prefill below, because
        // both paths reach the activity through presenter.view.
        presenter.view = this
        presenter.customAccessPresenter.attachView(presenter)

        // Prefill from the launching intent; with no extras the fields stay empty.
        emailExtra?.let { email -> presenter.view.setEmail(email) }
        passwordExtra?.let { password -> presenter.view.setPassword(password) }

        // Runs last, so the identifier fields are configured with the types the presenter reports
        // once it is attached.
        initIdentifierInputFields(presenter.primaryIdentifierType(), presenter.secondaryIdentifierType())
    }

    override fun onResume() {
        super.onResume()
        // Subscribes on every resume; onPause undoes this, so the pair must stay balanced.
        presenter.customAccessPresenter.accessPresenter.subscribe()
        presenter.analyticsInteractor.trackScreen(AnalyticsScreen.CMA_SIGNUP_CONNECT)
    }

    override fun onPause() {
        super.onPause()
        // Besides the access presenter's own subscription, customAccessPresenter's subscriptions
        // are cleared, so work started while the screen was visible does not deliver results to a
        // paused activity.
        presenter.customAccessPresenter.apply {
            accessPresenter.unsubscribe()
            subscriptions.clear()
        }
    }

    /**
     * Chains the keyboard Done action: on the primary field it moves to the secondary field only
     * if the secondary type has an input field, otherwise straight to email. For example, with
     * types BIRTHDAY and null, Done on the primary field focuses email, and the secondary field's
     * own Done also focuses email.
     */
    override fun initIdentifierInputFields(primaryIdentifierType: ClubMemberIdentifier.Type?, secondaryIdentifierType: ClubMemberIdentifier.Type?) {
        val focusOnEmail: () -> Unit = { email_edit_text.editText.requestFocus() }
        val focusOnSecondIdentifier: () -> Unit = { secondary_identifier_edit_text.editText.requestFocus() }
        val onActionDoneListener = if (secondaryIdentifierType?.hasIdentifierInputField ?: false) focusOnSecondIdentifier else focusOnEmail

        initIdentifierField(primaryIdentifierType, primary_identifier_edit_text, onActionDoneListener)
        initIdentifierField(secondaryIdentifierType, secondary_identifier_edit_text, focusOnEmail)
    }

    /**
     * A null type is treated as having no input field and not being digits only, so nothing below
     * is applied to that field.
     */
    fun initIdentifierField(identifierType: ClubMemberIdentifier.Type?, identifierEditText: RoundedCornersInputEditText, actionDoneListener: () -> Unit) {
        val hasInputField = identifierType?.hasIdentifierInputField ?: false
        val onlyDigits = identifierType?.onlyDigits ?: false
        if (hasInputField) {
            if (onlyDigits) {
                identifierEditText.setInputTypes(InputTypedEditText.CustomInputType.NUMBERS)
            }
            // Identifier values are capped at 255 characters and cannot contain emoji.
            identifierEditText.setInputFilters(arrayOf<InputFilter>(CustomInputFilter(InputFilterType.NO_EMOJI), InputFilter.LengthFilter(255)))
            identifierEditText.setOnActionDoneListener(CmaCustomRegistrationActivityInitIdentifierFieldClosure(actionDoneListener))
            if (identifierType == ClubMemberIdentifier.Type.BIRTHDAY) {
                // The birthday is picked from a dialog instead of being typed
                identifierEditText.editText.apply {
                    isCursorVisible = false
                    showSoftInputOnFocus = false
                    setOnClickListener {
                        // The picker starts at the presenter's birth date, so a previously picked
                        // date is shown again.
                        presenter.openBirthDatePicker()
                    }
                    // Focus opens the picker too, so reaching the field by the keyboard chain
                    // shows the dialog without a tap.
                    setOnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            presenter.openBirthDatePicker()
                        }
                    }
                }
            }
            // Called for each identifier field that accepts input, after its listeners are set.
            identifierEditText.showKeyboard()
        } else if (identifierType == ClubMemberIdentifier.Type.EMAIL) {
            email_edit_text.setInfoText(identifierEditText.getInfoText())
        }
    }

    /**
     * On OK the picked date is stored in the presenter and written, formatted as a hyphenated
     * year-month-day date, into whichever field has the BIRTHDAY type.
     */
    override fun showBirthdayPicker(initialDate: Calendar) {
        val dialog = dialogFactory.getDatePickerDialog()
        dialog.listener = object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                val datePickerDialog = dialog as DatePickerDialog
                val date = datePickerDialog.selectedDate.time

                presenter.apply {
                    birthDate = date
                    val selectedTimestamp = Timestamp.fromMillis(date.time)

                    val formattedDate = presenter.dateFormatter.formatDate(DateFormatter.DateFormat._1970_01_01_HYPHENATED, selectedTimestamp)
                    // The when matches the first equal branch, so if both types are BIRTHDAY only
                    // the primary field is filled, and if neither is, no field changes.
                    when (ClubMemberIdentifier.Type.BIRTHDAY) {
                        presenter.primaryIdentifierType() -> view.setPrimaryIdentifier(formattedDate)
                        presenter.secondaryIdentifierType() -> view.setSecondaryIdentifier(formattedDate)
                        else -> Unit
                    }
                }
                datePickerDialog.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }
        }

        dialog.setSelectedDate(initialDate)
        // Dates later than now cannot be chosen.
        dialog.maxDate = Timestamp.now()
        dialog.useSpinner = true
        dialog.show()
    }

    override fun clearInputs() {
        primary_identifier_edit_text.inputText = ""
        secondary_identifier_edit_text.inputText = ""
        email_edit_text.inputText = ""
        password_edit_text.inputText = ""
        confirm_password_edit_text.inputText = ""
    }

    /**
     * Only the first two identifiers are used, by position: index 0 goes to the primary field and
     * index 1 to the secondary field. Later entries are ignored, as are identifiers whose type has
     * no input field, and an empty list changes nothing.
     */
    override fun setIdentifiers(identifiers: List<ClubMemberIdentifier>) {
        identifiers.forEachIndexed { index, identifier ->
            val inputField = when(index) {
                0 ->  primary_identifier_edit_text
                1 ->  secondary_identifier_edit_text
                else -> null
            }
            if (identifier.type.hasIdentifierInputField && inputField != null) {
                inputField.inputText = identifier.value
            }
        }
    }

    override fun setPrimaryIdentifier(identifier: String) {
        primary_identifier_edit_text.inputText = identifier
    }

    override fun setSecondaryIdentifier(identifier: String) {
        secondary_identifier_edit_text.inputText = identifier
    }

    override fun setEmail(email: String) {
        email_edit_text.inputText = email
    }

    override fun setPassword(password: String) {
        password_edit_text.inputText = password
    }

    override fun clearErrors() {
        primary_identifier_edit_text.clearError()
        secondary_identifier_edit_text.clearError()
        email_edit_text.clearError()
        password_edit_text.clearError()
        confirm_password_edit_text.clearError()
    }

    override fun showPrimaryIdentifierInvalid() {
        primary_identifier_edit_text.setErrorTextRes(R.string.error_invalid_data)
    }

    override fun showSecondaryIdentifierInvalid() {
        secondary_identifier_edit_text.setErrorTextRes(R.string.error_invalid_data)
    }

    override fun showEmailInvalid() {
        email_edit_text.setErrorTextRes(R.string.email_invalid)
    }

    /**
     * The requirement text is attached to the password field only; the confirmation field is just
     * put into its error state.
     */
    override fun showPasswordRequirements() {
        val passwordRequirements = getString(R.string.password_requirements, MIN_CHARACTERS_PASSWORD, MAX_CHARACTERS_PASSWORD)
        password_edit_text.setErrorText(passwordRequirements)
        confirm_password_edit_text.showError()
    }

    /**
     * A mismatch marks both fields with the same message.
     */
    override fun showPasswordMismatch() {
        password_edit_text.setErrorTextRes(R.string.password_mismatch)
        confirm_password_edit_text.setErrorTextRes(R.string.password_mismatch)
    }

    override fun showErrorMessage(message: Int) {
        val messageDialog = dialogFactory.getMessageDialogFromResource(message)
        messageDialog.show()
    }

    override fun showNetworkError() {
        val title = getString(R.string.signuplogin_error_network)
        val message = getString(R.string.signuplogin_error_network_message)
        val messageDialog = dialogFactory.getMessageDialogWithTitle(title, message)
        messageDialog.show()
    }

    /**
     * On OK the login uses the email and password currently in the form, read through the view
     * getters; with no connection a network error dialog is shown instead, and in both cases the
     * prompt is dismissed.
     */
    override fun showLoginPrompt(@StringRes message: Int) {
        val loginDialog = dialogFactory.getPromptDialogWithTitle(null, message, R.string.action_login)
        loginDialog.setListener(object : OkCancelDialog.Listener {
            override fun onOkClicked(dialog: Dialog?) {
                presenter.apply {
                    if (networkDetector.isConnected()) {
                        customAccessPresenter.accessPresenter.attemptLogin(view.email, view.password)
                    } else {
                        view.showNetworkError()
                    }
                }
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.dismiss()
            }
        })
        loginDialog.show()
    }

    /**
     * Only a cancelled result for request code 28 carrying registration info is handled: the form
     * is cleared and the returned identifiers are put back. Any other result leaves the fields
     * untouched. super still runs in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 28 && resultCode == Activity.RESULT_CANCELED) {
            // The cast is nullable, so a missing extra gives null and the let block is skipped.
            val registrationInfo = data?.getSerializableExtra("extra_registration_info") as CmaCustomRegistrationInfo?
            registrationInfo?.let { info ->
                presenter.apply {
                    view.clearInputs()
                    view.setIdentifiers(info.identifiers)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set right after finish so the screen slides out to the right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    companion object {
        const val EXTRA_PASSWORD = "extra_password"
        const val EXTRA_EMAIL = "extra_email"
        const val EXTRA_USE_GOOGLE_SMART_LOCK = "extra_use_google_smart_lock"

        private const val MIN_CHARACTERS_PASSWORD = 6
        private const val MAX_CHARACTERS_PASSWORD = 30

        /**
         * Prefills the registration form with what was typed on the access screen.
         */
        @JvmStatic
        fun newInstance(context: Context, email: String, password: String): Intent {
            // The Smart Lock extra is not set here, so the settings getter falls back to its
            // default of true.
            val intent = Intent(context, CmaCustomRegistrationActivity::class.java)
            intent.putExtra(EXTRA_EMAIL, email)
            intent.putExtra(EXTRA_PASSWORD, password)
            return intent
        }
    }
}
