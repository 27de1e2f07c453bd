/*
 * Holds the injected barcode repository and a barcode list that starts empty. The delete dialog
 * indexes that list by pager page, and the activity checks it for emptiness.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.presenter

import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeRepository
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode

import javax.inject.Inject

class CheckInBarcodeGetInteractor @Inject constructor() {

    @Inject lateinit var mCheckInBarcodeRepository: CheckInBarcodeRepository

    var barcodes: List<CheckInBarcode> = ArrayList()
}
