/*
 * Waits a bounded time for a heart rate connection; on timeout, it marks the presenter
 * disconnected and tells the user the device is out of range.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.presenter

import velrato.android.virtuagym.pro.sportgooi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class TrainingDetailsPresenterConnectToHeartRateDeviceWithTimeoutClosure(
        private val presenter: TrainingDetailsPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 15 * 1000 is 15000 milliseconds, or 15 seconds; once that passes, withTimeoutOrNull
        // cancels the block and returns null instead of throwing.
        val heartTimeout = withTimeoutOrNull(15 * 1000, TrainingDetailsPresenterConnectToHeartRateDeviceWithTimeoutTimedOutClosure1x1(presenter))

        // A null result means no heart rate device connected in time
        if (heartTimeout == null) {
            presenter.onHeartRateDisconnected()
            presenter.view.showMessageDialog(R.string.bluetooth_device_not_in_range)
        }
    }
}
