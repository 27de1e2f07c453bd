package velrato.android.virtuagym.presentation.screen.activity.player.view

/**
 * Callback that does nothing when invoked.
 */
object ActivityPlayerActivitySetProgressClosure : () -> Unit {
    override fun invoke() {
        // Nothing to do here
    }
}
