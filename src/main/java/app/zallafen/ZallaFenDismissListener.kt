/*
 * When the dialog is dismissed, posts on the presenter's zallaFen bus and then dismisses the
 * dialog. Both type branches run the same two steps, so type does not change the outcome.
 */
package app.zallafen

import android.content.DialogInterface
import velrato.android.virtuagym.presentation.screen.connectionoverview.zallafen.presenter.ZallaFenConnectionOverviewPresenter

class ZallaFenDismissListener (
    val presenter: ZallaFenConnectionOverviewPresenter,
    val type: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface) {
        when (type) {
            0 -> {
                presenter.zallaFenBus.post()
                dialogInterface.dismiss()
            }
            else -> {
                presenter.zallaFenBus.post()
                dialogInterface.dismiss()
            }
        }
    }
}
