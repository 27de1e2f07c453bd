/*
 * Handles the pro overlay button: it records a pause with the reason "pro", stops playback, waits
 * 200 ms, and then asks the view to show the become-pro message for the activity animation type.
 */
package velrato.android.virtuagym.presentation.screen.activity.player.presenter

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ActivityPlayerPresenterOnProOverlayButtonClickedClosure(
    val presenter: ActivityPlayerPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val playerPresenter = presenter.playerPresenter
        playerPresenter.trackPause("pro")
        playerPresenter.stopPlayer()
        delay(200)
        presenter.view.showBecomeProMessage(BecomeProController.BecomeProMessageType.ACTIVITY_ANIMATION.translation)
    }
}
