package velrato.android.virtuagym.presentation.screen.home.overview.presenter

/**
 * Called when the background sync worker finishes successfully; does nothing.
 */
class HomePresenterQueueFromBackgroundSyncClosure : () -> Unit {
    /**
     * A successful run needs no follow-up work from the presenter, so nothing happens here.
     */
    override fun invoke() {
        // Background sync finished successfully, do nothing.
    }
}
