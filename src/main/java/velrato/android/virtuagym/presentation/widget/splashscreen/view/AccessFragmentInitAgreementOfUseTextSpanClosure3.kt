package velrato.android.virtuagym.presentation.widget.splashscreen.view

/**
 * A text span callback that opens the privacy policy through the presenter's navigator.
 */
public class AccessFragmentInitAgreementOfUseTextSpanClosure3(val fragment: AccessFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.navigator.openPrivacyStatement()
    }
}
