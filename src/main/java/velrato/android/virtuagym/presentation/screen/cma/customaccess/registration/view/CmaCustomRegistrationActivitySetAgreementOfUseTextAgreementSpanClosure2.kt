/*
 * Span click action that opens the privacy statement through the navigator without passing any URL
 * itself.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

class CmaCustomRegistrationActivitySetAgreementOfUseTextAgreementSpanClosure2(val activity: CmaCustomRegistrationActivity) : () -> Unit {

    override fun invoke() {
        activity.presenter.navigator.openPrivacyStatement()
    }
}
