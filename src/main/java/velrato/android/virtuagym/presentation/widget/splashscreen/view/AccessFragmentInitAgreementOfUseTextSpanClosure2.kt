package velrato.android.virtuagym.presentation.widget.splashscreen.view

/**
 * A text span callback that opens the agreement of use through the presenter's router.
 */
public class AccessFragmentInitAgreementOfUseTextSpanClosure2(val fragment: AccessFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.router.openAgreementOfUse()
    }
}
