/*
 * Acts as a one-shot watcher: the first time the device tilt comes near its natural orientation,
 * it enables auto full screen, returns rotation control to the sensor and stops listening.
 */
package velrato.android.features.vod.presentation.screen.detail.view

import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.view.OrientationEventListener

@Suppress("MagicNumber")
class VideoWorkoutDetailActivityStartOrientationSensorListenerClosure2(val activity: VideoWorkoutDetailActivity) :
    OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {

    override fun onOrientationChanged(orientation: Int) {
        // ORIENTATION_UNKNOWN is -1, which would pass the < 20 test, so it is ruled out first; 330
        // and 10 match, 45 does not.
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN && (orientation > 320 || orientation < 20)) {
            activity.autoFullScreen = true
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            activity.orientationEventListener.disable()
        }
    }
}
