/*
 * Holds one check-in barcode: its value, barcode type, optional name and an optional local id.
 */
package velrato.android.common.domain.model.checkinbarcode

import velrato.android.common.data.barcode.BarcodeType

/**
 * Represents a barcode used for checking in.
 */
class CheckInBarcode(val localId: Long?,
                     val value: String,
                     val barcodeType: BarcodeType,
                     val name: String?) {

    /**
     * Creates a barcode with a null localId; CheckInBarcodeMapper fills localId only from a row's
     * _id column and never writes it back.
     */
    constructor(value: String, barcodeType: BarcodeType, name: String?) : this(
        null,
        value,
        barcodeType,
        name)

}
