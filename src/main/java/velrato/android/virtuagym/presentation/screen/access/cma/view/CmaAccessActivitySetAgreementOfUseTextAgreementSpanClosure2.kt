/*
 * Span click callback that asks the navigator to open the privacy statement, passing no URL.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

class CmaAccessActivitySetAgreementOfUseTextAgreementSpanClosure2(val activity: CmaAccessActivity) : () -> Unit
{
    override fun invoke()
    { activity.presenter.navigator.openPrivacyStatement() }
}
