package velrato.android.virtuagym.data.barcode

import com.journeyapps.barcodescanner.BarcodeEncoder
import velrato.android.common.data.barcode.BarcodeType
import velrato.android.logging.Logger
import javax.inject.Inject

class BarcodeValidator @Inject constructor() {
    /**
     * Returns normally when the barcode can be encoded with the given type, and otherwise throws
     * IllegalArgumentException after the original error is logged.
     */
    fun validate(barcode: String, barcodeType: BarcodeType) {
        try {
            // Encoding into a small bitmap is used only as a check; the result is dropped, and any
            // failure from the encoder marks the input as invalid.
            BarcodeEncoder().encodeBitmap(barcode, barcodeType.toBarcodeFormat(), 100, 100)
        } catch (e: Exception) {
            // If something goes wrong in the encoding step, we consider it invalid data
            Logger.recordThrowable(e)
            // The cause's message is preferred because it carries the encoder's own reason; the
            // generic text is used when there is no cause or it has no message.
            throw IllegalArgumentException(e.cause?.message ?: "Invalid ID")
        }
    }
}
