package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import rx.functions.Action1

/**
 * The settings screen's handler for the GO service bus: mode 0 is the packet queue running
 * empty (every settings and history packet of a sync has been sent), mode 1 a packet received
 * from the device.
 */
class ZallaFenGoSettingsBusAction(val presenter: ZallaFenGoSettingsPresenter, val mode: Int) : Action1<Any?> {

    override fun call(event: Any?) {
        when (mode) {
            // The sync is done: the job ends, the sync button comes back and the dialog closes.
            0 -> presenter.hideSyncing()
            // The device controller consumes its packets; the screen keeps waiting for the queue
            // to run empty.
            1 -> Unit
        }
    }
}
