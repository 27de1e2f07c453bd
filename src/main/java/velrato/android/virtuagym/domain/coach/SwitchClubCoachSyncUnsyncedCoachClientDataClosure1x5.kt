package velrato.android.virtuagym.domain.coach

import velrato.android.virtuagym.presentation.screen.coach.client.detail.presenter.CoachClientSyncFinishedAction
import rx.SingleSubscriber

/**
 * Notifies the subscriber once the coach client sync has finished.
 */
class SwitchClubCoachSyncUnsyncedCoachClientDataClosure1x5(
    val subscriber: SingleSubscriber<in Void>
) : CoachClientSyncFinishedAction() {

    /**
     * The subscriber is completed with null because its value type is Void and only the signal
     * matters.
     */
    override fun onSyncFinished() {
        subscriber.onSuccess(null)
    }
}
