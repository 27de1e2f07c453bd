package velrato.android.virtuagym.presentation.widget.splashscreen.view

/**
 * A text span callback that opens the agreement of use (terms and conditions) through the navigator.
 */
public class AccessFragmentInitAgreementOfUseTextSpanClosure2(val fragment: AccessFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.navigator.openTermsAndConditions()
    }
}
