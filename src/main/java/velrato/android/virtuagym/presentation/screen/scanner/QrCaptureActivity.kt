/*
 * Scans QR codes with the back camera and turns a recognized code into an activity result or a
 * repository lookup. onCreate builds the barcode detector and camera source once camera permission
 * is granted, either at once or from the permission callback. onResume hands the source to the
 * preview view, and onPause and onDestroy stop and release it. Trackers share a per-content
 * sighting count. From the third sighting, and at most once per three seconds, a tracker vibrates
 * and parses the content in a coroutine. The parsed type then either finishes the activity with a
 * result code or starts a lookup held in compositeSubscription, which onPause clears.
 */
package velrato.android.virtuagym.presentation.screen.scanner

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.db.plandefinition.PlanDefinitionRepository
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.analytics.FirebaseAnalyticsInteractor
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.data.qr.QRCodeParser
import velrato.android.common.data.rxjava.OnErrorLogException
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.camera.CameraSource
import velrato.android.common.presentation.camera.CameraSourceClosure
import velrato.android.common.presentation.camera.CameraSourceClosure2
import velrato.android.common.presentation.camera.CameraSourcePreview
import velrato.android.common.presentation.camera.GraphicOverlay
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.base.FitnessBaseActivity
import velrato.android.virtuagym.pro.sportgooi.R

import dialogclick.DialogClickAction

import kotlinx.coroutines.launch

import qrresult.QrResultHandler

import rx.subscriptions.CompositeSubscription

import javax.inject.Inject

/**
 * Activity that scans QR codes with the rear facing camera and returns the recognized content.
 */
class QrCaptureActivity : FitnessBaseActivity() {

    /**
     * Field-injected in onCreate, so none of these may be touched before injectQrCaptureActivity
     * has run.
     */
    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository
    @Inject
    lateinit var planDefinitionRepository: PlanDefinitionRepository
    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient
    @Inject
    lateinit var analyticsInteractor: FirebaseAnalyticsInteractor

    /**
     * Stays null until setupCameraSource runs, and is set back to null if starting the preview
     * fails in onResume; touch focus and zoom do nothing while it is null.
     */
    var cameraSource: CameraSource? = null
    var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Used as a map from a barcode's raw value to how many times it has been seen; counts stop
     * growing at 2.
     */
    val foundQrCodesAmount: ContentValues = ContentValues()
    /**
     * Starts at second 0, so the first code that reaches the handling branch always passes the
     * three-second check.
     */
    var lastVibrationTime: Timestamp = Timestamp.Factory.fromSeconds(0)
    /**
     * Holds the repository lookups started after a scan, so onPause can drop their callbacks.
     */
    val compositeSubscription = CompositeSubscription()

    /**
     * Creates the barcode detector and the camera source.
     */
    @SuppressLint("InlinedApi")
    private fun setupCameraSource() {
        val context = applicationContext

        // A barcode detector is created to track barcodes.  An associated multi-processor instance
        // is set to receive the barcode detection results.  The factory is used by the
        // multi-processor to create a separate tracker instance for each barcode.
        val barcodeDetector = BarcodeDetector.Builder(context)
            .build()
        val barcodeFactory = BarcodeTrackerFactory()
        val multiProcessor = MultiProcessor.Builder(barcodeFactory).build()
        barcodeDetector.setProcessor(multiProcessor)

        // When the detector is not operational yet, the camera source is still built; the state is
        // only logged.
        if (!barcodeDetector.isOperational) {
            Logger.logWithDefaultTag("Detector dependencies are not yet available.")
        }

        // Creates the camera with a preview size matching the display.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayPoint = Point()
        // The display size in pixels is used as the requested preview size, passed as height (y)
        // then width (x).
        display.getSize(displayPoint)

        val builder = CameraSource.Builder(context, barcodeDetector)
            .setRequestedPreviewSize(displayPoint.y, displayPoint.x)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedFps(15.0f)

        // onTouchEvent relies on this mode: it checks for "continuous-picture" to decide how to
        // refocus on a tap.
        builder.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)

        cameraSource = builder
            .build()
    }

    /**
     * Creates and starts the activity
     */
    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        setContentView(R.layout.activity_qr_capture)

        // Injection must happen before onResume, which uses analyticsInteractor.
        Injector.getActivityComponent(this).injectQrCaptureActivity(this)

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        val rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // Without permission the source is not built here; onRequestPermissionsResult builds it
        // once the user grants access.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            setupCameraSource()
        } else {
            Logger.logWithDefaultTag("Camera permission is not granted. Requesting permission")

            val permissions = arrayOf(Manifest.permission.CAMERA)
            ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM)
        }

        val cameraPreview = findViewById<View>(R.id.cameraPreview)
        setNavigationBarColor(R.color.black, cameraPreview)

        // The detector only receives events from onTouchEvent, which forwards every touch to it.
        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())

        Snackbar
            .make(findViewById<GraphicOverlay<*>>(R.id.graphicOverlay), R.string.qrcode_pinch_to_zoom, Snackbar.LENGTH_LONG)
            .show()
    }

    /**
     * Restarts the camera.
     */
    override fun onResume() {
        super.onResume()

        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(
            applicationContext
        )

        // A Play Services problem only shows the error dialog, if one is available; the method
        // goes on to start the camera anyway.
        if (resultCode != ConnectionResult.SUCCESS) {
            googleApiAvailability.getErrorDialog(this, resultCode, 9001)?.show()
        }

        if (cameraSource != null) {
            try {
                // The preview view must exist in the layout; the !! throws otherwise, which lands
                // in the catch below.
                val cameraSourcePreview = findViewById<CameraSourcePreview>(R.id.preview)!!
                val cameraSource = cameraSource
                // The overlay is attached before the source so the preview has it when it starts.
                cameraSourcePreview.graphicOverlay = findViewById<GraphicOverlay<*>>(R.id.graphicOverlay)
                if (cameraSource == null) {
                    cameraSourcePreview.cameraSource?.stop()
                }
                cameraSourcePreview.cameraSource = cameraSource
                if (cameraSource != null) {
                    // startRequested marks that the preview should run; startIfReady then starts
                    // the camera if the preview is ready.
                    cameraSourcePreview.startRequested = true
                    cameraSourcePreview.startIfReady()
                }
            } catch (e: Exception) {
                // On any failure the source is released and the field cleared, so later touch
                // focus and zoom calls skip the camera.
                Logger.recordThrowable(e)
                cameraSource!!.release()
                cameraSource = null
            }
        }

        // Tracked on every resume, including returns from the permission dialog.
        analyticsInteractor.trackScreen(AnalyticsScreen.QR_SCANNER)
    }

    /**
     * Stops the camera.
     */
    public override fun onPause() {
        super.onPause()
        // Stops the camera but keeps the source, so onResume can restart it.
        findViewById<CameraSourcePreview>(R.id.preview)?.cameraSource?.stop()
        // clear() unsubscribes pending lookups but leaves the composite usable, so scans after the
        // next resume can still add to it.
        compositeSubscription.clear()
    }

    /**
     * Releases the camera source of the preview.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Releasing here frees the camera for other apps; the preview's reference is then cleared.
        findViewById<CameraSourcePreview>(R.id.preview)?.let {
            it.cameraSource?.release()
            it.cameraSource = null
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on [ActivityCompat.requestPermissions].
     *
     *
     * **Note:** It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     *
     *
     * @param requestCode  The request code passed in [ActivityCompat.requestPermissions].
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     * which is either [PackageManager.PERMISSION_GRANTED]
     * or [PackageManager.PERMISSION_DENIED]. Never null.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        // Requests with other codes go to the base class unchanged.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Logger.logWithDefaultTag("Got unexpected permission result: $requestCode")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }

        // Only the first result is checked because only the camera permission is requested; an
        // empty array counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Logger.logWithDefaultTag("Camera permission granted - initialize the camera source")

            // we have permission, so create the camerasource
            setupCameraSource()
            return
        }

        Logger.logWithDefaultTag("Permission not granted: results len = ${grantResults.size} Result code = " +
            "${if (grantResults.isNotEmpty()) grantResults[0] else "(empty)"}")

        // On denial the dialog's only button is wired to DialogClickAction with this activity; no
        // camera source is built.
        val listener = DialogClickAction(this)
        val builder = AlertDialog.Builder(this)
            .setMessage(R.string.no_camera_permission)
            .setPositiveButton(R.string.dialog_button_ok, listener)
        builder.show()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // The scale result is what gets returned; the focus handling below does not change it.
        var b = scaleGestureDetector!!.onTouchEvent(e)

        cameraSource?.let {
            try {
                val params = it.camera.parameters
                val supportedFocusModes = params.supportedFocusModes

                // Runs on every touch event. In continuous mode, autofocus is cancelled and the
                // mode switched to "auto" when supported. CameraSourceClosure is then posted on a
                // Handler to run 100 ms later.
                if (params.focusMode.equals("continuous-picture")) {
                    it.camera.cancelAutoFocus()
                    if (supportedFocusModes != null && supportedFocusModes.contains("auto")) {
                        params.focusMode = "auto"
                        it.camera.parameters = params
                        val h = Handler()
                        h.postDelayed(CameraSourceClosure(it), 100)
                    }

                } else {
                    // Already in another mode: a single autofocus is started with
                    // CameraSourceClosure2 as the callback, if "auto" is supported.
                    if (supportedFocusModes != null && supportedFocusModes.contains("auto")) {
                        it.camera.autoFocus(CameraSourceClosure2(it))
                    }
                }
            } catch (e: Exception) {
                // Camera parameter errors are only reported to Crashlytics; the touch still
                // returns the detector result.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return b
    }

    /**
     * Factory that creates a tracker for each new barcode.
     */
    inner class BarcodeTrackerFactory : MultiProcessor.Factory<Barcode> {
        /**
         * Each barcode gets a new tracker, but all trackers share the activity's counts, vibration
         * time and subscriptions.
         */
        override fun create(barcode: Barcode): Tracker<Barcode> {
            return MyQrCodeTracker()
        }
    }

    /**
     * Barcode tracker is responsible for getting the callback when qrcode is scanned
     */
    inner class MyQrCodeTracker : Tracker<Barcode>() {
        /**
         * Handles each detection update of the barcode.
         */
        override fun onUpdate(detections: Detector.Detections<Barcode>?, barcode: Barcode) {
            // Trace for one content string: the first update stores 1 and the second stores 2.
            // Every update after that passes the count check and is handled only if more than
            // three seconds have passed since the last vibration. Barcodes whose format is not in
            // supportedBarcodeFormats lead to no action.
            val qrCodeContent = barcode.rawValue
            // A QR code is only handled once it was detected three times.

            if (!supportedBarcodeFormats.toList().contains(barcode.format)) {
                "unsupported barcode type: ${barcode.format}"
            } else if (foundQrCodesAmount.getAsInteger(qrCodeContent) == null) {
                // First sighting of this raw value.
                foundQrCodesAmount.put(qrCodeContent, 1)

            } else if (foundQrCodesAmount.getAsInteger(qrCodeContent) < 2) {
                // Second sighting; the count reaches 2 and is not raised further, so every later
                // sighting reaches the time check.
                foundQrCodesAmount.put(qrCodeContent, foundQrCodesAmount.getAsInteger(qrCodeContent) + 1)

            } else if (Timestamp.Factory.now().timeInSeconds > this@QrCaptureActivity.lastVibrationTime.timeInSeconds + 3) {
                // Vibrates for 60 ms as feedback that the code is being handled.
                val v = this@QrCaptureActivity.getSystemService(
                    Context.VIBRATOR_SERVICE) as Vibrator
                v.vibrate(60)
                // The time is updated before parsing starts, so the same code seen again within
                // three seconds is not parsed twice.
                this@QrCaptureActivity.lastVibrationTime = Timestamp.Factory.now()

                val subscriptions = this@QrCaptureActivity.compositeSubscription

                val activity = this@QrCaptureActivity

                // The coroutine is tied to the activity's lifecycle scope, so parsing is cancelled
                // if the activity is destroyed.
                lifecycleScope.launch {
                    val instance = QRCodeParser
                    val client = activity.retrofitApiClient.mappingApi
                    // Parsing may use the mapping API client; a null result means the content was
                    // not recognized.
                    val result = instance.parseQrCode(qrCodeContent, client)

                    // For unrecognized content a snackbar is shown and the activity stays open, so
                    // scanning continues.
                    if (result == null) {
                        Logger.logWithTag("result: not a known QR code $result", "QR-Code scan result")
                        showSnackbarMessage(activity, R.string.unrecognized_qr_code)

                    } else if (result.id == 0L) {
                        // An id of 0 is treated the same as unrecognized content.
                        Logger.logWithTag("result: no (or invalid) id in QR code: $result", "QR-Code scan result")
                        showSnackbarMessage(activity, R.string.unrecognized_qr_code)

                    } else if ("activity" == result.type) {
                            // The activity definition is looked up by its remote id.
                            // QrResultHandler receives the found item together with the result
                            // code, and errors are only logged.
                            subscriptions.add(activityDefinitionRepository.findByRemoteId(result.id)
                                .subscribe(QrResultHandler(result, activity, PARSED_RESULT_ACTIVITY_DEFINITION_ID), OnErrorLogException()))

                    } else if ("plan" == result.type) {
                        // Plan definitions are looked up by plan id and handled the same way as
                        // activity definitions.
                        subscriptions.add(planDefinitionRepository.findByPlanId(result.id)
                            .subscribe(QrResultHandler(result, activity, PARSED_RESULT_PLAN_DEFINITION_ID), OnErrorLogException()))

                    } else if ("deeplink" == result.type) {
                        // The remaining known types finish the activity right away with the parsed
                        // string and a type-specific result code. Any other type leads to no
                        // action, and the code is retried on a later sighting.
                        finishWithQrContent(activity, result.result, RESULT_DEEPLINK)

                    } else if ("neo_health_scale_measurement" == result.type) {
                        finishWithQrContent(activity, result.result, RESULT_ZALLAFEN_QR_CODE)

                    } else if ("lfconnect" == result.type) {
                        finishWithQrContent(activity, result.result, RESULT_LFCONNECT_QR_CODE)

                    } else if ("/qrcontent/json/" == result.type) {
                        finishWithQrContent(activity, result.result, RESULT_QRCONTENT_JSON)

                    } else if ("regular_link" == result.type) {
                        finishWithQrContent(activity, result.result, RESULT_REGULAR_LINK)
                    }
                }
            }
        }
    }

    /**
     * Scale listener to make sure we can zoom.
     */
    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Returning false keeps the detector measuring from the start of the gesture, so
            // scaleFactor at the end covers the whole pinch.
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            // Accepting the gesture is needed for onScaleEnd to be called.
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // Zoom is applied once per pinch, e.g. fingers going from 200 px to 300 px apart pass
            // a factor of 1.5.
            cameraSource?.zoom(detector.scaleFactor)
        }
    }

    companion object {

        /**
         * Codes for the scanned results
         */
        const val PARSED_RESULT_ACTIVITY_DEFINITION_ID = 0
        /**
         * These codes are passed to setResult, so the caller tells the outcomes apart by them.
         */
        const val PARSED_RESULT_PLAN_DEFINITION_ID = 1
        const val RESULT_DEEPLINK = 4
        const val RESULT_REGULAR_LINK = 5
        const val RESULT_ZALLAFEN_QR_CODE = 6
        const val RESULT_QRCONTENT_JSON = 7
        /**
         * To look into the parsed result, use the below ID
         */
        const val EXTRA_KEY_PARSED_RESULT = "extra_qr_content"
        /**
         * The only supported barcode format
         */
        val supportedBarcodeFormats = arrayOf(Barcode.QR_CODE)
        /**
         * Result code for "lfconnect" content.
         */
        private const val RESULT_LFCONNECT_QR_CODE = 3
        /**
         * Request code that ties the permission result to the request made in onCreate.
         */
        private const val RC_HANDLE_CAMERA_PERM = 2

        /**
         * Reuses the intent that started the activity. The content, which may be null, is stored
         * under EXTRA_KEY_PARSED_RESULT before the result is set and the activity finishes.
         */
        fun finishWithQrContent(activity: QrCaptureActivity, content: String?, code: Int) {
            val intent = activity.intent
            intent.putExtra(EXTRA_KEY_PARSED_RESULT, content)
            activity.setResult(code, intent)
            activity.finish()
        }

        /**
         * Any exception while finding the overlay or showing the snackbar is swallowed, so a
         * failed message never interrupts scanning.
         */
        fun showSnackbarMessage(activity: QrCaptureActivity, @StringRes messageId: Int) {
            try {
                Snackbar.make(activity.findViewById<GraphicOverlay<*>>(R.id.graphicOverlay), messageId, Snackbar.LENGTH_LONG).show()
            } catch (e: Exception) {
                // failures to show the message are ignored
            }
        }
    }
}
