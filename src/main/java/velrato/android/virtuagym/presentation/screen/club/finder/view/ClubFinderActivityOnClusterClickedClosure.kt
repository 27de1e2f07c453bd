package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Stuff is mostly async so we want to wait for the map to settle before firing stuff
 *
 * This runnable listens for the end of the camera change
 */
class ClubFinderActivityOnClusterClickedClosure(val activity: ClubFinderActivity, val handler: Handler) : Runnable {

    var lastCameraPosition: CameraPosition? = null

    override fun run() {
        val cameraPosition = activity.googleMap.cameraPosition

        // Reclusters only once the camera position is unchanged since the previous poll.
        if (cameraPosition == lastCameraPosition) {
            activity.clusterManager!!.recluster()
        } else {
            lastCameraPosition = activity.googleMap.cameraPosition
            // Polls again in 200 ms; the first run always lands here because lastCameraPosition
            // starts null.
            handler.postDelayed(this, 200)
        }
    }
}
