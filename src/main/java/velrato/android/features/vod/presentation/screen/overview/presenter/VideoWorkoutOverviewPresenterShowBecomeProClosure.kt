/*
 * Passes a become-pro request on to the presenter's pro navigator, opening it with the translation
 * of the message type that the controller reports.
 */
package velrato.android.features.vod.presentation.screen.overview.presenter

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class VideoWorkoutOverviewPresenterShowBecomeProClosure(private val presenter: VideoWorkoutOverviewPresenter) : BecomeProController.Listener {
    override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
        presenter.proNavigator.openPro(messageType.translation)
    }
}
