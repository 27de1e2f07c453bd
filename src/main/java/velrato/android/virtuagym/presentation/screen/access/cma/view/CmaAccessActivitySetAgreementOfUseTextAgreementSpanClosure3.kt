/*
 * Span click callback that asks the navigator to open the terms and conditions screen.
 */
package velrato.android.virtuagym.presentation.screen.access.cma.view

class CmaAccessActivitySetAgreementOfUseTextAgreementSpanClosure3(val activity: CmaAccessActivity) : () -> Unit
{
    override fun invoke()
    { activity.presenter.navigator.openTermsAndConditions() }
}
