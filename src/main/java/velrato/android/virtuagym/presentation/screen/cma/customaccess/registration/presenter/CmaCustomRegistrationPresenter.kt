/*
 * Validates the registration form that the view exposes and passes valid input to the shared
 * custom-access presenter. That presenter reports API errors back through showErrors. Identifier
 * types are read from string resources through customAccessPresenter.resourceRetriever, and a null
 * type is treated as absent everywhere. register runs its checks in a fixed order: network,
 * identifiers, email, password length, then confirmation, and stops at the first failure. On
 * EMAIL_IN_USE_CONNECT the current form values are packed into CmaCustomRegistrationInfo and the
 * login screen is opened. view must be assigned before any method that reads it.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.presenter

import android.content.Intent
import androidx.annotation.StringRes
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.network.NetworkDetector
import velrato.android.common.data.validation.EmailValidator
import velrato.android.common.domain.api.ApiError
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier
import velrato.android.common.domain.model.club.member.ClubMemberIdentifier.Type
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.model.CmaCustomRegistrationInfo
import velrato.android.virtuagym.pro.sportgooi.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Implementing CmaCustomAccessPresenter.View lets the shared access presenter read settings from
 * here and push API errors back.
 */
class CmaCustomRegistrationPresenter @Inject constructor() : ScreenPresenter(), CmaCustomAccessPresenter.View {

    interface View {
        val primaryIdentifier: String
        val secondaryIdentifier: String
        val email: String
        val password: String
        val confirmPassword: String
        val emailExtra: String?
        val passwordExtra: String?
        val settings: AccessPresenter.Settings
        fun initIdentifierInputFields(primaryIdentifierType: Type?, secondaryIdentifierType: Type?)
        fun showBirthdayPicker(initialDate: Calendar)
        fun clearInputs()
        fun setIdentifiers(identifiers: List<ClubMemberIdentifier>)
        fun setPrimaryIdentifier(identifier: String)
        fun setSecondaryIdentifier(identifier: String)
        fun setEmail(email: String)
        fun setPassword(password: String)
        fun clearErrors()
        fun showPrimaryIdentifierInvalid()
        fun showSecondaryIdentifierInvalid()
        fun showEmailInvalid()
        fun showPasswordRequirements()
        fun showPasswordMismatch()
        fun showErrorMessage(@StringRes message: Int)
        fun showNetworkError()
        fun showLoginPrompt(@StringRes message: Int)
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var networkDetector: NetworkDetector

    @Inject
    lateinit var customAccessPresenter: CmaCustomAccessPresenter

    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * This is lateinit, so reading it before assignment throws. That applies to register,
     * showErrors, openBirthDatePicker and the settings getter.
     */
    lateinit var view: View

    /**
     * Only openBirthDatePicker reads this here, and null makes the picker fall back to its default
     * date.
     */
    var birthDate: Date? = null

    /**
     * Delegates to the view on every read, so it needs view to be set.
     */
    override val settings: AccessPresenter.Settings
        get() = view.settings

    /**
     * Each error is handled on its own, so one list can flag several fields. A list holding
     * EMAIL_IN_USE_CONNECT twice would start the login screen twice.
     */
    override fun showErrors(apiErrors: List<ApiError>) {
        for (apiError in apiErrors) {
            when (apiError) {
                // Both identifier errors flag the primary field, and no API error here flags the
                // secondary field.
                ApiError.MEMBERS_IDENTIFIER_REQUIRED, ApiError.MEMBER_IDENTIFIER_INVALID -> view.showPrimaryIdentifierInvalid()
                ApiError.EMAIL_INVALID -> view.showEmailInvalid()
                // Every email length or presence error gives the same invalid-email display as a
                // format error.
                ApiError.EMAIL_TOO_SHORT, ApiError.EMAIL_TOO_LONG, ApiError.EMAIL_REQUIRED -> view.showEmailInvalid()
                ApiError.PASSWORD_INVALID_CHARS, ApiError.PASSWORD_TOO_LONG, ApiError.PASSWORD_TOO_SHORT, ApiError.PASSWORD_REQUIRED -> view.showPasswordRequirements()
                ApiError.EMAIL_IN_USE_CONNECT -> {
                    // Email already in use: forward to the login screen to connect the account
                    val identifiers = buildIdentifiers()
                    val clubName = customAccessPresenter.clubName
                    val email = view.email
                    val password = view.password
                    val registrationInfo = CmaCustomRegistrationInfo(identifiers, clubName, email, password)
                    val activity = navigator.activity
                    val intent = Intent(activity, CmaCustomLoginActivity::class.java)
                    // The key string must match what the receiving screen reads, and Serializable
                    // lets the whole info travel in one extra.
                    intent.putExtra("extra_registration_info", registrationInfo)
                    navigator.startActivityForResultWithTransition(intent, 28, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
                // These two prompt to log in with the typed credentials rather than the generic error display.
                ApiError.MEMBER_HAS_USER, ApiError.EMAIL_IN_USE -> view.showLoginPrompt(apiError.messageId)
                else -> view.showErrorMessage(apiError.messageId)
            }
        }
    }

    /**
     * Adds at most two identifiers, primary before secondary. A null type adds nothing, and an
     * EMAIL type takes its value from the email field rather than the identifier field. Example:
     * primary EMAIL and secondary null gives a one-element list holding the typed email.
     */
    private fun buildIdentifiers(): List<ClubMemberIdentifier> {
        val identifiers = mutableListOf<ClubMemberIdentifier>()

        val primary = primaryIdentifierType()

        primary?.let {
            var value = view.primaryIdentifier
            if (primary == ClubMemberIdentifier.Type.EMAIL) {
                value = view.email
            }

            identifiers.add(ClubMemberIdentifier(primary, value))
        }

        val secondary = secondaryIdentifierType()

        secondary?.let {
            var value = view.secondaryIdentifier
            if (secondary == ClubMemberIdentifier.Type.EMAIL) {
                value = view.email
            }

            identifiers.add(ClubMemberIdentifier(secondary, value))
        }

        return identifiers
    }

    /**
     * Resolves the resource string to a type on every call, with no caching; the result is null
     * when the resource maps to no type.
     */
    fun primaryIdentifierType(): Type? {
        val primaryIdentifier = customAccessPresenter.resourceRetriever.getString(R.string.custom_id_registration_primary_identifier)
        return ClubMemberIdentifier.Type.fromTechnicalName(primaryIdentifier)
    }

    fun secondaryIdentifierType(): Type? {
        val secondaryIdentifier = customAccessPresenter.resourceRetriever.getString(R.string.custom_id_registration_secondary_identifier)
        return ClubMemberIdentifier.Type.fromTechnicalName(secondaryIdentifier)
    }

    /**
     * A fresh Calendar is built on every call, so the view receives a new instance each time.
     */
    fun openBirthDatePicker() {
        val calendar = Calendar.getInstance()
        if (birthDate != null) {
            // The non-null assertion holds because the null check sits just above it.
            calendar.time = birthDate!!
        } else {
            // Without a stored birth date the picker opens at 1 January 1980.
            calendar.set(1980, Calendar.JANUARY, 1)
        }
        view.showBirthdayPicker(calendar)
    }

    /**
     * Checks stop at the first failure, so only one error is shown per attempt.
     */
    fun register() {
        if (!networkDetector.isConnected()) {
            view.showNetworkError()
            return
        }

        val primaryIdentifier = primaryIdentifierType()
        // A null type, or a type without an input field, skips the empty-field check entirely.
        val needsPrimaryIdentifier = primaryIdentifier?.hasIdentifierInputField ?: false

        if (needsPrimaryIdentifier && view.primaryIdentifier.isEmpty()) {
            view.showPrimaryIdentifierInvalid()
            return
        }

        val secondaryIdentifier = secondaryIdentifierType()
        val needsSecondaryIdentifier = secondaryIdentifier?.hasIdentifierInputField ?: false

        // Only emptiness is checked locally; the content is left for the server to judge.
        if (needsSecondaryIdentifier && (view.secondaryIdentifier.isEmpty())) {
            view.showSecondaryIdentifierInvalid()
            return
        }

        val email = view.email
        // An empty string fails here before the validator is called.
        if (email.isEmpty() || !EmailValidator.isValid(email)) {
            view.showEmailInvalid()
            return
        }

        val password = view.password
        // Length bounds are inclusive: 5 characters is rejected, 6 through 30 pass, and 31 is
        // rejected.
        if (password.length < 6 || password.length > 30) {
            view.showPasswordRequirements()
            return
        }

        // This runs after the length check, so a short and mismatched pair shows the requirements,
        // not the mismatch.
        if (view.password != view.confirmPassword) {
            view.showPasswordMismatch()
            return
        }

        // Reached only when every local check passes; the credentials are read from the view again
        // here instead of reusing the local values.
        customAccessPresenter.register(view.email, view.password, buildIdentifiers())
    }
}
