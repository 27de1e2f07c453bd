package velrato.android.virtuagym.presentation.screen.activity.player.presenter

/**
 * Callback that does nothing when invoked.
 */
object ActivityPlayerPresenterUpdateDoneStateClosure : (() -> Unit) {
    override fun invoke() {
        // Nothing to do here
    }
}
