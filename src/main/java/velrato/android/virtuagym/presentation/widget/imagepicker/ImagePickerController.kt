/*
 * Gets a photo from the device camera or from an app that answers a content-picking request, then
 * passes a bitmap turned upright by its EXIF orientation to a Listener. requestCameraCapture and
 * pickImage launch through a caller-supplied ActivityStarter, and the caller must route the result
 * into onActivityResult, which stores the listener and decodes the image. imageUri is shared
 * state: camera capture sets it to a new cache file before launch and reads it back on result, so
 * the same instance must receive that result. Failures are logged and reported through
 * onImageError.
 */
package velrato.android.virtuagym.presentation.widget.imagepicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.logging.Logger
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Picks a picture from the camera or gallery of the device.
 */
class ImagePickerController @Inject constructor() {

    /**
     * Set only in onActivityResult, so errors in pickImage before any result reach no listener.
     */
    private var listener: Listener? = null

    /**
     * For the camera, the FileProvider file the camera writes into; for the gallery, replaced by
     * the picked content Uri.
     */
    private var imageUri: Uri? = null

    @Inject
    lateinit var permissionRequester: PermissionRequester
    @Inject
    lateinit var fragmentActivity: FragmentActivity
    @Inject
    lateinit var context: Context

    /**
     * Only RESULT_OK results with one of the two request codes are handled; a cancelled request
     * calls neither listener method.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, listener: Listener?) {
        this.listener = listener
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // The camera writes to the EXTRA_OUTPUT file instead of returning data, so the Uri
                // made before launch is read back.
                deliverRotatedBitmap(imageUri)
            }

            if (requestCode == PICK_REQUEST_CODE) {
                // A null intent or Uri ends in onImageError through deliverRotatedBitmap.
                imageUri = data?.data
                deliverRotatedBitmap(imageUri)
            }
        }
    }

    fun requestCameraCapture(startActivityForResult: ImagePickerController.ActivityStarter) {
        // A denied permission ends silently, with no listener call.
        permissionRequester.requestPermission(Manifest.permission.CAMERA) { result ->
            if (result.allGranted()) {
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // If no app can take the capture, nothing launches and no error is reported.
                if (cameraIntent.resolveActivity(fragmentActivity.packageManager) == null) {
                    return@requestPermission
                }
                try {
                    createImageFile()
                    // Must follow createImageFile, since the grant targets the imageUri it sets.
                    grantUriPermissions(cameraIntent)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult.startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE)
                } catch (ex: IOException) {
                    Logger.recordThrowable(ex)
                }
            }
        }
    }

    private fun grantUriPermissions(cameraIntent: Intent) {
        val resInfoList = context.packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            // Each matching camera app gets read and write access so it can write through the
            // FileProvider Uri.
            context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    fun pickImage(startActivityForResult: ImagePickerController.ActivityStarter) {
        try {
            // A temp file is made here too, but a successful pick replaces its Uri with the
            // returned one.
            createImageFile()
            val pickGalleryIntent = Intent()
            pickGalleryIntent.type = "image/*"
            pickGalleryIntent.action = Intent.ACTION_GET_CONTENT
            pickGalleryIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult.startActivityForResult(pickGalleryIntent, PICK_REQUEST_CODE)
        } catch (ex: Exception) {
            handleError(ex)
        }
    }

    fun isImageRequest(requestCode: Int): Boolean {
        return requestCode == CAMERA_REQUEST_CODE || requestCode == PICK_REQUEST_CODE
    }

    private fun handleError(ex: Exception) {
        Logger.recordThrowable(ex)
        listener?.onImageError()
    }

    private fun createImageFile() {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = fragmentActivity.cacheDir
        // createTempFile inserts a random part between prefix and suffix, so two calls within one
        // second still get distinct files.
        val image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",  /* suffix */
                storageDir /* directory */
        )
        // getUriForFile throws IllegalArgumentException unless the file lies in a path the
        // provider with this authority exposes.
        imageUri = FileProvider.getUriForFile(fragmentActivity, "velrato.android.virtuagym.pro.sportgooi.fileprovider", image)
    }

    private fun deliverRotatedBitmap(uri: Uri?) {
        if (uri == null) {
            handleError(IllegalArgumentException("uri is null"))
            return
        }

        try {
            // The stream is used only for EXIF; getBitmap below opens the Uri again to decode
            // pixels.
            val inputStream = fragmentActivity.contentResolver.openInputStream(uri)
            val matrix = Matrix()
            if (inputStream != null) {
                val exif = inputStream.use { ExifInterface(it) }
                // A missing tag gives ORIENTATION_UNDEFINED, leaving the matrix as identity.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                inputStream.close()

                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90F)
                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180F)
                    // Mirrored and transposed orientations match no branch and stay unrotated.
                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90F)
                }
            }

            val camBitmap = MediaStore.Images.Media.getBitmap(fragmentActivity.contentResolver, uri)

            // For a 90 or 270 rotation, a 4000x3000 source yields a 3000x4000 bitmap.
            val rotatedBitmap = Bitmap.createBitmap(camBitmap, 0, 0, camBitmap.width, camBitmap.height, matrix, true)
            listener!!.onImageReady(rotatedBitmap)
        } catch (ex: Exception) {
            handleError(ex)
        }
    }

    /**
     * Lets an Activity or Fragment start the intent, so the result returns to its own
     * onActivityResult.
     */
    interface ActivityStarter {
        fun startActivityForResult(intent: Intent, requestCode: Int)
    }

    interface Listener {
        fun onImageReady(bitmap: Bitmap)
        fun onImageError()
    }

    companion object {

        const val CAMERA_REQUEST_CODE = 999
        const val PICK_REQUEST_CODE = 998
    }
}
