/*
 * Page view contract letting the presenter layer size, build and display a barcode image.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.show._page.view

import android.graphics.Bitmap

import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode

interface CheckInBarcodeView {
    fun showBarcodeImage(bitmap: Bitmap?)
    fun getScreenWidth(): Int
    fun getBarcode(): CheckInBarcode
}
