/*
 * Shows the error dialog for a failed LF Connect QR import. It also keeps the progress dialog that
 * the result handler opens before that import starts. The handler stores that dialog in
 * processingDialog, and showLfConnectError closes it before offering a button that opens the
 * redirect page.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import android.app.Dialog
import android.content.Context
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.domain.api.qrcode.requester.QrCodeRequester
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.dialog.lfconnect.LfConnectErrorDialog
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class QrScannerLfConnectDelegate @Inject constructor() {

    /**
     * Null until the result handler sets it for resultCode 3; while it is null, the cancel in
     * showLfConnectError does nothing.
     */
    var processingDialog: MessageDialog? = null

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var qrCodeRequester: QrCodeRequester
    @Inject
    lateinit var resourceRetriever: ResourceRetriever
    @Inject
    lateinit var dialogFactory: DialogFactory
    @Inject
    lateinit var context: Context

    fun showLfConnectError(errorMessage: String?, redirectUrl: String) {
        val defaultError = resourceRetriever.getString(R.string.signuplogin_error_network_message)
        // A null errorMessage falls back to the generic network error text.
        val message = errorMessage ?: defaultError

        processingDialog?.cancel()
        val dialog = LfConnectErrorDialog(context, R.string.error, message)
        dialog.setListener(object : OkCancelDialog.Listener {
            override fun onCancelClicked(dialog: Dialog?) {
                dialog?.cancel()
            }

            // The redirect page opens first, with the connect action label as its second argument,
            // and the dialog closes after that.
            override fun onOkClicked(dialog: Dialog?) {
                navigator.openRedirectPage(
                        redirectUrl,
                        resourceRetriever.getString(R.string.lf_connect_error_action_connect)
                )
                dialog?.cancel()
            }
        })
        dialog.show()
    }

}
