/*
 * Screen contract for reading entered barcode fields and showing id errors.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.view

interface CheckInBarcodeCreateView {
    fun getBarcodeName(): String
    fun getBarcodeId(): String
    fun showIdError(error: String?)
    fun adjustSoftInput()
}
