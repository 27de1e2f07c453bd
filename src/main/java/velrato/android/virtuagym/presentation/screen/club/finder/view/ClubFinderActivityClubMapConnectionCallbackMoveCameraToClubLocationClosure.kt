package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Polls the camera until it stops moving, then re-enables refreshing and reloads the clubs in the visible region.
 */
class ClubFinderActivityClubMapConnectionCallbackMoveCameraToClubLocationClosure(val activity: ClubFinderActivity, val handler: Handler) : Runnable {

    var lastCameraPosition: CameraPosition? = null

    /**
     * Two polls 200 ms apart that see an equal camera position count as the camera having stopped.
     */
    override fun run() {
        if (activity.googleMap.cameraPosition == lastCameraPosition) {
            activity.clusterManager!!.refreshEnabled = true
            activity.refreshClubsInRegion()
        } else {
            // Records the position the next poll is compared against; the first run always lands
            // here because the field starts null.
            lastCameraPosition = activity.googleMap.cameraPosition
            handler.postDelayed(this, 200)
        }
    }
}
