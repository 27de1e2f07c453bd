/*
 * Maps BarcodeType to ZXing BarcodeFormat; only CODE_39 is accepted, any other type throws
 * IllegalArgumentException.
 */
package velrato.android.virtuagym.data.barcode

import com.google.zxing.BarcodeFormat
import velrato.android.common.data.barcode.BarcodeType

fun BarcodeType.toBarcodeFormat(): BarcodeFormat {
    return when (this) {
        BarcodeType.CODE_39 -> BarcodeFormat.CODE_39
        else -> throw IllegalArgumentException("Unsupported barcode type")
    }
}
