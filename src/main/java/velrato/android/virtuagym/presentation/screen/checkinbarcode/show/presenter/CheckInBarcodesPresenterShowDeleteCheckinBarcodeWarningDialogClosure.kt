/*
 * Listener for the OK/Cancel dialog that confirms deleting the barcode on the current pager page.
 * Cancel only cancels the dialog. OK looks up the barcode by page index, runs the delete on an IO
 * thread and passes the result, with the dialog, to MultiActionHandler on the main thread.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter

import android.app.Dialog

import app.actions.MultiActionHandler

import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.domain.db.checkinbarcode.operation.DeleteCheckInBarcodesByLocalId
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.common.presentation.widget.dialog.base.OkCancelDialog

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CheckInBarcodesPresenterShowDeleteCheckinBarcodeWarningDialogClosure(val presenter: CheckInBarcodesPresenter) : OkCancelDialog.Listener {

    override fun onCancelClicked(dialog: Dialog?) {
        dialog?.cancel()
    }

    override fun onOkClicked(dialog: Dialog?) {
        val barcodes = presenter.checkInBarcodeGetInteractor.barcodes
        val position = presenter.view.getCurrentPage()
        // The page index is used directly as a list index; an index outside the list, such as page
        // 0 with an empty list, yields null instead of throwing.
        val barcode: CheckInBarcode? = try {
            barcodes[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }

        // Without a barcode on the current page nothing is deleted
        val deleteSingle = if (barcode == null) {
            Single.just(0)
        } else {
            DeleteCheckInBarcodesByLocalId(mutableListOf(barcode)).asSingle()
        }

        // Added to the presenter's subscriptions, so pausing the screen cancels a pending delete.
        presenter.subscriptions.add(
            deleteSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiActionHandler(dialog, presenter), OnErrorLogException()))
    }
}
