/*
 * Renders text as a square QR code bitmap with ZXing, drawing black modules on a transparent
 * background, at the given error-correction level.
 */
package velrato.android.common.data.qr

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import javax.inject.Inject

class QrCodeGenerator @Inject constructor() {
    fun generate(data: String, sizePx: Int, correctionLevel: ErrorCorrectionLevel): Bitmap? {
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.ERROR_CORRECTION] = correctionLevel

        try {
            // Any ZXing encoding exception, such as for content too large for the chosen
            // correction level, is caught below, and the method returns null.
            val bitMatrix = MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // The loops read the matrix's own width and height rather than sizePx, so the pixel
            // array always matches the encoded matrix.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixels are stored row by row, so with width 100 the module at x=3, y=2 lands
                    // at index 203. Unset modules stay transparent, so the code only shows on a
                    // light background behind it.
                    pixels[y * width + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.TRANSPARENT
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

    }
}
