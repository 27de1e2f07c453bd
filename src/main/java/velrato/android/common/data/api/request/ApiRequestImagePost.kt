/*
 * Base for image uploads: a subclass supplies a bitmap, which is compressed to JPEG and posted as
 * a multipart form part named userfile. The bytes are written to a temporary file in the cache
 * directory and sent from there, or from memory if the file cannot be made.
 */
package velrato.android.common.data.api.request

import android.graphics.Bitmap
import velrato.android.common.injection.CommonInjector
import velrato.android.logging.Logger
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class ApiRequestImagePost(): ApiRequest() {
    abstract fun getBitmap() : Bitmap

    override fun initialize() {
        val bitmap = getBitmap()
        val context = CommonInjector.getApplicationComponent().applicationContext()
        val cacheDir = context.cacheDir

        var imageUrl: File? = null

        val baos = ByteArrayOutputStream()
        // Quality is 50 of 100; the compressed bytes stay in memory either way, so the fallback
        // below always has them.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        val bitmapData = baos.toByteArray()

        try {

            imageUrl = File.createTempFile("tempimage", ".jpg", cacheDir)
            BufferedOutputStream(FileOutputStream(imageUrl)).use { fos ->
                fos.write(bitmapData)
                fos.flush()
            }

        } catch (e: Exception) {
            // If creating the file fails, imageUrl stays null and the bytes are
            // sent from memory instead.
            Logger.recordThrowable(e)
        }

        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("userfile", "image.jpg", imageUrl?.asRequestBody(JPEG_MEDIA_TYPE) ?: bitmapData.toRequestBody(JPEG_MEDIA_TYPE))
                .build()

        method("POST", requestBody)
    }
}
