/*
 * Span click callback that reads the club privacy statement URL from string resources and asks the
 * navigator to open it.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

import velrato.android.virtuagym.pro.sportgooi.R

class CmaAccessActivitySetAgreementOfUseTextAgreementSpanClosure(val activity: CmaAccessActivity) : () -> Unit
{
    override fun invoke()
    { activity.presenter.navigator.openPrivacyStatementUrl(activity.presenter.navigator.activity.getString(R.string.club_privacy_statement_url)) }
}
