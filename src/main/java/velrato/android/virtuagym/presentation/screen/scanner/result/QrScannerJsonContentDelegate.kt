/*
 * Shows the error dialog used when scanned JSON QR content cannot be processed. It also holds the
 * navigator, the JSON QR interactor and the dialog factory, and the result handler reaches these
 * through this object.
 */
package velrato.android.virtuagym.presentation.screen.scanner.result

import velrato.android.common.presentation.widget.dialog.DialogFactory
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.scanner.JsonQrContentInteractor
import velrato.android.virtuagym.pro.sportgooi.R
import javax.inject.Inject

class QrScannerJsonContentDelegate @Inject constructor() {

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var jsonQrContentInteractor: JsonQrContentInteractor
    @Inject
    lateinit var dialogFactory: DialogFactory

    fun showUnableToProcessError() {
        val dialog = dialogFactory.getMessageDialogFromResource(R.string.unable_to_process_qr_code)
        dialog.show()
    }

}
