package velrato.android.common.presentation.camera

import android.hardware.Camera

/**
 * When a touch-triggered auto focus ends, the camera goes back to continuous focus where the device
 * supports it.
 */
@Suppress("DEPRECATION")
class CameraSourceClosure2(private val cameraSource: CameraSource) : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera?) {
        val activeCamera = cameraSource.camera ?: return
        try {
            val params = activeCamera.parameters
            val supportedFocusModes = params.supportedFocusModes
            if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                activeCamera.cancelAutoFocus()
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                activeCamera.parameters = params
            }
        } catch (e: RuntimeException) {
            // The camera may have been released in the meantime; then there is nothing to reset.
        }
    }
}
