/*
 * Click action for an agreement text span that opens the club's privacy statement page.
 */
package velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view

import velrato.android.virtuagym.pro.sportgooi.R

class CmaCustomRegistrationActivitySetAgreementOfUseTextAgreementSpanClosure(val activity: CmaCustomRegistrationActivity) : () -> Unit {

    override fun invoke() {
        val navigator = activity.presenter.navigator
        // The URL comes from a string resource, resolved through the navigator's activity.
        val privacyStatementUrl = navigator.activity.getString(R.string.club_privacy_statement_url)
        navigator.openPrivacyStatementUrl(privacyStatementUrl)
    }
}
