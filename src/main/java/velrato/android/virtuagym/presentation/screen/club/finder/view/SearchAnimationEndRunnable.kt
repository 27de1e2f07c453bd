package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.os.Handler
import com.google.android.gms.maps.model.CameraPosition

/**
 * Runnable triggered when the cameramove when user searches for a region is done.
 * Stuff is mostly async so we want to wait for the map to settle before firing stuff
 * This runnable listens for the end of the camera change
 */
class SearchAnimationEndRunnable(val activity: ClubFinderActivity, val handler: Handler) : Runnable {

    var lastCameraPosition: CameraPosition? = null

    override fun run() {
        // Clubs load only once two polls 200 ms apart see the same camera position.
        if (activity.googleMap.cameraPosition == lastCameraPosition) {
            activity.refreshClubsInRegion()
            activity.clusterManager!!.refreshEnabled = true
        } else {
            lastCameraPosition = activity.googleMap.cameraPosition
            // The first run always re-polls, because lastCameraPosition starts null.
            handler.postDelayed(this, 200)
        }
    }
}
