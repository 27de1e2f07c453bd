/*
 * Rx Action1 for a device-not-found event that ignores its payload: it first resets the
 * presenter's sync UI through hideSyncing, then shows a long toast saying the Bluetooth device is
 * out of range.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.go.setting.presenter

import android.widget.Toast

import velrato.android.virtuagym.pro.sportgooi.R

import rx.functions.Action1

class ZallaFenGoSettingsPresenterSubscribeToZallaFenGoDeviceNotFoundClosure(val presenter: ZallaFenGoSettingsPresenter)
    : Action1<Any?> {

    override fun call(event: Any?) {
        presenter.hideSyncing()

        val deviceNotInRangeMessage = presenter.resourceRetriever.getString(R.string.bluetooth_device_not_in_range)
        Toast.makeText(presenter.activity, deviceNotInRangeMessage, Toast.LENGTH_LONG).show()
    }

}
