/*
 * Span click action that asks the activity presenter's navigator to open the terms and conditions.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

class CmaCustomRegistrationActivitySetAgreementOfUseTextAgreementSpanClosure3(
        val activity: CmaCustomRegistrationActivity
) : () -> Unit {

    override fun invoke() {
        activity.presenter.navigator.openTermsAndConditions()
    }
}
