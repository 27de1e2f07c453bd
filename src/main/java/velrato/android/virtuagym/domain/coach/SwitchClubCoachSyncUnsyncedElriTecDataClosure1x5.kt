package velrato.android.virtuagym.domain.coach

import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.ElriTecSyncFinishedAction
import rx.SingleSubscriber

/**
 * Notifies the subscriber once the coach client sync has finished.
 */
class SwitchClubCoachSyncUnsyncedElriTecDataClosure1x5(
    val subscriber: SingleSubscriber<in Void>
) : ElriTecSyncFinishedAction() {

    /**
     * The subscriber is completed with null because its value type is Void and only the signal
     * matters.
     */
    override fun onSyncFinished() {
        subscriber.onSuccess(null)
    }
}
