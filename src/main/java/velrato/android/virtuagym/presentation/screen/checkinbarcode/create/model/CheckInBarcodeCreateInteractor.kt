/*
 * Builds a check-in barcode from a user-entered id and name, always as CODE_39, once the injected
 * validator accepts the id. Any validation failure is rethrown as an IllegalArgumentException with
 * the same message, which the create screen shows as the id field error.
 */
package velrato.android.virtuagym.presentation.screen.checkinbarcode.create.model

import velrato.android.common.data.barcode.BarcodeType
import velrato.android.common.domain.db.checkinbarcode.CheckInBarcodeDataMapper
import velrato.android.common.domain.model.checkinbarcode.CheckInBarcode
import velrato.android.virtuagym.data.barcode.BarcodeValidator

import javax.inject.Inject

class CheckInBarcodeCreateInteractor @Inject constructor() {

    @Inject
    lateinit var mCheckInBarcodeDataMapper: CheckInBarcodeDataMapper

    @Inject
    lateinit var mBarcodeValidator: BarcodeValidator

    /**
     * Returns the barcode only when validate returns normally.
     */
    fun createBarcode(id: String, name: String): CheckInBarcode {
        val barcodeType = BarcodeType.CODE_39

        try {
            mBarcodeValidator.validate(id, barcodeType)
            return CheckInBarcode(
                id,
                barcodeType,
                name
            )
        } catch (exception: Exception) {
            // When validation fails, its exception message is passed on.
            throw IllegalArgumentException(exception.message)
        }
    }
}
