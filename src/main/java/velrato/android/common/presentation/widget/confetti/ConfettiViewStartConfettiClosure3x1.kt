/*
 * When invoked, stops confetti spawning by clearing the view's subscriptions; confettiView must be
 * assigned before the call.
 */
package velrato.android.common.presentation.widget.confetti

class ConfettiViewStartConfettiClosure3x1 protected constructor() : () -> Unit {

    lateinit var confettiView: ConfettiView

    override fun invoke() {
        confettiView.subscriptions.clear()
    }
}
