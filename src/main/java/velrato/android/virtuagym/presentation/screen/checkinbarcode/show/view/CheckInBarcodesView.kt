/*
 * What the barcodes screen offers: showing a barcode list and reporting its current pager page.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show.view

import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode

interface CheckInBarcodesView {

    fun showCheckInBarcodes(barcodes: List<CheckInBarcode>)

    fun getCurrentPage(): Int
}
