package velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter

import android.app.Dialog
import velrato.android.common.presentation.widget.dialog.base.CancelDialog

/**
 * Cancel button of the OnyxSe scanner dialog: the scan is dropped and the connection list refreshed.
 */
class OnyxSeScannerCancelListener(private val presenter: ZallaFenConnectionOverviewPresenter) : CancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog) {
        dialog.cancel()
        presenter.zallaFenBus.post()
    }
}
