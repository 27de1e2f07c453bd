package velrato.android.common.presentation.camera

/**
 * Runs one auto focus on the camera source's camera; posted after switching to "auto" focus mode.
 */
class CameraSourceClosure(private val cameraSource: CameraSource) : Runnable {
    override fun run() {
        cameraSource.camera?.autoFocus(CameraSourceClosure2(cameraSource))
    }
}
