/*
 * Listens for a pro requirement from the become-pro dialog and forwards the message type's
 * translation to the pro navigator.
 */
package velrato.android.features.vod.presentation.screen.detail.presenter

import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController

class VideoWorkoutDetailPresenterShowBecomeProClosure(private val presenter: VideoWorkoutDetailPresenter) : BecomeProController.Listener {
    override fun onProRequired(messageType: BecomeProController.BecomeProMessageType) {
        presenter.proNavigator.openPro(messageType.translation)
    }
}
