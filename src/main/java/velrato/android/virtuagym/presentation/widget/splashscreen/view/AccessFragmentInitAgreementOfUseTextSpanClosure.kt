/*
 * A callback with no arguments that does nothing when invoked.
 */
package velrato.android.virtuagym.presentation.widget.splashscreen.view

class AccessFragmentInitAgreementOfUseTextSpanClosure() : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
