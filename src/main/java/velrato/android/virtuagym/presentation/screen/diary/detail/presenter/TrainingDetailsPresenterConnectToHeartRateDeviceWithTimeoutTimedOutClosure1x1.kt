/*
 * Suspend block that returns the Boolean result of the presenter's attempt to connect to the
 * bonded heart rate device.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import kotlinx.coroutines.CoroutineScope

class TrainingDetailsPresenterConnectToHeartRateDeviceWithTimeoutTimedOutClosure1x1(private val presenter: TrainingDetailsPresenter) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return presenter.connectToHeartRateBondedDevice()
    }
}
